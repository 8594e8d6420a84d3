/*
 * Shows a flat list of camera settings in a RecyclerView as four row kinds: section titles, value
 * rows, on/off switches and a storage-space row. getItemViewType picks the kind for each entry,
 * onCreateViewHolder inflates the matching layout and holder subclass, and the payload-aware
 * onBindViewHolder fills it in. initText turns raw device value strings into localized text, and
 * getSdSpace builds the storage row from DashCamApplication.mGSGetSettingList instead of from the
 * row's own entry. Taps and toggles go out through two listener interfaces. The list is held by
 * reference, so callers that change it must notify the adapter themselves.
 */
package cn.com.jalnenor.azdome.adapter.gs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingBean;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;

import java.math.BigDecimal;
import java.util.List;

public class GsCameraSettingAdapter extends RecyclerView.Adapter<GsCameraSettingAdapter.ViewHolder>{
    /**
     * Backing list shared with the caller: the constructor stores the passed reference and
     * getSettingList hands the same one back, so edits on either side change the rows once the
     * adapter is notified.
     */
    private List<GsSettingBean> mSettingList;
    private Context mcontext;
    /**
     * Receives taps on value rows; it is called without a null check, so it must be set before a
     * row can be clicked.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Receives user toggles of switch rows; it is also called without a null check.
     */
    private OnSwitchClickLitener mOnSwitchClickLitener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_SWITCH = 2;
    private static final int VIEW_TYPE_DISPLAY = 3;

    /**
     * Keeps the given list itself rather than a copy; it must not be null, since getItemCount
     * calls size on it.
     */
    public GsCameraSettingAdapter(Context context, List<GsSettingBean> mSettingList) {
        this.mSettingList = mSettingList;
        this.mcontext = context;
    }

    /**
     * Common holder type that declares every view any row may use, so the bind code can reach them
     * without casts; each subclass looks up only the views in its own layout, and the rest stay
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_item;
        public TextView tv_item_title;
        public TextView mTitle;
        public RelativeLayout re_nova;
        public SwitchCompat tv_nova_set;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Maps the code from getItemViewType to a layout and a holder subclass; the subclass
     * constructor does the view lookups, and onBindViewHolder later tells the kinds apart with
     * instanceof.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                viewHolder = new HolderTitle(inflater.inflate(R.layout.item_hisetting_title, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                viewHolder = new HolderItem(inflater.inflate(R.layout.item_hisetting, parent, false));
                break;
            case VIEW_TYPE_SWITCH:
                viewHolder = new HolderSwitch(inflater.inflate(R.layout.item_novasetting_switch, parent, false));
                break;
            case VIEW_TYPE_DISPLAY:
                viewHolder = new HolderDisplay(inflater.inflate(R.layout.item_gs_display, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Binding happens only in the payload overload below; RecyclerView calls that overload, and
     * its base implementation delegates here, so the super call there reaches this empty method.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Binds a row, and the payloads list decides how much: an empty list means a full rebind by
     * holder kind, while any payload means a lighter refresh of the name and value text. Each
     * click lambda captures the position passed to this call, so callbacks receive that index
     * together with the shared list.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, which does
        // nothing here.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            // 完整更新，绑定所有数据
            if (holder instanceof HolderTitle) {
                // Title rows only have mTitle, filled from subTopic, the same field that made this
                // entry a title in getItemViewType.
                holder.mTitle.setText(mSettingList.get(position).getSubTopic());
            } else if (holder instanceof HolderItem) {
                holder.tv_item.setText(mSettingList.get(position).getName());
                // Rows whose cmd is 0x410 skip the "0"/"READY" blanking below. An empty or null
                // value shows blank, and anything else is trimmed and translated. So a value of
                // "0" shows as "0" on such a row, but as blank on other rows.
                if ((mSettingList.get(position).getCmd() == 0x410)){
                    if (TextUtils.isEmpty(mSettingList.get(position).getItem_title())) {
                        holder.tv_item_title.setText("");
                    } else {
                        holder.tv_item_title.setText(initText(mSettingList.get(position).getItem_title().trim()));
                    }
                } else if ("0".equals(mSettingList.get(position).getItem_title()) || "READY".equals(mSettingList.get(position).getItem_title())) {
                    holder.tv_item_title.setText("");
                } else if (mSettingList.get(position).getItem_title()!=null){
                    holder.tv_item_title.setText(initText(mSettingList.get(position).getItem_title().trim()));
                }else {
                    holder.tv_item_title.setText(initText(mSettingList.get(position).getItem_title()));
                }
                // In a full bind, only value rows get a tap handler; it passes the whole list plus
                // the captured position.
                holder.re_nova.setOnClickListener(v -> mOnItemClickLitener.onItemClick(mSettingList,position));
            } else if (holder instanceof HolderDisplay) {
                // The storage row ignores its own item value and shows the figure from getSdSpace
                // instead.
                holder.tv_item.setText(mSettingList.get(position).getName());
                holder.tv_item_title.setText(getSdSpace());
            } else if (holder instanceof HolderSwitch) {
                holder.tv_item.setText(mSettingList.get(position).getName());
                // A switch shows on only for the exact values "1" or "ON"; anything else,
                // including null or "on", shows off.
                holder.tv_nova_set.setChecked("1".equals(mSettingList.get(position).getItem_title())
                        || "ON".equals(mSettingList.get(position).getItem_title()));
                // The new listener is attached after setChecked, so during that call a recycled
                // holder may still carry the previous row's listener.
                holder.tv_nova_set.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Ignores changes that did not come from the user pressing the switch, such as
                    // the programmatic setChecked during a later rebind, so binding alone does not
                    // fire onSwitchClick.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    mOnSwitchClickLitener.onSwitchClick(mSettingList,position,isChecked);
                });
            }
        } else {
            // 局部更新，只更新变化部分
            holder.tv_item.setText(mSettingList.get(position).getName());
            // Partial refresh: the name text is reset for every kind, then the storage row
            // recomputes its figure while other rows re-run initText on the raw value.
            if (holder instanceof HolderDisplay) {
                holder.tv_item_title.setText(getSdSpace());
            } else {
                // Unlike the full bind, this passes the value untrimmed and applies no "0"/"READY"
                // blanking, so those values appear as text after a partial update.
                holder.tv_item_title.setText(initText(mSettingList.get(position).getItem_title()));
                // Re-attaches the tap handler with this call's position.
                holder.re_nova.setOnClickListener(v -> mOnItemClickLitener.onItemClick(mSettingList,position));
            }
        }

    }

    /**
     * Checks run in a fixed order: a title wins over everything, then the switch flag, then
     * command 0x404, and anything else is a plain value row. Example: an entry with no subTopic,
     * switch "0" and cmd 0x404 becomes VIEW_TYPE_DISPLAY. getSwitch() must be non-null for each
     * non-title entry, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (mSettingList.get(position).getSubTopic() != null) {
            return VIEW_TYPE_TITLE;
        }
        if (mSettingList.get(position).getSwitch().equals("1")){
            return VIEW_TYPE_SWITCH;
        }
        if (mSettingList.get(position).getCmd()==0x404){
            return VIEW_TYPE_DISPLAY;
        }
        return VIEW_TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        return mSettingList.size();
    }

    /**
     * Replaces any earlier listener; the click lambdas read this field when fired, so a listener
     * set after binding still receives taps on rows already bound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * The toggle lambdas also read this field when fired, so setting it after binding still takes
     * effect.
     */
    public void setOnSwitchClickLitener(OnSwitchClickLitener onSwitchClickLitener) {
        mOnSwitchClickLitener = onSwitchClickLitener;
    }

