/*
 * Shows one camera setting as a list of choices and applies a choice as soon as it is tapped. The
 * options come from GsSettingsFragment.OptionItem, each wrapped in a GsResolutionBean together
 * with whether its id equals the current value, ignoring case. A tap stores the item's value and
 * text and sends setDashCamCmd with the setting index, the position and the value. Leaving through
 * the back view or back key returns the last text with result code 1.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsResolutionAdapter;
import cn.com.jalnenor.azdome.model.bean.gs.GsResolutionBean;
import cn.com.jalnenor.azdome.network.gs.GsSettingUtil;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.GsSettingsFragment;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 摄像头设置
 */
public class GsSettinglistActivity extends BaseCompatActivity {
    @BindView(R.id.rv)
    RecyclerView rv;                          //recycleView
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;

    GsResolutionAdapter mAdapter;                 //适配器
    private String mText;                         //分辨率名称
    /**
     * Both this and mText start from the same "arg_key_hi_setting_value" extra; after a tap,
     * mValue holds the item's value and mText its display text.
     */
    private String mValue;                        //对应个数需要设置的数据
    /**
     * Defaults to 0 when the caller gives no "arg_key_hi_setting_cmd" extra.
     */
    private int mIndex;                           //需要设置的哪一项
    private ArrayList<GsResolutionBean> datas = new ArrayList<>();
    private GsSettingUtil gsSettingUtil = new GsSettingUtil();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_resolution_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mIndex = intent.getIntExtra("arg_key_hi_setting_cmd", 0);
            hi_setting_text.setText(intent.getStringExtra("arg_key_hi_setting"));
            mValue = intent.getStringExtra("arg_key_hi_setting_value");
            mText = intent.getStringExtra("arg_key_hi_setting_value");
        }

        // Both sides are lowercased before comparing, so an option id "1080P" matches a current
        // value "1080p".
        for (int i = 0; i < GsSettingsFragment.OptionItem.size(); i++) {
            datas.add(new GsResolutionBean(getApplicationContext(),
                    GsSettingsFragment.OptionItem.get(i).getId(),
                    GsSettingsFragment.OptionItem.get(i).getId().toLowerCase().equals(mValue.toLowerCase())));
        }

        ijk_back.setOnClickListener(v -> back(mText));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GsResolutionAdapter(datas);
        rv.setAdapter(mAdapter);


        // Every tap sends the command right away and the screen stays open; the value returned on
        // leaving is from the last tap.
        mAdapter.setOnItemClickLitener((data, view, position) -> {
            LogHelper.d(mValue);
            mValue = data.get(position).getResolution();
            mText = data.get(position).getResolutionText();
            gsSettingUtil.setDashCamCmd(mIndex, position, mValue, false);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(mText);
            // back() has already set the result and finished by the time false is returned.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The caller reads "arg_key_hi_setting_result" from a result with code 1.
     */
    private void back(String value) {
        Intent intent = new Intent();
        intent.putExtra("arg_key_hi_setting_result", value);
        setResult(1, intent);
        this.finish();
    }
}
