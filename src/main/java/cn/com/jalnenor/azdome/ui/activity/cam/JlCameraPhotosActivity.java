/*
 * Hosts a tabbed album screen whose tab titles arrive through showTabList, which pairs each of the
 * first three titles with a fragment in a swipeable pager kept in sync with a CommonTabLayout. A
 * select mode, tracked by text_select, swaps the header widgets and broadcasts RxBus code 10007
 * with 1 on entry or 0 on exit. Page changes, the back key, the back button and RxBus code 10004
 * all return the screen to normal mode through the same steps. In normal mode, back opens
 * LiveJlActivity and finishes. For some device SSIDs, PUT topics are sent to the device when the
 * screen starts and when it is destroyed.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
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
import cn.com.jalnenor.azdome.contract.cam.child.JlCameraPhotosMainContract;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.net.JieLiController;
import cn.com.jalnenor.azdome.model.bean.hi.HiSocketMessage;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.persenter.cam.child.JlCameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveJlActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashVideoFragment;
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
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.kongzue.dialog.v3.MessageDialog;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JlCameraPhotosActivity extends BaseMVPCompatActivity<JlCameraPhotosMainContract.JlCameraPhotosMainPresenter>
        implements JlCameraPhotosMainContract.ICameraPhotosView {


    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.text_digital)
    TextView text_digital;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;

    /**
     * True while in normal mode and false while in select mode; every path that leaves select mode
     * resets it to true.
     */
    private boolean text_select = true;

    private Repository repository = new Repository();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;
    public static int position;
    private PreferencesUtil preferencesUtil;
    /**
     * Bound to the looper of a background HandlerThread that initData starts.
     */
    private Handler mHandler;


    @Override
    public BasePresenter initPresenter() {
        return JlCameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the presenter is asked for tabs, because showTabList appends to this
        // list.
        fragments = new ArrayList<>();
        mPresenter.getTabList();
        // The background is set to white only when DashCamUtil.isTrackMap() is false; otherwise
        // the layout's own background stays.
        if (!DashCamUtil.isTrackMap())
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this, cn.com.privemex.R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        RxBus.get().register(this);
        preferencesUtil = new PreferencesUtil(this, true);
        HandlerThread mThread = new HandlerThread("Thread for Setting CGI");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // ENTER_PLAYBACK goes out only when the SSID contains "BC200" or "M200", and its response
        // is ignored; onDestroy sends the matching EXIT_PLAYBACK under the same test.
        if (Constant.DF_SSID.contains("BC200") || Constant.DF_SSID.contains("M200"))
            tryToSetDeviceInterface(integer -> {

            }, "ENTER_PLAYBACK");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }


    /**
     * Sends a PUT command for the given topic to the device.
     */
    public void tryToSetDeviceInterface(SendResponse sendResponse, String topic) {
        SettingCmd settingCmd = new SettingCmd();
        settingCmd.setTopic(topic);
        settingCmd.setOperation("PUT");
        ClientManager.getClient().tryToPut(settingCmd, sendResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        // EXIT_SETTING is sent for three SSID patterns ("CD21", "BC200", "M200") and its response
        // code is only logged, while EXIT_PLAYBACK below covers just two of them.
        if (Constant.DF_SSID.contains("CD21") ||
                Constant.DF_SSID.contains("BC200") ||
                Constant.DF_SSID.contains("M200")) {
            JieLiController.setPutTopic("EXIT_SETTING", new SendResponse() {
                @Override
                public void onResponse(Integer integer) {
                    LogHelperx.e("EXIT_SETTING：" + integer);
                }
            });
        }
        if (Constant.DF_SSID.contains("BC200") || Constant.DF_SSID.contains("M200"))
            tryToSetDeviceInterface(integer -> {

            }, "EXIT_PLAYBACK");

    }

    @Override
    public void showTabList(String[] tabs) {
        Logger.e(Arrays.toString(tabs));
        // Every title becomes a tab, but only indices 0, 1 and 2 get a fragment, so more than
        // three titles would give more tabs than pages. With three titles, the pages are camera,
        // video and emergency, in that order.
        for (int i = 0; i < tabs.length; i++) {
            mTabEntities.add(new TabEntity(tabs[i]));
            switch (i) {
                case 0:
                    fragments.add(JlDashCameraFragment.newInstance());
                    break;
                case 1:
                    fragments.add(JlDashVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(JlDashEmerFragment.newInstance());
                    break;
            }

        }

        tlTabs.setTabData(mTabEntities);
        // Enlarges the title at the index equal to the pager's current child count.
        tlTabs.getTitleView(vpFragment.getChildCount()).setTextSize(16);
        //不需要动画，通过更改文字大小，来区分选中与非选中
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Marks the selected tab by text size alone. For example, with three tabs and
                // position 1, titles 0 and 2 go to 13 and title 1 goes to 16.
                for (int i = 0; i < tabs.length; i++) {
                    if (position == i)
                        tlTabs.getTitleView(position).setTextSize(16);
                    else
                        tlTabs.getTitleView(i).setTextSize(13);
                }
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three pages alive from any position, so each fragment keeps its
        // state when the user switches tabs.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setCurrentItem(0);
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);
        // Tapping a tab moves the pager; the page listeners then update tab styling and the
        // current tab.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                JlCameraPhotosActivity.this.vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A second listener: any page change leaves select mode and tells subscribers with 10007
        // and value 0, so a selection never carries over to another page.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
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
        });
    }


    /**
     * Tab entry for CommonTabLayout; both icon getters return 0, so each tab carries only its
     * title.
     */
    public class TabEntity implements CustomTabEntity {

        public String title;

        TabEntity(String titles) {
            title = titles;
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

    @Override
    public void showIjkVideo() {
        Intent intent = new Intent();
        intent.putExtra("arg_key_file_browse_url", Constant.Url.urlVideo);
        startActivity(LiveJlActivity.class, intent);
        finish();
    }

    @Override
    public void error() {
        DashProgressDialog.stopLoading();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.ic_toolbar_).fitsSystemWindows(true).init();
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
     * Entering select mode shows the cancel label, hides the back button and base text, shows
     * line_display, calls setNoScroll(true) on the pager and sends 10007 with 1. Leaving reverses
     * each of these steps and sends 10007 with 0.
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
        // The back key goes through back(), and returning false means the default handling never
        // runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // Exits the screen only in normal mode; in select mode it restores normal mode and also
        // makes the tabs visible again.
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

    @Subscribe(code = 10004)
    public void rxBusEvent(Integer position) {
        Log.d("ltnq rxbus", String.valueOf(position));
        // 0x3e4 resets normal mode, and 20001 enters select mode, or shows a toast if already in
        // it. Any other value is shown as text, so 5 displays "5".
        if (position == 0x3e4) {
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
    public void rxBusEvent(String data) {
        // The payload is parsed as JSON into HiSocketMessage; only eventid "STATEMNG_START" acts,
        // showing a dialog on the UI thread whose OK button calls back().
        HiSocketMessage hiSocketMessage = new Gson().fromJson(data, HiSocketMessage.class);

        if (hiSocketMessage.getEventid().equals("STATEMNG_START")) {

            runOnUiThread(() ->

                    MessageDialog.show(this, getResources().getString(R.string.album_note), getResources().getString(R.string.dialog_activity_start), getResources().getString(R.string.cam_album_confirm))
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                back();
                                return false;
                            }));

        }
    }


    public String showCurrentFragment() {
        // Maps pager index 0, 1 or 2 to a page name; any other index gives an empty string.
        int page = vpFragment.getCurrentItem();
        String pageString = "";
        switch (page) {
            case 0:
                pageString = "CameraFragment";
                break;
            case 1:
                pageString = "VideoFragment";
                break;
            case 2:
                pageString = "EmergencyFragment";
                break;
        }
        return pageString;

    }


}
