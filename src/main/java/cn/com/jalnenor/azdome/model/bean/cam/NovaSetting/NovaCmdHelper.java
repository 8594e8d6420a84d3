/*
 * Maps numeric camera command codes to localized setting names, held in one static map shared by
 * every caller. The map is filled by putMap when the class is first loaded, using the application
 * context's resources, so that context must already exist by then. Names are captured as strings
 * in the language active at load time and stay that way until reloadMap clears the map, calls
 * setLanguage on the application and fills it again. Lookups go through getCmdName, and
 * getCmdNameOrCode falls back to the code's digits.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import android.content.res.Resources;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据收到的cmd，返回对应的设置项
 */
public class NovaCmdHelper {
    /**
     * Keys are command codes and values are already-resolved strings, not resource ids. Because it
     * is a plain static HashMap, every caller sees the same contents, including in-between states
     * while a reload is running.
     */
    private static Map<Integer, String> cmdNameMap = new HashMap<>();

    static {
        putMap();
    }

    /**
     * Returns null for a code with no entry; callers that need text should use getCmdNameOrCode
     * instead.
     */
    public static String getCmdName(int cmd) {
        return cmdNameMap.get(cmd);
    }

    /**
     * When there is no entry, the code itself becomes the text. For example, a cmd of 7 with
     * nothing stored under it returns "7", while 2004 returns the hi_setting_bean_wdr string.
     */
    public static String getCmdNameOrCode(int cmd) {
        String name = getCmdName(cmd);
        return name == null ? Integer.toString(cmd) : name;
    }

    /**
     * The order of steps matters. The map is emptied, setLanguage runs, and only then does putMap
     * read the strings, so they are fetched after that call has applied its language. Clearing
     * first also removes any entry that a later fill no longer writes.
     */
    public static void reloadMap(){
        if(cmdNameMap != null){
            cmdNameMap.clear();
        }
        DashCamApplication.getInstrance().setLanguage();
        putMap();
    }

