/*
 * Shows and edits a camera's settings through Repository property requests. On each resume
 * initMenu fetches every "Camera.Menu.*" value, splits the reply into lines, caches each
 * recognised value in a string field and posts a code to weakHandler, which copies that field into
 * its bound view. Row taps open MstarSettinglistActivity with the menu key and cached value;
 * switch taps go through settingsBtn, which sends the opposite state and updates the cache only on
 * a reply containing OK. Visible rows, SD formatting and a repeating ACC warning depend on
 * Constant.DF_SSID. initData must run before onResume, onPause or any tap, since it creates
 * repository and mWeakHandler.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSSIDActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSettinglistActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * mstar设置界面
 */
public class MStarNewSettingsFragment extends BaseCompatFragment {
    /**
     * 开关为-->ON
     * 关闭状为-->OFF
     */

    private static final int HANDLER_RES = 0x01;
    /**
     * Message codes for weakHandler, one per cached field and view pair; together with HANDLER_RES
     * above they only need to be distinct. They are hex literals, so HANDLER_PARKING is 16, not
     * 10.
     */
    private static final int HANDLER_EXP = 0x02;
    private static final int HANDLER_LOOP = 0x03;
    private static final int HANDLER_G_SENSOR = 0x04;
    private static final int HANDLER_TIME_STAMP = 0x05;
    private static final int HANDLER_SPEED_STAMP = 0x06;
    private static final int HANDLER_GPS_STAMP = 0x07;
    private static final int HANDLER_ADAS = 0x08;
    private static final int HANDLER_E_DOG = 0x09;
    private static final int HANDLER_PARKING = 0x10;
    private static final int HANDLER_LANGUAGE = 0x11;
    private static final int HANDLER_VOLUME = 0x12;
    private static final int HANDLER_KEY_TONE = 0x13;
    private static final int HANDLER_SPEED_UNIT = 0x14;
    private static final int HANDLER_VERSION = 0x15;
    private static final int HANDLER_VOICE_CONTROL = 0x16;
    private static final int HANDLER_FLICKER = 0x18;
    private static final int HANDLER_PARKING_ = 0x19;
    private static final int HANDLER_SD = 0x20;
    private static final int HANDLER_DRIVE = 0x21;
    private static final int HANDLER_ACC = 0x22;
    private static final int HANDLER_MIC = 0x23;

    /**
     * Switch state is read with contains rather than equals, so any cached value that contains ON
     * counts as on, while OFF does not.
     */
    private static final String STATUS_ON = "ON";

    /**
     * Property names sent with a "set" request by settingsBtn; initMenu reads the same names back
     * with a "Camera.Menu." prefix and a trailing "=", and settingsBtn's callback switches on them
     * to pick the field to update.
     */
    private final String DateStamp_Type = "addDatestamp";
    private final String SpeedStamp_Type = "addSpeedstamp";
    private final String GPSStamp_Type = "addGpsstamp";
    private final String ADAS_Type = "addADAS";
    private final String ParkMode_Type = "addParkmode";
    private final String KeyTone_Type = "addKeysound";
    private final String Voice_Control = "addVoiceControl";
    private final String Mic_Type = "addMIC";

    /**
     * Cached values from initMenu for SD info, driving warning, ACC status and microphone; they
     * stay null until their line arrives, and a null strMic makes settingsBtn report the switch as
     * unsupported.
     */
    private String strSD;
    private String strdrive;
    private String strACC;
    private String strMic;

