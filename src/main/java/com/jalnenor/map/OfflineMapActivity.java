/*
 * Screen listing the offline map regions held by the Mapbox offline manager. On each resume it
 * clears the list, fetches all regions and requests each region's status. Each successful status
 * callback builds an OfflineMapBean with a display name, size and download time. Every callback,
 * success or error, posts message 10001 to MapHandler, which counts them against the region count
 * and then calls updateMapList to sort the beans and install a fresh adapter. Tapping a row opens
 * OfflineMapInfoActivity, and the download button opens MapActivity.
 */
package com.jalnenor.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.common_constant.CommonController;
import com.jalnenor.map.adapter.OfflineMapListAdapter;
import com.jalnenor.map.base.BaseCompatActivity;
import com.jalnenor.map.bean.OfflineMapBean;
import com.jalnenor.map.databinding.ActivityOfflineMapBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class OfflineMapActivity extends BaseCompatActivity implements View.OnClickListener {
    private static final String TAG = "OfflineMapActivity";
    private OfflineManager mOfflineManager;
    /**
     * Beans collected from status callbacks. The list is cleared on each resume and on an empty
     * listing so entries do not pile up across queries.
     */
    ArrayList<OfflineMapBean> offlineRegionsNames = new ArrayList<>();
    private ActivityOfflineMapBinding binding;
    /**
     * mLength holds the region count of the latest listing and mIndex the number of status
     * callbacks seen. MapHandler compares the two to know when every region has reported.
     */
    private int mLength;
    private Handler mHandler;
    private int mIndex = 0;
    public static final String JSON_CHARSET = "UTF-8";

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityOfflineMapBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Native libraries are loaded with System.loadLibrary through the LibraryLoader hook,
        // which is set before Mapbox.getInstance initialises the SDK.
        LibraryLoader.setLibraryLoader(new LibraryLoader() {
            @Override
            public void load(String path) {
                System.loadLibrary(path);
            }
        });

        // The access token is chosen by the controller flag first, then by package name. If
        // nothing matches, Mapbox.getInstance is not called here.
        if (CommonController.INSTANCE.getMIsAzDome()) {
            Mapbox.getInstance(this, getString(R.string.access_token_azdome));
        } else if (getPackageName().equals("cn.com.jalnenor.lingdu")) {
            Mapbox.getInstance(this, getString(R.string.access_token_lingdu));
        } else if (getPackageName().contains("cn.com.jalnenor.dashcam.kacam")) {
            Mapbox.getInstance(this, getString(R.string.access_token_kacam));
        } else if (getPackageName().contains("com.nexio.dashcam")) {
            Mapbox.getInstance(this, getString(R.string.access_token_nexio));
        } else if (getPackageName().contains("com.jzones.dashcam.global")) {
            Mapbox.getInstance(this, getString(R.string.access_token_jzones));
        }
        mOfflineManager = OfflineManager.getInstance(this);
        mHandler = new MapHandler(this);
        Log.i("bieji", "Telemetry:" + Mapbox.getTelemetry());
        // getTelemetry may return null, so user telemetry is switched off only when it is present.
        if (Mapbox.getTelemetry() != null) {
            Mapbox.getTelemetry().setUserTelemetryRequestState(false);
        }

        binding.ivBackOffline.setOnClickListener(this);
        binding.clOfflineDownload.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the query keeps the previous visit's beans from doubling up, since the
        // status callbacks only append.
        offlineRegionsNames.clear();
        queryListMap();
    }

    private void downloadOffline(){
          startActivity(MapActivity.class,new Bundle());
    }

    private void startOfflineInfo(OfflineMapBean offlineMapBean){
        Bundle bundle = new Bundle();
        // map_name_real carries the full metadata string; map_name carries the display name cut at
        // the last colon.
        bundle.putString("map_name_real",offlineMapBean.getMapNameReal());
        bundle.putString("map_name",offlineMapBean.getMapName());
        bundle.putString("map_size",offlineMapBean.getMapSize());
        startActivity(OfflineMapInfoActivity.class,bundle);
    }

    public void queryListMap() {
        mOfflineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // With no regions no status callbacks will come, so the empty list is shown
                // directly instead of waiting on the handler count.
                if (offlineRegions == null || offlineRegions.length == 0) {
                    offlineRegionsNames.clear();
                    updateMapList();
                    return;
                }
                mLength = offlineRegions.length;

                for (OfflineRegion offlineRegion : offlineRegions) {

                    offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                        @Override
                        public void onStatus(OfflineRegionStatus status) {
                            try {
                                // The metadata bytes are decoded as UTF-8, and MapUtils splits the
                                // result at its last colon into the display name and download
                                // time.
                                String mapName = new String(offlineRegion.getMetadata(), JSON_CHARSET);
                                long completedResourceSize = status.getCompletedResourceSize();
                                long completedTileSize = status.getCompletedTileSize();
                                // The size shown is completed resources plus completed tiles,
                                // formatted by formatFileSize.
                                String mapSize = formatFileSize(completedResourceSize+completedTileSize);
                                OfflineMapBean bean = new OfflineMapBean();
                                bean.setMapNameReal(mapName);
                                bean.setMapName(MapUtils.getMapName(mapName));
                                bean.setMapSize(mapSize);
                                bean.setDownloadTime(MapUtils.getMapDownloadTime(mapName));
                                offlineRegionsNames.add(bean);

                                // The message is sent after the bean is added, so when the count
                                // reaches mLength every successful bean is already in the list.
                                Message message = Message.obtain();
                                message.what = 10001;
                                mHandler.sendMessage(message);
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed status still counts toward mLength, so one bad region does
                            // not keep the list from showing; it just has no bean.
                            mHandler.sendEmptyMessage(10001);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // A listing error is only logged, and updateMapList is not called for this query.
                Log.e(TAG, "Error: " + error);
            }
        });
    }
    private String formatFileSize(long size) {
        // The unit is picked from the size's logarithm base 1024: 1536 bytes gives group 1 and
        // "1.5 KB". Zero or negative sizes give "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                //状态栏颜色，不写默认透明色
                .statusBarColor(R.color.map_purple_title)
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_offline) {
            OfflineMapActivity.this.finish();
        } else if (id == R.id.cl_offline_download) {
            downloadOffline();
        }
    }

    public static class MapHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a finished activity. If the
         * reference has been cleared, the message is dropped.
         */
        WeakReference<OfflineMapActivity> mMapHandler;

        MapHandler(OfflineMapActivity activity) {
            mMapHandler = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10001) {
                OfflineMapActivity activity = mMapHandler.get();
                if (activity == null) {
                    return;
                }
                // The counter resets to 0 once it matches mLength, so the next query starts a
                // fresh count.
                activity.mIndex++;
                if (activity.mIndex == activity.mLength) {
                    activity.mIndex = 0;
                    activity.updateMapList();
                }
            }
        }
    }

    private void updateMapList() {
        if (offlineRegionsNames.size() > 0) {
            // Beans are sorted by download time with larger values first. Names without a time
            // suffix carry the default 100000 and sort among the rest by that value.
            Collections.sort(offlineRegionsNames, (o1,o2) -> {
                if(o1.getDownloadTime() > o2.getDownloadTime()) {
                    return -1;
                }
                if(o1.getDownloadTime() < o2.getDownloadTime()) {
                    return 1;
                }
                return 0;
            });
            // With no regions, the downloaded header and icon are set INVISIBLE, which keeps their
            // space in the layout.
            binding.tvDownloaded.setVisibility(View.VISIBLE);
            binding.ivDownloadIcon.setVisibility(View.VISIBLE);
        } else {
            binding.tvDownloaded.setVisibility(View.INVISIBLE);
            binding.ivDownloadIcon.setVisibility(View.INVISIBLE);
        }
        // A new adapter and layout manager are installed on every refresh, with row taps routed to
        // startOfflineInfo.
        OfflineMapListAdapter adapter = new OfflineMapListAdapter(OfflineMapActivity.this);
        adapter.setOfflineItemClickListener(offlineMapInfo -> startOfflineInfo(offlineMapInfo));
        adapter.setMapList(offlineRegionsNames);
        binding.rvOfflineMap.setLayoutManager(new LinearLayoutManager(OfflineMapActivity.this));
        binding.rvOfflineMap.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
