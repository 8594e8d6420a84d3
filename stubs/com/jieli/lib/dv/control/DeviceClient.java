// Stand-in for the Jieli DV SDK's DeviceClient: carries the app's commands to the cam's TCP port as JSON lines and hands the cam's messages to the listeners.
package com.jieli.lib.dv.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The link to the cam, shared by every DeviceClient of the process (the app makes one through
 * ClientManager and the settings screens make their own): what the cam sends reaches the listeners
 * of all of them, and any of them can send once one has connected. A command is one line {"topic":..,"op":"GET"|"PUT","param":{..}}; the cam
 * answers with lines {"topic":..,"errorType":n,"param":{..}} that go to every OnNotifyListener on
 * the main thread. A SendResponse hears 1 when the command was written, -1 when it was not.
 */
public class DeviceClient {
    public static final int SENT = 1;
    public static final int NOT_SENT = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final List<com.jieli.lib.dv.control.receiver.listener.OnNotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<DeviceClient> CLIENTS = new CopyOnWriteArrayList<>();
    private static volatile Socket socket;
    private static volatile String connectedIp;

    public DeviceClient(Context context) {
        CLIENTS.add(this);
    }

    /** A second client of the same cam (the settings screens' own); the mode is not used. */
    public DeviceClient(Context context, int mode) {
        this(context);
    }

