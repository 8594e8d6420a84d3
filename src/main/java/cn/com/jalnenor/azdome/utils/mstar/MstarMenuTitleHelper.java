/*
 * Turns menu identifiers and menu names into display titles in the user's language, using Android
 * string resources. A single lazily created instance fills two lookup tables once, when it is
 * constructed. One table is keyed by menu id and the other by menu name. getLocalizedMenuTitle
 * checks the name table first for a fixed list of names, then falls back to the id table, and
 * finally to the raw name. Every title is fetched through the application context's Resources, so
 * that context must be available before the first getInstance call.
 */
package cn.com.jalnenor.azdome.utils.mstar;

import android.content.res.Resources;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Each title string is resolved when the tables are filled, in whatever language is active at that
 * moment. Later lookups return those stored strings, not fresh resource reads.
 */
public class MstarMenuTitleHelper {
    /**
     * Stays null until the first getInstance call, and is never reset afterwards.
     */
    private static MstarMenuTitleHelper instance;
    /**
     * Maps menu ids to titles, and several ids share one title. Keys are matched exactly and
     * case-sensitively, so "VideoRes" and "Videores" are separate entries.
     */
    private Map<String, String> localizedMenuId = new HashMap<>();
    /**
     * Maps menu names to titles. It is filled by setMenuTitle and read through getMenuTitle.
     */
    private Map<String, String> localizedMenuTitles = new HashMap<>();
    /**
     * Menu names that take priority over the id lookup in getLocalizedMenuTitle. Every entry here
     * has a matching key in localizedMenuTitles, so the name path never yields null for these
     * names.
     */
    private String[] arrString = {"VideoResolution", "LoopRecording", "TimeLapseRecording", "AudioRecording",
            "ExposureCompensation", "G-sensor", "ParkingMode", "TimeLapseParkingMode", "TimeLapseParkingModeWorkingTime",
            "FatigueDrivingReminder", "ScreenSaver", "SpeakerVolume", "BootRingtone", "VoiceControl", "VoiceCommand",
            "LightSourceFrequency", "RearMirror", "RearRotate", "DateTimeFormat", "TimeZone", "SpeedUnit",
            "GpsInformation", "CarPlateNumber", "VideoStamps", "LogoStamp", "ModelStamp", "DateTimeStamp", "GpsStamp",
            "SpeedStamp", "CarPlateNumberStamp", "WiFiSetting", "WiFiBands", "FormatReminding", "FormatSDCard",
            "SDCardInformation", "DefaultSetting", "AppVersion", "FirmwareVersion", "Language"};

