/*
 * Turns a raw setting value reported by the camera into the text shown on one row of a settings
 * list, and carries that row's index and whether it is checked. The constructor hands the raw
 * value to setIdItem, which matches it against a long switch of known spellings and stores the
 * matching string from the app's resources, or the raw value unchanged when nothing matches. A few
 * labels also depend on shared static values in Constant, the device about text and the Wi-Fi
 * SSID, so those must hold their current values before an item is built. The label is resolved
 * once, at construction, and is not refreshed afterwards.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import android.text.TextUtils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.privemex.utils.ResourcesUtils;

import java.io.Serializable;

/**
 * 摄像头设置bean
 */
public class NovaCamRecyItemBean implements Serializable {

    /**
     * Stored exactly as given and never translated, unlike mId; getmIndex returns it unchanged.
     */
    private String mIndex; //当前设置项的索引（id）

    /**
     * Despite the name, this holds the display label that setIdItem produced, not the raw value.
     * For example, the raw value "LoopRecording3Mins" ends up here as the settings_minute_3
     * string.
     */
    private String mId; //当前设置项名字

    /**
     * The default false is always overwritten, because the constructor assigns the passed flag.
     */
    private boolean isSelected = false; //当前设置项是否被选中（里面有右边的√标志）

    /**
     * The id must not be null, because a Java switch on a null String throws a
     * NullPointerException inside setIdItem. The label is looked up in the language active at this
     * moment, so an item built before a language change keeps the old text.
     */
    public NovaCamRecyItemBean(String mIndex, String mId, boolean isSelected) {
        this.mIndex = mIndex;
        setIdItem(mId);
        this.isSelected = isSelected;
    }

