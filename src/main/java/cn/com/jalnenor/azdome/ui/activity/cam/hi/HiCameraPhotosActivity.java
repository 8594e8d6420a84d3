/*
 * Hosts the camera album as tabbed pages, adding one tab per title the presenter returns through
 * showTabList. It also runs a selection mode that it shares with the page fragments over RxBus.
 * Entering or leaving that mode switches the header views, locks or unlocks pager swiping, and
 * sends 1 or 0 on bus code 10007; text_select is true in normal mode. Back leaves selection mode
 * if it is on. Otherwise it sends camera settings and opens the live view. Bus codes 10004 and
 * 9002 bring mode resets, counter values and camera event messages from elsewhere.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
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
import cn.com.jalnenor.azdome.contract.cam.child.HiCameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiSocketMessage;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.child.HiCameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveHiActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashVideoFragment;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HiCameraPhotosActivity extends BaseMVPCompatActivity<HiCameraPhotosMainContract.HiCameraPhotosMainPresenter> implements HiCameraPhotosMainContract.ICameraPhotosView {
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.text_digital)
    TextView text_digital;
    /**
     * True means normal mode and false means selection mode; every mode change sets it together
     * with the header views and the pager lock.
     */
    private boolean text_select = true;
    private PreferencesUtil preferencesUtil;
    private Repository repository = new Repository();
    public static int position = 0;
    private Handler mHandler;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;

    @Override
    public BasePresenter initPresenter() {
        return HiCameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //界面相关
        fragments = new ArrayList<>();
        //Fragment初始化相关
        mPresenter.getTabList();
        if (!DashCamUtil.isTrackMap()) {
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this, cn.com.privemex.R.color.white));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets the @Subscribe methods below receive events; onDestroy unregisters.
        RxBus.get().register(this);
        preferencesUtil = new PreferencesUtil(this, true);
        // Starts a background looper thread, so work posted to mHandler runs off the UI thread.
        HandlerThread workThread = new HandlerThread("Thread for Setting CGI");
        workThread.start();
        mHandler = new Handler(workThread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void showTabList(String[] data) {
        Logger.e(Arrays.toString(data));
        // Each title adds a tab entry. Indices 0, 1 and 2 add the camera, video and emergency
        // fragments; any further title gets a tab entry but no fragment.
        for (int i = 0; i < data.length; i++) {
            mTabEntities.add(new HiCameraPhotosActivity.TabEntity(data[i]));
            switch (i) {
                case 0:
                    fragments.add(HiDashCameraFragment.newInstance());
                    break;
                case 1:
                    fragments.add(HiDashVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(HiDashEmerFragment.newInstance());
                    break;
                default:
                    break;
            }
        }
        tlTabs.setTabData(mTabEntities);
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three pages alive while any one of them is shown.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setCurrentItem(0);
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);
        // Tab clicks drive the pager, and the page listener below drives the tab, keeping the two
        // in step.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
                // Leave selection mode when switching pages
                txt_select.setText(getResources().getString(R.string.album_select));
                img_back.setVisibility(View.VISIBLE);
                base_text.setVisibility(View.VISIBLE);
                line_display.setVisibility(View.GONE);
                vpFragment.setNoScroll(false);
                RxBus.get().send(10007, 0);
                text_select = true;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void showIjkVideo() {
        DashProgressDialog.stopLoading();
        Intent intent = new Intent();
        intent.putExtra("arg_key_file_browse_url", Constant.Url.HIRTSP);
        // Every "Domestic" value opens LiveHiActivity, the Hi live view.
        int value = preferencesUtil.getInt("Domestic", 0);
        if (value == 1 || value == 2) {
            startActivity(LiveHiActivity.class, intent);
        } else {
            startActivity(LiveHiActivity.class, intent);
        }
        finish();
    }

    @Override
    public void error() {
        // Only stops the loading dialog; the activity stays on the album.
        DashProgressDialog.stopLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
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
     * Example: with text_select true, the select label becomes cancel, back is hidden, the tabs
     * header is replaced by line_display, swiping is locked, 1 is sent on 10007, the flag turns
     * false and a hint toast shows. The next call reverses every step and sends 0.
     */
    private void toggleSelectMode() {
        if (text_select) {
            txt_select.setText(getResources().getString(R.string.album_cancel));
            img_back.setVisibility(View.INVISIBLE);
            base_text.setVisibility(View.GONE);
            line_display.setVisibility(View.VISIBLE);
            vpFragment.setNoScroll(true);
            RxBus.get().send(10007, 1);
            text_select = !text_select;
            ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
        } else {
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
        // The back key goes through back(), so leaving selection mode also works from the hardware
        // key; it returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // In normal mode a loading dialog is shown; showIjkVideo or error stops it.
        if (text_select) {
            DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), true);
            // Models matched by either DashCamUtil check only send APP_SET_PAGE 0. Other models
            // first set work mode NORM_REC and then send APP_SET_PAGE 0. Any failure shows a
            // settings-error toast but still goes on to showIjkVideo.
            if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI) || DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)) {
                repository.setSetting("APP_SET_PAGE", "0", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        showIjkVideo();
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                        showIjkVideo();
                    }
                });
            } else {
                repository.setWorkMode("NORM_REC", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        // Sent only after NORM_REC succeeds; if NORM_REC fails, the outer error
                        // handler skips this step.
                        repository.setSetting("APP_SET_PAGE", "0", new BaseCallBack<String>() {
                            @Override
                            protected void onNextResponse(String s) {
                                showIjkVideo();
                            }

                            @Override
                            protected void onErrorResponse(Throwable e) {
                                ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                                showIjkVideo();
                            }
                        });
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
                        showIjkVideo();
                    }
                });
            }
        } else {
            // Leave selection mode
            txt_select.setText(getResources().getString(R.string.album_select));
            // Unlike toggleSelectMode(), this path also forces the tabs visible.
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
     * 996 forces normal mode, as back() does in selection mode. 20001 enters selection mode, or
     * only repeats the hint toast if already in it. Any other value is shown as a count, so 3
     * shows "3".
     */
    @Subscribe(code = 10004)
    public void rxBusEvent(Integer position) {
        if (position == 996) {
            txt_select.setText(getResources().getString(R.string.album_select));
            tlTabs.setVisibility(View.VISIBLE);
            img_back.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10007, 0);
            text_select = true;
        } else if (position == 20001) {
            if (!text_select) {
                ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
            } else {
                toggleSelectMode();
            }
        } else {
            text_digital.setText(position.toString());
        }
    }

    @Subscribe(code = 9002)
    public void rxBusEvent(String msg) {
        // The JSON message is parsed into HiSocketMessage. Only eventid "STATEMNG_START" acts,
        // showing a dialog whose confirm button runs back(). runOnUiThread puts the dialog on the
        // main thread whichever thread delivered the event.
        HiSocketMessage messageBean = new Gson().fromJson(msg, HiSocketMessage.class);
        if (messageBean.getEventid().equals("STATEMNG_START")) {
            runOnUiThread(() ->
                    MessageDialog.show(this, getResources().getString(R.string.album_note), getResources().getString(R.string.dialog_activity_start), getResources().getString(R.string.cam_album_confirm)).setOnOkButtonClickListener((baseDialog, v) -> {
                        back();
                        return false;
                    }));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Constant.bAPPVerSion decides between light and dark status-bar text; the rest of the bar
        // setup is the same for both.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_).init();
    }

    /**
     * Maps pager indices 0 to 2 to a page name and returns an empty string for any other index.
     */
    public String showCurrentFragment() {
        String cutFragment = "";
        switch (vpFragment.getCurrentItem()) {
            case 0:
                cutFragment = "CameraFragment";
                break;
            case 1:
                cutFragment = "VideoFragment";
                break;
            case 2:
                cutFragment = "EmergencyFragment";
                break;
            default:
                break;
        }
        return cutFragment;
    }

    /**
     * Holds only a title; both icon getters return 0.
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
