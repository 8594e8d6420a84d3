/*
 * Draws three layers in each onDraw: a full background circle, an arc starting at the top that
 * sweeps progress/max of 360 degrees, and, in stroke style only, the whole-number percentage in
 * the middle. Colours, sizes, style and the starting max and progress come from the
 * RingProgressBar styleable attributes. The getters and setters are synchronized and redraw
 * through postInvalidate.
 */
package cn.com.jalnenor.azdome.ui.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.jalnenor.azdome.R;

/**
 * A ring that fills clockwise with the progress (0..max), with the percentage in its middle.
 */
public class RingProgressBar extends View {

    /**
     * The style value for a ring outline; any other style value draws a filled pie slice and hides
     * the percentage text.
     */
    private static final int STROKE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max;
    private int progress;
    private int ringColor;
    private int ringProgressColor;
    private float ringWidth;
    private float ringPadding;
    private int style;
    private int textColor;
    private float textSize;
    private boolean textIsShow;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        max = a.getInt(R.styleable.RingProgressBar_max, 100);
        progress = a.getInt(R.styleable.RingProgressBar_progress, 0);
        ringColor = a.getColor(R.styleable.RingProgressBar_ringColor, Color.LTGRAY);
        ringProgressColor = a.getColor(R.styleable.RingProgressBar_ringProgressColor, Color.rgb(0x1E, 0x88, 0xE5));
        ringWidth = a.getDimension(R.styleable.RingProgressBar_ringWidth, 8 * getResources().getDisplayMetrics().density);
        ringPadding = a.getDimension(R.styleable.RingProgressBar_ringPadding, 0);
        style = a.getInt(R.styleable.RingProgressBar_style, STROKE);
        textColor = a.getColor(R.styleable.RingProgressBar_textColor, Color.DKGRAY);
        textSize = a.getDimension(R.styleable.RingProgressBar_textSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        textIsShow = a.getBoolean(R.styleable.RingProgressBar_textIsShow, true);
        a.recycle();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Sets the progress (kept within 0..max) and redraws; may be called from any thread.
     */
    public synchronized void setProgress(int progress) {
        // Clamped against the current max: with max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is centred on the radius, so half its width is taken off to keep it inside:
        // width 200 and ringWidth 8 with no padding give radius 96.
        float radius = center - ringWidth / 2 - ringPadding;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawCircle(center, center, radius, paint);

        oval.set(center - radius, center - radius, center + radius, center + radius);
        paint.setColor(ringProgressColor);
        // A max of 0 or less draws no arc instead of dividing by zero; progress 25 of 100 sweeps
        // 90 degrees clockwise from -90, the top.
        float sweep = max > 0 ? 360f * progress / max : 0;
        if (style == STROKE) {
            canvas.drawArc(oval, -90, sweep, false, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, -90, sweep, true, paint);
        }

        if (textIsShow && style == STROKE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // Integer division truncates, so 2 of 3 shows 66%.
            String text = (max > 0 ? progress * 100 / max : 0) + "%";
            // Centres the text by its measured width; adding a third of the text size lowers the
            // baseline so the digits sit near the vertical middle.
            canvas.drawText(text, center - paint.measureText(text) / 2, center + textSize / 3, paint);
        }
    }
}
