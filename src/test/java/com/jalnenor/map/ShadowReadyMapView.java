/*
 * Replaces MapView.getMapAsync under Robolectric so a test gets a real MapboxMap assembled by
 * reflection over a proxy NativeMap. The proxy draws nothing and answers latLngForPixel with a
 * linear projection. Every map built this way is appended to the static MAPS list before the
 * callback receives it. finishLoadingStyle then tells the most recent map that its style has
 * loaded, so it must be called after getMapAsync has run at least once.
 */
package com.jalnenor.map;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.FocalPointChangeListener;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import android.graphics.PointF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.mapbox.ShadowMapView;

/**
 * Test side of the boundary: the map becomes ready as the SDK's MapboxMap, built over a native map
 * that draws nothing and projects screen pixels linearly (1 px = 0.0001 degree from 31.3 N, 121.3 E).
 * The style finishes loading when the test says so.
 */
@Implements(MapView.class)
public class ShadowReadyMapView extends ShadowMapView {
    /**
     * Maps in the order getMapAsync built them; static so it outlives each shadow instance, and
     * finishLoadingStyle reads only its last entry.
     */
    static final List<MapboxMap> MAPS = new ArrayList<>();

    @RealObject MapView real;

    static void finishLoadingStyle() {
        // With an empty list the index is -1 and List.get throws, so a test must let the map
        // become ready first.
        ReflectionHelpers.callInstanceMethod(MAPS.get(MAPS.size() - 1), "onFinishLoadingStyle");
    }

    @Implementation
    @Override
    protected void getMapAsync(OnMapReadyCallback callback) {
        ReflectionHelpers.setField(real, "mapboxMapOptions", MapboxMapOptions.createFromAttributes(real.getContext()));
        // These types are loaded by name through MapView's own class loader so the proxies and
        // constructor parameter types match the ones MapboxMap expects.
        Class<?> nativeType = ReflectionHelpers.loadClass(MapView.class.getClassLoader(), "com.mapbox.mapboxsdk.maps.NativeMap");
        Class<?> gesturesType = ReflectionHelpers.loadClass(MapView.class.getClassLoader(),
                "com.mapbox.mapboxsdk.maps.MapboxMap$OnGesturesManagerInteractionListener");
        // Every projection call on the map reaches this handler, and latLngForPixel is the only
        // method with real behaviour.
        Object nativeMap = Proxy.newProxyInstance(nativeType.getClassLoader(), new Class<?>[]{nativeType}, (p, m, args) -> {
            if (m.getName().equals("latLngForPixel")) {
                PointF pixel = (PointF) args[0];
                // Example: pixel (100, 200) gives latitude 31.3 - 0.02 = 31.28 and longitude 121.3
                // + 0.01 = 121.31, so moving down the screen lowers latitude.
                return new LatLng(31.3 - pixel.y / 10000.0, 121.3 + pixel.x / 10000.0);
            }
            // A proxy returning null for a primitive return type throws NullPointerException, so
            // the primitives listed here get false or zero.
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == double.class) return 0d;
            if (r == float.class) return 0f;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
        // Every call on the gestures listener does nothing and returns null.
        Object gestures = Proxy.newProxyInstance(gesturesType.getClassLoader(), new Class<?>[]{gesturesType}, (p, m, args) -> null);
        Object dispatcher = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(MapView.class.getClassLoader(), "com.mapbox.mapboxsdk.maps.CameraChangeDispatcher"));
        // Built over the same nativeMap, so screen-to-map conversions through this Projection use
        // the linear mapping above.
        Object projection = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(MapView.class.getClassLoader(), "com.mapbox.mapboxsdk.maps.Projection"),
                ClassParameter.from(nativeType, nativeMap), ClassParameter.from(MapView.class, real));
        // The focal point listener ignores changes; the float argument is passed as 1.
        Object ui = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(MapView.class.getClassLoader(), "com.mapbox.mapboxsdk.maps.UiSettings"),
                ClassParameter.from(projection.getClass(), projection),
                ClassParameter.from(FocalPointChangeListener.class, (FocalPointChangeListener) point -> { }),
                ClassParameter.from(float.class, 1f), ClassParameter.from(MapView.class, real));
        // The Transform shares the dispatcher instance that MapboxMap receives below, so camera
        // events flow through one dispatcher.
        Object transform = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(MapView.class.getClassLoader(), "com.mapbox.mapboxsdk.maps.Transform"),
                ClassParameter.from(MapView.class, real), ClassParameter.from(nativeType, nativeMap),
                ClassParameter.from(dispatcher.getClass(), dispatcher));
        MapboxMap map = ReflectionHelpers.callConstructor(MapboxMap.class,
                ClassParameter.from(nativeType, nativeMap), ClassParameter.from(transform.getClass(), transform),
                ClassParameter.from(ui.getClass(), ui), ClassParameter.from(projection.getClass(), projection),
                ClassParameter.from(gesturesType, gestures), ClassParameter.from(dispatcher.getClass(), dispatcher),
                ClassParameter.from(List.class, new ArrayList<>()));
        // Injects a LocationComponent built with its no-argument constructor, so the map already
        // has one when the callback runs.
        ReflectionHelpers.callInstanceMethod(map, "injectLocationComponent",
                ClassParameter.from(LocationComponent.class, ReflectionHelpers.callConstructor(LocationComponent.class)));
        // Recorded before the callback so a callback that calls finishLoadingStyle finds this map.
        MAPS.add(map);
        callback.onMapReady(map);
    }
}
