/*
 * Shows a camera's firmware version in a single TextView and chooses the query from the integer
 * "deviceSrcType" intent extra. Type 2 and any unlisted type call getVersion. It sends
 * GET_CURRENT_ABOUT and parses the reply as CamVersionBean; on error it repeats the same command
 * parsed as CamVersion58Bean. Type 3 calls getMstarVisionNum, which reads the
 * "Camera.Menu.FWversion" property and keeps the text after "=" up to the first newline. Types 1
 * and 4 leave the text unchanged. Both queries go through one Repository, which is unsubscribed in
 * onDestroy.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersion58Bean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersionBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public class VersionDataActivity extends BaseCompatActivity {

    @BindView(R.id.tv_version_data)
    TextView tvVersionData;
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    /**
     * Shared by both version queries; onDestroy calls unSubscribe on it.
     */
    private Repository repository = new Repository();
    /**
     * Written only by getMstarVisionNum, just before the parsed value is shown.
     */
    private String strVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_version_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which reaches the default branch and runs the GET_CURRENT_ABOUT
        // query.
        int intExtra = getIntent().getIntExtra("deviceSrcType", 0);

        // Device types 1 and 4 show no version here
        switch (intExtra) {
            case 1:
                break;

            case 2:
                getVersion(tvVersionData);
                break;

            case 3:
                getMstarVisionNum(tvVersionData);
                break;
            case 4:
                break;
            default:
                getVersion(tvVersionData);
                break;
        }

        ijk_back.setOnClickListener(v -> finish());
    }

    private void getVersion(TextView nova_get_about) {
        // First attempt; the same command is sent again with the other bean type only from
        // onErrorResponse below.
        repository.getCamVersion(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean response) {
                // The static field is assigned before the null check, so a null string still
                // overwrites any earlier value while the view keeps its old text.
                Constant.DashCam_Hi_Resolution.getAbout = response.getString();
                if (Constant.DashCam_Hi_Resolution.getAbout != null) {
                    nova_get_about.setText(Constant.DashCam_Hi_Resolution.getAbout);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                // Fall back to the alternative version response format
                repository.getCamVersion58(1, Constant.Cmd.GET_CURRENT_ABOUT, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean response) {
                        Constant.DashCam_Hi_Resolution.getAbout = response.getString();
                        if (Constant.DashCam_Hi_Resolution.getAbout != null) {
                            nova_get_about.setText(Constant.DashCam_Hi_Resolution.getAbout);
                        }
                    }

                    // A second failure is dropped: nothing is logged and the text stays as it was.
                    @Override
                    protected void onErrorResponse(Throwable throwable) {

                    }
                });
            }
        });
    }

    private void getMstarVisionNum(TextView mstar_about_version_device) {
        repository.getPropertyDeviceVersion("get", "Camera.Menu.FWversion", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response == null) return;
                Log.d("test", "版本号 = " + response);
                // Example: "Camera.Menu.FWversion=V1.2\nOK" gives parts[1] "V1.2\nOK", shown as
                // "V1.2". Splitting on every "=" means a value that itself holds "=" is cut at
                // that sign.
                String[] parts = response.split("=");
                // A reply with no "=" gives a single part, so nothing is shown.
                if (parts.length < 2) return;
                String strVarList = parts[1];
                if (strVarList == null) return;
                // Only the first line of the value is kept; any lines after it are ignored.
                if (strVarList.contains("\n")) {
                    strVersion = strVarList.split("\n")[0];
                } else {
                    strVersion = strVarList;
                }
                mstar_about_version_device.setText(strVersion);

            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                // Failure is only logged; the version text is not changed.
                Log.d("test", "版本号 错误= ");
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.unSubscribe();
        }
    }

}
