// Stand-in for the 4G cloud service behind /lingdu-app/api/...: devices, live, events, tracks, fences, sharing, SIM data.
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static standin.cloud.CloudStandIn.fail;
import static standin.cloud.CloudStandIn.ok;

/**
 * The 4G part of the cloud. Cams that the factory made are registered with {@link #addFactoryDevice};
 * what a cam itself reports (location, alarms, a finished drive) comes in through {@link #report},
 * {@link #alarm} and {@link #drive}; everything else is built up by the app's own requests. A bound cam
 * belongs to the account whose log-in bound it: only that account and those it is shared with list it, and
 * a shared account's unbind drops its share alone (a cam bound without a known log-in stays everyone's).
 */
public class FourthApi {

    private static final String API = "/lingdu-app/api";

    private final Map<String, JsonObject> factory = new LinkedHashMap<>();
    private final Map<String, JsonObject> bound = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();   // deviceSn -> the account that bound it (null: bound without a known log-in)
    private final Map<String, JsonObject> lastLocation = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<Integer, JsonObject> tracks = new LinkedHashMap<>();
    private final Map<Integer, JsonArray> trackPoints = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> fences = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> fenceAlarms = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> shares = new LinkedHashMap<>();
    private final Map<String, String> shareCodes = new LinkedHashMap<>();
    private final Map<String, JsonObject> speedSettings = new LinkedHashMap<>();
    private final Map<String, String> liveChannels = new LinkedHashMap<>();
    private int nextId = 1;
    private CloudStandIn cloud;

    public static FourthApi install(CloudStandIn cloud) {
        FourthApi api = new FourthApi();
        api.cloud = cloud;
        api.routes(cloud);
        return api;
    }

    // ---- what the cams and the factory do ------------------------------------------------------

    /** A cam the cloud knows: deviceType 1 is a 4G cam; iccid names its SIM; its model's networking type and Wi-Fi prefix are the app's model list's. */
    public synchronized void addFactoryDevice(String deviceSn, String deviceModel, int deviceType, String iccid) {
        JsonObject device = new JsonObject();
        for (JsonElement model : new Gson().fromJson(com.jalnenor.fourth.Constants.DEV_TYPES_STR, JsonArray.class)) {
            if (!deviceModel.equals(string(model.getAsJsonObject(), "devModel"))) continue;
            device.add("deviceNetworkingType", model.getAsJsonObject().get("deviceNetworkingType"));
            device.add("wifiPrefix", model.getAsJsonObject().get("wifiPrefix"));
        }
        device.addProperty("deviceSn", deviceSn);
        device.addProperty("deviceModel", deviceModel);
        device.addProperty("deviceName", deviceModel);
        device.addProperty("deviceType", deviceType);
        device.addProperty("imei", "86" + deviceSn);
        device.addProperty("iccid", iccid);
        device.addProperty("terminalPhone", "1" + Math.abs(deviceSn.hashCode()));
        device.addProperty("firmwareVersion", "1.0.0");
        device.addProperty("channelCount", 2);
        device.addProperty("status", 1);
        device.addProperty("exist", 1);
        device.addProperty("awaken", 1);
        device.addProperty("voiceSupport", 1);
        device.addProperty("canRemotePlayBack", 1);
        device.addProperty("overseas", 1);
        device.addProperty("deviceShareMaxCount", 5);
        device.addProperty("osSupported", 1);
        factory.put(deviceSn, device);
    }

    /** The cam reports where it is. */
    public synchronized void report(String deviceSn, double latitude, double longitude, int speed) {
        JsonObject location = new JsonObject();
        location.addProperty("accState", 1);
        location.addProperty("positioningState", 1);
        location.addProperty("drivingState", speed > 0 ? 1 : 0);
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        location.addProperty("altitude", 0);
        location.addProperty("speed", speed);
        location.addProperty("direction", 0);
        location.addProperty("time", System.currentTimeMillis());
        location.addProperty("mileage", 0);
        location.addProperty("signalStrength", 4);
        location.addProperty("satelliteCount", 8);
        location.addProperty("formattedAddress", latitude + "," + longitude);
        location.addProperty("onlineState", 1);
        lastLocation.put(deviceSn, location);
        crossFences(deviceSn, latitude, longitude);
    }

