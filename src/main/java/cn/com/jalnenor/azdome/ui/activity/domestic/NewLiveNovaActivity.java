/*
 * Streams a dash cam's live video and lets the user record, take snapshots, switch the mic, pick a
 * picture-in-picture layout, open the gallery or settings, and follow a GPS route on a Mapbox map.
 * The player and map are built in initData and initView. After 2100 ms, initNovaCam runs six
 * camera queries through Observable.concat, so each query starts only after the previous one
 * completes; together they fill DashCamApplication.mCamSetting, the resolution list, the
 * getCmd/getStatus pair and cached preferences. Camera push messages arrive on RxBus code 9002 in
 * rxBusEvent, and their status codes plus the internal codes 10002 to 10004 are handled on the
 * main thread by NovaHandler. isRecording, Constant.isDashCamSD and Constant.nModel gate many of
 * the button actions.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.global.GlobalVariables;
import cn.com.jalnenor.azdome.jieli.utils.PreferencesHelper;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamResolutionBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersion58Bean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersionBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamResolutionListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamPhotoBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSDBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.NovaMessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.widgets.DialogActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import cn.com.jalnenor.azdome.utils.NovaCamSettingUtil;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.StringUtils;
import cn.com.privemex.utils.ToastUtils;

import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import com.jalnenor.map.MapActivity;
import com.jalnenor.map.MapUtils;
import com.jalnenor.map.view.SingleSymbolLayer;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.util.L;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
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
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.orhanobut.logger.Logger;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Overrides the base activity's hooks getLayoutId, initData, initView and initImmersionBar.
 * initVideo registers this activity as the player's state listener, which is how play state
 * reaches onPlayStateChanged.
 */
public class NewLiveNovaActivity extends LiveActivity {

