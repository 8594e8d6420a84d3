// Stand-in for utilcode's internet check under Robolectric: in place of its fixed public DNS lookup and ping, the hosts of the app's own internet probe setting (dashcam.host.internet) are tried.
package standin.network;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

@Implements(NetworkUtils.class)
public class ShadowBlankjNetworkUtils {

    @Implementation
    protected static boolean isAvailable() {
        for (String host : System.getProperty("dashcam.host.internet", "").split(",")) {
            int colon = host.lastIndexOf(':');
            if (colon < 0) continue;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host.substring(0, colon).trim(), Integer.parseInt(host.substring(colon + 1).trim())), 1500);
                return true;
            } catch (IOException | RuntimeException e) {
                // this host does not answer; try the next
            }
        }
        return false;
    }
}
