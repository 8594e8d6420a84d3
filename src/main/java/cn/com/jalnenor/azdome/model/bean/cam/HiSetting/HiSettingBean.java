/*
 * Builds the display entries of a camera settings list, each either a section heading or one
 * setting item. The one-argument constructor makes a heading, mapping a fixed set of English
 * heading keys to a numeric id and a localized title. The item constructors turn the device's
 * setting key into a localized label through HiItemName. The five-argument form also fills
 * Item_title with the setting's current value, found by command number in the shared
 * DashCamApplication.mGetSettingList and translated by initText. That list is read only during
 * construction, so it must be filled first, and later changes to it do not reach a bean already
 * built.
 */
package cn.com.jalnenor.azdome.model.bean.cam.HiSetting;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.utils.ResourcesUtils;

public class HiSettingBean {
    /**
     * Heading constructor: only id and SubTopic are set, so item and cmd stay 0 and Name, Switch
     * and Item_title stay null.
     */
    public HiSettingBean(String text) {
        TopText(text);
    }

    /**
     * Item constructor that also looks up the current value. Name comes from the translated key,
     * and Item_title from the entry in mGetSettingList whose command equals cmd; with no matching
     * entry Item_title stays null. Switch is stored as passed and is not interpreted anywhere in
     * this class.
     */
    public HiSettingBean(int id, int item, int cmd , String name, String aSwitch) {
        this.id = id;
        this.item = item;
        this.cmd = cmd;
        Switch = aSwitch;
        HiItemName(name);
        HiItemCmd(cmd);
    }

    /**
     * Item constructor for callers that already have the value text: item_title is stored
     * untranslated and mGetSettingList is never read, so this form does not depend on the list
     * being filled.
     */
    public HiSettingBean(int id, int item, int cmd , String name, String aSwitch , String item_title ) {
        this.id = id;
        this.item = item;
        this.cmd = cmd;
        Switch = aSwitch;
        Item_title = item_title;
        HiItemName(name);
    }
    /**
     * Scans the whole list without stopping, so when several entries carry the same command the
     * last one decides Item_title; if two entries both have cmd 5, the second one's id is what
     * gets translated. An empty list leaves Item_title untouched, and a null list throws
     * NullPointerException in the for-each.
     */
    private void HiItemCmd(int cmd ) {
        for (HiGetSettingBean.CurrentValuesBean currentValuesBean : DashCamApplication.mGetSettingList) {
            if (currentValuesBean.getCmd() ==  cmd) {
                // Command 1027 is the one case whose id first passes through
                // StringParser.getUTF8XMLString before it reaches initText.
                if (currentValuesBean.getCmd() == 1027) {
                    Item_title = initText(StringParser.getUTF8XMLString(currentValuesBean.getId()));
                } else {
                    // Otherwise initText receives the raw id of the matching entry; a null id leaves
                    // Item_title null.
                    Item_title = initText(currentValuesBean.getId());
                }
            }
        }
    }
    /**
     * Maps a heading key to its id and localized title. Video, Voice, Parking monitoring and
     * Administration get ids 0 to 3 in that order; Function gets a title but leaves id at its
     * default 0, and any other key is used verbatim as the title, also with id 0. Matching is
     * exact and case-sensitive, and a null key throws NullPointerException because a switch on a
     * String dereferences it.
     */
    private void TopText(String s) {
        switch (s) {
            case "Video" :
                id = 0;
                SubTopic = ResourcesUtils.getString(R.string.settings_video_settings);
                break;
            case "Voice" :
                id = 1;
                SubTopic = ResourcesUtils.getString(R.string.settings_audio_settings);
                break;
            case "Parking monitoring":
                id = 2;
                SubTopic = ResourcesUtils.getString(R.string.settings_parking_mode);
                break;
            case "Administration":
                id = 3;
                SubTopic = ResourcesUtils.getString(R.string.settings_system_settings);
                break;
            case "Function" :
                SubTopic = ResourcesUtils.getString(R.string.settings_function);
                break;
            default:
                SubTopic = s;
                break;
        }
    }

    /**
     * Heading number from TopText, or the caller-supplied id for items; headings and items share
     * this one field.
     */
    private int id;
    /**
     * Localized heading title; only the heading constructor sets it, so items keep it null unless
     * setSubTopic is called.
     */
    private String SubTopic;
    private int item;
    /**
     * Command number of the setting; the five-argument constructor compares it with
     * CurrentValuesBean.getCmd() to find the current value.
     */
    private int cmd;
    /**
     * Localized label from HiItemName, or the raw key when no case matches.
     */
    private String Name;

