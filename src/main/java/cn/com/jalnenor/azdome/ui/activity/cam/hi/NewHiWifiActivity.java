/*
 * Shows the Wi-Fi name and password that are read from the static
 * `IjkVideoMainPresenter.wifiInfo`, and opens `HiSSIDActivity` to edit either one. `initView`
 * fills the text views straight from that static object, so it must already be set when this
 * screen starts. A tap on the SSID row or the password row calls `startssidActivity` with a mode
 * string. That string travels in the "arg_key_hi_setting" extra and tells the next screen which
 * value to edit.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.HiSSIDActivity;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.PreferencesUtil;

import com.gyf.immersionbar.ImmersionBar;

public class NewHiWifiActivity extends BaseCompatActivity {
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;
    @BindView(R.id.hi_ssid_set)
    LinearLayout hi_ssid_set;
    @BindView(R.id.hi_ssid_get)
    TextView hi_ssid_get;
    @BindView(R.id.hi_password_set)
    RelativeLayout hi_password_set;
    @BindView(R.id.hi_ssid_pass_get)
    TextView hi_ssid_pass_get;
    private PreferencesUtil preferencesUtil;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created here, not at field declaration, because the activity context is needed.
        // `startssidActivity` depends on it, and click handlers only run after `initView`.
        preferencesUtil = new PreferencesUtil(this,true);
        hi_ssid_get.setText(IjkVideoMainPresenter.wifiInfo.getWifissid());
        hi_ssid_pass_get.setText(IjkVideoMainPresenter.wifiInfo.getWifiPassword());
        hi_setting_text.setText(getResources().getString(R.string.settings_wifi));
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

    @OnClick({R.id.ijk_back, R.id.hi_ssid_set, R.id.hi_password_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                finish();
                break;
            case R.id.hi_ssid_set:
                // "ssidactivity" and "passwordactivity" are the only mode strings sent. The
                // receiving screen reads them from "arg_key_hi_setting".
                startssidActivity("ssidactivity");
                break;
            case R.id.hi_password_set:
                startssidActivity("passwordactivity");
                break;
        }
    }
    private void startssidActivity(String text){
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting", text);
        // Reads the stored "Domestic" flag, which defaults to 0 when it was never saved.
        int isDomestic =preferencesUtil.getInt("Domestic",0);
        // Both groups of cases start `HiSSIDActivity` with the same intent. Any stored value,
        // including unknown ones that fall to `default`, leads to the same screen.
        switch (isDomestic){
            case 0:
            case 3:
            default:
                startActivity(HiSSIDActivity.class,intent);
                break;
            case 1:
            case 2:
                startActivity(HiSSIDActivity.class,intent);
                break;

        }
    }
}
