/*
 * Builds the camera settings screen from the setting list cached in
 * DashCamApplication.mCamSetting. initData drops settings whose menu is null, turns each remaining
 * menu entry into a NovaCamGetItem row, and may insert a DC42 placeholder. It then builds
 * NovaSettingAdapter and starts the cable query. initUI wires the footer actions (time sync, TF
 * format, Wi-Fi, reset, about) and the row click, which reads ListItem and mCamSetting by the same
 * position, so the two lists must stay aligned. Device status pushes arriving on RxBus code 9002
 * are handled on a private HandlerThread, which onDestroy stops after unregistering from the bus.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.nova;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.NovaSettingAdapter;
import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CableTypeBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSDBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetItem;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.NovaVideoActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewHiLicensePlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.nova.NovaWifiActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NovaSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.VersionDataActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.VoiceControlDescribeActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ld.ble_wifi_util.BleWifiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NovaSettingsFragment extends BaseCompatFragment {

    /**
     * Filled by NovaSettingsFragment_ViewBinding from R.id.rv_setting and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_setting)
    XRecyclerView rv_setting;

    /**
     * Stays null when DashCamApplication.mCamSetting is null during initData, so judgeCable and
     * initUI both check it before use.
     */
    private NovaSettingAdapter mAdapter;
    /**
     * Holds one row per menu entry of each kept setting, plus the optional placeholder at index 9,
     * in the order of mCamSetting.
     */
    private List<NovaCamGetItem> ListItem = new ArrayList<>();
    private PreferencesUtil preferencesUtil;
    private Repository repository = new Repository();
    /**
     * Set by judgeCable to true when the cable query returns any value other than "1". While true,
     * the PARKING_MONITOR and TIME_APSE rows show a warning dialog instead of opening.
     */
    private boolean isUsbCable = false;
    /**
     * Bound to the HandlerThread started in initData, and only rxBusEvent posts to it.
     */
    private Handler mHandler;
    /**
     * Becomes true only when the DC42 about-string matches and a kept setting with a non-empty
     * menu has the PARKING_MONITOR cmd. It is set in initData and never cleared.
     */
    private boolean isAccConnect;
    /**
     * Set true when the cable query fails and false when it succeeds. When true, the parking and
     * time-lapse rows show a tip toast but still open.
     */
    private boolean isOldDevice=false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nova_setting;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets the @Subscribe method rxBusEvent receive code 9002 events until
        // onDestroy unregisters it.
        RxBus.get().register(this);

        // The thread keeps running until onDestroy quits its looper.
        HandlerThread thread = new HandlerThread("Thread for Setting CGI");
        thread.start();
        mHandler = new Handler(thread.getLooper());

        preferencesUtil = new PreferencesUtil(getActivity(),true);
        if (DashCamApplication.mCamSetting!=null) {
            rv_setting.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            for (int i = 0; i <DashCamApplication.mCamSetting.size(); i++) {
                List<NovaCamSettingListBean> mList = DashCamApplication.mCamSetting.get(i).getMenu();
                // Settings with a null menu are removed in place. i-- makes the entry that shifts
                // into slot i get checked. For example, with [A, B(null), C], B is removed at i=1,
                // i drops to 0, the loop raises it to 1, and C is processed.
                if (mList == null) {
                    DashCamApplication.mCamSetting.remove(i);
                    i--;
                    continue;
                }
                for (int j = 0; j <mList.size(); j++) {
                    /*过滤DC42版本中属于acc的 CGI*/
                    if ("DASH-CAM-DC42-221214 V1.0".equals(Constant.DashCam_Hi_Resolution.getAbout)){
                        // This check sits inside the per-entry loop, so a DC42 PARKING_MONITOR
                        // setting whose menu is empty never sets isAccConnect.
                        if (DashCamApplication.mCamSetting.get(i).getCmd()==Constant.Cmd.PARKING_MONITOR){
                            isAccConnect=true;
                        }
                    }
                    Log.i("bieji", "cmd:" + DashCamApplication.mCamSetting.get(i).getCmd());
                    Log.i("bieji", "name:" + DashCamApplication.mCamSetting.get(i).getName());
                    Log.i("bieji", "-------------------------------");
                    // Each menu entry adds a row carrying the setting's cmd and name and that
                    // entry's option list and size. A setting with two menu entries therefore
                    // yields two rows.
                    ListItem.add(new NovaCamGetItem(DashCamApplication.mCamSetting.get(i).getCmd(),
                            String.valueOf(DashCamApplication.mCamSetting.get(i).getName()), mList.get(j).getOption().size(), mList.get(j).getOption()));
                }
            }

            /* DC42 没有 acc 项时，在第 9 位补一个 ParkingMonitor(6802) 占位项 */
            if ("DASH-CAM-DC42-221214 V1.0".equals(Constant.DashCam_Hi_Resolution.getAbout)&&!isAccConnect){
                // The three empty item beans give the placeholder row an option count of 3.
                NovaCamSettingItemBean mNovaCamSettingItemBean1 = new NovaCamSettingItemBean();
                NovaCamSettingItemBean mNovaCamSettingItemBean2 = new NovaCamSettingItemBean();
                NovaCamSettingItemBean mNovaCamSettingItemBean3 = new NovaCamSettingItemBean();
                List<NovaCamSettingItemBean> mList=new ArrayList<>();
                mList.add(mNovaCamSettingItemBean1);
                mList.add(mNovaCamSettingItemBean2);
                mList.add(mNovaCamSettingItemBean3);
                NovaCamGetItem mNovaCamGetItem= new NovaCamGetItem(Constant.Cmd.PARKING_MONITOR,"ParkingMonitor",
                        3,mList);
                // The row and its matching setting both go in at index 9 so a click position
                // points at the same setting in each list. List.add(index, …) requires at least
                // nine rows to be present already.
                ListItem.add(9,mNovaCamGetItem);
                NovaCamSettingBean beans=new NovaCamSettingBean();
                beans.setCmd(Constant.Cmd.PARKING_MONITOR);
                beans.setName("ParkingMonitor");
                // A null menu marks this placeholder, which the loop above drops before it is
                // added again. The click handler returns for 6802 before touching options while
                // ACC is absent.
                beans.setMenu(null);
                DashCamApplication.mCamSetting.add(9,beans);
            }
            // The adapter receives both lists and renders rows from them. The click handler below
            // reads the same lists again by position.
            mAdapter = new NovaSettingAdapter(ListItem,DashCamApplication.mCamSetting);
            rv_setting.setPullRefreshEnabled(false);
        }
        // judgeCable runs even when mAdapter is null, in which case only the cable flags are
        // updated.
        judgeCable(mAdapter);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar text is used only when Constant.bAPPVerSion is false.
        if (Constant.bAPPVerSion) mImmersionBar.statusBarDarkFont(false);
        else mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(
                R.color.ic_toolbar_).init();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The parent is passed only for layout params. With attachToRoot false the views stay
        // detached until they are added to rv_setting.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.recyclerview_nova_header, (ViewGroup) mActivity.findViewById(android.R.id.content), false);
        View footView = LayoutInflater.from(mActivity).inflate(R.layout.recyclerview_nova_foot, (ViewGroup) mActivity.findViewById(R.id.Linear_content), false);

        RelativeLayout nova_setting_time = footView.findViewById(R.id.nova_setting_time);
        RelativeLayout nova_delsd_all = footView.findViewById(R.id.nova_delsd_all);
        RelativeLayout nova_setting_wifi = footView.findViewById(R.id.nova_setting_wifi);
        RelativeLayout nova_reset_device = footView.findViewById(R.id.nova_reset_device);
        RelativeLayout nova_about_recorder = footView.findViewById(R.id.nova_about_recorder);
        // VersionDataActivity is told which device source to show through deviceSrcType.
        nova_about_recorder.setOnClickListener(v -> {
        Intent intent = new Intent(mContext, VersionDataActivity.class);
        intent.putExtra("deviceSrcType", Constant.DASHCA_MODEL);
        startActivity(intent);
    });

        TextView nova_sd = footView.findViewById(R.id.nova_sd_get);

        // Both branches set the same text. With a card present, it shows the stored storage
        // string, plus "/" and the stored total when that is non-empty: "3.2GB" and "32GB" give
        // "3.2GB/32GB", and an empty total leaves "3.2GB". Before anything is stored, the loading
        // string is shown; without a card, the no-TF string.
        if (Constant.bAPPVerSion){
            if (Constant.isDashCamSD){
                String sdurl = preferencesUtil.getString("TF card storage", getResources().getString(R.string.main_loading));
                String sdtotal = preferencesUtil.getString("TF card total storage", "");
                nova_sd.setText(sdurl + (!TextUtils.isEmpty(sdtotal) ? ("/" + sdtotal) : ""));
            } else nova_sd.setText(getResources().getString(R.string.live_no_tf));
        } else {
            if (Constant.isDashCamSD){
                String sdurl = preferencesUtil.getString("TF card storage", getResources().getString(R.string.main_loading));
                String sdtotal = preferencesUtil.getString("TF card total storage", "");
                nova_sd.setText(sdurl + (!TextUtils.isEmpty(sdtotal) ? ("/" + sdtotal) : ""));
            } else  nova_sd.setText(getResources().getString(R.string.live_no_tf));

        }

        nova_setting_time.setOnClickListener(v -> {
            // Time (3006) is sent only after date (3005) succeeds. A failure of either is
            // reported to the user.
            repository.getDel(1, Constant.Cmd.MOVIE_SETTING_DATE, TimeUtil.settingdate(), new BaseCallBack<CamListCmdBean>() {
                @Override
                protected void onErrorResponse(Throwable e) {
                    ToastUtils.showToastError(R.string.dash_setting_error);
                }

                @Override
                protected void onNextResponse(CamListCmdBean mCamListBean) {
                    repository.getDel(1, Constant.Cmd.MOVIE_SETTING_TIME, TimeUtil.settingtime(), new BaseCallBack<CamListCmdBean>() {
                        @Override
                        protected void onNextResponse(CamListCmdBean mCamListBean) {
                            ToastUtils.showToast(R.string.note_settings_done);
                        }
                        @Override
                        protected void onErrorResponse(Throwable e) {
                            ToastUtils.showToastError(R.string.dash_setting_error);
                        }
                    });
                }
            });
        });
        nova_delsd_all.setOnClickListener(v -> {
            // Formatting is offered only when Constant.isDashCamSD is true; otherwise the user
            // just gets a toast.
            if (Constant.isDashCamSD) {
                new AlertDialog.Builder(mActivity).setTitle(getResources().getString(R.string.settings_format_tf_card))
                        .setMessage(getResources().getString(R.string.settings_f_tf_undone))
                        .setNegativeButton(getResources().getString(R.string.album_cancel), (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(getResources().getString(R.string.cam_album_confirm), (dialog, which) -> {
                            DashProgressDialog.showLoading(getActivity());
                            // Command 3010 with value 1 is sent after confirmation. On success the
                            // three cached file lists on DashCamApplication are cleared, loading
                            // stops, and the card size is queried again to refresh the footer
                            // text.
                            repository.getWIFI(1, 3010, 1, new BaseCallBack<CamListCmdBean>() {
                                @Override
                                protected void onNextResponse(CamListCmdBean mCamListBean) {
                                    DashCamApplication.mDashFilePhoto.clear();
                                    DashCamApplication.mDashFileMovie.clear();
                                    DashCamApplication.mDashFileRo.clear();

                                    DashProgressDialog.stopLoading();
                                    ToastUtils.showToast(R.string.note_settings_done);

                                    repository.getSD(1, Constant.Cmd.GET_CURRENT_STATE_SD, new BaseCallBack<NovaCamSDBean>() {
                                        @Override
                                        protected void onNextResponse(NovaCamSDBean mNovaCamResetSetting) {
                                            // The reported value is parsed as a long and formatted
                                            // by TimeUtil.getPrintSize; Long.parseLong throws on a
                                            // non-numeric value. The stored total is appended the
                                            // same way as in the initial text.
                                            String sdpath = TimeUtil.getPrintSize(Long.parseLong(mNovaCamResetSetting.getValue()));
                                            String sdtotal = preferencesUtil.getString("TF card total storage", "");
                                            nova_sd.setText(sdpath + (!TextUtils.isEmpty(sdtotal) ? ("/" + sdtotal) : ""));
                                        }

                                        @Override
                                        protected void onErrorResponse(Throwable e) {
                                        }
                                    });
                                }

                                @Override
                                protected void onErrorResponse(Throwable e) {
                                    DashProgressDialog.stopLoading();
                                    ToastUtils.showToastError(R.string.dash_setting_error);
                                }
                            });
                            // The confirm dialog closes right after the request is queued, and the
                            // progress dialog covers the wait for the reply.
                            dialog.dismiss();
                        }).create().show();
            } else {
                ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
            }
        });
        nova_reset_device.setOnClickListener(v -> resetDevice());
        nova_setting_wifi.setOnClickListener(v -> startActivity(NovaWifiActivity.class));
        rv_setting.addHeaderView(headView);

        // The footer is a fixed action panel and pull refresh is off, so the load-more callbacks
        // have nothing to do.
        rv_setting.setFootView(footView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadMoreComplete(View footView) {
            }

            @Override
            public void onLoadingMore(View footView) {
            }

            @Override
            public void onSetNoMore(View footView, boolean noMore) {
            }
        });
        rv_setting.addItemDecoration(rv_setting.new DividerItemDecoration(ContextCompat.getDrawable(mActivity, R.drawable.divider_sample)));
        // mAdapter may be null here, and the click listener below is attached only when it is not.
        rv_setting.setAdapter(mAdapter);
        if (mAdapter != null) mAdapter.setOnItemClickLitener(position -> {
            List<NovaCamSettingItemBean> mCamSettingItemBean = new ArrayList<>();
            // The menu is null only for the DC42 placeholder, which returns just below while
            // isAccConnect is false.
            List<NovaCamSettingListBean> mCamSettingListBean = DashCamApplication.mCamSetting.get(position).getMenu();
            /*若未插入acc时候，将MonitorillSoundRecord(6802)的相关属性无效化*/
            if ("DASH-CAM-DC42-221214 V1.0".equals(Constant.DashCam_Hi_Resolution.getAbout)&&!isAccConnect){
                if (DashCamApplication.mCamSetting.get(position).getCmd()==Constant.Cmd.PARKING_MONITOR){
                    ToastUtils.showToast(R.string.mstar_settings_acc_tips);
                    return;
                }
            }
            // Only the last menu entry's options are kept. With one entry that is its options;
            // with an empty menu the list stays empty.
            for (NovaCamSettingListBean bean : mCamSettingListBean) mCamSettingItemBean = bean.getOption();

            // GPS info, plate number and voice control each open their own activity. Every other
            // cmd falls through to the generic option list.
            if (DashCamApplication.mCamSetting.get(position).getCmd() == Constant.Cmd.GPS_INFO) {//GPS标签
                Intent intentto = new Intent(getActivity(), NewMstarSGActivity.class);
                intentto.putExtra("NEW_HI_SG", getResources().getString(R.string.settings_gps_info));
                startActivity(intentto);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            } else if (DashCamApplication.mCamSetting.get(position).getCmd() == Constant.Cmd.PLATE_NUMBER) {//车牌编号显示
                Intent intent1 = new Intent(getContext(), NewHiLicensePlateActivity.class);
                // Reads the first option's id, so the plate setting needs at least one option. The
                // result comes back with request code 1.
                intent1.putExtra("arg_key_hi_setting_value", mCamSettingItemBean.get(0).getId());
                startActivityForResult(intent1, 1);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            } else if (DashCamApplication.mCamSetting.get(position).getCmd() == Constant.Cmd.VOICE_CONTROL_DESCRIBE) {//语声控制
                Intent intent2 = new Intent(getContext(), VoiceControlDescribeActivity.class);
                intent2.putExtra("NovaSetting", (Serializable) mCamSettingItemBean);
                intent2.putExtra("NovaSetting_cmd", DashCamApplication.mCamSetting.get(position).getCmd());
                startActivity(intent2);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            } else {
                // Here the cmd is read from ListItem while the branches above read it from
                // mCamSetting. Both must hold the same setting at this position.
                if (ListItem.get(position).getNova_Cmd() == Constant.Cmd.PARKING_MONITOR || ListItem.get(position).getNova_Cmd()==Constant.Cmd.TIME_APSE) {//当前行车记录仪是否插有ACC
                    // A USB cable blocks the row with a dialog and returns. A failed cable query
                    // only shows a toast and then still opens the list.
                    if (isUsbCable){
                        XAlertDialog warningDialog = XAlertDialog.getInstance(mActivity);
                        warningDialog.showConfirmDialog(warningDialog, true, R.string.dialog_activity_title, R.string.mstar_settings_acc_tips, new XAlertDialog.onConfirmOnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                warningDialog.dismiss();
                            }
                        });
                        return;
                    }else if (isOldDevice){
                        ToastUtils.showToast(R.string.mstar_settings_acc_tips);
                    }
                }
                Intent intent3 = new Intent(getActivity(), NovaSettinglistActivity.class);
                // The options go to NovaSettinglistActivity as a Serializable list together with
                // the setting's cmd.
                intent3.putExtra("NovaSetting", (Serializable) mCamSettingItemBean);
                intent3.putExtra("NovaSetting_cmd", DashCamApplication.mCamSetting.get(position).getCmd());
                startActivity(intent3);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        });
    }

    /**
     * Asks for confirmation, then sends 3011 and, only after that succeeds, 3018. The dialog
     * closes as soon as the first request is queued.
     */
    private void resetDevice() {
        new AlertDialog.Builder(mActivity).setTitle(getResources().getString(R.string.settings_reset_device))
                .setMessage(getResources().getString(R.string.settings_reset_device_confirm))
                .setNegativeButton(getResources().getString(R.string.album_cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getResources().getString(R.string.cam_album_confirm), (dialog, which) -> {
                    DashProgressDialog.showLoading(getActivity());
                    repository.getWIFI(1, 3011, 1, new BaseCallBack<CamListCmdBean>() {
                        @Override
                        protected void onNextResponse(CamListCmdBean mCamListBean) {
                            repository.getIMAGE(1, 3018, new BaseCallBack<CamListCmdBean>() {
                                @Override
                                protected void onErrorResponse(Throwable e) {
                                    DashProgressDialog.stopLoading();
                                    ToastUtils.showToast(R.string.settings_reset_device_ok);
                                    startActivity(MainFourGActivity.class);
                                    BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).clearBleWifiCache();
                                    BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).disconncetWifi();
                                }

                                @Override
                                protected void onNextResponse(CamListCmdBean mCamListBean) {
                                    DashProgressDialog.stopLoading();
                                    ToastUtils.showToast(R.string.settings_reset_device_ok);
                                    startActivity(MainFourGActivity.class);
                                    BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).clearBleWifiCache();
                                    BleWifiUtil.getBleWifiUtil(DashCamApplication.instance).disconncetWifi();
                                }
                            });
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            DashProgressDialog.stopLoading();
                            ToastUtils.showToastError(R.string.dash_setting_error);
                        }
                    });
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Queries JUDGE_CABLE once per initData. The adapter is passed in rather than read from
     * mAdapter, so a null adapter just skips the row update.
     */
    private void judgeCable(NovaSettingAdapter adapter){
        repository.getCableType(1,Constant.Cmd.JUDGE_CABLE, new BaseCallBack<CableTypeBean>() {
            @Override
            protected void onErrorResponse(Throwable e) {
                // On failure isUsbCable keeps its previous value and the adapter is not told
                // anything.
                isOldDevice=true;
            }

            @Override
            protected void onNextResponse(CableTypeBean cableTypeBean) {
                // Only the exact value "1" means no USB cable; any other value, empty included,
                // sets isUsbCable to true. A null value would throw on equals.
                if (cableTypeBean.getValue().equals("1"))isUsbCable=false;
                else isUsbCable=true;
                isOldDevice=false;
                // The adapter receives isUsbCable through setAccConnect.
                if (adapter != null) adapter.setAccConnect(isUsbCable);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        // quitSafely lets messages that are already due finish before the looper stops, and then
        // ends the HandlerThread.
        if (mHandler != null) mHandler.getLooper().quitSafely();
    }

    // 处理设备推送的 3020 状态通知
    @Subscribe(code = 9002)
    public void rxBusEvent(String data) {
        CamListCmdBean getPairStutes = null;
        try {
            // Parsing failures and a null result both end handling silently.
            getPairStutes = (CamListCmdBean) SocketAccept.getXMLObject(data, CamListCmdBean.class);
        }  catch (Exception e) {
            return;
        }
        if (getPairStutes == null) {
            return;
        }
        // cmd is compared as a string, and only 3020 is handled. Within it only status 1 and
        // status 8 do anything; other statuses are ignored.
        if ("3020" .equals(getPairStutes.getCmd())) {
            if (getPairStutes.getStatus() == 1) {
                // Both the 2001 request and the dialog are posted to the HandlerThread created in
                // initData.
                mHandler.post(() -> {
                    // The result of 2001 is ignored either way.
                    repository.getWIFI(1, 2001, 1, new BaseCallBack<CamListCmdBean>() {
                        @Override
                        protected void onErrorResponse(Throwable e) {

                        }

                        @Override
                        protected void onNextResponse(CamListCmdBean mCamListBean) {

                        }
                    });
                    XAlertDialog warningDialog = XAlertDialog.getInstance(mActivity);
                    warningDialog.showConfirmDialog(warningDialog, false, R.string.album_note, R.string.dialog_activity_start, () -> {
                        Intent intentn = new Intent();
                        intentn.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
                        // The "Domestic" preference chooses the video screen: 1 or 2 opens
                        // LiveNovaActivity, and any other value, including the default 0 and 3,
                        // opens NovaVideoActivity. The hosting activity then finishes.
                        int mBUTBACK = preferencesUtil.getInt("Domestic", 0);
                        if (mBUTBACK != 1 && mBUTBACK != 2) {
                            if (mBUTBACK != 3) {
                                startActivity(NovaVideoActivity.class, intentn);
                            } else {
                                startActivity(NovaVideoActivity.class, intentn);
                            }
                        } else {
                            startActivity(LiveNovaActivity.class, intentn);
                        }
                        mActivity.finish();
                    });
                });
            } else if (getPairStutes.getStatus() == 8) {
                mHandler.post(() -> {
                    XAlertDialog warningDialog = XAlertDialog.getInstance(mActivity);
                    warningDialog.showConfirmDialog(warningDialog, false, R.string.album_note, R.string.note_rear_camera, () -> {
                        // Same "Domestic" preference: 3 opens MainActivity, and every other value,
                        // 0, 1 and 2 included, opens MainFourGActivity, before the host activity
                        // finishes.
                        int mBUTBACK = preferencesUtil.getInt("Domestic", 0);
                        if (mBUTBACK != 1 && mBUTBACK != 2) {
                            if (mBUTBACK != 3) {
                                startActivity(MainFourGActivity.class);
                            } else {
                                startActivity(MainActivity.class);
                            }
                        } else {
                            startActivity(MainFourGActivity.class);
                        }
                        mActivity.finish();
                    });
                });
            }
        }
    }
}
