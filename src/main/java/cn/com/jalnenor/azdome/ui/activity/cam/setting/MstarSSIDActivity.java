/*
 * Changes the password of the camera's Wi-Fi access point and then asks the camera to reset its
 * network. initData shows the phone's connected network name in a read-only field and adds a live
 * length counter to the new-password field. After the user confirms, settings sends the CryptoKey
 * property through Repository, waits 2.5 seconds, and then calls renew, which sends the reset
 * request. If renew succeeds, the main screen opens and this screen closes. Failures show an error
 * toast, except when the stored SSID constant contains one of two marker strings.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Iterator;
import java.util.List;

public class MstarSSIDActivity extends BaseCompatActivity {


    @BindView(R.id.ssid_edit_pass)
    EditText ssid_edit_pass;
    @BindView(R.id.ssid_edit_renew)
    EditText ssid_edit_renew;
    @BindView(R.id.ssid_text_pass)
    TextView ssid_text_pass;
    @BindView(R.id.ssid_text_renew)
    TextView ssid_text_renew;
    /**
     * The view id ssid_pass_text is bound to a field with a different name; it shows the
     * password-rule hint.
     */
    @BindView(R.id.ssid_pass_text)
    TextView ssid_toast_text;
    @BindView(R.id.tv_ssid_title)
    TextView tvTitle;
    @BindView(R.id.tv_ssid_complete)
    TextView tvComplete;
    /**
     * Created on the thread that constructs the activity, so the delayed runnables in settings run
     * on that thread's looper.
     */
    private Handler mHandler = new Handler();
    private Repository repository;

    @Override
    protected void initData() {
        super.initData();
        ssid_edit_renew.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length counter against 12; this screen shows no color change and applies no
                // length cap.
                String passw = editable.length() + "/12";
                ssid_text_renew.setText(passw);
            }
        });
        ssid_toast_text.setText(getResources().getString(R.string.hi_dash_setting_toast_));
        // INVISIBLE rather than GONE, so the unused counter still takes up space in the layout.
        ssid_text_pass.setVisibility(View.INVISIBLE);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // getSSID returns a quoted name for UTF-8 SSIDs; the quotes are stripped for display.
        String wifi_name = wifiInfo.getSSID().replace("\"", "");
        int netWorkId = wifiInfo.getNetworkId();
        List<WifiConfiguration> networkList = wm.getConfiguredNetworks();
        // When the list of saved networks is available, the SSID of the entry whose network id
        // matches the current connection replaces the name taken from WifiInfo. A null or empty
        // list keeps the WifiInfo name.
        if (networkList != null && networkList.size() > 0) {
            Iterator<WifiConfiguration> iterator = networkList.iterator();
            while (iterator.hasNext()) {
                WifiConfiguration config = iterator.next();
                if (config.networkId == netWorkId) {
                    wifi_name = config.SSID.replace("\"", "");
                    break;
                }
            }
        }
        // The first field is reused to show a label plus the network name instead of a password,
        // and setEditEnable makes it non-editable.
        String wifiName = getResources().getString(R.string.mstar_settings_restart_wifi_name) + wifi_name;
        ssid_edit_pass.setText(wifiName);
        setEditEnable(ssid_edit_pass, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        repository = new Repository();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mstar_ssid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent through back(), so the keyboard is hidden before the
        // screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ssid_back, R.id.ssid_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ssid_settings:
                settings();
                break;
            case R.id.ssid_back:
                back();
                break;
        }
    }

    // 重置网络
    private void renew() {
        // Sends the reset request with the property values "Net.Dev.1.Type", "AP", "Net" and
        // "reset".
        repository.getProperty("set", "Net.Dev.1.Type", "AP", "Net", "reset", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String Result) {
                startActivity(MainFourGActivity.class);
                finish();
                ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // On error, a DF_SSID containing "DTF-1296" is handled as success: toast, main
                // screen, finish. One containing "Mode" shows the same toast but stays on this
                // screen. Any other value gets the failure toast.
                if (Constant.DF_SSID.contains("DTF-1296")) {
                    ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
                    startActivity(MainFourGActivity.class);
                    finish();
                } else if (Constant.DF_SSID.contains("Mode")) {
                    ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
                } else {
                    hideSoftInput(ssid_edit_renew, false);
                    ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                }
            }
        });
    }

    // 修改主机密码
    private void settings() {
        hideSoftInput(ssid_edit_renew, false);
        // 至少8位
        if (ssid_edit_renew.getText() != null && !"".contentEquals(ssid_edit_renew.getText()) && ssid_edit_renew.getText().length() >= 8) {
            XAlertDialog dialog = XAlertDialog.getInstance(this);
            dialog.showDefaultDialog(dialog, true, getResources().getString(R.string.album_note),
                    getResources().getString(R.string.mstar_wifi_change), new XAlertDialog.onCancelOnClickListener() {
                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }

                    }, new XAlertDialog.onConfirmOnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            dialog.dismiss();
                            SYSDiaLogUtils.showProgressDialog(MstarSSIDActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.settings_in_settings));
                            // Runs only after the user confirms. It sends the text of the second
                            // field as the new key while the progress dialog is showing.
                            repository.getProperty("set", "Net.WIFI_AP.CryptoKey", ssid_edit_renew.getText().toString(), new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String s) {
                                    // Waits 2500 ms before calling renew. The progress dialog is
                                    // dismissed in the same runnable, just after renew is called.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            renew();
                                            SYSDiaLogUtils.dismissProgress();
                                        }
                                    }, 2500);
                                }

                                @Override
                                protected void onErrorResponse(Throwable throwable) {
                                    // The error path waits the same 2500 ms before hiding the
                                    // keyboard and showing the failure toast.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideSoftInput(ssid_edit_renew, false);
                                            ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                                            SYSDiaLogUtils.dismissProgress();
                                        }
                                    }, 2500);
                                }
                            });
                        }
                    });
        } else {
            ssid_edit_renew.setError(getResources().getString(R.string.hi_dash_setting_toast_));
        }
    }

    public void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // When Constant.bAPPVerSion is false the status bar gets dark text on the toolbar color.
        // Otherwise the title and complete texts turn white and the status bar uses light text on
        // a different color.
        if (!Constant.bAPPVerSion) {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
        } else {
            tvTitle.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
            tvComplete.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.ic_connection_cam).init();
        }
    }

    /**
     * Controls focus, touch focus and long-click with the flag, and sets the input type to one of
     * two raw constants based on it. With false, the field cannot be focused or typed into.
     */
    private void setEditEnable(EditText editView, boolean canEnable) {
        editView.setFocusable(canEnable);
        editView.setFocusableInTouchMode(canEnable);
        editView.setLongClickable(canEnable);
        editView.setInputType(canEnable ? 0x00000001 : 0x00000000);
    }

    /**
     * Despite the name, true forces the keyboard open. Every call in this class passes false,
     * which hides the keyboard using the given view's window token.
     */
    private void hideSoftInput(View view, boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
