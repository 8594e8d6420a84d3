// Stand-in for the Google Maps renderer (Play services) under Robolectric: getMapAsync hands a ready GoogleMap that draws nothing, contacts no server, reports itself loaded and keeps the markers added to it and where they were moved.
package standin.gmaps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    private static final List<LatLng> MARKERS = new ArrayList<>();
    private static final List<LatLng> MOVES = new ArrayList<>();
    /** What a Marker calls (Play services names it obscurely); its one call that takes a place is the move. */
    private static final Class<?> MARKER = Marker.class.getConstructors()[0].getParameterTypes()[0];

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        setFactories(true);
        GoogleMap map = new GoogleMap((IGoogleMapDelegate) delegate(IGoogleMapDelegate.class, null));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Where the code has put markers on any map since the test began. */
    public static synchronized List<LatLng> markers() {
        return new ArrayList<>(MARKERS);
    }

    /** Where the code has moved markers to since the test began. */
    public static synchronized List<LatLng> moves() {
        return new ArrayList<>(MOVES);
    }

    @Resetter
    public static synchronized void reset() {
        MARKERS.clear();
        MOVES.clear();
        setFactories(false);
    }

    /**
     * The map's parts (camera updates, bitmap descriptors, markers, circles, settings) answer every call without
     * drawing; a marker or circle tells the place it was put at.
     */
    private static Object delegate(Class<?> type, LatLng place) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            LatLng at = null;
            if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) {
                at = ((MarkerOptions) args[0]).getPosition();
                synchronized (ShadowSupportMapFragment.class) {
                    MARKERS.add(at);
                }
            }
            if (type == MARKER && args != null && args[0] instanceof LatLng) {
                synchronized (ShadowSupportMapFragment.class) {
                    MOVES.add((LatLng) args[0]);
                }
            }
            if (args != null && args.length == 1 && args[0] instanceof CircleOptions) at = ((CircleOptions) args[0]).getCenter();
            if (name.equals("setOnMapLoadedCallback") && args[0] != null) loaded(method.getParameterTypes()[0], args[0]);
            Class<?> answer = method.getReturnType();
            if (answer == LatLng.class) return place;
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer == long.class) return 0L;
            if (answer == CameraPosition.class) return CameraPosition.fromLatLngZoom(new LatLng(0, 0), 14f);
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            return answer.isInterface() ? delegate(answer, at) : null;
        });
    }

    /** There are no tiles to wait for: the map tells it has loaded as soon as someone asks. */
    private static void loaded(Class<?> callbackType, Object callback) {
        for (Method call : callbackType.getDeclaredMethods()) {
            if (call.getParameterCount() == 0 && call.getReturnType() == void.class) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        call.invoke(callback);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    /** The static factory delegates that Play services would set when the map loads. */
    private static void setFactories(boolean ready) {
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Field field : factory.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType().isInterface()) {
                    try {
                        field.setAccessible(true);
                        field.set(null, ready ? delegate(field.getType(), null) : null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
