/*
 * Shows ResolutionBean entries as selectable rows, each with its text and an icon whose selected
 * state follows isSelected. A click on a row passes the whole list, the row's text view and its
 * position to the listener set through setOnItemClickLitener, which is where any change of
 * selection happens.
 */
package cn.com.jalnenor.azdome.adapter.jl;

import android.annotation.SuppressLint;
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

public class JlItemsAdapter extends RecyclerView.Adapter<JlItemsAdapter.ResolutionVH> {
    private List<ResolutionBean> mlist;
    public JlItemsAdapter(List<ResolutionBean> mlist) {
        this.mlist = mlist;
    }

    @Override
    public ResolutionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution,parent,false);
        return new ResolutionVH(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ResolutionVH vh, @SuppressLint("RecyclerView") int position) {
        // Selection is shown only through the view's selected flag, so the icon changes only if
        // its drawable reacts to the selected state.
        vh.ivSelect.setSelected(mlist.get(position).isSelected());
        vh.tvResolution.setText(mlist.get(position).getResolutionText());
        // The position is the value captured at bind time, so after items move the list must be
        // rebound for clicks to report the new index. The listener must be set before any click.
        vh.item_relat.setOnClickListener(view -> mOnItemClickLitener.onItemClick(mlist,vh.tvResolution,position));
    }

    @Override
    public int getItemCount() {
        // mlist is the caller's list, held by reference, and must not be null.
        return mlist.size();
    }

    class ResolutionVH extends RecyclerView.ViewHolder{
       private RelativeLayout item_relat;
       private ImageView ivSelect ;
       private TextView tvResolution;
       ResolutionVH(@NonNull View itemView) {
            super(itemView);
            item_relat=itemView.findViewById(R.id.item_relat);
            ivSelect = itemView.findViewById(R.id.iv_Select);
            tvResolution = itemView.findViewById(R.id.tv_Resolution);
       }
    }
    public interface OnItemClickLitener
    {
        void onItemClick(List<ResolutionBean> list, View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
