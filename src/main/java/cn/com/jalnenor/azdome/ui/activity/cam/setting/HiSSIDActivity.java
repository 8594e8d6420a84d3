/*
 * Edits the camera's Wi-Fi name or password and sends the change to the camera. initData starts a
 * background HandlerThread and reads the mode string from the intent, either ssidactivity or
 * passwordactivity. It also records the phone's current network name and shows the matching form
 * with live character counters. Pressing save checks the input and builds a /setwifi.cgi request
 * from the edited value plus the other values held in IjkVideoMainPresenter.wifiInfo. The request
 * is posted to the background thread through SocketNoReplyUtil. The screen then broadcasts a name
 * change in name mode, stops WiFiMonitorService and opens MainActivity; onDestroy stops the
 * thread.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.utils.SocketNoReplyUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.jalnenor.fourth.NetWorkUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 摄像头设置WIFI名称界面
 */
public class HiSSIDActivity extends BaseCompatActivity implements View.OnClickListener {

    private static String TAG = "HiSSIDActivity";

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

    /**
     * Mode string read from arg_key_hi_setting; both initData and onClick switch on it. Any other
     * value leaves the forms as the layout defines them and makes save do nothing.
     */
    private String mIndex;
    /**
     * Network name the phone was on when the screen opened. It is sent, with mNewName, only in the
     * rename broadcast.
     */
    private String mOldName;
    private String mNewName;

