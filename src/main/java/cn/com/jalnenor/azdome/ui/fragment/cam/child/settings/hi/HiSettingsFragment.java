/*
 * Shows and changes the settings of a Hi-series dash cam over its WiFi link. initUI fills each
 * value label by using an index from the shared Constant.DashCam_Hi_Resolution state to pick an
 * entry from a string array, and hides rows according to model-name prefixes. Switch toggles
 * update that shared state and send set commands through Repository. List rows open a picker
 * screen under request codes 24 to 30, and onActivityResult writes the returned text back into the
 * matching label. Formatting and resetting first ask for confirmation, and a reset posts its
 * request on a private background thread before returning to a main screen.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.HiSSIDActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NewHiSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.PersonalAboutActivity;
import cn.com.jalnenor.azdome.utils.SocketNoReplyUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements OnCheckedChangeListener so that the four switches share one callback, and tells them
 * apart by view id.
 */
public class HiSettingsFragment extends BaseCompatFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * ButterKnife injects these views from fragment_hi_setting. The RelativeLayout rows are the
     * click targets listed in onViewClicked, and the matching *_get TextViews show the current
     * value.
     */
    @BindView(R.id.hi_resolution_set)
    RelativeLayout hi_resolution_set;
    @BindView(R.id.hi_resolution_get)
    TextView hi_resolution_get;
    @BindView(R.id.hi_ldc_set)
    SwitchCompat hi_ldc_set;
    @BindView(R.id.hi_osd_set)
    SwitchCompat hi_osd_set;
    @BindView(R.id.hi_record_set)
    SwitchCompat hi_record_set;
    @BindView(R.id.hi_dashcam_set)
    SwitchCompat hi_dashcam_set;
    @BindView(R.id.hi_sens_set)
    RelativeLayout hi_sens_set;
    @BindView(R.id.hi_sens_get)
    TextView hi_sens_get;
    @BindView(R.id.hi_duration_set)
    RelativeLayout hi_duration_set;
    @BindView(R.id.hi_duration_get)
    TextView hi_duration_get;
    @BindView(R.id.hi_reduction_set)
    RelativeLayout hi_reduction_set;
    @BindView(R.id.hi_reduction_get)
    TextView hi_reduction_get;
    @BindView(R.id.hi_sleep_set)
    RelativeLayout hi_sleep_set;
    @BindView(R.id.hi_sleep_get)
    TextView hi_sleep_get;
    @BindView(R.id.hi_ssid_set)
    RelativeLayout hi_ssid_set;
    @BindView(R.id.hi_password_set)
    RelativeLayout hi_password_set;
    @BindView(R.id.hi_ssid_get)
    TextView hi_ssid_get;
    @BindView(R.id.hi_pass_get)
    TextView hi_pass_get;
    @BindView(R.id.hi_video_set)
    RelativeLayout hi_video_set;
    @BindView(R.id.hi_video_get)
    TextView hi_video_get;
    @BindView(R.id.hi_sd_set)
    RelativeLayout hi_sd_set;
    @BindView(R.id.hi_format_set)
    RelativeLayout hi_format_set;
    @BindView(R.id.hi_time_set)
    RelativeLayout hi_time_set;
    @BindView(R.id.hi_reset_set)
    RelativeLayout hi_reset_set;
    @BindView(R.id.hi_about)
    RelativeLayout hi_about;
    @BindView(R.id.hi_ldc)
    RelativeLayout mLdc;
    @BindView(R.id.hi_osd_e)
    RelativeLayout mOsd;
    @BindView(R.id.hi_monitor_set)
    RelativeLayout hi_monitor_set;
    @BindView(R.id.hi_monitor_get)
    TextView hi_monitor_get;
    /**
     * Every request to the cam goes through this repository, and each call gets its own
     * BaseCallBack that reacts to the reply or to the error.
     */
    private Repository repository = new Repository();
    /**
     * Runs on the HandlerThread that initUI creates, and onDestroyView quits its looper. The only
     * work posted to it is the reset request.
     */
    private Handler mHandler;
    /**
     * Read only for the "Domestic" int, which picks the screen to open after a reset.
     */
    private PreferencesUtil preferencesUtil;

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // A dedicated thread lets the no-reply socket call for a reset run off the UI thread.
        HandlerThread mThread = new HandlerThread("Thread for Setting CGI");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        preferencesUtil = new PreferencesUtil(getActivity(), true);
        // Listeners are attached before the switches are restored from the shared state. Those
        // setChecked calls do invoke onCheckedChanged, but its isPressed guard drops them, so
        // restoring state sends nothing to the cam.
        hi_ldc_set.setOnCheckedChangeListener(this);
        hi_osd_set.setOnCheckedChangeListener(this);
        hi_record_set.setOnCheckedChangeListener(this);
        hi_dashcam_set.setOnCheckedChangeListener(this);
        hi_ldc_set.setChecked(Constant.DashCam_Hi_Resolution.getLDC);
        hi_osd_set.setChecked(Constant.DashCam_Hi_Resolution.getOSD);
        hi_record_set.setChecked(Constant.DashCam_Hi_Resolution.getAudio);
        hi_dashcam_set.setChecked(Constant.DashCam_Hi_Resolution.getDashcam);
        // Each label is an index lookup: the stored int must lie inside the array's range, or get
        // throws IndexOutOfBoundsException. For example, getResolution_int 0 shows the first
        // entry. The resolution label is filled only for GS63S prefixes; other models keep the
        // layout's text.
        if (Constant.DASHCAM_HI_NET.startsWith("GS63S-ZX"))
            hi_resolution_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_resolution_list_s_zx))
                    .get(Constant.DashCam_Hi_Resolution.getResolution_int));
        else if (Constant.DASHCAM_HI.startsWith("GS63S"))
            hi_resolution_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_resolution_list_s))
                    .get(Constant.DashCam_Hi_Resolution.getResolution_int));
        // ROVE models use their own sensitivity, duration and reduction arrays. The sensitivity
        // label is filled but hidden.
        if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.startsWith("GS63E-ROVE")) {
            hi_sens_get.setVisibility(View.GONE);
            hi_sens_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_sensitivity_list_rove_l))
                    .get(Constant.DashCam_Hi_Resolution.getSens_int));
            hi_duration_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_duration_list_rove))
                    .get(Constant.DashCam_Hi_Resolution.getDuration_int));
            hi_reduction_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_reduction_list_rove))
                    .get(Constant.DashCam_Hi_Resolution.getRec_int));
        } else {
            hi_sens_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_sensitivity_list))
                    .get(Constant.DashCam_Hi_Resolution.getSens_int));
            hi_duration_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_duration_list_en))
                    .get(Constant.DashCam_Hi_Resolution.getDuration_int));
            hi_reduction_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_reduction_list_t))
                    .get(Constant.DashCam_Hi_Resolution.getRec_int));
        }
        hi_sleep_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_cam_settings_sleep))
                .get(Constant.DashCam_Hi_Resolution.getSleep_int));
        // SSID and password come from the presenter's static wifiInfo, not from the setting
        // arrays.
        hi_ssid_get.setText(IjkVideoMainPresenter.wifiInfo.getWifissid());
        hi_pass_get.setText(IjkVideoMainPresenter.wifiInfo.getWifiPassword());
        hi_video_get.setText(Arrays.asList(getResources().getStringArray(R.array.cam_settings_format))
                .get(Constant.DashCam_Hi_Resolution.getHvideo_int));
        // The monitor label reuses the sensitivity array, indexed by getGSR_int.
        hi_monitor_get.setText(Arrays.asList(getResources().getStringArray(R.array.hi_sensitivity_list))
                .get(Constant.DashCam_Hi_Resolution.getGSR_int));
        // The time-sync row is hidden whatever the model.
        hi_time_set.setVisibility(View.GONE);
        // This LDC check is independent of the chain below, so a KAPKAM or UNIDEN device can also
        // lose other rows there.
        if (Constant.DASHCAM_HI_NET.startsWith("GS63S-KAPKAM") ||
                Constant.DASHCAM_HI_NET.startsWith("GS63S-UNIDEN")) {
            mLdc.setVisibility(View.GONE);
        }
        // Only the first match applies. KPT is tested on DASHCAM_HI, and ZX is tested on
        // DASHCAM_HI_NET before the general GS63S test. A ZX device therefore hides only the
        // monitor row, while other GS63S devices also hide the reduction row.
        if (Constant.DASHCAM_HI.startsWith("KPT")) {
            mLdc.setVisibility(View.GONE);
            mOsd.setVisibility(View.GONE);
        } else if (Constant.DASHCAM_HI_NET.startsWith("GS63S-ZX")) {
            hi_monitor_set.setVisibility(View.GONE);
        } else if (Constant.DASHCAM_HI.startsWith("GS63S")) {
            hi_monitor_set.setVisibility(View.GONE);
            hi_reduction_set.setVisibility(View.GONE);
        }
        // Asks the cam for NORM_REC/MEDIAMODE and parses the reply into key/value pairs. A
        // "capability" of exactly 1080P30 sets the global HIPOST_RECORD flag. Nothing here clears
        // that flag, and errors leave it unchanged.
        repository.getCamparam("NORM_REC", "MEDIAMODE", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String defaultBase) {
                Map<String, String> contentList = new TreeMap<>();
                StringParser.getKeyValueMap(defaultBase, contentList);
                if ("1080P30".equals(contentList.get("capability"))) {
                    Constant.HIPOST_RECORD = true;
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // quitSafely still delivers messages that are already due, such as a just-posted reset
        // request, before the looper stops.
        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
        }
        super.onDestroyView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons on the toolbar colour, with the content kept clear of the system
        // bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @OnClick({R.id.hi_resolution_set, R.id.hi_sd_set, R.id.hi_format_set, R.id.hi_time_set, R.id.hi_reset_set,
            R.id.hi_sens_set, R.id.hi_video_set, R.id.hi_ssid_set, R.id.hi_password_set, R.id.hi_sleep_set, R.id.hi_about,
            R.id.hi_monitor_set, R.id.hi_reduction_set, R.id.hi_duration_set})
    public void onViewClicked(View v) {
        // Picker rows pass a key string and a request code from 24 to 30. The same code returns in
        // onActivityResult to choose the label to update, and startlistActivity subtracts 24 from
        // it to pick the cam command.
        switch (v.getId()) {
            case R.id.hi_resolution_set:
                startlistActivity("resolution", 24);
                break;
            case R.id.hi_sens_set:
                startlistActivity("sensitivity", 25);
                break;
            case R.id.hi_duration_set:
                startlistActivity("durationactivity", 30);
                break;
            case R.id.hi_reduction_set:
                startlistActivity("reductionactivity", 29);
                break;
            case R.id.hi_video_set:
                startlistActivity("videoactivtiy", 26);
                break;
            case R.id.hi_sleep_set:
                startlistActivity("sleepactivity", 27);
                break;
            case R.id.hi_monitor_set:
                startlistActivity("monitoractivity", 28);
                break;
            case R.id.hi_time_set:
                // Sends the phone's current time and time zone. A reply of any content counts as
                // success and is only logged.
                repository.setTime(TimeUtil.getNowTime(), TimeUtil.getCurrentTimeZone(), new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String mReturn) {
                        LogHelper.e(mReturn);
                        ToastUtils.showToast(R.string.dash_setting_toast);
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        LogHelper.e(String.valueOf(throwable));
                        ToastUtils.showToastError(R.string.dash_setting_error);
                    }
                });
                break;
            case R.id.hi_ssid_set:
                startssidActivity("ssidactivity");
                break;
            case R.id.hi_password_set:
                startssidActivity("passwordactivity");
                break;
            case R.id.hi_about:
                // The "NovaAbout" flag is handed to the about screen in its bundle.
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("NovaAbout", true);
                startActivity(PersonalAboutActivity.class, mBundle);
                break;
            case R.id.hi_format_set:
                // Only "0" and "1" to "4" are handled: "0" shows the no-card message, "1" to "4"
                // open the format confirmation, and any other value does nothing.
                switch (Constant.HI_STATUS_SD) {
                    case "0":
                        ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
                        break;
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                        dialog(mContext.getResources().getString(R.string.settings_f_tf_undone), "hi_format_set");
                        break;
                }
                break;
            case R.id.hi_sd_set:
                // Only "1" opens the storage screen, "2" to "4" show a card note instead, and "0"
                // shows the no-card message.
                switch (Constant.HI_STATUS_SD) {
                    case "0":
                        ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
                        break;
                    case "1":
                        Intent intent = new Intent(getActivity(), NewMstarSGActivity.class);
                        intent.putExtra("NEW_HI_SG", getResources().getString(R.string.settings_tf_card_storage));
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                        break;
                    case "2":
                    case "3":
                    case "4":
                        ToastUtils.showToast(getResources().getString(R.string.note_f_tf_card));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.hi_reset_set:
                dialog(mContext.getResources().getString(R.string.settings_reset_device), "hi_reset_set");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only during a user touch, so changes made by setChecked in code are
        // ignored here.
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.hi_ldc_set:
                if (isChecked) {
                    // The shared state is updated before the command is sent and is not reverted
                    // if the command fails, so the switch and the state can differ from the cam
                    // after an error.
                    Constant.DashCam_Hi_Resolution.getLDC = true;
                    sendWifi("NORM_REC", "LDC", "ON");
                } else {
                    Constant.DashCam_Hi_Resolution.getLDC = false;
                    sendWifi("NORM_REC", "LDC", "OFF");
                }
                break;
            // OSD takes "1"/"0" where LDC takes "ON"/"OFF", both under the NORM_REC section.
            case R.id.hi_osd_set:
                if (isChecked) {
                    Constant.DashCam_Hi_Resolution.getOSD = true;
                    sendWifi("NORM_REC", "OSD", "1");
                } else {
                    Constant.DashCam_Hi_Resolution.getOSD = false;
                    sendWifi("NORM_REC", "OSD", "0");
                }
                break;
            // Audio and boot sound use the two-argument overload, which sends no section name.
            case R.id.hi_record_set:
                if (isChecked) {
                    Constant.DashCam_Hi_Resolution.getAudio = true;
                    sendWifi("AUDIO", "1");
                } else {
                    Constant.DashCam_Hi_Resolution.getAudio = false;
                    sendWifi("AUDIO", "0");
                }
                break;
            case R.id.hi_dashcam_set:
                if (isChecked) {
                    Constant.DashCam_Hi_Resolution.getDashcam = true;
                    sendWifi("BOOTSOUND", "1");
                } else {
                    Constant.DashCam_Hi_Resolution.getDashcam = false;
                    sendWifi("BOOTSOUND", "0");
                }
                break;
        }
    }

    /**
     * Shows a confirm/cancel dialog. Confirming shows a loading dialog, then runs the action named
     * by mTag; an unknown tag leaves the loading dialog up.
     */
    private void dialog(String str, String mTag) {
        MessageDialog messageDialog = MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), str,
                getResources().getString(R.string.cam_album_confirm), getResources().getString(R.string.album_cancel));
        messageDialog.setOnOkButtonClickListener((baseDialog, v) -> {
            DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading), false);
            switch (mTag) {
                case "hi_format_set":
                    // The no-argument sendWifi shows its own loading dialog and stops it in both
                    // of its callbacks.
                    sendWifi();
                    break;
                case "hi_reset_set":
                    // A fire-and-forget request on the background thread. The navigation below
                    // does not wait for it or check its outcome.
                    mHandler.post(() -> SocketNoReplyUtil.setSocketNoReply("/reset.cgi?", Constant.hiHost()));
                    // The OK listener already runs on the UI thread, so this runnable executes at
                    // once, right after the reset has been queued.
                    mActivity.runOnUiThread(() -> {
                        DashProgressDialog.stopLoading();
                        // The WiFi monitor service is stopped before leaving, so it is no longer
                        // running once the main screen opens.
                        mActivity.stopService(new Intent(getActivity(), WiFiMonitorService.class));
                        // A stored value of 1 or 2 opens MainFourGActivity. Any other value,
                        // including the default 0, opens MainActivity.
                        switch (preferencesUtil.getInt("Domestic", 0)) {
                            case 1:
                            case 2:
                                startActivity(MainFourGActivity.class);
                                break;
                            case 3:
                                startActivity(MainActivity.class);
                                break;
                            default:
                                startActivity(MainActivity.class);
                                break;
                        }
                        mActivity.finish();
                    });
                    break;
            }
            return false;
        });
    }

    /**
     * launcher must be 24 to 30. For example, 25 gives index 1 and cmd 1013, and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private void startlistActivity(String intentStr, int launcher) {
        Intent intent = new Intent(getContext(), NewHiSettinglistActivity.class);
        intent.putExtra("arg_key_hi_setting", intentStr);
        // The list screen takes the setting's command, its current value and its options from the
        // cam's menu and values pages (front recording for the resolution).
        int cmd = new int[]{1002, 1013, 1003, 1021, 1014, 1017, 1018}[launcher - 24];
        intent.putExtra("arg_key_hi_setting_cmd", cmd);
        intent.putExtra("arg_key_hi_setting_type", "00");
        // Options and front-recording values pass to the picker through static fields of
        // NewHiSettingsFragment, not through the intent. When several items share cmd, the last
        // one scanned wins, and when none match, the previous values stay.
        for (HiSettingListBean.MainTopicBean topic : DashCamApplication.mSettingList) {
            for (HiSettingListBean.MainTopicBean.ItemBean item : topic.getItem()) {
                if (item.getCmd() == cmd) {
                    NewHiSettingsFragment.OptionItem = item.getOption();
                    NewHiSettingsFragment.ResolutionItem = item.getRecFront();
                }
            }
        }
        // The current value id is added only when an entry matches, and a later match overwrites
        // an earlier one. With no match the extra is absent.
        for (HiGetSettingBean.CurrentValuesBean value : DashCamApplication.mGetSettingList) {
            if (value.getCmd() == cmd) intent.putExtra("arg_key_hi_setting_value", value.getId());
        }
        startActivityForResult(intent, launcher);
        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * Opens the SSID or password editor, chosen by the key string. It is not started for a result,
     * so the labels here are not refreshed when it closes.
     */
    private void startssidActivity(String intentSsid) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting", intentSsid);
        startActivity(HiSSIDActivity.class, intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result except RESULT_CANCELED (0) is accepted. The returned intent carries the new
        // label text under "arg_key_hi_setting_result".
        if (resultCode != 0) {
            String setting = intent.getStringExtra("arg_key_hi_setting_result");
            // Codes match those used in onViewClicked, and any other code is ignored.
            switch (requestCode) {
                case 24:
                    hi_resolution_get.setText(setting);
                    break;
                case 25:
                    hi_sens_get.setText(setting);
                    break;
                case 26:
                    hi_video_get.setText(setting);
                    break;
                case 27:
                    hi_sleep_get.setText(setting);
                    break;
                case 28:
                    hi_monitor_get.setText(setting);
                    break;
                case 29:
                    hi_reduction_get.setText(setting);
                    break;
                case 30:
                    hi_duration_get.setText(setting);
                    break;
            }
        }
    }

    /**
     * Sends a section, key and value. A reply containing "Success" shows the success toast and any
     * other reply the error toast. The reply is always logged, and a transport error shows the
     * error toast.
     */
    private void sendWifi(String one, String two, String three) {
        repository.setSetting(one, two, three, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String mReturn) {
                if (mReturn.contains("Success")) {
                    ToastUtils.showToast(R.string.dash_setting_toast);
                } else
                    ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                LogHelper.e(mReturn);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });
    }

    /**
     * Same reply handling as the three-argument form, using the Repository overload that takes
     * only a key and a value.
     */
    private void sendWifi(String mIntentString, String mGetString) {
        repository.setSetting(mIntentString, mGetString, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String mReturn) {
                if (mReturn.contains("Success")) {
                    ToastUtils.showToast(R.string.dash_setting_toast);
                } else
                    ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                LogHelper.e(mReturn);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });
    }

    /**
     * Formats the card through getSdCommand. Any reply counts as success, since its content is not
     * checked. The loading dialog is stopped on both success and error.
     */
    private void sendWifi() {
        DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading), false);
        repository.getSdCommand(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String mReturn) {
                DashProgressDialog.stopLoading();
                ToastUtils.showToast(R.string.dash_setting_toast);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                DashProgressDialog.stopLoading();
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_setting;
    }
}
