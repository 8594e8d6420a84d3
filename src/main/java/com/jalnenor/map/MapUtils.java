/*
 * Map helper routines: rendering a speed bubble view into a bitmap for a map symbol, testing
 * whether a coordinate lies in any offline region, splitting region names at the last colon into a
 * name and a download time, formatting speed values and units, and computing distances and a zoom
 * level. All methods are static, and the only shared field is the earth-radius constant.
 * generateBitmap hands its inflated bubble to generate, decideLatLngRange calls isLatLngInBounds
 * for each region, and updateMapZoom chains haversine into calculateZoomLevel.
 */
package com.jalnenor.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnenor.common_constant.CommonController;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.BubbleLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.Locale;

public class MapUtils {
    public static Bitmap generateBitmap(Context mContext, Feature feature, String suffix) {
        BubbleLayout bubbleLayout = (BubbleLayout)
                LayoutInflater.from(mContext).inflate(R.layout.map_symbol_layer_info_window_layout, null);

        TextView titleTextView = bubbleLayout.findViewById(R.id.info_window_description);
        // The suffix is a format pattern whose placeholder receives the feature's "speed" string
        // property. For example, "%s km/h" with speed "60" shows "60 km/h".
        titleTextView.setText(String.format(suffix, feature.getStringProperty("speed")));

        // Measuring with UNSPECIFIED gives the bubble its natural width, so the arrow can be
        // centred before rendering. generate then measures again with the same spec.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bubbleLayout.measure(measureSpec, measureSpec);

        float measuredWidth = bubbleLayout.getMeasuredWidth();

        // The arrow offset is half the measured width minus 5, so a 120-pixel bubble puts it at
        // 55.
        bubbleLayout.setArrowPosition(measuredWidth / 2 - 5);

        return generate(bubbleLayout);
    }
    public static Bitmap generate(@NonNull View view) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        // Layout must follow measure so draw has bounds. The bitmap matches the measured size and
        // is cleared to transparent so only the view's pixels show. A view measuring zero in
        // either dimension makes createBitmap throw IllegalArgumentException.
        view.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    public static boolean decideLatLngRange(double latitude,double longitude,OfflineRegion[] regions) {
        Boolean result = false;
        // A null or empty region array means no offline coverage. Otherwise the loop stops at the
        // first region whose definition bounds contain the point.
        if (regions == null || regions.length == 0) {
            return false;
        }
        for (OfflineRegion region : regions) {
            result = isLatLngInBounds(latitude,longitude,region.getDefinition().getBounds());
            if(result) {
                break;
            }
        }
        return result;


    }
    public static boolean isLatLngInBounds(double latitude, double longitude, LatLngBounds latLngBounds) {
        // All four edges are inclusive, and the check compares plain south-west to north-east
        // ranges.
        boolean se = latitude >= latLngBounds.getSouthWest().getLatitude() &&
                latitude <= latLngBounds.getNorthEast().getLatitude() &&
                longitude >= latLngBounds.getSouthWest().getLongitude() &&
                longitude <= latLngBounds.getNorthEast().getLongitude();

        return  se;
    }
    /**
     * Splitting the map name and returning
     */
    public static String getMapName(String mapName) {
        // Only the text before the last colon is kept, so "Home:Main:42" becomes "Home:Main". A
        // name without a colon is returned as is.
        if (mapName.contains(":")) {
            int i = mapName.lastIndexOf(":");
            Log.i("bieji", "getMapName name:" + mapName + " length:" + mapName.length() + "index:" + i);
            mapName = mapName.substring( 0,i);
        }
        return mapName;
    }

    /**
     * Splitting the download time from the map name and returning it
     */
    public static Long getMapDownloadTime(String mapName){
        // Reads the digits after the last colon, so "City:42" gives 42. A trailing colon or no
        // colon gives the default 100000. A non-numeric suffix makes Long.parseLong throw
        // NumberFormatException.
        if (mapName.contains(":")) {
            int i = mapName.lastIndexOf(":");
            Log.i("bieji", "getMapDownloadTime name:" + mapName + " length:" + mapName.length() + " index:" + i);
            if(i + 1 == mapName.length())
                return Long.valueOf(100000);
            return Long.parseLong( mapName.substring( i + 1,mapName.length()));

        }
        return Long.valueOf(100000);
    }

    public static String getSpeedUnit(String originalSpeedUnit,int type) {
        // Unit markers are found in a lower-cased copy but cut from the original, so the original
        // case is kept. Type 0 keeps the part before the last "km" or "mp" (the number); any other
        // type keeps the part from the marker on. So "60KMH" yields "60" or "KM/H".
        String speedUnit = originalSpeedUnit.toLowerCase();
        if(type == 0) {
            if (speedUnit.contains("km")) {
                originalSpeedUnit = originalSpeedUnit.substring(0,speedUnit.lastIndexOf("km"));
            } else if(speedUnit.contains("mp")) {
                originalSpeedUnit = originalSpeedUnit.substring(0,speedUnit.lastIndexOf("mp"));
            }
        } else {
            if (speedUnit.contains("km")) {
                originalSpeedUnit = originalSpeedUnit.substring(speedUnit.lastIndexOf("km"),originalSpeedUnit.length());
            } else if(speedUnit.contains("mp")) {
                originalSpeedUnit = originalSpeedUnit.substring(speedUnit.lastIndexOf("mp"),originalSpeedUnit.length());
            }
        }
        // Only the upper-case spelling "KMH" gets a slash inserted; other spellings pass through
        // unchanged.
        if(originalSpeedUnit.contains("KMH")) {
            originalSpeedUnit = originalSpeedUnit.replace("KMH","KM/H");
        }
        return originalSpeedUnit;
    }

