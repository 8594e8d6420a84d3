/*
 * Plays one dashcam video, either streamed from the camera over Wi‑Fi or from a file already on
 * the phone, and adds features around it: clip editing, download, delete, share, and a route map
 * driven by playback position. The intent extras read in initIntent decide which mode applies, and
 * that choice then steers player selection, button visibility and whether the map and the SR
 * overlay are set up. Playback state changes arrive through mOnVideoViewStateChangeListener, which
 * builds the local BoxMap, starts the SR preview and falls back once to the IJK engine after an
 * error. For camera files with GPS data, the route map chain runs getOnlineGps → drawCarLine →
 * getMapAsync → loadStyleInit → initMapInfo. From there, a MapHandler message every second moves
 * the car marker to the GPS point whose index equals the current playback second.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.gps.NetCallBack;
import cn.com.jalnenor.azdome.gps.NoveGspUtil;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.utils.PreferencesHelper;
import cn.com.jalnenor.azdome.map.BoxMap;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.gps.GpsInfoBean;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.dialog.GlobalProgressDialog;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.DateUtil;
import cn.com.jalnenor.azdome.utils.DownloadUtils;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.jalnenor.azdome.utils.edit.RxFFmpegUtil;
import cn.com.privemex.gps.GPSInfo;
import cn.com.jalnenor.common_sr.SRServices;
import cn.com.jalnenor.lddialog.LDDialog;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.constant.RxBusEventCode;
import cn.com.privemex.download.FileDownloader;
import cn.com.privemex.gps.LDGPSInvoke;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.AppUtils;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.jalnenor.map.MapUtils;
import com.jalnenor.map.view.SingleSymbolLayer;
import com.dueeeke.VideoListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.ExoMediaPlayer;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.brisarel.motorcyclelib.util.HttpUtil;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import gdut.bsx.share2.Share2;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;

/**
 * Screen that hosts the video view, its controller and an optional route map, and hands results
 * back to the album screen through setResult codes and RxBus events.
 */
public class NewIjkPlayerActivity extends BaseCompatActivity {

    private static String TAG = "NewIjkPlayerActivity_TAG";

