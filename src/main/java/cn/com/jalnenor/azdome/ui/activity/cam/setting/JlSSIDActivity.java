/*
 * Lets the user change either the camera's Wi-Fi name or its Wi-Fi password on one screen, picked
 * by the "arg_key_hi_setting" intent extra. initData reads the current name from the application's
 * device settings and builds the chosen form. For a name with an underscore, the part up to and
 * including the first underscore becomes a fixed label and only the rest can be edited, so the
 * full name stays within 30 characters. onClick checks the input and sends it with
 * tryToSetApAccount; the unchanged half (password or name) is taken from the stored settings. On a
 * success code a dialog stops two background services and opens the main screen; a name change
 * also broadcasts the old and new names.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.jalnenor.fourth.NetWorkUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.kongzue.dialog.v3.MessageDialog;

public class JlSSIDActivity extends BaseCompatActivity implements View.OnClickListener {
    // 设置WiFi SSID、密码
    @BindView(R.id.ssid_relat)
    RelativeLayout ssid_relat;
    @BindView(R.id.ssid_pass_relat)
    RelativeLayout ssid_pass_relat;
    @BindView(R.id.ssid_edit)
    EditText ssid_edit;
    @BindView(R.id.ssid_edit_text)
    TextView ssid_edit_text;
    @BindView(R.id.ssid_edit_pass)
    EditText ssid_edit_pass;
    @BindView(R.id.ssid_text_pass)
    TextView ssid_text_pass;
    @BindView(R.id.ssid_back)
    RelativeLayout ssid_back;
    @BindView(R.id.ssid_settings)
    RelativeLayout ssid_settings;
    @BindView(R.id.ssid_edit_renew)
    EditText ssid_edit_renew;
    @BindView(R.id.ssid_text_renew)
    TextView ssid_text_renew;
    @BindView(R.id.tv_nameddd)
    TextView mTvSsid;
    /**
     * Not read anywhere in this class.
     */
    private static String TAG = "HiSSIDActivity";
    /**
     * Jl_SSID is the camera's Wi-Fi name from the device settings. mOldName is the phone's current
     * Wi-Fi name, mNewName is the last name submitted, and mIndex is the mode that both initData
     * and onClick switch on.
     */
    private String Jl_SSID, mOldName, mNewName, mIndex;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Character limit for the editable part of the name. It starts at 30 and initData reduces it
     * by the length of the fixed prefix.
     */
    int maxLength = 30;

    @Override
    protected void initData() {
        super.initData();
        Jl_SSID = DashCamApplication.getDeviceSettingInfo().getWifiName();
        // A background looper is started here, and onDestroy quits it.
        mHandlerThread = new HandlerThread("Thread for Setting CGI");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        Intent intent = getIntent();
        if (intent != null) {
            mIndex = intent.getStringExtra("arg_key_hi_setting");
        }
        // Read from the phone's Wi-Fi connection rather than from the device settings; it is later
        // sent as "old_name" in the rename broadcast.
        mOldName = NetWorkUtil.getWifiName(this);
        // Only the two mode strings below build a form; any other value leaves both layouts
        // unchanged.
        switch (mIndex) {
            case "ssidactivity":
                ssid_relat.setVisibility(View.VISIBLE);
                ssid_pass_relat.setVisibility(View.GONE);
                try {
                    if (Jl_SSID != null && Jl_SSID.contains("_")) {
                        // A limit of 2 splits only at the first underscore, so later underscores
                        // stay in the editable part. Example: "CAM_A_1" gives "CAM" and "A_1". A
                        // trailing underscore such as "CAM_" gives an empty second part, which
                        // skips the setText below and shows "0/26".
                        String[] split = Jl_SSID.split("_", 2);
                        mTvSsid.setText(split[0] + "_");
                        if (!TextUtils.isEmpty(split[1])) {
                            ssid_edit.setText(split[1]);
                        }
                        // TextView.length() counts the label text including the underscore.
                        // Example: "CAM_1234" gives the label "CAM_" (4 characters), so maxLength
                        // is 26 and the counter reads "4/26".
                        maxLength = 30 - mTvSsid.length();
                        // The LengthFilter rejects typing beyond maxLength, so the prefix plus
                        // suffix cannot exceed 30 characters.
                        InputFilter[] filter = {new InputFilter.LengthFilter(maxLength)};
                        ssid_edit.setFilters(filter);
                        ssid_edit_text.setText(split[1].length() + "/" + maxLength);
                    } else {
                        // With no underscore the label is empty, the whole name can be edited, and
                        // maxLength stays at 30.
                        mTvSsid.setText("");
                        ssid_edit.setText(Jl_SSID);
                        ssid_edit.setText(Jl_SSID);
                        InputFilter[] filter = {new InputFilter.LengthFilter(maxLength)};
                        ssid_edit.setFilters(filter);
                        ssid_edit_text.setText(ssid_edit.length() + "/30");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ssid_edit.requestFocus();
                ssid_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Updates the "n/max" counter after every edit; a length above maxLength
                        // switches the counter to the warning color.
                        ssid_edit_text.setText(s.length() + "/" + maxLength);
                        if (s.length() > maxLength) {
                            ssid_edit_text.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                        } else {
                            ssid_edit_text.setTextColor(getResources().getColor(R.color.ic_bg_view));
                        }
                    }

                });
                break;
            case "passwordactivity":
                ssid_relat.setVisibility(View.GONE);
                ssid_pass_relat.setVisibility(View.VISIBLE);
                ssid_edit_pass.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Both password counters use a fixed limit of 12 and turn to the warning
                        // color above it.
                        ssid_text_pass.setText(s.length() + "/12");
                        if (s.length() > 12) {
                            ssid_text_pass.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                        } else {
                            ssid_text_pass.setTextColor(getResources().getColor(R.color.ic_bg_view));
                        }
                    }
                });
                ssid_edit_renew.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ssid_text_renew.setText(s.length() + "/12");
                        if (s.length() > 12) {
                            ssid_text_renew.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                        } else {
                            ssid_text_renew.setTextColor(getResources().getColor(R.color.ic_bg_view));
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ssid_back.setOnClickListener(this);
        ssid_settings.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssid_setting;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ssid_settings:
                switch (mIndex) {
                    case "ssidactivity":

                        // The raw length must be at least 3 characters; the check runs before
                        // trim, so surrounding spaces count toward it.
                        if (ssid_edit.getText() != null && ssid_edit.getText().length()>2) {
                            String name = ssid_edit.getText().toString().trim();
                            String s = mTvSsid.getText().toString().trim();
                            if (!TextUtils.isEmpty(s)) {
                                // The fixed label is put back in front, so the device gets the
                                // full name. Example: label "CAM_" and input "home" send
                                // "CAM_home".
                                name = s + name;
                            }
                            // Stored for sendChangeBroadcast, which runs only after the device
                            // reports success.
                            mNewName = name;
                            // Sends the new name together with the password currently held in the
                            // device settings, so only the name changes.
                            ClientManager.getClient().tryToSetApAccount(name, DashCamApplication.getDeviceSettingInfo().getWifiPwd(), true, new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    // Only code 1 counts as success; any other code shows the
                                    // generic error toast.
                                    if (code == 1) {
                                        // The broadcast goes out before the dialog, so listeners
                                        // learn of the rename even if the user never presses OK.
                                        sendChangeBroadcast();
                                        Resources resources = getResources();
                                        MessageDialog.show(JlSSIDActivity.this, resources.getString(R.string.album_note), getResources().getString(R.string.mstar_settings_wifi_notify),
                                                resources.getString(R.string.cam_album_confirm))
                                                .setOnOkButtonClickListener((dialog, v1) -> {
                                                    // 停止服务
                                                    stopService(new Intent(JlSSIDActivity.this, CommunicationService.class));
                                                    stopService(new Intent(JlSSIDActivity.this, WiFiMonitorService.class));
                                                    startActivity(new Intent(JlSSIDActivity.this, MainFourGActivity.class));
                                                    dialog.doDismiss();
                                                    return false;
                                                });
                                    } else {
                                        initMain(getResources().getString(R.string.dash_setting_error));
                                    }
                                }
                            });
                        } else {
                            ssid_edit.setError(getResources().getString(R.string.hi_dash_setting_wifi_name));
                        }
                        break;
                    case "passwordactivity":
                        // Both password fields must hold at least 8 characters before they are
                        // compared. If either is shorter, the error is shown on the first field.
                        if (ssid_edit_pass.getText() != null && ssid_edit_renew.getText() != null && ssid_edit_pass.getText().length() >= 8 && ssid_edit_renew.getText().length() >= 8) {
                            // The comparison is exact and case-sensitive. Example: "abcd1234"
                            // against "abcd1235" puts the mismatch error on the repeat field, and
                            // nothing is sent.
                            if (!ssid_edit_pass.getText().toString().equals(ssid_edit_renew.getText().toString())) {
                                ssid_edit_renew.setError(getResources().getString(R.string.hi_dash_setting_repeat_password));
                            } else {
                                // Sends the stored Wi-Fi name with the new password, so only the
                                // password changes.
                                ClientManager.getClient().tryToSetApAccount(DashCamApplication.getDeviceSettingInfo().getWifiName(), ssid_edit_pass.getText().toString(), true, new SendResponse() {
                                    @Override
                                    public void onResponse(Integer code) {
                                        if (code == 1) {
                                            Resources resources = getResources();
                                            MessageDialog.show(JlSSIDActivity.this, resources.getString(R.string.album_note), getResources().getString(R.string.mstar_settings_wifi_notify),
                                                    resources.getString(R.string.cam_album_confirm))
                                                    .setOnOkButtonClickListener((dialog, v1) -> {
                                                        // 停止服务
                                                        stopService(new Intent(JlSSIDActivity.this, CommunicationService.class));
                                                        stopService(new Intent(JlSSIDActivity.this, WiFiMonitorService.class));
                                                        startActivity(new Intent(JlSSIDActivity.this, MainFourGActivity.class));
                                                        dialog.doDismiss();
                                                        return false;
                                                    });
                                        } else {
                                            initMain(getResources().getString(R.string.dash_setting_error));
                                        }
                                    }
                                });
                            }
                        } else {
                            ssid_edit_pass.setError(getResources().getString(R.string.hi_dash_setting_repeat_password));
                        }
                        break;
                }
                break;
            case R.id.ssid_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            default:
        }
    }

    private void initMain(String content) {
        // Shows the given message as a toast; used for failure codes.
        ToastUtils.showToast(content);
    }

    private void sendChangeBroadcast() {
        // Does nothing in password mode, even though both modes share the success path.
        if ("ssidactivity".equals(mIndex)) {
            // Carries the new and old names as extras "new_name" and "old_name". mOldName is the
            // phone's connected network name read in initData.
            Intent intent = new Intent("com.ld.change.wifi_name");
            intent.putExtra("new_name", mNewName);
            intent.putExtra("old_name", mOldName);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandlerThread != null) {
            // Stops the looper started in initData.
            mHandlerThread.quit();
        }
    }
}