    public static String getSpeedByUnit(String originalSpeed,String systemSpeedUnit) {
        Log.i("speedUnit","speedUnit:" + systemSpeedUnit + "  " + originalSpeed);
        String convertedSpeed = originalSpeed;
        String speed = originalSpeed.toLowerCase();
        String speedUnit = systemSpeedUnit.toLowerCase();
        // Conversion happens only when the speed string carries no unit of its own. A value
        // already containing "km" or "mp" is returned untouched.
        if (!speed.contains("km") && !speed.contains("mp")) {
            if (speedUnit.contains("km")) {
                convertedSpeed = originalSpeed;
            }
            // For an "mp" system unit, the value is parsed as a whole number and divided by
            // 1.60934, so "100" becomes 62.14 and is rounded to "62". A non-integer such as "60.5"
            // stays as given.
            if (speedUnit.contains("mp")) {
                try {
                    int kmh = Integer.parseInt(originalSpeed);
                    double v = kmh / 1.60934;
                    long l = Math.round(v);
                    convertedSpeed = l + "";
                } catch (Exception e) {
                    // not a number: keep the original value
                }

            } else if (!speedUnit.contains("km")) {
                // Reached only when the system unit has neither marker, so the speed is blanked.
                convertedSpeed = "";
            }
        }
        return convertedSpeed;
    }

    private static final double EARTH_RADIUS_KM = 6371.0;

    // Calculate the distance between two points using the Haversine formula
    public static double haversine(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.getLatitude());
        double lon1 = Math.toRadians(start.getLongitude());
        double lat2 = Math.toRadians(end.getLatitude());
        double lon2 = Math.toRadians(end.getLongitude());

        double dLat = lat2 - lat1;
        double dLon = lon2 - lon1;

        // a is the haversine term built from the radian differences of latitude and longitude. c
        // is the central angle between the points.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1) * Math.cos(lat2) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // The radius is in kilometres, so multiplying by 1000 returns meters.
        return EARTH_RADIUS_KM * c * 1000;

    }
    // Calculate the appropriate zoom level based on the distance
    public static float calculateZoomLevel(double distanceKm) {
        // Distance maps linearly from 0 to 10000 onto zoom 18 down to 10, then clamps. So 5000
        // gives 18 − 0.5 × 8 = 14, anything at or beyond 10000 gives 10, and negatives give 18.
        float minZoom = 10.0f;   //  Minimum zoom level corresponding to the maximum distance
        float maxZoom = 18.0f;   //  Maximum zoom level corresponding to the minimum distance
        double minDistance = 0.0; // Minimum distance (same as max zoom)
        double maxDistance = 10000.0; // Maximum distance (same as min zoom)

        // Linear mapping of distance to zoom
        float zoom = (float) (maxZoom - (distanceKm - minDistance) / (maxDistance - minDistance) * (maxZoom - minZoom));

        // Clamp the zoom level to the allowed range
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    // Method to update the map zoom based on two points
    public static float updateMapZoom(LatLng a, LatLng b) {
        double distanceKm = haversine(a, b);
        return calculateZoomLevel(distanceKm);
    }

    public static double computeDistance(LatLng a, LatLng b) {
        // Two Location objects with an empty provider name exist only to call distanceTo, which
        // returns meters as a float.
        Location location1 = new Location("");
        location1.setLatitude(a.getLatitude());
        location1.setLongitude(a.getLongitude());

        Location location2 = new Location("");
        location2.setLatitude(b.getLatitude());
        location2.setLongitude(b.getLongitude());
        return location1.distanceTo(location2);
    }

    /**
     * Calculate the distance between two points in meters
     *
     * @param lat1 latitude of the first coordinate
     * @param lon1 longitude of the first coordinate
     * @param lat2 latitude of the second coordinate
     * @param lon2 longitude of the second coordinate
     * @return the distance between the two points in meters
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        final double EARTH_RADIUS = 6371; // earth radius, km
        // Same haversine computation as haversine, but taking raw degrees. The differences are
        // converted to radians before the half-angle sines.
        double latDiff = Math.toRadians(lat2 - lat1);
        double lonDiff = Math.toRadians(lon2 - lon1);

        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS * c * 1000; // Convert to meters
    }

    /**
     * Check if the current region is an area where the map is accessed from VietNam
     * @return true - yes; false - no
     */
    public static boolean isVietnameseArea() {
        // True only when the default locale's language is "vi", compared ignoring case, and the
        // controller flag returned by getMIsKaCam is set.
        return "vi".equalsIgnoreCase(Locale.getDefault().getLanguage()) && CommonController.INSTANCE.getMIsKaCam();
    }
}
