/*
 * Runs the TCP listener that receives messages from the camera. A background thread binds port
 * 9000 or 9002 depending on the current device type and accepts clients. Each client gets a
 * RecvThread that reads until the client closes and posts the text on RxBus under key 9002. Two
 * static flags are shared with other code: isService turns true once the listener waits for
 * clients, and isSocketPort decides whether listener errors are also posted on the bus. onDestroy
 * stops the loop by setting the stop flag and closing the server socket.
 */
package cn.com.jalnenor.azdome.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.com.jalnenor.azdome.constant.DeviceType;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

/**
 * Socket服务端
 */
public class MessageService extends Service {
    private static final int SERVER_PORT_SPORT_CAMERA = 9000;//运动相机
    private static final int SERVER_PORT_DRIVING_RECORD = 9002;//行车记录仪
    private ServerSocket mServerSocket = null;
    private volatile boolean bStopService = false;
    private static final String TAG = "MessageService";
    /**
     * Reset to false on each start command and set true before every accept, so it shows whether
     * the listener has bound a port since the last start.
     */
    public static boolean isService;
    /**
     * When false, listener exceptions are also sent on the bus, so subscribers see bind or accept
     * failures.
     */
    public static boolean isSocketPort;

    private final Thread mServerThread = new Thread("messageServerThread") {
        @Override
        public void run() {
            LogHelper.d("线程: 开启");
            while (true) {
                try {
                    // Releases the socket left from a failed pass before binding again.
                    if (mServerSocket != null && !mServerSocket.isClosed()) {
                        mServerSocket.close();
                    }
                    // A driving recorder uses 9002; a sport camera and any other type use 9000.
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
                        isService = true;
                        LogHelper.d("Server begin accept");
                        Socket socket = mServerSocket.accept();
                        // A client that sends nothing for 3 s makes its read throw, which ends its
                        // RecvThread.
                        socket.setSoTimeout(3000);
                        new RecvThread(MessageService.this, socket).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isSocketPort) {
                        // The error text goes out under the same key as normal messages, so
                        // subscribers receive it mixed with data.
                        RxBus.get().send(SERVER_PORT_DRIVING_RECORD, e.toString());
                    }
                    Log.e("MessageServiceException", e.toString());
                }
                // Once onDestroy has closed the socket, accept throws and this check ends the
                // thread; otherwise the loop binds again at once.
                if (bStopService) {
                    break;
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.d("onStartCommand");
        bStopService = false;
        isService = false;
        LogHelper.d("服务状态: " + mServerThread.isAlive());
        if (!mServerThread.isAlive()) {
            LogHelper.d("服务: 开启");
            mServerThread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogHelper.d("onDestroy");
        // Set first, so the exception caused by closing the socket ends the listener loop instead
        // of restarting it.
        bStopService = true;
        try {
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

    /**
     * Collects everything one client sends until it closes the connection, then posts it as a
     * single string.
     */
    private static class RecvThread extends Thread {
        private static final int BUFFER_LENGTH = 512;

        private Context mContext;
        private Socket mSocket;

        RecvThread(Context context, Socket socket) {
            mContext = context;
            mSocket = socket;
        }

        @Override
        public void run() {
            try {
                InputStream inputStream = mSocket.getInputStream();
                byte[] buffer = new byte[BUFFER_LENGTH];
                int off = 0;
                do {
                    int len = inputStream.read(buffer, off, buffer.length - off);
                    if (len < 0) {
                        break;
                    }
                    off += len;
                    // The buffer doubles each time it fills: 512 bytes become 1024, then 2048. A
                    // message of any length is therefore kept whole until end of stream.
                    if (off == buffer.length) {
                        buffer = Arrays.copyOf(buffer, buffer.length * 2);
                    }

                } while (true);
                // A client that connects and closes without sending anything posts nothing. If the
                // 3 s read timeout fires first, the catch ends the thread and the bytes read so
                // far are not posted.
                if (off > 0) {
                    String jsonData = new String(buffer, 0, off);
                    RxBus.get().send(SERVER_PORT_DRIVING_RECORD, jsonData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
