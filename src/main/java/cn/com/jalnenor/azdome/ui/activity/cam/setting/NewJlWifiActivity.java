/*
 * Shows the camera Wi-Fi name and password and opens JlSSIDActivity to edit either one. initView
 * prefers the values held in IjkVideoMainPresenter.wifiInfo and falls back to DashCamApplication's
 * device setting info when they are empty. Clicks reach onViewClicked, which passes a tag string
 * telling the next screen which field to edit.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.PreferencesUtil;

import com.gyf.immersionbar.ImmersionBar;

public class NewJlWifiActivity extends BaseCompatActivity{

    /**
     * Created in initView; no other code in this class reads it.
     */
    private PreferencesUtil preferencesUtil;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        preferencesUtil = new PreferencesUtil(this, true);
        // TextUtils.isEmpty treats null and "" alike, so either case falls back to the stored
        // device setting.
        if (!TextUtils.isEmpty(IjkVideoMainPresenter.wifiInfo.getWifissid())) {
            hi_ssid_get.setText(IjkVideoMainPresenter.wifiInfo.getWifissid());
        }else{
            hi_ssid_get.setText(DashCamApplication.getDeviceSettingInfo().getWifiName());
        }
        if (!TextUtils.isEmpty(IjkVideoMainPresenter.wifiInfo.getWifiPassword())) {
            hi_ssid_pass_get.setText(IjkVideoMainPresenter.wifiInfo.getWifiPassword());;
        }else{
            hi_ssid_pass_get.setText(DashCamApplication.getDeviceSettingInfo().getWifiPwd());
        }
        hi_setting_text.setText(getResources().getString(R.string.jl_setting_wifi));
    }

    @OnClick({R.id.hi_ssid_set, R.id.hi_password_set, R.id.ijk_back})
    public void onViewClicked(View view) {
        // The name row and the password row open the same screen; only the tag differs.
        switch (view.getId()) {
            case R.id.hi_ssid_set:

                startssidActivity("ssidactivity");
                break;
            case R.id.ijk_back:
                finish();
                break;
            case R.id.hi_password_set:
                startssidActivity("passwordactivity");
                break;
            default:
                break;
        }
    }

    /**
     * The tag goes under arg_key_hi_setting, the same extra key NewHiSettinglistActivity reads as
     * its title.
     */
    private void startssidActivity(String special) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting", special);
        startActivity(JlSSIDActivity.class, intent);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

}