    /** An opened circle fence ("longitude,latitude" centre, radius in metres) warns on entering (2) and leaving (3). */
    private void crossFences(String deviceSn, double latitude, double longitude) {
        JsonObject device = bound.get(deviceSn);
        for (JsonObject fence : fences.values()) {
            if (device == null || !string(fence, "deviceSn").equals(deviceSn) || fence.get("opened").getAsInt() != 1) continue;
            String[] centre = string(fence, "location").split(",");
            double dLat = Math.toRadians(latitude - Double.parseDouble(centre[1].trim()));
            double dLon = Math.toRadians(longitude - Double.parseDouble(centre[0].trim()))
                    * Math.cos(Math.toRadians(latitude));
            boolean inside = Math.sqrt(dLat * dLat + dLon * dLon) * 6371000 <= fence.get("radius").getAsDouble();
            boolean wasInside = fence.has("inside") && fence.get("inside").getAsBoolean();
            fence.addProperty("inside", inside);
            if (inside == wasInside) continue;
            JsonObject warning = new JsonObject();
            int id = nextId++;
            warning.addProperty("id", id);
            warning.addProperty("fenceId", fence.get("id").getAsInt());
            warning.addProperty("fenceName", string(fence, "fenceName"));
            warning.addProperty("fenceType", fence.get("fenceType").getAsInt());
            warning.addProperty("fenceAlarmType", inside ? 2 : 3);
            warning.addProperty("fenceAlarmTime", now());
            warning.addProperty("formattedAddress", latitude + "," + longitude);
            warning.addProperty("alarmLocation", longitude + "," + latitude);
            warning.addProperty("location", string(fence, "location"));
            warning.addProperty("latitude", latitude);
            warning.addProperty("longitude", longitude);
            warning.addProperty("radius", fence.get("radius").getAsInt());
            warning.addProperty("terminalPhone", string(device, "terminalPhone"));
            warning.addProperty("expired", 0);
            warning.addProperty("pushed", 1);
            warning.addProperty("read", 0);
            fenceAlarms.put(id, warning);
        }
    }

    /** The cam raises an event (alarm, SOS...) with one video on channel 1; returns its id. */
    public synchronized int alarm(String deviceSn, int eventType, int alarmType, String mediaUrl) {
        JsonObject event = newEvent(deviceSn, eventType, alarmType, 2, mediaUrl);
        events.add(0, event);
        return event.get("id").getAsInt();
    }

    /**
     * The cam finished a drive along the given [latitude, longitude] turns at 40 km/h, reporting
     * where it was each minute on the way (every turn and the end included); returns the track id.
     */
    public synchronized int drive(String deviceSn, double[][] turns) {
        List<double[]> fixes = new ArrayList<>();
        for (int leg = 0; leg + 1 < turns.length; leg++) {
            double[] from = turns[leg], to = turns[leg + 1];
            double km = Math.hypot(to[0] - from[0], (to[1] - from[1]) * Math.cos(Math.toRadians(from[0]))) * 111.32;
            int minutes = Math.max(1, (int) Math.ceil(km / (40.0 / 60)));
            for (int m = 0; m < minutes; m++) {
                fixes.add(new double[]{from[0] + (to[0] - from[0]) * m / minutes, from[1] + (to[1] - from[1]) * m / minutes});
            }
        }
        fixes.add(turns[turns.length - 1]);
        double[][] points = fixes.toArray(new double[0][]);
        int id = nextId++;
        String now = now();
        JsonObject track = new JsonObject();
        track.addProperty("id", id);
        track.addProperty("deviceSn", deviceSn);
        track.addProperty("carName", carName(deviceSn));
        track.addProperty("imei", "86" + deviceSn);
        track.addProperty("account", "");
        track.addProperty("appName", "");
        track.addProperty("avgSpeed", 40.0);
        track.addProperty("mileage", points.length);
        track.addProperty("startLatitude", points[0][0]);
        track.addProperty("startLongitude", points[0][1]);
        track.addProperty("endLatitude", points[points.length - 1][0]);
        track.addProperty("endLongitude", points[points.length - 1][1]);
        track.addProperty("startTime", now);
        track.addProperty("endTime", now);
        track.addProperty("createTime", now);
        track.addProperty("updateTime", now);
        track.addProperty("travelDuration", points.length * 60);
        JsonArray line = new JsonArray();
        for (int i = 0; i < points.length; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("latitude", points[i][0]);
            point.addProperty("longitude", points[i][1]);
            point.addProperty("positioningState", 1);
            point.addProperty("speed", 40);
            point.addProperty("direction", 0);
            point.addProperty("time", System.currentTimeMillis() + i * 60000L);
            point.addProperty("formattedDateTime", now);
            point.addProperty("formattedAddress", points[i][0] + "," + points[i][1]);
            line.add(point);
        }
        tracks.put(id, track);
        trackPoints.put(id, line);
        report(deviceSn, points[points.length - 1][0], points[points.length - 1][1], 0);
        return id;
    }

