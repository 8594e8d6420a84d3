// Stand-in for GroupedRecyclerViewAdapter: lists groups as [header] children [footer] and maps list positions to group/child positions.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** View types of headers and footers, and of children unless getChildViewType says otherwise. */
    public static final int TYPE_HEADER = 0x7f0a0001;
    public static final int TYPE_FOOTER = 0x7f0a0002;
    public static final int TYPE_CHILD = 0x7f0a0003;

    private static final int KIND_HEADER = 0;
    private static final int KIND_CHILD = 1;
    private static final int KIND_FOOTER = 2;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private int groupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += groupItemCount(g);
        return count;
    }

    /** {group, kind, child} of a list position (child is -1 for headers and footers). */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int offset = position - start;
            int size = groupItemCount(g);
            if (offset < size) {
                if (hasHeader(g)) {
                    if (offset == 0) return new int[]{g, KIND_HEADER, -1};
                    offset--;
                }
                if (offset < getChildrenCount(g)) return new int[]{g, KIND_CHILD, offset};
                return new int[]{g, KIND_FOOTER, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    /** The list position of a group's first item (its header, or first child). */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += groupItemCount(g);
        return position;
    }

    /**
     * Group and child positions are not range-checked here, so a too-large child gives a position
     * past its group; the library's version returns -1 for an out-of-range group or child.
     */
    public int getPositionForChild(int groupPosition, int childPosition) {
        return getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == KIND_HEADER) return TYPE_HEADER;
        if (at[1] == KIND_FOOTER) return TYPE_FOOTER;
        return getChildViewType(at[0], at[2]);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == KIND_HEADER) onBindHeaderViewHolder(holder, at[0]);
        else if (at[1] == KIND_FOOTER) onBindFooterViewHolder(holder, at[0]);
        else onBindChildViewHolder(holder, at[0], at[2]);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Always notifies, whereas the library skips the notify when the computed position is -1.
     */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        notifyItemChanged(getPositionForChild(groupPosition, childPosition));
    }
}
