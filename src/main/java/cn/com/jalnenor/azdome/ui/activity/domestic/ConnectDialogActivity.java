/*
 * Runs a connection dialog that works out which kind of dash-cam is on the current Wi-Fi network
 * and opens the matching live-view screen. Each time the activity resumes, reInitConnectState
 * reads the phone's IP and SSID into shared Constant fields: the gateway address, the client
 * address and a shortened SSID in DF_SSID. connectDevice then starts Hi, Nova, MStar, JL, GS and
 * Bi probes without waiting for any of them, and each reports back through its own callbacks. A
 * probe that succeeds sets Constant.DASHCA_MODEL, starts its live activity and, for some families,
 * a message service. A probe that fails sets its own boolean flag and calls checkWiFi, which acts
 * only after all seven flags are set; the activity finishes itself in onStop.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Button;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.global.GlobalVariables;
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
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.SimpleConfig;
import cn.com.privemex.utils.ToastUtils;

import com.jalnenor.logmanager.util.LocationUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;
import com.kongzue.dialog.v3.WaitDialog;
import com.ld.ble_wifi_util.BleWifiUtil;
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
 * Wifi 链接弹窗
 */
public class ConnectDialogActivity extends Activity {

    private final String TAG = ConnectDialogActivity.class.getSimpleName();
    private static final int flagOnCreate = 1;
    private static final int flagOnResume = 2;
    private Button btnCancel;
    /**
     * Set once the JL live screen is launched, so onRestart knows to send the JL access request
     * again when the user comes back.
     */
    private boolean isJLconnect;
    /**
     * JL retry counter, reset to 0 by connectDevice; tryToRequestMediaFiles1 retries while it is
     * below 3, which gives four attempts in total before JL is marked failed.
     */
    private int jlConnectNum;
    private Repository repository = new Repository();
    /**
     * Per-family failure flags: each is cleared in connectDevice, set to true when that probe
     * gives up, and cleared again when that family connects; checkWiFi needs all of them true.
     */
    private boolean iNova = false;
    private boolean iHi = false;
    private boolean iBi = false;
    private boolean iMs = false;
    public boolean iJl = false;
    private boolean iGs=false;
    /**
     * Arms the all-failed path in checkWiFi; connectDevice sets it to true, and it drops to false
     * after that path runs or when a Hi or Nova live screen opens, so the fallback runs at most
     * once per round.
     */
    private boolean iWifi = true;
    /**
     * Main-thread handler that carries the JL delays of 3000, 700 and 1000 ms.
     */
    private Handler mHandler = new Handler();
    private String ipAddress = "";
    private String wifiName;

