// Stand-in for the feedback upload server (feedback.example:8004, POST /app-feedback/api/app/feedback).
package standin.feedback;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the multipart feedback form the app posts (text fields and "attachments" files), keeps
 * each one, and lists what it holds on GET of the same path.
 */
public class FeedbackServer extends standin.HttpStandIn {

    public static final String PATH = "/app-feedback/api/app/feedback";

    /** One posted feedback: its form fields and its files by name. */
    public static class Feedback {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    private final int port;
    private final List<Feedback> received = Collections.synchronizedList(new ArrayList<>());

    public FeedbackServer(int port) {
        this.port = port;
    }

    public FeedbackServer start() throws IOException {
        listen(port, PATH, this::handle);
        return this;
    }

    public void stop() {
        stopHttp();
    }

    public int getPort() {
        return port();
    }

    /** host:port, the form the dashcam.host.feedback setting takes. */
    public String getHost() {
        return host();
    }

    public List<Feedback> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                String boundary = type == null ? null : boundaryOf(type);
                if (boundary == null) {
                    reply(exchange, 400, "{\"code\":400,\"msg\":\"multipart form expected\"}");
                    return;
                }
                Feedback feedback = parse(readAll(exchange.getRequestBody()), boundary);
                if (!feedback.fields.containsKey("feedbackContent")) {
                    reply(exchange, 400, "{\"code\":400,\"msg\":\"feedbackContent missing\"}");
                    return;
                }
                received.add(feedback);
                reply(exchange, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + received.size() + "}");
            } else if ("GET".equals(exchange.getRequestMethod())) {
                StringBuilder sb = new StringBuilder("[");
                for (Feedback f : getReceived()) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append("{\"content\":\"").append(escape(f.fields.get("feedbackContent")))
                            .append("\",\"files\":").append(f.files.size()).append('}');
                }
                reply(exchange, 200, sb.append(']').toString());
            } else {
                reply(exchange, 405, "{\"code\":405}");
            }
        } finally {
            exchange.close();
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                return part.substring("boundary=".length()).replace("\"", "");
            }
        }
        return null;
    }

    /** Splits the body at the boundary; a part with a filename is a file, the rest are fields. */
    static Feedback parse(byte[] body, String boundary) {
        Feedback feedback = new Feedback();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                feedback.files.put(fileName, content);
            } else if (name != null) {
                feedback.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return feedback;
    }

    private static String attribute(String headers, String key) {
        String marker = "; " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) return null;
        int from = i + marker.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
