/*
 * Paints a gray dashed stroke one dp thick through the view's vertical centre. The paint is set up
 * once in the constructor and exposed to subclasses through the protected field.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed horizontal line across the view.
 */
public class DashLine extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLine(Context context) {
        this(context, null);
    }

    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaling by density keeps the same physical size on every screen; at density 2 the stroke
        // is 2 px, with 8 px dashes and 6 px gaps.
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}
