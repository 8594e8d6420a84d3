/*
 * Shows a camera's live video stream and controls the camera over Wi-Fi through Repository
 * commands: recording, audio, resolution, mode, snapshots and the 3028 option. It starts playing
 * mFileUrl in an IjkVideoView. About 2100 ms after initView it runs a chain of queries that fill
 * DashCamApplication.mCamSetting, the global resolution list, pipMap and the getCmd/getStatus
 * cache, and each status is also copied into PreferencesUtil. Most later actions read those
 * caches, so they expect the chain to have run. Camera notifications arrive as RxBus XML events
 * and become NovaHandler messages that update isRecording, the chronometers and the icons, while a
 * countdown Observable tracks the loop-recording cycle.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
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
import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.global.GlobalVariables;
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
import cn.com.jalnenor.azdome.utils.NovaCamSettingUtil;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import cn.com.privemex.exoplayer.util.LogUtil;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.StringUtils;
import cn.com.privemex.utils.ToastUtils;

import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.util.L;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.brisarel.motorcyclelib.util.HttpUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Inherits isFastClick from LiveActivity. Because this is passed to
 * addOnVideoViewStateChangeListener, the activity itself receives play-state callbacks in
 * onPlayStateChanged and onPlayerStateChanged.
 */
public class LiveNovaActivity extends LiveActivity {

    @BindView(R.id.live_video)
    IjkVideoView video_view;

    @BindView(R.id.live_iv_sd_card)
    ImageView ijk_img_sd;

    @BindView(R.id.live_iv_sd_card_no)
    TextImageView ijk_img_sd_no;

    @BindView(R.id.tv_live_record)
    TextImageView ijk_record;

    @BindView(R.id.tv_live_record_data)
    TextView mTvLiveRecordData;

    @BindView(R.id.linear_gif_rec)
    LinearLayout linear_rec;

    @BindView(R.id.tv_live_mic_v)
    TextImageView ijk_voice;

    @BindView(R.id.tv_live_mic_v_data)
    TextView mTvLiveMicData;

    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;

    @BindView(R.id.iv_live_mic)
    ImageView mMicImage;

    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;

