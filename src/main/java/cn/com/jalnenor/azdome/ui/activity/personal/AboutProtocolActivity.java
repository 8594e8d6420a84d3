package cn.com.jalnenor.azdome.ui.activity.personal;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;

/**
 * A legal page of the about screen, picked by the "click" extra: 1 the legal agreement, 2 the
 * usage agreement (both the bundled terms of service), 3 the privacy policy.
 */
public class AboutProtocolActivity extends BaseCompatActivity {

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.personal_user_back)
    LinearLayout mBack;
    @BindView(R.id.tv_title_protocol)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_protocol;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBack.setOnClickListener(v -> finish());
        int click = getIntent().getIntExtra("click", 1);
        if (click == 3) {
            mTitle.setText(R.string.main_privacy_policy);
            mWebview.loadUrl("file:///android_asset/privacy_policy.html");
        } else {
            mTitle.setText(R.string.tv_user_service_agreement);
            mWebview.loadUrl("file:///android_asset/termsof_service.html");
        }
    }
}
