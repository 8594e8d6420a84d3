/*
 * Feeds a list of TimePart segments into a RecyclerView, and each row inflates a layout holding a
 * TimeRuleView. When a row is bound, its TimeRuleView gets the segment at that position plus the
 * shared scale interval. The list is held by reference and is not copied.
 */
package cn.com.privemex.exoplayer.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.privemex.exoplayer.R;

import java.util.ArrayList;
import java.util.List;

public class TimeLineTimeAdapter extends RecyclerView.Adapter<TimeLineTimeAdapter.ViewHolder> {

    /**
     * The same interval is passed to every row's TimeRuleView along with its segment.
     */
    int scaleInterval = 60;
    List<TimePart> timeParts;

    /**
     * The inflated layout must contain a TimeRuleView with id timeRule, because the ViewHolder
     * looks it up by that id.
     */
    int layoutResId = R.layout.ds_item_timeline_time;
    //初始化高度
    int rectHeight;

    public List<TimePart> getTimeParts() {
        return timeParts;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter afterwards so that the
     * RecyclerView rebinds.
     */
    public void setTimeParts(List<TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    @Override
    public int getItemCount() {
        return timeParts.size();
    }

    /**
     * Declared as an inner class so that it reads the adapter's rectHeight, timeParts and
     * scaleInterval directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TimeRuleView timeRuleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeRuleView = itemView.findViewById(R.id.timeRule);
            // rectHeight is read only when a holder is created, so it must be set before holders
            // exist. Holders built earlier keep their old height, and zero leaves the view's own
            // default.
            if (rectHeight != 0) {
                timeRuleView.setRectHeight(rectHeight);
            }
        }

        public void bindView(int position) {
            timeRuleView.setTimePartAndInterval(timeParts.get(position), scaleInterval);
        }

    }

    public TimeLineTimeAdapter(List<TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    public TimeLineTimeAdapter() {
        this(new ArrayList<>());
    }


}
