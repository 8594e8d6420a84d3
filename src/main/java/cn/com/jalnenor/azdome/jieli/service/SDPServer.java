package cn.com.jalnenor.azdome.jieli.service;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Serves the session description of the JL cam's live stream on a local port: a player that
 * connects reads the SDP text (H.264 video on the RTP video port at the frame rate, PCM audio on
 * the RTP audio port at the sample rate) and the socket is closed.
 */
public class SDPServer extends Thread {
    private static final String TAG = "SDPServer";
    private final int mPort;
    private final int mFormat;
    private int mFrameRate = 30;
    private int mSampleRate = 8000;
    private int mRtpVideoPort;
    private int mRtpAudioPort;
    private volatile boolean isRunning;
    private ServerSocket mServerSocket;

    /** port: where the description is served; format: 1 H.264, 0 JPEG frames. */
    public SDPServer(int port, int format) {
        super("SDPServer");
        mPort = port;
        mFormat = format;
        setDaemon(true);
    }

    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setRtpVideoPort(int port) {
        mRtpVideoPort = port;
    }

    public void setRtpAudioPort(int port) {
        mRtpAudioPort = port;
    }

    /** The description a player reads. */
    public String getSdp() {
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- 0 0 IN IP4 127.0.0.1\r\n")
                .append("s=JL live\r\n")
                .append("c=IN IP4 127.0.0.1\r\n")
                .append("t=0 0\r\n");
        if (mFormat == 1) {
            sdp.append("m=video ").append(mRtpVideoPort).append(" RTP/AVP 96\r\n")
                    .append("a=rtpmap:96 H264/90000\r\n");
        } else {
            sdp.append("m=video ").append(mRtpVideoPort).append(" RTP/AVP 26\r\n")
                    .append("a=rtpmap:26 JPEG/90000\r\n");
        }
        sdp.append("a=framerate:").append(mFrameRate).append("\r\n")
                .append("m=audio ").append(mRtpAudioPort).append(" RTP/AVP 97\r\n")
                .append("a=rtpmap:97 L16/").append(mSampleRate).append("/1\r\n");
        return sdp.toString();
    }

    public void stopRunning() {
        isRunning = false;
        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        isRunning = true;
        try (ServerSocket server = new ServerSocket(mPort, 2, InetAddress.getLoopbackAddress())) {
            mServerSocket = server;
            while (isRunning) {
                try (Socket client = server.accept()) {
                    try {
                        OutputStream out = client.getOutputStream();
                        out.write(getSdp().getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (IOException e) {
                        Log.w(TAG, "Player connection closed: " + e.getMessage());
                    }
                }
            }
        } catch (IOException e) {
            if (isRunning) {
                Log.e(TAG, "SDP server on port " + mPort + " stopped: " + e.getMessage());
            }
        }
        isRunning = false;
    }
}
