// Stand-in for MPAndroidChart 3.x's Chart: a View that keeps its data, draws it with a legend, animates it and reports taps on values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    /**
     * Stored but never drawn, while the library draws the description text in the bottom-right
     * corner unless it is disabled.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    /** Drawn share of each value's height, from 0 to 1 while animating. */
    protected float phaseY = 1f;
    protected Highlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    private final float[] extraOffsets = new float[4];
    protected float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Called after the data changed; the next draw reads it anew. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Extra space (dp) around the chart: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        // Neither clamped nor used, since this stub does not drag; the library keeps the
        // coefficient below 1 and uses it to slow a fling.
        dragDecelerationFrictionCoef = coefficient;
    }

    /** Highlights the first given value; null or empty removes the highlight. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    /** Grows the values from 0 to their height over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The highlight for a tap at (x, y), or null when no value is there. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** Labels and colours the legend shows. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap && data != null) {
            // Tapping the value that is already highlighted highlights it again here, whereas the
            // library clears the highlight and reports nothing selected.
            Highlight highlight = getHighlightByTouchPoint(event.getX(), event.getY());
            highlighted = highlight;
            invalidate();
            if (selectionListener != null) {
                if (highlight == null) selectionListener.onNothingSelected();
                else selectionListener.onValueSelected(getEntryForHighlight(highlight), highlight);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + extraOffsets[0] * density, getPaddingTop() + extraOffsets[1] * density,
                getWidth() - getPaddingRight() - extraOffsets[2] * density, getHeight() - getPaddingBottom() - extraOffsets[3] * density);
        if (legend.isEnabled()) drawLegend(canvas, content);
        drawData(canvas, content);
    }

    /** Draws the legend at its corner and, unless drawn inside, takes its room from the content area. */
    private void drawLegend(Canvas canvas, RectF content) {
        java.util.ArrayList<String> labels = new java.util.ArrayList<>();
        java.util.ArrayList<Integer> colors = new java.util.ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) return;
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize() * density;
        float lineHeight = Math.max(form, paint.getTextSize()) * 1.4f;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float blockHeight = vertical ? lineHeight * labels.size() : lineHeight;
        // CENTER vertical alignment is laid out like BOTTOM here; the library centres the legend
        // vertically.
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top : content.bottom - blockHeight;
        float x = content.left;
        for (int i = 0; i < labels.size(); i++) {
            float itemWidth = form + 4 * density + paint.measureText(labels.get(i));
            // Right alignment applies only to a vertical legend and CENTER is treated as LEFT,
            // unlike the library, which honours both for either orientation.
            float itemX = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT && vertical ? content.right - itemWidth : x;
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(itemX + form / 2, y + lineHeight / 2, form / 2, paint);
            } else {
                canvas.drawRect(itemX, y + (lineHeight - form) / 2, itemX + form, y + (lineHeight + form) / 2, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), itemX + form + 4 * density, y + lineHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            if (vertical) y += lineHeight;
            else x += itemWidth + 8 * density;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) content.top += blockHeight;
            else content.bottom -= blockHeight;
        }
    }
}