    @BindView(R.id.linearLayout_bottom)
    LinearLayout mLinearBottom;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.live_progress)
    ImageView mProgress;

    @BindView(R.id.tv_live_s_camera)
    TextImageView mTvLiveText;

    @BindView(R.id.cv_live_s_camera)
    CardView mPicInPic;

    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;

    @BindView(R.id.domestic_live_view)
    LinearLayout mLive;

    @BindView(R.id.cv_live_s_mode)
    CardView mSwitch;

    @BindView(R.id.cv_live_galley)
    CardView mGalley;

    @BindView(R.id.tv_live_galley_data)
    TextView mTvLiveGalleyData;

    @BindView(R.id.cv_live_mic_v)
    CardView mVoice;

    @BindView(R.id.tv_live_s_mode)
    TextImageView mTvModel;
    @BindView(R.id.tv_live_s_mode_data)
    TextView    mTvLiveModeData;
    @BindView(R.id.tv_live_resolution)
    TextImageView mLiveResolution;
    @BindView(R.id.tv_live_resolution_data)
    TextView mTvLiveResolutionData;
    @BindView(R.id.tv_live_s_camera_data)
    TextView mTvLiveCameraData;

    @BindView(R.id.cv_live_resolution)
    CardView mResolution;
    @BindView(R.id.cv_live_record)
    CardView mRecord;

    @BindView(R.id.tv_live_snap)
    TextImageView tvSnapshot;

    @BindView(R.id.ijk_settings)
    RelativeLayout mSettings;

    @BindView(R.id.live_tv_video_time)
    Chronometer mTimer;

    @BindView(R.id.live_tv_video_time_h)
    Chronometer mLiveVideoTimeH;
    @BindView(R.id.live_back)
    LinearLayout mLiveBack;
    @BindView(R.id.live_horizontal_screen)
    LinearLayout mHorizontal;
    @BindView(R.id.live_vertical_screen)
    LinearLayout mVertical;

    @BindView(R.id.live_ll_mic_pic)
    LinearLayout mMic_pic;

    @BindView(R.id.ll_live_shot_h)
    LinearLayout liveSnapshot;

    @BindView(R.id.tv_live_record_h)
    TextImageView mLiveRecordH;
    @BindView(R.id.iv_live_cam_id)
    ImageView ivCamId;
    @BindView(R.id.iv_line)
    ImageView    ivline;
    @BindView(R.id.ll_line)
    LinearLayout    llLine;
    @BindView(R.id.frameLayout)
    FrameLayout     frameLayout;
    @BindView(R.id.tv_live_resolution_h)
    TextImageView tvRes;

    /**
     * Static, so other classes can read the last formatted free and total sizes without an
     * instance. queryFreeSpace and getSdCardTotalCapacity set them, and a failed request leaves
     * them unchanged.
     */
    public static String Remain_TF;
    public static String Total_TF;
    /**
     * Holds the subscription of the most recent LoopTime countdown. dispose() cancels whatever is
     * stored here, and each new LoopTime call replaces it in onSubscribe.
     */
    private Disposable disposable;
    @BindView(R.id.live_resolution_text)
    TextView mResolutionText;
    /**
     * Despite its name, true means the portrait layout is showing. SwitchScreen goes to landscape
     * when it is true and sets it false, and goes back to portrait when it is false.
     */
    private boolean isFullscreen = true;
    @BindView(R.id.layout_line_f)
    ConstraintLayout mLayoutLineF;
    /**
     * Frame height read from the layout in initView and used to restore the portrait size after
     * landscape. A value of 0 means the restore is skipped.
     */
    private int screenHeight = 0;
    private String mFileUrl;
    /**
     * getCmd and getStatus are parallel lists from the current-state reply: getStatus.get(i) is
     * the status string for command getCmd.get(i). updateCmdStatus edits them in place after a
     * setting succeeds, and it needs them to be non-null.
     */
    private List<Integer> getCmd;
    private List<String> getStatus;
    /**
     * The last synthetic resolution setting built by queryResolutions. It is kept so initSetting
     * can put it back into mCamSetting before the settings screen opens.
     */
    private NovaCamSettingBean settingBean;
    private Repository repository = new Repository();
    /**
     * The last state passed to onPlayStateChanged. openStream compares it with 3 to decide whether
     * to start playback again.
     */
    private int playState;
    private PreferencesUtil preferencesUtil;
    /**
     * Labels for the resolution menu, index-aligned with the global DashCamResolutionListBeans
     * list. Menu position j, list entry j and label j all refer to the same resolution.
     */
    private String[] displayResolutions;

    private static final String TAG = "LiveNovaActivity_TAG";
    /**
     * Maps each option index of setting 3028 to that option's id. querySettings fills it, and it
     * is read to choose the ivCamId icon for the current value or for a newly chosen one.
     */
    private Map<Integer, String> pipMap = new HashMap<>();
    /**
     * Lets initVideo add the state listener only on its first call, because initVideo runs again
     * on every reconnect.
     */
    private boolean isVideoMonitor = true;
    private boolean isRecording = false;
    private boolean isVideoStatusBar = true;
    /**
     * isDashCamPIP becomes true when the camera lists command 3028 in its current state.
     * isDashCamRES becomes true when the camera's settings include MOVIE_REC_SIZE. Together they
     * gate the 3028 menu and the landscape resolution menu.
     */
    private boolean isDashCamPIP = false;
    private boolean isDashCamRES = false;
    private boolean isNovaMic = true;
    private boolean isTiming = true;
    private Handler mHandler;
    /**
     * Counts consecutive playback errors since the last PLAYING state. After three rebuilds, the
     * next error asks the user instead of retrying. isShowReconnectDialog keeps that dialog from
     * opening twice.
     */
    private int reconnectCount = 0;
    private boolean isShowReconnectDialog = false;

    /**
     * Filled by extractVideoLoopSeconds. It is 0 when the cycle option is unknown and 31104000
     * when looping is off.
     */
    private int mLoopTime = 0; //循环录像设置的时长
    /**
     * Seconds already recorded, as reported by MOVIE_RECORDING_TIME. It is the chronometer start
     * point and is subtracted from mLoopTime to size the first countdown.
     */
    private int mHaveTime = 0;


    /**
     * Runs openStream's delayed restarts. onDestroy clears its callbacks so they do not run after
     * the activity is gone.
     */
    private Handler weakHandler = new Handler();
    /**
     * Heartbeat subscription, started in onResume and disposed in onPause.
     */
    private Disposable heartbeatDisposable;
    /**
     * calibrationLineFlag true means mLayoutLineF is hidden and ivline shows its off image.
     * isCalibrationLineShow is set when the camera reports ADAS_DRIVING_MODE, which also reveals
     * the llLine toggle.
     */
    private boolean calibrationLineFlag = false;
    private boolean isCalibrationLineShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Runs before the video starts. It registers with RxBus so rxBusEvent gets notifications, sets
     * Constant.bAPPVerSion when the stored Domestic value is 1 or 2, and reads the stream URL from
     * the intent extra before initVideo uses it.
     */
    @Override
    protected void initData() {
        super.initData();
        RxBus.get().register(this);
        this.preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(), true);
        int anInt = this.preferencesUtil.getInt("Domestic", 0);
        if (anInt == 1 || anInt == 2) {
            Constant.bAPPVerSion = true;
        }
        Intent intent = getIntent();
        mFileUrl = intent.getStringExtra("arg_key_file_browse_url");
        initVideo();
    }

    /**
     * Sets the stop icons and label before the camera answers. setVideoDashCam(1, true) sets
     * isRecording and shows the success tip only if the reply status is 0.
     */
    private void startRecord(){
        ShowWaitDialog(getResources().getString(R.string.main_loading));
        ijk_record.setDrawableTop(ijk_record,R.mipmap.domestic_live_stop_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH,R.mipmap.domestic_live_stop_video);
        setVideoDashCam(1,true);
        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        mTvLiveRecordData.setText(R.string.live_video_stop);
    }

    /**
     * enablePip and disablePip only flip isDashCamPIP. queryCurrentState and initSetting clear it
     * first and set it again only if command 3028 is present.
     */
    private void enablePip(){
        Log.d(TAG, "enablePip()");
        isDashCamPIP = true;
    }

    private void disablePip(){
        Log.d(TAG, "disablePip()");
        isDashCamPIP = false;
    }

    /**
     * Prepares the screen before any camera data arrives. The audio controls stay disabled until
     * queryCurrentState reports MOVIE_AUDIO, and a progress dialog covers the first 3.5 seconds.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mVoice.setEnabled(false);
        mMic_pic.setEnabled(false);
        ivCamId.setVisibility(View.VISIBLE);
        // Read before any orientation switch, so SwitchScreen can restore the original height.
        screenHeight = frameLayout.getLayoutParams().height;
        mHandler = new NovaHandler(this);
        isDashCamPIP = false;
        disablePip();
        SYSDiaLogUtils.showProgressDialog(LiveNovaActivity.this,
                SYSDiaLogUtils.SYSDiaLogType.IosType,
                getResources().getString(R.string.main_loading));
        // Without a card (Constant.isDashCamSD false), the record controls are greyed and a toast
        // explains why. With a card, ShowPlayStatus shows the stop icons straight away.
        if (Constant.isDashCamSD) {
            ijk_img_sd.setVisibility(View.VISIBLE);
            ijk_img_sd_no.setVisibility(View.GONE);
            this.ShowPlayStatus();
        } else {
            ijk_img_sd.setVisibility(View.GONE);
            ijk_img_sd_no.setVisibility(View.VISIBLE);
            mLiveRecordH.setDrawableLeft(mLiveRecordH,R.mipmap.domestic_live_start_video);
            tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
            ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
        }
        initVideoStart();

        // The query chain starts 2100 ms later. Its results can set isRecording, mLoopTime and
        // mHaveTime for the check below.
        mHandler.postDelayed(() -> this.initNovaCam(), 2100);
        // At 3500 ms, if recording was detected by then, a countdown for the rest of the current
        // cycle starts, and then the progress dialog closes. Example: mLoopTime 180 and mHaveTime
        // 50 give LoopTime(130).
        mHandler.postDelayed(() -> {
            LogHelper.d("mLoopTime: " + mLoopTime + ";mHaveTime" + "-->" + mHaveTime);
            if (isRecording) {
                Log.i("bieji", "418");
                LoopTime(Math.abs(mLoopTime - mHaveTime));
                int time = mLoopTime - mHaveTime;
                LogHelper.d(String.valueOf(time));
            }
            safeDismissProgress();
        }, 3500);
        // The reconnect counters start fresh for each new view.
        reconnectCount = 0;
        isShowReconnectDialog = false;
    }


    /**
     * 初始化视频信息
     */
    protected void initVideo() {
        // Each call creates a new IjkPlayer, so a reconnect after STATE_ERROR gets a fresh player.
        // For the SSID match tested here it uses configuration 10091; otherwise it uses
        // Constant.DASHCA_MODEL. Scale mode 3 is applied after start.
        this.ShowProgressView();
        IjkPlayer ijkPlayer = new IjkPlayer(this);
        if (Constant.DF_SSID.contains("RoadZ100")) {
            ijkPlayer.setVideoConfiguration(10091);
        } else {
            ijkPlayer.setVideoConfiguration(Constant.DASHCA_MODEL);
        }
        this.video_view.setPlayerConfig(new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(ijkPlayer)
                .build());

        this.video_view.setUrl(mFileUrl);
        this.video_view.start();
        this.video_view.setScreenScale(3);
        //判断是否设置播放状态变化监听
        if (isVideoMonitor) {
            this.video_view.addOnVideoViewStateChangeListener(this);
            isVideoMonitor = !isVideoMonitor;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes every pending runnable from both handlers, so delayed work such as initNovaCam,
     * hiding the progress view or openStream's restarts does not run after destroy.
     * isActivityValid false stops safeDismissProgress from touching the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        tvRes.cancelAnimation();
        this.dispose();
        weakHandler.removeCallbacksAndMessages(null);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        isActivityValid = false;
    }

    /**
     * The two services start on every onStart and are stopped only through initBack's
     * onStopService.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.initStartService();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * onPause released the player, so the stream URL is started again here. When recording with a
     * card, the recorded time is re-read to resync the chronometers. The heartbeat that onPause
     * stops is also restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.initVideoStart();
        Log.i("bieji", "482 onResume:" + isRecording);
        if (Constant.isDashCamSD && isRecording) {
            initRecordTime();
        }
        startHeartbeat();

    }

    /**
     * Returning from the background re-reads the current state with a null emitter, so the reply
     * only updates the UI and the caches.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        queryCurrentState(null);
    }

    /**
     * Playback stops and the player is released while paused. onResume calls initVideoStart to
     * start it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.video_view.stopPlayback();
        this.video_view.release();
        stopHeartbeat();
    }

    /**
     * 取消订阅
     */
    private void dispose() {
        // Cancels only the countdown stored by LoopTime. heartbeatDisposable is handled separately
        // by stopHeartbeat.
        if (null != disposable && !disposable.isDisposed()) {
            LogHelper.d("disposable.dispose();");
            disposable.dispose();
        }

    }

    private boolean isActivityValid = true;

    /**
     * 安全关闭弹窗
     */
    private void safeDismissProgress() {
        try {
            // Dismisses only while the activity is still alive, because the delayed runnable in
            // initView can run after finish() but before onDestroy clears the handler. Any
            // exception from the dialog library is logged rather than thrown.
            if (!isFinishing() && !isDestroyed() && isActivityValid) {
                SYSDiaLogUtils.dismissProgress();
            }
        } catch (Exception e) {
            Log.e("LiveNovaActivity", "safeDismissProgress error", e);
        }
    }

    /**
     * Turns the stored MOVIE_REC_CYCLE value, an option index defaulting to "1", into seconds by
     * looking it up in setting 2003's options. Example: the id LoopRecording3Min becomes "3min",
     * the digits before "min" parse to 3, and 180 is returned. An id containing off returns
     * 31104000. A missing option, no "min", or a non-number returns 0.
     */
    private int extractVideoLoopSeconds() {
        String defaultIndexStr = this.preferencesUtil.getString(String.valueOf(Constant.Cmd.MOVIE_REC_CYCLE), "1");
        if (StringUtils.isEmpty(defaultIndexStr)) {
            return 0;
        }
        int defaultIndex = Integer.parseInt(defaultIndexStr);
        NovaCamSettingItemBean option = NovaCamSettingUtil.findOption(DashCamApplication.mCamSetting, 2003, defaultIndex);
        if (option == null) {
            return 0;
        }
        // Lower-casing first makes the match case-insensitive, so LoopRecording3Min and
        // looprecording3min give the same result.
        String name = option.getId().toLowerCase().replace("looprecording", "");

        // Off/off
        if (name.contains("off")) {
            // 360天的秒数
            return 31104000;
        }

        int idx = name.indexOf("min");
        if (idx < 0) {
            return 0;
        }

        try {
            int minutes = Integer.parseInt(name.substring(0, idx).trim());
            return minutes * 60;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * First step of the query chain. On success it replaces the shared
     * DashCamApplication.mCamSetting with the camera's list and sets isDashCamRES when
     * MOVIE_REC_SIZE is present. It also rebuilds pipMap from every option in every menu of
     * setting 3028, so later steps can label the 3028 status.
     */
    private void querySettings(Emitter<Void> emitter) {
        repository.getSetting(1, Constant.Cmd.GET_ALL_SETTING, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean response) {
                DashCamApplication.mCamSetting = response.getItem();
                // Cleared first so options the camera no longer lists do not remain from an
                // earlier query.
                pipMap.clear();
                for (NovaCamSettingBean bean : response.getItem()) {
                    if (bean.getCmd() == Constant.Cmd.MOVIE_REC_SIZE) {
                        isDashCamRES = true;
                    }

                    if (bean.getCmd() == 3028) {
                        for (NovaCamSettingListBean list : bean.getMenu()) {
                            for (NovaCamSettingItemBean item : list.getOption()) {
                                pipMap.put(item.getIndex(), item.getId());
                            }
                        }
                    }
                }

                // For the SSID match tested here, completion waits 200 ms before the chain moves
                // on.
                if (Constant.DF_SSID.contains("NANO-M93Pro_")) {
                    mHandler.postDelayed(() -> {
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }, 200);
                } else {
                    if (emitter != null) {
                        emitter.onComplete();
                    }
                }

            }

            // Errors go to the emitter. In initNovaCam, onErrorResumeNext turns them into an empty
            // result so the next query still runs. In setMovieRecSize the error ends the chain.
            @Override
            protected void onErrorResponse(Throwable t) {
                Log.e(TAG, "查询设置项: " + t.getMessage());
                if (emitter != null) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * Second step: fetches the resolution list with command 3030 and replaces the global
     * DashCamResolutionListBeans contents. It builds one label per entry in the same order and
     * wraps the entries as a synthetic MOVIE_SIZE setting. Each option id is the size plus the
     * frame rate, and each option index is the entry's index string parsed as an int.
     */
    private void queryResolutions(Emitter<Void> emitter) {
        repository.getResolution(1, 3030, new BaseCallBack<CamResolutionBean>() {
            @Override
            protected void onNextResponse(CamResolutionBean response) {
                NovaCamSettingBean camSettingBean = new NovaCamSettingBean();
                camSettingBean.setName("MOVIE_SIZE");
                camSettingBean.setCmd(Constant.Cmd.MOVIE_REC_SIZE);

                List<NovaCamSettingListBean> camSettingListBeans = new ArrayList<>();
                NovaCamSettingListBean listBean = new NovaCamSettingListBean();
                List<NovaCamSettingItemBean> items = new ArrayList<>();
                List<DashCamResolutionListBean> dashCamResolutionListBeans = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                // Clearing and refilling keeps the same shared list object while making its
                // contents match this reply. getResolutionCheckedPosition and setResolution depend
                // on that order.
                dashCamResolutionListBeans.clear();
                dashCamResolutionListBeans.addAll(response.getItem());

                displayResolutions = new String[response.getItem().size()];

                for (int i = 0; i < response.getItem().size(); i++) {
                    DashCamResolutionListBean datum = dashCamResolutionListBeans.get(i);

                    // A frame rate of "-1" is removed, which leaves the size followed by a space.
                    if ("-1".equals(datum.getFrameRate())) {
                        displayResolutions[i] = String.format("%s %s", datum.getSize(),
                                datum.getFrameRate().replace("-1", ""));
                    } else {
                        // Otherwise the rate gets a P suffix, and then every P in the label
                        // becomes fps. Example: size 2560x1440 with rate 30 gives "2560x1440 30P"
                        // and then "2560x1440 30fps".
                        displayResolutions[i] = String.format("%s %sP", datum.getSize(), datum.getFrameRate());

                        if (displayResolutions[i].toLowerCase().contains("p") && !displayResolutions[i].toLowerCase().equals("fps")) {
                            displayResolutions[i] = displayResolutions[i].replace("P", "fps");
                        }

                    }

                    // Later rules override earlier ones. An FHD size uses the entry's name. The
                    // first SSID match shows the bare size, or the size plus "+1080P" when it
                    // contains an underscore. The second SSID match then edits whatever label was
                    // chosen.
                    if (datum.getSize().startsWith("FHD")) {
                        displayResolutions[i] = datum.getName();
                    }

                    if (Constant.DF_SSID.contains("RoadZ100")) {
                        if (datum.getSize().contains("_")) {
                            displayResolutions[i] = datum.getSize() + "+1080P";
                        } else {
                            displayResolutions[i] = datum.getSize();
                        }
                    }

                    // A null frame rate formats as the text null, so the label ends in nullfps.
                    // That text is stripped before fps is turned back into P.
                    if (Constant.DF_SSID.contains("CD30")) {
                        // 处理分辨率中是否有 nullfps 文本
                        if (displayResolutions[i].contains("nullfps")) {
                            displayResolutions[i] = displayResolutions[i].replace("nullfps", "");
                        }
                        // CD30机型把fps改为P
                        if (displayResolutions[i].contains("fps")) {
                            displayResolutions[i] = displayResolutions[i].replace("fps", "P");
                        }
                    }

                    NovaCamSettingItemBean item = new NovaCamSettingItemBean();
                    item.setId(datum.getSize() + " " + datum.getFrameRate());
                    // Each index string must be numeric for Integer.parseInt. setResolution later
                    // sends the same index back to the camera.
                    item.setIndex(Integer.parseInt(response.getItem().get(i).getIndex()));

                    items.add(item);
                }

                listBean.setOption(items);

                camSettingBean.setMenu(camSettingListBeans);
                camSettingListBeans.add(listBean);
                dealResolutionsData(camSettingBean);

                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                Log.e(TAG, "查询分辨率列表: " + t.getMessage());
                if (emitter != null) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * Stores the synthetic bean in settingBean and adds it to the front of mCamSetting only when
     * no entry with cmd 2002 exists, so a repeat call adds nothing once that entry is present. It
     * expects querySettings to have set mCamSetting.
     */
    private void dealResolutionsData(NovaCamSettingBean camSettingBean) {
        settingBean = camSettingBean;
        boolean hasResolution = DashCamApplication.mCamSetting.stream().filter(item -> String.valueOf(item.getCmd()).equals("2002")).findFirst().isPresent();
        LogHelper.d("hasResolution:" + hasResolution);
        if (!hasResolution) {
            DashCamApplication.mCamSetting.add(0, camSettingBean);
        }
    }

    /**
     * Reads every command's current status and applies them in one pass. Each pair is saved to
     * preferences under its command number, and the cases below update the recording state,
     * resolution label, loop length, mic icons, camera icon, llLine toggle and isSwitch. It reads
     * pipMap, displayResolutions and the loop options, so it depends on the two earlier steps.
     */
    private void queryCurrentState(Emitter<Void> emitter) {
        repository.getSetting(1, Constant.Cmd.GET_CURRENT_STATE, new BaseCallBack<NovaCamGetBean>() {

            @Override
            protected void onNextResponse(NovaCamGetBean response) {
                getCmd = response.getCmd();
                getStatus = response.getStatus();
                // Cleared here and set again only if 3028 appears in this reply.
                disablePip();

                for (int i = 0; i < getCmd.size(); i++) {
                    // Saved before the cases run, so extractVideoLoopSeconds, which reads the
                    // preference, sees this reply's MOVIE_REC_CYCLE value.
                    preferencesUtil.setString(getCmd.get(i).toString(), getStatus.get(i));
                    // Status "1" for 2001 is treated as recording, and the UI and chronometer sync
                    // to it. Any other status with Constant.isDashCamSD set sends 2001 with 1 and
                    // sets isRecording. Without a card, the record UI is hidden.
                    if (getCmd.get(i) == 2001) {
                        if (getStatus.get(i).equals("1")) {
                            isRecording = true;
                            ShowPlayStatus();
                            initRecordTime();
                        } else {
                            if (Constant.isDashCamSD) {
                                ShowPlayStatus();
                                setVideoDashCam(1,true);
                                isRecording = true;
                            } else {
                                isRecording = false;
                                HidePlayStatus();
                            }
                        }
                    }

                    if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_SIZE) {
                        String status = getStatus.get(i);
                        String resolution = "";
                        List<DashCamResolutionListBean> dashCamResolutionListBeans = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                        // Finds the entry with the same index string and uses the label at the
                        // same position. If nothing matches, the label is empty.
                        for (int j = 0; j < dashCamResolutionListBeans.size(); j++) {
                            if (dashCamResolutionListBeans.get(j).getIndex().equals(status)) {
                                resolution = displayResolutions[j];
                                break;
                            }
                        }
                        mResolutionText.setText(resolution);
                        tvRes.setText(resolution);
                    }

                    if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_CYCLE) {
                        // Recomputed from the preference written just above for this same command.
                        mLoopTime = extractVideoLoopSeconds();
                        LogHelper.d("mLoopTime: " + mLoopTime);
                    }

                    // Status "1" shows the mic-on icons and any other value the mic-off icons. The
                    // mic controls are enabled only here, once the camera has reported this
                    // command.
                    if (getCmd.get(i) == Constant.Cmd.MOVIE_AUDIO) {
                        if (getStatus.get(i).equals("1")) {
                            isNovaMic = true;
                            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                        } else {
                            isNovaMic = false;
                            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                        }
                        mVoice.setEnabled(true);
                        mMic_pic.setEnabled(true);
                    }

                    // The status is an option index of 3028, and pipMap turns it into an id. 1T1F
                    // or FRONT, 2T2F or BEHIND, and 3T3F each pick an icon, and any other id hides
                    // it. An index with no entry in pipMap leaves the icon as it was.
                    if (getCmd.get(i) == 3028) {
                        enablePip();
                        String camId = pipMap.get(Integer.parseInt(getStatus.get(i)));
                        if (!TextUtils.isEmpty(camId)) {
                            if ("1T1F".equals(camId)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                            } else if ("2T2F".equals(camId)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                            } else if ("3T3F".equals(camId)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                            } else if ("FRONT".equals(camId)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                            } else if ("BEHIND".equals(camId)) {
                                ivCamId.setVisibility(View.VISIBLE);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                            } else {
                                ivCamId.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (getCmd.get(i) == Constant.Cmd.ADAS_DRIVING_MODE) {
                        isCalibrationLineShow = true;
                        llLine.setVisibility(View.VISIBLE);
                    }

                    if (getCmd.get(i) == Constant.Cmd.CAPTURESIZE) {
                        isSwitch = true;
                    }
                }

                // When the camera does not report command 3028, the front icon is shown by
                // default.
                if (!getCmd.contains(3028)) {
                    ivCamId.setVisibility(View.VISIBLE);
                    ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                }
                mHandler.postDelayed(() -> {
                    if (emitter != null) {
                        emitter.onComplete();
                    }
                }, 200);
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                Log.e(TAG, "查询当前状态: " + t.getMessage());
                if (emitter != null) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * Saves the about text in Constant.DashCam_Hi_Resolution.getAbout. If parsing the first reply
     * format fails, the same command is retried with CamVersion58Bean. If that also fails, the
     * step still completes, so a version error never stops the chain.
     */
    private void queryCamVersion(Emitter<Void> emitter) {
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean response) {
                Constant.DashCam_Hi_Resolution.getAbout = response.getString();
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                // 如果进来，则是5.8小版本
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean response) {
                        Constant.DashCam_Hi_Resolution.getAbout = response.getString();
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable t) {
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Formats the reply value with TimeUtil.getPrintSize into Remain_TF and the preference "TF
     * card storage". An error completes the step without changing the stored value.
     */
    private void queryFreeSpace(Emitter<Void> emitter) {
        repository.getSD(1, Constant.Cmd.GET_CURRENT_STATE_SD, new BaseCallBack<NovaCamSDBean>() {

            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                Remain_TF = TimeUtil.getPrintSize(Long.parseLong(response.getValue()));
                preferencesUtil.setString("TF card storage", Remain_TF);

                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Works like queryFreeSpace but with command 6825, and fills Total_TF and the preference "TF
     * card total storage".
     */
    private void getSdCardTotalCapacity(Emitter<Void> emitter) {
        repository.getSD(1, 6825, new BaseCallBack<NovaCamSDBean>() {

            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                Total_TF = TimeUtil.getPrintSize(Long.parseLong(response.getValue()));
                preferencesUtil.setString("TF card total storage", Total_TF);

                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Runs the six queries strictly one after another with concat. Each Observable completes only
     * when its callback calls the emitter, and only then is the next one subscribed. Order
     * matters: settings fill mCamSetting and pipMap, resolutions fill the labels, and only then is
     * the current state applied. Each step maps its error to an empty Observable, so a failed
     * request is logged and the rest still run.
     */
    private void initNovaCam() {
        List<Observable<Void>> observables = Arrays.asList(
                Observable.<Void>create(emitter -> querySettings(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Query settings failed: " + e.getMessage());
                            return Observable.empty();  // 返回一个空的 Observable 以继续执行
                        }),
                Observable.<Void>create(emitter -> queryResolutions(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Query resolutions failed: " + e.getMessage());
                            return Observable.empty();
                        }),
                Observable.<Void>create(emitter -> queryCurrentState(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Query current state failed: " + e.getMessage());
                            return Observable.empty();
                        }),
                Observable.<Void>create(emitter -> queryCamVersion(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Query camera version failed: " + e.getMessage());
                            return Observable.empty();
                        }),
                Observable.<Void>create(emitter -> queryFreeSpace(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Query free space failed: " + e.getMessage());
                            return Observable.empty();
                        }),
                Observable.<Void>create(emitter -> getSdCardTotalCapacity(emitter))
                        .onErrorResumeNext(e -> {
                            Log.e("Error", "Get SD card total capacity failed: " + e.getMessage());
                            return Observable.empty();
                        })
        );
        // subscribeOn(Schedulers.io()) makes the create lambdas, and so the request calls, start
        // on the io scheduler.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Forces the mLayoutLineF overlay hidden and sets the flag to match. It runs after every
     * orientation switch.
     */
    private void dismissCalibrationLine() {
        calibrationLineFlag = true;
        ivline.setImageResource(R.mipmap.jiaozhunxianoff2);
        mLayoutLineF.setVisibility(View.GONE);
    }

    /**
     * One handler for all bound clicks. The llLine toggle, orientation buttons, frame tap and mic
     * buttons run on every tap. The other actions are dropped when isFastClick reports a repeated
     * tap.
     */
    @OnClick({R.id.frameLayout,
            R.id.cv_live_mic_v, R.id.cv_live_record,
            R.id.ijk_back, R.id.cv_live_galley, R.id.ijk_settings,
            R.id.cv_live_s_mode, R.id.cv_live_s_camera, R.id.ll_live_mic_h,
            R.id.cv_live_resolution, R.id.tv_live_snap, R.id.ll_live_shot_h, R.id.tv_live_record_h,
            R.id.tv_live_resolution_h, R.id.live_horizontal_screen, R.id.live_vertical_screen,
            R.id.live_back, R.id.ll_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The flag is inverted first, so a value of false after the toggle means the overlay
            // is now visible.
            case R.id.ll_line:
                calibrationLineFlag = !calibrationLineFlag;

                if (!calibrationLineFlag) {
                    ivline.setImageResource(R.mipmap.jiaozhunxian2);
                    mLayoutLineF.setVisibility(View.VISIBLE);
                } else {
                    ivline.setImageResource(R.mipmap.jiaozhunxianoff2);
                    mLayoutLineF.setVisibility(View.GONE);
                }

                break;
            case R.id.live_horizontal_screen://横屏
            case R.id.live_vertical_screen://竖屏
            // All three buttons toggle orientation through SwitchScreen, and the overlay is then
            // hidden.
            case R.id.live_back:
                SwitchScreen();
                dismissCalibrationLine();
                break;
            case R.id.cv_live_resolution:
            case R.id.tv_live_resolution_h:
                if (this.isFastClick()) {
                    return;
                }
                initSwitchResolution();
                break;
            // Tapping the video frame slides the control panels in or out.
            case R.id.frameLayout:
                this.initStatusBar();
                break;
            case R.id.tv_live_record_h:
            case R.id.cv_live_record:
                if (this.isFastClick()) {
                    return;
                }
                this.initVideoRecord();
                break;
            case R.id.cv_live_mic_v:
            case R.id.ll_live_mic_h:
                this.initVideoMic();
                break;
            case R.id.tv_live_snap:
            case R.id.ll_live_shot_h:
                if (this.isFastClick()) {
                    return;
                }
                this.initCapture();
                break;
            case R.id.cv_live_galley:
                if (this.isFastClick()) {
                    return;
                }
                this.initGallery();
                break;
            case R.id.ijk_back:
                if (this.isFastClick()) {
                    return;
                }
                this.initBack();
                break;
            case R.id.cv_live_s_mode:
                if (this.isFastClick()) {
                    return;
                }
                this.initMode();
                break;
            case R.id.ijk_settings:
                if (this.isFastClick()) {
                    return;
                }
                this.setSetting();
                break;
            case R.id.cv_live_s_camera:
                if (this.isFastClick()) {
                    return;
                }
                this.initPIP();
                break;
        }
    }

    /**
     * Lets the user pick an option of setting 3028. It is blocked while recording and when the
     * camera did not report 3028. Each label comes from a string resource named pip_<id> when one
     * exists, otherwise the raw id. After the camera accepts the pick, the index is written to the
     * getStatus cache and preferences, and the icon is updated the same way queryCurrentState does
     * it.
     */
    private void initPIP() {
        if (isRecording) {
            ToastUtils.showToast(getResources().getString(R.string.live_stop_video));
        } else if (isDashCamPIP) {
            List<NovaCamSettingItemBean> options = NovaCamSettingUtil.findOptions(DashCamApplication.mCamSetting, 3028);
            String[] items = new String[options.size()];
            int i = 0;
            for (NovaCamSettingItemBean item : options) {
                String itemName = item.getId();
                String resName = String.format("pip_%s", item.getId());
                int resId = getResources().getIdentifier(resName, "string", getPackageName());
                LogHelper.d("resId = " + resId);
                if (resId > 0) {
                    itemName = getResources().getString(resId);
                    LogHelper.d("displayName = " + itemName);
                }
                // Vietnamese locales then replace labels containing FRONT or BEHIND with the
                // settings_front or settings_behind strings.
                if (isVietnameseLanguage()) { // 如果是越南语
                    if (itemName.contains("FRONT")) {
                        itemName = getResources().getString(R.string.settings_front);
                    } else if (itemName.contains("BEHIND")) {
                        itemName = getResources().getString(R.string.settings_behind);
                    }
                }
                items[i++] = itemName;
            }
            // The stored value is an option index, default 0. findOptionPosition turns it into the
            // list position to show as checked.
            int currentIndex = Integer.parseInt(preferencesUtil.getString(Integer.toString(3028), "0"));
            int checkPos = NovaCamSettingUtil.findOptionPosition(DashCamApplication.mCamSetting, 3028, currentIndex);

            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .maxWidth(900)
                    .asCenterList(items, checkPos, R.color.ic_connection_cam, (pos, text) -> {
                        ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                        // 获取索引(根据菜单位置拿到配置项的index)
                        int optionIndex = NovaCamSettingUtil.findOptionIndex(DashCamApplication.mCamSetting, 3028, pos);
                        // The request carries the option index rather than the menu position, and
                        // the UI changes only after the camera replies.
                        repository.getWIFI(1, 3028, optionIndex, new BaseCallBack<CamListCmdBean>() {
                            @Override
                            protected void onNextResponse(CamListCmdBean response) {
                                String selectValue = Integer.toString(optionIndex);
                                // updateCmdStatus needs getCmd from an earlier successful
                                // current-state query.
                                updateCmdStatus(3028, selectValue);
                                preferencesUtil.setString(Integer.toString(3028), selectValue);
                                ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);

                                String camId = pipMap.get(Integer.parseInt(selectValue));
                                if (!TextUtils.isEmpty(camId)) {
                                    if ("1T1F".equals(camId)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                                    } else if ("2T2F".equals(camId)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                                    } else if ("3T3F".equals(camId)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_i);
                                    } else if ("FRONT".equals(camId)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                                    } else if ("BEHIND".equals(camId)) {
                                        ivCamId.setVisibility(View.VISIBLE);
                                        ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                                    } else {
                                        ivCamId.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            protected void onErrorResponse(Throwable t) {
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
     * Compares only the language code of the default locale, so Vietnamese in any region matches.
     */
    public boolean isVietnameseLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage(); // 返回语言代码
        return "vi".equals(language); // 比较语言代码
    }

    /**
     * An error triggers a reconnect. Preparing shows the wait dialog and prepared closes it.
     * Playing hides the progress view after 1100 ms and resets the reconnect counter.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        LogHelper.d(String.valueOf(playState));
        Log.d(TAG, "playState:" + playState);

        this.playState = playState;
        switch (playState) {
            // 播放出错
            case IjkVideoView.STATE_ERROR:
                if (video_view == null) return;
                // Worked sequence: the first three errors each rebuild the player with initVideo
                // and raise reconnectCount to 1, 2 and 3, and the fourth shows a single dialog.
                // Cancel resets the counter, so three more automatic retries follow. Confirm
                // leaves through initBack.
                if (reconnectCount >= 3) {
                    if (isShowReconnectDialog) return;
                    isShowReconnectDialog = true;
                    ShowProgressView();
                    WaitDialog.dismiss();
                    // 是否重连
                    XAlertDialog instance = XAlertDialog.getInstance(this);
                    instance.showDefaultDialog(instance, false, R.string.dialog_activity_title, R.string.play_failed_reconnected_tip, new XAlertDialog.onCancelOnClickListener() {
                        @Override
                        public void onCancelClick() {
                            instance.dismiss();
                            reconnectCount = 0;
                            isShowReconnectDialog = false;
                        }
                    }, new XAlertDialog.onConfirmOnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            instance.dismiss();
                            initBack();
                        }
                    });
                } else {
                    video_view.stopPlayback();
                    video_view.release();
                    initVideo();
                    reconnectCount++;
                }
                break;
            case IjkVideoView.STATE_PREPARING:
                //准备播放...
                WaitDialog.show(this, getResources().getString(R.string.main_loading));
                break;
            case IjkVideoView.STATE_PREPARED:
                //准备完成
                WaitDialog.dismiss();

                //获取当前视频的宽高
                int[] viewSize = video_view.getVideoSize();

                L.d("视频宽：" + viewSize[0]);
                L.d("视频高：" + viewSize[1]);
                break;
            case IjkVideoView.STATE_PLAYING:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveNovaActivity.this.HideProgressView();
                    }
                }, 1100);
                reconnectCount = 0; // 初始化重连次数
                isShowReconnectDialog = false;

                // The flash gif is set only when Constant.isDashCamSD is set and either
                // Constant.nModel or isRecording is true. A load failure is printed and ignored.
                if (Constant.isDashCamSD) {
                    if (Constant.nModel || isRecording) {
                        try {
                            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.flash);
                            gifImageView.setImageDrawable(gifDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                //播放完成
                this.video_view.refresh();
                break;
        }

    }

    /**
     * Starting or stopping needs Constant.isDashCamSD and Constant.nModel; otherwise a toast says
     * which one is missing. Icons and labels change right away, before the camera replies, but
     * isRecording changes only in setVideoDashCam's success path. Starting also begins a
     * full-cycle countdown when mLoopTime is positive.
     */
    private void initVideoRecord() {
        if (Constant.isDashCamSD) {
            if (Constant.nModel) {
                if (isRecording) {
                    ShowWaitDialog(getResources().getString(R.string.main_loading));
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                    mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
                    setVideoDashCam(0, true);
                    timerStop();
                    tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                    tvSnapshot.setDrawableLeft(tvSnapshot, R.mipmap.unshot);
                    mTvLiveRecordData.setText(R.string.live_video_start);
                } else {
                    ShowWaitDialog(getResources().getString(R.string.main_loading));
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                    mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
                    setVideoDashCam(1, true);
                    tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
                    tvSnapshot.setDrawableLeft(tvSnapshot, R.mipmap.domestic_live_shot);
                    mTvLiveRecordData.setText(R.string.live_video_stop);
                    if (mLoopTime > 0) {
                        LoopTime(mLoopTime);
                    }
                }
            } else {
                ToastUtils.showToast(this.getResources().getString(R.string.photo_mode_tips));
            }
        } else {
            ToastUtils.showToast(this.getResources().getString(R.string.live_no_tf));
        }
    }

    /**
     * Toggles the camera audio, but only while not recording. The icons, ijk_record's selected
     * state and isNovaMic flip before the request is sent, and ijk_record is selected exactly when
     * the mic is off.
     */
    private void initVideoMic() {
        if (!isRecording) {
            if (isNovaMic) {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                setNovaMic(0);
                ijk_record.setSelected(true);
                isNovaMic = false;
            } else {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                setNovaMic(1);
                ijk_record.setSelected(false);
                isNovaMic = true;
            }
        } else {
            ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
        }
    }

    /**
     * Sends MOVIE_AUDIO with 0 or 1. The reply is not inspected.
     */
    private void setNovaMic(int status) {
        repository.getWiFi(1, Constant.Cmd.MOVIE_AUDIO, status, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
            }

            @Override
            protected void onErrorResponse(Throwable t) {
            }
        });
    }

    /**
     * Goes to CameraPhotosActivity. It first returns to portrait if needed and requires
     * Constant.isDashCamSD and not recording. It sets Constant.nModel before asking the camera for
     * MOVIE_SETTING_MODE 2, and switches screens and finishes only after a successful reply. On
     * error it shows a tip and stays.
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
                    protected void onNextResponse(CamListCmdBean response) {
                        WaitDialog.dismiss();
                        dispose();
                        startActivity(CameraPhotosActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }

                    @Override
                    protected void onErrorResponse(Throwable t) {
                        dispose();
                        ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                    }
                });
            } else {
                ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
            }
        } else {
            ToastUtils.showToast(this.getResources().getString(R.string.live_no_tf));
        }
    }

    /**
     * While recording, a snapshot uses command 2017, and only when Constant.Not_Support is true.
     * Reply status 0 shows success, -13 the too-fast tip, and anything else failure. When not
     * recording, it uses getCapture with 1001 only if Constant.nModel is false, and any reply
     * counts as success.
     */
    private void initCapture() {
        if (isRecording) { //视频，录像快照
            if (Constant.Not_Support) {
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                repository.getIMAGE(1, 2017, new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean response) {
                        if (response.getStatus() == 0) { //拍照成功
                            ShowWaitTypeDialog(getResources().getString(R.string.live_captured), TipDialog.TYPE.SUCCESS);
                        } else if (response.getStatus() == -13) { //操作太快
                            ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_fast), TipDialog.TYPE.SUCCESS);
                        } else {          //拍照失败
                            ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable t) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                    }
                });
            }
        } else { //直播快照
            if (!Constant.nModel) {
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                repository.getCapture(1, 1001, new BaseCallBack<NovaCamPhotoBean>() {
                    @Override
                    protected void onNextResponse(NovaCamPhotoBean response) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_captured), TipDialog.TYPE.SUCCESS);
                    }

                    @Override
                    protected void onErrorResponse(Throwable t) {
                        ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                        LogHelper.d(String.valueOf(t));
                    }
                });
            }
        }
    }

    /**
     * Set by queryCurrentState when the camera reports CAPTURESIZE. initMode refuses to switch
     * modes while it is false.
     */
    private boolean isSwitch = false;

    /**
     * Switches the camera mode while not recording. With Constant.nModel true it sends mode 0,
     * hides the record UI, stops the chronometers and flips nModel to false. Otherwise it sends
     * mode 1 and sets nModel true. Both paths release the player and update the buttons before the
     * reply, and initNovaMode starts the stream again on success.
     */
    private void initMode() {
        if (!isSwitch) {
            ToastUtils.showToast(R.string.note_not_support);
            return;
        }

        if (!isRecording) {
            if (Constant.nModel) {
                ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                initNovaMode(0);
                HidePlayStatus();
                isRecording = false;
                video_view.release();
                mTvModel.setDrawableTop(mTvModel, R.mipmap.domestic_live_switch_photo);
                ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
                tvSnapshot.setDrawableLeft(tvSnapshot, R.mipmap.domestic_live_shot);
                this.timerStop();
                Constant.nModel = !Constant.nModel;
            } else {
                ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                initNovaMode(1);
                isRecording = false;
                video_view.release();
                mTvModel.setDrawableTop(mTvModel, R.mipmap.domestic_live_switch_mode);
                ijk_record.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                tvSnapshot.setDrawableLeft(tvSnapshot, R.mipmap.unshot);
                Constant.nModel = true;
            }
        } else {
            ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
        }

    }

    /**
     * On success, the stream is started again. mResolutionText is hidden for mode 0 and shown for
     * any other mode.
     */
    private void initNovaMode(int index) {
        repository.getWiFi(1, Constant.Cmd.MOVIE_SETTING_MODE, index, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                initVideoStart();
                if (index == 0) {
                    mResolutionText.setVisibility(View.INVISIBLE);
                } else {
                    mResolutionText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Opens the settings screen. With Constant.isDashCamSD set it is refused while recording.
     * Without a card there is no recording check.
     */
    public void setSetting() {
        Constant.bAPPVerSion = true;
        if (Constant.isDashCamSD) {
            if (!isRecording) {
                initSetting();
            } else {
                ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
            }
        } else {
            initSetting();
        }
    }

    /**
     * In video mode, re-reads the current state, saves every status and trims mCamSetting: the
     * 3028 entry is removed when the camera does not report it, and the saved resolution bean is
     * put back. Settings open whether or not the query succeeds. Otherwise the camera is first
     * switched with MOVIE_SETTING_MODE 1, and nModel becomes true on either outcome.
     */
    private void initSetting() {
        if (Constant.nModel) {
            repository.getSetting(1, Constant.Cmd.GET_CURRENT_STATE, new BaseCallBack<NovaCamGetBean>() {
                @Override
                protected void onNextResponse(NovaCamGetBean response) {
                    getCmd = response.getCmd();
                    getStatus = response.getStatus();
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
                        // Removes only the first entry with cmd 3028. The iterator allows removal
                        // while walking the list.
                        Iterator<NovaCamSettingBean> iterator = DashCamApplication.mCamSetting.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getCmd() == 3028) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    if (null != settingBean)
                        dealResolutionsData(settingBean);
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }

                @Override
                protected void onErrorResponse(Throwable t) {
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            });
        } else {
            ShowWaitDialog(getResources().getString(R.string.main_loading));
            repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {

                @Override
                protected void onNextResponse(CamListCmdBean response) {
                    dispose();
                    Constant.nModel = true;
                    startActivity(CameraSettingsActivity.class);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }

                @Override
                protected void onErrorResponse(Throwable t) {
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
     * Toggles between portrait and landscape. When recording, it first re-reads the recorded
     * seconds, and on reply restarts both chronometers from that value and restarts the countdown
     * from the remainder. Example: 40 s recorded in a 60 s cycle restarts the countdown at 20.
     */
    private void SwitchScreen() {
        if (isRecording) {
            dispose();
            this.repository.getSD(1, Constant.Cmd.MOVIE_RECORDING_TIME, new BaseCallBack<NovaCamSDBean>() {

                @Override
                protected void onNextResponse(NovaCamSDBean response) {
                    mHaveTime = Integer.parseInt(response.getValue());
                    timerStart(mHaveTime);
                    dispose();
                    LoopTime(Math.abs(mLoopTime - mHaveTime));
                    LogHelper.d(String.valueOf(mHaveTime));
                }

                @Override
                protected void onErrorResponse(Throwable t) {
                }
            });
        }

        // isFullscreen flips only at the end of each branch, so setLiveVisibility and
        // setVideoVisibility still see the old value and touch linear_rec only when leaving
        // portrait.
        if (isFullscreen) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLiveVisibility(View.GONE);
            setVideoVisibility(View.VISIBLE);
            this.HidePlayStatus();
            if (isRecording) {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
                // Uses the last known mHaveTime. The reply above, if it arrives, restarts the
                // chronometers with the fresh value.
                timerStart(mHaveTime);
            } else {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
            }
            isFullscreen = !isFullscreen;
        } else {
            setLiveVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);
            this.ShowPlayStatus();
            if (isRecording) {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                mTvLiveRecordData.setText(R.string.live_video_stop);
                timerStart(mHaveTime);
            } else {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                mTvLiveRecordData.setText(R.string.live_video_start);
            }
            SystemClock.sleep(700);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // A saved height of 0 leaves the frame at MATCH_PARENT.
            if (screenHeight != 0) {
                frameLayout.getLayoutParams().height = screenHeight;
                frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            isFullscreen = true;
        }
    }

    /**
     * Sends command 2001 with status 1 or 0 and changes state only when the reply status is 0.
     * Status 0 stops recording through HidePlayStatus, which also stops the chronometers. Status 1
     * starts it and re-reads the recorded time. Reply -11 shows the card-full warning, -13 the
     * too-fast warning, and anything else an error. stopVideo only controls the success tip. A
     * request error just closes the wait dialog.
     */
    private void setVideoDashCam(final int status, final boolean stopVideo) {
        this.repository.getWIFI(1, 2001, status, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (response.getStatus() == 0) {
                    if (status == 0) {
                        isRecording = false;
                        HidePlayStatus();
                    } else if (status == 1) {
                        isRecording = true;
                        ShowPlayStatus();
                        initRecordTime();
                    }
                    if (stopVideo) {
                        ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                    }

                } else if (response.getStatus() == -11) {
                    ShowWaitTypeDialog(getResources().getString(R.string.note_tf_card_full), TipDialog.TYPE.WARNING);
                } else if (response.getStatus() == -13) {
                    ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_fast), TipDialog.TYPE.WARNING);
                } else {
                    ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                Logger.e(String.valueOf(t));
                StopWaitDialog();
            }
        });


    }

    //分辨率切换竖屏控制
    private void initSwitchResolution() {
        // The portrait menu needs not recording and Constant.nModel. For the SSID match tested
        // here, it is also refused while the stored 3028 value is non-zero.
        if (!isRecording) {
            if (Constant.nModel) {
                if (Integer.parseInt(preferencesUtil.getString(Integer.toString(3028), "0")) != 0 && Constant.DF_SSID.contains("RoadZ100")) {
                    ToastUtils.showToast(R.string.dashcam_live_resolution_tips);
                } else {
                    showSwitchResolutionMenu();
                }
            } else {
                ToastUtils.showToast(this.getResources().getString(R.string.photo_mode_tips));
            }
        } else {
            ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
        }
    }

    //分辨率切换横屏控制
    private void initHorizontalResolution() {
        // The landscape menu. With a card it needs video mode and not recording. With or without a
        // card it is refused when isDashCamPIP is set but isDashCamRES is not.
        if (Constant.isDashCamSD) { //存在内存卡

            if (Constant.nModel) { //视频模式
                if (!isRecording) {
                    if (isDashCamPIP && !isDashCamRES) {
                        ToastUtils.showToast(R.string.note_not_support);
                    } else {
                        showSwitchResolutionMenuLandscape();
                    }
                } else {
                    ToastUtils.showToast(this.getResources().getString(R.string.live_stop_video));
                }
            } else { //照片模式
                ToastUtils.showToast(R.string.note_not_support_on_photo);
            }
        } else { //没有存内存卡

            if (isDashCamPIP && !isDashCamRES) {
                ToastUtils.showToast(R.string.note_not_support);
            } else {
                showSwitchResolutionMenuLandscape();
            }
        }
    }

    /**
     * Returns the position in the global resolution list whose index equals the cached
     * MOVIE_REC_SIZE status, and the first match wins. It returns 0 when the cache is empty, the
     * command is missing or nothing matches.
     */
    private int getResolutionCheckedPosition() {
        int currentIndex = 0;
        if (getCmd == null) {
            return currentIndex;
        }
        for (int i = 0; i < getCmd.size(); i++) {
            if (getCmd.get(i) == Constant.Cmd.MOVIE_REC_SIZE) {
                String current = getStatus.get(i);
                List<DashCamResolutionListBean> dashCamResolutionListBeans = GlobalVariables.getInstance().getDashCamResolutionListBeans();
                for (int j = 0; j < dashCamResolutionListBeans.size(); ++j) {
                    if (dashCamResolutionListBeans.get(j).getIndex().equals(current)) {
                        currentIndex = j;
                        break;
                    }
                }
                break;
            }
        }
        return currentIndex;
    }

    /**
     * Shows displayResolutions with the current one checked. A pick passes its menu position to
     * setMovieRecSize, and that position equals the list position.
     */
    private void showSwitchResolutionMenu() {
        int checkPosition = getResolutionCheckedPosition();

        new XPopup.Builder(this)
                .maxWidth(900)
                .asCenterList(displayResolutions, checkPosition, R.color.ic_connection_cam, (pos, text) -> {
                    ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                    setMovieRecSize(pos);
                })
                .show();
    }

    /**
     * 横屏显示分辨率切换
     */
    private void showSwitchResolutionMenuLandscape() {
        // Works like the portrait menu, but tvRes shows its rotated arrow while the popup is open,
        // and onDismiss turns it back.
        int checkPosition = getResolutionCheckedPosition();
        tvRes.showRotateArrow(getApplicationContext(), tvRes, true);
        new XPopup.Builder(this)
                .maxWidth(900)
                .setPopupCallback(new XPopupCallback() {
                    /**
                     * 弹窗 Dismiss 后的回调
                     */
                    @Override
                    public void onDismiss() {
                        tvRes.showRotateArrow(getApplicationContext(), tvRes, false);
                    }

                    @Override
                    public void onShow() {
                    }
                })
                .asCenterList(displayResolutions, checkPosition, R.color.ic_connection_cam, (pos, text) -> {
                    ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                    setMovieRecSize(pos);
                })
                .show();
    }

    /**
     * 更新本地cmd缓存状态
     *
     * @param cmd
     * @param str
     */
    private void updateCmdStatus(int cmd, String str) {
        // Changes only the first matching command and ignores a command that is not in the cache.
        // getCmd must not be null.
        for (int i = 0; i < getCmd.size(); i++) {
            if (getCmd.get(i) == cmd) {
                getStatus.set(i, str);
                break;
            }
        }
    }

    /**
     * Reads the seconds recorded so far, restarts both chronometers from that value, cancels any
     * running countdown and starts a new one for the rest of the cycle. Example: mLoopTime 300 and
     * 120 recorded give LoopTime(180), and after that onComplete starts full 300 s cycles. An
     * error leaves the timers unchanged.
     */
    private void initRecordTime() {
        repository.getSD(1, Constant.Cmd.MOVIE_RECORDING_TIME, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                mHaveTime = Integer.parseInt(response.getValue());
                Log.i("LiveNovaActivity_TAG", "1835:" + Math.abs(mLoopTime - mHaveTime));
                Log.i("LiveNovaActivity_TAG", "mHaveTime:" + mHaveTime);
                Log.i("LiveNovaActivity_TAG", "mLoopTime:" + mLoopTime);
                timerStart(mHaveTime);
                dispose();
                LoopTime(Math.abs(mLoopTime - mHaveTime));
                LogHelper.d(String.valueOf(mHaveTime));
            }

            @Override
            protected void onErrorResponse(Throwable t) {
            }
        });
    }

    private void initVideoStart() {
        // Does nothing when the intent carried no URL.
        if (mFileUrl != null) {
            this.video_view.setUrl(mFileUrl);
            this.video_view.start();
            this.video_view.setScreenScale(3);
        }
    }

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

    private void ShowWaitDialog(String tip) {
        WaitDialog.show(this, tip);
    }

    private void StopWaitDialog() {
        WaitDialog.dismiss();
    }

    private void ShowWaitTypeDialog(final String tip, final TipDialog.TYPE type) {
        TipDialog.show(this, tip, type);
    }

    /**
     * Shows or hides the landscape overlays. linear_rec is touched only while isFullscreen is
     * true.
     */
    private void setVideoVisibility(int visibility) {
        mLinearHead.setVisibility(visibility);
        mLinearBottom.setVisibility(visibility);
        mMic_pic.setVisibility(visibility);
        if (isFullscreen) {
            linear_rec.setVisibility(visibility);
        }
    }

    /**
     * Shows or hides the portrait panels, with the same linear_rec rule as setVideoVisibility.
     */
    private void setLiveVisibility(int visibility) {
        app_bar.setVisibility(visibility);
        mFunction.setVisibility(visibility);
        mLive.setVisibility(visibility);
        if (isFullscreen) {
            linear_rec.setVisibility(visibility);
        }
    }


    /**
     * Each tap toggles isVideoStatusBar and animates over 300 ms. In portrait, mLive slides down
     * and back. In landscape, the mic strip, header and footer slide out to the right, top and
     * bottom and then back.
     */
    private void initStatusBar() {
        // 控制状态栏是否显示
        if (isFullscreen) {
            if (isVideoStatusBar) {
                AnimationUtil.with().moveToViewBottom(mLive, 300);
                isVideoStatusBar = !isVideoStatusBar;
            } else {
                AnimationUtil.with().bottomMoveToViewLocation(mLive, 300);
                isVideoStatusBar = true;
            }
        } else {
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
     * linear_rec is shown while recording, or in portrait when not recording. The snapshot colour,
     * stop icons and stop label are set every time, whatever isRecording is.
     */
    private void ShowPlayStatus() {
        if (isRecording) {
            if (Constant.nModel) {
                mTvLiveRecordData.setText(R.string.live_video_stop);
            }
            linear_rec.setVisibility(View.VISIBLE);
        } else {
            if (isFullscreen) {
                linear_rec.setVisibility(View.VISIBLE);
            }
        }
        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
        mTvLiveRecordData.setText(R.string.live_video_stop);
    }

    /**
     * Resets the record controls to their start look, stops the chronometers and cancels the
     * countdown, so callers do not have to do those steps separately.
     */
    private void HidePlayStatus() {
        linear_rec.setVisibility(View.GONE);
        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
        mTvLiveRecordData.setText(R.string.live_video_start);
        timerStop();
        this.dispose();
    }

    /**
     * Shown for handler messages 8 and 29. The activity finishes when the dialog is confirmed.
     */
    private void initVideoError() {
        XAlertDialog instance = XAlertDialog.getInstance(this);
        instance.showConfirmDialog(instance, false, R.string.album_note, R.string.note_rear_camera, new XAlertDialog.onConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    /**
     * Shows a card-full confirmation and finishes the activity on confirm.
     */
    private void sdCardFull() {
        XAlertDialog instance = XAlertDialog.getInstance(this);
        instance.showConfirmDialog(instance, false, R.string.album_note, R.string.note_tf_card_full, new XAlertDialog.onConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    /**
     * Starts WiFiMonitorService and NovaMessageService, the same two services that onStopService
     * stops.
     */
    private void initStartService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
        Intent intent1 = new Intent(this, NovaMessageService.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent1);
    }

    /**
     * Stops the services first. With Constant.isDashCamSD set and not recording, it sends command
     * 2001 with 1 and finishes when either the reply or an error arrives. Otherwise it finishes at
     * once.
     */
    private void initBack() {
        this.onStopService();
        if (Constant.isDashCamSD) {
            if (!isRecording) {
                this.setVideoDashCamByExit(1);
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    private void setVideoDashCamByExit(final int status) {
        this.repository.getWIFI(1, 2001, status, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                finish();
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                finish();
            }
        });


    }

    private void onStopService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        this.stopService(intent);
        Intent intent1 = new Intent(this, NovaMessageService.class);
        this.stopService(intent1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();
    }

    /**
     * Sets each chronometer's base to now minus time seconds, so it shows that much time already
     * elapsed, and starts it. Example: time 75 moves the base 75000 ms back and the display starts
     * at 01:15. Without Constant.isDashCamSD it hides the record UI instead.
     */
    private void timerStart(int time) {
        Log.i("bieji", "timerStart:" + time + "  isRecording:" + isRecording);
        if (Constant.isDashCamSD) {
            mTimer.setBase(SystemClock.elapsedRealtime() + -1000 * time);
            mTimer.start();
            mLiveVideoTimeH.setBase(-1000 * time + SystemClock.elapsedRealtime());
            mLiveVideoTimeH.start();
        } else {
            this.HidePlayStatus();
        }
    }

    /**
     * Rebasing to now resets the shown time to zero before each chronometer stops.
     */
    private void timerStop() {
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.stop();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime());
        mLiveVideoTimeH.stop();
    }

    /**
     * Counts down one recording cycle. interval ticks once a second, take(time) stops after time
     * ticks, and map turns tick n into time - n, so time 3 emits 3, 2, 1 and then completes, while
     * time 0 completes at once. On completion, if still recording with a positive mLoopTime, the
     * chronometers restart from zero and a full-cycle countdown begins, so it repeats every cycle.
     * onError stops the chronometers.
     */
    private void LoopTime(int time) {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(time)
                .map(aLong -> time - aLong)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The newest subscription replaces the stored one, and dispose() cancels
                        // whatever is stored.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogHelper.d(String.valueOf(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LiveNovaActivity.this.timerStop();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("LiveNovaActivity_TAG", "2059");
                        /**
                         * 判断当前录像状态，当正在录像时，才开始计时
                         */
                        if (isRecording && mLoopTime > 0) {
                            LiveNovaActivity.this.timerStart(0);
                            LoopTime(mLoopTime);
                        }
                    }
                });
    }


    /**
     * Back in landscape returns to portrait, and back in portrait runs initBack. super.onKeyDown
     * is skipped for back, so the default back handling does not finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isFullscreen) {
                SwitchScreen();
            } else {
                this.initBack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives RxBus events with code 9002 that carry XML, and ignores text that fails to parse.
     * For cmd 3020 the status becomes the NovaHandler message's what value. Status 27 also
     * restarts the chronometers from mHaveTime. Status -11, -12 or -7 resets the record controls
     * on the UI thread and shows the full-card error. The handler also gets -11 and -7 and hides
     * the record UI itself.
     */
    @Subscribe(code = 9002)
    public void rxBusEvent(String xmlMsg) {
        CamListCmdBean camListCmdBean = null;
        try {
            camListCmdBean = ((CamListCmdBean) SocketAccept.getXMLObject(xmlMsg, CamListCmdBean.class));
        } catch (Exception e) {

        }
        if (camListCmdBean == null) {
            return;
        }

        LogHelper.d(String.format("收到%s通知, 状态: %d", camListCmdBean.getCmd(), camListCmdBean.getStatus()));

        if ("3020".equals(camListCmdBean.getCmd())) {
            mHandler.sendEmptyMessage(camListCmdBean.getStatus());
            if (camListCmdBean.getStatus() == 27) {
                timerStop();
                timerStart(mHaveTime);
                Log.i("LiveNovaActivity_TAG", "2105");
            } else if (camListCmdBean.getStatus() == -11 || camListCmdBean.getStatus() == -12 || camListCmdBean.getStatus() == -7) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
                        mTimer.setText("00:00");
                        mLiveVideoTimeH.setText("00:00");
                        tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                        ijk_record.setText(R.string.live_video_start);
                        isRecording = false;
                        ShowWaitTypeDialog(getResources().getString(R.string.live_tf_full), TipDialog.TYPE.ERROR);
                        LiveNovaActivity.this.HidePlayStatus();
                    }
                });

            }
        }
    }

    private void showDialog() {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Applies notification statuses from rxBusEvent to the activity. 1 marks recording and sends
     * start again, while 2, -11 and -7 stop recording. 27 re-reads the recorded time, and 8 or 29
     * show the error dialog. 3 opens DialogActivity and then falls through to 4's mic-on update,
     * and 5 sets the mic off. Other values are ignored.
     */
    public static class NovaHandler extends Handler {
        Activity context;
        WeakReference<LiveNovaActivity> mNovaHandler;

        NovaHandler(LiveNovaActivity activity) {
            context = activity;
            mNovaHandler = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mNovaHandler.get().isRecording = true;
                    mNovaHandler.get().ShowPlayStatus();

                    // stopVideo is false, so no success tip appears for a start that the camera
                    // reported.
                    mNovaHandler.get().setVideoDashCam(1, false);
                    mNovaHandler.get().initRecordTime();
                    break;
                case 2:
                    mNovaHandler.get().isRecording = false;
                    mNovaHandler.get().HidePlayStatus();
                    break;
                case 27:
                    Log.i(TAG, "收到通知: 27, 重新计时");
                    mNovaHandler.get().initRecordTime();
                    break;
                case -11:
                case -7:
                    Log.i(TAG, String.format("收到通知: %d, 停止录像状态", msg.what));
                    mNovaHandler.get().isRecording = false;
                    mNovaHandler.get().HidePlayStatus();
                    break;
                case 8:
                case 29:
                    mNovaHandler.get().initVideoError();
                    break;
                case 3:
                    mNovaHandler.get().showDialog();
                    // 继续执行麦克风开启的处理
                case 4:
                    mNovaHandler.get().ijk_voice.setDrawableTop(mNovaHandler.get().ijk_voice, R.mipmap.domestic_live_mic_on_r);
                    mNovaHandler.get().mMicImage.setImageDrawable(mNovaHandler.get().getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                    mNovaHandler.get().ijk_record.setSelected(false);
                    mNovaHandler.get().isNovaMic = true;
                    break;
                case 5:
                    mNovaHandler.get().ijk_voice.setDrawableTop(mNovaHandler.get().ijk_voice, R.mipmap.domestic_live_mic_off_r);
                    mNovaHandler.get().mMicImage.setImageDrawable(mNovaHandler.get().getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                    mNovaHandler.get().ijk_record.setSelected(true);
                    mNovaHandler.get().isNovaMic = false;
                    break;
            }
        }


    }

    /**
     * Changes the recording resolution in strict order: close the stream, send the new size,
     * reopen the stream, and, except for the SSID match tested here, re-read the settings and
     * current state. concat waits for each step to complete. Unlike initNovaCam there is no
     * onErrorResumeNext, so an error in any step ends the chain and the later steps do not run.
     */
    private void setMovieRecSize(int pos) {
        List<Observable<Void>> observables = new ArrayList<>();
        Observable<Void> observable1 = Observable.create(emitter -> closeStream(emitter));
        Observable<Void> observable2 = Observable.create(emitter -> setResolution(pos, emitter));
        Observable<Void> observable3 = Observable.create(emitter -> openStream(emitter));

        observables.add(observable1);
        observables.add(observable2);
        observables.add(observable3);

        if (!Constant.DF_SSID.contains("RoadZ100")) {
            Observable<Void> observable4 = Observable.create(emitter -> querySettings(emitter));
            Observable<Void> observable5 = Observable.create(emitter -> queryCurrentState(emitter));
            observables.add(observable4);
            observables.add(observable5);
        }

        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Sends command 2015 with 0. On success, local playback stops before the next step runs.
     */
    private void closeStream(Emitter<Void> emitter) {
        repository.getWIFI(1, 2015, 0, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                video_view.stopPlayback();
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                emitter.onError(t);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Turns the menu position into that entry's index string and sends it for MOVIE_REC_SIZE. On
     * success, the cache, the preference and both labels change, and the step completes 200 ms
     * later with the success tip. Example: position 1 in a list whose second entry has index "3"
     * sends 3 and stores "3".
     */
    private void setResolution(int pos, Emitter<Void> emitter) {
        List<DashCamResolutionListBean> dashCamResolutionListBeans = GlobalVariables.getInstance().getDashCamResolutionListBeans();
        String optionIndex = dashCamResolutionListBeans.get(pos).getIndex();

        repository.getWIFI(1, Constant.Cmd.MOVIE_REC_SIZE, Integer.parseInt(optionIndex), new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                String selectValue = optionIndex;
                updateCmdStatus(Constant.Cmd.MOVIE_REC_SIZE, selectValue);
                preferencesUtil.setString(Integer.toString(Constant.Cmd.MOVIE_REC_SIZE), selectValue);

                String resolution = displayResolutions[pos];
                mResolutionText.setText(resolution);
                tvRes.setText(resolution);

                mHandler.postDelayed(() -> {
                    emitter.onComplete();
                    ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                }, 200);

            }

            @Override
            protected void onErrorResponse(Throwable t) {
                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                emitter.onError(t);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Sends command 2015 with 1. After 500 ms, playback starts again and the chain continues. 3000
     * ms after that, playback is started again if playState is not 3 by then.
     */
    private void openStream(Emitter<Void> emitter) {
        repository.getWIFI(1, 2015, 1, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean response) {
                weakHandler.postDelayed(() -> {
                    video_view.start();
                    video_view.refresh();
                    emitter.onComplete();
                    WaitDialog.dismiss();
                    weakHandler.postDelayed(() -> {
                        // 仍未开始播放时再次刷新
                        if (playState != 3) {
                            video_view.start();
                            video_view.refresh();
                        }
                    }, 3000);
                }, 500);
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                emitter.onError(t);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 定时心跳
     */
    public void startHeartbeat() {
        // Only for the two SSID matches tested here. A request goes out at once and then every 15
        // s on the io scheduler, until stopHeartbeat disposes the subscription.
        if (Constant.DF_SSID.contains("DEVO") || Constant.DF_SSID.contains("RoadZ100")) {
            heartbeatDisposable = Observable.interval(0, 15, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(aLong -> sendHeartbeat());
        }
    }

    /**
     * Each heartbeat is a GET to Constant.novaUrl() with the query custom=1&cmd=3016. The result
     * is only logged.
     */
    private void sendHeartbeat() {
        HttpUtil httpUtil = new HttpUtil();
        String url = Constant.novaUrl() + "/?custom=1&cmd=3016";

        httpUtil.requestGet(url, new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object data) {
                LogUtil.INSTANCE.e("雄迈发送心跳 成功");
            }

            @Override
            public void OnError(int errorCode, String error) {
                LogUtil.INSTANCE.e("雄迈发送心跳 失败");
            }
        });
    }

    public void stopHeartbeat() {
        // Does nothing when no heartbeat was started or it is already disposed.
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }


    /**
     * Player-state changes are ignored; only play-state changes are acted on.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
