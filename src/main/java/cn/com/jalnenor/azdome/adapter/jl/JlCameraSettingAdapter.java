/*
 * Renders a camera settings screen whose rows come from a list of JlSettingBean, each shown as one
 * of four kinds: section title, value row, read-only display row or on/off switch. getItemViewType
 * picks the kind from the bean, onCreateViewHolder inflates the matching layout, and the
 * payload-taking onBindViewHolder fills it. Current values come from the shared DeviceSettingInfo
 * held by DashCamApplication, plus one static firmware text. Taps and user toggles are reported
 * through two listeners with the list and position. setSettingList replaces a bean so that a
 * payload refresh can redraw just that row's name and title.
 */
package cn.com.jalnenor.azdome.adapter.jl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.DeviceSettingInfo;
import cn.com.jalnenor.azdome.model.bean.cam.jlSetting.JlSettingBean;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;

import java.util.List;

public class JlCameraSettingAdapter extends RecyclerView.Adapter<JlCameraSettingAdapter.ViewHolder> {

    /**
     * These values only link getItemViewType to the layout chosen in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_SWITCH = 2;
    private static final int VIEW_TYPE_DISPLAY = 3;

    private static String TAG = "JlCameraSettingAdapter_TAG";

    /**
     * Held by reference; setSettingList writes into this same list.
     */
    private List<JlSettingBean> mJLSettingList;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private JlCameraSettingAdapter.OnSwitchClickLitener mOnSwitchClickLitener;

    public JlCameraSettingAdapter(Context context, List<JlSettingBean> JlSettingList) {
        this.mJLSettingList = JlSettingList;
        this.mContext = context;
    }

