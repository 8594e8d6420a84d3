/*
 * Turns a numeric settings code from the UI into a camera command, sends it through Repository,
 * and reports the result with a toast. setDashCamCmd stores the caller's context and then
 * dispatches through one switch. Toggle codes turn isOpen into "ON"/"OFF" or "1"/"0", and list
 * codes pass item through unchanged. Commands go out either through sendWifi, which shows no
 * progress dialog, or through settingDashCam, which shows DashProgressDialog and stops it in every
 * callback branch. Some codes pick a different key or route depending on model substrings in
 * Constant.DASHCAM_HI_NET or Constant.DF_SSID. The two-argument settingDashCam may first ask for
 * confirmation when the context is NewHiSettinglistActivity in parking mode.
 */
package cn.com.jalnenor.azdome.network.hi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NewHiSettinglistActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.ld.ble_wifi_util.utils.ResourcesUtils;

public class HiSettingUtil {

    /**
     * Overwritten on every setDashCamCmd call, so one instance only remembers the last caller. It
     * is read for the progress dialog, the parking-mode check and the e-dog tip toast, and async
     * callbacks read whatever value it holds when they fire.
     */
    private Context mContext;

    /**
     * Every command from this instance, including the work-mode request, goes through this single
     * Repository.
     */
    private Repository repository = new Repository();

    /**
     * The context must be stored before dispatch, because settingDashCam and
     * sendSettingWithLoading read mContext. Toggle codes use isOpen, list codes use item, and value
     * is never read.
     */
    public void setDashCamCmd(Context mContext, int ipcIndex, int value, String item, boolean isOpen) {
        this.mContext = mContext;
        DashCamCmd(ipcIndex, value, item, isOpen);
    }

