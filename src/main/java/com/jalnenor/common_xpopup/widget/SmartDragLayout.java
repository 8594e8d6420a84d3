/*
 * Lets the bottom sheet be pulled down. onInterceptTouchEvent takes over a gesture once the finger
 * has moved down past the touch slop, onTouchEvent moves the frame by translationY, and on release
 * the frame either springs back or calls the close listener. downY and dragging are shared by both
 * methods, and with drag turned off both fall back to the usual handling.
 */
package com.jalnenor.common_xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The frame of a bottom popup. With drag enabled the user can pull it down; let go below a third of
 * its height it closes, otherwise it springs back.
 */
public class SmartDragLayout extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * BottomPopupView sets this on every show from PopupInfo.enableDrag.
     */
    private boolean enableDrag = true;
    private OnCloseListener onCloseListener;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void enableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableDrag) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > touchSlop) {
            dragging = true;
        }
        // Once this is true the rest of the gesture goes to onTouchEvent; until then the children
        // keep it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableDrag) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event, so the drag measures from this point.
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so the sheet cannot be pushed above its resting place; the offset
                // counts from the original down point, so the sheet does not jump by the slop.
                setTranslationY(Math.max(0, ev.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release. A 600 px sheet closes when let go more than
                // 200 px down, and the translation is reset before the listener runs.
                boolean close = getTranslationY() > getHeight() / 3f;
                setTranslationY(0);
                dragging = false;
                if (close && onCloseListener != null) onCloseListener.onClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
