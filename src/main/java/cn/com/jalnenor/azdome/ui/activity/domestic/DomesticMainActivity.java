/*
 * Runs the home screen that works out which kind of dash cam the phone's current Wi-Fi leads to,
 * then opens the matching live view. A connect tap first runs an internet check. When that check
 * fails, connectDevice starts six probes at once: Hi, Nova, MStar, GS and Bi go through the
 * Repository, and JL goes through ClientManager and CommunicationService. A probe that succeeds
 * sets Constant.DASHCA_MODEL, may start a message service, and launches its live activity. A probe
 * that fails sets its per-family flag, and once every flag is set the setup popup from goSetting
 * appears. Lifecycle callbacks refresh the SSID, IP and gateway into static Constant fields,
 * request runtime permissions, and wire a BLE-to-Wi-Fi helper whose Wi-Fi success restarts the
 * connect flow.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamRtspBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersion58Bean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersionBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.BiMessageService;
import cn.com.jalnenor.azdome.service.GSMessageService;
import cn.com.jalnenor.azdome.service.LeLianSmallMessageService;
import cn.com.jalnenor.azdome.service.MessageService;
import cn.com.jalnenor.azdome.service.MstarMessageService;
import cn.com.jalnenor.azdome.ui.activity.personal.HelpActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.PersonalAboutActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.update.CheckVersionAsyncTask;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.InternetCheckWWW;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.impl.LoadingPopupView;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.SimpleConfig;
import cn.com.privemex.utils.ToastUtils;

import com.jalnenor.logmanager.LogActivity;
import com.jalnenor.logmanager.guide.ConnectErrorPop;
import com.jalnenor.logmanager.guide.OpenMobilePop;
import com.jalnenor.logmanager.util.LocationUtils;
import com.jalnenor.logmanager.util.GuideConfig;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.ld.ble_wifi_util.BleWifiUtil;
import com.ld.ble_wifi_util.utils.ConnectProcessListener;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.brisarel.motorcyclelib.aty.LiveBicycleActivity;
import com.brisarel.motorcyclelib.util.UtilsKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Keeps per-attempt state in instance flags and writes what it learns into static Constant fields
 * such as DF_SSID, ip, clientIP, DASHCA_MODEL and isDashCamSD. Anything that runs after this
 * screen therefore sees the last values set here.
 */
public class DomesticMainActivity extends BaseCompatActivity {
    private static final int flagOnCreate = 1;
    private static final int flagOnResume = 2;

    @BindView(R.id.iv_domestic_device)
    ImageView ivDevice;
    @BindView(R.id.tv_domestic_device)
    TextView mDashCamWiFi;
    @BindView(R.id.iv_wifi_flag)
    ImageView ivWifiFlag;
    @BindView(R.id.tv_domestic_add)
    TextView tvDomesticAdd;
    @BindView(R.id.cv_domestic_connect)
    ConstraintLayout onConnection;
    @BindView(R.id.cv_domestic_disconnect)
    ConstraintLayout unConnection;
    @BindView(R.id.iv_question_mark)
    ImageView ivQuestionMark;
    @BindView(R.id.layout_main_index)
    ConstraintLayout mLayoutIndex;
    private XAlertDialog dialog;
    /**
     * Created at the end of initView and shown while the BLE helper joins Wi-Fi. The
     * connect-process listener null-checks it before each use.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * Both popups are created lazily by goSetting and then reused. onStart and every successful
     * probe dismiss the connect-error popup.
     */
    private ConnectErrorPop mConnectErrorPop;
    private OpenMobilePop mOpenMobilePop;
    private final String TAG = DomesticMainActivity.class.getSimpleName();

    private boolean gpsEnabled;
    /**
     * Set when the JL live view opens and not cleared anywhere in this class. From then on, every
     * onRestart sends the JL access request again.
     */
    private boolean isJLconnect;

    private DomesticMainActivity mainActivity;
    private Repository repository = new Repository();
    /**
     * Per-family failure flags for the current connect attempt, where true means that probe has
     * failed. connectDevice clears them all, and a probe that succeeds sets its own flag back to
     * false.
     */
    private boolean iNova = false;
    private boolean iHi = false;
    private boolean iBi = false;
    private boolean iMs = false;
    public boolean iJl = false;
    private boolean iGs = false;
    /**
     * Starts true for each attempt. It is cleared by a Hi or Nova success, or by checkWiFi after
     * it shows the setup popup, so checkWiFi raises that popup at most once per attempt.
     */
    private boolean iWifi = true;
    /**
     * Built while the activity is constructed, so it posts to the main thread. initJlStart uses it
     * for its delayed JL requests.
     */
    private Handler mHandler = new Handler();

