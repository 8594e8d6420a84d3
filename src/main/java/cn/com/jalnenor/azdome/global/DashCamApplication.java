/*
 * Process-wide setup for the dash-cam app. onCreate initialises libraries in a fixed order,
 * configures crash handling and registers ConnectionChangeReceiver for Wi-Fi broadcasts.
 * initHiView judges the current SSID and sets Constant.bConnected, posting "1" or "0" on RxBus
 * under NOTIFICATION_NETWORK_STATUS_CHANGE; the receiver triggers that again whenever Wi-Fi
 * reports connected and enabled. Many public static fields (screen metrics, per-device setting
 * lists, camera and local file lists, preferences) are shared state that other classes read and
 * replace directly. When the app moves to the background, it sends one command to the device and
 * drops the Wi-Fi link a second later.
 */
package cn.com.jalnenor.azdome.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.jalnenor.azdome.constant.DashCamFilePreview;
import cn.com.jalnenor.azdome.constant.DeviceType;
import cn.com.jalnenor.azdome.error.CustomErrorActivity;
import cn.com.jalnenor.azdome.jieli.bean.DeviceSettingInfo;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCmdHelper;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingListBean;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.widgets.UnCeHandler;
import cn.com.jalnenor.azdome.ui.widgets.video.BaseUtils;
import cn.com.jalnenor.azdome.utils.AppStateTracker;
import cn.com.jalnenor.baselib.BaseInitializer;
import cn.com.jalnenor.common_sr.SRInitializer;
import cn.com.privemex.global.GlobalApplication;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.PreferencesUtil;

import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.fourth.ModuleFourthAppInit;
import com.dueeeke.videoplayer.util.L;
import com.kongzue.dialog.util.DialogSettings;
import com.ld.ble_wifi_util.BleWifiUtil;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.thanosfisherman.wifiutils.WeakHandler;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * app全局上下文
 */
public class DashCamApplication extends GlobalApplication {

    public static final String IP = "192.168.1.254";
    public static DashCamApplication instance;
    /**
     * Stays -1 until getScreenSize runs in onCreate, so a read before that sees the sentinel.
     */
    public static float DIMEN_RATE = -1.0f;//屏幕分辨占1dp的像素点数
    public static int DIMEN_DPI = -1;//屏幕像素密度
    /**
     * Only consulted in initHiView, where it gates clearing Constant.Not_Support for A305 cameras.
     */
    public static boolean bindService = true;
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;

    /**
     * These lists are created once here and never reset by this class; callers fill and clear
     * them.
     */
    public static List<NovaCamSettingBean> mCamSetting = new ArrayList<>();
    /* 存放所有的hi设置list */
    public static List<HiSettingListBean.MainTopicBean> mSettingList = new ArrayList<>();
    /* 存放所有的hi设置current */
    public static List<HiGetSettingBean.CurrentValuesBean> mGetSettingList = new ArrayList<>();
    /* 存放所有的gs设置list */
    public static List<GsSettingListBean.MainTopicBean> mGSSettingList = new ArrayList<>();
    /* 存放所有的gs设置current */
    public static List<GsGetSettingBean.CurrentValuesBean> mGSGetSettingList = new ArrayList<>();
    /* 存放所有的jl设置list */
    public static List<JlSettingListBean.MenuListBean> mJLSettingList = new ArrayList<>();
    /* 通知上下连接状态 */
    public static final int NOTIFICATION_NETWORK_STATUS_CHANGE = 10006;

