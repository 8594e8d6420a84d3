package com.jalnenor.map.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base of the screens that show a Mapbox map. The subclass finds mapView in its layout; the
 * start, stop, low-memory and state calls are passed on to it here, resume, pause and destroy by
 * the subclass.
 */
public abstract class BaseMapActivity<T extends ViewBinding> extends BaseCompatActivity<T> {

    protected MapView mapView;

    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
