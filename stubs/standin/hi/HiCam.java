// Stand-in for a Hi (HiSilicon "hisnet") Wi-Fi dash cam: its /cgi-bin/hisnet/*.cgi text API, file downloads and the pushes it sends to the app's port 9000/9002.
package standin.hi;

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
 * A Hi cam on 127.0.0.1. Settings written with setcommparam/setcamparam are kept and read back by
 * getcommparam/getcamparam and getcameravalues, their options by get*paramcapability and the menu
 * page getcameracapability; the preview camera (getswitchstatus) changes with setswitch; the folder lists (getdirfilecount, getdirfilelist)
 * are built from the files it holds, which deletefile removes, sdcommand (format) empties and a
 * plain GET of "sd//folder/name" downloads; setwifi changes what getwifi answers; reset.cgi puts
 * the settings back to their first values.
 */
public class HiCam extends standin.HttpStandIn {

    /**
     * One setting of the cam's menu: its command number in the capability/values pages (0: not
     * listed there), the page it stands on, the work mode of a camparam setting (null: commparam),
     * its type (the -type of the param calls), the name its menu row shows, its options (front and
     * rear lists for the resolution), whether it is an on/off switch ("1"/"0"), and the value now set.
     */
    private static class Setting {
        final int cmd;
        final String topic;
        final String workmode;
        final String name;
        final String label;
        final String first;
        final String[] options;
        final String[] rearOptions;
        final boolean isSwitch;
        String value;

