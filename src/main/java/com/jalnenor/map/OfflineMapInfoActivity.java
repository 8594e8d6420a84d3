/*
 * Shows one downloaded offline map region: its name and size from the launching intent, a small
 * map centered on the region with a marker, and buttons to delete or rename it. Startup happens in
 * asynchronous steps. initView asks OfflineManager for every stored region, picks the one whose
 * decoded metadata equals the "map_name_real" extra, and posts message 10001 to MapHandler. The
 * handler calls moveMapCamera, which waits for the map and its style before loadStyleAddMarker
 * reads the region's bounds. Delete and rename both act on that matched mOfflineRegion and have no
 * effect when no region matched.
 */
package com.jalnenor.map;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView;
import com.jalnenor.common_xpopup.impl.RenamePopupView;
import com.jalnenor.map.base.BaseMapActivity;
import com.jalnenor.map.bean.OfflineMapBean;
import com.jalnenor.map.databinding.ActivityOfflineMapInfoBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.lang.ref.WeakReference;

public class OfflineMapInfoActivity extends BaseMapActivity implements View.OnClickListener {
    private static final String TAG = "OfflineMapInfoActivity";
    /**
     * Receives the 10001 message from queryListMap; it is created in initView before the region
     * query starts.
     */
    private Handler mHandler;
    private ActivityOfflineMapInfoBinding binding;
    private MapboxMap map;
    private OfflineMapBean mMapInfo;
    /**
     * mMapName is the name shown on screen; mMapNameReal is the full metadata string stored in the
     * region, used for matching and as the base for renames.
     */
    private String mMapName;
    private String mMapSizeText;
    private String mMapNameReal;
    private OfflineManager mOfflineManager;
    /**
     * Null until the asynchronous listing finds a match; the delete, rename and camera steps all
     * depend on it.
     */
    private OfflineRegion mOfflineRegion;
    private double mMapSize;
    private Icon mStartIcon;
    /**
     * Charset used to encode and decode the offline region metadata.
     *
     *  @see java.lang.String#getBytes(java.lang.String)
     */
    public static final String JSON_CHARSET = "UTF-8";

    @Override
    public ViewBinding getViewBinding() {
        // initView dereferences binding, so it relies on this inflation having run first.
        binding = ActivityOfflineMapInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extras all three names stay null, the labels show nothing, and no region can
        // match because equals(null) is false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMapName = bundle.getString("map_name");
            mMapSizeText = bundle.getString("map_size");
            mMapNameReal = bundle.getString("map_name_real");
        }

