/*
 * Runs a TCP server on port 9003 on one worker thread and serves one client connection at a time.
 * Each loop pass rebinds the server socket and waits in accept. It then reads chunks of text,
 * posts each on RxBus with the port number as event code, and replies to a heartbeat packet. Any
 * I/O error, including ten seconds without data, closes the client and returns to a fresh bind
 * after a one-second pause. onDestroy sets the volatile stop flag first, then closes the streams
 * and sockets so the blocked worker throws and leaves the loop.
 */
package cn.com.jalnenor.azdome.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class GSMessageService extends Service implements LifecycleObserver {

    private static final String TAG = "GSMessageService";
    /**
     * Used both as the listening port and as the RxBus event code for received messages.
     */
    private static final int GS_SERVER_PORT_DRIVING_RECORD = 9003;

    private volatile boolean bStopService = false;
    /**
     * Held in a field so onDestroy and the error path can flush and close the client's stream.
     */
    private OutputStream outputStream;
    private ServerSocket mServerSocket;
    private Socket mSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.d("yiyiooo", "onCreate GSMessageService ");
    }

    // Accepts the device connection, forwards received messages and answers heartbeat packets.
    Thread mServerThread = new Thread("GsMessageServerThread") {

        @Override
        public void run() {
            super.run();
            do {
                try {
                    // Closes the server socket of an earlier pass before binding again, since the
                    // port can be held by only one open server socket.
                    if (mServerSocket != null && !mServerSocket.isClosed()) {
                        mServerSocket.close();
                    }
                    mServerSocket = new ServerSocket(GS_SERVER_PORT_DRIVING_RECORD);
                    mServerSocket.setReuseAddress(true);
                    // Blocks until a client connects; only this one client is served until an
                    // error sends the loop round again.
                    mSocket = mServerSocket.accept();
                    // A read that waits more than 10 s throws SocketTimeoutException, an
                    // IOException. A client must therefore send something, such as a heartbeat, at
                    // least every 10 s or it is dropped.
                    mSocket.setSoTimeout(10 * 1000);
                    byte[] bytes = new byte[4096];
                    while (!bStopService) {
                        int read = mSocket.getInputStream().read(bytes);
                        // Logged before the check, so a closed stream shows as -1 here.
                        LogHelper.d(String.format("Socket received %d bytes", read));
                        Log.d("yiyiooo", String.format("Socket received %d bytes", read));
                        if (read < 0) {
                            throw new IOException("Connection closed by peer");
                        }

                        if (read > 0) {
                            String s = new String(bytes, 0, read);
                            Log.d("yiyiooo", s);
                            // Every chunk is posted, heartbeat packets included.
                            RxBus.get().send(GS_SERVER_PORT_DRIVING_RECORD, s);
                            // Matches only when a whole read equals the packet text with its
                            // trailing NUL character; a heartbeat joined to other bytes or split
                            // across reads gets no reply.
                            if ("Sigmastar Heart Beat Packet\0".equals(s)) {
                                outputStream = mSocket.getOutputStream();
                                // Reply bytes are UTF-8 encoded and no terminator is added.
                                outputStream.write("heartBeatResponse".getBytes("utf-8"));
                                outputStream.flush();
                            }

                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        // Set only when a heartbeat is answered, so it may still hold the stream
                        // of an earlier connection.
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }

                        if (mSocket != null && !mSocket.isClosed()) {
                            mSocket.close();
                        }
                        // When stopping, the worker interrupts itself, so the sleep below throws
                        // at once and the loop test ends the thread without the one-second wait.
                        if (bStopService && mServerThread.isAlive()) {
                            mServerThread.interrupt();
                        }
                        // One-second pause before rebinding, so a failing port or client does not
                        // spin the loop.
                        Thread.sleep(1000);
                    } catch (InterruptedException | IOException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            } while (!bStopService);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bStopService = false;

        Log.d("yiyiooo", "onStartCommand GSMessageService --->" + mServerThread.isAlive());

        // The worker is started only when not running, so repeated start requests share one
        // thread.
        if (!mServerThread.isAlive()) {
            mServerThread.start();
        }
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        // Set before any close, so each exception the closes cause in the worker ends at a loop
        // test that reads true.
        bStopService = true;
        try {
            if (outputStream != null) {
                Log.d("yiyiooo", "outputStream.close()-->");
                outputStream.flush();
                outputStream.close();
            }

            // Closing the client socket makes a blocked read throw, sending the worker into its
            // catch block.
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
                Log.d("yiyiooo", "mSocket.close()-->");
            }
            // A thread waiting in accept() wakes only when its server socket is closed; left
            // open, the port stays taken and the next service cannot bind it.
            if (mServerSocket != null && !mServerSocket.isClosed()) {
                mServerSocket.close();
            }
            if (mServerThread.isAlive()) {
                Log.d("yiyiooo", "mServerThread.interrupt()-->");
                // Wakes the worker from its one-second pause.
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
