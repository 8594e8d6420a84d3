/*
 * Shows a dash camera's live video stream and drives the camera over its property API: recording,
 * snapshots, microphone, resolution, front or rear source, clock sync, and moving on to the album
 * or settings screens. Each request goes through Repository.getProperty and answers in a
 * BaseCallBack, whose text reply is scanned with contains checks; results reach the views either
 * directly or as message codes sent to the weak handler. The recording flag, loop length and
 * elapsed recording time are fields shared by the status, record and timer methods. Two
 * chronometers and an Rx countdown track the current loop segment. initView builds the handler,
 * the resolution list and the timers, onResume forces portrait, reads the menu and starts
 * playback, and events on RxBus code 2020 update the screen when power, storage card, rear camera
 * or sound state change.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCamMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenuItem;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.MstarCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Live view screen for this camera family; isFastClick and the player state callbacks at the end
 * come from the parent class, since this class does not declare isFastClick.
 */
public class LiveMStarActivity extends LiveActivity {

    /**
     * Log tag used by the recording time diagnostics in initRecordTime.
     */
    private static final String TAG = "LiveMStarActivity_TAG";

    /**
     * Message codes for mWeakHandler. Each value selects one case in handleMessage, so a new code
     * needs a matching case there, or it reaches the default branch and is ignored.
     */
    private static final int VIDEO_RES = 0X01;  //视频分辨率
    private static final int TF_STATUS = 0X02;  //sd卡存在
    private static final int TF_NO = 0X03;      //sd卡不存在
    private static final int SHOW_BAR = 0X04;    //显示状态栏
    private static final int HIDE_BAR = 0X05;    //隐藏状态栏
    private static final int SCREEN_HALF = 0X06; //屏幕状态翻转
    private static final int MIC_STATE = 0X07;  //MIC状态
    /**
     * VIDEORES_0 rebuilds the resolution choices from the camera's own menu list; VIDEORES_1 loads
     * a fixed resource list when that menu could not be read.
     */
    private static final int VIDEORES_0 = 0X08;  //视频分辨率
    private static final int VIDEORES_1 = 0X09; //视频分辨率

    @BindView(R.id.iv_live_capture)
    ImageView ivCapture;
    @BindView(R.id.tv_live_galley)
    TextImageView tivGalley;
    @BindView(R.id.tv_live_snap)
    TextImageView tivSnap;

    @BindView(R.id.tv_live_s_mode)
    TextImageView tivSwitchCam;
    @BindView(R.id.tv_live_record)
    TextImageView tivRecordV;
    @BindView(R.id.tv_live_mic_v)
    TextImageView tivMicV;
    @BindView(R.id.tv_live_s_camera)
    TextImageView tivPIP;
    @BindView(R.id.iv_live_mic)
    ImageView ivMicH;
    @BindView(R.id.tv_live_record_h)
    TextImageView tivRecordH;

    @BindView(R.id.live_ll_mic_pic)
    LinearLayout mMic_pic;
    @BindView(R.id.ll_live_shot_h)
    LinearLayout llShot;     //拍照
    @BindView(R.id.ll_live_mic_h)
    LinearLayout llMicH;     //MIC
    @BindView(R.id.live_progress)
    ImageView mProgress;
    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;
    @BindView(R.id.cv_live_galley)
    CardView cvGalley;      //相册
    @BindView(R.id.domestic_live_view)
    LinearLayout mLive;
    @BindView(R.id.linearLayout_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;
    @BindView(R.id.live_tv_video_time)
    Chronometer mTimer;
    @BindView(R.id.live_tv_video_time_h)
    Chronometer mLiveVideoTimeH;
    @BindView(R.id.tv_live_resolution_h)
    TextImageView tvRes;
    @BindView(R.id.live_resolution_text)
    TextView mRes;
    @BindView(R.id.iv_live_cam_id)
    ImageView ivCamId;
    @BindView(R.id.live_iv_sd_card)
    ImageView ijk_img_sd;
    @BindView(R.id.live_iv_sd_card_no)
    TextImageView ijk_img_sd_no;

    //设置界面右侧文本
    @BindView(R.id.tv_live_s_mode_data)
    TextView mTvLiveModeData;
    @BindView(R.id.tv_live_s_camera_data)
    TextView mTvLiveCameraData;
    @BindView(R.id.tv_live_mic_v_data)
    TextView mTvLiveMicData;
    @BindView(R.id.tv_live_record_data)
    TextView mTvLiveRecordData;
    @BindView(R.id.tv_live_galley_data)
    TextView mTvLiveGalleyData;
    @BindView(R.id.tv_live_resolution_data)
    TextView mTvLiveResolutionData;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.live_video)
    IjkVideoView video_view;
    /**
     * Chooses between the landscape bars and the portrait panel in initStatusBar, and decides
     * whether back() returns to portrait or leaves the screen.
     */
    private boolean isFullScreen = false;//全屏状态判断
    /**
     * Mirrors the camera's last reported recording state. It blocks resolution changes and, for
     * some models, snapshots, and it is cleared when the storage card is removed.
     */
    private boolean isRecord = false;//录像状态判断
    /**
     * Flipped by initStatusBar; a tap on the video shows the bars when false and hides them when
     * true.
     */
    private boolean isShowBar = false;//状态栏显示
    /**
     * Changed only after the camera confirms a setting, reports it in the menu, or sends a sound
     * event; MIC_STATE redraws both microphone icons from it.
     */
    private boolean isMIC_ON = false;//MIC状态
    /**
     * Current stream URL. Camera switching and the rear camera removal handler compare its text
     * with liveFrontPath to tell which camera is on screen.
     */
    private String mFileUrl;        //视频路径

    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;


    /**
     * These four values are constant variables because they are final and initialised with
     * literals, which lets screenSwitch and initStatusBar use them as case labels.
     */
    private final String BarShow = "show";
    private final String BarHide = "hide";
    private final String ScreenFull = "Landscape";
    private final String ScreenHalf = "Portrait";


    /**
     * Portrait height of the video container, read once in initView and restored when leaving full
     * screen; zero means it was never read and the height is left as it is.
     */
    private int screenHeight = 0;//full

    private Repository repository;

    /**
     * Resolution text shown in both the portrait and landscape labels; replaced by the camera's
     * menu value and again after a successful change.
     */
    private String videoRes = "H/D";
    /**
     * Choices offered in the resolution popup, with videoResIndex as the preselected entry. For
     * the multi-camera family this stays null until the menu answer reaches the handler.
     */
    private String[] videoResStrings;
    /**
     * Filled from the camera menu in getCamMenuList and copied into videoResStrings by the
     * handler.
     */
    private List<String> videoResList = new ArrayList<>();
    private int videoResIndex;