        binding.tvMapDelete.setOnClickListener(this);
        binding.ivMapRename.setOnClickListener(this);
        binding.ivBackOffline.setOnClickListener(this);
        binding.tvMapName.setText(mMapName);
        binding.tvMapSize.setText(mMapSizeText);
        Log.i("devlog","mMapName:"+mMapName);
        mHandler = new MapHandler(this);
        // Assigns the mapView field inherited from BaseMapActivity, which moveMapCamera later
        // uses.
        mapView = (MapView) findViewById(R.id.mapbox_view_info);
        mOfflineManager = OfflineManager.getInstance(this);
        // Decoded once here and reused as the marker icon in loadStyleAddMarker.
        mStartIcon = IconFactory.getInstance(this).fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.offline_download_start_icon));

        // Starts the asynchronous lookup; the map is not touched until a matching region is found.
        queryListMap();

    }


    private void moveMapCamera() {
        // Uses a bundled asset style when MapUtils.isVietnameseArea() is true and the Mapbox
        // streets style otherwise; both style callbacks end in loadStyleAddMarker, so the camera
        // and marker are set only after the style has loaded.
        mapView.getMapAsync(mapboxMap -> {
            map = mapboxMap;
            initUiSetting();
            if (MapUtils.isVietnameseArea()) {
                Style.Builder builder = new Style.Builder().fromUri("asset://third_party_vector_style.json");
                map.setStyle(builder, style -> loadStyleAddMarker());
            } else {
                map.setStyle("mapbox://styles/mapbox/streets-v11", style-> {
                    loadStyleAddMarker();
                });
            }
        });
    }

    private void loadStyleAddMarker() {
        // Centers on the middle of the region's bounds at the region's minimum zoom. For example,
        // bounds from latitude 10 to 12 and longitude 100 to 104 give a center of (11, 102).
        LatLngBounds regionLatLngBound = mOfflineRegion.getDefinition().getBounds();
        double regionMinZoom =  mOfflineRegion.getDefinition().getMinZoom();
        Log.i("devlog", "regionMinZoom:" + regionMinZoom);
        CameraPosition cameraPosition =
                new CameraPosition.Builder().target(regionLatLngBound.getCenter()).zoom(regionMinZoom).build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        map.addMarker(new MarkerOptions().icon(mStartIcon).position(regionLatLngBound.getCenter()));
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three click targets registered in initView.
        int viewId = v.getId();
        if (viewId == R.id.tv_map_delete) {
            mapDelete();
        } else if (viewId == R.id.iv_map_rename) {
            mapRename();
        } else if (viewId == R.id.iv_back_offline) {
            finish();
        }
    }


    public void queryListMap() {
        // Query the DB asynchronously
        mOfflineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // A null or empty list means no stored regions, so mOfflineRegion stays null and
                // the map is never positioned.
                if (offlineRegions == null || offlineRegions.length == 0) {
                    return;
                }

                // Each region whose name matches posts its own message, and mOfflineRegion is
                // overwritten by every later match.
                for (OfflineRegion offlineRegion : offlineRegions) {
                    OfflineMapBean bean = getRegionName(offlineRegion);
                    if (bean.getMapName().equals(mMapNameReal)) {
                        mOfflineRegion = offlineRegion;
                        // 10001: move the camera to the region once the map is ready
                        sendMsg(10001);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A listing failure is only logged; the screen keeps the intent's name and size
                // over an unpositioned map.
                Log.e(TAG, "Error: " + error);
            }
        });
    }

    private void mapDelete() {
        DeleteConfirmPopupView confirmPopupView = new DeleteConfirmPopupView(this);
        confirmPopupView.setContent(getResources().getString(R.string.delete_offline_tips));

        // The position argument is ignored; confirming goes straight to deleteMap.
        confirmPopupView.setListener(position -> deleteMap());

        // The dialog cannot be dismissed by tapping outside it or by dragging.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(confirmPopupView)
                .show();
    }

    private void deleteMap() {
        // Without a matched region, confirming the delete has no effect.
        if (null != mOfflineRegion) {
            mOfflineRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                @Override
                public void onDelete() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.album_del_done), Toast.LENGTH_LONG).show();
                    // Closes the screen after a successful delete because the region it shows no
                    // longer exists; on error only a log line is written and the screen stays
                    // open.
                    finish();
                }

                @Override
                public void onError(String error) {
                    Log.e(TAG, "Error: " + error);
                }
            });
        }
    }

    private void mapRename() {
        RenamePopupView renamePopupView = new RenamePopupView(this);
        renamePopupView.setCancelText(getResources().getString(R.string.cam_album_cancel));
        renamePopupView.setTitleContent(getResources().getString(R.string.offline_map_rename),
                mMapName, "");
        renamePopupView.setConfirmText(getString(R.string.btn_save));
        // Every occurrence of the part that MapUtils.getMapName extracts from mMapNameReal is
        // replaced by the typed name. For instance, if mMapNameReal were "12_Paris" and that part
        // "Paris", renaming to "Home" would store "12_Home". The label is set here, before
        // updateMetadata reports back.
        renamePopupView.setListener(name -> {
            binding.tvMapName.setText(name);
            String reg = MapUtils.getMapName(mMapNameReal);
            String newName = mMapNameReal.replace(reg,name);
            mMapName = name;
            updateMapName(newName);
        });

        new XPopup.Builder(this).dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(renamePopupView)
                .show();
    }

    private void updateMapName(String name) {
        if (null == mOfflineRegion) {
            return;
        }
        byte[] metadata;
        try {
            // Encodes with the same charset that getRegionName decodes with, so the stored bytes
            // read back as the same string.
            metadata = name.getBytes(JSON_CHARSET);
        } catch (Exception exception) {
            Log.e("Failed to encode metadata: %s", exception.getMessage());
            metadata = null;
        }

        // Success and failure each only show a toast; the metadata returned to onUpdate is not
        // used.
        mOfflineRegion.updateMetadata(metadata, new OfflineRegion.OfflineRegionUpdateMetadataCallback() {
            @Override
            public void onUpdate(byte[] metadata) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.offline_update_success), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(String error) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.offline_update_error), Toast.LENGTH_LONG).show();
            }
        });

    }

    private OfflineMapBean getRegionName(OfflineRegion offlineRegion) {
        // Get the region name
        String offlineRegionName;

        try {
            // The metadata is decoded as UTF-8 text and used whole as the name, matching the plain
            // string that updateMapName writes.
            byte[] metadata = offlineRegion.getMetadata();
            String json = new String(metadata, JSON_CHARSET);
            offlineRegionName = json;
            // Status is fetched asynchronously only to log the completed resource size plus the
            // completed tile size; it does not feed the returned bean.
            offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                @Override
                public void onStatus(OfflineRegionStatus status) {
                    Log.i(TAG, "mapSizeInKB:"
                            + (double) (status.getCompletedResourceSize() + status.getCompletedTileSize()));
                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception exception) {
            Log.e(TAG, "Failed to decode metadata:" + exception.getMessage());
            // Any decoding failure yields the name "no name", which then matches only a
            // "map_name_real" extra of exactly that text.
            offlineRegionName = "no name";
        }
        Log.i("devlog", "11:" + offlineRegionName);
        // queryListMap reads only the name from this bean, comparing it against mMapNameReal.
        OfflineMapBean offlineMapBean = new OfflineMapBean();
        offlineMapBean.setMapName(offlineRegionName);
        offlineMapBean.setMapSize("123MB");
        return offlineMapBean;
    }

    private void initUiSetting() {
        UiSettings uiSettings = map.getUiSettings();
        // init UI setting
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setTiltGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        map.addOnMapClickListener(point -> {
            Log.i("devlog", "onMapClick: latitude:" + point.getLatitude() + "  longitude:" + point.getLongitude());
            return false;
        });
    }

    private void sendMsg(int msg) {
        // Message.obtain takes a message from the global pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = msg;
        mHandler.sendMessage(message);
    }

    /**
     * 使用MapHandler 给内部类activity 传弱引用
     * 解决Handler 可能存在的内存泄露问题。
     */
    public static class MapHandler extends Handler {
        WeakReference<OfflineMapInfoActivity> mMapHandler;

        MapHandler(OfflineMapInfoActivity activity) {
            mMapHandler = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 10001 has an action; any other code is ignored.
            switch (msg.what) {
                case 10001: {
                    // Runs on the looper of the thread that created this handler in initView, so
                    // the map calls in moveMapCamera happen on that thread.
                    mMapHandler.get().moveMapCamera();
                }

                default:
                    break;
            }
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the status bar to a light font on the purple title color, with fitsSystemWindows
        // keeping content below the bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.map_purple_title)
                .fitsSystemWindows(true).init();
    }

}
