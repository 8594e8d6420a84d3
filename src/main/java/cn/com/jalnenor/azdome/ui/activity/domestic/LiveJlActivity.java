/*
 * Shows a live RTSP preview from a connected dash camera and lets the user start or stop
 * recording, toggle the microphone, switch between front and rear streams, change the recording
 * resolution, take snapshots and open the gallery or settings screens. Startup reads the stream
 * URL from the intent, starts playback, registers a notify listener with the shared client, then
 * asks the device for media lists, state, time sync and several setting topics. Device
 * notifications arrive in onNotifyResponse, which updates the widgets and the static Constant.Url
 * and Constant flags that other screens also read. Playback is rebuilt in onResume and released in
 * onPause, and the listener lives from initView until onDestroy. Several actions are allowed only
 * while isRecord is true, which is the state after the device reports VIDEO_CTRL status "0".
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.bean.DeviceSettingInfo;
import cn.com.jalnenor.azdome.jieli.bean.FileInfo;
import cn.com.jalnenor.azdome.jieli.bean.TimeFormate;
import cn.com.jalnenor.azdome.jieli.net.JieLiController;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.jieli.utils.AppUtils;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.JlCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import com.jalnenor.common_xpopup.XPopup;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.util.L;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.ld.ble_wifi_util.utils.LogHelperx;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Subscription;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the player state listener so initVideo can register this activity once and drive the
 * loading dialog, progress image and recording GIF from the player's states.
 */
public class LiveJlActivity extends BaseCompatActivity implements OnVideoViewStateChangeListener {
    private static String TAG = "LiveJlActivity_TAG";
    @BindView(R.id.live_video)
    IjkVideoView video_view;//视频播放

    @BindView(R.id.linearLayout_head)
    LinearLayout mLinearHead;
    @BindView(R.id.linearLayout_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.live_resolution_text)
    TextView mResolutionText;
    @BindView(R.id.iv_live_mic)
    ImageView mMicImage;

