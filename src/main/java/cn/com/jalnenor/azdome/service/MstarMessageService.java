/*
 * Keeps a TCP client connection to the dash cam and republishes what it sends, while a main-thread
 * heartbeat keeps the camera session alive. The reader thread, started once by onStartCommand,
 * connects to Constant.lelianHost() on the port from the dashcam.host.lelian.port system property
 * (default 2020). It posts each chunk on RxBus under key 2020, and on an I/O error it closes,
 * waits a second and reconnects. The heartbeat starts 3 s after onCreate and repeats every 5 s,
 * but sends a request only when DashCamUtil.isNewMstarDynamic() is true. onDestroy removes the
 * heartbeat, sets the stop flag and closes the socket.
 */
package cn.com.jalnenor.azdome.service;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.com.jalnenor.azdome.global.GlobalVariables;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.rxbus.RxBus;

import com.ld.ble_wifi_util.utils.LogHelperx;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Socket客户端-Mstar
 */
public class MstarMessageService extends Service implements LifecycleObserver {
    private volatile boolean bStopService = false;
    private Socket mSocket;
    private String serviceIp = Constant.lelianHost();
    private static final int MSTAR_SERVER_PORT_DRIVING_RECORD = 2020;
    private static final String TAG = "MstarMessageService";
    private OutputStream outputStream;
    private Repository repository;
    /**
     * Bound to the looper of the thread that constructs the service, which is the main thread, so
     * heartbeatRunnable runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The first heartbeat check runs 3 s after creation; from then on the runnable schedules
        // itself again.
        mHandler.postDelayed(heartbeatRunnable, 3000);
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
    Thread mServerThread = new Thread("MstarMessageServerThread") {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // A socket is opened only when none is held; the catch sets mSocket to null so
                    // the next pass reconnects.
                    if (mSocket == null) {
                        mSocket = new Socket(serviceIp, Integer.getInteger("dashcam.host.lelian.port", MSTAR_SERVER_PORT_DRIVING_RECORD));
                    }
                    byte[] buffer = new byte[4096];
                    while (!bStopService) {
                        InputStream inputStream = mSocket.getInputStream();
                        // Each read yields one chunk of up to 4096 bytes; a read of 0 bytes posts
                        // nothing, and the loop reads again.
                        int readLength = inputStream.read(buffer);
                        if (readLength > 0) {
                            String jsonData = new String(buffer, 0, readLength);
                            // A chunk that mentions a rear camera plug event is replaced by just
                            // the marker; PULLOUT wins if both appear.
                            if (jsonData.contains("RearCamera=PULLOUT")) {
                                jsonData = "RearCamera=PULLOUT";
                            } else if (jsonData.contains("RearCamera=INSERT")) {
                                jsonData = "RearCamera=INSERT";
                            }
                            RxBus.get().send(MSTAR_SERVER_PORT_DRIVING_RECORD, jsonData);
                        } else if (readLength < 0) {
                            // Treating end of stream as an IOException sends the peer's close
                            // through the reconnect path.
                            throw new IOException("Connection closed by peer");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                        if (mSocket != null && !mSocket.isClosed()) {
                            mSocket.close();
                        }
                        // 下次循环重新建立连接
                        mSocket = null;
                        // Interrupts only during shutdown, so the sleep below returns at once and
                        // the loop exits; while the service is running, the full one-second pause
                        // before reconnecting is kept.
                        if (bStopService && mServerThread.isAlive()) {
                            mServerThread.interrupt();
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException | IOException ex) {
                        ex.printStackTrace();
                    }
                }
                if (bStopService) {
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // The pending heartbeat is removed first; otherwise the runnable that schedules itself
        // would keep sending requests after the service is gone.
        mHandler.removeCallbacks(heartbeatRunnable);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        bStopService = true;
        try {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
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

    /**
     * 发送心跳包
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (DashCamUtil.isNewMstarDynamic()) {
                queryMstarHeartState();
            }
            // Schedules itself again every 5 s whether or not a request was sent, so the check
            // keeps running until onDestroy removes the callback.
            mHandler.postDelayed(this, 5000L);
        }
    };

    /**
     * 发送心跳包
     */
    private void queryMstarHeartState() {
        // Calls getProperty with set, Cardv and heartbeat through the shared repository; the
        // result is only logged and does not affect the socket connection.
        GlobalVariables.getInstance().getRepository().getProperty("set", "Cardv", "heartbeat", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String nextResponseInfo) {
                LogHelperx.d("发送心跳包成功");
            }

            @Override
            protected void onErrorResponse(Throwable responeThr) {
                LogHelperx.d("发送心跳包失败");
            }
        });
    }

}
