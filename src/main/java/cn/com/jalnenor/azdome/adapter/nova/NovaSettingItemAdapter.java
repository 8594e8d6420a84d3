/*
 * Runs a single-choice option list in which each row shows an option's getmId() text and a
 * selected mark. Tapping a row selects that row alone, redraws the list and reports the whole
 * list, the row's text view and its position to OnItemClickLitener.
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
import cn.com.privemex.utils.ResourcesUtils;

import java.util.List;

public class NovaSettingItemAdapter extends RecyclerView.Adapter<NovaSettingItemAdapter.NovaItemVH> {

    private List<NovaCamRecyItemBean> mlist;

    private OnItemClickLitener mOnItemClickLitener;
    public interface OnItemClickLitener {
        void onItemClick(List<NovaCamRecyItemBean> m, View v, int position);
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

    public NovaSettingItemAdapter(List<NovaCamRecyItemBean> list) {
        this.mlist = list;
    }

    @Override
    public NovaItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NovaItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NovaItemVH holder, int position) {
        // The selected mark comes from the entry's own flag, so selection state lives in the list
        // beans, not in the adapter.
        holder.ivSelect.setSelected(mlist.get(position).isSelected());
        holder.tvResolution.setText(mlist.get(position).getmId());

        holder.item_relat.setOnClickListener(v -> {
            // Tapping the row that is already selected does nothing, except for the row whose text
            // equals the nova_setting_adas_custom_mode string, which repeats the selection and the
            // callback; the match is made on the displayed text.
            if (mlist.get(position).isSelected()
                    && !mlist.get(position).getmId().equals(ResourcesUtils.getString(R.string.nova_setting_adas_custom_mode)))
                return; //已选中，无效
            // Clearing every entry first leaves exactly one entry selected after the tap.
            for (NovaCamRecyItemBean tmpBean : mlist) {
                tmpBean.setSelected(false);
            }
            mlist.get(position).setSelected(true);
            notifyDataSetChanged();
            // The callback is called without a null check, so a listener must be set before rows
            // can be tapped.
            mOnItemClickLitener.onItemClick(mlist, holder.tvResolution, position);
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Swaps the list without notifying, so the caller must refresh the view.
     */
    public void setNewData(List<NovaCamRecyItemBean> list) {
        this.mlist = list;
    }
}
