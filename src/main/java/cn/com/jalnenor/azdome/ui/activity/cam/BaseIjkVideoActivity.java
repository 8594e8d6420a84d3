/*
 * Abstract base for the live video screen. It binds the player, recording and control views, reads
 * a stream URL from the intent, plays it through an IjkPlayer, and starts a Wi-Fi monitor service
 * each time the screen starts. initData must run before the other helpers: it registers with
 * RxBus, reads mFileUrl, starts playback and builds the dialog that stopProgressBarDialog uses.
 * Subclasses fill the empty hooks and presenter callbacks and drive the shared flags and timer.
 * Pausing stops and releases the player; destroying releases it again and unregisters from RxBus.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.IjkVideoMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.hi.HiViewModel;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.widgets.dialog.GlobalProgressDialog;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseIjkVideoActivity extends BaseMVPCompatActivity<IjkVideoMainContract.IjkVideoMainPresenter> implements IjkVideoMainContract.IIjkVideoMainView, OnVideoViewStateChangeListener {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.ijk_video)
    IjkVideoView video_view;
    @BindView(R.id.vlc_video)
    SurfaceView vlc_video;
    @BindView(R.id.ijk_view_top)
    View ijk_view_top;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.ijk_settings)
    RelativeLayout ijk_settings;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ijk_record)
    ImageView ijk_record;
    @BindView(R.id.ijk_horizontal)
    ImageView ijk_horizontal;
    @BindView(R.id.ijk_switch)
    LinearLayout ijk_switch;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img_ijk_mode)
    ImageView img_ijk_mode;
    @BindView(R.id.ijk_view)
    View ijk_view;
    @BindView(R.id.img_ijk_switch)
    ImageView img_ijk_switch;
    @BindView(R.id.ijk_control)
    LinearLayout ijk_control;
    @BindView(R.id.ic_snapshot_img)
    ImageView ic_snapshot_img;
    @BindView(R.id.ijk_img_capture)
    RelativeLayout ijk_img_capture;
    @BindView(R.id.ijk_img_sd)
    RelativeLayout ijk_img_sd;
    @BindView(R.id.ijk_gallery)
    RelativeLayout ijk_gallery;
    @BindView(R.id.ijk_snap_shot)
    RelativeLayout ijk_snap_shot;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.ijk_rel_record)
    RelativeLayout ijk_rel_record;
    @BindView(R.id.ijk_snap_img_start)
    ImageView ijk_snap_img_start;
    @BindView(R.id.ijk_snap_img_stop)
    ImageView ijk_snap_img_stop;
    @BindView(R.id.timer_ijk_video)
    Chronometer mTimer;
    @BindView(R.id.giv_demo)
    GifImageView gifImageView;
    @BindView(R.id.tv_resolution)
    TextView tv_rec;
    @BindView(R.id.ijk_img_capture_h)
    RelativeLayout captureRL_horizontal;

    protected HiViewModel model;

    protected int mTime = 5;
    protected int mTime_ = 1;
    protected boolean mMode = true;
    protected boolean SNAP_SHOT = true;
    protected boolean isFullscreen = true;
    protected boolean isVideoError = true;
    protected boolean isRecord = true;
    protected boolean isUrgent = false;
    protected boolean isVideoRecord = false;
    /**
     * While true, the next initVideo adds this activity as a player state listener and then clears
     * the flag.
     */
    protected boolean isVideoMonitor = true;
    protected boolean isChangeVideo = false;
    protected boolean mNovaRecord = true;

    protected String mFileUrl, isStatus;
    protected int screenHeight = 0;

    /**
     * Time of the last click accepted by isFastClick. It starts at 0, so the first click always
     * gives a large gap and is accepted.
     */
    protected long mLastClickTime;

    protected PreferencesUtil preferencesUtil;

    protected GlobalProgressDialog mProgressBarDialog;

    /**
     * One repository for the whole screen; cancelling the progress dialog unsubscribes its pending
     * requests.
     */
    protected Repository repository = new Repository();

    @Override
    public BasePresenter initPresenter() {
        return IjkVideoMainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ijk_switch.setVisibility(View.GONE);
        video_view.setKeepScreenOn(true);
        // Records the frame's layout height at start-up, which may be a negative MATCH_PARENT or
        // WRAP_CONTENT constant rather than pixels.
        screenHeight = frameLayout.getLayoutParams().height;
        mTimer.setVisibility(View.GONE);
        // Only the Ijk video view is shown; the SurfaceView stays hidden.
        video_view.setVisibility(View.VISIBLE);
        vlc_video.setVisibility(View.GONE);
    }

    protected void initVideo() {
        // The spinner replaces the rotate button until HideProgressView is called.
        ShowProgressView();
        IjkPlayer player = new IjkPlayer(this);
        // The player is configured with Constant.DASHCA_MODEL before it is wrapped in the
        // surface-view player config.
        player.setVideoConfiguration(Constant.DASHCA_MODEL);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(player)
                .build();
        video_view.setPlayerConfig(playerConfig);
        video_view.setUrl(mFileUrl);
        video_view.start();
        video_view.setScreenScale(3);
        // Because the flag is cleared here, calling initVideo again does not add the same listener
        // a second time.
        if (isVideoMonitor) {
            video_view.addOnVideoViewStateChangeListener(this);
            isVideoMonitor = !isVideoMonitor;
        }
    }

    /**
     * Restarts playback with the URL on the player already configured. It does nothing while
     * mFileUrl is null.
     */
    protected void initVideoStart() {
        if (mFileUrl != null) {
            video_view.setUrl(mFileUrl);
            video_view.start();
            video_view.setScreenScale(3);
        }
    }

    protected void initStartService() {
        Intent service = new Intent(this, WiFiMonitorService.class);
        service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 8.0, a service started while the app may be in the background must be
        // started as a foreground service, and the service must then call startForeground soon
        // after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    protected void ShowDashProgressDialog(String message) {
        DashProgressDialog.showLoading(this, message, false);
    }

    public void initProgressBarDialog() {
        mProgressBarDialog = new GlobalProgressDialog.Builder(this)
                .setStyle(2)
                .isWindowStatusBarColor(true)
                .build();
        // Cancelling the dialog unsubscribes the repository's pending requests before dismissing
        // it.
        mProgressBarDialog.setOnProgressDialog(() -> {
            repository.unSubscribe();
            mProgressBarDialog.dismiss();
        });
    }

    protected void stopProgressBarDialog() {
        // Throws NullPointerException if called before initProgressBarDialog has built the dialog.
        if (mProgressBarDialog.isShowing()) {
            mProgressBarDialog.dismiss();
        }
    }


    @Override
    public void showNetworkError() {

    }

    @Override
    public void showSnapshot() {

    }

    @Override
    public void showGallery() {

    }

    @Override
    public void setSetting() {

    }

    @Override
    public void stopDialog() {

    }

    @Override
    public void setVideoStatus(String result) {
        // "1" shows the recording indicators; any other value clears isRecord and hides them. A
        // null result throws here.
        if (result.equals("1")) {
            ShowPlayStatus();
        } else {
            // Only this branch changes isRecord, so "1" leaves the flag as it was.
            isRecord = false;
            HidePlayStatus();
        }
    }

    protected void setVideoVisibility(int result) {
        app_bar.setVisibility(result);
        ijk_view.setVisibility(result);
        ijk_view_top.setVisibility(result);
    }

    protected void SwitchScreen() {

    }

    protected void ShowProgressView() {
        // Guarded so that a call while the spinner is already showing changes nothing.
        if (progress.getVisibility() != View.VISIBLE) {
            progress.setVisibility(View.VISIBLE);
            ijk_horizontal.setVisibility(View.GONE);
        }
    }

    protected void HideProgressView() {
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
            ijk_horizontal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recording state: the stop icon, capture button, animated GIF and resolution label are shown
     * and the start icon is hidden. HidePlayStatus is the exact inverse.
     */
    protected void ShowPlayStatus() {
        ijk_snap_img_start.setVisibility(View.GONE);
        ijk_snap_img_stop.setVisibility(View.VISIBLE);
        ijk_img_capture.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.VISIBLE);
        tv_rec.setVisibility(View.VISIBLE);
    }

    protected void HidePlayStatus() {
        ijk_snap_img_start.setVisibility(View.VISIBLE);
        ijk_snap_img_stop.setVisibility(View.GONE);
        ijk_img_capture.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        tv_rec.setVisibility(View.GONE);
    }

    protected void onStopService() {
        stopService(new Intent(this, WiFiMonitorService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally released the player already, so this releases it a second time.
        video_view.release();
        RxBus.get().unRegister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The monitor service is started on every onStart. onStopService stops it, but this class
        // never calls it.
        initStartService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground. This class has no onResume, so
        // restarting it is left to subclasses.
        video_view.stopPlayback();
        video_view.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ijk_video;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy.
        RxBus.get().register(this);
        Intent intent = getIntent();
        // Must be read before initVideo, which hands it to the player.
        mFileUrl = intent.getStringExtra("arg_key_file_browse_url");
        initVideo();
        initProgressBarDialog();
        preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(), true);
    }

    protected void timerStart(int sec) {
        // Backdates the base by sec seconds so the display starts at sec. For example, sec = 5
        // sets the base to now minus 5000 ms, so it shows 00:05.
        mTimer.setBase(-sec * 1000 + SystemClock.elapsedRealtime());
        mTimer.start();
    }

    protected void timerStop() {
        mTimer.stop();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    protected boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - mLastClickTime;
        // A click within 1500 ms of the last accepted one counts as fast and does not move
        // mLastClickTime. After an accepted click at t, clicks at t+1000 and t+1600 give gaps of
        // 1000 (fast) and 1600 (accepted). A zero or negative gap, such as after a clock change,
        // is accepted.
        if (0 < time && time < 1500) {
            return true;
        }
        mLastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * Empty hooks that subclasses override to handle their own controls.
     */
    protected void initCapture() {}

    protected void initBack() {}

    protected void initVideoShot() {}

    protected void initRecord() {}

    protected void initGallery() {}

    protected void initMode() {}
}
