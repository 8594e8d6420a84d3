/*
 * Hosts up to three fragment pages behind a tab bar, plus a selection mode whose buttons call
 * download and delete on the fragment being shown. In initView the presenter is asked for tab
 * titles; it answers through showTabList, which builds the tabs, fragments and pager and keeps tab
 * bar and pager in step. BiMessageService is restarted in onCreate and stopped in onDestroy.
 * WiFiMonitorService is bound on each onStart and unbound in onStop, and its callback closes the
 * screen through a dialog. RxBus events, registered in initData and unregistered in onDestroy,
 * update the count text and react to camera socket messages.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.motorbike;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.CameraPhotosMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.persenter.cam.child.CameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.service.BiMessageService;
import cn.com.jalnenor.azdome.service.NovaMessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike.MotorbikeDashCameraFragment;
import cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike.MotorbikeDashEmerFragment;
import cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike.MotorbikeDashVideoFragment;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MotorbikeCameraPhotosActivity extends BaseMVPCompatActivity<CameraPhotosMainContract.CameraPhotosMainPresenter>
        implements CameraPhotosMainContract.ICameraPhotosView, WiFiMonitorService.Callback {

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
    @BindView(R.id.line_heading_bi)
    LinearLayout mLayoutButton;
    @BindView(R.id.lien_down_bi)
    LinearLayout mLayoutDown;
    @BindView(R.id.lien_del_bi)
    LinearLayout mLayoutDelete;

    public static final int RESULT_CODE_DELETE = -8;
    /**
     * True while selection mode is off; toggleSelectMode reads it to choose between entering and
     * leaving, and flips it.
     */
    private boolean text_select = true;
    private boolean text_select_all = true;

    public static final int REQUEST_CODE = 23;

    /**
     * Static, so one value is shared by every instance; the second page listener in showTabList
     * reads it to decide whether the fragment at index 2 reloads.
     */
    public static int position;


    private WifiServiceConn wifiConn;
    private WiFiMonitorService wifiService;
    private PreferencesUtil preferencesUtil;

    @Override
    public BasePresenter initPresenter() {
        return CameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_bi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // showTabList appends to this list, so it has to exist before the presenter is asked for
        // the titles.
        fragments = new ArrayList<>();
        //初始化数据
        mPresenter.getTabList();
    }

    @Override
    public void initData() {
        super.initData();
        RxBus.get().register(this);
        // Gives mHandler a looper on its own background thread, so work posted to it stays off the
        // main thread; onDestroy quits that looper.
        HandlerThread handlerThread = new HandlerThread("Thread for Setting CGI");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        preferencesUtil = new PreferencesUtil(this, true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unbind in onStop, so the service is bound only while the activity is
        // started.
        initStartService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the binding onStart made; the next onStart binds again.
        unbindService(wifiConn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and restarts BiMessageService for each new instance of the
        // activity.
        initMessageService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so RxBus stops delivering events to a destroyed
        // activity.
        RxBus.get().unRegister(this);
        if (mHandler != null) {
            mHandler.getLooper().quit();
        }
        // Stops the message service that initMessageService started, but only if it is still
        // running.
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), String.valueOf(BiMessageService.class))) {
            Intent intent = new Intent(this, BiMessageService.class);
            stopService(intent);
        }
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MotorbikeDashCameraFragment mMotorbikeDashCameraFragment;
    private MotorbikeDashVideoFragment mMotorbikeDashVideoFragment;
    private MotorbikeDashEmerFragment mMotorbikeDashEmerFragment;

    private List<Fragment> fragments;
    /**
     * Index of the selected page, kept by the first page listener; toggleSelectMode uses it to
     * pick the fragment that takes the selection.
     */
    private int indexFragmentPos = 0;

    /**
     * Builds one tab per title. Indexes 0, 1 and 2 get the three fragments, each created once and
     * then reused, and any further title gets a tab with no page. For three titles this gives
     * three tabs and three pages, with pager item i matching tab i.
     */
    @Override
    public void showTabList(String[] mTitles) {
        Logger.e(Arrays.toString(mTitles));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
            switch (i) {
                case 0:
                    if (mMotorbikeDashCameraFragment == null) {
                        mMotorbikeDashCameraFragment = MotorbikeDashCameraFragment.newInstance();
                    }
                    fragments.add(mMotorbikeDashCameraFragment);
                    break;
                case 1:
                    if (mMotorbikeDashVideoFragment == null) {
                        mMotorbikeDashVideoFragment = MotorbikeDashVideoFragment.newInstance();
                    }
                    fragments.add(mMotorbikeDashVideoFragment);
                    break;
                case 2:
                    if (mMotorbikeDashEmerFragment == null) {
                        mMotorbikeDashEmerFragment = MotorbikeDashEmerFragment.newInstance();
                    }
                    fragments.add(mMotorbikeDashEmerFragment);
                    break;
            }
        }
        tlTabs.setTabData(mTabEntities);
        // Mirrors a swipe onto the tab bar and records the new page in indexFragmentPos.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexFragmentPos = position;

                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all three pages created, so the fragment fields stay attached while
        // the user moves between tabs.
        vpFragment.setOffscreenPageLimit(3);
        vpFragment.setCurrentItem(0);
        // Swiping starts enabled; toggleSelectMode sets this to true when entering selection mode
        // and back to false when leaving.
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);
        // This is the tab-to-pager direction; together with the listener above, tab bar and pager
        // follow each other either way.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A second listener on the same pager. Every page change resets the shown count to 0. When
        // the static position is 2, the fragment at index 2 reloads, but only once it is added and
        // reports isInit.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
                setPosNumText(0);
                if (MotorbikeCameraPhotosActivity.position == 2) {
                    if (mMotorbikeDashEmerFragment.isAdded() && mMotorbikeDashEmerFragment.isInit) {
                        mMotorbikeDashEmerFragment.mPresenter.loadRefresh(MotorbikeCameraPhotosActivity.this);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Stops the loading dialog, opens LiveNovaActivity with Constant.MovieLiveIp under the
     * "arg_key_file_browse_url" extra, and closes this screen.
     */
    @Override
    public void showIjkVideo() {
        DashProgressDialog.stopLoading();
        Intent mIntent = new Intent();
        mIntent.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
        startActivity(LiveNovaActivity.class, mIntent);
        finish();
    }

    /**
     * Only ends the loading dialog; no other state is reset.
     */
    @Override
    public void error() {
        DashProgressDialog.stopLoading();
    }

    /**
     * Both views get their click listeners from the ViewBinding class, which routes each click
     * here; the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.re_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                back();
                break;
            case R.id.re_select:
                toggleSelectMode();
                break;
        }
    }

    /**
     * Entering hides the tabs, back button and title, shows line_display and the button bar, and
     * points the buttons at the fragment for indexFragmentPos; leaving reverses each step. The
     * listeners are set again on every entry, so they follow whichever page was current at that
     * moment.
     */
    private void toggleSelectMode() {
        if (text_select) {
            txt_select.setText(getResources().getString(R.string.album_cancel));
            tlTabs.setVisibility(View.INVISIBLE);
            img_back.setVisibility(View.INVISIBLE);
            base_text.setVisibility(View.GONE);
            line_display.setVisibility(View.VISIBLE);
            vpFragment.setNoScroll(true);
            text_select = !text_select;
            mLayoutButton.setVisibility(View.VISIBLE);
            if (indexFragmentPos == 0) {
                mMotorbikeDashCameraFragment.selectShow(true);
                mLayoutDown.setOnClickListener(v -> {
                    mMotorbikeDashCameraFragment.downVideo();
                });
                mLayoutDelete.setOnClickListener(v -> {
                    mMotorbikeDashCameraFragment.deleteVideo();
                });
                mLayoutDelete.setVisibility(View.VISIBLE);
            } else if (indexFragmentPos == 1) {
                mMotorbikeDashVideoFragment.selectShow(true);
                mLayoutDown.setOnClickListener(v -> {
                    mMotorbikeDashVideoFragment.downVideo();
                });
                mLayoutDelete.setOnClickListener(v -> {
                    mMotorbikeDashVideoFragment.deleteVideo();
                });
                mLayoutDelete.setVisibility(View.VISIBLE);

            } else if (indexFragmentPos == 2) {
                mMotorbikeDashEmerFragment.selectShow(true);
                mLayoutDown.setOnClickListener(v -> {
                    mMotorbikeDashEmerFragment.downVideo();
                });

                mLayoutDelete.setVisibility(View.GONE);
            }
        } else {
            txt_select.setText(getResources().getString(R.string.album_select));
            tlTabs.setVisibility(View.VISIBLE);
            img_back.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            text_select = true;
            mLayoutButton.setVisibility(View.GONE);
            if (indexFragmentPos == 0) {
                mMotorbikeDashCameraFragment.selectShow(false);
            } else if (indexFragmentPos == 1) {
                mMotorbikeDashVideoFragment.selectShow(false);
            } else if (indexFragmentPos == 2) {
                mMotorbikeDashEmerFragment.selectShow(false);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(); returning false here skips super.onKeyDown, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Loads the activity class named by the string through reflection, starts it in a new task,
     * then finishes this one. If that class can't be loaded, the stack trace is printed and the
     * screen still finishes.
     */
    @Override
    public void back() {
        try {
            Intent intent = new Intent();
            // 获取ClassName
            Class classPre = Class.forName("com.brisarel.motorcyclelib.aty.LiveBicycleActivity");
            intent.setClass(mContext, classPre);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        finish();
    }

    /**
     * Shows each integer posted with code 10004 as the count text, except 996, which leaves the
     * text unchanged.
     */
    @Subscribe(code = 10004)
    public void rxBusEvent(Integer data) {
        if (data != 996) {
            text_digital.setText(data + "");
        }
    }

    public void setPosNumText(int pos) {
        text_digital.setText(pos + "");
    }

    /**
     * Forcing the flag to true makes toggleSelectMode() take the entering branch whatever the current
     * state is.
     */
    public void setReset() {
        text_select = true;
        toggleSelectMode();
    }


    /**
     * A tab entry that carries only a title; both icon getters return 0.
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

    /**
     * Parses each socket message posted with code 9002 as XML into a CamListCmdBean. Only command
     * "3020" with status 8 acts: it shows a confirm dialog whose callback finishes the activity.
     * Other commands and statuses are ignored.
     */
    @Subscribe(code = 9002)
    public void rxSocketBusEvent(String data) {
        CamListCmdBean camListCmdBean = (CamListCmdBean) SocketAccept.getXMLObject(data, CamListCmdBean.class);
        if ("3020".equals(camListCmdBean.getCmd())) {
            int status = camListCmdBean.getStatus();
            switch (status) {
                case 8:
                    // The event arrives on the socket's thread; the dialog is built on the main
                    // thread.
                    runOnUiThread(() -> {
                        XAlertDialog xAlertDialog = XAlertDialog.getInstance(MotorbikeCameraPhotosActivity.this);
                        xAlertDialog.showConfirmDialog(xAlertDialog, false, R.string.album_note, R.string.note_rear_camera, () -> {
                            finish();
                        });
                    });
                    break;
            }
        }
    }

    /**
     * Runs on every onStart. It binds WiFiMonitorService, creating it if needed, and starts
     * NovaMessageService. onStop unbinds the service.
     */
    private void initStartService() {
        wifiConn = new WifiServiceConn();
        bindService(new Intent(this, WiFiMonitorService.class), wifiConn, BIND_AUTO_CREATE);

        Intent intent = new Intent(this, NovaMessageService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    /**
     * Receives the WiFiMonitorService binding made in initStartService.
     */
    public class WifiServiceConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service's LocalBinder; registering this activity as the
            // callback is what routes wifiStatus calls here.
            wifiService = ((WiFiMonitorService.LocalBinder) service).getService();
            wifiService.setCallback(MotorbikeCameraPhotosActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared when the connection to the service is lost, so no reference to a gone
            // service is kept.
            wifiService = null;
        }
    }

    /**
     * Stops a running BiMessageService first, then starts it again with a new start request.
     */
    private void initMessageService() {
        if (SystemUtil.isServiceRunning(DashCamApplication.getAppContext(), String.valueOf(BiMessageService.class))) {
            Intent intent = new Intent(this, BiMessageService.class);
            stopService(intent);
        }
        Intent intent = new Intent(this, BiMessageService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);

    }

    /**
     * Shows a message dialog on each callback; pressing OK finishes the activity.
     */
    @Override
    public void wifiStatus(boolean isConnect) {
        MessageDialog.show(this, getResources().getString(R.string.album_note),
                getResources().getString(R.string.dialog_activity_content))
                .setOkButton((baseDialog, v) -> {
                    finish();
                    return false;
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Background handler created in initData; its looper is quit in onDestroy.
     */
    private Handler mHandler;

    /**
     * Maps the pager's current index to a page label: 0, 1 and 2 give "CameraFragment",
     * "VideoFragment" and "EmergencyFragment", and any other index gives an empty string.
     */
    public String showCurrentFragment() {
        int currentItem = vpFragment.getCurrentItem();
        String currentFragment = "";
        switch (currentItem) {
            case 0:
                currentFragment = "CameraFragment";
                break;
            case 1:
                currentFragment = "VideoFragment";
                break;
            case 2:
                currentFragment = "EmergencyFragment";
                break;
        }
        return currentFragment;
    }

}