    /**
     * A code with no matching case, for example 1023 or 1030, falls out of the switch silently: no
     * request is sent and no toast is shown.
     */
    private void DashCamCmd(int ipcIndex, int value, String item, boolean isOpen) {

        // Three-argument senders pass a section key such as NORM_REC plus an item name.
        // Two-argument senders pass a single top-level key.
        switch (ipcIndex) {
            //NORM_REC
            case 1001:         //工作模式
                // Work mode uses its own Repository call rather than setSetting. It shows no
                // loading dialog and posts no RxBus event.
                setWork(item);
                break;
            case 1002:         //设置分辨率
                settingDashCam("NORM_REC", "MEDIAMODE", item);
                break;
            case 1003:     //设置码流
                settingDashCam("NORM_REC", "ENC_PAYLOAD_TYPE", item);
                break;
            case 1004:       //畸变校正开关
                // LDC and WDR send "ON"/"OFF", while most other toggles send "1"/"0". For example,
                // 1004 with isOpen true sends NORM_REC / LDC / ON.
                if (isOpen) {
                    sendWifi("NORM_REC", "LDC", "ON");
                } else {
                    sendWifi("NORM_REC", "LDC", "OFF");
                }
                break;
            case 1005:   //宽动态开关
                if (isOpen) {
                    sendWifi("NORM_REC", "WDR", "ON");
                } else {
                    sendWifi("NORM_REC", "WDR", "OFF");
                }
                break;
            case 1006:  //默认时间文字开关
                if (isOpen) {
                    sendWifi("NORM_REC", "OSD", "1");
                } else {
                    sendWifi("NORM_REC", "OSD", "0");
                }
                break;

            //ANTI_FLICKER
            case 1007:      //设置电流灯频率
                // List codes forward item exactly as the caller supplied it, so the caller must
                // pass the value string the camera expects.
                settingDashCam("ANTI_FLICKER", item);
                break;

            //PreviewPIP
            case 1008:     //画中画开关
                if (isOpen) {
                    sendWifi("PreviewPIP", "1");
                } else {
                    sendWifi("PreviewPIP", "0");
                }
                break;

            //AUDIO
            case 1009:           //录音开关
                if (isOpen) {
                    sendWifi("AUDIO", "1");
                } else {
                    sendWifi("AUDIO", "0");
                }
                break;
            //VOLUME
            case 1010:     //设置音量
                settingDashCam("VOLUME", item);
                break;

            //KEYTONE
            case 1011:     //轻触音开关
                if (isOpen) {
                    sendWifi("KEYTONE", "1");
                } else {
                    sendWifi("KEYTONE", "0");
                }
                break;
            //BOOTSOUND
            case 1012:       //开机声开关
                if (isOpen) {
                    sendWifi("BOOTSOUND", "1");
                } else {
                    sendWifi("BOOTSOUND", "0");
                }
                break;
            //GSR_SENSITIVITY
            case 1013:      //gsensor灵敏度
                settingDashCam("GSR_SENSITIVITY", item);
                break;
            //GSR_PARKING
            case 1014:
                // Matching models treat GSR_PARKING as a 1/0 toggle sent without a loading dialog.
                // Every other model sends the item string through the two-argument settingDashCam,
                // which can show the parking-mode confirmation.
                if (Constant.DASHCAM_HI_NET.contains("HIS83-ZX") || Constant.DASHCAM_HI_NET.contains("LS01-M6") || Constant.DASHCAM_HI_NET.startsWith("LS01-BN03")) {
                    if (isOpen) {
                        sendWifi("GSR_PARKING", "1");
                    } else {
                        sendWifi("GSR_PARKING", "0");
                    }
                } else {
                    settingDashCam("GSR_PARKING", item);
                }
                break;
            //dash MD_SENSITIVITY
            case 1015:   //设置移动侦测灵敏度
                // The three-argument settingDashCam shows the loading dialog but never runs the
                // parking-mode confirmation; only the two-argument overload does.
                settingDashCam("NORM_REC", "MD_SENSITIVITY", item);
                break;
            case 1016:             //录像模式
                // From here on, most list codes use the two-argument settingDashCam. In
                // NewHiSettinglistActivity in parking mode they can trigger the confirmation
                // dialog on LS01 models.
                settingDashCam("REC_TYPE", item);
                break;
            case 1017:       //缩时间隔
                settingDashCam("LAPSE_INTERVAL", item);
                break;
            case 1018:       //录制切割
                settingDashCam("REC_SPLIT_TIME", item);
                break;
            case 1019:             //USB MODE
                settingDashCam("USB_MODE", item);
                break;
            case 1020:          //SPEED UNITS
                settingDashCam("SPEED_UNITS", item);
                break;
            case 1021:         //自动黑屏
                settingDashCam("SCREEN_DORMANT", item);
                break;
            case 1022:                  //系统休眠
                settingDashCam("SYS_DORMANT", item);
                break;
            case 1024:
                settingDashCam("TIME_ZONE", item);
                break;
            case 1025:
                settingDashCam("LANGUAGE", item);
                break;
            case 1046:
                settingDashCam("PARKING_TIME", item);
                break;
            case 1072:
                settingDashCam("PARKING_MODE", item);
                break;
            case 1056:
                if (isOpen) {
                    sendWifi("MIRROR", "1");
                } else {
                    sendWifi("MIRROR", "0");
                }
                break;
            case 1073:
                if (isOpen) {
                    sendWifi("WIFI_AUTO_OPEN", "1");
                } else {
                    sendWifi("WIFI_AUTO_OPEN", "0");
                }
                break;
            case 1061:
                if (isOpen) {
                    sendWifi("ADAS_LDWS", "1");
                } else {
                    sendWifi("ADAS_LDWS", "0");
                }
                break;
            case 1059:
                if (isOpen) {
                    sendWifi("ADAS_FCWS", "1");
                } else {
                    sendWifi("ADAS_FCWS", "0");
                }
                break;

            case 1039:
                // On LS01-TRCH7 models the item string goes through settingDashCam, so
                // sendSettingWithLoading's BEEP/VOICE/OFF toast choice applies. Other models send
                // a plain 1/0 toggle with no loading dialog.
                if (Constant.DASHCAM_HI_NET.contains("LS01-TRCH7")) {
                    settingDashCam("EDGSOUND", item);
                    Log.d("ltnq EDGSOUND", item);
                } else {
                    if (isOpen) {
                        sendWifi("EDGSOUND", "1");
                    } else {
                        sendWifi("EDGSOUND", "0");
                    }
                }
                break;

            case 1035:
                if (isOpen) {
                    sendWifi("NORM_REC", "BitmapOSD", "1");
                } else {
                    sendWifi("NORM_REC", "BitmapOSD", "0");
                }
                break;
            case 1034:
                if (isOpen) {
                    sendWifi("NORM_REC", "TimeOSD", "1");
                } else {
                    sendWifi("NORM_REC", "TimeOSD", "0");
                }
                break;
            case 1036:
                if (isOpen) {
                    sendWifi("NORM_REC", "StringOSD", "1");
                } else {
                    sendWifi("NORM_REC", "StringOSD", "0");
                }
                break;

            case 1038:
                if (isOpen) {
                    // These three toggles go through the three-argument settingDashCam rather than
                    // sendWifi, so they block the screen with the loading dialog until the camera
                    // answers.
                    settingDashCam("NORM_REC", "SpeedOsd", "1");
                } else {
                    settingDashCam("NORM_REC", "SpeedOsd", "0");
                }
                break;
            case 1040:
                if (isOpen) {
                    settingDashCam("NORM_REC", "SpeedOSD", "1");
                } else {
                    settingDashCam("NORM_REC", "SpeedOSD", "0");
                }
                break;

            case 1037:
                if (isOpen) {
                    settingDashCam("NORM_REC", "BACK_REC", "1");
                } else {
                    settingDashCam("NORM_REC", "BACK_REC", "0");
                }
                break;

            case 1041:
                if (isOpen) {
                    sendWifi("DST", "1");
                } else {
                    sendWifi("DST", "0");
                }
                break;

            case 1042:
                // This check reads Constant.DF_SSID, not DASHCAM_HI_NET. A matching SSID sends
                // GPSOSD inside NORM_REC, and any other SSID sends it as a top-level key.
                if (Constant.DF_SSID.contains("SimeDarby-GS63Pro-") || Constant.DF_SSID.contains("L30")) {
                    if (isOpen) {
                        sendWifi("NORM_REC", "GPSOSD", "1");
                    } else {
                        sendWifi("NORM_REC", "GPSOSD", "0");
                    }
                } else {
                    if (isOpen) {
                        sendWifi("GPSOSD", "1");
                    } else {
                        sendWifi("GPSOSD", "0");
                    }
                }
                break;

            case 1043:

                // Same SSID split as 1042: matching SSIDs address CARNUMOSD inside NORM_REC, and
                // others address it at top level.
                if (Constant.DF_SSID.contains("SimeDarby-GS63Pro-") || Constant.DF_SSID.contains("L30")) {
                    if (isOpen) {
                        sendWifi("NORM_REC", "CARNUMOSD", "1");
                    } else {
                        sendWifi("NORM_REC", "CARNUMOSD", "0");
                    }
                } else {
                    if (isOpen) {
                        sendWifi("CARNUMOSD", "1");
                    } else {
                        sendWifi("CARNUMOSD", "0");
                    }
                }
                break;
            case 1083:
                // Unlike 1042, this code always sends GPSOSD inside NORM_REC, whatever the SSID.
                if (isOpen) {
                    sendWifi("NORM_REC", "GPSOSD", "1");
                } else {
                    sendWifi("NORM_REC", "GPSOSD", "0");
                }
                break;
            case 1084:
                if (isOpen) {
                    sendWifi("VoiceControl", "1");
                } else {
                    sendWifi("VoiceControl", "0");
                }
                break;
            case 1086:
                // Sends the list item under PictureInPicture, a different key from the 1/0
                // PreviewPIP toggle used by code 1008.
                settingDashCam("PictureInPicture", item);
                break;
            case 1081:
                if (isOpen) {
                    sendWifi("WAIT_CHARGING", "1");
                } else {
                    sendWifi("WAIT_CHARGING", "0");
                }
                break;

            case 1085:
                settingDashCam("FormatReminding", item);
                break;

            case 1075:
                if (isOpen) {
                    sendWifi("LIVE_SPEED", "1");
                } else {
                    sendWifi("LIVE_SPEED", "0");
                }
                break;

            case 1087:
                if (isOpen) {
                    sendWifi("ADAS_PCWS", "1");
                } else {
                    sendWifi("ADAS_PCWS", "0");
                }
                break;

            case 1077:
                settingDashCam("TIME_FORMAT", item);
                break;

            case 1076:
                settingDashCam("DATE_FORMAT", item);
                break;

            case 1079:
                settingDashCam("SCREEN_SAVER", item);
                break;

            case 1080:
                settingDashCam("OVERLAY_ICONS", item);
                break;

            case 1078:
                settingDashCam("DELAYED_SHUTDOWN", item);
                break;
        }
    }


