package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import android.content.res.Resources;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据收到的cmd，返回对应的设置项
 */
public class NovaCmdHelper {
    /**
     * Maps a numeric command code to the localized title of that setting. It is filled when the
     * class loads and refilled by reloadMap. Keys are unique, so a second put for the same code
     * replaces the first title.
     */
    private static Map<Integer, String> cmdNameMap = new HashMap<>();

    static {
        // This runs the first time the class is used, so the application context must already
        // exist by then, or putMap cannot read resources.
        putMap();
    }

    /**
     * Returns null for any code that is not in the map.
     */
    public static String getCmdName(int cmd) {
        return cmdNameMap.get(cmd);
    }

    /**
     * Never returns null: an unknown code comes back as its decimal text, so 1234 yields "1234".
     */
    public static String getCmdNameOrCode(int cmd) {
        String name = getCmdName(cmd);
        return name == null ? Integer.toString(cmd) : name;
    }

    /**
     * The order matters. Clear the map, apply the language, then refill, so the titles are read
     * again in the new language. Refilling before setLanguage would keep the old strings.
     */
    public static void reloadMap(){
        if(cmdNameMap != null){
            cmdNameMap.clear();
        }
        DashCamApplication.getInstrance().setLanguage();
        putMap();
    }

    private static void putMap() {
        // Titles are copied into the map at this moment, so later lookups return the language that
        // was in effect at load or the last reload.
        Resources resources = DashCamApplication.getAppContext().getResources();
        cmdNameMap.put(1002, resources.getString(R.string.dash_setting_photo_quality));
        cmdNameMap.put(2002, resources.getString(R.string.settings_resolution));
        cmdNameMap.put(2003, resources.getString(R.string.settings_loop_recording));
        cmdNameMap.put(2004, resources.getString(R.string.hi_setting_bean_wdr));
        cmdNameMap.put(2005, resources.getString(R.string.settings_exposure));
        cmdNameMap.put(2006, resources.getString(R.string.cam_settings_detection));
        cmdNameMap.put(2007, resources.getString(R.string.cam_settings_record));
        cmdNameMap.put(2008, resources.getString(R.string.settings_time_stamp));
        cmdNameMap.put(2009, resources.getString(R.string.settings_remaining_time_recording));
        cmdNameMap.put(2011, resources.getString(R.string.settings_g_sensor_sensitivity));
        cmdNameMap.put(2012, resources.getString(R.string.settings_video));
        cmdNameMap.put(3101, resources.getString(R.string.settings_parking_mode));
        cmdNameMap.put(3007, resources.getString(R.string.hi_setting_bean_auto_power_off));
        cmdNameMap.put(3008, resources.getString(R.string.dash_language));
        cmdNameMap.put(3009, resources.getString(R.string.settings_tv_system));
        cmdNameMap.put(3028, resources.getString(R.string.live_pip));
        cmdNameMap.put(6816, resources.getString(R.string.settings_adas));
        cmdNameMap.put(6800, resources.getString(R.string.hi_setting_bean_timezone_setting));
        cmdNameMap.put(6802, resources.getString(R.string.settings_parking_monitor));
        // 6803, 6820 and 9968 all share the time-lapse title, so a title alone does not identify
        // the code.
        cmdNameMap.put(6803, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(6804, resources.getString(R.string.hi_setting_bean_gps_osd));
        cmdNameMap.put(6805, resources.getString(R.string.hi_setting_bean_speed_unit));
        cmdNameMap.put(6806, resources.getString(R.string.settings_gps_info));
        cmdNameMap.put(6807, resources.getString(R.string.hi_setting_bean_volume));
        cmdNameMap.put(6808, resources.getString(R.string.settings_boot_up_tone));
        cmdNameMap.put(6809, resources.getString(R.string.hi_setting_bean_luminaire_frequency));
        cmdNameMap.put(6810, resources.getString(R.string.dash_plate_car));
        cmdNameMap.put(6780, resources.getString(R.string.logo_stamp));
        cmdNameMap.put(6781, resources.getString(R.string.model_stamp));
        cmdNameMap.put(6777, resources.getString(R.string.time_stamp));
        cmdNameMap.put(7781,  resources.getString(R.string.carnumber_stamp));
        cmdNameMap.put(6814, resources.getString(R.string.settings_voice_control_describe));
        cmdNameMap.put(6791, resources.getString(R.string.settings_dateformat));
        cmdNameMap.put(6788, resources.getString(R.string.nova_setting_date_time));
        cmdNameMap.put(6790, resources.getString(R.string.settings_livespeed));
        cmdNameMap.put(6789, resources.getString(R.string.dash_setting_bean_logo_osd));
        cmdNameMap.put(6813, resources.getString(R.string.settings_voice_control));
        cmdNameMap.put(6820, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(6817, resources.getString(R.string.mstar_settings_long_time_drive_remind));
        cmdNameMap.put(6836, resources.getString(R.string.settings_sd_format_reminding));
        cmdNameMap.put(6837, resources.getString(R.string.settings_lcd_power));
        cmdNameMap.put(6840, resources.getString(R.string.dash_plate_car_stamp));
        cmdNameMap.put(6843, resources.getString(R.string.setting_speed_adjust));
        cmdNameMap.put(6797, resources.getString(R.string.settings_db_report));
        cmdNameMap.put(6792, resources.getString(R.string.settings_daylight_saveing_time));
        cmdNameMap.put(6838, resources.getString(R.string.setting_model_stamp));
        cmdNameMap.put(6839, resources.getString(R.string.setting_logo_stamp));
        cmdNameMap.put(6793, resources.getString(R.string.settings_mirror_rear_camera));
        cmdNameMap.put(6794, resources.getString(R.string.settings_rear_camera_inversion));
        cmdNameMap.put(9968, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(6801, resources.getString(R.string.settings_encoding_format));
        cmdNameMap.put(6845, resources.getString(R.string.setting_irled));
        cmdNameMap.put(6849, resources.getString(R.string.settings_cabin_mirror_camera));
        cmdNameMap.put(6850, resources.getString(R.string.settings_cabin_rotate_camera));
    }
}
