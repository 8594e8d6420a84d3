/*
 * Drives the dash cam's live-view screen by sending record, stop, photo and snapshot commands
 * through the model and by loading the camera's current state. Two camera families are handled:
 * btnNovaGetWorkMode reads a command/status list and a version string, and btnHiGetWorkMode fires
 * a batch of HTTP setting queries whose plain-text replies are parsed into key/value maps. Results
 * are written into static fields of Constant, DashCamApplication and wifiInfo rather than
 * returned, so other screens read them after the replies arrive. Rx subscriptions are handed to
 * mRxManager, and failures mostly end in stopDialog or a log line.
 */
package cn.com.jalnenor.azdome.persenter.cam;

import android.content.Context;
import android.util.Log;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.IjkVideoMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersion58Bean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersionBean;
import cn.com.jalnenor.azdome.model.bean.hi.HiViewModel;
import cn.com.jalnenor.azdome.model.bean.hi.HiWifiInfo;
import cn.com.jalnenor.azdome.model.cam.IjkVideoMainModel;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Relies on the base class to supply mIModel, mIView and mRxManager, with getModel below giving
 * the model instance.
 */
public class IjkVideoMainPresenter extends IjkVideoMainContract.IjkVideoMainPresenter {
    public static IjkVideoMainPresenter newInstance() {
        return new IjkVideoMainPresenter();
    }

    private String TAG = "IjkVideoMainPresenter";
    private PreferencesUtil preferencesUtil;
    /**
     * Serves the callback-style requests that run alongside the Rx batches; each BaseCallBack
     * reports through onNextResponse or onErrorResponse.
     */
    private Repository repository = new Repository();
    /**
     * Reply counters for the three concatenated Hi batches, one per batch, so the nth reply can be
     * matched to the nth request of its batch.
     */
    private int posion_w = 0;
    private int posion_l = 0;
    private int posion_n = 0;
    /**
     * Static and shared, filled from the first reply of the first Hi batch and readable from
     * elsewhere without a presenter instance.
     */
    public static HiWifiInfo wifiInfo = new HiWifiInfo();
    public static String Remain_TF;

    @Override
    public void btnCmdVideoRecord(int token, int cmdid, int cmd) {
        // Only the error path touches the view, closing the dialog; a successful record command
        // leaves the view unchanged.
        mRxManager.register(mIModel.getWIFI(token, cmdid, cmd)
                .subscribe(o -> {
                }, o -> {
                    Logger.e(String.valueOf(o));
                    mIView.stopDialog();
                })
        );
    }

    @Override
    public void btnCmdVideoStop(int token, int cmdid, int cmd) {
        // On success the gallery is shown, so the stop command acts as the step before browsing
        // recorded files.
        mRxManager.register(mIModel.getWIFI(token, cmdid, cmd)
                .subscribe(o -> {
                    mIView.showGallery();
                }, o -> {
                    Logger.e(String.valueOf(o));
                    mIView.stopDialog();
                })
        );
    }

