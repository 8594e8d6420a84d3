// Stand-in for a Nova (Novatek) Wi-Fi dash cam: its HTTP "?custom=1&cmd=NNNN" XML API, file downloads and the port-3333 notification socket.
package standin.nova;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A Nova cam on 127.0.0.1. Settings written with cmd/par (or cmd/str) are kept and read back (3014,
 * 3031, with the recording state as 2001); the file list (3015) is built from the files it holds, which 4003 deletes, 1001 and 2017 (a snapshot while recording) add to
 * and a plain GET of the file's path downloads; 3029 gives the Wi-Fi name and password that 3003
 * and 3004 set. Start/stop of recording (2001) is told to the notification clients as 3020.
 */
public class NovaCam extends standin.HttpStandIn {

    /** One file on the cam's card. */
    public static class CamFile {
        public final String path;   // A:\CARDV\MOVIE\x.MP4
        public final String time;   // yyyy/MM/dd HH:mm:ss
        public final byte[] data;

        CamFile(String path, String time, byte[] data) {
            this.path = path;
            this.time = time;
            this.data = data;
        }

        public String name() {
            return path.substring(path.lastIndexOf('\\') + 1);
        }

        String urlPath() {
            return path.substring(path.indexOf(':') + 1).replace('\\', '/');
        }
    }

    /** One setting of the menu: its options (index = position) and the current index. */
    private static class Setting {
        final String name;
        final String[] options;
        int current;

        Setting(String name, int current, String... options) {
            this.name = name;
            this.current = current;
            this.options = options;
        }
    }

    private final Map<Integer, Setting> settings = new LinkedHashMap<>();
    private final Map<Integer, String> texts = new LinkedHashMap<>();
    private final Map<Integer, Integer> values = new LinkedHashMap<>();
    private final List<CamFile> files = new ArrayList<>();
    private final List<Socket> listeners = new ArrayList<>();
    private final String[][] resolutions = {{"1080P30", "1920x1080", "30"}, {"720P60", "1280x720", "60"}, {"1440P30", "2560x1440", "30"}};
    private String ssid = "NOVA-CAM";
    private String passphrase = "12345678";
    private String firmware = "NOVA-N1-CV100";
    private byte[] uploadedFirmware;     // the file posted to the 3026 upload address
    private boolean firmwareChecked;     // 6822 found it whole
    private boolean firmwareUpdating;    // 3013 started the update
    private long cardSize = 32L * 1024 * 1024 * 1024;
    private boolean recording = true;
    private int photoCount = 0;
    private ServerSocket notify;

    public NovaCam() {
        reset();
        files.add(new CamFile("A:\\CARDV\\MOVIE\\2024_0101_120000_001F.MP4", "2024/01/01 12:00:00", content(64 * 1024, 1)));
        files.add(new CamFile("A:\\CARDV\\MOVIE\\2024_0101_120100_002F.MP4", "2024/01/01 12:01:00", content(64 * 1024, 2)));
        files.add(new CamFile("A:\\CARDV\\MOVIE\\RO\\2024_0101_120200_003F.MP4", "2024/01/01 12:02:00", content(48 * 1024, 3)));
        files.add(new CamFile("A:\\CARDV\\PHOTO\\2024_0101_120300_004F.JPG", "2024/01/01 12:03:00", jpeg(Color.DARK_GRAY)));
    }

    private void reset() {
        settings.clear();
        values.clear();
        settings.put(2002, new Setting("MOVIE_SIZE", 0, "1080P30", "720P60", "1440P30"));
        settings.put(2003, new Setting("CYCLIC_REC", 1, "OFF", "1MIN", "3MIN", "5MIN"));
        settings.put(2005, new Setting("EV", 6, "+2.0", "+5/3", "+4/3", "+1.0", "+2/3", "+1/3", "+0.0", "-1/3", "-2/3", "-1.0", "-4/3", "-5/3", "-2.0"));
        settings.put(2006, new Setting("MOTION_DET", 0, "OFF", "ON"));
        settings.put(2007, new Setting("MOVIE_AUDIO", 1, "OFF", "ON"));
        settings.put(2008, new Setting("DATE_IMPRINT", 1, "OFF", "ON"));
        settings.put(2011, new Setting("GSENSOR", 2, "OFF", "LOW", "MED", "HIGH"));
        settings.put(3008, new Setting("LANGUAGE", 0, "EN", "DE", "FR", "ES"));
        settings.put(3028, new Setting("PIP_VIEW", 0, "FRONT", "REAR", "PIP"));
        settings.put(6808, new Setting("BOOT_SOUND", 1, "OFF", "ON"));
        texts.put(6810, "");
    }

