// Stand-in for the Bi motorcycle Wi-Fi cam: its /app/* JSON API on HTTP, the firmware upload and its socket on port 5000.
package standin.bi;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Bi cam on 127.0.0.1. setparamvalue keeps a value that getparamvalue reads back and reset puts
 * back to the cam's first value; getparamitems lists each setting's options; setwifi changes the
 * SSID and password getdeviceattr/wifiPassword answer; getfilelist lists the files it holds per
 * folder (loop, emr, photo), which deletefile removes, snapshot adds to, a format empties and a
 * plain GET downloads; a PUT/POST under /upload/ is kept as the uploaded firmware.
 * Every connection to its socket gets the cam's state line, then the lines push() sends, and stays
 * open until stop().
 */
public class BiCam extends standin.HttpStandIn {

    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, String[]> options = new LinkedHashMap<>();
    private final Map<String, int[]> codes = new LinkedHashMap<>();
    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    private final Map<String, byte[]> data = new LinkedHashMap<>();
    private final Map<String, Long> createTimes = new LinkedHashMap<>();   // seconds, the time in the file's name
    private final List<String> requests = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private String ssid = "M600_BI_CAM";
    private String password = "12345678";
    private String uploadPath;
    private long recordingSince;
    private String otaver = "M330MAX-V1-100";
    private int camnum = 1;
    private byte[] upload;
    private ServerSocket socket;

    public BiCam() {
        addSetting("mic", "1", "off", "on");
        addSetting("osd", "1", "off", "on");
        addSetting("rec", "1", "off", "on");
        addSetting("CarPlateNumber", "");
        folders.put("loop", new ArrayList<>());
        folders.put("emr", new ArrayList<>());
        folders.put("event", new ArrayList<>());
    }

    /** A setting with its first value and option names (index i is value i). */
    public synchronized void addSetting(String name, String value, String... names) {
        values.put(name, value);
        defaults.put(name, value);
        options.put(name, names);
    }

    /** Gives a setting's options the device codes its value takes, in place of 0, 1, 2, ... */
    public synchronized void setCodes(String name, int... codes) {
        this.codes.put(name, codes);
    }

    /** Puts a file into a folder ("loop", "emr" or "event", the photos) under /mnt/card/&lt;folder&gt;/name. */
    public synchronized String addFile(String folder, String name, byte[] content) {
        String path = "/mnt/card/" + folder + "/" + name;
        folders.get(folder).add(path);
        data.put(path, content);
        // The cam names a file after the time it made it (yyyy_MM_dd_HHmmss_NN.EXT).
        java.util.Date made = new java.text.SimpleDateFormat("yyyy_MM_dd_HHmmss").parse(name, new java.text.ParsePosition(0));
        createTimes.put(path, (made == null ? System.currentTimeMillis() : made.getTime()) / 1000);
        return path;
    }

