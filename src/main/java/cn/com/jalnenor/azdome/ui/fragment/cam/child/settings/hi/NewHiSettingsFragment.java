/*
 * Builds the Hi dash-cam settings screen from two application-wide lists: mSettingList, which
 * holds the menu layout, and mGetSettingList, which holds the current values. It turns them into
 * header and item rows, then routes taps by command number. initData creates the adapter and must
 * run before initUI, which attaches it and registers the click and switch listeners. Option taps
 * open NewHiSettinglistActivity for a result; onActivityResult then refreshes the cached values
 * and redraws the tapped row using fields captured at tap time. Other commands send the time, open
 * screens, or confirm a format or reset in a dialog. Reset is sent on a background HandlerThread,
 * which is quit on destroy.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiCameraSettingAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.network.hi.HiSettingUtil;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewHiLicensePlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewHiWifiActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NewHiSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.HiPersonalAboutActivity;
import cn.com.jalnenor.azdome.utils.SocketNoReplyUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.jalnenor.lddialog.LDDialog;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rows map back into DashCamApplication.mSettingList by topic and item index, so both global lists
 * must stay in step with the adapter rows.
 */
public class NewHiSettingsFragment extends BaseCompatFragment {
    @BindView(R.id.hi_recycler)
    RecyclerView mRecyclerView;

    private PreferencesUtil preferencesUtil;
    /**
     * Posts work to the looper of mHandlerThread, off the UI thread; here it only carries the
     * no-reply reset request.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private HiCameraSettingAdapter mAdapter;
    /**
     * Current value id of the last tapped item; onActivityResult compares it with the returned
     * value to decide whether anything changed.
     */
    private String mValue;
    /**
     * Snapshot of the tapped row, kept because the result arrives later and the row must be
     * rebuilt from these fields plus the new value.
     */
    private int mPosition,mid,mItem,mCmd;
    private String mName,mSwitch;
    /**
     * Header rows and item rows interleaved in display order, so an index here is the adapter
     * position.
     */
    private List<HiSettingBean> settingBean = new ArrayList<>();
    /**
     * Public and static so it can be read outside this fragment; initResolution reassigns it just
     * before the list screen opens.
     */
    public static List<?> ResolutionItem = new ArrayList<>(); //Resolution
    /**
     * Option list of the last tapped item, reassigned on each option tap before the list screen
     * starts.
     */
    public static List<HiSettingListBean.MainTopicBean.ItemBean.OptionBean> OptionItem = new ArrayList<>(); //list

