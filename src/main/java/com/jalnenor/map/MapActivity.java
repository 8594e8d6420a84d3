/*
 * Shows a Mapbox map centred on the device's location and lets the user save the visible area as
 * an offline region. initView reads preferences and the probe settings, and initMapView applies a
 * style asynchronously. Each onResume starts network watching, a GPS check and a
 * location-permission request that leads to location updates. The download button needs two flags,
 * mLoadStyleEnd from the style callback and mIsConnected from the internet probe, which can arrive
 * in either order. A confirm click opens a name dialog; downloadRegion then builds a region from
 * the current view and zoom, and launchDownload's observer drives the progress popup until
 * success, cancel or error.
 */
package com.jalnenor.map;

import cn.com.jalnenor.azdome.constant.Constant;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.commen_tools.deviceInfo.DeviceIdUtil;
import com.jalnenor.commen_tools.netutil.NetWorkBindToolUtils;
import com.jalnenor.commen_tools.netutil.NetworkUtil;
import com.jalnenor.commen_tools.toastutil.ToastUtilsKt;
import com.jalnenor.commen_tools.wifiutil.WifiUtils;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView;
import com.jalnenor.common_xpopup.impl.DownloadTipsPopupView;
import com.jalnenor.common_xpopup.impl.RenamePopupView;
import com.jalnenor.map.base.BaseMapActivity;
import com.jalnenor.map.databinding.ActivityMapBinding;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for itself; the three views wired in initView all route through
 * onClick.
 */
public class MapActivity extends BaseMapActivity implements View.OnClickListener {
    public static final String JSON_CHARSET = "UTF-8";
    private Context mContext;
    private ActivityMapBinding binding;
    private MapboxMap map;
    /**
     * Zoom level last reported by the camera-idle listener, starting at 10 and kept by the map
     * inside the 7 to 10 preference range; addCurrentMarker and downloadRegion both read it.
     */
    private double mCurrentZoom = 10;
    private OfflineRegion offlineRegion;
    private OfflineManager offlineManager;
    /**
     * Set once a download has reached an end, by the success dialog or a user cancel, so later
     * status callbacks do nothing; startProgress clears it for each new download.
     */
    private boolean isEndNotified;
    /**
     * The first is the connectivity stream and the second the internet probe; each is disposed
     * before being replaced and again in onDestroy.
     */
    private Disposable mInternetDisposable, mInternetDisposable2;
    private int mNetworkType;
    @NonNull
    private List<String> mHostList = new ArrayList<>();
    private int mCheckNum = 2;
    private int mProbePort;
    protected LocationManager mLocationManager;
    private DownloadTipsPopupView mDownloadTipsPopup;
    private DeleteConfirmPopupView mNoNetWorkPopup, mOpenStatePopup, mLanguageTip;
    /**
     * Counts region observer errors since the last startProgress.
     */
    private int count_complete_err = 0;
    /**
     * Applied as the map's min and max zoom preferences in initUiSetting.
     */
    private double mDefaultMinZoom = 7;
    private double mDefaultMaxZoom = 10;
    private boolean mIsFirst = true;
    private double mCurrentLongitude;
    private double mCurrentLatitude;
    /**
     * Position of the last placed marker; both start at 0.0, so the first fix anywhere far from
     * latitude 0 clears the 0.01 threshold and places a marker.
     */
    private double mOldLongitude;
    private double mOldLatitude;
    /**
     * Set after the no-network dialog is first shown; from then on checkNetwork no longer raises
     * it, though downloadRegionDialog still does.
     */
    private boolean mIsShowNetDialog = false;
    private boolean mIsAddMarker = false;
    /**
     * Lets showDownloadError toast only once per download; reset when the user confirms a new
     * region name.
     */
    private boolean mIsTipsDownloadError = false;