    @BindView(R.id.mapbox_view)
    MapView mBoxMapView;
    @BindView(R.id.iv_map_on_off)
    ImageView mIvMapOnOff;
    @BindView(R.id.cl_speed)
    ConstraintLayout mClSpeed;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.tv_speed_unit)
    TextView mTvSpeedUnit;

    // box map 画线地图
    private BoxMap boxMap;
    /**
     * True while the user has hidden the map with the toggle button; showMoveMap flips it.
     */
    private boolean mIsMapMode = false;
    /**
     * Read from preferences in initIntent; without an offline package, the track map is skipped in
     * the region that MapUtils.isVietnameseArea reports.
     */
    private boolean mHaveOfflineMap = false;

    private Handler handler = new Handler();
    /**
     * Static, so the value set from the latest intent is shared by every instance;
     * Constant.DASH_DEVICE means a file on the camera and Constant.DASH_LOCAL means a file on the
     * phone.
     */
    public static int DEVICE_LOCAL = Constant.DASH_DEVICE;
    private String mFileUrl;
    private String mFile;
    private String mLocal;
    private String mFileName;
    /**
     * Folder that downloaded camera files go to; it is set only in the camera branch of initIntent
     * and is combined with mFileName to test whether a local copy exists.
     */
    private String mVideoPath;//视频下载路径
    /**
     * Clip length passed in for local files; the share buttons compare it against a threshold to
     * pick direct sharing or the share screen.
     */
    private int mVideoTime;
    /**
     * Clip-editing marks in "00:" plus time form; both null means no selection is in progress, and
     * the editor callbacks and the cancel button reset them to null.
     */
    private String mVideoStartTime = null;
    private String mVideoEndTime = null;
    /**
     * Playback position in milliseconds at the first edit mark, used to order the two marks.
     */
    private int videoTime = 0;
    private String mVideoTimeTitle = "StartTime：%s " + "\n" + " EndTime: %s";

    private boolean mPlay = false;
    private boolean isEmergency = false;
    /**
     * Makes sure the state listener is added only once, even though initPlayer runs again when the
     * error fallback switches engines.
     */
    private boolean isVideoMonitor = true;
    /**
     * Cleared when the player reports an error or the player-switch state; it is only logged here.
     */
    private boolean isVideoModel = true;
    /**
     * Set to false when onPause aborts a running download, so that onRestart can show the failure
     * toast once and reset the flag.
     */
    private boolean isVideoDown = true;
    /**
     * Allows one automatic switch to the IJK engine after STATE_ERROR; it is set again on
     * STATE_PLAYING, so a later error after successful playback can fall back again.
     */
    private boolean isSwitchPlayerFlag = true;
    // 删除
    private List<String> mReady2DeleteList = new ArrayList<>();
    /**
     * Built in initVideoEdit from mFileUrl; it runs the trim and reports back through its
     * completion, cancel and error callbacks.
     */
    private RxFFmpegUtil mRxFFmpegUtil;
    private StandardVideoController controller;
    private GlobalProgressDialog mProgressBarDialog;
    /**
     * Position of this file in the caller's list; it is returned with result code -8 after a
     * delete so the caller can drop that entry.
     */
    private int mFileIndex;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.ijk_share_btn)
    RelativeLayout ijk_share_btn;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.ijk_path_name)
    TextView tvPathName;
    @BindView(R.id.video_del)
    RelativeLayout mVideoDel;
    @BindView(R.id.video_down)
    RelativeLayout video_down;
    @BindView(R.id.video_down_textimage)
    TextImageView videoViewdown;

    @BindView(R.id.sr_switch_img)
    TextImageView sr_switch_img;
    @BindView(R.id.sr_merge_btn)
    RelativeLayout srMergeBtn;
    @BindView(R.id.sr_switch_btn)
    RelativeLayout srSwitchBtn;

    // Map Bean
    private Icon mStartIcon;
    /**
     * Current camera centre; moveMapCenterTwo updates it in place, and updateMapCenter measures
     * marker movement from it.
     */
    private LatLng mCenterPoint;
    private Drawable mCarDrawable;
    private SingleSymbolLayer mSingleSymbolLayer;
    private Style mMapStyle;
    private MapboxMap mMapboxMap;
    private GeoJsonSource mLineSource;
    private String mSpeedUnit;

    // line
    private String PATH_LINE_LAYER_ID = "line-layer";
    private String PATH_LINE_SOURCE_ID = "line-source";

    // Core
    List<Point> mPoints = new ArrayList<>();
    /**
     * Kept parallel to mPoints: the speed at index k belongs to point k, so both lists are filled
     * in the same loop in drawCarLine.
     */
    List<String> mSpeedList = new ArrayList<>();
    List<GpsInfoBean> mGpsList = new ArrayList<>();
    double mOldLatitude;
    double mOldLongitude;
    double mNewLatitude;
    double mNewLongitude;
    private int mIndex = 0;
    /**
     * MapHandler that drives the once-per-second route update loop; destroyMapPath clears it.
     */
    private Handler mMapHandler;
    /**
     * Set in onResume and cleared in onStop; updateRouteLine does nothing while this is false, so
     * the map is not redrawn in the background even though the polling loop keeps running.
     */
    private boolean mIsOnResume = false;
    private boolean mIsMapHide = false;
    /**
     * Playback position in whole seconds, also used as the index into mPoints.
     */
    private int mCurrentPosition = 0;
    /**
     * Starts at -1 so that the first tick at second 0 still counts as a change and draws the
     * starting point.
     */
    private int mPreviousPosition = -1;
    /**
     * Video length in seconds; it stays -1 until STATE_PLAYING fills it in.
     */
    private int mDuration = -1;

    /**
     * Created only in the local-file branch of initView; the local listener callbacks and the SR
     * buttons call into it.
     */
    private SRServices srServices = null;
    private boolean isLocalVideo = false;//是否是本地存储
    /**
     * Set after a successful download and returned to the caller by onbackPressed as the
     * "isDownload" extra.
     */
    private boolean isDownload = false;

    /**
     * Reads mFile, mFileUrl and mFileName, which initIntent sets, and picks the playback engine
     * before SR setup, because SR setup needs the controller that initPlayer creates.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Constant.DF_SSID == null || Constant.DF_SSID.equals("")) {
            Constant.DF_SSID = "WiFi";
        }
        // Keeps the display on for the whole activity window as well as for the video view itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoView.setKeepScreenOn(true);
        // The handler holds only a weak reference to this activity, so pending delayed messages do
        // not keep a destroyed screen alive.
        mMapHandler = new MapHandler(this);
        //Ro文件隐藏删除按钮
        if (DEVICE_LOCAL == Constant.DASH_DEVICE && mFile.equals("Ro")) {
            // Both branches hide the delete button, so read-only ("Ro") camera files cannot be
            // deleted from here whatever the camera model.
            if (Constant.DASHCA_MODEL == Constant.DASHCAM_MSTAR_VERSION || Constant.DASHCA_MODEL == Constant.DASHCAM_NOVA_VERSION || Constant.DASHCA_MODEL == Constant.DASHCAM_BI_VERSION) {
                mVideoDel.setVisibility(View.GONE);
            } else {
                mVideoDel.setVisibility(View.GONE);//其他机器要隐藏删除按钮
            }
        }
        // Progress dialog style 0 with a status-bar-coloured window; closing it through its
        // callback aborts the running download.
        mProgressBarDialog = new GlobalProgressDialog.Builder(this)
                .setStyle(0)
                .isWindowStatusBarColor(true)
                .build();
        //添加进度条弹窗关闭事件：下载文件关闭
        mProgressBarDialog.setOnProgressDialog(() -> {
            // Stops the downloader before the dialog is dismissed, so no transfer keeps running
            // after the user closes the progress.
            FileDownloader.exit();
            mProgressBarDialog.dismiss();
        });
        // Container types such as MOV, TS and AVI, names starting with REC or SOS, and "A.MP4" go
        // to the IJK engine, unless the SSID contains one particular marker; every other file
        // plays with ExoPlayer.
        if (mFileUrl.contains(".MOV") || mFileUrl.contains(".mov") || mFileUrl.contains(".TS") || mFileUrl.contains(".ts")
                || mFileName.startsWith("REC") || mFileName.startsWith("SOS") || mFileUrl.contains(".AVI") || mFileUrl.contains("A.MP4")) {
            if (Constant.DF_SSID.contains("S2N")) {
                exoPlayer();
            } else {
                ijkPlayer();
            }
        } else {
            exoPlayer();
        }

        // Must run after the engine setup, because it attaches the edit callback to the video view
        // that the player setup has just configured.
        initVideoEdit();


        // The SR overlay is set up only for files stored on the phone.
        if (DEVICE_LOCAL == Constant.DASH_LOCAL) {
            srServices = new SRServices();


            // Collects the file's GPS samples for SR; a sample with a latitude or longitude of
            // exactly 0 is treated as having no fix and is skipped.
            List<GPSInfo> gpsInfos = new ArrayList<>();
            // videoInfo returns the number of GPS entries in the file, and each index is then read
            // through GpsInfoinvoke.
            for (int i = 0; i < LDGPSInvoke.getInstance().videoInfo(mFileUrl); i++) {
                LDGPSInvoke.getInstance().GpsInfoinvoke(i, (gpsInfo) -> {
                    // Skips the sample if either coordinate is 0, so for example (0, 12.3) is
                    // dropped.
                    if (gpsInfo.getLatitude() == 0 || gpsInfo.getLongitude() == 0) return;
                    GPSInfo gps = new GPSInfo();
                    gps.setAngle(gpsInfo.getAngle());
                    gps.setLatitude(gpsInfo.getLatitude());
                    gps.setLongitude(gpsInfo.getLongitude());
                    gps.setLatitudedirection(gpsInfo.getLatitudedirection());
                    gps.setLongitudedirection(gpsInfo.getLongitudedirection());
                    gps.setSpeed(gpsInfo.getSpeed());
                    gps.setAltitude(gpsInfo.getAltitude());
                    gps.setCamDateTime(gpsInfo.getCamDateTime());
                    gpsInfos.add(gps);
                });
            }

            // SR receives the file, the output folder, the controller's SR root view, the GPS
            // list, a supplier of the current playback position in milliseconds and a callback
            // that pauses the video; it returns whether SR starts in the open state.
            boolean isopen = srServices.initSRView(mFileUrl, "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/", controller.getSrRootView(), this,
                    gpsInfos,
                    new Function0<Integer>() {
                        @Override
                        public Integer invoke() {
                            return (int) videoView.getCurrentPosition();
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            videoView.pause();
                            return null;
                        }
                    });
            // The button icon and label show the action the next tap will take: when SR is open
            // the button offers to close it.
            if (isopen) {
                sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_open);
                sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.close_sr));
                controller.setSRFeature(true);
            } else {
                sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_close);
                sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.open_sr));
                controller.setSRFeature(false);
            }
        }

        // Tells the controller whether the file is on the phone, which is the same case in which
        // SR exists.
        controller.setIsLocalVideo(isLocalVideo);
        // The controller's own SR button repeats the logic of the sr_switch_btn case in
        // onViewClicked: it toggles the preview, then updates both the controller and the activity
        // button.
        controller.getSrSwitchBtn().setOnClickListener((v) -> {
            boolean isopen = srServices.preViewSRSwitch();
            controller.setIsShowSR(isopen);
            if (isopen) {
                sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_open);
                sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.close_sr));
            } else {
                sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_close);
                sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.open_sr));
            }
        });
    }


    /**
     * Fills the mode, paths and name fields from the intent and sets button and map visibility for
     * that mode; in the camera branch it can also start the GPS request for the route map.
     */
    private void initIntent() {
        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        // The speed unit defaults to "KM/H" and is later passed to MapUtils.getSpeedByUnit for
        // every displayed speed.
        mSpeedUnit = PreferencesHelper.getSharedPreferences(getApplicationContext()).getString("speed_unit_key", "KM/H");
        mHaveOfflineMap = PreferencesHelper.getSharedPreferences(getApplicationContext()).getBoolean("have_offline_map", false);
        Log.i(TAG, "mSpeedUnit:" + mSpeedUnit);
        if (intent != null) {
            // A missing extra defaults to camera mode.
            DEVICE_LOCAL = intent.getIntExtra("arg_key_device", Constant.DASH_DEVICE);
            switch (DEVICE_LOCAL) {
                case Constant.DASH_DEVICE://网络
                    mFileUrl = intent.getStringExtra("arg_key_file_browse_url");
                    mFile = intent.getStringExtra("arg_key_file_browse_file");
                    mLocal = intent.getStringExtra("arg_key_file_browse_local_file");
                    mFileName = intent.getStringExtra("arg_key_file_browse_name");
                    mFileIndex = intent.getIntExtra("arg_key_file_browse_file_pos", 0);

                    // The check ignores case, so "emer" anywhere in the URL marks the file as an
                    // emergency clip.
                    if (mFileUrl.toUpperCase().contains("EMER")) {
                        isEmergency = true;
                    }
                    // Downloads are stored in a subfolder named after mFile under the app's
                    // external Downloads directory.
                    mVideoPath = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Lingdu/" + mFile + "/";
                    tvPathName.setText(DownloadUtils.fileName(mFileUrl));
                    video_down.setVisibility(View.VISIBLE);

                    srMergeBtn.setVisibility(View.GONE);
                    srSwitchBtn.setVisibility(View.GONE);
                    isLocalVideo = false;

                    // The route map is offered only when DashCamUtil.isTrackMap() is true for this
                    // camera.
                    if (DashCamUtil.isTrackMap()) {
                        //没有离线包时越南地区不显示
                        if (!mHaveOfflineMap && MapUtils.isVietnameseArea()) {
                            // Returns from initIntent without changing the visibility of the map
                            // or its toggle and without requesting GPS, so the map views keep
                            // whatever visibility the layout gives them.
                            return;
                        }
                        // Shows the map and its toggle, then starts the GPS fetch that leads to
                        // drawing the route.
                        mBoxMapView.setVisibility(View.VISIBLE);
                        mIvMapOnOff.setVisibility(View.VISIBLE);
                        getOnlineGps();
                    } else {
                        mBoxMapView.setVisibility(View.GONE);
                        mIvMapOnOff.setVisibility(View.GONE);
                    }
                    break;
                case Constant.DASH_LOCAL://本地
                    //本地播放
                    if (extras != null) {
                        // For local files the path comes from the bundle extras; if there are no
                        // extras, mFileUrl stays null.
                        mFileUrl = extras.getString("arg_key_file_browse_local");
                        mFile = intent.getStringExtra("arg_key_file_browse_file");
                        mVideoTime = extras.getInt("arg_key_file_browse_videotime");
                    }
                    // The display name is taken from the local path, because local mode has no
                    // separate name extra.
                    mFileName = DownloadUtils.fileName(mFileUrl);
                    video_down.setVisibility(View.GONE);
                    ijk_share_btn.setVisibility(View.VISIBLE);
                    tvPathName.setText(DownloadUtils.fileName(mFileUrl));
                    // Only one build flavour shows the map view for local files; BoxMap then draws
                    // on it once playback is prepared.
                    if (DashCamApplication.getFlavorChannel(this).equals("KaCam")) {
                        mBoxMapView.setVisibility(View.VISIBLE);
                    } else {
                        mBoxMapView.setVisibility(View.GONE);
                    }
                    // The SR merge and SR switch buttons exist only for local files.
                    srMergeBtn.setVisibility(View.VISIBLE);
                    srSwitchBtn.setVisibility(View.VISIBLE);
                    isLocalVideo = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registers with RxBus and then reads the intent, so the mode fields are set before anything
     * that depends on them runs.
     */
    @Override
    protected void initData() {
        super.initData();
        // Unregistered in onDestroy.
        RxBus.get().register(this);
        // Must run before the download check below, because that check needs mVideoPath and
        // mFileName.
        initIntent();
        //如果已经下载设置颜色
        if (ToolUtil.fileIsExists(mVideoPath + mFileName))
            videoViewdown.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
    }

    /**
     * Runs before the layout is inflated, and Mapbox has to be initialised before a MapView is
     * created from that layout.
     */
    @Override
    public int getLayoutId() {
        // Native Mapbox libraries are loaded with System.loadLibrary by name.
        LibraryLoader.setLibraryLoader(new LibraryLoader() {
            @Override
            public void load(String name) {
                System.loadLibrary(name);
            }
        });
        // The access token comes from string resources.
        Mapbox.getInstance(this, getString(R.string.access_token));
        return R.layout.activity_new_ijkplayer;
    }


    /**
     * Forwards the lifecycle to the MapView as Mapbox requires, and restarts playback when the
     * screen comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mBoxMapView != null) {
            mBoxMapView.onStart();
        }
        // videoView.start() is called here as well as in initPlayer, so playback starts again
        // after the app returns from the background.
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Shows the failure toast only if onPause interrupted a download, then clears the flag so the
     * toast appears once.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isVideoDown) {
            ToastUtils.showToast(R.string.album_download_failed);
            isVideoDown = true;
        }
    }

    /**
     * Leaving the screen cancels any running download and pauses playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "435");
        if (mBoxMapView != null) {
            mBoxMapView.onPause();
        }
        // A showing progress dialog means a download is running, so leaving aborts it and records
        // the interruption for onRestart.
        if (mProgressBarDialog.isShowing()) {
            FileDownloader.exit();
            mProgressBarDialog.dismiss();
            isVideoDown = false;
        }
        // Pauses playback so audio does not continue while the screen is in the background.
        if (null != videoView) {
            videoView.pause();
        }
    }

    /**
     * Forwards the resume to the MapView and allows route updates to draw again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoxMapView != null) {
            mBoxMapView.onResume();
        }
        // Read by updateRouteLine so that map updates are applied only while the screen is
        // resumed.
        mIsOnResume = true;
    }

    /**
     * Forwards the stop to the MapView and stops route drawing until the next resume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mBoxMapView != null) {
            mBoxMapView.onStop();
        }
        mIsOnResume = false;
    }

    /**
     * Sets up two-tap trimming: the video view reports a time on each edit tap, the first tap sets
     * the start mark and the second sets the end mark and opens the confirm dialog.
     */
    private void initVideoEdit() {
        // The trimmer is bound to mFileUrl here, so it always trims the file this screen was
        // opened with.
        mRxFFmpegUtil = new RxFFmpegUtil.Builder(this)
                .load(mFileUrl)
                .build();
        //回调监听
        mRxFFmpegUtil.setOnRxFFmpegCallback(new RxFFmpegUtil.OnRxFFmpegCallback() {
            @Override
            public void onComplete(String message) {
                ToastUtils.showToast(message);
                mVideoStartTime = null;
                mVideoEndTime = null;
                videoView.start();
            }

            @Override
            public void onCancel() {
                RxFFmpegInvoke.getInstance().exit();
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
                mVideoStartTime = null;
                mVideoEndTime = null;
            }
        });

        // Each callback brings the tapped time as text; the prefix "00:" adds an hour field so the
        // value parses with the "HH:mm:ss" pattern in LDDialogEdit.
        videoView.setVideoEdit((time) -> {
            LogHelper.d(time);
            // First tap: stores the start mark and the position in milliseconds, which is compared
            // on the second tap.
            if (mVideoStartTime == null) {
                mVideoStartTime = "00:" + time;
                videoTime = (int) videoView.getCurrentPosition();
            } else if (mVideoEndTime == null) {
                mVideoEndTime = "00:" + time;

                //判断选择的时间大小
                //当前时间小于开始时间，开始时间放到结束时间的位置
                if (videoTime < (int) videoView.getCurrentPosition()) {
                    // If the second tap is later in the clip than the first, the marks stay in
                    // order; otherwise they are swapped, so marks at 40 s and then 10 s give a
                    // dialog from 10 s to 40 s.
                    LDDialogEdit(mVideoStartTime, mVideoEndTime);
                } else {
                    LDDialogEdit(mVideoEndTime, mVideoStartTime);
                }
            }
        });
    }

    /**
     * Confirms a trim range and, on accept, pauses playback, shows a wait dialog and hands the
     * start time and length to the trimmer.
     */
    private void LDDialogEdit(String starttime, String endTime) {
        new LDDialog.Builder(this)
                .setTitle(getResources().getString(R.string.video_ijk_edittitle))
                .setContent(String.format(getResources().getString(R.string.video_ijk_edittitle_starttime), starttime) + "\n" + String.format(getResources().getString(R.string.video_ijk_edittitle_endtime), endTime))
                .setScreenWidthP(0.8f)
                .setRightButton(getResources().getString(R.string.cam_album_confirm), iDialog -> {
                    videoView.pause();
                    WaitDialog.show(this, getResources().getString(R.string.main_loading));
                    // Both marks are parsed with the same pattern, so subtracting them gives the
                    // length in milliseconds.
                    long start_time = DateUtil.getStringToDate(starttime, "HH:mm:ss");
                    long end_Time = DateUtil.getStringToDate(endTime, "HH:mm:ss");
                    // Example: "00:01:10" to "00:01:40" gives 30000 ms, which is 30 seconds, and
                    // that is formatted as the clip length.
                    String videoTime = DateUtil.convertSecondsToTimeVideo((end_Time - start_time) / 1000);
                    // The output folder is chosen from mFile: "Movie" or "Parking" get their own
                    // folders, and every other value falls back to the "Ro" folder.
                    if (mFile.contains("Movie")) {
                        mRxFFmpegUtil.showOnlineVideoEditor("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/", starttime, videoTime);
                    } else if (mFile.contains("Parking")) {
                        mRxFFmpegUtil.showOnlineVideoEditor("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Parking/", starttime, videoTime);
                    } else {
                        mRxFFmpegUtil.showOnlineVideoEditor("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/", starttime, videoTime);
                    }
                    iDialog.dismiss();
                })
                .setLeftButton(getResources().getString(R.string.album_cancel), iDialog -> {
                    // Cancelling clears both marks, so the next edit tap starts a new selection.
                    mVideoStartTime = null;
                    mVideoEndTime = null;
                    iDialog.dismiss();
                }).show();
    }

    /**
     * Configures the view with an ExoPlayer engine and auto-rotation, then creates the controller
     * and starts playback through initPlayer.
     */
    private void exoPlayer() {
        ExoMediaPlayer exoMediaPlayer = new ExoMediaPlayer(this);
        videoView.setPlayerConfig(new PlayerConfig.Builder().autoRotate().setCustomMediaPlayer(exoMediaPlayer).build());
        initPlayer();
    }

    /**
     * Configures the view with an IJK engine; the configuration value passed depends on the camera
     * SSID and on whether the URL is an AVI file.
     */
    private void ijkPlayer() {
        IjkPlayer ijkPlayer = new IjkPlayer(this);
        // Three cases: one SSID gets the first value, another SSID or any AVI URL gets the second,
        // and everything else gets the third.
        if (Constant.DF_SSID.equals("M600")) {
            ijkPlayer.setVideoConfiguration(10089);
        } else if (Constant.DF_SSID.equals("VR10") || mFileUrl.contains(".AVI")) {
            ijkPlayer.setVideoConfiguration(10189);
        } else {
            ijkPlayer.setVideoConfiguration(10087);
        }
        videoView.setPlayerConfig(new PlayerConfig.Builder().autoRotate().setCustomMediaPlayer(ijkPlayer).build());
        initPlayer();
    }

    /**
     * Creates a new controller each time it runs, wires the SR callbacks for local files, sets the
     * URL and starts playback; it runs at start-up and again when the error fallback switches
     * engines.
     */
    private void initPlayer() {
        LogHelper.e("播放器地址mFileUrl：" + mFileUrl + "mFile:" + mFile + "isVideoModel:" + isVideoModel);
        controller = new StandardVideoController(this);
        // SR is enabled on the controller only for local files.
        controller.isInitSR(DEVICE_LOCAL == Constant.DASH_LOCAL);

        // These controller callbacks use srServices, which exists only in local mode.
        if (DEVICE_LOCAL == Constant.DASH_LOCAL) {

            // Keeps the SR preview in step with the player: it starts with playback, and it is
            // paused on both pause and finish.
            controller.setVideoListener(new VideoListener() {
                @Override
                public void videoPlayerStart() {
                    srServices.startSRPreView();
                }

                @Override
                public void videoPlayerPause() {
                    srServices.pauseSRPreView();
                }

                @Override
                public void videoPlayerFinish() {
                    srServices.pauseSRPreView();
                }

                @Override
                public void videoRePlayer() {
                    // On replay SR is reset and given the same position supplier that initView
                    // passes, so it can line up with the restarted video.
                    srServices.resetSRParView(new Function0<Integer>() {
                        @Override
                        public Integer invoke() {
                            return (int) videoView.getCurrentPosition();
                        }
                    });
                }

                // Sharing from the controller: clips with mVideoTime below 15 are shared directly
                // through the system chooser, and longer clips open VideoShareActivity.
                @Override
                public void toShare() {
                    videoView.pause();
                    // A FileProvider URI is used instead of a raw file path, so the receiving app
                    // can read the file.
                    if (mVideoTime < 15) {
                        new Share2.Builder(NewIjkPlayerActivity.this)
                                .setContentType("video/*") //视频分享
                                .setShareFileUri(SystemUtil.getFileProvider(mContext, new File(mFileUrl)))
                                .setTitle(getResources().getString(R.string.settings_video_settings))
                                .forcedUseSystemChooser(true).build()
                                .shareBySystem();
                    } else {
                        // The longer clip is passed by path under the same extra key used when
                        // opening this screen.
                        Intent intent = new Intent();
                        intent.putExtra("arg_key_file_browse_url", mFileUrl);
                        NewIjkPlayerActivity.this.startActivity(VideoShareActivity.class, intent);
                    }
                }

                @Override
                public void toSRSynthesis() {
                    srServices.showMergeTip();
                }

                @Override
                public void srOpen() {
                }

                @Override
                public void srClose() {
                }
            });

        }

        // The controller is attached before the listener and URL are set, and it is attached again
        // after the switch below.
        videoView.setVideoController(controller);
        // The listener is added only on the first call; on later calls the flag is already false,
        // so a second copy is not registered.
        if (isVideoMonitor) {
            videoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
            isVideoMonitor = !isVideoMonitor;
        }
        LogHelper.d(mFileUrl);
        // Chooses the source: a downloaded copy is preferred over streaming from the camera.
        switch (DEVICE_LOCAL) {
            case Constant.DASH_DEVICE:
                //文件是否存在
                if (ToolUtil.fileIsExists(mVideoPath + mFileName)) {
                    // If the file is already downloaded, it plays from local storage and trimming
                    // is allowed.
                    videoView.setUrl("file://" + mVideoPath + mFileName);
                    videoView.start();
                    controller.setVideoEdit(true);
                } else if (ToolUtil.fileIsExists(mVideoPath + ToolUtil.replaceFileName(mFileName))) {
                    videoView.setUrl("file://" + mVideoPath + ToolUtil.replaceFileName(mFileName));
                    videoView.start();
                } else {
                    // With no local copy, playback streams from the camera URL and trimming is
                    // allowed.
                    videoView.setUrl(mFileUrl);
                    videoView.start();
                    controller.setVideoEdit(true);
                }
                break;
            case Constant.DASH_LOCAL:
                videoView.setVideoController(controller);
                videoView.setUrl("file://" + mFileUrl);
                videoView.start();
                controller.setVideoEdit(false);
                break;
            default:
                break;
        }
        // Attached once more after the source is chosen, and given screen scale 3.
        videoView.setVideoController(controller);
        videoView.setScreenScale(3);
    }

    /**
     * Status-bar text is dark or light depending on Constant.bAPPVerSion, and the bar colour is
     * always the toolbar colour.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar text is turned off when the flag is set and turned on otherwise.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }

        mImmersionBar.fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Single click handler for the toolbar and bottom buttons bound through ButterKnife.
     */
    @OnClick({R.id.ijk_back, R.id.ijk_share_btn, R.id.video_del, R.id.video_down, R.id.sr_merge_btn, R.id.iv_map_on_off, R.id.sr_switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                onbackPressed();
                break;
            // The toolbar share button uses a threshold of 3 on mVideoTime: below it the file is
            // shared directly, otherwise VideoShareActivity opens.
            case R.id.ijk_share_btn:
                videoView.pause();
                // For example, a clip with mVideoTime 2 goes to the system chooser, while one with
                // 10 goes to the share screen.
                if (mVideoTime < 3) {
                    new Share2.Builder(this)
                            .setContentType("video/*") //视频分享
                            .setShareFileUri(SystemUtil.getFileProvider(mContext, new File(mFileUrl)))
                            .setTitle(getResources().getString(R.string.settings_video_settings))
                            .forcedUseSystemChooser(true).build()
                            .shareBySystem();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("arg_key_file_browse_url", mFileUrl);
                    startActivity(VideoShareActivity.class, intent);
                }
                break;
            case R.id.video_del:
                initVideoDel();
                break;
            case R.id.video_down:
                initVideoDown();
                break;
            case R.id.iv_map_on_off:
                showMoveMap();
                break;
            // Both SR buttons call srServices, which exists only in local mode, where these
            // buttons are visible.
            case R.id.sr_merge_btn:
                srServices.showMergeTip();
                break;
            // Toggles the SR preview and updates the controller and the button so they show the
            // new state.
            case R.id.sr_switch_btn:
                boolean isopen = srServices.preViewSRSwitch();
                controller.setIsShowSR(isopen);
                if (isopen) {
                    sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_open);
                    sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.close_sr));
                } else {
                    sr_switch_img.setDrawableTop(sr_switch_img, cn.com.jalnenor.common_sr.R.drawable.ic_sr_close);
                    sr_switch_img.setText(getString(cn.com.jalnenor.common_sr.R.string.open_sr));
                }
                break;
        }
    }

    /**
     * Downloads the current camera file through Fragmentdialog_Downloading, unless a copy under
     * the replaced name already exists.
     */
    private void initVideoDown() {
        // Only the replaced-name copy is checked here; if it exists, a toast says the file is
        // already there and nothing else happens.
        if (ToolUtil.fileIsExists(mVideoPath + ToolUtil.replaceFileName(mFileName))) {
            ToastUtils.showToast(getResources().getString(R.string.album_file_exist));
            return;
        }
        videoView.pause();
        isVideoDown = true;
        // Stores the intended local path in preferences under a fixed key before the download
        // starts.
        DashCamApplication.preferencesUtil.setString("arg_key_dashcam_setting_video_down", mVideoPath + mFileName);
        Fragmentdialog_Downloading dialog = new Fragmentdialog_Downloading();
        List<DataFile> list = new ArrayList<>();
        // For one SSID family an RTSP stream URL has its scheme replaced with HTTP, so the
        // downloader fetches the file over HTTP; the new URL stays in mFileUrl.
        if (Constant.DF_SSID.contains("VR10") && mFileUrl.contains("rtsp")) {
            mFileUrl = mFileUrl.replace("rtsp", "http");
        }
        // The download list always holds exactly one entry, and it is saved into the folder named
        // by mFile.
        list.add(new DataFile(mFileName, mFileUrl));
        dialog.setVideoList(list, mFile);
        dialog.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
            // On success the dialog closes, other screens are notified over RxBus and the result
            // flag for the caller is set.
            @Override
            public void OnDownLoadSuccess() {
                ToastUtils.showToast(R.string.success_saved);
                dialog.dismiss();
                // Sends RxBus event code 65533 with no payload.
                RxBus.get().send(65533);
                isDownload = true;
            }

            @Override
            public void OnDismiss() {
            }

            @Override
            public void OnError() {
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Deletes the current file after a confirmation dialog: camera files through the command for
     * the camera model, phone files directly from storage.
     */
    private void initVideoDel() {
        int deviceType = DEVICE_LOCAL;
        switch (deviceType) {
            case Constant.DASH_DEVICE://网络文件
                //删除文件
                DashCamApplication.getInstrance().isClickDeleteFile = true;
                // Marks a delete as started in the application object before the dialog shows.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.album_del_undone));
                // On confirm, playback is stopped and released before any delete request, so the
                // player no longer holds the file the camera is asked to remove.
                builder.setPositiveButton(getResources().getString(R.string.album_del), (dialogInterface, i) -> {
                    videoView.pause();
                    videoView.stopPlayback();
                    videoView.release();

                    //删除文件
                    switch (Constant.DASHCA_MODEL) {
                        // Any model not listed below takes this branch: the host prefix is removed
                        // from mLocal to get the camera path, then deleteM600File sends it with
                        // retries.
                        default: {
                            videoView.release();
                            String path = mLocal.replace("http://" + Constant.biHost(), "");
                            showProgressDialog(getResources().getString(R.string.album_deleting));
                            deleteM600File(path);
                        }
                        break;
                        // The request is sent with the mLocal path; any response counts as
                        // success, and only an Rx error shows the failure toast.
                        case Constant.DASHCAM_HI_VERSION: {
                            RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                    .setDel(mLocal)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(response -> {
                                        LogHelper.e(String.valueOf(response));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("mLocal", mLocal);
                                        intent.putExtra("index", mFileIndex);
                                        // Result code -8 with "mLocal" and "index" tells the
                                        // caller which entry was deleted; this code is used by
                                        // every camera branch.
                                        setResult(-8, intent);
                                        finish();
                                    }, throwable1 -> {
                                        LogHelper.e(String.valueOf(throwable1));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    });
                        }
                        break;
                        // The request is delayed by 200 ms on the main handler after the player
                        // release above.
                        case Constant.DASHCAM_NOVA_VERSION: {
                            // Sends the single-file delete command with mLocal through an XML
                            // Retrofit service.
                            handler.postDelayed(() -> RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                                    .getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, mLocal)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(response -> {
                                        LogHelper.e(String.valueOf(response));
                                        // Status 0 means the file was deleted, -5 shows the busy
                                        // message, and any other status shows the failure message.
                                        if (response.getStatus() == 0) {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("mLocal", mLocal);
                                            intent.putExtra("index", mFileIndex);
                                            setResult(-8, intent);
                                            finish();
                                        } else if (response.getStatus() == -5) {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_busy));
                                        } else {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        }
                                    }, throwable -> {
                                        LogHelper.e(String.valueOf(throwable));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    }), 200);
                        }
                        break;
                        // Two request forms are used depending on the SSID or isNewMstarDynamic:
                        // delNoEscape or getProperty, both with the "del" action.
                        case Constant.DASHCAM_MSTAR_VERSION: {
                            // This branch's success result carries only "index", not "mLocal".
                            if ("1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                                RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class)
                                        .delNoEscape("del", mLocal)
                                        .compose(RxHelper.rxSchedulerHelper())
                                        .subscribe(response -> {
                                            LogHelper.e(String.valueOf(response));
                                            videoView.pause();
                                            videoView.stopPlayback();
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("index", mFileIndex);
                                            setResult(-8, intent);
                                            finish();
                                        }, throwable -> {
                                            LogHelper.e(String.valueOf(throwable));
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        });
                            } else {
                                RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class)
                                        .getProperty("del", mLocal)
                                        .compose(RxHelper.rxSchedulerHelper())
                                        .subscribe(response -> {
                                            LogHelper.e(String.valueOf(response));
                                            videoView.pause();
                                            videoView.stopPlayback();
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("mLocal", mLocal);
                                            intent.putExtra("index", mFileIndex);
                                            setResult(-8, intent);
                                            finish();
                                        }, throwable -> {
                                            LogHelper.e(String.valueOf(throwable));
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        });
                            }
                        }
                        break;
                        // Deletion goes through the ClientManager client; the callback value 1
                        // means success.
                        case Constant.DASHCAM_JL_VERSION: {
                            // The path is appended to mReady2DeleteList, and the whole list is
                            // passed to the client.
                            mReady2DeleteList.add(mLocal);
                            ClientManager.getClient().tryToDeleteFile(mReady2DeleteList, integer -> {
                                if (integer == 1) {
                                    ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                    Intent intent = new Intent();
                                    intent.putExtra("index", mFileIndex);
                                    setResult(-8, intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                }
                            });
                        }
                        break;
                        // Same delNoEscape "del" request as the first form above, sent to this
                        // model's host.
                        case Constant.DASHCAM_GS_VERSION:
                            RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class)
                                    .delNoEscape("del", mLocal)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(response -> {
                                        LogHelper.e(String.valueOf(response));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("index", mFileIndex);
                                        setResult(-8, intent);
                                        finish();
                                    }, throwable1 -> {
                                        LogHelper.e(String.valueOf(throwable1));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    });
                            break;
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.album_cancel), null);
                builder.create().show();
                break;
            // A phone file is removed from storage after confirmation, and the album is told over
            // RxBus which folder changed.
            case Constant.DASH_LOCAL://本地文件
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage(getResources().getString(R.string.album_del_confirm));
                builder1.setPositiveButton(getResources().getString(R.string.album_del), (dialogInterface, i) -> {

                    // The cached path is turned into the real file path before deletion.
                    ToolUtil.deleteFile(this, ToolUtil.cacheFilePath2RealFilePath(mFileUrl));

                    // Event 10008 carries one of two payload values depending on whether mFile
                    // contains "Movie".
                    if (mFile.contains("Movie")) {
                        RxBus.get().send(10008, Integer.valueOf(6667));
                    } else {
                        RxBus.get().send(10008, Integer.valueOf(6668));
                    }
                    finish();
                });
                builder1.setNegativeButton(getResources().getString(R.string.album_cancel), null);
                builder1.create().show();
                break;
            default:
                break;
        }
    }


    /**
     * Sends a delete for path to the camera's deletefile endpoint and retries while the response
     * does not confirm it; the attempt count is kept in deleteM600Num.
     */
    private void deleteM600File(String path) {
        // Counts attempts across retries: the first call makes it 1, and a failure retries only
        // while it is below 6, so at most six requests are sent.
        deleteM600Num += 1;
        HttpUtil httpUtil = new HttpUtil("http://" + Constant.biHost() + "/app/deletefile");
        HttpUtil.Callback callback = new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object result) {
                // The HTTP callback moves to the UI thread before it touches the dialog, toasts or
                // activity result.
                runOnUiThread(() -> {
                    // Success is detected by the text "\"result\":0" appearing in the response
                    // body.
                    if (result.toString().contains("\"result\":0")) {
                        hideProgressDialog();
                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                        Intent intent = new Intent();
                        intent.putExtra("index", mFileIndex);
                        setResult(-8, intent);
                        RxBus.get().send(RxBusEventCode.RX_BUS_CODE_DELETE_MOVIE, Integer.valueOf(1));
                        finish();
                    } else if (deleteM600Num < 6) {
                        handler.postDelayed(() -> deleteM600File(path), 2000);
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                        hideProgressDialog();
                    }
                });

            }

            // A transport error shows the failure message at once, with no retry.
            @Override
            public void OnError(int use, String error) {
                runOnUiThread(() -> {
                    ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                    hideProgressDialog();
                });
            }
        };
        // The path is sent as the "file" query parameter of a GET request.
        httpUtil.requestGet("?file=" + path, null, false, callback);
    }

    /**
     * Returns RESULT_OK with "isDownload", so the caller can refresh its list if a download
     * finished here.
     */
    private void onbackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isDownload", isDownload);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The back key releases the player first, then returns the result through onbackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false after finishing, so the default back handling is not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoView != null) {
                onDestroyVideo();
            }
            onbackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tears down in this order: the map loop and MapView, the RxBus registration, the state
     * listener, the player, then BoxMap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the route-update messages before the MapView is destroyed, so no queued tick tries
        // to draw on a released map.
        destroyMapPath();
        RxBus.get().unRegister(this);
        videoView.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        onDestroyVideo();
        if (boxMap != null) {
            boxMap.onDestroy();
            boxMap = null;
        }
    }

    /**
     * Function: 注销地图相关资源
     */
    private void destroyMapPath() {
        // Stops the map loop, removes the car symbol layer, and destroys the MapView.
        Log.d(TAG, "OnDestroy destroyMapPath");
        // 停止从Handler里面获取值
        if (mMapHandler != null) {
            // 在销毁的时候需要移除，防止继续刷新
            mMapHandler.removeCallbacksAndMessages(null);
            // Removing all messages ends the 1-second loop that sendMsg keeps posting.
            mMapHandler = null;
        }
        // The car symbol layer removes itself from the style before the MapView is destroyed.
        if (mSingleSymbolLayer != null) {
            mSingleSymbolLayer.deleteSelf();
        }
        // Forwards onDestroy to the MapView and drops both map references.
        if (mBoxMapView != null) {
            mBoxMapView.onDestroy();
            mMapboxMap = null;
            mBoxMapView = null;
        }
    }

    /**
     * Function: 注销播放器
     */
    private void onDestroyVideo() {
        // Pauses, stops and releases in that order; it is called from both onKeyDown and
        // onDestroy.
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView.release();
        }
    }

    /**
     * Function: 视频播放Listener
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        // Engine-level player states are not handled; only playback states are.
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        // Reacts to playback states: it shows and hides the loading dialog, builds the local
        // BoxMap, starts SR and falls back to IJK on error.
        @Override
        public void onPlayStateChanged(int playState) {
            LogHelper.d(String.valueOf(playState));
            LogHelperx.d(TAG, "playState:" + playState);
            switch (playState) {
                case IjkVideoView.STATE_IDLE:
                    LogHelper.e(" 0 > 关闭中 > IjkVideoView.STATE_IDLE");
                    return;
                // The loading dialog is shown while preparing; for one SSID a check 8 seconds
                // later dismisses it in case the player stays in preparing.
                case IjkVideoView.STATE_PREPARING:
                    LogHelper.e(" 1 > 准备中 > IjkVideoView.STATE_PREPARING");
                    WaitDialog.show(NewIjkPlayerActivity.this, getResources().getString(R.string.main_loading));
                    // playState is the value captured when this state was reported, not the
                    // current state 8 seconds later.
                    handler.postDelayed(() -> {
                        if (Constant.DF_SSID.equals("M600") && playState == 1) {
                            WaitDialog.dismiss();
                        }
                    }, 8000);
                    return;
                // When preparing is done, local files get a BoxMap, which is created on first use
                // and refreshed afterwards, and the SR preview starts; the loading dialog is then
                // closed.
                case IjkVideoView.STATE_PREPARED:
                    LogHelper.e(" 2 > 准备完成 > IjkVideoView.STATE_PREPARED");
                    // BoxMap reads its route from the local file path and follows the video view.
                    if (DEVICE_LOCAL == Constant.DASH_LOCAL) { // 本地
                        Log.i("bieji", "840");
                        if (boxMap == null) {
                            boxMap = new BoxMap(mFileUrl);
                            boxMap.setBoxMap(NewIjkPlayerActivity.this, mBoxMapView, videoView);
                        } else {
                            Log.i("bieji", "845");
                            boxMap.setBoxMap();
                        }

                        srServices.startSRPreView();
                    }
                    WaitDialog.dismiss();
                    return;
                // Reaching playing re-arms the one-time engine fallback and records the duration
                // in seconds for updateRouteLineByPlay.
                case IjkVideoView.STATE_PLAYING:
                    LogHelper.e(" 3 > 播放中 > IjkVideoView.STATE_PLAYING");
                    isSwitchPlayerFlag = true;
                    // Example: a duration of 61500 ms gives 61 after integer division.
                    mDuration = (int) videoView.getDuration() / 1000;
                    // For the one flavour that shows the map for local files, BoxMap is also set
                    // up or refreshed when playing starts.
                    if (DEVICE_LOCAL == Constant.DASH_LOCAL && DashCamApplication.getFlavorChannel(NewIjkPlayerActivity.this).equals("KaCam")) {
                        if (boxMap == null) {
                            boxMap = new BoxMap(mFileUrl);
                            Log.i("bieji", "866");
                            boxMap.setBoxMap(NewIjkPlayerActivity.this, mBoxMapView, videoView);
                        } else {
                            Log.i("bieji", "869");
                            boxMap.setBoxMap();
                        }
                    }
                    return;
                case IjkVideoView.STATE_PAUSED:
                    LogHelper.e(" 4 > 暂停 > IjkVideoView.STATE_PAUSED");
                    return;
                case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                    LogHelper.e(" 5 > 回放完成 > IjkVideoView.STATE_PAUSED");
                    return;
                case IjkVideoView.STATE_BUFFERING:
                    LogHelper.e(" 6 > 缓冲中 > IjkVideoView.STATE_BUFFERING");
                    return;
                case IjkVideoView.STATE_BUFFERED:
                    LogHelper.e(" 7 > 缓冲完成 > IjkVideoView.STATE_BUFFERING");
                    return;
                // State 117 is the player's switch request: the dialog closes and the player is
                // released without a new engine being set up here.
                case 117:
                    //切换下一个播放器
                    LogHelper.e(" 117 > 切换播放器 > IjkVideoView.STATE_BUFFERING");
                    WaitDialog.dismiss();
                    isVideoModel = false;
                    videoView.release();
                    return;
                // On error BoxMap and the player are released; if the fallback is armed, the view
                // is rebuilt with the IJK engine and the fallback is disarmed until playback
                // succeeds again.
                case IjkVideoView.STATE_ERROR:
                    LogHelper.e(" -1 > 播放错误 > IjkVideoView.STATE_BUFFERING");
                    // BoxMap is destroyed so the next prepare builds a new one for the new engine.
                    if (boxMap != null) {
                        boxMap.onDestroy();
                        boxMap = null;
                    }
                    WaitDialog.dismiss();
                    isVideoModel = false;
                    videoView.release();
                    // Prevents a loop: if IJK fails as well, the flag is already false, so no
                    // further switch happens until STATE_PLAYING sets it again.
                    if (isSwitchPlayerFlag) {
                        ijkPlayer();
                        isSwitchPlayerFlag = false;
                    }
                    return;
                default:
                    return;
            }
        }
    };


    /**
     * Attempt counter for deleteM600File; it is never reset, so it counts across every retry of
     * this screen's delete.
     */
    private int deleteM600Num = 0;

    /**
     * Previous byte total in KB and the time it was taken, used by getWifiInfo to compute a rate
     * between two samples.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private int counter = 1;
    /**
     * Repeats every 2 seconds on the main handler: it writes the rate into the path label and
     * posts itself again.
     */
    Runnable wifiRunnaBle = new Runnable() {
        @Override
        public void run() {
            getWifiInfo(tvPathName);
            handler.postDelayed(this, 2000);
        }
    };

    /**
     * Starts the repeating speed sampler; it keeps running because the runnable posts itself every
     * time.
     */
    private void getWifiSpeed() {
        handler.post(wifiRunnaBle);
    }

    /*
     * 获取当前网速
     * */
    private void getWifiInfo(TextView textView) {
        // The total is in KB and covers the whole device, as getTotalRxBytes returns.
        long byteCount = getTotalRxBytes(mContext);//此处测量的是手机下载的流量，测的是总量
        long nowTimeStamp = System.currentTimeMillis();
        // Time between samples in milliseconds; on the first call lastTimeStamp is 0, so the
        // difference is the whole epoch time.
        long diff = nowTimeStamp - lastTimeStamp;
        // The KB difference is multiplied by 2000 and divided by the elapsed milliseconds; for
        // example 500 KB over 2000 ms gives 500 * 2000 / 2000 = 500.
        long speed = ((byteCount - lastTotalRxBytes) * 2000 / diff);
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = byteCount;
        String text = String.valueOf(speed) + " kb/s";
        textView.setText("wifi-->" + text);
    }

    /*
     * 获取接收流量总量
     * */
    private long getTotalRxBytes(Context context) {
        // Returns 0 when per-UID counting is unsupported; otherwise it returns the device-wide
        // received bytes divided by 1024.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    /**
     * Requests the camera file's GPS track by its mLocal path and, on a usable reply, parses it
     * and starts drawing the route.
     */
    private void getOnlineGps() {
        // A unit string of one character or less is not shown, and the layout text stays as it is.
        if (mSpeedUnit != null && mSpeedUnit.length() > 1) {
            mTvSpeedUnit.setText(mSpeedUnit);
        }
        Log.i(TAG, "mLocal:" + mLocal);
        // The reply is plain text; a body containing "error:" or 10 characters or fewer is treated
        // as no data.
        NoveGspUtil.getGspInfo(mLocal, new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                Log.i(TAG, "gpsInfo:" + result.toString());
                try {
                    // Example: an empty list "[]" is 2 characters long, so it is rejected before
                    // parsing.
                    if (!result.toString().contains("error:") && result.toString().length() > 10) {
                        Gson gson = new Gson();
                        // TypeToken keeps the generic List<GpsInfoBean> type, so Gson builds bean
                        // objects instead of maps.
                        Type listType = new TypeToken<List<GpsInfoBean>>() {
                        }.getType();
                        List<GpsInfoBean> data = gson.fromJson(result.toString(), listType);
                        Log.i(TAG, "list:" + data.size());
                        drawCarLine(data);
                    } else {
                        Log.i(TAG, "行车轨迹Gps数据请求异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseError(Object result) {
                Log.i(TAG, "行车轨迹Gps数据请求异常:" + result.toString());
            }
        });
    }

    /**
     * Turns the GPS beans into map points and speed strings, shows the first speed, then loads the
     * map and its style; the route is drawn once the style is ready.
     */
    private void drawCarLine(List<GpsInfoBean> data) {
        // Points are stored as longitude then latitude, the GeoJSON order that Point.fromLngLat
        // expects.
        for (GpsInfoBean bean : data) {
            mPoints.add(Point.fromLngLat(bean.getLongitude(), bean.getLatitude()));
            mSpeedList.add(String.valueOf(bean.getSpeed()));
        }

        // The speed panel is shown only if at least one sample arrived.
        if (!mSpeedList.isEmpty()) {
            mTvSpeed.setText(MapUtils.getSpeedByUnit(mSpeedList.get(0), mSpeedUnit));
            mClSpeed.setVisibility(View.VISIBLE);
        }

        // Map setup happens asynchronously; mMapboxMap is set only in this callback, so code that
        // uses it runs from here on.
        mBoxMapView.getMapAsync(mapboxMap -> {
            Log.i(TAG, "getMapAsync Success");
            mMapboxMap = mapboxMap;
            initUiSetting();
            // 越南地区，更换地图源为自定义json
            if (MapUtils.isVietnameseArea()) {
                // In the region reported by MapUtils.isVietnameseArea the style comes from a
                // bundled asset JSON; everywhere else it uses the standard streets style; both
                // lead to loadStyleInit.
                Style.Builder builder = new Style.Builder().fromUri("asset://third_party_vector_style.json");
                mMapboxMap.setStyle(builder,style -> loadStyleInit(style));
            } else {
                mMapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> loadStyleInit(style));
            }
        });
    }

    /**
     * Style is stored before initMapInfo runs, because that method adds the route source and layer
     * to it.
     */
    private void loadStyleInit(Style style) {
        Log.i(TAG, "setStyle Success");
        mMapStyle = style;
        initMapInfo();
    }


    /**
     * Function: 初始化地图UI设置
     */
    private void initUiSetting() {
        // Hides the compass, logo and attribution and allows tilt and rotate gestures.
        UiSettings uiSettings = mMapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setTiltGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setAttributionEnabled(false);
    }

    /**
     * Function: 操作地图变量及界面
     */
    private void initMapInfo() {
        // Expects mPoints to hold at least one point, because every coordinate below is taken from
        // index 0.
        mClSpeed.setVisibility(View.VISIBLE);
        // Old and new positions both start at the first point, so updateRouteLine sees no movement
        // until a different point comes up.
        mOldLatitude = mPoints.get(0).latitude();
        mOldLongitude = mPoints.get(0).longitude();
        mNewLatitude = mPoints.get(0).latitude();
        mNewLongitude = mPoints.get(0).longitude();
        Log.i(TAG, "起始位置:" + mPoints.get(0).latitude() + "  " + mPoints.get(0).longitude());
        // 设置地图缩放比例，地图中心点
        mCenterPoint = new LatLng(mPoints.get(0).latitude(), mPoints.get(0).longitude());
        // Opens centred on the start at zoom 14, bearing 180 and tilt 30, animated over one
        // second.
        CameraPosition position = new CameraPosition.Builder().target(mCenterPoint).zoom(14).bearing(180).tilt(30).build();
        mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000);
        // 地图添加起点Marker car绘制在addArrowLayer
        addStartMarker(mCenterPoint);
        //绘制全程线路
        mLineSource = new GeoJsonSource(PATH_LINE_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(mPoints))}));
        // The full route is one LineString with every point, drawn once; later updates move only
        // the car symbol.
        mMapStyle.addSource(mLineSource);
        // The line layer reads from the source by its ID: a 4-pixel line with butt caps and round
        // joins.
        mMapStyle.addLayer(new LineLayer(PATH_LINE_LAYER_ID, PATH_LINE_SOURCE_ID).withProperties(
                lineCap(Property.LINE_CAP_BUTT),
                lineJoin(Property.LINE_JOIN_ROUND),
                lineWidth(4f),
                PropertyFactory.lineColor(Color.parseColor("#F52035"))
        ));
        // The speed panel begins with the first sample, shown in the chosen unit.
        mTvSpeed.setText(MapUtils.getSpeedByUnit(mSpeedList.get(0), mSpeedUnit));
        //绘制当前车辆运行路线
        addArrowLayer();
        // Starts the 1-second loop: MapHandler calls updateRouteLineByPlay, and that method posts
        // the next tick.
        sendMsg(10002);
    }

    /**
     * Function: 添加车辆箭头绘制到地图上
     */
    private void addArrowLayer() {
        // Car icon layer placed at the first point; updateRouteLine later moves it and turns it
        // from the old position to the new one.
        mCarDrawable = getResources().getDrawable(R.mipmap.map_car_icon_live, null);
        mSingleSymbolLayer = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImage(mCarDrawable)
                .setLat(mPoints.get(0).latitude())
                .setLng(mPoints.get(0).longitude())
                .build();
    }

    /**
     * Function: 添加路线起点Marker
     */
    private void addStartMarker(LatLng centerPoint) {
        // The start marker uses a bitmap decoded from resources and stays at the first point.
        mStartIcon = IconFactory.getInstance(this).fromBitmap(BitmapFactory.decodeResource(getResources(), (R.mipmap.map_start_icon_live)));
        mMapboxMap.addMarker(new MarkerOptions().position(centerPoint).icon(mStartIcon));
    }

    /**
     * Function: 接受视频播放器，进度条时间
     */
    private void updateRouteLineByPlay() {
        // Playback position in whole seconds; this number is the index of the GPS point to show,
        // so second 12 shows mPoints.get(12).
        mCurrentPosition = (int) (videoView.getCurrentPosition() / 1000);
        //播放结束后位置归零时，按视频时长处理
        if (mCurrentPosition == 0 && mPreviousPosition +1 == mDuration|| mCurrentPosition == 0 && mPreviousPosition  == mDuration) {
            // When playback ends the player can report 0; if the previous second was the last or
            // the one before, the position is kept at the duration, so the car stays at the end
            // instead of jumping back to the start.
            mCurrentPosition = mDuration;
        }
        //位置变化时刷新界面
        if (mCurrentPosition != mPreviousPosition) {
            // The map is redrawn only when the whole second has changed, so several ticks within
            // the same second cost nothing.
            Log.i(TAG, "mCurrentPosition:" + mCurrentPosition + "  mPreviousPosition:" + mPreviousPosition + "  " + videoView.getCurrentPosition());
            updateRouteLine(mCurrentPosition);
            // Updated after drawing, so the next tick compares against the second just shown.
            mPreviousPosition = mCurrentPosition;
        } else {
            Log.i(TAG, "mCurrentPosition==mCurrentPosition 不刷新");
        }
        // Always posts the next tick, whether or not anything was drawn.
        sendMsg(10002);
    }

    /**
     * Function: 发送消息UI线程处理
     */
    private void sendMsg(int action) {
        // Message.obtain reuses pooled messages; the action code tells MapHandler what to do.
        Message msg = Message.obtain();
        msg.what = action;
        // Delivered one second later, which sets the loop rate to one update per second.
        mMapHandler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * Function: 绘制路线及标记点
     */
    private void updateRouteLine(int index) {
        // Skips drawing while the screen is not resumed, or when the index has no GPS point.
        if (!mIsOnResume) {
            return;
        }
        // Example: with 60 points, indexes 0 to 59 draw, and 60 or -1 is ignored.
        if (index < 0 || index >= mPoints.size()) {
            return;
        }
        // The car layer exists only after initMapInfo, so ticks that come earlier are ignored.
        if (mSingleSymbolLayer == null) {
            return;
        }
        // 记录上一个位置坐标点
        if (index > 1) {
            // The previous point is taken only from index 2 up; at index 1 the old position is
            // still the start point set in initMapInfo.
            mOldLatitude = mPoints.get(index - 1).latitude();
            mOldLongitude = mPoints.get(index - 1).longitude();
        }
        // 记录当前位置坐标点
        mNewLatitude = mPoints.get(index).latitude();
        // The new position is point index, and the symbol heads from the old position to this one.
        mNewLongitude = mPoints.get(index).longitude();

        Log.i(TAG, "index:" + index +
                "  mNewLatitude:" + mNewLatitude + "  mNewLongitude:" + mNewLongitude + " mOldLatitude:"
                + mOldLatitude + " mOldLongitude:" + mOldLongitude);
        // A latitude outside -90 to 90 is not a valid coordinate, so nothing is drawn.
        if (mOldLatitude > 90 || mOldLatitude < -90) {
            return;
        }
        // When the two points match, for example while the car is parked, the symbol and camera
        // stay as they are.
        if (mOldLatitude == mNewLatitude && mOldLongitude == mNewLongitude) {
            return;
        }

        // 刷新地图当前中心点坐标及车辆图标及角度
        updateMapCenter(new LatLng(mOldLatitude, mOldLongitude));
        // The camera follows the previous point while the symbol moves from the previous point to
        // the current one.
        mSingleSymbolLayer.updatePosition(mOldLongitude, mOldLatitude, mNewLongitude, mNewLatitude);
        // mSpeedList lines up with mPoints by index, so the speed shown matches the drawn point.
        mTvSpeed.setText(MapUtils.getSpeedByUnit(mSpeedList.get(index), mSpeedUnit));
    }

    /**
     * Function: 移动地图中心点
     */
    private void updateMapCenter(LatLng newPoint) {
        // 移动地图中心点
        double distance = computeDistance(mCenterPoint, newPoint);
        // The camera moves only after the car is more than 300 m from the current centre, so small
        // moves do not pan the map every second.
        if (distance > 300) {
            moveMapCenterTwo(newPoint);
        }
    }


    /**
     * Function: 计算出2点之间的距离
     */
    private double computeDistance(LatLng lastPoint, LatLng newPoint) {
        // Location.distanceTo returns the distance in metres between the two coordinates; the
        // provider name plays no part.
        Location locationA = new Location("");
        locationA.setLatitude(lastPoint.getLatitude());
        locationA.setLongitude(lastPoint.getLongitude());
        Location locationB = new Location("");
        locationB.setLatitude(newPoint.getLatitude());
        locationB.setLongitude(newPoint.getLongitude());
        // Returns a float widened to double.
        return locationA.distanceTo(locationB);

    }


    /**
     * Function: 移动地图中心点到当前坐标
     */
    private void moveMapCenterTwo(LatLng newPoint) {
        // mCenterPoint is changed in place, so the next distance check measures from this new
        // centre.
        mCenterPoint.setLatitude(newPoint.getLatitude());
        mCenterPoint.setLongitude(newPoint.getLongitude());
        // Keeps the user's current zoom and pans over one second without changing bearing or tilt.
        CameraPosition position = new CameraPosition.Builder().target(newPoint).zoom(mMapboxMap.getCameraPosition().zoom).build();
        mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000);
    }

    /**
     * Toggles the route map: hiding makes it INVISIBLE, so it keeps its layout space, and the
     * speed panel is hidden with it.
     */
    public void showMoveMap() {
        if (mIsMapMode) {
            mIvMapOnOff.setImageResource(R.mipmap.map_on_off);
            mClSpeed.setVisibility(View.VISIBLE);
            mBoxMapView.setVisibility(View.VISIBLE);
            mIsMapMode = false;
        } else {
            mIvMapOnOff.setImageResource(R.mipmap.map_open);
            mClSpeed.setVisibility(View.GONE);
            mBoxMapView.setVisibility(View.INVISIBLE);
            mIsMapMode = true;
        }
    }

    /**
     * Static handler for the map loop; it holds the activity only weakly, so messages still queued
     * after the activity is gone do nothing.
     */
    public static class MapHandler extends Handler {
        /**
         * Cleared by the garbage collector once the activity is no longer referenced;
         * handleMessage checks for that before each use.
         */
        WeakReference<NewIjkPlayerActivity> mMapHandlerWeak;

        MapHandler(NewIjkPlayerActivity mapView) {
            mMapHandlerWeak = new WeakReference<>(mapView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops handling if the activity has already been collected.
            if (mMapHandlerWeak == null || mMapHandlerWeak.get() == null) {
                return;
            }
            switch (msg.what) {
                // Code 10002 is the route tick; it runs only while the video view exists, and
                // updateRouteLineByPlay posts the next one.
                case 10002:
                    if (mMapHandlerWeak.get().videoView != null) {
                        mMapHandlerWeak.get().updateRouteLineByPlay();
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
