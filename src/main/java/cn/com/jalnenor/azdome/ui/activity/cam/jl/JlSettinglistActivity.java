/*
 * Shows a single-choice list of options for one device setting and sends the picked option to the
 * device. `initData` reads the topic, title, option list and setting snapshot from the intent,
 * then registers a notify listener on a `DeviceClient`. It then looks up the current option index
 * for that topic in the application's `DeviceSettingInfo` and builds one `ResolutionBean` row per
 * option, marking the one whose index matches. `initView` gives the adapter the same `datas` list,
 * so the rows built in `initData` are what it shows. A tap moves the selection and passes the
 * options, topic and position to `JlSettingUtil.setDashCamCmd`. The notify listener is removed in
 * `onDestroy`.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.jl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlItemsAdapter;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.DeviceSettingInfo;
import cn.com.jalnenor.azdome.jieli.net.JlSettingUtil;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.ResolutionBean;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class JlSettinglistActivity extends BaseCompatActivity {


    @BindView(R.id.jl_setting_text)
    TextView jl_setting_text;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Rows are added in the same order as `optionsListBean`, one per option. The click handler
     * relies on this when it looks up `optionsListBean.get(position)`.
     */
    private ArrayList<ResolutionBean> datas = new ArrayList<>();
    private JlSettingUtil jlSettingUtil = new JlSettingUtil();
    private List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsListBean; //内置设置选项数据
    private DeviceSettingInfo deviceSettingInfo; //内置设置默认数据
    /**
     * `mIndex` starts empty, so a topic with no case in the switch leaves every row unselected.
     */
    private String mTopic, mName, mText, mValue, mIndex = "", mType;
    private DeviceClient client;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mTopic = intent.getStringExtra("arg_key_jl_topic");
            mName = intent.getStringExtra("arg_key_jl_title_name");
            jl_setting_text.setText(intent.getStringExtra("arg_key_hi_setting"));
            optionsListBean = (List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean>) intent.getSerializableExtra("arg_key_jl_setting_items");
            deviceSettingInfo = (DeviceSettingInfo) intent.getSerializableExtra("arg_key_jl_setting_value");
            mType =intent.getStringExtra("arg_key_jl_setting_type");
        }
        //设置客户端监听
        if (client == null)
            client = new DeviceClient(mContext, 0);
        client.registerNotifyListener(onNotifyResponse);
        if (mName != null)
            jl_setting_text.setText(mName);
        // Most topics take the current index from the application-wide settings. Values that are
        // numbers are turned into strings so they can be compared with each option's string index.
        switch (mTopic) {
            case "VIDEO_LOOP":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getVideoLoop());
                break;
            case "VIDEO_TIMEZONE":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getTimezone());
                break;
            case "VIDEO_RDER":
                mIndex = DashCamApplication.getDeviceSettingInfo().getRder();
                break;
            case "GRA_SEN":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getGravitySensor());
                break;
            case "VIDEO_PAR_CAR":
                mIndex = DashCamApplication.getDeviceSettingInfo().getVideoParCarIndex();
                break;
            case "SPEAKER_VOLUME":
                mIndex = DashCamApplication.getDeviceSettingInfo().speaker_volume_index;
                break;
            case "MONITOR_TIME":
                mIndex = DashCamApplication.getDeviceSettingInfo().monitor_time_index;
                break;
            case "MONITOR_MODE":
                mIndex = DashCamApplication.getDeviceSettingInfo().monitor_mode_index;
                break;
            case "PHOTO_RESO":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getPhotoReso());
                break;
            case "LANGUAGE":
                //需要过滤掉日文
                for (int i = 0; i < optionsListBean.size(); i++) {
                    if ("Japanese".equals(optionsListBean.get(i).getName())) {
                        optionsListBean.remove(optionsListBean.get(i));
                    }
                }
                mIndex = DashCamApplication.getDeviceSettingInfo().getLanIndex();
                break;
            case "TIME_FORMAT":
                mIndex = DashCamApplication.getDeviceSettingInfo().time_format_index;
                break;
            case "LIGHT_FRE":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getLightFrequece());
                break;
            case "SCREEN_PRO":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getScreenOn());
                break;
            case "DATE_SHOW":
                mIndex = DashCamApplication.getDeviceSettingInfo().date_show_index;
                break;
            case "VIDEO_PARAM":
                // This case uses the setting snapshot from the intent, not the application
                // settings. It picks the option whose name contains the current height. For
                // example, a height of 1080 matches a name containing "1080", and if several
                // match, the last one wins.
                for (int i = 0; i < optionsListBean.size(); i++) {
                    if (optionsListBean.get(i).getName().contains(String.valueOf(deviceSettingInfo.getCurrentH())))
                        mIndex = optionsListBean.get(i).getIndex();
                }
                break;
            case "VIDEO_EXP":
                mIndex = String.valueOf(DashCamApplication.getDeviceSettingInfo().getVideoExp());
                break;
        }

        // Each row is selected only when its option index equals `mIndex` exactly, as strings. If
        // an exception is thrown partway, the rows added so far remain.
        try {
            for (int i = 0; i < optionsListBean.size(); i++) {
                datas.add(new ResolutionBean(this, optionsListBean.get(i).getName(), (mIndex.equals(optionsListBean.get(i).getIndex()))));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ijk_back.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jl_resolution_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        JlItemsAdapter adapter = new JlItemsAdapter(datas);
        rv.setAdapter(adapter);
        adapter.setOnItemClickLitener((datas, view, position) -> {
            // `mValue` and `mText` record the tapped row's values before any check, so they change
            // even when the change is refused below.
            mValue = datas.get(position).getResolution();
            mText = datas.get(position).getResolutionText();
            if("VIDEO_PARAM".equals(mTopic)){
                //有后置摄像头时最高只支持1080p
                if(DashCamApplication.getDeviceSettingInfo().isExistRearView()){
                    int selecth= Integer.parseInt(optionsListBean.get(position).getH());
                    if(selecth>1080){
                        ToastUtils.showToast(R.string.note_not_support);
                        WaitDialog.dismiss();
                        return;
                    }
                }
            }
            // Tapping the row that is already selected sends nothing.
            if (datas.get(position).isSelected())
                return;
            // Selection is made exclusive by clearing every row and then marking one, and the
            // whole list is redrawn.
            for (ResolutionBean bean : datas)
                bean.setSelected(false);
            datas.get(position).setSelected(true);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // The command is sent after the list already shows the new choice, so the screen does
            // not wait for the device to confirm.
            jlSettingUtil.setDashCamCmd(optionsListBean, mTopic, position, mValue,false,client,mContext,null);
        });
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

    /**
     * Only notifications with error type 0 reach the topic switch, and its one case, "VIDEO_LOOP",
     * does nothing.
     */
    private OnNotifyListener onNotifyResponse = notifyInfo -> {
        String topic = notifyInfo.getTopic();
        int errorType = notifyInfo.getErrorType();
        if (errorType == 0) {
            switch (topic) {
                case "VIDEO_LOOP":

                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before `initData` created the client.
        if (client != null)
            client.unregisterNotifyListener(onNotifyResponse);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen without setting a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns `value` under "arg_key_hi_setting_result" with result code 1, then closes the
     * screen.
     */
    private void back(String value) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", value);
        setResult(1, intent);
        finish();
    }
}
