/*
 * Draws a grey full ring and, over it, a blue arc whose sweep is the progress share of 360
 * degrees, starting at -90 degrees (the top) and running clockwise. setProgress clamps the value
 * and calls invalidate, and onDraw works out the stroke width and the bounds from the current size
 * on every draw.
 */
package com.jalnenor.common_round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows progress from 0 to 100, starting at the top and going clockwise.
 */
public class CircleProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2F7BFF"));
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0..100 are held to the nearest end. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side but never under 4 px, so a 120x120 view gets
        // 10 px and a 36x36 view gets 4 px rather than 3.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 12f);
        backPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // A stroke is centred on the oval's edge, so insetting by half the stroke keeps the whole
        // stroke inside the view.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // A progress of 25 gives a sweep of 90 degrees, from the top round to the right.
        canvas.drawArc(rect, -90, 360f * progress / 100f, false, progressPaint);
    }
}
