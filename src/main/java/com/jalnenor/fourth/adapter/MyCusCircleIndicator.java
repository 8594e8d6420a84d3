/*
 * Draws a banner page indicator in which the current page is a rounded bar as wide as the selected
 * width and every other page is a circle of the normal width, laid out left to right with a fixed
 * gap. onMeasure sizes the view to hold exactly one selected item and count-1 normal items. onDraw
 * walks the same sequence, so both must advance by the same widths. With one page or none, nothing
 * is drawn and the base class measurement is kept.
 */
package com.jalnenor.fourth.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class MyCusCircleIndicator extends BaseIndicator {
    private int mNormalRadius;
    private int mSelectedRadius;
    private RectF rectF = new RectF();
    private int maxRadius;

    public MyCusCircleIndicator(Context context) {
        this(context, null);
    }

    public MyCusCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCusCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();

        if (count <= 1) {
            return;
        }
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);

        // Example: selected width 20, normal width 8, space 6 and four pages give 20 + 6*3 + 8*3 =
        // 62 px wide and max(8, 20) = 20 px tall.
        int mWidth = config.getSelectedWidth() + ((config.getIndicatorSpace()) * (count - 1)) + config.getNormalWidth() * (count - 1);
        int mHeight = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float cx = 0;
        int srcNWidth;
        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                mPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                mPaint.setColor(config.getNormalColor());
            }
            int mRadius = 0;
            if (config.getCurrentPosition() == i) {
                mRadius = config.getSelectedWidth();
            } else {
                mRadius = config.getNormalWidth();
            }
            if (config.getCurrentPosition() ==i) {
                // The bar's height is the normal width, so the bar and the circles share the same
                // top and bottom; its corner radius is the configured radius plus 5.
                srcNWidth = config.getSelectedWidth();
                //竖直方向对齐中心
                rectF.set(cx, 0, cx + srcNWidth, mNormalRadius * 2);

                canvas.drawRoundRect(rectF,config.getRadius()+5,config.getRadius()+5,mPaint);
            } else {
                canvas.drawCircle(cx + mNormalRadius, mNormalRadius, mNormalRadius, mPaint);
            }
            // mRadius holds a full width, not a radius; in the example with page 0 selected, cx
            // steps 0, 26, 40, 54, and the last circle ends at 62, the measured width.
            cx += mRadius + config.getIndicatorSpace();
        }
    }
}
