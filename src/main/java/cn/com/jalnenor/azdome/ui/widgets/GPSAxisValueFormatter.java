package cn.com.jalnenor.azdome.ui.widgets;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Labels the x axis of the satellite signal chart with the satellites' ids, one bar each; a
 * position without a satellite gets no label.
 */
public class GPSAxisValueFormatter extends ValueFormatter {

    private final BarChart chart;
    private final List<String> satelliteIds;

    public GPSAxisValueFormatter(BarChart chart, List<String> satelliteIds) {
        this.chart = chart;
        this.satelliteIds = satelliteIds;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (satelliteIds == null || index < 0 || index >= satelliteIds.size()) return "";
        return satelliteIds.get(index);
    }
}
