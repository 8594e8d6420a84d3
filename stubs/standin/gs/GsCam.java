// Stand-in for a GS Wi-Fi dash cam: its /cgi-bin/Config.cgi API (settings, file lists, delete), the JSON menu and value pages, file and thumbnail downloads, and the pushes it sends to the app's port 9003.
package standin.gs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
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
 * card; "Video" recordon/recordoff start and stop recording (read back by the preview status
 * and RecordTime) and capture puts a photo on the card; the menu (/cgi-bin/get, each row under the
 * name the cam shows, e.g. "Loop Recording") and values (/cgi-bin/getcameravalues) pages list the
 * settings by command number with their current values;
 * register/unregister take the app's address (one app at a time, as the cam does).
 */
public class GsCam extends standin.HttpStandIn {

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

    /** One row of the cam's settings menu: command number, page, the name the cam shows, the property it sets, options (null: an action or a switch). */
    private static class MenuItem {
        final int cmd;
        final String topic;
        final String label;
        final String property;
        final String[] options;
        final boolean isSwitch;

        MenuItem(int cmd, String topic, String label, String property, boolean isSwitch, String... options) {
            this.cmd = cmd;
            this.topic = topic;
            this.label = label;
            this.property = property;
            this.isSwitch = isSwitch;
            this.options = options.length == 0 ? null : options;
        }
    }

    private final List<MenuItem> menu = new ArrayList<>();
    private boolean recording;
    private String[] gps = {"0", "", "", "0"};

    public GsCam() {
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
        put("Camera.Preview.Source.1.Camid", "front");
        put("Net.WIFI_AP.SSID", "GS63-CAM");
        put("Net.WIFI_AP.CryptoKey", "12345678");
        put("Camera.Menu.Model", "GS63M");
        put("Camera.Menu.Kernel", "GS_K1.0");
        put("Camera.Menu.SoftWare", "GS_V1.0.0");
        menu.add(new MenuItem(1002, "Video", "Resolution", "Videores", false, "1080P30", "1440P30", "2160P30"));
        menu.add(new MenuItem(1018, "Video", "Loop Recording", "LoopingVideo", false, "1MIN", "3MIN", "5MIN"));
        menu.add(new MenuItem(1013, "Video", "G-Sensor", "GSensor", false, "OFF", "LOW", "MIDDLE", "HIGH"));
        menu.add(new MenuItem(1006, "Video", "License Plate Stamp", "LicensePlateOsd", true));
        menu.add(new MenuItem(1009, "Voice", "Audio Recording", "SoundRecord", true));
        menu.add(new MenuItem(1011, "Voice", "Key Tone", "Beep", true));
        menu.add(new MenuItem(1027, "Administration", "License Plate", "CAR_NUM", false));
        menu.add(new MenuItem(1028, "Administration", "SD Card", null, false));
        menu.add(new MenuItem(1029, "Administration", "Format SD Card", null, false));
        menu.add(new MenuItem(1030, "Administration", "Factory Reset", null, false));
        menu.add(new MenuItem(1031, "Administration", "Wi-Fi", null, false));
        menu.add(new MenuItem(1032, "Administration", "About", null, false));
    }

    private void put(String name, String value) {
        properties.put(name, value);
        first.put(name, value);
    }

    public void start() throws IOException {
        listen(0, "/", this::handle);
    }

    public void stop() {
        stopHttp();
    }

    /** Puts a file on the card: folder Normal/Event/Parking/Photo, side "F" (front) or "R" (rear). */
    public synchronized void addFile(String folder, String side, String fileName, String time, byte[] bytes) {
        files.add(new CamFile("/SD/" + folder + "/" + side + "/" + fileName, time, bytes));
    }

    /** The cam's GPS fix (satellites, longitude, latitude, speed) that its values page tells (cmd 1026). */
    public synchronized void setGps(String number, String longitude, String latitude, String speed) {
        gps = new String[]{number, longitude, latitude, speed};
    }

    public synchronized List<CamFile> files() {
        return new ArrayList<>(files);
    }

    public synchronized String property(String name) {
        return properties.get(name);
    }

