/*
 * Describes one row of a settings list, either a section header or a setting entry. The
 * one-argument constructor builds a header: TopText maps four known section names to ids 0 to 3
 * with a localized SubTopic, and uses any other text as the SubTopic as it stands. The two
 * six-argument constructors build entries from id, item, topic title and switch value, carrying
 * either an options list or an item title. Both pass the setting key to jlItemName, which turns it
 * into a localized display Name or keeps it unchanged when the key is unknown. Fields the chosen
 * constructor does not set keep their Java defaults until a setter fills them.
 */
package cn.com.jalnenor.azdome.model.bean.cam.jlSetting;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean.MenuListBean.ItemBean.OptionsListBean;
import cn.com.privemex.utils.ResourcesUtils;

import java.util.List;

/**
 * Header rows carry id and SubTopic; entry rows carry id, item, mTopic, Name, Switch and either
 * options_list or Item_title.
 */
public class JlSettingBean {

    /**
     * For headers: 0 for Video, 1 for Voice, 2 for Parking monitoring, 3 for Administration; for
     * entries, whatever the caller passes.
     */
    private int id;
    private int item;
    /**
     * Set only by the header constructor or by setSubTopic; entry rows leave it null.
     */
    private String SubTopic;
    /**
     * Set only for entries, through jlItemName; it stays null on header rows.
     */
    private String Name;
    /**
     * Stored exactly as the entry constructors receive it; nothing here translates it.
     */
    private String Switch;
    private String Item_title;
    /**
     * Filled only by the constructor that takes an options list; the other entry constructor
     * leaves it null and sets Item_title instead.
     */
    private List<OptionsListBean> options_list;
    /**
     * The entry's topic title, read and written through getTopic and setTopic.
     */
    private String mTopic;

    /**
     * Header constructor: it sets only id and SubTopic. The name must not be null, because
     * switching on a null String throws NullPointerException.
     */
    public JlSettingBean(String name){
        TopText(name);
    }

    /**
     * Entry constructor for settings with selectable options. The name argument is a setting key
     * that jlItemName translates, so it must not be null for the same reason as in the header
     * constructor.
     */
    public JlSettingBean(int id,int item, String title,String name,String switch_name,List<OptionsListBean> options_list) {
        this.id = id;
        this.item = item;
        Switch = switch_name;
        this.options_list = options_list;
        mTopic = title;
        jlItemName(name);
    }

    /**
     * Entry constructor for rows that show an item title instead of an options list; options_list
     * stays null.
     */
    public JlSettingBean(int id,int item, String title,String name,String _switch,String item_title) {
        this.id = id;
        this.item = item;
        Switch = _switch;
        Item_title = item_title;
        mTopic = title;
        jlItemName(name);
    }

    /**
     * Matches the English section name exactly and case-sensitively. Example: "Voice" gives id 1
     * and the audio settings string, while "voice" falls to the default case.
     */
    private void TopText(String Text){
        switch (Text){
            case "Video"://视频设置
                id = 0;
                SubTopic = ResourcesUtils.getString(R.string.settings_video_settings);
                break;
            case "Voice"://声音设置
                id = 1;
                SubTopic = ResourcesUtils.getString(R.string.settings_audio_settings);
                break;
            case "Parking monitoring"://停车监控
                id = 2;
                SubTopic = ResourcesUtils.getString(R.string.dash_setting_monitoring);
                break;
            case "Administration"://管理
                id = 3;
                SubTopic =  ResourcesUtils.getString(R.string.dash_setting_features);
                break;
            // Unknown headers keep the raw text and never assign id, so id keeps its default of 0,
            // the same id Video gets.
            default:
                SubTopic = Text;
                break;
        }
    }

