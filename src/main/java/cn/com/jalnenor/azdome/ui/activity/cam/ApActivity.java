/*
 * Screen that sends a new Wi-Fi name and password to the recorder through the network repository.
 * Submitting shows a loading dialog that cannot be cancelled. The success and error callbacks both
 * stop it, show a toast that the recorder will disconnect and the network must be switched, open
 * MainActivity and finish. The user therefore leaves this screen either way.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;

public class ApActivity extends BaseCompatActivity {

    @BindView(R.id.et_login_wifi)
    EditText etRemotessid;
    @BindView(R.id.et_login_password)
    EditText etRemotepass;
    @BindView(R.id.btn_login_commit)
    Button btnRemoteAp;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_login_commit, R.id.ijk_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_commit:
                // Not cancelable, so the user stays on this screen until one of the callbacks
                // below stops the dialog.
                DashProgressDialog.showLoading(this, "设置中", false);
                // Both fields are sent exactly as typed, with no trimming and no check for empty
                // text.
                new Repository().setWifiap(etRemotessid.getText().toString(), etRemotepass.getText().toString(), new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String responseBody) {
                        Log.d("ltnq", responseBody);
                        DashProgressDialog.stopLoading();
                        ToastUtils.showToast("记录仪即将断开,请切换网络");
                        ApActivity.this.startActivity(new Intent(ApActivity.this, MainActivity.class));
                        ApActivity.this.finish();
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        Log.d("ltnq", throwable.toString());
                        DashProgressDialog.stopLoading();
                        ToastUtils.showToast("记录仪即将断开,请切换网络");
                        ApActivity.this.startActivity(new Intent(ApActivity.this, MainActivity.class));
                        ApActivity.this.finish();
                    }
                });
                break;
            case R.id.ijk_back:
                // Closes the screen without sending anything.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_ap;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar)
                .init();
    }

}
