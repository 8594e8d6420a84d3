/*
 * Lists resolution choices with a single-select mark. Tapping an unselected row clears every other
 * selection, selects that row, refreshes the list and reports the click through
 * OnItemClickLitener, which must be set before any tap.
 */
package cn.com.jalnenor.azdome.adapter.gs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.gs.GsResolutionBean;

import java.util.List;

public class GsResolutionAdapter extends RecyclerView.Adapter<GsResolutionAdapter.ResolutionVH> {

    private List<GsResolutionBean> mlist;
    private OnItemClickLitener mOnItemClickLitener;


    public GsResolutionAdapter(List<GsResolutionBean> mlist) {
        this.mlist = mlist;
    }

    @Override
    public ResolutionVH onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ResolutionVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resolution, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ResolutionVH resolutionVH, int postion) {
        // The mark follows the bean's selected flag, so the selection lives in the list and
        // survives view recycling.
        resolutionVH.ivSelect.setSelected(mlist.get(postion).isSelected());
        resolutionVH.tvResolution.setText(mlist.get(postion).getResolutionText());
        resolutionVH.item_relat.setOnClickListener(v -> {
            // Tapping the current choice does nothing and fires no callback.
            if (mlist.get(postion).isSelected()) {
                return;
            }
            for (GsResolutionBean bean : mlist) {
                bean.setSelected(false);
            }
            mlist.get(postion).setSelected(true);
            notifyDataSetChanged();
            //实现具体点击事件
            mOnItemClickLitener.onItemClick(mlist, resolutionVH.tvResolution, postion);
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }


    class ResolutionVH extends RecyclerView.ViewHolder {
        private ImageView ivSelect;
        private TextView tvResolution;
        private RelativeLayout item_relat;

        ResolutionVH(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.iv_Select);
            tvResolution = itemView.findViewById(R.id.tv_Resolution);
            item_relat = itemView.findViewById(R.id.item_relat);
        }
    }

    //创建点击事件的接口
    public interface OnItemClickLitener {
        void onItemClick(List<GsResolutionBean> selectlist, View view, int position);
    }

    /**
     * 设置Item的点击事件
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
