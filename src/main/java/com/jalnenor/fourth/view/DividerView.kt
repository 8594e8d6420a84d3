/*
 * Draws one dashed line through the middle of the view, horizontal or vertical. Its dash sizes,
 * thickness and color come from the DividerViewStyle attributes. Only the attribute constructor
 * builds the paint, so a view made with the context-only constructor keeps a null paint and draws
 * nothing.
 */
package com.jalnenor.fourth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalnenor.common_constant.ContextProvider
import com.jalnenor.fourth.R

class DividerView : View {
    private var mDashThickness //实线的宽度
            = 0
    private var orientation = 0
    private var mPaint: Paint? = null

    constructor(mContext: Context) : super(mContext)
    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        // Attributes resolve against ContextProvider.context's theme, not the constructor's
        // context. The defaults are a 5px dash, a 5px gap, 3px thickness, color 0 and orientation
        // 0, which is horizontal.
        val styledAttributes = ContextProvider.context.theme
            .obtainStyledAttributes(mAttributeSet, R.styleable.DividerViewStyle, 0, 0)
        val dashGap: Int
        var dashLength = 0
        var lineColor = 0
        try {
            dashGap = styledAttributes.getDimensionPixelSize(R.styleable.DividerViewStyle_dashGap, 5)
            dashLength = styledAttributes.getDimensionPixelSize(R.styleable.DividerViewStyle_dashLength, 5)
            mDashThickness =
                styledAttributes.getDimensionPixelSize(R.styleable.DividerViewStyle_dashThickness, 3)
            lineColor = styledAttributes.getColor(R.styleable.DividerViewStyle_divider_line_color, 0)
            orientation =
                styledAttributes.getInt(R.styleable.DividerViewStyle_divider_orientation, 0)
        } finally {
            // recycle sits in finally, so the TypedArray is returned even if a read throws.
            styledAttributes.recycle()
        }
        val p = Paint()
        p.isAntiAlias = true
        p.color = lineColor
        p.style = Paint.Style.STROKE
        p.strokeWidth = mDashThickness.toFloat()
        // The intervals alternate drawn and blank lengths, so dashLength 5 and dashGap 5 give 5px
        // dashes with 5px spaces.
        p.pathEffect = DashPathEffect(
            floatArrayOf(dashLength.toFloat(), dashGap.toFloat()),
            0f
        )
        mPaint = p
    }

    /**
     * Relies on mPaint having been built by the attribute constructor.
     */
    fun setBgColor(color: Int) {
        mPaint!!.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPaint == null) {
        } else if (orientation == 0) {
            // Spans the full width at half height, e.g. y = 5 in a 10px-tall view, and the stroke
            // is centered on that line.
            canvas.drawLine(
                0f,
                height * 0.5f,
                width.toFloat(),
                height * 0.5f,
                mPaint!!
            )
        } else {
            // Any orientation other than 0 draws vertically at half width.
            canvas.drawLine(
                width * 0.5f,
                0f,
                width * 0.5f,
                height.toFloat(),
                mPaint!!
            )
        }
    }
}
