// Stand-in for an MStar Wi-Fi dash cam: /cgi-bin/Config.cgi, /cdv/cammenu.xml, file downloads and the text push socket (port 2020 / LeLian 7878).
package standin.mstar;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An MStar cam on 127.0.0.1. Settings written with action=set are kept and read back by action=get
 * (a trailing "*" reads all settings under a prefix; a menu item's short name and its
 * Camera.Menu.<name> are one setting); Video=capture takes a photo onto the card, named as the app
 * reads a cam's photos (/SD/Photo/F/IMG_nnnn.JPG); action=dir / reardir pages through the files
 * it holds (XML), action=del removes one, and a GET of a file's path downloads it. cammenu.xml lists
 * the menus given with {@link #addMenu}. Text pushed with {@link #push} goes to every client of the
 * push socket.
 */
public class MstarCam extends standin.HttpStandIn {

    /** One file on the card: folder (Normal, Event, Photo), rear or front, path, time, bytes. */
    public static class CamFile {
        public final String folder;
        public final boolean rear;
        public final String path;
        public final String time;
        public final byte[] data;

        CamFile(String folder, boolean rear, String path, String time, byte[] data) {
            this.folder = folder;
            this.rear = rear;
            this.path = path;
            this.time = time;
            this.data = data;
        }
    }

    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String[]> menus = new LinkedHashMap<>();
    private final List<CamFile> files = new ArrayList<>();
    private final List<Socket> pushClients = new CopyOnWriteArrayList<>();
    private ServerSocket pushServer;
    private byte[] uploadedFirmware;     // posted to /action/upload
    private boolean firmwareChecked;     // action=check&property=fw found it whole
    private boolean firmwareUpdating;    // action=set&property=updateFw started the update
    private final List<String> cutDownloads = new ArrayList<>();  // paths whose download breaks off

    public MstarCam() {
        settings.put("Camera.Menu.MachineType", "M300_Dynamic");
        settings.put("Camera.Menu.FWversion", "M300.1.0");
        settings.put("Camera.Menu.VideoRes", "1080P30");
        settings.put("Camera.Menu.SD0", "READY");
        settings.put("Net.WIFI_AP.SSID", "MSTAR_CAM");
        settings.put("Net.WIFI_AP.CryptoKey", "12345678");
        settings.put("Camera.Preview.MJPEG.status.mode", "Videomode");
        settings.put("Camera.Preview.MJPEG.status.record", "Recording");
        settings.put("Camera.Preview.Source.1.Camid", "front");
        settings.put("VideoDuration", "50");
    }

    /** Starts the HTTP side on a free loopback port and returns it. */
    public int start() throws IOException {
        return listen(0, "/", this::handle);
    }

    /** Starts the push socket on the given port (0: a free one) and returns the port. */
    public synchronized int startPush(int port) throws IOException {
        pushServer = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!pushServer.isClosed()) {
                try {
                    pushClients.add(pushServer.accept());
                } catch (IOException e) {
                    return;
                }
            }
        }, "MstarCamPush");
        accept.setDaemon(true);
        accept.start();
        return pushServer.getLocalPort();
    }

    public int pushClientCount() {
        return pushClients.size();
    }

    /** Sends one text message (e.g. "RearCamera=INSERT") to every push client. */
    public void push(String text) {
        for (Socket s : pushClients) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                pushClients.remove(s);
            }
        }
    }

    public void stop() {
        stopHttp();
        try {
            if (pushServer != null) pushServer.close();
            for (Socket s : pushClients) s.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized String setting(String key) {
        return settings.get(key);
    }

    /** Sets a setting as the cam holds it: a menu item's short name and Camera.Menu.<name> are one setting. */
    public synchronized void putSetting(String key, String value) {
        settings.put(key, value);
        String menuItem = key.startsWith("Camera.Menu.") ? key.substring("Camera.Menu.".length()) : key;
        if (menuItem.indexOf('.') < 0) {
            settings.put(menuItem, value);
            settings.put("Camera.Menu." + menuItem, value);
        }
    }

    /** A menu for cammenu.xml: its id (the setting it writes), title and options (each the value it sets). */
    public synchronized void addMenu(String id, String title, String... options) {
        menus.put(id + "\u0000" + title, options);
    }

    /** Puts a file on the card, e.g. ("Normal", false, "/SD/Normal/F/A.MP4", "2026-01-02 10:00:00"). */
    public synchronized void addFile(String folder, boolean rear, String path, String time, byte[] data) {
        files.add(new CamFile(folder, rear, path, time, data));
    }

    /** The download of path breaks off after its bytes: the length it announces is one byte more. */
    public synchronized void cutDownload(String path) {
        cutDownloads.add(path);
    }

    public synchronized List<CamFile> files() {
        return new ArrayList<>(files);
    }

    /** The firmware file the app uploaded, or null. */
    public synchronized byte[] uploadedFirmware() {
        return uploadedFirmware;
    }

    /** Whether updateFw started an update from an uploaded, size-checked firmware. */
    public synchronized boolean firmwareUpdating() {
        return firmwareUpdating;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/action/upload")) {
            byte[] firmware = standin.ota.FirmwareUpload.receive(ex);
            synchronized (this) {
                if (firmware != null) uploadedFirmware = firmware;
                firmwareChecked = false;
            }
            answer(ex, firmware == null ? 400 : 200, "text/plain", firmware == null ? "400 Bad Request" : "0\nOK\n");
        } else if (path.endsWith("/cgi-bin/Config.cgi")) {
            answer(ex, 200, "text/plain", config(q));
        } else if (path.endsWith("/cdv/cammenu.xml")) {
            String host = ex.getRequestHeaders().getFirst("Host");
            answer(ex, 200, "text/xml", cammenu(host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "")));
        } else {
            CamFile f = find(path);
            if (f == null) {
                answer(ex, 404, "text/plain", "404 Not Found");
            } else {
                ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
                boolean cut;
                synchronized (this) {
                    cut = cutDownloads.contains(f.path);
                }
                ex.sendResponseHeaders(200, f.data.length + (cut ? 1 : 0));
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(f.data);
                }
            }
        }
    }

    private synchronized String config(Map<String, List<String>> q) {
        String action = first(q, "action");
        List<String> props = q.getOrDefault("property", new ArrayList<>());
        List<String> values = q.getOrDefault("value", new ArrayList<>());
        if (action == null) return "709\n?\n";
        if ("check".equals(action) && props.contains("fw")) {
            firmwareChecked = uploadedFirmware != null && !values.isEmpty() && values.get(0).equals(String.valueOf(uploadedFirmware.length));
            return firmwareChecked ? "0\nOK\n" : "723\n?\n";
        }
        if ("set".equals(action) && props.contains("updateFw")) {
            firmwareUpdating = firmwareChecked;
            return firmwareUpdating ? "0\nOK\n" : "723\n?\n";
        }
        switch (action) {
            case "get": {
                StringBuilder sb = new StringBuilder("0\nOK\n");
                for (String p : props) {
                    if (p.endsWith("*")) {
                        String prefix = p.substring(0, p.length() - 1);
                        for (Map.Entry<String, String> e : settings.entrySet()) {
                            if (e.getKey().startsWith(prefix)) sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                        }
                    } else if (settings.containsKey(p)) {
                        sb.append(p).append('=').append(settings.get(p)).append('\n');
                    } else {
                        return "723\n?\n";
                    }
                }
                return sb.toString();
            }
            case "set":
            case "setcamid":
                for (int i = 0; i < props.size() && i < values.size(); i++) {
                    if (props.get(i).equals("Video")) {
                        video(values.get(i));
                    } else if (props.get(i).equals("Playback")) {
                        settings.put("Camera.Preview.MJPEG.status.mode", "enter".equals(values.get(i)) ? "Playbackmode" : "Videomode");
                    } else {
                        // A menu item set by its short name reads back as Camera.Menu.<name>.
                        putSetting(props.get(i), values.get(i));
                    }
                }
                return "0\nOK\n";
            case "dir":
            case "reardir":
                return dir("reardir".equals(action), first(q, "property"), intOf(first(q, "count"), 20), intOf(first(q, "from"), 0));
            case "del": {
                String target = first(q, "property");
                for (Iterator<CamFile> it = files.iterator(); it.hasNext(); ) {
                    if (sameFile(it.next().path, target)) {
                        it.remove();
                        return "0\nOK\n";
                    }
                }
                return "723\n?\n";
            }
            default:
                return "709\n?\n";
        }
    }

    /** Video=record starts or stops recording; Video=capture takes a photo (IMG_nnnn.JPG) onto the card. */
    private void video(String command) {
        if ("record".equals(command)) {
            boolean recording = "Recording".equals(settings.get("Camera.Preview.MJPEG.status.record"));
            settings.put("Camera.Preview.MJPEG.status.record", recording ? "Standby" : "Recording");
        } else if ("capture".equals(command)) {
            int n = 0;
            for (CamFile f : files) if (f.folder.equals("Photo")) n++;
            files.add(new CamFile("Photo", false, String.format("/SD/Photo/F/IMG_%04d.JPG", n + 1),
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), new byte[]{(byte) 0xFF, (byte) 0xD8}));
        }
    }

    /** A file list page: property names the folder (photo, video / DCIM = Normal, Event ...). */
    private String dir(boolean rear, String property, int count, int from) {
        String folder = property == null ? "" : property.toLowerCase();
        if (folder.equals("video") || folder.equals("dcim")) folder = "normal";
        List<CamFile> match = new ArrayList<>();
        for (CamFile f : files) {
            if (f.rear == rear && f.folder.toLowerCase().equals(folder)) match.add(f);
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        int n = 0;
        for (int i = from; i < match.size() && n < count; i++, n++) {
            CamFile f = match.get(i);
            String format = f.path.substring(f.path.lastIndexOf('.') + 1).toLowerCase();
            sb.append("<file>\n<name>").append(f.path).append("</name>\n<format>").append(format)
                    .append("</format>\n<size>").append(f.data.length).append("</size>\n<attr>RW</attr>\n<time>")
                    .append(f.time).append("</time>\n</file>\n");
        }
        sb.append("<amount>").append(n).append("</amount>\n</DCIM>\n");
        return sb.toString();
    }

    /** The menu page; its live streams are RTSP addresses on the cam's own host. */
    private String cammenu(String host) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<camera>\n")
                .append("<live_front>rtsp://").append(host).append("/liveRTSP/av1</live_front>\n<live_rear>rtsp://").append(host)
                .append("/liveRTSP/av2</live_rear>\n");
        synchronized (this) {
            for (Map.Entry<String, String[]> m : menus.entrySet()) {
                String[] idTitle = m.getKey().split("\u0000", 2);
                sb.append("<menu id=\"").append(idTitle[0]).append("\" title=\"").append(idTitle[1]).append("\">\n");
                for (int i = 0; i < m.getValue().length; i++) {
                    sb.append("<item id=\"").append(m.getValue()[i]).append("\">").append(m.getValue()[i]).append("</item>\n");
                }
                sb.append("</menu>\n");
            }
        }
        return sb.append("</camera>\n").toString();
    }

    private synchronized CamFile find(String urlPath) {
        for (CamFile f : files) if (sameFile(f.path, urlPath)) return f;
        return null;
    }

    /** The app names a file as /SD/Normal/F/x.MP4 or with "$" for "/"; both name the same file. */
    private static boolean sameFile(String path, String given) {
        return given != null && path.replace('$', '/').equalsIgnoreCase(given.replace('$', '/'));
    }

    private static void answer(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String k) {
        List<String> l = q.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    private static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