    /** Whether the cam is recording (started and stopped by the app's record commands). */
    public synchronized boolean recording() {
        return recording;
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
                    case "Video":
                        // recordon / recordoff start and stop recording; capture takes a photo.
                        if ("capture".equals(value)) {
                            String name = String.format("%s_%03d_F.JPG", java.time.LocalDateTime.now()
                                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy_MMdd_HHmmss")), files.size());
                            addFile("Photo", "F", name, java.time.LocalDateTime.now()
                                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                        } else if (value != null) {
                            recording = value.equals("recordon");
                        }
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
                if ("Camera.Preview.MJPEG.status.*".equals(property)) {
                    return "0\nOK\nCamera.Preview.MJPEG.status.record=" + (recording ? "Recording" : "Standby") + "\n";
                }
                if ("RecordTime".equals(property)) {
                    // The seconds recorded in the current clip, alone on the third line.
                    return "0\nOK\n" + (recording ? 1 : 0) + "\n";
                }
                if ("Camera.Menu.VideoRes".equals(property)) {
                    return "0\nOK\nCamera.Menu.VideoRes=" + properties.get("Videores") + "\n";
                }
                if (!properties.containsKey(property)) return "703\nERROR\n";
                return "0\nOK\n" + property + "=" + properties.get(property) + "\n";
            case "dir":
            case "reardir":
                return dir(property, "dir".equals(action) ? "F" : "R",
                        Integer.parseInt(q.getOrDefault("tab", "20")), Integer.parseInt(q.getOrDefault("pagenum", "0")));
            case "download":
                // The device log, while its switch (devlog) is on: the requests the cam has answered.
                if ("devlog".equals(property) && "ON".equals(properties.get("devlog"))) return String.join("\n", requests) + "\n";
                return "703\nERROR\n";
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

    /** One page of a folder (the recordings are asked for as DCIM or video): count entries from offset, newest last as the card holds them. */
    private String dir(String folder, String side, int count, int offset) {
        if (folder.equalsIgnoreCase("DCIM") || folder.equalsIgnoreCase("video")) folder = "Normal";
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

    /** The menu page: one topic after another, each with its rows. */
    private String capability() {
        StringBuilder sb = new StringBuilder("{\"MainTopic\":[");
        String topic = null;
        for (MenuItem item : menu) {
            if (!item.topic.equals(topic)) {
                if (topic != null) sb.append("]},");
                topic = item.topic;
                sb.append("{\"SubTopic\":\"").append(topic).append("\",\"Item\":[");
            } else {
                sb.append(',');
            }
            sb.append("{\"Cmd\":").append(item.cmd).append(",\"Name\":\"").append(item.label)
                    .append("\",\"Valid\":\"ON\",\"Switch\":\"").append(item.isSwitch ? "1" : "0").append('"');
            if (item.options != null) {
                sb.append(",\"Option\":[");
                for (int i = 0; i < item.options.length; i++) {
                    if (i > 0) sb.append(',');
                    sb.append("{\"Id\":\"").append(item.options[i]).append("\"}");
                }
                sb.append(']');
            }
            sb.append('}');
        }
        return sb.append("]}]}").toString();
    }

    /** The values page: each row's value (switches as 1/0), the GPS fix, the card's space, the Wi-Fi and the versions. */
    private String values() {
        long used = 0;
        for (CamFile f : files) used += f.data.length;
        StringBuilder sb = new StringBuilder("{\"CurrentValues\":[");
        for (MenuItem item : menu) {
            if (item.property == null) continue;
            String value = properties.get(item.property);
            if (item.isSwitch) value = "ON".equals(value) || "1".equals(value) ? "1" : "0";
            sb.append("{\"Cmd\":\"").append(item.cmd).append("\",\"Id\":\"").append(value).append("\"},");
        }
        sb.append("{\"Cmd\":\"1026\",\"Number\":\"").append(gps[0]).append("\",\"Longitude\":\"").append(gps[1])
                .append("\",\"Latitude\":\"").append(gps[2]).append("\",\"Speed\":\"").append(gps[3]).append("\"},");
        return sb.append("{\"Cmd\":\"1028\",\"TotalSpace\":\"32768\",\"Used\":\"").append(used / 1024 / 1024)
                .append("\",\"Available\":\"").append(32768 - used / 1024 / 1024).append("\"},")
                .append("{\"Cmd\":\"1031\",\"WifiSSID\":\"").append(properties.get("Net.WIFI_AP.SSID"))
                .append("\",\"Password\":\"").append(properties.get("Net.WIFI_AP.CryptoKey")).append("\"},")
                .append("{\"Cmd\":\"1032\",\"Kernel\":\"").append(properties.get("Camera.Menu.Kernel"))
                .append("\",\"SoftWare\":\"").append(properties.get("Camera.Menu.SoftWare"))
                .append("\",\"Model\":\"").append(properties.get("Camera.Menu.Model")).append("\"}]}").toString();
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