    /**
     * Views bound by ButterKnife; the cl_* containers are the whole rows that initUI hides or
     * shows per camera model.
     */
    @BindView(R.id.tv_sd_star)
    TextView tv_sd;
    @BindView(R.id.tiv_drive)
    TextImageView tv_drive;
    @BindView(R.id.tv_acc_star)
    TextView tv_acc;
    @BindView(R.id.tiv_res)
    TextImageView tivRes;
    @BindView(R.id.tiv_exp)
    TextImageView tivExp;
    @BindView(R.id.tiv_loop)
    TextImageView tivLoop;
    @BindView(R.id.tiv_g_sensor)
    TextImageView tivGSenor;
    @BindView(R.id.sc_parking)
    SwitchCompat scParking;
    @BindView(R.id.tiv_park_)
    TextImageView tvPark_;
    @BindView(R.id.sc_time)
    SwitchCompat scTimeStamp;
    @BindView(R.id.sc_speed)
    SwitchCompat scSpeedStamp;
    @BindView(R.id.sc_gps)
    SwitchCompat scGPSStamp;
    @BindView(R.id.sc_adas)
    SwitchCompat scADAS;
    @BindView(R.id.tiv_e_dog)
    TextImageView tivEDog;
    @BindView(R.id.tiv_language)
    TextImageView tivLanguage;
    @BindView(R.id.tiv_volume)
    TextImageView tivVolume;
    @BindView(R.id.sc_key_tone)
    SwitchCompat scKeyTone;
    @BindView(R.id.tiv_speed_unit)
    TextImageView tivSpeedUnit;
    @BindView(R.id.tiv_flicker)
    TextImageView tivFlicker;
    @BindView(R.id.tv_version_star)
    TextView tvVersion;
    @BindView(R.id.sc_voice_control)
    SwitchCompat scVoiceControl;
    @BindView(R.id.sc_mic)
    SwitchCompat scMic;
    @BindView(R.id.cl_sd)
    ConstraintLayout clSd;
    @BindView(R.id.cl_park)
    ConstraintLayout clPark;
    @BindView(R.id.cl_park_)
    ConstraintLayout clPark_;
    @BindView(R.id.cl_drive)
    ConstraintLayout cl_drive;
    @BindView(R.id.cl_acc)
    ConstraintLayout clAcc;
    @BindView(R.id.cl_time_stamp)
    ConstraintLayout clTimeStamp;
    @BindView(R.id.cl_mic)
    ConstraintLayout clMic;
    @BindView(R.id.cl_speed_stamp)
    ConstraintLayout clSpeedStamp;
    @BindView(R.id.cl_gps_stamp)
    ConstraintLayout clGPSStamp;
    @BindView(R.id.cl_adas)
    ConstraintLayout clADAS;
    @BindView(R.id.cl_e_dog)
    ConstraintLayout clEDog;
    @BindView(R.id.cl_language)
    ConstraintLayout clLanguage;
    @BindView(R.id.cl_volume)
    ConstraintLayout clVolume;
    @BindView(R.id.cl_key_tone)
    ConstraintLayout clKeyTone;
    @BindView(R.id.cl_speed_unit)
    ConstraintLayout clSpeedUnit;
    @BindView(R.id.cl_flicker)
    ConstraintLayout clFlicker;
    @BindView(R.id.cl_voice_control)
    ConstraintLayout clVoiceControl;

    /**
     * Values cached by initMenu and read by weakHandler and the click handlers. Rows shown as text
     * hold the translate() label, while switch fields hold the raw camera value so that
     * contains(STATUS_ON) works on them.
     */
    private String strRes;
    private String strExp;
    private String strLoop;
    private String strGSensor;
    private String strDateStamp;
    private String strSpeedStamp;
    private String strGPSStamp;
    private String strADAS;
    private String strEDog;
    private String strParking;
    private String strLanguage;
    private String strVolume;
    private String strKeyTone;
    private String strSpeedUnit;

