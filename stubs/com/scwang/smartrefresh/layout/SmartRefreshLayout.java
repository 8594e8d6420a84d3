// Stand-in for SmartRefreshLayout 1.x: a ViewGroup around one content view that refreshes on pull-down and loads more on pull-up.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final String FOOTER_PULLING = "Pull up to load more";
    private static final String FOOTER_RELEASE = "Release to load more";
    private static final String FOOTER_LOADING = "Loading...";
    private static final String FOOTER_NOTHING = "No more data";

    private View content;
    private RefreshHeader header;
    private View footer;
    /** The footer this layout made itself when the layout file gave none. */
    private TextView defaultFooter;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollBounce = true;
    private boolean noMoreData = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore = () -> {
        if (state == RefreshState.None && enableLoadMore && enableAutoLoadMore && !noMoreData && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            } else if (footer == null) {
                footer = child;
            }
        }
        if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (footer == null) {
            defaultFooter = new TextView(getContext());
            defaultFooter.setGravity(Gravity.CENTER);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            defaultFooter.setPadding(0, padding, 0, padding);
            defaultFooter.setText(FOOTER_PULLING);
            footer = defaultFooter;
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        moveSpinner(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == content) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                int headerTop = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - h;
                child.layout(left, headerTop, left + w, headerTop + h);
            } else if (child == footer) {
                int footerTop = b - t - getPaddingBottom();
                child.layout(left, footerTop, left + w, footerTop + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = footer == null ? 0 : footer.getMeasuredHeight();
        return h > 0 ? h : (int) (50 * getResources().getDisplayMetrics().density);
    }

    /** Shifts the content by the given distance: down (positive) shows the header, up shows the footer. */
    private void moveSpinner(int distance) {
        spinner = distance;
        if (content != null) content.setTranslationY(distance);
        if (header != null) {
            View headerView = header.getView();
            headerView.setVisibility(distance > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : distance);
        }
        if (footer != null) {
            footer.setVisibility(distance < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(distance);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null && oldState != newState) header.onStateChanged(this, oldState, newState);
        if (defaultFooter != null) {
            if (noMoreData) defaultFooter.setText(FOOTER_NOTHING);
            else if (newState == RefreshState.ReleaseToLoad) defaultFooter.setText(FOOTER_RELEASE);
            else if (newState == RefreshState.Loading) defaultFooter.setText(FOOTER_LOADING);
            else defaultFooter.setText(FOOTER_PULLING);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp()))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None && !dragging) return true;
                float dy = ev.getY() - downY;
                if (dy > 0 && canPullDown()) {
                    dragging = true;
                    // The pull moves linearly at half the finger travel with no upper bound, where
                    // the library damps it past the header height and caps it at a maximum drag
                    // rate.
                    int distance = (int) (dy / 2);
                    moveSpinner(distance);
                    setState(distance >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dy < 0 && canPullUp()) {
                    dragging = true;
                    int distance = (int) (dy / 2);
                    moveSpinner(distance);
                    setState(-distance >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) startRefresh();
                    else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                    else reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        // The spinner jumps here at once, as it also does in startLoadMore and reset, where the
        // library animates each of these moves over its rebound duration.
        moveSpinner(headerHeight());
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        moveSpinner(-footerHeight());
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void reset() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    /** Ends a refresh; like the library it posts the change, so any thread may call it. */
    @Override
    public RefreshLayout finishRefresh() {
        // Runs on the next message with no delay and no finish animation: RefreshFinish is set and
        // replaced by None in the same step, where the library holds the finished state for the
        // header's finish duration before animating back.
        post(() -> {
            if (state == RefreshState.Refreshing) {
                setState(RefreshState.RefreshFinish);
                reset();
            }
        });
        return this;
    }

    /** Ends a load-more; posted like finishRefresh. */
    @Override
    public RefreshLayout finishLoadMore() {
        post(() -> {
            if (state == RefreshState.Loading) reset();
        });
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        post(() -> {
            if (state == RefreshState.None) startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // Only stored, since this stub has no fling or overscroll handling, so the flag changes
        // nothing here, unlike the library, where it turns the bounce past the edges on or off.
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setState(state);
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveSpinner(spinner);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on unless setEnableLoadMore was called before. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
