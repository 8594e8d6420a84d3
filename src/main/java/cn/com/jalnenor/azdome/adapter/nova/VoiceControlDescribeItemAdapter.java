/*
 * Shows a list of NovaCamRecyItemBean items, one text row each, built through view binding. Each
 * bind sets the row's text from the bean's getmId value and its selected state from isSelected, so
 * the row's look follows the bean as it is at bind time. The adapter keeps the caller's list and
 * offers no way to change it, so after the caller edits the list it must call a notify method
 * itself.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.databinding.ItemVoiceControlDescribeBinding;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;

import java.util.List;

/**
 * The voice commands the cam understands, one row each; the chosen language's row is marked.
 */
public class VoiceControlDescribeItemAdapter extends RecyclerView.Adapter<VoiceControlDescribeItemAdapter.ItemVH> {

    private final List<NovaCamRecyItemBean> mList;

    static class ItemVH extends RecyclerView.ViewHolder {
        final ItemVoiceControlDescribeBinding binding;

        ItemVH(ItemVoiceControlDescribeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VoiceControlDescribeItemAdapter(List<NovaCamRecyItemBean> list) {
        // The list is kept, not copied, and must not be null, since getItemCount calls size() on
        // it.
        this.mList = list;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVH(ItemVoiceControlDescribeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        holder.binding.tvVcd.setText(mList.get(position).getmId());
        // The selected state is set on every bind, so a recycled row does not keep a previous
        // mark.
        holder.binding.tvVcd.setSelected(mList.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
