/*
 * Shows the help screen from the activity_help layout and handles two clicks. The domestic tip
 * card opens the system location settings and the back row closes the screen. getLayoutId gives
 * the layout to the base activity, and the generated binding fills cvDomesticTip2 and sends both
 * clicks to onViewClicked.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;

public class HelpActivity extends BaseCompatActivity {


    @BindView(R.id.cv_domestic_tip_2)
    CardView cvDomesticTip2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * All views come from the binding, so no extra setup is done here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    /**
     * Both ids lead to this one method, and the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.cv_domestic_tip_2, R.id.rl_help_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_domestic_tip_2:
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_help_back:
                finish();
                break;
        }

    }
    /**
     * Opens the system details page for this app's own package, built from a package scheme URI;
     * FLAG_ACTIVITY_NEW_TASK lets the settings screen start as a task of its own.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(intent);
    }
}
