// Stand-in for a Hi (HiSilicon "hisnet") Wi-Fi dash cam: its /cgi-bin/hisnet/*.cgi text API, file downloads and the pushes it sends to the app's port 9000/9002.
package standin.hi;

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
 * A Hi cam on 127.0.0.1. Settings written with setcommparam/setcamparam are kept and read back by
 * getcommparam/getcamparam and getcameravalues; the folder lists (getdirfilecount, getdirfilelist)
 * are built from the files it holds, which deletefile removes, sdcommand (format) empties and a
 * plain GET of "sd//folder/name" downloads; setwifi changes what getwifi answers; reset.cgi puts
 * the settings back to their first values.
 */
public class HiCam {

    /** One setting of the cam's menu: its options and the value now set. */
    private static class Setting {
        final int cmd;
        final String name;
        final String first;
        final String[] options;
        String value;

        Setting(int cmd, String name, String value, String... options) {
            this.cmd = cmd;
            this.name = name;
            this.first = value;
            this.value = value;
            this.options = options;
        }
    }

    private final Map<String, Setting> settings = new LinkedHashMap<>();
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    private final Map<String, byte[]> data = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private String model = "GS63S";
    private String netctrlmodel;
    private String softversion = "HI_V1.0.0";
    private String wifissid = "HI-CAM";
    private String wifikey = "12345678";
    private String wifichannel = "6";
    private String workmode = "NORM_REC";
    private String systime = "";
    private String clientIp;
    private boolean recording = true;
    private long firmwareLength = -1;    // pktlen announced by otafiledownload.cgi
    private byte[] uploadedFirmware;     // posted to /sd
    private boolean firmwareUpdating;    // updateFw.cgi started the update
    private HttpServer http;

    public HiCam() {
        addSetting(1, "MEDIAMODE", "1080P30", "1080P30", "1440P30", "2160P30");
        addSetting(2, "LOOPTIME", "1", "1", "3", "5");
        addSetting(3, "AUDIO", "1", "0", "1");
        addSetting(4, "GSENSOR", "1", "0", "1", "2", "3");
        addSetting(5, "PARKING", "0", "0", "1");
        addSetting(6, "LICENSEPLATE", "", new String[0]);
        addSetting(7, "WATERMARK", "1", "0", "1");
        addSetting(8, "APP_SET_PAGE", "0", "0", "1");
    }

    private void addSetting(int cmd, String name, String value, String... options) {
        settings.put(name, new Setting(cmd, name, value, options));
    }

    public synchronized void start() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** host:port to put in dashcam.host.hi. */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void setModel(String model, String netctrlmodel) {
        this.model = model;
        this.netctrlmodel = netctrlmodel;
    }

    /** The version getdeviceattr.cgi answers, e.g. "PG17PRO-V1-241213". */
    public synchronized void setSoftVersion(String softversion) {
        this.softversion = softversion;
    }

    /** The firmware file the app uploaded to /sd, or null. */
    public synchronized byte[] uploadedFirmware() {
        return uploadedFirmware;
    }

    /** Whether updateFw.cgi started an update from an uploaded firmware of the announced length. */
    public synchronized boolean firmwareUpdating() {
        return firmwareUpdating;
    }

    /** Puts a file on the card, e.g. folder "norm" and name "2024_01_15_123045_00.MP4". */
    public synchronized void addFile(String folder, String name, byte[] bytes) {
        folders.computeIfAbsent(folder, k -> new ArrayList<>()).add(name);
        data.put("sd//" + folder + "/" + name, bytes);
    }

    public synchronized List<String> files(String folder) {
        return new ArrayList<>(folders.getOrDefault(folder, new ArrayList<>()));
    }

    public synchronized String setting(String name) {
        Setting s = settings.get(name);
        return s == null ? null : s.value;
    }

    public synchronized String wifiSsid() {
        return wifissid;
    }

    public synchronized String wifiKey() {
        return wifikey;
    }

    public synchronized String workMode() {
        return workmode;
    }

    public synchronized String systime() {
        return systime;
    }

    public synchronized String clientIp() {
        return clientIp;
    }