    /*
     *工作模式开关请求
     */
    private void setWork(String message) {
        // Success means the response text contains "Success", and any other text counts as
        // failure. Toasts use the application context, so this path never reads mContext.
        repository.setWorkMode(message, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));

                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                // A transport error only shows the error toast. There is nothing to dismiss
                // because no dialog was opened.
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));


            }
        });
    }

    /*
     *执行代码的时候,根据不同的型号,弹出不同的命令
     *行车记录仪 设置  对此网络请求访问
     */
    private void settingDashCam(String key, String value) {

        // Confirmation is asked only when all of these hold: the context is
        // NewHiSettinglistActivity, its isParkingMode is true, the model contains "LS01", and
        // value is not "OFF". For example, on "LS01-X" in parking mode, "30S" opens the dialog
        // while "OFF" is sent at once.
        if (mContext instanceof NewHiSettinglistActivity) {
            if (((NewHiSettinglistActivity) mContext).isParkingMode) {

                if (Constant.DASHCAM_HI_NET.contains("LS01") && !value.equals("OFF")) {
                    //弹窗
                    XAlertDialog dialog = XAlertDialog.getInstance((Activity) mContext);
                    // The first callback is empty, so that choice drops the setting. Only the
                    // second callback sends it, and the loading dialog appears only after that
                    // choice.
                    dialog.showDefaultDialog(dialog, false, 0, R.string.monitoring_tips, () -> {
                    }, () -> {
                        sendSettingWithLoading(key, value);
                    });
                } else {
                    // Any other model, or value "OFF", skips the dialog even in parking mode.
                    sendSettingWithLoading(key, value);
                }
            } else {
                sendSettingWithLoading(key, value);
            }
        } else {
            //其他界面
            sendSettingWithLoading(key, value);
        }
    }

    private void sendSettingWithLoading(String key, String value) {
        // Shown before the request starts. Every callback branch below must call stopLoading, or
        // the dialog stays on screen.
        DashProgressDialog.showLoading(mContext, ResourcesUtils.getString(R.string.main_loading), false);
        repository.setSetting(key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    // After success, "VOICE" on any model, or "BEEP" on LS01-TRCH7 models only,
                    // shows the e-dog tip. "OFF" and every other value show the generic success
                    // toast. For example, "BEEP" on another model gives the generic toast.
                    if ((Constant.DASHCAM_HI_NET.contains("LS01-TRCH7") && value.equals("BEEP")) || (value.equals("VOICE")) || value.equals("OFF")) {
                        if (!value.equals("OFF")) {
                            // Unlike the other toasts, this one reads its string through mContext,
                            // so it depends on the context stored by the most recent setDashCamCmd
                            // call.
                            ToastUtils.showToast(mContext.getString(R.string.setting_e_dog_tips));
                        } else {
                            ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                        }
                    } else {
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                    }
                    // Here the RxBus event 10086 is posted only on a "Success" response. The other
                    // senders post it on any response.
                    RxBus.get().send(10086);
                    DashProgressDialog.stopLoading();
                } else {
                    // A non-success response shows the error toast and dismisses the dialog, but
                    // posts no RxBus event.
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                    DashProgressDialog.stopLoading();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                // The dialog is also dismissed on a transport error, which keeps the show/stop
                // calls paired.
                DashProgressDialog.stopLoading();
            }
        });
    }


    /**
     * Serves the NORM_REC-style section settings with a loading dialog. There is no parking-mode
     * check and no value-specific toast.
     */
    private void settingDashCam(String key, String item, String value) {
        DashProgressDialog.showLoading(mContext, ResourcesUtils.getString(R.string.main_loading), false);
        repository.setSetting(key, item, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
                // Posted whether the response was a success or not, then the dialog is dismissed.
                // A transport error posts nothing.
                RxBus.get().send(10086);
                DashProgressDialog.stopLoading();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                DashProgressDialog.stopLoading();
            }
        });
    }

    /**
     * Sends a section setting without any dialog, so the screen stays usable and mContext is never
     * read.
     */
    private void sendWifi(String key, String item, String value) {
        repository.setSetting(key, item, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
                // Posts the RxBus event 10086 on every response, success or not.
                RxBus.get().send(10086);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                // On a transport error, only the toast appears and no RxBus event is posted.
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

            }
        });
    }

    /**
     * Sends a top-level setting with the same toast and event handling as the three-argument
     * sendWifi, and shows no loading dialog.
     */
    private void sendWifi(String key, String value) {
        repository.setSetting(key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
                RxBus.get().send(10086);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

            }
        });
    }
}
