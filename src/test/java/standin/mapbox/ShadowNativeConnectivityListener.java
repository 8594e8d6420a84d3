// Stand-in for the Mapbox SDK's native connectivity listener under Robolectric: libmapbox-gl is Android-only, so its state goes nowhere.
package standin.mapbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener", isInAndroidSdk = false)
public class ShadowNativeConnectivityListener {

    @Implementation
    protected void initialize() {
    }

    @Implementation
    protected void nativeOnConnectivityStateChanged(boolean connected) {
    }

    @Implementation
    protected void finalize() {
    }
}