    @Nullable
    @Override
    public JlCameraSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the four handled below, and getItemViewType
        // returns only those four.
        ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_hisetting_title, parent, false);
                viewHolder = new HolderTitle(titleView);
                break;
            case VIEW_TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.item_hisetting, parent, false);
                viewHolder = new HolderItem(itemView);
                break;
            case VIEW_TYPE_DISPLAY:
                View displayView = inflater.inflate(R.layout.item_nova_display, parent, false);
                viewHolder = new HolderDisplayVH(displayView);
                break;
            case VIEW_TYPE_SWITCH:
                View switchView = inflater.inflate(R.layout.item_novasetting_switch, parent, false);
                viewHolder = new HolderSwitch(switchView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * Left empty because all binding happens in the payload overload, which RecyclerView calls for
     * every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull JlCameraSettingAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull JlCameraSettingAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument overload above, which does nothing.
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind; a non-empty one comes from a payload change
        // notification and takes the partial path at the end.
        if (payloads.isEmpty()) {
            if (holder instanceof HolderTitle) {
                holder.mTitle.setText(mJLSettingList.get(position).getSubTopic());
            } else if (holder instanceof HolderItem) {
                holder.tv_item.setText(mJLSettingList.get(position).getName());
                // Free and total storage are divided by 1024 and formatted to two decimals before
                // GB is appended, e.g. 2048 and 30720 give "2.00/30.00 GB"; String.format uses the
                // default locale, so the decimal separator follows it.
                if ("TF_CAP".equals(mJLSettingList.get(position).getTopic())) {
                    int freeSpace = DashCamApplication.getDeviceSettingInfo().getLeftStorage();
                    int totalSpace = DashCamApplication.getDeviceSettingInfo().getTotalStorage();
                    holder.tv_item_title.setText(String.format("%.2f", (freeSpace / 1024.0F)) + "/" + String.format("%.2f", (totalSpace / 1024.0F)) + " GB");
                } else {
                    holder.tv_item_title.setText(currentOption(mJLSettingList.get(position)));
                }
                // The lambda keeps the position from this bind and passes it with the whole list.
                holder.re_nova.setOnClickListener(view -> mOnItemClickLitener.onItemClick((mJLSettingList), position));
            } else if (holder instanceof HolderDisplayVH) {
                holder.tv_item.setText(mJLSettingList.get(position).getName());
                if ("TF_CAP".equals(mJLSettingList.get(position).getTopic())) {
                    int freeSpace = DashCamApplication.getDeviceSettingInfo().getLeftStorage();
                    int totalSpace = DashCamApplication.getDeviceSettingInfo().getTotalStorage();
                    holder.tv_item_data.setText(String.format("%.2f", (freeSpace / 1024.0F)) + "/" + String.format("%.2f", (totalSpace / 1024.0F)) + " GB");
                } else if ("FW_VERSION".equals(mJLSettingList.get(position).getTopic())) {
                    // When the firmware text is null the view keeps whatever it last showed, which
                    // for a recycled holder may come from another row.
                    if (Constant.DashCam_Hi_Resolution.getAbout != null) {
                        holder.tv_item_data.setText(Constant.DashCam_Hi_Resolution.getAbout);
                    }
                }
            } else if (holder instanceof HolderSwitch) {
                holder.tv_item.setText(mJLSettingList.get(position).getName());
                // Each switch topic maps to one flag in DeviceSettingInfo; a topic not listed here
                // leaves the checked state as the recycled view had it.
                if ("VIDEO_MIC".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isVideoMic());
                } else if ("KEY_VOICE".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isKeyVoice());
                } else if ("VIDEO_PAR_CAR".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isVideoParCar());
                } else if ("VIDEO_RDER".equals(mJLSettingList.get(position).getTopic())) {
                    // the switch state is left unchanged for this topic
                } else if ("VIDEO_EDOG".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isEdog());
                } else if ("VIDEO_SYNC".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isStatesync());
                } else if ("VIDEO_DATE".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isVideoDate());
                } else if ("VIDEO_REAR_MIRROR".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isRear());
                } else if ("BOARD_VOICE".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isOpenBootSound());
                } else if ("WIFI_SWITCH".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().isWifiSwitch);
                } else if ("LOGO_STAMP".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().is_logo_stamp);
                } else if ("TIME_STAMP".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().is_time_stamp);
                } else if ("MODEL_STAMP".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().is_model_stamp);
                } else if ("CARNUMBER_STAMP".equals(mJLSettingList.get(position).getTopic())) {
                    holder.tv_nova_set.setChecked(DashCamApplication.getDeviceSettingInfo().is_carnumber_stamp);
                }
                // The listener is replaced on each bind, but setChecked above runs while the
                // previous bind's listener is still attached. The isPressed check makes that
                // listener, and any other programmatic change, return without reporting, so only a
                // user's touch reaches the switch callback.
                holder.tv_nova_set.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    mOnSwitchClickLitener.onSwitchClick(mJLSettingList, position, isChecked);
                });
            }
        } else {
            //局部刷新
            holder.tv_item.setText(mJLSettingList.get(position).getName());
            // The partial path rewrites the name and item title straight from the bean, such as
            // one stored by setSettingList, without reading DeviceSettingInfo.
            holder.tv_item_title.setText(mJLSettingList.get(position).getItem_title());
            holder.re_nova.setOnClickListener(view -> mOnItemClickLitener.onItemClick(mJLSettingList, position));
        }

    }

    /**
     * The name of the option the cam reports for an option row (the loop length by its index, the
     * resolution by its height); other rows show their item title.
     */
    private static String currentOption(JlSettingBean bean) {
        DeviceSettingInfo info = DashCamApplication.getDeviceSettingInfo();
        if (bean.getOptions_list() != null) {
            for (JlSettingListBean.MenuListBean.ItemBean.OptionsListBean option : bean.getOptions_list()) {
                // && binds tighter than ||, so each topic is tested only with its own comparison:
                // loop length by index, resolution by height. The first matching option wins; with
                // no options or no match the item title is returned.
                if ("VIDEO_LOOP".equals(bean.getTopic()) && String.valueOf(info.getVideoLoop()).equals(option.getIndex())
                        || "VIDEO_PARAM".equals(bean.getTopic()) && String.valueOf(info.getCurrentH()).equals(option.getH())) {
                    return option.getName();
                }
            }
        }
        return bean.getItem_title();
    }

    /**
     * The order of checks sets precedence: a bean with a subTopic is always a title, and a switch
     * flag of "1" outranks the TF_CAP and FW_VERSION display rows.
     */
    @Override
    public int getItemViewType(int position) {

        if (mJLSettingList.get(position).getSubTopic() != null) {
            return VIEW_TYPE_TITLE;
        }

        // equals is called on the switch value, so every bean without a subTopic must carry a
        // non-null one.
        if (mJLSettingList.get(position).getSwitch().equals("1")) {
            return VIEW_TYPE_SWITCH;
        }

        if ("TF_CAP".equals(mJLSettingList.get(position).getTopic()) || "FW_VERSION".equals(mJLSettingList.get(position).getTopic())) {
            return VIEW_TYPE_DISPLAY;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mJLSettingList.size();
    }

    /**
     * 数据点击事件回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(List<JlSettingBean> jlSettingList, int position);
    }

    /**
     * 数据点击事件回调接口
     */
    public interface OnSwitchClickLitener {
        void onSwitchClick(List<JlSettingBean> jlSettingList, int position, boolean isChecked);
    }

    /**
     * The stored listener is read only when a row is tapped, so it can be set after the adapter is
     * attached.
     */
    public void setOnItemClickLitener(JlCameraSettingAdapter.OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Read only when the user toggles a switch.
     */
    public void setOnSwitchClickLitener(JlCameraSettingAdapter.OnSwitchClickLitener onSwitchClickLitener) {
        mOnSwitchClickLitener = onSwitchClickLitener;
    }

    /**
     * Only replaces the bean in the shared list and does not notify; the caller must send a change
     * notification with a payload to redraw the row through the partial path.
     */
    public void setSettingList(int position, JlSettingBean jlBean) {
        mJLSettingList.set(position, jlBean);

    }

    public class HolderTitle extends JlCameraSettingAdapter.ViewHolder {
        HolderTitle(View view) {
            super(view);
            mTitle = view.findViewById(R.id.hi_setting_text);
        }
    }

    public class HolderItem extends ViewHolder {
        HolderItem(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            tv_item_title = view.findViewById(R.id.tv_item_title);
            re_nova = view.findViewById(R.id.re_nova);
        }
    }

    public class HolderSwitch extends ViewHolder {
        HolderSwitch(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            tv_nova_set = view.findViewById(R.id.tv_nova_set);
        }
    }

    public class HolderDisplayVH extends ViewHolder {
        HolderDisplayVH(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            // itemView is the same view passed to super, so this lookup matches the others.
            tv_item_data = itemView.findViewById(R.id.tv_item_data);
        }
    }

    /**
     * Holds every view any row kind might use; each subclass fills only the fields its layout has,
     * and the rest stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView tv_item;
        public TextView tv_item_title;
        public RelativeLayout re_nova;
        public SwitchCompat tv_nova_set;
        public TextView tv_item_data;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
