/*
 * Acts as the client for the camera's notification socket and sends a periodic heartbeat request.
 * The reader thread, started once by onStartCommand, parses the host and port from
 * Constant.novaNotifyHost(), connects, and posts each received chunk as text on RxBus under key
 * 9002. After an I/O failure it closes the socket, waits 100 ms and connects again. The heartbeat
 * is a Timer task started in onCreate, whose period depends on Constant.DF_SSID. onDestroy cancels
 * the timer, sets the stop flag and closes the socket to end the thread.
 */
package cn.com.jalnenor.azdome.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.GlobalVariables;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;
import cn.com.privemex.network.BaseCallBack;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

/**
 * +——————————————————————————————————————————+
 * | Socket客户端-Nova                                |
 * +——————————————————————————————————————————+
 */
public class NovaMessageService extends Service implements LifecycleObserver {
    private Socket mSocket;
    private Timer timer;
    private volatile boolean bStopService = false;
    private static final String TAG = "NovaMessageService_TAG";

    /**
     * 绑定服务
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Service创建时，发送心跳包
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        sendHeartBeat();
    }

    /**
     * 心跳包
     */
    private void sendHeartBeat() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                queryNovaRecordState();
            }
        };
        // The period is chosen by marker text in Constant.DF_SSID: 3 s, 15 s or 5 s, starting at
        // once. When no marker matches, no heartbeat is scheduled and the timer stays idle.
        if (Constant.DF_SSID.contains("RoadZ100")) {
            timer.schedule(task, 0, 3000);
        }
        if (Constant.DF_SSID.contains("MotRid-CD30")) {
            timer.schedule(task, 0, 15000);
        }
        if (Constant.DF_SSID.contains("ServAuto-AS700")) {
            timer.schedule(task, 0, 5000);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bStopService = false;
        if (!mServerThread.isAlive()) {
            mServerThread.start();
        }
        return START_STICKY;
    }

    /**
     * 单独接收状态
     */
    private final Thread mServerThread = new Thread("messageServerThread") {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // The notify host is stored as host:port, so splitting at the last colon turns
                    // a value like camhost:3333 into camhost and 3333.
                    String notifyHost = Constant.novaNotifyHost();
                    int colon = notifyHost.lastIndexOf(':');
                    // A new socket is opened on every pass, because the catch closes the previous
                    // one.
                    mSocket = new Socket(notifyHost.substring(0, colon), Integer.parseInt(notifyHost.substring(colon + 1)));
                    byte[] buffer = new byte[4096];
                    while (!bStopService) {
                        InputStream inputStream = mSocket.getInputStream();
                        int readLength = inputStream.read(buffer);
                        // End of stream becomes an IOException, so a closed connection goes
                        // through the same close-and-retry path.
                        if (readLength < 0) {
                            throw new IOException("Socket end of stream");
                        }
                        LogHelper.d(String.format("Socket received %d bytes", readLength));
                        if (readLength > 0) {
                            String jsonData = new String(buffer, 0, readLength);
                            LogHelper.d(jsonData);
                            // Posted under key 9002, the same key the listener services use, so
                            // subscribers handle this text like any other camera message.
                            RxBus.get().send(9002, jsonData);
                        }
                    }
                } catch (IOException e) {
                    // The socket is closed before the retry, so each failed attempt releases its
                    // connection.
                    if (mSocket != null) {
                        Log.d(TAG, "keepAlive --->" + mSocket.isConnected());
                        try {
                            mSocket.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    e.printStackTrace();
                    try {
                        // Only 100 ms passes between attempts, so an unreachable camera that fails
                        // at once is retried about ten times a second.
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // onDestroy closes the socket, which makes the blocking read throw; with the flag
                // set, this check ends the thread.
                if (bStopService) {
                    break;
                }
            }
        }
    };

    /**
     * Service销毁时，关闭心跳包与Socket
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            // Cancelling the Timer stops the heartbeat and its background thread, and the timer
            // cannot be reused after this.
            timer.cancel();
        }
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        bStopService = true;
        try {
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            if (mServerThread.isAlive()) {
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //发送心跳包
    private void queryNovaRecordState() {
        // The heartbeat is a getSetting call with the arguments 1 and 3016; success and failure
        // are only logged, and nothing else reacts to them.
        GlobalVariables.getInstance().getRepository().getSetting(1, 3016, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean bean) {
                Log.d(TAG, "雄迈联咏心跳成功--->" + bean.toString());
            }

            @Override
            protected void onErrorResponse(Throwable responeThr) {
                Log.d(TAG, "雄迈联咏心跳失败--->" + responeThr.getMessage());
            }
        });
    }
}
