// Stand-in for Android's per-network sockets under Robolectric: a Network opens its URL connections through the JVM's own stack.
package standin.network;

import android.net.Network;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

@Implements(Network.class)
public class ShadowNetworkConnection extends ShadowNetwork {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
