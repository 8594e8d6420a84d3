/*
 * Shows a camera's firmware details in a read-only screen. It reads the "kernel", "softWare" and
 * "model" strings from the launching intent's extras and writes each into its own TextView after a
 * " ：" prefix. Any value that is null or empty is shown as " ：unknown". The header's select
 * control is hidden, the title is set to the firmware-version string, the back button just
 * finishes, and the status bar gets dark icons on the toolbar colour.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 固件版本
 */
public class GsPersonalAboutActivity extends BaseCompatActivity {
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.hi_about_model)
    TextView hi_about_model;
    @BindView(R.id.hi_about_softversion)
    TextView hi_about_softversion;
    @BindView(R.id.hi_about_softversion_)
    TextView hi_about_softversion_;
    @BindView(R.id.hi_about_edg)
    LinearLayout hi_about_edg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gs_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE, so the header keeps its layout space and the title stays
        // where the layout puts it.
        re_select.setVisibility(View.INVISIBLE);
        base_text.setText(R.string.setting_firmware_version);

        // The three keys must match the ones the launching screen puts in the extras; an absent
        // key yields null, which the checks below turn into "unknown".
        Bundle bundle = getIntent().getExtras();
        String kernel = bundle.getString("kernel");
        String softWare = bundle.getString("softWare");
        String model = bundle.getString("model");

        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // display " ：unknown".
        if (!TextUtils.isEmpty(model)) {
            hi_about_model.setText(" ：" + model);
        }else {
            hi_about_model.setText(" ：unknown");
        }
        if (!TextUtils.isEmpty(kernel)) {
            hi_about_softversion.setText(" ：" + kernel);
        } else {
            //没有版本信息时
            hi_about_softversion.setText(" ：unknown");
        }

        if (!TextUtils.isEmpty(softWare)) {
            hi_about_softversion_.setText(" ：" + softWare);
        } else {
            //没有版本信息时
            hi_about_softversion_.setText(" ：unknown");
        }

        //返回
        img_back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base class's own setup, so these status-bar settings are applied last for
        // this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }
}
