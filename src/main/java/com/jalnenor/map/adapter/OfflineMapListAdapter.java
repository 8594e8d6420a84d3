/*
 * Shows a list of OfflineMapBean entries in a RecyclerView, one row per bean with its name and
 * size, and reports taps through an OfflineItemClick callback. The caller passes in the data with
 * setMapList and a listener with setOfflineItemClickListener. On each bind, onBindViewHolder reads
 * the whole list to do three things: pick a rounded background for the row's place in the list,
 * hide the divider under the last row, and fill the two text fields.
 */
package com.jalnenor.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.map.R;
import com.jalnenor.map.bean.OfflineMapBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineMapListAdapter extends RecyclerView.Adapter<OfflineMapListAdapter.OfflineViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<OfflineMapBean> mMapList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OfflineItemClick mOfflineItemClickListener;

    public OfflineMapListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setMapList(List<OfflineMapBean> data){
        // Keeps the caller's list itself rather than a copy; a null list makes getItemCount throw
        // a NullPointerException.
        mMapList = data;
    }

    @NonNull
    @Override
    public OfflineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.offline_map_list_item_layout, parent, false);
        return new OfflineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineViewHolder holder, int position) {
        final OfflineMapBean mapBean = mMapList.get(position);
        // The background depends on both list size and position. With 3 items, position 0 gets
        // top, 1 gets center and 2 gets bottom. With 2 items, 0 gets top and 1 gets bottom. A
        // single item gets the one-item background.
        if(mMapList.size() == 1){
            holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_one_bg_selector);
        }else if(mMapList.size() == 2){
            if(position == 0){
                holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_top_bg_selector);
            }else {
                holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_bottom_bg_selector);
            }
        }else {
            if(position == 0){
                holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_top_bg_selector);
            }else if(position == mMapList.size() - 1){
                holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_bottom_bg_selector);
            }else {
                holder.mCtMapList.setBackgroundResource(R.drawable.offline_map_item_center_bg_selector);
            }
        }
        // The divider is hidden only under the last row, so with 3 items rows 0 and 1 show it.
        // Both branches set visibility because a recycled holder keeps whatever the previous bind
        // left.
        if(position == mMapList.size() - 1){
            holder.mViewLine.setVisibility(View.GONE);
        }else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        holder.mMapName.setText(mapBean.getMapName());
        holder.mMapSize.setText(mapBean.getMapSize());

        // The listener captures the bean bound now. Rebinding the holder installs a new listener,
        // so a recycled row always reports its current bean.
        holder.mCtMapList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if(mOfflineItemClickListener != null){
                    mOfflineItemClickListener.onItemClick(mapBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMapList.size();
    }

    public void setOfflineItemClickListener(OfflineItemClick listener){
        mOfflineItemClickListener = listener;
    }

    /**
     * Finds the four views once when the row is created, so later binds reuse them instead of
     * searching again.
     */
    class OfflineViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout mCtMapList;
        TextView mMapName;
        TextView mMapSize;
        View mViewLine;

        public OfflineViewHolder(@NonNull View itemView) {
            super(itemView);
            mCtMapList = itemView.findViewById(R.id.ct_map_list);
            mMapName = itemView.findViewById(R.id.tv_offline_name);
            mMapSize = itemView.findViewById(R.id.tv_offline_size);
            mViewLine = itemView.findViewById(R.id.view_line_map_list);
        }
    }

    public interface OfflineItemClick{
        void onItemClick(OfflineMapBean mapBean);
    }
}
