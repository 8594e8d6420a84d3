// Stand-in for the firmware hosts (ota-files.example, ota.vendor.example): each brand's OTA JSON and its firmware files.
package standin.ota;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP server on 127.0.0.1. A firmware is published under the path of a brand's OTA JSON
 * (e.g. "/dashcam/brand-b/ota-info.json"); that JSON lists every firmware published there, newest
 * last, with its size and a download URL on this server. The "dashcam.host.ota" setting takes
 * {@link #baseUrl()}.
 */
public class OtaStandIn {

    private final Map<String, List<JsonObject>> infos = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private HttpServer server;

    public OtaStandIn start() throws IOException {
        return start(0);
    }

    public OtaStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Scheme, host and port: the form the "dashcam.host.ota" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** "METHOD /path" of every request served, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /**
     * Publishes a firmware file in the OTA JSON at infoPath. fwIdentifi is the part of the cam's
     * version text that the firmware is for; content holds the notes, "#" between lines;
     * pushAll "1" offers it to every cam.
     */
    public synchronized void publish(String infoPath, String ver, String modelName, String fwIdentifi,
                                     String content, String pushAll, String fwName, byte[] firmware) {
        String filePath = "/firmware/" + fwIdentifi + "/" + ver + "/" + fwName;
        files.put(filePath, firmware);
        JsonObject item = new JsonObject();
        item.addProperty("ver", ver);
        item.addProperty("urlFw", baseUrl() + filePath);
        item.addProperty("modelName", modelName);
        item.addProperty("content", content);
        item.addProperty("size", String.valueOf(firmware.length));
        item.addProperty("pushAll", pushAll);
        item.addProperty("fwName", fwName);
        item.addProperty("fwIdentifi", fwIdentifi);
        infos.computeIfAbsent(infoPath, k -> new ArrayList<>()).add(item);
    }

    private synchronized byte[] answer(String path) {
        List<JsonObject> items = infos.get(path);
        if (items != null) {
            JsonArray data = new JsonArray();
            for (JsonObject item : items) data.add(item);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return body.toString().getBytes(StandardCharsets.UTF_8);
        }
        return files.get(path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        synchronized (this) {
            requestLog.add(exchange.getRequestMethod() + " " + path);
        }
        byte[] body = "GET".equals(exchange.getRequestMethod()) ? answer(path) : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type",
                path.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
