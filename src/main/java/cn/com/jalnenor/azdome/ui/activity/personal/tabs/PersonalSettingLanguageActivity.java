/*
 * A language picker that lists three language names in a RecyclerView and marks the row whose
 * index is stored under the "Language" preference. Tapping a row sets the matching locale on the
 * app resources' configuration and saves that row index. It then restarts the app's launch
 * activity with the old task cleared, so screens are rebuilt in the new language. The stored index
 * is the shared contract: 0 English, 1 Simplified Chinese, 2 Traditional Chinese.
 */
package cn.com.jalnenor.azdome.ui.activity.personal.tabs;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashLanguageAdaoter;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.PreferencesUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PersonalSettingLanguageActivity extends BaseCompatActivity {

    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;

    @BindView(R.id.language_recycler)
    RecyclerView mRecyclerView;

    /**
     * Display names only. The list index, not the text, is what gets saved and mapped to a locale.
     */
    private List<String> DashLanguage;

    /**
     * Created in initView, so it is null until the layout has been bound.
     */
    private PreferencesUtil preferencesUtil;

    @Override
    protected void initView(Bundle savedInstanceState) {
        preferencesUtil = new PreferencesUtil(this, true);
        // Rows in the order the click handler below reads them: English, Simplified, Traditional Chinese.
        DashLanguage = Arrays.asList(getString(R.string.settings_language_en), getString(R.string.settings_language_sc), getString(R.string.settings_language_tc));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DashLanguageAdaoter adaoter = new DashLanguageAdaoter(DashLanguage);
        // With no saved value the default index 1 marks the Simplified Chinese row.
        adaoter.setSelection(preferencesUtil.getInt("Language", 1));
        mRecyclerView.setAdapter(adaoter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each tap rebuilds the resource configuration and restarts the app, even if the tapped
        // row is already selected.
        adaoter.setOnItemClickLitener((view, position) -> {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // A position outside 0 to 2 leaves the locale unchanged, but the index is still marked
            // and saved below.
            switch (position) {
                case 0:
                    // 英文
                    config.locale = Locale.ENGLISH;
                    break;
                case 1:
                    // 中文
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;

                case 2:
// 繁体中文
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
            }
            adaoter.setSelection(position);
            saveLanguageStats(position);
            // Applies the changed locale to the live resources before the restart, so the
            // relaunched screens already load the new strings.
            resources.updateConfiguration(config, dm);
            //获取包名
            String packName = getPackageName();
           //获取设置首页
            Intent intent = getPackageManager().getLaunchIntentForPackage(packName);
            //清除之前的记录，切换之后直接进入首页
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
           // Starts the launch activity in a fresh task. This screen and the others in the old
           // task are removed, so pressing back does not return here.
           startActivity(intent);
        });
    }

    /**
     * 保存语言状态
     */
    private void saveLanguageStats(int language) {
        // Stores the row index rather than a locale tag. For example, tapping the third row stores
        // 2, which initView later reads back as the selected row.
        preferencesUtil.setInt("Language", (language));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting_language;
    }

    @OnClick({R.id.ijk_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.ijk_back) {
            finish();
        }
    }
}
