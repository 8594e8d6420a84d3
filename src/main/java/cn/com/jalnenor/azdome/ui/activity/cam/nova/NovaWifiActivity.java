/*
 * Shows the camera's Wi-Fi name and password and opens an editing screen for either one. On
 * startup, getWifiName reads the phone's current network name from WifiManager into wifiName and
 * the name label. A repository request then fetches a CamWiFiCmdBean. initWifi shows that bean's
 * password and stores it, with an SSID, in the static IjkVideoMainPresenter.wifiInfo, which
 * HiSSIDActivity also reads. A click on the name row or the password row starts NovaSSIDActivity,
 * passing a mode string and wifiName as extras.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.nova;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamWiFiCmdBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Nova Wifi修改......
 */
public class NovaWifiActivity extends BaseCompatActivity {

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
    /**
     * SSID of the phone's current connection exactly as the system returns it, which can include
     * surrounding double quotes. Only the label strips them; the raw value is what
     * NovaSSIDActivity receives.
     */
    private String wifiName;

    private Repository repository = new Repository();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs synchronously before the request, so wifiName is already set when any row can be
        // clicked. The fetched record is handled later, in the callback, whenever it is delivered.
        getWifiName();
        // The arguments 1 and 3029 are passed through as given. On success the bean goes to
        // initWifi. On error only a debug log is written, so the password label and wifiInfo stay
        // as they were.
        repository.getWiFi(1, 3029,
                new BaseCallBack<CamWiFiCmdBean>() {
                    @Override
                    protected void onNextResponse(CamWiFiCmdBean result) {
                        initWifi(result);
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        Log.d("ltnq", e.toString());
                    }
                });
        hi_setting_text.setText(getResources().getString(R.string.settings_wifi));
    }

    /**
     * Below Android 10 (Q), the SSID comes from the configured network whose networkId matches the
     * current connection. From Q on, it comes from the camera's reply instead. Quotes are removed
     * in both branches, so "\"CAM_01\"" is stored as CAM_01.
     */
    private void initWifi(CamWiFiCmdBean result) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifimanager.getConnectionInfo();
            int currentWifiId = info.getNetworkId();
            List<WifiConfiguration> list = wifimanager.getConfiguredNetworks();
            // If the list is null, the method stops here, and neither the SSID nor the password is
            // stored or shown.
            if (list == null) return;
            for (WifiConfiguration config :
                    list) {
                // Only a matching entry updates wifiInfo and the password label. If no entry
                // matches, the loop ends and nothing is stored.
                if (config.networkId == currentWifiId) {
                    Log.d("test", "SSID  =-= " + config.SSID.replace("\"", ""));
                    IjkVideoMainPresenter.wifiInfo.setWifissid(config.SSID.replace("\"", ""));
                    IjkVideoMainPresenter.wifiInfo.setWifiPassword(result.getPass());
                    hi_ssid_pass_get.setText(result.getPass());
                    break;
                }
            }
        } else {
            hi_ssid_pass_get.setText(result.getPass());
            IjkVideoMainPresenter.wifiInfo.setWifissid(result.getSsid().replace("\"", ""));
            IjkVideoMainPresenter.wifiInfo.setWifiPassword(result.getPass());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // When the flag is true the status bar uses light icons; when false it uses dark icons.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @OnClick({R.id.ijk_back, R.id.hi_ssid_set, R.id.hi_password_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                finish();
                break;
            case R.id.hi_ssid_set:
                startssidActivity("ssidactivity");
                break;
            case R.id.hi_password_set:
                startssidActivity("passwordactivity");
                break;
        }
    }

    /**
     * values is the mode key passed under arg_key_nova_setting_picture, either ssidactivity or
     * passwordactivity. The unstripped wifiName goes with it.
     */
    private void startssidActivity(String values) {
        Intent mIntent = new Intent();
        mIntent.putExtra("arg_key_nova_setting_picture", values);
        mIntent.putExtra("nova_wifi_name", wifiName);
        startActivity(NovaSSIDActivity.class, mIntent);
    }

    /**
     * For the two brands checked, the name from getSSID is replaced by that of the configured
     * network whose networkId matches the current one, if such a network is listed. Every other
     * brand keeps getSSID's value.
     */
    private void getWifiName() {
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        if (Build.BRAND.equals("HUAWEI") || Build.BRAND.equals("HONOR")) { //有些手机能直接获取，下面是华为  荣耀手机的获取手机当前WIFI网络名称的方法
            wifiName = info.getSSID();
            int currentWifiId = info.getNetworkId();
            List<WifiConfiguration> list = wm.getConfiguredNetworks();
            if (list != null) {
                for (WifiConfiguration config :
                        list) {
                    if (config.networkId == currentWifiId) {
                        wifiName = config.SSID;
                        break;
                    }
                }
            }
        } else {
            wifiName = info.getSSID();
        }
        // The field keeps its quotes; only the displayed text drops them.
        hi_ssid_get.setText(wifiName.replace("\"", ""));
    }
}