    private String mDeviceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_dialog);
        RxBus.get().register(this);
        // flagOnCreate is used so that, with no IP yet, the first read still reaches connectWifi
        // and closes any wait dialog.
        reInitConnectState(flagOnCreate);
        // On this platform the Wi-Fi SSID can only be read while location services are on, so the
        // user is warned; builds up to API 30 and later builds get different message texts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {//30
            if (!DashCamUtil.isLocServiceEnable()) {
                ToastUtils.showToastError(R.string.location_service_off_tip);
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {//30
            if (!DashCamUtil.isLocServiceEnable()) {
                ToastUtils.showToastError(R.string.location_service_off_tip2);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * Bi 心跳服务
         */
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), String.valueOf(BiMessageService.class))) {
            stopService(new Intent(this, BiMessageService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reInitConnectState(flagOnResume);//获取wifi_name 动态切换模式
        LocationUtils.INSTANCE.getAddress(this);
        // Starts a full probe round on every resume, not only the first one.
        startConnectDevice();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only after a JL live session was opened: the device is asked for access again with the
        // app version, and a callback value of 1 means the request was sent.
        if (isJLconnect) {
            ClientManager.getClient().tryToAccessDevice(String.valueOf(DashCamApplication.getAppVersion()), integer -> {
                if (integer != 1) {
                    Log.e("ltnq", ("Send failed!!!"));
                } else {
                    Log.e("ltnq", ("成功"));
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog so it does not stay over whatever screen comes next.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the BLE/Wi-Fi helper and finishes; opening any live screen stops this activity,
        // so the dialog never stays in the back stack behind it.
        BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).removeSth();
        finish();
    }

    private void startConnectDevice() {
        NetWorkUtil.getNetState(this, 0);

        if (Constant.clientIP == null || Constant.clientIP.equals("0.0.0.0")) {
            reInitConnectState(flagOnCreate);
        }
        connectDevice();
    }

    /**
     * 车镜连接
     */
    private void connectDevice() {
        // Resets the shared state of a round: the JL retries, the device mode and all failure
        // flags, with iWifi set to true so the next all-failed result can be handled.
        jlConnectNum = 0;
        Constant.DEVICE_MODE = "";
        iWifi = true;
        iNova = false;
        iHi = false;
        iMs = false;
        iJl = false;
        iGs = false;
        iBi = false;
        // Each call below only starts asynchronous work and returns at once; their results come
        // back in whatever order the devices answer.
        getHiClient();
        getNovaClient();
        getMStarClient();
        getJLClient();

        //GS63M
        getGSClient();

        getBiClient();//电动车安卓连接服务
    }

    /**
     * GS63M
     */
    private void getGSClient() {
        // The GS flow always unregisters first and then registers, whatever the unregister result,
        // so a stale registration for this client IP does not block the new one.
        unRegisterInGS63M();
    }

    private void registerInGS63M() {
        repository.connecetClient("set", "register", Constant.clientIP, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                // An "OK" reply means registered: if NetWorkUtil.isHaveFourFile() is true the live
                // screen opens at once, otherwise the phone time is sent first and the live screen
                // opens whether or not that call succeeds.
                if (result.contains("OK")) {
                    if (NetWorkUtil.isHaveFourFile()) {
                        intoGsLive();
                        return;
                    }
                    long msgId = System.currentTimeMillis();
                    // The time goes out as 14 digits in yyyyMMddHHmmss form in the phone's locale.
                    String dataY = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(msgId);
                    repository.getPropertyInGS("set", "Camera.Preview.MJPEG.TimeStamp", dataY, new BaseCallBack<String>() {

                        @Override
                        protected void onNextResponse(String result) {
                            intoGsLive();
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            intoGsLive();
                        }
                    });
                } else if (result.toLowerCase().contains("no")) {
                    ToastUtils.showToastError(R.string.main_occupied);
                } else {
                    // Any other reply is treated as a GS failure.
                    iGs = true;
                    checkWiFi();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                iGs = true;
                checkWiFi();
            }
        });
    }

    private void intoGsLive() {
        Intent intent = new Intent(getApplicationContext(), LiveGSActivity.class);
        startActivity(intent);
        // Recording the GS model here lets other screens choose the GS command set; iGs is cleared
        // so this family no longer counts as failed.
        Constant.DASHCA_MODEL = Constant.DASHCAM_GS_VERSION;
        iGs = false;
        Intent intentVideo = new Intent(this, GSMessageService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intentVideo);
    }

    private void unRegisterInGS63M() {
        repository.connecetClient("set", "unregister", Constant.clientIP, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                registerInGS63M();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                registerInGS63M();
            }
        });
    }

    private void getHiClient() {
        LogHelper.e("getHiClient()");
        // The GPS placeholder lists are reset before Hi registers.
        initGps();
        // The 500 ms timer emits once and then completes, so the register request runs in
        // onComplete after the delay.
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
                    protected void onNextResponse(String result) {
                        SYSDiaLogUtils.dismissProgress();
                        // "Success" or "-2222" both count as registered; other pending repository
                        // subscriptions are dropped and the Hi setup chain starts.
                        if (result.contains("Success") || result.contains("-2222")) {
                            repository.unSubscribe();
                            initHiStart();
                        } else {
                            // The replies "6666" and "7777" each get their own message and other
                            // replies a generic one; none of them sets iHi, so Hi does not count
                            // as failed in these cases.
                            if (result.contains("6666")) {
                                WaitDialog.dismiss();
                                ToastUtils.showToastError(R.string.main_usb_mode_now);
                            } else if (result.contains("7777")) {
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
                        // Only a transport error marks Hi as failed.
                        LogHelper.e(String.valueOf(e));
                        iHi = true;
                        checkWiFi();
                        extracted();
                    }
                });
            }
        });
    }

    private void onBIConnectSuccess(String result) {
        // Shared success path for the direct Bi request and its heartbeat fallback; it records the
        // model, clears iBi and opens the bicycle live screen.
        Constant.DASHCA_MODEL = Constant.DASHCAM_BI_VERSION;
        LogHelperx.d("Bi连接返回值_logHelperx = " + new Gson().toJson(result));
        WaitDialog.dismiss();
        repository.unSubscribe();
        iBi = false;
        WifiManager wifi_service = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifi_service.getConnectionInfo();
        // The SSID is returned wrapped in quotes, so they are removed before the test; a name
        // containing "M600" sets DF_SSID to that fixed value.
        if (wifiinfo.getSSID().replace("\"", "").contains("M600")) {
            Constant.DF_SSID = "M600";
        }
        startActivity(new Intent(getApplicationContext(), LiveBicycleActivity.class));
        Intent intentVideo = new Intent(this, BiMessageService.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intentVideo);
    }

    /**
     * 电动车安卓连接服务
     */
    private void getBiClient() {
        // A running Bi service is stopped so that a success can start a fresh one.
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), BiMessageService.class.getName())) {
            stopService(new Intent(this, BiMessageService.class));
        }
        repository.getBiClient(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                onBIConnectSuccess(result);
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                UtilsKt.log("Bi连接失败 尝试心跳接口= " + e.getMessage());
                // When the direct Bi request fails, a "rec" heartbeat through the global
                // repository is tried next, and its success counts as a Bi connection.
                GlobalVariables.getInstance().getRepository().sendHeartBeat("rec", new cn.com.privemex.network.BaseCallBack<String>() {

                    @Override
                    protected void onNextResponse(String result) {
                        Log.d(TAG, "Bi心跳包发送成功");
                        onBIConnectSuccess(result);
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        UtilsKt.log("Bi连接失败= " + e.getMessage());
                        // Bi is marked failed only after both the direct request and the heartbeat
                        // have failed.
                        iBi = true;
                        checkWiFi();
                    }
                });
            }
        });
    }

    private void synchroTime() {
        // Sends the phone's current time and time zone to a Hi device; the reply is ignored either
        // way.
        repository.setTime(TimeUtil.getNowTime(), TimeUtil.getCurrentTimeZone(), new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
    }

    private void initGps() {
        // Twelve placeholder entries in each list, matching sizes, ready for later GPS updates.
        String[] x = new String[]{"s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00"};
        String[] y = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
        Constant.GpsX = Arrays.asList(x);
        Constant.GpsY = Arrays.asList(y);
    }

    private void initHiStart() {
        repository.getAbout(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                Log.d("test", "hi");
                // A reply containing "DOCTYPE" is an HTML page rather than key=value text, so it
                // is not parsed and the flow falls back to connectWifi.
                if (result != null && !result.contains("DOCTYPE")) {
                    // The reply's key=value pairs go into a sorted map; softversion, model and
                    // netctrlmodel are read from it.
                    Map<String, String> sortedMap = new TreeMap<String, String>();
                    StringParser.getKeyValueMap(result, sortedMap);
                    Constant.DashCam_Hi_Resolution.getAbout = sortedMap.get("softversion");
                    Constant.DASHCAM_HI = sortedMap.get("model");
                    // The network control model falls back to the plain model when the device
                    // reports no netctrlmodel.
                    if (sortedMap.get("netctrlmodel") == null) {
                        Constant.DASHCAM_HI_NET = sortedMap.get("model");
                    } else {
                        Constant.DASHCAM_HI_NET = sortedMap.get("netctrlmodel");
                    }
                    LogHelper.d(Constant.DASHCAM_HI);
                    LogHelper.d(Constant.DF_SSID);
                    LogHelper.d(Constant.DASHCAM_HI_NET);
                    synchroTime();
                    //前后录取RTSP连接
                    repository.getChnl(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String result) {
                            // When the reply has no camchnl value the chain stops silently and iHi
                            // is not set.
                            String chnl = DashCamUtil.getSettingValue(result, "camchnl");
                            if (chnl == null) {
                                return;
                            }
                            // The Hi RTSP URL is the rear base URL with the channel value
                            // appended.
                            Constant.Url.HIRTSP = Constant.Url.HIRTSP_REAR + DashCamUtil.getSettingValue(result, "camchnl");
                            // The device is switched to NORM_REC before the live screen opens;
                            // only after that succeeds is Hi marked connected and the screen
                            // launched with the RTSP URL.
                            repository.setWorkMode("NORM_REC", new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String result) {
                                    SimpleConfig.setParam(ConnectDialogActivity.this, "hai_si_screen_on", true);
                                    WaitDialog.dismiss();
                                    iWifi = false;
                                    iHi = false;
                                    // Clears the socket-port switch on MessageService for the Hi
                                    // session.
                                    MessageService.isSocketPort = false;
                                    Constant.DASHCA_MODEL = Constant.DASHCAM_HI_VERSION;
                                    Intent intent = new Intent();
                                    intent.putExtra("arg_key_file_browse_url", Constant.Url.HIRTSP);
                                    intent.setClass(getApplicationContext(), LiveHiActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                protected void onErrorResponse(Throwable e) {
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
                iHi = true;
                checkWiFi();
            }
        });
    }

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
            public void onComplete() {                //nova
                // The Nova probe asks for the live-view format; any reply counts as a Nova device.
                repository.getRtspShortConnect(1, Constant.Cmd.MOVIE_LIVEVIEW_FMT, new BaseCallBack<CamRtspBean>() {
                    @Override
                    protected void onNextResponse(CamRtspBean result) {
                        SYSDiaLogUtils.dismissProgress();
                        // On success other pending repository requests are dropped and the generic
                        // MessageService is stopped, then device mode detection and the date/time
                        // sync start side by side.
                        repository.unSubscribe();
                        Constant.nModel = true;
                        stopService(new Intent(getApplicationContext(), MessageService.class));
                        Constant.MovieLiveIp = result.getMovieLiveViewLink();
                        getDeviceMode();
                        syncTime();
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        iNova = true;
                        // The error message is passed through String.valueOf so that a null
                        // message does not throw before checkWiFi runs.
                        Log.e("Nonv Error", String.valueOf(e.getMessage()));

                        checkWiFi();
                        extracted();
                    }
                });
            }

        });
    }

    private void initWifi() {
        // The status value drives the SD flag: 1 sets it true and 0 false; 3024 or 3027 give false
        // plus an error toast; 3025 gives true plus a format toast; 3028 gives true; 3029 gives
        // true plus a full toast; anything else gives false plus a no-card toast. For example,
        // 3029 makes isDashCamSD true and shows live_tf_full.
        repository.getSdStatus(1, 3024, new BaseCallBack<CamCmdBean>() {
            @Override
            protected void onNextResponse(CamCmdBean result) {
                if (result.getValue() == 1 || result.getValue() == 0) {
                    Constant.isDashCamSD = result.getValue() == 1;
                } else if (result.getValue() == 3024 || result.getValue() == 3027) {
                    Constant.isDashCamSD = false;
                    ToastUtils.showToastError(R.string.live_tf_error);
                } else if (result.getValue() == 3025) {
                    Constant.isDashCamSD = true;
                    ToastUtils.showToastError(R.string.live_tf_format);
                } else if (result.getValue() == 3028) {
                    Constant.isDashCamSD = true;
                } else if (result.getValue() == 3029) {
                    Constant.isDashCamSD = true;
                    ToastUtils.showToastError(R.string.live_tf_full);
                } else {
                    Constant.isDashCamSD = false;
                    ToastUtils.showToastError(R.string.live_no_tf);
                }
                WaitDialog.dismiss();
                // The live screen opens only after the SD check, through initDashCamModel.
                initDashCamModel();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // Marks Nova failed and closes the wait dialog.
                iNova = true;
                WaitDialog.dismiss();
            }
        });
    }

    private void initDashCamModel() {
        // A mode-setting reply is the last step before the Nova live screen opens.
        repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean result) {
                Constant.DASHCA_MODEL = Constant.DASHCAM_NOVA_VERSION;
                WaitDialog.dismiss();
                iNova = false;
                iWifi = false;
                Intent intent = new Intent();
                intent.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
                // DashCamUtil.isTrackMap() chooses between the two Nova live screens; both get the
                // live link saved by getNovaClient.
                if (DashCamUtil.isTrackMap()) {
                    intent.setClass(getApplicationContext(), NewLiveNovaActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getApplicationContext(), LiveNovaActivity.class);
                    startActivity(intent);
                }

                WifiManager wifi_service = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiinfo = wifi_service.getConnectionInfo();
                // Here DF_SSID becomes the raw SSID with only the quotes removed, replacing the
                // shortened form set by reInitConnectState.
                Constant.DF_SSID = wifiinfo.getSSID().replace("\"", "");

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                iNova = true;
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Mstar 设备
     */
    private void getMStarClient() {
        LogHelper.e("getMStarClient()");
        // An empty or missing SSID name defaults to "WiFi", so the string comparisons in the MStar
        // flow never see null.
        if (Constant.DF_SSID == null || Constant.DF_SSID.equals("")) {
            Constant.DF_SSID = "WiFi";
        }
        initMSMenu();
    }

    /**
     * Ms设备
     */
    private void goMStar() {
        // Selects the front camera as the preview source; a successful reply confirms an MStar
        // device.
        repository.getProperty("setcamid", "Camera.Preview.Source.1.Camid", "front", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                // The first five names are compared for equality; the later ones match when
                // DF_SSID is contained in the listed name, for example DF_SSID "M17" matches
                // "M17_Dynamic". Constant.isDynamic, set from the menu, also qualifies.
                if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID) ||
                        "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic"
                        .contains(Constant.DF_SSID) || "D200_Dynamic".contains(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || Constant.isDynamic) {
                    startService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));
                }
                WaitDialog.dismiss();
                iMs = false;
                stopService(new Intent(getApplicationContext(), MessageService.class));
                Constant.DASHCA_MODEL = Constant.DASHCAM_MSTAR_VERSION;
                Intent intent = new Intent();
                // MStar devices use a fixed RTSP live URL.
                intent.putExtra("arg_key_file_browse_url", "rtsp://192.72.1.1/liveRTSP/v1");
                intent.setClass(getApplicationContext(), LiveMStarActivity.class);
                startActivity(intent);

                startService(new Intent(ConnectDialogActivity.this, MstarMessageService.class));
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                iMs = true;
                checkWiFi();
            }
        });
    }

    /********************************************* JL *************************************************/

    private void getJLClient() {
        LogHelper.e("getJLClient()");
        Intent intent = new Intent(getApplicationContext(), CommunicationService.class);
        intent.putExtra("service_command", 1);
        if (!TextUtils.isEmpty(Constant.ip)) {
            intent.putExtra("connect_ip", Constant.ip);
        }
        startService(intent);
        // The listeners are registered again on each retry, because getJLClient runs again from
        // tryToRequestMediaFiles1.
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);
        initJlStart();
    }

    private void initJlStart() {
        // Waits 3000 ms for the service to connect, requests media files with argument 2, then
        // waits 700 ms more before the deciding request.
        mHandler.postDelayed(() -> {
            WaitDialog.dismiss();
            ClientManager.getClient().tryToRequestMediaFiles(2, integer -> {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tryToRequestMediaFiles1();
                    }
                }, 700);
            });
        }, 3000);
    }

    private void goLiveJlActivity() {
        // isJLconnect makes onRestart send the access request again when the user returns.
        isJLconnect = true;
        iJl = false;
        Constant.DASHCA_MODEL = Constant.DASHCAM_JL_VERSION;
        Intent intent = new Intent();
        // JL devices use a fixed RTSP live URL.
        intent.putExtra("arg_key_file_browse_url", "rtsp://192.168.1.1:554/264_rt/XXX.sd");
        intent.setClass(getApplicationContext(), LiveJlActivity.class);
        startActivity(intent);
    }

    private final OnConnectStateListener deviceConnectStateListener =
            integer -> {
                // On every connection state change, whatever the state, the client asks the device
                // for access and sends the app version.
                Log.i("ltnq", "--onStateChanged-- " + Constants.getConnectDescription(integer));
                ClientManager.getClient().tryToAccessDevice(String.valueOf(DashCamApplication.getAppVersion()), integer1 -> {
                    if (integer1 != 1) {
                        Log.e("ltnq", ("Send failed!!!"));
                    } else {
                        Log.e("ltnq", ("成功"));
                    }
                });
            };

    /**
     * Device Notify.
     */
    private final OnNotifyListener onNotifyResponse = info -> {
        String topic = info.getTopic();
        LogHelperx.e("OnNotifyListener:" + new Gson().toJson(info));
        // Notifications that carry an error type are dropped before the topic is looked at.
        if (info.getErrorType() != 0) return;
        switch (topic) {
            case "SD_STATUS":
                // The SD flag is true only when the "online" parameter is exactly "1".
                Constant.isDashCamSD = "1".equals(info.getParams().get("online"));
                break;
            default:
                break;
        }
        // Keep-alive notifications are not logged, so the log is not flooded.
        if (!"CTP_KEEP_ALIVE".equals(info.getTopic())) {
            Log.w("ltnq", "Device Notify=" + info);
        }
    };

    private void tryToRequestMediaFiles1() {
        ClientManager.getClient().tryToRequestMediaFiles(1, integer -> {
            // A result of 1 opens the JL live screen; any other result schedules a retry 1000 ms
            // later that runs the whole JL start sequence again. Trace: counts 0, 1 and 2 retry,
            // and at 3 JL is marked failed.
            if (integer == 1) {
                goLiveJlActivity();
            } else {
                if (jlConnectNum < 3) {
                    mHandler.postDelayed(() -> {
                        jlConnectNum++;
                        getJLClient();
                    }, 1000);
                } else {
                    iJl = true;
                    checkWiFi();
                    extracted();
                }
            }
        });
    }

    /*******************************************************************************************/

    private void checkWiFi() {
        // Runs after every single failure: the wait dialog closes each time, but the fallback
        // needs all seven flags.
        WaitDialog.dismiss();
        // iWifi is part of the check, so once the fallback has run and cleared it, later failures
        // in the same round do nothing.
        if (iWifi && iNova && iMs && iHi && iJl && iBi && iGs) {
            connectWifi();
            SYSDiaLogUtils.dismissProgress();
            iWifi = !iWifi;
        }
    }

    private void reInitConnectState(int flag) {

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // Two device brands get their own path that can fall back to the saved network
        // configuration; every other phone uses the current connection directly.
        if (Build.BRAND.equals("HUAWEI") || Build.BRAND.equals("HONOR")) {
            wifiName = wifiInfo.getSSID();
            if ("<unknown ssid>".equals(wifiName)) {
            }
            Constant.DF_SSID = wifiName;
            int networkId = wifiInfo.getNetworkId();
            // Formatter turns the packed int into dotted form, for example 192.168.1.33.
            int ipAddress = wifiInfo.getIpAddress();
            this.ipAddress = Formatter.formatIpAddress(ipAddress);
            int last = this.ipAddress.lastIndexOf(46);
            Constant.ip = this.ipAddress.substring(0, last) + ".1";
            Constant.clientIP = this.ipAddress;
            List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
            if ("0.0.0.0".equals(this.ipAddress)) {
                if (flag == flagOnCreate) {
                    connectWifi();
                }
            } else {
                // When DF_SSID is null here, the SSID is taken from the saved configuration whose
                // networkId matches the current connection.
                if (Constant.DF_SSID == null) {
                    for (WifiConfiguration config : configs) {
                        if (config.networkId == networkId) {
                            initHiView(config.SSID, this.ipAddress);
                            break;
                        }
                    }
                } else {
                    initHiView(wifiName, this.ipAddress);
                }
            }
        } else {
            String ssid = wifiInfo.getSSID();
            Constant.DF_SSID = ssid;
            int ipAddress = wifiInfo.getIpAddress();
            this.ipAddress = Formatter.formatIpAddress(ipAddress);
            int last = this.ipAddress.lastIndexOf(46);
            Constant.ip = this.ipAddress.substring(0, last) + ".1";
            Constant.clientIP = this.ipAddress;
            if ("0.0.0.0".equals(this.ipAddress)) {
                if (flag == flagOnCreate) {
                    connectWifi();
                }
            } else {
                initHiView(ssid, this.ipAddress);
            }
        }
        // A non-empty client IP is also saved in preferences under client_ip.
        if (!TextUtils.isEmpty(Constant.clientIP)) {
            SimpleConfig.setParam(this, "client_ip", Constant.clientIP);
        }
    }

    private void initHiView(String ssid, String ip) {
        // A null SSID leaves DF_SSID and the bConnected flag as they were.
        if (ssid == null) {
            return;
        }
        // Known SSID fragments map to fixed model names; an SSID containing "S6" goes through
        // split only when it also contains "L30". All other SSIDs go through split.
        if (ssid.contains("VIETMAP_G39")) {
            Constant.DF_SSID = "VIETMAP_G39";
        } else if (ssid.contains("LAMAX_S9D")) {
            Constant.DF_SSID = "LAMAX_S9D";
        } else if (ssid.contains("S6")) {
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

        // After shortening, three more fragments are widened to fixed full names.
        if (Constant.DF_SSID.contains("MobilCam")) {
            Constant.DF_SSID = "MobilCam_M6";
        }
        if (Constant.DF_SSID.contains("COOAU")) {
            Constant.DF_SSID = "COOAU_D68";
        }
        if (Constant.DF_SSID.contains("ROVE R2")) {
            Constant.DF_SSID = "ROVE R2-4k";
        }

        LogHelper.d(ssid + " / " + "DF_SSID: " + Constant.DF_SSID);

        if (DashCamApplication.bindService) {
            // Only while DashCamApplication.bindService is set does an SSID matching strSsidA305
            // clear Not_Support.
            if (ssid.contains(DashCamApplication.strSsidA305)) {
                Constant.Not_Support = false;
            }
        }

        Log.d("test", "camVersionBean --==== ");

        // bConnected is true only when the phone's address is exactly 192.168.1.33.
        if (ip.equals("192.168.1.33")) {
            Constant.bConnected = true;
        } else {
            Constant.bConnected = false;
        }

        WaitDialog.dismiss();
    }

    /**
     * Shortens an SSID into DF_SSID and removes the quotes the platform puts around it. Example:
     * "\"CAM_1234\"" splits into two parts, so DF_SSID becomes "CAM".
     */
    private void split(String ssid) {
        if (ssid.contains("_")) {
            String[] split = ssid.split("_");
            int count = 0;
            // One part despite an underscore happens only when the underscores are all trailing;
            // the text between the first character and the first underscore is kept, so the first
            // character, such as an opening quote, is dropped.
            if (split.length == 1) {
                Constant.DF_SSID = ssid.substring(1, ssid.indexOf("_")).trim();
            } else if (split.length == 2) {
                Constant.DF_SSID = split[0];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            } else if (split.length > 2) {
                // With three or more parts, count keeps the index of the last part that is a band
                // tag (5G, 5g, 2.4G, 2.4g); a tag in the first part leaves count at 0 and is
                // treated as no tag.
                for (int i = 0; i < split.length; i++) {
                    if (split[i].replace("\"", "").equals("5G") || split[i].replace("\"", "").equals("5g") || split[i].replace("\"", "").equals("2.4G")
                            || split[i].replace("\"", "").equals("2.4g")) {
                        count = i;
                    }
                }
                if (count != 0) {
                    // Everything before the tag is kept and the tag added back. Example:
                    // "\"CAM_X_5G_01\"" splits at "5G" into "\"CAM_X_" and "_01\""; the first ends
                    // with "_", so DF_SSID becomes "CAM_X_5G".
                    String[] strings = ssid.split(split[count]);
                    Constant.DF_SSID = strings[0];
                    if (split[count].replace("\"", "").equals("5G")) {
                        if (strings[0].endsWith("_")) {
                            Constant.DF_SSID = strings[0] + "5G";
                        } else {
                            Constant.DF_SSID = strings[0] + "_" + "5G";
                        }

                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (split[count].replace("\"", "").equals("5g")) {
                        if (strings[0].endsWith("_")) {
                            Constant.DF_SSID = strings[0] + "5g";
                        } else {
                            Constant.DF_SSID = strings[0] + "_" + "5g";
                        }
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (split[count].replace("\"", "").equals("2.4G")) {
                        if (strings[0].endsWith("_")) {
                            Constant.DF_SSID = strings[0] + "2.4G";
                        } else {
                            Constant.DF_SSID = strings[0] + "_" + "2.4G";
                        }

                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else if (split[count].replace("\"", "").equals("2.4g")) {
                        if (strings[0].endsWith("_")) {
                            Constant.DF_SSID = strings[0] + "2.4g";
                        } else {
                            Constant.DF_SSID = strings[0] + "_" + "2.4g";
                        }

                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    } else {
                        Constant.DF_SSID = split[0] + "_" + split[1];
                        Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                    }
                } else {
                    // Without a band tag the first two parts are kept: "\"A_B_C\"" gives "A_B".
                    Constant.DF_SSID = split[0] + "_" + split[1];
                    Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
                }
            }
        } else if (ssid.contains("-")) {
            // The dash form follows the same rules: two parts keep the first, more keep the first
            // two joined by '-', and one part keeps the text between the first character and the
            // first dash.
            String[] split = ssid.split("-");
            if (split.length == 2) {
                Constant.DF_SSID = split[0];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            }
            if (split.length > 2) {
                Constant.DF_SSID = split[0] + "-" + split[1];
                Constant.DF_SSID = Constant.DF_SSID.replace("\"", "").trim();
            } else if (split.length == 1) {
                Constant.DF_SSID = ssid.substring(1, ssid.indexOf("-")).trim();
            }
        } else {
            // An SSID with neither separator is stored as is, quotes included.
            Constant.DF_SSID = ssid;
        }

    }

    /****************************************************************************************************************************************************/

    private void connectWifi() {
        // Fallback used when there is no IP or every probe has failed; it only closes the wait
        // dialog, so the user stays on this screen.
        WaitDialog.dismiss();
    }

    private void initMSMenu() {
        // Reads all Camera.Menu.* properties as newline-separated key=value lines; any reply means
        // an MStar-style device, and goMStar always follows the scan.
        repository.getPropertyShortConnect("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                SYSDiaLogUtils.dismissProgress();

                String[] results = result.split("\n");
                // isDynamic is reset before each scan, so a value from an earlier device does not
                // carry over.
                Constant.isDynamic = false;
                for (String s : results) {
                    // Each MachineType line stops any running MStar message service, which goMStar
                    // starts again on success.
                    if (s.contains("Camera.Menu.MachineType=")) {
                        stopService(new Intent(ConnectDialogActivity.this, MstarMessageService.class));
                        String result_temp = s.replace("Camera.Menu.MachineType=", "").
                                replace("\r", "");
                        // A machine type containing "Dynamic" sets isDynamic, even when it is not
                        // one of the names listed below.
                        if (result_temp.contains("Dynamic")) {
                            Constant.isDynamic = true;
                        }
                        // Most known types end the scan; DT380_DIGMA, M300_Dynamic and LS07 do
                        // not, so a later FWversion line starting with "KM300" can still replace
                        // DF_SSID. Example: "Camera.Menu.MachineType=1854_Dynamic\r" gives
                        // "1854_Dynamic", sets isDynamic, sets DF_SSID and stops the loop.
                        if (result_temp.equals("DT380")) {
                            Constant.DF_SSID = "DT380";

                            WaitDialog.dismiss();

                            break;
                        } else if (result_temp.equals("DT380_DIGMA")) {
                            Constant.DF_SSID = "DT380_DIGMA";
                            WaitDialog.dismiss();
                        } else if (result_temp.equals("M300_Dynamic")) {
                            Constant.DF_SSID = "M300_Dynamic";
                            WaitDialog.dismiss();
                        } else if (result_temp.equals("LS07")) {
                            Constant.DF_SSID = "LS07";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));
                            WaitDialog.dismiss();
                        } else if (result_temp.equals("1854_Dynamic")) {
                            Constant.DF_SSID = "1854_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("1852_Dynamic")) {

                            Constant.DF_SSID = "1852_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));
                            break;
                        } else if (result_temp.equals("D200_Dynamic")) {

                            Constant.DF_SSID = "D200_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("D200_Dynamic")) {

                            Constant.DF_SSID = "D200_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("DEKKA-DK20")) {

                            Constant.DF_SSID = "DEKKA-DK20";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("1855_Dynamic")) {
                            Constant.DF_SSID = "1855_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("1856_Dynamic")) {
                            Constant.DF_SSID = "1856_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("M301_R_Dynamic")) {
                            Constant.DF_SSID = "M301_R_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        } else if (result_temp.equals("M17_Dynamic")) {
                            Constant.DF_SSID = "M17_Dynamic";
                            stopService(new Intent(ConnectDialogActivity.this, LeLianSmallMessageService.class));

                            break;
                        }
                    } else if (s.contains("Camera.Menu.FWversion=")) {
                        String result_tempv = s.replace("Camera.Menu.FWversion=", "");
                        if (result_tempv.startsWith("KM300")) {
                            Constant.DF_SSID = "KM300";
                        }
                    }
                }
                goMStar();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                // A failed menu read marks MStar failed; goMStar is not called in that case.
                iMs = true;
                Log.e("test", "iMs");
                checkWiFi();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the RxBus registration in onCreate.
        RxBus.get().unRegister(this);
    }

    /**
     * 将结果转交给 BleWifiUtil 处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).onActivityResultInvoke(requestCode, resultCode, data);
    }

    /**
     * 发送行车记录仪校时信息
     */
    private void syncTime() {
        // Date and time are sent as two separate commands without waiting for each other, and both
        // replies are ignored.
        repository.getDel(1, Constant.Cmd.MOVIE_SETTING_DATE, TimeUtil.settingdate(), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean result) {
            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
        repository.getDel(1, Constant.Cmd.MOVIE_SETTING_TIME, TimeUtil.settingtime(), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean result) {

            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });

    }

    /**
     * 判断记录仪模式
     */
    private void getDeviceMode() {
        // The first request uses the default version format and the second the alternate one;
        // every outcome, including failure of both, goes on to initWifi, so the Nova flow
        // continues even when DEVICE_MODE stays empty.
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {

            @Override
            protected void onNextResponse(CamVersionBean result) {
                Constant.DEVICE_MODE = result.getString();
                initWifi();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {

                    @Override
                    protected void onNextResponse(CamVersion58Bean result) {
                        Constant.DEVICE_MODE = result.getString();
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

    /**
     * The dialog cannot be cancelled, so its only button, which opens the permission settings for
     * the given permissions through XXPermissions, is the way to close it.
     */
    public void showDialog(Context context, List<String> permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.dialog_activity_title));
        builder.setMessage(context.getResources().getString(R.string.dialog_activity_gps_tips));

        // 添加选择按钮并注册监听
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_activity_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                XXPermissions.startPermissionActivity(ConnectDialogActivity.this, permissions);
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);
        // 创建对话框并显示
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void extracted() {
    }
}
