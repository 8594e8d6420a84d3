/*
 * Shows the live RTSP preview from a dash camera reached over Wi‑Fi, and sends its recording,
 * snapshot, microphone, resolution and camera-switch commands through one Repository. On every
 * onResume, seven queries run one after another through Observable.concat: settings, active
 * camera, current resolution, resolution options, recording state, rear camera and middle camera.
 * The active camera decides the stream URL kept in mFileUrl, and the player, the camera button and
 * the resolution menu all read it. Camera notifications arrive on the RxBus under code 9003, are
 * turned into message codes, and are handled on the main thread by GsHandler through a weak
 * reference. Elapsed recording time is shown by an RxJava interval timer whose subscription is
 * kept in disposable.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.TimeFormate;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.GSMessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import com.jalnenor.common_xpopup.XPopup;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.util.L;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 预览(实时图传界面)
 */
public class LiveGSActivity extends BaseCompatActivity implements OnVideoViewStateChangeListener {
    // ================= 通知处理 =================
    private static final int VIDEO_RES = 1;
    /**
     * Message codes handled by GsHandler. rxBusEvent posts TF_NO and CAMERA_PLUGGING through
     * SD_FORMAT_FAILED; GsHandler also handles VIDEO_RES, TF_STATUS and a few plain numbers if
     * they are posted.
     */
    private static final int TF_STATUS = 2;
    private static final int TF_NO = 3;
    private static final int CAMERA_PLUGGING = 4;
    private static final int SOUNDRECORD_ON = 5;
    private static final int SOUNDRECORD_OFF = 6;
    private static final int EMERG_RECORD_START = 9;
    private static final int EMERG_RECORD_STOP = 16;
    private static final int FORMAT_SD_START = 17;
    private static final int FORMAT_SD_OK = 18;
    private static final int SD_FORMAT_FAILED = 19;
    // ================= 页面控件区域 =================
    //提示sd卡好坏
    @BindView(R.id.live_iv_sd_card)
    ImageView ijk_img_sd;
    /**
     * Shown in place of ijk_img_sd when getSdstatus, startRecord or a TF_NO message finds the card
     * missing or unusable; every one of these places toggles the two icons as a pair.
     */
    @BindView(R.id.live_iv_sd_card_no)
    TextImageView ijk_img_sd_no;
    //底部控件区域
    @BindView(R.id.tv_live_s_camera)
    TextImageView mTvLiveText;
    @BindView(R.id.tv_live_s_mode)
    TextImageView mTvModel;
    @BindView(R.id.tv_live_record)
    TextImageView ijk_record;
    @BindView(R.id.tv_live_snap)
    TextImageView tvSnapshot;
    @BindView(R.id.tv_live_mic_v)
    TextImageView ijk_voice;
    //返回键
    @BindView(R.id.live_back)
    LinearLayout mLiveBack;

    // gif图
    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;
    // 直播,切手机横竖屏
    @BindView(R.id.live_horizontal_screen)
    LinearLayout mHorizontal;
    // 直播,切手机横竖屏
    @BindView(R.id.live_vertical_screen)
    LinearLayout mVertical;
    //app_bar
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    //直播视频view
    @BindView(R.id.domestic_live_view)
    LinearLayout mLive;
    //直播视频时间
    @BindView(R.id.live_tv_video_time)
    TextView mTimer;
    @BindView(R.id.live_tv_video_time_h)
    TextView mLiveVideoTimeH;

    //加载进度条
    @BindView(R.id.live_progress)
    ImageView mProgress;
    //底部操作区域
    @BindView(R.id.linearLayout_bottom)
    LinearLayout mLinearBottom;
    /**
     * Landscape record button; showPlayStatus and hidePlayStatus switch its left drawable to match
     * the recording state.
     */
    @BindView(R.id.tv_live_record_h)
    TextImageView mLiveRecordH;
    //及其底部操作区域功能块
    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;
    /**
     * Landscape side panel. initStatusBar slides it out and back, and it is shown or hidden
     * together with the other fullscreen controls.
     */
    @BindView(R.id.live_ll_mic_pic)
    LinearLayout mMic_pic;
    @BindView(R.id.iv_live_mic)
    ImageView mMicImage;
    @BindView(R.id.cv_live_record)
    CardView mRecord;
    @BindView(R.id.cv_live_resolution)
    CardView mResolution;
    /**
     * Label under the portrait record button; each recording-state change rewrites it.
     */
    @BindView(R.id.tv_live_record_data)
    TextView mTvLiveRecordData;

    /**
     * Portrait resolution label. Every place that sets it also sets tvRes, the landscape one, to
     * the same text.
     */
    @BindView(R.id.live_resolution_text)
    TextView mResolutionText;

    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;
    @BindView(R.id.cv_live_s_camera)
    CardView mPicInPic;
    /**
     * Icon of the active camera. getCamId and camFrontOrRearOrMiddle change it together with
     * mFileUrl.
     */
    @BindView(R.id.iv_live_cam_id)
    ImageView ivCamId;
    @BindView(R.id.cv_live_s_mode)
    CardView mSwitch;
    @BindView(R.id.cv_live_galley)
    CardView mGalley;
    @BindView(R.id.cv_live_mic_v)
    CardView mVoice;
    //录像底部gif
    @BindView(R.id.linear_gif_rec)
    LinearLayout linear_rec;
    @BindView(R.id.tv_live_resolution)
    TextImageView mLiveResolution;
    @BindView(R.id.tv_live_resolution_h)
    TextImageView tvRes;
    @BindView(R.id.ll_live_shot_h)
    LinearLayout liveSnapshot;

    @BindView(R.id.ijk_settings)
    RelativeLayout mSettings;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;


