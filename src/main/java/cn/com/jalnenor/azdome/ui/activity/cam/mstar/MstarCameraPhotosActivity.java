/*
 * Hosts the camera album as tabs in a pager, keeps a multi-select mode in step with the tab
 * fragments, and returns to a live-view screen on exit. initView asks the presenter for tab
 * titles; showTabList then builds the tabs, up to three fragments and the pager. text_select holds
 * the mode (true means not selecting); each switch sends 1 or 0 on RxBus code 10007, and fragments
 * report back through rxBusEvent on code 10004. For some models a heartbeat runs every 5 seconds
 * from initData until onDestroy, and back() sends a playback exit before opening live view.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.MstarCameraPhotosMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.child.MstarCameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.MstarVideoActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveMStarActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs.MstarDashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs.MstarDashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs.MstarDashVideoFragment;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.MStarCacheThreadPoolUtil;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v3.WaitDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MstarCameraPhotosActivity extends BaseMVPCompatActivity<MstarCameraPhotosMainContract.MstarCameraPhotosMainPresenter> implements MstarCameraPhotosMainContract.ICameraPhotosView {


    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.text_digital)
    TextView text_digital;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;
    /**
     * Filled by showTabList in tab order and handed to the pager adapter, so list index equals
     * page index.
     */
    private List<Fragment> fragments;
    /**
     * true while not selecting, false while selecting; back() and rxBusEvent branch on it.
     */
    private boolean text_select = true;
    private boolean text_select_all = true;

    public static int position;

    //The underlying idea is to create multiple pages of fragment,
    //click on different labels on the above, it will switch to different fragment pages
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Built with the activity on the main thread, so heartbeat runs and their reposts happen
     * there.
     */
    private Handler mHandler = new Handler();
    private Repository repository =  new Repository();

    /**
     * 保持与记录仪的心跳
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends set/Playback/heartbeat; both response and error are ignored, so a failed beat
            // does not stop the loop.
            repository.getProperty("set", "Playback", "heartbeat", new BaseCallBack<String>() {
                @Override
                protected void onErrorResponse(Throwable throwable) {

                }

                @Override
                protected void onNextResponse(String s) {

                }
            });
            // Reposts itself 5000 ms later, so it repeats until onDestroy removes it.
            mHandler.postDelayed(this, 5000);
        }
    };


    @Override
    public BasePresenter initPresenter() {
        return MstarCameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // Tabs and fragments are not built here but when the presenter calls showTabList.
        mPresenter.getTabList();
        // The white background is applied only when isTrackMap is false.
        if (!DashCamUtil.isTrackMap()) {
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this, cn.com.privemex.R.color.white));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is what lets rxBusEvent receive code 10004; onDestroy unregisters.
        RxBus.get().register(this);
        //需要维持心跳的型号过滤
        if ("LS12_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
           mHandler.post(heartbeatRunnable);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        //关闭心跳包任务
        //需要维持心跳的型号过滤
        if ("LS12_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            // Removes the pending heartbeat post; an already running beat's request still
            // completes.
            mHandler.removeCallbacks(heartbeatRunnable);
        }
    }

    @Override
    public void showTabList(String[] mTitles) {
        Logger.e(Arrays.toString(mTitles));
        // Only titles 0 to 2 get fragments; a fourth title would add a tab with no page.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MstarCameraPhotosActivity.TabEntity(mTitles[i]));
            switch (i) {
                case 0:
                    fragments.add(MstarDashCameraFragment.newInstance());
                    break;
                case 1:
                    fragments.add(MstarDashVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(MstarDashEmerFragment.newInstance());
                    break;
                default:
                    break;
            }

        }

        tlTabs.setTabData(mTabEntities);

        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three fragments alive whichever page is shown.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setCurrentItem(0);
        vpFragment.setNoScroll(false);

        tlTabs.setVerticalScrollbarPosition(0);

        // A tab click moves the pager, and onPageSelected moves the tab back, keeping both in
        // step.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        /**
         * Set the state of the page when you switch,
         * click to click the multi-select tag when switching
         * switch back to the selected state
         */
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Any page change leaves select mode: label reset, toolbar back, paging unlocked,
                // 0 sent on 10007.
                tlTabs.setCurrentTab(i);
                txt_select.setText(getResources().getString(R.string.album_select));
                img_back.setVisibility(View.VISIBLE);
                base_text.setVisibility(View.VISIBLE);
                line_display.setVisibility(View.GONE);
                vpFragment.setNoScroll(false);
                RxBus.get().send(10007, 0);
                text_select = true;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

        });
    }

    @Override
    public void showIjkVideo() {
        // Closes the loading dialog, opens the video screen with the stream URL and finishes.
        DashProgressDialog.stopLoading();
        Intent intent = new Intent();
        intent.putExtra("arg_key_file_browse_url", "rtsp://203.0.113.1/liveRTSP/v1");
        startActivity(MstarVideoActivity.class, intent);
        finish();
    }

    @Override
    public void error() {
        DashProgressDialog.stopLoading();
    }

    @OnClick({R.id.img_back, R.id.re_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                back();
                break;
            case R.id.re_select:
                toggleSelectMode();
                break;
            default:
                break;
        }
    }

    /**
     * multi-select click function
     */
    private void toggleSelectMode() {
        // Entering select mode: hint toast, label becomes cancel, back and title hidden, count row
        // shown, paging locked, 1 sent on 10007.
        if (text_select) {
            ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
            txt_select.setText(getResources().getString(R.string.album_cancel));
            img_back.setVisibility(View.INVISIBLE);
            base_text.setVisibility(View.GONE);
            line_display.setVisibility(View.VISIBLE);
            vpFragment.setNoScroll(true);
            RxBus.get().send(10007, 1);
            text_select = !text_select;
        } else {
            // Leaving select mode restores the normal toolbar and paging and sends 0.
            txt_select.setText(getResources().getString(R.string.album_select));
            img_back.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10007, 0);
            text_select = true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                // Back is consumed so back() decides between leaving select mode and leaving the
                // album.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //Handles the back key and the back button: leaves the album or quits multi-select
    @Override
    public void back() {
        // Not selecting: shuts down the camera thread pool and opens a live-view screen chosen by
        // flavor channel.
        if (text_select) {
            MStarCacheThreadPoolUtil.getInstance().shutThreadPoolDown();
            Intent intent = new Intent();
            intent.putExtra("arg_key_file_browse_url", "rtsp://203.0.113.1/liveRTSP/v1");

            switch (DashCamApplication.getFlavorChannel(MstarCameraPhotosActivity.this)) {
                case "Domestic": //国内
                    startActivity(LiveMStarActivity.class, intent);
                    finish();
                    break;
                case "KaCam": //ka
                    // These models must exit playback first; success and error both wait 500 ms,
                    // close WaitDialog and open live view, so a failed exit still leaves the
                    // album.
                    if ("LS07".equals(Constant.DF_SSID) ||
                            "1854_Dynamic".equals(Constant.DF_SSID) ||
                            "1852_Dynamic".equals(Constant.DF_SSID) ||
                            "D200_Dynamic".equals(Constant.DF_SSID) ||
                            "1855_Dynamic".equals(Constant.DF_SSID) ||
                            "1856_Dynamic".contains(Constant.DF_SSID) ||
                            "M301_R_Dynamic".contains(Constant.DF_SSID) ||
                            "D200_Dynamic".contains(Constant.DF_SSID) ||
                            "DEKKA-DK20".contains(Constant.DF_SSID) ||
                            DashCamUtil.isNewMstarDynamic()) {
                        // 退出回放模式后再进入实时预览
                        repository.getProperty("set", "Playback", "exit", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {
                                new Handler().postDelayed(() -> {
                                    WaitDialog.dismiss();
                                    MstarCameraPhotosActivity.this.startActivity(LiveMStarActivity.class, intent);
                                    MstarCameraPhotosActivity.this.finish();
                                }, 500);
                            }

                            @Override
                            protected void onErrorResponse(Throwable throwable) {
                                new Handler().postDelayed(() -> {
                                    WaitDialog.dismiss();
                                    MstarCameraPhotosActivity.this.startActivity(LiveMStarActivity.class, intent);
                                    MstarCameraPhotosActivity.this.finish();
                                }, 500);
                            }
                        });
                    } else {
                        startActivity(LiveMStarActivity.class, intent);
                        finish();
                    }
                    break;
                default:
                    // Any other channel opens the video screen instead.
                    startActivity(MstarVideoActivity.class, intent);
                    finish();
                    break;
            }
        } else {
            txt_select.setText(getResources().getString(R.string.album_select));
            // Unlike toggleSelectMode, this path also makes the tab strip visible again.
            tlTabs.setVisibility(View.VISIBLE);
            img_back.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10007, 0);
            text_select = true;
        }
    }

    /**
     * 切换模式
     * turn off playback
     */
    private void playback() {
        // Sends set/Playback/exit and ignores the result, the same request back() sends.
        new Repository().getProperty("set", "Playback", "exit", new BaseCallBack<String>() {
            @Override
            protected void onErrorResponse(Throwable throwable) {
            }

            @Override
            protected void onNextResponse(String s) {
            }
        });
    }

    /**
     * 处理页面的多选事件
     */
    @Subscribe(code = 10004)
    public void rxBusEvent(Integer refresh) {
        // 20001 enters select mode, or repeats the hint if already selecting; 996 leaves it; any
        // other value is shown as the selected count, so 3 displays "3".
        if (refresh == 20001) {//进入多选
            if (!text_select) {
                ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
            } else {
                toggleSelectMode();
            }
        } else if (refresh == 996) {//退出多选
            txt_select.setText(getResources().getString(R.string.album_select));
            tlTabs.setVisibility(View.VISIBLE);
            img_back.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10007, 0);
            text_select = true;
        } else {//显示当前选中了多少个文件
            text_digital.setText(refresh.toString());
        }
    }


    /**
     * 返回当前的 fragment
     */
    public String showCurrentFragment() {
        String fragmentTag = "";
        // Maps pages 0 to 2 to tags; any other position returns an empty tag.
        switch (vpFragment.getCurrentItem()) {
            case 0:
                fragmentTag = "CameraFragment";
                break;
            case 1:
                fragmentTag = "VideoFragment";
                break;
            case 2:
                fragmentTag = "EmergencyFragment";
                break;
        }
        return fragmentTag;
    }

    /**
     * Text-only tab entry for the tab strip; both icon ids are 0.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

}
