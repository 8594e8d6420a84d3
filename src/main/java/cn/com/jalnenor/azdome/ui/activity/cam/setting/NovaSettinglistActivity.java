/*
 * Shows the options of one camera setting as a list and sends the chosen value to the dash camera
 * over Wi‑Fi. initData reads the option list and command code from the Intent. It builds the row
 * beans and marks the current value stored in preferences, with separate paths for command 3028,
 * recording size and ADAS driving mode. A click either sends one request (sendWifi) or runs an
 * ordered chain: stream close, set value, stream open and, for some cameras, a full settings
 * query. The ADAS path adds a custom row "100" that opens a multi-select screen; onActivityResult
 * rebuilds the list from that screen's result. Preferences keyed by the command code hold the last
 * value the camera accepted, and every path reads or writes them.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.NovaSettingItemAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.global.GlobalVariables;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamResolutionListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCmdHelper;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.NovaCamSettingUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.ld.ble_wifi_util.utils.LogHelperx;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NovaSettinglistActivity extends BaseCompatActivity {
    @BindView(R.id.rv)
    RecyclerView rv_recycler;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;
    private List<NovaCamRecyItemBean> datas = new ArrayList<>();
    private NovaSettingItemAdapter mAdapter;
    private int posion = 0;
    private int itemPosion = 0;//上次选择位置
    private long timeInterval = 700;
    private long mLastClickTime;
    private PreferencesUtil preferencesUtil;
    /**
     * Options for the current command, taken from the Intent extra "NovaSetting". Row indexes and
     * row order come from this list.
     */
    private List<NovaCamSettingItemBean> novaCamSettingItemBeans;
    /**
     * Command code from the Intent (0 if absent). It picks the build path in initData and the
     * click branch, and it is the preference key for the stored value.
     */
    private int itemCmd;
    /**
     * ADAS options other than off, inexperienced and experienced. They are passed to the
     * multi-select screen and rebuilt before each launch and on its result.
     */
    private List<NovaCamRecyItemBean> customNovaCamRecyItemBeans = new ArrayList<>();
    /**
     * Option index values (128, 64, 32, 16, 8, 4) whose digit is set in the stored ADAS value, as
     * filled by setAdasList.
     */
    private List<Integer> listAdasSelect = new ArrayList<>();
    /**
     * Checked state of the custom ADAS row. It starts true, turns false when a fixed mode matches
     * the stored value, and onActivityResult can set it true again.
     */
    private boolean adasCurrentFlag = true;
    /**
     * Rows built for the adapter. sendWifi reads the clicked row's index from this list by
     * position.
     */
    private List<NovaCamRecyItemBean>novaCamRecyItemBeans=new ArrayList<>();
    /**
     * Resolution entries read from GlobalVariables when the activity is constructed. If the list
     * is empty, the recording-size command falls through to the generic path.
     */
    private List<DashCamResolutionListBean> dashCamResolutionListBeans = GlobalVariables.getInstance().getDashCamResolutionListBeans();
    private Repository repository = new Repository();

    @Override
    protected void initData() {
        super.initData();
        preferencesUtil = new PreferencesUtil(this, true);
        if (getIntent() != null) {
            novaCamSettingItemBeans = (List<NovaCamSettingItemBean>) getIntent().getSerializableExtra("NovaSetting");
            itemCmd = getIntent().getIntExtra("NovaSetting_cmd", 0);
        }
        String s = NovaCmdHelper.getCmdNameOrCode(itemCmd);
        hi_setting_text.setText(s);
        novaCamRecyItemBeans.clear();
        if (itemCmd == 3028) {
            // The stored value must parse as a decimal integer. It defaults to "0" when nothing
            // has been saved.
            int currentPip = Integer.parseInt(preferencesUtil.getString(Integer.toString(3028), "0"));
            // Command 3028 takes its options from the global DashCamApplication.mCamSetting, not
            // from the Intent list.
            for (NovaCamSettingItemBean optionPipBean :
                    NovaCamSettingUtil.findOptions(
                            DashCamApplication.mCamSetting, 3028)) {
                String pipName = optionPipBean.getId();
                String desc = String.format("pip_%s", optionPipBean.getId());
                // getIdentifier returns 0 when no string named pip_<id> exists, so the raw id
                // stays as the label in that case.
                int id = getResources().getIdentifier(desc,"string",getPackageName());
                if(id>0){
                    pipName = getResources().getString(id);
                }
                int index = optionPipBean.getIndex();
                boolean flag = index == currentPip;
                NovaCamRecyItemBean novaCamRecyItemBean = new NovaCamRecyItemBean(Integer.toString(index), pipName, flag);
                novaCamRecyItemBeans.add(novaCamRecyItemBean);
            }
        } else if (itemCmd == Constant.Cmd.MOVIE_REC_SIZE && dashCamResolutionListBeans.size() > 0) {
            // The current size is also copied to pip_change so that changeCacheData can compare
            // the old size with the new one after a change.
            int resolutionCount = Integer.parseInt(preferencesUtil.getString(Integer.toString(Constant.Cmd.MOVIE_REC_SIZE), "0"));
            preferencesUtil.setInt("pip_change", resolutionCount);
            for (int i = 0; i < dashCamResolutionListBeans.size(); i++) {
                DashCamResolutionListBean dashCamResolutionListBean = dashCamResolutionListBeans.get(i);
                String framerate;

                // Example: size "1080P" and rate "30" give "1080P 30P". Every "P" is then
                // replaced, giving "1080fps 30fps". With rate "-1" and size "4K", the label is "4K
                // " with a trailing space.
                if (!"-1".equals(dashCamResolutionListBean.getFrameRate())) {
                    framerate = String.format("%s %sP", dashCamResolutionListBean.getSize(), dashCamResolutionListBean.getFrameRate());
                    if (framerate.toLowerCase().contains("p") && !framerate.toLowerCase().equals("fps"))
                        framerate = framerate.replace("P", "fps");
                } else {
                    framerate = String.format("%s %s", dashCamResolutionListBean.getSize(), dashCamResolutionListBean.getFrameRate().replace("-1", ""));
                }
                // Sizes starting with FHD drop the built label and use the entry's name.
                if (dashCamResolutionListBean.getSize().startsWith("FHD")){
                    framerate=dashCamResolutionListBean.getName();
                }
                // When the SSID contains RoadZ100, the label is the size alone, plus "+1080P" when
                // the size contains an underscore.
                if (Constant.DF_SSID.contains("RoadZ100")){
                    if (dashCamResolutionListBean.getSize().contains("_")){
                        framerate=dashCamResolutionListBean.getSize()+"+1080P";
                    }else{
                        framerate=dashCamResolutionListBean.getSize();
                    }
                }
                // Example: a null rate first gives "1080P nullP", which becomes "1080fps nullfps".
                // This step removes "nullfps" and turns "fps" into "P", giving "1080P ".
                if(Constant.DF_SSID.contains("CD30")){
                    if(framerate.contains("nullfps")){
                        framerate=framerate.replace("nullfps","");
                    }
                    if(framerate.contains("fps")){
                        framerate=framerate.replace("fps","P");
                    }
                }
                // Position i is matched against the Intent option list, so that list needs at
                // least as many entries as the resolution list, in the same order.
                int index = novaCamSettingItemBeans.get(i).getIndex();
                boolean flag = index == resolutionCount;
                NovaCamRecyItemBean novaCamRecyItemBean = new NovaCamRecyItemBean(Integer.toString(index), framerate, flag);
                novaCamRecyItemBeans.add(novaCamRecyItemBean);
            }
        }
        else if(itemCmd==Constant.Cmd.ADAS_DRIVING_MODE &&!Constant.DF_SSID.contains("CD30")){//多选

            int posion = Integer.parseInt(preferencesUtil.getString(Integer.toString(Constant.Cmd.ADAS_DRIVING_MODE), "0"));
            // The stored value is decoded into listAdasSelect before the custom rows are marked.
            setAdasList(posion);
            for (int i = 0; i < novaCamSettingItemBeans.size(); i++) {
                String s1 = novaCamSettingItemBeans.get(i).getId();
                // The three fixed modes become single-choice rows. A match with the stored value
                // unchecks the custom row.
                if("off".equals(s1.toLowerCase())||"inexperienced".equals(s1.toLowerCase())||"experienced".equals(s1.toLowerCase())){
                    int index = novaCamSettingItemBeans.get(i).getIndex();
                    boolean curFlag = index == posion;
                    NovaCamRecyItemBean recyItemBean=new NovaCamRecyItemBean(String.valueOf(index),s1,curFlag);
                    novaCamRecyItemBeans.add(recyItemBean);
                    if(curFlag){
                        adasCurrentFlag=false;
                    }
                }else{
                    int index = novaCamSettingItemBeans.get(i).getIndex();
                    boolean c=false;
                    // A custom option is checked when its index is one of the values decoded into
                    // listAdasSelect.
                    for (int i1 = 0; i1 <listAdasSelect.size() ; i1++) {
                        if(index==listAdasSelect.get(i1)){
                            c=true;
                            break;
                        }
                    }
                    NovaCamRecyItemBean recyItemBean=new NovaCamRecyItemBean(String.valueOf(index),s1,c);
                    customNovaCamRecyItemBeans.add(recyItemBean);
                }
            }

            // Index "100" marks the custom row. The click handler uses it to open the multi-select
            // screen instead of sending a value.
            NovaCamRecyItemBean novaCamRecyItemBean = new NovaCamRecyItemBean("100", "CustomADAS", adasCurrentFlag);
            novaCamRecyItemBeans.add(novaCamRecyItemBean);
        } else {

            // Generic path: each option is checked when its index equals the stored value for this
            // command.
            int resolutionCount = Integer.parseInt(preferencesUtil.getString(Integer.toString(itemCmd), "0"));

            for (int i = 0; i < novaCamSettingItemBeans.size(); i++) {
                int index = novaCamSettingItemBeans.get(i).getIndex();
                String s1 = novaCamSettingItemBeans.get(i).getId();
                boolean curFlag = index == resolutionCount;
                NovaCamRecyItemBean novaCamRecyItemBean = new NovaCamRecyItemBean(Integer.toString(index), s1, curFlag);
                novaCamRecyItemBeans.add(novaCamRecyItemBean);
            }
        }
        rv_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NovaSettingItemAdapter(novaCamRecyItemBeans);
        rv_recycler.setAdapter(mAdapter);
    }

    /**
     * Sends command 2015 with par and closes the wait dialog on success or failure. par 1 is the
     * stream-open value used by openStream.
     */
    private void setLive(int par) {
        repository.getWIFI(1, 2015, par, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean o) {
                if(par==1){
                    Log.d("hiphop","开流-->"+o.toString());
                }else {
                    Log.d("hiphop","关流-->"+o.toString());
                }

                WaitDialog.dismiss();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mAdapter is created in initData, so initData must run before this listener is set.
        mAdapter.setOnItemClickLitener((data, view, position) -> {
            switch (itemCmd) {
                default:
                    DashProgressDialog.showLoading(this,getResources().getString(cn.com.jalnenor.dashcam.kacam.R.string.loading),false);
                    sendWifi(data.get(position).getmIndex(), position);
                    break;
                // These three commands change the stream setup, so they go through the close, set
                // and open chain instead of a single request.
                case Constant.Cmd.MOVIE_REC_SIZE:
                case Constant.Cmd.PARKING_MONITOR:
                case Constant.Cmd.TIME_DATE_FORMAT:
                    DashProgressDialog.showLoading(this,getResources().getString(cn.com.jalnenor.dashcam.kacam.R.string.loading),false);
                    setResolutionRatioSetting(data.get(position).getmIndex());
                    break;
                case Constant.Cmd.ADAS_DRIVING_MODE:
                    if (Objects.equals(data.get(position).getmIndex(), "100")) {  //点的多选
                        //重新拼接数据
                        listAdasSelect.clear();
                        customNovaCamRecyItemBeans.clear();
                        int posion = Integer.parseInt(preferencesUtil.getString(Integer.toString(Constant.Cmd.ADAS_DRIVING_MODE), "0"));
                        setAdasList(posion);
                        for (int i = 0; i < novaCamSettingItemBeans.size(); i++) {
                            String s1 = novaCamSettingItemBeans.get(i).getId();
                            if ("off".equals(s1.toLowerCase()) || "inexperienced".equals(s1.toLowerCase()) || "experienced".equals(s1.toLowerCase())) {

                            } else {
                                int index = novaCamSettingItemBeans.get(i).getIndex();
                                boolean c = false;
                                for (int i1 = 0; i1 < listAdasSelect.size(); i1++) {
                                    if (index == listAdasSelect.get(i1)) {
                                        c = true;
                                        break;
                                    }
                                }
                                NovaCamRecyItemBean recyItemBean = new NovaCamRecyItemBean(String.valueOf(index), s1, c);
                                customNovaCamRecyItemBeans.add(recyItemBean);
                            }
                        }

                        Intent intent = new Intent(this, NovaSettingMultiSelectListActivity.class);
                        intent.putExtra("CustomADASList", (Serializable) customNovaCamRecyItemBeans);
                        intent.putExtra("SelectADASList", (Serializable) listAdasSelect);
                        intent.putExtra("CustomCmd", itemCmd);
                        intent.putExtra("CustomTitle", data.get(position).getmId());
                        // Request code 0 is the code onActivityResult checks for.
                        startActivityForResult(intent, 0);
                    } else {                                              //点的正常列表
                        sendWifi(data.get(position).getmIndex(), position);
                    }
                    break;
            }
        });
        ijk_back.setOnClickListener((v) -> finish());
    }

    /**
     * The value sent is the index of the row at that position in novaCamRecyItemBeans. data is
     * what gets stored in preferences, and only after the camera replies successfully.
     */
    private void sendWifi(String data, int position) {

        int ichange = Integer.parseInt(novaCamRecyItemBeans.get(position).getmIndex());
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                .getWIFI(1,itemCmd,ichange)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(o -> {
                    DashProgressDialog.stopLoading();
                            itemPosion = posion;
                            // Saving the new value under the command key makes the next build of
                            // this list check the new row.
                            preferencesUtil.setString(String.valueOf(itemCmd), data);
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }, throwable -> {
                            DashProgressDialog.stopLoading();
                            ToastUtils.showToast(R.string.dash_setting_error);
                        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_resolution_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        if (Constant.bAPPVerSion)
            mImmersionBar.statusBarDarkFont(false);
        else
            mImmersionBar.statusBarDarkFont(true);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending repository requests so callbacks do not reach a destroyed activity.
        super.onDestroy();
        if (repository != null) {
            repository.unSubscribe();
        }
    }

    /**
     * 处理6802 6791 2002 分辨率比例设置 及 NANO-M93Pro_开头的dashcam 需要发送3031
     */
    private void setResolutionRatioSetting(String item) {
        // Each step is a deferred Observable that completes when its request succeeds, so it runs
        // only once the step before it has finished.
        List<Observable<Void>> observables = new ArrayList<>();
        Observable<Void> close = Observable.create(this::closeStream);
        Observable<Void> resolution = Observable.create(emitter -> setResolutionRatio(item, emitter));
        Observable<Void> open = Observable.create(this::openStream);
        Observable<Void> query = Observable.create(emitter -> querySettings(item, emitter));
        observables.add(close);
        observables.add(resolution);
        observables.add(open);
        // The settings query is added only for NANO-M93Pro_ SSIDs when recording size changes.
        if (Constant.DF_SSID.contains("NANO-M93Pro_") && itemCmd == Constant.Cmd.MOVIE_REC_SIZE) {
            observables.add(query);
        }
        // concat subscribes to the next step only after the previous one completes. An error stops
        // the chain, and the later steps never run.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> DashProgressDialog.stopLoading());
    }

    /**
     * Fetches all settings, passes every command-3028 menu in the reply to changeCacheData, then
     * completes the emitter and closes the loading dialog.
     */
    private void querySettings(String item, Emitter<Void> emitter) {
        repository.getSetting(1, Constant.Cmd.GET_ALL_SETTING, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean o) {
                List<NovaCamSettingListBean> list = null;
                for (NovaCamSettingBean settingBean : o.getItem()) {
                    if (settingBean.getCmd() == 3028) {
                        list = settingBean.getMenu();
                        changeCacheData(list, item);
                    }
                }
                if (emitter != null) {
                    emitter.onComplete();
                }
                // In this chain, this is where the loading dialog closes, because openStream
                // leaves it open for this camera.
                DashProgressDialog.stopLoading();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (emitter != null) {
                    emitter.onError(throwable);
                }
            }
        });
    }

    /**
     * Updates the stored 3028 value based on whether recording size moved to or from 11, then puts
     * the new 3028 menu into the global cache.
     */
    private void changeCacheData(List<NovaCamSettingListBean> mlist, String item) {
        if (mlist != null && !mlist.isEmpty()) {
            int pipcount = preferencesUtil.getInt("pip_change", 0);
            // An empty item counts as 0.
            int afterSetCount = Integer.parseInt(TextUtils.isEmpty(item) ? "0" : item);
            // Example: pip_change 11 and item "5" store "2" for 3028. pip_change 5 and item "11"
            // store "0". Any other pair leaves the 3028 value unchanged.
            if (pipcount == 11 && afterSetCount != 11) {
                preferencesUtil.setString(Integer.toString(3028), "2");
            } else if (pipcount != 11 && afterSetCount == 11) {
                preferencesUtil.setString(Integer.toString(3028), "0");
            }
            preferencesUtil.setInt("pip_change", afterSetCount);
        }
        // This runs even when mlist is null or empty, so the cached 3028 menu is replaced with
        // whatever the reply held.
        if (DashCamApplication.mCamSetting != null && !DashCamApplication.mCamSetting.isEmpty()) {
            for (int i = 0; i < DashCamApplication.mCamSetting.size(); i++) {
                if (3028 == DashCamApplication.mCamSetting.get(i).getCmd()) {
                    DashCamApplication.mCamSetting.get(i).setMenu(mlist);
                }
            }
        }
    }


    /**
     * 关闭视频流
     */
    private void closeStream(Emitter<Void> emitter) {
        // Sends command 2015 with value 0 and completes the chain step on success.
        repository.getWIFI(1, 2015, 0, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean o) {
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }


    /**
     * 设置分辨率
     */
    private void setResolutionRatio(String item, Emitter<Void> emitter) {
        // item must parse as an integer. The new value is stored only on success.
        repository.getWIFI(1, itemCmd, Integer.parseInt(item), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean o) {
                preferencesUtil.setString(String.valueOf(itemCmd), item);
                ToastUtils.showToast(R.string.dash_setting_toast);
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToast(R.string.dash_setting_error);
                // The stream was already closed and the chain stops on this error, so openStream
                // will not run. This resends the open value (1) directly.
                setLive(1);
                emitter.onError(throwable);
            }
        });
    }

    /**
     * 开启视频流
     */
    private void openStream(Emitter<Void> emitter) {
        // Sends command 2015 with value 1, the last step of the chain unless the settings query
        // follows.
        repository.getWIFI(1, 2015, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean o) {
                // When the query step follows, the loading dialog stays open until querySettings
                // closes it.
                if (Constant.DF_SSID.contains("NANO-M93Pro_") && itemCmd == Constant.Cmd.MOVIE_REC_SIZE) {

                } else {
                    DashProgressDialog.stopLoading();
                }
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                emitter.onError(throwable);
                DashProgressDialog.stopLoading();
            }
        });
    }

    //处理多选adas数据
    public void setAdasList(int c) {
        listAdasSelect.clear();
        String s1 = Integer.toBinaryString(c);
        // The binary string is parsed as a decimal number only so that %08d can left-pad it to
        // eight digits.
        int parseInt = Integer.parseInt(s1);
        String format = String.format("%08d", parseInt);
        String i1 = String.valueOf(format.charAt(0));
        String i2 = String.valueOf(format.charAt(1));
        String i3 = String.valueOf(format.charAt(2));
        String i4 = String.valueOf(format.charAt(3));
        String i5 = String.valueOf(format.charAt(4));
        String i6 = String.valueOf(format.charAt(5));
        if (i1.equals("1")) {
            listAdasSelect.add(128);
        }
        if (i2.equals("1")) {
            listAdasSelect.add(64);
        }
        if (i3.equals("1")) {
            listAdasSelect.add(32);
        }
        if (i4.equals("1")) {
            listAdasSelect.add(16);
        }
        if (i5.equals("1")) {
            listAdasSelect.add(8);
        }
        if (i6.equals("1")) {
            listAdasSelect.add(4);
        }

    }

    //adas多选回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data == null) {
                LogHelper.e("data is null");
                return;
            }
            // This local itemCmd is the string the multi-select screen returns. It hides the int
            // field of the same name.
            String itemCmd = data.getStringExtra("itemCmd");
            int selectCount = data.getIntExtra("selectCount", 0);
            LogHelperx.d("onActivityResult: " + itemCmd);
            if (itemCmd.equals("6816")) {
                listAdasSelect.clear();
                customNovaCamRecyItemBeans.clear();
                novaCamRecyItemBeans.clear();

                int posion = Integer.parseInt(preferencesUtil.getString(Integer.toString(Constant.Cmd.ADAS_DRIVING_MODE), "0"));
                // Zero selections reset the ADAS value to 0 before the rows are rebuilt.
                if (selectCount == 0) posion = 0;
                setAdasList(posion);
                for (int i = 0; i < novaCamSettingItemBeans.size(); i++) {
                    String s = novaCamSettingItemBeans.get(i).getId();
                    if ("off".equals(s.toLowerCase()) || "inexperienced".equals(s.toLowerCase()) || "experienced".equals(s.toLowerCase())) {
                        int index = novaCamSettingItemBeans.get(i).getIndex();
                        // A fixed-mode match unchecks the custom row and a custom-option match
                        // checks it. The last match in list order decides the final state.
                        boolean curFlag = index == posion;
                        NovaCamRecyItemBean recyItemBean = new NovaCamRecyItemBean(String.valueOf(index), s, curFlag);
                        novaCamRecyItemBeans.add(recyItemBean);
                        if (curFlag) {
                            adasCurrentFlag = false;
                        }
                    } else {
                        int index = novaCamSettingItemBeans.get(i).getIndex();
                        boolean c = false;
                        for (int i1 = 0; i1 < listAdasSelect.size(); i1++) {
                            if (index == listAdasSelect.get(i1)) {
                                c = true;
                                adasCurrentFlag = true;
                                break;
                            }
                        }
                        NovaCamRecyItemBean recyItemBean = new NovaCamRecyItemBean(String.valueOf(index), s, c);
                        customNovaCamRecyItemBeans.add(recyItemBean);
                    }

                }
                NovaCamRecyItemBean customRecyItemBean = new NovaCamRecyItemBean("100", "CustomADAS", adasCurrentFlag);
                novaCamRecyItemBeans.add(customRecyItemBean);
                // The rebuilt row list replaces the adapter's data.
                mAdapter.setNewData(novaCamRecyItemBeans);
                if(selectCount==0){
                    // With nothing selected, this sends the index of the first rebuilt row and
                    // stores "0" as the ADAS value.
                    sendWifi("0",0);
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
