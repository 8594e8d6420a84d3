/*
 * Keeps a TCP client connection to the dash cam's status port and republishes what it receives.
 * onStartCommand starts one reader thread. That thread connects to Constant.lelianHost() on the
 * port from the dashcam.host.lelian.port system property (default 7878), reads raw chunks and
 * posts them on RxBus under key 2020. On an I/O failure it closes the socket, waits a second and
 * reconnects, until onDestroy sets the stop flag and closes the socket.
 */
package cn.com.jalnenor.azdome.service;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Socket客户端，接收记录仪状态
 */
public class LeLianSmallMessageService extends Service implements LifecycleObserver {
    private volatile boolean bStopService = false;
    private Socket mSocket;
    private String serviceIp = Constant.lelianHost();
    private static final int Z600_SERVER_PORT_DRIVING_RECORD = 7878;
    private static final String TAG = "LeLianSmallMessageService";
    private OutputStream outputStream;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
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
    Thread mServerThread = new Thread("F300MessageServerThread") {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // Connects only when no socket is held; the catch sets mSocket to null so the
                    // next pass reconnects.
                    if (mSocket == null) {
                        mSocket = new Socket(serviceIp, Integer.getInteger("dashcam.host.lelian.port", Z600_SERVER_PORT_DRIVING_RECORD));
                    }
                    byte[] buffer = new byte[4096];
                    while (!bStopService) {
                        InputStream inputStream = mSocket.getInputStream();
                        // Each read returns whatever chunk has arrived, up to 4096 bytes. Chunks
                        // are not joined, so a message split across two reads is posted as two
                        // pieces.
                        int readLength = inputStream.read(buffer);
                        LogHelper.d(String.format("Socket received %d bytes", readLength));
                        // End of stream is turned into an IOException, so the peer closing goes
                        // through the same reconnect path as a failed read.
                        if (readLength < 0) {
                            throw new IOException("Connection closed by remote end");
                        }
                        if (readLength > 0) {
                            String jsonData = new String(buffer, 0, readLength);
                            // A chunk that mentions a rear camera plug event is reduced to just
                            // that marker, so subscribers can compare it exactly; PULLOUT is
                            // checked first if both appear.
                            if (jsonData.contains("RearCamera=PULLOUT")) {
                                jsonData = "RearCamera=PULLOUT";
                            } else if (jsonData.contains("RearCamera=INSERT")) {
                                jsonData = "RearCamera=INSERT";
                            }
                            RxBus.get().send(2020, jsonData);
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
                        // The thread interrupts itself here. While the service is still running,
                        // Thread.interrupted clears that flag again, so the sleep below waits the
                        // full second instead of throwing at once.
                        if (mServerThread.isAlive()) {
                            mServerThread.interrupt();
                        }
                        if (!bStopService) {
                            Thread.interrupted();
                        }
                        // Pauses before reconnecting so a refused connection does not spin; when
                        // stopping, the pending interrupt makes this throw at once and the loop
                        // then exits.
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
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        // Set before the socket is closed, so the reader treats the resulting exception as
        // shutdown rather than a reason to reconnect.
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
}
