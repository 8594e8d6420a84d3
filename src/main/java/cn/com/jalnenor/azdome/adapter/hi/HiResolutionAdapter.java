/*
 * Shows a list of ResolutionBean choices in a RecyclerView, one item_resolution row each, with the
 * row's select icon following the bean's selected flag and its text showing the resolution label.
 * A tap on a row hands the whole backing list, that row's text view and its bound position to the
 * listener set through setOnItemClickLitener. The caller can then change the selection in the same
 * list it passed in and refresh the adapter.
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
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.ResolutionBean;

import java.util.List;

public class HiResolutionAdapter extends RecyclerView.Adapter<HiResolutionAdapter.ResolutionVH> {

    private OnItemClickLitener mOnItemClickLitener;
    private List<ResolutionBean> mlist;

    public HiResolutionAdapter(List<ResolutionBean> list){
        mlist = list;
    }

    @NonNull
    @Override
    public ResolutionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ResolutionVH(inflater.inflate(R.layout.item_resolution,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResolutionVH holder, int position) {
        // The selected state is copied from the bean at every bind, so a selection change shows
        // only after the row is rebound.
        holder.ivSelect.setSelected(mlist.get(position).isSelected());
        holder.tvResolution.setText(mlist.get(position).getResolutionText());
        // The position is captured when the row is bound, so the listener receives the index as of
        // the last bind.
        holder.item_relat.setOnClickListener(view -> mOnItemClickLitener.onItemClick(mlist,holder.tvResolution,position));

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    /**
     * Returns the same list object the constructor received, so edits made through it change what
     * the adapter shows once it is notified.
     */
    public List<ResolutionBean> getItemList(){
        return mlist;
    }

    class ResolutionVH extends RecyclerView.ViewHolder{

        private ImageView ivSelect;
        private TextView tvResolution;
        private RelativeLayout item_relat;

        ResolutionVH(@NonNull View itemView) {
            super(itemView);

            ivSelect = itemView.findViewById(R.id.iv_Select);
            tvResolution = itemView.findViewById(R.id.tv_Resolution);
            item_relat = itemView.findViewById(R.id.item_relat);
        }
    }
    /**
     * item点击事件回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(List<ResolutionBean> allList, View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }
}
