/*
 * Shows a single-choice list of values for one camera setting and sends the chosen value to the
 * device. initData reads the command index, title, current value and type from the launching
 * Intent. It fills datas from the static lists held by NewHiSettingsFragment, marking the entry
 * whose id equals the current value. initView hands datas to HiResolutionAdapter. A tap stores the
 * choice and sends the command, but the check marks only move when an RxBus event with code 10086
 * arrives, so the tapped row is kept in indexPosition meanwhile. Leaving by the toolbar or the
 * back key returns the last chosen text to the caller.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiResolutionAdapter;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.ResolutionBean;
import cn.com.jalnenor.azdome.network.hi.HiSettingUtil;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.NewHiSettingsFragment;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ResourcesUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class NewHiSettinglistActivity extends BaseCompatActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;

    HiResolutionAdapter mAdapter;
    /**
     * Rows shown in the list, built once in initData; a row counts as selected when its id equals
     * the value passed in.
     */
    private ArrayList<ResolutionBean> datas = new ArrayList<>();

    /**
     * 设置选项命令值
     */
    private int mIndex;
    /**
     * Two-character code from the caller that picks which bean class the ResolutionItem entries
     * are cast to; it is read only when mIndex is 1002.
     */
    private String mType;

    /**
     * 设置的值
     */
    private String mValue;

    /**
     * 返回状态栏显示值
     */
    private String mText;

    private HiSettingUtil hiSettingUtil = new HiSettingUtil();

    /**
     * True when the title passed in equals the parking mode string; nothing else in this class
     * reads it.
     */
    public boolean isParkingMode = false;

    /**
     * Registering here lets RxBus deliver the 10086 event to setAdapterCheckBox while the screen
     * is visible; onDestroy unregisters.
     */
    @Override
    protected void onStart() {
        super.onStart();
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_resolution_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // 设置选项命令值
            mIndex = intent.getIntExtra("arg_key_hi_setting_cmd", 0);
            String special = intent.getStringExtra("arg_key_hi_setting");
            isParkingMode = special.equals(ResourcesUtils.getString(R.string.settings_parkingmode));
            hi_setting_text.setText(special);
            //当前值,比如4k..
            mValue = intent.getStringExtra("arg_key_hi_setting_value");
            // mText starts equal to mValue, so backing out without tapping a row hands the
            // original value back unchanged.
            mText = intent.getStringExtra("arg_key_hi_setting_value");

            /**
             * 传入类型
             */
            mType = intent.getStringExtra("arg_key_hi_setting_type");
        }

        Log.d("ltnq type", mType);
        // Command index 1002 takes its entries from ResolutionItem, cast according to mType; any
        // other index takes them from OptionItem without a cast.
        if (mIndex == 1002) {
            switch (mType) {
                // Each cast must match the class the fragment stored, or ClassCastException is
                // thrown. Example: if ResolutionItem holds ids A, B and C and mValue is B, datas
                // gets three rows and only the second is selected.
                case "00":
                    for (int i = 0, len = NewHiSettingsFragment.ResolutionItem.size(); i < len; i++) {
                        datas.add(new ResolutionBean(getApplicationContext(), ((HiSettingListBean.MainTopicBean.ItemBean.RecFrontBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId(), ((HiSettingListBean.MainTopicBean.ItemBean.RecFrontBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId().equals(mValue)));
                    }
                    break;
                case "01":
                    for (int i = 0, len = NewHiSettingsFragment.ResolutionItem.size(); i < len; i++) {
                        datas.add(new ResolutionBean(getApplicationContext(), ((HiSettingListBean.MainTopicBean.ItemBean.RecBackBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId(), ((HiSettingListBean.MainTopicBean.ItemBean.RecBackBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId().equals(mValue)));
                    }
                    break;
                case "10":
                    for (int i = 0, len = NewHiSettingsFragment.ResolutionItem.size(); i < len; i++) {
                        datas.add(new ResolutionBean(getApplicationContext(), ((HiSettingListBean.MainTopicBean.ItemBean.PhotoFrontBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId(), ((HiSettingListBean.MainTopicBean.ItemBean.PhotoFrontBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId().equals(mValue)));
                    }
                    break;
                case "11":
                    for (int i = 0, len = NewHiSettingsFragment.ResolutionItem.size(); i < len; i++) {
                        datas.add(new ResolutionBean(getApplicationContext(), ((HiSettingListBean.MainTopicBean.ItemBean.PhotoBackBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId(), ((HiSettingListBean.MainTopicBean.ItemBean.PhotoBackBean) NewHiSettingsFragment.ResolutionItem.get(i)).getId().equals(mValue)));
                    }
                    break;
                // An unknown type adds nothing, so the list shows no rows.
                default:
                    break;
            }

        } else {
            for (int i = 0, len = NewHiSettingsFragment.OptionItem.size(); i < len; i++) {
                datas.add(new ResolutionBean(getApplicationContext(), NewHiSettingsFragment.OptionItem.get(i).getId(), NewHiSettingsFragment.OptionItem.get(i).getId().equals(mValue)));

            }
        }
        // The toolbar back view returns whatever mText holds at click time.
        ijk_back.setOnClickListener(v -> back(mText));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HiResolutionAdapter(datas);
        rv.setAdapter(mAdapter);
        // mValue and mText change before the command is sent. The row position is passed along as
        // the command argument as well as the value.
        mAdapter.setOnItemClickLitener((itemList, view, position) -> {
            // Logs the value that was current before this tap.
            LogHelper.d(mValue);
            mValue = itemList.get(position).getResolution();
            mText = itemList.get(position).getResolutionText();
            indexPosition = position;
            //发送设置命令
            hiSettingUtil.setDashCamCmd(this, mIndex, position, mValue, false);

        });
    }

    /**
     * Called through RxBus for event code 10086. It clears every row's selection and then selects
     * indexPosition, so exactly one row is checked. It does nothing while indexPosition is still
     * -1, i.e. before any tap.
     */
    @Subscribe(code = 10086)
    public void setAdapterCheckBox() {
        if (indexPosition != -1) {
            if (mAdapter.getItemList() != null) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    mAdapter.getItemList().get(i).setSelected(false);
                }
                mAdapter.getItemList().get(indexPosition).setSelected(true);

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * -1 until a row is tapped; afterwards the position of the last tapped row.
     */
    int indexPosition = -1;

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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through back() and super is skipped, so the result is always set
        // before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(mText);
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Returns the chosen text under arg_key_hi_setting_result with result code 1, then closes the
     * screen.
     */
    private void back(String content) {

        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", content);
        setResult(1, intent);
        finish();
    }
}
