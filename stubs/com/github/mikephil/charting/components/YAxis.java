// Stand-in for MPAndroidChart 3.x's YAxis: labels outside the chart and free space above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private float spaceTop = 10f;

    /** Where the labels stand; this stand-in draws them outside the chart. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Space above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** The lowest and highest value the axis shows for data from dataMin to dataMax. */
    public float[] range(float dataMin, float dataMax) {
        float min = axisMinimum != null ? axisMinimum : Math.min(0f, dataMin);
        float max = axisMaximum != null ? axisMaximum : dataMax + (dataMax - min) * spaceTop / 100f;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }
}