    @BindView(R.id.cl_live_function)
    ConstraintLayout mFunction;
    @BindView(R.id.ijk_settings)
    RelativeLayout mSettings;
    @BindView(R.id.tv_live_record)
    TextImageView ijk_record;
    @BindView(R.id.tv_live_mic_v)
    TextImageView ijk_voice;
    @BindView(R.id.live_tv_video_time)
    Chronometer mTimer;
    @BindView(R.id.live_tv_video_time_h)
    Chronometer mLiveVideoTimeH;
    @BindView(R.id.tv_live_s_camera)
    TextImageView mTvLiveText;
    @BindView(R.id.tv_live_resolution_h)
    TextImageView tvRes;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.domestic_live_view)
    LinearLayout mLive;
    @BindView(R.id.tv_live_record_h)
    TextImageView mLiveRecordH;
    @BindView(R.id.cv_live_resolution)
    CardView mResolution;
    @BindView(R.id.cv_live_s_camera)
    CardView mPicInPic;
    @BindView(R.id.cv_live_mic_v)
    CardView mVoice;
    @BindView(R.id.live_ll_mic_pic)
    LinearLayout mMic_pic;
    @BindView(R.id.live_progress)
    ImageView mProgress;
    @BindView(R.id.tv_live_snap)
    TextImageView tvSnapshot;
    /**
     * Portrait height of frameLayout, read in initView from its layout params and restored by
     * SwitchScreen when returning from landscape; 0 means nothing was read, so the restore is
     * skipped.
     */
    private int screenHeight = 0;

    /**
     * True while the portrait layout is shown; SwitchScreen enters landscape when this is true and
     * sets it back to true on the way out, and the back key uses it to decide between leaving
     * landscape and leaving the screen.
     */
    private boolean isFullscreen = true;
    private boolean isVideoRecord = false;
    /**
     * Guards the one-time registration of the state listener, because initVideo runs again on
     * every onResume and every camera switch.
     */
    private boolean isVideoMonitor = true;//视频监听
    /**
     * True when the device last reported VIDEO_CTRL status "0" and the start-recording controls
     * are shown; settings, gallery and resolution changes require it, and snapshots require it to
     * be false.
     */
    private boolean isRecord = true;
    @BindView(R.id.iv_live_cam_id)
    ImageView iv_live_cam_id;

    @BindView(R.id.tv_live_resolution)
    TextImageView mTvliveResolution;

    @BindView(R.id.giv_domestic)
    GifImageView gifImageView;

    /**
     * Last camera type taken from DeviceSettingInfo; syncDeviceState requests a media list for a
     * new type only when this value changes, starting from 1.
     */
    private int mCameraType = 1;
    /**
     * Toggled by initPIP and also by the unplug fallback; initView forces it to false when
     * Constant.Url.recordType is 2, the value initPIP uses for the rear stream.
     */
    private boolean Pip = true;//true 前，false 后

    @BindView(R.id.live_iv_sd_card)
    ImageView ijk_img_sd;
    @BindView(R.id.live_iv_sd_card_no)
    TextImageView ijk_img_sd_no;

    /**
     * Resolution options of the VIDEO_PARAM item in the settings list fetched in initData; it
     * stays null until that fetch succeeds, which disables the resolution popup and the name
     * matching in the VIDEO_PARAM notification.
     */
    private List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> options_list;
    /**
     * Option names at the same indices as options_list, used as the popup items and as the labels
     * written after a successful change.
     */
    private String[] ResolutionItem;
    private int mCurrentIndex;//当前选中位置

    private String mCurrentResolutionStr;
    private List<FileInfo> totalList;//总的回放列表

    /**
     * Last record state taken from DeviceSettingInfo; starting at 0 means the record widgets are
     * only redrawn once the stored state differs from 0.
     */
    private int recordStatus = 0;//录制状态监听
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Width and height pair returned by AppUtils.getRtsResolution for the position picked in the
     * resolution popup.
     */
    int params[];

    /**
     * Loads the settings descriptor in initData; its callback fills options_list and
     * ResolutionItem.
     */
    private Repository repository = new Repository();
    private String fileUrl;
    @BindView(R.id.linear_gif_rec)
    LinearLayout linear_rec;
    /**
     * Main-thread handler for the delayed requests: the 1500 ms settings fetch, the 1200 ms
     * VIDEO_PARAM query and the 1200 ms pause between the two gallery list requests.
     */
    private Handler mHandler = new Handler();

    private Subscription mSubscription;
    /**
     * Makes the VIDEO_CTRL handler send initVideoRecord(true) at most once per activity, and only
     * when the first report is status "0"; a first report with any other status also sets it, so
     * no request is sent later.
     */
    private boolean isFirst = false;
    /**
     * Device Notify response handler
     * 设备信息通知监听器
     *
     * @see NotifyInfo#getTopic()
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        // Runs for every device notification and branches on the topic string; unmatched topics
        // are only logged.
        @Override
        public void onNotify(NotifyInfo info) {
            String topic = info.getTopic();
            Log.d("ltnq topic", topic);
            // Keep-alive notifications are logged only at debug level so the warning log shows
            // real state changes.
            if (!"CTP_KEEP_ALIVE".equals(info.getTopic()))
                Log.w("ltnq topic", "Device Notify=" + info);
            switch (topic) {
                //SD卡状态
                case "SD_STATUS":
                    // The SD flag is stored in Constant so the gallery and record clicks can check
                    // it without asking the device again; only an "online" value of "1" counts as
                    // present.
                    Constant.isDashCamSD = "1".equals(info.getParams().get("online"));
                    if (Constant.isDashCamSD) {
                        ijk_img_sd.setVisibility(View.VISIBLE);
                        ijk_img_sd_no.setVisibility(View.GONE);
                    } else {
                        ijk_img_sd.setVisibility(View.GONE);
                        ijk_img_sd_no.setVisibility(View.VISIBLE);
                    }
                    break;
                //查询指定录制类型的文件列表--------后缀RTSP为前摄
                case "FORWARD_MEDIA_FILES_LIST":
                    // The front list path is kept in Constant.Url, and the resolution is queried
                    // again because the list request is also sent after camera changes.
                    Constant.Url.urlPath = info.getParams().get("path");
                    getResolution();
                    break;
                case "BEHIND_MEDIA_FILES_LIST":
                    Constant.Url.rearPath = info.getParams().get("path");
                    getResolution();
                    break;
                case "VIDEO_CTRL":
                    // A VIDEO_CTRL notice without a status shows an error toast and changes
                    // nothing else.
                    if (info.getParams().get("status") == null) {
                        ToastUtils.showToast(R.string.unknown_exception);
                        return;
                    }
                    // Status "0" sets isRecord to true and shows the start label and icons; any
                    // other status shows the stop label and the recording GIF.
                    isRecord = info.getParams().get("status").equals("0");
                    if (!isRecord) {
                        ijk_record.setText(R.string.live_video_stop);
                        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
                        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
                        gifImageView.setVisibility(View.VISIBLE);
                        isRecord = false;
                        isFirst = true;
                    } else {
                        ijk_record.setText(R.string.live_video_start);
                        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
                        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
                        gifImageView.setVisibility(View.INVISIBLE);
                        isRecord = true;
                        // On the first "0" report only, a record request is sent with true, the
                        // same value the record button sends in this state.
                        if (!isFirst) {
                            isFirst = true;
                            initVideoRecord(true);
                        }
                    }
                    break;
                case "PULL_VIDEO_STATUS": //主副摄像头插拔监听
                    // A camera plug or unplug notice refreshes the resolution, and status "1"
                    // enables the camera switch card; any other status greys it out.
                    getResolution();
                    if (info.getParams().get("status").equals("1")) {
                        mPicInPic.setEnabled(true);
                        mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
                    } else {
                        mPicInPic.setEnabled(false);
                        mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
                        // If the rear stream was playing when the rear camera went away, playback
                        // falls back to the front stream with recordType 1 and the front icons,
                        // and Pip returns to true.
                        if (Constant.Url.urlVideo != null && Constant.Url.urlVideo.equals("rtsp://192.168.1.1:554/264_rt/rear.sd")) {
                            Constant.Url.urlVideo = "rtsp://192.168.1.1:554/264_rt/XXX.sd";
                            Constant.Url.recordType = 1;
                            initVideo();
                            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
                            Pip = true;
                            iv_live_cam_id.setImageResource(R.mipmap.ic_hifile_f);
                            video_view.refresh();//刷新
                        }
                    }
                    break;
                //拍照
                case "PHOTO_CTRL":
                    // A non-zero error type means the photo failed; on success the media list for
                    // the current camera is requested again so the new photo is included.
                    if (info.getErrorType() != 0) {
                        ToastUtils.showToast(R.string.dash_setting_error);
                    } else {
                        ToastUtils.showToast(R.string.dash_setting_toast);
                        initRequestMediaFiles(Constant.Url.recordType);
                    }
                    break;
                // When the device drops the client, both services are stopped, the client is
                // disconnected and the screen closes.
                case "CTP_CLI_DISCONNECT":
                    stopService(new Intent(LiveJlActivity.this, CommunicationService.class));
                    stopService(new Intent(LiveJlActivity.this, WiFiMonitorService.class));
                    ClientManager.getClient().disconnect();
                    finish();
                    break;
                case "VIDEO_PARAM":
                    if (info.getParams() != null) {
                        int widths;
                        int heights;
                        String w = info.getParams().get("w");
                        String h = info.getParams().get("h");
                        String format = info.getParams().get("format");
                        String frame = info.getParams().get("fps");
                        String rate = info.getParams().get("rate");

                        // Width and height are only used when both are non-empty digit strings;
                        // for example w "1920" and h "1080" store the level from
                        // AppUtils.adjustRtsResolution as front and record level, store 1080 as
                        // the current height and show "1080" until an option name matches.
                        if (!TextUtils.isEmpty(w) && TextUtils.isDigitsOnly(w)
                                && !TextUtils.isEmpty(h) && TextUtils.isDigitsOnly(h)) {
                            widths = Integer.valueOf(w);
                            heights = Integer.valueOf(h);
                            int level = AppUtils.adjustRtsResolution(widths, heights);
                            DashCamApplication.getDeviceSettingInfo().setFrontRecordLevel(level);
                            DashCamApplication.getDeviceSettingInfo().setFrontLevel(level);
                            DashCamApplication.getDeviceSettingInfo().setCurrentH(heights);
                            mCurrentResolutionStr = String.valueOf(heights);
                            if (mResolutionText != null) {
                                mResolutionText.setText(mCurrentResolutionStr);
                            }
                            if (tvRes != null) {
                                tvRes.setText(mCurrentResolutionStr);
                            }
                        }
                        // Each option whose name contains the current height replaces the label
                        // and index; the loop does not stop at a match, so the last matching
                        // option wins, and ResolutionItem was sized from options_list in initData,
                        // so the indices line up.
                        if (ResolutionItem != null && options_list != null) {
                            for (int i = 0; i < options_list.size(); i++) {
                                String s = options_list.get(i).getName();
                                ResolutionItem[i] = s;
                                if (s.contains(String.valueOf(DashCamApplication.getDeviceSettingInfo().getCurrentH()))) {
                                    mCurrentIndex = Integer.parseInt(options_list.get(i).getIndex());
                                    mCurrentResolutionStr = options_list.get(i).getName();
                                    mResolutionText.setText(mCurrentResolutionStr);
                                    tvRes.setText(mCurrentResolutionStr);
                                }
                            }
                        }
                    }
                    break;
                case "VIDEO_FINISH"://指定视频录制完毕
                    String nextPath = info.getParams().get("desc");
                    break;
            }
        }
    };
    private boolean isJlMic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jl_live_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The portrait height is read before any orientation change so SwitchScreen can restore
        // it.
        screenHeight = frameLayout.getLayoutParams().height;
        // The URL passed by the caller replaces the global stream URL, which initVideo and the
        // camera switch logic read.
        Constant.Url.urlVideo = getIntent().getStringExtra("arg_key_file_browse_url");
        initVideo();
        if (Constant.Url.recordType == 2) {
            Pip = false;
        }
        // The camera icons follow the URL: the rear stream URL selects the rear icons, any other
        // value selects the front icons.
        if (Constant.Url.urlVideo != null && Constant.Url.urlVideo.equals("rtsp://192.168.1.1:554/264_rt/rear.sd")) {
            iv_live_cam_id.setImageResource(R.mipmap.ic_hifile_r);
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_r);
        } else {
            iv_live_cam_id.setImageResource(R.mipmap.ic_hifile_f);
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
        }
        if (Constant.isDashCamSD) {
            ijk_img_sd.setVisibility(View.VISIBLE);
            ijk_img_sd_no.setVisibility(View.GONE);
        } else {
            ijk_img_sd.setVisibility(View.GONE);
            ijk_img_sd_no.setVisibility(View.VISIBLE);
        }
        // The listener is registered before the requests below are sent, so notifications about
        // them can reach onNotifyResponse.
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        // Order of startup work: media list for the current camera, local state from
        // DeviceSettingInfo, device clock, idle record widgets, WiFi monitor service, then topic
        // queries.
        initRequestMediaFiles(Constant.Url.recordType);
        syncDeviceState();
        syncTimeToDevice();
        HidePlayStatus();
        initStartService();
        getDetailInfo();
    }

    /**
     * 获取设备详情
     */
    private static void getDetailInfo() {
        //        录制状态监听
        JieLiController.setGetTopic("VIDEO_CTRL", new SendResponse() {
            // Six topics are requested through setGetTopic, and each callback ignores the returned
            // code; of these topics only VIDEO_CTRL and SD_STATUS have cases in onNotifyResponse.
            @Override
            public void onResponse(Integer code) {
            }
        });
        JieLiController.setGetTopic("SD_STATUS", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
        JieLiController.setGetTopic("VIDEO_LOOP", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
        JieLiController.setGetTopic("FW_VERSION", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
        JieLiController.setGetTopic("CAR_NUMBER", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
        JieLiController.setGetTopic("AP_SSID_INFO", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
    }

    /**
     * Fetches the device's settings descriptor over HTTP on port 8080 after a 1500 ms delay and
     * extracts the resolution options from it.
     */
    @Override
    protected void initData() {
        super.initData();
        //获取配置文件上的列表状态值
        fileUrl = AppUtils.formatUrl(ClientManager.getClient().getConnectedIP(), 8080, "mnt/spiflash/res/dev_desc.txt");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                repository.getJlListData(fileUrl, new BaseCallBack<JlSettingListBean>() {
                    @Override
                    protected void onNextResponse(JlSettingListBean jlSettingListBean) {
                        // A null result leaves options_list and ResolutionItem unset.
                        if (null == jlSettingListBean) {
                            return;
                        }
                        Log.e("jlSettingListBean", new Gson().toJson(jlSettingListBean));
                        // When the SSID contains one of three model substrings, extra setting
                        // topics are requested through getDeviceInfo.
                        if (Constant.DF_SSID.contains("CD21") || Constant.DF_SSID.contains("BC200")
                                || Constant.DF_SSID.contains("M200")) {
                            getDeviceInfo();
                        }
                        // The menu list is stored on DashCamApplication so other code can share
                        // it.
                        DashCamApplication.mJLSettingList = jlSettingListBean.getMenu_list();
                        for (int x = 0; x < DashCamApplication.mJLSettingList.size(); x++) {
                            JlSettingListBean.MenuListBean menuListBean = DashCamApplication.mJLSettingList.get(x);
                            List<JlSettingListBean.MenuListBean.ItemBean> item = menuListBean.getItem();
                            // Every item of every menu is scanned for the VIDEO_PARAM topic; if
                            // more than one matches, the last one supplies options_list and
                            // ResolutionItem.
                            for (int y = 0; y < item.size(); y++) {
                                String topic = item.get(y).getTopic(); //判断是否为录制分辨率设置
                                if ("VIDEO_PARAM".equals(topic)) {
                                    options_list = item.get(y).getOptions_list();
                                    ResolutionItem = new String[options_list.size()];
                                    for (int i = 0; i < options_list.size(); i++) {
                                        String s = options_list.get(i).getName();
                                        ResolutionItem[i] = s;
                                        // The current height is matched as a substring of each
                                        // option name, and the last matching option sets
                                        // mCurrentIndex from its own index field and writes its
                                        // name to both labels.
                                        if (s.contains(String.valueOf(DashCamApplication.getDeviceSettingInfo().getCurrentH()))) {
                                            mCurrentIndex = Integer.parseInt(options_list.get(i).getIndex());
                                            mCurrentResolutionStr = options_list.get(i).getName();
                                            mResolutionText.setText(mCurrentResolutionStr);
                                            tvRes.setText(mCurrentResolutionStr);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Errors are dropped, so options_list stays null and the resolution popup
                    // returns before showing.
                    @Override
                    protected void onErrorResponse(Throwable error) {

                    }
                });
            }
        }, 1500);
    }

    /**
     * Requests twelve setting topics; the first six callbacks log the returned code and the rest
     * ignore it, and CAR_NUMBER is also requested by getDetailInfo.
     */
    private static void getDeviceInfo() {
        JieLiController.setGetTopic("WIFI_SWITCH", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("WIFI_SWITCH:" + code);
            }
        });
        JieLiController.setGetTopic("BOARD_VOICE", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("BOARD_VOICE:" + code);
            }
        });
        JieLiController.setGetTopic("LOGO_STAMP", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("LOGO_STAMP:" + code);
            }
        });
        //时间邮戳
        JieLiController.setGetTopic("TIME_STAMP", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("TIME_STAMP:" + code);
            }
        });
        //型号
        JieLiController.setGetTopic("MODEL_STAMP", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("MODEL_STAMP:" + code);
            }
        });
        //车牌号
        JieLiController.setGetTopic("CARNUMBER_STAMP", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                LogHelperx.e("CARNUMBER_STAMP:" + code);
            }
        });
        JieLiController.setGetTopic("SPEAKER_VOLUME", new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        JieLiController.setGetTopic("DATE_SHOW", new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        JieLiController.setGetTopic("MONITOR_MODE", new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        JieLiController.setGetTopic("MONITOR_TIME", new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        JieLiController.setGetTopic("TIME_FORMAT", new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        JieLiController.setGetTopic("CAR_NUMBER", new SendResponse() {
            @Override
            public void onResponse(Integer code) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Playback is rebuilt on each resume because onPause stops and releases the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //初始化播放内容
        initVideo();
    }

    /**
     * One handler for every control: the back arrow and both orientation buttons all toggle the
     * layout through SwitchScreen.
     */
    @OnClick(value = {R.id.live_back, R.id.ijk_back, R.id.ijk_settings,
            R.id.cv_live_record, R.id.cv_live_galley, R.id.cv_live_s_mode, R.id.cv_live_s_camera,
            R.id.cv_live_resolution, R.id.cv_live_mic_v, R.id.live_horizontal_screen, R.id.live_vertical_screen,
            R.id.tv_live_snap, R.id.tv_live_resolution_h, R.id.tv_live_record_h, R.id.ll_live_shot_h, R.id.ll_live_mic_h})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_back:
            case R.id.live_horizontal_screen:
            case R.id.live_vertical_screen:
                SwitchScreen();
                break;
            case R.id.cv_live_galley:
                // Returns early when isFastClick reports true, so a repeated tap does not send a
                // second request.
                if (isFastClick()) {
                    return;
                }
                if (Constant.isDashCamSD) {
                    initGallery();
                } else {
                    // Without a card, JL_STATUS_SD equal to "2" shows the format message; any
                    // other value shows the no-card message.
                    if (Objects.equals(Constant.JL_STATUS_SD, "2")) {
                        ToastUtils.showToast(R.string.live_tf_format);
                    } else ToastUtils.showToast(R.string.live_no_tf);//未插入SD卡
                }
                break;
            case R.id.ijk_back:
                initBack();
                break;
            case R.id.ijk_settings:
                if (isFastClick()) {
                    return;
                }
                setSetting();
                break;
            case R.id.cv_live_resolution://分辨率
            case R.id.tv_live_resolution_h:
                initSwitchResolution();
                break;
            case R.id.cv_live_record:
            case R.id.tv_live_record_h:
                if (isFastClick()) {
                    return;
                }
                if (Constant.isDashCamSD) {
                    initVideoRecord();
                } else {
                    if (Objects.equals(Constant.JL_STATUS_SD, "2")) {
                        ToastUtils.showToast(R.string.live_tf_format);
                    } else ToastUtils.showToast(R.string.live_no_tf);//未插入SD卡
                }
                break;
            // The landscape shot button falls through to the snapshot case.
            case R.id.ll_live_shot_h:

            case R.id.tv_live_snap://截图
                // Snapshots are sent only while isRecord is false; otherwise a warning tip is
                // shown.
                if (!isRecord) {
                    initCapture();
                } else {
                    ShowWaitTypeDialog(getResources().getString(R.string.live_start_video), TipDialog.TYPE.WARNING);
                }
                break;
            // Mode switching is not supported; the tap still refreshes the widgets from
            // DeviceSettingInfo.
            case R.id.cv_live_s_mode:
                ToastUtils.showToast(R.string.note_not_support);
                //刷新控件状态
                syncDeviceState();
                break;
            case R.id.cv_live_s_camera://相机切换主副摄像头 画中画
                initPIP();
                break;
            case R.id.cv_live_mic_v: //mic v
            case R.id.ll_live_mic_h:
                // 麦克风
                if (isJlMic) {
                    isJlMic = false;
                } else {
                    isJlMic = true;
                }
                initVideoMic(isJlMic);
                break;
        }
    }

    /**
     * Builds a GET request for one topic and sends it through the shared client; getResolution
     * uses it for VIDEO_PARAM.
     */
    public void tryToGetDeviceInterface(SendResponse response, String topic) {
        RequestCmd requestCmd = new RequestCmd();
        requestCmd.setTopic(topic);
        requestCmd.setOperation("GET");
        ClientManager.getClient().tryToGet(requestCmd, response);
    }

    /**
     * The current player is stopped and released first, then the global URL and recordType are
     * switched to the other camera, playback restarts and the media list for the new type is
     * requested.
     */
    private void initPIP() {
        if (video_view != null) {
            video_view.stopPlayback();
            video_view.release();
        }
        if (Pip) {
            Constant.Url.urlVideo = "rtsp://192.168.1.1:554/264_rt/rear.sd";//后摄
            Constant.Url.recordType = 2;
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_r);
            initVideo();
            Pip = !Pip;
            iv_live_cam_id.setImageResource(R.mipmap.ic_hifile_r);
        } else {
            Constant.Url.urlVideo = "rtsp://192.168.1.1:554/264_rt/XXX.sd";
            Constant.Url.recordType = 1;
            initVideo();
            mTvLiveText.setDrawableTop(mTvLiveText, R.mipmap.domestic_live_camera_f);
            Pip = true;
            iv_live_cam_id.setImageResource(R.mipmap.ic_hifile_f);
        }
        initRequestMediaFiles(Constant.Url.recordType);
    }

    /**
     * 请求指定摄像头的媒体文件列表
     */
    private void initRequestMediaFiles(int RecorType) {
        // RecorType 1 is used for the front camera and 2 for the rear in this class.
        Log.d("ltnq 前后", String.valueOf(RecorType));
        // If the list request is not sent, the stream URL is set to the rear stream and playback
        // restarts.
        ClientManager.getClient().tryToRequestMediaFiles(RecorType, integer -> {
            if (integer != 1) {
                Log.e("ltnq", "Send failed");
                Constant.Url.urlVideo = "rtsp://192.168.1.1:554/264_rt/rear.sd";
                initVideo();
            }
        });
    }

    /**
     * 相册操作区
     */
    private void initGallery() {
        // Opening the gallery requires isRecord; the rear list is requested, then after 1200 ms
        // the front list, and only then the photos screen opens and this activity finishes.
        if (isRecord) {
            ClientManager.getClient().tryToRequestMediaFiles(2, integer -> {
                mHandler.postDelayed(() -> {
                    ClientManager.getClient().tryToRequestMediaFiles(1, integer1 -> {
                        // For the three listed models ENTER_SETTING is sent first and the photos
                        // screen opens in its callback whatever the code; other models open it
                        // directly.
                        if (Constant.DF_SSID.contains("CD21") || Constant.DF_SSID.contains("BC200")
                                || Constant.DF_SSID.contains("M200")) {
                            JieLiController.setPutTopic("ENTER_SETTING", new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    startActivity(JlCameraPhotosActivity.class);
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                }
                            });
                        } else {
                            startActivity(JlCameraPhotosActivity.class);
                            finish();
                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                        }
                    });
                }, 1200);
            });
        } else {
            ShowWaitTypeDialog(getResources().getString(R.string.live_stop_video), TipDialog.TYPE.WARNING);
        }
    }

    /**
     * 录像
     */
    private void initVideoRecord() {
        // Sends the current isRecord value as the record flag; the labels are not changed here but
        // by the VIDEO_CTRL notification that follows.
        ClientManager.getClient().tryToRecordVideo(isRecord, integer -> {
            if (integer != 1) {
                ToastUtils.showToast(R.string.dash_setting_error);
            } else {
                ToastUtils.showToast(R.string.dash_setting_toast);
            }
        });
    }

    /**
     * On success isRecord becomes the inverse of the flag sent, so sending true leaves isRecord
     * false; on failure it is unchanged.
     */
    private void initVideoRecord(Boolean isRecordVideo) {
        ClientManager.getClient().tryToRecordVideo(isRecordVideo, integer -> {
            if (integer != 1) {
                ToastUtils.showToast(R.string.dash_setting_error);
            } else {
                isRecord = !isRecordVideo;
                ToastUtils.showToast(R.string.dash_setting_toast);
            }
        });
    }

    /**
     * Sends the current local time formatted by TimeFormate.formatYMD_HMS; a failed send is only
     * logged.
     */
    private void syncTimeToDevice() {
        //时间同步
        String currentDate = TimeFormate.formatYMD_HMS(Calendar.getInstance().getTime());
        Log.d(TAG, currentDate);
        ClientManager.getClient().tryToSyncDevDate(currentDate, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    Log.e("ltnq onResponse", "Send failed");
                }
            }
        });
    }


    /**
     * 横竖屏切换
     */
    private void SwitchScreen() {
        // Entering landscape sets the fullscreen flag, follows the sensor in landscape, lets the
        // frame fill its parent (-1 is MATCH_PARENT), swaps the portrait controls for the overlay
        // and redraws the landscape record icon from isRecord.
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            frameLayout.getLayoutParams().height = -1;
            frameLayout.getLayoutParams().width = -1;
            setLiveVisibility(View.GONE);
            setVideoVisibility(View.VISIBLE);
            if (isRecord) {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
            } else {
                mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
            }
            syncDeviceState(); //获取当前状态
            isFullscreen = !isFullscreen;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The saved portrait height is restored only if initView read a non-zero value.
            if (screenHeight != 0) {
                frameLayout.getLayoutParams().height = screenHeight;
                frameLayout.getLayoutParams().width = -1;
            }
            setLiveVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);
            if (isRecord) {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
            } else {
                ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
            }
            syncDeviceState(); //获取当前状态
            isFullscreen = true;
        }
    }

    /*
      设置
     */
    public void setSetting() {
        // Settings open when isRecord is true or no SD card is present; otherwise a warning tip
        // asks first.
        if (isRecord || !Constant.isDashCamSD) {
            // The three listed models get ENTER_SETTING before the settings screen opens, and the
            // screen opens in its callback regardless of the code.
            if (Constant.DF_SSID.contains("CD21") || Constant.DF_SSID.contains("BC200")
                    || Constant.DF_SSID.contains("M200")) {
                JieLiController.setPutTopic("ENTER_SETTING", new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        LogHelperx.e("ENTER_SETTING:" + code);
                        startActivity(CameraSettingsActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }
                });
            } else {
                startActivity(CameraSettingsActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        } else {
            ShowWaitTypeDialog(getResources().getString(R.string.live_stop_video), TipDialog.TYPE.WARNING);
        }
    }

    /*
      视频播放
     */
    protected void initVideo() {

        // Each call hides both timers, shows the progress image and builds a new IjkPlayer
        // configured with Constant.DASHCA_MODEL on a SurfaceView, then plays whatever
        // Constant.Url.urlVideo holds at that moment.
        mTimer.setVisibility(View.INVISIBLE);
        mLiveVideoTimeH.setVisibility(View.INVISIBLE);
        //开始准备视频播放操作
        ShowProgressView();
        IjkPlayer player = new IjkPlayer(this);
        player.setVideoConfiguration(Constant.DASHCA_MODEL);
        video_view.setPlayerConfig(new PlayerConfig.Builder()
                .usingSurfaceView()
                .setCustomMediaPlayer(player)//使用ijkPlayer解码
                .build());

        video_view.setUrl(Constant.Url.urlVideo);
        video_view.start();//开始播放
        video_view.setScreenScale(3);
        //添加监控
        if (isVideoMonitor) {
            video_view.addOnVideoViewStateChangeListener(this);
            isVideoMonitor = !isVideoMonitor;
        }
    }

    /*
     拍照
     */
    private void initCapture() {
        // The send result is ignored; the outcome is shown when the PHOTO_CTRL notification
        // arrives.
        ClientManager.getClient().tryToTakePhoto(integer -> {

        });
    }

    /*
       切换分辨率
     */
    private void initSwitchResolution() {
        // The picker runs only when isRecord is true and Constant.HIPOST_RECORD is false; it needs
        // the options from initData and is refused while the rear stream plays.
        if (isRecord) {
            if (!Constant.HIPOST_RECORD) {
                tvRes.showRotateArrow(getApplicationContext(), tvRes, true);
                if (ResolutionItem == null) {
                    return;
                }
                if (Constant.Url.urlVideo != null && Constant.Url.urlVideo.equals("rtsp://192.168.1.1:554/264_rt/rear.sd")) {
                    ToastUtils.showToast(R.string.note_not_support);
                    WaitDialog.dismiss();
                    return;
                }
                // The centered list preselects mCurrentIndex, and closing it turns the arrow on
                // tvRes back.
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
                        .maxWidth(980)
                        .maxHeight(580)
                        .asCenterList(ResolutionItem, mCurrentIndex, R.color.ic_editt_bar, (position, text) -> {
                            ShowWaitDialog(getResources().getString(R.string.settings_in_settings));
                            // The chosen position goes to AppUtils.getRtsResolution, while the
                            // format and frame rate sent with it come from the stored front
                            // settings.
                            params = AppUtils.getRtsResolution(position);
                            int formate = DashCamApplication.getDeviceSettingInfo().getFrontFormat();
                            int frame = DashCamApplication.getDeviceSettingInfo().getFrontRate();
                            if (options_list != null && options_list.size() > 0) {
                                // With a rear camera present, options taller than 1080 are
                                // refused: an option with height "1440" shows the unsupported
                                // toast and closes the wait dialog.
                                if (DashCamApplication.getDeviceSettingInfo().isExistRearView()) {
                                    /*
                                     双目特殊处理！大于1080P不允许切换
                                    */
                                    if (Integer.parseInt(options_list.get(position).getH()) > 1080) {
                                        ToastUtils.showToast(R.string.note_not_support);
                                        WaitDialog.dismiss();
                                        return;
                                    }
                                }
                                // Width and height are parsed from the chosen option's strings,
                                // not from params.
                                ClientManager.getClient().tryToSetFrontVideoParams(//h w 均为设备查询出来的结果
                                        Integer.parseInt(options_list.get(position).getW()),
                                        Integer.parseInt(options_list.get(position).getH()),
                                        formate,
                                        frame,
                                        integer -> {
                                            // Only a confirmed change moves mCurrentIndex and
                                            // updates both labels; a failure shows an error tip.
                                            if (integer != 1) {
                                                ShowWaitTypeDialog(getResources().getString(R.string.dash_setting_error), TipDialog.TYPE.ERROR);
                                            } else {
                                                mCurrentIndex = position;
                                                ShowWaitTypeDialog(getResources().getString(R.string.note_settings_done), TipDialog.TYPE.SUCCESS);
                                                mResolutionText.setText(ResolutionItem[position]);
                                                tvRes.setText(ResolutionItem[position]);
                                            }
                                        });
                            }
                        })
                        .show();
            }
        } else {
            ShowWaitTypeDialog(getResources().getString(R.string.live_stop_video), TipDialog.TYPE.WARNING);
        }
    }

    /**
     * Sends CTP_CLI_DISCONNECT and finishes in its callback whatever code comes back.
     */
    private void initBack() {
        tryToSetDeviceInterface(new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                finish();
            }
        }, "CTP_CLI_DISCONNECT");
    }

    /**
     * PUT counterpart of tryToGetDeviceInterface, used by initBack.
     */
    public void tryToSetDeviceInterface(SendResponse response, String topic) {
        SettingCmd settingCmd = new SettingCmd();
        settingCmd.setTopic(topic);
        settingCmd.setOperation("PUT");
        ClientManager.getClient().tryToPut(settingCmd, response);
    }

    /**
     * Returns the rear level for type 2 and the front level for any other type, or 1 when no
     * DeviceSettingInfo exists.
     */
    private int getCameraLevel(int type) {
        int value = 1;
        DeviceSettingInfo info = DashCamApplication.getDeviceSettingInfo();
        if (info != null) {
            return type == 2 ? info.getRearLevel() : info.getFrontLevel();
        }
        return value;
    }

    /*
     mic
     */
    private void initVideoMic(boolean mic) {
        // 麦克风
        setJlMic(mic);
    }

    /**
     * Thin wrappers that show a blocking wait dialog or a typed tip on this activity.
     */
    private void ShowWaitDialog(String title) {
        WaitDialog.show(this, title);
    }

    private void ShowWaitTypeDialog(String title, TipDialog.TYPE type) {
        TipDialog.show(this, title, type);
    }

    /**
     * On success the icons follow isJlMic as flipped by the click handler, and the selected state
     * of the record button follows it too; on failure only an error toast appears.
     */
    private void setJlMic(boolean isMic) {
        ClientManager.getClient().tryToSetVideoMic(isMic, integer -> {
            if (integer != 1) {
                ToastUtils.showToast(R.string.dash_setting_error);
            } else {
                ToastUtils.showToast(R.string.dash_setting_toast);
                if (isJlMic) {
                    ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                    mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
                    ijk_record.setSelected(true);
                } else {
                    //暂停录制声音
                    ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                    mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
                    ijk_record.setSelected(false);
                }
            }
        });
    }

    /**
     * Player-level changes such as fullscreen are not used.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /*
      监听视频状态
     */
    @Override
    public void onPlayStateChanged(int playState) {
        LogHelper.d(String.valueOf(playState));
        // Preparing shows the loading dialog, prepared closes it and logs the video size, playing
        // hides the progress image and loads the flash GIF; other states are ignored.
        switch (playState) {
            case IjkVideoView.STATE_PREPARING://正在准备中
                ShowWaitDialog(getResources().getString(R.string.main_loading));
                break;
            case IjkVideoView.STATE_PREPARED://准备完成
                WaitDialog.dismiss();
                int[] videoSize = video_view.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
                break;

            case IjkVideoView.STATE_PLAYING://正在播放
                HideProgressView();
                try {
                    // A failure to load the GIF is only printed, and playback continues without
                    // it.
                    GifDrawable gifFromPath = new GifDrawable(getResources(), R.drawable.flash);
                    gifImageView.setImageDrawable(gifFromPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both helpers change visibility only when it differs, so repeated calls have no effect.
     */
    protected void HideProgressView() {
        if (mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
        }
    }

    protected void ShowProgressView() {
        if (mProgress.getVisibility() != View.VISIBLE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置竖屏至横屏时，可视化视图
     *
     * @param visibility
     */
    private void setVideoVisibility(int visibility) {
        mLinearHead.setVisibility(visibility);
        mLinearBottom.setVisibility(visibility);
        mMic_pic.setVisibility(visibility);
    }

    /**
     * Portrait-only views, hidden while in landscape.
     */
    private void setLiveVisibility(int visibility) {
        app_bar.setVisibility(visibility);
        mFunction.setVisibility(visibility);
        mLive.setVisibility(visibility);
    }

    /**
     * 视频播放时UI的展示
     */
    private void ShowPlayStatus() {
        // Shows the recording GIF, the REC row and stop icons; syncDeviceState calls it before
        // setting isRecord to false, so the nModel label check sees the previous value.
        gifImageView.setVisibility(View.VISIBLE);
        if (isRecord) {
            if (Constant.nModel) {
                ijk_record.setText(R.string.live_video_stop);
            }
            linear_rec.setVisibility(View.VISIBLE);
        } else {
            linear_rec.setVisibility(View.VISIBLE);

        }
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_stop_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_stop_video);
    }

    /**
     * 视频停止播放时UI的展示
     */
    private void HidePlayStatus() {
        // Resets the recording widgets to the idle start label and icons; initView calls it before
        // any device state arrives.
        gifImageView.setVisibility(View.INVISIBLE);
        ijk_record.setDrawableTop(ijk_record, R.mipmap.domestic_live_start_video);
        mLiveRecordH.setDrawableLeft(mLiveRecordH, R.mipmap.domestic_live_start_video);
        ijk_record.setText(R.string.live_video_start);
    }

    /***
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        // Back leaves landscape first and otherwise disconnects and finishes; it returns false
        // without calling super, so the default back handling is not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFullscreen) {
                SwitchScreen();
            } else initBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 刷新状态
     */
    private void syncDeviceState() {

        // Always requests the front media list, then, if settings exist, redraws the record
        // widgets only when the stored record state changed, where state 1 shows the recording
        // view and clears isRecord.
        DeviceSettingInfo settingInfo = DashCamApplication.getDeviceSettingInfo();
        ClientManager.getClient().tryToRequestMediaFiles(1, integer -> {
            if (integer != 1) {
                Log.e("ltnq", "Send failed");
            }
        });
        if (settingInfo != null) {
            //更新当前录制界面
            if (this.recordStatus != settingInfo.getRecordState()) {
                this.recordStatus = settingInfo.getRecordState();
                Log.d("ltnq", "------------- " + recordStatus);
                if (this.recordStatus == 1) {
                    ShowPlayStatus();
                    isRecord = false;
                } else {
                    HidePlayStatus();
                    isRecord = true;
                }
            }

            //录音状态
            isJlMic = settingInfo.isVideoMic();
            if (isJlMic) {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_on_r);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_on_w));
            } else {
                ijk_voice.setDrawableTop(ijk_voice, R.mipmap.domestic_live_mic_off_r);
                mMicImage.setImageDrawable(getResources().getDrawable(R.mipmap.domestic_live_mic_off_w));
            }

            //后摄摄像头
            boolean existRearView = settingInfo.isExistRearView();
            if (existRearView) {
                mPicInPic.setEnabled(true);
                mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.black));
            } else {
                mPicInPic.setEnabled(false);
                mTvLiveText.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
            }
            //更新录制文件列表
            if (mCameraType != settingInfo.getCameraType()) {
                mCameraType = settingInfo.getCameraType();
                Log.w("ltnq", "requestFileMsgText********************************mCameraType=" + mCameraType);
                ClientManager.getClient().tryToRequestMediaFiles(mCameraType, integer -> {
                    if (integer != 1) {
                        Log.e("ltnq", "Send failed");
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases the player so the stream is not held in the background; onResume
        // builds a new one.
        video_view.stopPlayback();
        video_view.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initView so no notification reaches this activity
        // after it is gone.
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
    }

    private void initStartService() {
        // Starts the WiFi monitor service with FLAG_ACTIVITY_NEW_TASK added to the intent.
        Intent intent = new Intent(this, WiFiMonitorService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    @Override
    protected void initImmersionBar() {
        // Status bar with light icons on the toolbar color, and the layout fits the system
        // windows.
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.ic_toolbar_).fitsSystemWindows(true).init();
    }

    public void getResolution() {
        // After 1200 ms sends a GET for VIDEO_PARAM and ignores the returned code; the values are
        // applied in the VIDEO_PARAM case of onNotifyResponse.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tryToGetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {

                    }
                }, "VIDEO_PARAM");
            }
        }, 1200);
    }
}
