/*
 * Puts one icon on a Mapbox style and moves it. The constructor registers an image, a GeoJSON
 * point source and a symbol layer. Their ids are numbered from a static counter, so several
 * instances can share one style. updatePosition turns the layer to the bearing between two points
 * and then animates the source's point along the line between them. deleteSelf cancels that
 * animation and removes the layer, the source and the image, in that order. None of the methods
 * touches the style while it is not fully loaded.
 */
package com.jalnenor.map.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

/**
 * One car icon on the map: its own image, GeoJSON source and symbol layer in the given style.
 * updatePosition slides it from the previous point to the new one and turns it to face the way
 * it moves; deleteSelf takes the three out of the style again.
 */
public class SingleSymbolLayer {

    /**
     * Shared by all instances and only grows: the first build uses index 0 and the next uses 1.
     */
    private static int sCount = 0;

    private final Style style;
    private final String imageId;
    private final String sourceId;
    private final String layerId;
    private final GeoJsonSource source;
    private ValueAnimator animator;

    private SingleSymbolLayer(Builder builder) {
        int index = sCount++;
        style = builder.style;
        imageId = "single-symbol-image-" + index;
        sourceId = "single-symbol-source-" + index;
        layerId = "single-symbol-layer-" + index;
        style.addImage(imageId, builder.image);
        // The source starts at the builder's point. If neither setter was called, lat and lng stay
        // at 0.
        source = new GeoJsonSource(sourceId, Feature.fromGeometry(Point.fromLngLat(builder.lng, builder.lat)));
        style.addSource(source);
        // The layer is added after the image and source it names. The overlap and placement flags
        // keep the icon drawn where it collides with other symbols, and it starts unrotated.
        style.addLayer(new SymbolLayer(layerId, sourceId).withProperties(
                PropertyFactory.iconImage(imageId),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconRotate(0f)));
    }

    /**
     * Moves the icon from (oldLng, oldLat) to (newLng, newLat) over one second and rotates it to
     * the bearing between them.
     */
    public void updatePosition(double oldLng, double oldLat, double newLng, double newLat) {
        // The whole call is dropped while the style is loading, so neither rotation nor movement
        // happens.
        if (!style.isFullyLoaded()) {
            return;
        }
        SymbolLayer layer = (SymbolLayer) style.getLayer(layerId);
        // With equal points, bearing would return 0 and snap the icon to face north, so rotation
        // is left as it was.
        if (layer != null && (oldLng != newLng || oldLat != newLat)) {
            layer.setProperties(PropertyFactory.iconRotate((float) bearing(oldLng, oldLat, newLng, newLat)));
        }
        // A running slide is cancelled so that only one animator writes this source. The new slide
        // restarts from the old point, not from where the cancelled one stopped.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // Plain linear interpolation of the coordinates. Example: at f = 0.5, from (10, 20) to
            // (12, 24), the point is (11, 22).
            double lng = oldLng + (newLng - oldLng) * f;
            double lat = oldLat + (newLat - oldLat) * f;
            // If the style unloads during the animation, those frames are skipped and the animator
            // keeps running.
            if (style.isFullyLoaded()) {
                source.setGeoJson(Point.fromLngLat(lng, lat));
            }
        });
        animator.start();
    }

    public void deleteSelf() {
        if (animator != null) {
            animator.cancel();
        }
        // The animator is cancelled in every case, but while the style is not fully loaded the
        // layer, source and image stay in it.
        if (!style.isFullyLoaded()) {
            return;
        }
        // The layer goes first because it refers to the source and the image.
        style.removeLayer(layerId);
        style.removeSource(sourceId);
        style.removeImage(imageId);
    }

    /** Degrees clockwise from north, 0 to 360. */
    static double bearing(double lng1, double lat1, double lng2, double lat2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLambda = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda);
        // This is the initial great-circle bearing. atan2 gives -180 to 180, and adding 360 then
        // taking % 360 maps -90 to 270. Example: from (0, 0) to (1, 0), y = sin 1° > 0 and x = 0,
        // so the result is 90, east.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * Setters return the builder for chaining. style must be set before build, because the
     * constructor calls addImage on it at once.
     */
    public static class Builder {
        private Style style;
        private Drawable image;
        private double lat;
        private double lng;

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public SingleSymbolLayer build() {
            return new SingleSymbolLayer(this);
        }
    }
}
