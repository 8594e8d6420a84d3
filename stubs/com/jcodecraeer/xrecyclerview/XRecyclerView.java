// Stand-in for XRecyclerView: a RecyclerView that shows header views before and a footer view after the adapter's items.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no refresh header, default loading footer or LoadingListener; the library adds a
 * pull-to-refresh header and a load-more footer of its own and calls the listener back.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    private final List<View> headerViews = new ArrayList<>();
    private View footView;
    private CustomFooterViewCallBack footerViewCallBack;
    private boolean pullRefreshEnabled = true;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** Shows the view after the items; the callback hears of load-more states. */
    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        footView = view;
        // Only stored: nothing here calls the callback, while the library tells it when loading
        // starts, when it completes and when there is no more.
        footerViewCallBack = callBack;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** Pull-to-refresh (no refresh listener is set by the app, so nothing refreshes either way). */
    public void setPullRefreshEnabled(boolean enabled) {
        // Only stored; the library shows or hides its refresh header by this flag.
        pullRefreshEnabled = enabled;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** The adapter given to setAdapter (not the wrapper that adds the header and footer). */
    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View view) {
            super(view);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount() + (footView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return TYPE_HEADER_BASE + position;
            int inner = position - headerViews.size();
            if (inner < adapter.getItemCount()) return adapter.getItemViewType(inner);
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_FOOTER) fixed = footView;
            else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) fixed = headerViews.get(viewType - TYPE_HEADER_BASE);
            if (fixed == null) return adapter.onCreateViewHolder(parent, viewType);
            if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
            return new FixedViewHolder(fixed);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FixedViewHolder) return;
            adapter.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) adapter.onViewRecycled(holder);
        }
    }

    /** Draws the divider above each item after the first one (headers and footer get none). */
    public class DividerItemDecoration extends ItemDecoration {

        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        private boolean hasDivider(View child, RecyclerView parent) {
            if (wrapAdapter == null || divider == null) return false;
            int position = parent.getChildAdapterPosition(child);
            int first = headerViews.size();
            return position > first && position < first + wrapAdapter.adapter.getItemCount();
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            if (hasDivider(view, parent)) outRect.top = divider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) continue;
                int bottom = child.getTop() - ((LayoutParams) child.getLayoutParams()).topMargin;
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
                divider.draw(canvas);
            }
        }
    }
}
