/*
 * Keeps one control connection to a dash camera and mirrors what the device reports into app-wide
 * state. Start commands ask for a connect or a disconnect; connects are debounced through a
 * main-thread handler, which also drops the link when the heartbeat task posts its timeout
 * message. Device notifications reach the listener registered in onCreate and are dispatched by
 * topic. Each topic updates the shared device setting object, static fields in Constant, or this
 * service's own fields, often followed by a broadcast for the UI. The heartbeat task and the
 * stream description server are created lazily from notifications, the heartbeat is dropped on
 * some connection state changes, and release tears everything down when the service or its task
 * ends.
 */
package cn.com.jalnenor.azdome.jieli.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.bean.FileInfo;
import cn.com.jalnenor.azdome.jieli.bean.JSonManager;
import cn.com.jalnenor.azdome.jieli.bean.JieLiInfo;
import cn.com.jalnenor.azdome.jieli.bean.TimeFormate;
import cn.com.jalnenor.azdome.jieli.utils.AppUtils;
import cn.com.jalnenor.azdome.jieli.utils.ClearThumbTask;
import cn.com.jalnenor.azdome.jieli.utils.HeartbeatTask;
import cn.com.jalnenor.azdome.jieli.utils.IActions;
import cn.com.jalnenor.azdome.jieli.utils.IConstant;
import cn.com.jalnenor.azdome.jieli.utils.PreferencesHelper;

import com.google.gson.Gson;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.udp.UdpClient;
import com.jieli.lib.dv.control.utils.Code;
import com.ld.ble_wifi_util.utils.LogHelperx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Used only as a started service: onBind returns null, so callers drive it with startService
 * intents carrying an integer "service_command" extra.
 */
public class CommunicationService extends Service implements IConstant, IActions {
    private final static String tag = "CommunicationService";
    /**
     * Public so that HeartbeatTask, which is handed mHandler, can post it; the handler answers it
     * by disconnecting the client.
     */
    public final static int MSG_HEARTBEAT_CONNECTION_TIMEOUT = 16;
    /**
     * Carries the target IP string in Message.obj; it is posted with a 300 ms delay by
     * onStartCommand.
     */
    private final static int MSG_CONNECT_CTP = 17;
    private final static int MSG_DISCONNECT_CTP = 18;
    /**
     * Created during construction, which Android does on the main thread, so the no-argument
     * Handler binds to the main looper and every message below is handled there.
     */
    private final Handler mHandler = new MyHandler();

    /**
     * Created by the first KEEP_ALIVE_INTERVAL notification and reset by CTP_KEEP_ALIVE. It is set
     * back to null by release and by connection-loss states, so the next interval notification
     * starts a fresh task.
     */
    private HeartbeatTask mHeartbeatTask = null;
    private boolean isReceiveBumpingData;
    /**
     * Built once by initSdpServer; rate changes received after that never reach it, because
     * initSdpServer returns early when a server exists.
     */
    private SDPServer mServer;
    /**
     * Fallbacks that initSdpServer uses until VIDEO_PARAM or PULL_VIDEO_PARAM supply rates. Front
     * and rear notifications both write mSampleRate, so the last one received wins.
     */
    private int mFrameRate = 30;
    private int mSampleRate = 8000;
    /**
     * Set in APP_ACCESS and cleared by its own finish callback, so this service starts at most one
     * clearing task at a time.
     */
    private ClearThumbTask clearThumbTask;
    /**
     * Interrupted and dropped by release if it is set.
     */
    private LoadDeviceDesTxt loadDeviceDesTxt;