    /**
     * Replaces one entry in the shared list in place and triggers no redraw. The caller must
     * notify the adapter, for example with notifyItemChanged and a payload to take the
     * partial-update path. An out-of-range position makes List.set throw
     * IndexOutOfBoundsException.
     */
    public void setSettingList(int position, GsSettingBean mSetting) {
        this.mSettingList.set(position, mSetting);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GsSettingBean> getSettingList() {
        return mSettingList;
    }

    /**
     * Value row: name text, value text and the clickable container.
     */
    public class HolderItem extends ViewHolder {

        HolderItem(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            re_nova = itemView.findViewById(R.id.re_nova);
        }
    }


    /**
     * Section header row: only mTitle is looked up.
     */
    public class HolderTitle extends ViewHolder {


        HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.hi_setting_text);
            // The header color is set once per created holder, from a hex string parsed by
            // Color.parseColor.
            mTitle.setTextColor(Color.parseColor("#01C1D6"));
        }
    }

    /**
     * Switch row: no value text view is looked up, so tv_item_title stays null for this kind.
     */
    public class HolderSwitch extends ViewHolder {

        HolderSwitch(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            re_nova = itemView.findViewById(R.id.re_nova);
            tv_nova_set = itemView.findViewById(R.id.tv_nova_set);
        }
    }

    /**
     * Storage row: uses the same three views as a value row, but with its own layout.
     */
    public class HolderDisplay extends ViewHolder {


        HolderDisplay(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            re_nova = itemView.findViewById(R.id.re_nova);
        }
    }

    /**
     * Receives the whole list and the bound index, so the handler reads the entry itself.
     */
    public interface OnItemClickLitener {
        void onItemClick(List<GsSettingBean> mSettingList, int position);
    }

    /**
     * Also receives the new checked state; it fires only on user presses.
     */
    public interface OnSwitchClickLitener {
        void onSwitchClick(List<GsSettingBean> mSettingList, int position, boolean isChecked);
    }

    /**
     * Scans the application-wide setting values for the first entry whose cmd parses to 0x404
     * (decimal 1028). It formats that entry's available and total figures, each divided by 1024
     * and rounded half-up to two decimals. Example: available "30720" and total "61440" give
     * "30.00G/60.00G". A missing figure, or no matching entry, gives "0G/0G".
     */
    private String getSdSpace(){
        for (GsGetSettingBean.CurrentValuesBean value : DashCamApplication.mGSGetSettingList){
            // Integer.parseInt reads cmd as a decimal string, so it must be "1028" to match. A
            // non-numeric cmd throws NumberFormatException and ends the scan, and the list itself
            // must be non-null.
            switch (Integer.parseInt(value.getCmd())){
                case 0x404:
                    String available = value.getAvailable();
                    String totalSpace = value.getTotalSpace();
                    if (available != null && totalSpace != null) {
                        // The BigDecimal constructor throws NumberFormatException on non-numeric
                        // strings; the scale of 2 keeps trailing zeros, so 1024 divides to 1.00.
                        BigDecimal mAvailable = new BigDecimal(available);
                        BigDecimal mTotalSpace = new BigDecimal(totalSpace);
                        BigDecimal divide = new BigDecimal("1024");
                        BigDecimal available1 = mAvailable.divide(divide, 2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal totalSpace1 = mTotalSpace.divide(divide, 2, BigDecimal.ROUND_HALF_UP);
                        return available1 + "G/" + totalSpace1 + "G";
                    }
                    // Returns on the first matching entry even when its figures are missing; later
                    // entries are not checked.
                    return "0G/0G";
            }
        }
        return "0G/0G";
    }

    /**
     * Maps a raw device value string to its localized display text by exact, case-sensitive match.
     * Only the listed spellings are recognised; any other value, such as "0", "READY" or a plain
     * number, comes back unchanged. Null returns null before any logging.
     */
    private String initText(String value) {
        if (null == value) {
            return null;
        }
        // Logs each non-null value under the "haisi" tag.
        Log.d("haisi", "initText " + value);
        // A switch on a String uses equals, so case must match exactly; labels that share a result
        // list several spellings, such as "Off"/"OFF" or "1H"/"1HOUR".
        switch (value) {
            /*
             * ==================================================================
             * ================================================================== 多国语言
             * ==================================================================
             * ==================================================================
             */
            case "French":
                // Each result is resolved through the application context returned by
                // DashCamApplication.getAppContext().
                return DashCamApplication.getAppContext().getString(R.string.settings_language_french);
            case "Vietnam":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_vietnam);
            // Korean
            case "Korean":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_korean);
            case "English":
            // Some language names and short codes share a result, as "English" and "en" do, while
            // "SChinese" and "zh" map to different strings.
            case "en":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_en);
            case "SChinese":// 简体中文
                return DashCamApplication.getAppContext().getString(R.string.settings_language_sc);
            case "zh":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_zh);
            case "TChinese":// 繁体中文
                return DashCamApplication.getAppContext().getString(R.string.settings_language_tc);
                // Spanish
            case "Spanish":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_spanish);
                // Japanese
            case "Japanese":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_japanese);
                // 德语
            case "German":
            case "de":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_de);
                // 泰语
            case "Thai":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_thai);
                //匈牙利语
            case "hu":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_hu);
                //捷克语
            case "cz":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_cz);
                //波兰
            case "pl":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_pl);
                //斯洛伐克
            case "sk":
                return DashCamApplication.getAppContext().getString(R.string.settings_language_sk);
            /*
             * ==================================================================
             * ================================================================== 多用变量显示
             * ==================================================================
             * ==================================================================
             */
            case "ON":
                // Only upper-case "ON" is matched for the on state, while the off state accepts
                // both "Off" and "OFF".
                return DashCamApplication.getAppContext().getString(R.string.settings_on);
            case "Off":
            case "OFF":
                return DashCamApplication.getAppContext().getString(R.string.settings_off);
            /*
             * ==================================================================
             * ================================================================== 频率选择
             * ==================================================================
             * ==================================================================
             */
            case "50HZ":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_50hz);
            case "60HZ":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_60hz);
                /*
                 * ==================================================================
                 * ================================================================== 滤镜模式
                 * ==================================================================
                 * ==================================================================
                 */
            case "AUTO":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_auto_mode);
            case "DAY":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_day_mode);
            case "NIGHT":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_night_mode);
            case "MTDCT":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_detection);
                /*
                 * ==================================================================
                 * ================================================================== 单位
                 * ==================================================================
                 * ==================================================================
                 */
            case "KM/H":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_kmh);
            case "MPH":
                return DashCamApplication.getAppContext().getString(R.string.cam_settings_mph);
                /*
                 * ==================================================================
                 * ================================================================== 录音设置
                 * ==================================================================
                 * ==================================================================
                 */
            case "High":
            case "HIGH":
                return DashCamApplication.getAppContext().getString(R.string.settings_audio_high);
            case "Middle":
            case "MIDDLE":
            case "MID":
                return DashCamApplication.getAppContext().getString(R.string.settings_audio_mid);
            case "Low":
            case "LOW":
                return DashCamApplication.getAppContext().getString(R.string.settings_audio_low);
            case "MUTE":
                return DashCamApplication.getAppContext().getString(R.string.settings_audio_mute);
                /*
                 * ==================================================================
                 * ================================================================== 时间间隔
                 * ==================================================================
                 * ==================================================================
                 */
            case "NORMAL":
                return DashCamApplication.getAppContext().getString(R.string.settings_normal);
            case "TIMELAPSE":
                return DashCamApplication.getAppContext().getString(R.string.settings_timelapse);
                /*
                 * ==================================================================
                 * ================================================================== 疲劳驾驶时间间隔
                 * ==================================================================
                 * ==================================================================
                 */
            case "1HOUR":
            case "1H":
                return DashCamApplication.getAppContext().getString(R.string.settings_fatigue_driving_1h);
            case "2H":
            case "2HOUR":
                return DashCamApplication.getAppContext().getString(R.string.settings_fatigue_driving_2h);
            case "4H":
            case "4HOUR":
                return DashCamApplication.getAppContext().getString(R.string.settings_fatigue_driving_4h);
                /*
                 * ==================================================================
                 * ================================================================== TimeLapse时间间隔
                 * ==================================================================
                 * ==================================================================
                 */
            case "1S":
                return DashCamApplication.getAppContext().getString(R.string.settings_second_1);
            // Fractional-second values are matched as the literal strings "1/2S" and "1/5S".
            case "1/2S":
                return DashCamApplication.getAppContext().getString(R.string.settings_second_0_5);
            case "1/5S":
                return DashCamApplication.getAppContext().getString(R.string.settings_second_0_2);
            case "1MIN":
                return DashCamApplication.getAppContext().getString(R.string.settings_minute_1);
            case "1FPS":
            // Frame-rate values match with or without the "/S" suffix.
            case "1FPS/S":
                return DashCamApplication.getAppContext().getString(R.string.setting_fps_unit_1);
            case "2FPS":
            case "2FPS/S":
                return DashCamApplication.getAppContext().getString(R.string.setting_fps_unit_2);
            case "5FPS":
            case "5FPS/S":
                return DashCamApplication.getAppContext().getString(R.string.setting_fps_unit_5);
            case "10FPS":
            case "10FPS/S":
                return DashCamApplication.getAppContext().getString(R.string.setting_fps_unit_10);
            case "3MIN":
            case "3MINS":
                return DashCamApplication.getAppContext().getString(R.string.settings_minute_3);
            case "5MIN":
            case "5MINS":
                return DashCamApplication.getAppContext().getString(R.string.settings_minute_5);
            case "10MIN":
            case "10MINS":
                return DashCamApplication.getAppContext().getString(R.string.settings_minute_10);
            //格式化天数
            case "10DAYS":
                return DashCamApplication.getAppContext().getString(R.string.hi_setting_10days);
            case "15DAYS":
                return DashCamApplication.getAppContext().getString(R.string.hi_setting_15days);
            case "30DAYS":
                return DashCamApplication.getAppContext().getString(R.string.hi_setting_30days);
            case "60DAYS":
                return DashCamApplication.getAppContext().getString(R.string.hi_setting_60days);

            /************************************************
             * =============================单独需求===========================
             ***********************************************/
            case "LEVEL0":
                return DashCamApplication.getAppContext().getString(R.string.setting_sensitivity_level0);
            case "LEVEL1":
                return DashCamApplication.getAppContext().getString(R.string.setting_sensitivity_level1);
            case "LEVEL2":
                return DashCamApplication.getAppContext().getString(R.string.setting_sensitivity_level2);
            case "LAPSE_1":
                // These two values pick one of two strings by the boolean from
                // NetWorkUtil.isHaveFourFile(), which is evaluated on each call.
                return NetWorkUtil.isHaveFourFile()?DashCamApplication.getAppContext().getString(R.string.setting_fps_unit_1_X4G):DashCamApplication.getAppContext().getString(R.string.settings_time_lapse);
            case "GSENSOR":
                return NetWorkUtil.isHaveFourFile()?DashCamApplication.getAppContext().getString(R.string.settings_collision_detection):DashCamApplication.getAppContext().getString(R.string.setting_sensitivity_gsensor);
        }
        // Fallback for unlisted values: the raw string is returned as is, so new device values
        // appear untranslated rather than blank.
        return value;
    }
}