    //定位Marker
    private Icon mStartIcon;
    /**
     * Only one location marker exists at a time; addCurrentMarker removes the old one before
     * adding the new one.
     */
    private Marker mLocationMarker;
    private boolean mIsFromLive;
    /**
     * True once a style has finished loading; onClick refuses to start a download until then.
     */
    private boolean mLoadStyleEnd;
    /**
     * Latest result of the internet probe; downloadRegionDialog and startBack both branch on it.
     */
    private boolean mIsConnected;


    private static final String TAG = "bieji";

    /**
     * Name fragments from the wifi_dev_new array; startBack just finishes when the current SSID
     * contains any of them.
     */
    String[] mWifiNames;
    private String mWifiName;
    private SharedPreferences mMapSp;


    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * True between onResume and onPause; the probe callback still records mIsConnected while this
     * is false but touches no UI.
     */
    private boolean mIsResume = false;

    protected void initView(Bundle savedInstanceState) {
        // Must run first, because the language-tip check at the end of this method reads mMapSp.
        initSp();
        mapView = findViewById(R.id.mapbox_view_v620);
        mWifiNames = CommonApp.instance.getResources().getStringArray(R.array.wifi_dev_new);
        mIsFromLive = getIntent().getBooleanExtra("from_live", false);
        mStartIcon = IconFactory.getInstance(this).fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.offline_download_start_icon));
        NetworkUtil.INSTANCE.initialize(CommonApp.instance);
        initMapView();
        mContext = this;
        binding.tvSelectorSize.setText(getString(R.string.download_size_tips));
        binding.tvCancelBtn.setOnClickListener(this);
        binding.ivBackOffline.setOnClickListener(this);
        binding.tvConfirmBtn.setOnClickListener(this);
        // The internet probe's host:port is read from dashcam.host.captive (default the code's
        // captive.apple.com on the probe's port 80).
        String[] probe = Constant.captiveHost().split(":");
        // probe[1] has to parse as an int, so a value with no ':' or a non-numeric port throws
        // here.
        mHostList.add("https://" + probe[0]);
        mProbePort = Integer.parseInt(probe[1]);

        String language = Locale.getDefault().getLanguage();
        Log.i(TAG, "language:" + language);
        //系统语言为土耳其语时，首次进入提示用户切换语言
        boolean isLanguageTipsShown = mMapSp.getBoolean("is_language_tips", false);
        // Shown only when the default locale's language code is exactly "tr" and the flag has
        // never been stored.
        if ("tr".equals(language) && !isLanguageTipsShown) {
            showLanguageTips();
        }
    }

    private void showLanguageTips() {
        // The flag is committed synchronously before the popup appears, so the tip shows at most
        // once for this preference file, even if the user leaves without tapping.
        mMapSp.edit().putBoolean("is_language_tips", true).commit();

        String tips = getResources().getString(R.string.map_language_tips);
        String confirmText = getResources().getString(R.string.language_change_btn);

        mLanguageTip = new DeleteConfirmPopupView(this);
        mLanguageTip.setContent(tips);
        mLanguageTip.setConfirmText(confirmText);
        mLanguageTip.setContentGravity();
        // Confirming sends the user to the system language settings; nothing in this activity
        // changes the language itself.
        mLanguageTip.setListener(s -> {
            Intent intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
            startActivity(intent);
        });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mLanguageTip)
                .show();
    }

    /**
     * Back is consumed here so it follows the same finishByBack path as the on-screen back and
     * cancel buttons.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击物理键返回键的时候
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishByBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initMapView() {
        // Runs from initView and again from updateMapAndView each time the probe reports online,
        // so the style is reapplied and loadStyleInit runs again on each call.
        mapView.getMapAsync(mapboxMap -> {//handle any setup when the map is ready
            this.map = mapboxMap;
            initUiSetting();
            offlineManager = OfflineManager.getInstance(MapActivity.this);

            // Areas where MapUtils.isVietnameseArea is true use a style bundled as an app asset;
            // all others load the remote streets-v11 style.
            if(MapUtils.isVietnameseArea()){
                Style.Builder builder = new Style.Builder().fromUri("asset://third_party_vector_style.json");
                map.setStyle(builder, style -> loadStyleInit());
            }else {
                map.setStyle("mapbox://styles/mapbox/streets-v11", style -> loadStyleInit());
            }
        });
    }

    private void loadStyleInit() {
        // Whichever of this callback and the probe arrives second turns the confirm button's
        // background on; the branch below covers the case where the network was already up.
        mLoadStyleEnd = true;
        if (mIsConnected) {
            Log.i(TAG, "LoadStyle success mIsConnected");
            binding.tvConfirmBtn.setBackground(getDrawable(R.drawable.offline_map_confirm_bg_selector));
        }
    }


    /**
     * 添加构造当前位置的Marker
     */
    private void addCurrentMarker() {
        // Hides the clLocation view that requestLocation shows while no marker has been placed
        // yet.
        binding.clLocation.setVisibility(View.GONE);
        LatLng startLatLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
        CameraPosition currentPosition = new CameraPosition.Builder()
                .target(new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()))
                .zoom(mCurrentZoom)
                .bearing(MapUtils.isVietnameseArea() ? 0 : 180)
                .tilt(30)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(currentPosition), 1000);
        if (mLocationMarker != null) {
            map.removeMarker(mLocationMarker);
        }
        mLocationMarker = map.addMarker(new MarkerOptions().icon(mStartIcon).position(new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude())));
        mapView.setVisibility(View.VISIBLE);
        mIsAddMarker = true;
        Log.i(TAG, "addCurrentMarker 248");
    }

    /**
     * Checks the network before asking for a name, because downloadRegion depends on the map
     * projection and the offline manager reaching the server.
     */
    private void downloadRegionDialog() {
        if (!mIsConnected) {
            showOpenNetWorkDialog();
            return;
        }

        RenamePopupView mRenamePopup = new RenamePopupView(this);
        mRenamePopup.setCancelText(getResources().getString(R.string.cam_album_cancel));
        mRenamePopup.setTitleContent(getResources().getString(R.string.map_name), "", "");
        mRenamePopup.setListener(s -> {
            // A unique region name is the user text plus the current epoch milliseconds, e.g.
            // "Home:" followed by that millisecond count, so two regions with the same name still
            // differ.
            String downloadName = s + ":" + System.currentTimeMillis();
            mIsTipsDownloadError = false;
            downloadRegion(downloadName);
        });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mRenamePopup)
                .show();
    }

    /**
     * Download the specified region
     */
    private void downloadRegion(String regionName) {

        // Shows the progress popup before the region exists, so a failure in createOfflineRegion
        // still has a popup for showDownloadError to close.
        startProgress();
        // Define offline region parameters, including bounds, min/max zoom, and metadata
        LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        // The pyramid starts at the current zoom and goes three levels deeper; at zoom 8.5 tiles
        // cover 8.5 to 11.5, and with the 7 to 10 zoom limits the range never leaves 7 to 13.
        double maxZoom = mCurrentZoom;
        double minZoom = maxZoom;
        Log.i(TAG, "maxZoom :" + maxZoom + "  minZoom:" + minZoom);
        float pixelRatio = this.getResources().getDisplayMetrics().density;
        // The definition always names the streets-v11 style URL, whichever style initMapView
        // applied, and covers only the bounds visible on screen right now.
        OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                "mapbox://styles/mapbox/streets-v11", latLngBounds, minZoom, maxZoom + 3, pixelRatio);

        // The region name is stored as the region metadata
        byte[] metadata = null;
        // If encoding fails, metadata stays null and the region is still created without a name.
        try {
            metadata = regionName.getBytes(JSON_CHARSET);
        } catch (Exception exception) {
            Log.e("Failed to encode metadata: %s", exception.getMessage());
        }
        Log.i(TAG, "offlineManager:" + offlineManager);

        offlineManager.createOfflineRegion(definition, metadata, new OfflineManager.CreateOfflineRegionCallback() {
            @Override
            public void onCreate(OfflineRegion offlineRegion) {
                Log.d(TAG, "Offline region created:" + regionName);
                // Stored so launchDownload can attach its observer and cancelDownload can stop and
                // delete this region.
                MapActivity.this.offlineRegion = offlineRegion;
                launchDownload();
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "Error: " + error);
                // A creation error goes through the same once-per-download toast as observer
                // errors.
                showDownloadError();
            }
        });
    }

    private void launchDownload() {
        // Set up an observer to handle download progress and
        // notify the user when the region is finished downloading
        final DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        offlineRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
            @Override
            public void onStatusChanged(OfflineRegionStatus status) {
                // Compute a percentage
                double percentage = status.getRequiredResourceCount() >= 0
                        ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) :
                        0.0;

                Log.i(TAG, "percentage:" + percentage);
                // The pattern keeps at most one decimal and groups thousands, so 33.333 becomes
                // "33.3" and 25.0 becomes "25".
                String str = decimalFormat.format(percentage);
                Log.i(TAG, "str:" + str);
                if (mDownloadTipsPopup != null && mDownloadTipsPopup.isShow()) {
                    mDownloadTipsPopup.updateProgress(str + "%");
                }

                // Either flag ends the download; endProgress's isEndNotified guard keeps repeated
                // complete statuses from opening more dialogs.
                if (status.isComplete() || percentage >= 100) {
                    // Download complete
                    endProgress(getResources().getString(R.string.download_successfully));
                    return;
                } else {
                    // The circle takes whole numbers, so 24.6 rounds to 25.
                    setPercentage((int) Math.round(percentage));
                    Log.e(TAG, percentage + "");
                }

            }

            @Override
            public void onError(OfflineRegionError error) {
                // If an error occurs, print to logcat
                Log.e(TAG, "下载错误");
                Log.e(TAG, error.getMessage());
                // Each error is counted, but showDownloadError toasts only once until the next
                // name is confirmed.
                count_complete_err++;
                showDownloadError();
            }

            @Override
            public void mapboxTileCountLimitExceeded(long limit) {
                Log.e(TAG, "Mapbox tile count limit exceeded:" + limit);
            }
        });

        // Change the region state
        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
    }

    // Progress bar methods
    private void startProgress() {
        // Resets the per-download state so the error count and the end guard start fresh for each
        // region.
        count_complete_err = 0;
        isEndNotified = false;
        showDownloadPopup();
    }

    private void setPercentage(final int percentage) {
        // Progress updates are dropped while the popup is closed, for example after a cancel or an
        // error.
        if (mDownloadTipsPopup != null && mDownloadTipsPopup.isShow()) {
            mDownloadTipsPopup.setCircleProgress(percentage);
        }
    }

    private void endProgress(String message) {
        // Makes success handling run once per download, since the observer can report complete
        // more than once.
        if (isEndNotified) {
            return;
        }
        isEndNotified = true;
        closeDownloadPopup();

        // Show dialog
        DeleteConfirmPopupView mDownloadSuccessPopup = new DeleteConfirmPopupView(this);

        String title = getResources().getString(R.string.download_successfully);
        String content = getResources().getString(R.string.download_successfully_tips);

        mDownloadSuccessPopup.setTitleContent(title, content);
        mDownloadSuccessPopup.setCancelText("-");
        mDownloadSuccessPopup.setConfirmText(getResources().getString(R.string.btn_back));
        // Leaving after success uses the same network-rebinding back path as the back key.
        mDownloadSuccessPopup.setListener(s -> finishByBack());

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mDownloadSuccessPopup)
                .show();


    }


    private void initUiSetting() {
        UiSettings settings = map.getUiSettings();

        settings.setCompassEnabled(false);
        settings.setLogoEnabled(false);
        settings.setTiltGesturesEnabled(true);
        settings.setRotateGesturesEnabled(true);
        settings.setAttributionEnabled(false);

        //限制缩放级别范围
        map.setMaxZoomPreference(mDefaultMaxZoom);
        // The map enforces this zoom range, which also bounds mCurrentZoom and the download
        // pyramid.
        map.setMinZoomPreference(mDefaultMinZoom);
        map.addOnMapClickListener(point -> {
            Log.i(TAG, "onMapClick: latitude:" + point.getLatitude() + "  longitude:" + point.getLongitude());
            // Returning false leaves the click unconsumed, so other map click handling still runs.
            return false;
        });
        map.addOnCameraIdleListener(() -> {
            CameraPosition cameraPosition = map.getCameraPosition();
            // The only place mCurrentZoom is updated, so a download uses the zoom from the last
            // time the camera settled.
            mCurrentZoom = cameraPosition.zoom;


            Log.i(TAG, "420zzz地图出来了?");
        });
    }

    private void cancelDownload() {
        // Show dialog
        DeleteConfirmPopupView delatePopup = new DeleteConfirmPopupView(this);
        String title = getResources().getString(R.string.cancel_download);
        String content = getResources().getString(R.string.download_canceled_tips);
        delatePopup.setTitleContent(title, content);
        // Confirming stops the region, deletes it, and sets isEndNotified so late status callbacks
        // cannot open the success dialog.
        delatePopup.setListener(s -> {
            closeDownloadPopup();
            // offlineRegion can still be null if the user cancels before createOfflineRegion has
            // called back.
            if (offlineRegion != null) {
                offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE);
                offlineRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "Error: " + error);
                    }
                });
            }
            isEndNotified = true;
            closeDownloadPopup();
            ToastUtilsKt.toastStr(MapActivity.this, getResources().getString(R.string.download_canceled));
        });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(delatePopup)
                .show();

    }

    private void closeDownloadPopup() {
        if (mDownloadTipsPopup != null && mDownloadTipsPopup.isShow()) {
            // The progress is reset to 0 before dismissing, so a reused popup does not open with
            // the previous percentage.
            mDownloadTipsPopup.setCircleProgress(0);
            mDownloadTipsPopup.dismiss();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.map_purple_title).fitsSystemWindows(true).init();
    }


    private void finishByBack() {
        // When a known Wi-Fi SSID is present, the network is rebound first and startBack runs only
        // if the callback gets a non-null network; otherwise the activity does not leave on this
        // path.
        if (mWifiName != null && !mWifiName.isEmpty() && !mWifiName.contains("unknown")) {
            new NetWorkBindToolUtils(this, nw -> {
                if (nw != null)
                    startBack();
            });
        } else {
            startBack();
        }
    }

    private void startBack() {
        Log.i(TAG, "mIsFromLive:" + mIsFromLive + "  mIsConnected:" + mIsConnected + "  wifiName:" + mWifiName);
        Log.i(TAG, "MANUFACTURER:" + Build.MANUFACTURER);
        Log.i(TAG, "MODEL:" + Build.MODEL);


        // Only a launch with from_live can open a main screen. With an unknown SSID it goes to
        // main; when online it finishes if the SSID contains a wifi_dev_new fragment and otherwise
        // goes to main; when offline it just finishes.
        if (mIsFromLive) {
            if (mWifiName == null || mWifiName.isEmpty() || mWifiName.contains("unknown")) {
                gotoMain();
            } else {
                if (mIsConnected) {
                    for (String wifiName : mWifiNames) {
                        if (mWifiName.contains(wifiName)) {
                            Log.i(TAG, "连接着记录仪wifi,直接结束自己:" + wifiName);
                            finish();
                            return;
                        }
                    }
                    gotoMain();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    private void gotoMain() {
        try {
            Class mainActivity;
            Log.i(TAG, "反射启动");
            // The target class is picked by substring match on the package name, and checks run in
            // order so the first match wins. If Class.forName throws, finish is skipped and the
            // activity stays open. A package matching no branch just finishes.
            if (getPackageName().contains("cn.com.jalnenor.lingdu")) {
                startActivity(Class.forName("cn.com.jalnenor.azdome.ui.activity.MainActivity"));
            } else if (getPackageName().contains("cn.com.jalnenor.dashcam.kacam")) {
                startActivity(Class.forName("cn.com.jalnenor.azdome.ui.activity.MainFourGActivity"));
            } else if (getPackageName().contains("cn.com.jalnenor.azdome")) {
                startActivity(Class.forName("cn.com.jalnenor.azdome.ui.activity.MainActivity"));
            } else if (getPackageName().contains("com.nexio.dashcam")) {
                startActivity(Class.forName("cn.com.jalnenor.azdome.ui.activity.MainActivity"));
            } else if (getPackageName().contains("com.jzones.dashcam.global")) {
                mainActivity = Class.forName("cn.com.jalnenor.azdome.ui.activity.MainActivity");
                Intent intent = new Intent(this, mainActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainActivity);
            }


            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", e.toString());
        }
    }


    public void onResume() {
        super.onResume();
        // The SSID and network type are refreshed on every resume because finishByBack and the
        // connectivity callback both depend on them.
        mWifiName = WifiUtils.getWifiName(CommonApp.instance);
        mNetworkType = NetworkUtil.INSTANCE.getNetworkTypeModern(this);
        Log.i(TAG, "type:" + mNetworkType);
        mIsResume = true;
        mapView.onResume();
        mCheckNum = 2;
        // Starts the connectivity stream again, disposing the previous subscription so each resume
        // keeps only one.
        addNetworkChange();
        // Runs on every resume, so with GPS off a new prompt appears each time the activity
        // returns to the foreground.
        checkGpsIsOpen();
        requestPermissionsPosition();
    }

    public void onPause() {
        super.onPause();
        mapView.onPause();
        mIsResume = false;
    }

    @Override
    protected void onDestroy() {
        mIsResume = false;
        super.onDestroy();
        Log.i(TAG, "MapActivity onDestroy");
        // Both subscriptions deliver on the main thread and touch views, so they are disposed here
        // along with the location listener.
        if (mInternetDisposable != null) {
            Log.i(TAG, "onDestroy dispose");
            mInternetDisposable.dispose();
        }
        if (mInternetDisposable2 != null) {
            Log.i(TAG, "onDestroy dispose2 ");
            mInternetDisposable2.dispose();
        }
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
        mapView.onDestroy();
    }


    private void addNetworkChange() {
        if (mInternetDisposable != null) {
            mInternetDisposable.dispose();
        }

        mInternetDisposable = ReactiveNetwork
                .observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    //检测手机现在连接的网络类型
                    int type = connectivity.type();
                    Log.i(TAG, "mNetworkType:" + mNetworkType);
                    // Type -1 is skipped; any other type is passed to WifiUtils.getNetState before
                    // the internet probe restarts.
                    if (mNetworkType > -1) {
                        WifiUtils.getNetState(this, mNetworkType);
                    }

                    // Every connectivity change restarts the socket probe, so mIsConnected follows
                    // the latest network.
                    checkNetwork();
                });
    }

    private void checkNetwork() {
        final String host;
        host = mHostList.get(0);
        if (mInternetDisposable2 != null) {
            mInternetDisposable2.dispose();
        }
        // Opens a socket to the host and port from initView; each emission updates mIsConnected.
        mInternetDisposable2 = ReactiveNetwork.observeInternetConnectivity(
                InternetObservingSettings.builder()
                        .host(host)
                        .port(mProbePort)
                        .strategy(new SocketInternetObservingStrategy())
                        .build()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    mIsConnected = isConnected;
                    Log.i(TAG, "mIsConnected:" + mIsConnected);
                    // mIsConnected is recorded first, so a probe result that arrives while paused
                    // is still known to onClick and startBack on return.
                    if (!mIsResume) return;
                    if (isConnected) {
                        // Each online report closes the no-network dialog and reapplies the map
                        // style.
                        updateMapAndView();
                        if (mLoadStyleEnd) {
                            Log.i(TAG, "mIsConnected LoadStyle success");
                            binding.tvConfirmBtn.setBackground(getDrawable(R.drawable.offline_map_confirm_bg_selector));
                        }
                    } else {
                        if (!mIsShowNetDialog)
                            showOpenNetWorkDialog();
                    }
                });
    }


    public void showOpenNetWorkDialog() {
        // Skips the call while one copy is already showing, so repeated offline reports do not
        // stack dialogs.
        if (mNoNetWorkPopup != null && mNoNetWorkPopup.isShow()) return;
        mNoNetWorkPopup = new DeleteConfirmPopupView(this);
        mNoNetWorkPopup.setTitleContent(
                getResources().getString(R.string.please_connect_network),
                getResources().getString(R.string.please_connect_network_tips)
        );
        mNoNetWorkPopup.setConfirmText(getResources().getString(R.string.go_to_open));
        mNoNetWorkPopup.setListener(s -> {
            Intent wifiSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(wifiSetting);
        });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mNoNetWorkPopup)
                .show();
        mIsShowNetDialog = true;
    }

    public void showOpenStateDialog(List<String> deniedList) {
        // The same isShow guard as the network dialog, so two denial callbacks cannot stack
        // prompts.
        if (mOpenStatePopup != null && mOpenStatePopup.isShow()) return;
        mOpenStatePopup = new DeleteConfirmPopupView(this);
        mOpenStatePopup.setContent(
                getResources().getString(R.string.open_state_tips));
        mOpenStatePopup.setConfirmText(getResources().getString(R.string.go_to_open));
        mOpenStatePopup.setListener(s -> {
            mOpenStatePopup.dismiss();
            // Opens the system permission page for exactly the permissions that were denied.
            XXPermissions.startPermissionActivity(MapActivity.this, deniedList);
        });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mOpenStatePopup)
                .show();
    }

    public void showDownloadPopup() {
        // Starting a second download while the popup is up reuses the open popup; its cancel
        // button goes to cancelDownload.
        if (mDownloadTipsPopup != null && mDownloadTipsPopup.isShow()) return;
        mDownloadTipsPopup = new DownloadTipsPopupView(this);
        mDownloadTipsPopup.setListener(s -> cancelDownload());
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mDownloadTipsPopup)
                .show();
    }

    public void updateMapAndView() {
        if (mNoNetWorkPopup != null && mNoNetWorkPopup.isShow()) mNoNetWorkPopup.dismiss();
        initMapView();
    }


    /**
     * Used only on the isHuaWei path, where both permissions must be granted before the name
     * dialog opens.
     */
    public void requestPermissions() {
        XXPermissions permissions = XXPermissions.with(this);
        XXPermissions.setCheckMode(false);
        // 申请权限
        permissions.permission(Permission.READ_PHONE_STATE);
        permissions.permission(Permission.ACCESS_FINE_LOCATION);
        permissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    downloadRegionDialog();
                } else {
                    Log.i(TAG, "权限没有全部同意");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                Log.i(TAG, doNotAskAgain + "" + permissions);
                // The settings prompt appears only when the user chose not to be asked again and
                // READ_PHONE_STATE is still not granted.
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && doNotAskAgain) {
                    showOpenStateDialog(permissions);
                }
            }
        });
    }

    /**
     * Called on every resume; location updates start only when both location permissions are
     * granted.
     */
    public void requestPermissionsPosition() {
        XXPermissions permissions = XXPermissions.with(this);
        XXPermissions.setCheckMode(false);
        // 申请定位权限
        permissions.permission(Permission.ACCESS_FINE_LOCATION);
        permissions.permission(Permission.ACCESS_COARSE_LOCATION);

        permissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    requestLocation();
                } else {
                    Log.i(TAG, "权限没有全部同意");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                Log.i(TAG, doNotAskAgain + "" + permissions);
                // Like requestPermissions, the settings prompt appears only on a permanent denial,
                // here keyed on fine location.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && doNotAskAgain) {
                    showOpenStateDialog(permissions);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_btn || v.getId() == R.id.iv_back_offline) {
            finishByBack();
        } else if (v.getId() == R.id.tv_confirm_btn) {
            // Blocks downloads until a style has loaded, because downloadRegion reads the map's
            // projection.
            if (!mLoadStyleEnd) {
                Log.i(TAG, "地图加载Style失败,地图没有正常加载 不可以下载");
                return;
            }
            Log.i(TAG, "是不是华为:" + DeviceIdUtil.INSTANCE.isHuaWei());
            // When DeviceIdUtil.isHuaWei reports true, permissions are requested before the name
            // dialog; on other devices the dialog opens directly.
            if (DeviceIdUtil.INSTANCE.isHuaWei()) {
                //华为机器先申请权限再下载
                requestPermissions();
            } else {
                downloadRegionDialog();
            }
        }
    }

    /**
     * Shared by the GPS and network providers, and removed in onDestroy.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            try {
                mCurrentLatitude = location.getLatitude();
                mCurrentLongitude = location.getLongitude();
                //纬度变化超过0.01才更新位置Marker
                double absDiff = Math.abs(mCurrentLatitude - mOldLatitude);
                Log.i(TAG, "absDiff:" + absDiff);
                // A move redraws the marker only when latitude changed by more than 0.01 and both
                // coordinates differ; from 22.500 to 22.505 the difference is 0.005, so nothing is
                // redrawn.
                if (map != null && absDiff > 0.01 && (mOldLatitude != mCurrentLatitude && mOldLongitude != mCurrentLongitude)) {
                    mOldLatitude = mCurrentLatitude;
                    mOldLongitude = mCurrentLongitude;
                    addCurrentMarker();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public void requestLocation() {
        binding.clLocation.setVisibility(View.GONE);
        mLocationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // Returns when neither location permission is held, because requestLocationUpdates would
        // throw a SecurityException without one.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // clLocation stays visible until addCurrentMarker places the first marker and hides it.
        if (!mIsAddMarker) {
            binding.clLocation.setVisibility(View.VISIBLE);
        }

        // Both providers feed the same listener with a minimum time and distance of 0, so every
        // fix reaches onLocationChanged.
        if (mLocationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    0, 0, locationListener);
            Log.i(TAG, "GPS定位");
        }
        if (mLocationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0, 0, locationListener);
            Log.i(TAG, "网络定位");
        } else {
            Log.i(TAG, "无法定位");
            binding.clLocation.setVisibility(View.GONE);
        }
    }

    //检测GPS
    private void checkGpsIsOpen() {
        // Only the GPS provider is checked, so the prompt appears even when network location is
        // still available.
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DeleteConfirmPopupView gpsTip = new DeleteConfirmPopupView(this);

            String title = getResources().getString(R.string.gps_note);
            String content = getResources().getString(R.string.location_service_off_tip3);

            gpsTip.setTitleContent(title, content);
            gpsTip.setCancelText("-");
            gpsTip.setConfirmText(getResources().getString(R.string.go_to_open));
            gpsTip.setListener(s -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(gpsTip)
                    .show();


        }
    }

    private void showDownloadError() {
        // Creation errors and repeated observer errors would otherwise each toast; the flag limits
        // this to one per download and also closes the progress popup.
        if (mIsTipsDownloadError) return;
        mIsTipsDownloadError = true;
        ToastUtilsKt.toastStr(this, getResources().getString(R.string.map_download_error));
        closeDownloadPopup();
    }

    private void initSp() {
        // A private preference file that holds only the language-tip flag.
        mMapSp = getSharedPreferences("my_map_mark", Context.MODE_PRIVATE);
    }


}