    private DashCamApplication mApplication;
    /**
     * Both Wi-Fi fields are overwritten by AP_SSID_INFO with whatever the device sends, including
     * null when a param is absent.
     */
    public String JL_WiFi_Name;
    public String JL_WiFi_Pwd = "12345678";
    /**
     * Holds the device UUID and the SD card presence reported by the UUID and SD_STATUS
     * notifications.
     */
    private JieLiInfo jieLiInfo = new JieLiInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        // Notifications and state changes reach this service only through these two listeners, so
        // they are registered before any connect command can run; release unregisters both.
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        ClientManager.getClient().registerConnectStateListener(connectStateListener);
        mApplication = DashCamApplication.getInstrance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a sticky service with a null intent. There is no command to run
        // then, and returning START_STICKY keeps the restart behaviour.
        if (null == intent) {
            return START_STICKY;
        }
        // A missing extra yields -1, which matches no case, so such a start only keeps the service
        // alive.
        int cmd = intent.getIntExtra("service_command", -1);
        Log.i(tag, "onStartCommand==========cmd=" + cmd);
        switch (cmd) {
            case 1: // connect to device
                String ip = intent.getStringExtra("connect_ip");
                // Removing any pending connect before posting the new one collapses bursts into
                // one attempt with the latest IP. For example, commands at 0 ms and 100 ms lead to
                // a single connect at about 400 ms, using the second IP.
                mHandler.removeMessages(MSG_CONNECT_CTP);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_CONNECT_CTP, ip), 300);
                break;
            case 2: // disconnect from device
                // Unlike connect, this runs at once and leaves any queued connect message in
                // place.
                ClientManager.getClient().disconnect();
                break;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // release also runs from onTaskRemoved, so it can run twice. Each worker field is nulled
        // after being stopped, so a second pass skips them.
        release();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // release runs before stopSelf, so listeners and workers are already gone when onDestroy
        // calls release again.
        release();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Unregisters both listeners, then drops every pending handler message, such as a queued
     * connect or heartbeat timeout. After that it stops each background worker that exists and
     * nulls its field.
     */
    private void release() {
        Log.e(tag, "======= (( release )) =====");
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
        ClientManager.getClient().unregisterConnectStateListener(connectStateListener);
        // A null token makes Handler remove all callbacks and messages, whatever their what code.
        mHandler.removeCallbacksAndMessages(null);
        if (null != clearThumbTask) {
            clearThumbTask.stopClear();
            clearThumbTask = null;
        }
        if (null != loadDeviceDesTxt) {
            loadDeviceDesTxt.interrupt();
            loadDeviceDesTxt = null;
        }
        if (null != mHeartbeatTask) {
            mHeartbeatTask.stopRunning();
            mHeartbeatTask = null;
        }
        if (null != mServer) {
            mServer.stopRunning();
            mServer = null;
        }
    }
    /**
     * Static so that queued messages hold no reference to the service; it only calls the shared
     * client, so it needs no service state.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.w(tag, "-handleMessage- what : " + msg.what);
            switch (msg.what) {
                case MSG_HEARTBEAT_CONNECTION_TIMEOUT:
                    ClientManager.getClient().disconnect();
                    break;
                case MSG_CONNECT_CTP:
                    String ip = (String) msg.obj;
                    // An empty or missing IP falls back to the host part of Constant.jlHost(),
                    // taken before its first colon; for example, "camhost:3333" gives "camhost".
                    if (TextUtils.isEmpty(ip)) {
                        ip = Constant.jlHost().split(":")[0];
                    }
                    // When the client already reports a connection, connect is not called again,
                    // so repeated connect commands leave the live link alone.
                    if (!ClientManager.getClient().isConnected()) {
                        // The command socket is ip:3333 unless the setting names another one.
                        String target = Constant.jlCommandHost(ip);
                        // Splitting at the last colon separates host and port; for example,
                        // "camhost:3333" yields host "camhost" and port 3333. The target is
                        // expected to be host:port with a numeric port.
                        int colon = target.lastIndexOf(':');
                        ClientManager.getClient().connect(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
                    }
                    break;
                case MSG_DISCONNECT_CTP:
                    ClientManager.getClient().disconnect();
                    break;
            }
        }
    }


    /**
     * Builds and starts the server only when none exists. It listens on 6789, with RTP video on
     * 6666 and audio on 1234, and the given rates are fixed at creation.
     */
    private void initSdpServer(int frameRate, int sampleRate) {
        if (null == mServer) {
            int mRtsServerPort = 6789;
            mServer = new SDPServer(mRtsServerPort, getRtsFormat());
            mServer.setFrameRate(frameRate);
            mServer.setSampleRate(sampleRate);
            mServer.setRtpVideoPort(6666);
            mServer.setRtpAudioPort(1234);
            mServer.start();
        }
    }

    /**
     * Always 1; this value is passed to the SDPServer constructor as its format argument.
     */
    private int getRtsFormat() {
        return 1;
    }

    /**
     * Handles every device notification in two stages. Failed commands (nonzero errorType) go
     * through a short error branch and return. Successful ones go through the topic switch, where
     * most cases read one param and write it into the device settings.
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(final NotifyInfo info) {
            // Null notifications and notifications with an empty topic are dropped before any
            // state changes.
            if (null == info) {
                return;
            }
            if (!"CTP_KEEP_ALIVE".equals(info.getTopic())) {
                Log.w(tag, "Device Notify=" + info);
            }

            String topic = info.getTopic();
            if (TextUtils.isEmpty(topic)) {
                return;
            }

            // Only three topics react to a failure, and every failed notification returns at the
            // end of this branch, so the success switch never sees an error.
            if (info.getErrorType() != 0) { // errorType 不为0，则是执行失败
                Log.e(tag, "Topic " + info.getTopic() + ", error msg: " + Code.getCodeDescription(info.getErrorType()));
                // A refused access is broadcast with allow_access false, the counterpart of the
                // true broadcast sent by the success case.
                if ("APP_ACCESS".equals(topic)) { // 请求接入
                    Intent intent = new Intent("com.jieli.dv.running2_dev_access");
                    intent.putExtra("allow_access", false);
                    CommunicationService.this.sendBroadcast(intent);
                } else if ("APP_SET_PROJECTION".equals(topic) || "DEV_REQ_PROJECTION".equals(info.getTopic())) {//app发起投屏，或接收设备发起的投屏
                    DashCamApplication.getDeviceSettingInfo().setOpenProjection(false);
                    Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                    intent.putExtra("projection_status", false);
                    CommunicationService.this.sendBroadcast(intent);
                } else if ("CLOSE_PULL_RT_STREAM".equals(topic)) {
                    DashCamApplication.getDeviceSettingInfo().setExistRearView(false);
                    if (15 == info.getErrorType()) {
                        DashCamApplication.getDeviceSettingInfo().setCameraType(1);
                    }
                }
                return;
            }
            Log.e("ltnq topic", topic);
            switch (topic) {
                // Resets the heartbeat miss count. Until KEEP_ALIVE_INTERVAL has created the task,
                // keep-alives have no effect.
                case "CTP_KEEP_ALIVE":
                    if (mHeartbeatTask != null) {
                        mHeartbeatTask.resetTimeoutCount();
                    }
                    break;
                case "VIDEO_CTRL": {
                    String recordStatus = info.getParams().get("status");
                    // Status "1" sets record state 1, any other non-empty status sets 2, and a
                    // missing status leaves the state unchanged; VIDEO_FINISH uses the same rule.
                    if (!TextUtils.isEmpty(recordStatus)) {
                        if ("1".equals(recordStatus)) {
                            DashCamApplication.getDeviceSettingInfo().setRecordState(1);
                        } else {
                            DashCamApplication.getDeviceSettingInfo().setRecordState(2);
                        }
                    }
                }
                break;
                case "PHOTO_SHARPNESS": {//获取清晰度
                    String acu = info.getParams().get("acu");
                    if (!TextUtils.isEmpty(acu)) {
                        // isDigitsOnly keeps Integer.valueOf from throwing on letters, spaces or a
                        // sign, so such values are ignored. The numeric settings below use the
                        // same guard.
                        if (TextUtils.isDigitsOnly(acu)) {
                            DashCamApplication.getDeviceSettingInfo().setPhotoSharpness(Integer.valueOf(acu));
                        }
                    }
                }
                break;

                case "VIDEO_PAR_CAR": {//车牌
                    String par = info.getParams().get("par");
                    // Stored as the raw string, even when null. TIME_FORMAT, DATE_SHOW,
                    // MONITOR_TIME and MONITOR_MODE follow the same pattern.
                    DashCamApplication.getDeviceSettingInfo().setVideoParCarIndex(par);

                }
                break;
                case "TIME_FORMAT": {//时间格式
                    String tifo = info.getParams().get("tifo");
                    DashCamApplication.getDeviceSettingInfo().time_format_index = tifo;
                }
                break;
                case "SPEAKER_VOLUME": {//喇叭音量
                    String vol = info.getParams().get("vol");
                    if (!TextUtils.isEmpty(vol)) {
                        DashCamApplication.getDeviceSettingInfo().speaker_volume_index = vol;
                    }
                }
                break;
                case "DATE_SHOW": {//日期显示
                    String dati = info.getParams().get("dati");
                    DashCamApplication.getDeviceSettingInfo().date_show_index = dati;
                }
                break;
                case "MONITOR_TIME":
                    String pgt = info.getParams().get("pgt");
                    DashCamApplication.getDeviceSettingInfo().monitor_time_index = pgt;
                    break;
                case "GRA_SEN":
                    String gra = info.getParams().get("gra");
                    if (!TextUtils.isEmpty(gra) && TextUtils.isDigitsOnly(gra)) {
                        DashCamApplication.getDeviceSettingInfo().setGravitySensor(Integer.valueOf(gra));
                    }
                    break;
                case "MONITOR_MODE":
                    String pgm = info.getParams().get("pgm");
                    DashCamApplication.getDeviceSettingInfo().monitor_mode_index = pgm;
                    break;
                case "PHOTO_QUALITY": //照片质量
                    String quality = info.getParams().get("qua");
                    if (!TextUtils.isEmpty(quality)) {
                        if (TextUtils.isDigitsOnly(quality)) {
                            DashCamApplication.getDeviceSettingInfo().setPhotoQualityIndex(Integer.valueOf(quality));
                        }
                    }
                    break;
                case "SELF_TIMER": {
                    String photoTime = info.getParams().get("phm");
                    if (!TextUtils.isEmpty(photoTime)) {
                        if (TextUtils.isDigitsOnly(photoTime)) {
                            DashCamApplication.getDeviceSettingInfo().setSelfTime(Integer.valueOf(photoTime));
                        }
                    }
                }
                break;
                case "VIDEO_RDER":
                    String rder = info.getParams().get("rder");
                    if (!TextUtils.isEmpty(rder)) {
                        DashCamApplication.getDeviceSettingInfo().setRder(rder);
                    }
                    break;
                case "GEN_CHK":
                    if (info.getParams() != null) {
                        String status = info.getParams().get("status");
                        // Status "1" makes the app ask the device for the collision video; the
                        // reply code is ignored.
                        if ("1".equals(status)) {
                            ClientManager.getClient().tryToCollisionVideo(new SendResponse() {
                                @Override
                                public void onResponse(Integer integer) {

                                }
                            });
                        }
                    }
                    break;
                case "PULL_VIDEO_STATUS":
                    if (info.getParams() != null) {
                        Log.w(tag, " >>>> data : " + info.getTopic());
                        String status = info.getParams().get("status");
                        // Rear presence requires status to be exactly "1". Size, format and rate
                        // are read only when the rear camera is present.
                        boolean isExistRearCamera = "1".equals(status);
                        Log.w(tag, "isExistRearCamera : " + isExistRearCamera);
                        DashCamApplication.getDeviceSettingInfo().setExistRearView(isExistRearCamera);

                        if (isExistRearCamera) {
                            String wStr = info.getParams().get("w");
                            String hStr = info.getParams().get("h");
                            String formatStr = info.getParams().get("format");
                            String fpsStr = info.getParams().get("fps");
                            if (!TextUtils.isEmpty(wStr) && TextUtils.isDigitsOnly(wStr)) {
                                if (!TextUtils.isEmpty(hStr) && TextUtils.isDigitsOnly(hStr)) {
                                    int w = Integer.valueOf(wStr);
                                    int h = Integer.valueOf(hStr);
                                    // adjustRtsResolution turns width and height into a level,
                                    // stored here only as the rear preview level; PULL_VIDEO_PARAM
                                    // sets the rear record level as well.
                                    int resolution = AppUtils.adjustRtsResolution(w, h);
                                    DashCamApplication.getDeviceSettingInfo().setRearLevel(resolution);
                                }
                            }
                            if (!TextUtils.isEmpty(formatStr) && TextUtils.isDigitsOnly(formatStr)) {
                                int format = Integer.valueOf(formatStr);
                                // Format 0 is kept as 0, and any other digit string is stored as
                                // 1.
                                if (format == 0) {
                                    DashCamApplication.getDeviceSettingInfo().setRearFormat(0);
                                } else {
                                    DashCamApplication.getDeviceSettingInfo().setRearFormat(1);
                                }
                            }
                            if (!TextUtils.isEmpty(fpsStr) && TextUtils.isDigitsOnly(fpsStr)) {
                                int fps = Integer.valueOf(fpsStr);
                                DashCamApplication.getDeviceSettingInfo().setRearRate(fps);
                            }
                        }
                    }
                    break;
                case "BURST_SHOT":
                    String burst = info.getParams().get("cyt");
                    // On/off settings treat exactly "1" as true and anything else, including a
                    // missing param, as false. This holds for every boolean topic below.
                    if ("1".equals(burst)) {
                        DashCamApplication.getDeviceSettingInfo().setBurstShot(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setBurstShot(false);
                    }
                    break;
                case "LIGHT_FRE":
                    String fre = info.getParams().get("fre");
                    if (!TextUtils.isEmpty(fre)) {
                        if (TextUtils.isDigitsOnly(fre)) {
                            DashCamApplication.getDeviceSettingInfo().setLightFrequece(Integer.valueOf(fre));
                        }
                    }
                    break;
                case "UUID":
                    String uuid = info.getParams().get("uuid");
                    if (!TextUtils.isEmpty(uuid)) {
                        Log.i(tag, "device uuid :" + uuid);
                        // The UUID goes into this service's JieLiInfo rather than into the device
                        // settings.
                        jieLiInfo.setUUID(uuid);
                    }
                    break;
                case "VIDEO_INV":
                    String gap = info.getParams().get("gap");
                    if (!TextUtils.isEmpty(gap)) {
                        if (TextUtils.isDigitsOnly(gap)) {
                            int gapInt = Integer.valueOf(gap);
                            DashCamApplication.getDeviceSettingInfo().setVideoInv(gapInt);
                        }
                    }
                    break;
                case "AP_SSID_INFO": {
                    // SSID and password are stored unchecked, both in this service's public fields
                    // and in the device settings.
                    JL_WiFi_Name = info.getParams().get("ssid");
                    JL_WiFi_Pwd = info.getParams().get("pwd");
                    DashCamApplication.getDeviceSettingInfo().setWifiName(JL_WiFi_Name);
                    DashCamApplication.getDeviceSettingInfo().setWifiPwd(JL_WiFi_Pwd);

                }
                break;
                case "WIFI_SWITCH": {
                    String wfo = info.getParams().get("wfo");
                    if ("1".equals(wfo)) {
                        DashCamApplication.getDeviceSettingInfo().isWifiSwitch = true;
                    } else {
                        DashCamApplication.getDeviceSettingInfo().isWifiSwitch = false;
                    }
                }
                break;
                case "MODEL_STAMP": {
                    String mosi = info.getParams().get("most");
                    if ("1".equals(mosi)) {
                        DashCamApplication.getDeviceSettingInfo().is_model_stamp = true;
                    } else {
                        DashCamApplication.getDeviceSettingInfo().is_model_stamp = false;
                    }
                }
                break;
                case "PHOTO_EXP":
                    String exp = info.getParams().get("exp");
                    if (!TextUtils.isEmpty(exp)) {
                        if (TextUtils.isDigitsOnly(exp)) {
                            DashCamApplication.getDeviceSettingInfo().setPhotoExp(Integer.valueOf(exp));
                        }
                    }
                    break;
                case "LOGO_STAMP": {
                    String logo = info.getParams().get("lgst");
                    if ("1".equals(logo)) {
                        DashCamApplication.getDeviceSettingInfo().is_logo_stamp = true;
                    } else {
                        DashCamApplication.getDeviceSettingInfo().is_logo_stamp = false;
                    }
                }
                break;
                case "KEY_VOICE":
                    String kvo = info.getParams().get("kvo");
                    if ("1".equals(kvo)) {
                        DashCamApplication.getDeviceSettingInfo().setKeyVoice(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setKeyVoice(false);
                    }
                    break;
                case "BOARD_VOICE":
                    String bvo = info.getParams().get("bvo");
                    if ("1".equals(bvo)) {
                        DashCamApplication.getDeviceSettingInfo().setOpenBootSound(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setOpenBootSound(false);
                    }
                    break;
                case "PHOTO_DATE":
                    String photoDate = info.getParams().get("dat");
                    if ("1".equals(photoDate)) {
                        DashCamApplication.getDeviceSettingInfo().setPhotoDate(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setPhotoDate(false);
                    }
                    break;
                case "CARNUMBER_STAMP": {
                    String cnst = info.getParams().get("cnst");
                    if ("1".equals(cnst)) {
                        DashCamApplication.getDeviceSettingInfo().is_carnumber_stamp = true;
                    } else {
                        DashCamApplication.getDeviceSettingInfo().is_carnumber_stamp = false;
                    }
                }
                break;
                case "ANTI_TREMOR":
                    String sok = info.getParams().get("sok");
                    if ("1".equals(sok)) {
                        DashCamApplication.getDeviceSettingInfo().setAntiTremor(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setAntiTremor(false);
                    }
                    break;
                case "VIDEO_LOOP":
                    String cycle = info.getParams().get("cyc");
                    if (!TextUtils.isEmpty(cycle)) {
                        if (TextUtils.isDigitsOnly(cycle)) {
                            DashCamApplication.getDeviceSettingInfo().setVideoLoop(Integer.valueOf(cycle));
                        }
                    }
                    break;
                case "AUTO_SHUTDOWN":
                    String aff = info.getParams().get("aff");
                    if (!TextUtils.isEmpty(aff)) {
                        if (TextUtils.isDigitsOnly(aff)) {
                            DashCamApplication.getDeviceSettingInfo().setAutoShutdown(Integer.valueOf(aff));
                        }
                    }
                    break;
                case "VIDEO_EXP":
                    String videoExp = info.getParams().get("exp");
                    if (!TextUtils.isEmpty(videoExp)) {
                        DashCamApplication.getDeviceSettingInfo().setVideoExp(Integer.valueOf(videoExp));
                    }
                    break;
                case "VIDEO_TIMEZONE":
                    String timezone = info.getParams().get("timezone");
                    if (!TextUtils.isEmpty(timezone)) {
                        DashCamApplication.getDeviceSettingInfo().setTimezone(timezone);
                    }
                    break;
                case "VIDEO_DATE":
                    String videoDate = info.getParams().get("dat");
                    DashCamApplication.getDeviceSettingInfo().setVideoDate("1".equals(videoDate));
                    break;
                case "APP_ACCESS": {
                    Calendar calendar = Calendar.getInstance();
                    java.util.Date currentTime = calendar.getTime();
                    // Once access is granted, the phone's current time, formatted by TimeFormate,
                    // is sent so the device clock matches. A reply other than 1 is only logged.
                    String cur = TimeFormate.formatYMD_HMS(currentTime);
                    Log.d(tag, cur);
                    ClientManager.getClient().tryToSyncDevDate(cur, new SendResponse() {
                        @Override
                        public void onResponse(Integer integer) {
                            if (integer != 1) {
                                Log.e("ltnq onResponse", "Send failed");
                            }
                        }
                    });
                    // The UI hears that access is allowed right after the time sync is queued,
                    // without waiting for its reply.
                    Intent intent1 = new Intent("com.jieli.dv.running2_dev_access");
                    intent1.putExtra("allow_access", true);
                    CommunicationService.this.sendBroadcast(intent1);

                    // A clearing task starts only if none is running. Its onFinish callback nulls
                    // the field so that a later access can start another.
                    if (clearThumbTask == null) {
                        clearThumbTask = new ClearThumbTask();
                        clearThumbTask.setOnClearThumbTaskListener(new ClearThumbTask.OnClearThumbTaskListener() {
                            @Override
                            public void onFinish() {
                                clearThumbTask = null;
                            }
                        });
                        clearThumbTask.start();
                    }
                }
                break;
                case "VIDEO_PARAM": {
                    if (info.getParams() == null) {
                        return;
                    }
                    Log.w(tag, "data : " + info.toString());
                    String widthStr = info.getParams().get("w");
                    String heightStr = info.getParams().get("h");
                    String formatStr = info.getParams().get("format");
                    String fpsStr = info.getParams().get("fps");
                    String samplest = info.getParams().get("rate");
                    if (!TextUtils.isEmpty(widthStr) && TextUtils.isDigitsOnly(widthStr)) {
                        if (!TextUtils.isEmpty(heightStr) && TextUtils.isDigitsOnly(heightStr)) {
                            // Example: w=1920, h=1080, fps=30, rate=8000. The level from
                            // adjustRtsResolution becomes both the front record and preview level,
                            // current height becomes 1080, mFrameRate becomes 30, mSampleRate
                            // becomes 8000, and the first such call builds the server with those
                            // rates.
                            int w = Integer.valueOf(widthStr);
                            int h = Integer.valueOf(heightStr);
                            int resolution = AppUtils.adjustRtsResolution(w, h);
                            DashCamApplication.getDeviceSettingInfo().setFrontRecordLevel(resolution);
                            DashCamApplication.getDeviceSettingInfo().setFrontLevel(resolution);
                            DashCamApplication.getDeviceSettingInfo().setCurrentH(h);
                        }
                    }
                    if (!TextUtils.isEmpty(formatStr) && TextUtils.isDigitsOnly(formatStr)) {
                        int format = Integer.valueOf(formatStr);
                        if (format == 0) {
                            DashCamApplication.getDeviceSettingInfo().setFrontFormat(0);
                        } else {
                            DashCamApplication.getDeviceSettingInfo().setFrontFormat(1);
                        }
                    }
                    if (!TextUtils.isEmpty(fpsStr) && TextUtils.isDigitsOnly(fpsStr)) {
                        // The frame rate is kept in mFrameRate as well, because initSdpServer
                        // reads the field and not the settings.
                        mFrameRate = Integer.valueOf(fpsStr);
                        DashCamApplication.getDeviceSettingInfo().setFrontRate(mFrameRate);
                    }
                    if (!TextUtils.isEmpty(samplest) && TextUtils.isDigitsOnly(samplest)) {
                        mSampleRate = Integer.valueOf(samplest);
                        DashCamApplication.getDeviceSettingInfo().setFrontSampleRate(mSampleRate);
                    }
                    // This runs even when no param parsed; the server then gets the previous
                    // values or the defaults of 30 and 8000.
                    initSdpServer(mFrameRate, mSampleRate);
                }
                break;
                case "TIME_STAMP": //水印
                    String timeStamp = info.getParams().get("tist");
                    DashCamApplication.getDeviceSettingInfo().is_time_stamp = "1".equals(timeStamp);
                    break;
                case "OPEN_PULL_RT_STREAM": {
                    // A pulled stream sets camera type 2 and the front stream sets 1; VIDEO_FINISH
                    // compares new files against this value.
                    DashCamApplication.getDeviceSettingInfo().setCameraType(2);
                }
                break;
                case "OPEN_RT_STREAM": {
                    DashCamApplication.getDeviceSettingInfo().setCameraType(1);
                }
                break;
                case "MOVE_CHECK":
                    String mot = info.getParams().get("mot");
                    if ("1".equals(mot)) {
                        DashCamApplication.getDeviceSettingInfo().setMoveCheck(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setMoveCheck(false);
                    }
                    break;
                case "FORMAT":
                    // FORMAT only forwards a broadcast; no state changes here.
                    sendBroadcast(new Intent("com.jieli.dv.running2_format_sdcard"));

                    break;
                case "PULL_VIDEO_PARAM": {
                    if (info.getParams() == null) {
                        return;
                    }
                    String wStr = info.getParams().get("w");
                    String hStr = info.getParams().get("h");
                    String formatStr = info.getParams().get("format");
                    String fpsStr = info.getParams().get("fps");
                    String samplest = info.getParams().get("rate");
                    if (!TextUtils.isEmpty(wStr) && TextUtils.isDigitsOnly(wStr)) {
                        if (!TextUtils.isEmpty(hStr) && TextUtils.isDigitsOnly(hStr)) {
                            int w = Integer.valueOf(wStr);
                            int h = Integer.valueOf(hStr);
                            int resolution = AppUtils.adjustRtsResolution(w, h);
                            DashCamApplication.getDeviceSettingInfo().setRearRecordLevel(resolution);
                            DashCamApplication.getDeviceSettingInfo().setRearLevel(resolution);
                        }
                    }
                    if (!TextUtils.isEmpty(formatStr) && TextUtils.isDigitsOnly(formatStr)) {
                        int format = Integer.valueOf(formatStr);
                        if (format == 0) {
                            DashCamApplication.getDeviceSettingInfo().setRearFormat(0);
                        } else {
                            DashCamApplication.getDeviceSettingInfo().setRearFormat(1);
                        }
                    }
                    if (!TextUtils.isEmpty(fpsStr) && TextUtils.isDigitsOnly(fpsStr)) {
                        // The rear frame rate goes only to the settings. mFrameRate keeps the
                        // front or default value, and that is what the server created below
                        // receives.
                        DashCamApplication.getDeviceSettingInfo().setRearRate(Integer.valueOf(fpsStr));
                    }
                    if (!TextUtils.isEmpty(samplest) && TextUtils.isDigitsOnly(samplest)) {
                        // The rear sample rate overwrites the mSampleRate shared with the front
                        // stream.
                        mSampleRate = Integer.valueOf(samplest);
                        DashCamApplication.getDeviceSettingInfo().setRearSampleRate(mSampleRate);
                    }
                    initSdpServer(mFrameRate, mSampleRate);
                }
                break;
                case "PHOTO_ISO":
                    String iso = info.getParams().get("iso");
                    if (!TextUtils.isEmpty(iso)) {
                        if (TextUtils.isDigitsOnly(iso)) {
                            DashCamApplication.getDeviceSettingInfo().setPhotoIso(Integer.valueOf(iso));
                        }
                    }
                    break;
                case "BAT_STATUS":
                    String batStatus = info.getParams().get("level");
                    if (!TextUtils.isEmpty(batStatus)) {
                        if (TextUtils.isDigitsOnly(batStatus)) {
                            DashCamApplication.getDeviceSettingInfo().setBatStatus(Integer.valueOf(batStatus));
                        }
                    }
                    break;
                case "VIDEO_BUMPING": { //碰撞事件视频参数
                    if (info.getParams() == null) {
                        return;
                    }
                    int width, height, fps, time;
                    String widthStr = info.getParams().get("w");
                    String heightStr = info.getParams().get("h");
                    String fpsStr = info.getParams().get("fps");
                    String timeStr = info.getParams().get("t");
                    // All four params must be present. The parsed values are only logged, and a
                    // parse failure is caught and printed.
                    if (!TextUtils.isEmpty(widthStr) && !TextUtils.isEmpty(heightStr) && !TextUtils.isEmpty(fpsStr) && !TextUtils.isEmpty(timeStr)) {
                        try {
                            width = Integer.valueOf(widthStr);
                            height = Integer.valueOf(heightStr);
                            fps = Integer.valueOf(fpsStr);
                            time = Integer.valueOf(timeStr);
                            if (width > 0 && height > 0 && fps > 0 && time > 0) {
                                Log.i(tag, "-detection video- width : " + width + ", height = " + height + ", fps : " + fps + ", duration : " + time);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case "VIDEO_REAR_MIRROR": {
                    String rear = info.getParams().get("rear");
                    DashCamApplication.getDeviceSettingInfo().setRear("1".equals(rear));
                }
                break;
                case "VIDEO_FINISH":
                    String status = info.getParams().get("status");
                    if (!TextUtils.isEmpty(status)) {
                        if ("1".equals(status)) {
                            DashCamApplication.getDeviceSettingInfo().setRecordState(1);
                        } else {
                            DashCamApplication.getDeviceSettingInfo().setRecordState(2);
                        }
                    }
                    String desc = info.getParams().get("desc");
                    if (!TextUtils.isEmpty(desc)) {
                        // The regex "\\\\" matches one literal backslash, so every backslash is
                        // removed before parsing; for example, {\"a\":1} becomes {"a":1}.
                        desc = desc.replaceAll("\\\\", "");
                        Log.w(tag, "-VIDEO_FINISH- desc = " + desc);
                        FileInfo fileInfo = JSonManager.parseFileInfo(desc);
                        if (fileInfo != null) {
                            List<FileInfo> historyFiles = JSonManager.getInstance().getInfoList();
                            // Starts a new list when JSonManager has no history yet.
                            if (historyFiles == null) {
                                historyFiles = new ArrayList<>();
                            }
                            // A file camera type of "1" maps to 2, matching OPEN_PULL_RT_STREAM,
                            // and anything else maps to 1. Only files from the currently selected
                            // camera are appended and saved through convertJson.
                            int cameraType = TextUtils.equals(fileInfo.getCameraType(),"1")?2:1;
                            if (cameraType == DashCamApplication.getDeviceSettingInfo().getCameraType()) {
                                historyFiles.add(fileInfo);
                                JSonManager.convertJson(historyFiles);
                            }
                        }
                        // Whether or not the file was added, a fresh media list request goes out
                        // for the current camera type; it is skipped only when desc is empty.
                        int cameraType = DashCamApplication.getDeviceSettingInfo().getCameraType();
                        Log.w(tag, "requestFileMsgText********************************mCameraType="+cameraType);
                        ClientManager.getClient().tryToRequestMediaFiles(cameraType, new SendResponse() {
                            @Override
                            public void onResponse(Integer integer) {
                                if (integer != 1) {
                                    Log.e("ltnq", "Send failed");
                                }
                            }
                        });
                    }else {
                        Log.e(tag, "CMD:VIDEO_FINISH:desc is null");
                    }


                    break;
                case "FORWARD_MEDIA_FILES_LIST": {
                    String path = info.getParams().get("path");
                    // Both list paths are kept in static Constant.Url fields, shared by the whole
                    // app.
                    Constant.Url.urlPath = path;
                    break;
                }
                case "BEHIND_MEDIA_FILES_LIST": {
                    String path = info.getParams().get("path");
                    Constant.Url.rearPath = path;
                }
                break;
                case "SCREEN_PRO":
                    String pro = info.getParams().get("pro");
                    if (!TextUtils.isEmpty(pro)) {
                        if (TextUtils.isDigitsOnly(pro)) {
                            DashCamApplication.getDeviceSettingInfo().setScreenOn(Integer.valueOf(pro));
                        }
                    }
                    break;
                case "FW_VERSION": {
                    String ver = info.getParams().get("ver");
                    Log.i(tag, "FW_VERSION:" + ver);
                    // The firmware version string is stored in a static Constant field.
                    Constant.DashCam_Hi_Resolution.getAbout = ver;
                    break;
                }
                case "SD_STATUS": {
                    String online = info.getParams().get("online");
                    Log.i(tag, "TF Card state:" + online);
                    // Only "0", "1" and "2" change the flags; any other value leaves them as they
                    // were.
                    switch (online) {
                        case "0":
                            Constant.isDashCamSD = false;
                            Constant.JL_STATUS_SD="0";
                            break;
                        case "1":
                            Constant.isDashCamSD = true;
                            Constant.JL_STATUS_SD="1";
                            break;
                        case "2":
                            Constant.isDashCamSD = false;
                            Constant.JL_STATUS_SD="2";
                            break;
                    }
                    Intent intent = new Intent("com.jieli.dv.running2_sdcard_state");
                    // TF_state is true only for "1", so "0", "2" and unknown values all report the
                    // card as absent, and jieLiInfo is updated to match.
                    if ("1".equals(info.getParams().get("online"))) {
                        jieLiInfo.setSdcardExist(true);
                        intent.putExtra("TF_state", true);
                    } else {
                        jieLiInfo.setSdcardExist(false);
                        intent.putExtra("TF_state", false);
                    }
                    sendBroadcast(intent);
                }
                break;
                case "TV_MODE":
                    String tvm = info.getParams().get("tvm");
                    if (!TextUtils.isEmpty(tvm)) {
                        if (TextUtils.isDigitsOnly(tvm)) {
                            DashCamApplication.getDeviceSettingInfo().setTvMode(Integer.valueOf(tvm));
                        }
                    }
                    break;
                case "TF_CAP":
                    String leftStr = "0";
                    String totalStr = "0";
                    if (info.getParams() != null) {
                        leftStr = info.getParams().get("left");
                        totalStr = info.getParams().get("total");
                        // Both counts start at 0. If left fails to parse, total is never parsed
                        // and both stay 0; if only total fails, left keeps its parsed value.
                        int leftStorage = 0;
                        int totalStorage = 0;
                        try {
                            leftStorage = Integer.valueOf(leftStr);
                            totalStorage = Integer.valueOf(totalStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DashCamApplication.getDeviceSettingInfo().setLeftStorage(leftStorage);
                        DashCamApplication.getDeviceSettingInfo().setTotalStorage(totalStorage);
                    }
                    break;
                case "KEEP_ALIVE_INTERVAL": {
                    // The timeout param must be present and an integer, because parseInt runs
                    // before any check.
                    int to = Integer.parseInt(info.getParams().get("timeout"));
                    if (mHeartbeatTask == null) {
                        // The task gets mHandler so it can post MSG_HEARTBEAT_CONNECTION_TIMEOUT,
                        // which disconnects the client.
                        mHeartbeatTask = new HeartbeatTask(mHandler);
                        mHeartbeatTask.start();
                    }
                    Log.i("ltnq", "Timeout interval:" + to);
                    // The reported timeout is split into six periods. For example, 6000 gives a
                    // period of 1000 with a count of 6, spanning 6000, and integer division turns
                    // 10 into 1. A repeated notification only retunes the existing task.
                    mHeartbeatTask.setPeriodAndTimeout(to / 6, 6);
                }
                break;
                case "RT_TALK_CTL": {
                    if (info.getParams() == null) {
                        return;
                    }

                    String status1 = info.getParams().get("status");
                    boolean isOpen = "1".equals(status1);
                    Log.d("ltnq RT_TALK_CTL", isOpen +"");
                    // Status "1" turns the real-time voice flag on; anything else turns it off.
                    DashCamApplication.getDeviceSettingInfo().setRTVoice(isOpen);
                }
                break;
                case "APP_SET_PROJECTION": {//手机发起的投屏
                    if (info.getParams() == null) {
                        return;
                    }
                    String status1 = info.getParams().get("status");
                    boolean isOpen = "1".equals(status1);
                    // The projection flag and the UI broadcast follow the reported status, whether
                    // it turns projection on or off.
                    DashCamApplication.getDeviceSettingInfo().setOpenProjection(isOpen);
                    Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                    intent.putExtra("projection_status", isOpen);
                    CommunicationService.this.sendBroadcast(intent);
                }
                break;
                case "DEV_REQ_PROJECTION": {//设备发起的投屏
                    if (info.getParams() == null) {
                        return;
                    }
                    String status1 = info.getParams().get("status");
                    boolean isOpen = "1".equals(status1);
                    // When the device requests projection with status "1", a screen-shot task
                    // starts with 640, 480 and 30, and its reply is ignored. The flag and the
                    // broadcast below run for either status.
                    if (isOpen) {
                        ClientManager.getClient().tryToScreenShotTask(true, 640, 480, 30, new SendResponse() {
                            @Override
                            public void onResponse(Integer integer) {

                            }
                        });
                    }

                    DashCamApplication.getDeviceSettingInfo().setOpenProjection(isOpen);
                    Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                    intent.putExtra("projection_status", isOpen);
                    CommunicationService.this.sendBroadcast(intent);
                }
                break;
                case "VIDEO_MIC":
                    String mic = info.getParams().get("mic");
                    if ("1".equals(mic)) {
                        DashCamApplication.getDeviceSettingInfo().setVideoMic(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setVideoMic(false);
                    }
                    break;
                case "VIDEO_WDR":
                    String wdr = info.getParams().get("wdr");
                    if ("1".equals(wdr)) {
                        DashCamApplication.getDeviceSettingInfo().setVideoWdr(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setVideoWdr(false);
                    }
                    break;
                case "VIDEO_SYNC":
                    String statesync = info.getParams().get("statesync");
                    if ("1".equals(statesync)) {
                        DashCamApplication.getDeviceSettingInfo().setStatesync(true);
                    } else {
                        DashCamApplication.getDeviceSettingInfo().setStatesync(false);
                    }
                    break;
                case "PHOTO_RESO": {
                    String reso = info.getParams().get("res");
                    if(!TextUtils.isEmpty(reso) && TextUtils.isDigitsOnly(reso)){
                        DashCamApplication.getDeviceSettingInfo().setPhotoReso(Integer.valueOf(reso));
                    }
                }
                break;
                case "LANGUAGE":
                    String lan = info.getParams().get("lag");
                    if (!TextUtils.isEmpty(lan) && TextUtils.isDigitsOnly(lan)) {
                        DashCamApplication.getDeviceSettingInfo().setLanIndex(lan);
                        // Compares the code with the one last stored under "language_code"; its
                        // "-1" default makes the first reported code count as a change. On a
                        // change, the app language switches, a broadcast goes out and the new code
                        // is saved; the same code, a non-digit code or a missing code is only
                        // logged.
                        String preIndex = PreferencesHelper.getSharedPreferences(CommunicationService.this.getApplicationContext()).getString("language_code", "-1");
                        if (!lan.equals(preIndex)) {
                            AppUtils.changeAppLanguage(CommunicationService.this.getApplicationContext(), lan);
                            sendBroadcast(new Intent("com.jieli.dv.running2_language_change"));
                            PreferencesHelper.putStringValue(CommunicationService.this.getApplicationContext(), "language_code", lan);
                        } else {
                            Log.w(tag, "lan=" + lan + ", preIndex=" + preIndex);
                        }
                    } else {
                        Log.w(tag, "lan=" + lan);
                    }
                    break;
                case "VIDEO_EDOG": {
                    String edogString = info.getParams().get("edog");
                    DashCamApplication.getDeviceSettingInfo().setEdog("1".equals(edogString));
                }
                break;
                case "DOUBLE_VIDEO": {//双录
                    String videoDoule = info.getParams().get("two");
                    DashCamApplication.getDeviceSettingInfo().setDoubleVideo("1".equals(videoDoule));
                }
                break;
                case "CAR_NUMBER": {
                    // The whole notification is logged as JSON before the car number is stored; a
                    // missing param stores null.
                    LogHelperx.e(new Gson().toJson(info));
                    String carNum = info.getParams().get("carn");
                    DashCamApplication.getDeviceSettingInfo().carNumber = carNum;
                }
                break;
            }
        }
    };
    /**
     * Reacts to connection state codes from the client. It stops the heartbeat on some codes and
     * opens a UDP client on another.
     */
    private OnConnectStateListener connectStateListener = new OnConnectStateListener() {
        @Override
        public void onStateChanged(Integer integer) {
            switch (integer) {
                // States -1, 1, 3 and 4 stop the heartbeat if it is running and drop it, so a
                // later KEEP_ALIVE_INTERVAL creates a fresh one.
                case -1:
                case 1:
                case 3:
                case 4:
                    Log.e(tag, "stop mHeartbeatTask");
                    if (null != mHeartbeatTask) {
                        if (mHeartbeatTask.isHeartbeatTaskRunning()) {
                            mHeartbeatTask.stopRunning();
                        }
                        mHeartbeatTask = null;
                    }
                    break;
                case 0:
                    // State 0 creates the UDP client for the connected IP on port 2228.
                    UdpClient.getInstance().createClient(ClientManager.getClient().getConnectedIP(), 2228);
                    break;
            }
        }
    };

    /**
     * Holds the service only through a WeakReference, so this thread does not keep it from being
     * collected. run builds the URL of dev_desc.txt on port 8080 of the connected device and logs
     * it; release interrupts the thread.
     */
    private static class LoadDeviceDesTxt extends Thread {
        private WeakReference<CommunicationService> mServiceRef;

        LoadDeviceDesTxt(CommunicationService service) {
            mServiceRef = new WeakReference<>(service);
        }

        @Override
        public void run() {
            super.run();
            String ip = ClientManager.getClient().getConnectedIP();
            // With no connected IP, run ends without building a URL.
            if (!TextUtils.isEmpty(ip)) {
                String url = AppUtils.formatUrl(ip, 8080, "mnt/spiflash/res/dev_desc.txt");
                Log.i(tag, "download url = " + url);
            }
        }
    }
}