    /**
     * Matching is exact and case-sensitive, which is why several spellings of the same value are
     * listed as stacked cases sharing one assignment. Any value not listed falls to default and is
     * shown as received; for example "4K" becomes the label "4K". Every branch assigns mId exactly
     * once, so a new case needs its own break or it will fall into the next group.
     */
    private void setIdItem(String id){
        switch (id){
            // Plain off values and the prefixed forms "GsensorOff" and "ParkingModeOff" all share
            // the one settings_off label.
            case "Off":
            case "OFF":
            case "off":
            case "GsensorOff":
            case "ParkingModeOff":
                this.mId = ResourcesUtils.getString(R.string.settings_off);
                break;
            // Loop-length values arrive either as short codes or as LoopRecording names. Some have
            // both a "Min" and a "Mins" form, and 1, 2 and 10 minutes have only the "Min" form, so
            // "LoopRecording1Mins" would be shown raw.
            case "5MIN":
            case "LoopRecording5Min":
            case "LoopRecording5Mins":
                this.mId = ResourcesUtils.getString(R.string.settings_minute_5);
                break;
            case "3MIN":
            case "LoopRecording3Min":
            case "LoopRecording3Mins":
                this.mId = ResourcesUtils.getString(R.string.settings_minute_3);
                break;
            case "1MIN":
            case "LoopRecording1Min":
                this.mId = ResourcesUtils.getString(R.string.settings_minute_1);
                break;
            // Only the upper-case "ON" is matched; "On" or "on" reach default and are displayed
            // untranslated. The off values, by contrast, accept three casings.
            case "ON":
                this.mId = ResourcesUtils.getString(R.string.settings_on);
                break;
            case "60HZ":
                this.mId = ResourcesUtils.getString(R.string.settings_60hz);
                break;
            case "50HZ":
                this.mId = ResourcesUtils.getString(R.string.settings_50hz);
                break;
            // The label depends on the global about text. TextUtils.isEmpty treats null and "" as
            // empty, so checking it first keeps contains from being called on null. An empty value
            // and any text without "LD06-DA380" both fall back to settings_normal_video.
            case "Normal Video":
                //如果是LD06-DA380机型
                if(!TextUtils.isEmpty(Constant.DashCam_Hi_Resolution.getAbout)){
                    if(Constant.DashCam_Hi_Resolution.getAbout.contains("LD06-DA380")){
                        this.mId = ResourcesUtils.getString(R.string.nova_setting_impact_detection);
                    }else {
                        this.mId = ResourcesUtils.getString(R.string.settings_normal_video);
                    }
                }else {
                    this.mId = ResourcesUtils.getString(R.string.settings_normal_video);
                }
                break;
            // This spelling always gets the normal video label, without the device check that
            // "Normal Video" makes.
            case "NormalRecordingParkingMode":
                this.mId = ResourcesUtils.getString(R.string.settings_normal_video);
                break;
            case "Motion Detection Parking Mode":
            case "MotionDetectionParkingMode":
                this.mId = ResourcesUtils.getString(R.string.settings_motion_detection_parking_mode);
                break;
            case "Collision Detection Parking Mode":
            case "CollisionDetectionParkingMode":
                this.mId = ResourcesUtils.getString(R.string.settings_collision_detection);
                break;
            case "Time-Lapse Parking Mode":
            case "TimeLapseParkingMode":
                this.mId = ResourcesUtils.getString(R.string.settings_timelapse);
                break;
            // Only 8H, 12H and 24H also accept a ParkingModeWorkingTime alias. The other hour
            // values from 1H to 23H are matched in short form only, and 48 hours only in long
            // form, so "48H" would be shown raw.
            case "12H":
            case "ParkingModeWorkingTime12H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_12);
                break;
            case "24H":
            case "ParkingModeWorkingTime24H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_24);
                break;
            case "1H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_1);
                break;
            case "2H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_2);
                break;
            case "3H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_3);
                break;
            case "4H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_4);
                break;
            case "5H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_5);
                break;
            case "6H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_6);
                break;
            case "7H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_7);
                break;
            case "8H":
            case "ParkingModeWorkingTime8H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_8);
                break;
            case "9H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_9);
                break;
            case "10H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_10);
                break;
            case "11H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_11);
                break;
            case "13H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_13);
                break;
            case "14H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_14);
                break;
            case "15H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_15);
                break;
            case "16H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_16);
                break;
            case "17H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_17);
                break;
            case "18H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_18);
                break;
            case "19H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_19);
                break;
            case "20H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_20);
                break;
            case "21H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_21);
                break;
            case "22H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_22);
                break;
            case "23H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_23);
                break;
            case "ParkingModeWorkingTime48H":
                this.mId = ResourcesUtils.getString(R.string.settings_hour_48);
                break;
            // Both spellings map to the setting_always label.
            case "Always":
            case "ParkingModeWorkingTimeAlways":
                this.mId = ResourcesUtils.getString(R.string.setting_always);
                break;
            // Volume levels and G-sensor levels share the same audio high, mid and low labels.
            // Medium is accepted only as "MED", "Medium" or "GsensorMedium", so "Med" would be
            // shown raw.
            case "High":
            case "HIGH":
            case "GsensorHigh":
                this.mId = ResourcesUtils.getString(R.string.settings_audio_high);
                break;
            case "MED":
            case "Medium":
            case "GsensorMedium":
                this.mId = ResourcesUtils.getString(R.string.settings_audio_mid);
                break;
            case "Low":
            case "LOW":
            case "GsensorLow":
                this.mId = ResourcesUtils.getString(R.string.settings_audio_low);
                break;
            // "MAX" has a label of its own and no alternative spellings.
            case "MAX":
                this.mId = ResourcesUtils.getString(R.string.settings_audio_max);
                break;
            // Speed units are matched in upper case only; "km/h" would be shown raw.
            case "KM/H":
                this.mId = ResourcesUtils.getString(R.string.settings_km_h);
                break;
            case "MPH":
                this.mId = ResourcesUtils.getString(R.string.settings_mph);
                break;
            // Each language may arrive as a code or as a word. Codes that share a line share one
            // label; for example "PT", "Portuguese" and "PO" all show settings_language_po. "GE"
            // and "DE" use two separate resources.
            case "Chinese(Simplified)":
            case "SC":
                this.mId = ResourcesUtils.getString(R.string.settings_language_sc);
                break;
            case "Engish":
            case "EN":
                this.mId = ResourcesUtils.getString(R.string.settings_language_en);
                break;
            case "TC":
                this.mId = ResourcesUtils.getString(R.string.settings_language_tc);
                break;
            case "JA":
            case "JP":
                this.mId = ResourcesUtils.getString(R.string.settings_language_jp);
                break;
            case "GE":
                this.mId = ResourcesUtils.getString(R.string.settings_language_german);
                break;
            case "HU":
                this.mId = ResourcesUtils.getString(R.string.settings_language_hu);
                break;
            case "SP":
            case "ES":
                this.mId = ResourcesUtils.getString(R.string.settings_language_es);
                break;
            case "PT":
            case "Portuguese":
            case "PO":
                this.mId = ResourcesUtils.getString(R.string.settings_language_po);
                break;
            case "PL":
                this.mId = ResourcesUtils.getString(R.string.settings_language_pl);
                break;
            case "IT":
                this.mId = ResourcesUtils.getString(R.string.settings_language_it);
                break;
            case "RU":
                this.mId = ResourcesUtils.getString(R.string.settings_language_ru);
                break;
            case "FR":
                this.mId = ResourcesUtils.getString(R.string.settings_language_fr);
                break;
            case "AR":
            case "Arabic":
                this.mId = ResourcesUtils.getString(R.string.settings_language_ar);
                break;
            case "IR":
            case "PE":
                this.mId = ResourcesUtils.getString(R.string.settings_language_pe);
                break;
            case "TH":
            case "Thai":
                this.mId = ResourcesUtils.getString(R.string.settings_language_th);
                break;
            case "DE":
                this.mId = ResourcesUtils.getString(R.string.settings_language_de);
                break;
            case "MA":
            case "MY":
                this.mId = ResourcesUtils.getString(R.string.settings_language_ma);
                break;
            // Speed thresholds must include the exact "Up to " prefix, the space and "KM/H". Only
            // steps of 10 from 60 to 130 are listed.
            case "Up to 60 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_60);
                break;
            case "Up to 70 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_70);
                break;
            case "Up to 80 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_80);
                break;
            case "Up to 90 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_90);
                break;
            case "Up to 100 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_100);
                break;
            case "Up to 110 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_110);
                break;
            case "Up to 120 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_120);
                break;
            case "Up to 130 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_up_to_130);
                break;
            // Offsets from -5 to 5 each have their own label. Zero and positive values carry no
            // sign, so "+1 KM/H" would reach default and be shown raw.
            case "0 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_0);
                break;
            case "-1 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_1);
                break;
            case "-2 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_2);
                break;
            case "-3 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_3);
                break;
            case "-4 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_4);
                break;
            case "-5 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_negative_kmh_5);
                break;
            case "1 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_positive_kmh_1);
                break;
            case "2 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_positive_kmh_2);
                break;
            case "3 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_positive_kmh_3);
                break;
            case "4 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_positive_kmh_4);
                break;
            case "5 KM/H":
                this.mId = ResourcesUtils.getString(R.string.setting_positive_kmh_5);
                break;
            // Each screen-saver option accepts a spaced, hyphenated form and a compact form.
            // "Screen Saver Off" maps to settings_always_light rather than to settings_off.
            case "Screen Saver Off":
            case "ScreenSaverOff":
                this.mId = ResourcesUtils.getString(R.string.settings_always_light);
                break;
            case "Screen Off After 1-Min":
            case "ScreenOffAfter1Min":
                this.mId = ResourcesUtils.getString(R.string.settings_item_screen_saver);
                break;
            case "Screen Off After 3-Min":
            case "ScreenOffAfter3Min":
                this.mId = ResourcesUtils.getString(R.string.settings_item_screen_saver_3);
                break;
            case "Screen Off After 5-Min":
            case "ScreenOffAfter5Min":
                this.mId = ResourcesUtils.getString(R.string.settings_item_screen_saver_5);
                break;
            // Front/rear recording layouts arrive either as a code or as a word, and each pair
            // shares one label.
            case "1T1F":
            case "FRONT":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_record_f);
                break;
            case "1T1B2S":
            case "FRONT IS MAJOR":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_record_fm);
                break;
            case "1T1S2B":
            case "BEHIND IS MAJOR":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_record_bm);
                break;
            case "2T2F":
            case "BEHIND":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_record_b);
                break;
            // DF_SSID has contains called on it directly, so it must be non-null whenever an
            // "LDWS" item is built. LDWS switches label for two SSID patterns, while FFW and FCW
            // below check only "RoadEye DC03".
            case "LDWS":
                //如果是DC03或CD30机型，显示其它名字
                if(Constant.DF_SSID.contains("RoadEye DC03") || Constant.DF_SSID.contains("CD30")){
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_ldws_dc03);
                }else {
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_ldws);
                }
                break;
            // An SSID containing "CD30" but not "RoadEye DC03" gets the regular FFW label here,
            // unlike the LDWS branch above.
            case "FFW":
                //如果是DC03机型，显示其它名字
                if(Constant.DF_SSID.contains("RoadEye DC03")){
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_ffw_dc03);
                }else {
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_ffw);
                }
                break;
            // The same single-SSID test as FFW decides which FCW label is used.
            case "FCW":
                //如果是DC03机型，显示其它名字
                if(Constant.DF_SSID.contains("RoadEye DC03")){
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_fcw_dc03);
                }else {
                    this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_fcw);
                }
                break;
            // PCW has no device-specific variant.
            case "PCW":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_pcw);
                break;
            // These minute values are grouped apart from the other loop lengths and use the
            // nova_setting strings instead of the settings_minute ones.
            case "10MIN":
            case "LoopRecording10Min":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_tensmin);
                break;
            case "2MIN":
            case "LoopRecording2Min":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_twomin);
                break;
            // Each date format is accepted with or without slashes, for example "YY/MM/DD" or
            // "YYMMDD".
            case "YY/MM/DD":
            case "YYMMDD":
                this.mId = ResourcesUtils.getString(R.string.settings_yy_mm_dd);
                break;
            case "DD/MM/YY":
            case "DDMMYY":
                this.mId = ResourcesUtils.getString(R.string.settings_dd_mm_yy);
                break;
            case "MM/DD/YY":
            case "MMDDYY":
                this.mId = ResourcesUtils.getString(R.string.settings_mm_dd_yy);
                break;
            case "CustomADAS":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_custom_mode);
                break;
            // The parking option names are matched exactly as written, including spaces and
            // capitals.
            case "Parking Guard":
                this.mId = ResourcesUtils.getString(R.string.dashcam_settings_parking_guard);
                break;
            case "Parking Monitor":
                this.mId = ResourcesUtils.getString(R.string.dashcam_settings_parking_monitor);
                break;
            case "Parking Motion":
                this.mId = ResourcesUtils.getString(R.string.dashcam_settings_parking_motion);
                break;
            // This is the same label that "Normal Video" gets on LD06-DA380 devices.
            case "Impact detection":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_impact_detection);
                break;
            case "Motion Detection":
                this.mId = ResourcesUtils.getString(R.string.cam_settings_detection);
                break;
            case "speedlimit":
                this.mId = ResourcesUtils.getString(R.string.nova_setting_adas_driving_speedlimit);
                break;
            // This reuses the settings_timelapse label that the time-lapse parking values also
            // use.
            case "1S1FPS":
                this.mId = ResourcesUtils.getString(R.string.settings_timelapse);
                break;
            case "60DAYS"://60天
                this.mId = ResourcesUtils.getString(R.string.hi_setting_60days);
                break;
            case "30DAYS"://30天
                this.mId = ResourcesUtils.getString(R.string.hi_setting_30days);
                break;
            case "15DAYS"://15天
                this.mId = ResourcesUtils.getString(R.string.hi_setting_15days);
                break;
            // An unknown value is kept verbatim, so a value the camera adds later still shows up,
            // just untranslated.
            default:
                this.mId = id;
                break;
        }
    }

    public String getmIndex() {
        return mIndex;
    }

    public void setmIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * Returns the resolved display label, not the raw value passed to the constructor.
     */
    public String getmId() {
        return mId;
    }

    /**
     * Stores the text as given, with no setIdItem lookup, so a raw camera value set here is
     * displayed untranslated.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only changes the flag; any list showing this item has to be redrawn separately to reflect
     * it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints the index, the resolved label and the selection flag, so the raw value that was
     * passed in does not appear.
     */
    @Override
    public String toString() {
        return "NovaCamRecyItemBean{" +
                "mIndex=" + mIndex +
                ", mId='" + mId + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