    /**
     * Private, so getInstance is the only way to get an instance. Fills the id table first and
     * then the name table, all from one Resources object.
     */
    private MstarMenuTitleHelper() {
        // Throws if the application context is not yet set, because getResources is called on it
        // directly.
        Resources resources = DashCamApplication.getAppContext().getResources();

        localizedMenuId.put("VideoRes", resources.getString(R.string.settings_mstar_video_resolution));
        localizedMenuId.put("SoundRecord", resources.getString(R.string.settings_mstar_sound_record));
        localizedMenuId.put("VoiceSwitch", resources.getString(R.string.settings_mstar_voice_switch));
        localizedMenuId.put("VoiceControl", resources.getString(R.string.settings_mstar_voice_control));
        localizedMenuId.put("LoopingVideo", resources.getString(R.string.settings_mstar_looping_video));
        // Four timelapse-related ids all resolve to the same string, so any of these ids gives an
        // identical title.
        localizedMenuId.put("Timelapse", resources.getString(R.string.settings_mstar_timelapse_time));
        localizedMenuId.put("TimelapseTime", resources.getString(R.string.settings_mstar_timelapse_time));
        localizedMenuId.put("TimeLapseRecTime", resources.getString(R.string.settings_mstar_timelapse_time));
        localizedMenuId.put("TimeLapseMode", resources.getString(R.string.settings_mstar_timelapse_time));
        localizedMenuId.put("GSensor", resources.getString(R.string.settings_g_sensor_sensitivity));
        localizedMenuId.put("PowerOnGSensor", resources.getString(R.string.settings_mstar_power_off_gsensor));
        localizedMenuId.put("Flicker", resources.getString(R.string.settings_flicker));
        localizedMenuId.put("DateLogoStamp", resources.getString(R.string.settings_mstar_date_logo_stamp));
        // Dotted ids are plain map keys. A lookup must pass the full dotted string, for example
        // "Net.WIFI_AP.SSID".
        localizedMenuId.put("Net.WIFI_AP.SSID", resources.getString(R.string.settings_mstar_wifi_ssid));
        localizedMenuId.put("Net.WIFI_AP.CryptoKey", resources.getString(R.string.settings_mstar_wifi_password));
        // The asterisk is part of the key, not a wildcard. HashMap.get only matches an id equal to
        // this exact string, so "Camera.Menu.CardInfo.1" finds nothing here.
        localizedMenuId.put("Camera.Menu.CardInfo.*", resources.getString(R.string.settings_mstar_tf_card_info));
        localizedMenuId.put("FactoryReset", resources.getString(R.string.settings_mstar_factory_reset));
        localizedMenuId.put("FWversion", resources.getString(R.string.settings_mstar_firmware_version));
        localizedMenuId.put("Format Card", resources.getString(R.string.settings_format_tf_card));
        localizedMenuId.put("SpeechCmd", resources.getString(R.string.settings_voice_control_describe));
        localizedMenuId.put("EV", resources.getString(R.string.settings_exposure));
        localizedMenuId.put("LcdPowerSave", resources.getString(R.string.settings_lcd_power));
        localizedMenuId.put("LCDPower", resources.getString(R.string.settings_lcd_power));
        // Differs from the "VideoRes" key only in letter case, and maps to a different resource
        // string.
        localizedMenuId.put("Videores", resources.getString(R.string.settings_resolution));
        localizedMenuId.put("PlaybackVolume", resources.getString(R.string.hi_setting_bean_volume));
        localizedMenuId.put("VideoClipTime", resources.getString(R.string.settings_mstar_sendotherwifi));
        localizedMenuId.put("SpeechRecognition", resources.getString(R.string.settings_mstar_voice_control));
        localizedMenuId.put("Camera.Menu.GSensorSensitivity", resources.getString(R.string.settings_mstar_gsensor));
        localizedMenuId.put("Camera.Menu.GSensorPowerOnSens", resources.getString(R.string.settings_mstar_power_off_gsensor));
        localizedMenuId.put("RecStamp", resources.getString(R.string.settings_mstar_date_logo_stamp));
        localizedMenuId.put("Camera.Menu.PowerSaving", resources.getString(R.string.settings_lcd_power));
        localizedMenuId.put("PowerSaving", resources.getString(R.string.settings_lcd_power));
        localizedMenuId.put("Camera.Menu.FWversion", resources.getString(R.string.about_version_device));
        localizedMenuId.put("addMIC",resources.getString(R.string.settings_item_mic));
        localizedMenuId.put("addSpeedUnit",resources.getString(R.string.hi_setting_bean_speed_unit));
        localizedMenuId.put("SpeedUnit",resources.getString(R.string.hi_setting_bean_speed_unit));
        localizedMenuId.put("addDatestamp",resources.getString(R.string.cam_setting_video_watermarking));
        localizedMenuId.put("addBootuptone",resources.getString(R.string.settings_mstar_sstone));
        localizedMenuId.put("addSpeedstamp",resources.getString(R.string.hi_setting_bean_speedosd));
        localizedMenuId.put("SpeedStamp",resources.getString(R.string.hi_setting_bean_speedosd));
        localizedMenuId.put("addGpsstamp",resources.getString(R.string.mstar_setting_bean_gps_osd));
        localizedMenuId.put("GpsStamp",resources.getString(R.string.mstar_setting_bean_gps_osd));
        localizedMenuId.put("addLogostamp",resources.getString(R.string.hi_setting_bean_bitmap_osd));
        localizedMenuId.put("LogoStamp",resources.getString(R.string.hi_setting_bean_bitmap_osd));
        localizedMenuId.put("addTimeZone", resources.getString(R.string.mstar_setting_bean_timezone));
        localizedMenuId.put("TimeZone", resources.getString(R.string.mstar_setting_bean_timezone));
        localizedMenuId.put("addVolume", resources.getString(R.string.hi_setting_bean_volume));
        localizedMenuId.put("GPSInfo", resources.getString(R.string.settings_gps_info));
        localizedMenuId.put("GpsInfo", resources.getString(R.string.settings_gps_info));
        localizedMenuId.put("Slowmotion", resources.getString(R.string.hi_dash_setting_Time_));
        localizedMenuId.put("Switchringing", resources.getString(R.string.settings_mstar_sstone));
        localizedMenuId.put("addLogoStamp",resources.getString(R.string.hi_setting_bean_bitmap_osd));
        localizedMenuId.put("Dateformat",resources.getString(R.string.settings_dateformat));
        localizedMenuId.put("addVoiceControl",resources.getString(R.string.settings_mstar_voice_control));
        localizedMenuId.put("VoiceControlDescribe",resources.getString(R.string.settings_voice_control_describe));
        localizedMenuId.put("ParkingMonitoring",resources.getString(R.string.mstar_setting_parking_monitoring));
        localizedMenuId.put("ParkingMonitor",resources.getString(R.string.mstar_setting_parking_monitoring));
        localizedMenuId.put("SSTone",resources.getString(R.string.settings_mstar_sstone));
        localizedMenuId.put("VoiceControlCmd",resources.getString(R.string.settings_voice_control_describe));
        localizedMenuId.put("DateTimeFormat",resources.getString(R.string.mstar_settings_date_format));
        localizedMenuId.put("DateTimeStamp", resources.getString(R.string.mstar_settings_date_time_stamp));
        localizedMenuId.put("RearMirror", resources.getString(R.string.mstar_settings_rearmirror));
        localizedMenuId.put("RearFlip", resources.getString(R.string.mstar_settings_rearflip));
        localizedMenuId.put("LicensePlate", resources.getString(R.string.dash_plate_car));
        localizedMenuId.put("WiFi", resources.getString(R.string.mstar_settings_wifi_frequency));
        localizedMenuId.put("Timestamp", resources.getString(R.string.settings_time_stamp));
        localizedMenuId.put("addTimestamp", resources.getString(R.string.settings_time_stamp));
        localizedMenuId.put("PowerOnOffMusic", resources.getString(R.string.settings_mstar_sstone));
        // This key is put again further down. HashMap.put replaces the value, so "addSDinfo" ends
        // up mapped to the card-info string, not the GPS-info one.
        localizedMenuId.put("addSDinfo", resources.getString(R.string.settings_gps_info));
        localizedMenuId.put("LongTimeDriveRemind", resources.getString(R.string.mstar_settings_long_time_drive_remind));
        localizedMenuId.put("FatigueDrivingWarn", resources.getString(R.string.mstar_settings_long_time_drive_remind));
        // Overwrites the earlier "addSDinfo" entry, because the last put wins.
        localizedMenuId.put("addSDinfo", resources.getString(R.string.settings_mstar_tf_card_info));
        localizedMenuId.put("addRearmirror", resources.getString(R.string.settings_mirror_rear_camera));
        localizedMenuId.put("addTypestamp", resources.getString(R.string.setting_model_stamp));
        // Runs after the id table is built. The name table is only complete once this returns.
        setMenuTitle(resources);

    }