    public synchronized List<String> boundDevices() {
        return new ArrayList<>(bound.keySet());
    }

    // ---- the app's requests --------------------------------------------------------------------

    private void routes(CloudStandIn cloud) {
        cloud.route("GET", API + "/user-device/my-devices", r -> {
            synchronized (this) {
                // A cam is listed to its owner and to the accounts it is shared with (a cam bound without a known
                // log-in to everyone); shared with the asking account it comes with shareStatus 1, else as its owner bound it (0).
                String account = account(r);
                List<JsonObject> devices = new ArrayList<>();
                for (Map.Entry<String, JsonObject> device : bound.entrySet()) {
                    JsonObject listed = device.getValue();
                    String owner = owners.get(device.getKey());
                    boolean sharedWith = shares.getOrDefault(device.getKey(), List.of()).stream().anyMatch(share -> string(share, "account").equals(account));
                    if (owner != null && !owner.equals(account) && !sharedWith) continue;
                    if (sharedWith) {
                        listed = listed.deepCopy();
                        listed.addProperty("shareStatus", 1);
                    }
                    devices.add(listed);
                }
                return ok(devices);
            }
        });
        cloud.route("GET", API + "/user-device/device-models", r -> ok(new JsonArray()));
        cloud.route("GET", API + "/user-device/bind-state", r -> {
            synchronized (this) {
                String sn = r.param("deviceSn");
                JsonObject state = new JsonObject();
                JsonObject made = factory.get(sn);
                state.addProperty("bindState", made == null ? 2 : bound.containsKey(sn) ? 1 : 0);
                if (made != null) state.addProperty("deviceModel", made.get("deviceModel").getAsString());
                if (bound.containsKey(sn)) state.addProperty("bindUser", r.authorization);
                return ok(state);
            }
        });
        cloud.route("PUT", API + "/user-device/bind-device", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                String sn = string(body, "deviceSn");
                String shareCode = string(body, "shareCode");
                if (shareCode != null && !shareCode.isEmpty()) {
                    if (!sn.equals(shareCodes.get(shareCode)) || !bound.containsKey(sn)) return fail(2104, "share code invalid");
                    String account = account(r);
                    if (account == null) return fail(UserApi.TOKEN_EMPTY, "token is empty or unknown");
                    acceptShare(sn, account);
                    return ok("");
                }
                JsonObject made = factory.get(sn);
                if (made == null) return fail(2101, "device does not exist");
                if (bound.containsKey(sn)) return fail(2102, "device already bound");
                JsonObject device = made.deepCopy();
                device.addProperty("id", nextId++);
                device.addProperty("carName", string(body, "carName"));
                device.addProperty("shareStatus", 0);
                device.addProperty("bindTime", now());
                device.addProperty("firstUseTime", now());
                device.addProperty("lastUseTime", now());
                bound.put(sn, device);
                owners.put(sn, account(r));
                return ok("");
            }
        });
        cloud.route("PUT", API + "/user-device/unbind-device", r -> {
            synchronized (this) {
                // An account the cam is shared with drops its share alone; anyone else unbinds the cam and its shares.
                String sn = string(r.json(), "deviceSn");
                String account = account(r);
                if (account != null && shares.getOrDefault(sn, new ArrayList<>()).removeIf(share -> string(share, "account").equals(account))) {
                    countShares(sn);
                    return ok(null);
                }
                if (bound.remove(sn) == null) return fail(2103, "device not bound");
                shares.remove(sn);
                owners.remove(sn);
                return ok(null);
            }
        });
        cloud.route("PUT", API + "/user-device/plate-no", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                JsonObject device = bound.get(string(body, "deviceSn"));
                if (device == null) return fail(2103, "device not bound");
                device.addProperty("carName", string(body, "carName"));
                return ok("");
            }
        });
        cloud.route("GET", API + "/user-device/device-wakeup", r -> {
            synchronized (this) {
                for (JsonObject device : bound.values()) {
                    if (string(device, "imei").equals(r.param("imei"))) device.addProperty("awaken", 1);
                }
                return ok("");
            }
        });
        cloud.route("GET", API + "/user-device/os-settings", r -> {
            synchronized (this) {
                JsonObject setting = speedSettings.get(r.param("deviceSn"));
                JsonObject answer = new JsonObject();
                answer.addProperty("osAlert", setting == null ? 0 : setting.get("enabled").getAsInt());
                answer.addProperty("osThreshold", setting == null ? 120 : setting.get("threshold").getAsInt());
                answer.addProperty("osUnit", setting == null ? 0 : setting.get("unit").getAsInt());
                return ok(answer);
            }
        });
        cloud.route("POST", API + "/user-device/os-settings", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                speedSettings.put(string(body, "deviceSn"), body);
                return ok("");
            }
        });
        cloud.route("PUT", "/*/api/app-user/registration-id", r -> ok(""));

        cloud.route("GET", API + "/location/last-location", r -> {
            synchronized (this) {
                JsonObject location = lastLocation.get(r.param("deviceSn"));
                return location == null ? fail(3010, "no location") : ok(location);
            }
        });
        cloud.route("GET", API + "/location/certain-day-locations", r -> {
            synchronized (this) {
                JsonArray all = new JsonArray();
                for (Map.Entry<Integer, JsonObject> track : tracks.entrySet()) {
                    if (string(track.getValue(), "deviceSn").equals(r.param("deviceSn"))
                            && string(track.getValue(), "startTime").startsWith(String.valueOf(r.param("date")))) {
                        all.addAll(trackPoints.get(track.getKey()));
                    }
                }
                return ok(all);
            }
        });
        cloud.route("GET", API + "/location/location-calendar", r -> ok(trackDays(r.param("deviceSn"))));
        cloud.route("GET", API + "/monitoring/online-status", r -> {
            synchronized (this) {
                JsonObject device = bound.get(r.param("deviceSn"));
                JsonObject state = new JsonObject();
                state.addProperty("deviceSn", r.param("deviceSn"));
                state.addProperty("status", device == null ? 0 : device.get("status").getAsInt());
                return ok(state);
            }
        });
        cloud.route("POST", API + "/monitoring/start-live", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                String sn = string(body, "deviceSn");
                if (!bound.containsKey(sn)) return fail(2103, "device not bound");
                liveChannels.put(sn + "/" + string(body, "channelNo"), "live");
                return ok("");
            }
        });
        cloud.route("GET", API + "/monitoring/stream-url", r -> {
            synchronized (this) {
                String key = r.param("deviceSn") + "/" + r.param("channelNo");
                if (!liveChannels.containsKey(key)) return fail(3001, "channel not started");
                return ok("rtmp://127.0.0.1/live/" + key);
            }
        });
        cloud.route("GET", API + "/monitoring/channel-check", r -> {
            synchronized (this) {
                return liveChannels.containsKey(r.param("deviceSn") + "/" + r.param("channelNo"))
                        ? ok("") : fail(3002, "channel closed");
            }
        });
        cloud.route("POST", API + "/monitoring/channel-close", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                liveChannels.remove(string(body, "deviceSn") + "/" + string(body, "channelNo"));
                return ok("");
            }
        });
        cloud.route("POST", API + "/monitoring/voice-broadcast", r -> ok("127.0.0.1:0"));
        cloud.route("GET", API + "/monitoring/socket-address", r -> ok("127.0.0.1:0"));
        cloud.route("GET", API + "/monitoring/scan-channel", r -> ok(""));
        cloud.route("POST", API + "/monitoring/snap", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                String sn = string(body, "deviceSn");
                if (!bound.containsKey(sn)) return fail(2103, "device not bound");
                JsonObject event = newEvent(sn, 1, 0, body.has("mediaType") ? body.get("mediaType").getAsInt() : 1,
                        "http://127.0.0.1/snap/" + sn + "/" + nextId + ".jpg");
                events.add(0, event);
                JsonObject answer = new JsonObject();
                answer.addProperty("eventId", event.get("id").getAsInt());
                answer.addProperty("snapState", 1);
                return ok(answer);
            }
        });
        cloud.route("GET", API + "/monitoring/photo/result", r -> {
            synchronized (this) {
                JsonObject event = event(r.intParam("eventId", -1));
                return event == null ? fail(3104, "no snapshot") : ok(event);
            }
        });

        cloud.route("GET", API + "/event/pagination", r -> {
            synchronized (this) {
                List<String> sns = r.params("deviceSnS");
                if (r.param("deviceSn") != null) sns.add(r.param("deviceSn"));
                String type = r.param("eventType");
                String day = r.param("eventTime");
                String read = r.param("readState");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject event : events) {
                    if (!sns.isEmpty() && !sns.contains(string(event, "deviceSn"))) continue;
                    if (type != null && !type.isEmpty() && !type.equals(string(event, "eventType"))) continue;
                    if (day != null && !day.isEmpty() && !string(event, "eventTime").startsWith(day)) continue;
                    if (read != null && !read.isEmpty() && !read.equals(string(event, "readState"))) continue;
                    hits.add(event);
                }
                return ok(page(hits, r.intParam("pageNumber", 1), r.intParam("pageSize", 20)));
            }
        });
        cloud.route("GET", API + "/event/calendar", r -> {
            synchronized (this) {
                List<String> sns = r.params("deviceSnS");
                if (r.param("deviceSn") != null) sns.add(r.param("deviceSn"));
                Map<String, Boolean> days = new TreeMap<>();
                for (JsonObject event : events) {
                    if (sns.isEmpty() || sns.contains(string(event, "deviceSn"))) {
                        days.put(string(event, "eventTime").substring(0, 10), true);
                    }
                }
                return ok(days);
            }
        });
        cloud.route("GET", API + "/event/read", r -> {
            synchronized (this) {
                JsonObject event = event(r.intParam("eventId", -1));
                if (event == null) return fail(2201, "no such event");
                event.addProperty("readState", 1);
                return ok(event);
            }
        });
        cloud.route("GET", API + "/event/reads", r -> {
            synchronized (this) {
                for (String id : r.params("eventIds")) {
                    JsonObject event = event(Integer.parseInt(id));
                    if (event != null) event.addProperty("readState", 1);
                }
                return ok(null);
            }
        });
        cloud.route("DELETE", API + "/event/delete", r -> {
            synchronized (this) {
                return events.remove(event(r.intParam("eventId", -1))) ? ok("") : fail(2201, "no such event");
            }
        });
        cloud.route("DELETE", API + "/event/deletes", r -> {
            synchronized (this) {
                for (String id : r.params("eventId")) events.remove(event(Integer.parseInt(id)));
                return ok(null);
            }
        });
        cloud.route("DELETE", API + "/event/deletes-by-time", r -> {
            synchronized (this) {
                events.removeIf(event -> string(event, "deviceSn").equals(r.param("deviceSn"))
                        && string(event, "eventType").equals(r.param("eventType"))
                        && string(event, "eventTime").startsWith(String.valueOf(r.param("eventTime"))));
                return ok("");
            }
        });

        cloud.route("GET", API + "/track/pagination", r -> {
            synchronized (this) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject track : tracks.values()) {
                    if (string(track, "deviceSn").equals(r.param("deviceSn"))) hits.add(track);
                }
                return ok(page(hits, r.intParam("pageNumber", 1), 20));
            }
        });
        cloud.route("GET", API + "/track/get-track", r -> {
            synchronized (this) {
                JsonArray points = trackPoints.get(r.intParam("trackId", -1));
                return points == null ? fail(2301, "no such track") : ok(points);
            }
        });
        cloud.route("GET", API + "/track/calendar", r -> ok(trackDays(r.param("deviceSn"))));
        cloud.route("DELETE", API + "/track/deletes", r -> {
            synchronized (this) {
                for (String id : r.params("trackIds")) {
                    tracks.remove(Integer.parseInt(id));
                    trackPoints.remove(Integer.parseInt(id));
                }
                return ok("");
            }
        });

        cloud.route("GET", API + "/fence/list", r -> {
            synchronized (this) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject fence : fences.values()) {
                    if (string(fence, "deviceSn").equals(r.param("deviceSn"))) list.add(fence);
                }
                return ok(list);
            }
        });
        cloud.route("POST", API + "/fence/save", r -> {
            synchronized (this) {
                JsonObject fence = r.json();
                int id = nextId++;
                fence.addProperty("id", id);
                fence.addProperty("opened", 1);
                fences.put(id, fence);
                return ok("");
            }
        });
        cloud.route("PUT", API + "/fence/update", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                JsonObject fence = fences.get(body.get("id").getAsInt());
                if (fence == null) return fail(2401, "no such fence");
                for (Map.Entry<String, JsonElement> field : body.entrySet()) fence.add(field.getKey(), field.getValue());
                return ok("");
            }
        });
        cloud.route("DELETE", API + "/fence/ids", r -> {
            synchronized (this) {
                for (String id : r.params("ids")) fences.remove(Integer.parseInt(id));
                return ok("");
            }
        });
        cloud.route("PUT", API + "/fence/opened", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                JsonObject fence = fences.get(body.get("id").getAsInt());
                if (fence == null) return fail(2401, "no such fence");
                fence.add("opened", body.get("opened"));
                return ok("");
            }
        });
        cloud.route("GET", API + "/fence-alarm/list", r -> {
            synchronized (this) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject alarm : fenceAlarms.values()) {
                    if (string(alarm, "terminalPhone").equals(r.param("terminalPhone"))) list.add(alarm);
                }
                return ok(list);
            }
        });
        cloud.route("GET", API + "/fence-alarm/detail", r -> {
            synchronized (this) {
                JsonObject alarm = fenceAlarms.get(r.intParam("id", -1));
                return alarm == null ? fail(2402, "no such warning") : ok(alarm);
            }
        });
        cloud.route("DELETE", API + "/fence-alarm/ids", r -> {
            synchronized (this) {
                for (String id : r.params("ids")) fenceAlarms.remove(Integer.parseInt(id));
                return ok("");
            }
        });
        cloud.route("PUT", API + "/fence-alarm/read", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                JsonObject alarm = fenceAlarms.get(body.get("id").getAsInt());
                if (alarm == null) return fail(2402, "no such warning");
                alarm.add("read", body.get("read"));
                return ok("");
            }
        });

        cloud.route("GET", API + "/share/qrcode", r -> {
            synchronized (this) {
                String sn = r.param("deviceSn");
                if (!bound.containsKey(sn)) return fail(2103, "device not bound");
                JsonObject code = new JsonObject();
                String shareCode = Integer.toHexString((sn + nextId++).hashCode());
                shareCodes.put(shareCode, sn);
                code.addProperty("shareUrl", "http://" + cloud.hostAndPort() + "/share?deviceSn=" + sn + "&shareCode=" + shareCode);
                return ok(code);
            }
        });
        cloud.route("GET", API + "/share/list", r -> {
            synchronized (this) {
                return ok(shares.getOrDefault(r.param("deviceSn"), new ArrayList<>()));
            }
        });
        cloud.route("PUT", API + "/share/share-alias", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                for (List<JsonObject> list : shares.values()) {
                    for (JsonObject share : list) {
                        if (share.get("shareId").getAsInt() == body.get("shareId").getAsInt()) share.add("shareAlias", body.get("shareAlias"));
                    }
                }
                return ok(null);
            }
        });
        cloud.route("PUT", API + "/share/unshare", r -> {
            synchronized (this) {
                JsonObject body = r.json();
                for (Map.Entry<String, List<JsonObject>> list : shares.entrySet()) {
                    list.getValue().removeIf(share -> body.has("id") && share.get("id").getAsInt() == body.get("id").getAsInt());
                    countShares(list.getKey());
                }
                return ok(null);
            }
        });

        cloud.route("GET", API + "/flow/sim-info", this::simInfo);
        cloud.route("GET", API + "/eCar-overseas/sim-info", this::simInfo);
        cloud.route("GET", API + "/ad/info", r -> ok(new JsonArray()));
        cloud.route("POST", API + "/ad/click", r -> ok(""));
        cloud.route("POST", API + "/ad/exposure", r -> ok(""));
        cloud.route("POST", API + "/app-tracking/tracking-info", r -> ok(""));
    }

    /** Another user binds the shared device with the shared code; the owner sees them listed. */
    public synchronized void acceptShare(String deviceSn, String account) {
        JsonObject share = new JsonObject();
        int id = nextId++;
        share.addProperty("id", id);
        share.addProperty("shareId", id);
        share.addProperty("deviceId", bound.containsKey(deviceSn) ? bound.get(deviceSn).get("id").getAsInt() : 0);
        share.addProperty("account", account);
        share.addProperty("shareAlias", account);
        shares.computeIfAbsent(deviceSn, k -> new ArrayList<>()).add(share);
        countShares(deviceSn);
    }

    /** The bound cam's shareCount follows its share list. */
    private void countShares(String deviceSn) {
        if (bound.containsKey(deviceSn)) bound.get(deviceSn).addProperty("shareCount", shares.get(deviceSn).size());
    }

    /** The account whose log-in token the request carries, or null (no account service, or a token it never handed out). */
    private String account(CloudStandIn.Request r) {
        return cloud.users == null ? null : cloud.users.accountOf(r.authorization);
    }

    private synchronized String simInfo(CloudStandIn.Request r) {
        JsonObject device = bound.get(r.param("deviceSn"));
        if (device == null) return fail(2103, "device not bound");
        JsonObject sim = new JsonObject();
        sim.addProperty("iccid", string(device, "iccid"));
        sim.addProperty("comboName", "4G");
        sim.addProperty("status", "1");
        sim.addProperty("serviceBeginTime", string(device, "bindTime"));
        sim.addProperty("serviceEndTime", "");
        sim.addProperty("simTotalFlow", "1024");
        sim.addProperty("simUsedFlow", "0");
        sim.addProperty("simUsableFlow", "1024");
        sim.addProperty("deviceType", device.get("deviceType").getAsInt());
        sim.add("flowList", new JsonArray());
        sim.addProperty("flowRechargeUrl", "http://127.0.0.1/recharge?iccid=" + string(device, "iccid"));
        sim.addProperty("simManufacturer", "ecar");
        sim.addProperty("supportEmail", "support@127.0.0.1");
        return ok(sim);
    }

    private synchronized Map<String, Boolean> trackDays(String deviceSn) {
        Map<String, Boolean> days = new TreeMap<>();
        for (JsonObject track : tracks.values()) {
            if (string(track, "deviceSn").equals(deviceSn)) days.put(string(track, "startTime").substring(0, 10), true);
        }
        return days;
    }

    private JsonObject newEvent(String deviceSn, int eventType, int alarmType, int mediaType, String mediaUrl) {
        JsonObject location = lastLocation.get(deviceSn);
        JsonObject media = new JsonObject();
        media.addProperty("channelNo", 1);
        media.addProperty("mediaType", mediaType);
        media.addProperty("mediaUrl", mediaUrl);
        media.addProperty("thumbnail", mediaUrl);
        media.addProperty("fileSize", 0);
        media.addProperty("videoDuration", mediaType == 2 ? 10 : 0);
        media.addProperty("fileState", 1);
        JsonArray mediaInfo = new JsonArray();
        mediaInfo.add(media);
        JsonObject event = new JsonObject();
        event.addProperty("id", nextId++);
        event.addProperty("deviceSn", deviceSn);
        event.addProperty("carName", carName(deviceSn));
        event.addProperty("eventTime", now());
        event.addProperty("formattedDateTime", now());
        event.addProperty("gpsTime", now());
        event.addProperty("eventType", eventType);
        event.addProperty("alarmType", alarmType);
        event.addProperty("alarmInfo", "");
        event.addProperty("latitude", location == null ? 0 : location.get("latitude").getAsDouble());
        event.addProperty("longitude", location == null ? 0 : location.get("longitude").getAsDouble());
        event.addProperty("formattedAddress", location == null ? "" : string(location, "formattedAddress"));
        event.addProperty("speed", 0);
        event.addProperty("direction", 0);
        event.addProperty("readState", 0);
        event.addProperty("mediaType", mediaType);
        event.add("mediaInfo", mediaInfo);
        JsonObject device = bound.get(deviceSn);
        event.addProperty("deviceModel", device == null ? "" : string(device, "deviceModel"));
        event.addProperty("channelCount", 2);
        return event;
    }

    private JsonObject event(int id) {
        for (JsonObject event : events) if (event.get("id").getAsInt() == id) return event;
        return null;
    }

    private static JsonObject page(List<JsonObject> all, int pageNumber, int pageSize) {
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        JsonArray records = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pageNumber", pageNumber);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalRecord", all.size());
        page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        page.add("pageRecords", records);
        return page;
    }

    private String carName(String deviceSn) {
        JsonObject device = bound.get(deviceSn);
        return device == null ? "" : string(device, "carName");
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