    /**
     * Player for the RTSP stream. initVideo rebuilds its configuration, while initVideoStart only
     * sets the URL and starts it.
     */
    @BindView(R.id.live_video)
    IjkVideoView video_view;
    //为true时处于竖屏,切换后进入全屏
    private boolean isFullscreen = true;
    /**
     * Portrait height of frameLayout, read in initView. SwitchScreen restores it when leaving
     * landscape, and 0 means it was never read, so the size is left alone.
     */
    private int screenHeight = 0;
    // ================= 业务逻辑区域 =================
    private ImmersionBar statusBar;
    /**
     * All camera commands go through this single instance, and onDestroy calls unSubscribe on it.
     */
    private Repository repository = new Repository();
    // 是否开启视频监听
    private boolean isVideoMonitor = true;
    public static String Remain_TF;
    // 是否正在录像
    private boolean isRecord = true;
    /**
     * Set by queryRearcamExisted and queryMiddleCamExisted. Together they choose the camera
     * rotation used by the camera button and by CAMERA_PLUGGING; both start false, so the button
     * does nothing until the queries answer.
     */
    private boolean isRearcamExisted;
    private boolean isMiddleCamExisted;
    /**
     * Read only when playback reaches STATE_PLAYING, where it is one of the conditions for loading
     * the flash GIF.
     */
    private boolean isVideoRecord = false;
    /**
     * True while the overlay controls are in place. initStatusBar flips it on every tap and
     * decides the animation direction from it.
     */
    private boolean isVideoStatusBar = true;
    //是不是开启录音
    private boolean isGsMic = true;
    /**
     * Stream URL of the active camera: /liveRTSP/av4, av5 or av6 on Constant.gsHost(). getCamId
     * and camFrontOrRearOrMiddle set it. The camera and resolution buttons compare it by string
     * equality, so a change of host between setting and comparing makes every comparison fall into
     * the last branch.
     */
    private String mFileUrl;
    /**
     * Resolution option ids per camera, offered by the resolution menu. queryResolutions fills
     * recFrontArr from the menu item with cmd 1002.
     */
    private String[] recFrontArr;
    private String[] recMiddleArr;    private String[] recBackArr;
    // 循环录像时长(秒)
    private int mLoopTime = 0;
    /**
     * Seconds already recorded in the current segment, from getRecordTime. With mLoopTime, the
     * segment length in seconds from setting 1018, it sets how long the timer runs before it
     * restarts.
     */
    private int mHaveTime = 0;
    private List<Integer> getCmd;
    private List<String> getStatus;
    /**
     * Created in initData. querySettings writes every setting id under its cmd key, so it must
     * exist before the first settings reply arrives.
     */
    private PreferencesUtil preferencesUtil;
    private static final String TAG = "LiveNovaActivity";
    /**
     * Tick period of the recording timer in LoopTime, in seconds.
     */
    private int currentTimeLapse = 1;//时间间隔
    private boolean has1002 = false;
    /**
     * Display text of the active resolution. getResolutionCheckedPosition compares it with the
     * menu options to preselect one.
     */
    private String currentResolution;//当前录像分辨率
    private String recordType = "record";
    /**
     * Subscription of the current recording timer. Each new timer disposes the old one first;
     * HidePlayStatus, the emergency messages and onDestroy also dispose it.
     */
    private Disposable disposable;
    /**
     * GsHandler created in initView. It also runs the delayed automatic record start and the
     * delayed player resume.
     */
    private Handler mHandler;
    /**
     * Set when playback first reaches STATE_PLAYING and never cleared, so only pauses before the
     * first frame trigger the delayed resume.
     */
    private boolean mIsStartPlay = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * 直播数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The preferences are opened with the application context rather than this activity.
        preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(), true);
        // 直播初始化播放状态
        initVideo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before any orientation change, so SwitchScreen can go back to this portrait height.
        screenHeight = frameLayout.getLayoutParams().height;
        // Must exist before RxBus is registered in onResume, because rxBusEvent and
        // queryRecordState post to it.
        mHandler = new GsHandler(LiveGSActivity.this);
        mLiveVideoTimeH.setVisibility(View.INVISIBLE);
        // Stores the card status in Constant.GS_STATUS_SD. queryRecordState reads it 100 ms after
        // finding the camera idle, to decide on an automatic start.
        getSdstatus();
        isVideoRecord = false;
        // Does nothing while mFileUrl is still null; getCamId sets the URL and starts playback
        // later.
        initVideoStart();
    }

    /**
     * Builds a fresh IjkPlayer with the dash camera video configuration and a SurfaceView, points
     * the view at mFileUrl and starts it, with the loading spinner shown until STATE_PLAYING hides
     * it. It runs from initData, after a STATE_ERROR and after a resolution change. The
     * isVideoMonitor flag is flipped after the first run, so the state listener is added only once
     * across these calls.
     */
    protected void initVideo(){
        ShowProgressView();
        PlayerConfig playerConfig;
        final IjkPlayer player = new IjkPlayer(this);
        player.setVideoConfiguration(Constant.DashCam_GS.DASHCA_GS);
        playerConfig = new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(player)
                .build();
        video_view.setPlayerConfig(playerConfig);
        video_view.setUrl(mFileUrl);
        video_view.start();
        video_view.setScreenScale(3);
        if (isVideoMonitor) {
            video_view.addOnVideoViewStateChangeListener(this);
            isVideoMonitor = !isVideoMonitor;
        }

    }


    @Override
    protected void onStart() {
        // The Wi‑Fi monitor service is started on every onStart; initBack and the back key stop it
        // again.
        super.onStart();
        // 启动WiFi监听服务
        initStartService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the whole query chain on every resume with isRearcamSwitch false, so an idle
        // camera can be told to start recording each time the screen returns.
        initGsCam(false);
        // Registered only between onResume and onPause, so camera notifications that arrive while
        // paused are not handled.
        RxBus.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released here and rebuilt on resume: getCamId in the chain calls
        // initVideoStart, which starts it on the current URL.
        video_view.stopPlayback();
        video_view.release();
        RxBus.get().unRegister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recording timer and the Repository's pending requests, so no callback touches
        // the views after destruction.
        if (disposable != null) disposable.dispose();
        if (repository != null) repository.unSubscribe();
    }

    /**
     * Asks for Camera.Menu.VideoRes and scans the reply line by line. For a line such as
     * Camera.Menu.VideoRes=1080P the prefix is removed, getCurrentRes may turn the name into pixel
     * dimensions, and both labels are updated. The emitter is completed on success and on failure
     * so the concat chain moves on; callers outside the chain pass null.
     */
    private void queryCurrentResolution(Emitter<Void> emitter) {
        repository.getPropertyInGS("get", "Camera.Menu.VideoRes", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response != null) {
                    String[] recArr = response.split("\\n");
                    for (String s : recArr) {
                        if (s.contains("Camera.Menu.VideoRes=")) {
                            currentResolution = s.replace("Camera.Menu.VideoRes=", "");
                            currentResolution = getCurrentRes(currentResolution);
                            mResolutionText.setText(currentResolution);
                            tvRes.setText(currentResolution);
                        }
                    }

                }
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Fetches the camera capability menu, stores its topics in DashCamApplication.mGSSettingList,
     * and copies the option ids of the item with cmd 1002 into recFrontArr; if several items
     * match, the last one wins. The emitter is completed after a non-null menu and on error.
     */
    private void queryResolutions(Emitter<Void> emitter) {
        repository.getMenuList("get", "CameraCapability", new BaseCallBack<GsSettingListBean>() {
            @Override
            protected void onNextResponse(GsSettingListBean gsSettingListBean) {
                if (gsSettingListBean != null) {
                    DashCamApplication.mGSSettingList = gsSettingListBean.getMainTopic();
                    for (GsSettingListBean.MainTopicBean bean : DashCamApplication.mGSSettingList) {
                        List<GsSettingListBean.MainTopicBean.ItemBean> itemBeans = bean.getItem();
                        for (int i = 0; i < itemBeans.size(); i++) {
                            if (itemBeans.get(i).getCmd() == 1002) {
                                // The array is sized to the option list, so a menu with a single
                                // option gives length 1, and the resolution button then shows a
                                // tip instead of a menu.
                                recFrontArr = new String[itemBeans.get(i).getOption().size()];
                                for (int j = 0; j < itemBeans.get(i).getOption().size(); j++) {
                                    recFrontArr[j] = itemBeans.get(i).getOption().get(j).getId();

                                }

                            }
                        }
                    }
                    if (emitter != null) {
                        emitter.onComplete();
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Runs the startup queries in sequence. Each Observable wraps a callback-based request and
     * completes from its callback, and concat subscribes to the next one only after that, so the
     * list order below is the order the camera is asked. Settings come before the recording query,
     * so mLoopTime and the microphone state are already set when getRecordTime starts the timer.
     * isRearcamSwitch is passed only to queryRecordState, where it suppresses the automatic record
     * start.
     */
    private void initGsCam(boolean isRearcamSwitch) {
        List<Observable<Void>> observables = new ArrayList<>();
        Observable<Void> settings = Observable.create(e2 -> querySettings(e2));
        Observable<Void> currentResolution = Observable.create(e0 -> queryCurrentResolution(e0));
        Observable<Void> resolutions = Observable.create(e0 -> queryResolutions(e0));
        Observable<Void> camId = Observable.create(e0 -> getCamId(e0));
        Observable<Void> isRecording = Observable.create(e0 -> queryRecordState(e0, isRearcamSwitch));
        Observable<Void> rearcamExisted = Observable.create(e0 -> queryRearcamExisted(e0));

        Observable<Void> middleCamExisted = Observable.create(e -> queryMiddleCamExisted(e));

        observables.add(settings);
        observables.add(camId);
        observables.add(currentResolution);
        observables.add(resolutions);
        observables.add(isRecording);
        observables.add(rearcamExisted);
        observables.add(middleCamExisted);
        // Nothing is emitted and no observer is given; only completion matters. A query that never
        // completes its emitter keeps every later query from starting.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    /**
     * A reply that contains both OK and -1 means no rear camera: a snack says so and the flag is
     * cleared, while any other reply sets the flag. On error the flag keeps its previous value,
     * which is false on first start. Both callbacks dismiss any wait dialog, including the one
     * shown while the player prepares.
     */
    private void queryRearcamExisted(Emitter<Void> emitter) {
        repository.getPropertyInGS("get", "RearCamExisted", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                //判断是否有rear摄像头
                if (response.contains("OK") && response.contains("-1")) {
                    showSnack(R.string.live_no_rear);
                    isRearcamExisted = false;
                } else {
                    isRearcamExisted = true;
                }
                WaitDialog.dismiss();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Same rule as queryRearcamExisted, applied to the middle camera flag. As the last step of the
     * startup chain, it ends the sequence.
     */
    private void queryMiddleCamExisted(Emitter<Void> emitter) {
        repository.getPropertyInGS("get", "MiddleCamExisted", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                //判断是否有middle摄像头
                if (response.contains("OK") && response.contains("-1")) {
                    showSnack(R.string.live_no_middle);
                    isMiddleCamExisted = false;
                } else {
                    isMiddleCamExisted = true;
                }

                WaitDialog.dismiss();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {

                WaitDialog.dismiss();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Handles all bound controls; the portrait and landscape versions of a control share one case.
     * Recording, gallery, snapshot and settings first check isFastClick, so a quick second tap is
     * ignored.
     */
    @OnClick({R.id.cv_live_s_camera, R.id.cv_live_s_mode, R.id.ll_live_shot_h, R.id.tv_live_snap,
            R.id.live_back, R.id.tv_live_record_h, R.id.tv_live_resolution_h, R.id.ijk_settings,
            R.id.cv_live_mic_v, R.id.cv_live_record, R.id.ll_live_mic_h, R.id.ijk_back,
            R.id.cv_live_resolution, R.id.cv_live_galley, R.id.live_horizontal_screen, R.id.live_vertical_screen,R.id.frameLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_back:
                //返回键
            case R.id.live_horizontal_screen:
            case R.id.live_vertical_screen:
                //手机根据角度横竖屏切换按钮
                //横竖屏切換
                SwitchScreen();
                break;
            case R.id.cv_live_galley:
                //图库
                if (isFastClick()) return;
                initGallery();
                break;
            case R.id.tv_live_record_h:
            case R.id.cv_live_record:
                //底部控件区域开始录像
                if (isFastClick()) return;
                // Toggles from the cached isRecord: a recording camera gets recordoff and an idle
                // one gets recordon. With no usable card (Constant.isDashCamSD false), nothing is
                // sent and a snack reports the missing card.
                if (Constant.isDashCamSD) {
                    if (isRecord) {
                        initRecord("recordoff");
                    } else {
                        initRecord("recordon");
                    }
                } else {
                    showSnack(R.string.live_no_tf);
                }
                break;
            case R.id.tv_live_resolution_h:
            case R.id.cv_live_resolution:
                //底部控件区域设置录像分辨率按钮
                if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                    if (recFrontArr == null || (recFrontArr.length <= 1)) {
                        ToastUtils.showToast(R.string.dashcam_live_resolution_tips);
                        return;
                    }
                    initSwitchResolution(recFrontArr);
                } else if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av6")) {
                    if (recMiddleArr == null || (recMiddleArr.length <= 1)) {
                        ToastUtils.showToast(R.string.dashcam_live_resolution_tips);
                        return;
                    }
                    initSwitchResolution(recMiddleArr);
                } else {
                    if (recBackArr == null || (recBackArr.length <= 1)) {
                        ToastUtils.showToast(R.string.dashcam_live_resolution_tips);
                        return;
                    }

                    initSwitchResolution(recBackArr);
                }

                break;
            // Cycles the preview camera. With three cameras the order is front (av4), middle
            // (rear2, av6), rear (av5), then front again; with only a rear camera it alternates
            // front and rear; with only a middle camera it alternates front and middle. If neither
            // extra camera was detected, the button does nothing.
            case R.id.cv_live_s_camera:
                //实况图标切front和rear摄像头
                if (isMiddleCamExisted && isRearcamExisted ){
                    //3路摄像头
                    if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                        camFrontOrRearOrMiddle("rear2");
                    }
                    else if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av6")) {
                        camFrontOrRearOrMiddle("rear");
                    }else {
                        camFrontOrRearOrMiddle("front");
                    }
                }else if(!isMiddleCamExisted && isRearcamExisted){
                    //两路摄像头
                    if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                        camFrontOrRearOrMiddle("rear");
                    }else {
                        camFrontOrRearOrMiddle("front");
                    }
                }else if(isMiddleCamExisted && !isRearcamExisted){
                    if (mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                        camFrontOrRearOrMiddle("rear2");
                    }else {
                        camFrontOrRearOrMiddle("front");
                    }
                }

                break;
            case R.id.cv_live_s_mode:
                ToastUtils.showToast(getResources().getString(R.string.note_not_support));
                break;
            case R.id.ijk_back:
                initBack();
                break;
            case R.id.ll_live_mic_h:
            case R.id.cv_live_mic_v:
                //底部控件区域声音开启按钮
                initVideoMic();
                break;
            case R.id.tv_live_snap:
            case R.id.ll_live_shot_h:
                //底部控件区域截图
                if (isFastClick()) return;
                capture();
                break;
            case R.id.ijk_settings:
                //底部控件区域设置界面按钮
                if (isFastClick()) return;
                goSettings();
                break;
            case R.id.frameLayout:
                // Tapping the video area slides the overlay controls away or brings them back.
                initStatusBar();
                break;
            default:
                break;
        }
    }

    /**
     * Reacts to player states. An error tears the player down and rebuilds it through initVideo,
     * so each error restarts the stream. Preparing shows the loading dialog and prepared dismisses
     * it. Playing hides the spinner, sets mIsStartPlay and loads the flash GIF when a card is
     * present and either Constant.nModel or isVideoRecord is set.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        LogHelper.d(String.valueOf(playState));
        switch (playState) {
            case IjkVideoView.STATE_ERROR:
                //重头开始播放
                video_view.stopPlayback();
                video_view.release();
                initVideo();
                break;
            case IjkVideoView.STATE_PREPARING:
                WaitDialog.show(this, getResources().getString(R.string.main_loading));
                break;
            case IjkVideoView.STATE_PREPARED:
                WaitDialog.dismiss();
                int [] arr = video_view.getVideoSize();
                L.d("视频宽："+arr[0]);
                L.d("视频高："+arr[1]);
                break;
            case IjkVideoView.STATE_PLAYING:

                HideProgressView();
                //播放中
                mIsStartPlay = true;
                if (Constant.isDashCamSD && (Constant.nModel || isVideoRecord)) {
                    //动态图 flash机型
                    try {
                        GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.flash);
                        gifImageView.setImageDrawable(gifFromResource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case IjkVideoView.STATE_PAUSED:
                // A pause that comes before playback ever started is treated as lost focus, and
                // the view resumes one second later; pauses after the first play are left alone.
                if (!mIsStartPlay){
                    Log.i("ld_driveCam","vivo手机 没有经过state=3 失去焦点，这里重新开始播放:");
                    mHandler.postDelayed(()->{
                        video_view.resume();
                    },1000);
                }
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                video_view.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Flips the microphone. The icons for the new state are set first, then the opposite of the
     * current isGsMic is sent (true sends OFF), and only then does the flag flip. For example,
     * with isGsMic true the off icons appear, OFF is sent and isGsMic becomes false. The icons
     * change whatever the camera replies, since setGsMic only shows a toast.
     */
    private void initVideoMic() {
        ijk_voice.setDrawableTop(ijk_voice, isGsMic ? R.mipmap.domestic_live_mic_off_r : R.mipmap.domestic_live_mic_on_r);

        if (isGsMic) {
            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
        } else {
            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
        }

        ijk_voice.setSelected(isGsMic);

        setGsMic(isGsMic ? "OFF" : "ON");

        isGsMic = !isGsMic;
    }

    //设置录音开关
    private void setGsMic(String type) {
        // Sends SoundRecord with ON or OFF. A reply containing OK counts as success and any other
        // reply as failure; both outcomes show only a toast.
        repository.getPropertyInGS("set", "SoundRecord", type, new BaseCallBack<String>() {

            @Override
            protected void onNextResponse(String response) {
                if (response.contains("OK")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
            }
        });
    }


    /**
     * Opens the photo gallery only when a card is present and the camera is idle, and finishes
     * this activity, so onPause releases the stream.
     */
    private void initGallery() {
        //图库
        if (Constant.isDashCamSD) {
            if (!isRecord) {
                startActivity(GsCameraPhotosActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            } else {
                ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
        }
    }

    /**
     * Switches between portrait and landscape. isFullscreen true means portrait, so the first
     * branch goes landscape: window fullscreen flag, sensor landscape, frameLayout at MATCH_PARENT
     * (-1) both ways, live controls hidden and the video overlay shown. Both visibility helpers
     * run before the flag flips, so here linear_rec is hidden and then shown again. On the way
     * back the flag is already false when they run, so linear_rec is left as it was. The portrait
     * branch restores the height only if screenHeight was read.
     */
    private void SwitchScreen() {
        // 直播手机横竖屏切换处理
        if (isFullscreen) {
            // 横屏显示
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 横屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            //设置全屏尺寸
            frameLayout.getLayoutParams().height = -1;
            frameLayout.getLayoutParams().width = -1;
            //直播view 隐藏
            setLiveVisibility(View.GONE);
            //设置视频view显示
            setVideoVisibility(View.VISIBLE);
            //设置沉侵式状态
            if (statusBar != null) {
                statusBar.fitsSystemWindows(false);
            }
            //标记当前状态
            isFullscreen = !isFullscreen;
        } else {
            // 竖屏显示
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //设置竖屏高度
            if (screenHeight != 0) {
                frameLayout.getLayoutParams().height = screenHeight;
                frameLayout.getLayoutParams().width = -1;
            }
            //直播view 显示
            setLiveVisibility(View.VISIBLE);
            //设置视频view隐藏
            setVideoVisibility(View.GONE);
            //设置沉浸式状态
            if (statusBar != null) {
                statusBar.fitsSystemWindows(true);
            }
            //标记当前状态
            isFullscreen = true;
        }
    }

    /**
     * Returns the index of currentResolution in values, or 0 when it is absent or the array is
     * empty. For example, values {1080P, 720P} with current 720P give 1, and current 4K gives 0.
     */
    private int getResolutionCheckedPosition(String[] values) {
        if (values.length < 1) {
            return 0;
        }
        int position = 0;
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            if (currentResolution.equals(value)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 分辨率
     */
    private void showSwitchResolutionMenu(String[] values) {
        // Preselects the current resolution. Picking an entry shows the wait dialog and the
        // spinner before setMovieRecSize sends the chosen id; both are closed only from that
        // request's callbacks.
        int checkedPosition = getResolutionCheckedPosition(values);
        new XPopup.Builder(this)
                .maxWidth(980)
                .asCenterList(values,checkedPosition, com.ld.ble_wifi_util.R.color.ic_lavender_central,(position, text) -> {
            ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
            ShowProgressView();
            setMovieRecSize(values[position]);
        })
                .show();

    }

    /**
     * The resolution can be changed only while idle; during recording a toast asks the user to
     * stop first.
     */
    private void initSwitchResolution(String[] values) {
        if (!isRecord) {
            showSwitchResolutionMenu(values);
        }else {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        }
    }

    //底部控件区域设置录像分辨率
    private void setMovieRecSize(String type) {
        // Sends Videores with the chosen id. On an OK reply the labels take the id as it is,
        // querySettings(null) refreshes the cached settings outside the chain (its cmd 1002 value
        // may rewrite the labels), and initVideo rebuilds the player. Any other reply or an error
        // only shows a toast, and both callbacks close the wait dialog.
        repository.getPropertyInGS("set", "Videores", type, new BaseCallBack<String>() {

            @Override
            protected void onNextResponse(String response) {
                if (response.contains("OK")) {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                    currentResolution = type;
                    mResolutionText.setText(currentResolution);
                    tvRes.setText(currentResolution);
                    querySettings(null);
                    initVideo();
                } else {
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                }
                StopWaitDialog();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                StopWaitDialog();
            }
        });
    }


    /**
     * 视频初始化，设置播放地址和开始播放视频
     */
    private void initVideoStart() {
        // Unlike initVideo, keeps the current player configuration and only sets the URL and
        // starts it; with a null URL nothing happens.
        if (mFileUrl != null) {
            video_view.setUrl(mFileUrl);
            video_view.start();
            video_view.setScreenScale(3);
        }
    }

    /**
     * 显示加载进度条
     */
    protected void ShowProgressView() {
        if (mProgress.getVisibility() != View.VISIBLE)
            mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 取消显示加载进度条
     */
    protected void HideProgressView() {
        if (mProgress.getVisibility() == View.VISIBLE) mProgress.setVisibility(View.GONE);
    }


    /**
     * 显示等待对话框
     */
    private void ShowWaitDialog(String data) {
        WaitDialog.show(this, data);
    }

    /**
     * 取消显示等待对话框
     */
    private void StopWaitDialog() {
        WaitDialog.dismiss();
    }

    /**
     * 提示信息，主要用于录像等提示
     */
    private void ShowWaitTypeDialog(String data, TipDialog.TYPE type) {
        TipDialog.show(this, data, type);
    }

    /**
     * 隐藏视频界面控件
     */
    private void setVideoVisibility(int visibility) {

        // linear_rec follows only while isFullscreen is true (portrait); SwitchScreen relies on
        // this, because it calls both helpers before flipping the flag.
        mLinearHead.setVisibility(visibility);
        mLinearBottom.setVisibility(visibility);

        mMic_pic.setVisibility(visibility);
        if (isFullscreen)
            linear_rec.setVisibility(visibility);
    }

    /**
     * 隐藏直播界面控件
     */
    private void setLiveVisibility(int visibility) {
        app_bar.setVisibility(visibility);
        mFunction.setVisibility(visibility);
        mLive.setVisibility(visibility);
        if (isFullscreen)
            linear_rec.setVisibility(visibility);
    }


    /**
     * 初始化状态栏菜单
     */
    private void initStatusBar() {
        // In portrait the bottom live panel slides down and back. In landscape the side, top and
        // bottom panels slide off-screen and back, 300 ms each. isVideoStatusBar is shared by both
        // modes, so rotating while the controls are hidden makes the next tap run the show
        // animation of the new mode.
        if (isFullscreen) {//竖屏模式
            if (isVideoStatusBar) {
                AnimationUtil.with().moveToViewBottom(mLive, 300);
                isVideoStatusBar = !isVideoStatusBar;
            } else {
                AnimationUtil.with().bottomMoveToViewLocation(mLive, 300);
                isVideoStatusBar = true;
            }
        } else {//横屏模式
            if (isVideoStatusBar) {
                AnimationUtil.with().moveToViewRight(mMic_pic, 300);
                AnimationUtil.with().moveToViewTop(mLinearHead, 300);
                AnimationUtil.with().moveToViewBottom(mLinearBottom, 300);
                isVideoStatusBar = !isVideoStatusBar;
            } else {
                AnimationUtil.with().rightMoveToViewLocation(mMic_pic, 300);
                AnimationUtil.with().topMoveToViewLocation(mLinearHead, 300);
                AnimationUtil.with().bottomMoveToViewLocation(mLinearBottom, 300);
                isVideoStatusBar = true;
            }
        }
    }

    /**
     * Sets the GIF, the label and the record icon for recording (true) or idle (false). GsHandler
     * calls it and sets isRecord alongside.
     */
    private void isPlayStatus(boolean status) {
        gifImageView.setVisibility(status ? View.VISIBLE : View.GONE);
        mTvLiveRecordData.setText(status ? R.string.live_video_start : R.string.live_video_stop);
        ijk_record.setDrawableTop(ijk_record, status ? R.mipmap.domestic_live_start_video : R.mipmap.domestic_live_stop_video);
    }

    /**
     * 停止录像
     */
    private void HidePlayStatus() {
        // Unlike hidePlayStatus, also disposes the recording timer straight away.
        isPlayStatus(false);
        if (disposable != null) disposable.dispose();
    }

    /**
     * 录像出错提示，确认后关闭页面
     */
    private void initVideoError() {
        // Non-cancelable confirm dialog; acknowledging it closes the activity.
        XAlertDialog alertDialog = XAlertDialog.getInstance(LiveGSActivity.this);
        alertDialog.showConfirmDialog(alertDialog, false, R.string.album_note, R.string.note_rear_camera, LiveGSActivity.this::finish);
    }


    /**
     * 启动WiFi监听服务
     */
    private void initStartService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    /**
     * 返回键
     */
    private void initBack() {
        // Tells the camera this client is leaving before the services stop and the activity
        // closes; the reply is not awaited.
        unRegister();
        onStopService();
        finish();
    }

    /**
     * 停止进程服务
     */
    private void onStopService() {
        // Stops the message service as well as the Wi‑Fi monitor started in onStart.
        stopService(new Intent(this, GSMessageService.class));
        stopService(new Intent(this, WiFiMonitorService.class));
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Red status bar with light text that keeps the layout out of the system bar area;
        // SwitchScreen later changes only fitsSystemWindows.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only returns to portrait. In portrait it unregisters the client, stops
        // both services and finishes. In both cases the event is not passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFullscreen) {
                SwitchScreen();
            } else {
                unRegister();
                onStopService();
                LiveGSActivity.this.finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives camera notification strings posted on code 9003 and turns each into a GsHandler
     * message by substring; the first matching check wins. The heartbeat string is dropped first.
     * A null string passes that check, because equals on the literal returns false, and the next
     * line returns. A front-camera display notice also shows the rear-camera toast.
     */
    @Subscribe(code = 9003)
    public void rxBusEvent(String data) {
        if ("Sigmastar Heart Beat Packet\0".equals(data)) {
            return;
        }
        if (data == null) return;
        if (data.contains("SD_UNMOUNT")) {
            mHandler.sendEmptyMessage(TF_NO);
        } else if (data.contains("DISP CAMID FRONT")) {
            mHandler.sendEmptyMessage(CAMERA_PLUGGING);
            ToastUtils.showToast(R.string.note_rear_camera);
        } else if (data.contains("SOUNDRECORD_ON")) {
            mHandler.sendEmptyMessage(SOUNDRECORD_ON);
        } else if (data.contains("SOUNDRECORD_OFF")) {
            mHandler.sendEmptyMessage(SOUNDRECORD_OFF);
        } else if (data.contains("EMERG_RECORD_START")) {
            mHandler.sendEmptyMessage(EMERG_RECORD_START);
        } else if (data.contains("EMERG_RECORD_STOP")) {
            mHandler.sendEmptyMessage(EMERG_RECORD_STOP);
        } else if (data.contains("FORMAT_SD_START")) {
            mHandler.sendEmptyMessage(FORMAT_SD_START);
        } else if (data.contains("FORMAT_SD_OK")) {
            mHandler.sendEmptyMessage(FORMAT_SD_OK);
        } else if (data.contains("SD_FORMAT_FAILED")) {
            mHandler.sendEmptyMessage(SD_FORMAT_FAILED);
        }

    }

    /**
     * Shows a one-second snack bar at the bottom. It is skipped when isFastClick(2000L) returns
     * true, so snacks requested in quick succession can be dropped.
     */
    private void showSnack(int msg) {
        if (isFastClick(2000L)){
            return;
        }
        new XSnackBar.Builder(this)
                .setMessage(msg)
                .setDuration(1000L)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * Works only while idle. Loads the capability menu, then the current values, stores both in
     * DashCamApplication, opens CameraSettingsActivity and finishes this screen. A failed value
     * request still opens settings with the fresh menu; a failed menu request opens them with
     * whatever is already cached.
     */
    private void goSettings() {

        if (!isRecord) {
            repository.getMenuList("get", "CameraCapability", new BaseCallBack<GsSettingListBean>() {
                @Override
                protected void onNextResponse(GsSettingListBean gsSettingListBean) {
                    if (gsSettingListBean != null) {
                        repository.getCameravaluesInGS("get", "getcameravalues", new BaseCallBack<GsGetSettingBean>() {
                            @Override
                            protected void onNextResponse(GsGetSettingBean gsGetSettingBean) {
                                if (gsGetSettingBean != null) {
                                    DashCamApplication.mGSGetSettingList = gsGetSettingBean.getCurrentValues();
                                    DashCamApplication.mGSSettingList = gsSettingListBean.getMainTopic();
                                    LiveGSActivity.this.startActivity(CameraSettingsActivity.class);
                                    LiveGSActivity.this.finish();
                                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                }
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                DashCamApplication.mGSSettingList = gsSettingListBean.getMainTopic();
                                LiveGSActivity.this.startActivity(CameraSettingsActivity.class);
                                LiveGSActivity.this.finish();
                                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                            }
                        });

                    }
                }

                @Override
                protected void onErrorResponse(Throwable e) {
                    LiveGSActivity.this.startActivity(CameraSettingsActivity.class);
                    LiveGSActivity.this.finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            });
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        }

    }

    /**
     * Fetches all current setting values, caches them in DashCamApplication.mGSGetSettingList, and
     * stores each id in preferences under its cmd. Three cmds also update this screen: 1002 sets
     * the resolution labels, 1018 the loop length and 1009 the microphone state. The emitter, when
     * present, is completed in both callbacks.
     */
    private void querySettings(Emitter<Void> emitter) {
        repository.getCameravaluesInGS("get", "getcameravalues", new BaseCallBack<GsGetSettingBean>() {
            @Override
            protected void onNextResponse(GsGetSettingBean gsGetSettingBean) {
                if (gsGetSettingBean != null) {
                    DashCamApplication.mGSGetSettingList = gsGetSettingBean.getCurrentValues();
                    for (int i = 0; i < DashCamApplication.mGSGetSettingList.size(); i++) {
                        GsGetSettingBean.CurrentValuesBean mCurrentValuesBean =
                                DashCamApplication.mGSGetSettingList.get(i);
                        //保存配置缓存数据
                        preferencesUtil.setString(DashCamApplication.mGSGetSettingList.get(i).getCmd(),
                                DashCamApplication.mGSGetSettingList.get(i).getId());

                        if ("1002".equals(DashCamApplication.mGSGetSettingList.get(i).getCmd())) {
                            currentResolution = mCurrentValuesBean.getId();
                            mResolutionText.setText(currentResolution);
                            tvRes.setText(currentResolution);
                        }
                        if ("1018".equals(DashCamApplication.mGSGetSettingList.get(i).getCmd())) {
                            // The loop length is the number before MIN, in minutes, read after
                            // carriage returns are removed. For example, an id of 3MIN gives 3,
                            // and mLoopTime becomes 60 × 3 = 180 seconds.
                            String str = mCurrentValuesBean.getId();
                            str = str.replace("\r", "");
                            String Loop_Recording_Time_String = str.substring(0, str.indexOf("MIN"));
                            int Loop_Recording_Time = Integer.parseInt(Loop_Recording_Time_String);
                            mLoopTime = 60 * Loop_Recording_Time;
                        }
                        //音频设置
                        if ("1009".equals(DashCamApplication.mGSGetSettingList.get(i).getCmd())) {
                            // Only the exact value ON counts as on; any other value sets isGsMic
                            // false and the off icons.
                            if ("ON".equals(DashCamApplication.mGSGetSettingList.get(i).getId())) {
                                isGsMic = true;
                                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                            } else {
                                isGsMic = false;
                                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));

                            }

                        }

                    }
                }
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Snapshots are requested only while recording. The reply is sorted into OK, SD card error
     * (shown as the no-card snack) and any other failure; a network error is also logged.
     */
    private void capture() {
        //录像中才可截图
        if (isRecord) {
            repository.getPropertyInGS("set", "Video", "capture", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String response) {
                    if (response.contains("OK")) {
                        showSnack(R.string.live_captured);
                    } else {
                        if (response.contains("SD card error")) {
                            showSnack(R.string.live_no_tf);
                        } else {
                            showSnack(R.string.live_capture_failed);
                        }
                    }
                }

                @Override
                protected void onErrorResponse(Throwable e) {
                    showSnack(R.string.live_capture_failed);
                    Logger.e(String.valueOf(e));
                }
            });
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_start_video));
        }
    }

    //获取SD卡状态
    private void getSdstatus() {
        // Takes the value after = from the last reply line that has one, trimmed; for example, a
        // final line name=3 gives 3. It is stored in Constant.GS_STATUS_SD even when empty.
        // Statuses 0, 2, 3, 4 and 7 mark the card present, and 2 also warns about formatting.
        // Statuses 1 and 6 set the idle state and warn, 5 marks no card at all, and any other
        // value changes nothing. Errors are ignored.
        repository.getPropertyInGS("get", "sdStatus", new BaseCallBack<String>() {

            @Override
            protected void onNextResponse(String response) {
                String[] split = response.split("\\n");
                String sdStatus = "";
                for (String s : split) {
                    if (s.contains("=")) {
                        String[] split1 = s.split("=");
                        // A line with nothing after = keeps the status found so far.
                        if (split1.length >= 2) {
                            sdStatus = split1[1].trim();
                        }
                    }
                }
                Constant.GS_STATUS_SD = sdStatus;
                if (sdStatus != null) {
                    switch (sdStatus) {
                        case "0":
                            Log.d("test", "sd卡状态 " + sdStatus);
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            ijk_img_sd_no.setVisibility(View.GONE);
                            break;
                        case "3":
                        case "4":
                        case "7":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            ijk_img_sd_no.setVisibility(View.GONE);
                            break;

                        case "1":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.GONE);
                            ijk_img_sd_no.setVisibility(View.VISIBLE);
                            mTvLiveRecordData.setText(R.string.live_video_start);
                            ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                            ShowWaitTypeDialog(getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                            break;
                        case "6":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            ijk_img_sd_no.setVisibility(View.GONE);
                            mTvLiveRecordData.setText(R.string.live_video_start);
                            ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                            ShowWaitTypeDialog(getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                            break;
                        case "5":
                            Constant.isDashCamSD = false;
                            Constant.isFormatSD = false;
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.GONE);
                            ijk_img_sd_no.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            ijk_img_sd_no.setVisibility(View.GONE);
                            ShowWaitTypeDialog(getResources().getString(R.string.live_tf_format), TipDialog.TYPE.WARNING);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
    }

    private void unRegister() {
        // Sends the unregister command with Constant.clientIP; replies and errors are ignored.
        repository.connecetClient("set", "unregister", Constant.clientIP, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
            }

            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
    }

    /**
     * Reads the preview status. EmrRecording takes priority: a progress dialog is shown and the
     * method stops there, after completing the emitter. Otherwise a recording camera gets the
     * recording look, a fresh elapsed-time query and a toast. An idle camera gets the idle look
     * and, unless the call is for a camera switch, an automatic start. An error completes the
     * emitter and then opens the Wi‑Fi error dialog.
     */
    private void queryRecordState(Emitter<Void> emitter, boolean isRearcamSwitch) {
        repository.getPropertyInGS("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                WaitDialog.dismiss();
                boolean isUrgent = response.contains("EmrRecording");
                // A plain substring test: any reply containing Recording counts, EmrRecording
                // included, so isRecord is already true when the emergency branch returns.
                isRecord = response.contains("Recording");
                if (isUrgent) {

                    SYSDiaLogUtils.showProgressDialog(LiveGSActivity.this, SYSDiaLogUtils.SYSDiaLogType.DefaultTpye, getResources().getString(R.string.live_urgent_now));
                    if (emitter != null) {
                        emitter.onComplete();
                    }
                    return;

                }
                if (isRecord) {
                    showPlayStatus();
                    getRecordTime();
                    showRecordToast(true);
                } else {
                    hidePlayStatus();
                    if (!isRearcamSwitch) {
                        LogHelper.d("自动开启录像");
                        // The start is posted 100 ms later and happens only for card status 0, 3
                        // or 7. Status 4, which getSdstatus also treats as a usable card, does not
                        // start it.
                        mHandler.postDelayed(() -> {
                            if (Constant.GS_STATUS_SD.equals("0") || Constant.GS_STATUS_SD.equals("3") || Constant.GS_STATUS_SD.equals("7")) {
                                startRecord();
                            }

                        }, 100);

                    }
                }
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                if (emitter != null) {
                    emitter.onComplete();
                }
                wifiConnectionError(e);
            }
        });
    }

    /**
     * Retry guard for initRecord: cleared by the first network error so that only one retry is
     * made, and set again by any reply.
     */
    boolean isOne = true;

    /**
     * Sends Video with recordon or recordoff. An OK reply switches the look, the toast and
     * isRecord to match, and starting also fetches the elapsed time that drives the timer. A reply
     * with SD card error or 709 forces the idle state with a no-card snack, and other replies
     * change nothing. On a network error the same command is sent once more.
     */
    private void initRecord(String recordType) {
        WaitDialog.show(LiveGSActivity.this, R.string.main_loading);
        repository.getPropertyInGS("set", "Video", recordType, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                isOne = true;
                WaitDialog.dismiss();
                if (response.contains("OK")) {
                    if ("recordon".equals(recordType)) {
                        showPlayStatus();
                        getRecordTime();
                        showRecordToast(true);
                        isRecord = true;
                    } else {
                        hidePlayStatus();
                        showRecordToast(false);
                        isRecord = false;
                    }
                } else if (response.contains("SD card error") || response.contains("709")) {
                    LogHelper.d("SD卡问题");
                    isRecord = false;
                    hidePlayStatus();
                    showSnack(R.string.live_no_tf);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                if (isOne) {
                    isOne = false;
                    initRecord(recordType);
                }
            }
        });
    }

    /**
     * Automatic-start variant of initRecord. An error is not retried. An SD card error or 709
     * reply also clears Constant.isDashCamSD and swaps the card icons, so later record taps show
     * the no-card snack.
     */
    private void startRecord() {
        WaitDialog.show(LiveGSActivity.this, R.string.main_loading);
        repository.getPropertyInGS("set", "Video", "recordon", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                WaitDialog.dismiss();
                if (response.contains("OK")) {
                    isRecord = true;
                    showPlayStatus();
                    getRecordTime();
                    showRecordToast(true);
                } else if (response.contains("SD card error") || response.contains("709")) {
                    LogHelper.d("SD卡问题");
                    isRecord = false;
                    hidePlayStatus();
                    showSnack(R.string.live_no_tf);
                    ijk_img_sd.setVisibility(View.GONE);
                    ijk_img_sd_no.setVisibility(View.VISIBLE);
                    Constant.isDashCamSD = false;
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Recording look: white snapshot text, stop icons on both record buttons, and the GIF and
     * recording strip shown.
     */
    private void showPlayStatus() {
        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
        gifImageView.setVisibility(View.VISIBLE);
        mTvLiveRecordData.setText(R.string.live_video_stop);
        linear_rec.setVisibility(View.VISIBLE);
    }

    /**
     * Idle look, the reverse of showPlayStatus, with the snapshot text masked. It leaves the timer
     * alone; the timer disposes itself on its next tick once isRecord is false.
     */
    private void hidePlayStatus() {
        LogHelper.d("hidePlayStatus()");
        linear_rec.setVisibility(View.GONE);
        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
        mTvLiveRecordData.setText(R.string.live_video_start);
        gifImageView.setVisibility(View.GONE);
    }

    /**
     * Asks the camera to preview whichCam: front, rear or rear2. A non-OK reply for rear or rear2
     * shows which camera is missing. On OK, and only when a URL already exists, mFileUrl moves to
     * av5 for rear, av6 for rear2 and av4 otherwise, the icon follows, the resolution label is
     * read again and the player restarts on the new URL.
     */
    private void camFrontOrRearOrMiddle(final String whichCam) {
        repository.getPropertyInGS("set", "Camera.Preview.Source.1.Camid", whichCam, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (whichCam.equals("rear") && !response.contains("OK")) {
                    WaitDialog.dismiss();
                    showSnack(R.string.live_no_rear);
                    return;
                }else if (whichCam.equals("rear2") && !response.contains("OK")) {
                    WaitDialog.dismiss();
                    showSnack(R.string.live_no_middle);
                    return;
                }
                if (response.contains("OK")) {
                    if (mFileUrl != null) {
                        if ("rear".equals(whichCam)) {
                            mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av5";
                            ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                        } else if ("rear2".equals(whichCam)) {
                            mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av6";
                            ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                        } else {
                            mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av4";
                            ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                        }
                        queryCurrentResolution(null);
                        video_view.refresh();
                        initVideoStart();
                    }
                } else {
                    WaitDialog.dismiss();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                showSnack(R.string.dash_hi_setting_response);
            }
        });
    }

    /**
     * Reads the preview camera and sets mFileUrl from it: a reply containing front gives av4,
     * Middle gives av6, and anything else gives av5; the case must match. Playback then starts. On
     * error the camera icon is hidden and av4 is assumed, but playback is not started here.
     */
    private void getCamId(Emitter<Void> emitter) {
        LogHelper.d("getCamId()");
        repository.getPropertyInGS("get", "Camera.Preview.Source.1.Camid", new BaseCallBack<String>() {

            @Override
            protected void onNextResponse(String response) {
                ivCamId.setVisibility(View.VISIBLE);
                if (response.contains("front")) {
                    mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av4";
                    ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                } else if (response.contains("Middle")) {
                    mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av6";
                    ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                } else {
                    mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av5";
                    ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                }
                initVideoStart();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ivCamId.setVisibility(View.GONE);
                mFileUrl = "rtsp://" + Constant.gsHost() + "/liveRTSP/av4";
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Non-cancelable dialog showing the error message. One action just dismisses it; the other
     * stops both services and closes the activity.
     */
    private void wifiConnectionError(Throwable e) {
        XAlertDialog alertDialog = XAlertDialog.getInstance(LiveGSActivity.this);
        String note = getResources().getString(R.string.album_note) + " : " + e.getMessage();
        String msg = getResources().getString(R.string.wifi_connect_error);
        alertDialog.showDefaultDialog(alertDialog, false, note, msg, () -> {
            alertDialog.dismiss();
        }, () -> {
            onStopService();
            LiveGSActivity.this.finish();
            overridePendingTransition(R.anim.slide_out_from_left, R.anim.slide_in_from_right);
        });
    }

    private void showRecordToast(boolean status) {
        if (status) {
            showSnack(R.string.live_video_start);
        } else {
            showSnack(R.string.live_stopped_video);
        }
    }

    /**
     * 获取视频时长
     */
    private void getRecordTime() {
        // Reads the elapsed recording seconds from the third reply line (index 2), after removing
        // carriage returns; replies with fewer than three lines are ignored. The value goes to
        // LoopTime together with the rest of the current segment, |mLoopTime − mHaveTime|. On
        // error the time labels are hidden.
        repository.getPropertyInGS("get", "RecordTime", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                String[] splits = response.split("\\n");
                if (splits.length > 2) {
                    for (int i = 0; i < splits.length; i++) {
                        if (i == 2) {
                            mTimer.setVisibility(View.VISIBLE);

                            mLiveVideoTimeH.setVisibility(View.VISIBLE);
                            String record_time = splits[i].replace("\r", "");

                            mHaveTime = Integer.parseInt(record_time);

                            LoopTime(Math.abs(mLoopTime - mHaveTime), mHaveTime);
                        }

                    }
                }

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                WaitDialog.dismiss();
                mTimer.setVisibility(View.INVISIBLE);
                mLiveVideoTimeH.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 循环定时
     *
     * @param time      本段循环录像剩余秒数
     * @param have_time 已录制秒数
     */
    private void LoopTime(int time, int have_time) {
        //代表循环档位已选
        if (time > 0) {
            // A positive time counts to the end of the segment. interval emits 0, 1, … every
            // currentTimeLapse seconds, take(time) limits it to time ticks, and map turns tick i
            // into time − i, so the label shows time − (time − i) + have_time = i + have_time.
            // With mLoopTime 180 and 50 seconds recorded, time is 130 and the label runs from 50
            // to 179 seconds. Completion then calls LoopTime(mLoopTime, 0), which starts the next
            // segment from zero. The old timer is disposed first, so only one timer writes the
            // labels.
            if (disposable != null) {
                disposable.dispose();
            }
            Observable.interval(currentTimeLapse, TimeUnit.SECONDS)
                    .take(time)
                    .map(aLong -> time - aLong)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that a new timer, HidePlayStatus, the emergency messages and
                            // onDestroy can cancel this one.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.d("LoopTime", "LoopTime value---->" + aLong);
                            //显示录像时间
                            if (isRecord) {
                                // Updates both labels only while isRecord holds; once it turns
                                // false, the next tick disposes the timer and resets the labels to
                                // 00:00.
                                mTimer.setText(TimeFormate.getTimeFormatValue(time - aLong + have_time));
                                mLiveVideoTimeH.setText(TimeFormate.getTimeFormatValue(time - aLong + have_time));
                            } else {
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                                mTimer.setText("00:00");
                                mLiveVideoTimeH.setText("00:00");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            mTimer.setText("00:00");
                            mLiveVideoTimeH.setText("00:00");
                        }

                        @Override
                        public void onComplete() {
                            LoopTime(mLoopTime, 0);
                        }
                    });
        } else {
            // With time 0 the timer counts up from have_time with no limit, and stops only when
            // disposed or when isRecord turns false.
            if (disposable != null) {
                disposable.dispose();
            }
            Observable.interval(currentTimeLapse, TimeUnit.SECONDS)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.d("ioio", "LoopTime 0000000000 value---->" + aLong);
                            //显示录像时间
                            if (isRecord) {
                                mTimer.setText(TimeFormate.getTimeFormatValue(aLong + have_time));
                                mLiveVideoTimeH.setText(TimeFormate.getTimeFormatValue(aLong + have_time));
                            } else {
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                                mTimer.setText("00:00");
                                mLiveVideoTimeH.setText("00:00");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            mTimer.setText("00:00");
                            mLiveVideoTimeH.setText("00:00");
                        }

                        @Override
                        public void onComplete() {
                            LoopTime(mLoopTime, 0);
                        }
                    });
        }
    }


    /**
     * Created on the main thread in initView, so its messages run there. It reaches the activity's
     * fields through a WeakReference and also keeps it as a plain Activity in context for the
     * progress dialogs.
     */
    public static class GsHandler extends Handler {
        WeakReference<LiveGSActivity> mGsHandler;
        Activity context;

        GsHandler(LiveGSActivity viewFragment) {
            context = viewFragment;

            mGsHandler = new WeakReference<>(viewFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIDEO_RES://开始录像
                    // Marks the camera as recording, shows it, and starts timing from the camera's
                    // elapsed time.
                    mGsHandler.get().isRecord = true;
                    mGsHandler.get().isPlayStatus(true);
                    mGsHandler.get().getRecordTime();
                    break;
                case TF_STATUS://停止录像
                    mGsHandler.get().isRecord = false;
                    mGsHandler.get().isPlayStatus(false);
                    break;
                // Card removed: both global card flags and isRecord are cleared, the timer is
                // stopped, the card icons are swapped and a warning is shown.
                case TF_NO:
                    Constant.isDashCamSD = false;
                    Constant.isFormatSD = false;
                    mGsHandler.get().isRecord = false;
                    mGsHandler.get().HidePlayStatus();
                    mGsHandler.get().ijk_img_sd.setVisibility(View.GONE);
                    mGsHandler.get().ijk_img_sd_no.setVisibility(View.VISIBLE);
                    mGsHandler.get().mTvLiveRecordData.setText(R.string.live_video_start);
                    mGsHandler.get().ijk_record.setDrawableTop(mGsHandler.get().ijk_record, R.mipmap.domestic_live_stop_video);
                    mGsHandler.get().ShowWaitTypeDialog(mGsHandler.get().getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                    break;
                case CAMERA_PLUGGING:
                    // Moves to the next camera in the same rotation as the camera button, then
                    // reloads the resolution options outside the chain. The recording state is
                    // cleared afterwards even if no switch happened.
                    if (mGsHandler.get().mFileUrl != null) {

                        if (mGsHandler.get().isMiddleCamExisted && mGsHandler.get().isRearcamExisted) {
                            //3路摄像头
                            if (mGsHandler.get().mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                                mGsHandler.get().camFrontOrRearOrMiddle("rear2");
                            }
                            else if (mGsHandler.get().mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av6")) {
                                mGsHandler.get().camFrontOrRearOrMiddle("rear");
                            }else {
                                mGsHandler.get().camFrontOrRearOrMiddle("front");
                            }
                        }else if(!mGsHandler.get().isMiddleCamExisted && mGsHandler.get().isRearcamExisted){
                            //两路摄像头
                            if (mGsHandler.get().mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                                mGsHandler.get().camFrontOrRearOrMiddle("rear");
                            }else {
                                mGsHandler.get().camFrontOrRearOrMiddle("front");
                            }
                        }else if(mGsHandler.get().isMiddleCamExisted && !mGsHandler.get().isRearcamExisted){
                            if (mGsHandler.get().mFileUrl.equals("rtsp://" + Constant.gsHost() + "/liveRTSP/av4")) {
                                mGsHandler.get().camFrontOrRearOrMiddle("rear2");
                            }else {
                                mGsHandler.get().camFrontOrRearOrMiddle("front");
                            }
                        }
                        mGsHandler.get().queryResolutions(null);
                    }
                    if (mGsHandler.get().isRecord) {
                        mGsHandler.get().isRecord = false;
                        mGsHandler.get().isPlayStatus(false);
                    }
                    break;
                // Both notifications go through initVideoMic, which flips the icons and also sends
                // the opposite SoundRecord setting back to the camera.
                case SOUNDRECORD_ON://录像声音已打开
                case SOUNDRECORD_OFF://录像声音已关闭
                    mGsHandler.get().initVideoMic();
                    break;
                case EMERG_RECORD_START://紧急录像
                    // When NetWorkUtil.isHaveFourFile() is true, the emergency notice is ignored.
                    if (NetWorkUtil.isHaveFourFile()) {
                        return;
                    }
                    // Checks the status first. If EmrRecording is already reported, the timer is
                    // reset, the elapsed time is read again and the emergency dialog appears at
                    // once. Otherwise, and on error, the same steps run one second later.
                    mGsHandler.get().repository.getPropertyInGS("get", "Camera.Preview.MJPEG.status.*", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String response) {
                            if (response.contains("EmrRecording")) {
                                if (mGsHandler.get().disposable != null) {
                                    mGsHandler.get().disposable.dispose();
                                }
                                mGsHandler.get().mTimer.setText("00:00");
                                mGsHandler.get().mLiveVideoTimeH.setText("00:00");
                                mGsHandler.get().getRecordTime();
                                DashProgressDialog.showLoading(context, mGsHandler.get().getResources().getString(R.string.live_urgent_now), false);
                                return;
                            } else {
                                mGsHandler.get().mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mGsHandler.get().disposable != null) {
                                            mGsHandler.get().disposable.dispose();
                                        }
                                        mGsHandler.get().mTimer.setText("00:00");
                                        mGsHandler.get().mLiveVideoTimeH.setText("00:00");
                                        mGsHandler.get().getRecordTime();
                                        DashProgressDialog.showLoading(context, mGsHandler.get().getResources().getString(R.string.live_urgent_now), false);
                                    }
                                }, 1000);
                            }
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            mGsHandler.get().mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mGsHandler.get().disposable != null) {
                                        mGsHandler.get().disposable.dispose();
                                    }
                                    mGsHandler.get().mTimer.setText("00:00");
                                    mGsHandler.get().mLiveVideoTimeH.setText("00:00");
                                    mGsHandler.get().getRecordTime();
                                    DashProgressDialog.showLoading(context, mGsHandler.get().getResources().getString(R.string.live_urgent_now), false);
                                }
                            }, 1000);
                        }
                    });
                    break;
                // Resets the timer labels, reads the elapsed time again to restart the timer, and
                // closes the emergency dialog.
                case EMERG_RECORD_STOP:
                    if (mGsHandler.get().disposable != null) {
                        mGsHandler.get().disposable.dispose();
                    }
                    mGsHandler.get().mTimer.setText("00:00");
                    mGsHandler.get().mLiveVideoTimeH.setText("00:00");
                    mGsHandler.get().getRecordTime();
                    DashProgressDialog.stopLoading();
                    break;

                // Reads the elapsed time again so the timer restarts from the camera's count.
                case 27://录像持续时间
                    Log.i("LiveNovaActivity", "收到通知: 27, 重新计时");
                    mGsHandler.get().getRecordTime();
                    break;
                // Messages 29 and 8 both show the error dialog, which closes the activity when
                // confirmed.
                case 29://录像出错,关闭录像
                case 8:
                    mGsHandler.get().initVideoError();
                    break;
                // Messages -11 and -7 set the idle state and stop the timer.
                case -11:
                case -7://关闭录像
                    Log.i("LiveNovaActivity", String.format("收到通知: %d, 停止录像状态", msg.what));
                    mGsHandler.get().isRecord = false;
                    mGsHandler.get().HidePlayStatus();
                    break;

                // Shows a formatting progress dialog and clears any recording state; FORMAT_SD_OK
                // or SD_FORMAT_FAILED closes it.
                case FORMAT_SD_START:
                    SYSDiaLogUtils.showProgressDialog(context, SYSDiaLogUtils.SYSDiaLogType.DefaultTpye, mGsHandler.get().getResources().getString(R.string.live_device_formatting));
                    if (mGsHandler.get().isRecord) {
                        mGsHandler.get().isRecord = false;
                        mGsHandler.get().isPlayStatus(false);
                    }
                    break;
                case FORMAT_SD_OK:
                case SD_FORMAT_FAILED:
                    SYSDiaLogUtils.dismissProgress();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Converts resolution names to pixel sizes only when NetWorkUtil.isHaveFourFile() is true: a
     * name containing 1080P becomes 1920x1080 and one containing 1440P becomes 2560x1440. Any
     * other name, or any name when the check is false, is returned unchanged.
     */
    private String getCurrentRes(String currentRes) {
        if (!NetWorkUtil.isHaveFourFile()) return currentRes;
        if (currentRes.contains("1080P")) {
            return "1920x1080";
        }else if (currentRes.contains("1440P")) {
            return "2560x1440";
        }
        return currentRes;
    }
}
