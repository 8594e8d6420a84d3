/*
 * Renders a settings list in a RecyclerView from HiSettingBean rows, giving each row one of three
 * layouts: a section title, a tappable item with a name and a value, or a switch. getItemViewType
 * picks the layout from the bean, onCreateViewHolder builds the matching ViewHolder subclass, and
 * the payload-aware onBindViewHolder fills it in. Item taps and user toggles of switches go to the
 * two registered listeners together with the list and the row position. setSettingList replaces
 * one bean in place so the caller can refresh that row.
 */
package cn.com.jalnenor.azdome.adapter.hi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingBean;

import java.util.List;

public class HiCameraSettingAdapter extends RecyclerView.Adapter<HiCameraSettingAdapter.ViewHolder> {
    /**
     * The three row layouts that getItemViewType returns; each maps to one holder subclass in
     * onCreateViewHolder.
     */
    private final static int VIEW_TYPE_TITLE = 0;
    private final static int VIEW_TYPE_ITEM = 1;
    private final static int VIEW_TYPE_SWITCH = 2;
    private List<HiSettingBean> mSettingList;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private OnSwitchClickLitener mOnSwitchClickLitener;

    //初始化设置数据
    public HiCameraSettingAdapter(Context mContext, List<HiSettingBean> mSettingList) {
        this.mSettingList = mSettingList;
        this.mContext = mContext;
    }


    public interface OnItemClickLitener {
        void onItemClick(List<HiSettingBean> mSettingList, int position);
    }

    public interface OnSwitchClickLitener {
        void onSwitchClick(List<HiSettingBean> mSettingList, int position, boolean flag);
    }

    //点击事件
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public void setOnSwitchClickLitener(OnSwitchClickLitener onSwitchClickLitener) {
        this.mOnSwitchClickLitener = onSwitchClickLitener;
    }

    /**
     * 内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The base holder declares every widget any row type might use; each subclass fills only
         * its own, so the fields it does not set stay null.
         */
        public TextView mTitle;
        public TextView tv_item;
        public TextView tv_item_title;
        public RelativeLayout re_nova;
        public SwitchCompat tv_nova_set;

        ViewHolder(View view) {
            super(view);

        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater m = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType only ever returns the three constants, so exactly one case matches and
        // the cast on return gets the matching subclass.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                holder = new HolderItem(m.inflate(R.layout.item_hisetting, viewGroup, false));
                break;
            case VIEW_TYPE_TITLE:
                holder = new HolderTitle(m.inflate(R.layout.item_hisetting_title, viewGroup, false));
                break;
            case VIEW_TYPE_SWITCH:
                holder = new HolderSwitch(m.inflate(R.layout.item_novasetting_switch, viewGroup, false));
                break;
        }
        return (ViewHolder) holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, pos, payloads);
        // An empty payload means a full bind by row kind. A non-empty payload is a partial refresh
        // that rewrites only the name, the value and the click listener, which requires the row to
        // be an item row.
        if (payloads.isEmpty()) {
            if (viewHolder instanceof HolderTitle) {
                // 从mSettingList中获取对应的标题并显示到界面上
                viewHolder.mTitle.setText(mSettingList.get(pos).getSubTopic());
            } else if (viewHolder instanceof HolderItem) {
                // 从mSettingList中获取对应的名称和值并显示到界面上
                viewHolder.tv_item.setText(mSettingList.get(pos).getName());
                viewHolder.tv_item_title.setText(mSettingList.get(pos).getItem_title());
                // pos is captured at bind time, and the listener gets the whole list so it can
                // read or update the bean at that index.
                viewHolder.re_nova.setOnClickListener(view -> mOnItemClickLitener.onItemClick(mSettingList, pos));
            } else if (viewHolder instanceof HolderSwitch) {
                viewHolder.tv_item.setText(mSettingList.get(pos).getName());
                // A null value leaves the switch as it was; otherwise only the string "1" counts
                // as on, so "0" or "true" both show off.
                if (mSettingList.get(pos).getItem_title() != null) {
                    viewHolder.tv_nova_set.setChecked(mSettingList.get(pos).getItem_title().equals("1"));
                }
                viewHolder.tv_nova_set.setOnCheckedChangeListener((compoundButton, isCheck) -> {
                    // isPressed filters out changes that setChecked triggers, including through a
                    // listener left over from an earlier bind of a recycled view, so only a user's
                    // own toggle reaches the listener.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    mOnSwitchClickLitener.onSwitchClick(mSettingList, pos, isCheck);
                });
            }
        } else {
            viewHolder.tv_item.setText(mSettingList.get(pos).getName());
            viewHolder.tv_item_title.setText(mSettingList.get(pos).getItem_title());
            viewHolder.re_nova.setOnClickListener(view -> mOnItemClickLitener.onItemClick(mSettingList, pos));
        }
    }

    /**
     * The payload overload calls super, which forwards here, so this method stays empty and all
     * binding happens in that overload.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null sub-topic makes the row a title whatever its switch flag says; otherwise a
        // switch flag of "1" gives a switch row, and any other value gives an item row.
        if (mSettingList.get(position).getSubTopic() != null) {
            return VIEW_TYPE_TITLE;
        } else if (mSettingList.get(position).getSwitch().equals("1")) {
            return VIEW_TYPE_SWITCH;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    @Override
    public int getItemCount() {
        return mSettingList.size();
    }


    /**
     * Replaces the bean in the shared list without notifying; the caller must then call
     * notifyItemChanged, optionally with a payload, to redraw that row.
     */
    public void setSettingList(int position, HiSettingBean setbean) {
        this.mSettingList.set(position, setbean);
    }


    public class HolderTitle extends ViewHolder {

        HolderTitle(View view) {
            super(view);
            // Title rows set only mTitle.
            mTitle = view.findViewById(R.id.hi_setting_text);

        }
    }


    public class HolderItem extends ViewHolder {

        HolderItem(View view) {
            super(view);

            // Item rows set the name, the value and the clickable container, but not the switch.
            tv_item = view.findViewById(R.id.tv_item);
            tv_item_title = view.findViewById(R.id.tv_item_title);
            re_nova = view.findViewById(R.id.re_nova);
        }
    }

    public class HolderSwitch extends ViewHolder {

        HolderSwitch(View view) {
            super(view);
            // Switch rows set tv_item, re_nova and tv_nova_set, but leave tv_item_title null.
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            tv_nova_set = view.findViewById(R.id.tv_nova_set);
        }
    }
}
