/*
 * Lets the user change a Wi-Fi network's name or its password, depending on a mode string passed
 * in the launching intent. initData reads the mode and the current network name, fills in the
 * matching form and attaches character counters. onClick checks the input and passes it to
 * Repository. On success, onWiFiComplete sends a further command, stops two services and hands
 * over to BleWifiUtil, whose callback reaches initMain; initMain broadcasts the change and opens a
 * main screen. The fields mIndex, mOldName and mNewName are set early in this chain and read
 * later, so initData must run before any click.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.nova;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.NovaMessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.StringUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.jalnenor.fourth.NetWorkUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ld.ble_wifi_util.BleWifiUtil;

import java.util.function.Consumer;

/**
 * Handles clicks for the back button and for the save button, telling them apart by view id.
 */
public class NovaSSIDActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.ssid_back)
    RelativeLayout ssid_back;
    @BindView(R.id.ssid_edit)
    EditText ssid_edit;
    @BindView(R.id.ssid_edit_pass)
    EditText ssid_edit_pass;
    @BindView(R.id.ssid_edit_text)
    TextView ssid_edit_text;
    @BindView(R.id.ssid_text_pass)
    TextView ssid_text_pass;

    @BindView(R.id.ssid_settings)
    RelativeLayout ssid_settings;
    @BindView(R.id.ssid_edit_renew)
    EditText ssid_edit_renew;
    @BindView(R.id.ssid_text_renew)
    TextView ssid_text_renew;
    @BindView(R.id.setting_title)
    TextView settingTitle;

    private Repository repository = new Repository();
    private static String TAG = "NovaSSIDActivity";

    @BindView(R.id.ssid_pass_relat)
    RelativeLayout ssid_pass_relat;
    @BindView(R.id.ssid_relat)
    RelativeLayout ssid_relat;


    @BindView(R.id.tv_wifiPrefix)
    TextView tv_wifiPrefix;

    /**
     * The fixed, non-editable start of the network name, chosen by split(), which also writes this
     * field as it works.
     */
    private String wifiPrefix;

    /**
     * The name passed in the intent extra; only initData reads it, and a local variable in onClick
     * hides it.
     */
    private String wifiName;
    /**
     * The network name returned by NetWorkUtil when the screen opened; onWiFiComplete checks it
     * for a model string, and the rename broadcast sends it as the old name.
     */
    private String mOldName;
    /**
     * The full new name (label plus edited part) as sent, kept for the rename broadcast.
     */
    private String mNewName;
    /**
     * The mode string, either "ssidactivity" for the name form or "passwordactivity" for the
     * password form; the switches in initData and onClick both branch on it.
     */
    private String mIndex;
    private PreferencesUtil preferencesUtil;
    private int mTime = 3;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nova_ssid_setting;
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            mIndex = intent.getStringExtra("arg_key_nova_setting_picture");
            wifiName = intent.getStringExtra("nova_wifi_name");
        }
        preferencesUtil = new PreferencesUtil(this, true);
        // This is read once, before any change is sent, so it still holds the name that was in use
        // before a rename.
        mOldName = NetWorkUtil.getWifiName(this);
        // A switch on a null String throws NullPointerException, so the launching intent must
        // carry the mode extra; any other value leaves both forms as laid out and adds no
        // listeners.
        switch (mIndex) {
            case "ssidactivity":
                //切换热点名称
                settingTitle.setText(getResources().getText(R.string.settings_wifi_name));
                ssid_relat.setVisibility(View.VISIBLE);
                ssid_pass_relat.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(wifiName)) {
                    // The label shows the prefix plus its separator ("_", or "-" for names that use
                    // only "-"), and only the rest of the name is editable. See split() for how the
                    // prefix is chosen.
                    wifiPrefix = split(wifiName);
                    String separator = !wifiName.contains("_") && wifiName.contains("-") ? "-" : "_";
                    tv_wifiPrefix.setText(wifiPrefix + separator);
                    // This uses the label's length, which includes the appended separator, so the label
                    // must be set first. Example: wifiName "\"Cam_123\"" gives prefix "Cam" and
                    // label "Cam_" (4 chars). substring(4) is "_123\"", and dropping the leading
                    // "_" and the quote leaves "123".
                    String substring = wifiName.substring(Math.min(tv_wifiPrefix.getText().length(), wifiName.length()), wifiName.length());
                    if (substring.startsWith(separator)) {
                        substring = substring.substring(1, substring.length());
                    }

                    ssid_edit.setText(substring.replace("\"", ""));
                    // The counter includes the label, so the 28-character limit applies to the
                    // whole name; with label "Cam_" and edit text "123" it shows "7/28".
                    ssid_edit_text.setText(tv_wifiPrefix.getText().length() + ssid_edit.getText().length() + "/28");
                    if (tv_wifiPrefix.getText().length() + ssid_edit.getText().length() > 28) {
                        ssid_edit.setError(getResources().getString(R.string.nova_dash_setting_toast));
                    }
                }
                ssid_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter text includes the label, and the colour switch below tests
                        // the same total against 28.
                        ssid_edit_text.setText(tv_wifiPrefix.getText().length() + s.length() + "/28");
                        if (tv_wifiPrefix.getText().length() + s.length() > 28) {
                            ssid_edit_text.setTextColor(getResources().getColor(R.color.ic_editt_bar));
                        } else {
                            ssid_edit_text.setTextColor(getResources().getColor(R.color.ic_bg_view));
                        }
                    }
                });
                break;
            case "passwordactivity":
                //切换wifi密码
                settingTitle.setText(getResources().getText(R.string.settings_wifi_pwd));
                ssid_relat.setVisibility(View.GONE);
                ssid_pass_relat.setVisibility(View.VISIBLE);

                // The password counters use a limit of 12 on each field's own length; past 12 only
                // the counter's colour changes and the text is not cut.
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

                // The repeat field gets the same counter rule as the first password field.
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

        // Both views send their clicks to onClick.
        ssid_back.setOnClickListener(this);
        ssid_settings.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.ssid_settings: {
                switch (mIndex) {
                    case "ssidactivity":
                        if (ssid_edit.getText() == null || ssid_edit.getText().length() <= 2) {
                            ssid_edit.setError(getResources().getString(R.string.nova_dash_setting_toast));
                        }
                        // The name that is sent is the label plus the edited part, so a total over
                        // 28 blocks the request; with label "Cam_" (4 characters), at most 24
                        // edited characters pass.
                        if (tv_wifiPrefix.getText().length() + ssid_edit.getText().length() > 28) {
                            ssid_edit.setError(getResources().getString(R.string.nova_dash_setting_toast));
                        } else {
                            DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), true);
                            String wifiName;
                            // Built from the label text and the edit text; this local variable
                            // hides the wifiName field, which stays unchanged.
                            wifiName = tv_wifiPrefix.getText().toString() + ssid_edit.getText();
                            mNewName = wifiName.replace(" ", " ");
                            wifiName = wifiName.replace(" ", " ");
                            // Command 3003 carries the trimmed name, while mNewName keeps the
                            // untrimmed name for the broadcast. Success goes on to onWiFiComplete;
                            // failure shows a toast and closes the loading dialog opened above.
                            repository.getDel(1, 3003, wifiName.trim(), new BaseCallBack<CamListCmdBean>() {
                                @Override
                                protected void onNextResponse(CamListCmdBean cmdBean) {
                                    Log.i("bieji", "232");
                                    onWiFiComplete(getResources().getString(R.string.connect_wifi_name));

                                }

                                @Override
                                protected void onErrorResponse(Throwable error) {
                                    ToastUtils.showShort(R.string.dash_setting_error);
                                    DashProgressDialog.stopLoading();
                                }
                            });
                        }


                        break;
                    case "passwordactivity":

                        // Both fields need at least 8 characters and must match exactly; the
                        // length error is shown on the first field even when only the repeat field
                        // is too short.
                        if (ssid_edit_pass.getText() == null || ssid_edit_renew.getText() == null || ssid_edit_pass.getText().length() < 8 || ssid_edit_renew.getText().length() < 8) {
                            ssid_edit_pass.setError(getResources().getString(R.string.hi_dash_setting_toast_));
                        } else if (!ssid_edit_pass.getText().toString().equals(ssid_edit_renew.getText().toString())) {
                            ssid_edit_renew.setError(getResources().getString(R.string.hi_dash_setting_repeat_password));
                        } else {
                            KeyboardUtils.hideSoftInput(this);
                            DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), true);

                            // Command 3004 carries the password; the repeat field is used only for
                            // the check above. Success and failure are handled as for the name
                            // change.
                            repository.getDel(1, 3004, ssid_edit_pass.getText().toString(), new BaseCallBack<CamListCmdBean>() {
                                @Override
                                protected void onNextResponse(CamListCmdBean cmdBean) {

                                    onWiFiComplete(getResources().getString(R.string.connect_wifi_name));

                                }

                                @Override
                                protected void onErrorResponse(Throwable error) {
                                    ToastUtils.showShort(R.string.dash_setting_error);
                                    DashProgressDialog.stopLoading();
                                }
                            });
                        }
                        break;

                }
            }
            break;
            case R.id.ssid_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
        }
    }


    /**
     * Both callers pass the connect_wifi_name string, so for them the flag given to BleWifiUtil
     * below is true.
     */
    private void onWiFiComplete(String name) {
        Log.i("bieji", "onWiFiComplete 281");
        // If the name read at startup contains this model string, the follow-up command and the
        // Wi-Fi handover are skipped, and the main screen opens at once.
        if (!StringUtils.isEmpty(mOldName) && mOldName.contains("MotRid-CD30")) {
            initMain(name);
            return;
        }
        // Command 3018 is sent next. Only on success are the two services stopped and, after a
        // 3500 ms delay on a Handler for this thread, BleWifiUtil is given the consumer, which
        // calls initMain with the string it receives. On failure only the loading dialog closes,
        // with no toast and no screen change.
        repository.getIMAGE(1, 3018, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean cmdBean) {
                stopService(new Intent(NovaSSIDActivity.this, WiFiMonitorService.class));
                stopService(new Intent(NovaSSIDActivity.this, NovaMessageService.class));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Consumer<String> consumer = s -> initMain(s);

                        BleWifiUtil
                                .getBleWifiUtil(DashCamApplication.getInstrance())
                                .androidtenCloseWifi(consumer, name, name.equals(getResources().getString(R.string.connect_wifi_name)), NovaSSIDActivity.this);

                    }
                }, 3500);

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                DashProgressDialog.stopLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the shared BleWifiUtil instance after the base class has
        // handled it.
        BleWifiUtil.getBleWifiUtil(DashCamApplication.getInstrance()).onActivityResultInvoke(requestCode, resultCode, data);
    }

    private void initMain(String name) {
        // The broadcast goes first, then the dialog closes and the given text is shown as a toast.
        sendChangeBroadcast();
        DashProgressDialog.stopLoading();


        cn.com.privemex.utils.ToastUtils.showToast(name);

        // "Domestic" picks the main screen: 3 opens MainActivity, while 1, 2, the default 0 and
        // any other value open MainFourGActivity.
        int Domestic = preferencesUtil.getInt("Domestic", 0);
        if (Domestic == 1 || Domestic == 2) {
            startActivity(MainFourGActivity.class);
        } else if (Domestic == 3) {
            startActivity(MainActivity.class);
        } else {
            startActivity(MainFourGActivity.class);
        }
    }

    /*发送广播通知更新wifi名称*/
    private void sendChangeBroadcast() {
        // Sent only after a rename, not after a password change; it carries the new name as sent
        // and the name read when the screen opened.
        if ("ssidactivity".equals(mIndex)) {
            Intent intent = new Intent("com.ld.change.wifi_name");
            intent.putExtra("new_name", mNewName);
            intent.putExtra("old_name", mOldName);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // The status bar gets dark icons unless Constant.bAPPVerSion is set.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Returns the fixed prefix of a name, without quotes, and also stores it in wifiPrefix. A name
     * with neither "_" nor "-", or one whose split gives no parts, keeps the whole input because
     * of the first assignment.
     */
    private String split(String wifiName) {
        wifiPrefix = wifiName;
        // An underscore is tested before a dash, so "A-B_C" is split on "_" only; initData chooses
        // its separator by the same priority.
        if (wifiName.contains("_")) {
            String[] split = wifiName.split("_");
            // One part means every underscore is at the end, since Java's split drops trailing
            // empty parts; the prefix then runs from index 1 to the first underscore, so "Cam_"
            // gives "am".
            if (split.length == 1) {
                wifiPrefix = wifiName.substring(1, wifiName.indexOf("_")).trim();
            } else if (split.length == 2) {
                // With two parts the prefix is the first part.
                wifiPrefix = split[0];
                //去除双引号
                wifiPrefix = wifiPrefix.replace("\"", "").trim();
            } else if (split.length > 2) {
                //wifi名字中包含多个_的,有5G 5g 2.4G 2.4g时取到该频段标识为止作为前缀,否则取前两段作为前缀
                int position = 0;
                // The loop keeps the last band tag it finds; a tag in the first part leaves
                // position at 0 and counts as not found.
                for (int i = 0; i < split.length; i++) {
                    if (split[i].replace("\"", "").equals("5G") || split[i].replace("\"", "").equals("5g")
                            || split[i].replace("\"", "").equals("2.4G") || split[i].replace("\"", "").equals("2.4g")) {
                        position = i;
                    }
                }
                if (position != 0) {
                    // The tag is used as a regular expression on the whole name, and s[0] is the
                    // text before its first match. Example: "\"Cam_Pro_5G_AB\"" gives s[0]
                    // "\"Cam_Pro_", which ends in "_", so the prefix is "Cam_Pro_5G".
                    String[] s = wifiName.split(split[position]);
                    wifiPrefix = s[0];
                    if (split[position].replace("\"", "").equals("5G")) {
                        if (s[0].endsWith("_")) {
                            wifiPrefix = s[0] + "5G";
                        } else {
                            wifiPrefix = s[0] + "_5G";
                        }
                        wifiPrefix = wifiPrefix.replace("\"", "").trim();
                    } else if (split[position].replace("\"", "").equals("5g")) {
                        if (s[0].endsWith("_")) {
                            wifiPrefix = s[0] + "5g";
                        } else {
                            wifiPrefix = s[0] + "_5g";
                        }
                        wifiPrefix = wifiPrefix.replace("\"", "").trim();
                    } else if (split[position].replace("\"", "").equals("2.4G")) {
                        if (s[0].endsWith("_")) {
                            wifiPrefix = s[0] + "2.4G";
                        } else {
                            wifiPrefix = s[0] + "_2.4G";
                        }
                        wifiPrefix = wifiPrefix.replace("\"", "").trim();
                    } else if (split[position].replace("\"", "").equals("2.4g")) {
                        if (s[0].endsWith("_")) {
                            wifiPrefix = s[0] + "2.4g";
                        } else {
                            wifiPrefix = s[0] + "_2.4g";
                        }
                        wifiPrefix = wifiPrefix.replace("\"", "").trim();
                    } else {
                        wifiPrefix = split[0] + "_" + split[1];
                        wifiPrefix = wifiPrefix.replace("\"", "").trim();
                    }
                } else {
                    // With no band tag the prefix is the first two parts, so "\"Cam_Pro_X\"" gives
                    // "Cam_Pro".
                    wifiPrefix = split[0] + "_" + split[1];
                    wifiPrefix = wifiPrefix.replace("\"", "").trim();
                }
            }
        } else if (wifiName.contains("-")) {
            // Dash names follow the same pattern without band tags: two parts give the first part,
            // more give the first two joined by "-", and one part gives the text from index 1 up
            // to the first dash.
            String[] split = wifiName.split("-");
            if (split.length == 2) {
                wifiPrefix = split[0];
                //去除双引号
                wifiPrefix = wifiPrefix.replace("\"", "").trim();
            }
            if (split.length > 2) {
                wifiPrefix = split[0] + "-" + split[1];
                wifiPrefix = wifiPrefix.replace("\"", "").trim();
            } else if (split.length == 1) {
                wifiPrefix = wifiName.substring(1, wifiName.indexOf("-")).trim();
            }
        } else {
            wifiPrefix = wifiName;
        }
        return wifiPrefix;

    }
}
