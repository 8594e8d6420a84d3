// Stand-in for a JL (Jieli) Wi-Fi dash cam: its HTTP file server (:8080, on its own socket, since the app asks for "//storage/..." paths that com.sun's HttpServer refuses) and the JSON-line command socket (:3333) the DV SDK stand-in talks to.
package standin.jl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A JL cam on 127.0.0.1. HTTP (one request a connection; a "Range: bytes=a-b" gets that part)
 * serves its settings menu (dev_desc.txt), its videos and photos
 * and, at the paths the file-list topics name, the JSON list {"file_list":[...]} of the files it
 * holds ("y" 1 a video, 0 a photo, 2 a locked video). Leading slashes of a path name the card's root.
 * On the command socket a PUT keeps the topic's parameters and a GET reads them back, each answered
 * with a line of the same topic; MULTI_FILE_DELETE removes files, FORMAT empties the card and
 * SYSTEM_DEFAULT puts the settings back as they came. A client hears SD_STATUS first, then the
 * state of each topic of the menu (resolution, loop length, sound, date stamp, card, Wi-Fi).
 */
public class JlCam {
    public static final String FRONT_LIST = "storage/sd0/C/DCIM/1/vf_list.txt";
    public static final String REAR_LIST = "storage/sd0/C/DCIM/2/vf_list.txt";
    /** The cam's settings menu: its groups and the topics each row sets. */
    public static final String MENU = "mnt/spiflash/res/dev_desc.txt";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** One video or photo: list type (1 video, 0 photo, 2 locked video), path on the card, camera ("1" front, "2" rear), time, bytes. */
    private static class Video {
        final int type;
        final String path;
        final String camera;
        final String time;
        final byte[] data;

        Video(int type, String path, String camera, String time, byte[] data) {
            this.type = type;
            this.path = path;
            this.camera = camera;
            this.time = time;
            this.data = data;
        }
    }

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Video> videos = new ArrayList<>();
    private final Map<String, Map<String, String>> topics = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> defaults = new LinkedHashMap<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private ServerSocket command;
    private ServerSocket http;

