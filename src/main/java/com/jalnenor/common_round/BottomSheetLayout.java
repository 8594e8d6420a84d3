/*
 * Moves the whole layout with translationY. Progress maps to an offset between 0 (expanded) and
 * the height minus collapsedHeight (collapsed). Touches become drags once they pass the touch
 * slop, each move sets progress from the finger's travel, and release snaps to 0 or 1.
 */
package com.jalnenor.common_round;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sheet the user drags up and down between collapsed (only collapsedHeight visible at the bottom
 * of its place) and expanded (fully shown). The listener gets the progress, 0 collapsed to 1
 * expanded; carImageView, when set, rides on the sheet's top edge.
 */
public class BottomSheetLayout extends FrameLayout {

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    private ImageView carImageView;
    private OnProgressListener onProgressListener;
    private int collapsedHeight;
    /**
     * Starts at 1 to match the untranslated, fully shown layout.
     */
    private float progress = 1f;
    private float downY;
    private float downProgress;
    private boolean dragging;
    private final int touchSlop;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 120 dp in pixels, for example 360 px at density 3.
        collapsedHeight = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    public ImageView getCarImageView() {
        return carImageView;
    }

    public void setCarImageView(ImageView carImageView) {
        this.carImageView = carImageView;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
    }

    private float range() {
        return Math.max(0, getHeight() - collapsedHeight);
    }

    /** Moves the sheet to progress (0 collapsed .. 1 expanded) and tells the listener. */
    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        // Height 1000 px and collapsedHeight 360 give range 640, so progress 0.25 sets offset 0.75
        // × 640 = 480.
        float offset = (1f - progress) * range();
        float moved = offset - getTranslationY();
        setTranslationY(offset);
        // The car image gets the change in offset rather than the offset itself, so it keeps its
        // own position relative to the sheet.
        if (carImageView != null) carImageView.setTranslationY(carImageView.getTranslationY() + moved);
        if (onProgressListener != null) onProgressListener.onProgress(progress);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downProgress = progress;
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        // Until the finger passes the slop, children still get the gesture, so taps on them work.
        // After that the sheet takes the rest.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downProgress = progress;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view itself moves under the finger. With
                // downProgress 0.5 and range 640, a finger 320 px higher gives 0.5 + 0.5 = 1.
                if (range() > 0) setProgress(downProgress - (ev.getRawY() - downY) / range());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Let go, the sheet settles on the nearer end.
                setProgress(progress >= 0.5f ? 1f : 0f);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
