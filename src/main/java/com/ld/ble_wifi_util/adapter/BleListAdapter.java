/*
 * Shows each BLE device of the caller's list as one padded TextView row, with the name above the
 * MAC. The list is kept by reference, not copied, so getItemCount and binding see the caller's
 * later changes, though those still need a notify call to redraw. A tap on a row sends that row's
 * device to the single listener.
 */
package com.ld.ble_wifi_util.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Rows of the scanned cams (name and MAC); a tap hands the device to the listener.
 */
public class BleListAdapter extends RecyclerView.Adapter<BleListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(BleDevice bleDevice);
    }

    private final List<BleDevice> list;
    private final OnItemClickListener listener;

    public BleListAdapter(List<BleDevice> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 16 dp converted to pixels for this screen: at density 2.0 that is 32 px, and the int
        // cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BleDevice device = list.get(position);
        holder.text.setText(device.getName() + "\n" + device.getMac());
        // Each bind sets a fresh click listener that captures this position's device, so a reused
        // holder no longer reports the device it showed before.
        holder.text.setOnClickListener(v -> listener.onItemClick(device));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
