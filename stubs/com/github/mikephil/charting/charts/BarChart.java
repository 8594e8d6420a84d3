// Stand-in for MPAndroidChart 3.x's BarChart: bars of the entries' heights over an x axis with labels, between two y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    /**
     * Defaults to true here; the library's BarChart leaves the grey grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    /** Where the last draw put the x range: [first x - 0.5, last x + 0.5] over content. */
    private final RectF lastContent = new RectF();
    private float lastXMin;
    private float lastXMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Values are written on the bars only while there are at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** This stand-in does not zoom; the settings are kept. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            labels.add(set.getLabel());
            // Only the first colour of each set reaches the legend, where the library gives a set
            // with several colours one legend entry per colour.
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        int entryCount = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                entryCount++;
            }
        }
        if (entryCount == 0) {
            xMin = 0f;
            xMax = 0f;
        }
        // Both y axes draw the left axis's range, so the right axis's own minimum, maximum and top
        // space are ignored; the library works out each axis from its own settings.
        float[] yRange = axisLeft.range(yMin, yMax);
        paint.setTextSize(10 * density);
        float labelWidth = paint.measureText("0000");
        float labelHeight = paint.getTextSize() * 1.5f;
        RectF plot = new RectF(content.left + (axisLeft.isEnabled() ? labelWidth : 0), content.top + labelHeight / 2,
                content.right - (axisRight.isEnabled() ? labelWidth : 0), content.bottom - (xAxis.isEnabled() ? labelHeight : 0));
        lastContent.set(plot);
        lastXMin = xMin - 0.5f;
        lastXMax = xMax + 0.5f;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, plot, yRange, axisLeft, true);
        drawYAxis(canvas, plot, yRange, axisRight, false);

        float unit = plot.width() / (lastXMax - lastXMin);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float cx = plot.left + (e.getX() - lastXMin) * unit;
                float half = data.getBarWidth() * unit / 2f;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - half, plot.top, cx + half, plot.bottom, paint);
                }
                float top = toPixelY(plot, yRange, e.getY() * phaseY);
                float zero = toPixelY(plot, yRange, Math.max(yRange[0], 0f));
                boolean highlightedBar = highlighted != null && highlighted.getDataSetIndex() == i && highlighted.getX() == e.getX();
                // The highlighted bar is painted solid dark grey, whereas the library keeps the
                // bar colour and draws a translucent highlight over it.
                paint.setColor(highlightedBar ? Color.DKGRAY : set.getColor(j));
                canvas.drawRect(cx - half, Math.min(top, zero), cx + half, Math.max(top, zero), paint);
                if (entryCount <= maxVisibleValueCount) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(data.getValueTextSize() * density);
                    float textY = drawValueAboveBar ? top - 2 * density : top + paint.getTextSize();
                    canvas.drawText(data.formatValue(e.getY()), cx, textY, paint);
                }
                // X labels stand at every n-th entry of each set, n = ceil(entries / label count),
                // so 10 entries with 6 labels label every 2nd entry; the library spaces labels by
                // axis interval instead.
                if (xAxis.isEnabled() && j % Math.max(1, (int) Math.ceil(set.getEntryCount() / (float) Math.max(1, xAxis.getLabelCount()))) == 0) {
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(10 * density);
                    float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? plot.bottom + labelHeight * 0.8f : plot.top - 2 * density;
                    canvas.drawText(xAxis.getFormattedLabel(e.getX()), cx, labelY, paint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, RectF plot, float[] yRange, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        int count = Math.max(2, axis.getLabelCount());
        paint.setTextSize(10 * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = yRange[0] + (yRange[1] - yRange[0]) * i / (count - 1);
            float y = toPixelY(plot, yRange, value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(axis.getFormattedLabel(value), left ? plot.left - 2 * density : plot.right + 2 * density, y, paint);
        }
    }

    private static float toPixelY(RectF plot, float[] yRange, float value) {
        return plot.bottom - (value - yRange[0]) / (yRange[1] - yRange[0]) * plot.height();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!lastContent.contains(x, y) || data == null) return null;
        float xValue = lastXMin + (x - lastContent.left) / lastContent.width() * (lastXMax - lastXMin);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                // Returns the first entry whose bar spans the tapped x, not the nearest one as the
                // library's highlighter does.
                if (Math.abs(e.getX() - xValue) <= data.getBarWidth() / 2f) return new Highlight(e.getX(), e.getY(), i);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IBarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (set.getEntryForIndex(j).getX() == highlight.getX()) return set.getEntryForIndex(j);
        }
        return null;
    }
}