    /**
     * Turns a device setting key into a display label, matching case-sensitively. Most labels come
     * from ResourcesUtils.getString, some come straight from the application context, and any key
     * not listed here is shown as it stands.
     */
    private void jlItemName(String Text){
        switch (Text){

            case "VIDEO_PARAM"://视频设置--视频分辨率
                Name = ResourcesUtils.getString(R.string.jl_setting_video_resolution);
                break;
            case "VIDEO_RDER"://视频设置--休息提醒
                Name = ResourcesUtils.getString(R.string.jl_setting_rest_setting);
                break;
            case "VIDEO_LOOP"://视频设置--循环录像
                Name = ResourcesUtils.getString(R.string.jl_setting_video_loop);
                break;
            case "GRA_SEN"://视频设置--重力感应器敏感度
                Name = ResourcesUtils.getString(R.string.jl_setting_g_sensor);
                break;
            case "VIDEO_EXP"://视频设置--视频曝光
                Name = ResourcesUtils.getString(R.string.jl_setting_video_exp);
                break;
            case "VIDEO_SYNC"://视频设置--同步时间
                Name = ResourcesUtils.getString(R.string.jl_setting_synchronization_time);
                break;
            case "PHOTO_RESO"://视频设置--拍照分辨率
                Name = ResourcesUtils.getString(R.string.jl_setting_photo_reso);
                break;
            case "VIDEO_EDOG"://视频设置--电子狗
                Name = ResourcesUtils.getString(R.string.jl_setting_radar_notifications);
                break;
            case "VIDEO_TIMEZONE"://视频设置--时区
                Name = ResourcesUtils.getString(R.string.jl_setting_video_timezone);
                break;
            case "VIDEO_DATE"://视频设置--日期叠加
                Name = ResourcesUtils.getString(R.string.jl_setting_video_date);
                break;
            case "SPEAKER_VOLUME"://视频设置--扬声器音量
                // This label, and the others fetched the same way, is resolved through the
                // application Context rather than ResourcesUtils.
                Name = DashCamApplication.getAppContext().getString(R.string.speaker_volume);
                break;
            case "VIDEO_REAR_MIRROR"://视频设置--后视镜
                Name = ResourcesUtils.getString(R.string.jl_setting_video_rear_mirror);
                break;
            case "VIDEO_MIC"://视频设置--视频录音
                Name = ResourcesUtils.getString(R.string.jl_setting_video_voice);
                break;
            case "WIFI_SWITCH"://视频设置--wifi
                // WIFI_SWITCH and AP_SSID_INFO are separate keys with separate string resources:
                // wifi_switch here and jl_setting_wifi below.
                Name = DashCamApplication.getAppContext().getString(R.string.wifi_switch);
                break;
            case "LIGHT_FRE"://视频设置--光频
                Name = ResourcesUtils.getString(R.string.jl_setting_light_fre);
                break;
            case "LANGUAGE"://视频设置--语言
                Name = ResourcesUtils.getString(R.string.jl_setting_language_setting);
                break;
            case "SYSTEM_DEFAULT"://视频设置--恢复出厂
                Name = ResourcesUtils.getString(R.string.jl_setting_system_default);
                break;
            case "KEY_VOICE"://视频设置--按键提示音
                Name = ResourcesUtils.getString(R.string.jl_setting_key_Tone);
                break;
            case "SCREEN_PRO"://视频设置--熄屏保护
                Name = ResourcesUtils.getString(R.string.jl_setting_lcd_off);
                break;
            case "FW_VERSION"://视频设置--固件版本
                // A fixed label, shown in English whatever the locale.
                Name = "Firmware Version";
                break;
            case "FORMAT"://视频设置--格式化TF卡
                Name = ResourcesUtils.getString(R.string.jl_setting_format_tf_card);
                break;
            case "AP_SSID_INFO"://视频设置--wifi
                Name = ResourcesUtils.getString(R.string.jl_setting_wifi);
                break;
            case "MONITOR_MODE"://停车监控--监控模式
                Name = DashCamApplication.getAppContext().getString(R.string.monitor_mode);
                break;
            case "MONITOR_TIME"://停车监控--监控时长
                Name = DashCamApplication.getAppContext().getString(R.string.moniter_time);
                break;
            case "VIDEO_PAR_CAR"://停车监控--停车监控
                Name = ResourcesUtils.getString(R.string.jl_setting_parking_mode);
                break;
            case "MODEL_STAMP"://管理--型号水印
                Name = DashCamApplication.getAppContext().getString(R.string.model_stamp);
                break;
            case "TIME_STAMP"://管理--时间水印
                Name = DashCamApplication.getAppContext().getString(R.string.time_stamp);
                break;
            case "CAR_NUMBER"://管理--车牌号
                Name = DashCamApplication.getAppContext().getString(R.string.car_number);
                break;
            case "LOGO_STAMP"://管理--标志水印
                Name = DashCamApplication.getAppContext().getString(R.string.logo_stamp);
                break;
            case "CARNUMBER_STAMP"://管理--车牌水印
                Name = DashCamApplication.getAppContext().getString(R.string.carnumber_stamp);
                break;
            case "TIME_FORMAT"://管理--时间格式
                Name = DashCamApplication.getAppContext().getString(R.string.time_format);
                break;
            case "DATE_SHOW"://管理--日期显示
                Name = DashCamApplication.getAppContext().getString(R.string.date_show);
                break;
            case "BOARD_VOICE"://管理--扬声器
                Name = DashCamApplication.getAppContext().getString(R.string.board_voice);
                break;
            case "TF_CAP"://管理-MicroSD容量
                Name = ResourcesUtils.getString(R.string.jl_setting_tf_card_space);
                break;

            default:
                // Example: an unlisted key such as NEW_KEY becomes the Name NEW_KEY, untranslated.
                Name = Text;
                break;
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Changing id after construction does not update SubTopic, so the pair can stop matching the
     * TopText mapping.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getSubTopic() {
        return SubTopic;
    }

    public void setSubTopic(String subTopic) {
        SubTopic = subTopic;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    /**
     * Returns the title passed to an entry constructor; it is null for header rows unless setTopic
     * was called.
     */
    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        mTopic = topic;
    }

    public String getName() {
        return Name;
    }

    /**
     * Stores the text as given; unlike the constructors, it does not pass it through jlItemName,
     * so a raw key set here is shown untranslated.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getSwitch() {
        return Switch;
    }

    /**
     * Replaces only the stored switch value; Name and the options list are not recomputed.
     */
    public void setSwitch(String switch_name) {
        Switch = switch_name;
    }

    public String getItem_title() {
        return Item_title;
    }

    public void setItem_title(String item_title) {
        Item_title = item_title;
    }

    public List<OptionsListBean> getOptions_list() {
        return options_list;
    }

    /**
     * Replaces the list reference only; Item_title is left as it was, so a row can end up holding
     * both.
     */
    public void setOptions_list(List<OptionsListBean> options_list) {
        this.options_list = options_list;
    }

    /**
     * The output begins with the label HiSettingBean and leaves out mTopic and options_list.
     */
    @Override
    public String toString() {
        return "HiSettingBean{" +
                "id=" + id +
                ", SubTopic='" + SubTopic + '\'' +
                ", item=" + item +
                ", Name='" + Name + '\'' +
                ", Switch='" + Switch + '\'' +
                ", Item_title='" + Item_title + '\'' +
                '}';
    }

    /**
     * 返回text文本对应的本地化释义，未匹配时原样返回
     */
    private String initText(String textCmd) {

        if (textCmd == null) {
            return null;
        }

        String hisText = textCmd;
        switch (textCmd) {
            case "OFF":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_off);
                break;
            case "MIDDLE":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_audio_mid);
                break;
            case "HIGH":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_audio_high);
                break;
            case "1S":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_second_1);
                break;
            case "LOW":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_audio_low);
                break;
            case "1MIN":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_minute_1);
                break;
            case "MUTE":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_audio_mute);
                break;
            case "1/2S":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_second_0_5);
                break;
            case "5MINS":
            case "5MIN":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_minute_5);
                break;
            case "1/5S":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_second_0_2);
                break;
            case "3MINS":
            case "3MIN":
                hisText = DashCamApplication.getAppContext().getString(R.string.settings_minute_3);
                break;

        }

        return hisText;
    }
}
