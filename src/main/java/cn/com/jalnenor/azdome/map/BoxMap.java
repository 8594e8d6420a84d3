/*
 * Draws the GPS route of one recording on a Mapbox map and moves a car marker along it as the
 * video plays. setBoxMap fills two parallel lists from LDGPSInvoke. It then replaces the route
 * source and line layer on the streets style, centres the camera on the first point and places the
 * car there. setBoxMap(activity, mapView, videoView) must come first, because the no-argument form
 * returns at once without a map view. After that, mFollowPlay runs every second on the main thread
 * until onDestroy.
 */
package cn.com.jalnenor.azdome.map;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.gps.LDGPSInvoke;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalnenor.map.view.SingleSymbolLayer;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The box map of a local recording: the route its GPS samples (one a second) draw on the player's
 * Mapbox map, and a car that follows the playing second along it.
 */
public class BoxMap {
    private static final String SOURCE_ID = "box_map_route_source";
    private static final String LAYER_ID = "box_map_route_layer";

    private final String mFilePath;
    /**
     * Parallel lists: mSeconds.get(k) is the sample index at which mPoints.get(k) was taken, and
     * skipped samples leave gaps in the seconds, so a list index and a second can differ.
     */
    private final List<Point> mPoints = new ArrayList<>();
    private final List<Integer> mSeconds = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private MapView mMapView;
    private IjkVideoView mVideoView;
    private SingleSymbolLayer mCar;
    /**
     * Index into mPoints of the point the car was last moved to; -1 until a route is drawn.
     */
    private int mShownSecond = -1;

    private final Runnable mFollowPlay = new Runnable() {
        @Override
        public void run() {
            moveCar();
            mHandler.postDelayed(this, 1000);
        }
    };

    public BoxMap(String filePath) {
        mFilePath = filePath;
    }

    public void setBoxMap(Activity activity, MapView mapView, IjkVideoView videoView) {
        mActivity = activity;
        mMapView = mapView;
        mVideoView = videoView;
        setBoxMap();
    }

    /** Reads the file's route again and draws it (once the map's style is loaded). */
    public void setBoxMap() {
        if (mMapView == null) return;
        mPoints.clear();
        mSeconds.clear();
        LDGPSInvoke invoke = LDGPSInvoke.getInstance();
        int count = invoke.videoInfo(mFilePath);
        for (int i = 0; i < count; i++) {
            final int sampleSecond = i;
            invoke.GpsInfoinvoke(i, gpsInfo -> {
                // A zero coordinate is left out of both lists together, so they keep the same
                // length.
                if (gpsInfo.getLatitude() == 0 || gpsInfo.getLongitude() == 0) return;
                mPoints.add(Point.fromLngLat(gpsInfo.getLongitude(), gpsInfo.getLatitude()));
                mSeconds.add(sampleSecond);
            });
        }
        if (mPoints.isEmpty()) return;
        mMapView.getMapAsync(mapboxMap -> mapboxMap.setStyle(Style.MAPBOX_STREETS, style -> {
            // The layer goes first because it draws from the source that is removed next.
            if (style.getLayer(LAYER_ID) != null) style.removeLayer(LAYER_ID);
            if (style.getSource(SOURCE_ID) != null) style.removeSource(SOURCE_ID);
            style.addSource(new GeoJsonSource(SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{
                    Feature.fromGeometry(LineString.fromLngLats(mPoints))})));
            style.addLayer(new LineLayer(LAYER_ID, SOURCE_ID).withProperties(
                    PropertyFactory.lineWidth(4f), PropertyFactory.lineColor(Color.parseColor("#F52035"))));
            Point start = mPoints.get(0);
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(start.latitude(), start.longitude())).zoom(14).build()), 1000);
            if (mCar != null) mCar.deleteSelf();
            mCar = new SingleSymbolLayer.Builder().setStyle(style)
                    .setImage(mActivity.getResources().getDrawable(R.mipmap.map_car_icon_live, null))
                    .setLat(start.latitude()).setLng(start.longitude()).build();
            // The car starts at mPoints.get(0), so the shown index restarts at 0; removing pending
            // callbacks first keeps a repeated setBoxMap from running two follow loops.
            mShownSecond = 0;
            mHandler.removeCallbacks(mFollowPlay);
            mHandler.post(mFollowPlay);
        }));
    }

    private void moveCar() {
        if (mCar == null || mVideoView == null) return;
        // Example: kept samples at seconds 0, 1 and 3 with the player at 2.5 s give playing 2; the
        // loop stops at index 1 because mSeconds.get(2) is 3, which is more than 2, so the car
        // goes to mPoints.get(1).
        int playing = (int) (mVideoView.getCurrentPosition() / 1000);
        int second = 0;
        while (second + 1 < mSeconds.size() && mSeconds.get(second + 1) <= playing) second++;
        // An unchanged index skips the update, so the car moves only when playback reaches a new
        // kept sample.
        if (second == mShownSecond || second < 0) return;
        Point from = mPoints.get(mShownSecond);
        Point to = mPoints.get(second);
        mCar.updatePosition(from.longitude(), from.latitude(), to.longitude(), to.latitude());
        mShownSecond = second;
    }

    public void onDestroy() {
        // Stopping the loop before dropping the views keeps moveCar from running again afterwards.
        mHandler.removeCallbacks(mFollowPlay);
        if (mCar != null) mCar.deleteSelf();
        mCar = null;
        mActivity = null;
        mMapView = null;
        mVideoView = null;
    }
}
