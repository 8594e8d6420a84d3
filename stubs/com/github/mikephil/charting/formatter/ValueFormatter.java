// Stand-in for MPAndroidChart 3.x's ValueFormatter: turns a value (or an axis position) into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
