/*
 * Draws three concentric 90-degree arcs whose start angles follow the time since start. While
 * circling, each onDraw requests the next animation frame; stop ends that loop and redraws the
 * arcs at angle 0.
 */
package cn.com.jalnenor.azdome.ui.widgets.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading spinner: three arcs turning at different speeds while started.
 */
public class WhorlView extends View {

    private static final int[] COLORS = {Color.rgb(0xF4, 0x43, 0x36), Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0x21, 0x96, 0xF3)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean circling;
    private long startTime;

    public WhorlView(Context context) {
        this(context, null);
    }

    public WhorlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        circling = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        circling = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Arc i turns (i+1)/2 times per second, so after 1 s the three arcs start at 180, 0 and
        // 180 degrees.
        float elapsed = circling ? (System.currentTimeMillis() - startTime) / 1000f : 0;
        float stroke = paint.getStrokeWidth();
        for (int i = 0; i < COLORS.length; i++) {
            // Half a stroke keeps the outer ring inside the view, and each next ring sits two
            // strokes further in; with a 6 px stroke the insets are 3, 15 and 27 px.
            float inset = stroke / 2 + i * stroke * 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, (elapsed * 360f * (i + 1) / 2f) % 360f, 90f, false, paint);
        }
        if (circling) postInvalidateOnAnimation();
    }
}
