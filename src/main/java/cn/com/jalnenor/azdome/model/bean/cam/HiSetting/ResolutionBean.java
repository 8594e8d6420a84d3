/*
 * Pairs a raw setting value with a selection flag and a display label chosen once, when the bean
 * is built. The two constructors that take a value pass it to initText. initText matches it
 * case-sensitively against a fixed set of option strings (recording lens, loop length, parking
 * mode, G-sensor level, volume, retention days, language codes, screen options, seconds) and
 * stores a localized string, or the raw value itself when nothing matches. Labels come from three
 * sources: the passed Context, the context from DashCamApplication.getAppContext(), or
 * ResourcesUtils.getString. The raw value and the flag have getters and setters; the label has
 * only a getter.
 */
package cn.com.jalnenor.azdome.model.bean.cam.HiSetting;

import android.content.Context;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.privemex.utils.ResourcesUtils;

public class ResolutionBean {

    /**
     * Raw option string that initText labels; it is read only once, so later changes through
     * setResolution do not touch resolutionText.
     */
    private String resolution;

    /**
     * Selection flag carried alongside the value; apart from its accessors and toString, nothing
     * in this class reads it.
     */
    private boolean isSelected;

    private String resolutionText;

    /**
     * Kept for the branches of initText that call context.getString; only the three-argument
     * constructor assigns it.
     */
    private Context context;