    /**
     * Loop segment length in seconds, from the LoopingVideo menu entry; zero when the entry has no
     * MIN value, and then LoopTime does not start a new countdown.
     */
    private int mLoopTime = 0;//循环录像时间
    /**
     * Seconds already recorded in the current segment, from the VideoDuration reply.
     */
    private int mHaveTime = 0;//已录时间
    /**
     * Front and rear stream URLs from the camera menu; both must be non-empty before camera
     * switching changes the stream to one of them.
     */
    private String liveFrontPath;//前路径
    private String liveRearPath;//后路径
    private int currentTimeLapse = 1;//延时摄影初始值
    /**
     * Running zoom animation, set back to null when it ends so that a later scale call only
     * cancels an animation that is still active.
     */
    private ObjectAnimator scaleAnimator;
    /**
     * Last target scale, used as the start value of the next zoom animation.
     */
    private float scaleRatio = 1.0f;
    /**
     * The open resolution popup, kept so that a second tap can close it instead of opening
     * another.
     */
    private BasePopupView mBasePopupView;

    /**
     * Subscription of the loop countdown; dispose() ends it and each new LoopTime replaces it.
     */
    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Light status bar icons on the domestic_main_red colour, with fitsSystemWindows keeping
        // the layout clear of the bar.
        ImmersionBar.with(this).statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Created before anything else because the menu callbacks, the wifi poll and the delayed
        // status read below all post to it.
        mHandler = new mWeakHandler(this);

        // The mode card only shows a not-supported message, so its label starts greyed; the
        // microphone label also starts greyed until MIC_STATE turns it black.
        tivMicV.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        tivSwitchCam.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        // For one model the camera switch label starts greyed as well, matching camSwitch, which
        // refuses that model.
        if ("Z300".equals(Constant.DF_SSID)) {
            tivPIP.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        }

        // Registration lets rxBusEvent receive camera events; onDestroy undoes it.
        RxBus.get().register(this);
        video_view.setKeepScreenOn(true);//屏幕常亮

        // The container's layout height at this point is the portrait height that screenSwitch
        // restores later.
        ViewGroup.LayoutParams pRoot = frameLayout.getLayoutParams();//获取竖屏高度
        screenHeight = pRoot.height;


        repository = new Repository();

