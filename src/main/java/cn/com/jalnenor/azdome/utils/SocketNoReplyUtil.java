package cn.com.jalnenor.azdome.utils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.privemex.utils.LogHelper;

/**
 * Sends a Hi CGI command (path below /cgi-bin/hisnet, e.g. "/reset.cgi?") as a plain HTTP GET and
 * does not wait for the answer: commands such as reset or a new Wi-Fi name drop the cam's Wi-Fi
 * before it answers. The send runs on its own thread, so callers may post it from the UI thread.
 */
public class SocketNoReplyUtil {
    private static final int CONNECT_TIMEOUT = 3000;

    /**
     * @param path the CGI and its query, starting with "/"
     * @param ip   the cam's host, or host:port (port 80 when none is given)
     */
    public static void setSocketNoReply(String path, String ip) {
        new Thread(() -> {
            String host = ip;
            int port = 80;
            int colon = ip.lastIndexOf(':');
            if (colon > 0) {
                host = ip.substring(0, colon);
                port = Integer.parseInt(ip.substring(colon + 1));
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                OutputStream out = socket.getOutputStream();
                String request = "GET " + Constant.DashCam_Hi.CGI_PATH + path + " HTTP/1.1\r\n"
                        + "Host: " + ip + "\r\n"
                        + "Connection: close\r\n\r\n";
                out.write(request.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception e) {
                LogHelper.e("setSocketNoReply: " + e);
            }
        }, "socketNoReply").start();
    }
}