    public JlCam() {
        topics.put("SD_STATUS", params("online", "1"));
        topics.put("CTP_KEEP_ALIVE", params());
        topics.put("VIDEO_CTRL", params("status", "1"));
        topics.put("TF_CAP", params("total", "30436", "left", "28000"));
        topics.put("VIDEO_PARAM", params("w", "1920", "h", "1080", "format", "1", "fps", "30", "rate", "8000"));
        topics.put("VIDEO_LOOP", params("cyc", "1"));
        topics.put("VIDEO_MIC", params("mic", "1"));
        topics.put("VIDEO_DATE", params("dat", "1"));
        topics.put("LANGUAGE", params("lag", "1"));
        topics.put("AP_SSID_INFO", params("ssid", "JL_CAM", "pwd", "12345678"));
        files.put(MENU, ("{\"menu_list\":[{\"title\":\"Video\",\"item\":["
                + "{\"topic\":\"VIDEO_PARAM\",\"Switch\":\"0\",\"options_list\":[{\"name\":\"1080P\",\"index\":\"0\",\"w\":\"1920\",\"h\":\"1080\"},"
                + "{\"name\":\"720P\",\"index\":\"1\",\"w\":\"1280\",\"h\":\"720\"}]},"
                + "{\"topic\":\"VIDEO_LOOP\",\"Switch\":\"0\",\"options_list\":[{\"name\":\"1 minute\",\"index\":\"1\"},"
                + "{\"name\":\"3 minutes\",\"index\":\"3\"},{\"name\":\"5 minutes\",\"index\":\"5\"}]},"
                + "{\"topic\":\"VIDEO_MIC\",\"Switch\":\"1\"},{\"topic\":\"VIDEO_DATE\",\"Switch\":\"1\"}]},"
                + "{\"title\":\"System\",\"item\":[{\"topic\":\"TF_CAP\",\"Switch\":\"0\"},{\"topic\":\"AP_SSID_INFO\",\"Switch\":\"0\"},"
                + "{\"topic\":\"FORMAT\",\"Switch\":\"0\"},{\"topic\":\"SYSTEM_DEFAULT\",\"Switch\":\"0\"}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        topics.forEach((k, v) -> defaults.put(k, new LinkedHashMap<>(v)));
    }

    /** Starts HTTP on a free loopback port and returns it. */
    public int startHttp() throws IOException {
        http = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        return accept(http, "JlCamHttp", this::handle);
    }

    /** Starts the command socket on the given port (0: a free one) and returns it. */
    public synchronized int startCommand(int port) throws IOException {
        command = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        return accept(command, "JlCamClient", s -> {
            clients.add(s);
            serve(s);
        });
    }

    /** Hands each connection of server to its own thread until the server closes; returns its port. */
    private static int accept(ServerSocket server, String name, java.util.function.Consumer<Socket> each) {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> each.accept(s), name);
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name + "Accept");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (http != null) http.close();
            if (command != null) command.close();
            for (Socket s : clients) s.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized void addVideo(String path, String camera, String time, byte[] data) {
        videos.add(new Video(1, path, camera, time, data));
    }

    /** A photo, listed with the type the app's photo tab reads and served like a video. */
    public synchronized void addPhoto(String path, String camera, String time, byte[] data) {
        videos.add(new Video(0, path, camera, time, data));
    }

    /** A locked video, listed with the type the app's emergency tab reads and served like a video. */
    public synchronized void addLocked(String path, String camera, String time, byte[] data) {
        videos.add(new Video(2, path, camera, time, data));
    }

    public synchronized int videoCount() {
        return (int) videos.stream().filter(v -> v.type == 1).count();
    }

    public synchronized Map<String, String> topic(String name) {
        return topics.get(name);
    }

    /** Every command line received, in order. */
    public List<String> received() {
        return received;
    }

    private void serve(Socket s) {
        try {
            send(s, "SD_STATUS", 0, topic("SD_STATUS"));
            for (String topic : menuTopics()) {
                Map<String, String> state = topic(topic);
                if (state != null) send(s, topic, 0, state);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                received.add(line);
                JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                String topic = o.get("topic").getAsString();
                Map<String, String> given = new LinkedHashMap<>();
                if (o.has("param")) o.getAsJsonObject("param").entrySet().forEach(e -> given.put(e.getKey(), e.getValue().getAsString()));
                answer(s, topic, "PUT".equals(o.get("op").getAsString()), given);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        clients.remove(s);
    }

    private void answer(Socket s, String topic, boolean put, Map<String, String> given) throws IOException {
        Map<String, String> reply;
        synchronized (this) {
            switch (topic) {
                case "FORWARD_MEDIA_FILES_LIST":
                    reply = params("path", FRONT_LIST);
                    break;
                case "BEHIND_MEDIA_FILES_LIST":
                    reply = params("path", REAR_LIST);
                    break;
                case "MULTI_FILE_DELETE":
                    videos.removeIf(v -> given.containsValue(v.path));
                    reply = given;
                    break;
                case "FORMAT":
                    videos.clear();
                    topics.get("TF_CAP").put("left", topics.get("TF_CAP").get("total"));
                    reply = given;
                    break;
                case "SYSTEM_DEFAULT":
                    topics.clear();
                    defaults.forEach((k, v) -> topics.put(k, new LinkedHashMap<>(v)));
                    reply = given;
                    break;
                case "APP_ACCESS":
                    reply = given;
                    break;
                default:
                    if (put) {
                        Map<String, String> kept = topics.computeIfAbsent(topic, k -> new LinkedHashMap<>());
                        kept.putAll(given);
                    }
                    reply = topics.get(topic);
            }
        }
        send(s, topic, reply == null ? 1 : 0, reply == null ? new LinkedHashMap<>() : reply);
    }

    private static void send(Socket s, String topic, int error, Map<String, String> params) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("topic", topic);
        o.addProperty("errorType", error);
        JsonObject p = new JsonObject();
        params.forEach(p::addProperty);
        o.add("param", p);
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write((o + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    /** Answers the one request of a connection and closes it. */
    private void handle(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = in.readLine().split(" ");
            String range = null;
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                if (header.toLowerCase().startsWith("range:")) range = header.substring(6).trim();
            }
            byte[] body = file(request[1]);
            String status = body == null ? "404 Not Found" : "200 OK";
            String extra = "";
            Matcher part = RANGE.matcher(range == null || body == null ? "" : range);
            if (part.matches()) {
                int from = Integer.parseInt(part.group(1));
                int to = part.group(2).isEmpty() ? body.length - 1 : (int) Math.min(Long.parseLong(part.group(2)), body.length - 1);
                boolean inside = from <= to;
                status = inside ? "206 Partial Content" : "416 Range Not Satisfiable";
                extra = "Content-Range: bytes " + (inside ? from + "-" + to : "*") + "/" + body.length + "\r\n";
                body = inside ? Arrays.copyOfRange(body, from, to + 1) : new byte[0];
            }
            if (body == null) body = new byte[0];
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\n" + extra + "Connection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** The bytes at a request target, or null. */
    private byte[] file(String target) {
        // The app joins host + "/" + the list's "/storage/..." path: leading slashes name the root.
        String path = target.replaceFirst("[?#].*$", "").replaceFirst("^/+", "");
        byte[] body;
        synchronized (this) {
            if (path.equals(FRONT_LIST) || path.equals(REAR_LIST)) {
                body = fileList(path.equals(FRONT_LIST) ? "1" : "2").getBytes(StandardCharsets.UTF_8);
            } else {
                body = files.get(path);
                for (Video v : videos) if (body == null && path.equals(v.path.replaceFirst("^/", ""))) body = v.data;
            }
        }
        return body;
    }

    private String fileList(String camera) {
        JsonArray list = new JsonArray();
        for (Video v : videos) {
            if (!v.camera.equals(camera)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("y", v.type);
            f.addProperty("f", v.path);
            f.addProperty("t", v.time);
            f.addProperty("d", "60");
            f.addProperty("s", String.valueOf(v.data.length));
            f.addProperty("c", camera);
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("file_list", list);
        return o.toString();
    }

    /** The topics of the rows of its menu, in the menu's order. */
    private synchronized List<String> menuTopics() {
        List<String> list = new ArrayList<>();
        JsonObject menu = JsonParser.parseString(new String(files.get(MENU), StandardCharsets.UTF_8)).getAsJsonObject();
        menu.getAsJsonArray("menu_list").forEach(group -> group.getAsJsonObject().getAsJsonArray("item")
                .forEach(item -> list.add(item.getAsJsonObject().get("topic").getAsString())));
        return list;
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }
}
