/*
 * Runs the live-preview screen for a dash camera reached through HTTP requests. It plays the
 * camera stream in an IjkVideoView and asks the camera for its card state, recording state,
 * resolution, microphone and folder layout, then reflects the answers in the buttons and in shared
 * Constant fields. Taps go through onViewClicked to helpers that send commands through Repository
 * callbacks and change the UI when the replies arrive. Camera socket events arrive as JSON in
 * rxBusEvent, are turned into numbered messages and are handled on IjkHandler, which mostly
 * resyncs the recording chronometers. Elapsed time is shown by two Chronometers started by
 * timerStart and a LoopTime countdown kept in disposable, so stopping one usually means stopping
 * both.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.TimeFormate;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.hi.HiSocketMessage;
import cn.com.jalnenor.azdome.model.bean.hi.HiViewModel;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.service.MessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.HiCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.widgets.DialogActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.SimpleConfig;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LiveHiActivity extends LiveActivity {
    /**
     * The live player. initVideo gives it a fresh IjkPlayer on every onResume and after each
     * STATE_ERROR, and onPause stops and releases it.
     */
    @BindView(R.id.live_video)
    IjkVideoView video_view;
    @BindView(R.id.live_progress)
    ImageView mProgress;
    @BindView(R.id.iv_live_cam_id)
    ImageView ivCamId;
    @BindView(R.id.iv_live_video_id)
    ImageView mVideo_Id;
    @BindView(R.id.tv_live_record_h)
    TextImageView mLiveRecordH;
    @BindView(R.id.tv_live_s_mode)
    TextImageView mTvModel;
    @BindView(R.id.tv_live_resolution_h)
    TextImageView tvRes;
    @BindView(R.id.tv_live_snap)
    TextImageView tvSnapshot;
    @BindView(R.id.live_iv_sd_card_no)
    TextImageView ijk_img_sd_no;
    @BindView(R.id.live_iv_sd_card)
    ImageView ijk_img_sd;
    @BindView(R.id.tv_live_record_data)
    TextView mTvLiveRecordData;
    @BindView(R.id.tv_live_resolution_data)
    TextView mTvLiveResolutionData;
    @BindView(R.id.tv_live_s_mode_data)
    TextView mTvLiveModeData;
    @BindView(R.id.tv_live_galley_data)
    TextView mTvLiveGalleyData;
    @BindView(R.id.tv_live_mic_v)
    TextImageView ijk_voice;
    @BindView(R.id.tv_live_mic_v_data)
    TextView mTvLiveMicData;
    @BindView(R.id.tv_live_record)
    TextImageView ijk_record;
    @BindView(R.id.live_tv_video_time)
    Chronometer mTimer;
    @BindView(R.id.live_tv_video_time_h)
    Chronometer mLiveVideoTimeH;
    @BindView(R.id.tv_live_s_camera)
    TextImageView mTvLiveText;
    @BindView(R.id.tv_live_s_camera_data)
    TextView mTvLiveCameraData;
    @BindView(R.id.live_resolution_text)
    TextView mResolutionText;
    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;
    @BindView(R.id.domestic_live_view)
    LinearLayout mLive;
    @BindView(R.id.iv_live_mic)
    ImageView mMicImage;
    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;
    @BindView(R.id.linearLayout_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.live_ll_mic_pic)
    LinearLayout mMic_pic;
    @BindView(R.id.linear_gif_rec)
    LinearLayout linear_rec;
    @BindView(R.id.cv_live_s_mode)
    CardView mSwitch;
    @BindView(R.id.cv_live_s_camera)
    CardView mPicInPic;

    /**
     * Subscription of the running LoopTime countdown, stored in onSubscribe. Each new LoopTime
     * call overwrites it, so callers dispose it first; otherwise an older countdown could still
     * reach onComplete and restart the chronometers.
     */
    private Disposable disposable;
    public static String Remain_TF;

    /**
     * True while the screen is in portrait. SwitchScreen goes to landscape when it is true and
     * sets it to false, then returns to portrait when it is false.
     */
    private boolean isFullscreen = true;
    /**
     * IjkHandler created in initData. rxBusEvent turns camera socket events into messages on it,
     * and onDestroy clears its queue.
     */
    private Handler mHandler;
    private String StrResolution;
    /**
     * Sends the camera requests. Each answer comes back on a BaseCallBack as onNextResponse or
     * onErrorResponse.
     */
    private Repository repository = new Repository();
    /**
     * Resolution choices for the popup. It starts as ten null slots and is replaced by the
     * comma-split capability list in getResolutionSetting. setSetting hands this same array
     * reference to the settings screen through RES_HI_Strings.
     */
    private String[] ResolutionItem = new String[10];
    private long mLastClickTime;
    /**
     * Read only by the map step of initCapture's one-second delay after a failed snapshot.
     */
    protected int mTime_ = 1;
    /**
     * Portrait height of the video frame, read in initView before any rotation sets it to
     * MATCH_PARENT. SwitchScreen restores it only when it is non-zero.
     */
    private int screenHeight = 0;
    /**
     * Gate for initCapture; it is false while a snapshot trigger is in flight.
     */
    private boolean SNAP_SHOT = true;
    /**
     * Lets onPlayStateChanged call refresh on the first STATE_ERROR only. setSetting also clears
     * it right before leaving for the settings screen.
     */
    private boolean isVideoError = true;
    /**
     * Makes initVideo add the state listener a single time, although initVideo runs on every
     * resume and after every error.
     */
    private boolean isVideoMonitor = true;
    private String mFileUrl;
    /**
     * Local copy of the camera's brecing flag. It is refreshed from getWorkState replies and set
     * by the start/stop callbacks. While it is true, the gallery, settings and resolution actions
     * are refused.
     */
    private boolean isRecord = true;
    private boolean emrrecord = false;
    private boolean isVideoRecord = false;
    private boolean isVideoStatusBar = true;
    private boolean isDashCamPIP = false;
    /**
     * True when the camera reports no rear view: a BLACK_VIEW value of "OFF", or a reply
     * containing "2222". initPIP then shows live_no_rear instead of switching cameras.
     */
    private boolean isChangeVideo = false;
    private boolean isUrgent = false;
    private boolean isComplete = false;
    /**
     * Activity-scoped HiViewModel whose getCurrent LiveData carries the microphone state. The
     * observer in initView copies each value onto the icons and mHiRecord.
     */
    private HiViewModel model;
    private boolean isNovaMic = true;
    private PreferencesUtil preferencesUtil;
    private boolean isTiming = true;
    /**
     * Microphone state, true when audio recording is on. initVideoMic reads it to decide whether
     * to send AUDIO "0" or "1".
     */
    private boolean mHiRecord = true;
    /**
     * previewcamid from getSwitchStatus. "0" picks the front-camera icons and any other value the
     * rear ones.
     */
    private String isStatus;
    /**
     * Recording segment length in seconds, parsed from REC_SPLIT_TIME. While it is still 0 (not
     * yet read), no LoopTime countdown is started.
     */
    private int mLoopTime = 0;
    /**
     * Seconds already recorded in the current segment, taken from the camera's recordTimeCouter
     * field.
     */
    private int mHaveTime = 0;
    /**
     * Index of the current mode in ResolutionItem. It is the popup's checked item and lets a
     * reselection of the same entry return early.
     */
    private int isResolution = 0;
    /**
     * Counters for the concat chains in btnHiGetWorkMode; posion_l is also reused by setSetting.
     * Observable.concat emits replies in request order, so the nth emission is the answer to the
     * nth request and the counter picks the matching case.
     */
    private int posion_w = 0;
    private int posion_l = 0;
    private int posion_n = 0;
    /**
     * Set in btnHiGetWorkMode from the current value whose cmd is 1017: false when its id is
     * "off", true otherwise. In message 5 it chooses reTime over writing the time text directly.
     */
    private boolean mContractionRecordingFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Sends the first round of camera queries. Each reply is handled on its own, so the order of
     * the resulting UI updates follows network timing, not call order.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before any orientation switch, because SwitchScreen replaces this height with
        // MATCH_PARENT in landscape and needs the original to go back.
        screenHeight = frameLayout.getLayoutParams().height;
        mSwitch.setEnabled(false);
        isComplete = false;
        // This loading dialog is closed by the getSwitch callbacks below or by the first
        // STATE_PLAYING in onPlayStateChanged, whichever comes first.
        ShowWaitDialog(getResources().getString(R.string.main_loading));

        // For models accepted by isDashCamModel the two chronometers are hidden. timerStart and
        // timerStop still drive them; only their visibility changes.
        if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
            mTimer.setVisibility(View.INVISIBLE);
            mLiveVideoTimeH.setVisibility(View.INVISIBLE);
        }

        ivCamId.setVisibility(View.VISIBLE);

        // Only devices whose DASHCAM_HI_NET contains "LS01-TRCH7" query LAPSE_INTERVAL. The
        // video-id icon is hidden when the value contains "OFF" and shown otherwise; a failed
        // request leaves it unchanged.
        if (Constant.DASHCAM_HI_NET.contains("LS01-TRCH7")) {

            repository.getSetting("LAPSE_INTERVAL", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {

                    mVideo_Id.setVisibility(DashCamUtil.getSetting(s).contains("OFF") ? View.GONE : View.VISIBLE);

                }

                @Override
                protected void onErrorResponse(Throwable throwable) {

                }
            });
        }

        mTvModel.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
        // passed to btnHiGetWorkMode from onStart.
        model = ViewModelProviders.of(this).get(HiViewModel.class);
        // Two requests in sequence. getSwitchStatus reports which camera is previewing
        // (previewcamid), and that number goes to getSwitch to select it. On success the stream
        // URL is reapplied, the loading dialog is closed and the resolution label is reloaded.
        repository.getSwitchStatus(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);
                isStatus = map.get("previewcamid");
                // Integer.parseInt needs a numeric previewcamid. If the key is missing, the map
                // returns null and parseInt throws NumberFormatException inside this callback.
                repository.getSwitch(Integer.parseInt(isStatus), new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {


                        if (mFileUrl != null) {
                            video_view.setUrl(mFileUrl);
                        }

                        StopWaitDialog();

                        getResolutionSetting();
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        StopWaitDialog();
                    }
                });


                // The icons are chosen right after getSwitch is sent, without waiting for its
                // reply.
                if (isStatus.equals("0")) {
                    mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
                    ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                } else {
                    mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_r);
                    ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });


        // Handles these sdstatus codes: "0" no card, "1" usable, "2" to "4" the note_f_tf_card
        // warning, "5" the card-full warning. Any other value, including null, leaves the UI as it
        // was, although HI_STATUS_SD still stores it.
        repository.getSdstatus(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);
                String status = map.get("sdstatus");
                LogHelper.d(status + " 正常");

                // Kept in a global because initVideoRecord, initGallery, onStart, onResume and the
                // delayed work-state check switch on this string later.
                Constant.HI_STATUS_SD = status;
                if (status != null) {
                    switch (status) {
                        case "0":
                            Constant.isDashCamSD = false;
                            Constant.isFormatSD = false;
                            // With no card, isDashCamSD and isFormatSD are both false, recording
                            // is marked off and the snapshot label is greyed.
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.GONE);
                            ijk_img_sd_no.setVisibility(View.VISIBLE);
                            mTvLiveRecordData.setText(R.string.live_video_start);
                            ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                            tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                            ShowWaitTypeDialog(getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                            break;
                        case "1":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            ShowPlayStatus();
                            ijk_img_sd_no.setVisibility(View.GONE);
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            break;
                        // Codes 2 to 4 keep isFormatSD true while isDashCamSD is false, so the
                        // card counts as present but not usable for recording.
                        case "2":
                        case "3":
                        case "4":
                            Constant.isDashCamSD = false;
                            Constant.isFormatSD = true;
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.GONE);
                            ijk_img_sd_no.setVisibility(View.VISIBLE);
                            mTvLiveRecordData.setText(R.string.live_video_start);
                            ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                            tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                            ShowWaitTypeDialog(getResources().getString(R.string.note_f_tf_card), TipDialog.TYPE.WARNING);
                            break;
                        // A full card keeps isDashCamSD true and the card-present icon visible,
                        // but recording is marked off.
                        case "5":
                            Constant.isDashCamSD = true;
                            Constant.isFormatSD = true;
                            isRecord = false;
                            HidePlayStatus();
                            ijk_img_sd.setVisibility(View.VISIBLE);
                            ijk_img_sd_no.setVisibility(View.GONE);
                            mTvLiveRecordData.setText(R.string.live_video_start);
                            ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                            tvSnapshot.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                            ShowWaitTypeDialog(getResources().getString(R.string.note_tf_card_full), TipDialog.TYPE.WARNING);
                            break;
                    }

                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });

        // Fires on each setValue from btnHiGetWorkMode's AUDIO reply or from the failure paths in
        // initVideoMic. Null values are ignored.
        model.getCurrent().observe(this, aBoolean -> {
            if (aBoolean != null) {

                if (aBoolean) {
                    ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                    mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                } else {
                    ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                    mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                }

                mHiRecord = aBoolean;

            }
        });

        // The BLACK_VIEW query decides whether a rear view exists. Both the "2222" reply and value
        // "OFF" disable the camera-switch card and grey its text. Otherwise isChangeVideo is false
        // and the card keeps its current enabled state.
        repository.getSetting("NORM_REC", "BLACK_VIEW", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (s.contains("2222")) {
                    isChangeVideo = true;
                    mPicInPic.setEnabled(false);
                    mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                } else {
                    Map<String, String> map = new TreeMap<>();
                    StringParser.getKeyValueMap(s, map);
                    if (Objects.equals(map.get("value"), "OFF")) {
                        isChangeVideo = true;
                        mPicInPic.setEnabled(false);
                        mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                    } else {
                        isChangeVideo = false;
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });

        //获取文件能力集
        repository.getDircapability(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // The "capability" value is split on commas, and each name is sorted into the
                // photo, normal or event list by case-insensitive substring. The checks run in the
                // order photo, norm, then emr/protected/locked/event, so a name lands in the first
                // list it fits. Example: "front_emr,back_norm,front_photo" gives emr [front_emr],
                // norm [back_norm] and photo [front_photo]. Names that match nothing stay only in
                // FilePath.
                if (s != null) {
                    // The lists are cleared first so that entering the screen again does not
                    // append duplicates.
                    Constant.filePhotoList.clear();
                    Constant.fileNormList.clear();
                    Constant.fileEmrList.clear();
                    Map<String, String> map = new TreeMap<>();
                    StringParser.getKeyValueMap(s, map);
                    Constant.FilePath = map.get("capability").split(",");
                    LogHelper.d("文件列表: " + map.get("capability"));

                    for (int i = 0; i < Constant.FilePath.length; i++) {
                        if (Constant.FilePath[i].toLowerCase().contains("photo")) {
                            Constant.filePhotoList.add(Constant.FilePath[i]);
                        } else if (Constant.FilePath[i].toLowerCase().contains("norm")
                                || Constant.FilePath[i].toLowerCase().contains("normal")) {
                            Constant.fileNormList.add(Constant.FilePath[i]);
                        } else if (Constant.FilePath[i].toLowerCase().contains("emr")
                                || Constant.FilePath[i].toLowerCase().contains("protected")
                                || Constant.FilePath[i].toLowerCase().contains("locked")
                                || Constant.FilePath[i].toLowerCase().contains("event")) {
                            Constant.fileEmrList.add(Constant.FilePath[i]);
                        }
                    }
                } else {
                    // Fallback used when the reply is null or the request fails. String.split
                    // drops the trailing empty string, leaving six names. The three lists are not
                    // refilled in this case.
                    Constant.FilePath = "front_emr,front_norm,back_emr,back_norm,front_photo,back_photo,".split(",");
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                Constant.FilePath = "front_emr,front_norm,back_emr,back_norm,front_photo,back_photo,".split(",");
            }
        });
    }

    /**
     * Registers for bus events, creates the handler and builds the player. It then reads the
     * segment length and resolution, and checks the work state again after 1300 ms.
     */
    @Override
    protected void initData() {
        super.initData();

        // Registration lets rxBusEvent receive code 9002 events; onDestroy unregisters.
        RxBus.get().register(this);
        // IjkHandler reaches this activity through a WeakReference when it handles messages.
        mHandler = new IjkHandler(this);


        preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(), true);

        // A stored "Domestic" value of 1 or 2 sets bAPPVerSion true; any other value leaves it
        // unchanged.
        int domestic = preferencesUtil.getInt("Domestic", 0);

        if (domestic == 1 || domestic == 2) {
            Constant.bAPPVerSion = true;
        }

        // Stream URL from the launching Intent. It may be null, in which case initVideoStart and
        // the getSwitch callbacks skip setUrl.
        mFileUrl = getIntent().getStringExtra("arg_key_file_browse_url");
        initVideo();

        // Maps REC_SPLIT_TIME text to seconds and also saves the number as a string preference.
        // reTime, initRecordTime and initRecordTimeStart read the loop length from that preference
        // rather than from mLoopTime. Example: "3MINS" gives mLoopTime 180 and preference "180".
        repository.getSetting("REC_SPLIT_TIME", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {

                String cycletime = DashCamUtil.getSetting(s);
                switch (cycletime) {
                    case "1MIN":
                        mLoopTime = 60;
                        preferencesUtil.setString("REC_SPLIT_TIME", "60");
                        break;

                    case "3MIN":
                    case "3MINS":
                        mLoopTime = 180;
                        preferencesUtil.setString("REC_SPLIT_TIME", "180");
                        break;
                    case "5MIN":
                    case "5MINS":
                        mLoopTime = 300;
                        preferencesUtil.setString("REC_SPLIT_TIME", "300");
                        break;
                    case "10MIN":
                    case "10MINS":
                        mLoopTime = 600;
                        preferencesUtil.setString("REC_SPLIT_TIME", "600");
                        break;

                    // Any other non-null text falls back to 311040000 seconds, so a successful
                    // reply with an unknown value still leaves mLoopTime non-zero.
                    default:
                        mLoopTime = 311040000;
                        preferencesUtil.setString("REC_SPLIT_TIME", "311040000");
                        break;
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });


        getResolutionSetting();

        // After 1300 ms the work state is read again, to start the chronometers for a recording
        // that is already running. onDestroy's removeCallbacksAndMessages drops this runnable if
        // the screen closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                repository.getWorkState(new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {

                        Map<String, String> map = new TreeMap<>();
                        StringParser.getKeyValueMap(s, map);

                        // Both flags come from the same reply; a missing key counts as false.
                        isRecord = Objects.equals(map.get("brecing"), "true");
                        emrrecord = Objects.equals(map.get("emrrecord"), "true");
                        // During emergency recording, "L30" stops the chronometers and the
                        // countdown. Other models start the timer when the card is usable and
                        // recording is on. In both cases the urgent progress dialog is shown, and
                        // message 6 (STATEMNG_EMR_END) dismisses it.
                        if (emrrecord) {
                            if ("L30".equals(Constant.DASHCAM_HI)) {
                                timerStop();
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            } else {
                                if ("1".equals(Constant.HI_STATUS_SD) && isRecord) {
                                    initRecordTime();
                                }
                            }
                            SYSDiaLogUtils.showProgressDialog(LiveHiActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.live_urgent_now));
                        } else {

                            if ("1".equals(Constant.HI_STATUS_SD) && isRecord) {
                                initRecordTime();
                            }
                        }

                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {

                        // On failure the cached HI_STATUS_SD and isRecord decide whether to start
                        // the timer.
                        if ("1".equals(Constant.HI_STATUS_SD) && isRecord) {
                            initRecordTime();
                        }
                    }
                });

            }
        }, 1300);
    }

    /**
     * Player layout-state changes are ignored here; only play states are handled.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Reacts to play states. An error rebuilds the player, preparing and prepared show and hide
     * the wait dialog, playing hides the spinner and shows the recording gif, and completion
     * refreshes the view.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        LogHelper.d(String.valueOf(playState));
        switch (playState) {
            // error
            case IjkVideoView.STATE_ERROR:
                // On error the player is torn down and rebuilt by initVideo. refresh runs only
                // while isVideoError is true, and the flag flips to false the first time, so later
                // errors rebuild without refreshing.
                video_view.stopPlayback();
                video_view.release();
                initVideo();
                if (isVideoError) {
                    video_view.refresh();

                    isVideoError = !isVideoError;
                }
                break;
            // preparing
            case IjkVideoView.STATE_PREPARING:
                WaitDialog.show(LiveHiActivity.this, getResources().getString(R.string.main_loading));
                break;
            // prepared
            case IjkVideoView.STATE_PREPARED:
                WaitDialog.dismiss();
                break;
            // playing
            case IjkVideoView.STATE_PLAYING:

                // isComplete lets the first STATE_PLAYING close the loading dialog from initView;
                // later playing states skip that step.
                if (!isComplete) {
                    StopWaitDialog();
                    isComplete = true;
                }
                HideProgressView();

                // The flash gif is loaded only when a usable card is present and either nModel or
                // isVideoRecord is true. A new GifDrawable is built on each playing state, and a
                // load failure is only printed.
                if (Constant.isDashCamSD) {
                    if (Constant.nModel || isVideoRecord) {
                        try {
                            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.flash);
                            gifImageView.setImageDrawable(gifDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // playback completed
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                // Refreshing on completion starts the live stream again.
                video_view.refresh();
                break;
        }

    }

    /**
     * Shows the spinner, builds a new IjkPlayer and configures the view with a SurfaceView and
     * that player. It then sets mFileUrl and starts playback. It is called from initData, onResume
     * and the error state; the first STATE_PLAYING hides the spinner.
     */
    protected void initVideo() {
        ShowProgressView();
        IjkPlayer ijkPlayer = new IjkPlayer(this);
        // SSIDs containing "L30" use configuration 10093, and all others use DASHCA_MODEL.
        if (Constant.DF_SSID.contains("L30"))
            ijkPlayer.setVideoConfiguration(10093);
        else
            ijkPlayer.setVideoConfiguration(Constant.DASHCA_MODEL);


        video_view.setPlayerConfig(new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(ijkPlayer)
                .build());
        video_view.setUrl(mFileUrl);
        video_view.start();
        video_view.setScreenScale(3);

        // The flag keeps later calls from adding this activity as a listener again.
        if (isVideoMonitor) {
            video_view.addOnVideoViewStateChangeListener(this);
            isVideoMonitor = !isVideoMonitor;
        }
    }

    /**
     * Starts the monitor services on every start, then decides about recording. Non-L30 models
     * always send "start". On L30 recording is started only when the camera already reports it,
     * and otherwise the record icon shows idle. Afterwards settings are loaded into globals and
     * the player is started.
     */
    @Override
    protected void onStart() {
        super.onStart();

        initStartService();


        repository.getWorkState(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);
                isRecord = Objects.equals(map.get("brecing"), "true");
                if (isRecord) {
                    startWork();
                } else {
                    if (!Constant.DF_SSID.contains("L30")) {
                        startWork();
                    } else {
                        HidePlayStatus();
                        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

                // When the work state cannot be read, starting is attempted anyway.
                startWork();

            }
        });


        btnHiGetWorkMode(model);

        // A usable card shows the recording gif and stop icon before startWork's reply arrives;
        // startWork may hide them again.
        if ("1".equals(Constant.HI_STATUS_SD)) {
            ShowPlayStatus();
        }

        // Starts playback if a URL is known. onResume, which follows onStart, rebuilds the player
        // through initVideo anyway.
        initVideoStart();

    }


    /**
     * Sends "start" and classifies the reply into three outcomes: the card is not ready, the card
     * is out of space, or recording has started.
     */
    private void startWork() {
        repository.setWork("start", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {

                // Drops the first 14 characters and takes the text between the first two double
                // quotes. For a remainder such as a="not ready" the code is "not ready", which
                // ends with "ready". A reply shorter than 14 characters, or one with no quote,
                // throws here.
                String res = s.substring(14);
                String code = res.split("\"")[1];
                // A code ending in "ready" marks the card present but not usable and hides the
                // recording status. isRecord is left as it was.
                if (code.endsWith("ready")) {
                    Constant.isDashCamSD = false;
                    Constant.isFormatSD = true;
                    HidePlayStatus();
                } else if (s.contains("sd space is not enough")) {

                    HidePlayStatus();

                    isRecord = false;

                } else {
                    // Any other reply counts as recording started.
                    ShowPlayStatus();
                    isRecord = true;

                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

                // On failure only the status is hidden; isRecord keeps its previous value.
                HidePlayStatus();

            }
        });
    }

    /**
     * Shows the recording status for a usable card, registers this client once, and rebuilds the
     * player on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if ("1".equals(Constant.HI_STATUS_SD)) {
            ShowPlayStatus();
        }

        // The "register" call with clientIP repeats on each resume until it succeeds once. After
        // that, hai_si_screen_on is saved as true and later resumes go straight to initVideo. A
        // failed registration still rebuilds the player and leaves the flag false, so the next
        // resume tries again.
        boolean screenOn = (Boolean) SimpleConfig.getParam(this, "hai_si_screen_on", false);
        if (!screenOn) {
            repository.getClient("register", Constant.clientIP, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    SimpleConfig.setParam(LiveHiActivity.this, "hai_si_screen_on", true);
                    initVideo();
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    initVideo();
                }
            });
        } else {
            initVideo();
        }

    }

    /**
     * The player is stopped and released here so that the next onResume's initVideo starts with a
     * fresh player.
     */
    @Override
    protected void onPause() {
        super.onPause();

        video_view.stopPlayback();
        video_view.release();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus so rxBusEvent stops reaching a destroyed activity. It then
        // cancels the resolution-arrow animation, disposes the countdown and drops every pending
        // handler message, including the delayed work-state runnable and delayed message 19.
        super.onDestroy();

        RxBus.get().unRegister(this);

        tvRes.cancelAnimation();
        if (disposable != null) {
            disposable.dispose();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One dispatcher for all bound click ids. Pairs of ids share a case and run the same action.
     */
    @OnClick({R.id.tv_live_snap, R.id.cv_live_galley, R.id.cv_live_record,
            R.id.cv_live_mic_v, R.id.cv_live_snap, R.id.cv_live_resolution,
            R.id.ijk_back, R.id.ijk_settings, R.id.ll_live_shot_h,
            R.id.ll_live_mic_h, R.id.tv_live_record_h, R.id.live_back,
            R.id.frameLayout, R.id.live_vertical_screen, R.id.live_horizontal_screen,
            R.id.tv_live_resolution_h, R.id.cv_live_s_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                initBack();
                break;
            case R.id.cv_live_mic_v:
            case R.id.ll_live_mic_h:
                initVideoMic();
                break;
            case R.id.tv_live_record_h:
            case R.id.cv_live_record:
                // The record toggle ignores quick repeat taps through isFastClick and requires
                // isDashCamSD.
                if (isFastClick()) {
                    return;
                }
                if (!Constant.isDashCamSD) {
                    ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
                    return;
                }

                // brecing and emrrecord are read again before toggling, so the toggle acts on the
                // camera's current state. During emergency recording only a tip is shown. If the
                // request fails, the cached isRecord is used.
                repository.getWorkState(new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {

                        Map<String, String> map = new TreeMap<>();
                        StringParser.getKeyValueMap(s, map);
                        isRecord = Objects.equals(map.get("brecing"), "true");
                        emrrecord = Objects.equals(map.get("emrrecord"), "true");
                        if (emrrecord) {
                            ToastUtils.showToast(R.string.live_emrrecord_recording_tips);
                        } else {
                            initVideoRecord(isRecord);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        initVideoRecord(isRecord);
                    }
                });
                break;

            case R.id.cv_live_s_camera:
                if (isFastClick()) {
                    return;
                }
                initPIP();
                break;
            case R.id.cv_live_galley:
                if (isFastClick()) {
                    return;
                }
                // The gallery is refused while isRecord is true, because initGallery would stop
                // the recording.
                if (isRecord) {
                    ToastUtils.showToast(R.string.live_stop_video);
                } else {
                    initGallery();
                }
                break;
            case R.id.cv_live_resolution:
            case R.id.tv_live_resolution_h:
                initSwitchResolution();
                break;
            case R.id.ll_live_shot_h:
            case R.id.tv_live_snap:
                // Snapshot taps do nothing when DASHCAM_HI contains "S12".
                if (!Constant.DASHCAM_HI.contains("S12")) {
                    initCapture();
                }

                break;
            case R.id.ijk_settings:
                if (isFastClick()) {
                    return;
                }
                // Settings are refused while recording. setSetting itself sends "stop" on its way
                // to the settings screen.
                if (isRecord) {
                    ToastUtils.showToast(R.string.live_stop_video);
                    return;
                } else {
                    setSetting();
                }
                break;
            case R.id.live_back:
            case R.id.live_horizontal_screen:
            case R.id.live_vertical_screen:
                // The back arrow and both orientation buttons all toggle orientation through
                // SwitchScreen.
                SwitchScreen();
                break;
            case R.id.frameLayout:
                // Tapping the video area slides the overlays out or back in.
                initStatusBar();
                break;
        }
    }

    /**
     * Switches the previewed camera. It is blocked by isUrgent, and by isChangeVideo when there is
     * no rear view; both cases show a warning instead.
     */
    private void initPIP() {
        LogHelper.d(Constant.DASHCAM_HI_NET);
        if (!isUrgent) {
            ShowWaitDialog(getResources().getString(R.string.main_loading));
            if (!isChangeVideo) {
                // LS01-M6 at a 1080P60 mode only shows a toast; the switch still goes ahead.
                if (Constant.DASHCAM_HI_NET.contains("LS01-M6") && StrResolution != null && StrResolution.contains("1080P60")) {
                    ToastUtils.showToast(R.string.live_recording_m6);
                }
                // The first getSwitch reply must contain "Success". Its "camera" value sets
                // HIPOST_RECORD ("1" gives true), picks the icons, and is passed to getSwitch(int)
                // to select that camera. The stream is then reloaded with refresh, and
                // getResolutionSetting writes HIPOST_RECORD again from the capability list.
                repository.getSwitch(new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        if (s.contains("Success")) {
                            Map<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);

                            Constant.HIPOST_RECORD = Objects.equals(map.get("camera"), "1");

                            if (map.get("camera").equals("0")) {
                                mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                            } else {
                                mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_r);
                                ivCamId.setImageResource(R.mipmap.ic_hifile_r);
                            }

                            repository.getSwitch(Integer.parseInt(Objects.requireNonNull(map.get("camera"))), new BaseCallBack<String>() {

                                @Override
                                protected void onNextResponse(String s) {

                                    if (mFileUrl != null) {
                                        video_view.setUrl(mFileUrl);
                                        video_view.refresh();
                                    }

                                    StopWaitDialog();

                                    getResolutionSetting();
                                }

                                @Override
                                protected void onErrorResponse(Throwable throwable) {
                                    StopWaitDialog();
                                }
                            });

                        } else {
                            // A reply without "Success" closes the loading dialog and shows
                            // dash_setting_error.
                            StopWaitDialog();
                           ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        StopWaitDialog();
                    }
                });

            } else {
                StopWaitDialog();
                ShowWaitTypeDialog(getResources().getString(R.string.live_no_rear), TipDialog.TYPE.WARNING);
            }
        } else {
            ShowWaitTypeDialog(getResources().getString(R.string.live_urgent_now), TipDialog.TYPE.WARNING);
        }
    }

    /**
     * The parameter shadows the field and only decides start versus stop; the field itself is
     * written only in case "5". The branch follows HI_STATUS_SD: "1" sends the command, "0" and
     * "2" to "4" only warn, and other values do nothing.
     */
    private void initVideoRecord(boolean isRecord) {
        switch (Constant.HI_STATUS_SD) {
            case "1":

                ShowWaitDialog(getResources().getString(R.string.main_loading));

                if (isRecord) {
                    initStartWork("stop");
                } else {
                    initStartWork("start");
                }
                break;
            case "0":
                ShowWaitTypeDialog(getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                break;
            case "2":
            case "3":
            case "4":
                ShowWaitTypeDialog(getResources().getString(R.string.note_f_tf_card), TipDialog.TYPE.WARNING);
                break;
            case "5":
                this.isRecord = false;

                HidePlayStatus();

                ShowWaitTypeDialog(getResources().getString(R.string.note_tf_card_full), TipDialog.TYPE.WARNING);

                break;
        }
    }

    /**
     * On success it closes the dialog. After "start" it sets isRecord, starts the chronometers
     * from zero through initRecordTimeStart and shows the status; after "stop" it clears isRecord
     * and hides the status. On failure it shows an error and sets isRecord back to the state
     * before the command: false after a failed start, true after a failed stop.
     */
    private void initStartWork(String string) {

        repository.setWork(string, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {

                StopWaitDialog();

                if (string.equals("start")) {
                    isRecord = true;
                    initRecordTimeStart();
                    ShowPlayStatus();
                } else {
                    isRecord = false;
                    HidePlayStatus();
                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);

                if (string.equals("start")) {
                    isRecord = false;
                    mTvLiveRecordData.setText(R.string.live_video_stop);
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                    mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
                } else {
                    isRecord = true;
                    mTvLiveRecordData.setText(R.string.live_video_start);
                    ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                    mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
                }
            }
        });
    }

    /**
     * Stops recording and opens HiCameraPhotosActivity, finishing this screen.
     */
    private void initGallery() {
        // isFullscreen false means landscape, so the screen first rotates back to portrait.
        if (!isFullscreen) {
            SwitchScreen();
        }
        if (Constant.DASHCAM_HI != null) {

            // Card states "1" and "5" go ahead, "0" and "2" to "4" only warn, and other values do
            // nothing.
            switch (Constant.HI_STATUS_SD) {
                case "1":
                case "5":
                    ShowWaitDialog(getResources().getString(R.string.main_loading));

                    // For V380 and KPT the work state is read first, and "stop" is sent only when
                    // brecing is true; that stop reply must contain "Success" before anything
                    // continues. Then isDashCamModel models set APP_SET_PAGE "1" and open the
                    // photo browser, while others go through initHiMode, which first switches to
                    // PLAYBACK.
                    if (Constant.DASHCAM_HI.startsWith("V380") || Constant.DASHCAM_HI.startsWith("KPT")) {
                        repository.getWorkState(new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {

                                Map<String, String> map = new TreeMap<>();
                                StringParser.getKeyValueMap(s, map);

                                if (Objects.equals(map.get("brecing"), "true")) {

                                    repository.setWork("stop", new BaseCallBack<String>() {
                                        @Override
                                        protected void onNextResponse(String s) {
                                            if (s.contains("Success")) {
                                                if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
                                                    repository.setSetting("APP_SET_PAGE", "1", new BaseCallBack<String>() {
                                                        @Override
                                                        protected void onNextResponse(String s) {
                                                            StopWaitDialog();
                                                            startActivity(HiCameraPhotosActivity.class);
                                                            finish();
                                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                                        }

                                                        @Override
                                                        protected void onErrorResponse(Throwable throwable) {
                                                            ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                                        }
                                                    });
                                                } else {
                                                    initHiMode();
                                                }

                                            }

                                        }

                                        @Override
                                        protected void onErrorResponse(Throwable throwable) {
                                            StopWaitDialog();
                                            ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                        }
                                    });
                                } else {
                                    if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
                                        repository.setSetting("APP_SET_PAGE", "1", new BaseCallBack<String>() {
                                            @Override
                                            protected void onNextResponse(String s) {
                                                StopWaitDialog();
                                                startActivity(HiCameraPhotosActivity.class);
                                                finish();
                                                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                            }

                                            @Override
                                            protected void onErrorResponse(Throwable throwable) {
                                                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                            }
                                        });
                                    } else {
                                        initHiMode();
                                    }
                                }

                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                StopWaitDialog();
                                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                            }
                        });


                    } else {
                        // Other models send "stop" unconditionally. Models accepted by
                        // isDashCamModel or isDateCutCamInHi then set APP_SET_PAGE; the rest use
                        // initHiMode.
                        repository.setWork("stop", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {

                                if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI) || DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)) {
                                    repository.setSetting("APP_SET_PAGE", "1", new BaseCallBack<String>() {
                                        @Override
                                        protected void onNextResponse(String s) {
                                            StopWaitDialog();
                                            startActivity(HiCameraPhotosActivity.class);
                                            finish();
                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                        }

                                        @Override
                                        protected void onErrorResponse(Throwable throwable) {
                                            ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                        }
                                    });
                                } else {
                                    initHiMode();
                                }


                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                StopWaitDialog();
                                // A timeout gets the dash_hi_setting_response warning; any other
                                // failure gets the general error.
                                if (throwable instanceof SocketTimeoutException) {
                                    ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_response), TipDialog.TYPE.WARNING);
                                } else {
                                    ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                }
                            }
                        });
                    }


                    break;
                case "0":
                    ShowWaitTypeDialog(getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                    break;
                case "2":
                case "3":
                case "4":
                    ShowWaitTypeDialog(getResources().getString(R.string.note_f_tf_card), TipDialog.TYPE.WARNING);
                    break;
            }
        }
    }

    /**
     * Flips the microphone. The icons change before the request is sent; on failure, mHiRecord and
     * the LiveData are restored, and the observer in initView puts the icons back.
     */
    private void initVideoMic() {

        ShowWaitDialog(getResources().getString(R.string.main_loading));

        // When the mic is on, AUDIO "0" is sent to turn it off.
        if (mHiRecord) {

            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));

            repository.setSetting("AUDIO", "0", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    StopWaitDialog();
                    // Only a reply containing "Success" commits the change: getAudio becomes false
                    // and mHiRecord false.
                    if (s.contains("Success")) {
                        ijk_record.setSelected(true);
                        Constant.DashCam_Hi_Resolution.getAudio = false;
                        mHiRecord = !mHiRecord;
                    } else {
                        // Any other reply restores the on state through the LiveData and shows an
                        // error.
                        mHiRecord = true;
                        model.getCurrent().setValue(true);

                        ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                        ToastUtils.showToastError(R.string.dash_setting_error);
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    StopWaitDialog();
                    mHiRecord = true;
                    model.getCurrent().setValue(true);
                    ToastUtils.showToastError(R.string.dash_setting_error);

                }
            });

        } else {

            // When the mic is off, AUDIO "1" is sent, with the same commit-or-restore handling in
            // reverse.
            ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
            mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));

            repository.setSetting("AUDIO", "1", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    StopWaitDialog();
                    if (s.contains("Success")) {
                        ijk_record.setSelected(false);
                        Constant.DashCam_Hi_Resolution.getAudio = true;
                        mHiRecord = true;
                    } else {

                        mHiRecord = false;
                        model.getCurrent().setValue(false);

                        ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    StopWaitDialog();
                    mHiRecord = false;
                    model.getCurrent().setValue(false);
                    ToastUtils.showToastError(R.string.dash_setting_error);
                }
            });

        }

    }

    /**
     * Reads settings into globals, stops recording and opens CameraSettingsActivity, finishing
     * this screen. It is blocked while isUrgent is true.
     */
    public void setSetting() {
        if (!isUrgent) {

            // isRecord is forced true here, so while the requests below run, gallery, settings and
            // resolution taps are refused as if recording. It stays true if a request fails.
            isRecord = true;

            if (Constant.DASHCAM_HI != null) {
                Constant.DashCam_Hi_Resolution.RES_HI_Strings = ResolutionItem;
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {

                    Api api;
                    // Builds an Api against hiHost's /cgi-bin/hisnet/ path for the four
                    // concatenated queries.
                    api = RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);

                    // posion_l is reset here; the same field also counts the second chain of
                    // btnHiGetWorkMode.
                    posion_l = 0;
                    Observable.concat(api.getSetting("NORM_REC", "LDC"), api.getSetting("NORM_REC", "MEDIAMODE"),
                            api.getSetting("NORM_REC", "OSD"), api.getSetting("NORM_REC", "ENC_PAYLOAD_TYPE"))
                            .compose(RxHelper.rxSchedulerHelper())
                            .subscribe(s -> {
                                // Emission 1 is LDC (ON/OFF to getLDC), 2 is MEDIAMODE, 3 is OSD
                                // ("0"/"1" to getOSD), and 4 is the codec (H264 to 0, H265 to 1).
                                // Values outside these leave the field unchanged.
                                posion_l++;
                                switch (posion_l) {
                                    case 1:


                                        if (DashCamUtil.getSetting(s) != null) {
                                            switch (DashCamUtil.getSetting(s)) {
                                                case "ON":
                                                    Constant.DashCam_Hi_Resolution.getLDC = true;
                                                    break;
                                                case "OFF":
                                                    Constant.DashCam_Hi_Resolution.getLDC = false;
                                                    break;
                                            }
                                        }

                                        break;
                                    case 2:

                                        Constant.DashCam_Hi_Resolution.getResolution = DashCamUtil.getSetting(s);
                                        String[] str;
                                        // Picks the list used to index the mode. A GS63S-ZX net
                                        // with a GS63S model uses hi_resolution_list_s_en, and
                                        // other models on that net skip the lookup. GS63E-Xblitz
                                        // uses ResolutionItem with isResolution, and every other
                                        // net uses hi_resolution_list_s_zx.
                                        if (Constant.DASHCAM_HI_NET.startsWith("GS63S-ZX")) {
                                            if (Constant.DASHCAM_HI.startsWith("GS63S")) {
                                                str = getApplicationContext().getResources().getStringArray(R.array.hi_resolution_list_s_en);
                                            } else {
                                                str = null;
                                            }
                                        } else if (Constant.DASHCAM_HI_NET.startsWith("GS63E-Xblitz")) {
                                            str = ResolutionItem;
                                            Constant.DashCam_Hi_Resolution.getResolution_int = isResolution;
                                        } else {
                                            str = getApplicationContext().getResources().getStringArray(R.array.hi_resolution_list_s_zx);
                                        }

                                        // The first exact match sets the index; with no match the
                                        // previous index stays.
                                        if (DashCamUtil.getSetting(s) != null && str != null) {
                                            for (int i = 0; str.length > i; i++) {
                                                if (str[i].equals(DashCamUtil.getSetting(s))) {
                                                    Constant.DashCam_Hi_Resolution.getResolution_int = i;
                                                    break;
                                                }
                                            }
                                        }

                                        break;
                                    case 3:

                                        if (DashCamUtil.getSetting(s) != null) {
                                            switch (DashCamUtil.getSetting(s)) {
                                                case "0":
                                                    Constant.DashCam_Hi_Resolution.getOSD = false;
                                                    break;
                                                case "1":
                                                    Constant.DashCam_Hi_Resolution.getOSD = true;
                                                    break;
                                            }
                                        }

                                        break;
                                    case 4:


                                        if (DashCamUtil.getSetting(s) != null) {
                                            switch (DashCamUtil.getSetting(s)) {
                                                case "H264":
                                                    Constant.DashCam_Hi_Resolution.getHvideo_int = 0;
                                                    break;
                                                case "H265":
                                                    Constant.DashCam_Hi_Resolution.getHvideo_int = 1;
                                                    break;
                                            }
                                        }

                                        break;
                                }

                            }, e -> {
                                LogHelper.e(e.toString());
                            });


                    //录制分辨率
                    repository.getSetting("NORM_REC", "MEDIAMODE", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            // This second MEDIAMODE query writes getResolution_int again, using
                            // hi_resolution_list_s_zx for every net except GS63E-Xblitz. Whichever
                            // of the two MEDIAMODE replies arrives last decides the value.
                            if (DashCamUtil.getSetting(s) != null) {

                                if (!Constant.DASHCAM_HI_NET.startsWith("GS63E-Xblitz")) {
                                    String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_resolution_list_s_zx);
                                    List<String> list = Arrays.asList(str);
                                    for (int i = 0; list.size() > i; i++) {
                                        if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                            Constant.DashCam_Hi_Resolution.getResolution_int = i;
                                            break;

                                        }
                                    }
                                } else {
                                    Constant.DashCam_Hi_Resolution.getResolution_int = isResolution;
                                }
                            }
                        }

                        @Override
                        protected void onErrorResponse(Throwable throwable) {


                        }
                    });

                    // For V380 and KPT, getWorkState is called twice in a row and only the inner
                    // reply is read. "stop" is sent only when brecing is true, and any stop reply
                    // then opens the settings screen.
                    if (Constant.DASHCAM_HI.startsWith("V380") || Constant.DASHCAM_HI.startsWith("KPT")) {
                        repository.getWorkState(new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {

                                repository.getWorkState(new BaseCallBack<String>() {
                                    @Override
                                    protected void onNextResponse(String s) {

                                        Map<String, String> map = new TreeMap<>();
                                        StringParser.getKeyValueMap(s, map);

                                        if (Objects.equals(map.get("brecing"), "true")) {

                                            repository.setWork("stop", new BaseCallBack<String>() {
                                                @Override
                                                protected void onNextResponse(String s) {
                                                    StopWaitDialog();
                                                    // Clearing isVideoError means a player error while
                                                    // the screen is closing is rebuilt without a
                                                    // refresh.
                                                    isVideoError = false;
                                                    startActivity(CameraSettingsActivity.class);
                                                    finish();
                                                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                                }

                                                @Override
                                                protected void onErrorResponse(Throwable throwable) {
                                                    StopWaitDialog();
                                                    ToastUtils.showToastError(R.string.dash_setting_error);
                                                }
                                            });

                                        } else {
                                            StopWaitDialog();
                                            isVideoError = false;
                                            startActivity(CameraSettingsActivity.class);
                                            finish();
                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                        }

                                    }

                                    @Override
                                    protected void onErrorResponse(Throwable throwable) {
                                        StopWaitDialog();
                                        ToastUtils.showToastError(R.string.dash_setting_error);
                                    }
                                });

                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                StopWaitDialog();
                                ToastUtils.showToastError(R.string.dash_setting_error);
                            }
                        });
                    } else {
                        // Other isDashCamModel devices send "stop" first in every case.
                        repository.setWork("stop", new BaseCallBack<String>() {

                            @Override
                            protected void onNextResponse(String s) {
                                StopWaitDialog();
                                isVideoError = false;
                                startActivity(CameraSettingsActivity.class);
                                finish();
                                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                StopWaitDialog();
                                ToastUtils.showToastError(R.string.dash_setting_error);
                            }
                        });
                    }


                } else {
                    // For other devices, after "stop" getCameravalues refills
                    // DashCamApplication.mGetSettingList before the settings screen opens. The
                    // list is cleared first, so a null bean leaves it empty rather than stale.
                    repository.setWork("stop", new BaseCallBack<String>() {

                        @Override
                        protected void onNextResponse(String s) {

                            repository.getCameravalues(new BaseCallBack<HiGetSettingBean>() {
                                @Override
                                protected void onNextResponse(HiGetSettingBean hiGetSettingBean) {

                                    StopWaitDialog();

                                    DashCamApplication.mGetSettingList.clear();
                                    if (hiGetSettingBean != null) {
                                        DashCamApplication.mGetSettingList = hiGetSettingBean.getCurrentValues();
                                    }

                                    isVideoError = false;
                                    startActivity(CameraSettingsActivity.class);
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                }

                                @Override
                                protected void onErrorResponse(Throwable throwable) {
                                    StopWaitDialog();
                                    ToastUtils.showToastError(R.string.dash_setting_error);
                                }
                            });

                        }

                        @Override
                        protected void onErrorResponse(Throwable throwable) {
                            StopWaitDialog();
                            ToastUtils.showToastError(R.string.dash_setting_error);
                        }
                    });
                }
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.live_urgent_now));
        }
    }

    /**
     * Asks the camera to take a snapshot. This only happens while isDashCamSD is true; otherwise
     * the tap does nothing.
     */
    private void initCapture() {
        if (Constant.isDashCamSD) {
            // The gate is closed before sending "trigger", so a second tap during the request
            // takes the else branch.
            if (SNAP_SHOT) {
                SNAP_SHOT = false;

                ShowWaitDialog(getResources().getString(R.string.main_loading));

                repository.setWork("trigger", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        // A reply containing "Success" shows the captured tip and reopens the
                        // gate.
                        if (s.contains("Success")) {
                            ShowWaitTypeDialog(getResources().getString(R.string.live_captured), TipDialog.TYPE.SUCCESS);
                            SNAP_SHOT = true;
                        } else {
                            ShowWaitTypeDialog(getResources().getString(R.string.live_capture_failed), TipDialog.TYPE.ERROR);
                            // On any other reply an error tip is shown, then a one-second interval
                            // with take(1) delays closing the dialog and reopening the gate until
                            // onComplete. The emitted value is not used.
                            Observable.interval(1, TimeUnit.SECONDS)
                                    .take(1)
                                    .map(v -> mTime_ - v)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(new Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Long aLong) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {
                                            StopWaitDialog();
                                            SNAP_SHOT = true;
                                        }
                                    });

                        }

                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {

                        LogHelper.d(String.valueOf(throwable));
                        StopWaitDialog();

                        // A timeout shows dash_hi_setting_response; any other failure shows the
                        // general error toast.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtils.showToast(R.string.dash_hi_setting_response);
                        } else {
                            ToastUtils.showToastError(R.string.dash_setting_error);
                        }

                    }
                });
            } else {
                // A tap while the gate is closed shows a warning and reopens the gate, so the next
                // tap sends a trigger again.
                SNAP_SHOT = true;
                ShowWaitTypeDialog(getResources().getString(R.string.dash_hi_setting_fast), TipDialog.TYPE.WARNING);
            }
        }
    }

    /**
     * Switches the camera to PLAYBACK, sets APP_SET_PAGE "1", then opens the photo browser and
     * finishes. A failure at either step closes the dialog and shows an error.
     */
    private void initHiMode() {
        repository.setWorkMode("PLAYBACK", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                repository.setSetting("APP_SET_PAGE", "1", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        StopWaitDialog();
                        startActivity(HiCameraPhotosActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        StopWaitDialog();
                        ToastUtils.showToastError(R.string.dash_setting_error);
                        DashProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                StopWaitDialog();
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });
    }

    /**
     * Two chained requests: the current MEDIAMODE value, then the list of supported modes.
     * Together they set the labels, ResolutionItem, isResolution and HIPOST_RECORD.
     */
    private void getResolutionSetting() {
        repository.getSetting("NORM_REC", "MEDIAMODE", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                LogHelper.d(DashCamUtil.getSetting(s));
                // StrResolution is used below to find the current index, and initPIP reads it for
                // the LS01-M6 1080P60 toast.
                StrResolution = DashCamUtil.getSetting(s);

                repository.getCamparam("NORM_REC", "MEDIAMODE", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        Map<String, String> map = new TreeMap<>();
                        StringParser.getKeyValueMap(s, map);

                        LogHelper.d(map.get("capability"));

                        // A capability of exactly "1080P30" sets HIPOST_RECORD true, and the popup
                        // then offers only that entry.
                        if (Objects.equals(map.get("capability"), "1080P30")) {

                            Constant.HIPOST_RECORD = true;

                            mResolutionText.setText(map.get("capability"));
                            tvRes.setText(map.get("capability"));


                        } else {
                            // Otherwise the list is split on commas and the index of StrResolution
                            // is found. Example: capability "2160P30,1440P30,1080P30" with current
                            // "1440P30" gives isResolution 1 and label 1440P30. With no match,
                            // isResolution keeps its previous value. A missing capability key
                            // makes requireNonNull throw.
                            Constant.HIPOST_RECORD = false;
                            ResolutionItem = null;
                            ResolutionItem = Objects.requireNonNull(map.get("capability")).split(",");
                            for (int i = 0; i < ResolutionItem.length; i++) {
                                if (ResolutionItem[i].equals(StrResolution)) {
                                    isResolution = i;
                                    // On KPT models "2160P30" is shown as "4K UHD".
                                    if (Constant.DASHCAM_HI.startsWith("KPT")) {
                                        if (ResolutionItem[i].equals("2160P30")) {
                                            mResolutionText.setText("4K UHD");
                                            tvRes.setText("4K UHD");
                                        } else {
                                            mResolutionText.setText(ResolutionItem[i]);
                                            tvRes.setText(ResolutionItem[i]);
                                        }
                                    } else {
                                        mResolutionText.setText(ResolutionItem[i]);
                                        tvRes.setText(ResolutionItem[i]);
                                    }

                                }
                            }

                            // On KPT the first slot is renamed "4K UHD" whatever it held.
                            // initSwitchResolution maps that label back to "2160P30" before
                            // sending.
                            if (Constant.DASHCAM_HI.startsWith("KPT")) {
                                ResolutionItem[0] = "4K UHD";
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

    /**
     * Offers the resolution popup only when not recording; otherwise it shows live_stop_video.
     */
    private void initSwitchResolution() {
        if (!isRecord) {
            // With HIPOST_RECORD false the full list is shown with isResolution checked. Picking
            // the current position returns without a request.
            if (!Constant.HIPOST_RECORD) {
                // The arrow on tvRes rotates while the popup is open, and onDismiss turns it back.
                tvRes.showRotateArrow(getApplicationContext(), tvRes, true);
                XPopup.Builder builder = new XPopup.Builder(LiveHiActivity.this);
                builder.setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        tvRes.showRotateArrow(getApplicationContext(), tvRes, false);
                    }
                }).maxWidth(600).maxHeight(580)
                        .asCenterList(ResolutionItem, isResolution, R.color.ic_connection_cam, (position, text) -> {

                            if (isResolution == position) {
                                return;
                            }

                            ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                            if (Constant.DASHCAM_HI.startsWith("KPT")) {
                                if (ResolutionItem[position].equals("4K UHD")) {
                                    setResolution(position, "2160P30");
                                } else {
                                    setResolution(position, ResolutionItem[position]);
                                }
                            } else {
                                setResolution(position, ResolutionItem[position]);
                            }
                        }
                ).show();
            } else {
                // With HIPOST_RECORD true a single fixed "1080P30" entry is shown, and picking it
                // does nothing.
                tvRes.showRotateArrow(getApplicationContext(), tvRes, true);
                XPopup.Builder builder = new XPopup.Builder(LiveHiActivity.this);
                builder.setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        tvRes.showRotateArrow(getApplicationContext(), tvRes, false);
                    }
                }).maxWidth(600).maxHeight(580)
                        .asCenterList(new String[]{"1080P30"}, 0, R.color.ic_connection_cam, (position, text) -> {

                        }
                ).show();
            }
        } else {

            ShowWaitTypeDialog(getResources().getString(R.string.live_stop_video), TipDialog.TYPE.WARNING);

        }
    }

    /**
     * Toggles between portrait and landscape, keeps the record icons in step, and resyncs the
     * chronometers while recording.
     */
    private void SwitchScreen() {
        // While recording, the countdown is cancelled and rebuilt from the camera's
        // recordTimeCouter. Example: mLoopTime 180 with 45 seconds recorded starts a 135-second
        // countdown, at whose end the chronometers restart at zero and a new 180-second countdown
        // begins.
        if (isRecord) {
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            repository.getRecordTime(new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    Map<String, String> map = new TreeMap<>();
                    StringParser.getKeyValueMap(s, map);
                    mHaveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));
                    timerStart(mHaveTime);
                    if (mLoopTime != 0) {
                        LoopTime(mLoopTime - mHaveTime);
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {

                }
            });

        }

        // Going to landscape: fullscreen flag, sensor landscape orientation, and the frame
        // stretched to fill the window.
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both visibility helpers read isFullscreen, so the flag must flip only after them.
            // Here linear_rec is first hidden by setLiveVisibility(GONE) and then shown by
            // setVideoVisibility(VISIBLE), so it ends visible.
            setLiveVisibility(View.GONE);
            setVideoVisibility(View.VISIBLE);
            // HidePlayStatus stops the chronometers and disposes the current countdown. When
            // recording, they are restarted just below from the last known mHaveTime, and the
            // getRecordTime reply above replaces that value later.
            HidePlayStatus();

            if (isRecord) {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
                timerStart(mHaveTime);
            } else {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
            }


            isFullscreen = !isFullscreen;

        } else {
            // Back to portrait. isFullscreen is still false here, so neither helper touches
            // linear_rec.
            setLiveVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);

            ShowPlayStatus();

            // On L30 while not recording, the gif that ShowPlayStatus just showed is hidden again.
            if (Constant.DF_SSID.contains("L30")) {
                if (!isRecord) {
                    gifImageView.setVisibility(View.GONE);
                }
            }

            if (isRecord) {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                timerStart(mHaveTime);
            } else {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
            }

            // Blocks the calling thread for 700 ms before clearing the fullscreen flag and
            // requesting portrait.
            SystemClock.sleep(700);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // A screenHeight of 0 means no height was captured in initView, and the frame keeps
            // MATCH_PARENT.
            if (screenHeight != 0) {
                frameLayout.getLayoutParams().height = screenHeight;
                frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            isFullscreen = true;
        }
    }

    /**
     * Sends the raw mode string, for example "2160P30", but labels the UI with
     * ResolutionItem[position], for example "4K UHD". Only a reply containing "Success" updates
     * isResolution.
     */
    private void setResolution(int position, String s) {
        repository.setSetting("NORM_REC", "MEDIAMODE", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s1) {
                if (s1.contains("Success")) {
                    mResolutionText.setText(ResolutionItem[position]);
                    tvRes.setText(ResolutionItem[position]);
                    isResolution = position;
                    ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                } else {
                    ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Spinner shown by initVideo and hidden by HideProgressView on the first STATE_PLAYING.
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

    private void ShowWaitDialog(String text) {
        WaitDialog.show(LiveHiActivity.this, text);
    }

    /**
     * WaitDialog.dismiss is static, so any callback's StopWaitDialog closes the wait dialog no
     * matter which request opened it.
     */
    private void StopWaitDialog() {
        WaitDialog.dismiss();
    }

    private void ShowWaitTypeDialog(String text, TipDialog.TYPE type) {
        TipDialog.show(this, text, type);
    }

    /**
     * Shows or hides the landscape overlays. linear_rec follows only while isFullscreen is still
     * true, which happens during the switch to landscape.
     */
    private void setVideoVisibility(int isVisibility) {
        mLinearHead.setVisibility(isVisibility);
        mLinearBottom.setVisibility(isVisibility);
        mMic_pic.setVisibility(isVisibility);

        if (isFullscreen) {
            linear_rec.setVisibility(isVisibility);
        }

    }

    /**
     * Shows or hides the portrait panels, with the same isFullscreen rule for linear_rec.
     */
    private void setLiveVisibility(int isVisibility) {
        app_bar.setVisibility(isVisibility);
        mFunction.setVisibility(isVisibility);
        mLive.setVisibility(isVisibility);

        if (isFullscreen) {
            linear_rec.setVisibility(isVisibility);
        }
    }

    /**
     * isFullscreen true (portrait) slides only the bottom panel mLive. In landscape the three
     * overlays slide off their edges, or back, over 300 ms. isVideoStatusBar records whether they
     * are currently in place.
     */
    private void initStatusBar() {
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
     * The gif and stop icon are always shown here. The stop text is set only when recording and
     * nModel are both true.
     */
    private void ShowPlayStatus() {
        if (isRecord) {
            if (Constant.nModel) {
               mTvLiveRecordData.setText(R.string.live_video_stop);
            }

        }

        gifImageView.setVisibility(View.VISIBLE);
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
    }

    /**
     * Resets the record icon and text, hides the gif, and zeroes the chronometers and disposes the
     * countdown as well.
     */
    private void HidePlayStatus() {
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
        mTvLiveRecordData.setText(R.string.live_video_start);
        gifImageView.setVisibility(View.GONE);

        timerStop();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Starts WiFiMonitorService and MessageService on every onStart; onStopService later stops
     * only WiFiMonitorService.
     */
    private void initStartService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
        Intent intent1 = new Intent(this, MessageService.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent1);
    }

    /**
     * Reads many camera settings into Constant.DashCam_Hi_Resolution,
     * IjkVideoMainPresenter.wifiInfo and DashCamApplication lists for the settings screen. It uses
     * three concat chains plus three separate requests.
     */
    @SuppressLint("CheckResult")
    public void btnHiGetWorkMode(HiViewModel viewModel) {
        Api api;
        api = RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);

        Observable<String> wifi = api.getWifi();
        Observable<String> hires = api.getSetting("NORM_REC", "MEDIAMODE");
        Observable<String> dormancy = api.getSetting("SCREEN_DORMANT");
        Observable<String> sensitivity = api.getSetting("GSR_SENSITIVITY");

        Observable<String> ldc = api.getSetting("NORM_REC", "LDC");
        Observable<String> osd = api.getSetting("NORM_REC", "OSD");
        Observable<String> audio = api.getSetting("AUDIO");

        Observable<String> codec = api.getSetting("NORM_REC", "ENC_PAYLOAD_TYPE");
        Observable<String> sound = api.getSetting("BOOTSOUND");
        Observable<String> park = api.getSetting("GSR_PARKING");
        Observable<String> cycle = api.getSetting("LAPSE_INTERVAL");
        // The chain counters are reset before subscribing, because each subscriber increments its
        // counter once per reply to find its case.
        posion_w = 0;
        posion_l = 0;
        posion_n = 0;

        // Chain 1 handles wifi, MEDIAMODE, SCREEN_DORMANT and GSR_SENSITIVITY. If one request
        // fails, concat ends the chain, later requests in it are not applied, and only the error
        // is logged.
        Observable.concat(wifi, hires, dormancy, sensitivity)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    posion_w++;
                    switch (posion_w) {
                        // The wifi reply fills SSID, key and channel on the shared wifiInfo.
                        case 1:
                            Map<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);
                            if (s != null) {
                                IjkVideoMainPresenter.wifiInfo.setWifissid(map.get("wifissid"));
                                IjkVideoMainPresenter.wifiInfo.setWifiPassword(map.get("wifikey"));
                                IjkVideoMainPresenter.wifiInfo.setWifichannel(map.get("wifichannel"));
                            }
                            break;
                        // The MEDIAMODE reply is looked up twice: in the resolution list for
                        // getResolution_int, and in the duration list for getSleep_int. Case 3
                        // arrives after it and overwrites getSleep_int when SCREEN_DORMANT
                        // matches.
                        case 2:

                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_resolution_list_s_zx);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {
                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getResolution_int = i;
                                        break;

                                    }
                                }
                            }

                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_duration_list_en);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {

                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getSleep_int = i;
                                        break;
                                    }
                                }
                            }

                            break;
                        case 3:
                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_duration_list_en);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {

                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getSleep_int = i;
                                        break;
                                    }
                                }
                            }
                            break;

                        // This loop has no break, so the last matching index wins.
                        case 4:

                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_sensitivity_list_en);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {

                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getSens_int = i;
                                    }
                                }
                            }

                            break;
                    }
                }, (e) -> {
                    LogHelper.e(e.toString());
                });

        // Chain 2 reads LDC, OSD and AUDIO in that order.
        Observable.concat(ldc, osd, audio)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    posion_l++;
                    switch (posion_l) {

                        case 1:
                            if (DashCamUtil.getSetting(s) != null) {
                                switch (DashCamUtil.getSetting(s)) {
                                    case "ON":
                                        Constant.DashCam_Hi_Resolution.getLDC = true;
                                        break;
                                    case "OFF":
                                        Constant.DashCam_Hi_Resolution.getLDC = false;
                                        break;
                                }
                            }

                            break;
                        case 2:


                            if (DashCamUtil.getSetting(s) != null) {
                                switch (DashCamUtil.getSetting(s)) {
                                    case "0":
                                        Constant.DashCam_Hi_Resolution.getOSD = false;
                                        break;
                                    case "1":
                                        Constant.DashCam_Hi_Resolution.getOSD = true;
                                        break;
                                }
                            }

                            break;
                        case 3:
                            if (DashCamUtil.getSetting(s) != null) {
                                // AUDIO "1" sets the LiveData true and any other value false; the
                                // observer in initView then updates the icons and mHiRecord.
                                viewModel.getCurrent().setValue(DashCamUtil.getSetting(s).equals("1"));
                                switch (DashCamUtil.getSetting(s)) {
                                    case "0":
                                        Constant.DashCam_Hi_Resolution.getAudio = false;
                                        break;
                                    case "1":
                                        Constant.DashCam_Hi_Resolution.getAudio = true;
                                        break;
                                }
                            }

                            break;
                    }
                }, (e) -> {
                    LogHelper.e(e.toString());
                });


        // Chain 3 reads codec, BOOTSOUND, GSR_PARKING and LAPSE_INTERVAL in that order.
        Observable.concat(codec, sound, park, cycle)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    posion_n++;
                    switch (posion_n) {

                        case 1:
                            if (DashCamUtil.getSetting(s) != null) {
                                switch (DashCamUtil.getSetting(s)) {
                                    case "H264":
                                        Constant.DashCam_Hi_Resolution.getHvideo_int = 0;
                                        break;
                                    case "H265":
                                        Constant.DashCam_Hi_Resolution.getHvideo_int = 1;
                                        break;
                                }
                            }
                            break;
                        // BOOTSOUND "0"/"1" sets getDashcam.
                        case 2:
                            if (DashCamUtil.getSetting(s) != null) {
                                switch (DashCamUtil.getSetting(s)) {
                                    case "0":
                                        Constant.DashCam_Hi_Resolution.getDashcam = false;
                                        break;
                                    case "1":
                                        Constant.DashCam_Hi_Resolution.getDashcam = true;
                                        break;
                                }
                            }
                            break;
                        // GSR_PARKING is matched against the sensitivity list and stored in
                        // getGSR_int; the last match wins.
                        case 3:

                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_sensitivity_list_en);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {
                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getGSR_int = i;
                                    }
                                }
                            }
                            break;

                        // LAPSE_INTERVAL is matched against the reduction list and stored in
                        // getRec_int. The REC_SPLIT_TIME request below writes the same field from
                        // the duration list, so whichever reply arrives last decides it.
                        case 4:

                            if (DashCamUtil.getSetting(s) != null) {
                                String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_reduction_list_s);
                                List<String> list = Arrays.asList(str);
                                for (int i = 0; list.size() > i; i++) {
                                    if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getRec_int = i;
                                    }
                                }
                            }

                            break;
                    }
                }, (e) -> {
                    LogHelper.e(e.toString());
                });


        repository.getSetting("REC_SPLIT_TIME", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (DashCamUtil.getSetting(s) != null) {
                    String[] str = DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_duration_list_en);
                    List<String> list = Arrays.asList(str);
                    for (int i = 0; list.size() > i; i++) {

                        if (list.get(i).equals(DashCamUtil.getSetting(s))) {
                            Constant.DashCam_Hi_Resolution.getRec_int = i;
                        }
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                // Of the separate requests here, this is the only one that shows a toast on
                // failure.
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });


        // The capability tree replaces DashCamApplication.mSettingList when the bean is non-null.
        repository.getCameracapability(new BaseCallBack<HiSettingListBean>() {
            @Override
            protected void onNextResponse(HiSettingListBean listBean) {
                if (listBean != null) {
                    DashCamApplication.mSettingList = listBean.getMainTopic();
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                LogHelper.e(String.valueOf(throwable));
            }
        });

        repository.getCameravalues(new BaseCallBack<HiGetSettingBean>() {
            @Override
            protected void onNextResponse(HiGetSettingBean hiGetSettingBean) {

                if (hiGetSettingBean != null) {
                    DashCamApplication.mGetSettingList = hiGetSettingBean.getCurrentValues();
                }

                // Scans the current values for cmd 1017. When the bean is null, the loop runs over
                // the list left from an earlier call.
                for (HiGetSettingBean.CurrentValuesBean hiGet : DashCamApplication.mGetSettingList) {

                    if(hiGet.getCmd() == 1017){
                        if (hiGet.getId().toLowerCase().equals("off")) {
                            mContractionRecordingFlag = false;
                        }else{
                            mContractionRecordingFlag = true;
                        }
                    }

                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                LogHelper.e(String.valueOf(throwable));

            }
        });

    }

    /**
     * Leaves the live screen. L30 just finishes, without unregistering and without stopping
     * WiFiMonitorService.
     */
    private void initBack() {

        if (Constant.DF_SSID.contains("L30")) {
            finish();
        } else {
            // Other models send "unregister" for clientIP. Success also sends RxBus code 10008
            // with 6. Both outcomes then stop WiFiMonitorService and finish.
            repository.getClient("unregister", Constant.clientIP, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    RxBus.get().send(10008, 6);
                    onHiDestroy();
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    onHiDestroy();
                }
            });
        }
    }

    /**
     * Stops WiFiMonitorService first, then finishes.
     */
    private void onHiDestroy() {
        onStopService();
        finish();
    }

    private void onStopService() {
        Intent intent = new Intent(this, WiFiMonitorService.class);
        stopService(intent);
    }

    /**
     * Red status bar with light icons; fitsSystemWindows keeps the content below it.
     */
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
     * Sets each chronometer's base in the past so it shows the time already recorded. Example:
     * haveTime 45 gives base now minus 45000 ms, displayed as 00:45. The product is an int, so
     * haveTime above 2147483 overflows.
     */
    private void timerStart(int haveTime) {
        int time = haveTime * -1000;
        mTimer.setBase(SystemClock.elapsedRealtime() + time);
        mTimer.start();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime() + time);
        mLiveVideoTimeH.start();
    }

    /**
     * Setting the base to now before stopping leaves both chronometers showing zero.
     */
    private void timerStop() {
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.stop();
        mLiveVideoTimeH.setBase(SystemClock.elapsedRealtime());
        mLiveVideoTimeH.stop();

    }

    /**
     * Counts down the rest of a recording segment. interval(1 s) with take(i) completes after i
     * seconds, and onComplete restarts the chronometers at zero and starts a full mLoopTime
     * countdown, so it repeats until disposed. take(0) completes at once; a negative count is
     * rejected by take with IllegalArgumentException.
     */
    private void LoopTime(int i) {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(i)
                .map(v -> i - v)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the latest countdown's Disposable is kept, which is why callers
                        // dispose before calling again.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops the chronometers and ends the loop.
                        timerStop();
                    }

                    @Override
                    public void onComplete() {
                        timerStart(0);
                        LoopTime(mLoopTime);
                    }
                });
    }

    /**
     * Back in landscape rotates to portrait; back in portrait runs initBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键

            if (!isFullscreen) {
                SwitchScreen();
            } else {
                initBack();
            }

            // super.onKeyDown is skipped for back, so the default Activity back handling does not
            // run from here.
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the socket-event reactions on its Looper. Each what code is one sent by rxBusEvent: 18
     * audio state, 1 reboot, 6 emergency end, 5 emergency begin, 9 motion state, 7 camera plug
     * change, 8 card unplugged, 17 card format, 16 space full, 19 file end. Every access goes
     * through mIjkHandler.get().
     */
    public static class IjkHandler extends Handler {
        Activity context;
        WeakReference<LiveHiActivity> mIjkHandler;

        IjkHandler(LiveHiActivity livePlayIJkActivity) {
            this.context = livePlayIJkActivity;
            mIjkHandler = new WeakReference<>(livePlayIJkActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 "On" or "ON" means the mic is on and anything else off. mHiRecord and the
                // icons are set directly, not through the LiveData.
                case 18:
                    if (msg.obj.equals("On") || msg.obj.equals("ON")) {

                        mIjkHandler.get().mHiRecord = true;
                        mIjkHandler.get().ijk_voice.setDrawableTop(mIjkHandler.get().ijk_voice, R.mipmap.domestic_live_mic_on_r);
                        mIjkHandler.get().mMicImage.setImageDrawable(mIjkHandler.get().getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                    } else {
                        mIjkHandler.get().mHiRecord = false;
                        mIjkHandler.get().ijk_voice.setDrawableTop(mIjkHandler.get().ijk_voice, R.mipmap.domestic_live_mic_off_r);
                        mIjkHandler.get().mMicImage.setImageDrawable(mIjkHandler.get().getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                    }

                    break;
                // On camera reboot, DialogActivity is started with FLAG_ACTIVITY_NEW_TASK.
                case 1:
                    Intent intent = new Intent(context, DialogActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIjkHandler.get().startActivity(intent);
                    break;
                // Emergency recording ended: the chronometers and countdown are reset and then
                // rebuilt from recordTimeCouter. The urgent progress dialog opened in initData or
                // message 5 is dismissed, and the recording status is shown.
                case 6:
                    mIjkHandler.get().timerStop();
                    if (mIjkHandler.get().disposable != null) {
                        mIjkHandler.get().disposable.dispose();
                    }

                    mIjkHandler.get().repository.getRecordTime(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            Map<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);
                            mIjkHandler.get().mHaveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));
                            mIjkHandler.get().timerStart(mIjkHandler.get().mHaveTime);

                            if(mIjkHandler.get().mLoopTime != 0){
                                mIjkHandler.get().LoopTime(mIjkHandler.get().mLoopTime - mIjkHandler.get().mHaveTime);
                            }

                        }

                        @Override
                        protected void onErrorResponse(Throwable throwable) {

                        }
                    });

                    SYSDiaLogUtils.dismissProgress();
                    mIjkHandler.get().ShowPlayStatus();
                    break;
                // Emergency recording began. This only acts while a usable card is present, and
                // the urgent progress dialog is shown in every such case, L30 included.
                case 5:
                    if (Constant.isDashCamSD) {

                        if (!"L30".equals(Constant.DASHCAM_HI)) {

                            // With the flag set, the timers restart through reTime. Otherwise only
                            // the formatted recordTimeCouter is written as the chronometer text,
                            // leaving their base unchanged.
                            if (mIjkHandler.get().mContractionRecordingFlag) {
                                reTime();
                            } else {
                                mIjkHandler.get().repository.getRecordTime(new BaseCallBack<String>() {
                                    @Override
                                    protected void onNextResponse(String s) {
                                        Map<String, String> map = new TreeMap<>();
                                        StringParser.getKeyValueMap(s, map);
                                        mIjkHandler.get().mHaveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));

                                        String timeText = TimeFormate.getTimeFormatValue(mIjkHandler.get().mHaveTime);
                                        mIjkHandler.get().mTimer.setText(timeText);
                                        mIjkHandler.get().mLiveVideoTimeH.setText(timeText);
                                    }

                                    @Override
                                    protected void onErrorResponse(Throwable throwable) {

                                    }
                                });
                            }
                        }

                        SYSDiaLogUtils.showProgressDialog(context, SYSDiaLogUtils.SYSDiaLogType.IosType, mIjkHandler.get().getResources().getString(R.string.live_urgent_now));
                    }
                    break;
                // Motion state "1" shows the recording status, and any other value hides it.
                case 9:
                    if (msg.obj.equals("1")) {
                        mIjkHandler.get().ShowPlayStatus();
                    } else {
                        mIjkHandler.get().HidePlayStatus();
                    }
                    break;
                // A camera was plugged or unplugged. This only acts while a usable card is
                // present: BLACK_VIEW is read again through initBlack, the resolution is reloaded
                // and a toast is shown.
                case 7:
                    if (Constant.isDashCamSD) {
                        mIjkHandler.get().initBlack();
                        mIjkHandler.get().getResolutionSetting();
                        ToastUtils.showToast(R.string.note_rear_camera);
                        // If recording, the timers restart from zero; the recordTimeCouter in the
                        // reply is ignored and mHaveTime is forced to 0. If not recording,
                        // recording is marked on and the timer is synced through initRecordTime.
                        if (mIjkHandler.get().isRecord) {
                            mIjkHandler.get().timerStop();
                            if (mIjkHandler.get().disposable != null) {
                                mIjkHandler.get().disposable.dispose();
                            }
                            mIjkHandler.get().repository.getRecordTime(new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String s) {
                                    Map<String, String> map = new TreeMap<>();
                                    StringParser.getKeyValueMap(s, map);

                                    mIjkHandler.get().mHaveTime = 0;
                                    mIjkHandler.get().timerStart(mIjkHandler.get().mHaveTime);
                                    if (mIjkHandler.get().mLoopTime != 0) {
                                        mIjkHandler.get().LoopTime(mIjkHandler.get().mLoopTime - mIjkHandler.get().mHaveTime);
                                    }


                                }

                                @Override
                                protected void onErrorResponse(Throwable throwable) {

                                }
                            });
                        } else {
                            mIjkHandler.get().isRecord = true;
                            mIjkHandler.get().ShowPlayStatus();
                            mIjkHandler.get().initRecordTime();
                        }

                    }

                    break;
                // Card removed. If recording, initVideoRecord(true) runs with the old
                // HI_STATUS_SD, which sends "stop" only when that was "1". The card is then marked
                // missing and the no-card warning is shown.
                case 8:
                    if (mIjkHandler.get().isRecord) {
                        mIjkHandler.get().initVideoRecord(mIjkHandler.get().isRecord);
                    }
                    Constant.isDashCamSD = false;
                    Constant.isFormatSD = false;
                    mIjkHandler.get().HidePlayStatus();
                    mIjkHandler.get().ijk_img_sd.setVisibility(View.GONE);
                    mIjkHandler.get().ijk_img_sd_no.setVisibility(View.VISIBLE);
                    mIjkHandler.get().mTvLiveRecordData.setText(R.string.live_video_start);
                    mIjkHandler.get().ijk_record.setDrawableTop(mIjkHandler.get().ijk_record, R.mipmap.domestic_live_start_video);
                    mIjkHandler.get().tvSnapshot.setTextColor(mIjkHandler.get().getResources().getColor(cn.com.privemex.R.color.mask_color));

                    mIjkHandler.get().ShowWaitTypeDialog(mIjkHandler.get().getResources().getString(R.string.live_no_tf), TipDialog.TYPE.WARNING);
                    break;
                // After a card format, the chronometers and countdown are rebuilt from
                // recordTimeCouter.
                case 17:
                    mIjkHandler.get().timerStop();
                    if (mIjkHandler.get().disposable != null) {
                        mIjkHandler.get().disposable.dispose();
                    }
                    mIjkHandler.get().repository.getRecordTime(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            Map<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);
                            mIjkHandler.get().mHaveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));
                            mIjkHandler.get().timerStart(mIjkHandler.get().mHaveTime);

                            if (mIjkHandler.get().mLoopTime != 0) {
                                mIjkHandler.get().LoopTime(mIjkHandler.get().mLoopTime - mIjkHandler.get().mHaveTime);
                            }
                        }

                        @Override
                        protected void onErrorResponse(Throwable throwable) {

                        }
                    });

                    break;
                case 16:

                    // Only "SD_SPACE_TOTALFULL" or "SD_SPACE_MOVIEFULL" mark the card full.
                    // HI_STATUS_SD becomes "5", so later record and gallery taps take the
                    // full-card branches.
                    if (msg.obj.equals("SD_SPACE_TOTALFULL") || msg.obj.equals("SD_SPACE_MOVIEFULL")) {
                        Constant.isDashCamSD = true;
                        Constant.HI_STATUS_SD = "5";
                        Constant.isFormatSD = true;
                        mIjkHandler.get().isRecord = false;
                        mIjkHandler.get().HidePlayStatus();
                        mIjkHandler.get().ijk_img_sd.setVisibility(View.VISIBLE);
                        mIjkHandler.get().ijk_img_sd_no.setVisibility(View.GONE);
                        mIjkHandler.get().mTvLiveRecordData.setText(R.string.live_video_start);
                        mIjkHandler.get().ijk_record.setDrawableTop(mIjkHandler.get().ijk_record,
                                R.mipmap.domestic_live_start_video);
                        mIjkHandler.get().tvSnapshot.setTextColor(mIjkHandler.get().getResources().getColor(cn.com.privemex.R.color.mask_color));
                        mIjkHandler.get().ShowWaitTypeDialog(mIjkHandler.get().getResources().getString(R.string.note_tf_card_full), TipDialog.TYPE.WARNING
                        );
                    }
                    break;
                // A file segment ended, sent only for L30 and 1000 ms late. This only acts while a
                // usable card is present and recording is on.
                case 19:

                    if (Constant.isDashCamSD) {
                        if (mIjkHandler.get().isRecord) {
                            mIjkHandler.get().repository.getSwitch(new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String s) {
                                    // reTime runs for a "Success" reply with camera "0", for a
                                    // reply without "Success", and on failure. Camera "1" leaves
                                    // the timers running.
                                    if (s.contains("Success")) {
                                        Map<String, String> map = new TreeMap<>();
                                        StringParser.getKeyValueMap(s, map);

                                        Constant.HIPOST_RECORD = Objects.equals(map.get("camera"), "1");

                                        if(map.get("camera").equals("0")){

                                            IjkHandler.this.reTime();

                                        }
                                    }else {
                                        IjkHandler.this.reTime();
                                    }

                                }

                                @Override
                                protected void onErrorResponse(Throwable throwable) {
                                    IjkHandler.this.reTime();
                                }
                            });
                        }
                    }

                    break;
            }
        }

        /**
         * Shows "00:00", disposes the countdown, then restarts the chronometers from
         * recordTimeCouter. It starts a countdown for the rest of the segment, using the stored
         * REC_SPLIT_TIME preference.
         */
        private void reTime() {

            // The text only covers the wait for the reply; timerStart then takes over the display.
            mIjkHandler.get().mTimer.setText("00:00");
            mIjkHandler.get().mLiveVideoTimeH.setText("00:00");

            if (mIjkHandler.get().disposable != null) {
                mIjkHandler.get().disposable.dispose();
            }

            mIjkHandler.get().repository.getRecordTime(new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    Map<String, String> map = new TreeMap<>();
                    StringParser.getKeyValueMap(s, map);

                    int haveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));

                    mIjkHandler.get().timerStart(haveTime);

                    if (mIjkHandler.get().mLoopTime != 0) {
                        // Guarded by mLoopTime but computed from the preference. Example:
                        // preference "180" with 3 seconds recorded gives a 177-second countdown.
                        mIjkHandler.get().LoopTime(Integer.parseInt(mIjkHandler.get().preferencesUtil.getString("REC_SPLIT_TIME", "0")) - haveTime);
                    }

                }

                @Override
                protected void onErrorResponse(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Used right after a successful "start". The counter is fixed at 0 rather than read from the
     * reply, and it runs only after getRecordTime succeeds.
     */
    private void initRecordTimeStart() {
        getResolutionSetting();
        repository.getRecordTime(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);
                int recordTimeCouter = 0;
                timerStart(recordTimeCouter);

                if (mLoopTime != 0) {
                    // A full-length countdown from the preference, for example 180 seconds for
                    // "180".
                    LoopTime(Integer.parseInt(preferencesUtil.getString("REC_SPLIT_TIME", "0")) - recordTimeCouter);
                }


            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

    /**
     * Syncs the chronometers with a recording already in progress, starting from recordTimeCouter.
     * It also reloads the resolution label.
     */
    private void initRecordTime() {
        getResolutionSetting();
        repository.getRecordTime(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);

                int HaveTime = Integer.parseInt(Objects.requireNonNull(map.get("recordTimeCouter")));
                timerStart(HaveTime);

                if (mLoopTime != 0) {
                    // The remaining segment time is the stored preference minus recordTimeCouter.
                    LoopTime(Integer.parseInt(preferencesUtil.getString("REC_SPLIT_TIME", "0")) - HaveTime);
                }

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

    /**
     * Reads BLACK_VIEW again after a camera change. "OFF" clears HIPOST_RECORD, disables camera
     * switching and shows the front icon; any other value enables switching.
     */
    private void initBlack() {
        ShowWaitDialog(getResources().getString(R.string.note_rear_camera));
        repository.getSetting("NORM_REC", "BLACK_VIEW", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {

                Map<String, String> map = new TreeMap<>();
                StringParser.getKeyValueMap(s, map);
                if (Objects.equals(map.get("value"), "OFF")) {

                    Constant.HIPOST_RECORD = false;

                    isChangeVideo = true;
                    mPicInPic.setEnabled(false);
                    mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                    ivCamId.setImageResource(R.mipmap.ic_hifile_f);
                } else {
                    mPicInPic.setEnabled(true);
                    mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                    isChangeVideo = false;
                }
                WaitDialog.dismiss();

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
            }
        });
        // Runs right away, before the reply, so the switch icon shows the front camera in every
        // case.
        mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
    }

    /**
     * Starts playback only when a URL was passed in the Intent.
     */
    private void initVideoStart() {

        if (mFileUrl != null) {
            video_view.setUrl(mFileUrl);
            video_view.start();
            video_view.setScreenScale(3);
        }
    }

    /**
     * Receives socket text on code 9002.
     */
    @Subscribe(code = 9002)
    public void rxBusEvent(String s) {
        // Text containing "BindException" sets MessageService.isSocketPort and shows a dialog
        // whose OK button leaves through initBack.
        if(s.contains("BindException")){
            MessageService.isSocketPort = true;

            MessageDialog.show(this, getResources().getString(R.string.album_note),
                    getResources().getString(R.string.settings_socket_port),
                    getResources().getString(R.string.cam_album_confirm)
            ).setOnOkButtonClickListener((baseDialog, v) -> {


                initBack();

                return false;
            });

        }

        LogHelper.d(s);
        // The text is parsed as a HiSocketMessage, and its eventid picks which message to post to
        // mHandler.
        HiSocketMessage socketMessage = new Gson().fromJson(s, HiSocketMessage.class);

        LogHelper.d(socketMessage.getEventid());

        // Events that carry a value (audio state, space full, motion) pass arg1 as msg.obj. Events
        // not listed here are ignored.
        switch (socketMessage.getEventid()) {
            case "STATEMNG_SYSTEM_REBOOT":
                mHandler.sendEmptyMessage(1);
                break;
            case "AHDMNG_PLUG_CHANGE":
                mHandler.sendEmptyMessage(7);
                break;
            case "STATEMNG_EMR_BEGIN":
                mHandler.sendEmptyMessage(5);
                break;
            case "STORAGEMNG_DEV_UNPLUGED":
                mHandler.sendEmptyMessage(8);
                break;
            case "STATEMNG_START":
                mHandler.sendEmptyMessage(3);
                break;
            case "STATEMNG_STOP":
                mHandler.sendEmptyMessage(4);
                break;
            case "STATEMNG_AUDIO_STATE":
                Message msg = new Message();
                msg.what = 18;
                msg.obj = socketMessage.getArg1();
                mHandler.sendMessage(msg);
                break;
            case "STATEMNG_EMR_END":
                mHandler.sendEmptyMessage(6);
                break;
            case "STATEMNG_SD_FORMAT":
                mHandler.sendEmptyMessage(17);
                break;
            case "FILEMNG_SPACE_FULL":
                Message msg2 = new Message();
                msg2.what = 16;
                msg2.obj = socketMessage.getArg1();
                mHandler.sendMessage(msg2);
                break;
            case "MD_MOTIONSTATE_CHANGE":
                Message msg1 = new Message();
                msg1.what = 9;
                msg1.obj = socketMessage.getArg1();
                mHandler.sendMessage(msg1);
                break;
            // File-end events are forwarded only for DASHCAM_HI "L30", as message 19 delayed by
            // 1000 ms.
            case "RECMNG_FILE_END":
                if("L30".equals(Constant.DASHCAM_HI))
                    mHandler.sendEmptyMessageDelayed(19,1000);
                break;
        }

    }

}
