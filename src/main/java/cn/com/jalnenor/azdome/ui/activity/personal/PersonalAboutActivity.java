/*
 * Runs the app's About screen: it shows the app version, the camera version and the cache size,
 * and sends each row's click to another screen or action. initView picks the camera version text
 * and shows the NOVA section only when the launching intent sets NovaAbout. initData fills the app
 * version and cache size. Clicks open the protocol pages with a click code, clear caches behind a
 * confirm dialog, run a Play in-app update check, or open the offline map. The log screen receives
 * the current Wi-Fi name, location state, Wi-Fi IP and a log folder path.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import static com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE;
import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.personal.tabs.PersonalAboutDeviceActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.CacheDataManager;

import com.jalnenor.logmanager.LogActivity;
import com.jalnenor.map.OfflineMapActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.ld.ble_wifi_util.BleWifiUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PersonalAboutActivity extends BaseCompatActivity {


    @BindView(R.id.nova_version)
    LinearLayout nova_version;
    @BindView(R.id.about_central)
    LinearLayout about_central;
    @BindView(R.id.progress_version)
    TextView p_version;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.progress_cam_version)
    TextView p_cam_version;
    @BindView(R.id.about_privacy_policy)
    RelativeLayout about_privacy_policy;
    @BindView(R.id.about_clear)
    RelativeLayout about_clear;
    @BindView(R.id.about_clear_size)
    TextView about_clear_size;
    @BindView(R.id.about_device)
    RelativeLayout about_device;
    @BindView(R.id.rl_offline_map)
    RelativeLayout rl_offline_map;

    @BindView(R.id.about_upgrade)
    RelativeLayout about_upgrade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_about;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The two branches differ in icon tone and bar color. bAPPVerSion true gives light icons
        // on ic_connection_cam, and false gives dark icons on ic_toolbar_.
        if (Constant.bAPPVerSion) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.ic_connection_cam)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.ic_toolbar_)
                    .init();

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取版本号
        if (Constant.DashCam_Hi_Resolution.getAbout != null) {
            // A non-null getAbout string from the shared constant wins. Otherwise the CamVersion
            // field's default "v1.0" is shown; field initializers run before any method, so it is
            // already set here.
            p_cam_version.setText(Constant.DashCam_Hi_Resolution.getAbout);
        } else {
            p_cam_version.setText(CamVersion);
        }
        //是否是NOVA相机关于
        Bundle bundle = getIntent().getExtras();
        // With no extras, the NOVA section keeps its layout visibility. With extras, a missing
        // NovaAbout key reads as false and hides the section.
        if (bundle != null) {
            boolean novaAbout1 = bundle.getBoolean("NovaAbout");
            if (novaAbout1) {
                nova_version.setVisibility(View.VISIBLE);
            } else {
                nova_version.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The device row is hidden and the offline map row is forced visible, whatever the layout
        // declares.
        about_device.setVisibility(View.GONE);
        p_version.setText(SystemUtil.versionName(this));
        // The cache size text is read once at start and read again in cleanCache after clearing.
        about_clear_size.setText(CacheDataManager.getTotalCacheSize(PersonalAboutActivity.this));
        rl_offline_map.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ijk_back, R.id.about_clear,R.id.rl_feed_back, R.id.about_central, R.id.about_protocol, R.id.about_user, R.id.about_privacy_policy, R.id.about_device, R.id.about_upgrade,R.id.rl_offline_map})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick reaches this switch; ids with no action of their own fall to
        // break.
        switch (view.getId()) {
            case R.id.ijk_back:
                finish();
                break;
            case R.id.about_clear:
                cleanCache();
                break;
            case R.id.about_central://客服中心
                break;
            case R.id.about_protocol://法律协议
                // The click extra tells AboutProtocolActivity which row opened it: 1 for the
                // protocol row, 2 for the user row, 3 for the privacy policy row.
                Bundle bundle = new Bundle();
                bundle.putInt("click", 1);
                startActivity(AboutProtocolActivity.class, bundle);
                break;
            case R.id.about_user://使用协议
                Bundle bundle_user = new Bundle();
                bundle_user.putInt("click", 2);
                startActivity(AboutProtocolActivity.class, bundle_user);
                break;
            case R.id.about_privacy_policy://隐私政策
                Bundle bundle_policy = new Bundle();
                bundle_policy.putInt("click", 3);
                startActivity(AboutProtocolActivity.class, bundle_policy);
                break;
            case R.id.about_device://连接设备
                startActivity(PersonalAboutDeviceActivity.class);
                break;
            case R.id.about_upgrade://更新
                // The Play in-app update flow is used here, not the store-link dialog in Update.
                checkInAppUpdate();
                break;
            case R.id.rl_offline_map:
                gotoOfflineMap();
                break;
            case R.id.rl_feed_back:
                gotoFeedBack();
                break;
            default:
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        // sInstance::dismiss is passed as the first callback and the clearing lambda as the
        // second. The BLE/Wi-Fi cache is cleared and Wi-Fi disconnected before app caches are
        // cleared. The size is then read again, so the label shows what remains, and a success tip
        // follows.
        XAlertDialog sInstance = XAlertDialog.getInstance(PersonalAboutActivity.this);
        sInstance.showDefaultDialog(sInstance, true, 0, R.string.main_clean_cache, sInstance::dismiss, () -> {
            //清除回放缓存
            BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).clearBleWifiCache();
            BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).disconncetWifi();
            //清除内存及其它缓存
            CacheDataManager.clearAllCache(PersonalAboutActivity.this);
            String totalCacheSize = CacheDataManager.getTotalCacheSize(PersonalAboutActivity.this);
            about_clear_size.setText(totalCacheSize);
            TipDialog.show(this, R.string.about_cache_done, TipDialog.TYPE.SUCCESS);
        });
    }

    /**
     * 检查升级
     */
    private void Update() {
        // First tries a market: link for this package. If no installed activity handles it, the
        // same intent gets the Play Store web URL, which a browser can open.
        XAlertDialog sInstance = XAlertDialog.getInstance(PersonalAboutActivity.this);
        sInstance.showDefaultDialog(sInstance, true, 0, R.string.main_check_update, sInstance::dismiss, () -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            // resolveActivity returns null when nothing handles the market scheme; calling
            // startActivity then would throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                startActivity(intent);
            } else {//没有应用市场，我们通过浏览器跳转到Google Play
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                startActivity(intent);
            }
        });
    }

    /**
     * 检查升级
     */
    private void checkInAppUpdate() {
        //含有资源管理器的 Manager 对象
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        //获取应用资源
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        //判断是否获取到，获取失败调用 addOnFailureListener
        appUpdateInfoTask.addOnSuccessListener(result -> {
            // The Play Core task completes asynchronously, so these listeners run after
            // checkInAppUpdate has returned.
            LogHelper.e(result.toString());
            //RESULT 返回为 2 时才有资源
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                //是否允许立即更新
                if (result.isUpdateTypeAllowed(IMMEDIATE)) {
                    //可以更新，就用内置 UI 启动更新
                    try {
                        // Both branches pass request code 10087, so either flow's result can be
                        // matched to this request.
                        appUpdateManager.startUpdateFlowForResult(
                                //资源类
                                result,
                                //更新类型。可以直接立即更新，也可选择后台更新
                                IMMEDIATE,
                                //Activity
                                this,
                                //requestCode
                                10087);
                    } catch (IntentSender.SendIntentException e) {
                        // If the update intent cannot be sent, the error is only printed and the
                        // screen stays as it is.
                        e.printStackTrace();
                    }
                } else if (result.isUpdateTypeAllowed(FLEXIBLE)) {
                    //选择后台更新
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                result,
                                //更新类型。可以直接立即更新，也可选择后台更新
                                FLEXIBLE,
                                //Activity
                                this,
                                //requestCode
                                10087);
                    } catch (IntentSender.SendIntentException s) {
                        s.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(e -> {
            //获取更新失败，可让用户到应用市场进行更新
            ToastUtils.showToast(R.string.settings_update_app_tips);
            // When fetching update info fails, the user sees a tip and the error is logged.
            LogHelper.e(e.toString());
        });
    }


    /**
     * Fallback camera version, shown when Constant.DashCam_Hi_Resolution.getAbout is null.
     */
    public String CamVersion = "v1.0";


    /**
     * Gathers connection state at click time and passes it to LogActivity in extras. These are
     * link_wifi (the SSID), isGPSOpen, ling_wifi_ip (empty when not on Wi-Fi) and logPath, the
     * logger folder under the app's external Downloads directory.
     */
    private void gotoFeedBack() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, LogActivity.class);
        String wifiSSID = getWifiSSID(this);
        bundle.putString("link_wifi", wifiSSID);
        boolean gpsOpen = isGPSOpen(mContext);
        bundle.putBoolean("isGPSOpen",gpsOpen);
        String wifiIPAddress = getWifiIPAddress(this);
        bundle.putString("ling_wifi_ip",wifiIPAddress);
        String logpath=getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/logger";
        bundle.putString("logPath", logpath);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts OfflineMapActivity with an empty extras bundle.
     */
    private void gotoOfflineMap() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, OfflineMapActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Returns true if either the GPS or the network location provider is enabled, so it reports
     * location as a whole, not GPS alone.
     */
    private static boolean isGPSOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        //getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGPSEnabled || isNetworkEnabled;
    }
    /**
     * Uses the application context for the Wi-Fi service and returns the SSID exactly as the
     * current connection info gives it.
     */
    public static String getWifiSSID(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return  wifi.getConnectionInfo().getSSID();
    }

    /**
     * Returns an empty string unless the active network has Wi-Fi transport; otherwise it returns
     * the dotted Wi-Fi IP text.
     */
    public static String getWifiIPAddress(Context context) {
        String ip = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
                // 获取32位整型IP地址
                int ipAddress = wm.getConnectionInfo().getIpAddress();
                //返回整型地址转换成“*.*.*.*”地址
                ip = InetAddress.getByAddress(new byte[]{
                        (byte) (ipAddress & 0xff),
                        (byte) (ipAddress >> 8 & 0xff),
                        (byte) (ipAddress >> 16 & 0xff),
                        (byte) (ipAddress >> 24 & 0xff)}).getHostAddress();
            }
        } catch (UnknownHostException e) {
            // getByAddress accepts any four-byte array, so this catch only meets the checked
            // exception; ip stays empty if it runs.
            e.printStackTrace();
        }
        return ip;
    }
}