    /**
     * Background thread whose looper backs mHandler, so socket sends stay off the UI thread. It is
     * stopped in onDestroy.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    @Override
    protected void initData() {
        super.initData();
        mHandlerThread = new HandlerThread("Thread for Setting CGI");
        mHandlerThread.start();
        // The thread is started before getLooper is called, because getLooper waits until the
        // thread has created its looper.
        mHandler = new Handler(mHandlerThread.getLooper());
        Intent intent = getIntent();
        if (intent != null)
            mIndex = intent.getStringExtra("arg_key_hi_setting");
        mOldName = NetWorkUtil.getWifiName(this);
        switch (mIndex) {
            case "ssidactivity":
                ssid_relat.setVisibility(View.VISIBLE);
                ssid_pass_relat.setVisibility(View.GONE);
                ssid_edit.setText(IjkVideoMainPresenter.wifiInfo.getWifissid());
                // The counter shows length/30, so a stored 8-character name shows 8/30.
                ssid_edit_text.setText(IjkVideoMainPresenter.wifiInfo.getWifissid().length() + "/30");
                ssid_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ssid_edit_text.setText(s.length() + "/30");
                        // Past 30 characters the counter turns the ic_editt_bar color, but the
                        // text is not cut. Save rejects only names of 3 characters or fewer.
                        if (s.length() > 30) {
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
                // Password mode has a new field and a repeat field, each with its own length/12
                // counter that turns ic_editt_bar past 12. These counters change only once the
                // user edits the field.
                ssid_edit_pass.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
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
    protected int getLayoutId() {
        return R.layout.activity_ssid_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ssid_back.setOnClickListener(this);
        ssid_settings.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ssid_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.ssid_settings:
                switch (mIndex) {
                    case "ssidactivity":
                        // A name must be longer than 3 characters. For example, "abc" puts an
                        // error on the field, while "abcd" is sent.
                        if (ssid_edit.getText() == null || ssid_edit.getText().length() <= 3) {
                            ssid_edit.setError(getResources().getString(R.string.nova_dash_setting_toast));
                        } else {
                            // Kept for the rename broadcast sent from initMain.
                            mNewName = ssid_edit.getText().toString();
                            // The query begins "?&-". With every part present it reads
                            // "/setwifi.cgi?&-wifissid=NAME&-wifikey=KEY&-wifichannel=CH". Name and
                            // key are percent-encoded, so a space, "&" or "=" stays in its value.
                            StringBuilder stringBuilder = new StringBuilder("/setwifi.cgi?");
                            if (ssid_edit.getText() != null) {
                                stringBuilder.append("&-wifissid=")
                                        .append(Uri.encode(ssid_edit.getText().toString()));
                                LogHelper.d("setWifi:ssid = " + ssid_edit.getText().toString());
                            }
                            // The key and channel come from wifiInfo, so a name change resends the
                            // camera's known password and channel. A null value leaves that
                            // parameter out of the query.
                            if (IjkVideoMainPresenter.wifiInfo.getWifiPassword() != null) {
                                stringBuilder.append("&-wifikey=")
                                        .append(Uri.encode(IjkVideoMainPresenter.wifiInfo.getWifiPassword()));
                                LogHelper.d("setWifi:passwd set");
                            }
                            if (IjkVideoMainPresenter.wifiInfo.getWifichannel() != null) {
                                stringBuilder.append("&-wifichannel=")
                                        .append(IjkVideoMainPresenter.wifiInfo.getWifichannel());
                                LogHelper.d("setWifi:channel = " + IjkVideoMainPresenter.wifiInfo.getWifichannel());
                            }
                            // The send runs on the background handler and no reply is awaited.
                            // Nothing here learns whether the camera accepted the change.
                            mHandler.post(() -> SocketNoReplyUtil.setSocketNoReply(stringBuilder.toString(), Constant.hiHost()));
                            // onClick already runs on the UI thread, so initMain runs at once,
                            // independent of when the posted send completes.
                            runOnUiThread(() -> initMain(getResources().getString(R.string.connect_wifi_name)));
                        }
                        break;
                    case "passwordactivity":
                        // Both entries need at least 8 characters, and a short entry in either
                        // field puts the error on the first field. For example, "abcdefg" (7
                        // characters) fails, while "abcdefgh" goes on to the match check.
                        if (ssid_edit_pass.getText() == null || ssid_edit_renew.getText() == null
                                || ssid_edit_pass.getText().length() < 8 || ssid_edit_renew.getText().length() < 8) {
                            ssid_edit_pass.setError(getResources().getString(R.string.hi_dash_setting_toast_));
                        } else if (!ssid_edit_pass.getText().toString().equals(ssid_edit_renew.getText().toString())) {
                            ssid_edit_renew.setError(getResources().getString(R.string.hi_dash_setting_repeat_password));
                        } else {
                            StringBuilder stringBuilder = new StringBuilder("/setwifi.cgi?");
                            // The stored name is resent, so only the password changes.
                            if (IjkVideoMainPresenter.wifiInfo.getWifissid() != null) {
                                stringBuilder.append("&-wifissid=")
                                        .append(Uri.encode(IjkVideoMainPresenter.wifiInfo.getWifissid()));
                                LogHelper.d("setWifi:ssid = " + IjkVideoMainPresenter.wifiInfo.getWifissid());
                            }
                            // The new key comes from the first field, which was just checked to
                            // equal the repeat field.
                            if (ssid_edit_pass.getText() != null) {
                                stringBuilder.append("&-wifikey=")
                                        .append(Uri.encode(ssid_edit_pass.getText().toString()));
                                LogHelper.d("setWifi:passwd set");
                            }
                            if (IjkVideoMainPresenter.wifiInfo.getWifichannel() != null) {
                                stringBuilder.append("&-wifichannel=")
                                        .append(IjkVideoMainPresenter.wifiInfo.getWifichannel());
                                LogHelper.d("setWifi:channel = " + IjkVideoMainPresenter.wifiInfo.getWifichannel());
                            }
                            mHandler.post(() -> SocketNoReplyUtil.setSocketNoReply(stringBuilder.toString(), Constant.hiHost()));
                            runOnUiThread(() -> initMain(getResources().getString(R.string.connect_wifi_name)));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The broadcast goes first and uses mNewName and mOldName. Then the keyboard is hidden,
     * WiFiMonitorService is stopped, DashProgressDialog.stopLoading is called, msg is shown as a
     * toast and MainActivity is started. This activity itself is not finished here.
     */
    private void initMain(String msg) {
        sendChangeBroadcast();
        KeyboardUtils.hideSoftInput(this);
        stopService(new Intent(this, WiFiMonitorService.class));
        DashProgressDialog.stopLoading();
        ToastUtils.showToast(msg);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void sendChangeBroadcast() {
        // Only name mode sends com.ld.change.wifi_name, carrying the new_name and old_name extras.
        // A password change sends no broadcast.
        if ("ssidactivity".equals(mIndex)) {
            Intent intent = new Intent("com.ld.change.wifi_name");
            intent.putExtra("new_name", mNewName);
            intent.putExtra("old_name", mOldName);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandlerThread != null) {
            // quitSafely still delivers messages that are already due, such as a send posted just
            // before leaving, and then stops the looper.
            mHandlerThread.quitSafely();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Always uses dark status-bar icons on the ic_toolbar_ color, with no flag check.
        ImmersionBar.with(this).statusBarDarkFont(true).
                fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }
}
