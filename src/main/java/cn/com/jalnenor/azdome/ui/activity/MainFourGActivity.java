/*
 * Shows a device page and a mine page in a ViewPager2 that changes only when the icons or labels
 * below it are tapped. It also drives a global BLE scan by sending scan and stop broadcasts as the
 * visible page and the lifecycle change. The isMineShow flag is shared between the click handler
 * and the delayed scan runnable. Both the launch intent and later intents are read 1500 ms after
 * they arrive. Those with a deviceSn extra are handed to handleNotificationClick, together with
 * the event id, content type, iccid and optional fence warning id.
 */
package cn.com.jalnenor.azdome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.PageAdapter;
import cn.com.jalnenor.module_user.frgment.NewMineFragment;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.fourth.FourthUtilKt;
import com.jalnenor.fourth.fragment.DeviceFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.thanosfisherman.wifiutils.WeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainFourGActivity extends BaseCompatActivity{
    private static final String TAG = "bieji";
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.iv_device)
    ImageView mIvDevice;
    @BindView(R.id.tv_device)
    TextView mTvDevice;
    @BindView(R.id.view_page)
    ViewPager2 mMainViewPage;
    /**
     * Written by the tab clicks and read by mScanBleRunnable, so a resume does not start a scan
     * while the mine page is showing.
     */
    private boolean isMineShow = false;

    private Boolean mIsStartByFCM = false;
    private Boolean mIsHaveIccId = false;
    /**
     * One handler carries the delayed scan and the delayed intent parsing; onDestroy clears
     * everything still queued on it.
     */
    private WeakHandler mHandler = new WeakHandler();
    /**
     * isMineShow is checked when the runnable runs, not when it is posted, so a tab change during
     * the 1000 ms delay still counts.
     */
    private final Runnable mScanBleRunnable = () -> {
        if (!isMineShow) {
            sendBroadcast(new Intent("com.cn.ld.scan.ble"));
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_four_g;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        DeviceFragment deviceFragment = new DeviceFragment();
        fragments.add(deviceFragment);
        fragments.add(new NewMineFragment());
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mMainViewPage.setAdapter(pageAdapter);
        // Swiping is turned off, so the page changes only through leftClick and rightClick, which
        // also update the icons and text colors.
        mMainViewPage.setUserInputEnabled(false);
        // ViewPager2 keeps one page on each side of the current page; with only two pages, both
        // fragments stay created.
        mMainViewPage.setOffscreenPageLimit(1);

        // Intent handling waits 1500 ms after setup before it runs.
        mHandler.postDelayed(() -> getDataByIntent(getIntent()),1500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A notification tap that reaches an existing instance arrives here and gets the same 1500
        // ms delayed handling as the launch intent.
        super.onNewIntent(intent);
        //用户点击系统通知进入
        mHandler.postDelayed(() -> getDataByIntent(intent),1500);
    }

    @Override
    protected void initData() {
        super.initData();
        Log.d(TAG, "initData 333333333");
        // The flag is written as true every time initData runs.
        IndexSpUtil.INSTANCE.encode("logined_first_time", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume triggers a BLE scan broadcast after 1000 ms unless the mine tab is shown;
        // onStop cancels it and sends the stop broadcast immediately.
        Log.d(TAG, "onResume 333333333");
        //扫描全局蓝牙设备
        mHandler.postDelayed(mScanBleRunnable, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending scan first stops a scan broadcast from firing after the stop
        // broadcast below.
        mHandler.removeCallbacks(mScanBleRunnable);
        //停止蓝牙广播
        sendBroadcast(new Intent("com.cn.ld.stop.ble"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除handler中存在的任务
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.iv_device, R.id.iv_mine, R.id.tv_device, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_device:
            case R.id.tv_device:
                // Choosing the device tab starts a scan at once rather than waiting for the next
                // resume.
                isMineShow = false;
                leftClick();
                //扫描全局蓝牙设备
                sendBroadcast(new Intent("com.cn.ld.scan.ble"));
                break;
            case R.id.iv_mine:
            case R.id.tv_mine:
                isMineShow = true;
                rightClick();
                //停止蓝牙扫描
                sendBroadcast(new Intent("com.cn.ld.stop.ble"));
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(cn.com.privemex.R.color.transparent).statusBarDarkFont(true).init();
    }


    private void leftClick() {
        // Passing false jumps to the page without a scroll animation.
        mMainViewPage.setCurrentItem(0, false);
        mIvDevice.setImageResource(R.mipmap.checked_main_dev_icon);
        mIvMine.setImageResource(R.mipmap.unchecked_main_mine_icon);
        mTvDevice.setTextColor(getResources().getColor(R.color.txt_black));
        mTvMine.setTextColor(getResources().getColor(R.color.txt_black_two));
    }

    private void rightClick() {
        mMainViewPage.setCurrentItem(1, false);
        mIvDevice.setImageResource(R.mipmap.unchecked_main_dev_icon);
        mIvMine.setImageResource(R.mipmap.checked_main_mine_icon);
        mTvDevice.setTextColor(getResources().getColor(R.color.txt_black_two));
        mTvMine.setTextColor(getResources().getColor(R.color.txt_black));
    }

    private void getDataByIntent(Intent intent) {
        // 每个 intent 单独判断是否来自推送
        mIsStartByFCM = false;
        // Both flags are reset for each intent, so keys seen in an earlier intent cannot mark a
        // later one.
        mIsHaveIccId = false;
        if (intent.getExtras() != null) {
            Log.d(TAG, "fcm data intent.extras:" + intent.getExtras());
            Bundle bundle = intent.getExtras();
            Set<String> keys = bundle.keySet();
            // A flag is set when its key is present, whatever its value, so a deviceSn key holding
            // "" still counts as coming from a push.
            for (String key : keys) {
                Log.d(TAG, "459:" + key + "  " +bundle.get(key));

                if (key.equals("deviceSn"))
                    mIsStartByFCM = true;
                if (key.equals("iccid"))
                    mIsHaveIccId = true;

            }
        }
        Log.i(TAG, mIsStartByFCM + "");
        // The deviceSn key must be present; an intent carrying only an id extra stops here.
        if (!mIsStartByFCM){
            Log.i(TAG, "没有FCM传值 返回");
            return;
        }
        //远程推送进入
        String deviceSn = intent.getExtras().getString("deviceSn", "");
        // When there is no iccid key, the empty string is passed on.
        String iccId = mIsHaveIccId ? intent.getExtras().getString("iccid") : "";
        String eventId = intent.getExtras().getString("eventId", "");
        // contentType falls back to "10000" when the extra is absent.
        String contentType = intent.getExtras().getString("contentType", "10000");
        String fenceWarningId = intent.getExtras().getString("id", "");
        // Both values empty, for example a deviceSn key holding "" and no id extra, means there is
        // nothing to open.
        if ("".equals(deviceSn) && "".equals(fenceWarningId)) {
            Log.d(TAG, "deviceSn 和 fenceWarningId 异常不跳转");
            return;
        }
        // For extras {deviceSn:"A1"}, fenceWarningId is "" and the overload without it is called.
        // For {deviceSn:"A1", id:"7"}, the overload taking fenceWarningId "7" is called.
        if ("".equals(fenceWarningId)) {
            FourthUtilKt.handleNotificationClick(deviceSn, eventId, contentType, iccId, this);
        } else {
            FourthUtilKt.handleNotificationClick(deviceSn, eventId, contentType,fenceWarningId, iccId, this);
        }
    }
}