    /** The CGI names asked for so far, in order (e.g. "reset.cgi"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sends a message to the app's listening socket (the way the cam tells of SD and record events). */
    public void push(int port, String message) throws IOException {
        try (Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), port)) {
            socket.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/sd")) {
            byte[] firmware = standin.ota.FirmwareUpload.receive(ex);
            synchronized (this) {
                if (firmware != null) uploadedFirmware = firmware;
            }
            ex.sendResponseHeaders(firmware == null ? 400 : 200, -1);
            ex.close();
            return;
        }
        byte[] body;
        String type = "text/plain";
        int status = 200;
        synchronized (this) {
            String cgi = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/cgi-bin/hisnet/")) {
                requests.add(cgi);
                String answer = cgi(cgi, q);
                if (answer == null) {
                    status = 404;
                    answer = "Error: unknown cgi";
                } else if (answer.startsWith("{")) {
                    type = "application/json";
                }
                body = answer.getBytes(StandardCharsets.UTF_8);
            } else {
                String key = path.startsWith("/") ? path.substring(1) : path;
                key = key.replaceFirst("^sd/(?!/)", "sd//");
                body = data.get(key);
                if (body == null && key.endsWith(".THM")) {
                    String stem = key.substring(0, key.length() - 4);
                    for (String k : data.keySet()) {
                        if (k.startsWith(stem + ".")) {
                            body = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
                        }
                    }
                }
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                } else {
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

    private String cgi(String cgi, Map<String, String> q) {
        int amp = cgi.indexOf('&');
        if (amp > 0) {
            // The firmware calls put their parameters in the path after "&" (e.g. checkupgradepktinfo.cgi&-model=X).
            q = new LinkedHashMap<>(q);
            q.putAll(query(cgi.substring(amp + 1)));
            cgi = cgi.substring(0, amp);
        }
        switch (cgi) {
            case "checkupgradepktinfo.cgi":
                return model.equals(q.get("-model")) && intOf(q.get("-pktlen")) > 0 ? "Success\n" : "Error: package refused\n";
            case "otafiledownload.cgi":
                firmwareLength = intOf(q.get("-pktlen"));
                uploadedFirmware = null;
                return firmwareLength > 0 ? "Success\n" : "Error: no length\n";
            case "updateFw.cgi":
                firmwareUpdating = uploadedFirmware != null && uploadedFirmware.length == firmwareLength;
                return firmwareUpdating ? "Success\n" : "Error: no firmware\n";
            case "client.cgi":
                clientIp = q.get("-ip");
                return "Success\n";
            case "getdeviceattr.cgi":
                return "var uuid=\"HI0001\";\nvar softversion=\"" + softversion + "\";\nvar model=\"" + model + "\";\n"
                        + (netctrlmodel == null ? "" : "var netctrlmodel=\"" + netctrlmodel + "\";\n");
            case "get4gdevinfo.cgi":
                // A Wi-Fi-only cam: no 4G module (exist 0), its Wi-Fi name and key.
                return "{\"monet\":{\"exist\":0,\"deviceSn\":\"\",\"wifiSSID\":\"" + wifissid + "\",\"wifiPWD\":\"" + wifikey
                        + "\",\"dv\":\"" + model + "\"}}";
            case "getchnl.cgi":
                return "var camchnl=\"1\";\n";
            case "setworkmode.cgi":
                workmode = q.getOrDefault("-workmode", workmode);
                recording = workmode.endsWith("_REC");
                return "Success\n";
            case "getworkmode.cgi":
                return "var workmode=\"" + workmode + "\";\n";
            case "getworkstate.cgi":
                return "var workmode=\"" + workmode + "\";\nvar brecing=\"" + (recording ? 1 : 0) + "\";\nvar emrrecord=\"0\";\n";
            case "setsystime.cgi":
                systime = q.getOrDefault("-time", "");
                return "Success\n";
            case "getcommparam.cgi":
            case "getcamparam.cgi": {
                Setting s = settings.get(q.get("-type"));
                return s == null ? "Error: no such type\n" : "var value=\"" + s.value + "\";\n";
            }
            case "setcommparam.cgi":
            case "setcamparam.cgi": {
                String type = q.get("-type");
                Setting s = settings.get(type);
                if (s == null) {
                    addSetting(settings.size() + 1, type, q.getOrDefault("-value", ""), new String[0]);
                } else {
                    s.value = q.getOrDefault("-value", "");
                }
                return "Success\n";
            }
            case "getcameracapability.cgi":
                return capability();
            case "getcameravalues.cgi":
                return values();
            case "getsdstatus.cgi": {
                long used = 0;
                for (byte[] b : data.values()) used += b.length;
                return "var sdstatus=\"0\";\nvar sdfreespace=\"" + (32L * 1024 - used / 1024 / 1024) + "\";\nvar sdtotalspace=\"32768\";\n";
            }
            case "sdcommand.cgi":
                folders.clear();
                data.clear();
                return "Success\n";
            case "getdircapability.cgi":
                return "var dir=\"" + String.join(",", folders.keySet()) + "\";\n";
            case "getdirfilecount.cgi":
                return "var count=\"" + folders.getOrDefault(q.get("-dir"), new ArrayList<>()).size() + "\";\n";
            case "getdirfilelist.cgi": {
                String dir = q.get("-dir");
                List<String> list = folders.getOrDefault(dir, new ArrayList<>());
                int start = Integer.parseInt(q.getOrDefault("-start", "0"));
                int end = Math.min(Integer.parseInt(q.getOrDefault("-end", String.valueOf(list.size() - 1))), list.size() - 1);
                StringBuilder sb = new StringBuilder();
                for (int i = start; i <= end; i++) {
                    sb.append("sd//").append(dir).append('/').append(list.get(i)).append(";\n");
                }
                return sb.toString();
            }
            case "deletefile.cgi": {
                String name = q.getOrDefault("-name", "").replaceFirst("^/?sd/(?!/)", "sd//").replaceFirst("^/", "");
                if (data.remove(name) == null) return "Error: no such file\n";
                String rest = name.substring(4);
                String folder = rest.substring(0, rest.indexOf('/'));
                folders.get(folder).remove(rest.substring(rest.indexOf('/') + 1));
                return "Success\n";
            }
            case "getwifi.cgi":
                return "var wifissid=\"" + wifissid + "\";\nvar wifikey=\"" + wifikey + "\";\nvar wifichannel=\"" + wifichannel + "\";\n";
            case "setwifi.cgi":
                wifissid = q.getOrDefault("-wifissid", wifissid);
                wifikey = q.getOrDefault("-wifikey", wifikey);
                wifichannel = q.getOrDefault("-wifichannel", wifichannel);
                return "Success\n";
            case "reset.cgi":
                for (Setting s : settings.values()) s.value = s.first;
                return "Success\n";
            case "getrecordtime.cgi":
                return "var recordtime=\"" + (recording ? 1 : 0) + "\";\n";
            case "getswitchstatus.cgi":
            case "getswitch.cgi":
                return "var switch=\"" + settings.get("PARKING").value + "\";\n";
            case "setswitch.cgi":
                settings.get("PARKING").value = q.getOrDefault("-index", "0");
                return "Success\n";
            default:
                return null;
        }
    }

    private String capability() {
        StringBuilder sb = new StringBuilder("{\"MainTopic\":[{\"SubTopic\":\"Settings\",\"Item\":[");
        boolean firstItem = true;
        for (Setting s : settings.values()) {
            if (!firstItem) sb.append(',');
            firstItem = false;
            sb.append("{\"Cmd\":").append(s.cmd).append(",\"Name\":\"").append(s.name)
                    .append("\",\"Valid\":\"1\",\"Switch\":\"").append(s.options.length == 2 ? "1" : "0").append("\",\"Option\":[");
            for (int i = 0; i < s.options.length; i++) {
                if (i > 0) sb.append(',');
                sb.append("{\"Id\":\"").append(s.options[i]).append("\"}");
            }
            sb.append("]}");
        }
        return sb.append("]}]}").toString();
    }

    private String values() {
        StringBuilder sb = new StringBuilder("{\"CurrentValues\":[");
        boolean first = true;
        for (Setting s : settings.values()) {
            if (!first) sb.append(',');
            first = false;
            sb.append("{\"Cmd\":").append(s.cmd).append(",\"Id\":\"").append(s.value).append("\"}");
        }
        return sb.append("]}").toString();
    }

    private static long intOf(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
