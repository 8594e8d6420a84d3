/*
 * Shows language names as single-choice rows. The row whose position equals the stored selection
 * is drawn with its checkbox ticked and its item view selected. A click does not change the
 * selection; it only reports the row to the registered listener. The caller moves the tick by
 * calling setSelection, which redraws every row.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;

import java.util.List;

public class DashLanguageAdaoter extends RecyclerView.Adapter
{
    private List<String> dashLanguage;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Position of the ticked row. It starts at 1, so the second language shows as chosen until
     * setSelection is called.
     */
    private int selected = 1;

    public DashLanguageAdaoter(List<String> dashLanguage)
    {
        this.dashLanguage = dashLanguage;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setSelection(int position)
    {
        selected = position;
        // A full refresh rebinds both the previously ticked row and the new one, so only one row
        // stays checked.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemtype)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_language, parent, false);
        return new DashLanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof DashLanguageViewHolder)
        {
            DashLanguageViewHolder viewHolder = (DashLanguageViewHolder) holder;
            String language = dashLanguage.get(position);
            viewHolder.mTvName.setText(language);

            // Both branches set the checkbox and the selected state, so a recycled row never keeps
            // the tick of the row it showed before.
            if (selected == position)
            {
                viewHolder.mCheckBox.setChecked(true);
                viewHolder.itemView.setSelected(true);
            } else
            {
                viewHolder.mCheckBox.setChecked(false);
                viewHolder.itemView.setSelected(false);
            }

            // The click handler is attached only if a listener was set before this bind. It
            // reports getAdapterPosition at click time, so the position stays right even after
            // rows move.
            if (mOnItemClickLitener != null)
            {
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return dashLanguage.size();
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int pos);
    }

    class DashLanguageViewHolder extends RecyclerView.ViewHolder
    {
        TextView mTvName;
        CheckBox mCheckBox;

        DashLanguageViewHolder(View itemView)
        {
            super(itemView);

            mTvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
