/*
 * Hosts a tabbed album screen. The presenter supplies tab titles, and showTabList builds one page
 * fragment per title and links the CommonTabLayout with the BanViewPager so that tab taps and
 * swipes keep each other in step. A select mode, toggled by the select button, hides the tabs,
 * back button and title, shows a counter, locks paging and broadcasts the mode to the pages under
 * RxBus code 10007. Incoming RxBus code 10004 events update the counter or end the mode. Back,
 * from the key or the button, leaves select mode if it is on, otherwise opens LiveGSActivity, and
 * it is ignored for one second after any page change.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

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
import cn.com.jalnenor.azdome.contract.cam.child.GsCameraPhotosMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.GsCameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveGSActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashParkFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashVideoFragment;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 摄像头拍照相关页面
 */
public class GsCameraPhotosActivity extends BaseMVPCompatActivity<GsCameraPhotosMainContract.GsCameraPhotosMainPresenter>
        implements GsCameraPhotosMainContract.ICameraPhotosView {

    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;

    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.text_digital)
    TextView text_digital;

    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;

    public static int position = 0;
    private List<Fragment> fragments;
    /**
     * True while not in select mode. Entering the mode flips it to false and every exit path sets
     * it back to true, and back() reads it to choose between leaving the mode and leaving the
     * screen.
     */
    private boolean text_select = true;//默认选择原状态
    private boolean text_select_all = true;//默认选择原状态
    private boolean isRefresh;// back is ignored for a moment after a page switch

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Carries only a title; both icon getters return 0, so no icon resource is supplied for any
     * tab.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        TabEntity(String title){ this.title = title; }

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

    @Override
    public BasePresenter initPresenter() {
        return GsCameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the presenter is asked, because showTabList appends one fragment per
        // title to this list.
        fragments = new ArrayList<>();
        mPresenter.getTabList();
        // The background is set to white only when DashCamUtil.isTrackMap() is false; otherwise
        // the layout's own background stays.
        if(!DashCamUtil.isTrackMap()){
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this,cn.com.privemex.R.color.white));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registering lets rxBusEvent receive code 10004 events; onDestroy unregisters so the bus
        // stops delivering to this instance.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showTabList(String[] tabs) {
        Logger.e(Arrays.toString(tabs));
        // Each title index maps to a fixed page: 0 camera, 1 video, 2 emergency, 3 parking. Only
        // indices 0 to 3 add a fragment, while every title adds a tab entry.
        for (int i= 0; i< tabs.length; i++) {
            mTabEntities.add(new TabEntity(tabs[i]));
            switch (i) {
                case 0:
                    fragments.add(GsDashCameraFragment.newInstance());
                    break;
                case 1:
                    fragments.add(GsDashVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(GsDashEmerFragment.newInstance());
                    break;
                case 3:
                    fragments.add(GsDashParkFragment.newInstance());
                    break;
            }
        }
        tlTabs.setTabData(mTabEntities);
        tlTabs.getTitleView(vpFragment.getChildCount()).setTextSize(16);
        // Sizes the selected title at 16 and every other title at 13. For example, selecting page
        // 2 of 4 gives sizes 13, 13, 16, 13, and the loop expects a title view for every entry in
        // tabs.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {

                for(int i = 0; i < tabs.length; i++) {
                    if(index == i) {
                        tlTabs.getTitleView(index).setTextSize(16);
                    } else {
                        tlTabs.getTitleView(i).setTextSize(13);
                    }
                }
                tlTabs.setCurrentTab(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // With an offscreen limit of 2, up to two pages on each side of the current one stay
        // alive; from page 0 of four, pages 1 and 2 are kept. Swiping starts enabled.
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setCurrentItem(0);
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);

        // A tab tap only moves the pager; the pager listeners then set the current tab and title
        // sizes, so taps and swipes end in the same state.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            //页面选择
            @Override
            public void onPageSelected(int position) {
                // Each page selection arms isRefresh and posts a reset 1000 ms later, so back()
                // ignores presses during that window.
                tlTabs.setCurrentTab(position);
                isRefresh = true;
                new Handler().postDelayed(() -> isRefresh = false, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Stops the loading dialog, opens the live view and finishes this activity, so it does not
     * stay behind the live screen.
     */
    @Override
    public void showIjkVideo() {
        DashProgressDialog.stopLoading();
        startActivity(LiveGSActivity.class);
        finish();
    }

    @Override
    public void error() {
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
                // The button's own label decides the direction: if it reads album_select, select
                // mode starts; any other label cancels it.
                if (getResources().getString(R.string.album_select).contentEquals(txt_select.getText())) {
                    txt_select.setText(getResources().getString(R.string.album_cancel));
                    tlTabs.setVisibility(View.INVISIBLE);
                    img_back.setVisibility(View.INVISIBLE);
                    base_text.setVisibility(View.GONE);
                    line_display.setVisibility(View.VISIBLE);
                    // Paging is locked while selecting so the user stays on one page, and the
                    // pages receive 1 to enter or 0 to leave selection under code 10007.
                    vpFragment.setNoScroll(true);
                    RxBus.get().send(10007, 1);
                    text_select = !text_select;
                } else {
                    txt_select.setText(getResources().getString(R.string.album_select));
                    tlTabs.setVisibility(View.VISIBLE);
                    img_back.setVisibility(View.VISIBLE);
                    base_text.setVisibility(View.VISIBLE);
                    line_display.setVisibility(View.GONE);
                    vpFragment.setNoScroll(false);
                    RxBus.get().send(10007, 0);
                    text_select = true;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the system does not finish the activity;
        // back() decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {

        // Inside the one-second window after a page change, the press is dropped entirely.
        if(isRefresh) {
            return;
        }

        if (text_select) {
            showIjkVideo();
        } else {
            txt_select.setText(getResources().getString(R.string.album_select));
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
     * Any value other than 996 is shown as the counter text; for example, 3 displays "3". The
     * value 996 resets select mode the same way cancel does.
     */
    @Subscribe(code = 10004)
    public void rxBusEvent(Integer integer) {
        if (integer != 996) {
            text_digital.setText(integer.toString());
        } else {
            txt_select.setText(getResources().getString(R.string.album_select));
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
     * Maps the pager's current index to a fixed label; an index outside 0 to 3 returns an empty
     * string.
     */
    public String showCurrentFragment() {
        String str = "";
        switch (vpFragment.getCurrentItem()) {
            case 0:
                str = "CameraFragment";
                break;
            case 1:
                str = "VideoFragment";
                break;
            case 2:
                str = "EmergencyFragment";
                break;
            case 3:
                str = "ParkingFragment";
                break;
        }

        return str;
    }
}