        Setting(int cmd, String topic, String workmode, String name, String label, String value, boolean isSwitch, String[] options, String[] rearOptions) {
            this.cmd = cmd;
            this.topic = topic;
            this.workmode = workmode;
            this.name = name;
            this.label = label;
            this.first = value;
            this.value = value;
            this.isSwitch = isSwitch;
            this.options = options;
            this.rearOptions = rearOptions;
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
    private boolean recording = true;
    private long firmwareLength = -1;    // pktlen announced by otafiledownload.cgi
    private byte[] uploadedFirmware;     // posted to /sd
    private boolean firmwareUpdating;    // updateFw.cgi started the update
    private int previewcamid;
    private int photoCount;
    private static final long CARD_KB = 32L * 1024 * 1024;   // a 32 GB card, sizes in KB

    public HiCam() {
        addSetting(new Setting(1002, "Video", "NORM_REC", "MEDIAMODE", "Resolution", "1080P30", false,
                new String[]{"2160P30", "1440P30", "1080P30"}, new String[]{"1080P30", "720P30"}));
        addSetting(new Setting(1018, "Video", null, "REC_SPLIT_TIME", "Loop Recording", "3MIN", false, new String[]{"1MIN", "3MIN", "5MIN"}, null));
        addSetting(new Setting(1013, "Video", null, "GSR_SENSITIVITY", "G-Sensor", "MIDDLE", false, new String[]{"OFF", "LOW", "MIDDLE", "HIGH"}, null));
        addSetting(new Setting(1009, "Voice", null, "AUDIO", "Audio Recording", "1", true, null, null));
        addSetting(new Setting(1011, "Voice", null, "KEYTONE", "Key Tone", "1", true, null, null));
        addSetting(new Setting(1028, "Administration", null, "SD", "SD Card", "", false, null, null));
        addSetting(new Setting(1029, "Administration", null, "FORMAT", "Format SD Card", "", false, null, null));
        addSetting(new Setting(1030, "Administration", null, "RESET", "Factory Reset", "", false, null, null));
        addSetting(new Setting(1031, "Administration", null, "WIFI", "Wi-Fi", "", false, null, null));
        addSetting(new Setting(1032, "Administration", null, "ABOUT", "About", "", false, null, null));
        addSetting(new Setting(0, null, "NORM_REC", "BLACK_VIEW", null, "ON", false, null, null));
        addSetting(new Setting(0, null, null, "CAR_NUM", null, "", false, null, null));
        addSetting(new Setting(0, null, null, "WATERMARK", null, "1", false, null, null));
        addSetting(new Setting(0, null, null, "APP_SET_PAGE", null, "0", false, null, null));
    }

    private void addSetting(Setting setting) {
        settings.put(setting.name, setting);
    }

    public void start() throws IOException {
        listen(0, "/", this::handle);
    }

    public void stop() {
        stopHttp();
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

    /** Whether the cam is recording (started and stopped by the app's record commands). */
    public synchronized boolean recording() {
        return recording;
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
            case "setsystime.cgi":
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
                return "var workmode=\"" + workmode + "\";\nvar brecing=\"" + recording + "\";\nvar emrrecord=\"false\";\n";
            case "workmodecmd.cgi":
                // trigger takes a photo; start / stop recording, the answer's second value is the state reached.
                if ("trigger".equals(q.get("-cmd"))) {
                    photoCount++;
                    String name = new java.text.SimpleDateFormat("yyyy_MM_dd_HHmmss", java.util.Locale.US).format(new java.util.Date())
                            + String.format(java.util.Locale.US, "_%02dF.JPG", photoCount);
                    addFile("front_photo", name, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                    return "Success\n";
                }
                if ("start".equals(q.get("-cmd"))) recording = true;
                if ("stop".equals(q.get("-cmd"))) recording = false;
                return "var result=\"0\";\nvar state=\"" + (recording ? "recording" : "stopped") + "\";\n";
            case "getcommparam.cgi":
            case "getcamparam.cgi": {
                Setting s = settings.get(q.get("-type"));
                return s == null ? "Error: no such type\n" : "var value=\"" + s.value + "\";\n";
            }
            case "getcommparamcapability.cgi":
            case "getcamparamcapability.cgi": {
                Setting s = settings.get(q.get("-type"));
                return s == null || s.options == null ? "Error: no such type\n" : "var capability=\"" + String.join(",", s.options) + "\";\n";
            }
            case "setcommparam.cgi":
            case "setcamparam.cgi": {
                String type = q.get("-type");
                Setting s = settings.get(type);
                if (s == null) {
                    addSetting(new Setting(0, null, q.get("-workmode"), type, null, q.getOrDefault("-value", ""), false, null, null));
                } else {
                    s.value = q.getOrDefault("-value", "");
                }
                return "Success\n";
            }
            case "getcameracapability.cgi":
                return capability();
            case "getcameravalues.cgi":
                return values();
            case "getsdstatus.cgi":
                return "var sdstatus=\"1\";\nvar sdfreespace=\"" + (CARD_KB - usedKb()) + "\";\nvar sdtotalspace=\"" + CARD_KB + "\";\n";
            case "sdcommand.cgi":
                folders.clear();
                data.clear();
                return "Success\n";
            case "getdircapability.cgi": {
                List<String> dirs = new ArrayList<>(List.of("front_norm", "front_emr", "front_photo", "back_norm", "back_emr", "back_photo"));
                for (String folder : folders.keySet()) {
                    if (!dirs.contains(folder)) dirs.add(folder);
                }
                return "var capability=\"" + String.join(",", dirs) + "\";\n";
            }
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
                return "var recordTimeCouter=\"" + (recording ? 1 : 0) + "\";\n";
            case "getswitchstatus.cgi":
                return "var previewcamid=\"" + previewcamid + "\";\n";
            case "getswitch.cgi":
                // The camera the preview switches to: the other one.
                return "Success\nvar camera=\"" + (1 - previewcamid) + "\";\n";
            case "setswitch.cgi":
                previewcamid = Integer.parseInt(q.getOrDefault("-index", "0"));
                return "Success\n";
            default:
                return null;
        }
    }

    /** The menu page: one topic after another, each with its listed settings. */
    private String capability() {
        Map<String, List<Setting>> topics = new LinkedHashMap<>();
        for (Setting s : settings.values()) {
            if (s.cmd != 0) topics.computeIfAbsent(s.topic, k -> new ArrayList<>()).add(s);
        }
        StringBuilder sb = new StringBuilder("{\"MainTopic\":[");
        boolean firstTopic = true;
        for (Map.Entry<String, List<Setting>> topic : topics.entrySet()) {
            if (!firstTopic) sb.append(',');
            firstTopic = false;
            sb.append("{\"SubTopic\":\"").append(topic.getKey()).append("\",\"Item\":[");
            boolean firstItem = true;
            for (Setting s : topic.getValue()) {
                if (!firstItem) sb.append(',');
                firstItem = false;
                sb.append("{\"Cmd\":").append(s.cmd).append(",\"Name\":\"").append(s.label)
                        .append("\",\"Valid\":\"ON\",\"Switch\":\"").append(s.isSwitch ? "1" : "0").append('"');
                if (s.rearOptions != null) {
                    sb.append(",\"RecFront\":").append(ids(s.options)).append(",\"RecBack\":").append(ids(s.rearOptions));
                } else if (s.options != null) {
                    sb.append(",\"Option\":").append(ids(s.options));
                }
                sb.append('}');
            }
            sb.append("]}");
        }
        return sb.append("]}").toString();
    }

    private static String ids(String[] options) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < options.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"Id\":\"").append(options[i]).append("\"}");
        }
        return sb.append(']').toString();
    }

    /** KB the files on the card take. */
    private long usedKb() {
        long used = 0;
        for (byte[] b : data.values()) used += b.length;
        return used / 1024;
    }

    /** The values page: the work mode (1001), the camera whose resolution is shown (1033), the card (0x0404, in KB), each listed setting. */
    private String values() {
        StringBuilder sb = new StringBuilder("{\"CurrentValues\":[{\"Cmd\":1001,\"Id\":\"" + workmode + "\"},{\"Cmd\":1033,\"Id\":\"0\"}");
        sb.append(",{\"Cmd\":1028,\"TotalSpace\":\"").append(CARD_KB).append("\",\"Used\":\"").append(usedKb())
                .append("\",\"Available\":\"").append(CARD_KB - usedKb()).append("\"}");
        for (Setting s : settings.values()) {
            if (s.cmd == 0 || (s.options == null && !s.isSwitch)) continue;
            sb.append(",{\"Cmd\":").append(s.cmd).append(",\"Id\":\"").append(s.value).append("\"}");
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
