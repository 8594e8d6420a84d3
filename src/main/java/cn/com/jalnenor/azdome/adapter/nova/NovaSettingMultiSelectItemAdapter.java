/*
 * Runs a multiple-choice option list that uses the same item_resolution row layout as the
 * single-choice list. Each tap flips the tapped entry's selected flag and redraws every row. It
 * then passes the whole list, the row's text view and the position to OnItemClickLitener, so the
 * caller can read all current choices.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;

import java.util.List;

public class NovaSettingMultiSelectItemAdapter extends RecyclerView.Adapter<NovaSettingMultiSelectItemAdapter.NovaItemVH> {

    private List<NovaCamRecyItemBean> mlist;

    private NovaSettingMultiSelectItemAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(List<NovaCamRecyItemBean> dataset, View v, int position);
    }

    class NovaItemVH extends RecyclerView.ViewHolder {
        private ImageView ivSelect;
        private TextView tvResolution;
        private RelativeLayout item_relat;

        NovaItemVH(View itemView) {
            super(itemView);
            ivSelect =  itemView.findViewById(R.id.iv_Select);
            tvResolution = itemView.findViewById(R.id.tv_Resolution);
            item_relat = itemView.findViewById(R.id.item_relat);
        }
    }

    public NovaSettingMultiSelectItemAdapter(List<NovaCamRecyItemBean> data) {
        this.mlist = data;
    }

    @Override
    public NovaSettingMultiSelectItemAdapter.NovaItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NovaSettingMultiSelectItemAdapter.NovaItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NovaSettingMultiSelectItemAdapter.NovaItemVH holder, int position) {
        // Selection state is read from and written to each NovaCamRecyItemBean, so the caller's
        // list reflects every toggle.
        holder.ivSelect.setSelected(mlist.get(position).isSelected());
        holder.tvResolution.setText(mlist.get(position).getmId());

        // Other entries are left untouched, so any number of entries, including none, can be
        // selected; the position used is the one captured at this bind.
        holder.item_relat.setOnClickListener(v -> {
            if (mlist.get(position).isSelected()) {
                mlist.get(position).setSelected(false);
            } else {
                mlist.get(position).setSelected(true);
            }

            notifyDataSetChanged();
            // The listener is called without a null check, so it must be set before rows can be
            // tapped.
            mOnItemClickLitener.onItemClick(mlist, holder.tvResolution, position);
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    public void setOnItemClickLitener(NovaSettingMultiSelectItemAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