    /**
     * Sets only the flag, so resolution and resolutionText both stay null and initText never runs.
     */
    public ResolutionBean(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * context is not assigned here, so values passed to this constructor must take a branch that
     * avoids context.getString, e.g. "NORMAL", "fr" or an unlisted string.
     */
    public ResolutionBean(String resolution, boolean isSelected) {
        this.resolution = resolution;
        this.isSelected = isSelected;
        initText(resolution);
    }

    public ResolutionBean(Context context, String resolution, boolean isSelected) {
        // context is assigned before initText runs because many branches of the switch call
        // context.getString.
        this.context = context;
        this.resolution = resolution;
        this.isSelected = isSelected;
        initText(resolution);
    }

    // Maps a raw camera setting value to its localized display text
    private void initText(String resolution) {
        // Switching on a String compares with equals, so matching is case-sensitive and a null
        // value throws NullPointerException; for example "front" matches nothing and falls through
        // to default.
        switch (resolution) {
            case "OFF":
                resolutionText = context.getString(R.string.settings_off);
                break;
            // Both spellings of the front option share one label.
            case "FRONT":
            case "Front":
                resolutionText = context.getString(R.string.nova_setting_record_f);
                break;
            // "REAR" and "Behind" are two spellings that share the same rear label.
            case "REAR":
            case "Behind":
                resolutionText = context.getString(R.string.nova_setting_record_b);
                break;
            // Loop lengths arrive in more than one form: "LoopRecording1Min" and the later "1MIN"
            // both yield settings_minute_1, and "LoopRecording3Mins" shares settings_minute_3 with
            // "3MIN" and "3MINS".
            case "LoopRecording1Min":
                resolutionText = context.getString(R.string.settings_minute_1);
                break;
            case "LoopRecording3Mins":
                resolutionText = context.getString(R.string.settings_minute_3);
                break;
            // These branches read from the context returned by DashCamApplication.getAppContext()
            // rather than the stored field, so they do not depend on which constructor ran.
            case "NORMAL":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_normal);
                break;
            case "TIMELAPSE":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_timelapse);
                break;
            case "PkRec":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_pkrec);
                break;
            case "COLLISION":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_collision_detection);
                break;
            case "BehindIsMajor":
                resolutionText = context.getString(R.string.nova_setting_record_bm);
                break;
            case "FrontIsMajor":
                resolutionText = context.getString(R.string.nova_setting_record_fm);
                break;
            case "ParkingModeOff":
                resolutionText = context.getString(R.string.parking_mode_off);
                break;
            case "TimeLapseParkingMode":
                resolutionText = context.getString(R.string.time_lapse_parking_mode);
                break;
            case "CollisionDetectionParkingMode":
                resolutionText = context.getString(R.string.collision_detection_parking_mode);
                break;
            case "GsensorOff":
                resolutionText = context.getString(R.string.gsensor_off);
                break;
            case "GsensorLow":
                resolutionText = context.getString(R.string.gsensor_low);
                break;
            case "GsensorMedium":
                resolutionText = context.getString(R.string.gsensor_medium);
                break;
            case "GsensorHigh":
                resolutionText = context.getString(R.string.gsensor_hight);
                break;
            case "VOICE":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_e_dog_voice);
                break;
            case "BEEP":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_e_dog_beep);
                break;
            case "MUTE":
                resolutionText = context.getString(R.string.settings_audio_mute);
                break;
            case "LOW":
                resolutionText = context.getString(R.string.settings_audio_low);
                break;
            case "MIDDLE":
                resolutionText = context.getString(R.string.settings_audio_mid);
                break;
            case "HIGH":
                resolutionText = context.getString(R.string.settings_audio_high);
                break;
            case "MAX":
                resolutionText = context.getString(R.string.settings_audio_max);
                break;
            case "ThirtyDays":
                resolutionText = context.getString(R.string.thirty_days);
                break;
            case "SixtyDays":
                resolutionText = context.getString(R.string.sixty_days);
                break;
            case "NinetyDays":
                resolutionText = context.getString(R.string.ninety_days);
                break;
            case "CLOCK_DORMANT":
                // ResourcesUtils.getString takes only a resource id, so these branches do not read
                // the stored context field either.
                resolutionText = ResourcesUtils.getString(R.string.settings_item_clock_screen_saver_on_after1min);
                break;
            case "24-hour-clock":
                resolutionText = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_24);
                break;
            case "12-hour-clock":
                resolutionText = ResourcesUtils.getString(R.string.settings_time_lapse_parking_mode_12);
                break;
            case "SCREEN_DORMANT":
                resolutionText = ResourcesUtils.getString(R.string.hi_setting_bean_screen_dormant);
                break;
            // Plural and singular forms fall through to one label; the 2-minute group accepts four
            // spellings, including "2 mins" with a space.
            case "5MINS":
            case "5MIN":
                resolutionText = context.getString(R.string.settings_minute_5);
                break;
            case "3MINS":
            case "3MIN":
                resolutionText = context.getString(R.string.settings_minute_3);
                break;
            case "2MINS":
            case "2MIN":
            case "LoopRecording2Mins":
            case "2 mins":
                resolutionText = context.getString(R.string.settings_minute_2);
                break;
            case "1MIN":
                resolutionText = context.getString(R.string.settings_minute_1);
                break;
            // "de" and "ge" give the same settings_language_de string through different lookups,
            // "es" and "sp" share one label, and "zh_TW" and "zh_tw" differ only in case.
            case "en":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_en);
                break;
            case "zh":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_zh);
                break;
            case "de":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_de);
                break;
            case "ge":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_de);
                break;
            case "fr":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_french);
                break;
            case "it":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_italian);
                break;
            case "es":
            case "sp":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_es);
                break;
            case "ja":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_japanese);
                break;
            case "zh_TW":
            case "zh_tw":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_tc);
                break;
            case "pt":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_po);
                break;
            case "ru":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_russian);
                break;
            case "cz":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_cz);
                break;
            case "pl":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_pl);
                break;
            case "sk":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_sk);
                break;
            case "hu":
                resolutionText = DashCamApplication.getAppContext().getString(R.string.settings_language_hu);
                break;
            case "th":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_thai);
                break;
            case "vi":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_vietnam);
                break;
            case "ar":
                resolutionText = ResourcesUtils.getString(R.string.settings_language_ar);
                break;
            case "ALWAYS_LIGHT":
                resolutionText = ResourcesUtils.getString(R.string.settings_always_light);
                break;
            // Fraction strings are matched literally: "1/2S" maps to settings_second_0_5 and
            // "1/5S" to settings_second_0_2.
            case "1S":
                resolutionText = context.getString(R.string.settings_second_1);
                break;
            case "1/2S":
                resolutionText = context.getString(R.string.settings_second_0_5);
                break;
            case "1/5S":
                resolutionText = context.getString(R.string.settings_second_0_2);
                break;
            // Any value not listed becomes its own label, so "1080P30" is shown exactly as
            // received.
            default:
                resolutionText = resolution;
        }
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Only the raw value changes; initText is not called again, so the label computed at
     * construction stays.
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the label from construction, or null when the flag-only constructor was used.
     */
    public String getResolutionText() {
        return resolutionText;
    }

    @Override
    public String toString() {
        // Lists the three values; the stored context is left out.
        return "ResolutionBean{" +
                "resolution='" + resolution + '\'' +
                ", isSelected=" + isSelected +
                ", resolutionText='" + resolutionText + '\'' +
                '}';
    }
}
