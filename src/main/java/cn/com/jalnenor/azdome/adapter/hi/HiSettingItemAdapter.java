/*
 * Lists HiCamRecyItemBean entries in a RecyclerView, reusing the item_resolution row layout and
 * setting only each row's text from the bean's getmIndex value. The list is held by reference, and
 * the row count follows its current size.
 */
package cn.com.jalnenor.azdome.adapter.hi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.cam.child.hitabs.HiCamRecyItemBean;

import java.util.List;

public class HiSettingItemAdapter extends RecyclerView.Adapter<HiSettingItemAdapter.HiItemVH> {
    private List<HiCamRecyItemBean> mList;

    public HiSettingItemAdapter(List<HiCamRecyItemBean> list){
        mList = list;
    }

    @NonNull
    @Override
    public HiItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new HiItemVH(inflater.inflate(R.layout.item_resolution,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HiItemVH holder, int position) {
        // Only the text view is written here; no selection state or click listener is applied to
        // these rows.
        holder.tvResolution.setText(mList.get(position).getmIndex());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the same three views that the resolution row layout holds.
     */
    class HiItemVH extends RecyclerView.ViewHolder{

        private ImageView ivSelect;
        private TextView tvResolution;
        private RelativeLayout item_relat;

        HiItemVH(@NonNull View itemView) {
            super(itemView);

            ivSelect = itemView.findViewById(R.id.iv_Select);
            tvResolution = itemView.findViewById(R.id.tv_Resolution);
            item_relat = itemView.findViewById(R.id.item_relat);
        }
    }
}
