/*
 * Lets the user change the camera's Wi-Fi password while the network name stays read-only. The
 * name, the current password and a pass-through value come in as intent extras; the password field
 * starts filled in and shows a live "n/12" counter. On confirm, a password shorter than 8
 * characters is rejected and an unchanged one just closes the screen. Otherwise a dialog asks for
 * confirmation, then the key is sent with a "set" of Net.WIFI_AP.CryptoKey, and only after that
 * call succeeds is "RestartWifi" sent. After the restart call, on success or error,
 * WiFiMonitorService is stopped and the screen closes. Back leaves through back(), which returns
 * the received value with result code 1.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * WIFI(SSID)参数配置
 */
public class GsSSIDActivity extends BaseCompatActivity {
    @BindView(R.id.ssid_edit_pass)
    EditText ssid_edit_pass;               //wifi名字
    @BindView(R.id.ssid_text_pass)
    TextView ssid_text_pass;               //提示字符长度
    @BindView(R.id.ssid_pass_text)
    TextView ssid_toast_text;              //输入限制提示
    @BindView(R.id.ssid_edit_renew)
    EditText ssid_edit_renew;              //wifi密码
    @BindView(R.id.ssid_text_renew)
    TextView ssid_text_renew;              //密码长度
    @BindView(R.id.tv_ssid_title)
    TextView tvTitle;
    @BindView(R.id.tv_ssid_complete)
    TextView tvComplete;

    /**
     * Received from the caller and handed back unchanged by back(); nothing in this class assigns
     * it again.
     */
    private String mValue;
    private Repository repository;
    private String wifiName;
    /**
     * The password as it was on entry; settings() compares against it so an unchanged password
     * sends nothing to the device.
     */
    private String wifiPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gs_ssid;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        wifiName = intent.getStringExtra("wifiName");
        wifiPwd  = intent.getStringExtra("wifiPwd");
        mValue = intent.getStringExtra("arg_key_hi_setting_value");

        // Only when the extra exists: the cursor is moved to the end of the prefilled text and the
        // field takes focus.
        if (wifiPwd != null) {
            ssid_edit_renew.setText(wifiPwd);
            ssid_edit_renew.setSelection(wifiPwd.length());
            ssid_edit_renew.requestFocus();
        }

        ssid_edit_renew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Display only, e.g. 9 typed characters show "9/12"; the only length check is the
                // minimum of 8 in settings().
                String text = length + "/12";    //动态获取text的
                ssid_text_renew.setText(text);
            }
        });

        //输入提醒
        ssid_toast_text.setText(getResources().getString(R.string.hi_dash_setting_toast_));

        //不用显示
        ssid_text_pass.setVisibility(View.INVISIBLE);

        ssid_edit_pass.setText(wifiName);
        // Turning off focus, touch focus and long-click, and setting TYPE_NULL, keeps the name
        // visible but stops both typing and the soft keyboard.
        setEditEnable(ssid_edit_pass,false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        repository = new Repository();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling does not also finish; back()
        // finishes after setting the result.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back(mValue);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The binder routes both ids here through debounced listeners; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.ssid_back, R.id.ssid_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ssid_back:  //返回
                back(mValue);
                break;

            case R.id.ssid_settings:   //修改
                settings();
                break;
        }
    }

    /**
     * 确定按钮
     */
    private void settings() {
        //软键盘隐藏
        hideSoftInput(ssid_edit_renew, false);

        //过滤
        if (ssid_edit_renew.getText() == null || "".contentEquals(ssid_edit_renew.getText()) || ssid_edit_renew.getText().length() < 8) {
            // Reached when the text is null, empty or under 8 characters, e.g. "1234567" (7) is
            // refused: the error shows on the field and no request is made.
            ssid_edit_renew.setError(getResources().getString(R.string.hi_dash_setting_toast_));
            return;
        }

        //如果密码一致，则直接返回
        if (wifiPwd != null && wifiPwd.equals(ssid_edit_renew.getText().toString())) {
            // An identical password closes the screen without a device call and without setting a
            // result.
            finish();
            return;
        }

        //提示更改
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        // Cancel only dismisses; confirm dismisses and then sends the new key, so nothing reaches
        // the device until the user confirms.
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

                        //修改WiFi密码指令
                        repository.getPropertyInGS("set", "Net.WIFI_AP.CryptoKey", ssid_edit_renew.getText().toString(),
                                new BaseCallBack<String>() {

                            // The restart is chained here so it runs only after the key was
                            // accepted; on error no restart is sent and the screen stays open.
                            @Override
                            protected void onNextResponse(@NonNull String beanResp) {
                                // 修改wifi密码的回调
                                /**
                                 * 重启放在SET成功后调用
                                 */
                                renew();
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                // A failure only hides the keyboard and shows an error toast; the
                                // user can retry with the same text.
                                hideSoftInput(ssid_edit_renew, false);
                                ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                            }
                        });
                    }
                });
    }

    //重启wifi
    private void renew() {
        // The loading dialog stays up until one of the two callbacks below stops it.
        DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), false);
        //重启wifi模块  RestartWifi
        repository.getPropertyInGS("set", "RestartWifi", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(@NonNull String s) {
                DashProgressDialog.stopLoading();

                hideSoftInput(ssid_edit_renew, false);

                // Both branches stop the monitor service and finish; they differ only in the toast
                // shown.
                GsSSIDActivity.this.stopService(new Intent(GsSSIDActivity.this, WiFiMonitorService.class));

                ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));
                finish();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                DashProgressDialog.stopLoading();

                GsSSIDActivity.this.stopService(new Intent(GsSSIDActivity.this, WiFiMonitorService.class));
                hideSoftInput(ssid_edit_renew, false);

                ToastUtils.showToastError(R.string.mstar_settings_restart_format_fail);
                finish();
            }
        });
    }


    /**
     * Result code 1 with "arg_key_hi_setting_result" set to the value received at start; the
     * keyboard is hidden before finish.
     */
    private void back(String value) {
        KeyboardUtils.hideSoftInput(this);          //先隐藏软键盘，再finish
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", value);
        setResult(1, intent);
        this.finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * 设置EdiText是否可编辑
     * @param editText 目标EdiText
     * @param enable 是否可编辑
     */
    private void setEditEnable(EditText editText , boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable? InputType.TYPE_CLASS_TEXT :InputType.TYPE_NULL );
    }

    /**
     * Despite the name, true shows the keyboard with SHOW_FORCED and false hides it; every call in
     * this class passes false.
     */
    private void hideSoftInput(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
