// The HTTP server part that the cam, cloud, OTA and feedback stand-ins share: a com.sun HttpServer on 127.0.0.1, its port, its stop.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** A stand-in served over HTTP on the loopback address. */
public abstract class HttpStandIn {

    private volatile HttpServer http;

    /** Serves handler under context on 127.0.0.1:port (0: a free port) and returns the port. */
    protected int listen(int port, String context, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(context, handler);
        server.start();
        http = server;
        return port();
    }

    /**
     * Stops the server; called outside the stand-in's lock, since the stop waits for a request in
     * hand, which may wait for that lock.
     */
    protected void stopHttp() {
        HttpServer server = http;
        http = null;
        if (server != null) server.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** host:port, the form the dashcam.host.* settings take. */
    public String host() {
        return "127.0.0.1:" + port();
    }
}
