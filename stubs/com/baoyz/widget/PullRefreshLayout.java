// Stand-in for baoyz PullRefreshLayout: pulling its content down from the top shows a spinner and calls the refresh listener.
package com.baoyz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar indicator;
    private final int touchSlop;
    private final int refreshDistance;
    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float dragDistance;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
        // The spinner here is a plain ProgressBar, whereas baoyz draws its own refresh drawable in
        // one of several selectable styles.
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) target = getChildAt(0);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the spinner; the listener is called only when the user pulls. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        moveTarget(refreshing ? refreshDistance : 0);
    }

    /**
     * Offsets jump straight to the given distance, whereas baoyz animates the content back to the
     * top, or to the refresh position, when the finger lifts.
     */
    private void moveTarget(float distance) {
        dragDistance = distance;
        if (target != null) target.setTranslationY(distance);
        indicator.setVisibility(distance > 0 ? VISIBLE : GONE);
        indicator.setTranslationY(Math.max(0, distance - indicator.getHeight()) / 2f);
    }

    private boolean canPull() {
        return !refreshing && isEnabled() && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || (ev.getY() - downY > touchSlop && canPull())) {
                    dragging = true;
                    moveTarget(Math.max(0, (ev.getY() - downY) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (dragDistance >= refreshDistance) {
                        setRefreshing(true);
                        if (listener != null) listener.onRefresh();
                    } else {
                        moveTarget(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
