/*
 * Hosts the camera settings screen: initView picks one settings fragment for the camera family
 * held in Constant.DASHCA_MODEL and adds it to the settings container. back() tells the camera the
 * settings page is being left, then starts the matching live-view activity and finishes this one.
 * Both paths read static state in Constant (model, SSID, Hi network name, nModel) and the stored
 * Domestic preference. Several camera requests answer asynchronously, so navigation happens inside
 * their callbacks. initData must run before initView and back(), because it creates the progress
 * dialog and the preferences they use.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.net.JieLiController;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveGSActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveHiActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveJlActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveMStarActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.NewLiveNovaActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.GsSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.GS63EKPTSettingFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.GS63SKAPSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.GS63SUNSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.GS63SZXSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.GS63TSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.HiSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.NewHiSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.jl.JlSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar.MStarKM300SettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar.MStarNewSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar.MstarDynamicSettingFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar.MstarSettingsFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.nova.NovaSettingsFragment;
import cn.com.jalnenor.azdome.ui.widgets.dialog.GlobalProgressDialog;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;

import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.ld.ble_wifi_util.utils.LogHelperx;

public class CameraSettingsActivity extends BaseCompatActivity {

    /**
     * Injected by view binding from the layout returned by getLayoutId; domesticView recolors this
     * and tvTitle, so binding has to be complete before initData calls it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title_camera_settings)
    TextView tvTitle;

    /**
     * Built once in initData; shown before the Hi and Nova camera requests and dismissed from
     * their callbacks through stopProgressBarDialog, so it is null until initData has run.
     */
    private GlobalProgressDialog mProgressBarDialog;
    /**
     * Created in initData and used only to read the integer under the "Domestic" key, which picks
     * the live-view activity in back(); reading it before initData would dereference null.
     */
    private PreferencesUtil preferencesUtil;
    /**
     * One repository per activity, shared by the fragment setup request, every back() request and
     * the dialog's listener, which is the only place in this class that drops its subscriptions.
     */
    private Repository repository = new Repository();

    /**
     * The layout must provide settings_container, the toolbar, the title and ijk_back, because the
     * fragment transactions and bindings below target those ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_settings;
    }

    @Override
    protected void initData() {
        // Order matters here: the dialog has to exist before initView's Hi case shows it, and the
        // preferences before back() reads them.
        super.initData();
        preferencesUtil=new PreferencesUtil(this,true);
        initProgressBarDialog();
        // When Constant.bAPPVerSion is false the layout's own toolbar and title colors stay; the
        // same flag also selects which of back()'s two branches runs.
        if(Constant.bAPPVerSion){
            domesticView();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
            // Exactly one fragment is added for each of the five known model values; any other
            // value leaves the container empty. Only the Hi case shows the loading dialog, because
            // only addHiFragment sends a request whose callbacks dismiss it.
            switch (Constant.DASHCA_MODEL) {
                case Constant.DASHCAM_HI_VERSION:
                    mProgressBarDialog.showProgress(getResources().getString(R.string.main_loading));
                    addHiFragment();
                    break;
                case Constant.DASHCAM_MSTAR_VERSION:
                    addMStarFragment();
                    break;
                case Constant.DASHCAM_NOVA_VERSION:
                    addNovaFragment();
                    break;
                case Constant.DASHCAM_JL_VERSION:
                    addJlFragment();
                    break;
                case Constant.DASHCAM_GS_VERSION:
                    addGSFragment();
                    break;
            }
    }

    private void addGSFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GsSettingsFragment()).commit();
    }

    private void addJlFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new JlSettingsFragment()).commit();
    }

    /**
     * Tells the camera the settings page is open by setting APP_SET_PAGE to "1". The call only
     * registers callbacks, so the fragment below is added at once without waiting for the reply.
     * Either outcome dismisses the dialog shown by initView, and a failure also shows an error
     * toast, but the fragment stays in place.
     */
    private void addHiFragment() {
        repository.setSetting("APP_SET_PAGE", "1", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String da) {
                stopProgressBarDialog();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                ToastUtils.showToastError(R.string.dash_setting_error);
                stopProgressBarDialog();
            }
        });
        LogHelper.d(Constant.DASHCAM_HI);
        // The choice has two levels: when isDashCamModel reports DASHCAM_HI, the network model
        // name in Constant.DASHCAM_HI_NET selects a fragment; otherwise NewHiSettingsFragment is
        // used. The log text in each branch does not affect the choice.
        boolean isNew = DashCamUtil.isDashCamModel(Constant.DASHCAM_HI);
        if (isNew) {
            LogHelper.d("old");
            LogHelper.d(Constant.DASHCAM_HI_NET);
            // Null is checked first because switching on a null String throws
            // NullPointerException; a null name gets the generic HiSettingsFragment.
            if (Constant.DASHCAM_HI_NET == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new HiSettingsFragment()).commit();
            } else {
                // Names are compared exactly, case included. Three names share
                // GS63SZXSettingsFragment, and any name not listed falls to GS63TSettingsFragment.
                switch (Constant.DASHCAM_HI_NET) {
                    case "GS63S-KAPKAM":
                        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GS63SKAPSettingsFragment()).commit();
                        break;
                    case "GS63E-KAPTURE":
                        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GS63EKPTSettingFragment()).commit();
                        break;
                    case "GS63S-UNIDEN":
                        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GS63SUNSettingsFragment()).commit();
                        break;
                    case "GS63S-V380":
                    case "GS63S-ZX":
                    case "W2-K4":
                        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GS63SZXSettingsFragment()).commit();
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new GS63TSettingsFragment()).commit();

                }
            }
        } else {
            LogHelper.d("new");
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new NewHiSettingsFragment()).commit();
        }
    }

    private void addNovaFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new NovaSettingsFragment()).commit();
    }

    /**
     * Picks one of four MStar fragments by Constant.DF_SSID, testing groups in order so the first
     * match wins. Three names get MStarNewSettingsFragment and one gets the KM300 fragment, then
     * comes the dynamic group, and anything else gets MstarSettingsFragment.
     */
    private void addMStarFragment() {
        LogHelper.d("DF_SSID = " + Constant.DF_SSID);
        // DF_SSID must be non-null here: the first test tolerates null, but the second calls
        // equals on DF_SSID itself.
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new MStarNewSettingsFragment()).commit();
        } else if ("KM300".equals(Constant.DF_SSID)) {
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new MStarKM300SettingsFragment()).commit();
        } else if ("M300_Dynamic".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) ||
                "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) ||
                "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID) || "D200_Dynamic".contains(Constant.DF_SSID) ||
                "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            // Chosen when DF_SSID equals one of the first six names in the condition above. The
            // later tests call contains on the literal, so they match when DF_SSID occurs inside
            // that name. DashCamUtil.isNewMstarDynamic() can select this fragment for any SSID.
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new MstarDynamicSettingFragment()).commit();
        }else {
            getSupportFragmentManager().beginTransaction().add(R.id.settings_container, new MstarSettingsFragment()).commit();
        }
    }

    /**
     * Bound by Butter Knife to the layout's ijk_back view; the id check lets only that view reach
     * back().
     */
    @OnClick({R.id.ijk_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ijk_back) {
            back();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the framework's default back handling does not also
        // run; back() alone decides whether and when the activity finishes. For a model that
        // matches no case in back(), the key therefore does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each case ends in startActivity for a live view plus finish(), either directly or inside
     * request callbacks. In the callback paths navigation happens on success and failure alike, so
     * the user stays here only until a callback arrives. A DASHCA_MODEL value matching no case
     * does nothing. The two top-level branches differ only in the Hi case.
     */
    public void back() {
        if(Constant.bAPPVerSion){
            switch (Constant.DASHCA_MODEL) {
                case Constant.DASHCAM_HI_VERSION:    /*--------------相机返回--------------*/
                    mProgressBarDialog.showProgress(getResources().getString(R.string.main_loading));
                    /*L30回视频不用start*/
                    if(Constant.DF_SSID.contains("L30")){
                        // Only APP_SET_PAGE "0" is sent on this path, and both callbacks dismiss
                        // the dialog and open the live view, so a failed request still leaves
                        // settings. Constant.DF_SSID must be non-null for the contains test above.
                        repository.setSetting("APP_SET_PAGE", "0", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String da) {
                                stopProgressBarDialog();
                                // Every Hi exit intent carries the same two extras, isSetting set
                                // to true and Constant.Url.HIRTSP under arg_key_file_browse_url,
                                // whichever request path led here.
                                Intent intent=new Intent();
                                intent.putExtra("isSetting",true);
                                intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                // A stored Domestic value of 1 or 2 opens LiveHiActivity; any
                                // other value, including the default 0 when nothing is stored,
                                // opens the other versions' Hi live view, which is the same
                                // screen. Every Hi and Nova callback below repeats this rule.
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    startActivity(LiveHiActivity.class,intent);
                                }else{
                                    startActivity(LiveHiActivity.class,intent);
                                }
                                // finish() follows startActivity in every case, so this activity
                                // leaves the back stack and is destroyed, which triggers the exit
                                // topic in onDestroy.
                                finish();
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                stopProgressBarDialog();
                                LogHelper.e(String.valueOf(e));
                                Intent intent=new Intent();
                                intent.putExtra("isSetting",true);
                                intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    startActivity(LiveHiActivity.class,intent);
                                }else{
                                    startActivity(LiveHiActivity.class,intent);
                                }
                                finish();
                            }
                        });
                    }else{
                        // Two requests run in sequence: setWork("start") first, and APP_SET_PAGE
                        // "0" is sent from its success callback only. The dialog is dismissed as
                        // soon as "start" answers, so it is already gone while the second request
                        // is pending. If "start" fails, APP_SET_PAGE "0" is not sent and the live
                        // view opens straight away.
                        repository.setWork("start", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String da) {
                                stopProgressBarDialog();
                                repository.setSetting("APP_SET_PAGE", "0", new BaseCallBack<String>() {
                                    @Override
                                    protected void onNextResponse(String da) {
                                        Intent intent=new Intent();
                                        intent.putExtra("isSetting",true);
                                        intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                        int type=preferencesUtil.getInt("Domestic",0);
                                        if(type==1||type==2){
                                            startActivity(LiveHiActivity.class,intent);
                                        }else{
                                            startActivity(LiveHiActivity.class,intent);
                                        }
                                        finish();
                                    }

                                    @Override
                                    protected void onErrorResponse(Throwable e) {
                                        LogHelper.e(String.valueOf(e));
                                        Intent intent=new Intent();
                                        intent.putExtra("isSetting",true);
                                        intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                        int type=preferencesUtil.getInt("Domestic",0);
                                        if(type==1||type==2){
                                            startActivity(LiveHiActivity.class,intent);
                                        }else{
                                            startActivity(LiveHiActivity.class,intent);
                                        }
                                        finish();
                                    }
                                });
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                stopProgressBarDialog();
                                LogHelper.e(String.valueOf(e));
                                Intent intent=new Intent();
                                intent.putExtra("isSetting",true);
                                intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    startActivity(LiveHiActivity.class,intent);
                                }else{
                                    startActivity(LiveHiActivity.class,intent);
                                }
                                finish();
                            }
                        });
                    }
                    break;
                case Constant.DASHCAM_MSTAR_VERSION:
                    Intent intentMStar = new Intent();
                    intentMStar.putExtra("arg_key_file_browse_url", "rtsp://" + Constant.mstarHost() + "/liveRTSP/v1");
                    // The KaCam and Domestic flavor channels open LiveMStarActivity; every other
                    // channel opens the other versions' MStar live view, which is the same screen.
                    switch (DashCamApplication.getFlavorChannel(this)) {
                        case "KaCam":
                        case "Domestic":
                            startActivity(LiveMStarActivity.class, intentMStar);
                            break;
                        default:
                            startActivity(LiveMStarActivity.class, intentMStar);
                    }
                    // Navigation is synchronous here, unlike the Hi and Nova request paths, so no
                    // dialog is shown.
                    finish();
                    break;
                case Constant.DASHCAM_NOVA_VERSION:
                    if(Constant.nModel){
                        Intent intentNova = new Intent();
                        intentNova.putExtra("arg_key_file_browse_url",Constant.MovieLiveIp);
                        // A stored Domestic value of 1 or 2 picks between the two Nova live views
                        // by DashCamUtil.isTrackMap(); any other value, including the default 0,
                        // opens NovaVideoActivity.
                        int type=preferencesUtil.getInt("Domestic",0);
                        if(type==1||type==2){
                            if(DashCamUtil.isTrackMap()){
                                startActivity(NewLiveNovaActivity.class, intentNova);
                            }else{
                                startActivity(LiveNovaActivity.class, intentNova);
                            }
                        }else{
                            startActivity(NovaVideoActivity.class, intentNova);
                        }
                        finish();
                    }else{
                        mProgressBarDialog.showProgress(getResources().getString(R.string.main_loading));
                        // getWIFI is called with 1, MOVIE_SETTING_MODE and 1. The live view opens
                        // whether it succeeds or fails; only nModel differs, so after a failure
                        // the next back() sends the request again.
                        repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {
                            @Override
                            protected void onNextResponse(CamListCmdBean da) {
                                stopProgressBarDialog();
                                Constant.nModel = true;
                                Intent intentNova = new Intent();
                                intentNova.putExtra("arg_key_file_browse_url","http://" + Constant.novaLiveHost());
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    if(DashCamUtil.isTrackMap()){
                                        startActivity(NewLiveNovaActivity.class, intentNova);
                                    }else{
                                        startActivity(LiveNovaActivity.class, intentNova);
                                    }
                                }else{
                                    startActivity(NovaVideoActivity.class, intentNova);
                                }
                                finish();
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                stopProgressBarDialog();
                                Constant.nModel = false;
                                Intent intentNova = new Intent();
                                intentNova.putExtra("arg_key_file_browse_url","http://" + Constant.novaLiveHost());
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    if(DashCamUtil.isTrackMap()){
                                        startActivity(NewLiveNovaActivity.class, intentNova);
                                    }else{
                                        startActivity(LiveNovaActivity.class, intentNova);
                                    }
                                }else{
                                    startActivity(NovaVideoActivity.class, intentNova);
                                }
                                finish();
                            }
                        });

                    }
                    break;
                case Constant.DASHCAM_JL_VERSION:
                    // JL and GS models leave without any camera request: JL passes
                    // Constant.Url.urlVideo as the stream address, and GS passes an empty intent.
                    Intent intentJl = new Intent();
                    intentJl.putExtra("arg_key_file_browse_url",Constant.Url.urlVideo);
                    startActivity(LiveJlActivity.class, intentJl);
                    finish();
                    break;
                case Constant.DASHCAM_GS_VERSION:
                    startActivity(LiveGSActivity.class, new Intent());
                    finish();
                    break;
            }

        }else{
            // In this branch the Hi case always sends "start" before APP_SET_PAGE "0", with no
            // SSID exception; the MStar, Nova, JL and GS cases repeat the branch above step for
            // step.
            switch (Constant.DASHCA_MODEL) {
                case Constant.DASHCAM_HI_VERSION:    /*--------------相机返回--------------*/
                    mProgressBarDialog.showProgress(getResources().getString(R.string.main_loading));
                    repository.setWork("start", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String da) {
                            stopProgressBarDialog();
                            // Sent only after "start" succeeded, and the dialog was already
                            // dismissed above, so both outcomes here just log on failure and open
                            // the live view.
                            repository.setSetting("APP_SET_PAGE", "0", new BaseCallBack<String>() {
                                @Override
                                protected void onNextResponse(String da) {
                                    Intent intent=new Intent();
                                    intent.putExtra("isSetting",true);
                                    intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                    int type=preferencesUtil.getInt("Domestic",0);
                                    if(type==1||type==2){
                                        startActivity(LiveHiActivity.class,intent);
                                    }else{
                                        startActivity(LiveHiActivity.class,intent);
                                    }
                                    finish();
                                }

                                @Override
                                protected void onErrorResponse(Throwable e) {
                                    LogHelper.e(String.valueOf(e));
                                    Intent intent=new Intent();
                                    intent.putExtra("isSetting",true);
                                    intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                                    int type=preferencesUtil.getInt("Domestic",0);
                                    if(type==1||type==2){
                                        startActivity(LiveHiActivity.class,intent);
                                    }else{
                                        startActivity(LiveHiActivity.class,intent);
                                    }
                                    finish();
                                }
                            });
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            // A failed "start" skips the page reset and opens the live view
                            // directly, as in the other branch.
                            stopProgressBarDialog();
                            LogHelper.e(String.valueOf(e));
                            Intent intent=new Intent();
                            intent.putExtra("isSetting",true);
                            intent.putExtra("arg_key_file_browse_url",Constant.Url.HIRTSP);
                            int type=preferencesUtil.getInt("Domestic",0);
                            if(type==1||type==2){
                                startActivity(LiveHiActivity.class,intent);
                            }else{
                                startActivity(LiveHiActivity.class,intent);
                            }
                            finish();
                        }
                    });
                    break;
                case Constant.DASHCAM_MSTAR_VERSION:
                    Intent intentMStar = new Intent();
                    intentMStar.putExtra("arg_key_file_browse_url", "rtsp://" + Constant.mstarHost() + "/liveRTSP/v1");
                    switch (DashCamApplication.getFlavorChannel(this)) {
                        case "KaCam":
                        case "Domestic":
                            startActivity(LiveMStarActivity.class, intentMStar);
                            break;
                        default:
                            startActivity(LiveMStarActivity.class, intentMStar);
                    }
                    finish();
                    break;
                case Constant.DASHCAM_NOVA_VERSION:
                    if(Constant.nModel){
                        Intent intentNova = new Intent();
                        intentNova.putExtra("arg_key_file_browse_url",Constant.MovieLiveIp);
                        int type=preferencesUtil.getInt("Domestic",0);
                        if(type==1||type==2){
                            if(DashCamUtil.isTrackMap()){
                                startActivity(NewLiveNovaActivity.class, intentNova);
                            }else{
                                startActivity(LiveNovaActivity.class, intentNova);
                            }
                        }else{
                            startActivity(NovaVideoActivity.class, intentNova);
                        }
                        finish();
                    }else{
                        // Same flow as the first branch: the dialog stays up until getWIFI
                        // answers, and the answer sets Constant.nModel for later exits.
                        mProgressBarDialog.showProgress(getResources().getString(R.string.main_loading));
                        repository.getWIFI(1, Constant.Cmd.MOVIE_SETTING_MODE, 1, new BaseCallBack<CamListCmdBean>() {
                            @Override
                            protected void onNextResponse(CamListCmdBean da) {
                                stopProgressBarDialog();
                                Constant.nModel = true;
                                Intent intentNova = new Intent();
                                intentNova.putExtra("arg_key_file_browse_url","http://" + Constant.novaLiveHost());
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    if(DashCamUtil.isTrackMap()){
                                        startActivity(NewLiveNovaActivity.class, intentNova);
                                    }else{
                                        startActivity(LiveNovaActivity.class, intentNova);
                                    }
                                }else{
                                    startActivity(NovaVideoActivity.class, intentNova);
                                }
                                finish();
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                stopProgressBarDialog();
                                Constant.nModel = false;
                                Intent intentNova = new Intent();
                                intentNova.putExtra("arg_key_file_browse_url","http://" + Constant.novaLiveHost());
                                int type=preferencesUtil.getInt("Domestic",0);
                                if(type==1||type==2){
                                    if(DashCamUtil.isTrackMap()){
                                        startActivity(NewLiveNovaActivity.class, intentNova);
                                    }else{
                                        startActivity(LiveNovaActivity.class, intentNova);
                                    }
                                }else{
                                    startActivity(NovaVideoActivity.class, intentNova);
                                }
                                finish();
                            }
                        });

                    }
                    break;
                case Constant.DASHCAM_JL_VERSION:
                    Intent intentJl = new Intent();
                    intentJl.putExtra("arg_key_file_browse_url",Constant.Url.urlVideo);
                    startActivity(LiveJlActivity.class, intentJl);
                    finish();
                    break;
                case Constant.DASHCAM_GS_VERSION:
                    startActivity(LiveGSActivity.class, new Intent());
                    finish();
                    break;
            }

        }
    }

    /**
     * Applies the domestic colors to the toolbar and title; it is called from initData only when
     * Constant.bAPPVerSion is true and needs the bound views. The white title color comes from the
     * base library's resources rather than this app's R class.
     */
    private void domesticView(){
        toolbar.setBackgroundColor(getResources().getColor(R.color.domestic_main_red));
        tvTitle.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
    }

    //-------------------GlobalProgressDialog Method-----------------//

    /**
     * 初始化进度条dialog
     */
    public void initProgressBarDialog() {
        // One dialog instance serves every request in this activity; style 2 and the status-bar
        // flag are passed straight to GlobalProgressDialog's builder.
        mProgressBarDialog = new GlobalProgressDialog.Builder(this)
                .setStyle(2)
                .isWindowStatusBarColor(true)
                .build();
        // This listener is registered on the dialog and called from it. It drops the repository's
        // subscriptions before dismissing, so the requests it drops can include whichever Hi or
        // Nova request is still pending.
        mProgressBarDialog.setOnProgressDialog(() -> {
            repository.unSubscribe();
            mProgressBarDialog.dismiss();
        });
    }

    /**
     * dismiss进度dialog
     */
    protected void stopProgressBarDialog() {
        // The isShowing check makes repeated calls harmless, so callbacks can dismiss without
        // tracking whether the dialog was already closed or never shown.
        if (mProgressBarDialog.isShowing())
            mProgressBarDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one after back() calls finish(), and
        // Constant.DF_SSID must be non-null here. For SSIDs containing the checked marker, an
        // "EXIT_SETTING" topic is sent and the returned code is only logged, with nothing waiting
        // on it.
        if(Constant.DF_SSID.contains("CD21")){
            JieLiController.setPutTopic("EXIT_SETTING", new SendResponse() {
                @Override
                public void onResponse(Integer integer) {
                    LogHelperx.e("EXIT_SETTING："+integer);
                }
            });
        }
    }
}
