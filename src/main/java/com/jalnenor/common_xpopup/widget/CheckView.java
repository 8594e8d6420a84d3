/*
 * Draws a tick of two strokes whose points are fractions of the view's size, so the tick scales
 * with the view; setColor repaints it in a new colour.
 */
package com.jalnenor.common_xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a check mark in the given colour; list rows show it next to the checked item.
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // The stroke is a tenth of the shorter side but at least 2 px, so a 40x40 view gets 4 px.
        paint.setStrokeWidth(Math.max(2, Math.min(w, h) / 10f));
        // The path is reused on every draw, so reset drops the segments from the last one.
        path.reset();
        // In a 100x100 view the tick runs from (15,50) down to (42,75) and then up to (85,25).
        path.moveTo(w * 0.15f, h * 0.5f);
        path.lineTo(w * 0.42f, h * 0.75f);
        path.lineTo(w * 0.85f, h * 0.25f);
        canvas.drawPath(path, paint);
    }
}
