/*
 * Shows and edits a dashcam's menu settings through Repository property requests. Each time the
 * fragment resumes, initMenu fetches every "Camera.Menu.*" value in one response and parses it
 * line by line into cached string fields, then posts a message code to weakHandler, which copies
 * that field into its view. Switch rows call settingsBtn to send the flipped value, and list rows
 * open MstarSettinglistActivity with the menu key and the cached display text. Reset and format
 * ask for confirmation first. Constant.DF_SSID chooses model-specific parsing, rows and the
 * repeating ACC warning toast.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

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

public class MStarKM300SettingsFragment extends BaseCompatFragment {

    /**
     * Message codes that initMenu posts and weakHandler.handleMessage switches on, one per cached
     * field. They must stay distinct, because each code picks which field is copied into which
     * view.
     */
    private final static int HANDLER_RES = 1;
    private final static int HANDLER_EXP = 2;
    private final static int HANDLER_LOOP = 3;
    private final static int HANDLER_G_SENSOR = 4;
    private final static int HANDLER_TIME_STAMP = 5;
    private final static int HANDLER_SPEED_STAMP = 6;
    private final static int HANDLER_GPS_STAMP = 7;
    private final static int HANDLER_ADAS = 8;
    private final static int HANDLER_E_DOG = 9;
    private final static int HANDLER_PARKING = 16;
    private final static int HANDLER_LANGUAGE = 17;
    private final static int HANDLER_VOLUME = 18;
    private final static int HANDLER_KEY_TONE = 19;
    private final static int HANDLER_SPEED_UNIT = 20;
    private final static int HANDLER_VERSION = 21;
    private final static int HANDLER_VOICE_CONTROL = 22;
    /**
     * Drives the text row tvPark_, used when DF_SSID is "LAMAX_S9D". HANDLER_PARKING drives the
     * parking switch instead.
     */
    private final static int HANDLER_PARKING_ = 25;

    private final static int HANDLER_FLICKER = 24;
    private final static int HANDLER_SD = 32;
    private final static int HANDLER_DRIVE = 33;
    private final static int HANDLER_ACC = 34;
    private final static int HANDLER_MIC = 35;
    private final static int HANDLER_FLAMEOUT_VIDEO_TIME = 36;

    /**
     * Most checks use contains rather than equals, so any device value that includes "ON" counts
     * as switched on.
     */
    private final static String STATUS_ON = "ON";

    /**
     * Device property names sent by settingsBtn. They are final and set from literals, so they
     * stay constant expressions, which the switch in settingsBtn's callback needs for its case
     * labels.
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
     * Bound by ButterKnife to views in fragment_km300_mstar_settings. TextImageView rows show
     * translated text and SwitchCompat rows show on or off.
     */
    @BindView(R.id.tiv_res)
    TextImageView tivRes;

    @BindView(R.id.tiv_exp)
    TextImageView tivExp;

    @BindView(R.id.tiv_loop)
    TextImageView tivLoop;

    @BindView(R.id.tiv_g_sensor)
    TextImageView tivGSenor;

    @BindView(R.id.tiv_flicker)
    TextImageView tivFlicker;

    @BindView(R.id.tiv_flameout)
    TextImageView tivFlameout;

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

    @BindView(R.id.sc_parking)
    SwitchCompat scParking;

    /**
     * Text form of the parking setting. It gets the translated parking value through
     * HANDLER_PARKING_ on the LAMAX_S9D model.
     */
    @BindView(R.id.tiv_park_)
    TextImageView tvPark_;

    @BindView(R.id.sc_voice_control)
    SwitchCompat scVoiceControl;

    @BindView(R.id.tiv_language)
    TextImageView tivLanguage;

    @BindView(R.id.tiv_volume)
    TextImageView tivVolume;

    @BindView(R.id.sc_key_tone)
    SwitchCompat scKeyTone;

    @BindView(R.id.tiv_speed_unit)
    TextImageView tivSpeedUnit;

    @BindView(R.id.tv_version_star)
    TextView tvVersion;

    @BindView(R.id.sc_mic)
    SwitchCompat scMic;

    @BindView(R.id.tiv_function)
    TextImageView tivFunction;
    @BindView(R.id.tiv_drive)
    TextImageView tv_drive;
    @BindView(R.id.tv_sd_star)
    TextView tv_sd;
    @BindView(R.id.tv_acc_star)
    TextView tv_acc;

    /**
     * Row containers. initUI hides many of them, and setOldVersion can show clPark again.
     */
    @BindView(R.id.cl_loop)
    ConstraintLayout clLoop;

    @BindView(R.id.cl_time_stamp)
    ConstraintLayout clTimeStamp;

    @BindView(R.id.cl_speed_stamp)
    ConstraintLayout clSpeedStamp;

    @BindView(R.id.cl_gps_stamp)
    ConstraintLayout clGPSStamp;

    @BindView(R.id.cl_adas)
    ConstraintLayout clADAS;

    @BindView(R.id.cl_e_dog)
    ConstraintLayout clEDog;

    @BindView(R.id.cl_park)
    ConstraintLayout clPark;

    @BindView(R.id.cl_park_)
    ConstraintLayout clPark_;

    @BindView(R.id.cl_language)
    ConstraintLayout clLanguage;

    @BindView(R.id.cl_volume)
    ConstraintLayout clVolume;

    @BindView(R.id.cl_key_tone)
    ConstraintLayout clKeyTone;

    @BindView(R.id.cl_speed_unit)
    ConstraintLayout clSpeedUnit;

    @BindView(R.id.cl_voice_control)
    ConstraintLayout clVoiceControl;

    @BindView(R.id.cl_acc)
    ConstraintLayout clAcc;
    @BindView(R.id.cl_drive)
    ConstraintLayout clDrive;
    @BindView(R.id.cl_sd)
    ConstraintLayout clSd;
    @BindView(R.id.cl_mic)
    ConstraintLayout clMic;
    @BindView(R.id.cl_flameout)
    ConstraintLayout clFlameout;
    @BindView(R.id.cl_flicker)
    ConstraintLayout clFlicker;

    @BindView(R.id.tiv_wifi_star)
    TextImageView tivWifiStar;
    @BindView(R.id.tiv_reset_star)
    TextImageView tivResetStar;

    /**
     * Created in initData and used for every get and set request in this fragment.
     */
    private Repository repository;

    /**
     * Cached device values. Rows that open a list hold text passed through translate, and switch
     * rows hold the raw device value, which is tested with contains(STATUS_ON). A field stays null
     * until its key shows up in a menu response, and settingsBtn reads null as "not supported".
     */
    private String strRes, strExp;
    private String strLoop, strGSensor, strDateStamp, strADAS;
    private String strSpeedStamp, strGPSStamp, strEDog;
    private String strParking, strLanguage, strVolume, strKeyTone, strSpeedUnit, strVersion, strVoiceControl, strSD, strdrive;
    private String strACC;
    private String strMic;
    private String strFlicker;
    private String strFlameoutVideoTime;
    /**
     * Holds a weakHandler. It applies parsed values to views and runs ACCToastRunnable.
     */
    private Handler mWeakHandler;

    @Override
    public void initData() {
        super.initData();
        repository = new Repository();
        // initMenu and the click paths post to this handler, so it has to exist before they run.
        mWeakHandler = new weakHandler(this);
        mWeakHandler.sendMessageDelayed(Message.obtain(), 60 * 1000);
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // Hides rows this layout does not use on this screen. Resolution, exposure, G-sensor,
        // flicker, key tone, voice control, the parking text row, format and version stay visible.
        clLoop.setVisibility(View.GONE);
        clTimeStamp.setVisibility(View.GONE);
        clSpeedStamp.setVisibility(View.GONE);
        clGPSStamp.setVisibility(View.GONE);
        clADAS.setVisibility(View.GONE);
        clEDog.setVisibility(View.GONE);
        clPark.setVisibility(View.GONE);
        clLanguage.setVisibility(View.GONE);
        clVolume.setVisibility(View.GONE);
        clSpeedUnit.setVisibility(View.GONE);
        clAcc.setVisibility(View.GONE);
        tivFunction.setVisibility(View.GONE);
        clDrive.setVisibility(View.GONE);
        clMic.setVisibility(View.GONE);
        tivWifiStar.setVisibility(View.GONE);
        clSd.setVisibility(View.GONE);
        tivResetStar.setVisibility(View.GONE);
        clFlameout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_km300_mstar_settings;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Light status-bar icons over the camera-connection colour, with the content fitted inside
        // the system windows.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.ic_connection_cam)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole menu every time the fragment comes back, so values changed in
        // MstarSettinglistActivity show up on return.
        initMenu();
    }

    @Override
    public void onPause() {
        // Stops the repeating ACC toast while the fragment is hidden. It starts again only if
        // initMenu finds the condition again after onResume.
        mWeakHandler.removeCallbacks(ACCToastRunnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops every pending message and posted runnable, so nothing queued touches the views
        // after destroy.
        mWeakHandler.removeCallbacksAndMessages(null);
        mWeakHandler.removeCallbacks(ACCToastRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.cl_res, R.id.cl_loop, R.id.cl_g_sensor, R.id.cl_exp, R.id.sc_time, R.id.sc_speed,
            R.id.sc_gps, R.id.cl_e_dog, R.id.sc_adas, R.id.sc_parking, R.id.cl_language, R.id.cl_volume, R.id.sc_key_tone,
            R.id.cl_speed_unit, R.id.tiv_wifi_star, R.id.tiv_reset_star, R.id.tiv_format_star, R.id.sc_voice_control,
            R.id.cl_park_, R.id.cl_flicker, R.id.cl_drive, R.id.sc_mic, R.id.cl_flameout})
    public void onViewClicked(View view) {
        // List rows pass the menu key prefix and the cached display text to settingsList. Switch
        // rows pass the property name, the cached raw value and the switch to settingsBtn. A
        // SwitchCompat has already toggled its checked state when this click runs, so settingsBtn
        // only has to revert it on failure.
        switch (view.getId()) {
            case R.id.cl_res:
                settingsList("Camera.Menu.VideoRes=", strRes);
                break;
            case R.id.cl_exp:
                settingsList("Camera.Menu.EV=", strExp);
                break;
            case R.id.cl_loop:
                settingsList("Camera.Menu.LoopingVideo=", strLoop);
                break;
            case R.id.cl_g_sensor:
                settingsList("Camera.Menu.GSensor=", strGSensor);
                break;
            case R.id.cl_e_dog:
                settingsList("Camera.Menu.addEdogstate=", strEDog);
                break;
            case R.id.cl_park_:
                settingsList("Camera.Menu.addParkmode=", strParking);
                break;
            case R.id.cl_language:
                settingsList("Camera.Menu.addLanguage=", strLanguage);
                break;
            case R.id.cl_volume:
                settingsList("Camera.Menu.addVolume=", strVolume);
                break;
            case R.id.cl_speed_unit:
                settingsList("Camera.Menu.addSpeedUnit=", strSpeedUnit);
                break;
            case R.id.sc_time:
                settingsBtn(DateStamp_Type, strDateStamp, scTimeStamp);
                break;
            case R.id.sc_speed:
                settingsBtn(SpeedStamp_Type, strSpeedStamp, scSpeedStamp);
                break;
            case R.id.sc_gps:
                settingsBtn(GPSStamp_Type, strGPSStamp, scGPSStamp);
                break;
            case R.id.sc_adas:
                settingsBtn(ADAS_Type, strADAS, scADAS);
                break;
            case R.id.sc_parking:
                // On DT380 models, parking mode cannot be turned on while strACC is exactly
                // "Disconnect". The switch is unchecked again, and settingsBtn gets STATUS_ON as
                // the current state, so it sends "OFF". For example, with strACC "Disconnect" and
                // the switch just toggled on, the device receives addParkmode=OFF and strParking
                // becomes "OFF" once the device answers OK.
                if (Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
                    if ("Disconnect".equals(strACC) && scParking.isChecked()) {
                        ToastUtils.showToast(R.string.parking_on_note);
                        scParking.setChecked(false);
                        settingsBtn(ParkMode_Type, STATUS_ON, scParking);
                        return;
                    } else {
                        // The ACC toast is stopped on this path and the new state is sent.
                        mWeakHandler.removeCallbacks(ACCToastRunnable);
                        settingsBtn(ParkMode_Type, strParking, scParking);
                    }
                } else {
                    settingsBtn(ParkMode_Type, strParking, scParking);
                }
                break;
            case R.id.sc_voice_control:
                settingsBtn(Voice_Control, strVoiceControl, scVoiceControl);
                break;
            case R.id.sc_key_tone:
                settingsBtn(KeyTone_Type, strKeyTone, scKeyTone);
                break;
            case R.id.tiv_wifi_star:
                startActivity(MstarSSIDActivity.class);
                break;
            case R.id.tiv_reset_star:
                resetSystem();
                break;
            case R.id.tiv_format_star:
                formatTFCard();
                break;
            case R.id.cl_drive:
                settingsList("Camera.Menu.addDrivingWarn=", strdrive);
                break;
            case R.id.sc_mic:
                settingsBtn(Mic_Type, strMic, scMic);
                break;
            case R.id.cl_flameout:
                settingsList("Camera.Menu.PowerOffDelay=", strFlameoutVideoTime);
                break;
            case R.id.cl_flicker:
                settingsList("Camera.Menu.Flicker=", strFlicker);
                break;
        }
    }

    /**
     * 跳转设置列表
     */
    private void settingsList(String type, String point) {
        // The target activity reads the key prefix and the current value from these extras. point
        // is null if the device never reported that key.
        Intent intent = new Intent(getContext(), MstarSettinglistActivity.class);
        intent.putExtra("arg_key_mstar_setting", type);
        intent.putExtra("arg_key_mstar_setting_position", point);
        startActivity(intent);
    }

    /**
     * 单次开关按钮设置
     *
     * @param type 设置项
     * @param isON 设置项当前状态
     * @param view 设置项按钮view
     */
    private void settingsBtn(String type, String isON, SwitchCompat view) {
        // A null state means the last menu response had no such key. The switch is left unchecked
        // and disabled, so the user cannot tap it again on this screen.
        if (isON == null) {
            view.setChecked(false);
            view.setEnabled(false);
            showSnack(R.string.note_not_support);
            return;
        }

        // Flips the cached state. "ON" gives "OFF", and "OFF" (which does not contain "ON") gives
        // "ON".
        String value;
        if (isON.contains(STATUS_ON)) {
            value = "OFF";
        } else {
            value = STATUS_ON;
        }
        // Sends the new value for this property. The switch already shows the new state, so the
        // callback only updates the cache or reverts.
        repository.getProperty("set", type, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // A response containing "OK" counts as success. The cache is updated so the next
                // tap flips from the new state. Without this, a second tap would send the same
                // value again.
                if (s != null && s.contains("OK")) { //设置成功
                    switch (type) {
                        case DateStamp_Type: //日期戳
                            strDateStamp = value;
                            break;

                        case SpeedStamp_Type: //时速戳
                            strSpeedStamp = value;
                            break;

                        case GPSStamp_Type: //GPS
                            strGPSStamp = value;
                            break;

                        case ADAS_Type:
                            strADAS = value;
                            break;

                        case ParkMode_Type: //停车监控
                            strParking = value;
                            break;

                        case Voice_Control: //语音控制
                            strVoiceControl = value;
                            break;

                        case KeyTone_Type: //按键音
                            strKeyTone = value;
                            break;

                        case Mic_Type:
                            strMic = value;
                            break;
                    }
                } else {
                    // The device refused the value, so the switch goes back to how it was before
                    // the tap.
                    view.setChecked(STATUS_ON.equals(isON));
                    showSnack(R.string.note_not_support);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // A transport error restores the switch and shows the same message as a rejected
                // value.
                view.setChecked(isON.contains(STATUS_ON));
                showSnack(R.string.note_not_support);
            }
        });
    }

    /**
     * 设置菜单初始化
     */
    private void initMenu() {
        // One request returns every menu value as newline-separated "Camera.Menu.Key=Value" lines.
        // Each line is tested against every key with contains, and the value is what remains after
        // the prefix is removed.
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                String[] all = s.split("\\n");
                for (String value : all) {
                    LogHelper.d("menu = " + value);
                    // List-row values go through translate before they are cached, so the cache
                    // holds display text and not the raw device value.
                    if (value.contains("Camera.Menu.VideoRes=")) {
                        strRes = translate(value.replace("Camera.Menu.VideoRes=", ""));
                        // The handler reads the field when it handles the message, not when the
                        // message is sent, so the view gets the latest cached value.
                        mWeakHandler.sendEmptyMessage(HANDLER_RES);
                    }

                    if (value.contains("Camera.Menu.EV=")) {
                        strExp = translate(value.replace("Camera.Menu.EV=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_EXP);
                    }

                    if (value.contains("Camera.Menu.LoopingVideo=")) {
                        strLoop = translate(value.replace("Camera.Menu.LoopingVideo=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_LOOP);
                    }

                    if (value.contains("Camera.Menu.GSensor=")) {
                        strGSensor = translate(value.replace("Camera.Menu.GSensor=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_G_SENSOR);
                    }

                    // Switch values are cached raw, because the handler and settingsBtn test them
                    // with contains(STATUS_ON).
                    if (value.contains("Camera.Menu.addDatestamp=")) {
                        strDateStamp = value.replace("Camera.Menu.addDatestamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_TIME_STAMP);
                    }

                    if (value.contains("Camera.Menu.addSpeedstamp=")) {
                        strSpeedStamp = value.replace("Camera.Menu.addSpeedstamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_SPEED_STAMP);
                    }

                    if (value.contains("Camera.Menu.addGpsstamp=")) {
                        strGPSStamp = value.replace("Camera.Menu.addGpsstamp=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_GPS_STAMP);
                    }

                    if (value.contains("Camera.Menu.addADAS=")) {
                        strADAS = value.replace("Camera.Menu.addADAS=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_ADAS);
                    }

                    if (value.contains("Camera.Menu.addEdogstate=")) {
                        strEDog = translate(value.replace("Camera.Menu.addEdogstate=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_E_DOG);
                    }

                    if (value.contains("Camera.Menu.addParkmode=")) {
                        // strParking is translated here. "ON" matches nothing in translate and
                        // stays "ON", so the STATUS_ON.equals check below still works, while "OFF"
                        // becomes localized text.
                        strParking = translate(value.replace("Camera.Menu.addParkmode=", ""));
                        if(Constant.DF_SSID.equals("LAMAX_S9D")) {
                            mWeakHandler.sendEmptyMessage(HANDLER_PARKING_);
                        }else {
                            // The ACC condition is checked both here and where ACCStatus is
                            // parsed, because either line can come first in the response. The
                            // second one to arrive sees both values. Removing the runnable before
                            // posting it keeps only one toast chain running.
                            if(Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
                                if(strACC != null && strACC.contains("Disconnect") && STATUS_ON.equals(strParking)) {
                                    mWeakHandler.removeCallbacks(ACCToastRunnable);
                                    mWeakHandler.postDelayed(ACCToastRunnable, 100);
                                }else {
                                    mWeakHandler.removeCallbacks(ACCToastRunnable);
                                }
                            }
                            mWeakHandler.sendEmptyMessage(HANDLER_PARKING);
                        }
                    }

                    if (value.contains("Camera.Menu.addLanguage=")) {
                        strLanguage = translate(value.replace("Camera.Menu.addLanguage=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_LANGUAGE);
                    }

                    if (value.contains("Camera.Menu.addVolume=")) {
                        strVolume = translate(value.replace("Camera.Menu.addVolume=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_VOLUME);
                    }

                    if (value.contains("Camera.Menu.addKeysound=")) {
                        strKeyTone = value.replace("Camera.Menu.addKeysound=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_KEY_TONE);
                    }

                    if (value.contains("Camera.Menu.addSpeedUnit=")) {
                        strSpeedUnit = value.replace("Camera.Menu.addSpeedUnit=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_SPEED_UNIT);
                    }

                    // The version message also calls setOldVersion, which can change which parking
                    // row is shown.
                    if (value.contains("Camera.Menu.FWversion=")) {
                        strVersion = value.replace("Camera.Menu.FWversion=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_VERSION);
                    }

                    if (value.contains("Camera.Menu.addVoiceControl=")) {
                        strVoiceControl = value.replace("Camera.Menu.addVoiceControl=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_VOICE_CONTROL);
                    }

                    if (value.contains("Camera.Menu.Flicker=")) {
                        strFlicker = value.replace("Camera.Menu.Flicker=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_FLICKER);
                    }

                    if (value.contains("Camera.Menu.PowerOffDelay=")) {
                        strFlameoutVideoTime = translate(value.replace("Camera.Menu.PowerOffDelay=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_FLAMEOUT_VIDEO_TIME);
                    }

                    if (value.contains("Camera.Menu.addSDinfo=")) {
                        // DT380 reports free space in MB. It is divided by 1024, rounded half-up
                        // to two places, and suffixed "G". For example, "30528MB" gives 29.8125,
                        // which rounds to 29.81, so the text is "29.81G". A value that is not
                        // numeric after removing "MB" throws NumberFormatException.
                        if (Constant.DF_SSID.equals("DT380")) {
                            strSD = value.replace("Camera.Menu.addSDinfo=", "")
                                    .replace("MB", "");
                            BigDecimal b2 = new BigDecimal("1024");
                            BigDecimal v1 = new BigDecimal(strSD.trim());
                            BigDecimal a = v1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
                            strSD = a.floatValue() + "G";
                        } else if (Constant.DF_SSID.equals("DT380_DIGMA")) {
                            // DT380_DIGMA reports two MB figures joined by "#". Each is divided by
                            // 1024 to two places and shown as "first/secondG". For example,
                            // "15264#30528" gives "14.91/29.81G". A value without "#" has no
                            // second element.
                            String[] temp = value.replace("Camera.Menu.addSDinfo=", "")
                                    .split("#");
                            String value1 = temp[0];
                            String value2 = temp[1];
                            BigDecimal b2 = new BigDecimal("1024");
                            BigDecimal v1 = new BigDecimal(value1.trim());
                            BigDecimal v2 = new BigDecimal(value2.trim());
                            BigDecimal a = v1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal a1 = v2.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
                            strSD = a.floatValue() + "/" + a1 + "G";
                        } else {
                            strSD = value.replace("Camera.Menu.addSDinfo=", "");
                        }
                        mWeakHandler.sendEmptyMessage(HANDLER_SD);
                    }

                    if (value.contains("Camera.Menu.addDrivingWarn=")) {
                        strdrive = translate(value.replace("Camera.Menu.addDrivingWarn=", ""));
                        mWeakHandler.sendEmptyMessage(HANDLER_DRIVE);
                    }

                    if (value.contains("Camera.Menu.ACCStatus=")) {
                        strACC = value.replace("Camera.Menu.ACCStatus=", "");
                        // Shows the repeating ACC warning when parking mode is on but ACC reads
                        // disconnected. In every other case it stops the warning.
                        if (Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
                            if (strACC.contains("Disconnect") && STATUS_ON.equals(strParking)) {
                                mWeakHandler.removeCallbacks(ACCToastRunnable);
                                mWeakHandler.postDelayed(ACCToastRunnable, 100);
                            } else {
                                mWeakHandler.removeCallbacks(ACCToastRunnable);
                            }
                        }
                        mWeakHandler.sendEmptyMessage(HANDLER_ACC);
                    }

                    if (value.contains("Camera.Menu.addMIC=")) {
                        strMic = value.replace("Camera.Menu.addMIC=", "");
                        mWeakHandler.sendEmptyMessage(HANDLER_MIC);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.note_not_support);
            }
        });
    }

    /**
     * 检查LAMAX_S9D固件版本，旧版本显示停车监控开关
     */
    private void setOldVersion() {
        // Only LAMAX_S9D firmware is checked. The length test guarantees that characters 6 to 13
        // exist. Those eight characters are parsed as an integer, and a value below the fixed
        // threshold swaps the parking text row for the switch row. Non-digit characters there
        // throw NumberFormatException.
        if (Constant.DF_SSID.equals("LAMAX_S9D")) {
            if (strVersion != null && strVersion.length() > 13) {
                int LAMAX_S9D_OldVersion = Integer.parseInt(strVersion.substring(6, 14));
                if (LAMAX_S9D_OldVersion < 20200713) {
                    clPark_.setVisibility(View.GONE);
                    clPark.setVisibility(View.VISIBLE);
                }
                // Syncs the parking switch with strParking whether or not the rows were swapped.
                mWeakHandler.sendEmptyMessage(HANDLER_PARKING);
            }
        }
    }

    /**
     * 将记录仪返回的设置值转换为显示文字
     */
    private String translate(String value) {
        // Exact device values map straight to localized labels. Any other value drops to the
        // default branch, and a value that matches nothing there is returned unchanged.
        switch (value) {
            case "EVN200":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN200);
                break;
            case "EVN167":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN167);
                break;
            case "EVN133":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN133);
                break;
            case "EVN100":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN100);
                break;
            case "EVN067":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN067);
                break;
            case "EVN033":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVN033);
                break;
            case "EVP200":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP200);
                break;
            case "EVP167":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP167);
                break;
            case "EVP133":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP133);
                break;
            case "EVP100":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP100);
                break;
            case "EV0":
                value = mActivity.getResources().getString(R.string.settings_res_value_EV0);
                break;
            case "EVP067":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP067);
                break;
            case "EVP033":
                value = mActivity.getResources().getString(R.string.settings_res_value_EVP033);
                break;
            case "OFF":
                value = mActivity.getResources().getString(R.string.settings_off);
                break;
            case "1MIN":
                value = mActivity.getResources().getString(R.string.settings_minute_1);
                break;
            case "3MIN":
                value = mActivity.getResources().getString(R.string.settings_minute_3);
                break;
            case "5MIN":
                value = mActivity.getResources().getString(R.string.settings_minute_5);
                break;
            case "1HOURS":
                value = mActivity.getResources().getString(R.string.settings_hour_1);
                break;
            case "2HOURS":
                value = mActivity.getResources().getString(R.string.settings_hour_2);
                break;
            case "4HOURS":
                value = mActivity.getResources().getString(R.string.settings_hour_4);
                break;
            case "LEVEL2":
            case "Middle":
                value = mActivity.getResources().getString(R.string.settings_audio_mid);
                break;
            case "LEVEL4":
            case "High":
                value = mActivity.getResources().getString(R.string.settings_audio_high);
                break;
            case "LEVEL0":
            case "Low":
                value = mActivity.getResources().getString(R.string.settings_audio_low);
                break;
            case "Beep":
                value = mActivity.getResources().getString(R.string.settings_e_dog_beep);
                break;
            case "Voice":
                value = mActivity.getResources().getString(R.string.settings_e_dog_voice);
                break;
            case "English":
                value = mActivity.getResources().getString(R.string.settings_language_english);
                break;
            case "Czech":
                value = mActivity.getResources().getString(R.string.settings_language_czech);
                break;
            case "Polish":
                value = mActivity.getResources().getString(R.string.settings_language_polish);
                break;
            case "Slovak":
                value = mActivity.getResources().getString(R.string.settings_language_slovak);
                break;
            case "German":
                value = mActivity.getResources().getString(R.string.settings_language_german);
                break;
            case "Magyar":
                value = mActivity.getResources().getString(R.string.settings_language_magyar);
                break;
            default:
                // 型号判断需用原始值
                String raw = value;
                // Substring tests run in this order and the first hit wins, so a value containing
                // both a minute token and "OFF" shows the minute label.
                if (value.contains("1MIN")) {
                    value = mActivity.getResources().getString(R.string.settings_minute_1);
                } else if (value.contains("3MIN")) {
                    value = mActivity.getResources().getString(R.string.settings_minute_3);
                } else if (value.contains("5MIN")) {
                    value = mActivity.getResources().getString(R.string.settings_minute_5);
                } else if (value.contains("OFF")) {
                    value = mActivity.getResources().getString(R.string.settings_off);
                } else if (value.contains("LEVEL0") || value.contains("Low")) {
                    value = mActivity.getResources().getString(R.string.settings_audio_low);
                } else if (value.contains("LEVEL2") || value.contains("Middle")) {
                    value = mActivity.getResources().getString(R.string.settings_audio_mid);
                } else if (value.contains("LEVEL4") || value.contains("High")) {
                    value = mActivity.getResources().getString(R.string.settings_audio_high);
                } else if (value.contains("Beep")) {
                    value = mActivity.getResources().getString(R.string.settings_e_dog_beep);
                } else if (value.contains("Voice")) {
                    value = mActivity.getResources().getString(R.string.settings_e_dog_voice);
                }

                // On LAMAX_S9D this second pass can overwrite the first-pass result. For example,
                // a raw value containing "1080P30" becomes the 1080 resolution label.
                if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
                    if (raw.contains("EVN200")) {
                        value = mActivity.getResources().getString(R.string.settings_res_value_EVN200);
                    } else if (raw.contains("EVN100")) {
                        value = mActivity.getResources().getString(R.string.settings_res_value_EVN100);
                    } else if (raw.contains("EV0")) {
                        value = mActivity.getResources().getString(R.string.settings_res_value_EV0);
                    } else if (raw.contains("EVP100")) {
                        value = mActivity.getResources().getString(R.string.settings_res_value_EVP100);
                    } else if (raw.contains("EVP200")) {
                        value = mActivity.getResources().getString(R.string.settings_res_value_EVP200);
                    } else if (raw.contains("1080P30")) {
                        value = getString(R.string.settings_res_1080);
                    } else if (raw.contains("720P30")) {
                        value = getString(R.string.settings_res_720);
                    }
                }

                break;
        }

        return value;
    }

    /**
     * 重置设置项
     */
    private void resetSystem() {
        // A confirmation dialog. The first callback only closes it, and the second sends the
        // reset.
        XAlertDialog xAlertDialog = XAlertDialog.getInstance(mActivity);
        xAlertDialog.showTitleColorDialog(xAlertDialog, false,
                R.string.settings_reset_device,
                R.string.settings_reset_device_confirm, 0,
                () -> {
                    xAlertDialog.dismiss();
                }, () -> {
                    WaitDialog.show((AppCompatActivity) mActivity, R.string.settings_in_settings);
                    // Any response, whatever its text, counts as done and opens MainFourGActivity.
                    // An error only hides the wait dialog, with no message.
                    repository.getProperty("set", "addRestset", "reset", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            WaitDialog.dismiss();
                            ToastUtils.showToastCenter(mActivity.getResources().getString(R.string.note_settings_done));
                            startActivity(MainFourGActivity.class);
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            WaitDialog.dismiss();
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply.
                    xAlertDialog.dismiss();
                });
    }

    /**
     * 格式化TF卡
     */
    private void formatTFCard() {
        XAlertDialog xAlertDialog = XAlertDialog.getInstance(mActivity);
        xAlertDialog.showTitleColorDialog(xAlertDialog, false,
                0, R.string.settings_f_tf_undone,
                0, () -> {
                    xAlertDialog.dismiss();
                }, () -> {
                    WaitDialog.show((AppCompatActivity) mActivity, R.string.settings_in_settings);
                    String value = "format";
                    // Sends "format" for property "SD0". Any response shows the done message, and
                    // an error shows the format-failure message.
                    repository.getProperty("set", "SD0", value, new BaseCallBack<String>() {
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
                    xAlertDialog.dismiss();
                });
    }

    private void showSnack(int text) {
        // A bottom snackbar shown for 1000 ms, used for "not supported" and for result notices.
        new XSnackBar.Builder(mActivity)
                .setMessage(text)
                .setDuration(1000)
                .setLayoutGravity(80)
                .show();
    }

    /**
     * Shows the ACC warning and posts itself again every 4000 ms. It keeps repeating until it is
     * removed by onPause, onDestroy, the DT380 parking click, or initMenu when the condition no
     * longer holds.
     */
    Runnable ACCToastRunnable = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(R.string.acc_note);
            mWeakHandler.postDelayed(this, 4000);
        }
    };

    /**
     * Static, holding only a WeakReference to the fragment, so queued messages do not keep the
     * fragment strongly reachable.
     */
    private static class weakHandler extends Handler {

        private final WeakReference<MStarKM300SettingsFragment> weakFragment;

        weakHandler(MStarKM300SettingsFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case copies one cached field into its view. setChecked here does not fire
            // onViewClicked, which runs only on clicks, so syncing a switch sends no set request.
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_PARKING_:
                    // LAMAX_S9D shows the translated parking value as text instead of on the
                    // switch.
                    weakFragment.get().tvPark_.setText(weakFragment.get().strParking);
                    break;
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
                    // The switch state comes from the raw device value, and any value that
                    // contains "ON" checks it.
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
                    weakFragment.get().scParking.setChecked(weakFragment.get().strParking.contains(STATUS_ON));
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
                    // Shows the firmware text, then lets setOldVersion pick the parking row from
                    // it.
                    weakFragment.get().setOldVersion();
                    break;

                case HANDLER_VOICE_CONTROL:
                    weakFragment.get().scVoiceControl.setChecked(weakFragment.get().strVoiceControl.contains(STATUS_ON));
                    break;

                case HANDLER_FLICKER:
                    weakFragment.get().tivFlicker.setText(weakFragment.get().strFlicker);
                    break;

                case HANDLER_SD:
                    // strSD is already formatted per model by initMenu and is shown as is.
                    weakFragment.get().tv_sd.setText(weakFragment.get().strSD);
                    break;

                case HANDLER_DRIVE:
                    weakFragment.get().tv_drive.setText(weakFragment.get().strdrive);
                    break;
                case HANDLER_ACC:
                    // Shows the raw ACCStatus value without translation.
                    weakFragment.get().tv_acc.setText(weakFragment.get().strACC);
                    break;
                case HANDLER_MIC:
                    weakFragment.get().scMic.setChecked(weakFragment.get().strMic.contains(STATUS_ON));
                    break;
                case HANDLER_FLAMEOUT_VIDEO_TIME:
                    weakFragment.get().tivFlameout.setText(weakFragment.get().strFlameoutVideoTime);
                    break;
            }
        }
    }
}