    private HiSettingUtil hiSettingUtil = new HiSettingUtil();
    private Repository repository = new Repository();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hi_setting;
    }

    @Override
    public void initData() {
        super.initData();
        // Guard so that a repeated initData call does not start a second background thread.
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("Thread for Setting CGI");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
        LogHelper.d(String.valueOf(DashCamApplication.mSettingList));
        LogHelper.d(String.valueOf(DashCamApplication.mGetSettingList));
        preferencesUtil = new PreferencesUtil(getActivity(),true);
        // With either global list missing, this returns before the layout manager and adapter are
        // set up.
        if (DashCamApplication.mSettingList == null || DashCamApplication.mGetSettingList == null){

            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        for (int i=0;i<DashCamApplication.mSettingList.size();i++){
            // One header row per main topic, built from its sub topic.
            settingBean.add(new HiSettingBean(DashCamApplication.mSettingList.get(i).getSubTopic()));

            List<HiSettingListBean.MainTopicBean.ItemBean> item = DashCamApplication.mSettingList.get(i).getItem();
            for (int j=0; j<item.size(); j++){
                // Only items whose valid flag is "ON" get a row. Each row stores topic index i and
                // item index j so tap handlers can look back into mSettingList. For example, topic
                // 0 with items ON, OFF, ON yields a header and then rows (0,0) and (0,2).
                if (item.get(j).getValid().equals("ON")){
                    settingBean.add(new HiSettingBean(i, j, item.get(j).getCmd(), item.get(j).getName(), item.get(j).getSwitch()));
                }else {
                    DashCamApplication.mSettingList.remove(item.get(j).getValid());
                }
            }
        }

        mAdapter = new HiCameraSettingAdapter(getActivity(), settingBean);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        mRecyclerView.setAdapter(mAdapter);

        // Every tap first records the row's fields into the member snapshot that onActivityResult
        // later uses.
        mAdapter.setOnItemClickLitener((parent, position) -> {
            mid = parent.get(position).getId();
            mPosition = position;
            mItem = parent.get(position).getItem();
            mCmd = parent.get(position).getCmd();
            mName = parent.get(position).getName();
            mSwitch = parent.get(position).getSwitch();
            // Command 1002 builds ResolutionItem and opens the list via initResolution. The option
            // check below is not in an else, so it still runs for this command.
            if (parent.get(position).getCmd() == 1002){
                initResolution(parent,position);
            }
            // Items that carry an option list go to the generic list screen, except the four
            // listed commands, which the switch below handles.
            if (DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getOption() != null
                    && parent.get(position).getCmd() != 1023
                    && parent.get(position).getCmd() != 1029
                    && parent.get(position).getCmd() != 1030
                    && parent.get(position).getCmd() != 1031
            )
            {
                OptionItem = DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getOption();
                // The current value is found by matching the command number; each matching entry
                // opens the screen once, and with no match nothing opens.
                for (HiGetSettingBean.CurrentValuesBean value : DashCamApplication.mGetSettingList){
                    if (value.getCmd() == parent.get(position).getCmd()){
                        mValue = value.getId();
                        startlistActivity(parent.get(position).getName(),parent.get(position).getCmd(),value.getId(),"0");
                    }
                }
            }else {
                switch (parent.get(position).getCmd()) {
                    case 1023: {
                        // Sends the phone's current time and time zone, and shows a toast on
                        // success or failure.
                        repository.setTime(TimeUtil.getNowTime(),TimeUtil.getCurrentTimeZone(), new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String value) {
                                LogHelper.e(value);
                                ToastUtils.showToast(R.string.dash_setting_toast);
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                LogHelper.e(String.valueOf(throwable));
                                ToastUtils.showToastError(R.string.dash_setting_error);
                            }
                        });
                        break;
                    }
                    case 1027: {
                        // Opens the plate screen with the current value under request code 1, so
                        // its result also lands in onActivityResult.
                        for (HiGetSettingBean.CurrentValuesBean value : DashCamApplication.mGetSettingList){
                            if (value.getCmd() == parent.get(position).getCmd()){
                                mValue = value.getId();
                                // Both model groups, judged from the network name, open the one
                                // Hi license plate screen.
                                if (Constant.DASHCAM_HI_NET.contains("Z320") || Constant.DASHCAM_HI_NET.contains("HIS83-ZX") || Constant.DASHCAM_HI_NET.contains("Z380")) {
                                    Intent hiLicensePlateIntent = new Intent(getContext(), NewHiLicensePlateActivity.class);
                                    hiLicensePlateIntent.putExtra("arg_key_hi_setting_value", mValue);
                                    startActivityForResult(hiLicensePlateIntent, 1);
                                    mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
                                }else {
                                    Intent hiLicensePlateIntent = new Intent(getContext(), NewHiLicensePlateActivity.class);
                                    hiLicensePlateIntent.putExtra("arg_key_hi_setting_value", mValue);
                                    startActivityForResult(hiLicensePlateIntent, 1);
                                    mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
                                }
                                mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
                            }
                        }
                        break;
                    }
                    case 1031: {
                        startActivity(NewHiWifiActivity.class);
                        break;
                    }
                    case 1032: {
                        Bundle mBundle=new Bundle();
                        mBundle.putBoolean("NovaAbout",true);
                        startActivity(HiPersonalAboutActivity.class,mBundle);
                        break;
                    }
                    case 1028: {
                        // SD status "0" reports no card, "1" or "5" opens the storage screen, and
                        // "2" to "4" show another notice; any other value does nothing.
                        switch (Constant.HI_STATUS_SD){
                            case "0":
                                ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
                                break;
                            case "1":
                            case "5":
                                Intent intent = new Intent(getActivity(), NewMstarSGActivity.class);
                                intent.putExtra("NEW_HI_SG",getResources().getString(R.string.settings_tf_card_storage));
                                startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
                                break;
                            case "2":
                            case "3":
                            case "4":
                                ToastUtils.showToast(getResources().getString(R.string.note_f_tf_card));
                                break;
                        }
                        break;
                    }
                    case 1030: {
                        // The flag string picks the action that runs in dialog() after the user
                        // confirms.
                        dialog(mContext.getResources().getString(R.string.settings_reset_device),"hi_reset_set");
                        break;
                    }
                    case 1029: {
                        // Any SD status from "1" to "5" asks for confirmation before formatting;
                        // "0" only shows a toast, and other values do nothing.
                        switch (Constant.HI_STATUS_SD){
                            case "0":
                                ToastUtils.showToast( getResources().getString(R.string.live_no_tf));
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                dialog(mContext.getResources().getString(R.string.settings_f_tf_undone),"hi_format_set");
                                break;
                        }
                        break;
                    }
                    case 1026: {
                        Intent intent = new Intent(getActivity(), NewMstarSGActivity.class);
                        intent.putExtra("NEW_HI_SG",getResources().getString(R.string.settings_gps_info));
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
                        break;
                    }
                }
            }
        });

        // The local row state flips first, with "1" becoming "0" and anything else becoming "1",
        // before any command is sent.
        mAdapter.setOnSwitchClickLitener((parent, position, type) -> {
            if ("1".equals(parent.get(position).getItem_title())) {
                parent.get(position).setItem_title("0");
            }else {
                parent.get(position).setItem_title("1");
            }
            Log.d("ltnq switch",String.valueOf(parent.get(position).getCmd()));

            // For one model on command 1014, ACC_STATE is read first. A value of "0" shows a
            // notice and sends nothing, while any other value or a failed request sends the
            // command. The row was already flipped above in every case.
            if (Constant.DASHCAM_HI_NET.contains("LS01-M6") && (parent.get(position).getCmd() == 1014)){
                repository.getSetting("ACC_STATE", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String value) {
                        Map<String, String> data = new TreeMap<>();
                        // Parses the reply's key and value pairs into the map read below.
                        StringParser.getKeyValueMap(value, data);
                        if(data.get("value").equals("0")){
                            new LDDialog.Builder(getContext())
                                    .setContent("3-Lead Hard Wire Kit Required to utilize the Parking Mode")
                                    .setScreenWidthP(0.8f)
                                    .setRightButton(getResources().getString(R.string.cam_album_confirm), dialog -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }else {
                            hiSettingUtil.setDashCamCmd(getActivity(),parent.get(position).getCmd(),0,null,type);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        hiSettingUtil.setDashCamCmd(getActivity(),parent.get(position).getCmd(),0,null,type);
                    }
                });
            }else {
                hiSettingUtil.setDashCamCmd(getActivity(),parent.get(position).getCmd(),0,null,type);
            }
        });
    }

    /**
     * Builds a two-character key S1+S2 from current values. S1 is "0" when command 1001 holds
     * "NORM_REC" and "1" otherwise, and S2 is the raw id of command 1033. For example, values
     * NORM_REC and "1" give "01", which selects getRecBack; a key outside the four cases leaves
     * ResolutionItem unchanged.
     */
    private void initResolution(List<HiSettingBean> parent, int position) {
        String S1 = null,S2 = null;
        for (HiGetSettingBean.CurrentValuesBean value : DashCamApplication.mGetSettingList){
            switch (value.getCmd()){
                case 1001:
                    if (value.getId().equals("NORM_REC")){
                        S1 = "0";
                    }else {
                        S1 = "1";
                    }
                    break;
                case 1033:
                    S2 = value.getId();
                    break;
            }
            // Skips the lookup until both parts are known; after that it repeats on each later
            // entry with the same result.
            if (S1 == null || S2 == null){
                continue;
            }
            switch (S1 + S2){
                case "00":
                    ResolutionItem = DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getRecFront();
                    break;
                case "01":
                    ResolutionItem = DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getRecBack();
                    break;
                case "10":
                    ResolutionItem = DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getPhotoFront();
                    break;
                case "11":
                    ResolutionItem = DashCamApplication.mSettingList.get(parent.get(position).getId()).getItem().get(parent.get(position).getItem()).getPhotoBack();
                    break;
            }
        }
        // Opens the list with S1+S2 as the type flag, so the list screen knows which resolution
        // set applies.
        for (HiGetSettingBean.CurrentValuesBean value : DashCamApplication.mGetSettingList) {
            if (value.getCmd() == parent.get(position).getCmd()){
                mValue = value.getId();
                startlistActivity(parent.get(position).getName(),parent.get(position).getCmd(),value.getId(),S1 + S2);
            }
        }
    }

    /**
     * Passes the display name, command, current value and type flag, using request code 1 for
     * every launch from this fragment.
     */
    private void startlistActivity(String Value,int cmd,String id,String flag){
        Intent newIntent = new Intent(getContext(), NewHiSettinglistActivity.class);
        newIntent.putExtra("arg_key_hi_setting", Value);
        newIntent.putExtra("arg_key_hi_setting_cmd", cmd);
        newIntent.putExtra("arg_key_hi_setting_value", id);
        newIntent.putExtra("arg_key_hi_setting_type", flag);
        startActivityForResult(newIntent, 1);
        mActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is Activity.RESULT_CANCELED; any other code reads the returned value
        // and acts only when it differs from mValue.
        if (resultCode != 0) {
            String values = data.getStringExtra("arg_key_hi_setting_result");

            if (!mValue.equals(values)) {
                // Refreshes the global current values asynchronously; the row update below runs at
                // once without waiting for this reply.
                repository.getCameravalues(new BaseCallBack<HiGetSettingBean>() {
                    @Override
                    protected void onNextResponse(HiGetSettingBean values) {
                        if (values == null) {
                            return;
                        }
                        // The old list is cleared and then replaced by the reply's list.
                        DashCamApplication.mGetSettingList.clear();
                        DashCamApplication.mGetSettingList = values.getCurrentValues();
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        LogHelper.e(String.valueOf(throwable));
                    }
                });

                // Rebuilds the row from the tap snapshot plus the new value, in both the local
                // list and the adapter. The "Result" payload lets the adapter do a partial redraw.
                settingBean.set(mPosition, new HiSettingBean(mid, mItem, mCmd, mName, mSwitch, values));
                mAdapter.setSettingList(mPosition, new HiSettingBean(mid, mItem, mCmd, mName, mSwitch, values));

                mAdapter.notifyItemChanged(mPosition,"Result");
            }
        }
    }

    /**
     * Shows a confirm dialog; on OK a loading spinner appears and the flag selects format or
     * reset.
     */
    private void dialog(String display, String flag) {
        MessageDialog.show((AppCompatActivity) mActivity,
                getResources().getString(R.string.album_note),
                display,
                getResources().getString(R.string.cam_album_confirm),
                getResources().getString(R.string.album_cancel))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading),false);
                    switch (flag){
                        case "hi_format_set":sendWifi();
                            break;
                        case "hi_reset_set":
                            // Reset is sent without waiting for a reply. The UI then stops
                            // WiFiMonitorService, removes the spinner, opens a main screen chosen
                            // by the "Domestic" preference (1 or 2 opens MainFourGActivity,
                            // anything else opens MainActivity) and finishes this activity.
                            mHandler.post(() -> SocketNoReplyUtil.setSocketNoReply("/reset.cgi?", Constant.hiHost()));
                            mActivity.runOnUiThread(() -> {
                                mActivity.stopService(new Intent(getActivity(), WiFiMonitorService.class));
                                DashProgressDialog.stopLoading();
                                switch (preferencesUtil.getInt("Domestic",0)){
                                    case 1:
                                    case 2:
                                        startActivity(MainFourGActivity.class);
                                        break;
                                    case 3:
                                        startActivity(MainActivity.class);
                                        break;
                                    default:
                                        startActivity(MainActivity.class);
                                        break;
                                }
                                mActivity.finish();
                            });
                            break;
                    }
                    return false;
                });
    }

    /**
     * Sends the SD command and, on success, reloads the current values; the spinner shown by
     * dialog() is stopped on every success and error path.
     */
    private void sendWifi(){
        repository.getSdCommand(new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String value) {
                LogHelper.e(String.valueOf(value));
                ToastUtils.showToast(R.string.dash_setting_toast);
                repository.getCameravalues(new BaseCallBack<HiGetSettingBean>() {
                    @Override
                    protected void onNextResponse(HiGetSettingBean value) {
                        // Cleared before the null check, so a null reply leaves the cached list
                        // empty.
                        DashCamApplication.mGetSettingList.clear();
                        if (value != null) {
                            DashCamApplication.mGetSettingList = value.getCurrentValues();
                        }
                        DashProgressDialog.stopLoading();
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        DashProgressDialog.stopLoading();
                        LogHelper.e(String.valueOf(throwable));
                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                DashProgressDialog.stopLoading();
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToastError(R.string.dash_connect_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mHandlerThread != null) {
            // quitSafely lets messages already due, such as a posted reset request, run before the
            // looper stops.
            mHandlerThread.quitSafely();
        }
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        //Status bar pattern
        if (Constant.bAPPVerSion){
            mImmersionBar.statusBarDarkFont(false);
        }else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

}
