// Stand-in for the cloud API servers (api.example:8801 and its regional hosts): routes added by each part.
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP server on 127.0.0.1. A route is a method and a path prefix ("*" stands for one path
 * segment, e.g. the app's path variable); the longest matching prefix answers with a JSON string.
 */
public class CloudStandIn extends standin.HttpStandIn {

    public interface Handler {
        String handle(Request request);
    }

    /** One request as the handlers see it: query values (repeated keys kept), body text, headers. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final String body;
        public final String authorization;

        Request(String method, String path, String rawQuery, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.authorization = authorization == null ? "" : authorization;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        public String param(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public int intParam(String key, int defaultValue) {
            String value = param(key);
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** Every value of a list parameter: repeated keys and comma-separated values alike. */
        public List<String> params(String key) {
            List<String> out = new ArrayList<>();
            List<String> values = query.get(key);
            if (values != null) {
                for (String value : values) {
                    for (String part : value.split(",")) if (!part.isEmpty()) out.add(part.trim());
                }
            }
            return out;
        }

        public JsonObject json() {
            JsonObject object = GSON.fromJson(body == null || body.isEmpty() ? "{}" : body, JsonObject.class);
            return object == null ? new JsonObject() : object;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    static final Gson GSON = new Gson();

    private final List<String[]> routeKeys = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    UserApi users;   // the account service installed on this server, which knows whose token is whose

    /** Adds (or replaces) the handler of a method and path prefix. */
    public synchronized CloudStandIn route(String method, String pathPrefix, Handler handler) {
        for (int i = 0; i < routeKeys.size(); i++) {
            if (routeKeys.get(i)[0].equals(method) && routeKeys.get(i)[1].equals(pathPrefix)) {
                handlers.set(i, handler);
                return this;
            }
        }
        routeKeys.add(new String[]{method, pathPrefix});
        handlers.add(handler);
        return this;
    }

    public CloudStandIn start() throws IOException {
        return start(0);
    }

    public CloudStandIn start(int port) throws IOException {
        listen(port, "/", this::serve);
        return this;
    }

    /** host:port, the form the "dashcam.host.cloud" setting takes. */
    public String hostAndPort() {
        return host();
    }

    public void stop() {
        stopHttp();
    }

    /** "METHOD /path" of every request served, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** The answer the app's BaseResponse reads. */
    public static String ok(Object data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("message", "success");
        response.add("data", GSON.toJsonTree(data));
        return response.toString();
    }

    public static String fail(int code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        return response.toString();
    }

    private synchronized Handler find(String method, String path) {
        Handler best = null;
        int bestLength = -1;
        for (int i = 0; i < routeKeys.size(); i++) {
            String[] key = routeKeys.get(i);
            if (key[0].equalsIgnoreCase(method) && matches(key[1], path) && key[1].length() > bestLength) {
                best = handlers.get(i);
                bestLength = key[1].length();
            }
        }
        return best;
    }

    private static boolean matches(String prefix, String path) {
        String[] want = prefix.split("/");
        String[] have = path.split("/");
        if (have.length < want.length) return false;
        for (int i = 0; i < want.length; i++) {
            if (!want[i].equals("*") && !want[i].equals(have[i])) return false;
        }
        return true;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body = readAll(exchange.getRequestBody());
        synchronized (this) {
            requestLog.add(method + " " + path);
        }
        Handler handler = find(method, path);
        String answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = fail(404, "no route " + method + " " + path);
        } else {
            try {
                answer = handler.handle(new Request(method, path, exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders().getFirst("Authorization")));
            } catch (RuntimeException e) {
                status = 500;
                answer = fail(500, String.valueOf(e));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
