/*
 * Draws an image with an optional label in its top-right corner: a white rounded outline around
 * white bold text. The label text comes from the customText styled attribute at inflation,
 * defaulting to "A" when it is absent. It can later be changed or hidden through the two setters,
 * each of which calls invalidate so onDraw repaints with the new state.
 */
package com.jalnenor.fourth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CustomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var customText: String = "A"
    private var isTextVisible: Boolean = true

    private val textPaint: Paint
    private val borderPaint: Paint

    init {

        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) // 设置字体为加粗样式
        }

        borderPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }


        // Reads customText from the XML attributes; the finally block recycles the TypedArray even
        // if reading throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomImageView, 0, 0
        )
        try {
            customText = typedArray.getString(R.styleable.CustomImageView_customText) ?: "A"
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isTextVisible) {
            // The box sits 10dp from the top and right edges and fits the text plus 20px
            // horizontal and 10px vertical padding, e.g. density 2, view width 500, text 17px wide
            // gives left 443, right 480.
            val margin = dpToPx(context, 10)
            val textWidth = textPaint.measureText(customText)
            val textHeight = textPaint.descent() - textPaint.ascent()
            val paddingHorizontal = 20f
            val paddingVertical = 10f
            val rectLeft = width - (textWidth + paddingHorizontal) - margin
            val rectTop = margin
            val rectRight = width - margin
            val rectBottom = rectTop + paddingVertical * 2 + textHeight

            val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)
            canvas.drawRoundRect(rect, 15f, 15f, borderPaint)

            val textLeft = rectLeft + paddingVertical
            // Ascent is negative, so subtracting it places the baseline where the glyph tops begin
            // 10px below the box top.
            val textTop = rectTop + paddingVertical - textPaint.ascent()
            canvas.drawText(customText, textLeft, textTop, textPaint)
        }
    }

    fun setCustomText(text: String) {
        customText = text
        invalidate()
    }

    fun setTextVisibility(visible: Boolean) {
        isTextVisible = visible
        invalidate()
    }

    companion object {
        private fun dpToPx(context: Context, dp: Int): Float {
            val density = context.resources.displayMetrics.density
            return dp * density
        }
    }
}
