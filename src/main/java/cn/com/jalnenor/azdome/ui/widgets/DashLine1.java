package cn.com.jalnenor.azdome.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A dashed vertical line across the view, drawn with DashLine's paint.
 */
public class DashLine1 extends DashLine {

    public DashLine1(Context context) {
        this(context, null);
    }

    public DashLine1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
