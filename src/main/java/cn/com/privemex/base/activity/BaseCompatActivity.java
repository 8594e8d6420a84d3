package cn.com.privemex.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import cn.com.privemex.AppManager;
import cn.com.privemex.R;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's screens. onCreate sets the layout of getLayoutId(), binds the @BindView
 * fields, styles the status bar (initImmersionBar), then calls initData() and initView().
 */
public abstract class BaseCompatActivity extends SupportActivity {

    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    /**
     * Whether starting and finishing screens slide; MainActivity turns it off before closing the
     * app.
     */
    protected boolean isTransAnim = true;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        initImmersionBar();
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
        // The bound views are not cleared: subclasses still use them after super.onDestroy()
        // (e.g. the live views stop their animations there).
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void setIsTransAnim(boolean isTransAnim) {
        this.isTransAnim = isTransAnim;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, (Bundle) null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isTransAnim) {
            overridePendingTransition(R.anim.activity_start_zoom_in, R.anim.activity_start_zoom_out);
        }
    }

    /**
     * Starts clz with the extras and flags already put in intent.
     */
    public void startActivity(Class<?> clz, Intent intent) {
        intent.setClass(this, clz);
        startActivity(intent);
        if (isTransAnim) {
            overridePendingTransition(R.anim.activity_start_zoom_in, R.anim.activity_start_zoom_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isTransAnim) {
            overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
        }
    }

    /**
     * Shows the title on the toolbar; its back arrow goes back.
     */
    protected void initTitleBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
    }

    public void showProgressDialog(String msg) {
        DashProgressDialog.showLoading(this, msg, false);
    }

    public void hideProgressDialog() {
        DashProgressDialog.stopLoading();
    }

    /**
     * True for a click within 500 ms of the last one let through.
     */
    protected boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * True for a click within interval ms of the last one let through.
     */
    protected boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < interval) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