    /**
     * Log tag, also used by the static NovaHandler.
     */
    private final static String TAG = "bieji";
    /**
     * Display labels for the camera's resolutions, built by queryResolutions in the same order as
     * GlobalVariables' resolution list, so a menu position j selects both displayResolutions[j]
     * and list entry j; null until that query succeeds.
     */
    private String[] displayResolutions;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    /**
     * True while the portrait layout is shown: SwitchScreen enters landscape when it is true and
     * sets it false, and restores portrait when it is false.
     */
    private boolean isFullscreen = true;
    /**
     * Portrait height of the video frame, captured in initView and restored when leaving
     * landscape; a value of 0 skips that restore.
     */
    private int screenHeight = 0;
    private PreferencesUtil preferencesUtil;
    private Repository repository = new Repository();
    /**
     * getCmd and getStatus are parallel lists from the last current-state query, so entry i of
     * getStatus is the value of command getCmd.get(i). updateCmdStatus edits getStatus in place
     * after a successful set; both lists stay null until the first query answers.
     */
    private List<Integer> getCmd;
    private List<String> getStatus;
    /**
     * Maps option index to option id for command 3028 and is rebuilt by querySettings. Ids 1T1F,
     * 2T2F and 3T3F pick the badge shown in ivCamId, and any other id hides it.
     */
    private Map<Integer, String> pipMap = new HashMap<>();
    /**
     * Maps option index to id for the speed-unit setting; queryCurrentState looks up the current
     * index here and stores the id under speed_unit_key.
     */
    private Map<Integer, String> speedMap = new HashMap<>();
    /**
     * Set by enablePip and disablePip. After a state query it is true only if the reported command
     * list contains 3028, and initPIP opens its menu only when it is true.
     */
    private boolean isDashCamPIP = false;
    /**
     * Becomes true once querySettings sees MOVIE_REC_SIZE in the settings list and is not set back
     * to false anywhere in this class.
     */
    private boolean isDashCamRES = false;
    /**
     * Synthetic resolution setting built by queryResolutions; initSetting passes it to
     * dealResolutionsData again before opening the settings screen.
     */
    private NovaCamSettingBean settingBean;
    /**
     * Whether the camera is treated as recording. It is set from state queries, setVideoDashCam
     * results and socket messages, and checked before mic, PIP, gallery, settings and capture
     * actions.
     */
    private boolean isRecording = false;
    /**
     * NovaHandler created in initView; socket statuses and map messages go through it, and
     * onDestroy clears its pending callbacks.
     */
    private Handler mHandler;
    private String mFileUrl;
    private String mSpeedUnit;
    @BindView(R.id.ijk_settings)
    RelativeLayout mSettings;
    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;
    @BindView(R.id.cl_cd_error)
    ConstraintLayout mSdErrorTips;
    @BindView(R.id.tv_live_record)
    TextImageView ijk_record;
    @BindView(R.id.tv_live_snap)
    TextImageView mTvSnapshot;
    @BindView(R.id.cv_live_snap)
    CardView mCvSnapshot;
    @BindView(R.id.tv_live_galley)
    TextImageView mTvLiveGalley;
    @BindView(R.id.tv_live_s_camera)
    TextImageView mTvLiveText;
    @BindView(R.id.cv_live_galley)
    CardView mGalley;
    @BindView(R.id.cv_live_s_camera)
    CardView mPicInPic;
    /**
     * Makes initVideo register the state listener only on its first call. initVideo runs again
     * after every player error, and without this flag each rebuild would register the activity
     * again.
     */
    private boolean isVieoMonitor = true; //是否视频监控
    private boolean isNovaMic = true; // 喇叭状态
    private boolean isTiming = true; // 定时状态
    @BindView(R.id.tv_live_record_h)
    ImageView mLiveRecordH;
    @BindView(R.id.live_tv_video_time)
    Chronometer mTimer;
    @BindView(R.id.live_tv_video_time_h)
    Chronometer mLiveVideoTimeH;
    @BindView(R.id.tv_live_mic_v)
    TextImageView ijk_voice;
    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_fullscreen)
    ImageView mIvFullScreen;
    @BindView(R.id.cv_live_mic_v)
    CardView mVoice;
    @BindView(R.id.live_ll_mic_pic)
    ConstraintLayout mMic_pic;
    @BindView(R.id.iv_live_capture)
    ImageView mIvSnapshot;
    @BindView(R.id.linear_gif_rec)
    LinearLayout mLinearRec;
    @BindView(R.id.iv_full_live_rec)
    ImageView mIvFullLiveRec;
    @BindView(R.id.iv_live_cam_id)
    ImageView ivCamId;
    @BindView(R.id.iv_live_mic)
    ImageView mMicImage;
    @BindView(R.id.live_progress)
    ImageView mProgress;
    @BindView(R.id.live_video)
    IjkVideoView video_view;
    /**
     * Whether the landscape overlays are on screen; initStatusBar flips it on each tap of the
     * video frame.
     */
    private boolean isVideoStatusBar = true;
    /**
     * Main-thread handler for the delayed start and retry in openStream; onDestroy removes its
     * pending callbacks.
     */
    private Handler weakHandler = new Handler();
    /**
     * Set when a state query reports CAPTURESIZE; not reset within this class.
     */
    private boolean isSwitch = false;
    @BindView(R.id.cv_live_record)
    CardView mRecord;
    /**
     * Found in initData; the lifecycle methods forward onStart, onResume, onPause, onStop and
     * onDestroy to it.
     */
    protected MapView mMapView;
    /**
     * Assigned in the getMapAsync callback and null before it.
     */
    private MapboxMap mMapboxMap;
    @BindView(R.id.live_back)
    LinearLayout mLiveBack;
    /**
     * Current camera target. initMapInfo creates it from the first route point, moveMapCenterTwo
     * overwrites its coordinates in place, and updateMapCenter measures each new position against
     * it.
     */
    private LatLng mCenterPoint;

    /**
     * Threshold compared with MapUtils.computeDistance: the camera re-centres only when the new
     * position is farther than this from mCenterPoint.
     */
    private int mDistanceTwo = 10;
    //当前缩放比例
    private double mCurrentZoom = 16;

    /**
     * Set in the getMapAsync callback; initInit and message 10002 do nothing until it is true.
     */
    private boolean mMapIsReady = false;
    /**
     * True only between onResume and the next onPause or onStop; location messages and route
     * redraws are ignored while it is false.
     */
    private Boolean mIsResume = false;
    private String mCarSpeed;
    private Drawable mCarDrawable;
    /**
     * Car symbol layer built by addArrowLayer during the first route setup. updateRouteLine
     * returns early while it is null, so it cannot use mCenterPoint before initMapInfo has set it.
     */
    private SingleSymbolLayer mSingleSymbolLayer;
    /**
     * Starts true so the first reading with real coordinates reaches updateByGspStatus(false),
     * which opens the map when an offline map exists.
     */
    private boolean mGpsError = true;
    /**
     * True once a 6806 message has arrived while resumed; showMoveMap treats false as no GPS feed.
     * onResume clears it after a visit to the map screen.
     */
    private boolean mGetGpsBySocket = false;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.tv_speed_unit)
    TextView mTvSpeedUnit;
    @BindView(R.id.cv_live_fold)
    CardView mLiveFold;
    @BindView(R.id.tv_live_fold)
    TextImageView mTvLiveFold;
    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;
    @BindView(R.id.iv_map_on_off)
    ImageView mMapOnOff;
    @BindView(R.id.iv_map_tips)
    ImageView mMapTips;
    @BindView(R.id.cl_speed)
    ConstraintLayout mClSpeed;

    /**
     * Set by updateByGspStatus after it applies a change, and cleared when a non-zero reading
     * returns.
     */
    private boolean mUpdateByGspStatus = false;
    /**
     * Latch for updateByIsInBounds, so an out-of-bounds reading closes the map only once; cleared
     * in onResume and when a reading falls inside the offline regions.
     */
    private boolean mUpdateByIsInBounds = false;
    /**
     * Result of MapUtils.decideLatLngRange for the latest reading against mOfflineRegions;
     * showMoveMap opens the map only when this and mHaveOfflineMap are both true.
     */
    private boolean mIsInBounds;
    /**
     * Stays false in this class, so every 6806 reading repeats the bounds check.
     */
    private boolean mDecideLatLngRange = false;
    /**
     * Set after the first out-of-bounds reading so its early return happens once; later
     * out-of-bounds readings reach updateByIsInBounds instead.
     */
    private boolean mIsBoundsTips = false;
    /**
     * Set when the user leaves for the map download screen, so that onResume lists the offline
     * regions again.
     */
    private boolean mIsIntoMap = false;
    /**
     * Set by initInit once the route line and car layer exist; message 10003 calls initInit only
     * while this is false.
     */
    private boolean mIsInit = false;
    /**
     * The previous and newest positions. The old values come from the last point in mPoints before
     * the new one is appended, and the new values come from the 6806 message; updateRouteLine
     * animates the car from old to new.
     */
    double mOldLatitude;
    double mOldLongitude;
    double mNewLatitude;
    double mNewLongitude;
    /**
     * The line layer reads the source by this shared ID, so the two IDs must match for the route
     * to draw.
     */
    private String PATH_LINE_LAYER_ID = "line-layer";
    private String PATH_LINE_SOURCE_ID = "line-source";
    private int i = 0;
    /**
     * True while the function panel is raised. showMoveMenu slides it down and flips the flag, and
     * initView calls updateLiveFunction once, so the panel starts folded.
     */
    private boolean mIsFold = true;
    private double mStartLongitude;
    private double mStartLatitude;

    private OfflineManager mOfflineManager;
    /**
     * Regions from the last listOfflineRegions result, handed to decideLatLngRange for each
     * position reading.
     */
    private OfflineRegion[] mOfflineRegions;
    /**
     * Set by queryListMap: true when at least one offline region exists, false on a null or empty
     * list or on an error. Also stored under have_offline_map.
     */
    private boolean mHaveOfflineMap = false;
    private boolean mIsShowDownloadTips = false;
    /**
     * True while the map is shown; readings are added to mPoints only in this mode.
     */
    private boolean mIsMapMode = false;

    private Icon mStartIcon;
    /**
     * Route points as longitude/latitude Point objects. Each accepted reading in map mode is
     * appended, and updateRouteLine sends the whole list to the line source.
     */
    List<Point> mPoints = new ArrayList<>();
    private GeoJsonSource mLineSource;
    /**
     * Loaded map style, set asynchronously by initMapStyle's callback; initInit requests the style
     * again and stops while this is null.
     */
    private Style mMapStyle;

    /**
     * Set when listing offline regions fails; initInit then stops before adding the route layers.
     */
    private boolean mOfflineQueryError = false;
    private int mDistanceOne = 300;
    private double mMapZoomOne = 13;
    /**
     * Zoom used for the first camera move in initMapInfo; later moves keep mCurrentZoom.
     */
    private double mMapDefaultZoom = 16;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_new;
    }

    @Override
    protected void initData() {
        super.initData();

        // Registering with RxBus is what routes @Subscribe methods such as rxBusEvent to this
        // instance; onDestroy unregisters.
        RxBus.get().register(this);
        preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(), true);
        // A stored Domestic type of 1 or 2 sets the global bAPPVerSion flag; other values,
        // including the default 0, leave the flag unchanged.
        int type = preferencesUtil.getInt("Domestic", 0);
        if (type == 1 || type == 2) {
            Constant.bAPPVerSion = true;
        }
        // The stream URL must be read before initVideo, which passes it to the player;
        // initVideoStart reuses it on resume.
        mFileUrl = getIntent().getStringExtra("arg_key_file_browse_url");
        initVideo();
        // The native library loader is installed before Mapbox.getInstance, so the map library
        // loads its native code with System.loadLibrary.
        LibraryLoader.setLibraryLoader(new LibraryLoader() {
            @Override
            public void load(String libName) {
                System.loadLibrary(libName);
            }
        });
        Mapbox.getInstance(this, getString(R.string.access_token));
        mMapView = findViewById(R.id.mapbox_view_live);
        // Only preloads the car image that addArrowLayer uses later.
        initPointList();
        mOfflineManager = OfflineManager.getInstance(this);
        // Lists offline regions early; the result arrives asynchronously and is applied through
        // message 10004.
        queryListMap();
        // The map is usable only from this callback on; until then mMapIsReady stays false and
        // route messages are dropped.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                mMapIsReady = true;
                NewLiveNovaActivity.this.mMapboxMap = mapboxMap;
                initUiSetting();
                initMapStyle();
            }
        });
    }

    private void startRecord() {
        ShowWaitDialog(getResources().getString(R.string.main_loading));
        ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_stop_video);
        mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_stop_video);
        setVideoDashCam(1, true);
        ijk_record.setText(R.string.live_video_stop);
    }

    /**
     * Marks PIP as available and darkens the switch-camera button through updateCamera; disablePip
     * below does the reverse.
     */
    private void enablePip() {
        Log.d(TAG, "enablePip()");
        this.isDashCamPIP = true;
        updateCamera(true);
    }

    private void disablePip() {
        Log.d(TAG, "disablePip()");
        this.isDashCamPIP = false;
        updateCamera(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The mic controls stay disabled until a state query reports the mic setting and enables
        // them.
        mVoice.setEnabled(false);
        mMic_pic.setEnabled(false);
        ivCamId.setVisibility(View.VISIBLE);
        // Saved before any fullscreen switch replaces the frame's height with MATCH_PARENT.
        screenHeight = frameLayout.getLayoutParams().height;
        mHandler = new NovaHandler(this);

        isDashCamPIP = false;
        // Greys out the switch-camera button until a state query reports command 3028.
        disablePip();

        // This progress dialog covers the startup queries and is dismissed by the 3500 ms callback
        // below.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.main_loading));
        // Without an SD card the error banner is shown, the fullscreen record button shows its
        // start icon and the switch-camera text is greyed.
        if (Constant.isDashCamSD) {
            ShowPlayStatus();
            mSdErrorTips.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
            mSdErrorTips.setVisibility(View.VISIBLE);
            mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_start_video);
            mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        }

        initVideoStart();
        // Starts the camera queries after 2100 ms. The 3500 ms callback relies on them having set
        // isRecording, mLoopTime and mHaveTime: for example, a 180 s loop with 50 s already
        // recorded starts LoopTime(130), the seconds left in the current segment.
        mHandler.postDelayed(this::initNovaCam, 2100);
        mHandler.postDelayed(() -> {
            LogHelper.d("mLoopTime: " + mLoopTime + ";mHaveTime-->" + mHaveTime);
            if (isRecording) {
                LoopTime(Math.abs(mLoopTime - mHaveTime));
                LogHelper.d(String.valueOf(mLoopTime - mHaveTime));
            }
            SYSDiaLogUtils.dismissProgress();
        }, 3500);

        // Delayed by 200 ms because showMoveMenu reads mFunction.getHeight(), which is 0 before
        // the first layout pass.
        mFunction.postDelayed(this::updateLiveFunction, 200);
    }

    protected void initVideo() {
        // The progress image stays visible until the player reports STATE_PLAYING.
        ShowProgressView();
        //使用IjkPlayer解码
        IjkPlayer mIjkPlayer = new IjkPlayer(this);
        // Devices whose SSID contains one particular model string get a fixed player
        // configuration; all others use Constant.DASHCA_MODEL.
        if (Constant.DF_SSID.contains("NEXIO N5PRO")) {
            mIjkPlayer.setVideoConfiguration(10090);
        } else {
            mIjkPlayer.setVideoConfiguration(Constant.DASHCA_MODEL);
        }
        video_view.setPlayerConfig(new PlayerConfig.Builder()
                .setCustomMediaPlayer(mIjkPlayer)  //指定使用IjkPlayer解码
                .build());
        //设置视频地址
        video_view.setUrl(mFileUrl);
        //开始播放
        video_view.start();

        video_view.setScreenScale(3);
        if (isVieoMonitor) {
            video_view.addOnVideoViewStateChangeListener(this);
            isVieoMonitor = !isVieoMonitor;
        }
    }

    private int playState;

    @Override
    public void onPlayStateChanged(int playState) {
        LogHelper.d(String.valueOf(playState));
        // The last state is kept for openStream's delayed retry check.
        this.playState = playState;
        switch (playState) {
            case IjkVideoView.STATE_ERROR: // 播放出错，重新初始化
                if (video_view == null) {
                    return;
                }
                // The old player is stopped and released before initVideo builds a new IjkPlayer
                // for the same URL; the early return covers a view that is already gone.
                video_view.stopPlayback();
                video_view.release();
                initVideo();
                break;
            case IjkVideoView.STATE_PREPARING: // 准备中
                WaitDialog.show(NewLiveNovaActivity.this, getResources().getString(R.string.main_loading));
                break;
            case IjkVideoView.STATE_PREPARED: // 准备完成
                WaitDialog.dismiss();
                int videoSize[] = video_view.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
                break;
            case IjkVideoView.STATE_PLAYING: // 播放中
                HideProgressView();
                // The flashing recording indicator is loaded only with an SD card and when in
                // video mode or recording. A failure to decode it is logged and playback
                // continues.
                if (Constant.isDashCamSD) {
                    if (Constant.nModel || this.isRecording) {
                        try {
                            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.flash);
                            gifImageView.setImageDrawable(gifDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED: // 播放结束
                video_view.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed, RxBus delivery stops, the loop countdown is cancelled, and
        // both handlers drop pending delayed work so none of it runs against the destroyed views.
        super.onDestroy();
        mMapView.onDestroy();
        RxBus.get().unRegister(this);
        dispose();
        weakHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
        Log.i(TAG, "initStartService()");
        // The services are started on every onStart, so returning from the map screen, which
        // stopped them, starts them again.
        initStartService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsResume = false;
        mMapView.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetWorkUtil.getNetState(this, 0);
        mMapView.onResume();
        mIsResume = true;
        mUpdateByIsInBounds = false;
        // onPause released the player, so playback is restarted here from mFileUrl.
        initVideoStart();

        if (Constant.isDashCamSD) {
            // While recording, the elapsed time is fetched again so the chronometers resume from
            // the camera's count.
            if (isRecording) {
                initRecordTime();
            }
        }

        // After a visit to the map screen, the GPS feed flag is cleared and offline regions are
        // listed again.
        if (mIsIntoMap) {
            mGetGpsBySocket = false;
            mIsIntoMap = false;
            queryListMap();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the cached state with no emitter; the callback's null checks turn the
        // completion steps into no-ops.
        queryCurrentState(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mIsResume = false;

        // The player is released here; onResume starts it again through initVideoStart.
        video_view.stopPlayback();
        video_view.release();
    }

    /**
     * Holds the subscription of the latest LoopTime countdown. Each LoopTime call overwrites it,
     * so dispose() cancels only the most recent one.
     */
    private Disposable disposable;

    private void dispose() {
        // A null or already disposed subscription is left alone, so dispose() can be called any
        // number of times.
        if (disposable != null && !disposable.isDisposed()) {
            LogHelper.d("disposable.dispose();");
            disposable.dispose();
        }
    }

    /**
     * mLoopTime is the loop segment length in seconds from extractVideoLoopSeconds, 0 when
     * unknown; mHaveTime is the number of seconds already recorded in the current file, as last
     * reported by the camera.
     */
    private int mLoopTime = 0;
    private int mHaveTime = 0;

    /**
     * Gets the loop-recording length in seconds from the option id of setting 2003. The cached
     * status (default "1") must parse as an int; findOption maps it to an option whose id is
     * lower-cased and stripped of "looprecording". An id containing "off" returns 60*60*24*30*12 =
     * 31,104,000 s. Otherwise the digits before "min" are used, so "LoopRecording3Min" becomes
     * "3min" and returns 180. No "min", no matching option, or unparsable digits give 0.
     */
    private int extractVideoLoopSeconds() {
        String value = preferencesUtil.getString("2003", "1");
        if (StringUtils.isEmpty(value)) {
            return 0;
        }

        int status = Integer.parseInt(value);

        NovaCamSettingItemBean itemBean = NovaCamSettingUtil.findOption(DashCamApplication.mCamSetting, 2003, status);
        if (itemBean == null) {
            return 0;
        }
        String id = itemBean.getId();
        id = id.toLowerCase().replace("looprecording", "");
        if (id.contains("off")) {
            return 60 * 60 * 24 * 30 * 12;
        }

        int iTemp = id.indexOf("min");
        if (iTemp < 0) {
            return 0;
        }
        int iRet = 0;
        try {
            iRet = Integer.parseInt(id.substring(0, iTemp));
        } catch (NumberFormatException e) {
        }
        return iRet * 60;
    }

    /**
     * Loads every setting into DashCamApplication.mCamSetting and rebuilds pipMap and speedMap
     * from the option lists of command 3028 and SPEED_UNIT. On success the emitter completes,
     * after an extra 200 ms when the SSID contains one particular model string. Errors are
     * forwarded to the emitter, which stops the concat chain that called it.
     */
    private void querySettings(Emitter<Void> emitter) {
        repository.getSetting(1, Constant.Cmd.GET_ALL_SETTING, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean settings) {
                DashCamApplication.mCamSetting = settings.getItem();
                // pipMap is always rebuilt, while speedMap is cleared only when the response
                // contains the speed-unit setting.
                pipMap.clear();
                for (NovaCamSettingBean novaCamSettingBean : settings.getItem()) {
                    if (novaCamSettingBean.getCmd() == Constant.Cmd.MOVIE_REC_SIZE) {
                        isDashCamRES = true;
                    }
                    if (novaCamSettingBean.getCmd() == 3028) {
                        for (NovaCamSettingListBean pip : novaCamSettingBean.getMenu()) {
                            for (NovaCamSettingItemBean option : pip.getOption()) {
                                pipMap.put(option.getIndex(), option.getId());
                            }
                        }
                    } else if (novaCamSettingBean.getCmd() == Constant.Cmd.SPEED_UNIT) {
                        speedMap.clear();

                        for (NovaCamSettingListBean speedUnit : novaCamSettingBean.getMenu()) {
                            for (NovaCamSettingItemBean option : speedUnit.getOption()) {
                                speedMap.put(option.getIndex(), option.getId());
                            }
                        }
                    }
                }
                if (Constant.DF_SSID.contains("NANO-M93Pro_")) {
                    mHandler.postDelayed(() -> {
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }, 200L);
                } else {
                    if (emitter != null) {
                        emitter.onComplete();
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                Log.e(TAG, "查询设置项: " + throwable.getMessage());
                if (emitter != null) {
                    emitter.onError(throwable);
                }
            }
        });
    }

    /**
     * Copies the camera's resolution list into the shared GlobalVariables list and builds one
     * label per entry, plus a synthetic MOVIE_SIZE setting whose options pair "size frameRate" ids
     * with integer indexes. For example, size 2560x1440 with frame rate 30 gives "2560x1440 30P",
     * which contains a p and so becomes "2560x1440 30fps". A frame rate of -1 gives "2560x1440 "
     * with the rate dropped, and sizes starting with FHD use the entry's name instead. Each
     * entry's index must parse as an int.
     */
    private void queryResolutions(Emitter<Void> emitter) {
        repository.getResolution(1, 3030, new BaseCallBack<CamResolutionBean>() {
            @Override
            protected void onNextResponse(CamResolutionBean bean) {
                NovaCamSettingBean settingBean = new NovaCamSettingBean();
                settingBean.setName("MOVIE_SIZE");
                settingBean.setCmd(Constant.Cmd.MOVIE_REC_SIZE);
                List<NovaCamSettingListBean> setting = new ArrayList<>();
                NovaCamSettingListBean settingListBean = new NovaCamSettingListBean();
                List<NovaCamSettingItemBean> option = new ArrayList<>();
                List<DashCamResolutionListBean> resolutions = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                resolutions.clear();
                resolutions.addAll(bean.getItem());

                displayResolutions = new String[bean.getItem().size()];
                for (int i = 0; i < bean.getItem().size(); i++) {
                    DashCamResolutionListBean item = resolutions.get(i);
                    String f = item.getFrameRate();
                    if (!"-1".equals(f)) {
                        displayResolutions[i] = String.format("%s %sP", item.getSize(), item.getFrameRate());
                        if (displayResolutions[i].toLowerCase().contains("p")
                                && !displayResolutions[i].toLowerCase().equals("fps")) {
                            displayResolutions[i] = displayResolutions[i].replace("P", "fps");
                        }
                    } else {
                        displayResolutions[i] = String.format("%s %s", item.getSize(),
                                item.getFrameRate().replace("-1", ""));
                    }

                    if (item.getSize().startsWith("FHD")) {
                        displayResolutions[i] = item.getName();
                    }

                    //option
                    NovaCamSettingItemBean resolutionItem = new NovaCamSettingItemBean();
                    resolutionItem.setId(item.getSize() + " " + item.getFrameRate());
                    resolutionItem.setIndex(Integer.parseInt(bean.getItem().get(i).getIndex()));
                    option.add(resolutionItem);
                }

                settingListBean.setOption(option);
                settingBean.setMenu(setting);
                setting.add(settingListBean);

                dealResolutionsData(settingBean);
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                Log.e(TAG, "查询分辨率列表: " + throwable.getMessage());
                if (emitter != null) {
                    emitter.onError(throwable);
                }
            }
        });
    }

    /**
     * Keeps the synthetic resolution setting and inserts it at the front of
     * DashCamApplication.mCamSetting unless an entry with command 2002 already exists. mCamSetting
     * must already be set, which initNovaCam ensures by completing querySettings before
     * queryResolutions starts.
     */
    private void dealResolutionsData(NovaCamSettingBean settingBean) {
        this.settingBean = settingBean;
        boolean hasResolution = DashCamApplication.mCamSetting.stream()
                .filter(novaCamSettingBean -> String.valueOf(novaCamSettingBean.getCmd()).equals("2002"))
                .findFirst().isPresent();
        LogHelper.d("hasResolution:" + hasResolution);
        if (!hasResolution) {
            DashCamApplication.mCamSetting.add(0, settingBean);
        }

    }

    /**
     * Reads the camera's current values as parallel command and status lists, stores them in
     * getCmd/getStatus, and caches each status in preferences under its command number. It then
     * updates recording, loop length, mic, picture-in-picture and speed-unit state from them. The
     * emitter completes 200 ms after processing, and errors are forwarded.
     */
    private void queryCurrentState(Emitter<Void> emitter) {
        repository.getSetting(1, Constant.Cmd.GET_CURRENT_STATE, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean bean) {
                getCmd = bean.getCmd();
                getStatus = bean.getStatus();
                // PIP is assumed off and switched back on only if command 3028 appears in the loop
                // below.
                disablePip();
                for (int i = 0; i < getCmd.size(); i++) {
                    preferencesUtil.setString(getCmd.get(i).toString(), getStatus.get(i));

                    // A status of "1" is treated as recording already running. With any other
                    // status and an SD card inserted, the start command is sent through
                    // setVideoDashCam(1, true) and recording is marked at once; without a card,
                    // recording is shown as stopped.
                    if (getCmd.get(i) == 2001) {
                        if (getStatus.get(i).equals("1")) {
                            isRecording = true;
                            ShowPlayStatus();
                            initRecordTime();
                        } else {
                            if (Constant.isDashCamSD) {
                                ShowPlayStatus();
                                setVideoDashCam(1, true);
                                isRecording = true;
                            } else {
                                isRecording = false;
                                HidePlayStatus();
                            }
                        }
                    }

                    if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_SIZE) {
                        String status = getStatus.get(i);
                        List<DashCamResolutionListBean> resolutions = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                        for (int j = 0; j < resolutions.size(); j++) {
                            if (resolutions.get(j).getIndex().equals(status)) {
                                String currentResolution = displayResolutions[j];
                                break;
                            }
                        }
                    }

                    // extractVideoLoopSeconds reads the value cached under key 2003, so it
                    // reflects this response only if that entry was stored earlier in the loop;
                    // otherwise it uses the previously cached value.
                    if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_CYCLE) {
                        mLoopTime = extractVideoLoopSeconds();
                        LogHelper.d("mLoopTime: " + mLoopTime);
                    }

                    if (getCmd.get(i) == Constant.Cmd.MOVIE_AUDIO) {
                        if (getStatus.get(i).equals("1")) {
                            isNovaMic = true;
                            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.card_btn_live_mic_on);
                            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.full_screen_mic_on));
                        } else {
                            isNovaMic = false;
                            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.card_btn_live_mic_off);
                            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.full_screen_mic_off));
                        }
                        // Receiving the mic setting is what enables the mic buttons that initView
                        // disabled.
                        mVoice.setEnabled(true);
                        mMic_pic.setEnabled(true);
                    }

                    if (getCmd.get(i) == 3028) {
                        enablePip();
                        // The status is parsed as an int option index. An index missing from
                        // pipMap yields null, which leaves the badge unchanged.
                        String pipName = pipMap.get(Integer.parseInt(getStatus.get(i)));
                        if (!TextUtils.isEmpty(pipName)) {
                            if ("1T1F".equals(pipName)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                            } else if ("2T2F".equals(pipName)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                            } else if ("3T3F".equals(pipName)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                            } else {
                                ivCamId.setVisibility(View.GONE);
                            }
                        }
                    } else if (Constant.Cmd.SPEED_UNIT == getCmd.get(i)) {
                        int index = Integer.parseInt(getStatus.get(i));
                        mSpeedUnit = speedMap.get(index);
                        PreferencesHelper.putStringValue(getApplicationContext(), "speed_unit_key", mSpeedUnit);
                    }

                    if (getCmd.get(i) == Constant.Cmd.CAPTURESIZE) {
                        isSwitch = true;
                    }
                }

                // A camera that does not report command 3028 shows the front badge.
                if (!getCmd.contains(3028)) {
                    ivCamId.setVisibility(View.VISIBLE);
                    ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                }
                mHandler.postDelayed(() -> {
                    if (emitter != null)
                        emitter.onComplete();
                }, 200L);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                Log.e(TAG, "查询当前状态: " + throwable.getMessage());
                if (emitter != null) {
                    emitter.onError(throwable);
                }
            }
        });
    }

    /**
     * Reads the about string, trying CamVersionBean first and CamVersion58Bean if that fails. The
     * emitter completes even when both fail, so a version error never stops the startup chain.
     */
    private void queryCamVersion(Emitter<Void> emitter) {
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean version) {
                Constant.DashCam_Hi_Resolution.getAbout = version.getString();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean version) {
                        Constant.DashCam_Hi_Resolution.getAbout = version.getString();
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        });

    }

    /**
     * Formats the SD card's remaining-space value with TimeUtil.getPrintSize and keeps it in
     * Remain_TF and in preferences. Errors still complete the emitter, so the chain continues
     * without a value.
     */
    private void queryFreeSpace(Emitter<Void> emitter) {
        repository.getSD(1, Constant.Cmd.GET_CURRENT_STATE_SD, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean bean) {
                Remain_TF = TimeUtil.getPrintSize(Long.parseLong(bean.getValue()));
                preferencesUtil.setString("TF card storage", Remain_TF);
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Static, so the last values stay readable from other classes and after this activity is gone;
     * null until their queries succeed.
     */
    public static String Total_TF;
    public static String Remain_TF;

    /**
     * Works like queryFreeSpace but uses command 6825 and fills Total_TF.
     */
    private void getSdCardTotalCapacity(Emitter<Void> emitter) {
        repository.getSD(1, 6825, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean bean) {
                Total_TF = TimeUtil.getPrintSize(Long.parseLong(bean.getValue()));
                preferencesUtil.setString("TF card total storage", Total_TF);

                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Runs the startup queries strictly one after another, because Observable.concat subscribes to
     * each source only after the previous one completes. The order matters: querySettings sets
     * mCamSetting before queryResolutions adds to it, and queryResolutions fills
     * displayResolutions and the resolution list before queryCurrentState runs. An onError from
     * any of the first three stops the remaining queries; the last three complete even on failure.
     */
    private void initNovaCam() {
        List<Observable<Void>> observables = new ArrayList<>();
        Observable<Void> observable1 = Observable
                .create(this::querySettings);
        Observable<Void> observable2 = Observable
                .create(this::queryResolutions);
        Observable<Void> observable3 = Observable
                .create(this::queryCurrentState);
        Observable<Void> observable4 = Observable
                .create(this::queryCamVersion);
        Observable<Void> observable5 = Observable
                .create(this::queryFreeSpace);
        Observable<Void> observable6 = Observable
                .create(this::getSdCardTotalCapacity);
        observables.add(observable1);
        observables.add(observable2);
        observables.add(observable3);
        observables.add(observable4);
        observables.add(observable5);
        observables.add(observable6);
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @OnClick({R.id.cv_live_fold, R.id.cv_live_local, R.id.cv_live_snap, R.id.tv_live_snap, R.id.tv_live_record, R.id.ijk_back, R.id.cv_live_mic_v, R.id.cv_live_galley, R.id.iv_full_live_rec, R.id.cv_live_record, R.id.frameLayout, R.id.iv_fullscreen, R.id.live_back,
            R.id.iv_live_capture, R.id.iv_live_mic, R.id.ijk_settings, R.id.iv_map_on_off, R.id.iv_map_tips,
            R.id.cv_live_s_camera, R.id.iv_error_tips_close})
    public void onViewClicked(View view) {
        // Capture, record, back, gallery, switch-camera and settings are debounced with
        // isFastClick; the other actions run on every click.
        switch (view.getId()) {
            // 本地录像
            case R.id.cv_live_local:
                NetWorkUtil.getNetState(NewLiveNovaActivity.this, 0);
                // Opens the local video screen with request code 123.
                startActivityForResult(new Intent(NewLiveNovaActivity.this, LocalVideoActivity.class), 123);
                break;
            case R.id.tv_live_snap:
            case R.id.cv_live_snap:
            case R.id.iv_live_capture:   //抓拍
                if (isFastClick()) {
                    return;
                }
                initCapture();
                break;
            case R.id.cv_live_record:  //录像和停止录像
            case R.id.iv_full_live_rec:  //全屏录像和停止录像
                if (isFastClick()) {
                    return;
                }
                initVideoRecord();
                break;

            case R.id.ijk_back:  //返回
                if (isFastClick()) {
                    return;
                }
                initBack();
                break;
            case R.id.cv_live_galley:
                if (isFastClick()) {
                    return;
                }
                initGallery();
                break;
            case R.id.cv_live_s_camera: //切换摄像头
                if (isFastClick()) {
                    return;
                }
                initPIP();
                break;
            case R.id.cv_live_mic_v:
            case R.id.iv_live_mic:
                initVideoMic();
                break;
            case R.id.frameLayout:
                initStatusBar();
                break;

            case R.id.ijk_settings: // 设置
                if (isFastClick()) {
                    return;
                }
                setSetting();
                break;
            case R.id.iv_fullscreen:
            case R.id.live_back:
                SwitchScreen();
                break;
            case R.id.iv_error_tips_close:
                mSdErrorTips.setVisibility(View.GONE);
                break;
            case R.id.cv_live_fold:
                updateLiveFunction();
                break;
            case R.id.iv_map_on_off:
                showMoveMap();
                break;
            case R.id.iv_map_tips:
                showImageQualityTip(0);
                break;
            default:
                break;
        }
    }

    /**
     * Lets the user pick a picture-in-picture layout, only when not recording and when the camera
     * reported command 3028. Labels come from string resources named "pip_" plus the option id,
     * falling back to the raw id, and the preselected row comes from the cached status. A pick
     * converts the row position back to the camera's option index and sends it; on success
     * getStatus, preferences and the camera badge are updated.
     */
    private void initPIP() {
        if (this.isRecording) {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
            return;
        }
        if (this.isDashCamPIP) {
            List<NovaCamSettingItemBean> options =
                    NovaCamSettingUtil.findOptions(DashCamApplication.mCamSetting, 3028);
            String[] pips = new String[options.size()];
            int j = 0;
            for (NovaCamSettingItemBean item : options) {
                String displayName = item.getId();
                String packName = String.format("pip_%s", item.getId());
                int resId = getResources().getIdentifier(packName, "string", getPackageName());
                LogHelper.d("resId = " + resId);
                if (resId > 0) {
                    displayName = getResources().getString(resId);
                    LogHelper.d("displayName = " + displayName);
                }
                pips[j++] = displayName;
            }

            // The cached value defaults to "0" when no status has been stored yet.
            int pip = Integer.parseInt(preferencesUtil.getString(Integer.toString(3028), "0"));
            int checkedItem = NovaCamSettingUtil.findOptionPosition(DashCamApplication.mCamSetting, 3028, pip);

            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .maxWidth(900)
                    .asCenterList(pips, checkedItem, R.color.ic_connection_cam, (position, text) -> {
                        ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                        int indexValue = NovaCamSettingUtil.findOptionIndex(DashCamApplication.mCamSetting, 3028, position);
                        repository.getWIFI(1, 3028, indexValue, new BaseCallBack<CamListCmdBean>() {
                            @Override
                            protected void onNextResponse(CamListCmdBean result) {
                                String newValue = Integer.toString(indexValue);
                                updateCmdStatus(3028, newValue);
                                preferencesUtil.setString(Integer.toString(3028), newValue);
                                ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                                String pipStr = pipMap.get(Integer.parseInt(newValue));
                                if (!TextUtils.isEmpty(newValue)) {
                                    if ("1T1F".equals(pipStr)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                                    } else if ("2T2F".equals(pipStr)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                                    } else if ("3T3F".equals(pipStr)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                                    } else {
                                        ivCamId.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                            }
                        });
                    })
                    .show();
        } else {
            ToastUtils.showToast(R.string.live_no_rear);
        }
    }

    /**
     * Starts or stops recording, only with an SD card and in video mode. The buttons switch state
     * before the camera answers, while isRecording changes only when setVideoDashCam gets status
     * 0. Starting also begins the loop countdown when mLoopTime is known.
     */
    private void initVideoRecord() {
        if (Constant.isDashCamSD) {
            if (Constant.nModel) {
                if (isRecording) {
                    // 停止录像
                    ShowWaitDialog(getResources().getString(R.string.main_loading));
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_start_video);
                    mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_start_video);
                    setVideoDashCam(0, true);
                    timerStop();
                    ijk_record.setText(R.string.live_video_start);
                } else {
                    // 开始录像
                    ShowWaitDialog(getResources().getString(R.string.main_loading));
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_stop_video);
                    mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_stop_video);
                    setVideoDashCam(1, true);
                    ijk_record.setText(R.string.live_video_stop);
                    if (mLoopTime > 0) {
                        LoopTime(mLoopTime);
                    }

                }
            } else {
                ToastUtils.showToast(getResources().getString(R.string.photo_mode_tips));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
        }
    }

    /**
     * Toggles the camera mic while not recording. The icons and isNovaMic change immediately, and
     * setNovaMic does not act on the reply.
     */
    private void initVideoMic() {
        if (!isRecording) {
            if (isNovaMic) {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.card_btn_live_mic_off);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.full_screen_mic_off));
                setNovaMic(0);
                ijk_record.setSelected(true);
                isNovaMic = false;
            } else {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.card_btn_live_mic_on);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.full_screen_mic_on));
                setNovaMic(1);
                ijk_record.setSelected(false);
                isNovaMic = true;
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        }
    }

    private void setNovaMic(int i) {
        repository.getWiFi(1, Constant.Cmd.MOVIE_AUDIO, i, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean result) {

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
            }
        });
    }

    /**
     * Sends MOVIE_SETTING_MODE with value 2 and, on success, opens the photo browser and finishes
     * this screen. It returns to portrait first and requires an SD card and no active recording;
     * Constant.nModel is set to true before the request.
     */
    private void initGallery() {
        Constant.bAPPVerSion = true;
        if (!isFullscreen) {
            SwitchScreen();
        }
        if (Constant.isDashCamSD) {
            if (!isRecording) {
                Constant.nModel = true;
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                repository.getWiFi(1, Constant.Cmd.MOVIE_SETTING_MODE, 2, new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean result) {
                        WaitDialog.dismiss();
                        dispose();
                        startActivity(CameraPhotosActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        dispose();
                        ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                    }
                });
            } else {
                ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
        }
    }

    /**
     * While recording, a snapshot is sent only when Constant.Not_Support is true and uses command
     * 2017: status 0 reports success, -13 shows the dash_hi_setting_fast message, and anything
     * else reports failure. When not recording, the capture command 1001 is sent only in photo
     * mode (Constant.nModel false); in video mode a tip toast is shown instead.
     */
    private void initCapture() {
        if (isRecording) {
            if (Constant.Not_Support) {
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                repository.getIMAGE(1, 2017, new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean bean) {

                        if (bean.getStatus() == 0) {
                            ShowWaitTypeDialog(getResources().getString(R.string.live_captured), TipDialog.TYPE.SUCCESS);
                        } else if (bean.getStatus() == -13) {
                            ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_fast), TipDialog.TYPE.SUCCESS);
                        } else {
                            ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                    }
                });
            }
        } else {
            if (!Constant.nModel) {
                // 拍照模式下抓拍
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                repository.getCapture(1, 1001, new BaseCallBack<NovaCamPhotoBean>() {
                    @Override
                    protected void onNextResponse(NovaCamPhotoBean bean) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_captured), TipDialog.TYPE.SUCCESS);
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                        LogHelper.d(String.valueOf(throwable));
                    }
                });
            } else {
                ToastUtils.showToast(getResources().getString(R.string.capture_tips_one));
            }
        }
    }

    private void initMode() {
        if (!isSwitch) {
            ToastUtils.showToast(R.string.note_not_support);
            return;
        }
        if (!isRecording) {
            if (Constant.nModel) {
                // ----照片
                ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                initNovaMode(0);
                HidePlayStatus();
                isRecording = false;
                video_view.release();
                ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                timerStop();
                Constant.nModel = !Constant.nModel;
            } else {  // ----录像
                ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                initNovaMode(1);
                isRecording = false;
                video_view.release();
                ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                Constant.nModel = true;
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        }
    }

    private void initNovaMode(int m) {
        repository.getWiFi(1, Constant.Cmd.MOVIE_SETTING_MODE, m, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean bean) {
                ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                initVideoStart();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Opens the camera settings. With an SD card this is refused while recording; without one it
     * always proceeds.
     */
    public void setSetting() {
        Constant.bAPPVerSion = true;
        if (Constant.isDashCamSD) {
            if (!isRecording) {
                initSetting();
            } else {
                ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
            }
        } else {
            initSetting();
        }
    }

    /**
     * In video mode the state is queried again and cached, and PIP support is recomputed. When PIP
     * is unsupported, the first 3028 entry is removed from DashCamApplication.mCamSetting. The
     * resolution setting is put back before the settings screen opens, and a failed query still
     * opens it. In photo mode the camera is first switched to mode 1; the screen opens whether
     * that succeeds or not, with nModel set to true either way.
     */
    private void initSetting() {
        if (Constant.nModel) {
            repository.getSetting(1, Constant.Cmd.GET_CURRENT_STATE, new BaseCallBack<NovaCamGetBean>() {
                @Override
                protected void onNextResponse(NovaCamGetBean bean) {
                    getCmd = bean.getCmd();
                    getStatus = bean.getStatus();
                    for (int i = 0; i < getCmd.size(); i++) {
                        preferencesUtil.setString(getCmd.get(i).toString(), getStatus.get(i));
                    }
                    disablePip();
                    for (int i = 0; i < getCmd.size(); i++) {
                        if (getCmd.get(i) == 3028) {
                            enablePip();
                            break;
                        }
                    }
                    if (!isDashCamPIP) {
                        // 不支持画中画时，移除第一个画中画设置项
                        Iterator<NovaCamSettingBean> iterator = DashCamApplication.mCamSetting.iterator();
                        while (iterator.hasNext()) {
                            NovaCamSettingBean novaCamSettingBean = iterator.next();
                            if (novaCamSettingBean.getCmd() == 3028) {
                                iterator.remove();
                                break;
                            }
                        }
                    }

                    if (settingBean != null) {
                        dealResolutionsData(settingBean);
                    }

                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            });
        } else {
            //命令3001;----切换到录像模式
            ShowWaitDialog(getResources().getString(R.string.main_loading));
            repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {
                @Override
                protected void onNextResponse(CamListCmdBean result) {
                    dispose();
                    Constant.nModel = true;
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    dispose();
                    Constant.nModel = true;
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            });
        }
    }

    /**
     * Toggles between portrait and landscape fullscreen. While recording, it first reads the
     * elapsed time from the camera again, restarting the chronometers and a countdown of the
     * seconds left in the segment; a 300 s loop with 120 s recorded gives LoopTime(180). Entering
     * landscape expands the frame to MATCH_PARENT and swaps the portrait controls for the
     * overlays. Leaving restores the saved height, controls and margins.
     */
    private void SwitchScreen() {
        if (isRecording) {
            // The running countdown is cancelled here because the callback below starts a new one
            // from the fresh elapsed time.
            dispose();
            repository.getSD(1, Constant.Cmd.MOVIE_RECORDING_TIME, new BaseCallBack<NovaCamSDBean>() {
                @Override
                protected void onNextResponse(NovaCamSDBean bean) {
                    mHaveTime = Integer.parseInt(bean.getValue());
                    timerStart(mHaveTime);
                    dispose();
                    LoopTime(Math.abs(mLoopTime - mHaveTime));
                    LogHelper.d(String.valueOf(mHaveTime));
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                }
            });
        }
        FrameLayout.LayoutParams params1 = ((FrameLayout.LayoutParams) ivCamId.getLayoutParams());
        FrameLayout.LayoutParams params2 = ((FrameLayout.LayoutParams) mLinearRec.getLayoutParams());
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置屏幕横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            frameLayout.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            frameLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            setLiveVisibility(View.GONE);
            setVideoVisibility(View.VISIBLE);
            params2.setMargins(getResources().getDimensionPixelOffset(cn.com.privemex.R.dimen.dp_79), getResources().getDimensionPixelOffset(cn.com.privemex.R.dimen.dp_8), params1.rightMargin, params1.bottomMargin);
            mLinearRec.setLayoutParams(params2);
            if (isRecording) {
                mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_stop_video);
                timerStart(mHaveTime);
            } else {
                mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_start_video);
            }
            isFullscreen = !isFullscreen;
        } else {
            setLiveVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);
            ShowPlayStatus();
            if (isRecording) {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_stop_video);
                ijk_record.setText(R.string.live_video_stop);
                timerStart(mHaveTime);
            } else {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_start_video);
                ijk_record.setText(R.string.live_video_start);
            }
            SystemClock.sleep(700);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置屏幕竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenHeight != 0) {
                frameLayout.getLayoutParams().height = screenHeight;
                frameLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                params2.setMargins(getResources().getDimensionPixelOffset(com.ld.ble_wifi_util.R.dimen.dp_15), getResources().getDimensionPixelOffset(cn.com.privemex.R.dimen.dp_8), params1.rightMargin, params1.bottomMargin);
                mLinearRec.setLayoutParams(params2);
            }
            isFullscreen = true;
        }
    }

    /**
     * Sends command 2001 with i; the code below treats 1 as recording on and 0 as off. Only status
     * 0 changes isRecording and the indicators; -11 shows the card-full warning, -13 the
     * dash_hi_setting_fast warning, and other statuses an error. A transport error only closes the
     * wait dialog. Passing isToast false suppresses the success tip, as NovaHandler does when it
     * sends the start again.
     */
    private void setVideoDashCam(int i, boolean isToast) {
        repository.getWIFI(1, 2001, i, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean bean) {
                if (bean.getStatus() == 0) {
                    if (i == 0) {
                        isRecording = false;
                        HidePlayStatus();
                    } else if (i == 1) {
                        isRecording = true;
                        ShowPlayStatus();
                        initRecordTime();
                    }
                    if (isToast) {
                        ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                    }
                } else if (bean.getStatus() == -11) {
                    ShowWaitTypeDialog(getResources().getString(R.string.note_tf_card_full), TipDialog.TYPE.WARNING);
                } else if (bean.getStatus() == -13) {
                    ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_fast), TipDialog.TYPE.WARNING);
                } else {
                    ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                Logger.e(String.valueOf(throwable));
                StopWaitDialog();
            }
        });

    }

    private void initSwitchResolution() {
        if (!isRecording) {
            if (Constant.nModel) {
                showSwitchResolutionMenu();
            } else {
                ToastUtils.showToast(getResources().getString(R.string.photo_mode_tips));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        }

    }

    private void initHorizontalResolution() {
        if (Constant.isDashCamSD) {
            if (Constant.nModel) {
                if (!isRecording) {
                    if (isDashCamPIP && !isDashCamRES) {
                        ToastUtils.showToast(R.string.note_not_support);
                    } else {
                        showSwitchResolutionMenuLandscape();
                    }
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
                }
            } else {
                ToastUtils.showToast(R.string.note_not_support_on_photo);
            }
        } else {
            if (isDashCamPIP && !isDashCamRES) {
                ToastUtils.showToast(R.string.note_not_support);
            } else {
                showSwitchResolutionMenuLandscape();
            }
        }
    }

    /**
     * Finds the row of the current MOVIE_REC_SIZE status in the resolution list by matching its
     * index string. Returns 0 when the command or a match is missing; getCmd must already be set.
     */
    private int getResolutionCheckedPosition() {
        int position = 0;
        for (int i = 0; i < getCmd.size(); i++) {
            if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_SIZE) {
                String status = getStatus.get(i);
                List<DashCamResolutionListBean> resolutions = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                for (int j = 0; j < resolutions.size(); j++) {
                    if (resolutions.get(j).getIndex().equals(status)) {
                        position = j;
                        break;
                    }
                }
                break;
            }
        }

        return position;
    }

    /**
     * Offers displayResolutions with the current row checked; a pick runs setMovieRecSize with
     * that row position.
     */
    private void showSwitchResolutionMenu() {
        int checkedItem = getResolutionCheckedPosition();
        new XPopup.Builder(this)
                .maxWidth(900)
                .asCenterList(displayResolutions, checkedItem, R.color.ic_connection_cam, (position, text) -> {
                    ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                    setMovieRecSize(position);
                })
                .show();
    }

    private void showSwitchResolutionMenuLandscape() {
        int checkedItem = getResolutionCheckedPosition();
        new XPopup.Builder(this)
                .maxWidth(900)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .asCenterList(displayResolutions, checkedItem, R.color.ic_connection_cam, (position, text) -> {
                    ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                    setMovieRecSize(position);
                })
                .show();
    }

    /**
     * Updates only the first matching command's status; an unknown command changes nothing.
     */
    private void updateCmdStatus(int cmd, String newStatus) {
        for (int i = 0; i < getCmd.size(); i++) {
            if (getCmd.get(i) == cmd) {
                getStatus.set(i, newStatus);
                break;
            }
        }
    }

    /**
     * Fetches the seconds recorded in the current file, stores them in mHaveTime and starts both
     * chronometers from there. Failures are ignored and leave the timers as they are.
     */
    private void initRecordTime() {
        repository.getSD(1, Constant.Cmd.MOVIE_RECORDING_TIME, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean bean) {
                mHaveTime = Integer.parseInt(bean.getValue());
                timerStart(mHaveTime);

                LogHelper.d(String.valueOf(mHaveTime));
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
            }
        });
    }

    /**
     * Restarts playback only when the launching intent supplied a stream URL.
     */
    private void initVideoStart() {
        if (mFileUrl != null) {
            video_view.setUrl(mFileUrl);
            //开始播放
            video_view.start();
            video_view.setScreenScale(3);
        }
    }

    /**
     * Shown from initVideo until the player first reports STATE_PLAYING.
     */
    protected void ShowProgressView() {
        if (mProgress.getVisibility() != View.VISIBLE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    protected void HideProgressView() {
        if (mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
        }
    }

    private void ShowWaitDialog(String msg) {
        WaitDialog.show(this, msg);
    }

    private void StopWaitDialog() {
        WaitDialog.dismiss();
    }

    private void ShowWaitTypeDialog(String msg, TipDialog.TYPE type) {
        TipDialog.show(this, msg, type);
    }

    /**
     * Overlays used in landscape: the header row and the mic/picture controls.
     */
    private void setVideoVisibility(int visibility) {
        mLinearHead.setVisibility(visibility);
        mMic_pic.setVisibility(visibility);
    }

    /**
     * Portrait-only controls: the app bar, the function panel and the fullscreen button.
     */
    private void setLiveVisibility(int visibility) {
        app_bar.setVisibility(visibility);
        mFunction.setVisibility(visibility);
        mIvFullScreen.setVisibility(visibility);
    }

    /**
     * Handles taps on the video frame. In landscape (isFullscreen false) the overlays slide away
     * over 300 ms or slide back; in portrait only the flag flips. In both layouts the fullscreen
     * button and the camera badge alternate between VISIBLE and INVISIBLE.
     */
    private void initStatusBar() {
        if (isFullscreen) {
            if (isVideoStatusBar) {
                isVideoStatusBar = !isVideoStatusBar;
            } else {
                isVideoStatusBar = true;
            }
        } else {
            if (isVideoStatusBar) {
                AnimationUtil.with().moveToViewRight(mMic_pic, 300);
                AnimationUtil.with().moveToViewTop(mLinearHead, 300);
                isVideoStatusBar = !isVideoStatusBar;
            } else {
                AnimationUtil.with().rightMoveToViewLocation(mMic_pic, 300);
                AnimationUtil.with().topMoveToViewLocation(mLinearHead, 300);
                isVideoStatusBar = true;
            }
        }

        if (mIvFullScreen.getVisibility() != View.VISIBLE) {
            mIvFullScreen.setVisibility(View.VISIBLE);
            ivCamId.setVisibility(View.VISIBLE);
        } else {
            mIvFullScreen.setVisibility(View.INVISIBLE);
            ivCamId.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The recording indicator is shown only while isRecording is true; the record buttons are set
     * to their stop state either way.
     */
    private void ShowPlayStatus() {
        if (isRecording) {
            if (Constant.nModel) {
                ijk_record.setText(R.string.live_video_stop);
            }
            mLinearRec.setVisibility(View.VISIBLE);
        } else {
            mLinearRec.setVisibility(View.GONE);
        }
        ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_stop_video);
        mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_stop_video);
        ijk_record.setText(R.string.live_video_stop);
    }

    /**
     * Besides switching the buttons to their start state, this resets both chronometers and
     * cancels the loop countdown.
     */
    private void HidePlayStatus() {
        mLinearRec.setVisibility(View.GONE);
        ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_start_video);
        mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_start_video);
        ijk_record.setText(R.string.live_video_start);
        timerStop();
        dispose();
    }

    /**
     * Its confirm action finishes the activity; NovaHandler shows it for statuses 8 and 29.
     */
    private void initVideoError() {
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        dialog.showConfirmDialog(dialog, false, R.string.album_note, R.string.note_rear_camera, this::finish);
    }

    private void sdCardFull() {
        //sd卡满了
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        dialog.showConfirmDialog(dialog, false, R.string.album_note, R.string.note_tf_card_full, this::finish);
    }

    /**
     * Starts WiFiMonitorService and NovaMessageService with FLAG_ACTIVITY_NEW_TASK; onStopService
     * stops both.
     */
    private void initStartService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startService(intent);
        Intent intentSocket = new Intent(this, NovaMessageService.class);
        intentSocket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startService(intentSocket);
    }

    /**
     * Leaves the screen after stopping both services. With an SD card and recording stopped, it
     * first sends the start-recording command and finishes once the camera answers or the call
     * fails; otherwise it finishes at once.
     */
    private void initBack() {
        onStopService();
        if (Constant.isDashCamSD) {
            if (!isRecording) {
                setVideoDashCamByExit(1);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void setVideoDashCamByExit(int i) {
        repository.getWIFI(1, 2001, i, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean bean) {
                finish();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                finish();
            }
        });

    }

    private void onStopService() {
        stopService(new Intent(this, WiFiMonitorService.class));
        stopService(new Intent(this, NovaMessageService.class));
    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then the status bar is set to light text on
        // domestic_main_red.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)// 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.domestic_main_red)
                .init();

    }

    /**
     * Sets each chronometer's base mHaveTime seconds in the past so it shows the time already
     * recorded: with 75, the base is now minus 75,000 ms and the display starts at 01:15. Without
     * an SD card it calls HidePlayStatus instead, which resets the timers.
     */
    private void timerStart(int mHaveTime) {
        if (Constant.isDashCamSD) {
            mTimer.setBase(mHaveTime * -1000 + SystemClock.elapsedRealtime());
            mTimer.start();
            mLiveVideoTimeH.setBase(mHaveTime * -1000 + SystemClock.elapsedRealtime());
            mLiveVideoTimeH.start();
        } else {
            HidePlayStatus();
        }
    }

    /**
     * Setting the base to now before stopping makes both chronometers read 00:00.
     */
    private void timerStop() {
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.stop();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime());
        mLiveVideoTimeH.stop();
    }

    /**
     * Counts down the seconds left in a loop segment. interval emits 0, 1, ... once per second;
     * take(second) keeps the first second values, and map turns them into second, second-1, ...,
     * 1. So LoopTime(3) emits 3, 2, 1 over three seconds and then completes, while a value of 0
     * completes at once. The values are only logged.
     */
    private void LoopTime(int second) {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(second)
                .map(aLong -> second - aLong)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.d("uiauia", "value--->" + aLong);
                        LogHelper.d(String.valueOf(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        timerStop();
                    }

                    @Override
                    public void onComplete() {
                        // At each segment end both chronometers restart from zero and, when
                        // mLoopTime is known, a new countdown of mLoopTime seconds begins.
                        timerStart(0);
                        if (mLoopTime > 0) {
                            LoopTime(mLoopTime);
                        }
                    }
                });

    }

    /**
     * In landscape, Back returns to portrait; otherwise it runs initBack. Both paths return false
     * without calling super, so the default Back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFullscreen) {
                SwitchScreen();
                return false;
            }
            initBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives camera push messages as XML on RxBus code 9002. Command 3020 carries a status code
     * that drives recording and camera state; 6806 carries longitude, latitude and speed for the
     * route map.
     */
    @Subscribe(code = 9002)
    public void rxBusEvent(String xml) {
        // Unparsable XML leaves cmd null, and the message is dropped.
        CamListCmdBean cmd = null;
        try {
            cmd = (CamListCmdBean) SocketAccept.getXMLObject(xml, CamListCmdBean.class);
        } catch (Exception e) {
        }
        if (cmd == null) {
            return;
        }
        LogHelper.d(String.format("收到%s通知, 状态: %d", cmd.getCmd(), cmd.getStatus()));
        if ("3020".equals(cmd.getCmd())) {
            // Every 3020 status is also posted to NovaHandler as an empty message whose what is
            // the status, so matching cases there run in addition to the handling below.
            mHandler.sendEmptyMessage(cmd.getStatus());
            // On 27 the timers restart from the current mHaveTime; the handler then reads the
            // elapsed time again through initRecordTime.
            if (cmd.getStatus() == 27) {
                timerStop();
                timerStart(mHaveTime);
            } else if (cmd.getStatus() == -11 || cmd.getStatus() == -12 || cmd.getStatus() == -7) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ijk_record.setDrawableTop(ijk_record, R.mipmap.card_btn_live_start_video);
                        mIvFullLiveRec.setImageResource(R.mipmap.screen_full_btn_start_video);
                        mTimer.setText("00:00");
                        mLiveVideoTimeH.setText("00:00");
                        ijk_record.setText(R.string.live_video_start);
                        isRecording = false;
                        ShowWaitTypeDialog(getResources().getString(R.string.live_tf_full), TipDialog.TYPE.ERROR);
                        HidePlayStatus();
                    }
                });
            } else if (cmd.getStatus() == 8 || cmd.getStatus() == 29) {
                // Reads the state again to enable or disable the switch-camera button. The loop
                // disables the button on entries before 3028 and breaks once it enables it there,
                // so the button ends enabled exactly when 3028 is in a non-empty list; an empty
                // list changes nothing.
                repository.getSetting(1, Constant.Cmd.GET_CURRENT_STATE, new BaseCallBack<NovaCamGetBean>() {
                    @Override
                    protected void onNextResponse(NovaCamGetBean bean) {
                        // These locals shadow the getCmd/getStatus fields, so this query does not
                        // update the cached state.
                        List<Integer> getCmd = bean.getCmd();
                        List<String> getStatus = bean.getStatus();

                        for (int i = 0; i < getCmd.size(); i++) {
                            if ("3028".equals(getCmd.get(i).toString())) {
                                mPicInPic.setEnabled(true);
                                mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.dark_grey));
                                updateCamera(true);
                                break;
                            } else {
                                mPicInPic.setEnabled(false);
                                mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                                updateCamera(false);
                            }
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {

                    }
                });
            }
        }

        if ("6806".equals(cmd.getCmd())) {
            Log.i(TAG, "接收到了6806");
            // Position messages are ignored unless the activity is resumed.
            if (!mIsResume) {
                return;
            }
            mGetGpsBySocket = true;

            Log.i(TAG, "返回的经纬度数据:" + cmd.getLongitude() + " " + cmd.getLatitude());

            // A fix whose longitude and latitude both parse to zero is treated as no GPS.
            // mUpdateByGspStatus makes the map close once per outage.
            if (getLatLong(cmd.getLongitude()) == 0 && getLatLong(cmd.getLatitude()) == 0) {
                mGpsError = true;
                if (!mUpdateByGspStatus) {
                    updateByGspStatus(true);
                    return;
                }
            } else {
                if (mGpsError) {
                    mGpsError = false;
                    mUpdateByGspStatus = false;
                    updateByGspStatus(false);
                }
            }

            // The raw speed string is kept for the speed readout in updateRouteLine.
            mCarSpeed = cmd.getSpeed();

            // The last stored point becomes the previous position before the new reading is
            // parsed.
            if (mPoints != null && mPoints.size() > 0) {
                mOldLatitude = mPoints.get(mPoints.size() - 1).latitude();
                mOldLongitude = mPoints.get(mPoints.size() - 1).longitude();
            }

            mNewLatitude = getLatLong(cmd.getLatitude());
            mNewLongitude = getLatLong(cmd.getLongitude());
            Log.i(TAG, "mNewLatitude:" + mNewLatitude + "  mNewLongitude:" + mNewLongitude);

            // Readings with a zero coordinate or a latitude outside -90..90 are dropped after the
            // GPS state has been handled.
            if (mNewLatitude == 0 || mNewLongitude == 0 || mNewLatitude < -90 || mNewLatitude > 90) {
                return;
            }

            // Each reading is tested against the offline regions. The first out-of-bounds reading
            // closes the map through updateByGspStatus and returns; later ones go through
            // updateByIsInBounds.
            if (!mDecideLatLngRange) {
                mIsInBounds = MapUtils.decideLatLngRange(mNewLatitude, mNewLongitude, mOfflineRegions);
                if (!mIsInBounds) {
                    if (!mIsBoundsTips) {
                        Log.i(TAG, "不在范围内:$mIsInBounds");
                        mIsBoundsTips = true;
                        updateByGspStatus(true);
                        return;
                    }
                } else {
                    Log.i(TAG, "在范围内:");
                    mUpdateByIsInBounds = false;
                }
            }

            Log.i(TAG, "mIsInBounds:" + mIsInBounds);
            if (!mIsInBounds) {
                updateByIsInBounds(true);
                return;
            }

            // Points are collected only while the map is shown. The first point also sets the
            // start and makes old equal new, so the first redraw centres on this point rather than
            // on earlier values; 10003 then sets up or updates the route.
            if (mIsMapMode) {
                if (mPoints.size() == 0) {
                    mStartLongitude = mNewLongitude;
                    mStartLatitude = mNewLatitude;
                    mOldLongitude = mNewLongitude;
                    mOldLatitude = mNewLatitude;
                }
                mPoints.add(Point.fromLngLat(mNewLongitude, mNewLatitude));
                sendMsg(10003);
            }
        }
    }

    private void showDialog() {
        // Starts DialogActivity with FLAG_ACTIVITY_NEW_TASK; NovaHandler calls this for status 3
        // before applying the mic-on state.
        Intent mIntent = new Intent(this, DialogActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * Applies a new resolution in five steps that concat runs strictly in order: close the stream,
     * set the resolution, open the stream, reload settings, reload the current state. An error in
     * any step stops the steps after it.
     */
    private void setMovieRecSize(int pos) {
        List<Observable<Void>> observables = new ArrayList<>();
        Observable<Void> observable1 = Observable
                .create(this::closeStream);
        Observable<Void> observable2 = Observable
                .create(emitter -> setResolution(pos, emitter));
        Observable<Void> observable3 = Observable
                .create(this::openStream);
        Observable<Void> observable4 = Observable
                .create(this::querySettings);
        Observable<Void> observable5 = Observable
                .create(this::queryCurrentState);
        observables.add(observable1);
        observables.add(observable2);
        observables.add(observable3);
        observables.add(observable4);
        observables.add(observable5);
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    //关闭直播流
    private void closeStream(Emitter<Void> emitter) {
        //关闭推流
        repository.getWIFI(1, 2015, 0, new BaseCallBack<CamListCmdBean>() {
            // Local playback stops and the chain moves on only after the camera accepts value 0
            // for command 2015. An error ends the chain and closes the wait dialog.
            @Override
            protected void onNextResponse(CamListCmdBean result) {
                video_view.stopPlayback();
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
                WaitDialog.dismiss();
            }
        });
    }

    //打开直播流
    private void openStream(Emitter<Void> emitter) {
        repository.getWIFI(1, 2015, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean result) {
                // Playback starts 500 ms after the camera confirms, and the chain completes at
                // that point. A second check 3000 ms later starts and refreshes playback once more
                // if playState is not 3.
                weakHandler.postDelayed(() -> {
                    video_view.start();
                    video_view.refresh();
                    emitter.onComplete();
                    WaitDialog.dismiss();
                    weakHandler.postDelayed(() -> {
                        // 3 秒后仍未播放则重试
                        if (playState != 3) {
                            video_view.start();
                            video_view.refresh();
                        }
                    }, 3000);
                }, 500);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
                WaitDialog.dismiss();
            }
        });
    }

    //设置分辨率
    private void setResolution(int pos, Emitter<Void> emitter) {
        // The menu position indexes the shared resolution list, whose index string is sent as an
        // int. Success updates getStatus and preferences and completes after 200 ms with a success
        // tip; failure shows an error and ends the chain.
        String resolution = GlobalVariables.getInstance().getDashCamResolutionListBeans().get(pos).getIndex();
        repository.getWIFI(1, Constant.Cmd.MOVIE_REC_SIZE, Integer.parseInt(resolution),
                new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean result) {
                        String newResolution = resolution;
                        updateCmdStatus(Constant.Cmd.MOVIE_REC_SIZE, newResolution);
                        preferencesUtil.setString(Integer.toString(Constant.Cmd.MOVIE_REC_SIZE), newResolution);
                        String displayResolution = displayResolutions[pos];
                        mHandler.postDelayed(() -> {
                            emitter.onComplete();
                            ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                        }, 200L);

                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                        emitter.onError(throwable);
                        WaitDialog.dismiss();
                    }
                });

    }

    /**
     * 处理布局
     */
    private void updateLiveFunction() {
        // The labels turn white when the panel is about to fold and text_color_333 when it
        // unfolds; showMoveMenu then performs the slide and flips mIsFold.
        if (mIsFold) {
            mTvLiveFold.setDrawableTop(mTvLiveFold, R.mipmap.card_btn_live_open);
            mTvLiveFold.setText(R.string.live_fold_open);
            mTvLiveGalley.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
            ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
            mTvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
            mTvLiveFold.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        } else {
            mTvLiveFold.setDrawableTop(mTvLiveFold, R.mipmap.card_btn_live_fold);
            mTvLiveFold.setText(R.string.live_fold);
            mTvLiveGalley.setTextColor(getResources().getColor(cn.com.privemex.R.color.text_color_333));
            ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.text_color_333));
            mTvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.text_color_333));
            mTvLiveFold.setTextColor(getResources().getColor(cn.com.privemex.R.color.text_color_333));
        }
        showMoveMenu();
    }

    public void showMoveMenu() {
        // The slide distance is half the panel height plus 10 px, using integer division: a 250 px
        // panel gives 125 + 10 = 135.
        float maxY = mFunction.getHeight() / 2 + 10;
        float[] values;
        if (mIsFold) {
            values = new float[]{0, maxY};
        } else {
            values = new float[]{maxY, 0};
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFunction, View.TRANSLATION_Y, values);
        objectAnimator.setDuration(300);
        // With auto-cancel on, a new animation on the same property cancels one still running, so
        // quick repeated taps do not overlap.
        objectAnimator.setAutoCancel(true);
        objectAnimator.start();

        mIsFold = !mIsFold;
    }

    /**
     * Shows an information popup. Type 0 and unknown types show the image-quality tip; 1 shows the
     * map-failed title with tips_three, and 2 with tips_four. The confirm listener does nothing.
     */
    public void showImageQualityTip(int type) {
        String title;
        String subtitle;
        if (type == 0) {
            title = getResources().getString(com.jalnenor.common_xpopup.R.string.dialog_title);
            subtitle = getResources().getString(R.string.live_image_quality_tips);
        } else if (type == 1) {
            title = getResources().getString(com.jalnenor.map.R.string.failed_to_open_map);
            subtitle = getResources().getString(com.jalnenor.map.R.string.failed_to_open_tips_three);
        } else if (type == 2) {
            title = getResources().getString(com.jalnenor.map.R.string.failed_to_open_map);
            subtitle = getResources().getString(com.jalnenor.map.R.string.failed_to_open_tips_four);
        } else {
            title = getResources().getString(com.jalnenor.common_xpopup.R.string.dialog_title);
            subtitle = getResources().getString(R.string.live_image_quality_tips);
        }

        LogHelper.d("loginTipPop");
        DeleteConfirmPopupView deleteConfirmPopupView = new DeleteConfirmPopupView(this);
        deleteConfirmPopupView.setTitleContent(title, subtitle);
        deleteConfirmPopupView.setCancelText("-");
        deleteConfirmPopupView.setConfirmText(getResources().getString(R.string.tips_me_know));
        deleteConfirmPopupView.setContentGravity();
        deleteConfirmPopupView.setListener(s -> {
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(deleteConfirmPopupView).show();
    }

    /**
     * Decides what the map button does, in this order. Without a GPS feed it shows the download
     * tip when there is no offline map, or tip 2 when there is one. A zero reading shows tip 1. An
     * offline map covering the position toggles the map and speed panel; any other case shows the
     * download tip.
     */
    public void showMoveMap() {
        if (!mGetGpsBySocket) {
            if (!mHaveOfflineMap) {
                showDownloadTips();
            } else {
                showImageQualityTip(2);
            }

            return;
        }

        if (mGpsError) {
            showImageQualityTip(1);
            return;
        }

        if (mHaveOfflineMap && mIsInBounds) {
            if (!mIsMapMode) {
                mMapOnOff.setImageResource(R.mipmap.map_on_off);
                mClSpeed.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.VISIBLE);
                mIsMapMode = true;
            } else {
                mMapOnOff.setImageResource(R.mipmap.map_open);
                mClSpeed.setVisibility(View.GONE);
                mMapView.setVisibility(View.INVISIBLE);
                mIsMapMode = false;
            }
        } else {
            showDownloadTips();
        }
    }

    /**
     * The subtitle reports either that there is no offline map or, when one exists, that the
     * position is outside it. Confirming stops both services, sets mIsIntoMap for onResume, and
     * opens MapActivity with from_live.
     */
    private void showDownloadTips() {
        String subtitle;
        if (!mHaveOfflineMap) {
            subtitle = getResources().getString(com.jalnenor.map.R.string.failed_to_open_tips);
        } else if (!mIsInBounds) {
            subtitle = getResources().getString(com.jalnenor.map.R.string.failed_to_open_tips_two);
        } else {
            subtitle = getResources().getString(com.jalnenor.map.R.string.failed_to_open_tips);
        }

        DeleteConfirmPopupView deleteConfirmPopupView = new DeleteConfirmPopupView(this);
        deleteConfirmPopupView.setTitleContent(getResources().getString(com.jalnenor.map.R.string.failed_to_open_map), subtitle);
        deleteConfirmPopupView.setConfirmText(getResources().getString(com.jalnenor.map.R.string.go_to_download));
        deleteConfirmPopupView.setListener(s -> {
            onStopService();
            mIsIntoMap = true;
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("from_live", true);
            startActivity(intent);
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(deleteConfirmPopupView).show();
    }

    /**
     * Lists offline regions asynchronously; both outcomes post 10004 so updateByMapList applies
     * mHaveOfflineMap on the handler. An error also sets mOfflineQueryError, which keeps the route
     * layers from being created.
     */
    public void queryListMap() {
        mOfflineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {

            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                if (offlineRegions == null || offlineRegions.length == 0) {
                    mHaveOfflineMap = false;
                } else {
                    mHaveOfflineMap = true;
                }
                PreferencesHelper.putBooleanValue(getApplicationContext(), "have_offline_map", mHaveOfflineMap);
                mOfflineRegions = offlineRegions;
                sendMsg(10004);
            }

            @Override
            public void onError(String error) {
                Log.i(TAG, "onError");
                mOfflineQueryError = true;
                mHaveOfflineMap = false;
                sendMsg(10004);
            }
        });
    }

    /**
     * Loads the car drawable once for addArrowLayer.
     */
    private void initPointList() {
        mCarDrawable = getResources().getDrawable(R.mipmap.map_car_icon_live, null);
    }

    /**
     * Uses a pooled Message, delivered to NovaHandler on the main thread.
     */
    private void sendMsg(int what) {
        Message message = Message.obtain();
        message.what = what;
        mHandler.sendMessage(message);
    }

    /**
     * Uses a bundled style where MapUtils.isVietnameseArea says so and the streets style
     * otherwise; mMapStyle is set only when loading finishes.
     */
    private void initMapStyle() {
        if (MapUtils.isVietnameseArea()) {
            Style.Builder thirdParty = new Style.Builder().fromUri("asset://third_party_vector_style.json");

            mMapboxMap.setStyle(thirdParty, style -> {
                Log.i(TAG, "mMapStyle onStyleLoaded()");
                mMapStyle = style;
            });
        } else {
            mMapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                Log.i(TAG, "mMapStyle onStyleLoaded()");
                mMapStyle = style;
            });
        }
    }

    /**
     * Compass, logo and attribution are hidden; tilt and rotate gestures stay on.
     */
    private void initUiSetting() {
        UiSettings uiSettings = mMapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setTiltGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setAttributionEnabled(false);

        // The zoom is rounded to a whole level after each camera move, so 15.6 becomes 16, and
        // moveMapCenterTwo keeps it.
        mMapboxMap.addOnCameraMoveListener(() -> {
            double newMapZoom = Math.round(mMapboxMap.getCameraPosition().zoom);
            if (mCurrentZoom != newMapZoom) {
                mCurrentZoom = newMapZoom;
            }
        });
    }

    /**
     * Parses one coordinate. A value starting with N, S, E or W (any case) loses its first and
     * last characters before parsing, and S or W negates the result, so "W12.5a" gives -12.5.
     * Other values are parsed as plain numbers; null or unparsable plain text returns 0, which
     * callers treat as no position.
     */
    private double getLatLong(String latlng) {
        double d = 0;

        if (latlng != null) {
            if (latlng.startsWith("N") || latlng.startsWith("n") || latlng.startsWith("W") || latlng.startsWith("w")
                    || latlng.startsWith("S") || latlng.startsWith("s") || latlng.startsWith("E") || latlng.startsWith("e")
            ) {
                // 带方向前缀的坐标：去掉首尾字符后解析
                d = Double.parseDouble(latlng.substring(1, latlng.length() - 1));
                if (latlng.startsWith("S") || latlng.startsWith("s") || latlng.startsWith("W") || latlng.startsWith("w")) {
                    d = -d;
                }
            } else {
                try {
                    d = Double.parseDouble(latlng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return d;
    }

    /**
     * Redraws the route for the latest reading. The speed panel shows MapUtils' value and unit,
     * the camera follows the previous point when it has moved far enough, the line source gets the
     * whole point list, and the car symbol moves from the previous point to the new one. Runs only
     * while resumed and after initInit has built the car layer.
     */
    private void updateRouteLine() {
        if (!mIsResume) {
            return;
        }

        if (mSingleSymbolLayer == null) {
            return;
        }

        if (mOldLatitude > 90 || mOldLatitude < -90 || mOldLatitude > 90 || mOldLatitude < -90) {
            return;
        }

        if (mClSpeed.getVisibility() == View.GONE) {
            mClSpeed.setVisibility(View.VISIBLE);
        }
        mTvSpeed.setText(MapUtils.getSpeedUnit(mCarSpeed, 0));
        mTvSpeedUnit.setText(MapUtils.getSpeedUnit(mCarSpeed, 1));

        LatLng lng1 = new LatLng(mOldLatitude, mOldLongitude);
        updateMapCenter(lng1);
        if (mLineSource != null) {
            mLineSource.setGeoJson(FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(mPoints))));
        }
        mSingleSymbolLayer.updatePosition(mOldLongitude, mOldLatitude, mNewLongitude, mNewLatitude);
    }

    /**
     * mCenterPoint must already be set; the mSingleSymbolLayer guard in updateRouteLine ensures
     * initMapInfo ran before this point is reached.
     */
    private void updateMapCenter(LatLng latLng) {
        if (MapUtils.computeDistance(mCenterPoint, latLng) > mDistanceTwo) {
            moveMapCenterTwo(latLng);
        }
    }

    /**
     * Sets up the map in order. The map must be ready and the style loaded; otherwise the style is
     * requested again and the call ends. Then the camera and start marker are placed. The route
     * line and car layer are added only when at least one point exists and the offline query did
     * not fail, and only then is mIsInit set, so later 10003 messages call this again until it
     * gets that far.
     */
    private void initInit() {

        if (!mMapIsReady) {
            Log.i(TAG, "地图还没有准备号");
            return;
        }

        if (mMapStyle == null) {
            Log.i(TAG, "mMapStyle初始化失败");
            initMapStyle();
            return;
        }

        initMapInfo();
        if (mPoints.size() < 1) {
            return;
        }

        if (mOfflineQueryError) {
            Log.i(TAG, "离线地图查询失败");
            return;
        }

        mIsInit = true;
        initRouteLine();
        addArrowLayer();
    }

    /**
     * Centres on the newest reading at zoom 16 with bearing 180 and tilt 30 over 1000 ms, and adds
     * the start marker there.
     */
    private void initMapInfo() {
        mCenterPoint = new LatLng(mNewLatitude, mNewLongitude);
        CameraPosition position = new CameraPosition.Builder()
                .target(mCenterPoint)
                .zoom(mMapDefaultZoom)
                .bearing(180)
                .tilt(30)
                .build();
        mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000);
        addStartMarker(mCenterPoint);
    }

    /**
     * Shows the map whenever an offline map exists, regardless of GPS state, and hides it
     * otherwise.
     */
    public void updateByMapList() {
        Log.i(TAG, "mHaveOfflineMap:" + mHaveOfflineMap);
        if (mHaveOfflineMap) {
            mIsMapMode = true;
            mMapOnOff.setImageResource(R.mipmap.map_on_off);
            mMapView.setVisibility(View.VISIBLE);
        } else {
            mMapOnOff.setImageResource(R.mipmap.map_open);
            mIsMapMode = false;
            mMapView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing without an offline map; otherwise applies the change and sets the latch that
     * rxBusEvent checks.
     */
    public void updateByGspStatus(boolean close) {
        if (!mHaveOfflineMap) {
            return;
        }
        updateMap(close);
        mUpdateByGspStatus = true;
    }

    /**
     * The map is changed only on the first call after the latch is cleared; the latch is set on
     * every call.
     */
    public void updateByIsInBounds(boolean close) {
        Log.i(TAG, "mUpdateByIsInBounds:" + mUpdateByIsInBounds);
        if (!mUpdateByIsInBounds) {
            updateMap(close);
        }
        mUpdateByIsInBounds = true;
    }

    /**
     * Keeps the button icon, mIsMapMode and the map view's visibility in step; the view is made
     * INVISIBLE rather than GONE.
     */
    private void updateMap(boolean close) {
        if (!close) {
            mIsMapMode = true;
            mMapOnOff.setImageResource(R.mipmap.map_on_off);
            mMapView.setVisibility(View.VISIBLE);
        } else {
            mMapOnOff.setImageResource(R.mipmap.map_open);
            mIsMapMode = false;
            mMapView.setVisibility(View.INVISIBLE);
        }
    }

    //移动地图中心
    private void moveMapCenterTwo(LatLng latLng) {
        // mCenterPoint is changed in place, and the current rounded zoom is kept rather than reset
        // to the default.
        mCenterPoint.setLatitude(latLng.getLatitude());
        mCenterPoint.setLongitude(latLng.getLongitude());
        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(mCurrentZoom)
                .build();
        mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000);
    }

    private void initRouteLine() {
        // Adds the line source and its layer; mIsInit keeps initInit from running this again.
        mLineSource = new GeoJsonSource(PATH_LINE_SOURCE_ID,
                FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                        LineString.fromLngLats(mPoints))}));
        mMapStyle.addSource(mLineSource);

        LineLayer lineLayer = new LineLayer(PATH_LINE_LAYER_ID, PATH_LINE_SOURCE_ID);
        mMapStyle.addLayer(lineLayer.withProperties(PropertyFactory.lineCap(Property.LINE_CAP_BUTT),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(8f),
                PropertyFactory.lineColor(Color.parseColor("#F52035"))));
    }

    //增加箭头图层
    private void addArrowLayer() {

        // Places the car image at the last route point; initInit returns before calling this when
        // mPoints is empty.
        SingleSymbolLayer.Builder builder = new SingleSymbolLayer.Builder()
                .setStyle(mMapStyle)
                .setImage(mCarDrawable)
                .setLat(mPoints.get(mPoints.size() - 1).latitude())
                .setLng(mPoints.get(mPoints.size() - 1).longitude());

        mSingleSymbolLayer = builder.build();
    }

    //添加起点标记
    private void addStartMarker(LatLng point) {
        // The marker icon is decoded from map_start_icon_live on each call.
        mStartIcon = IconFactory.getInstance(this)
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_start_icon_live));
        mMapboxMap.addMarker(new MarkerOptions()
                .position(point)
                .icon(mStartIcon)
        );
    }

    /**
     * Greys the switch-camera label and icon when isPip is false and darkens them when it is true;
     * the button's enabled state is not changed here.
     */
    public void updateCamera(boolean isPip) {
        if (!isPip) {
            mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.card_btn_switch_camera_no);
        } else {
            mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.dark_grey));
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.card_btn_switch_camera);
        }
    }

    /**
     * Main-thread handler for camera statuses posted by rxBusEvent and for the internal map codes
     * 10002 to 10004 sent through sendMsg. It reaches the activity through a WeakReference and
     * calls its private members directly.
     */
    public static class NovaHandler extends Handler {
        WeakReference<NewLiveNovaActivity> mNovaHandler;
        Activity context;

        NovaHandler(NewLiveNovaActivity context) {
            this.context = context;
            mNovaHandler = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -11:
                case -7:
                    //停止录像状态
                    Log.i(TAG, String.format("收到通知: %d, 停止录像状态", msg.what));
                    // Recording is marked stopped; HidePlayStatus also resets the timers and the
                    // countdown.
                    mNovaHandler.get().isRecording = false;
                    mNovaHandler.get().HidePlayStatus();
                    break;

                case 8:
                case 29:
                    // Statuses 8 and 29 show the notice whose confirm action finishes the screen.
                    mNovaHandler.get().initVideoError();
                    break;

                case 27:
                    //收到通知，重新计时
                    Log.i(TAG, "收到通知: 27, 重新计时");
                    mNovaHandler.get().initRecordTime();
                    break;

                case 1:      //录像开始
                    mNovaHandler.get().isRecording = true;
                    mNovaHandler.get().ShowPlayStatus();
                    // The start command is sent again without a success tip, then the elapsed time
                    // is read again.
                    mNovaHandler.get().setVideoDashCam(1, false);
                    mNovaHandler.get().initRecordTime();
                    break;

                case 2:      //录像停止
                    mNovaHandler.get().isRecording = false;
                    mNovaHandler.get().HidePlayStatus();
                    break;

                case 3:
                    mNovaHandler.get().showDialog();
                    // 继续执行麦克风开启的处理
                case 4:
                    // Shows the mic as on and deselects ijk_record, the same state initVideoMic
                    // sets when it turns the mic on.
                    mNovaHandler.get().ijk_voice.setDrawableTop(mNovaHandler.get().ijk_voice, R.mipmap.card_btn_live_mic_on);
                    mNovaHandler.get().mMicImage.setImageDrawable(mNovaHandler.get().getResources().getDrawable(R.mipmap.full_screen_mic_on));
                    mNovaHandler.get().ijk_record.setSelected(false);
                    mNovaHandler.get().isNovaMic = true;
                    break;

                case 5:
                    // Shows the mic as off; this mirrors case 4.
                    mNovaHandler.get().ijk_voice.setDrawableTop(mNovaHandler.get().ijk_voice, R.mipmap.card_btn_live_mic_off);
                    mNovaHandler.get().mMicImage.setImageDrawable(mNovaHandler.get().getResources().getDrawable(R.mipmap.full_screen_mic_off));
                    mNovaHandler.get().ijk_record.setSelected(true);
                    mNovaHandler.get().isNovaMic = false;
                    break;

                //更新轨迹
                case 10002:
                    // Route updates wait for the map; until then the message is dropped, and the
                    // point stays in mPoints for the next update.
                    if (mNovaHandler.get().mMapIsReady) {
                        mNovaHandler.get().updateRouteLine();
                    }
                    break;
                //增加起始标记点
                case 10003:
                    // Sets up the map on the first point and calls initInit again on later points
                    // until it succeeds; a route update is then always requested.
                    if (!mNovaHandler.get().mIsInit) {
                        mNovaHandler.get().initInit();
                    }
                    mNovaHandler.get().sendMsg(10002);
                    break;

                case 10004: {
                    Log.i("bieji", "10004");
                    // Applies the offline-map result from queryListMap to the map button and view.
                    mNovaHandler.get().updateByMapList();
                }
                break;

                default:
                    break;
            }
        }
    }
}