    /**
     * SSID fragments matched with contains(), so any network whose name includes one of them
     * counts as a camera.
     */
    public static String strSsidA305 = "A305";
    public static String strSsidGS63 = "GS63";
    public static String strSsidLS01 = "LS01";
    public static String strSsidXB = "XblitzTrue4K";
    public static String strSsidZ360 = "Z360";
    public static String strSsidKPT = "KPT";
    public static String strSsidZ320 = "Z320";
    public static String strSsidV380 = "V380";
    public static String strSsidZ350 = "Z350";
    /**
     * Created empty in onCreate; the setters below replace the list object itself rather than
     * copying into it.
     */
    public static List<DashCamFileLocal> mLocalPicture;/* 本地保存图片  */
    public static List<DashCamFilePreview> mLocalPreview;/* 本地保存视频预览 */
    public boolean isClickDeleteFile = false;
    public static List<DashCamFile> mDashFilePhoto;/* 机器的文件信息 */
    public static List<DashCamFile> mDashFileMovie;
    public static List<DashCamFile> mDashFileRo;
    /**
     * Created in onCreate and null before it.
     */
    public static PreferencesUtil preferencesUtil;
    //应用程序版本号
    private static int appVersion;

    //应用程序名称
    private String appName;

    //应用程序版本名称
    private String appVersionName;
    private Repository repository;
    private WeakHandler weakHandler;

    /**
     * Inner (non-static) class because it calls reInitConnectState on the enclosing application.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Looks only at the Wi-Fi network's info, whichever broadcast action arrived.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            WifiManager wiFiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (networkInfo == null) return;
            // Disconnection is reported straight away without reading the SSID.
            if (!networkInfo.isConnected()) {
                RxBus.get().send(NOTIFICATION_NETWORK_STATUS_CHANGE, "0");
                Constant.bConnected = false;
            } else {
                // When the link is up but the radio is in any other state, nothing is sent.
                if (wiFiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) reInitConnectState();
            }
        }
    }

    /**
     * Kept so onTerminate can unregister the same receiver instance.
     */
    public ConnectionChangeReceiver myReceiver;

    /**
     * One shared instance, created at class load and never replaced.
     */
    private static DeviceSettingInfo deviceSettingInfo = new DeviceSettingInfo();



