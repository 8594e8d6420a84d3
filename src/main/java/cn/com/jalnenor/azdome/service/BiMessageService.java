/*
 * Keeps a TCP client link to a device and a periodic heartbeat, both driven by the service
 * lifecycle. onCreate schedules a Timer task that asks the app repository to send a heartbeat
 * every five seconds, apart from the socket. onStartCommand starts one worker thread. The worker
 * connects to the configured host and port and posts every received chunk of text on RxBus under
 * code 9004. On any I/O error it closes the socket and reconnects after a short pause. The
 * volatile stop flag, set in onDestroy before the socket is closed, is what ends the worker's
 * loops.
 */
package cn.com.jalnenor.azdome.service;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.com.jalnenor.azdome.global.GlobalVariables;
import cn.com.privemex.network.BaseCallBack;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class BiMessageService extends Service implements LifecycleObserver {

    private static final String TAG = "BiMessageService";

    /**
     * Written by the main thread in onStartCommand and onDestroy and read by the worker thread,
     * hence volatile; true ends both the read loop and the reconnect loop.
     */
    private volatile boolean bStopService = false;

    /**
     * Only the worker assigns it; onDestroy closes it from the main thread to unblock a pending
     * read.
     */
    private Socket mSocket;

    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();

        // Paired with removeObserver in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        Log.d(TAG, "心跳包初始化成功");

        sendHeartBeat();

    }

    // Sends a heartbeat to the device every 5 seconds.
    private void sendHeartBeat(){
        if (timer == null){
            timer = new Timer();
        }

        TimerTask heartBeatTask = new TimerTask() {
            @Override
            public void run() {
                queryRecordState();
            }
        };
        // Fixed-delay schedule: first run after 5000 ms, then 5000 ms after each previous run; the
        // task runs on the Timer's own background thread, not the main thread.
        timer.schedule(heartBeatTask,5000,5000);
    }

    private void queryRecordState() {
        // The callback only logs; a failed heartbeat neither stops the timer nor touches the
        // socket thread.
        GlobalVariables.getInstance().getRepository().sendHeartBeat("rec", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                Log.d(TAG,"心跳包发送成功"+response);
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                Log.d(TAG,"心跳包发送失败"+error.getMessage());
            }
        });
    }

    // Connects to the device and forwards every received message on the bus, reconnecting on errors.
    private final Thread mServerThread = new Thread(TAG) {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    // The cam's socket is 192.168.169.1:5000 unless the setting names another one.
                    String target = Constant.biSocketHost();
                    // Splits at the last colon, so the host part may itself contain colons:
                    // "host:5000" gives host "host" and port 5000. The value must contain a colon
                    // followed by a decimal port number.
                    int colon = target.lastIndexOf(':');
                    mSocket = new Socket(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));

                    Log.d(TAG, "bStopService data --->" + bStopService);

                    byte[] bytes = new byte[4096];

                    // read blocks until data arrives, and a flag change alone does not wake it.
                    // onDestroy therefore also closes the socket, which makes read throw and leads
                    // to the loop test below.
                    while (!bStopService) {
                        // Tags this thread's socket traffic with 2 for TrafficStats accounting;
                        // the tag applies to the thread doing the I/O.
                        TrafficStats.setThreadStatsTag(2);
                        int read = mSocket.getInputStream().read(bytes);
                        // -1 means the peer closed the stream; throwing reuses the catch path to
                        // close the socket and reconnect.
                        if (read < 0) {
                            throw new IOException("Connection closed by peer");
                        }
                        if (read > 0) {
                            mSocket.getOutputStream().flush();
                            // Decodes with the platform default charset. Each read becomes one bus
                            // event, so a message split across reads arrives in pieces and several
                            // messages in one read arrive joined.
                            String s = new String(bytes, 0, read);
                            RxBus.get().send(9004, s);
                            Log.d(TAG, "socket data --->" + s);
                        }
                    }

                } catch (IOException e) {
                    // Null only if no connection has ever succeeded; after a failed reconnect it
                    // still holds the earlier socket, and closing a closed socket has no effect.
                    if (mSocket != null) {
                        Log.d(TAG, "keepAlive --->" + mSocket.isConnected());
                        try {
                            mSocket.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    try {
                        // Limits reconnect attempts to about ten per second while the device is
                        // unreachable; an interrupt from onDestroy ends the pause early.
                        Thread.sleep(100);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            } while (!bStopService);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bStopService = false;

        // The worker is started only when not running, so repeated start requests share one
        // thread.
        if (!mServerThread.isAlive()) {
            mServerThread.start();
        }

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which is unused here.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start and stop the service.
        return null;
    }

    @Override
    public void onDestroy() {

        if (timer != null){
            timer.cancel();
        }

        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        // Set before the socket is closed so that, when the close makes the blocked read throw,
        // the worker sees true at the loop test and exits instead of reconnecting.
        bStopService = true;
        LogHelper.d("BiMessageService心跳包停止");
        try {
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            if (mServerThread.isAlive()) {
                // Wakes the worker if it is in the 100 ms pause after an error.
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