    private String Switch;

    /**
     * Display text of the current value: translated from mGetSettingList by the five-argument
     * constructor, taken verbatim by the six-argument one, and null for headings.
     */
    private String Item_title;

    public int getCmd() {
        return cmd;
    }

    /**
     * Replaces only the stored number; Item_title is not looked up again, so it still holds the
     * value found for the original command.
     */
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getId() {
        return id;
    }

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

    public String getName() {
        return Name;
    }

    /**
     * Stores the text as given, skipping the key translation that the item constructors apply.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getSwitch() {
        return Switch;
    }

    public void setSwitch(String aSwitch) {
        Switch = aSwitch;
    }

    public String getItem_title() {
        return Item_title;
    }

    /**
     * Stores the text as given; unlike the five-argument constructor, this runs no translation
     * through initText.
     */
    public void setItem_title(String item_title) {
        Item_title = item_title;
    }


    /**
     * Turns a device setting key into a localized label. Keys are matched exactly and
     * case-sensitively, so spelling variants such as FRONT and Front each need their own case, and
     * any unlisted key becomes the label unchanged through the default branch. A null key throws
     * NullPointerException at the switch.
     */
    private void HiItemName(String name) {
        switch (name) {
            case "FRONT":
            case "Front":
                Name = ResourcesUtils.getString(R.string.nova_setting_record_f);
                break;
            case "REAR":
            case "Behind":
                Name = ResourcesUtils.getString(R.string.nova_setting_record_b);
                break;
            case "FrontIsMajor":
                Name = ResourcesUtils.getString(R.string.nova_setting_record_fm);
                break;
            case "BehindIsMajor":
                Name = ResourcesUtils.getString(R.string.nova_setting_record_bm);
                break;

            case "ParkingMode":
                Name = ResourcesUtils.getString(R.string.settings_parkingmode);
                break;
            // ParkingMonitorMode and ParkingMonitor share the settings_parking_mode label, the
            // same resource TopText uses for the Parking monitoring heading.
            case "ParkingMonitorMode":
                Name = ResourcesUtils.getString(R.string.settings_parking_mode);
                break;
            case "ParkingMonitor":
                Name = ResourcesUtils.getString(R.string.settings_parking_mode);
                break;
            case "ScreenSaver":
                Name = ResourcesUtils.getString(R.string.settings_screensaver);
                break;
            case "DeleyedShutDown":
                Name = ResourcesUtils.getString(R.string.settings_deleyedshutdown);
                break;
            case "G-Sensor sensitivity":
            case "G-Sensor":
                Name = ResourcesUtils.getString(R.string.settings_g_sensor_sensitivity);
                break;
            case "LapseInterval":
                Name = ResourcesUtils.getString(R.string.hi_dash_setting_Time_);
                break;
            case "MotionDetection":
                Name = ResourcesUtils.getString(R.string.cam_settings_detection);
                break;
            case "CARNUMOSD":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_car_osd);
                break;
            case "TIMEOSD":
                Name = ResourcesUtils.getString(R.string.settings_time_stamp);
                break;
            case "GPSOSD":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_gps_osd);
                break;
            case "SPEEDOSD":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_speedosd);
                break;

            case "BITMAPOSD":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_bitmap_osd);
                break;
            case "Language":
                Name = ResourcesUtils.getString(R.string.dash_language);
                break;
            case "KeyTone":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_key_tone);
                break;
            case "AutoPowerOff":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_auto_power_off);
                break;
            case "Volume":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_volume);
                break;
            case "MAX":
                Name = ResourcesUtils.getString(R.string.settings_audio_max);
                break;
            case "Audio":
                Name = ResourcesUtils.getString(R.string.settings_mic);
                break;
            case "Resolution":
                Name = ResourcesUtils.getString(R.string.settings_resolution);
                break;
            case "VideoEncode":
                Name = ResourcesUtils.getString(R.string.settings_encoding_format);
                break;
            case "PictureInPicture":
                Name = ResourcesUtils.getString(R.string.live_pip);
                break;
            case "OverlayIcons":
                Name = ResourcesUtils.getString(R.string.settings_overlayicons);
                break;
            case "StorageSpace":
                Name = ResourcesUtils.getString(R.string.settings_tf_card_storage);
                break;
            case "Format SD":
                Name = ResourcesUtils.getString(R.string.settings_format_tf_card);
                break;
            case "RecordType":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_record_type);
                break;
            case "TimeZoneSetting":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_timezone_setting);
                break;
            case "DateTimeSetting":
                Name = ResourcesUtils.getString(R.string.settings_date_time);
                break;


            case "Format Remind":
                //格式提醒
                Name = ResourcesUtils.getString(R.string.settings_format_remind);
                break;
            case "ResetSystem":
                //系统复位
                Name = ResourcesUtils.getString(R.string.settings_reset_device);
                break;

            // Two different keys lead to the same plate-number label.
            case "Drivers Name":
            case "PlateNumber":
                Name = ResourcesUtils.getString(R.string.dash_plate_car);
                break;


            case "LuminaireFrequency":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_luminaire_frequency);
                break;

            case "FormatReminding":
                Name = ResourcesUtils.getString(R.string.formatreminding);
                break;


            case "WDR":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_wdr);
                break;

            // As a key SCREEN_DORMANT gets settings_screen_dormant, while initText turns the same
            // string, arriving as a value, into hi_setting_bean_screen_dormant, so its text
            // depends on which side it comes through.
            case "SCREEN_DORMANT":
                Name = ResourcesUtils.getString(R.string.settings_screen_dormant);
                break;
            case "SCREEN_SAVER":
                Name = ResourcesUtils.getString(R.string.settings_screen_saver);
                break;

            case "WaitCharging":
                Name = ResourcesUtils.getString(R.string.settings_wait_charging);
                break;

            case "MIRROR":
                Name = ResourcesUtils.getString(R.string.settings_mirror);
                break;

            case "Wifi":
                Name = ResourcesUtils.getString(R.string.settings_wifi);
                break;
            case "EdgSound":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_edgSound);
                break;
            case "Daylight Saving Time":
                Name = ResourcesUtils.getString(R.string.main_daylight_saving_time);
                break;
            case "RealtimeSpeed":
                Name = ResourcesUtils.getString(R.string.realtimespeed);
                break;
            case "SpeedUnit":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_speed_unit);
                break;
            case "WaterMark":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_water_mark);
                break;

            case "WorkMode":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_work_mode);
                break;

            case "CLOCK_DORMANT":
                Name = ResourcesUtils.getString(R.string.settings_item_clock_screen_saver_on_after1min);
                break;
            case "DateFormat":
                Name = ResourcesUtils.getString(R.string.settings_dateformat);
                break;
            case "TimeFormat":
                Name = ResourcesUtils.getString(R.string.settings_timeformat);
                break;
            case "LoopRecord":
                Name = ResourcesUtils.getString(R.string.settings_loop_recording);
                break;
            case "BackRec":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_back_rec);
                break;
            case "DistortionCorrection":
                Name = ResourcesUtils.getString(R.string.settings_distortion_correction);
                break;
            // Matched but never assigned: Name keeps its prior value, which is null in a freshly
            // built bean, so the row has no label.
            case "Function":
                break;
            case "ALWAYS_LIGHT":
                Name = ResourcesUtils.getString(R.string.settings_always_light);
                break;
            case "ScreenDormant":
                Name = ResourcesUtils.getString(R.string.settings_auto_sleep);
                break;
            case "LiveSpeed":
                Name = ResourcesUtils.getString(R.string.settings_livespeed);
                break;
            case "About":
                Name = ResourcesUtils.getString(R.string.main_about);
                break;
            case "UsbMode":
                Name = ResourcesUtils.getString(R.string.hi_setting_bean_usb_mode);
                break;
            case "BootSound":
                Name = ResourcesUtils.getString(R.string.settings_boot_up_tone);
                break;
            // These clock keys, like CLOCK_DORMANT and ALWAYS_LIGHT, map to the same resources in
            // initText, so they read the same whether they arrive as key or as value.
            case "12-hour-clock":
                Name = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_12);
                break;
            case "24-hour-clock":
                Name = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_24);
                break;
            case "VoiceControl":
                Name = ResourcesUtils.getString(R.string.setting_voicecontrol);
                break;
            case "RearRotate":
                Name = ResourcesUtils.getString(R.string.rearrotate);
                break;
            case "WifiAutoOpen":
                Name = ResourcesUtils.getString(R.string.setting_wifi_auto_open);
                break;
            case "GpsInfo":
                Name= ResourcesUtils.getString(R.string.settings_gps_info);
                break;



            default:
                Name = name;
                break;
        }
    }

    /**
     * Translates a setting's current value code into localized text. Language codes, level words,
     * durations, interval fractions and camera-choice words each map to a fixed string resource;
     * for example 5MIN and 5MINS both give settings_minute_5. There is no default branch, so an
     * unlisted code comes back unchanged, and null is returned early because the String switch
     * would throw on it.
     */
    private String initText(String s) {
        if (s == null) {
            return null;
        }else {
            switch (s) {
                case "en":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_en);
                    break;
                case "fr":
                    s = ResourcesUtils.getString(R.string.settings_language_french);
                    break;
                case "de":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_de);
                    break;
                case "cz":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_cz);
                    break;
                case "it":
                    s = ResourcesUtils.getString(R.string.settings_language_italian);
                    break;
                case "sk":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_sk);
                    break;
                case "es":
                    //西班牙文
                    s = ResourcesUtils.getString(R.string.settings_language_es);
                    break;
                case "zh":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_zh);
                    break;
                case "vi":
                    //越南
                    s = ResourcesUtils.getString(R.string.settings_language_vietnam);
                    break;
                case "th":
                    s = ResourcesUtils.getString(R.string.settings_language_thai);
                    break;
                case "ja":
                    s = ResourcesUtils.getString(R.string.settings_language_japanese);
                    break;
                case "ru":
                    s = ResourcesUtils.getString(R.string.settings_language_russian);
                    break;
                case "pt":
                    s = ResourcesUtils.getString(R.string.settings_language_po);
                    break;
                case "ar":
                    //阿拉伯语
                    s = ResourcesUtils.getString(R.string.settings_language_ar);
                    break;
                case "hu":
                    //匈牙利
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_hu);
                    break;
                case "pl":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_language_pl);
                    break;

                // Alternate codes: ge yields the same resource as de, and sp the same as es.
                case "ge":
                    s = ResourcesUtils.getString(R.string.settings_language_de);
                    break;
                case "sp":
                    s = ResourcesUtils.getString(R.string.settings_language_es);
                    break;
                // Both casings of zh_tw are accepted and share one label.
                case "zh_tw":
                case "zh_TW":
                    s = ResourcesUtils.getString(R.string.settings_language_tc);
                    break;
                case "NORMAL":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_normal);
                    break;
                case "MIDDLE":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_audio_mid);
                    break;
                case "HIGH":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_audio_high);
                    break;
                case "LOW":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_audio_low);
                    break;
                case "MAX":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_audio_max);
                    break;
                // Three spellings, including LoopRecording2Mins, all give the two-minute label,
                // while three and five minutes accept only their MIN and MINS forms.
                case "2MIN":
                case "2MINS":
                case "LoopRecording2Mins" :
                    s = ResourcesUtils.getString(R.string.settings_minute_2);
                    break;
                case "3MINS":
                case "3MIN":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_minute_3);
                    break;
                case "5MINS":
                case "5MIN":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_minute_5);
                    break;
                case "MUTE":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_audio_mute);
                    break;
                case "FrontIsMajor":
                    s = ResourcesUtils.getString(R.string.nova_setting_record_fm);
                    break;
                case "BehindIsMajor":
                    s = ResourcesUtils.getString(R.string.nova_setting_record_bm);
                    break;
                case "FRONT":
                case "Front":
                    s = ResourcesUtils.getString(R.string.nova_setting_record_f);
                    break;
                case "REAR":
                case "Behind":
                    s = ResourcesUtils.getString(R.string.nova_setting_record_b);
                    break;
                case "1S":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_second_1);
                    break;
                case "1/2S":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_second_0_5);
                    break;
                case "OFF":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_off);
                    break;
                case "1/5S":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_second_0_2);
                    break;
                case "TIMELAPSE":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_timelapse);
                    break;
                case "PkRec":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_pkrec);
                    break;
                case "1MIN":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_minute_1);
                    break;
                case "CLOCK_DORMANT":
                    s = ResourcesUtils.getString(R.string.settings_item_clock_screen_saver_on_after1min);
                    break;
                case "24-hour-clock":
                    s = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_24);
                    break;
                case "12-hour-clock":
                    s = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_12);
                    break;
                case "ALWAYS_LIGHT":
                    s = ResourcesUtils.getString(R.string.settings_always_light);
                    break;
                case "SCREEN_DORMANT":
                    s = ResourcesUtils.getString(R.string.hi_setting_bean_screen_dormant);
                    break;
                case "VOICE":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_e_dog_voice);
                    break;
                case "BEEP":
                    s = DashCamApplication.getAppContext().getString(R.string.settings_e_dog_beep);
                    break;
            }
            return s;
        }
    }

    /**
     * Lists every field, with the string fields in quotes, so a null field prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "HiSettingBean{" +
                "id=" + id +
                ", SubTopic='" + SubTopic + '\'' +
                ", item=" + item +
                ", cmd=" + cmd +
                ", Name='" + Name + '\'' +
                ", Switch='" + Switch + '\'' +
                ", Item_title='" + Item_title + '\'' +
                '}';
    }
}