    private String strVoiceControl;
    private String strVersion;
    private String strFlicker;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that runs initData;
     * all view updates from network callbacks go through it.
     */
    private Handler mWeakHandler;
    private Repository repository;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_m_star_settings;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.ic_connection_cam)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // Both objects are created here and nowhere else, so initMenu, settingsBtn and the
        // lifecycle methods below depend on this having run.
        repository = new Repository();
        mWeakHandler = new weakHandler(this);
        // Message.obtain() carries what 0, which matches no case in handleMessage; onDestroy's
        // removeCallbacksAndMessages clears it if it is still pending.
        mWeakHandler.sendMessageDelayed(Message.obtain(), 60000);
    }

    @Override
    public void initUI(View parent, @Nullable Bundle savedInstanceState) {


        // The three model checks run one after another, so a model matching a later block gets
        // that block's visibility on top of the layout defaults.
        if (Constant.DF_SSID.equals("Z300")) {
            //无 ADAS状态 按键音状态 语言
            clADAS.setVisibility(View.GONE);
            clKeyTone.setVisibility(View.GONE);
            clLanguage.setVisibility(View.GONE);
        }

        // This model uses the list row cl_park_ (opened with the addParkmode key) in place of the
        // parking switch row; setOldVersion may swap them back once the firmware version is known.
        if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
            clVoiceControl.setVisibility(View.VISIBLE);
            clPark.setVisibility(View.GONE);
            clPark_.setVisibility(View.VISIBLE);
            cl_drive.setVisibility(View.GONE);
            clSd.setVisibility(View.GONE);
            clAcc.setVisibility(View.GONE);
        }

        // Both DT380 variants get the same row set, including the flicker, volume and microphone
        // rows the layout does not show otherwise.
        if (Constant.DF_SSID.equals("DT380")||Constant.DF_SSID.equals("DT380_DIGMA")) {
            //无 ADAS状态 按键音状态 电子狗  速度单位
            clFlicker.setVisibility(View.VISIBLE);
            clTimeStamp.setVisibility(View.GONE);
            clSpeedStamp.setVisibility(View.GONE);
            clGPSStamp.setVisibility(View.GONE);
            clADAS.setVisibility(View.GONE);
            clEDog.setVisibility(View.GONE);
            clPark.setVisibility(View.GONE);
            clLanguage.setVisibility(View.GONE);
            clVolume.setVisibility(View.VISIBLE);
            clKeyTone.setVisibility(View.GONE);
            clSpeedUnit.setVisibility(View.GONE);
            clAcc.setVisibility(View.GONE);
            clMic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means values changed in MstarSettinglistActivity show up when this
        // fragment becomes visible again.
        initMenu();
    }

    @Override
    public void onPause() {
        // Stops the self-reposting ACC toast while the fragment is not visible; the next initMenu
        // can start it again.
        mWeakHandler.removeCallbacks(ACCToastRunnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Passing null drops every pending message and posted runnable on this handler, which
        // already includes ACCToastRunnable.
        mWeakHandler.removeCallbacksAndMessages(null);
        mWeakHandler.removeCallbacks(ACCToastRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.tiv_reset_star, R.id.cl_res, R.id.cl_exp, R.id.cl_loop, R.id.cl_g_sensor, R.id.cl_park_, R.id.sc_time, R.id.sc_adas, R.id.cl_e_dog,
            R.id.sc_speed, R.id.sc_gps, R.id.tiv_format_star, R.id.sc_parking, R.id.cl_language, R.id.cl_volume, R.id.sc_key_tone, R.id.cl_speed_unit,
            R.id.tiv_wifi_star, R.id.cl_flicker, R.id.cl_drive, R.id.sc_voice_control,R.id.sc_mic})
    public void onViewClicked(View view) {
        // List rows open the picker with their menu key and cached value, switch rows toggle
        // through settingsBtn, and the remaining ids start dialogs or the Wi-Fi settings screen.
        switch (view.getId()) {
            /*视频分辨率*/
            case R.id.cl_res:
                // The key keeps its trailing "=" so the picker gets the same prefix initMenu
                // matches, e.g. "Camera.Menu.VideoRes=".
                settingsList("Camera.Menu.VideoRes=", strRes);
                break;
            /*曝光*/
            case R.id.cl_exp:
                settingsList("Camera.Menu.EV=", strExp);
                break;
            /*循环录像*/
            case R.id.cl_loop:
                settingsList("Camera.Menu.LoopingVideo=", strLoop);
                break;
            /*G-sensor灵敏度*/
            case R.id.cl_g_sensor:
                settingsList("Camera.Menu.GSensor=", strGSensor);
                break;
            /*停车监控*/
            case R.id.cl_park_:
                // Same addParkmode property as the sc_parking switch, shown as a list for models
                // where initUI makes cl_park_ visible.
                settingsList("Camera.Menu.addParkmode=", strParking);
                break;
            /*电子狗-安全提示*/
            case R.id.cl_e_dog:
                settingsList("Camera.Menu.addEdogstate=", strEDog);
                break;
            /*停车监控*/
            case R.id.sc_parking:
                // For both DT380 variants parking mode may not stay on while ACC reports
                // Disconnect.
                if(Constant.DF_SSID.equals("DT380")||Constant.DF_SSID.equals("DT380_DIGMA")){
                    // The switch has already toggled when the click arrives, so isChecked() true
                    // means the user just tried to turn parking on; strACC must equal "Disconnect"
                    // exactly here, while initMenu tests it with contains.
                    if ("Disconnect".equals(strACC) && scParking.isChecked()) {
                        ToastUtils.showToast(R.string.parking_on_note);
                        scParking.setChecked(false);
                        // Passing STATUS_ON as the current state makes settingsBtn compute "OFF",
                        // so the camera is also told to turn parking off: isON "ON" gives value
                        // "OFF", and an OK reply stores "OFF" in strParking.
                        settingsBtn(ParkMode_Type, STATUS_ON, scParking);
                        return;
                    }else {
                        // Turning parking off, or toggling while ACC is connected, ends any
                        // repeating ACC toast before the request goes out.
                        mWeakHandler.removeCallbacks(ACCToastRunnable);
                        settingsBtn(ParkMode_Type, strParking, scParking);
                    }
                } else {
                    settingsBtn(ParkMode_Type, strParking, scParking);
                }
                break;
            /*路况提示*/
            case R.id.cl_drive:
                settingsList("Camera.Menu.addDrivingWarn=", strdrive);
                break;
            /*语言*/
            case R.id.cl_language:
                settingsList("Camera.Menu.addLanguage=", strLanguage);
                break;
            /*音量*/
            case R.id.cl_volume:
                settingsList("Camera.Menu.addVolume=", strVolume);
                break;
            /*速度单位*/
            case R.id.cl_speed_unit:
                settingsList("Camera.Menu.addSpeedUnit=", strSpeedUnit);
                break;
            /*防频闪*/
            case R.id.cl_flicker:
                settingsList("Camera.Menu.Flicker=", strFlicker);
                break;
            // Both the format and reset paths ask for confirmation in a dialog before anything is
            // sent.
            case R.id.tiv_format_star:
                formatTFCard();
                break;
            case R.id.tiv_reset_star:
                resetSystem();
                break;
            /*日期时间戳*/
            case R.id.sc_time:
                settingsBtn(DateStamp_Type, strDateStamp, scTimeStamp);
                break;
           /*速度时间戳*/
            case R.id.sc_speed:
                settingsBtn(SpeedStamp_Type, strSpeedStamp, scSpeedStamp);
                break;
            /*GPS*/
            case R.id.sc_gps:
                settingsBtn(GPSStamp_Type, strGPSStamp, scGPSStamp);
                break;
            /*ADAS*/
            case R.id.sc_adas:
                settingsBtn(ADAS_Type, strADAS, scADAS);
                break;
            /*按键音*/
            case R.id.sc_key_tone:
                settingsBtn(KeyTone_Type, strKeyTone, scKeyTone);
                break;

            // The voice control switch is shown only for LAMAX_S9D by initUI, but is handled for
            // every model.
            case R.id.sc_voice_control:
                settingsBtn(Voice_Control, strVoiceControl, scVoiceControl);
                break;

            case R.id.sc_mic:
                settingsBtn(Mic_Type, strMic, scMic);
                break;

            // Uses the base class's startActivity overload that takes a class, with no extras.
            case R.id.tiv_wifi_star:
               startActivity(MstarSSIDActivity.class);
                break;
            default:
                break;
        }

    }

    private void settingsList(String key, String position) {
        // The position extra carries the cached display value, which for most rows is the
        // translated label rather than the raw camera value, and may be null if initMenu has not
        // reported it.
        Intent intent = new Intent(getContext(), MstarSettinglistActivity.class);
        intent.putExtra("arg_key_mstar_setting", key);
        intent.putExtra("arg_key_mstar_setting_position", position);
        startActivity(intent);
    }

    private void settingsBtn(String type, String isON, SwitchCompat view) {
        // A null cache means initMenu never reported this property, so the switch is reset,
        // disabled and an unsupported note shown; it stays disabled until something enables it
        // again.
        if (isON == null) {
            view.setChecked(false);
            view.setEnabled(false);
            showSnack(R.string.note_not_support);
            return;
        }
        // The new value is the opposite of the cached one: "ON" or "ON_x" gives "OFF", while "OFF"
        // or any value without ON gives "ON".
        String value = isON.contains(STATUS_ON) ? "OFF" : STATUS_ON;
        // The switch already shows the new state from the tap; the callbacks below either keep it
        // and update the cache or put it back.
        repository.getProperty("set", type, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {

                // Success means only that the reply text contains OK; a null reply also takes the
                // failure branch below.
                if (s != null && s.contains("OK")) {
                    // Writing the new value into the cache makes the next tap compute the opposite
                    // again without a menu reload.
                    switch (type) {
                        case KeyTone_Type:
                            strKeyTone = value;
                            break;
                        case ParkMode_Type:
                            strParking = value;
                            break;
                        case DateStamp_Type:
                            strDateStamp = value;
                            break;
                        case SpeedStamp_Type:
                            strSpeedStamp = value;
                            break;
                        case GPSStamp_Type:
                            strGPSStamp = value;
                            break;
                        case ADAS_Type:
                            strADAS = value;
                            break;
                        case Voice_Control:
                            strVoiceControl = value;
                            break;
                        case Mic_Type:
                            strMic = value;
                            break;
                        default:
                            break;
                    }

                } else if (s == null || !s.contains("OK")) {
                    // On a reply without OK the switch is set checked only if isON equals ON
                    // exactly, and the cache is left unchanged.
                    view.setChecked(STATUS_ON.equals(isON));
                    showSnack(R.string.note_not_support);
                }

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // On a request error the switch is set checked if isON contains ON, again leaving
                // the cache unchanged.
                view.setChecked(isON.contains(STATUS_ON));
                showSnack(R.string.note_not_support);
            }
        });
    }

    private void initMenu() {
        // The reply is one text block that the code below splits on newline characters into
        // "Camera.Menu.<name>=<value>" lines.
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // Lines are matched with contains, not an exact key lookup, so order inside the
                // reply does not matter and unknown lines are logged and skipped.
                String[] sc = s.split("\\n");
                for (String e : sc) {
                    LogHelper.d("menu = " + e);
                    if (e.contains("Camera.Menu.VideoRes=")) {
                        // replace drops the prefix wherever it appears, and translate turns the
                        // remainder into a localized label, e.g. "Camera.Menu.EV=EVP100" is cached
                        // as the label for EVP100.
                        strRes = translate(e.replace("Camera.Menu.VideoRes=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_RES);
                    }
                    if (e.contains("Camera.Menu.EV=")) {
                        strExp = translate(e.replace("Camera.Menu.EV=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_EXP);
                    }
                    if (e.contains("Camera.Menu.LoopingVideo=")) {
                        strLoop = translate(e.replace("Camera.Menu.LoopingVideo=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_LOOP);
                    }
                    if (e.contains("Camera.Menu.GSensor=")) {
                        strGSensor = translate(e.replace("Camera.Menu.GSensor=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_G_SENSOR);
                    }
                    if (e.contains("Camera.Menu.addDatestamp=")) {
                        // Stamp and ADAS values stay untranslated because weakHandler tests them
                        // with contains(STATUS_ON).
                        strDateStamp = e.replace("Camera.Menu.addDatestamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_TIME_STAMP);
                    }
                    if (e.contains("Camera.Menu.addSpeedstamp=")) {
                        strSpeedStamp = e.replace("Camera.Menu.addSpeedstamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_SPEED_STAMP);
                    }
                    if (e.contains("Camera.Menu.addGpsstamp=")) {
                        strGPSStamp = e.replace("Camera.Menu.addGpsstamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_GPS_STAMP);
                    }
                    if (e.contains("Camera.Menu.addADAS=")) {
                        strADAS = e.replace("Camera.Menu.addADAS=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_ADAS);
                    }

                    if (e.contains("Camera.Menu.addEdogstate=")) {
                        strEDog = translate(e.replace("Camera.Menu.addEdogstate=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_E_DOG);

                    }
                    // The parking value is translated because LAMAX_S9D shows it as text;
                    // translate leaves "ON" as it is, so the "ON".equals test below still sees the
                    // raw state.
                    if (e.contains("Camera.Menu.addParkmode=")) {
                        strParking = translate(e.replace("Camera.Menu.addParkmode=", ""));

                        // For LAMAX_S9D the parking value goes to the text row tvPark_ instead of
                        // the switch.
                        if (Constant.DF_SSID.equals("LAMAX_S9D")) {
                            mWeakHandler.sendEmptyMessage(HANDLER_PARKING_);
                        } else {
                            if (Constant.DF_SSID.equals("DT380")||Constant.DF_SSID.equals("DT380_DIGMA")){
                                // The same ACC and parking test also runs when the ACCStatus line
                                // is parsed, so the warning starts whichever of the two lines
                                // comes second, using the other value cached from this or an
                                // earlier load.
                                if(strACC != null && strACC.contains("Disconnect")&&"ON".equals(strParking)){
                                    mWeakHandler.removeCallbacks(ACCToastRunnable);
                                    // Removing before posting keeps only one copy of the runnable
                                    // pending, since each copy would repost itself every 4000 ms.
                                    mWeakHandler.postDelayed(ACCToastRunnable,100);
                                }else {
                                    mWeakHandler.removeCallbacks(ACCToastRunnable);
                                }
                            }
                            // Every model except LAMAX_S9D gets the switch update, so strParking
                            // must be set before this message is handled.
                            mWeakHandler.sendEmptyMessage(HANDLER_PARKING);
                        }
                    }
                    if (e.contains("Camera.Menu.addLanguage=")) {
                        strLanguage = translate(e.replace("Camera.Menu.addLanguage=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_LANGUAGE);
                    }
                    if (e.contains("Camera.Menu.addVolume=")) {
                        strVolume = translate(e.replace("Camera.Menu.addVolume=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_VOLUME);
                    }
                    if (e.contains("Camera.Menu.addKeysound=")) {
                        // Key sound, speed unit, version, voice control and flicker are cached
                        // raw; speed unit and flicker are shown as the camera reports them.
                        strKeyTone = e.replace("Camera.Menu.addKeysound=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_KEY_TONE);
                    }
                    if (e.contains("Camera.Menu.addSpeedUnit=")) {
                        strSpeedUnit = e.replace("Camera.Menu.addSpeedUnit=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_SPEED_UNIT);
                    }

                    if (e.contains("Camera.Menu.FWversion=")) {
                        strVersion = e.replace("Camera.Menu.FWversion=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_VERSION);
                    }
                    if (e.contains("Camera.Menu.addVoiceControl=")) {
                        strVoiceControl = e.replace("Camera.Menu.addVoiceControl=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_VOICE_CONTROL);
                    }
                    if (e.contains("Camera.Menu.Flicker=")) {
                        strFlicker = e.replace("Camera.Menu.Flicker=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_FLICKER);
                    }
                    // SD info format differs by model: DT380 sends one size in MB, DT380_DIGMA
                    // sends used and total sizes separated by "#", other models are shown as sent.
                    if (e.contains("Camera.Menu.addSDinfo=")) {
                        if (Constant.DF_SSID.equals("DT380")){
                            // Example: "Camera.Menu.addSDinfo=30436MB" leaves "30436", and 30436 /
                            // 1024 rounded half up to two decimals is 29.72, shown as "29.72G".
                            strSD=e.replace("Camera.Menu.addSDinfo=","").replace("MB","");
                            BigDecimal dcm=new BigDecimal("1024");
                            // A value that is not a number after trimming throws
                            // NumberFormatException from the BigDecimal constructor.
                            BigDecimal now=new BigDecimal(strSD.trim()).divide(dcm,2,BigDecimal.ROUND_HALF_UP);
                            strSD=now.floatValue()+"G";
                        }else if (Constant.DF_SSID.equals("DT380_DIGMA")){
                            // Expects "used#total"; a value without "#" throws
                            // ArrayIndexOutOfBoundsException at sd[1], and each part must be
                            // numeric.
                            String[] sd = e.replace("Camera.Menu.addSDinfo=", "").split("#");
                            String strSD_USE=sd[0];
                            String strSD_TOTAL=sd[1];
                            BigDecimal dcm = new BigDecimal("1024");
                            BigDecimal sd_use = new BigDecimal(strSD_USE.trim());
                            BigDecimal sd_total = new BigDecimal(strSD_TOTAL.trim());
                            BigDecimal sd_use_ = sd_use.divide(dcm, 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal sd_total_ = sd_total.divide(dcm, 2, BigDecimal.ROUND_HALF_UP);
                            // The used part goes through floatValue and the total through
                            // BigDecimal's text, so "2048#30436" becomes "2.0/29.72G".
                            strSD=sd_use_.floatValue()+"/"+sd_total_+"G";
                        } else {
                            strSD = e.replace("Camera.Menu.addSDinfo=", "");
                        }
                        mWeakHandler.sendEmptyMessage(HANDLER_SD);
                    }
                    if (e.contains("Camera.Menu.addDrivingWarn=")) {
                        strdrive = translate(e.replace("Camera.Menu.addDrivingWarn=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_DRIVE);
                    }
                    if (e.contains("Camera.Menu.ACCStatus=")) {
                        // strACC is cached before the parking test below and is also read later by
                        // the sc_parking click handler.
                        strACC=e.replace("Camera.Menu.ACCStatus=", "");
                        if ((Constant.DF_SSID.equals("DT380")||Constant.DF_SSID.equals("DT380_DIGMA"))){
                            // Here strACC only has to contain "Disconnect", and strParking must
                            // equal "ON" exactly.
                            if(strACC.contains("Disconnect")&&"ON".equals(strParking)){
                                // 停放监控时断开acc 提示关闭
                                mWeakHandler.removeCallbacks(ACCToastRunnable);
                                mWeakHandler.postDelayed(ACCToastRunnable,100);
                            }else {
                                mWeakHandler.removeCallbacks(ACCToastRunnable);
                            }
                        }
                        mWeakHandler.sendEmptyMessage(HANDLER_ACC);
                    }
                    if (e.contains("Camera.Menu.addMIC=")) {
                        strMic = e.replace("Camera.Menu.addMIC=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_MIC);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // A failed load leaves all cached values and views as they were.
                showSnack(R.string.note_not_support);
            }
        });
    }
    /**
     * Shows the ACC notice and re-posts itself every 4000 ms, so it repeats until something calls
     * removeCallbacks with it: a later menu load, a parking tap on DT380, onPause, or onDestroy.
     */
    Runnable ACCToastRunnable =new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(R.string.acc_note);
            mWeakHandler.postDelayed(this,4000);
        }
    };
    /**
     * For LAMAX_S9D, older firmware uses the parking switch row instead of the list row that
     * initUI showed.
     */
    private void setOldVersion() {
        if (Constant.DF_SSID.equals("LAMAX_S9D")) {
            // Requiring more than 13 characters makes substring(6, 14) safe; a shorter or null
            // version leaves the rows as initUI set them.
            if (strVersion != null && strVersion.length() > 13) {
                // Characters at positions 6 through 13 are read as one 8-digit integer; a
                // non-digit there throws NumberFormatException.
                int i = Integer.parseInt(strVersion.substring(6, 14));
                // Below 20200713 the rows swap back to the switch; at or above it the list row
                // stays.
                if (i < 20200713) {
                    clPark_.setVisibility(View.GONE);
                    clPark.setVisibility(View.VISIBLE);
                }
                // The switch is refreshed from strParking even when no swap happened, so
                // strParking should already be set when the version message is handled.
                mWeakHandler.sendEmptyMessage(HANDLER_PARKING);
            }
        }
    }

    /**
     * Turns a raw camera value into a localized label, first by exact match and then by substring
     * match; anything not recognised is returned unchanged.
     */
    private String translate(String s) {
        // Exact matches come first, so "OFF" and "Low" map directly without reaching the substring
        // checks.
        switch (s) {
            case "LEVEL0":
            case "Low":
                return mActivity.getResources().getString(R.string.settings_audio_low);
            case "LEVEL2":
            case "Middle":
                return mActivity.getResources().getString(R.string.settings_audio_mid);
            case "LEVEL4":
            case "High":
                return mActivity.getResources().getString(R.string.settings_audio_high);
            case "OFF":
                return mActivity.getResources().getString(R.string.settings_off);
            case "English":
                return mActivity.getResources().getString(R.string.settings_language_english);
            case "Czech":
                return mActivity.getResources().getString(R.string.settings_language_czech);
            case "1MIN":
                return mActivity.getResources().getString(R.string.settings_minute_1);
            case "3MIN":
                return mActivity.getResources().getString(R.string.settings_minute_3);
            case "5MIN":
                return mActivity.getResources().getString(R.string.settings_minute_5);
            case "Magyar":
                return mActivity.getResources().getString(R.string.settings_language_magyar);
            case "Polish":
                return mActivity.getResources().getString(R.string.settings_language_polish);
            case "Slovak":
                return mActivity.getResources().getString(R.string.settings_language_slovak);
            case "German":
                return mActivity.getResources().getString(R.string.settings_language_german);
            case "EV0":
                return mActivity.getResources().getString(R.string.settings_res_value_EV0);
            case "EVN033":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN033);
            case "EVN067":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN067);
            case "EVN100":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN100);
            case "EVN133":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN133);
            case "EVN167":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN167);
            case "EVN200":
                return mActivity.getResources().getString(R.string.settings_res_value_EVN200);
            case "EVP033":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP033);
            case "EVP067":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP067);
            case "EVP100":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP100);
            case "EVP133":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP133);
            case "EVP167":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP167);
            case "EVP200":
                return mActivity.getResources().getString(R.string.settings_res_value_EVP200);
            case "Beep":
                return mActivity.getResources().getString(R.string.settings_e_dog_beep);
            case "Voice":
                return mActivity.getResources().getString(R.string.settings_e_dog_voice);
            case "1HOURS":
                return mActivity.getResources().getString(R.string.settings_hour_1);
            case "2HOURS":
                return mActivity.getResources().getString(R.string.settings_hour_2);
            case "4HOURS":
                return mActivity.getResources().getString(R.string.settings_hour_4);
            // Reached for values that match no exact case, such as model-specific variants that
            // contain a known keyword among other text.
            default:
                // LAMAX_S9D 的取值优先于通用关键字匹配
                if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
                    // Example for LAMAX_S9D: "1080P30" anywhere in the value, as in "1080P30fps",
                    // returns the 1080 label before the generic checks run.
                    if (s.contains("EVN200")) {
                        return mActivity.getResources().getString(R.string.settings_res_value_EVN200);
                    } else if (s.contains("EVN100")) {
                        return mActivity.getResources().getString(R.string.settings_res_value_EVN100);
                    } else if (s.contains("EV0")) {
                        return mActivity.getResources().getString(R.string.settings_res_value_EV0);
                    } else if (s.contains("EVP100")) {
                        return mActivity.getResources().getString(R.string.settings_res_value_EVP100);
                    } else if (s.contains("EVP200")) {
                        return mActivity.getResources().getString(R.string.settings_res_value_EVP200);
                    } else if (s.contains("1080P30")) {
                        return getString(R.string.settings_res_1080);
                    } else if (s.contains("720P30")) {
                        return getString(R.string.settings_res_720);
                    }
                }
                // These checks stop at the first hit, so order decides compound values: "15MIN"
                // contains "5MIN" and returns the 5-minute label, and "VoiceOFF" returns the off
                // label before "Voice" is tested.
                if (s.contains("1MIN")) {
                    return mActivity.getResources().getString(R.string.settings_minute_1);
                } else if (s.contains("3MIN")) {
                    return mActivity.getResources().getString(R.string.settings_minute_3);
                } else if (s.contains("5MIN")) {
                    return mActivity.getResources().getString(R.string.settings_minute_5);
                } else if (s.contains("OFF")) {
                    return mActivity.getResources().getString(R.string.settings_off);
                } else if (s.contains("LEVEL0")||s.contains("Low")) {
                    return mActivity.getResources().getString(R.string.settings_audio_low);
                } else if (s.contains("LEVEL2")||s.contains("Middle")) {
                    return mActivity.getResources().getString(R.string.settings_audio_mid);
                } else if (s.contains("LEVEL4")||s.contains("High")) {
                    return mActivity.getResources().getString(R.string.settings_audio_high);
                } else if (s.contains("Beep")) {
                    return mActivity.getResources().getString(R.string.settings_e_dog_beep);
                } else if (s.contains("Voice")) {
                    return mActivity.getResources().getString(R.string.settings_e_dog_voice);
                }

        }
        // Unrecognised values such as "ON" or a resolution string on other models come back as
        // sent, which the parking and stamp checks rely on.
        return s;
    }

    /**
     * MStar manager 恢复出厂设置方法
     */
    private void resetSystem() {
        // The first lambda is the cancel action and the second the confirm action; nothing is sent
        // unless confirm is pressed.
        XAlertDialog dialog = XAlertDialog.getInstance(mActivity);
        dialog.showTitleColorDialog(dialog, false, R.string.settings_reset_device, R.string.settings_reset_device_confirm, 0, () -> dialog.dismiss(), () -> {
            WaitDialog.show((AppCompatActivity) mActivity, R.string.settings_in_settings);
            // Any reply counts as success here, since onNextResponse does not inspect s.
            repository.getProperty("set", "addRestset", "reset", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    WaitDialog.dismiss();
                    ToastUtils.showToastCenter(mActivity.getResources().getString(R.string.note_settings_done));
                    // After a reset this screen is left for MainFourGActivity, so the cached
                    // values here are not reloaded.
                    startActivity(MainFourGActivity.class);
                }

                @Override
                protected void onErrorResponse(Throwable e) {
                    // On error only the wait dialog closes; no message is shown.
                    WaitDialog.dismiss();
                }
            });
            // The confirm dialog closes right after the request is started, while the wait dialog
            // stays up until a callback dismisses it.
            dialog.dismiss();
        });
    }

    /**
     * MStar manager 格式化方法
     */
    private void formatTFCard() {
        // Title id 0 is passed, so only the message text is given for this dialog.
        XAlertDialog dialog = XAlertDialog.getInstance(mActivity);
        dialog.showTitleColorDialog(dialog, false, 0, R.string.settings_f_tf_undone, 0, () -> dialog.dismiss(), () -> {
            WaitDialog.show((AppCompatActivity) mActivity, R.string.settings_in_settings);
            // As with reset, any reply is treated as success; only a request error shows the
            // failure note.
            repository.getProperty("set", "SD0", "format", new BaseCallBack<String>() {

                @Override
                protected void onNextResponse(String s) {
                    WaitDialog.dismiss();
                    showSnack(R.string.note_settings_done);
                }

                @Override
                protected void onErrorResponse(Throwable e) {
                    WaitDialog.dismiss();
                    showSnack(R.string.mstar_settings_restart_format_fail);
                }
            });
            dialog.dismiss();
        });

    }

    private void showSnack(@StringRes int id) {
        // All snack notes in this class last 1000 ms and appear at the bottom of the screen.
        new XSnackBar.Builder(mActivity).setMessage(id).setDuration(1000).setLayoutGravity(Gravity.BOTTOM).show();
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it reachable; each case reads
     * the cached field and writes it into the matching view.
     */
    private static class weakHandler extends Handler {
        private final WeakReference<MStarNewSettingsFragment> weakFragment;

        weakHandler(MStarNewSettingsFragment fragment) {
            this.weakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each what code selects one cached field and view; codes with no case, including the
            // delayed what 0 from initData, fall to default.
            switch (msg.what) {
                case HANDLER_RES:
                    weakFragment.get().tivRes.setText(weakFragment.get().strRes);
                    break;
                case HANDLER_EXP:
                    weakFragment.get().tivExp.setText(weakFragment.get().strExp);
                    break;
                case HANDLER_LOOP:
                    weakFragment.get().tivLoop.setText(weakFragment.get().strLoop);
                    break;
                case HANDLER_G_SENSOR:
                    weakFragment.get().tivGSenor.setText(weakFragment.get().strGSensor);
                    break;

                case HANDLER_TIME_STAMP:
                    // Switch cases read the raw field with contains(STATUS_ON), so the field must
                    // be non-null by the time its message is handled.
                    weakFragment.get().scTimeStamp.setChecked(weakFragment.get().strDateStamp.contains(STATUS_ON));
                    break;

                case HANDLER_SPEED_STAMP:
                    weakFragment.get().scSpeedStamp.setChecked(weakFragment.get().strSpeedStamp.contains(STATUS_ON));
                    break;

                case HANDLER_GPS_STAMP:
                    weakFragment.get().scGPSStamp.setChecked(weakFragment.get().strGPSStamp.contains(STATUS_ON));
                    break;

                case HANDLER_ADAS:
                    weakFragment.get().scADAS.setChecked(weakFragment.get().strADAS.contains(STATUS_ON));
                    break;

                case HANDLER_E_DOG:
                    weakFragment.get().tivEDog.setText(weakFragment.get().strEDog);
                    break;

                case HANDLER_PARKING:
                    // Used for models with the switch row, and by setOldVersion for LAMAX_S9D
                    // after the version is known.
                    weakFragment.get().scParking.setChecked(weakFragment.get().strParking.contains(STATUS_ON));
                    break;
                case HANDLER_PARKING_:
                    // The text row shows strParking as translated in initMenu, e.g. the one-hour
                    // label for "1HOURS".
                    weakFragment.get().tvPark_.setText(weakFragment.get().strParking);
                    break;

                case HANDLER_LANGUAGE:
                    weakFragment.get().tivLanguage.setText(weakFragment.get().strLanguage);
                    break;

                case HANDLER_VOLUME:
                    weakFragment.get().tivVolume.setText(weakFragment.get().strVolume);
                    break;

                case HANDLER_KEY_TONE:
                    weakFragment.get().scKeyTone.setChecked(weakFragment.get().strKeyTone.contains(STATUS_ON));
                    break;
                case HANDLER_SPEED_UNIT:
                    weakFragment.get().tivSpeedUnit.setText(weakFragment.get().strSpeedUnit);
                    break;

                case HANDLER_VERSION:
                    weakFragment.get().tvVersion.setText(weakFragment.get().strVersion);
                    // setOldVersion runs on this handler's thread after the version text is set,
                    // so the row swap happens only once the version line has been parsed.
                    weakFragment.get().setOldVersion();
                    break;
                case HANDLER_VOICE_CONTROL:
                    weakFragment.get().scVoiceControl.setChecked(weakFragment.get().strVoiceControl.contains(STATUS_ON));
                    break;

                case HANDLER_FLICKER:
                    weakFragment.get().tivFlicker.setText(weakFragment.get().strFlicker);
                    break;
                case HANDLER_SD:
                    // Shows the model-specific SD string built in initMenu, e.g. "29.72G" on
                    // DT380.
                    weakFragment.get().tv_sd.setText(weakFragment.get().strSD);
                    break;
                case HANDLER_DRIVE:
                    weakFragment.get().tv_drive.setText(weakFragment.get().strdrive);
                    break;
                case HANDLER_ACC:
                    weakFragment.get().tv_acc.setText(weakFragment.get().strACC);
                    break;
                case HANDLER_MIC:
                    weakFragment.get().scMic.setChecked(weakFragment.get().strMic.contains(STATUS_ON));
                    break;
                default:
                    break;
            }
        }
    }
}
