/*
 * Serves as the base for the app's activities. It builds the content view from a ViewBinding
 * supplied by the subclass, sets screen orientation from the display size, colours the status bar
 * and keeps the screen on. onCreate runs three steps in order: checkIsLargeScreen, then init, then
 * the status bar setup. init locks portrait unless the screen was judged large, calls
 * getViewBinding, sets the content view and calls initView. The class also offers startActivity
 * shortcuts, keyboard hiding and two click-debounce checks with separate timestamps.
 */
package com.jalnenor.map.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.jalnenor.map.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseCompatActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Last accepted time for isFastClick(). The overload with an interval uses mLastClickTimes
     * instead, so the two checks never block each other.
     */
    protected long mLastClickTime;
    protected long mLastClickTimes;
    private T mBinding;
    private static final String TAG = "BaseCompatActivity";
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    protected ImmersionBar mImmersionBar;
    protected boolean mIsLargeScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which reads mIsLargeScreen to decide whether to lock portrait.
        checkIsLargeScreen();
        init(savedInstanceState);
        initImmersionBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.map_ic_toolbar)
                .init();
    }

    private void init(Bundle savedInstanceState) {
        if (!mIsLargeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        // Called after setContentView, so the layout's views are already attached when the
        // subclass sets them up.
        initView(savedInstanceState);
    }

    public void startActivity(Class<?> targetActivity) {
        Log.d(TAG, "from " + this.getClass().getName() + " to " + targetActivity.getName());
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * Reuses the caller's intent and overwrites any target class it already named.
     */
    public void startActivity(Class<?> targetActivity, Intent intent) {
        intent.setClass(this, targetActivity);
        startActivity(intent);
    }


    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> targetActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected boolean hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden and false
        // is returned.
        if (getCurrentFocus() == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Returns true if called again within 1500 ms of the last accepted click.
     */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Worked example: the last accepted click was at 10000 ms and a call comes at 11000, so
        // timeD is 1000; the method returns true and the stamp stays. A call at 11600 gives 1600,
        // so it returns false and 11600 becomes the new stamp. The very first call sees timeD
        // equal to the current time and is accepted.
        if (0 < timeD && timeD < 1500) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * Returns true if called again within the given interval (ms) of the last accepted click.
     */
    protected boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - mLastClickTimes;
        // Same rule as above with the caller's interval. For example, time 500 rejects a click 300
        // ms after the last accepted one.
        if (0 < timeD && timeD < time) {
            return true;
        }
        mLastClickTimes = currentTime;
        return false;
    }

    /**
     * Called once from init; its root becomes the activity's content view.
     */
    public abstract T getViewBinding();

    /**
     * View interface initialization
     */
    protected abstract void initView(Bundle savedInstanceState);

    private void checkIsLargeScreen() {
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int o_w = displayMetrics.widthPixels;
        int o_h = displayMetrics.heightPixels;
        // Uses the real pixel size in the current orientation. 1920x1080 counts as large and
        // forces landscape. The same screen reported as 1080x1920 fails o_w > o_h, so it is not
        // large and init then locks portrait.
        if (o_h >= 720 && o_w >= 1280 && o_w > o_h) {
            Log.d(TAG, "checkIsLargeScreen: largeScreen");
            mIsLargeScreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

}
