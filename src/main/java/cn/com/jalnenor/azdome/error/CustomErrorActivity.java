/*
 * Crash screen that CustomActivityOnCrash opens after an uncaught exception. initView reads the
 * stack trace and the crash config from the launching intent. It then points the single button at
 * either restart or close, depending on that config. The status bar styling comes from
 * initImmersionBar.
 */
package cn.com.jalnenor.azdome.error;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 崩溃捕获Activity
 */
public class CustomErrorActivity extends BaseCompatActivity {
    /**
     * Assigned by CustomErrorActivity_ViewBinding; this class attaches no listener to it.
     */
    @BindView(R.id.copy_button)
    Button copy_text;

    @Override
    protected void initView(Bundle savedInstanceState) {
        final TextView textView = (TextView) findViewById(R.id.error_details);
        // The trace is shown before the config check, so it is set even when the activity finishes
        // at once.
        textView.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));

        Button restart = (Button) findViewById(R.id.restart_button);

        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        if (config == null) {
            //This should never happen - Just finish the activity to avoid a recursive crash.
            finish();
            return;
        }

        // DashCamApplication sets showRestartButton(false), so with that setup the else branch
        // runs and the button closes the app, keeping its layout text.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restart.setText(R.string.restart_app);

            restart.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config));
        } else {
            restart.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, config));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons with fitsSystemWindows keep content below the status bar drawn in
        // the toolbar color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
    }
}