    /**
     * Every put uses a key known when the code runs, some from Constant.Cmd and some written as
     * literals. If two keys turn out to be equal, the later put replaces the earlier name. Several
     * codes deliberately share one string, for example TIME_LAPSE, TIME_APSE and 9968 all map to
     * settings_time_lapse.
     */
    private static void putMap() {
        // The resources are read through the application context, so the strings follow that
        // context's current configuration, not any Activity's.
        Resources resources = DashCamApplication.getAppContext().getResources();
        cmdNameMap.put(Constant.Cmd.CAPTURESIZE, resources.getString(R.string.dash_setting_photo_quality));
        cmdNameMap.put(Constant.Cmd.MOVIE_REC_SIZE, resources.getString(R.string.settings_resolution));
        cmdNameMap.put(Constant.Cmd.MOVIE_REC_CYCLE, resources.getString(R.string.settings_loop_recording));
        cmdNameMap.put(2004, resources.getString(R.string.hi_setting_bean_wdr));
        cmdNameMap.put(Constant.Cmd.MOVIE_EV, resources.getString(R.string.settings_exposure));
        cmdNameMap.put(Constant.Cmd.MOVIE_DETECTION, resources.getString(R.string.cam_settings_detection));
        cmdNameMap.put(Constant.Cmd.MOVIE_AUDIO, resources.getString(R.string.cam_settings_record));
        cmdNameMap.put(2008, resources.getString(R.string.settings_time_stamp));
        cmdNameMap.put(Constant.Cmd.GET_REMAIN_TIME, resources.getString(R.string.settings_remaining_time_recording));
        cmdNameMap.put(Constant.Cmd.MOVIE_SENSITINITY, resources.getString(R.string.settings_g_sensor_sensitivity));
        cmdNameMap.put(2012, resources.getString(R.string.settings_video));
        cmdNameMap.put(3101, resources.getString(R.string.settings_parking_mode));
        cmdNameMap.put(Constant.Cmd.MOVIE_SHUT_DOWN, resources.getString(R.string.hi_setting_bean_auto_power_off));
        cmdNameMap.put(Constant.Cmd.LANGUAGE, resources.getString(R.string.dash_language));
        cmdNameMap.put(Constant.Cmd.MOVIE_SETTING_TV_MODE, resources.getString(R.string.settings_tv_system));
        cmdNameMap.put(3028, resources.getString(R.string.live_pip));
        cmdNameMap.put(Constant.Cmd.ADAS_DRIVING_MODE, resources.getString(R.string.settings_adas));
        cmdNameMap.put(Constant.Cmd.TIME_ZONE_SETTING, resources.getString(R.string.hi_setting_bean_timezone_setting));
        cmdNameMap.put(Constant.Cmd.PARKING_MONITOR, resources.getString(R.string.settings_parking_monitor));
        cmdNameMap.put(Constant.Cmd.TIME_LAPSE, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(Constant.Cmd.GPS_STAMP, resources.getString(R.string.hi_setting_bean_gps_osd));
        cmdNameMap.put(Constant.Cmd.SPEED_UNIT, resources.getString(R.string.hi_setting_bean_speed_unit));
        cmdNameMap.put(Constant.Cmd.GPS_INFO, resources.getString(R.string.settings_gps_info));
        cmdNameMap.put(Constant.Cmd.VOLUME, resources.getString(R.string.hi_setting_bean_volume));
        cmdNameMap.put(Constant.Cmd.BOOT_SOUND, resources.getString(R.string.settings_boot_up_tone));
        cmdNameMap.put(Constant.Cmd.LUMINAIRE_FREQUENCY, resources.getString(R.string.hi_setting_bean_luminaire_frequency));
        cmdNameMap.put(Constant.Cmd.PLATE_NUMBER, resources.getString(R.string.dash_plate_car));
        cmdNameMap.put(Constant.Cmd.TIME_LOGO_STAMP, resources.getString(R.string.logo_stamp));
        cmdNameMap.put(6781, resources.getString(R.string.model_stamp));
        cmdNameMap.put(Constant.Cmd.TIME_DATE_TIME_STAMP, resources.getString(R.string.time_stamp));
        cmdNameMap.put(Constant.Cmd.TIME_CAR_PLATE_STAMP,  resources.getString(R.string.carnumber_stamp));
        cmdNameMap.put(Constant.Cmd.VOICE_CONTROL_DESCRIBE, resources.getString(R.string.settings_voice_control_describe));
        cmdNameMap.put(Constant.Cmd.TIME_DATE_FORMAT, resources.getString(R.string.settings_dateformat));
        cmdNameMap.put(Constant.Cmd.DATE_STAMP, resources.getString(R.string.nova_setting_date_time));
        cmdNameMap.put(Constant.Cmd.LIVE_SPEED, resources.getString(R.string.settings_livespeed));
        cmdNameMap.put(Constant.Cmd.LOGO_STAMP, resources.getString(R.string.dash_setting_bean_logo_osd));
        cmdNameMap.put(Constant.Cmd.VOICE_CONTROL, resources.getString(R.string.settings_voice_control));
        cmdNameMap.put(Constant.Cmd.TIME_APSE, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(Constant.Cmd.FATIGUE_DRIVE, resources.getString(R.string.mstar_settings_long_time_drive_remind));
        cmdNameMap.put(Constant.Cmd.FORMATE_REMINDER, resources.getString(R.string.settings_sd_format_reminding));
        cmdNameMap.put(Constant.Cmd.LCD_POWER, resources.getString(R.string.settings_lcd_power));
        cmdNameMap.put(Constant.Cmd.CAR_PLATE_NUMBER, resources.getString(R.string.dash_plate_car_stamp));
        cmdNameMap.put(Constant.Cmd.NOVA_SPEED_ADJUST, resources.getString(R.string.setting_speed_adjust));
        cmdNameMap.put(Constant.Cmd.DB_REPORT, resources.getString(R.string.settings_db_report));
        cmdNameMap.put(Constant.Cmd.DAYLIGHT_SAVEING_TIME, resources.getString(R.string.settings_daylight_saveing_time));
        cmdNameMap.put(Constant.Cmd.NOVA_MODEL_STAMP, resources.getString(R.string.setting_model_stamp));
        cmdNameMap.put(Constant.Cmd.NOVA_LOGO_STAMP, resources.getString(R.string.setting_logo_stamp));
        cmdNameMap.put(Constant.Cmd.REAR_CARMERA_MIRROR, resources.getString(R.string.settings_mirror_rear_camera));
        cmdNameMap.put(Constant.Cmd.REAR_CARMERA_INVERSION, resources.getString(R.string.settings_rear_camera_inversion));
        cmdNameMap.put(9968, resources.getString(R.string.settings_time_lapse));
        cmdNameMap.put(Constant.Cmd.VIDEO_ENCODE, resources.getString(R.string.settings_encoding_format));
        cmdNameMap.put(Constant.Cmd.IR_LED, resources.getString(R.string.setting_irled));
        cmdNameMap.put(Constant.Cmd.NOVA_CABIN_MIRROR, resources.getString(R.string.settings_cabin_mirror_camera));
        cmdNameMap.put(Constant.Cmd.NOVA_CABIN_ROTATE, resources.getString(R.string.settings_cabin_rotate_camera));
    }
}