    private static byte[] content(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + seed);
        return data;
    }

    private static byte[] jpeg(Color color) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- life cycle

    public synchronized void start() throws IOException {
        listen(0, "/", this::handle);
        // The notification socket binds a free loopback port here, unlike the cam's fixed port
        // 3333, so clients must be pointed at notifyHost() to reach it.
        notify = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!notify.isClosed()) {
                try {
                    Socket socket = notify.accept();
                    synchronized (NovaCam.this) {
                        listeners.add(socket);
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "nova-standin-notify");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        stopHttp();
        synchronized (this) {
            closeSockets();
        }
    }

    private void closeSockets() {
        try {
            if (notify != null) notify.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : listeners) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        listeners.clear();
    }

    /** host:port of the notification socket, the value for dashcam.host.nova.notify. */
    public String notifyHost() {
        return "127.0.0.1:" + notify.getLocalPort();
    }

    /** Sends a notification (e.g. 3020 with a status) to every connected client. */
    public synchronized void notifyClients(int cmd, int status) {
        send(function(cmd, status, "").getBytes(StandardCharsets.UTF_8));
    }

    /** Tells the notification clients the cam's GPS position (6806), as its GPS module reports it. */
    public synchronized void notifyGps(double longitude, double latitude, double speed) {
        send(function(6806, 0, "<Longitude>" + longitude + "</Longitude>\n<Latitude>" + latitude + "</Latitude>\n<Speed>" + speed
                + "</Speed>\n").getBytes(StandardCharsets.UTF_8));
    }

    private void send(byte[] xml) {
        for (Socket socket : new ArrayList<>(listeners)) {
            try {
                socket.getOutputStream().write(xml);
                socket.getOutputStream().flush();
            } catch (IOException e) {
                listeners.remove(socket);
            }
        }
    }

    public synchronized int connectedListeners() {
        return listeners.size();
    }

    // ---- state seen from outside

    public synchronized List<CamFile> files() {
        return new ArrayList<>(files);
    }

    /** Puts a recording of size bytes on the card (path like A:\\CARDV\\MOVIE\\x.MP4, time yyyy/MM/dd HH:mm:ss). */
    public synchronized void addFile(String path, String time, int size) {
        files.add(new CamFile(path, time, content(size, files.size())));
    }

    /** Empties the card, as the format command (3010) does. */
    public synchronized void clearFiles() {
        files.clear();
    }

    public synchronized String ssid() {
        return ssid;
    }

    public synchronized String passphrase() {
        return passphrase;
    }

    public synchronized boolean recording() {
        return recording;
    }

    /** Starts or stops recording as the cam's own button does. */
    public synchronized void setRecording(boolean recording) {
        this.recording = recording;
    }

    /** The current option index of a setting, or -1 when the cam has no such setting. */
    public synchronized int setting(int cmd) {
        Setting setting = settings.get(cmd);
        return setting == null ? -1 : setting.current;
    }

    /** A value written with par for a command outside the menu, or null. */
    public synchronized Integer value(int cmd) {
        return values.get(cmd);
    }

    public synchronized String text(int cmd) {
        return texts.get(cmd);
    }

    /** The version text 3012 answers, e.g. "LD-M660-CV120". */
    public synchronized void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /** The firmware file the app uploaded, or null. */
    public synchronized byte[] uploadedFirmware() {
        return uploadedFirmware;
    }

    /** Whether 3013 started an update from an uploaded, size-checked firmware. */
    public synchronized boolean firmwareUpdating() {
        return firmwareUpdating;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                receiveFirmware(exchange);
                return;
            }
            if (!"1".equals(query.get("custom"))) {
                download(exchange, path);
                return;
            }
            int cmd = Integer.parseInt(query.get("cmd"));
            if (cmd == 4001 && path.length() > 1) {
                thumbnail(exchange, path);
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String xml = answer(cmd, query.get("par"), query.get("str"), host == null ? "127.0.0.1" : host);
            send(exchange, 200, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A multipart upload to the address 3026 gave. */
    private void receiveFirmware(HttpExchange exchange) throws IOException {
        byte[] firmware = standin.ota.FirmwareUpload.receive(exchange);
        synchronized (this) {
            if (firmware != null) uploadedFirmware = firmware;
            firmwareChecked = false;
        }
        send(exchange, firmware == null ? 400 : 200, "text/plain", new byte[0]);
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized CamFile byUrlPath(String path) {
        for (CamFile file : files) {
            if (file.urlPath().equalsIgnoreCase(path)) return file;
        }
        return null;
    }

    private void download(HttpExchange exchange, String path) throws IOException {
        CamFile file = byUrlPath(path);
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, file.name().endsWith(".JPG") ? "image/jpeg" : "video/mp4", file.data);
        }
    }

    private void thumbnail(HttpExchange exchange, String path) throws IOException {
        CamFile file = byUrlPath(path);
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/jpeg", file.name().endsWith(".JPG") ? file.data : jpeg(Color.GRAY));
        }
    }

    private static String function(int cmd, int status, String extra) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n<Cmd>" + cmd + "</Cmd>\n<Status>" + status + "</Status>\n"
                + extra + "</Function>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private synchronized String answer(int cmd, String par, String str, String host) {
        switch (cmd) {
            case 3031:
                return menu();
            case 3014: {
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n");
                for (Map.Entry<Integer, Setting> entry : settings.entrySet()) {
                    xml.append("<Cmd>").append(entry.getKey()).append("</Cmd>\n<Status>").append(entry.getValue().current).append("</Status>\n");
                }
                for (Map.Entry<Integer, Integer> entry : values.entrySet()) {
                    xml.append("<Cmd>").append(entry.getKey()).append("</Cmd>\n<Status>").append(entry.getValue()).append("</Status>\n");
                }
                xml.append("<Cmd>2001</Cmd>\n<Status>").append(recording ? 1 : 0).append("</Status>\n");
                return xml.append("</Function>").toString();
            }
            case 3030: {
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
                for (int i = 0; i < resolutions.length; i++) {
                    xml.append("<Item>\n<Name>").append(resolutions[i][0]).append("</Name>\n<Index>").append(i).append("</Index>\n<Size>")
                            .append(resolutions[i][1]).append("</Size>\n<FrameRate>").append(resolutions[i][2]).append("</FrameRate>\n</Item>\n");
                }
                return xml.append("</LIST>").toString();
            }
            case 3015: {
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
                for (CamFile file : files) {
                    xml.append("<ALLFile><File>\n<NAME>").append(file.name()).append("</NAME>\n<FPATH>").append(escape(file.path))
                            .append("</FPATH>\n<SIZE>").append(file.data.length).append("</SIZE>\n<TIMECODE>0</TIMECODE>\n<TIME>")
                            .append(file.time).append("</TIME>\n<ATTR>32</ATTR></File>\n</ALLFile>\n");
                }
                return xml.append("</LIST>").toString();
            }
            case 4003: {
                boolean removed = str != null && files.removeIf(file -> file.path.equalsIgnoreCase(str));
                return function(cmd, removed ? 0 : -1, "");
            }
            case 3010:
                files.clear();
                return function(cmd, 0, "");
            case 3011:
                reset();
                return function(cmd, 0, "");
            case 3029:
                return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n<SSID>" + escape(ssid) + "</SSID>\n<PASSPHRASE>"
                        + escape(passphrase) + "</PASSPHRASE>\n</LIST>";
            case 3003:
                if (str == null || str.isEmpty()) return function(cmd, -1, "");
                ssid = str;
                return function(cmd, 0, "");
            case 3004:
                if (str == null || str.length() < 8) return function(cmd, -1, "");
                passphrase = str;
                return function(cmd, 0, "");
            case 3012:
                return function(cmd, 0, "<String>" + firmware + "</String>\n");
            case 3026:
                return function(cmd, 0, "<String>http://" + host + "/FW96660A.bin</String>\n");
            case 6822:
                firmwareChecked = uploadedFirmware != null && str != null && uploadedFirmware.length == Long.parseLong(str);
                return function(cmd, firmwareChecked ? 0 : -1, "");
            case 3013:
                firmwareUpdating = firmwareChecked;
                return function(cmd, firmwareUpdating ? 0 : -1, "");
            case 2019:
                return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n<MovieLiveViewLink>rtsp://" + host.replaceFirst(":\\d+$", "")
                        + "/xxx.mov</MovieLiveViewLink>\n<PhotoLiveViewLink>http://" + host + "/</PhotoLiveViewLink>\n</LIST>";
            case 3024:
                return function(cmd, 0, "<Value>1</Value>\n");
            case 3017:
                return function(cmd, 0, "<Value>" + (cardSize - used()) + "</Value>\n");
            case 6825:
                return function(cmd, 0, "<Value>" + cardSize + "</Value>\n");
            case 2016:
                return function(cmd, 0, "<Value>" + (recording ? 5 : 0) + "</Value>\n");
            case 2009:
                return function(cmd, 0, "<Value>" + (cardSize - used()) / (1024 * 1024) + "</Value>\n");
            case 6818:
                return function(cmd, 0, "<Value>1</Value>\n");
            case 1001:
            case 2017: {
                photoCount++;
                String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
                String name = new SimpleDateFormat("yyyy_MMdd_HHmmss", Locale.US).format(new Date()) + String.format(Locale.US, "_P%02dF.JPG", photoCount);
                files.add(new CamFile("A:\\CARDV\\PHOTO\\" + name, time, jpeg(Color.LIGHT_GRAY)));
                return function(cmd, 0, "<File>\n<NAME>" + name + "</NAME>\n<FPATH>A:\\CARDV\\PHOTO\\" + name + "</FPATH>\n</File>\n");
            }
            case 2001: {
                boolean start = "1".equals(par);
                if (start != recording) {
                    recording = start;
                    notifyClients(3020, start ? 1 : 2);
                }
                return function(cmd, 0, "");
            }
            default:
                return set(cmd, par, str);
        }
    }

    private long used() {
        long used = 0;
        for (CamFile file : files) used += file.data.length;
        return used;
    }

    private String set(int cmd, String par, String str) {
        Setting setting = settings.get(cmd);
        if (setting != null && par != null) {
            int index = Integer.parseInt(par);
            if (index < 0 || index >= setting.options.length) return function(cmd, -1, "");
            setting.current = index;
            return function(cmd, 0, "");
        }
        if (texts.containsKey(cmd) && str != null) {
            texts.put(cmd, str);
            return function(cmd, 0, "");
        }
        // Commands that switch modes or ask for state (3001, 2015, 3016 ...) keep nothing; other
        // values written with par (e.g. the ADAS bitmask 6816) are kept and read back by 3014.
        if (par != null && cmd > 3001 && cmd != 3016 && cmd != 2015) {
            values.put(cmd, Integer.parseInt(par));
        }
        return function(cmd, 0, "");
    }

    private String menu() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
        for (Map.Entry<Integer, Setting> entry : settings.entrySet()) {
            Setting setting = entry.getValue();
            xml.append("<Item>\n<Name>").append(setting.name).append("</Name>\n<Cmd>").append(entry.getKey()).append("</Cmd>\n<MenuList>\n");
            for (int i = 0; i < setting.options.length; i++) {
                xml.append("<Option>\n<Index>").append(i).append("</Index>\n<Id>").append(setting.options[i]).append("</Id>\n</Option>\n");
            }
            xml.append("</MenuList>\n</Item>\n");
        }
        for (Map.Entry<Integer, String> entry : texts.entrySet()) {
            xml.append("<Item>\n<Name>TEXT_").append(entry.getKey()).append("</Name>\n<Cmd>").append(entry.getKey())
                    .append("</Cmd>\n<MenuList>\n<Option>\n<Index>0</Index>\n<Id>").append(escape(entry.getValue()))
                    .append("</Id>\n</Option>\n</MenuList>\n</Item>\n");
        }
        return xml.append("</LIST>").toString();
    }
}