    /** Starts HTTP on 127.0.0.1:httpPort and the socket on 127.0.0.1:socketPort (0 = any free port). */
    public void start(int httpPort, int socketPort) throws IOException {
        listen(httpPort, "/", this::handle);
        socket = new ServerSocket(socketPort, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "bi-cam-socket");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() { return port(); }
    public int getSocketPort() { return socket.getLocalPort(); }
    /** host:port, the value for the dashcam.host.bi setting. */
    public String getHost() { return host(); }
    public synchronized String getValue(String name) { return values.get(name); }
    public synchronized String getSsid() { return ssid; }
    public synchronized String getPassword() { return password; }
    public synchronized List<String> getFiles(String folder) { return new ArrayList<>(folders.get(folder)); }
    public synchronized byte[] getUpload() { return upload; }
    /** The firmware version getdeviceattr answers as otaver, e.g. "M330MAX-V1-100". */
    public synchronized void setOtaver(String otaver) { this.otaver = otaver; }
    public synchronized String getUploadPath() { return uploadPath; }
    /** A cam with 2 or 3 lenses: its switchcam setting picks the one it shows (0 front, 1 rear, 2 inside). */
    public synchronized void setCamNum(int camnum) {
        this.camnum = camnum;
        addSetting("switchcam", "0", java.util.Arrays.copyOf(new String[]{"front", "rear", "inside"}, camnum));
    }
    public synchronized List<String> getRequests() { return new ArrayList<>(requests); }

    /** Sends one message line (the cam's JSON, e.g. its GPS state) to every app connected to its socket. */
    public synchronized void push(String line) throws IOException {
        for (Socket client : clients) client.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Apps connected to the socket now. */
    public synchronized int getSocketClients() { return clients.size(); }

    public void stop() {
        stopHttp();
        try {
            if (socket != null) socket.close();
            synchronized (this) { for (Socket s : clients) s.close(); }
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                synchronized (this) { clients.add(client); }
                client.getOutputStream().write(("{\"msgid\":\"recording\",\"info\":{\"status\":" + values.get("rec") + "}}\n")
                        .getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] body;
        int status = 200;
        synchronized (this) {
            requests.add(path + (raw == null ? "" : "?" + raw));
            try {
                body = answer(exchange, path, query);
            } catch (Exception e) {
                body = e.toString().getBytes(StandardCharsets.UTF_8);
                status = 500;
            }
            if (body == null) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] answer(HttpExchange exchange, String path, Map<String, String> query) throws Exception {
        if (path.startsWith("/upload/")) {
            try (InputStream in = exchange.getRequestBody()) {
                upload = in.readAllBytes();
            }
            uploadPath = path;
            return ok("upload success");
        }
        if (data.containsKey(path)) return data.get(path);
        switch (path) {
            case "/app/setparamvalue":
                if (!values.containsKey(query.get("param"))) return json(-1, "no such param");
                if ("rec".equals(query.get("param")) && !query.get("value").equals(values.get("rec"))) {
                    recordingSince = "1".equals(query.get("value")) ? System.currentTimeMillis() : 0;
                }
                values.put(query.get("param"), query.get("value"));
                return ok("set success");
            case "/app/getparamvalue": {
                JSONArray info = new JSONArray();
                for (Map.Entry<String, String> e : values.entrySet()) {
                    if ("all".equals(query.get("param")) || e.getKey().equals(query.get("param"))) {
                        info.put(new JSONObject().put("name", e.getKey()).put("value", e.getValue()));
                    }
                }
                return json(0, info);
            }
            case "/app/getparamitems": {
                JSONArray info = new JSONArray();
                for (Map.Entry<String, String[]> e : options.entrySet()) {
                    JSONArray index = new JSONArray();
                    for (int i = 0; i < e.getValue().length; i++) index.put(codes.containsKey(e.getKey()) ? codes.get(e.getKey())[i] : i);
                    info.put(new JSONObject().put("name", e.getKey()).put("items", new JSONArray(e.getValue())).put("index", index));
                }
                return json(0, info);
            }
            case "/app/setwifi":
                if (query.containsKey("wifissid")) ssid = query.get("wifissid");
                if (query.containsKey("wifipwd")) password = query.get("wifipwd");
                return ok("set success");
            case "/app/getdeviceattr":
                return json(0, new JSONObject().put("ssid", ssid).put("bssid", "00:11:22:33:44:55").put("uuid", "BI0001")
                        .put("softver", "V1.0.0").put("otaver", otaver).put("hwver", "M600").put("camnum", camnum)
                        .put("curcamid", Integer.parseInt(values.getOrDefault("switchcam", "0"))));
            case "/app/getfilelist": {
                JSONArray info = new JSONArray();
                for (Map.Entry<String, List<String>> folder : folders.entrySet()) {
                    JSONArray files = new JSONArray();
                    for (String file : folder.getValue()) {
                        files.put(new JSONObject().put("name", file).put("size", data.get(file).length)
                                .put("createtime", createTimes.get(file)).put("duration", "event".equals(folder.getKey()) ? 0 : 60)
                                .put("type", "event".equals(folder.getKey()) ? 1 : 2).put("GPSPATH", ""));
                    }
                    info.put(new JSONObject().put("folder", folder.getKey()).put("count", files.length()).put("files", files));
                }
                return json(0, info);
            }
            case "/app/deletefile": {
                String file = query.get("file");
                if (data.remove(file) == null) return json(-1, "no such file");
                createTimes.remove(file);
                for (List<String> list : folders.values()) list.remove(file);
                return ok("delete success");
            }
            case "/app/sdformat":
            case "/app/storeformat":
                for (List<String> list : folders.values()) list.clear();
                data.clear();
                createTimes.clear();
                return ok("format success");
            case "/app/reset":
                // Every setting goes back to the value the cam came with.
                values.putAll(defaults);
                return ok("reset success");
            case "/app/snapshot":
                // The photo taken is one more file in the photo folder.
                addFile("event", new java.text.SimpleDateFormat("yyyy_MM_dd_HHmmss").format(new java.util.Date())
                        + String.format("_%02d.JPG", folders.get("event").size()), new byte[]{1});
                return ok("snapshot success");
            case "/app/getrecduration":
                // Seconds recorded since rec was switched on (0 while it is off).
                return json(0, new JSONObject().put("duration", recordingSince == 0 ? 0 : (System.currentTimeMillis() - recordingSince) / 1000));
            case "/app/getmediainfo":
                // The live stream the app plays (the player stand-in decodes nothing).
                return json(0, new JSONObject().put("rtsp", "rtsp://" + exchange.getLocalAddress().getHostString() + "/liveRTSP/av4")
                        .put("transport", "tcp").put("port", 554));
            case "/app/getsdinfo": {
                long used = 0;
                for (byte[] file : data.values()) used += file.length;
                // status 0: card present; sizes in MB from the files the cam holds (a 32 GB card).
                return json(0, new JSONObject().put("status", 0).put("free", 32768 - used / (1024 * 1024)).put("total", "32768"));
            }
            case "/app/getthumbnail":
                return data.get(query.get("file"));
            default:
                // enterrecorder, exitrecorder, setting, playback and the like only switch modes.
                return path.startsWith("/app/") ? ok("success") : null;
        }
    }

    private static byte[] ok(String info) throws Exception {
        return json(0, info);
    }

    private static byte[] json(int result, Object info) throws Exception {
        return new JSONObject().put("result", result).put("info", info).toString().getBytes(StandardCharsets.UTF_8);
    }
}
