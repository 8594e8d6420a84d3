/*
 * Runs a TCP listener for the HiSilicon camera link. A background thread binds a port chosen by
 * the current device type and accepts clients one after another. Each client goes to a short-lived
 * receiver thread that reads one message and posts it on RxBus. onStartCommand starts the listener
 * once, and onDestroy sets the stop flag and closes the server socket to unblock accept. The
 * latest accepted socket is kept in a field so the heartbeat timer can write to it, and
 * SocketBinder gives bound clients the service instance.
 */
package cn.com.jalnenor.azdome.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import cn.com.jalnenor.azdome.constant.DeviceType;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Socket服务端-HiSilicon
 */
public class HiMessageService extends Service {
    public static final String MESSAGE_ACTION = "com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION";
    private static final int SERVER_PORT_SPORT_CAMERA = 9000;
    private static final int SERVER_PORT_DRIVING_RECORD = 9002;
    private ServerSocket mServerSocket = null;
    /**
     * Volatile because it is written on the main thread in onStartCommand and onDestroy and read
     * by the listener thread between accepts and after each failure.
     */
    private volatile boolean bStopService = false;
    private static final String TAG = "HiMessageService";
    private SocketBinder sockerBinder = new SocketBinder();
    /**
     * Holds the most recently accepted client; each accept overwrites it, and the heartbeat task
     * writes to whichever socket is here when it fires.
     */
    private Socket socket;
    private Timer timer = new Timer();
    /**
     * 当前客户端的输出流
     */
    private OutputStream outputStream;
    private TimerTask task;

    private final Thread mServerThread = new Thread("messageServerThread") {
        @Override
        public void run() {
            // The outer loop rebuilds the server socket after any exception, such as a bind
            // failure or a closed socket, and stops only when bStopService is set.
            while (true) {
                try {
                    // Closes a socket left from a failed pass before binding again, so the port is
                    // not held twice.
                    if (mServerSocket != null && !mServerSocket.isClosed()) {
                        mServerSocket.close();
                    }
                    Log.d(TAG, "Current DeviceType  is " + DeviceType.getCurrentDevice());
                    // The port follows the device type: a driving recorder uses 9002, while a
                    // sport camera and any other type use 9000.
                    switch (DeviceType.getCurrentDevice()) {
                        case SPORT_CAMERA:
                            mServerSocket = new ServerSocket(SERVER_PORT_SPORT_CAMERA);
                            break;
                        case DRIVING_RECORD:
                            mServerSocket = new ServerSocket(SERVER_PORT_DRIVING_RECORD);
                            break;
                        default:
                            mServerSocket = new ServerSocket(SERVER_PORT_SPORT_CAMERA);

                    }
                    mServerSocket.setReuseAddress(true);
                    while (!bStopService) {
                        LogHelper.d("Server begin accept");
                        socket = mServerSocket.accept();
                        // A read on this client that waits more than 3 s with no data throws,
                        // which ends its RecvThread and closes the socket.
                        socket.setSoTimeout(3000);
                        // Each client gets its own thread, so the loop returns to accept at once.
                        new RecvThread(HiMessageService.this, socket).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogHelper.e(e + "");
                    LogHelper.e(e.getClass().getSimpleName());
                }
                // After onDestroy closes mServerSocket, accept throws and the catch logs it; this
                // check then ends the thread instead of binding again.
                if (bStopService) {
                    break;
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return sockerBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bStopService = false;
        // The thread object is created once with the service, so repeated start commands start it
        // only if it is not already running.
        if (!mServerThread.isAlive()) {
            mServerThread.start();
        }
        return START_STICKY;
    }

    /**
     * Reads a single message from one accepted client, then closes that client.
     */
    private static class RecvThread extends Thread {
        private static final int BUFFER_LENGTH = 512;
        private Context mContext;
        private Socket mSocket;

        public RecvThread(Context context, Socket socket) {
            mContext = context;
            mSocket = socket;
        }

        @Override
        public void run() {
            try {
                InputStream inputStream = mSocket.getInputStream();
                byte[] buffer = new byte[BUFFER_LENGTH];
                int offset = 0;
                // Keeps reading until end of stream or until the 512-byte buffer is full, so a
                // 700-byte message is cut to its first 512 bytes. A shorter message needs the
                // client to close its side; otherwise the 3 s timeout makes the read throw and
                // nothing is posted.
                do {
                    int readLength = inputStream.read(buffer, offset, buffer.length - offset);
                    if (readLength < 0) {
                        break;
                    }
                    offset += readLength;
                } while (offset < buffer.length);
                if (offset > 0) {
                    // The bytes are decoded with the platform default charset.
                    String jsonData = new String(buffer, 0, offset);
                    LogHelper.d("Receive = " + jsonData);
                    // Posted under key 9002 whichever port the listener uses, so subscribers to
                    // that key receive every message.
                    RxBus.get().send(SERVER_PORT_DRIVING_RECORD, jsonData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.e(e.getClass().getSimpleName());
                LogHelper.e(e + "");
            } finally {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogHelper.e(e + "");
                }
            }
        }
    }


    //发送app心跳包
    private void sendBeatData() {
        // onDestroy sets timer and task to null, so they are created again here when needed.
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        outputStream = socket.getOutputStream();
                        // Every 2 s the fixed text apk_client is written as UTF-8 to the current
                        // socket; a failed write is only logged, and the timer keeps firing.
                        outputStream.write("apk_client".getBytes("utf-8"));
                        outputStream.flush();
                    } catch (Exception e) {
                        LogHelper.d("连接断开");
                        e.printStackTrace();
                    }

                }
            };
        }

        timer.schedule(task, 0, 2000);
    }

    @Override
    public void onDestroy() {
        // Set before anything is closed, so the listener thread, woken by the close, exits instead
        // of reopening the port.
        bStopService = true;
        try {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                outputStream = null;
            }
            // Closing the server socket is what unblocks accept; an interrupt alone does not wake
            // a blocking ServerSocket.accept.
            if (mServerSocket != null && !mServerSocket.isClosed()) {
                mServerSocket.close();
            }
            if (mServerThread.isAlive()) {
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /*
    创建sockerBinder
     */
    public class SocketBinder extends Binder {
        /**
         * 获取Service
         */
        public HiMessageService getService() {
            // Returns the running instance so a bound component can call its methods directly.
            return HiMessageService.this;
        }
    }

}
