/*
 * Custom view that draws a square progress ring. onMeasure fixes the size to the smaller side and
 * fits the drawing rectangle inside it. onDraw paints the background oval, then a clockwise arc
 * from the top. Widths and colours come from XML attributes with density-based defaults, and reach
 * the paints through updatePaints, which each width and colour setter calls. The animated
 * setProgress drives the plain one from a ValueAnimator, cancelling any run still going.
 */
package cn.com.privemex.widgets.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.privemex.R;

/**
 * Ring that shows a progress of 0..100 as an arc drawn clockwise from the top over a background
 * ring.
 */
public class HudCircularProgressBar extends View {

    /**
     * Percent of the full circle; setProgress clamps it to 0..100.
     */
    private float progress = 0;
    private float strokeWidth;
    private float backgroundStrokeWidth;
    private int color = Color.BLACK;
    private int backgroundColor = Color.GRAY;

    private final RectF rectF = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public HudCircularProgressBar(Context context) {
        this(context, null);
    }

    public HudCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Defaults given in dp and converted to pixels: at density 3 the bar is 12 px and the
        // background ring 6 px, unless XML attributes override them.
        strokeWidth = 4 * density;
        backgroundStrokeWidth = 2 * density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HudCircularProgressBar, 0, 0);
        try {
            progress = typedArray.getFloat(R.styleable.HudCircularProgressBar_mn_progress, progress);
            strokeWidth = typedArray.getDimension(R.styleable.HudCircularProgressBar_mn_progressbar_width, strokeWidth);
            backgroundStrokeWidth = typedArray.getDimension(R.styleable.HudCircularProgressBar_mn_background_progressbar_width, backgroundStrokeWidth);
            color = typedArray.getInt(R.styleable.HudCircularProgressBar_mn_progressbar_color, color);
            backgroundColor = typedArray.getInt(R.styleable.HudCircularProgressBar_mn_background_progressbar_color, backgroundColor);
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading an attribute
            // throws.
            typedArray.recycle();
        }
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        // Round caps only on the arc, whose two ends show; the background is a closed circle with
        // no ends.
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        updatePaints();
    }

    private void updatePaints() {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        foregroundPaint.setColor(color);
        foregroundPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full background ring goes down first so the arc is drawn over it.
        canvas.drawOval(rectF, backgroundPaint);
        // -90 degrees starts at twelve o'clock; progress 25 sweeps 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(rectF, -90, 360 * progress / 100, false, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Forcing a square keeps the ring a circle rather than an ellipse.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        float highStroke = Math.max(strokeWidth, backgroundStrokeWidth);
        // Inset by half the wider stroke so neither ring is clipped at the edges: a 400 px view
        // with a 12 px stroke gives a rectangle from 6 to 394.
        rectF.set(highStroke / 2, highStroke / 2, min - highStroke / 2, min - highStroke / 2);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * With animate, the arc moves from the shown value to the new one over 300 ms.
     */
    public void setProgress(float progress, boolean animate) {
        if (animator != null) {
            // Cancelling first stops a running animation's listener from overwriting the value set
            // now.
            animator.cancel();
        }
        if (!animate) {
            setProgress(progress);
            return;
        }
        // Starts from the value shown now, which during an animation is its last frame.
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(300);
        // Each frame goes through the clamping setter, which also redraws.
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void setProgressBarWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        updatePaints();
        // The stroke width sets the inset rectangle computed in onMeasure, so a new layout pass is
        // needed.
        requestLayout();
    }

    public void setBackgroundProgressBarWidth(float backgroundStrokeWidth) {
        this.backgroundStrokeWidth = backgroundStrokeWidth;
        updatePaints();
        requestLayout();
    }

    public void setColor(int color) {
        this.color = color;
        updatePaints();
    }

    /**
     * Colour of the background ring (not of the view's background).
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updatePaints();
    }
}
