// Stand-in for MPAndroidChart 3.x's BarEntry: the height (y) of the bar at x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