    /**
     * Dotted IPv4 address from the last reInitConnectState, for example 192.168.1.33. It is passed
     * on to the feedback screen.
     */
    private String ipAddress = "";
    /**
     * Once any permission is denied this becomes true. onResume then stops asking again and stops
     * re-installing the BLE listener for the rest of this activity's life.
     */
    private boolean refusePermission = false;
    private String mDeviceType = "";
    /**
     * Filled only in the HUAWEI/HONOR branch of reInitConnectState. On other brands it stays null
     * when gotoFeedBack sends it.
     */
    private String wifiName;

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to this screen closes any popup left from an earlier attempt. The next
        // attempt then decides afresh which popup to show.
        if (mConnectErrorPop != null) {
            mConnectErrorPop.dismiss();
        }
        if (mOpenMobilePop != null) {
            mOpenMobilePop.dismiss();
        }
        // Returning here stops a running Bi message service. The Bi probe starts it again only
        // when it succeeds.
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), String.valueOf(BiMessageService.class))) {
            stopService(new Intent(this, BiMessageService.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_domestic_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept so the anonymous permission callbacks can pass the activity to BleWifiUtil and
        // showDialog.
        mainActivity = this;
        // Paired with the unRegister call in onDestroy.
        RxBus.get().register(this);
        reInitConnectState(flagOnCreate);

        // The two SDK checks cover every level: up to Android 11 one warning text is shown, above
        // it a different one. In both cases the warning appears only when location service is off.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!DashCamUtil.isLocServiceEnable()) {
                ToastUtils.showToastError(R.string.location_service_off_tip);
            }
        }
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (!DashCamUtil.isLocServiceEnable()) {
                ToastUtils.showToastError(R.string.location_service_off_tip2);
            }
        }


        // Built after the connection state is read, which is why the BLE listener null-checks it.
        loadingPopupView = new XPopup.Builder(this).asLoading();
    }


    /**
     * Hands the installed versionName and package name to CheckVersionAsyncTask. If looking up the
     * app's own package throws, the trace is printed and no check runs.
     */
    private void checkUpdateApp() {
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            new CheckVersionAsyncTask(this, packageInfo.versionName, packageInfo.packageName).execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        reInitConnectState(flagOnResume);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LocationUtils.INSTANCE.getAddress(this);

        // Until the user denies a permission, every resume asks for the permissions again and
        // re-installs the BLE connect-process listener.
        if (refusePermission == false) {
            requestPermissionInAndroid11();
            setConnectProcessListener();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Applies only after the JL live view has opened from this activity. It re-sends the
        // access request with the app version, and the result is only logged.
        if (isJLconnect) {
            ClientManager.getClient().tryToAccessDevice(String.valueOf(DashCamApplication.getAppVersion()), isSuccess -> {
                if (isSuccess != 1) {
                    Log.e("ltnq", "Send failed!!!");
                } else {
                    Log.e("ltnq", "成功");
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the connecting progress dialog so it does not stay over the next screen.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any showing dialog is closed before the BLE helper is released.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //释放连接
        BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).removeSth();
    }

    @OnClick({R.id.cv_domestic_wifi, R.id.cv_domestic_local_album, R.id.iv_question_mark, R.id.cv_domestic_device_pic, R.id.cv_domestic_update, R.id.cv_domestic_about})
    public void onViewClicked(View view) {
        // The Wi-Fi card and the device picture both start the same connect flow. Update goes
        // through Play in-app update, and About opens with NovaAbout set to false.
        switch (view.getId()) {
            case R.id.cv_domestic_wifi:
            case R.id.cv_domestic_device_pic:
                startConnectDevice();
                break;
            case R.id.cv_domestic_local_album:
                startActivity(LocalVideoActivity.class);
                break;
            case R.id.cv_domestic_update:
                checkInAppUpdate();
                break;
            case R.id.cv_domestic_about:
                Bundle bundle = new Bundle();
                bundle.putBoolean("NovaAbout", false);
                startActivity(PersonalAboutActivity.class, bundle);
                break;
            case R.id.iv_question_mark:
                startActivity(HelpActivity.class);
                break;
        }
    }


    /**
     * 连接设备之前应该先检查网络连接，确保连接正常
     */
    private void startConnectDevice() {
        NetWorkUtil.getNetState(this, 0);

        if (Constant.clientIP == null || Constant.clientIP.equals("0.0.0.0")) {
            reInitConnectState(flagOnCreate);
        }
        // This progress dialog is closed by goSetting's path, by the Hi, Nova or MStar menu
        // replies, by checkWiFi's fallback, or by onPause.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.main_connecting));
        InternetCheckWWW checker = new InternetCheckWWW();
        checker.isInternetAvailable(new InternetCheckWWW.ResultCallback() {
            @Override
            public void onResult(boolean isAvailable) {
                // When the internet check succeeds, no camera is probed and the setup popup opens
                // directly. Only a failed check starts the six probes. The success branch switches
                // to the UI thread before touching dialogs.
                if (isAvailable) {
                    runOnUiThread(() -> {
                        SYSDiaLogUtils.dismissProgress();
                        goSetting();
                    });
                } else {
                    connectDevice();
                }
            }
        });
    }

    /**
     * Every attempt clears the per-family failure flags and DEVICE_MODE, then starts all six
     * probes without waiting for any. A probe sets its flag to true only when it fails, so the
     * joint checks in checkWiFi and goSettingIfAllFailed can only pass once every probe they test has failed
     * during this attempt.
     */
    private void connectDevice() {
        // DEVICE_MODE is cleared so a value from an earlier Nova connection does not carry into
        // this attempt.
        Constant.DEVICE_MODE = "";
        iWifi = true;
        iNova = false;
        iHi = false;
        iMs = false;
        iJl = false;
        iGs = false;
        iBi = false;

        // Only the start order is fixed here. Hi and Nova wait 500 ms, JL waits more than three
        // seconds, and the others send at once, so results can arrive in any order.
        getHiClient();
        getNovaClient();
        getMStarClient();
        getJLClient();
        getGSClient();
        getBiClient();
    }

    /**
     * The GS probe always sends unregister and then register for Constant.clientIP. Register runs
     * whatever the unregister result was.
     */
    private void getGSClient() {
        unRegisterInGS63M();
    }

    private void registerInGS63M() {
        repository.connecetClient("set", "register", Constant.clientIP, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                // A reply containing OK counts as a registration. The camera's preview timestamp
                // is then set to a yyyyMMddHHmmss string built from local time. The live view
                // opens whether that call succeeds or fails.
                if (response.contains("OK")) {
                    long currentTime = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String timestamp = sdf.format(currentTime);

                    repository.getPropertyInGS("set", "Camera.Preview.MJPEG.TimeStamp",
                            timestamp, new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String response) {
                                    Intent mIntent = new Intent(getApplicationContext(), LiveGSActivity.class);
                                    startActivity(mIntent);
                                    Constant.DASHCA_MODEL = Constant.DASHCAM_GS_VERSION;
                                    iGs = false;
                                    Intent service = new Intent(DomesticMainActivity.this, GSMessageService.class);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startService(service);
                                    if (mConnectErrorPop != null) {
                                        mConnectErrorPop.dismiss();
                                    }
                                }

                                @Override
                                protected void onErrorResponse(Throwable e) {
                                    Intent mIntent = new Intent(getApplicationContext(), LiveGSActivity.class);
                                    startActivity(mIntent);
                                    Constant.DASHCA_MODEL = Constant.DASHCAM_GS_VERSION;
                                    iGs = false;
                                    Intent service = new Intent(DomesticMainActivity.this, GSMessageService.class);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startService(service);
                                    if (mConnectErrorPop != null) {
                                        mConnectErrorPop.dismiss();
                                    }
                                }
                            });
                } else {
                    // A reply that lacks OK but contains "no" in any letter case is shown as
                    // occupied. iGs stays false in that case, so neither joint check can pass for
                    // this attempt.
                    if (response.toLowerCase().contains("no")) {
                        ToastUtils.showToastError(R.string.main_occupied);
                    } else {
                        // Any other reply counts as a failed GS probe.
                        iGs = true;
                        checkWiFi();
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // A transport error also marks GS failed. GS failures run only checkWiFi, never
                // goSettingIfAllFailed.
                iGs = true;
                checkWiFi();
            }
        });
    }

    private void unRegisterInGS63M() {
        repository.connecetClient("set", "unregister", Constant.clientIP, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                registerInGS63M();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                registerInGS63M();
            }
        });
    }

    /**
     * Unlike checkWiFi, this check ignores iWifi, so it can run after checkWiFi has already shown
     * setup. goSetting then returns early if the connect-error popup is still showing. Only the Hi
     * and Nova error paths call it.
     */
    private void goSettingIfAllFailed() {
        if (iHi && iJl && iMs && iNova && iGs && iBi) {
            goSetting();
        }
    }


    /**
     * 得到HiSilicon连接对象
     *
     */
    private void getHiClient() {
        LogHelper.e("getHiClient()");
        // Resets the GPS placeholder lists before each Hi probe.
        initGps();
        // RxJava's timer emits a single tick after 500 ms and then completes. Only onComplete does
        // any work, so registration starts half a second after the attempt.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                repository.getClient("register", Constant.clientIP, new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String response) {
                        SYSDiaLogUtils.dismissProgress();
                        // A reply of Success or -2222 continues to the device-info step, after
                        // repository.unSubscribe is called.
                        if (response.contains("Success") || response.contains("-2222")) {
                            repository.unSubscribe();
                            initHiStart();
                        } else {
                            // 6666, 7777 and any other reply each show a toast but leave iHi
                            // false, so the joint checks cannot pass for this attempt.
                            if (response.contains("6666")) {
                                WaitDialog.dismiss();
                                ToastUtils.showToastError(R.string.main_usb_mode_now);
                            } else if (response.contains("7777")) {
                                WaitDialog.dismiss();
                                ToastUtils.showToastError(R.string.main_occupied);
                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.showToastError(getResources().getString(R.string.dash_cam_registered));
                            }

                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        LogHelper.e(String.valueOf(e));
                        // Only a transport error marks Hi failed, and it then runs both fallback
                        // checks.
                        iHi = true;
                        checkWiFi();
                        goSettingIfAllFailed();
                    }
                });
            }
        });
    }

    private void getBiClient() {
        // A Bi service left from an earlier session is stopped before probing, so the service is
        // started fresh after a success.
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), String.valueOf(BiMessageService.class))) {
            stopService(new Intent(this, BiMessageService.class));
        }
        repository.getBiClient(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                // Any successful reply counts as a Bi connection. The body is only logged.
                Constant.DASHCA_MODEL = Constant.DASHCAM_BI_VERSION;
                LogHelperx.d("Bi连接返回值_logHelperx = " + new Gson().toJson(response));
                WaitDialog.dismiss();
                repository.unSubscribe();
                iBi = false;
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Quotes are stripped from the SSID first. An SSID containing M600, such as
                // M600_1234, forces DF_SSID to M600.
                String ssid = wifiInfo.getSSID().replace("\"", "");
                if (ssid.contains("M600")) {
                    Constant.DF_SSID = "M600";
                }
                Intent mIntent = new Intent(getApplicationContext(), LiveBicycleActivity.class);
                startActivity(mIntent);
                Intent service = new Intent(DomesticMainActivity.this, BiMessageService.class);
                service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startService(service);
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                UtilsKt.log("Bi连接失败= " + e.getMessage());
                iBi = true;
                checkWiFi();
            }
        });
    }

    /**
     * 同步时间
     */
    private void synchroTime() {
        // Sends the current time and time zone to a Hi camera. Both outcomes are ignored, so a
        // clock failure never blocks the live view.
        repository.setTime(TimeUtil.getNowTime(), TimeUtil.getCurrentTimeZone(), new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
    }

    /**
     * Fills Constant.GpsX with 12 "s00" entries and GpsY with 12 "0" entries. Arrays.asList
     * returns fixed-size lists, so holders can replace elements but not add or remove any.
     */
    private void initGps() {
        String[] xs = {"s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00",};
        String sx = "0";
        String[] ys = {sx, sx, sx, sx, sx, sx, sx, sx, sx, sx, sx, sx};
        Constant.GpsX = Arrays.asList(xs);
        Constant.GpsY = Arrays.asList(ys);
    }

    /**
     * 获取海思设备信息
     */
    private void initHiStart() {
        repository.getAbout(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String str) {
                Log.d("test", "hi");
                // A null reply, or one containing DOCTYPE (an HTML page), skips parsing and goes
                // straight to the setup popup.
                if (str != null && !str.contains("DOCTYPE")) {
                    //保存连接信息
                    Map<String, String> map = new TreeMap<>();
                    // StringParser fills a sorted map from the reply. netctrlmodel falls back to
                    // model when the key is absent.
                    StringParser.getKeyValueMap(str, map);
                    Constant.DashCam_Hi_Resolution.getAbout = map.get("softversion");
                    Constant.DASHCAM_HI = map.get("model");
                    if (map.get("netctrlmodel") == null) {
                        Constant.DASHCAM_HI_NET = map.get("model");
                    } else {
                        Constant.DASHCAM_HI_NET = map.get("netctrlmodel");
                    }
                    LogHelper.d(Constant.DASHCAM_HI);
                    LogHelper.d(Constant.DF_SSID);
                    LogHelper.d(Constant.DASHCAM_HI_NET);
                    synchroTime();
                    repository.getChnl(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String response) {
                            // Without a camchnl value the chain stops silently, leaving the wait
                            // dialog and flags as they are.
                            if (DashCamUtil.getSettingValue(response, "camchnl") == null) {
                                return;
                            }
                            // The live URL is HIRTSP_REAR with the channel value appended.
                            Constant.Url.HIRTSP = Constant.Url.HIRTSP_REAR + DashCamUtil.getSettingValue(response, "camchnl");
                            //设置正常行车录像
                            repository.setWorkMode("NORM_REC", new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String response) {
                                    // The Hi probe counts as a success only once NORM_REC is
                                    // accepted. The screen-on preference is then saved and the
                                    // live view gets the RTSP URL under arg_key_file_browse_url.
                                    SimpleConfig.setParam(DomesticMainActivity.this, "hai_si_screen_on", true);
                                    WaitDialog.dismiss();
                                    iWifi = false;
                                    iHi = false;
                                    MessageService.isSocketPort = false;
                                    Constant.DASHCA_MODEL = Constant.DASHCAM_HI_VERSION;
                                    Intent intent = new Intent();
                                    intent.putExtra("arg_key_file_browse_url", Constant.Url.HIRTSP);

                                    if (mConnectErrorPop != null) {
                                        mConnectErrorPop.dismiss();
                                    }
                                    startActivity(LiveHiActivity.class, intent);
                                }

                                @Override
                                protected void onErrorResponse(Throwable e) {
                                    // A failed work-mode or channel call shows a toast but leaves
                                    // iHi false.
                                    WaitDialog.dismiss();
                                    ToastUtils.showToastError(getResources().getString(R.string.dash_cam_registered));
                                }
                            });

                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            WaitDialog.dismiss();
                            ToastUtils.showToastError(getResources().getString(R.string.dash_cam_registered) + " : " + e.toString());
                        }
                    });

                } else {
                    connectWifi();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                Log.e("test", "haisi");
                LogHelper.e(String.valueOf(e));
                // A device-info error marks Hi failed but runs only checkWiFi.
                iHi = true;
                checkWiFi();
            }
        });
    }

    /**
     * 得到Nova连接对象
     *
     */
    private void getNovaClient() {
        LogHelper.e("getNovaClient()");
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Asks for the live-view link with MOVIE_LIVEVIEW_FMT. A parsed CamRtspBean is the
                // Nova success signal.
                repository.getRtspShortConnect(1, Constant.Cmd.MOVIE_LIVEVIEW_FMT, new BaseCallBack<CamRtspBean>() {
                    @Override
                    protected void onNextResponse(CamRtspBean response) {
                        SYSDiaLogUtils.dismissProgress();
                        repository.unSubscribe();
                        Constant.nModel = true;
                        // Stops MessageService and stores the link, then runs getDeviceMode, which
                        // leads through initWifi to initDashCamModel. syncTime is sent alongside
                        // without waiting for that chain.
                        mContext.stopService(new Intent(mContext, MessageService.class));
                        Constant.MovieLiveIp = response.getMovieLiveViewLink();
                        getDeviceMode();
                        syncTime();
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        // Only this first Nova request runs both fallback checks when it fails.
                        iNova = true;
                        Log.e("Nonv Error", String.valueOf(e.getMessage()));
                        checkWiFi();
                        goSettingIfAllFailed();
                    }
                });
            }
        });
    }

    private void initWifi() {
        // Asks for SD status with command 3024 and maps the reply value to Constant.isDashCamSD. 0
        // and 1 map directly; 3025, 3028 and 3029 set the flag true; 3024, 3027 and any other
        // value clear it. All listed values except 0, 1 and 3028 also show a toast.
        repository.getSdStatus(1, 3024, new BaseCallBack<CamCmdBean>() {
            @Override
            protected void onNextResponse(CamCmdBean response) {
                if (response.getValue() == 1 || response.getValue() == 0) {
                    Constant.isDashCamSD = response.getValue() == 1;
                } else if (response.getValue() == 3024 || response.getValue() == 3027) {
                    Constant.isDashCamSD = false;
                    ToastUtils.showToastError(R.string.live_tf_error);
                } else if (response.getValue() == 3025) {
                    Constant.isDashCamSD = true;
                    ToastUtils.showToastError(R.string.live_tf_format);
                } else if (response.getValue() == 3028) {
                    Constant.isDashCamSD = true;
                } else if (response.getValue() == 3029) {
                    Constant.isDashCamSD = true;
                    ToastUtils.showToastError(R.string.live_tf_full);
                } else {
                    Constant.isDashCamSD = false;
                    ToastUtils.showToastError(R.string.live_no_tf);
                }
                WaitDialog.dismiss();
                // The model lookup runs for every status value, so an SD-card toast never stops
                // the live view from opening.
                initDashCamModel();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // Marks Nova failed but does not run checkWiFi, so this failure alone never raises
                // the setup popup.
                iNova = true;
                WaitDialog.dismiss();
            }
        });
    }

    private void initDashCamModel() {
        // Any reply to MOVIE_SETTING_MODE counts as success; its contents are not read.
        repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                Constant.DASHCA_MODEL = Constant.DASHCAM_NOVA_VERSION;
                WaitDialog.dismiss();
                iNova = false;
                iWifi = false;
                Intent intent = new Intent();
                intent.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
                // isTrackMap chooses between the two Nova live screens.
                if (DashCamUtil.isTrackMap()) {
                    startActivity(NewLiveNovaActivity.class, intent);
                } else {
                    startActivity(LiveNovaActivity.class, intent);
                }

                if (mConnectErrorPop != null) {
                    mConnectErrorPop.dismiss();
                }
                // After the live view starts, DF_SSID is replaced by the raw SSID with quotes
                // removed, overwriting the name initHiView normalized.
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Constant.DF_SSID = wifiInfo.getSSID().replace("\"", "");

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                iNova = true;
                WaitDialog.dismiss();
            }
        });
    }

    private void getMStarClient() {
        LogHelper.e("getMStarClient()");
        // DF_SSID gets the default "WiFi" when it is null or empty, before the menu query runs.
        if (Constant.DF_SSID == null || Constant.DF_SSID.equals("")) {
            Constant.DF_SSID = "WiFi";
        }
        initMSMenu();
    }

    private void goMStar() {
        // Selects the front camera as the preview source. Success opens the MStar live view, and
        // failure marks MStar failed.
        repository.getProperty("setcamid", "Camera.Preview.Source.1.Camid", "front", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                // The first five names need an exact DF_SSID match. The later ones test whether
                // the listed literal contains DF_SSID, so a shorter DF_SSID such as M17 also
                // matches M17_Dynamic. The check also passes when isNewMstarDynamic returns true.
                if ("LS07".equals(Constant.DF_SSID) ||
                        "1854_Dynamic".equals(Constant.DF_SSID) ||
                        "1852_Dynamic".equals(Constant.DF_SSID) ||
                        "D200_Dynamic".equals(Constant.DF_SSID) ||
                        "1855_Dynamic".equals(Constant.DF_SSID) ||
                        "1856_Dynamic".contains(Constant.DF_SSID) ||
                        "M301_R_Dynamic".contains(Constant.DF_SSID) ||
                        "D200_Dynamic".contains(Constant.DF_SSID) ||
                        "DEKKA-DK20".contains(Constant.DF_SSID) ||
                        "M17_Dynamic".contains(Constant.DF_SSID) ||
                        //増加新的主控服务
                        DashCamUtil.isNewMstarDynamic()) {
                    startService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                }

                WaitDialog.dismiss();
                iMs = false;
                mContext.stopService(new Intent(mContext, MessageService.class));
                Constant.DASHCA_MODEL = Constant.DASHCAM_MSTAR_VERSION;
                Intent intent = new Intent();
                intent.putExtra("arg_key_file_browse_url", "rtsp://" + Constant.mstarHost() + "/liveRTSP/v1");
                startActivity(LiveMStarActivity.class, intent);
                startService(new Intent(DomesticMainActivity.this, MstarMessageService.class));
                if (mConnectErrorPop != null) {
                    mConnectErrorPop.dismiss();
                }

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                iMs = true;
                checkWiFi();
            }
        });
    }

    /**
     * 得到JL连接对象
     */
    private void getJLClient() {
        LogHelper.e("getJLClient()");
        Intent intent = new Intent(this.getApplicationContext(), CommunicationService.class);
        // Constant.ip is the .1 address that reInitConnectState derives. It is attached as
        // connect_ip only when it is non-empty.
        intent.putExtra("service_command", 1);
        if (!TextUtils.isEmpty(Constant.ip)) {
            intent.putExtra("connect_ip", Constant.ip);
        }
        startService(intent);
        // Both listeners are removed before they are added, so every attempt ends with the same
        // registration whether or not an earlier attempt registered them.
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
        ClientManager.getClient().unregisterConnectStateListener(deviceConnectStateListener);
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);
        initJlStart();
    }

    private void initJlStart() {
        // Waits 3000 ms, then requests media files with argument 2. Whatever code comes back, it
        // waits another 700 ms before the request with argument 1, so a JL result comes at least
        // 3.7 s after the attempt starts.
        mHandler.postDelayed(() -> {
            WaitDialog.dismiss();
            ClientManager.getClient().tryToRequestMediaFiles(2, code -> mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryToRequestMediaFiles1();
                }
            }, 700));
        }, 3000);
    }

    private void goLiveJlActivity() {
        // Setting this makes onRestart re-send the access request later.
        isJLconnect = true;
        iJl = false;
        Constant.DASHCA_MODEL = Constant.DASHCAM_JL_VERSION;
        Intent intent = new Intent();
        intent.putExtra("arg_key_file_browse_url", "rtsp://192.168.1.1:554/264_rt/XXX.sd");
        intent.setClass(getApplicationContext(), LiveJlActivity.class);
        startActivity(intent);
        if (mConnectErrorPop != null) {
            mConnectErrorPop.dismiss();
        }
    }

    private void tryToRequestMediaFiles1() {
        // The JL live view opens only when the second request succeeds. Otherwise the JL probe
        // counts as failed.
        ClientManager.getClient().tryToRequestMediaFiles(1, code -> {
            if (code == 1) {
                goLiveJlActivity();
            } else {
                iJl = true;
                checkWiFi();
            }
        });
    }


    /**
     * 停掉提示框,如果连不上连接wifi
     */
    private void checkWiFi() {
        // The wait dialog is closed on every call, even when the joint test fails.
        WaitDialog.dismiss();
        // The setup popup falls back only when iWifi and the Nova, MStar, Hi, JL, Bi and GS flags
        // are all true. A probe that succeeds sets its own flag back to false, so this test stays
        // false for the rest of the attempt.
        if (iWifi && iNova && iMs && iHi && iJl && iBi && iGs) {
            connectWifi();
            SYSDiaLogUtils.dismissProgress();
            // Flipping iWifi to false stops checkWiFi from raising setup again until connectDevice
            // resets it.
            iWifi = !iWifi;
        }
    }

    /**
     * 去反馈
     */
    private void gotoFeedBack() {
        // Bundles the Wi-Fi name, whether a location provider is on, the phone's IP and a fixed
        // brand string for LogActivity.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, LogActivity.class);
        bundle.putString("link_wifi", wifiName);
        bundle.putBoolean("isGPSOpen", isGPSOpen(mContext));
        bundle.putString("ling_wifi_ip", ipAddress);
        bundle.putString("brand", "azdome");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns true when either the GPS or the network provider is enabled; for example, network on
     * with GPS off gives true.
     */
    private static boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 初始化连接
     *
     * @param flag flagOnCreate or flagOnResume
     */
    private void reInitConnectState(int flag) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = "<unknown ssid>";
        if (android.os.Build.BRAND.equals("HUAWEI") || android.os.Build.BRAND.equals("HONOR")) {
            ssid = wifiInfo.getSSID();
            wifiName = ssid;
            // The <unknown ssid> text alone picks the off icon; the IP does not affect it.
            if ("<unknown ssid>".equals(ssid)) {
                ivWifiFlag.setImageResource(R.mipmap.domestic_main_wifi_off);
            } else {
                ivWifiFlag.setImageResource(R.mipmap.domestic_main_wifi_on);
            }
            Constant.DF_SSID = ssid;
            int netId = wifiInfo.getNetworkId();
            int i = wifiInfo.getIpAddress();
            ipAddress = Formatter.formatIpAddress(i);
            int p = ipAddress.lastIndexOf('.');
            Constant.ip = ipAddress.substring(0, p) + ".1";
            Constant.clientIP = ipAddress;

            List<WifiConfiguration> infos = wifiManager.getConfiguredNetworks();
            // With no address, only the onCreate call opens setup, and the SSID is not normalized.
            if ("0.0.0.0".equals(ipAddress)) {
                if (flag == flagOnCreate) {
                    connectWifi();
                }
            } else {
                // DF_SSID was just set to ssid, so this lookup runs only when getSSID returned
                // null. It then takes the SSID of the saved network with the same network id.
                if (Constant.DF_SSID == null) {
                    for (WifiConfiguration info : infos) {
                        if (info.networkId == netId) {
                            ssid = info.SSID;
                            break;
                        }
                    }
                    initHiView(ssid, ipAddress);
                } else {
                    initHiView(ssid, ipAddress);
                }

            }
        } else {
            ssid = wifiInfo.getSSID();
            if ("<unknown ssid>".equals(ssid)) {
                ivWifiFlag.setImageResource(R.mipmap.domestic_main_wifi_off);
            } else {
                ivWifiFlag.setImageResource(R.mipmap.domestic_main_wifi_on);
            }
            Constant.DF_SSID = ssid;
            int i = wifiInfo.getIpAddress();
            ipAddress = Formatter.formatIpAddress(i);
            int p = ipAddress.lastIndexOf('.');
            Constant.ip = ipAddress.substring(0, p) + ".1";
            Constant.clientIP = ipAddress;
            if ("0.0.0.0".equals(ipAddress)) {
                if (flag == flagOnCreate) {
                    connectWifi();
                }
            } else {
                initHiView(ssid, ipAddress);
            }
        }
        // The client IP is stored whenever it is non-empty, which includes 0.0.0.0.
        if (!TextUtils.isEmpty(Constant.clientIP)) {
            SimpleConfig.setParam(this, "client_ip", Constant.clientIP);
        }
    }

    /**
     * Normalizes the SSID into Constant.DF_SSID and shows it on the add-device label. Known names
     * are matched first, then split() trims suffixes, and a few results are mapped to fixed names;
     * for example, anything containing COOAU becomes COOAU_D68.
     */
    private void initHiView(String ssid, String ipAddress) {
        if (ssid == null) {
            return;
        }
        //其他车机名称后缀更改名称
        else if (ssid.contains("VIETMAP_G39")) {
            Constant.DF_SSID = "VIETMAP_G39";
        } else if (ssid.contains("LAMAX_S9D")) {
            Constant.DF_SSID = "LAMAX_S9D";
        } else if (ssid.contains("S6")) {
            // S6 SSIDs that also contain L30 are split like ordinary names instead of being
            // collapsed to S6.
            if (ssid.contains("L30")) {
                split(ssid);
            } else {
                Constant.DF_SSID = "S6";
            }
        } else if (ssid.contains("LD-Dash")) {
            Constant.DF_SSID = "LD-Dash";
        } else {
            split(ssid);
        }
        if (Constant.DF_SSID.contains("MobilCam")) {
            Constant.DF_SSID = "MobilCam_M6";
        }
        if (Constant.DF_SSID.contains("COOAU")) {
            Constant.DF_SSID = "COOAU_D68";
        }
        if (Constant.DF_SSID.contains("ROVE R2")) {
            Constant.DF_SSID = "ROVE R2-4k";
        }
        LogHelper.d(ssid + " / DF_SSID: " + Constant.DF_SSID);
        // split leaves <unknown ssid> unchanged because it has neither _ nor -, so the label falls
        // back to the add-device text.
        if ("<unknown ssid>".equals(Constant.DF_SSID)) {
            tvDomesticAdd.setText(getResources().getString(R.string.main_add_device));
        } else {
            tvDomesticAdd.setText(Constant.DF_SSID);
        }
        //bindService
        if (DashCamApplication.bindService) {
            // Not_Support is cleared only when the bindService flag is set and the raw SSID
            // contains strSsidA305. It is never set to true here.
            if (ssid.contains(DashCamApplication.strSsidA305)) {
                Constant.Not_Support = false;
            }
        }


        Log.d("test", "camVersionBean --==== ");
        Constant.bConnected = ipAddress.equals("192.168.1.33");
        WaitDialog.dismiss();
    }


    /**
     * 弹出窗口去设置行车记录仪连接
     */
    private void goSetting() {
        if (mConnectErrorPop == null) {
            mConnectErrorPop = new ConnectErrorPop(this);
        }

        if (mOpenMobilePop == null) {
            mOpenMobilePop = new OpenMobilePop(this);
        }


        // open_link_num defaults to 1. An even value shows OpenMobilePop with its next-button
        // text; an odd value shows ConnectErrorPop, so the default gives the connect-error popup.
        int openLinkNum = (int) GuideConfig.getParam(this, "open_link_num", 1);

        if (openLinkNum % 2 == 0) {
            if (mConnectErrorPop != null) {
                mConnectErrorPop.dismiss();
            }
            mOpenMobilePop.setNextButtonText();
            mOpenMobilePop.showAtBottom(mLayoutIndex);
        } else {
            if (mOpenMobilePop != null) {
                mOpenMobilePop.dismiss();
            }
            // A connect-error popup that is already showing is left as it is, so repeated failure
            // callbacks do not stack it.
            if (mConnectErrorPop.getPopupWindow().isShowing()) {
                return;
            }
            mConnectErrorPop.showAtBottom(mLayoutIndex);
        }
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public boolean isGpsEnabled(Context context) {
        // Returns true when getProviders(true) lists at least one enabled provider. A null or
        // empty list gives false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> accessibleProviders = locationManager.getProviders(true);
        return accessibleProviders != null && accessibleProviders.size() > 0;
    }

    private void split(String ssid) {
        // Underscore names: with two parts the first is kept. With three or more, the first two
        // are kept unless a later part is a band tag (5G, 5g, 2.4G or 2.4g), in which case
        // everything before the tag is kept and the tag is re-appended.
        if (ssid.contains("_")) {
            String[] ss = ssid.split("_");
            if (ss.length == 1) {
                Constant.DF_SSID = ssid.substring(1, ssid.indexOf("_")).trim();
            } else if (ss.length == 2) {
                // Two parts: for a quoted CAM_01, ss[0] is the opening quote plus CAM, and
                // removing quotes gives CAM.
                Constant.DF_SSID = ss[0];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            } else if (ss.length > 2) {
                int Temporary = 0;
                // Every part is scanned with quotes removed, and the last band tag found wins. A
                // tag at index 0 is ignored, because 0 means no tag was found.
                for (int i = 0; i < ss.length; i++) {
                    if (ss[i].replace("\"", "").equals("5G") || ss[i].replace("\"", "").equals("5g") || ss[i].replace("\"", "").equals("2.4G") || ss[i].replace("\"", "").equals("2.4g")) {
                        Temporary = i;
                    }
                }
                if (Temporary != 0) {
                    // The tag, with any trailing quote, splits the whole SSID. For a quoted
                    // CAM_X1_5G this leaves a quote plus CAM_X1_, which ends in _, so 5G is
                    // appended without another underscore, giving CAM_X1_5G.
                    String[] ss1 = ssid.split(ss[Temporary]);
                    Constant.DF_SSID = ss1[0];
                    if (ss[Temporary].replace("\"", "").equals("5G")) {
                        if (ss1[0].endsWith("_")) {
                            Constant.DF_SSID = ss1[0] + "5G";
                        } else {
                            Constant.DF_SSID = ss1[0] + "_5G";
                        }
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (ss[Temporary].replace("\"", "").equals("5g")) {
                        if (ss1[0].endsWith("_")) {
                            Constant.DF_SSID = ss1[0] + "5g";
                        } else {
                            Constant.DF_SSID = ss1[0] + "_5g";
                        }
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (ss[Temporary].replace("\"", "").equals("2.4G")) {
                        if (ss1[0].endsWith("_")) {
                            Constant.DF_SSID = ss1[0] + "2.4G";
                        } else {
                            Constant.DF_SSID = ss1[0] + "_2.4G";
                        }
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (ss[Temporary].replace("\"", "").equals("2.4g")) {
                        if (ss1[0].endsWith("_")) {
                            Constant.DF_SSID = ss1[0] + "2.4g";
                        } else {
                            Constant.DF_SSID = ss1[0] + "_2.4g";
                        }
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else {
                        Constant.DF_SSID = ss[0] + "_" + ss[1];
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    }


                } else {
                    // With no band tag the first two parts are kept; for example, a quoted
                    // CAM_X1_ABC gives CAM_X1.
                    Constant.DF_SSID = ss[0] + "_" + ss[1];
                    Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                }
            }

        } else if (ssid.contains("-")) {
            // Hyphen names: two parts keep the first, and more than two keep the first two joined
            // by a hyphen. For example, a quoted ROVE-R2-4K gives ROVE-R2.
            String[] ss = ssid.split("-");
            if (ss.length == 2) {
                Constant.DF_SSID = ss[0];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            }
            if (ss.length > 2) {
                Constant.DF_SSID = ss[0] + "-" + ss[1];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            } else if (ss.length == 1) {
                Constant.DF_SSID = ssid.substring(1, ssid.indexOf("-")).trim();
            }

        } else {
            // Names without _ or - are kept as they are, surrounding quotes included.
            Constant.DF_SSID = ssid;
        }

    }

    /**
     * Closes the wait dialog and shows the setup popup; no network is joined here.
     */
    private void connectWifi() {
        WaitDialog.dismiss();
        goSetting();
    }

    private void initMSMenu() {
        // Fetches all Camera.Menu.* properties as newline-separated key=value lines. Any reply,
        // even one with no MachineType line, goes on to goMStar.
        repository.getPropertyShortConnect("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                SYSDiaLogUtils.dismissProgress();
                String[] strMenu = response.split("\n");
                // The dynamic flag is reset for each reply, so only this reply's MachineType can
                // set it.
                Constant.isDynamic = false;
                for (String str : strMenu) {
                    if (str.contains("Camera.Menu.MachineType=")) {
                        // Each MachineType line stops a running MstarMessageService; goMStar
                        // starts it again on success.
                        stopService(new Intent(DomesticMainActivity.this, MstarMessageService.class));
                        // \r is stripped so the equals tests also work on CRLF replies.
                        String name = str.replace("Camera.Menu.MachineType=", "").replace("\r", "");
                        if (name.contains("Dynamic")) {
                            Constant.isDynamic = true;
                        }
                        // DT380, the listed _Dynamic names and DEKKA-DK20 end the scan with break.
                        // DT380_DIGMA, M300_Dynamic and LS07 keep scanning, so a later FWversion
                        // line starting with KM300 can still override DF_SSID.
                        if (name.equals("DT380")) {
                            Constant.DF_SSID = "DT380";
                            WaitDialog.dismiss();
                            break;
                        }
                        if (name.equals("DT380_DIGMA")) {
                            Constant.DF_SSID = "DT380_DIGMA";
                            WaitDialog.dismiss();
                        }
                        else if (name.equals("M300_Dynamic")) {
                            Constant.DF_SSID = "M300_Dynamic";//M300
                            WaitDialog.dismiss();
                        } else if (name.equals("LS07")) {
                            Constant.DF_SSID = "LS07";
                            // These model matches stop LeLianSmallMessageService; goMStar starts
                            // it again for models in its list.
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            WaitDialog.dismiss();
                        }
                        else if (name.equals("1854_Dynamic")) {
                            Constant.DF_SSID = "1854_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("1852_Dynamic")) {
                            Constant.DF_SSID = "1852_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("D200_Dynamic")) {
                            Constant.DF_SSID = "D200_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("D200_Dynamic")) {
                            Constant.DF_SSID = "D200_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("DEKKA-DK20")) {
                            Constant.DF_SSID = "DEKKA-DK20";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("1855_Dynamic")) {
                            Constant.DF_SSID = "1855_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("1856_Dynamic")) {
                            Constant.DF_SSID = "1856_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("M301_R_Dynamic")) {
                            Constant.DF_SSID = "M301_R_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (name.equals("M17_Dynamic")) {
                            Constant.DF_SSID = "M17_Dynamic";
                            stopService(new Intent(DomesticMainActivity.this, LeLianSmallMessageService.class));
                            break;
                        }

                    } else if (str.contains("Camera.Menu.FWversion=")) {
                        // Only the prefix is checked, so a trailing \r on this line does not
                        // matter.
                        String name = str.replace("Camera.Menu.FWversion=", "");
                        if (name.startsWith("KM300")) {
                            Constant.DF_SSID = "KM300";
                        }
                    }
                }

                goMStar();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                iMs = true;
                Log.e("test", "iMs");
                checkWiFi();
            }
        });
    }


    /**
     * Every state change, whatever its value, re-sends the access request with the app version.
     * The result is only logged.
     */
    private final OnConnectStateListener deviceConnectStateListener = ret -> {
        Log.i("ltnq", "--onStateChanged-- " + Constants.getConnectDescription(ret));
        ClientManager.getClient().tryToAccessDevice(String.valueOf(DashCamApplication.getAppVersion()), isSuccess -> {
            if (isSuccess != 1) {
                Log.e("ltnq", "Send failed!!!");
            } else {
                Log.e("ltnq", "成功");
            }
        });
    };

    /**
     * Notifications with a non-zero error type are ignored. SD_STATUS with online equal to "1"
     * sets the SD flag and any other value clears it. Every topic except CTP_KEEP_ALIVE is logged.
     */
    private final OnNotifyListener onNotifyResponse = notifyInfo -> {
        String topic = notifyInfo.getTopic();
        if (notifyInfo.getErrorType() != 0) {
            return;
        }
        switch (topic) {
            case "SD_STATUS":
                Constant.isDashCamSD = "1".equals(notifyInfo.getParams().get("online"));
                break;
        }

        if (!"CTP_KEEP_ALIVE".equals(notifyInfo.getTopic())) {
            Log.w("ltnq", "Device Notify=" + notifyInfo);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes what initView and getJLClient registered. The listener fields are final, so the
        // same instances are removed.
        RxBus.get().unRegister(this);
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
        ClientManager.getClient().unregisterConnectStateListener(deviceConnectStateListener);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A Domestic preference of 1 gives a red status bar with light text, and 2 a gray one with
        // dark text. 0 or any other value keeps the base class setup.
        int type = DashCamApplication.preferencesUtil.getInt("Domestic", 0);

        switch (type) {
            case 1:
                ImmersionBar.with(this).
                        statusBarDarkFont(false).
                        fitsSystemWindows(true).
                        statusBarColor(R.color.domestic_main_red).
                        init();
                break;
            case 2:
                ImmersionBar.with(this).
                        statusBarDarkFont(true).
                        fitsSystemWindows(true).
                        statusBarColor(cn.com.privemex.R.color.bg_gray).
                        init();
                break;

            default:
                break;
        }
    }

    private void requestPermissionInAndroid11() {
        // Requests location, notification, media, nearby-Wi-Fi and Bluetooth permissions in one
        // batch, with XXPermissions' check mode turned off.
        XXPermissions permissions = XXPermissions.with(this);
        XXPermissions.setCheckMode(false);
        permissions.permission("android.permission.ACCESS_FINE_LOCATION");
        permissions.permission("android.permission.POST_NOTIFICATIONS");
        permissions.permission("android.permission.READ_MEDIA_IMAGES");
        permissions.permission("android.permission.READ_MEDIA_VIDEO");
        permissions.permission("android.permission.NEARBY_WIFI_DEVICES");
        permissions.permission("android.permission.BLUETOOTH_SCAN");
        permissions.permission("android.permission.BLUETOOTH_CONNECT");
        permissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // On grant, delayScanBle runs on the shared BleWifiUtil with this activity. Its
                // Wi-Fi success callback, set in setConnectProcessListener, restarts the connect
                // flow.
                BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).delayScanBle(mainActivity);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Any denial stops onResume from asking again. The settings dialog appears only
                // while nearby-Wi-Fi or fine location is still not granted.
                refusePermission = true;
                if (checkSelfPermission("android.permission.NEARBY_WIFI_DEVICES") != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    showDialog(mainActivity, permissions);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so BleWifiUtil can handle requests it started from this activity.
        BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).onActivityResultInvoke(requestCode, resultCode, data);
    }


    /**
     * Sends date and time as two separate commands without waiting between them. Replies and
     * errors are ignored.
     */
    private void syncTime() {
        repository.getDel(1, Constant.Cmd.MOVIE_SETTING_DATE, TimeUtil.settingdate(), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {

            }

            @Override
            protected void onErrorResponse(Throwable e) {

            }
        });
        repository.getDel(1, Constant.Cmd.MOVIE_SETTING_TIME, TimeUtil.settingtime(), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {

            }

            @Override
            protected void onErrorResponse(Throwable e) {

            }
        });
    }

    /**
     * Tries to read the version reply as CamVersionBean, then as CamVersion58Bean. initWifi runs
     * after either success or after both fail, so DEVICE_MODE can stay cleared.
     */
    private void getDeviceMode() {
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean response) {
                Constant.DEVICE_MODE = response.getString();
                initWifi();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean response) {
                        Constant.DEVICE_MODE = response.getString();
                        initWifi();
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        initWifi();
                    }
                });
            }
        });
    }

    private void setConnectProcessListener() {
        // Only the Wi-Fi start and Wi-Fi success steps act: the loading popup covers the Wi-Fi
        // join, and success runs startConnectDevice. The other callbacks only log.
        BleWifiUtil.getBleWifiUtil(DashCamApplication.getInstrance()).setConnectProcessListener(new ConnectProcessListener() {
            @Override
            public void startConnectBle() {
                LogHelperx.d("ConnectProcessListener stalk startConnectBle");
            }

            @Override
            public void connectBleSuccess() {
                LogHelperx.d("ConnectProcessListener stalk connectBleSuccess");
            }

            @Override
            public void connectBleFail() {
                LogHelperx.d("ConnectProcessListener stalk connectBleFail");
            }

            @Override
            public void startConnectWifi() {
                LogHelperx.d("ConnectProcessListener stalk startConnectWifi");
                if (loadingPopupView != null) {
                    loadingPopupView.show();
                }
            }

            @Override
            public void connectWifiSuccess() {
                LogHelperx.d("ConnectProcessListener stalk connectWifiSuccess");
                if (loadingPopupView != null) {
                    loadingPopupView.dismiss();
                }
                startConnectDevice();
            }

            @Override
            public void connectWifiFail() {
                LogHelperx.d("ConnectProcessListener stalk connectWifiFail");
            }

            @Override
            public void startBleScan() {
                LogHelperx.d("ConnectProcessListener stalk startBleScan");
            }
        });
    }


    private void openLocationPermission() {
        // Confirming opens the help screen.
        MessageDialog.show(this, getResources().getString(R.string.album_note),
                getResources().getString(R.string.main_open_location_permission),
                getResources().getString(R.string.dialog_activity_confirm),
                getResources().getString(R.string.dialog_activity_cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
            startActivity(HelpActivity.class);
            return false;
        });
    }


    /**
     * The dialog cannot be cancelled, and its only button opens the permission settings page for
     * the denied permissions.
     */
    public void showDialog(Context context, List<String> permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.dialog_activity_title));
        builder.setMessage(context.getResources().getString(R.string.dialog_activity_gps_tips));
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_activity_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                XXPermissions.startPermissionActivity(DomesticMainActivity.this, permissions);
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Asks Google Play for update info. When an update is available, IMMEDIATE is tried before
     * FLEXIBLE, both with request code 10087, and nothing happens if neither is allowed.
     * UPDATE_NOT_AVAILABLE and a failed query both show the settings_update_app_tips toast; other
     * availability states do nothing.
     */
    private void checkInAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.i("DoMain", appUpdateInfo.toString() + "  " + appUpdateInfo.updateAvailability());
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10087);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 10087);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                ToastUtils.showToast(R.string.settings_update_app_tips);
            }
        });

        appUpdateInfoTask.addOnFailureListener(e -> {
            ToastUtils.showToast(R.string.settings_update_app_tips);
            LogHelper.e(e.toString());
        });
    }
}