    @Override
    public void onCreate() {
        super.onCreate();
        // The logger's adapters are added before the module's start launches its background work,
        // which logs while they would otherwise still be added (ConcurrentModificationException).
        BaseInitializer.INSTANCE.init(this);
        // Runs before the rest; a missing module class throws and aborts application start.
        initModuleFourth();
        // Both must exist before AppStateTracker.track below, because its background callback uses
        // them.
        repository = new Repository();
        weakHandler = new WeakHandler();
        preferencesUtil = new PreferencesUtil(DashCamApplication.this, true);

        // Installs the app's own handler as the default for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        initLogger();
        BaseUtils.init(this);
        RxFFmpegInvoke.getInstance().setDebug(false);
        L.setDebug(false);
        // From here on getInstrance and getAppContext return this object; before this line they
        // return null.
        instance = this;

        // Registration happens before the first manual state check, so a broadcast arriving
        // meanwhile just repeats the same check.
        getScreenSize();
        registerReceiver();
        reInitConnectState();

        mLocalPicture = new ArrayList<>();/* 页面分类 */
        mLocalPreview = new ArrayList<>();
        mDashFilePhoto = new ArrayList<>();
        mDashFileMovie = new ArrayList<>();
        mDashFileRo = new ArrayList<>();

        // Fixes the device kind to DRIVING_RECORD at every start.
        DeviceType.setCurrentDevice(DeviceType.Devices.DRIVING_RECORD);

        //alert dialog初始化
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        // Crash setup: the restart button is hidden, and details are off. Crashes closer together
        // than 2000 ms are handled as repeated, and MainActivity and CustomErrorActivity are the
        // restart and error screens.
        CaocConfig.Builder.create()
                .backgroundMode(1)
                .enabled(true)
                .showErrorDetails(false)
                .showRestartButton(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(MainActivity.class)
                .errorActivity(CustomErrorActivity.class)
                .eventListener(new CustomEventListener())
                .apply();

        PackageManager packageManager = getPackageManager();
        // appName is still null at this point in a fresh process, so the label is always loaded
        // here.
        if (TextUtils.isEmpty(appName))
            appName = getApplicationInfo().loadLabel(packageManager).toString();

        try {
            // If the lookup fails, appVersion stays 0 and appVersionName stays null.
            appVersion = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
            appVersionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //APP进入后台时通知设备并延时断开wifi
        AppStateTracker.track(this, new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                LogHelperx.d("********* 处理app到前台的逻辑");
            }

            @Override
            public void appTurnIntoBackGround() {
                LogHelperx.d("********* app处理到到后台的逻辑");
                // Sends the command (1, 2001, 1) to the camera; the callback results are only
                // logged.
                repository.getWIFI(1, 2001, 1, new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean bean) {
                        LogHelperx.d("onNextResponse");
                    }

                    @Override
                    protected void onErrorResponse(Throwable t) {
                        LogHelperx.d("onErrorResponse");
                    }
                });
                // The disconnect is posted right after sending and does not wait for the reply, so
                // it fires 1000 ms later whatever the outcome.
                weakHandler.postDelayed(() -> BleWifiUtil.getBleWifiUtil(DashCamApplication.getInstrance()).disconncetWifi(), 1000);
            }
        });

        // Runs last, after crash handling and receivers are set up.
        SRInitializer.INSTANCE.init(this);
    }

    public void setLocalPicture(List<DashCamFileLocal> lDashFileSDcard) {
        mLocalPicture = lDashFileSDcard;
    }

    public void setDashCamFilePhoto(List<DashCamFile> lDashFilePhotoSDcard) {
        mDashFilePhoto = lDashFilePhotoSDcard;
    }

    public void setDashCamFileMovie(List<DashCamFile> lDashFileMovieSDcard) {
        mDashFileMovie = lDashFileMovieSDcard;
    }

    public void setDashCamFileRo(List<DashCamFile> lDashFileRoSDcard) {
        mDashFileRo = lDashFileRoSDcard;
    }

    /**
     * 通过meta data的方式设置Android P全面屏手机的最大宽高比
     */
    public void setMaxAspect() {
        // The lookup result is needed below; a NameNotFoundException leaves it null and ends in
        // the thrown IllegalArgumentException.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null == applicationInfo) {
            throw new IllegalArgumentException(" get application info = null, has no meta data! ");
        }
        // Writes "2.1" into the metaData bundle of this ApplicationInfo object.
        applicationInfo.metaData.putString("android.max_aspect", "2.1");
    }

    private void initLogger() {
    }

    /**
     * Makes sure a "logger" folder exists under the app's external Downloads directory, but
     * returns the Downloads path itself. requireNonNull throws if that directory is unavailable.
     */
    public String getInnerSDCardPath() {
        File file = new File(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getPath() + "/logger");
        if (!file.exists()) {
            file.mkdirs();
        }
        return Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getPath();
    }

    /**
     * 获取屏幕大小
     */
    public void getScreenSize() {
        // Reads the default display's metrics into the static fields and normalises to portrait.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        DIMEN_RATE = dm.density / 1.0f;
        DIMEN_DPI = dm.densityDpi;
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        // Width is always stored as the shorter side; for example, 2400x1080 in landscape is
        // stored as width 1080 and height 2400.
        if (SCREEN_WIDTH > SCREEN_HEIGHT) {
            int t = SCREEN_HEIGHT;
            SCREEN_HEIGHT = SCREEN_WIDTH;
            SCREEN_WIDTH = t;
        }
    }

    /**
     * Crash-library callbacks that only log under the "ltnq" tag.
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Logger.t("ltnq").d("程序崩溃回调");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Logger.t("ltnq").d("重启程序时回调");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Logger.t("ltnq").d("在崩溃提示页面关闭程序时回调");
        }
    }

    /**
     * Called from onCreate and from the receiver each time Wi-Fi connects. The SDK setup below
     * therefore runs again on every reconnect. Any exception, including one from initHiView, is
     * printed and swallowed, which also skips the steps after it.
     */
    private void reInitConnectState() {
        try {
            String ssid = "";
            WifiManager wiFiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wiFiManager.getConnectionInfo();
            /* WifiInfo.getSSID()得到的是带双引号的字符串，不规范 */
            ssid = wifiInfo.getSSID();
            // The SSID is passed in its quoted form; contains() in initHiView still matches
            // because the quotes only wrap the name.
            initHiView(ssid);

            CommonApp.instance = this;
            // Routes Mapbox native-library loading through System.loadLibrary.
            LibraryLoader.setLibraryLoader(new LibraryLoader() {
                @Override
                public void load(String name) {
                    System.loadLibrary(name);
                }
            });

            Mapbox.getInstance(this, getResources().getString(R.string.access_token));

            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHiView(String ssid) {
        // Eight fragments are checked; for example, "\"A305_1234\"" matches A305 and marks the
        // camera connected. A null SSID or an unmatched one falls to the else branch.
        if (ssid != null && (ssid.contains(strSsidA305) || ssid.contains(strSsidZ360)
                || ssid.contains(strSsidLS01) || ssid.contains(strSsidGS63)
                || ssid.contains(strSsidKPT) || ssid.contains(strSsidZ320)
                || ssid.contains(strSsidV380) || ssid.contains(strSsidZ350))) {
            Constant.bConnected = true;
            RxBus.get().send(DashCamApplication.NOTIFICATION_NETWORK_STATUS_CHANGE, "1");
            // Only an A305 network, and only while bindService is true, clears Not_Support;
            // otherwise the flag keeps its previous value.
            if (bindService && (ssid.contains(strSsidA305)))
                Constant.Not_Support = false;

        } else {
            RxBus.get().send(DashCamApplication.NOTIFICATION_NETWORK_STATUS_CHANGE, "0");
            Constant.bConnected = false;
        }
    }

    private void registerReceiver() {
        // Listens for connectivity, Wi-Fi state, network state and scan-result broadcasts; all go
        // to the same onReceive check.
        IntentFilter mFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        mFilter.addAction("android.net.wifi.SCAN_RESULTS");
        myReceiver = new ConnectionChangeReceiver();

        // From Android O on, the overload with an explicit exported flag is used; older releases
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myReceiver, mFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(myReceiver, mFilter);
        }
    }

    private void unregisterReceiver() {
        unregisterReceiver(myReceiver);
    }

    /**
     * Returns "channel" from the manifest meta-data. If the package lookup fails it returns "",
     * and if the key is absent Bundle.getString gives null.
     */
    public static String getFlavorChannel(Context ctx) {
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    public static DashCamApplication getInstrance() {
        return instance;
    }

    /**
     * The locale is reapplied first and NovaCmdHelper.reloadMap() is called after it, so the
     * reload sees the updated resources.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLanguage();
        NovaCmdHelper.reloadMap();
    }

    /**
     * Takes the first locale of the current configuration and pushes it back into the resources,
     * refreshing strings after a system language change.
     */
    public void setLanguage() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        String lan = locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * Stores the language index under the "Language" preference key.
     */
    private void saveLanguageStats(int index) {
        preferencesUtil.setInt("Language", index);
    }

    /**
     * Unregisters the receiver that registerReceiver added in onCreate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver();
    }

    /**
     * Decodes an IPv4 address stored lowest byte first; for example, 0x0101A8C0 gives 192.168.1.1.
     * The 0xFF masks keep each part in 0..255 even when the top bit makes i negative.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Loads the module class by name and creates it through its no-argument constructor. Any
     * reflection failure is rethrown unchecked, which stops onCreate.
     */
    private void initModuleFourth() {
        try {
            Class<?> app = Class.forName("com.jalnenor.fourth.ModuleFourthAppInit");
            ModuleFourthAppInit init = (ModuleFourthAppInit) app.newInstance();
            init.onInitModule(this);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 0 until onCreate reads versionCode, or if that read failed.
     */
    public static int getAppVersion() {
        return appVersion;
    }

    /**
     * Writes the static field, so the value is shared by every caller of getAppVersion.
     */
    public void setAppVersion(int appVersion) {
        DashCamApplication.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public static DeviceSettingInfo getDeviceSettingInfo() {
        return deviceSettingInfo;
    }
}