    /**
     * Creates the helper on the first call and returns that same object afterwards. The first call
     * therefore pays for reading every string resource.
     */
    public static MstarMenuTitleHelper getInstance() {
        if (instance == null) {
            instance = new MstarMenuTitleHelper();
        }
        return instance;
    }

    /**
     * Resolves a title in three steps. An exact, case-sensitive match of menuName against
     * arrString wins. Otherwise menuId is looked up in the id table. Otherwise menuName is
     * returned unchanged. For example, id "DateTimeFormat" with name "DateTimeFormat" gives the
     * settings_dateformat string through the name path. Id "DateTimeFormat" with name "Date
     * format" skips the name path and gives mstar_settings_date_format.
     */
    public String getLocalizedMenuTitle(String menuId,String menuName){
        // Linear scan over 39 names. A null menuName matches nothing, because equals on a non-null
        // string with null is false.
        for(int i=0;i<arrString.length;i++){
            // Matching is on the name only, so menuId is ignored whenever the name is in the list.
            if(arrString[i].equals(menuName)){
                return getMenuTitle(arrString[i]);
            }
        }
        // HashMap accepts a null key, so a null menuId simply finds nothing here instead of
        // throwing.
        String localizedTitle = localizedMenuId.get(menuId);
        // An id with no entry falls back to menuName, which may itself be null. For example, id
        // "EV" gives the settings_exposure string, while an unknown id "Foo" with name "Bar"
        // returns "Bar".
        return localizedTitle != null ? localizedTitle : menuName;
    }
    /**
     * Public and callable again with other Resources. A repeat call overwrites the name-table
     * titles but leaves the id table as first built, so the two tables can end up in different
     * languages.
     */
    public void setMenuTitle(Resources resources){
        localizedMenuTitles.put("VideoResolution",resources.getString(R.string.settings_mstar_video_resolution));
        localizedMenuTitles.put("LoopRecording",resources.getString(R.string.settings_mstar_looping_video));
        localizedMenuTitles.put("TimeLapseRecording",resources.getString(R.string.settings_time_lapse));
        localizedMenuTitles.put("AudioRecording",resources.getString(R.string.cam_settings_record));
        localizedMenuTitles.put("ExposureCompensation",resources.getString(R.string.settings_exposure));
        localizedMenuTitles.put("G-sensor",resources.getString(R.string.settings_g_sensor_sensitivity));
        localizedMenuTitles.put("ParkingMode",resources.getString(R.string.settings_parking_mode));
        localizedMenuTitles.put("TimeLapseParkingMode",resources.getString(R.string.settings_timelapse));
        localizedMenuTitles.put("TimeLapseParkingModeWorkingTime",resources.getString(R.string.settings_time_lapse));
        localizedMenuTitles.put("FatigueDrivingReminder",resources.getString(R.string.mstar_settings_long_time_drive_remind));
        localizedMenuTitles.put("ScreenSaver",resources.getString(R.string.settings_screen_saver));
        localizedMenuTitles.put("SpeakerVolume",resources.getString(R.string.hi_setting_bean_volume));
        localizedMenuTitles.put("BootRingtone",resources.getString(R.string.settings_boot_up_tone));
        localizedMenuTitles.put("VoiceControl",resources.getString(R.string.settings_voice_control));
        localizedMenuTitles.put("VoiceCommand",resources.getString(R.string.settings_voice_control_describe));
        localizedMenuTitles.put("LightSourceFrequency",resources.getString(R.string.settings_flicker));
        localizedMenuTitles.put("RearMirror",resources.getString(R.string.settings_mirror_rear_camera));
        // Holds a name that arrString does not list, so getLocalizedMenuTitle never reaches it.
        // Only a direct getMenuTitle("addRearmirror") returns it.
        localizedMenuTitles.put("addRearmirror",resources.getString(R.string.settings_mirror_rear_camera));
        localizedMenuTitles.put("RearRotate",resources.getString(R.string.settings_rear_camera_inversion));
        localizedMenuTitles.put("DateTimeFormat",resources.getString(R.string.settings_dateformat));
        localizedMenuTitles.put("TimeZone",resources.getString(R.string.jl_setting_video_timezone));
        localizedMenuTitles.put("SpeedUnit",resources.getString(R.string.hi_setting_bean_speed_unit));
        localizedMenuTitles.put("GpsInformation",resources.getString(R.string.dash_gps));
        localizedMenuTitles.put("CarPlateNumber",resources.getString(R.string.dash_plate_car));
        localizedMenuTitles.put("VideoStamps",resources.getString(R.string.cam_setting_video_watermarking));
        localizedMenuTitles.put("LogoStamp",resources.getString(R.string.setting_logo_stamp));
        localizedMenuTitles.put("ModelStamp",resources.getString(R.string.setting_model_stamp));
        localizedMenuTitles.put("DateTimeStamp",resources.getString(R.string.date_stamp));
        localizedMenuTitles.put("GpsStamp",resources.getString(R.string.mstar_setting_bean_gps_osd));
        localizedMenuTitles.put("SpeedStamp",resources.getString(R.string.hi_setting_bean_speedosd));
        localizedMenuTitles.put("CarPlateNumberStamp",resources.getString(R.string.dash_plate_car));
        localizedMenuTitles.put("WiFiSetting",resources.getString(R.string.settings_wifi));
        localizedMenuTitles.put("WiFiBands",resources.getString(R.string.settings_wifi_bands));
        localizedMenuTitles.put("FormatReminding",resources.getString(R.string.settings_sd_format_reminding));
        localizedMenuTitles.put("FormatSDCard",resources.getString(R.string.cam_settings_format));
        localizedMenuTitles.put("SDCardInformation",resources.getString(R.string.setting_sd));
        localizedMenuTitles.put("DefaultSetting",resources.getString(R.string.settings_reset_device));
        localizedMenuTitles.put("AppVersion",resources.getString(R.string.about_version_app));
        localizedMenuTitles.put("FirmwareVersion",resources.getString(R.string.setting_firmware_version));
        localizedMenuTitles.put("Language",resources.getString(R.string.dash_language));
    }
    /**
     * Exact-key lookup in the name table. Returns null for any key setMenuTitle did not store,
     * such as an id like "EV".
     */
    public String getMenuTitle(String key){
        return localizedMenuTitles.get(key);
    }
}
