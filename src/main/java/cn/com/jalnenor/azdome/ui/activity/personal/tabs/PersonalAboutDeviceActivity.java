/*
 * A settings screen that inflates its layout, tints the status bar and closes when the back row is
 * tapped. Its view field and click routing are set up by the matching binding class, not by code
 * here.
 */
package cn.com.jalnenor.azdome.ui.activity.personal.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * @description:关于设备
 */
public class PersonalAboutDeviceActivity extends BaseCompatActivity {


    /**
     * Filled in by the binding class after the layout is inflated, so it is null before binding
     * and after unbind.
     */
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;

    @Override
    protected void initImmersionBar() {
        // Runs the base status bar setup first, then applies this screen's dark status bar icons,
        // system window fitting and toolbar color on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_about_device;
    }

    @Override
    protected void initView(Bundle bundle) {


    }

    @OnClick({R.id.ijk_back})
    public void onViewClicked(View v) {
        // The id check keeps the handler correct if more ids are added to the annotation's list.
        if (v.getId() == R.id.ijk_back) {
            finish();
        }
    }
}
