/*
 * A camera settings screen that talks to the camera over Wi-Fi through Repository. Each onResume
 * re-queries the camera's menu properties and caches the current video resolution and EV values in
 * strRes and strExp. Clicks all arrive in onViewClicked, which opens the list activity for
 * resolution or exposure (passing the cached value), the SSID activity, or an SD-format
 * confirmation. Every write to the camera goes through repository.getProperty with "set", and its
 * result is shown by snackbar, toast or WaitDialog.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSSIDActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSettinglistActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.Objects;

public class MstarSettingsFragment extends BaseCompatFragment {

    private Repository repository;

    /**
     * Resolution labels, picked in initUI from one of two arrays depending on Constant.DF_SSID;
     * stringsExp holds the exposure labels.
     */
    private String[] stringsRes;
    private String[] stringsExp;
    private int indexRes;
    private int indexExp;
    /**
     * Current values as reported by the camera. They stay null until the first menu reply arrives
     * in initMenuState, and are also overwritten after a successful set.
     */
    private String strRes;
    private String strExp;
    /**
     * SSID of the phone's current Wi-Fi connection with the quote marks removed, so a quoted name
     * such as "\"Cam\"" becomes Cam.
     */
    private String wifiStr;

    /**
     * Each fragment instance owns its own Repository, which every camera request below uses.
     */
    public MstarSettingsFragment() {
        repository = new Repository();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mstar_setting;
    }

    @Override
    public void initUI(View contentView, Bundle savedInstanceState) {
        // Only when DF_SSID equals one of the three listed values does the screen use the
        // alternative resolution array.
        if ("BL980WiFi".equals(Constant.DF_SSID) || "BL990WiFi".equals(Constant.DF_SSID) || "S6".equals(Constant.DF_SSID)) {
            stringsRes = getResources().getStringArray(R.array.m_star_resolution_lists);
        } else {
            stringsRes = getResources().getStringArray(R.array.m_star_resolution_list);
        }
        stringsExp = getResources().getStringArray(R.array.m_star_exposure_list);

        // The WifiManager is taken from the application context rather than from the activity
        // itself.
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        wifiStr = wifiInfo.getSSID();
        wifiStr = wifiStr.replace("\"","");
    }

    @OnClick({R.id.mstar_resolution_set, R.id.mstar_exposure_set, R.id.mstar_ssid_set,R.id.mstar_format_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mstar_resolution_set:
                // The request codes 31 and 32 let the returning result be told apart as resolution
                // or exposure.
                startListActivity("resolution", 31);
                break;
            case R.id.mstar_exposure_set:
                startListActivity("exposure", 32);
                break;
            case R.id.mstar_format_set:
                setFormatSD();
                break;
            case R.id.mstar_ssid_set:
                startActivity(MstarSSIDActivity.class);
                break;
        }
    }

    private void startListActivity(String ArgSetting, int requestCode) {
        Intent intent = new Intent(getContext(), MstarSettinglistActivity.class);
        intent.putExtra("arg_key_mstar_setting", ArgSetting);
        // Only "resolution" and "exposure" add a position extra. If the menu query has not
        // answered yet, the extra carries null.
        if ("resolution".equals(ArgSetting)) {
            intent.putExtra("arg_key_mstar_setting_position", strRes);
        }
        if ("exposure".equals(ArgSetting)) {
            intent.putExtra("arg_key_mstar_setting_position", strExp);
        }

        startActivityForResult(intent, requestCode);

        // The slide animation is applied after the activity starts, so it governs this transition.
        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(false)
                .statusBarColor(R.color.ic_connection_cam)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is re-read on every resume, so values changed in the list activity show up when
        // the user comes back.
        initMenuState();
    }

    private void initMenuState() {
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                // The regex "\\n" splits on newlines. For example,
                // "Camera.Menu.VideoRes=1080P\nCamera.Menu.EV=EV0" gives strRes "1080P" and strExp
                // "EV0". A later matching line overwrites an earlier one.
                String rule = "\\n";
                String[] split = result.split(rule);

                for (String content : split) {
                    if (content.contains("Camera.Menu.VideoRes=")) {
                        strRes = content.replace("Camera.Menu.VideoRes=", "");
                    }
                    if (content.contains("Camera.Menu.EV=")) {
                        strExp = content.replace("Camera.Menu.EV=", "");
                    }
                }
            }

            // On failure the cached values keep whatever they held before, which is null on the
            // first resume.
            @Override
            protected void onErrorResponse(Throwable ex) {
            }
        });
    }


    /**
     * A reply counts as success only if it contains "OK". Only then are the cached index and value
     * updated, so a rejected set leaves the old resolution in place.
     */
    private void setResolution(int index, String resolution) {
        repository.getProperty("set", "Videores", resolution, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                if (result.contains("OK")) {
                    showSnack(R.string.note_settings_done);
                    indexRes = index;
                    strRes = resolution;
                } else {
                    showSnack(R.string.dash_setting_error);
                }
            }

            @Override
            protected void onErrorResponse(Throwable ex) {
                showSnack(R.string.dash_setting_error);
            }
        });

    }

    /**
     * Like setResolution, but a reply without "OK" is reported as not supported rather than as a
     * generic error.
     */
    private void setExposure(int index, String exposure) {
        repository.getProperty("set", "EV", exposure, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                if (result.contains("OK")) {
                    showSnack(R.string.note_settings_done);
                    indexExp = index;
                    strExp = exposure;
                } else {
                    showSnack(R.string.note_not_support);
                }
            }

            @Override
            protected void onErrorResponse(Throwable ex) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    /**
     * After the user confirms, this sets the camera's AP crypto key to the given string; the
     * parameter hides the field of the same name. On success it chains into renew, which dismisses
     * the WaitDialog; on failure the dialog is dismissed here.
     */
    private void setModifyWiFi(String wifiStr) {
        XAlertDialog alertDialog = XAlertDialog.getInstance(mActivity);
        alertDialog.showDefaultDialog(alertDialog,
                false, null,
                getResources().getString(
                        R.string.mstar_wifi_change),
                () -> alertDialog.dismiss(),
                () -> {
                    // The wait dialog opens before the request is sent and stays up until a
                    // callback closes it.
                    WaitDialog.show((AppCompatActivity) Objects.requireNonNull(mActivity), R.string.main_loading);
                    alertDialog.dismiss();
                    repository.getProperty("set", "Net.WIFI_AP.CryptoKey", wifiStr, new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String result) {
                            renew();
                        }

                        @Override
                        protected void onErrorResponse(Throwable ex) {
                            WaitDialog.dismiss();
                            ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                        }
                    });
                });

    }

    /**
     * Asks for confirmation before formatting SD0. The cancel button only closes the dialog.
     */
    private void setFormatSD() {
        XAlertDialog alertDialog = XAlertDialog.getInstance(mActivity);
        alertDialog.showTitleColorDialog(alertDialog, false,
                0, R.string.settings_f_tf_undone, 0, () -> {
                    alertDialog.dismiss();
                }, () -> {
                   WaitDialog.show((AppCompatActivity) mActivity, R.string.settings_in_settings);
                    // The request is asynchronous: the confirmation dialog closes right after it
                    // is queued, while the WaitDialog remains until the reply or the error
                    // arrives.
                    repository.getProperty("set", "SD0", "format", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String result) {
                            WaitDialog.dismiss();
                            ToastUtils.showToast(getResources().getString((R.string.note_settings_done)));
                        }

                        @Override
                        protected void onErrorResponse(Throwable ex) {
                            WaitDialog.dismiss();
                            ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                       }
                    });
                    alertDialog.dismiss();
                });
    }

    private void showDashProgressDialog(String format) {
    }

    /**
     * Shows a one-second snackbar at the bottom of the screen; it is used for resolution and
     * exposure results.
     */
    private void showSnack(int resId) {
        new XSnackBar.Builder(mActivity)
                .setMessage(resId)
                .setDuration(1000)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Sets network device 1 to AP mode and resets the network. On success it opens one of two main
     * activities, depending on whether the flavor channel matches either listed name, then
     * finishes the current activity so the user cannot go back to it.
     */
    private void renew(){
        repository.getProperty("set", "Net.Dev.1.Type", "AP", "Net", "reset", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                WaitDialog.dismiss();
                ToastUtils.showToast(getResources().getString((R.string.note_settings_done)));
                if (DashCamApplication.getFlavorChannel(mActivity).equals("Domestic")||
                        DashCamApplication.getFlavorChannel(mActivity).equals("KaCam")){
                    startActivity(MainFourGActivity.class);
                }else {
                    startActivity(MainActivity.class);
                }
                mActivity.finish();

            }

            @Override
            protected void onErrorResponse(Throwable ex) {
                WaitDialog.dismiss();
                ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
            }
        });
    }

}
