/*
 * Shows a list of device setting menus as RecyclerView rows, each drawn in one of five layouts: an
 * on/off switch, an option value, a read-only value, a tappable value or a group header.
 * getItemViewType takes a menu's own view type or infers one from its id and items.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills in the
 * localized title and a value passed through translate. Taps on option and interactive rows go to
 * the item click listener, and taps on switches go to the checked-change listener. Both listeners
 * are read at click time, so they may be set before or after rows are bound.
 */
package cn.com.jalnenor.azdome.adapter.mstar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenuItem;
import cn.com.jalnenor.azdome.utils.mstar.MstarMenuTitleHelper;

import java.util.List;

/**
 * The adapter keeps no per-row state of its own: type, layout and bound values all come from the
 * menu at the given position in mMenuList.
 */
public class MstarSettingAdapter extends RecyclerView.Adapter<MstarSettingAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. A menu's own
     * view type must be one of these five values, since any other value reaches the default branch
     * there and yields null.
     */
    public static final int ITEM_VIEW_TYPE_SWITCH = 0;
    public static final int ITEM_VIEW_TYPE_OPTION = 1;
    public static final int ITEM_VIEW_TYPE_READONLY = 2;
    public static final int ITEM_VIEW_TYPE_INTERACTIVE = 3;
    public static final int VIEW_GROUP_HEAD = 4;
    /**
     * Both listeners stay null until set through their setters, and each click handler checks for
     * null, so taps before a listener is set are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Held by reference, not copied; getItemCount, getItemViewType and onBindViewHolder all read
     * it directly, so the caller's later changes to it show once the RecyclerView is notified.
     */
    private List<MstarMenu> mMenuList;
    /**
     * Used only by translate, to look up localized string resources.
     */
    private Activity mActivity;

    public MstarSettingAdapter(Activity activity, List<MstarMenu> menuList) {
        mMenuList = menuList;
        mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        MstarMenu menu = mMenuList.get(position);
        // An explicit type on the menu takes precedence over the guess, so a caller can force a
        // layout that the item list would not produce.
        Integer viewType = menu.getViewType();
        if (viewType != null) {
            return viewType;
        }
        return guessViewType(menu);
    }

    // Menus without items are readonly/interactive; two-item menus containing "ON" are switches
    private int guessViewType(MstarMenu menu) {
        List<MstarMenuItem> itemList = menu.getItemList();
        // With no items there is nothing to choose from, so the row only shows a value. The id
        // "addSDinfo" gets the readonly layout with no click handler, and every other id gets the
        // clickable interactive layout.
        if (itemList == null || itemList.size() == 0) {
            if ("addSDinfo".equals(menu.getId())) {
                return ITEM_VIEW_TYPE_READONLY;
            }
            return ITEM_VIEW_TYPE_INTERACTIVE;
        } else {
            // Checked before the size test, so a menu with this id becomes a group header whatever
            // its items are, even an ON/OFF pair.
            if("addWatermarking".equals(menu.getId()))
                return VIEW_GROUP_HEAD;
            // A switch needs exactly two items. For example, items "ON" and "OFF" give
            // ITEM_VIEW_TYPE_SWITCH, while "ON", "OFF" and "AUTO" fall through to the option
            // layout below.
            if (itemList.size() == 2) {
                boolean hasOn = false;
                for (MstarMenuItem item : itemList) {
                    // The match ignores case here, and onBindViewHolder also ignores case when it
                    // tests the current item id, so a row whose items are "on"/"off" is a switch.
                    if ("ON".equalsIgnoreCase(item.getId())) {
                        hasOn = true;
                        break;
                    }
                }
                if (hasOn) {
                    return ITEM_VIEW_TYPE_SWITCH;
                } else {
                    return ITEM_VIEW_TYPE_OPTION;
                }
            }
            // Any item count other than two, such as one or five, is shown as an option row.
            return ITEM_VIEW_TYPE_OPTION;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates the layout that matches its holder class, with attachToRoot false so
        // the RecyclerView attaches the row itself.
        switch (viewType) {
            case ITEM_VIEW_TYPE_SWITCH: {
                return new SwitchViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mstar_setting_switch, parent, false));
            }
            case ITEM_VIEW_TYPE_OPTION: {
                return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mstar_setting_option, parent, false));
            }
            case ITEM_VIEW_TYPE_READONLY: {
                return new ReadonlyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mstar_setting_readonly, parent, false));
            }
            case ITEM_VIEW_TYPE_INTERACTIVE: {
                return new InteractiveViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mstar_setting_interactive, parent, false));
            }
            case VIEW_GROUP_HEAD: {
                return new MstarGroupHeadVH(
                                LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.recyclerview_mstar_group_head,
                                                parent, false));
            }
            // Reached only for a view type outside the five constants, which can only come from a
            // menu's explicit view type.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MstarMenu menu = mMenuList.get(position);
        // The title helper is given both the menu id and the title sent by the device; whatever it
        // returns becomes the row name.
        String title = MstarMenuTitleHelper.getInstance()
                .getLocalizedMenuTitle(menu.getId(), menu.getTitle());
        // Group headers show the translated id in mTvGroupHead instead, so the shared name text is
        // left alone for them.
        if(!(holder instanceof MstarGroupHeadVH))
            holder.getmItemNameText().setText(title);

        // The branch follows the holder class that onCreateViewHolder created for this row's view
        // type, so each row gets exactly one of these bindings.
        if (holder instanceof SwitchViewHolder) {
            final SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
            boolean isChecked;
            // The current item id is compared ignoring case, as in guessViewType, so "on" and "ON"
            // both check the switch, and any other id, including null, leaves it unchecked.
            if ("ON".equalsIgnoreCase(menu.getItemId())) {
                isChecked = true;
            } else {
                isChecked = false;
            }
            // The state is set with setChecked and taps are caught by a click listener rather than
            // a checked-change listener, so restoring state on a recycled holder does not report a
            // change.
            switchViewHolder.getmItemViewSwitch().setChecked(isChecked);
            switchViewHolder.getmItemViewSwitch().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCheckedChangeListener != null) {
                        // By the time onClick runs the switch has already toggled, so isChecked
                        // gives the new state the user chose. The position is the one captured
                        // when this row was bound.
                        mOnCheckedChangeListener.OnCheckedChange(position,
                                switchViewHolder.getmItemViewSwitch().isChecked(), switchViewHolder.getmItemViewSwitch());
                    }
                }
            });
        } else if (holder instanceof OptionViewHolder) {
            final OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            // For the license plate menu the free-text value is shown rather than the selected
            // item id. The id is lowercased first, so "LicensePlate" matches too.
            if ("licenseplate".equals(menu.getId().toLowerCase() ) ) {
                optionViewHolder.getmItemValueText().setText(translate(menu.getItemText()));
            } else {
                // Other option rows show the id of the selected item, turned into a localized
                // label by translate when it is a known value.
                optionViewHolder.getmItemValueText().setText(translate(menu.getItemId()));
            }
            // The whole row layout takes the tap, not just the value text.
            optionViewHolder.getmSettingLayout().setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ReadonlyViewHolder) {
            final ReadonlyViewHolder readonlyViewHolder = (ReadonlyViewHolder) holder;
            // Readonly rows get no click listener; they only show the item text, translated if
            // known.
            readonlyViewHolder.getmItemValueText().setText(translate(menu.getItemText()));
        } else if (holder instanceof InteractiveViewHolder) {
            final InteractiveViewHolder interactiveViewHolder = (InteractiveViewHolder) holder;
            // Interactive rows show a value like readonly rows, but also report taps through the
            // same item click listener as option rows.
            interactiveViewHolder.getmItemValueText().setText(translate(menu.getItemText()));
            interactiveViewHolder.getmSettingLayout().setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else if(holder instanceof MstarGroupHeadVH){
            MstarGroupHeadVH vh = (MstarGroupHeadVH) holder;
            // The header label comes from the menu id, so for "addWatermarking" translate returns
            // the watermark string resource.
            String id = menu.getId();
            vh.mTvGroupHead.setText(translate(id));
        }
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    /**
     * Base holder for every row type. It looks up the setting layout and the name text that every
     * binding except the group header uses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mSettingLayout;
        private TextView mItemNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            // setting_layout is the tap target for option and interactive rows, so their layouts
            // need a RelativeLayout with this id.
            mSettingLayout = (RelativeLayout) itemView.findViewById(R.id.setting_layout);
            mItemNameText = (TextView) itemView.findViewById(R.id.item_name_text);
        }

        public RelativeLayout getmSettingLayout() {
            return mSettingLayout;
        }

        public TextView getmItemNameText() {
            return mItemNameText;
        }
    }

    /**
     * Header row holder. Its label is a public field rather than a getter, and onBindViewHolder
     * writes it directly.
     */
    public class MstarGroupHeadVH extends ViewHolder {

        public TextView mTvGroupHead;

        public MstarGroupHeadVH(View itemView) {
            super(itemView);
            mTvGroupHead = itemView.findViewById(R.id.tv_group_head);
        }
    }

    /**
     * Holder for clickable rows that show a value but have no item list to choose from.
     */
    public static class InteractiveViewHolder extends ViewHolder {

        private TextView mItemValueText;

        public InteractiveViewHolder(View itemView) {
            super(itemView);
            mItemValueText = (TextView) itemView.findViewById(R.id.item_value_text);
        }

        public TextView getmItemValueText() {
            return mItemValueText;
        }
    }

    /**
     * Holder for rows that only display a value; onBindViewHolder sets no click handler on it.
     */
    public static class ReadonlyViewHolder extends ViewHolder {

        private TextView mItemValueText;

        public ReadonlyViewHolder(View itemView) {
            super(itemView);
            mItemValueText = (TextView) itemView.findViewById(R.id.item_value_text);
        }

        public TextView getmItemValueText() {
            return mItemValueText;
        }
    }


    /**
     * Holder for rows whose value is one of several items; the value text shows the current
     * choice.
     */
    public static class OptionViewHolder extends ViewHolder {

        private TextView mItemValueText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            mItemValueText = (TextView) itemView.findViewById(R.id.item_value_text);
        }

        public TextView getmItemValueText() {
            return mItemValueText;
        }
    }

    /**
     * Holder for ON/OFF rows. The single switch both shows the current state and takes the user's
     * tap.
     */
    public static class SwitchViewHolder extends ViewHolder {

        private SwitchCompat mItemViewSwitch;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            mItemViewSwitch = (SwitchCompat) itemView.findViewById(R.id.item_value_switch);
        }

        public SwitchCompat getmItemViewSwitch() {
            return mItemViewSwitch;
        }
    }

    /**
     * define the interface of OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a tapped option or interactive row; the caller looks
         * the menu up in the same list to act on it.
         */
        void onItemClick(int position);
    }

    /**
     * set OnItemClickListener
     *
     * @param listener
     */
    public void setOnItemClickLitener(OnItemClickListener listener) {
        // Replaces any earlier listener. Rows already bound use the new one on their next tap,
        // since the handlers read the field at click time.
        mOnItemClickListener = listener;
    }

    /**
     * define the interface of  OnCheckedChangeListener
     */
    public interface OnCheckedChangeListener {
        /**
         * Called after a user taps a switch, with the row position, the switch's new checked state
         * and the switch view itself.
         */
        void OnCheckedChange(int position, boolean selected, SwitchCompat remoteSwitch);
    }

    /**
     * set OnCheckedChangeListener
     *
     * @param listener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Replaces any earlier listener; as with the item listener, the field is read when the tap
        // happens.
        mOnCheckedChangeListener = listener;
    }

    private String translate(String str){
        // A null value yields "", so setText never receives null.
        if(str == null)
            return "";
        // Maps a raw device value to a localized label, matching case-sensitively. For example,
        // "LEVEL2", "MID" and "middle" all become the mid audio label. Values not listed hit the
        // default branch and are returned unchanged, so unknown values still show in raw form.
        switch (str) {
            case "mid":
            case "middle":
            case "Middle":
            case "MID":
            case "LEVEL2": str = mActivity.getResources().getString(R.string.settings_audio_mid); break;
            case "low":
            case "Low":
            case "LEVEL0":
            case "LOW": str = mActivity.getResources().getString(R.string.settings_audio_low); break;
            case "high":
            case "High":
            case "LEVEL4":
            case "HIGH": str = mActivity.getResources().getString(R.string.settings_audio_high); break;

            // Only uppercase "ON" is listed, while both "OFF" and "off" are, so a lowercase "on"
            // is shown raw.
            case "ON": str = mActivity.getResources().getString(R.string.settings_on); break;
            case "OFF":
            case "off": str = mActivity.getResources().getString(R.string.settings_off); break;
            // Spaced and compact spellings such as "1 min" and "1MIN" map to the same label; the
            // hour values below follow the same pattern.
            case "1 min":
            case "1MIN": str = mActivity.getResources().getString(R.string.settings_minute_1); break;
            case "2 min":
            case "2MIN": str = mActivity.getResources().getString(R.string.settings_minute_2); break;
            case "3 min":
            case "3MIN": str = mActivity.getResources().getString(R.string.settings_minute_3); break;
            case "5 min":
            case "5MIN": str = mActivity.getResources().getString(R.string.settings_minute_5); break;

            case "2 FPS/s": str = mActivity.getResources().getString(R.string.setting_fps_unit_2); break;
            case "4 FPS/s": str = mActivity.getResources().getString(R.string.setting_fps_unit_4); break;
            case "1 FPS/s": str = mActivity.getResources().getString(R.string.setting_fps_unit_1); break;

            case "ALWAYS": str = mActivity.getResources().getString(R.string.setting_always); break;
            // 定时摄录
            case "1FSEC": str = mActivity.getResources().getString(R.string.settings_1fsec); break;
            // 1秒锁频
            case "2 h":
            case "2H":
                str = mActivity.getResources().getString(R.string.settings_hour_2);
                break;
            case "8 h":
            case "8H":
                str = mActivity.getResources().getString(R.string.settings_hour_8);
                break;
            case "12 h":
            case "12H":
                str = mActivity.getResources().getString(R.string.settings_hour_12);
                break;
            case "24 h":
            case "24H":
                str = mActivity.getResources().getString(R.string.settings_hour_24);
                break;
            // 定时小时
            case "DATELOGO": str = mActivity.getResources().getString(R.string.settings_time_stamp_logo); break;
            // 角标
            case "TIMELAPSE": str = mActivity.getResources().getString(R.string.settings_timelapse); break;
            // 拍摄模式
            case "SAFETY_MODE": str = mActivity.getResources().getString(R.string.e_dog_setting_safety); break;
            // 安全驾驶
            case "PHOTO_MODE": str = mActivity.getResources().getString(R.string.e_dog_setting_photo); break;
            // 拍照驾驶
            case "English": str = mActivity.getResources().getString(R.string.settings_language_english); break;
            // These language names have no localized label and are shown as they are, like an
            // unknown value.
            case "German":
            case "Slovak":
            case "Czech":
            case "Polish":
            case "Magyar":
                break;
            // 语音
            case "COLL": str = mActivity.getResources().getString(R.string.settings_collision_detection); break;
            // 碰撞检测
            case "PARKMODE": str = mActivity.getResources().getString(R.string.mstar_setting_parking_monitoring); break;
            // 停车监控
            case "DATE": str = mActivity.getResources().getString(R.string.settings_time_stamp); break;
            // 时间戳
            case "TIME": str = mActivity.getResources().getString(R.string.settings_time_lapse_video); break;
            // 定时摄像
            case "Voice": str = mActivity.getResources().getString(R.string.settings_e_dog_voice); break;
            // 播音
            case "Beep": str = mActivity.getResources().getString(R.string.settings_e_dog_beep); break;
            // 哔哔

            case "Normal": str = mActivity.getResources().getString(R.string.mstar_settings_normal); break;
            // 正常

            case "EVN200": str = mActivity.getResources().getString(R.string.settings_res_value_EVN200); break;
            case "EVN167": str = mActivity.getResources().getString(R.string.settings_res_value_EVN167); break;
            case "EVN133": str = mActivity.getResources().getString(R.string.settings_res_value_EVN133); break;
            case "EVN100": str = mActivity.getResources().getString(R.string.settings_res_value_EVN100); break;
            case "EVN067": str = mActivity.getResources().getString(R.string.settings_res_value_EVN067); break;
            case "EVN033": str = mActivity.getResources().getString(R.string.settings_res_value_EVN033); break;
            case "EV0": str = mActivity.getResources().getString(R.string.settings_res_value_EV0); break;
            case "EVP033": str = mActivity.getResources().getString(R.string.settings_res_value_EVP033); break;
            case "EVP067": str = mActivity.getResources().getString(R.string.settings_res_value_EVP067); break;
            case "EVP100": str = mActivity.getResources().getString(R.string.settings_res_value_EVP100); break;
            case "EVP133": str = mActivity.getResources().getString(R.string.settings_res_value_EVP133); break;
            case "EVP167": str = mActivity.getResources().getString(R.string.settings_res_value_EVP167); break;
            case "EVP200": str = mActivity.getResources().getString(R.string.settings_res_value_EVP200); break;
            // 曝光量

            case "YMD": str = mActivity.getResources().getString(R.string.settings_date_format_ymd); break;
            case "MDY": str = mActivity.getResources().getString(R.string.settings_date_format_mdy); break;
            case "DMY": str = mActivity.getResources().getString(R.string.settings_date_format_dmy); break;
            // 日期格式

            case "LIMIT80": str = mActivity.getResources().getString(R.string.e_dog_setting_limit80); break;
            case "LIMIT100": str = mActivity.getResources().getString(R.string.e_dog_setting_limit100); break;
            case "LIMIT110": str = mActivity.getResources().getString(R.string.e_dog_setting_limit110); break;
            case "LIMIT120": str = mActivity.getResources().getString(R.string.e_dog_setting_limit120); break;
            case "LESS2": str = mActivity.getResources().getString(R.string.e_dog_setting_less2); break;
            case "LESS4": str = mActivity.getResources().getString(R.string.e_dog_setting_less4); break;
            case "PLUS0": str = mActivity.getResources().getString(R.string.e_dog_setting_plus0); break;
            case "PLUS2": str = mActivity.getResources().getString(R.string.e_dog_setting_plus2); break;
            case "PLUS4": str = mActivity.getResources().getString(R.string.e_dog_setting_plus4); break;
            // This is the id that guessViewType turns into a group header, and the header binding
            // translates the id, so this case supplies the header text.
            case "addWatermarking": str = mActivity.getResources().getString(R.string.cam_setting_video_watermarking); break;

            default: break;
        }
        // Returns either the looked-up label or the input exactly as given.
        return str;
    }

}
