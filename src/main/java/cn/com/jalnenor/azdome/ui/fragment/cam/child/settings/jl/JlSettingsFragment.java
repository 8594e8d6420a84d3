/*
 * Builds a dash cam settings screen from the shared menu list in
 * DashCamApplication.mJLSettingList, flattening each menu into a title row followed by one row per
 * item, and routes taps by each row's topic. initData starts a background looper thread, creates a
 * DeviceClient with a notify listener, and asks the device for its ACC state and its card
 * capacity. initUI attaches the adapter that initData built, so initData must run first. Device
 * notifications update isAccFlag and refresh the rows. Option rows open JlSettinglistActivity,
 * switch rows go to JlSettingUtil, and format, factory reset, plate and Wi-Fi rows each have their
 * own flow.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.jl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlCameraSettingAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.bean.DeviceSettingInfo;
import cn.com.jalnenor.azdome.jieli.net.JlSettingUtil;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.model.bean.cam.jlSetting.JlSettingBean;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.jl.JieLiPlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.jl.JlSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NewJlWifiActivity;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JlSettingsFragment extends BaseCompatFragment {
    @BindView(R.id.hi_recycler)
    RecyclerView mRecyclerView;
    private JlCameraSettingAdapter mAdapter;
    private List<JlSettingBean> settingBean = new ArrayList<>();
    public static List<?> ResolutionItem = new ArrayList<>();
    private PreferencesUtil preferencesUtil;
    private int mPosition;
    private String mValue;
    private int mid;
    private String mSwitch;
    private Repository repository = new Repository();
    private String mName;
    private JlSettingUtil jlSettingUtil=new JlSettingUtil();
    private int mItem;
    /**
     * Set only by VIDEO_ACC notifications and true only when the device reports acc "1". It starts
     * false, so the parking rows stay blocked until that reply arrives.
     */
    private boolean isAccFlag;
    /**
     * Runs on the HandlerThread created in initData and delays the format result off the main
     * thread. onDestroy quits its looper.
     */
    private Handler mHandler;
    @Override
    public void initData() {
        super.initData();
        HandlerThread thread = new HandlerThread("Thread for Setting CGI");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        preferencesUtil = new PreferencesUtil(getActivity(), true);
        // settingBean is filled only when the menu list already exists; mAdapter is always created
        // because initUI uses it directly.
        if (DashCamApplication.mJLSettingList != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            // For example, menus A with two items and B with one give the rows A, A0, A1, B, B0,
            // and each item row carries its menu index i and item index j.
            for (int i = 0; i < DashCamApplication.mJLSettingList.size(); i++) {
                settingBean.add(new JlSettingBean(DashCamApplication.mJLSettingList.get(i).getTitle()));
                List<JlSettingListBean.MenuListBean.ItemBean> item = DashCamApplication.mJLSettingList.get(i).getItem();
                for (int j = 0; j < item.size(); j++) {

                    settingBean.add(new JlSettingBean(i,j,item.get(j).getTopic(),item.get(j).getTopic(), item.get(j).getSwitch(), item.get(j).getOptions_list()));

                }
            }
        }
        mAdapter = new JlCameraSettingAdapter(getActivity(), settingBean);

        // The field starts null, so each fragment instance makes its own client, and a later
        // initData call reuses it.
        if(client==null){
            client=new DeviceClient(mContext,0);
        }
        // The listener is registered before the GET request, so the VIDEO_ACC reply is handled in
        // onNotifyResponse and not in the empty callback.
        client.registerNotifyListener(onNotifyResponse);
        tryToGetDeviceInterface(integer -> {},"VIDEO_ACC");
        // This call goes through the shared ClientManager client, not the local one, and its reply
        // is ignored here.
        ClientManager.getClient().tryToRequestTFCardCapacity(integer -> {
        });
    }
    private DeviceClient client;
    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickLitener((list, position) -> {
            // Option rows, other than the three topics with their own flows, are looked up by
            // topic across every menu. If the topic occurs in several menus, the list screen is
            // started once per match.
            if (list.get(position).getOptions_list() != null &&!"FORMAT".equals(list.get(position).getTopic())
                    &&!"SYSTEM_DEFAULT".equals(list.get(position).getTopic())&&!"AP_SSID_INFO".equals(list.get(position).getTopic())) {
                for (JlSettingListBean.MenuListBean bean:DashCamApplication.mJLSettingList){
                    List<JlSettingListBean.MenuListBean.ItemBean> item = bean.getItem();
                    for (int j=0;j<item.size();j++){
                        if(item.get(j).getTopic().equals(list.get(position).getTopic())){
                            // The parking-record and monitor rows open only when ACC is on. The
                            // return exits the whole click handler, so none of the later topic
                            // checks run.
                            if("VIDEO_PAR_CAR".equals(item.get(j).getTopic())||"MONITOR_MODE".equals(item.get(j).getTopic())){
                                if(!isAccFlag){
                                    ToastUtils.showToast(R.string.jl_settings_acc_tips);
                                    return;
                                }
                            }

                            startlistActivity(list.get(position).getTopic(), list.get(position).getName(),
                                    list.get(position).getOptions_list(),DashCamApplication.getDeviceSettingInfo(),"0");
                        }
                    }
                }

            }
            // A row can match more than one of these independent checks, because they follow the
            // option branch without else.
            if("CAR_NUMBER".equals(list.get(position).getTopic())){
                Intent intent=new Intent(getContext(), JieLiPlateActivity.class);
                intent.putExtra("arg_key_hi_setting_value",DashCamApplication.getDeviceSettingInfo().carNumber);
                // Request code 1 marks the plate editor's result.
                startActivityForResult(intent,1);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
            if("AP_SSID_INFO".equals(list.get(position).getTopic())){
                startActivity(NewJlWifiActivity.class,new Intent());
            }
            if ("SYSTEM_DEFAULT".equals(list.get(position).getTopic())){
                // A repeat tap caught by isFastClick shows no second dialog.
                if (isFastClick()){
                    return;
                }

                MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note),
                        getResources().getString(R.string.settings_f_tf_undone),
                        getResources().getString(R.string.cam_album_confirm),
                        getResources().getString(R.string.album_cancel))
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading),false);
                            baseDialog.doDismiss();
                            // Code 1 means success. Both background services are stopped before
                            // the main activity starts and this activity finishes. Any other code
                            // only shows an error toast.
                            ClientManager.getClient().tryToFactoryReset(code->{
                                DashProgressDialog.stopLoading();
                                if (code == 1){
                                    getActivity().stopService(new Intent(getActivity(), CommunicationService.class));
                                    getActivity().stopService(new Intent(getActivity(), WiFiMonitorService.class));
                                    startActivity(MainFourGActivity.class);
                                    mActivity.finish();
                                } else {
                                    ToastUtils.showToast(R.string.dash_setting_error);
                                }
                            });
                            return false;
                        });
            }
            if ("FORMAT".equals(list.get(position).getTopic())){
                // Formatting is refused only when Constant.isDashCamSD is false and JL_STATUS_SD
                // is not "2". Either one alone lets it proceed.
                if (!Constant.isDashCamSD && !java.util.Objects.equals(Constant.JL_STATUS_SD, "2")){
                    ToastUtils.showToast(getResources().getString(R.string.not_inserted_sd));
                    return;
                }
                if (isFastClick()) {
                    return;
                } else {
                    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note),
                            getResources().getString(R.string.cam_settings_format),
                            getResources().getString(R.string.cam_album_confirm),
                            getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading),false);
                                // The result toast appears 3000 ms after the device callback,
                                // posted to the background handler, and the loading dialog stays
                                // up until then.
                                ClientManager.getClient().tryToFormatTFCard(code->mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DashProgressDialog.stopLoading();
                                        if (code == 1) {
                                            ToastUtils.showToast(R.string.dash_setting_toast);
                                        } else {
                                            ToastUtils.showToast(R.string.dash_setting_error);
                                        }
                                    }
                                }, 3000));
                                return false;
                            });
                }
            }
        });
        // Switch rows hand the row's options, topic, position and check state to JlSettingUtil,
        // together with this fragment's client, context and adapter.
        mAdapter.setOnSwitchClickLitener((list, position,isCheck)->

        jlSettingUtil.setDashCamCmd(list.get(position).getOptions_list(),list.get(position).getTopic(),position,mValue,isCheck,client,mContext,mAdapter)
        );

    }
    /**
     * Packs the topic, title, options, current device settings and type under the arg_key_jl_*
     * extras, then slides the new screen in from the right.
     */
    private void startlistActivity(String topic, String name, List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> items, DeviceSettingInfo val,String type) {
        Intent intent=new Intent(getContext(), JlSettinglistActivity.class);
        intent.putExtra("arg_key_jl_topic",topic);
        intent.putExtra("arg_key_jl_title_name",name);
        intent.putExtra("arg_key_jl_setting_items", (Serializable) items);
        intent.putExtra("arg_key_jl_setting_value",val);
        intent.putExtra("arg_key_jl_setting_type",type);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }


    private OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            String topic = info.getTopic();
            // A notification with any nonzero error type is dropped, so the rows are not refreshed
            // for it.
            if (info.getErrorType() != 0) {
                return;
            }
            switch (topic) {
                // The option rows show the loop length and resolution the cam reports back.
                case "VIDEO_LOOP":
                case "VIDEO_PARAM":
                case "TF_CAP":
                    mAdapter.notifyDataSetChanged();
                    break;
                case "VIDEO_ACC":
                    // An acc of "0" clears videoParCar in the shared settings, refreshes the rows,
                    // shows the ACC tip once while isAccTips is set and then clears it. Any value
                    // other than "1" leaves isAccFlag false.
                    String acc = info.getParams().get("acc");
                    if ("0".equals(acc)) {
                            DashCamApplication.getDeviceSettingInfo().setVideoParCar(false);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        if(Constant.DashCam_JL.isAccTips){
                            ToastUtils.showToast(R.string.jl_settings_acc_tips);
                            Constant.DashCam_JL.isAccTips=false;
                        }
                            isAccFlag=false;
                    }else if("1".equals(acc)){
                        isAccFlag=true;
                    }else {
                        isAccFlag=false;
                    }
                    break;
                case "FORMAT":
                    // After a FORMAT notification the card capacity is requested again, and the
                    // empty callback ignores the direct reply.
                    ClientManager.getClient().tryToRequestTFCardCapacity(new SendResponse() {
                        @Override
                        public void onResponse(Integer integer) {
                        }
                    });
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // A true bAPPVerSion gives light status bar text, otherwise dark text.
        if (Constant.bAPPVerSion){
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);

        }
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Sends a GET request for the given topic through this fragment's client. The client is null
     * until initData creates it, so this must not be called earlier.
     */
    public void tryToGetDeviceInterface(SendResponse response,String TOPIC) {
        RequestCmd info = new RequestCmd();
        info.setTopic(TOPIC);
        info.setOperation("GET");
        client.tryToGet(info, response);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // client is only created in initData, hence the null check.
        if(client!=null){
            client.unregisterNotifyListener(onNotifyResponse);
        }
        if (mHandler != null) {
            // quitSafely lets messages already due run first. A format result still waiting out
            // its 3000 ms delay is dropped.
            mHandler.getLooper().quitSafely();
        }
        // Clears the ACC tip flag so that the tip does not carry over after this screen.
        Constant.DashCam_JL.isAccTips=false;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hi_setting;
    }
}
