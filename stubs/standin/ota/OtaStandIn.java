// Stand-in for the firmware hosts (ota-files.example, ota.vendor.example): each brand's OTA JSON and its firmware files; also the app stores' pages that the app's update check reads.
package standin.ota;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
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
public class OtaStandIn extends standin.HttpStandIn {

    private final Map<String, List<JsonObject>> infos = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> appVersions = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();

    public OtaStandIn start() throws IOException {
        return start(0);
    }

    public OtaStandIn start(int port) throws IOException {
        listen(port, "/", this::serve);
        return this;
    }

    /** Scheme, host and port: the form the "dashcam.host.ota" setting takes. */
    public String baseUrl() {
        return "http://" + host();
    }

    public void stop() {
        stopHttp();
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

    /** Lists an app's version name on the store pages (Google Play's and Tencent's page forms) that the app's update check reads. */
    public synchronized void publishApp(String packageName, String versionName) {
        appVersions.put(packageName, versionName);
    }

    /** The store page of the app named in the query (id= or apkName=), its version where the page keeps it; null for an unknown app. */
    private synchronized byte[] storePage(String path, String query) {
        String key = path.equals("/store/apps/details") ? "id=" : "apkName=";
        String version = query == null || !query.startsWith(key) ? null : appVersions.get(query.substring(key.length()));
        if (version == null) return null;
        String html = key.equals("id=")
                ? "<html><body><div><div class=\"hAyfc\">Updated</div><div class=\"hAyfc\">Size</div><div class=\"hAyfc\">Installs</div>"
                + "<div class=\"hAyfc\">Current Version<span class=\"htlgb\"><div><span class=\"htlgb\">" + version + "</span></div></span></div></div></body></html>"
                : "<html><body><div class=\"det-othinfo-container\"><div class=\"det-othinfo-data\">V" + version + "</div></div></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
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
        boolean store = path.equals("/store/apps/details") || path.equals("/myapp/detail.htm");
        byte[] body = !"GET".equals(exchange.getRequestMethod()) ? null
                : store ? storePage(path, exchange.getRequestURI().getRawQuery()) : answer(path);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type",
                path.endsWith(".json") ? "application/json; charset=utf-8" : store ? "text/html; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