    @Override
    public void btnNovaGetWorkMode(Context context) {
        // Recreated on every call from the given context, so each call writes through the
        // preferences of the caller's context.
        preferencesUtil = new PreferencesUtil(context, true);
        mRxManager.register(mIModel.getSetting(1, Constant.Cmd.GET_CURRENT_STATE)
                .subscribe(novaCamGetBean -> {
                    // Both lists are read by the same index i, so status.get(i) is the status of
                    // cmds.get(i) and status must be at least as long as cmds.
                    List<Integer> cmds = novaCamGetBean.getCmd();
                    List<String> status = novaCamGetBean.getStatus();
                    for (int i = 0; i < cmds.size(); i++) {
                        // Either code forwards its status to setVideoStatus; if both are present,
                        // the one later in the list decides the final view state.
                        if (cmds.get(i).intValue() == 2001) {
                            LogHelper.d("2001: " + status.get(i));
                            mIView.setVideoStatus(status.get(i));
                        }
                        if (cmds.get(i).intValue() == Constant.Cmd.MOVIE_RECORDING_TIME) {
                            LogHelper.d("2016: " + status.get(i));
                            mIView.setVideoStatus(status.get(i));
                        }
                        // Every pair is saved, keyed by the command number as text, e.g. command
                        // 2001 with status "1" stores key "2001" with value "1".
                        preferencesUtil.setString(cmds.get(i).toString(), status.get(i));
                    }
                }, o -> {
                    mIView.stopDialog();
                })
        );

        // Runs independently of the state request above, so the two replies can arrive in any
        // order.
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean camVersionBean) {
                Constant.DashCam_Hi_Resolution.getAbout = camVersionBean.getString();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // Fallback: when the first version format fails, the same command is retried with
                // the CamVersion58 reply type; if that also fails, getAbout keeps its old value.
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean camVersion58Bean) {
                        Constant.DashCam_Hi_Resolution.getAbout = camVersion58Bean.getString();
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {

                    }
                });
            }
        });
    }

    @Override
    public void btnHiGetWorkMode(HiViewModel mViewModel) {
        // Resetting here is what makes position 1 of each batch mean the first reply of this call
        // and not a continuation of an earlier call.
        posion_w = 0;
        posion_l = 0;
        posion_n = 0;
        // Every Observable below is built from this one service, whose base URL comes from
        // Constant.hiHost(), and each yields the raw reply text.
        final Api mApiService = RetrofitCreateHelper
                .createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
        Observable<String> observable = mApiService.getWifi();
        Observable<String> wObservable = mApiService.getSetting("NORM_REC", "MEDIAMODE");
        Observable<String> wObservable0 = mApiService.getSetting("SCREEN_DORMANT");
        Observable<String> wObservable1 = mApiService.getSetting("GSR_SENSITIVITY");
        Observable<String> wObservable2 = mApiService.getSetting("NORM_REC", "LDC");
        Observable<String> wObservable3 = mApiService.getSetting("NORM_REC", "OSD");
        Observable<String> wObservable4 = mApiService.getSetting("AUDIO");
        Observable<String> wObservable5 = mApiService.getSetting("NORM_REC", "ENC_PAYLOAD_TYPE");
        Observable<String> wObservable6 = mApiService.getSetting("BOOTSOUND");
        Observable<String> wObservable7 = mApiService.getSetting("GSR_PARKING");
        Observable<String> wObservable8 = mApiService.getSetting("LAPSE_INTERVAL");
        // concat subscribes to its sources one after another, so replies arrive in request order
        // and the counter position identifies the setting; if one request errors, the later ones
        // in that batch are never made and the error handler only logs.
        Observable<String> BatchOb = Observable.<String>concat(observable, wObservable, wObservable0, wObservable1);
        Observable<String> BatchOb1 = Observable.<String>concat(wObservable2, wObservable3, wObservable4);
        Observable<String> BatchOb3 = Observable.<String>concat(wObservable5, wObservable6, wObservable7, wObservable8);

        // Sets DASHCAM_HI_NET asynchronously; the model checks in the second and third batches and
        // in the TimeOSD branch read whatever value that field holds when they run.
        repository.getAbout(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                Map<String, String> keyValueMap = new TreeMap<>();
                StringParser.getKeyValueMap(s, keyValueMap);
                Constant.DashCam_Hi_Resolution.getAbout = keyValueMap.get("softversion");
                Log.d("test", "获取版本号：" + Constant.DashCam_Hi_Resolution.getAbout);
                Constant.DASHCAM_HI = keyValueMap.get("model");
                // Models that report no netctrlmodel key fall back to the model value, so
                // DASHCAM_HI_NET is non-null whenever the reply has a model key.
                if (keyValueMap.get("netctrlmodel") == null) {
                    Constant.DASHCAM_HI_NET = keyValueMap.get("model");
                } else {
                    Constant.DASHCAM_HI_NET = keyValueMap.get("netctrlmodel");
                }
                LogHelper.d(Constant.DASHCAM_HI);
                LogHelper.d(Constant.DF_SSID);
                LogHelper.d(Constant.DASHCAM_HI_NET);
            }

            @Override
            protected void onErrorResponse(Throwable e) {

            }
        });

        mRxManager.register(BatchOb.compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    // posion_w, posion_l and posion_n are fields reset at the start of each call,
                    // so they count the replies of that call.
                    posion_w++;
                    switch (posion_w) {
                        case 1:
                            // Position 1 is the getWifi reply, parsed into wifissid, wifikey and
                            // wifichannel keys; a missing key stores null in wifiInfo.
                            Map<String, String> keyValueMap = new TreeMap<>();
                            StringParser.getKeyValueMap(s, keyValueMap);
                            if (s != null) {
                                wifiInfo.setWifissid(keyValueMap.get("wifissid"));
                                wifiInfo.setWifiPassword(keyValueMap.get("wifikey"));
                                wifiInfo.setWifichannel(keyValueMap.get("wifichannel"));
                            }
                            break;
                        case 2:
                            // Settings are stored as indexes into string-array resources: if the
                            // reply's value equals the third entry of hi_resolution_list_s_zx,
                            // getResolution_int becomes 2; a value matching no entry leaves the
                            // old index in place.
                            if (getSetting(s) != null) {
                                List<String> hiresolution = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_resolution_list_s_zx));
                                for (int i = 0; hiresolution.size() > i; i++) {
                                    if (hiresolution.get(i).equals(getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getResolution_int = i;
                                        break;
                                    }
                                }
                            }
                            break;
                        // The SCREEN_DORMANT reply is matched against the duration list and stored
                        // as the sleep index.
                        case 3:
                            if (getSetting(s) != null) {
                                List<String> duration = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_duration_list_en));
                                for (int i = 0; duration.size() > i; i++) {
                                    if (duration.get(i).equals(getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getSleep_int = i;
                                        break;
                                    }
                                }
                            }
                            break;
                        case 4:
                            // This loop has no break, so with duplicate entries the last match
                            // wins, unlike the resolution and sleep loops, which stop at the
                            // first.
                            if (getSetting(s) != null) {

                                List<String> screen_dormant = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_sensitivity_list_en));
                                for (int i = 0; screen_dormant.size() > i; i++) {
                                    if (screen_dormant.get(i).equals(getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getSens_int = i;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    LogHelper.e(throwable.toString());
                }));


        mRxManager.register(BatchOb1.compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    posion_l++;
                    switch (posion_l) {
                        case 1:
                            // LDC accepts only the strings OFF and ON, case-sensitive; any other
                            // value leaves getLDC unchanged.
                            if (getSetting(s) != null) {
                                switch (getSetting(s)) {
                                    case "OFF":
                                        Constant.DashCam_Hi_Resolution.getLDC = false;
                                        break;
                                    case "ON":
                                        Constant.DashCam_Hi_Resolution.getLDC = true;
                                        break;
                                }
                            }

                            break;
                        case 2:
                            // Skipped for models whose DASHCAM_HI_NET contains the marker string,
                            // because those take OSD from the separate TimeOSD request further
                            // down; a null DASHCAM_HI_NET also skips it.
                            if (getSetting(s) != null && Constant.DASHCAM_HI_NET != null && !Constant.DASHCAM_HI_NET.contains("M06P-ZX")) {
                                switch (getSetting(s)) {//0：off，1：on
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
                            if (getSetting(s) != null) {
                                //0：close，1：open
                                mViewModel.getCurrent().setValue(getSetting(s).equals("1"));
                                switch (getSetting(s)) {
                                    case "0":
                                        Constant.DashCam_Hi_Resolution.getAudio = false;
                                        break;
                                    case "1":
                                        Constant.DashCam_Hi_Resolution.getAudio = true;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    LogHelper.e(throwable.toString());
                }));

        mRxManager.register(BatchOb3.compose(RxHelper.rxSchedulerHelper())
                .subscribe(s -> {
                    posion_n++;
                    switch (posion_n) {
                        case 1:
                            // Codec maps H264 to 0 and H265 to 1; other values keep the previous
                            // index.
                            if (getSetting(s) != null) {
                                switch (getSetting(s)) {
                                    case "H264":
                                        Constant.DashCam_Hi_Resolution.getHvideo_int = 0;
                                        break;
                                    case "H265":
                                        Constant.DashCam_Hi_Resolution.getHvideo_int = 1;
                                        break;
                                }
                            }

                            break;
                        case 2:
                            if (getSetting(s) != null) {
                                switch (getSetting(s)) {//1：on，0：off
                                    case "0":
                                        Constant.DashCam_Hi_Resolution.getDashcam = false;
                                        break;
                                    case "1":
                                        Constant.DashCam_Hi_Resolution.getDashcam = true;
                                        break;
                                }
                            }
                            break;
                        case 3:
                            // The sensitivity list depends on the model, so the same reply text
                            // can yield different indexes on different cameras; as in the loop
                            // above, the last match wins.
                            if (getSetting(s) != null) {
                                int resId;
                                if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.contains("M06P-ZX")) {
                                    resId = R.array.hi_sensitivity_list_m06p;
                                } else {
                                    resId = R.array.hi_sensitivity_list_en;
                                }
                                List<String> sensitivity = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(resId));
                                for (int i = 0; sensitivity.size() > i; i++) {
                                    if (sensitivity.get(i).equals(getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getGSR_int = i;
                                    }
                                }
                            }
                            break;
                        case 4:
                            // Lapse interval is matched against the reduction list, stopping at
                            // the first match.
                            if (getSetting(s) != null) {
                                List<String> rec = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_reduction_list_s));
                                for (int i = 0; rec.size() > i; i++) {
                                    if (rec.get(i).equals(getSetting(s))) {
                                        Constant.DashCam_Hi_Resolution.getRec_int = i;
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    LogHelper.e(throwable.toString());
                }));

        // Evaluated right away, before getAbout has necessarily replied, so on a first call with
        // DASHCAM_HI_NET still null the TimeOSD request is not sent.
        if (Constant.DASHCAM_HI_NET != null && Constant.DASHCAM_HI_NET.contains("M06P-ZX")) {
            repository.getSetting("NORM_REC", "TimeOSD", new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String channel) {
                    // Any value other than "1", including a missing value, sets getOSD to false.
                    Constant.DashCam_Hi_Resolution.getOSD = "1".equals(getSetting(channel));
                }

                @Override
                protected void onErrorResponse(Throwable e) {

                }
            });
        }

        // Only this request reports a failure to the user with a toast; the other Hi queries just
        // log or stay silent.
        repository.getSetting("REC_SPLIT_TIME", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (getSetting(s) != null) {
                    List<String> duration = Arrays.asList(DashCamApplication.getAppContext().getResources().getStringArray(R.array.hi_duration_list_en));
                    // Same value-to-index matching without a break, e.g. a value equal to the
                    // first entry of hi_duration_list_en sets getDuration_int to 0.
                    for (int i = 0; duration.size() > i; i++) {
                        if (duration.get(i).equals(getSetting(s))) {
                            Constant.DashCam_Hi_Resolution.getDuration_int = i;
                        }
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ToastUtils.showToastError(R.string.dash_setting_error);
            }
        });


        //设置项列表
        repository.getCameracapability(new BaseCallBack<HiSettingListBean>() {

            @Override
            protected void onNextResponse(HiSettingListBean hiSettingListBean) {
                // A null bean leaves the previous list in place rather than clearing it.
                if (hiSettingListBean != null) {
                    DashCamApplication.mSettingList = hiSettingListBean.getMainTopic();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                LogHelper.e(String.valueOf(e));
            }
        });

        //获取set的值列表
        repository.getCameravalues(new BaseCallBack<HiGetSettingBean>() {
            @Override
            protected void onNextResponse(HiGetSettingBean hiGetSettingBean) {
                if (hiGetSettingBean != null) {
                    // As with the capability list, the stored values persist until a non-null
                    // reply replaces them.
                    DashCamApplication.mGetSettingList = hiGetSettingBean.getCurrentValues();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                LogHelper.e(String.valueOf(e));
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public IjkVideoMainContract.IIjkVideoMainModel getModel() {
        // A fresh model instance is returned on each call; the base class decides when this is
        // used.
        return IjkVideoMainModel.newInstance();
    }

    @Override
    public void btnCmdPhotoMode(int token, int cmdid, int cmd) {
        // Both outcomes close the dialog, so the photo-mode command never leaves it open.
        mRxManager.register(mIModel.getWIFI(token, cmdid, cmd)
                .subscribe(o -> {
                    mIView.stopDialog();
                }, o -> {
                    Logger.e(String.valueOf(o));
                    mIView.stopDialog();
                })
        );
    }

    @Override
    public void btnCmdSnapshot(int token, int cmdid) {
        // Failure is only logged at debug level and the view is not told, so the snapshot view
        // appears only on success.
        mRxManager.register(mIModel.getIMAGE(token, cmdid).
                subscribe(o -> {
                    mIView.showSnapshot();
                }, o -> {
                    LogHelper.d(String.valueOf(o));
                })
        );
    }

    @Override
    public void initSetting(int token, int cmdid, int cmd) {
        // setSetting runs only after the command succeeds; on failure the view is not notified.
        mRxManager.register(mIModel.getWIFI(token, cmdid, cmd)
                .subscribe(o -> {
                    mIView.setSetting();
                }, o -> {
                    Logger.e(String.valueOf(o));
                })
        );
    }

    @Override
    public void btnHiSetWorkMode(String command) {
        mRxManager.register(mIModel.getWork(command).
                subscribe(o -> {

                }, throwable -> {
                    // Only failures are surfaced; a successful work-mode change gives no feedback
                    // here.
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
                })
        );
    }

    /**
     * Parses a Hi reply into key/value pairs and returns the entry under "value", or null when the
     * reply has no such key, which is why callers check for null before switching on the result.
     */
    private String getSetting(String xml) {
        Map<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(xml, map);
        return map.get("value");
    }

    @Override
    public void onResolution(int widthHeight) {

    }
}
