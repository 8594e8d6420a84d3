// Stand-in for a GS Wi-Fi dash cam: its /cgi-bin/Config.cgi API (settings, file lists, delete), the JSON menu and value pages, file and thumbnail downloads, and the pushes it sends to the app's port 9003.
package standin.gs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A GS cam on 127.0.0.1. "action=set" keeps a property's value and "action=get" reads it back
 * (answers "0\nOK\nName=value\n"); "action=dir" (front) and "reardir" (rear) list the files of a
 * folder (Normal, Event, Parking, Photo) as XML pages, "action=del" removes one, "SD0" formats the
 * card; register/unregister take the app's address (one app at a time, as the cam does).
 */
public class GsCam {

    /** One file on the card. */
    public static class CamFile {
        public final String name;   // /SD/Normal/F/2024_0115_123045_001.MP4
        public final String time;   // yyyy-MM-dd HH:mm:ss
        public final byte[] data;

        CamFile(String name, String time, byte[] data) {
            this.name = name;
            this.time = time;
            this.data = data;
        }
    }

    private final Map<String, String> properties = new LinkedHashMap<>();
    private final Map<String, String> first = new LinkedHashMap<>();
    private final List<CamFile> files = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private String registered;
    private HttpServer http;

    public GsCam() {
        put("Camera.Menu.VideoRes", "1080P30");
        put("Videores", "1080P30");
        put("SoundRecord", "ON");
        put("Beep", "ON");
        put("GSensor", "MIDDLE");
        put("LoopingVideo", "3MIN");
        put("CAR_NUM", "");
        put("LicensePlateOsd", "0");
        put("GPSDisplay", "1");
        put("sdStatus", "0");
        put("RearCamExisted", "1");
        put("MiddleCamExisted", "-1");
        put("Net.WIFI_AP.SSID", "GS63-CAM");
        put("Net.WIFI_AP.CryptoKey", "12345678");
        put("Camera.Menu.Model", "GS63M");
        put("Camera.Menu.Kernel", "GS_K1.0");
        put("Camera.Menu.SoftWare", "GS_V1.0.0");
    }

