/*
 * Draws a ring scaled to the view. Each onDraw derives the stroke and text size from the shorter
 * side, then paints the full grey circle, the red arc from the top and the whole-number percentage
 * centred.
 */
package com.brisarel.motorcyclelib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The download dialog's ring: a grey circle with a red arc of current/max and the percentage in
 * its middle.
 */
class MyCircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100
        private set
    var current = 0
        private set
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    fun SetMax(max: Int) {
        // A max of zero or less becomes 1, so the divisions in onDraw never divide by zero.
        this.max = if (max > 0) max else 1
        invalidate()
    }

    fun SetCurrent(current: Int) {
        // Current is kept within 0..max, so the arc never sweeps past a full circle.
        this.current = current.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 240 px view the stroke is 20 px and the text 48 px.
        val stroke = Math.min(width, height) / 12f
        ringPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        textPaint.textSize = Math.min(width, height) / 5f
        oval.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(oval, 0f, 360f, false, ringPaint)
        canvas.drawArc(oval, -90f, 360f * current / max, false, arcPaint)
        // Integer division floors the percentage, so 2 of 3 shows 66%. The y offset centres the
        // text vertically on the midpoint.
        canvas.drawText("${current * 100 / max}%", width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
