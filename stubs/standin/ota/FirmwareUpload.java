// Stand-in for a cam's firmware upload handler: takes the file out of the app's multipart/form-data POST.
package standin.ota;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Used by the cam stand-ins (Nova, MStar, Hi) for the address their firmware is posted to. */
public final class FirmwareUpload {
    private FirmwareUpload() {
    }

    /** The content of the first part of a multipart/form-data request, or null when the body is not one. */
    public static byte[] receive(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + type.substring(at + 9), start);
        if (start < 4 || end < 0) return null;
        return Arrays.copyOfRange(body, start, end);
    }
}