    private void put(String name, String value) {
        properties.put(name, value);
        first.put(name, value);
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** host:port to put in dashcam.host.gs. */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** Puts a file on the card: folder Normal/Event/Parking/Photo, side "F" (front) or "R" (rear). */
    public synchronized void addFile(String folder, String side, String fileName, String time, byte[] bytes) {
        files.add(new CamFile("/SD/" + folder + "/" + side + "/" + fileName, time, bytes));
    }

    public synchronized List<CamFile> files() {
        return new ArrayList<>(files);
    }

    public synchronized String property(String name) {
        return properties.get(name);
    }

    public synchronized String registered() {
        return registered;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sends a message (e.g. "SD_UNMOUNT") to the app's listening socket. */
    public void push(int port, String message) throws IOException {
        try (Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), port)) {
            socket.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Sends the cam's heartbeat packet to the app's listening socket and returns what the app
     * answers (read until it stops answering for a second).
     */
    public String heartbeat(int port) throws IOException {
        try (Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), port)) {
            socket.setSoTimeout(1000);
            socket.getOutputStream().write("Sigmastar Heart Beat Packet\0".getBytes(StandardCharsets.UTF_8));
            byte[] buffer = new byte[256];
            int read = socket.getInputStream().read(buffer);
            return read < 0 ? "" : new String(buffer, 0, read, StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body;
        String type = "text/plain";
        int status = 200;
        synchronized (this) {
            String answer = null;
            if (path.equals("/cgi-bin/Config.cgi")) {
                requests.add(q.get("action") + " " + q.get("property"));
                answer = config(q);
                if (answer.startsWith("<")) type = "text/xml";
            } else if (path.equals("/cgi-bin/get") && "CameraCapability".equals(q.get("module"))) {
                answer = capability();
                type = "application/json";
            } else if (path.equals("/cgi-bin/getcameravalues")) {
                answer = values();
                type = "application/json";
            }
            if (answer != null) {
                body = answer.getBytes(StandardCharsets.UTF_8);
            } else {
                String name = path.startsWith("/thumb/") ? "/SD/" + path.substring(7) : path;
                CamFile file = find(name);
                if (file == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    body = path.startsWith("/thumb/") ? new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9} : file.data;
                    type = "application/octet-stream";
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private CamFile find(String name) {
        for (CamFile f : files) {
            if (f.name.equals(name)) return f;
        }
        return null;
    }

    private String config(Map<String, String> q) {
        String action = q.getOrDefault("action", "");
        String property = q.getOrDefault("property", "");
        String value = q.get("value");
        switch (action) {
            case "set":
                switch (property) {
                    case "register":
                        if (registered != null && !registered.equals(value)) return "-1\nno\n";
                        registered = value;
                        return "0\nOK\n";
                    case "unregister":
                        if (value != null && value.equals(registered)) registered = null;
                        return "0\nOK\n";
                    case "SD0":
                        files.clear();
                        return "0\nOK\n";
                    case "FactoryReset":
                        properties.putAll(first);
                        return "0\nOK\n";
                    case "RestartWifi":
                    case "RebootSystem":
                        registered = null;
                        return "0\nOK\n";
                    default:
                        properties.put(property, value == null ? "" : value);
                        return "0\nOK\n";
                }
            case "get":
                if ("monet".equals(property)) {
                    // A Wi-Fi-only cam: no 4G module (exist 0), its Wi-Fi name and key.
                    return "{\"monet\":{\"exist\":0,\"deviceSn\":\"\",\"wifiSSID\":\"" + properties.get("Net.WIFI_AP.SSID")
                            + "\",\"wifiPWD\":\"" + properties.get("Net.WIFI_AP.CryptoKey") + "\",\"dv\":\"" + properties.get("Camera.Menu.Model") + "\"}}\n";
                }
                if (!properties.containsKey(property)) return "703\nERROR\n";
                return "0\nOK\n" + property + "=" + properties.get(property) + "\n";
            case "dir":
            case "reardir":
                return dir(property, "dir".equals(action) ? "F" : "R",
                        Integer.parseInt(q.getOrDefault("tab", "20")), Integer.parseInt(q.getOrDefault("pagenum", "0")));
            case "del": {
                CamFile f = find(property.startsWith("/") ? property : "/" + property);
                if (f == null) return "-1\nERROR\n";
                files.remove(f);
                return "0\nOK\n";
            }
            default:
                return "703\nERROR\n";
        }
    }

    /** One page of a folder: count entries from offset, newest last as the card holds them. */
    private String dir(String folder, String side, int count, int offset) {
        List<CamFile> inFolder = new ArrayList<>();
        for (CamFile f : files) {
            if (f.name.startsWith("/SD/" + folder + "/" + side + "/")) inFolder.add(f);
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        int n = 0;
        for (int i = offset; i < inFolder.size() && n < count; i++, n++) {
            CamFile f = inFolder.get(i);
            String format = f.name.substring(f.name.lastIndexOf('.') + 1).toLowerCase();
            sb.append("<file><name>").append(f.name).append("</name><format>").append(format)
                    .append("</format><size>").append(f.data.length).append("</size><attr>RW</attr><time>")
                    .append(f.time).append("</time></file>\n");
        }
        return sb.append("<amount>").append(n).append("</amount>\n</DCIM>\n").toString();
    }

    private String capability() {
        return "{\"MainTopic\":[{\"SubTopic\":\"Video\",\"Item\":["
                + "{\"Cmd\":1,\"Name\":\"Videores\",\"Valid\":\"1\",\"Switch\":\"0\",\"Option\":[{\"Id\":\"1080P30\"},{\"Id\":\"1440P30\"},{\"Id\":\"2160P30\"}]},"
                + "{\"Cmd\":2,\"Name\":\"SoundRecord\",\"Valid\":\"1\",\"Switch\":\"1\",\"Option\":[{\"Id\":\"ON\"},{\"Id\":\"OFF\"}]},"
                + "{\"Cmd\":3,\"Name\":\"LoopingVideo\",\"Valid\":\"1\",\"Switch\":\"0\",\"Option\":[{\"Id\":\"1MIN\"},{\"Id\":\"3MIN\"},{\"Id\":\"5MIN\"}]}"
                + "]}]}";
    }

    private String values() {
        long used = 0;
        for (CamFile f : files) used += f.data.length;
        return "{\"CurrentValues\":["
                + "{\"Cmd\":\"1\",\"Id\":\"" + properties.get("Videores") + "\"},"
                + "{\"Cmd\":\"2\",\"Id\":\"" + properties.get("SoundRecord") + "\"},"
                + "{\"Cmd\":\"3\",\"Id\":\"" + properties.get("LoopingVideo") + "\"},"
                + "{\"Cmd\":\"100\",\"TotalSpace\":\"32768\",\"Used\":\"" + (used / 1024 / 1024) + "\",\"Available\":\"" + (32768 - used / 1024 / 1024) + "\"},"
                + "{\"Cmd\":\"101\",\"WifiSSID\":\"" + properties.get("Net.WIFI_AP.SSID") + "\",\"Password\":\"" + properties.get("Net.WIFI_AP.CryptoKey") + "\"},"
                + "{\"Cmd\":\"102\",\"Kernel\":\"" + properties.get("Camera.Menu.Kernel") + "\",\"SoftWare\":\"" + properties.get("Camera.Menu.SoftWare")
                + "\",\"Model\":\"" + properties.get("Camera.Menu.Model") + "\"}"
                + "]}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
