/*
 * Lists the option entries passed in the "NovaSetting" serializable extra in a vertical
 * RecyclerView. The entry whose position equals the integer stored in preferences under the
 * "NovaSetting_cmd" value is marked as selected. That same command value also picks the title
 * through setTitle. All of the setup happens in initData, while initView does nothing. Each row is
 * a NovaCamRecyItemBean built from the position, the entry id and the selected flag, and the back
 * button finishes the activity.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.adapter.nova.VoiceControlDescribeItemAdapter;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.PreferencesUtil;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class VoiceControlDescribeActivity extends BaseCompatActivity {

    @BindView(R.id.rv)
    RecyclerView rv_recycler;
    private List<NovaCamSettingItemBean> novaCamSettingItemBeans;
    private VoiceControlDescribeItemAdapter mAdapter;
    private List<NovaCamRecyItemBean> novaCamRecyItemBeans = new ArrayList<>();

    private PreferencesUtil preferencesUtil;

    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    @BindView(R.id.hi_setting_text)
    TextView hi_setting_text;

    /**
     * Serves both as the title selector and, as a string, as the preferences key of the stored
     * selection.
     */
    private int itemCmd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_control_describe_setting;
    }

    @Override
    protected void initData() {
        super.initData();

        preferencesUtil = new PreferencesUtil(this, true);

        if (getIntent() != null) {
            // The list must be present, since the loop below calls size() on it with no check.
            novaCamSettingItemBeans = (List<NovaCamSettingItemBean>) getIntent().getSerializableExtra("NovaSetting");
            itemCmd = getIntent().getIntExtra("NovaSetting_cmd",0);
        }

        // Runs after itemCmd is read, because the title depends on it.
        setTitle();

        // Emptied before the rebuild so a repeated call on the same instance does not append the
        // entries twice.
        novaCamRecyItemBeans.clear();
        // Example: with itemCmd 5 and "2" stored under key "5", the third row is selected. With
        // nothing stored, the default "1" selects the second row. The stored value must parse as
        // an integer.
        int parseInt = Integer.parseInt(preferencesUtil.getString(String.valueOf(itemCmd), "1"));
        for (int i = 0; i < novaCamSettingItemBeans.size(); i++) {
            int index = novaCamSettingItemBeans.get(i).getIndex();
            String id = novaCamSettingItemBeans.get(i).getId();
            boolean isSelect = false;

            // The selection is matched against the loop position i, not against the entry's
            // getIndex().
            if (parseInt == i)
                isSelect = true;
            else
                isSelect = false;

            // The first argument is the list position as a string, not the entry's own index.
            NovaCamRecyItemBean novaCamRecyItemBean = new NovaCamRecyItemBean(String.valueOf(i), id, isSelect);
            novaCamRecyItemBeans.add(novaCamRecyItemBean);
        }

        rv_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new VoiceControlDescribeItemAdapter(novaCamRecyItemBeans);
        rv_recycler.setAdapter(mAdapter);

        ijk_back.setOnClickListener(v -> finish());
    }

    private void setTitle() {
        switch (itemCmd) {
            // -1000 and VOICE_CONTROL_DESCRIBE produce the same title.
            case -1000:
                hi_setting_text.setText(R.string.settings_voice_control_describe);
                break;
            case Constant.Cmd.VOICE_CONTROL_DESCRIBE:
                hi_setting_text.setText(R.string.settings_voice_control_describe);
                break;

            default:
                // Any other command shows its raw number as the title.
                hi_setting_text.setText(String.valueOf(itemCmd));
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.domestic_main_red).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