    public void connect(String ip, int port) {
        writer.execute(() -> {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(ip, port), 3000);
                socket = s;
                connectedIp = ip;
                Thread reader = new Thread(() -> read(s), "DeviceClientReader");
                reader.setDaemon(true);
                reader.start();
                state(Constants.DEVICE_STATE_CONNECTED);
            } catch (IOException e) {
                state(Constants.DEVICE_STATE_CONNECTION_FAILED);
            }
        });
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public String getConnectedIP() {
        return connectedIp;
    }

    public void disconnect() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            state(Constants.DEVICE_STATE_DISCONNECTED);
        }
    }

    public void release() {
        disconnect();
        notifyListeners.clear();
        stateListeners.clear();
        CLIENTS.remove(this);
        writer.shutdown();
    }

    public void registerNotifyListener(com.jieli.lib.dv.control.receiver.listener.OnNotifyListener listener) {
        if (!notifyListeners.contains(listener)) notifyListeners.add(listener);
    }

    public void unregisterNotifyListener(com.jieli.lib.dv.control.receiver.listener.OnNotifyListener listener) {
        notifyListeners.remove(listener);
    }

    public void registerConnectStateListener(OnConnectStateListener listener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void unregisterConnectStateListener(OnConnectStateListener listener) {
        stateListeners.remove(listener);
    }

    public void tryToGet(RequestCmd cmd, SendResponse response) {
        send(cmd.getTopic(), cmd.getOperation(), cmd.getParams(), response);
    }

    public void tryToPut(SettingCmd cmd, SendResponse response) {
        send(cmd.getTopic(), cmd.getOperation(), cmd.getParams(), response);
    }

    public void tryToAccessDevice(String appVersion, SendResponse response) {
        put("APP_ACCESS", response, "type", "1", "ver", appVersion);
    }

    /** type 1: the front camera's files, 2: the rear camera's. */
    public void tryToRequestMediaFiles(int type, SendResponse response) {
        put(type == 2 ? "BEHIND_MEDIA_FILES_LIST" : "FORWARD_MEDIA_FILES_LIST", response);
    }

    public void tryToRequestTFCardCapacity(SendResponse response) {
        get("TF_CAP", response);
    }

    public void tryToDeleteFile(List<String> paths, SendResponse response) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i < paths.size(); i++) params.put("path_" + i, paths.get(i));
        send("MULTI_FILE_DELETE", "PUT", params, response);
    }

    public void tryToFormatTFCard(SendResponse response) {
        put("FORMAT", response);
    }

    public void tryToFactoryReset(SendResponse response) {
        put("SYSTEM_DEFAULT", response);
    }

    public void tryToSetLanguage(int language, SendResponse response) {
        put("LANGUAGE", response, "lag", String.valueOf(language));
    }

    public void tryToSetVideoMic(boolean on, SendResponse response) {
        put("VIDEO_MIC", response, "mic", on ? "1" : "0");
    }

    public void tryToSetTimeWatermark(boolean on, SendResponse response) {
        put("VIDEO_DATE", response, "dat", on ? "1" : "0");
    }

    public void tryToSetGravitySenor(int level, SendResponse response) {
        put("GRA_SEN", response, "gra", String.valueOf(level));
    }

    public void tryToSetVideoParkCar(int level, SendResponse response) {
        put("VIDEO_PAR_CAR", response, "par", String.valueOf(level));
    }

    public void tryToSyncDevDate(String date, SendResponse response) {
        put("DATE_TIME", response, "date", date);
    }

    public void tryToSetFrontVideoParams(int width, int height, int format, int fps, SendResponse response) {
        put("VIDEO_PARAM", response, "w", String.valueOf(width), "h", String.valueOf(height),
                "format", String.valueOf(format), "fps", String.valueOf(fps));
    }

    public void tryToSetApAccount(String name, String password, boolean save, SendResponse response) {
        put("AP_SSID_INFO", response, "ssid", name, "pwd", password, "status", save ? "1" : "0");
    }

    public void tryToRecordVideo(boolean start, SendResponse response) {
        put("VIDEO_CTRL", response, "status", start ? "1" : "0");
    }

    public void tryToKeepAlive(SendResponse response) {
        get("CTP_KEEP_ALIVE", response);
    }

    public void tryToTakePhoto(SendResponse response) {
        put("PHOTO_CTRL", response);
    }

    public void tryToCollisionVideo(SendResponse response) {
        put("VIDEO_BUMPING", response);
    }

    public void tryToScreenShotTask(boolean open, int width, int height, int fps, SendResponse response) {
        put("OPEN_RT_STREAM", response, "status", open ? "1" : "0", "w", String.valueOf(width),
                "h", String.valueOf(height), "fps", String.valueOf(fps));
    }

    private void put(String topic, SendResponse response, String... keyValues) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        send(topic, "PUT", params, response);
    }

    private void get(String topic, SendResponse response) {
        send(topic, "GET", new ArrayMap<>(), response);
    }

    private void send(String topic, String op, Map<String, String> params, SendResponse response) {
        JsonObject line = new JsonObject();
        line.addProperty("topic", topic);
        line.addProperty("op", op);
        JsonObject param = new JsonObject();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) param.addProperty(e.getKey(), e.getValue());
        line.add("param", param);
        writer.execute(() -> {
            int code = NOT_SENT;
            Socket s = socket;
            if (s != null) {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    code = SENT;
                } catch (IOException ignored) {
                }
            }
            int result = code;
            if (response != null) main.post(() -> response.onResponse(result));
        });
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String text;
            while ((text = in.readLine()) != null) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                ArrayMap<String, String> params = new ArrayMap<>();
                if (o.has("param")) {
                    for (Map.Entry<String, com.google.gson.JsonElement> e : o.getAsJsonObject("param").entrySet()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                NotifyInfo info = new NotifyInfo(o.get("topic").getAsString(),
                        o.has("errorType") ? o.get("errorType").getAsInt() : 0, params);
                main.post(() -> {
                    for (DeviceClient c : CLIENTS) {
                        for (com.jieli.lib.dv.control.receiver.listener.OnNotifyListener l : c.notifyListeners) l.onNotify(info);
                    }
                });
            }
        } catch (IOException | RuntimeException ignored) {
        }
        if (socket == s) {
            socket = null;
            state(Constants.DEVICE_STATE_DISCONNECTED);
        }
    }

    private void state(int state) {
        main.post(() -> {
            for (DeviceClient c : CLIENTS) {
                for (OnConnectStateListener l : c.stateListeners) l.onStateChanged(state);
            }
        });
    }
}