        // The resolution choices depend on the connected camera's SSID: a fixed array for one
        // group, a second array for a model that also shows the landscape microphone button, the
        // camera's own menu for the multi-camera family, and a default array otherwise.
        if ("BL980WiFi".equals(Constant.DF_SSID) || "BL990WiFi".equals(Constant.DF_SSID) ||
                "S6".equals(Constant.DF_SSID) || "DT380".equals(Constant.DF_SSID)
                || "DT380_DIGMA".equals(Constant.DF_SSID)) {
            videoResStrings = getResources().getStringArray(R.array.m_star_resolution_lists);
        } else if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
            // This model's popup shows labels from one array but sends values from another, and
            // resSwitch maps between them by position.
            llMicH.setVisibility(View.VISIBLE);
            videoResStrings = getResources().getStringArray(R.array.star_resolution_list);
        } else if ("M300_Dynamic".equals(Constant.DF_SSID) || "LS12_Dynamic".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                || "1856_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic() || "M301_R_Dynamic".contains(Constant.DF_SSID)) {

            //其他动态支持多摄
            getCamMenuList();
            // For the multi-camera family the resolution list arrives later through the handler,
            // and the network speed watchdog starts polling every two seconds.
            getWifiSpeed();
        } else {
            videoResStrings = getResources().getStringArray(R.array.m_star_resolution_list);
        }

        mHandler.sendMessageDelayed(Message.obtain(), 60 * 1000);
        // A URL passed in the intent is played instead of the default live stream.
        mFileUrl = getIntent().getStringExtra("arg_key_file_browse_url");
        initVideo();
        // Only models that report recording duration show the chronometers and read the loop
        // length and elapsed time.
        if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID)
                || DashCamUtil.isNewMstarDynamic()) {
            mTimer.setVisibility(View.VISIBLE);
            mLiveVideoTimeH.setVisibility(View.VISIBLE);
            initVideoTime();//初始化录像时间
        } else {
            mTimer.setVisibility(View.INVISIBLE);
            mLiveVideoTimeH.setVisibility(View.INVISIBLE);
        }
        // The status read runs 1.5 s later. Its recording branch starts the countdown from
        // mLoopTime and mHaveTime, which initVideoTime fills only once its three chained requests
        // have answered.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initVideoStatus();//状态和摄像头id初始化，录像时间初始化
            }
        }, 1500);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // The wifi monitor service runs while this screen is shown; setServiceStop ends it on each
        // path that leaves the screen.
        startService(new Intent(this, WiFiMonitorService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume forces portrait through the handler, reloads the menu settings and restarts
        // the stream that onPause released.
        mHandler.sendEmptyMessage(SCREEN_HALF);
        initMenu();
        playVideo();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped and released on pause, so onResume has to call playVideo again
        // rather than resume playback.
        WaitDialog.dismiss();
        video_view.stopPlayback();
        video_view.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the rotating arrow animation on the landscape resolution label while the screen is
        // hidden.
        tvRes.cancelAnimation();
    }

    @Override
    protected void onDestroy() {
        // Pending messages and runnables, including the wifi poll, are cleared first so that none
        // touch views after destruction; then the bus subscription and the loop countdown are
        // ended.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        RxBus.get().unRegister(this);
        dispose();
        if ("M300_Dynamic".equals(Constant.DF_SSID) || "LS12_Dynamic".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "D200_Dynamic".equals(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) ||
                "M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic() || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID)) {

            if (mHandler != null) {
                mHandler.removeCallbacks(wifiRunnaBle);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(): in landscape it returns to portrait instead of
        // leaving.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initVideo() {
        // The progress image stays up until onPlayStateChanged reports PLAYING.
        showProgressView();
        Log.i("bieji", "DASHCA_MODEL:" + Constant.DASHCA_MODEL);

        //创建IjkPlayer对象
        IjkPlayer ijkPlayer = new IjkPlayer(this);
        // Two models get fixed configuration values; all others use the model constant chosen
        // elsewhere.
        if ("KM300".equals(Constant.DF_SSID)) {
            ijkPlayer.setVideoConfiguration(10086);
        } else if (Constant.DF_SSID.contains("NANO-M27")) {
            ijkPlayer.setVideoConfiguration(10095);
        } else {
            ijkPlayer.setVideoConfiguration(Constant.DASHCA_MODEL);
        }

        // Builds a SurfaceView-based player around the configured IjkPlayer, and registers this
        // activity so that onPlayStateChanged drives the wait dialog and the record status.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(ijkPlayer)
                .build();
        video_view.setPlayerConfig(playerConfig);
        video_view.addOnVideoViewStateChangeListener(this);
        mRes.setText(videoRes);

    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // With no URL from the intent, the default live stream is used and stored in mFileUrl, so
        // the later equals checks in camera switching and rear camera removal get a non-null
        // value.
        if (mFileUrl != null) {
            video_view.setUrl(mFileUrl);
            video_view.start();
            video_view.setScreenScale(3);
        } else {
            mFileUrl = "rtsp://192.72.1.1/liveRTSP/av4";
            video_view.setUrl("rtsp://192.72.1.1/liveRTSP/av4");
            video_view.start();
            video_view.setScreenScale(3);
        }
    }


    /**
     * One click handler serves the portrait and landscape variants of each control; paired ids
     * fall through to the same action.
     */
    @OnClick({R.id.cv_live_mic_v, R.id.cv_live_record, R.id.cv_live_galley, R.id.tv_live_record_h, R.id.ll_live_shot_h, R.id.ll_live_mic_h, R.id.live_back, R.id.ijk_back,
            R.id.ijk_settings, R.id.tv_live_snap, R.id.cv_live_s_mode, R.id.cv_live_s_camera, R.id.frameLayout, R.id.live_vertical_screen,
            R.id.cv_live_resolution, R.id.tv_live_resolution_h,
            R.id.live_horizontal_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
            case R.id.live_back:
                back();
                break;
            case R.id.cv_live_mic_v:
            case R.id.ll_live_mic_h:
                // Repeated taps inside the inherited isFastClick window are ignored; record and
                // settings do the same.
                if (isFastClick()) return;

                // On one model the microphone cannot be changed while recording.
                if ("KM300".equals(Constant.DF_SSID)) {
                    if (isRecord) {
                        ToastUtils.showToast(R.string.live_stop_video);
                        return;
                    }
                }
                setMIC();
                break;
            case R.id.cv_live_galley:
                // The wait dialog stays up until goAlbum's request answers, the status read fails,
                // or the screen closes.
                WaitDialog.show(this, R.string.main_loading);
                goAlbum();//进入相册
                break;
            case R.id.cv_live_record:
            case R.id.tv_live_record_h:
                if (isFastClick()) return;
                // Passing true makes initRecord show a start or stop message once the camera's new
                // state is read back.
                WaitDialog.show(this, R.string.main_loading);
                initRecord(true);
                break;
            case R.id.cv_live_resolution:
                // The portrait card passes false, so no arrow animation runs; the landscape label
                // passes true.
                resSwitch(false);
                break;
            case R.id.cv_live_s_camera:
                WaitDialog.show(this, R.string.main_loading);
                camSwitch();
                break;
            case R.id.cv_live_s_mode:
                showSnack(R.string.note_not_support);
                break;
            case R.id.ll_live_shot_h:
            case R.id.tv_live_snap:
                capture();
                break;
            case R.id.ijk_settings:
                if (isFastClick()) return;
                WaitDialog.show(this, R.string.main_loading);
                goSettings();
                break;
            case R.id.tv_live_resolution_h:
                resSwitch(true);
                break;
            case R.id.live_horizontal_screen:
            case R.id.live_vertical_screen:
                //横竖屏切换
                screenSwitch(isFullScreen ? ScreenHalf : ScreenFull);
                break;
            case R.id.frameLayout://状态栏的显示与隐藏
                // A tap on the video toggles the overlay bars.
                initStatusBar(isShowBar ? BarHide : BarShow);
                break;
            default:
                break;
        }
    }

    /**
     * 设置屏幕的缩放比
     */
    private void scale(float ratio) {
        // Animates the video view from the last scale to the given ratio over 150 ms and clears
        // any pan. Example: a current ratio of 1.0 and a call with 2.0 runs scaleX and scaleY from
        // 1.0 to 2.0, and a second call with 2.0 returns at once. scaleRatio is set as soon as the
        // animation starts, so a cancelled animation still counts as having reached its target.
        if (scaleRatio == ratio) return;
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        PropertyValuesHolder pvhSx = PropertyValuesHolder.ofFloat("scaleX", scaleRatio, ratio);
        PropertyValuesHolder pvhSy = PropertyValuesHolder.ofFloat("scaleY", scaleRatio, ratio);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(video_view, pvhSx, pvhSy, pvhX, pvhY);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                scaleAnimator = null;
            }
        });
        scaleAnimator.setDuration(150).start();
        scaleRatio = ratio;
    }


    /**
     * 处理状态栏的显示与隐藏
     */
    private void initStatusBar(String type) {
        // Landscape slides three bars in from their edges; portrait slides in only the bottom
        // panel. Hiding moves the same views back out over 300 ms.
        switch (type) {
            case BarShow://显示
                isShowBar = true;
                if (isFullScreen) {
                    AnimationUtil
                            .with()
                            .rightMoveToViewLocation(mMic_pic, 300);
                    AnimationUtil
                            .with()
                            .topMoveToViewLocation(mLinearHead, 300);
                    AnimationUtil
                            .with()
                            .bottomMoveToViewLocation(mLinearBottom, 300);
                } else {
                    AnimationUtil
                            .with()
                            .bottomMoveToViewLocation(mLive, 300);
                }
                // Queues an automatic hide 4 s after showing, but only when isFastClick(4000)
                // reports no recent call, so rapid taps do not stack HIDE_BAR messages.
                if (isFastClick(4000)) return;
                mHandler.sendEmptyMessageDelayed(HIDE_BAR, 4000);
                break;
            case BarHide://隐藏
                isShowBar = false;
                if (isFullScreen) {
                    AnimationUtil
                            .with()
                            .moveToViewRight(mMic_pic, 300);
                    AnimationUtil
                            .with()
                            .moveToViewTop(mLinearHead, 300);
                    AnimationUtil
                            .with()
                            .moveToViewBottom(mLinearBottom, 300);
                } else {
                    AnimationUtil
                            .with()
                            .moveToViewBottom(mLive, 300);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 视频状态
     */

    private void initVideoStatus() {
        // Reads the preview status. With both Videomode and Recording present, the record button
        // shows its stop state, the chronometers resume at mHaveTime and the countdown covers the
        // rest of the segment; otherwise initRecord(false) sends the record command. Either way
        // the chain ends in a clock sync and a camera id read, which picks the stream.
        repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String videoStatus) {
                LogHelper.d("LiveMStarActivity_videoStatus_s:" + videoStatus);
                isRecord = videoStatus.contains("Videomode") && videoStatus.contains("Recording");
                if (videoStatus.contains("Videomode") && videoStatus.contains("Recording")) {
                    WaitDialog.dismiss();
                    showPlayStatus();//修改状态
                    if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                            || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                            || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                            || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                        //录像时间
                        timerStart(mHaveTime);
                        // The countdown covers what is left of the segment: a 180 s loop with 50 s
                        // recorded gives LoopTime(130).
                        LoopTime(Math.abs(mLoopTime - mHaveTime));
                    }
                    initDeviceDate();
                } else {
                    initRecord(false);
                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
                LogHelper.e("initVideoStatus_videoStatus_throwable:" + throwable.getMessage());
                // On failure the user is told the connection failed; the second action stops the
                // monitor service and closes the screen.
                XAlertDialog instance = XAlertDialog.getInstance(LiveMStarActivity.this);
                instance.showDefaultDialog(instance, false,
                        getResources().getString(R.string.album_note) + " : " + throwable.getMessage(),
                        getResources().getString(R.string.wifi_connect_error),
                        () -> instance.dismiss(), () -> {
                            setServiceStop();
                            finish();
                            overridePendingTransition(R.anim.slide_out_from_left, R.anim.slide_in_from_right);
                        });
            }
        });
    }

    private void initRecord(boolean isTouch) {
        // The same record command is sent whether recording is on or off. Its effect is read back
        // 800 ms later from the preview status: Recording means recording started, and Standby
        // means it stopped.
        repository.getProperty("set", "Video", "record", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (s.contains("OK")) {
                    mHandler.postDelayed(() -> {
                        repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {
                                isRecord = s.contains("Videomode") && s.contains("Recording");
                                if (s.contains("Videomode") && s.contains("Recording")) {
                                    //开始录像
                                    mHandler.sendEmptyMessage(TF_STATUS);
                                    if (isTouch)
                                        showRecordToast(true);

                                    // Icons and timers change 500 ms after the status answer; for
                                    // duration-reporting models initRecordTime restarts the
                                    // chronometers from the camera's elapsed time.
                                    mHandler.postDelayed(() -> {
                                        showPlayStatus();
                                        if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                                                || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                                                || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) ||
                                                "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                                            initRecordTime();
                                        }

                                        try {
                                            // The flash GIF is decoded from resources on each
                                            // start; a decode failure is only printed and leaves
                                            // the previous drawable in place.
                                            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.flash);

                                            gifImageView.setImageDrawable(gifDrawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }, 500);

                                } else if (s.contains("Videomode") && s.contains("Standby")) {
                                    //停止录像
                                    showRecordToast(false);
                                    if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                                            || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                                            || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                                            || "1856_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()
                                            || "M301_R_Dynamic".contains(Constant.DF_SSID)) {
                                        // Stopping ends the countdown and resets both chronometers
                                        // to zero.
                                        dispose();
                                        timerStop();
                                    }
                                    mHandler.postDelayed(() ->
                                            hidePlayStatus(), 500);

                                }
                                WaitDialog.dismiss();
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                WaitDialog.dismiss();
                            }
                        });
                    }, 800);
                } else if (s.contains("SD card error") || s.contains("709") || s.contains("716")) {
                    WaitDialog.dismiss();
                    showSnack(R.string.live_no_tf);
                    mHandler.sendEmptyMessage(TF_NO);
                    hidePlayStatus();
                    if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                            || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                            || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                            || "1856_Dynamic".contains(Constant.DF_SSID)
                            || DashCamUtil.isNewMstarDynamic() || "M301_R_Dynamic".contains(Constant.DF_SSID)) {
                        dispose();
                        timerStop();
                    }
                    isRecord = false;
                }
                // Only the automatic call chains into the clock sync and camera id read; a user
                // tap does not.
                if (!isTouch) {
                    initDeviceDate();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
                initDeviceDate();
            }
        });
    }

    /**
     * 录像时间
     */
    private void initRecordTime() {
        // Reads VideoDuration line by line and restarts the chronometers at that many seconds,
        // followed by a full loop countdown. Example: a line VideoDuration=12 sets mHaveTime to 12
        // and the chronometers read 00:12. Only the first matching line is used because of the
        // break.
        repository.getProperty("get", "VideoDuration", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String videoDuration) {
                String[] split = videoDuration.split("\\n");
                for (String duration : split) {
                    if (duration.contains("VideoDuration")) {
                        String mHave = duration.replace("VideoDuration=", "").trim();
                        mHaveTime = Integer.parseInt(mHave);
                        timerStart(mHaveTime);
                        LoopTime(mLoopTime);
                        Log.d(TAG, "initRecordTime_mLoopTime:" + mLoopTime);
                        Log.d(TAG, "initRecordTime_mHaveTime:" + mHaveTime);
                        break;
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

    private void dispose() {
        // Does nothing when no countdown exists or it is already disposed, so it can run before
        // any LoopTime call.
        if (disposable != null && !disposable.isDisposed()) {
            LogHelper.d("disposable.dispose();");
            disposable.dispose();
        }
    }

    private void goAlbum() {
        // For the multi-camera family the camera is first switched into playback mode, and the
        // album opens whether that request succeeds or fails. In both branches a status containing
        // Recording blocks the album with a message, while a failed status read still opens it.
        if ("LS12_Dynamic".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "D200_Dynamic".equals(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) ||
                DashCamUtil.isNewMstarDynamic() || "M301_R_Dynamic".contains(Constant.DF_SSID)) {
            repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String state) {
                    if (state.contains("Recording")) {//录像时不能进入相册界面
                        WaitDialog.dismiss();
                        showSnack(R.string.live_stop_video);
                    } else {
                        repository.getProperty("set", "Playback", "enter", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {
                                startActivity(MstarCameraPhotosActivity.class);
                                // Finishing after startActivity means the live screen and its
                                // player do not stay behind the album.
                                finish();
                                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                startActivity(MstarCameraPhotosActivity.class);
                                finish();
                                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                            }
                        });
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    repository.getProperty("set", "Playback", "enter", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            startActivity(MstarCameraPhotosActivity.class);
                            finish();
                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                        }

                        @Override
                        protected void onErrorResponse(Throwable throwable) {
                            startActivity(MstarCameraPhotosActivity.class);
                            finish();
                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                        }
                    });
                }
            });
        } else {
            repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String state) {
                    if (state.contains("Recording")) {//录像时不能进入相册界面
                        WaitDialog.dismiss();
                        showSnack(R.string.live_stop_video);
                    } else {
                        startActivity(MstarCameraPhotosActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    startActivity(MstarCameraPhotosActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            });
        }


    }

    private void goSettings() {
        // Opens settings unless the status contains Recording; a failed status read opens them
        // anyway, and both outcomes close the wait dialog first.
        repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String state) {
                WaitDialog.dismiss();
                if (state.contains("Recording")) {//录像时不能进入设置界面
                    showSnack(R.string.live_stop_video);
                } else {
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
                startActivity(CameraSettingsActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        });
    }

    private void capture() {
        // Listed models refuse snapshots while isRecord is set; the others send the capture
        // command at any time, and the reply's OK or card error text picks the message.
        if (("BL980WiFi".equals(Constant.DF_SSID) || "BL990WiFi".equals(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID))
                && isRecord) {
            showSnack(R.string.live_stop_video);
        } else {
            repository.getProperty("set", "Video", "capture", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    if (s.contains("OK")) {
                        showSnack(R.string.live_captured);
                    } else if (s.contains("SD card error")) {
                        showSnack(R.string.live_no_tf);
                    } else {
                        showSnack(R.string.live_capture_failed);

                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    showSnack(R.string.live_capture_failed);
                    Logger.e(throwable + "");
                }
            });
        }
    }

    private void resSwitch(boolean isTouchBar) {
        // Blocked while recording. A call while the popup is open closes it instead, and closing
        // by any path resets the arrow through onDismiss.
        if (isRecord) {
            showSnack(R.string.live_stop_video);
        } else {
            if (mBasePopupView != null && mBasePopupView.isShow()) {
                mBasePopupView.dismiss();
                tvRes.showRotateArrow(getApplicationContext(), tvRes, false);
            } else {
                if (isTouchBar) {
                    tvRes.showRotateArrow(getApplicationContext(), tvRes, true);
                }
                mBasePopupView =
                        new XPopup.Builder(this)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onDismiss() {
                                        tvRes.showRotateArrow(getApplicationContext(), tvRes, false);
                                    }
                                })
                                .maxWidth(600)
                                .maxHeight(580)
                                .asCenterList(videoResStrings, videoResIndex, R.color.ic_connection_cam,
                                        (position, text) -> {
                                            // Playback is stopped before the change is sent;
                                            // setVideoRes restarts it in every outcome.
                                            video_view.stopPlayback();
                                            video_view.release();
                                            WaitDialog.show(this, R.string.main_loading);
                                            String value = text;
                                            // For one model the displayed labels differ from the
                                            // values the camera accepts, so the value comes from
                                            // the other array at the same position; both arrays
                                            // must keep the same order and length.
                                            if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
                                                List<String> resList = Arrays.asList(getResources()
                                                        .getStringArray(R.array.m_star_resolution_list));
                                                value = resList.get(position);
                                            }
                                            setVideoRes(position, value);
                                        });
                mBasePopupView.show();
            }
        }
    }

    private void camSwitch() {
        // Two models cannot switch cameras. Otherwise the current source is read and the opposite
        // one requested; a reply without OK, or with neither front nor rear, just closes the wait
        // dialog.
        if (Constant.DF_SSID.equals("Z300") || Constant.DF_SSID.equals("DT380_DIGMA")) {
            WaitDialog.dismiss();
            showSnack(R.string.note_not_support);
        } else {
            repository.getProperty("get", "Camera.Preview.Source.1.Camid", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String status) {
                    if (status.contains("OK") && status.contains("front")) {
                        camFrontOrRear("rear");
                    } else if (status.contains("OK") && status.contains("rear")) {
                        camFrontOrRear("front");
                    } else {
                        WaitDialog.dismiss();
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    WaitDialog.dismiss();
                    showSnack(R.string.dash_hi_setting_response);
                }
            });
        }
    }

    private void camFrontOrRear(String camType) {
        // A rear request that fails means no rear camera and greys the switch label. On success
        // the multi-camera family swaps mFileUrl between the front and rear paths, then getCamId
        // reads the source again and restarts the stream to match it.
        repository.getProperty("setcamid", "Camera.Preview.Source.1.Camid", camType, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (camType.equals("rear") && !s.contains("OK")) {
                    WaitDialog.dismiss();
                    showSnack(R.string.live_no_rear);
                    tivPIP.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                } else if (s.contains("OK")) {

                    if ("M300_Dynamic".equals(Constant.DF_SSID) || "LS12_Dynamic".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID)
                            || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                            || "D200_Dynamic".equals(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID)
                            || "M17_Dynamic".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID)
                            || "1856_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic() || "M301_R_Dynamic".contains(Constant.DF_SSID)) {
                        if (!TextUtils.isEmpty(liveFrontPath) && !TextUtils.isEmpty(liveRearPath)) {
                            // Any URL other than the front path, including the default stream,
                            // switches to the front path.
                            if (mFileUrl.equals(liveFrontPath)) {
                                mFileUrl = liveRearPath;
                                playVideoAuto(liveRearPath);
                            } else {
                                mFileUrl = liveFrontPath;
                                playVideoAuto(liveFrontPath);
                            }
                        }
                    }
                    if (video_view != null) {
                        video_view.refresh();
                    }
                    getCamId();
                    tivPIP.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                } else {
                    WaitDialog.dismiss();
                    tivPIP.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
                showSnack(R.string.dash_hi_setting_response);
            }
        });
    }

    private void playVideoAuto(String path) {
        // A null path falls back to the default live stream without storing it in mFileUrl, unlike
        // playVideo.
        if (null != path) {
            video_view.setUrl(path);
            video_view.start();
            video_view.setScreenScale(3);
        } else {
            video_view.setUrl("rtsp://192.72.1.1/liveRTSP/av4");
            video_view.start();
            video_view.setScreenScale(3);
        }
    }

    private void screenSwitch(String type) {
        // The bars are shown first so that the controls are visible after the change; visibility,
        // window flags and orientation then follow the chosen mode.
        mHandler.sendEmptyMessage(SHOW_BAR);
        switch (type) {
            case ScreenHalf:
                isFullScreen = false;
                mFunction.setVisibility(View.VISIBLE);
                mLive.setVisibility(View.VISIBLE);
                mLinearHead.setVisibility(View.GONE);
                mMic_pic.setVisibility(View.GONE);
                mLinearBottom.setVisibility(View.GONE);
                // Waits 700 ms on the calling thread before clearing full screen and requesting
                // portrait.
                SystemClock.sleep(700);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//清除全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏

                // Restores the portrait height read in initView, at full width, on the existing
                // layout params object.
                if (screenHeight != 0) {
                    ViewGroup.LayoutParams pRoot = frameLayout.getLayoutParams();
                    pRoot.height = screenHeight;
                    pRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                break;
            case ScreenFull:
                isFullScreen = true;
                mFunction.setVisibility(View.GONE);
                mLive.setVisibility(View.GONE);
                mLinearHead.setVisibility(View.VISIBLE);
                mMic_pic.setVisibility(View.VISIBLE);
                mLinearBottom.setVisibility(View.VISIBLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//添加全屏
                // Sensor landscape allows either landscape direction; the container then fills the
                // screen both ways.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//设置横屏
                ViewGroup.LayoutParams pRoot = frameLayout.getLayoutParams();
                pRoot.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;

                break;
            default:
                break;
        }
    }

    private void setMIC() {
        // Requests the opposite of the current state. isMIC_ON flips only when the reply contains
        // OK, so a refused request leaves the icons unchanged. Listed models use the SoundRecord
        // key and the rest use addMIC, the same split initMenu uses when reading the state.
        String app = isMIC_ON ? "OFF" : "ON";

        if ("1854_Dynamic".equals(Constant.DF_SSID) ||
                "1855_Dynamic".equals(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            repository.getProperty("set", "SoundRecord", app, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    SYSDiaLogUtils.dismissProgress();
                    if (s.contains("OK")) {
                        isMIC_ON = !isMIC_ON;
                        mHandler.sendEmptyMessage(MIC_STATE);
                        showSnack(R.string.note_settings_done);
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    showSnack(R.string.dash_setting_error);
                    SYSDiaLogUtils.dismissProgress();
                }
            });
        } else {
            repository.getProperty("set", "addMIC", app, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    if (s.contains("OK")) {
                        isMIC_ON = !isMIC_ON;
                        mHandler.sendEmptyMessage(MIC_STATE);
                        showSnack(R.string.note_settings_done);
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    showSnack(R.string.dash_setting_error);
                }
            });
        }

    }


    public void back() {
        // In landscape, back only returns to portrait; in portrait it stops the monitor service
        // and closes the screen.
        if (isFullScreen) {
            mHandler.sendEmptyMessage(SCREEN_HALF);
        } else {
            setServiceStop();
            finish();
        }
    }

    private void showSnack(int stringId) {
        // A message within 2 s of the previous one, as judged by isFastClick(2000), is dropped, so
        // a quick second result is not shown.
        if (isFastClick(2000)) return;
        new XSnackBar.Builder(this)
                .setMessage(stringId)
                .setDuration(1000)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();
    }

    private void showRecordToast(boolean isStart) {
        if (isStart) {
            showSnack(R.string.live_video_start);
        } else {
            showSnack(R.string.live_stopped_video);
        }
    }

    private void showPlayStatus() {
        // Switches the record controls to their stop look and shows the flash GIF; hidePlayStatus
        // reverses each step.
        gifImageView.setVisibility(View.VISIBLE);
        mTvLiveRecordData.setText(R.string.live_video_stop);
        tivRecordV.setDrawableTop(tivRecordV, R.mipmap.domestic_live_stop_video);
        tivRecordH.setDrawableLeft(tivRecordH, R.mipmap.domestic_live_stop_video);
    }

    private void hidePlayStatus() {
        gifImageView.setVisibility(View.INVISIBLE);
        mTvLiveRecordData.setText(R.string.live_video_start);
        tivRecordV.setDrawableTop(tivRecordV, R.mipmap.domestic_live_start_video);
        tivRecordH.setDrawableLeft(tivRecordH, R.mipmap.domestic_live_start_video);

    }

    private void showProgressView() {
        if (mProgress.getVisibility() != View.VISIBLE)
            mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgressView() {
        if (mProgress.getVisibility() == View.VISIBLE)
            mProgress.setVisibility(View.GONE);
    }

    private void setServiceStop() {
        // Counterpart of onStart; called on each path that closes this screen through back or a
        // connection dialog.
        stopService(new Intent(this, WiFiMonitorService.class));
    }

    //菜单设置
    private void initMenu() {
        // Scans the menu reply line by line. The VideoRes value picks the first popup entry it
        // contains as the preselection, so with entries 1080P30 and 720P30 a value of 1080P30fps
        // picks index 0. The microphone line under this model's key sets isMIC_ON.
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                String[] split = s.split("\\n");
                for (String menu : split) {
                    if (menu.contains("Camera.Menu.VideoRes=")) {
                        videoRes = menu.replace("Camera.Menu.VideoRes=", "");
                        // The null check covers the multi-camera family before the handler has
                        // built the array; when no entry matches, the previous index stays.
                        for (int index = 0; videoResStrings != null && index < videoResStrings.length; index++) {
                            if (videoRes.contains(videoResStrings[index])) {
                                videoResIndex = index;
                                break;
                            }
                        }
                        mHandler.sendEmptyMessage(VIDEO_RES);
                    }
                    if ("1854_Dynamic".equals(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                        if (menu.contains("SoundRecord")) {
                            String app = menu.replace("Camera.Menu.SoundRecord=", "");
                            // An empty value after the prefix leaves the microphone state
                            // unchanged.
                            if (!app.isEmpty()) {
                                isMIC_ON = app.contains("ON");
                                mHandler.sendEmptyMessage(MIC_STATE);
                            }
                        }
                    } else {
                        if (menu.contains("Camera.Menu.addMIC=")) {
                            String app = menu.replace("Camera.Menu.addMIC=", "");
                            if (!app.isEmpty()) {
                                isMIC_ON = app.contains("ON");
                                mHandler.sendEmptyMessage(MIC_STATE);
                            }
                        }
                    }

                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });

    }

    private void initSDCard() {
        // One model reports card presence through SDInfo, with OFF meaning no card; the others
        // learn it from leaving playback mode, where OK means a ready card and a card error means
        // none. Every path, failure included, then reloads the menu.
        if (Constant.DF_SSID.equals("Z300")) {
            repository.getProperty("get", "Camera.Menu.SDInfo", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String status) {
                    if (status.contains("OFF")) {
                        showSnack(R.string.live_no_tf);
                        mHandler.sendEmptyMessage(TF_NO);
                    } else {
                        mHandler.sendEmptyMessage(TF_STATUS);
                    }
                    initMenu();
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    initMenu();
                }
            });
        } else {
            repository.getProperty("set", "Playback", "exit", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String status) {
                    if (status.contains("OK")) {
                        mHandler.sendEmptyMessage(TF_STATUS);
                    } else if (status.contains("SD card error")) {
                        showSnack(R.string.live_no_tf);
                        mHandler.sendEmptyMessage(TF_NO);
                    }
                    initMenu();
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    initMenu();
                }
            });
        }
    }

    private void setVideoRes(int position, String data) {
        // On OK the selection and label are updated through VIDEO_RES. Any reply restarts the
        // stream after 1 s, while a failed request restarts it at once.
        repository.getProperty("set", "Videores", data, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (s.contains("OK")) {
                    showSnack(R.string.note_settings_done);
                    videoResIndex = position;
                    videoRes = data;
                    mHandler.sendEmptyMessage(VIDEO_RES);
                } else {
                    showSnack(R.string.dash_setting_error);
                }
                mHandler.postDelayed(() -> playVideo(), 1000);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
                playVideo();
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    /**
     * 弱引用
     */
    private static class mWeakHandler extends Handler {
        /**
         * Holds the activity weakly so that queued messages do not keep a closed screen in memory.
         * The no-argument Handler constructor binds it to the looper of the thread that created it
         * in initView.
         */
        private final WeakReference<LiveMStarActivity> weakActivity;

        mWeakHandler(LiveMStarActivity mainActivity) {
            weakActivity = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity is gone are dropped.
            if (weakActivity.get() == null)
                return;
            switch (msg.what) {
                case VIDEORES_0:
                    // Copies the menu-derived list into the popup array, then reruns initMenu so
                    // that videoResIndex points into the new array.
                    weakActivity.get().videoResStrings = new String[weakActivity.get().videoResList.size()];
                    for (int index = 0; index < weakActivity.get().videoResList.size(); index++) {
                        weakActivity.get().videoResStrings[index] = weakActivity.get().videoResList.get(index);
                    }
                    weakActivity.get().initMenu();
                    break;
                case VIDEORES_1:
                    // Fallback list used when the camera menu could not be read.
                    weakActivity.get().videoResStrings = weakActivity.get().getResources().getStringArray(R.array.m_star_resolution_lists_m300_japan);
                    break;
                case VIDEO_RES:
                    String vol = weakActivity.get().videoRes;
                    weakActivity.get().mRes.setText(vol);
                    weakActivity.get().tvRes.setText(vol);
                    break;
                case SHOW_BAR:
                    weakActivity.get().initStatusBar(weakActivity.get().BarShow);
                    break;
                case HIDE_BAR:
                    weakActivity.get().initStatusBar(weakActivity.get().BarHide);
                    break;
                case TF_STATUS:
                    weakActivity.get().showTFCard();
                    break;
                case TF_NO:
                    weakActivity.get().missTFCard();
                    break;
                case MIC_STATE:
                    // Turns the label black and picks the on or off icon for both the portrait and
                    // the landscape control.
                    weakActivity.get().tivMicV.setTextColor(weakActivity.get().getResources().getColor(cn.com.privemex.R.color.black));
                    weakActivity.get().tivMicV.setDrawableTop(weakActivity.get().tivMicV, weakActivity.get().isMIC_ON ? R.mipmap.domestic_live_mic_on_r : R.mipmap.domestic_live_mic_off_r);
                    weakActivity.get().ivMicH.setImageResource(weakActivity.get().isMIC_ON ? R.mipmap.domestic_live_mic_on_w : R.mipmap.domestic_live_mic_off_w);
                    break;
                case SCREEN_HALF:
                    weakActivity.get().screenSwitch(weakActivity.get().ScreenHalf);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取摄像头列表
     */
    private void getCamMenuList() {
        // Reads the front and rear stream URLs and the resolution choices from the menu whose id
        // is Videores or VideoRes, and sets mFileUrl to the front path. Both outcomes report
        // through the handler.
        repository.mstarGetCamMenu(new BaseCallBack<MstarCamMenu>() {
            @Override
            protected void onNextResponse(MstarCamMenu camMenu) {
                mFileUrl = camMenu.getLiveFrontPath();
                liveFrontPath = camMenu.getLiveFrontPath();
                liveRearPath = camMenu.getLiveRearPath();
                // Cleared so that a repeated call does not append a second copy of each choice.
                videoResList.clear();
                List<MstarMenu> menuList = camMenu.getMenuList();
                for (int index = 0; index < menuList.size(); index++) {
                    String menuId = menuList.get(index).getId();
                    if ("Videores".equals(menuId) || "VideoRes".equals(menuId)) {
                        List<MstarMenuItem> itemList = menuList.get(index).getItemList();
                        for (int index2 = 0; index2 < itemList.size(); index2++) {
                            String value = itemList.get(index2).getId();
                            videoResList.add(value);
                        }
                    }
                }
                mHandler.sendEmptyMessage(VIDEORES_0);
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                mHandler.sendEmptyMessage(VIDEORES_1);
            }
        });
    }

    /**
     * 获取摄像头id
     */
    private void getCamId() {
        // Sets the camera badge and switch icon from the reported source. It then restarts the
        // stream on that camera's path when both paths are known, or on the default stream
        // otherwise; a failure only hides the badge.
        repository.getProperty("get", "Camera.Preview.Source.1.Camid", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String camId) {
                ivCamId.setVisibility(View.VISIBLE);
                ivCamId.setImageResource(camId.contains("front") ? R.mipmap.ic_hifile_f : R.mipmap.ic_hifile_r);
                tivPIP.setDrawableTop(tivPIP, camId.contains("front") ?
                        R.mipmap.domestic_live_camera_f : R.mipmap.domestic_live_camera_r);
                if (camId.contains("front")) {
                    if (!TextUtils.isEmpty(liveFrontPath) && !TextUtils.isEmpty(liveRearPath)) {
                        mFileUrl = liveFrontPath;
                        playVideoAuto(mFileUrl);
                    } else {
                        mFileUrl = "rtsp://192.72.1.1/liveRTSP/av4";
                        playVideoAuto(mFileUrl);
                    }
                } else {
                    if (!TextUtils.isEmpty(liveFrontPath) && !TextUtils.isEmpty(liveRearPath)) {
                        mFileUrl = liveRearPath;
                        playVideoAuto(mFileUrl);
                    } else {
                        mFileUrl = "rtsp://192.72.1.1/liveRTSP/av4";
                        playVideoAuto(mFileUrl);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ivCamId.setVisibility(View.GONE);
            }
        });
    }

    private void missTFCard() {
        // Greys and disables snapshot and album; the record label only changes colour and stays
        // clickable. showTFCard restores each control.
        ijk_img_sd.setVisibility(View.GONE);
        ijk_img_sd_no.setVisibility(View.VISIBLE);
        ivCapture.setImageTintList(ColorStateList.valueOf(getResources().getColor(cn.com.privemex.R.color.mask_color)));
        tivSnap.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        tivGalley.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        tivRecordV.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        cvGalley.setClickable(false);
        tivSnap.setClickable(false);
        llShot.setClickable(false);
    }

    private void showTFCard() {
        ijk_img_sd.setVisibility(View.VISIBLE);
        ijk_img_sd_no.setVisibility(View.GONE);
        ivCapture.setImageTintList(null);
        tivSnap.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        tivGalley.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
        tivRecordV.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
        cvGalley.setClickable(true);
        tivSnap.setClickable(true);
        llShot.setClickable(true);
    }

    /**
     * 设备时间同步
     */
    private void initDeviceDate() {
        // Sends the phone's local time with each field separated by $, formatted in the default
        // locale. The camera id is read whatever the reply, so every caller ends with stream
        // selection.
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss", Locale.getDefault());
        String time = sdf.format(timeStamp);
        repository.getProperty("set", "TimeSettings", time, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                getCamId();//获取摄像头id
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                getCamId();//获取摄像头id
            }
        });

    }

    /**
     * 录像循环时间
     */
    private void initVideoTime() {
        // Three chained reads: the status sets isRecord, the menu gives the loop length, and
        // VideoDuration gives the elapsed seconds. Nothing starts the timers here; initVideoStatus
        // and initRecordTime use the stored values.
        repository.getProperty("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {//判断是否在录像
            @Override
            protected void onNextResponse(String s) {
                isRecord = s.contains("Videomode") && s.contains("Recording");
                repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {//设置状态获取
                    @Override
                    protected void onNextResponse(String s) {
                        String[] split = s.split("\\n");
                        for (String entity : split) {
                            if (entity.contains("Camera.Menu.LoopingVideo=")) {
                                entity = entity.replace("Camera.Menu.LoopingVideo=", "");
                                // Carriage returns are stripped because the reply is split on
                                // newline only.
                                entity = entity.replace("\r", "");
                                // Digits before MIN give minutes: LoopingVideo=3MIN yields
                                // mLoopTime 180, and a value without MIN yields 0.
                                int time = entity.contains("MIN") ? Integer.parseInt(entity.substring(0, entity.indexOf("MIN"))) : 0;
                                mLoopTime = time * 60;
                            }
                        }
                        repository.getProperty("get", "VideoDuration", new BaseCallBack<String>() {//已录时间获取
                            @Override
                            protected void onNextResponse(String s) {
                                String[] split = s.split("\\n");
                                for (String s2 : split) {
                                    if (s2.contains("VideoDuration")) {
                                        String time = s2.replace("VideoDuration=", "").trim();
                                        mHaveTime = Integer.parseInt(time);
                                        // The record button switches to its stop look only when
                                        // the first request saw the camera recording.
                                        if (isRecord) {
                                            showPlayStatus();
                                        }
                                    }
                                }

                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {

                            }
                        });
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {


                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 定时器
     */
    private void timerStart(int time) {

        // Moving the base back by time seconds makes both chronometers show that time at once.
        // Example: time 75 puts the base 75000 ms before now, and the display reads 01:15.
        mTimer.setBase(SystemClock.elapsedRealtime() + time * -1000);//设置时间源为SystemClock.elapsedRealtime()
        mTimer.start();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime() + time * -1000);//设置时间源为SystemClock.elapsedRealtime()
        mLiveVideoTimeH.start();
    }

    /**
     * stop定时器
     */

    private void timerStop() {
        // Resetting the base to now makes the stopped display read zero.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.stop();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime());
        mLiveVideoTimeH.stop();
    }

    /**
     * 循环录像进行判断
     */

    private void LoopTime(int time) {

        // Emits time, time minus one and so on down to 1, once a second, and completes after time
        // seconds. Completion marks a new segment: the chronometers restart at zero and the
        // countdown restarts with the full mLoopTime. Example: LoopTime(130) completes after 130
        // s, then a 180 s loop repeats; LoopTime(0) completes at once.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(time)
                .map(aLong -> time - aLong)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes any earlier countdown before storing the new one, so only one
                        // countdown runs.
                        dispose();
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        Log.d("quququ", "value--->" + value);
                        LogHelper.d(String.valueOf(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A countdown error stops and zeroes the chronometers without starting a
                        // new segment.
                        timerStop();
                    }

                    @Override
                    public void onComplete() {
                        timerStart(0);
                        if (mLoopTime > 0) LoopTime(mLoopTime);
                    }
                });
    }


    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.i("bieji", "1501 playState:" + playState);

        // An error refreshes the player; preparing shows the wait dialog, and prepared or playing
        // closes it.
        switch (playState) {
            case IjkVideoView.STATE_ERROR://播放错误
                video_view.refresh();
                break;
            case IjkVideoView.STATE_PREPARING://播放准备中
                WaitDialog.show(this, getResources().getString(R.string.main_loading));
                break;
            case IjkVideoView.STATE_PREPARED://播放准备就绪
                WaitDialog.dismiss();
                break;
            case IjkVideoView.STATE_PLAYING://正在播放
                // Playing also hides the progress image and, when recording, restores the record
                // status and flash GIF.
                hideProgressView();
                WaitDialog.dismiss();
                //加载动画或封面
                if (isRecord) {
                    showPlayStatus();
                    try {
                        GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.flash);

                        gifImageView.setImageDrawable(gifDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(code = 2020)
    public void rxBusEvent(String information) {
        // Receives camera status strings posted on code 2020; empty strings are ignored. View work
        // is posted with runOnUiThread, and the cases that use mHandler run on its looper.
        if (TextUtils.isEmpty(information)) {
            return;
        }
        switch (information) {
            case "POWER=OFF":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Power off: if recording, the status and timers are cleared, then the
                        // user is offered to leave.
                        if (isRecord) {
                            hidePlayStatus();
                            if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                                    || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                                    || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) ||
                                    "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                                dispose();
                                timerStop();
                            }
                        }
                        XAlertDialog instance = XAlertDialog.getInstance(LiveMStarActivity.this);
                        instance.showDefaultDialog(instance, false,
                                getResources().getString(R.string.album_note),
                                getResources().getString(R.string.wifi_connect_error),
                                () -> instance.dismiss(), () -> {
                                    setServiceStop();
                                    finish();
                                    overridePendingTransition(R.anim.slide_out_from_left, R.anim.slide_in_from_right);
                                });
                    }
                });
                break;
            case "SdStatus=READY"://存储卡已插入
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Card inserted: controls re-enabled, the shared card flag set, and the
                        // status read again after 800 ms.
                        mHandler.sendEmptyMessage(TF_STATUS);
                        Constant.isDashCamSD = true;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initVideoStatus();
                            }
                        }, 800);
                    }
                });

                break;
            case "SdStatus=UNREADY"://存储卡已移除
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Card removed: recording is treated as stopped and card-dependent
                        // controls are greyed.
                        Constant.isDashCamSD = false;
                        isRecord = false;
                        mHandler.sendEmptyMessage(TF_NO);
                        showSnack(R.string.live_no_tf);
                        hidePlayStatus();

                        if ("LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                                || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                                || "DEKKA-DK20".contains(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)
                                ||
                                DashCamUtil.isNewMstarDynamic() || "M301_R_Dynamic".contains(Constant.DF_SSID)) {
                            dispose();
                            timerStop();
                        }
                    }
                });
                break;
            case "RearCamera=INSERT"://后摄已插入
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Rear camera inserted: the status is read again after 800 ms,
                                // which ends in a fresh camera id read and stream choice.
                                initVideoStatus();
                            }
                        }, 800);
                        ToastUtils.showToast(R.string.note_rear_camera);
                    }
                });
                break;
            case "RearCamera=PULLOUT"://后摄已拔出
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the front stream is playing, removal only rereads the status;
                        // otherwise the rear stream is gone and confirming the dialog closes the
                        // screen.
                        if (mFileUrl.equals(liveFrontPath)) {
                            ToastUtils.showToast(R.string.note_rear_camera);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initVideoStatus();
                                }
                            }, 800);
                        } else {
                            MessageDialog.show(LiveMStarActivity.this,
                                    getResources().getString(R.string.album_note),
                                    getResources().getString(R.string.note_rear_camera))
                                    .setOkButton((baseDialog, v) -> {
                                        finish();
                                        return false;
                                    });
                        }
                    }
                });
                break;
            case "ERM_START":
                // Recording started on the camera: loop length and elapsed time are read at once,
                // and the status 1.5 s later, in the same order initView uses.
                mHandler.post(() -> {
                    initVideoTime();
                });
                mHandler.postDelayed(() -> {
                    initVideoStatus();
                }, 1500);
                break;
            case "SoundRecord=ON"://录音-开
                // Sound events change the microphone state only when
                // DashCamUtil.isNewMstarDynamic() is false; for the other models initMenu reads it
                // from the menu.
                if (!DashCamUtil.isNewMstarDynamic()) {
                    isMIC_ON = true;
                    mHandler.sendEmptyMessage(MIC_STATE);
                }

                break;
            case "SoundRecord=OFF"://录音-关
                if (!DashCamUtil.isNewMstarDynamic()) {
                    isMIC_ON = false;
                    mHandler.sendEmptyMessage(MIC_STATE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created in initView; each delayed step, message code and the wifi poll go through it.
     */
    private Handler mHandler;

    /**
     * Samples the receive rate every 2 s and reschedules itself until onDestroy removes it.
     */
    Runnable wifiRunnaBle = new Runnable() {
        public void run() {
            getWifiInfo(mTvLiveMicData);
            mHandler.postDelayed(this, 2000);
        }
    };

    private void getWifiSpeed() {

        // The first sample runs at once through the handler.
        if (mHandler != null)
            mHandler.post(wifiRunnaBle);
    }

    /**
     * Previous sample for the rate calculation; both start at zero.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    /**
     * Counts consecutive slow samples, starting from 1.
     */
    private int lowSpeedCount = 1;

    private void getWifiInfo(TextView net_speed_txt) {

        long nowTotalRxBytes = getTotalRxBytes(this);
        long nowTimeStamp = System.currentTimeMillis();
        // Rate from the change in received KB over the elapsed ms. Example: 10 KB in 2000 ms gives
        // 10 * 1000 * 2 / 2000 = 10, below the limit of 20. On the first sample lastTimeStamp is
        // zero, so the interval is the whole clock value and that sample usually counts as slow.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 * 2 / (nowTimeStamp - lastTimeStamp));//毫秒转换

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        if (speed < 20) {
            // 连续低速时重新拉流
            if (lowSpeedCount > 4) {
                video_view.pause();
                video_view.refresh();
                lowSpeedCount = 1;
            } else {
                lowSpeedCount += 1;
            }
        } else {
            lowSpeedCount = 1;
        }
    }

    private long getTotalRxBytes(Context context) {
        // Returns 0 when per-app counts are unsupported, which makes every sample slow; otherwise
        // it returns the device-wide received total in KB.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }


}
