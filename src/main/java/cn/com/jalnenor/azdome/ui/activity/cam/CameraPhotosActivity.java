/*
 * Shows the dash camera's stored media as tabbed pages and a separate timeline player, and runs a
 * selection mode that the page fragments share. initView() asks the presenter for tab titles, and
 * showTabList() builds the pages. showTabList() also wires the pager and tab bar, and hooks up the
 * timeline fragment's date picker, full-screen and download callbacks. Selection state lives in
 * text_select and is sent to the fragments over RxBus code 10007, while events on code 10004 and
 * socket replies on code 9002 come back in. Leaving through back() asks the presenter to switch
 * the camera mode; showIjkVideo() then opens a live-view screen chosen by the stored Domestic
 * preference and finishes.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.CameraPhotosMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.persenter.cam.child.CameraPhotosMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.NewLiveNovaActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashVideoFragment;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.activity.BaseMVPCompatActivity;
import cn.com.privemex.exoplayer.VideoTimeFragment;
import cn.com.privemex.exoplayer.util.LogUtil;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AppUtils;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.jalnenor.calendar.CalendarListener;
import com.jalnenor.calendar.EnglishWeekBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraPhotosActivity extends BaseMVPCompatActivity<CameraPhotosMainContract.CameraPhotosMainPresenter>
        implements CameraPhotosMainContract.ICameraPhotosView {

    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;
    @BindView(R.id.text_digital)
    TextView text_digital;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.base_text)
    TextView base_text;
    /**
     * Visible only while selection mode is on; every path that leaves selection mode sets it back
     * to GONE.
     */
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;
    /**
     * True means the list is not in selection mode. toggleSelectMode(), back(), onPageSelected and
     * rxBusEvent must keep this flag, the title text, the back button, line_display and
     * setNoScroll in step.
     */
    private boolean text_select = true;
    private boolean text_select_all = true;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_list)
    TextView tvVideoList;
    @BindView(R.id.layout_select_title)
    LinearLayout mLayoutSelectTitle;
    /**
     * Hosts mVideoTimeFragment, and is visible only while the time label is the active one.
     */
    @BindView(R.id.fragment_container111)
    FrameLayout mFrameLayoutContainer;
    @BindView(R.id.re_select)
    RelativeLayout re_select;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Created once in initData() and reused each time the time label is tapped. It must exist
     * before showTabList() runs, because that method sets its listeners.
     */
    private VideoTimeFragment mVideoTimeFragment;

    /**
     * Filled in step with fragments by showTabList(), so tab index i and pager page i refer to the
     * same title for indices 0 to 2.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Bound to the background HandlerThread started in initData(); onDestroy() quits its looper,
     * which ends that thread.
     */
    private Handler mHandler;

    /**
     * Read for the Domestic key, which picks the screen opened when this activity is left.
     */
    private PreferencesUtil preferencesUtil;
    /**
     * A single download dialog reused for every timeline download; its callback resumes the player
     * when it closes.
     */
    private Fragmentdialog_Downloading mDownloading;

    @Override
    public BasePresenter initPresenter() {
        return CameraPhotosMainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the presenter is asked for tabs, because showTabList() appends to this
        // list.
        fragments = new ArrayList<>();
        mPresenter.getTabList();
        // Track-map builds use a black screen with the select-title bar; other builds use a white
        // screen with the plain base_text title. The timeline container starts hidden in both
        // cases.
        if (DashCamUtil.isTrackMap()) {
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this, cn.com.privemex.R.color.black));
            mLayoutSelectTitle.setVisibility(View.VISIBLE);
            mFrameLayoutContainer.setVisibility(View.GONE);
            base_text.setVisibility(View.GONE);
            re_select.setVisibility(View.VISIBLE);
        } else {
            mLayoutMain.setBackgroundColor(ContextCompat.getColor(this, cn.com.privemex.R.color.white));
            mFrameLayoutContainer.setVisibility(View.GONE);
            mLayoutSelectTitle.setVisibility(View.GONE);
            base_text.setVisibility(View.VISIBLE);
            re_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registering enables the @Subscribe handlers for codes 10004 and 9002; onDestroy()
        // unregisters them.
        RxBus.get().register(this);
        HandlerThread ht = new HandlerThread("Thread for Setting CGI");
        ht.start();
        mHandler = new Handler(ht.getLooper());
        preferencesUtil = new PreferencesUtil(this, true);
        mVideoTimeFragment = new VideoTimeFragment();
        mDownloading = new Fragmentdialog_Downloading();
        // Starting a download pauses the timeline, so both a dismiss and a success resume
        // playback.
        mDownloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
            @Override
            public void OnDismiss() {
                mVideoTimeFragment.videoPlay();
            }

            @Override
            public void OnDownLoadSuccess() {
                ToastUtils.showToast(R.string.success_saved);
                mVideoTimeFragment.videoPlay();
                mVideoTimeFragment.setDownloadText("");
                // Broadcasts code 65533 on RxBus with no value after each saved file.
                RxBus.get().send(65533);
            }

            @Override
            public void OnError() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        if (mHandler != null) {
            // The null check covers destruction before initData() has run.
            mHandler.getLooper().quit();
        }
    }

    @Override
    public void showTabList(String[] tabList) {
        Logger.e(Arrays.toString(tabList));
        // Each title adds one tab. Index 0 gets the camera fragment, 1 the video fragment and 2
        // the emergency fragment, in that order.
        for (int i = 0; i < tabList.length; i++) {
            mTabEntities.add(new TabEntity(tabList[i]));

            switch (i) {
                case 0:
                    fragments.add(DashCameraFragment.newInstance());
                    break;
                case 1:
                    fragments.add(DashVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(DashEmerFragment.newInstance());
                    break;
            }
        }
        tlTabs.setTabData(mTabEntities);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpFragment.setAdapter(adapter);
        // With three pages, an off-screen limit of 2 keeps every page alive, so switching tabs
        // does not rebuild the fragments.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setCurrentItem(0);
        // Paging starts enabled; entering selection mode turns it off.
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);
        // Tab clicks move the pager, and onPageSelected below moves the tab bar back, so the two
        // always show the same index.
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

            // Changing page always leaves selection mode. Paging is re-enabled and 10007 is sent
            // with 0, the same as in toggleSelectMode().
            @Override
            public void onPageSelected(int i) {
                tlTabs.setCurrentTab(i);
                txt_select.setText(getResources().getString(R.string.album_select));
                img_back.setVisibility(View.VISIBLE);
                if (DashCamUtil.isTrackMap()) {
                    mLayoutSelectTitle.setVisibility(View.VISIBLE);
                } else {
                    base_text.setVisibility(View.VISIBLE);
                }
                line_display.setVisibility(View.GONE);
                vpFragment.setNoScroll(false);
                RxBus.get().send(10007, 0);
                text_select = true;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Switches to the timeline view: this label is highlighted, the container and select-title
        // bar are shown, and mVideoTimeFragment is loaded into fragment_container111.
        tvVideoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVideoTime.setText(getString(cn.com.jalnenor.dashcam.kacam.R.string.video_time));
                tvVideoTime.setTextColor(ContextCompat.getColor(CameraPhotosActivity.this, R.color.color_FF3344));
                tvVideoTime.setBackground(ContextCompat.getDrawable(CameraPhotosActivity.this, cn.com.jalnenor.dashcam.kacam.R.drawable.shape_blue));
                tvVideoList.setText(getString(cn.com.jalnenor.dashcam.kacam.R.string.video_list));
                tvVideoList.setTextColor(ContextCompat.getColor(CameraPhotosActivity.this, cn.com.privemex.R.color.white));
                tvVideoList.setBackground(null);
                mLayoutSelectTitle.setVisibility(View.VISIBLE);
                mFrameLayoutContainer.setVisibility(View.VISIBLE);
                base_text.setVisibility(View.GONE);
                switchFragment(mVideoTimeFragment);
                // INVISIBLE hides the select button while keeping its layout space.
                re_select.setVisibility(View.INVISIBLE);
                // The application-wide isClickDeleteFile flag is consumed here. When it is set,
                // the flag is cleared and setData(true) is called, but only if the fragment is
                // added; switchFragment() commits asynchronously, so isAdded() can still be false
                // on the first switch. When it is not set, playback simply resumes.
                if (DashCamApplication.getInstrance().isClickDeleteFile) {
                    DashCamApplication.getInstrance().isClickDeleteFile = false;
                    if(mVideoTimeFragment.isAdded()){
                        mVideoTimeFragment.setData(true);
                    }
                } else {
                    mVideoTimeFragment.videoPlay();
                    DashCamApplication.getInstrance().isClickDeleteFile = false;
                }
            }
        });

        // Returns to the list view, pausing timeline playback before its container is hidden.
        tvVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoTimeFragment.videoPause();
                tvVideoList.setText(getString(cn.com.jalnenor.dashcam.kacam.R.string.video_list));
                tvVideoList.setTextColor(ContextCompat.getColor(CameraPhotosActivity.this, R.color.color_FF3344));
                tvVideoList.setBackground(ContextCompat.getDrawable(CameraPhotosActivity.this, cn.com.jalnenor.dashcam.kacam.R.drawable.shape_blue));
                tvVideoTime.setText(getString(cn.com.jalnenor.dashcam.kacam.R.string.video_time));
                tvVideoTime.setTextColor(ContextCompat.getColor(CameraPhotosActivity.this, cn.com.privemex.R.color.white));
                tvVideoTime.setBackground(null);
                mFrameLayoutContainer.setVisibility(View.GONE);
                re_select.setVisibility(View.VISIBLE);
            }
        });

        // Builds the days to mark in the date picker from the fragment's time list. Each
        // dateString is split on "-" into year, month and day, so a string without three integer
        // parts throws NumberFormatException here.
        mVideoTimeFragment.setOnShowDatePopWindow(new VideoTimeFragment.OnShowDatePopWindow() {
            @Override
            public void onShowDatePopWindow(String date) {
                List<Calendar> list = new ArrayList<>();
                for (int i = 0; i < mVideoTimeFragment.getTimeList().size(); i++) {
                    String dataString = mVideoTimeFragment.getTimeList().get(i).dateString;
                    Calendar calendar = new Calendar();
                    calendar.setYear(Integer.parseInt(dataString.split("-")[0]));
                    calendar.setMonth(Integer.parseInt(dataString.split("-")[1]));
                    calendar.setDay(Integer.parseInt(dataString.split("-")[2]));
                    list.add(calendar);
                }

                showCalendar(date, list, new CalendarListener() {
                    @Override
                    public void getValue(Calendar calendar) {
                        // The picked day reaches showDate() as calendar.toString().
                        mVideoTimeFragment.showDate(calendar.toString());
                    }
                });
            }
        });
        mVideoTimeFragment.setOnFullScreen(new VideoTimeFragment.OnFullScreen() {
            @Override
            public void onFullScreen(boolean isFullScreen) {
                // Full screen hides the app bar, and leaving full screen shows it again.
                setAppBarLayout(!isFullScreen);
            }
        });


        // Starts a single-file download unless the target file already exists. Type 1 saves into
        // the Ro folder and any other type into Movie, both under Lingdu in the app's external
        // Downloads directory.
        mVideoTimeFragment.setOnDownloadVideoClickListener(timePart -> {
            // extractFileName() returns the last path segment, or null when the path has fewer
            // than five segments.
            String fileName = extractFileName(timePart.getPath());
            String document = timePart.getType() == 1 ? "Ro" : "Movie";
            String filepath = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Lingdu/" + document + "/";
            if (!ToolUtil.fileIsExists(filepath + fileName)) {
                // Playback stays paused while the dialog is up; the callbacks set in initData()
                // resume it.
                mVideoTimeFragment.videoPause();
                List<DataFile> list = new ArrayList<>();
                if (timePart.getType() == 1) {
                    list.add(new DataFile(fileName, timePart.getPath()));
                    mDownloading.setVideoList(list, "Ro");
                } else {
                    list.add(new DataFile(fileName, timePart.getPath()));
                    mDownloading.setVideoList(list, "Movie");
                }
                // setStop(false) is called before every show because the same dialog object is
                // reused across downloads.
                mDownloading.setStop(false);
                mDownloading.show(getSupportFragmentManager(), "dialog");
            } else {
                ToastUtils.showToast(getResources().getString(R.string.album_file_exist));
            }
        });
    }

    /**
     * Stops the loading dialog that back() shows, then opens a live screen. Domestic 1 or 2 picks
     * a Nova live activity, using the track-map variant when isTrackMap() is true. A value of 3,
     * or any other value including the default 0, picks NovaVideoActivity.
     */
    @Override
    public void showIjkVideo() {
        DashProgressDialog.stopLoading();
        Intent intent = new Intent();
        // The live stream address travels to the next screen under the arg_key_file_browse_url
        // key.
        intent.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
        int domesticType = preferencesUtil.getInt("Domestic", 0);
        switch (domesticType) {
            case 1:
            case 2:
                if (DashCamUtil.isTrackMap()) {
                    startActivity(NewLiveNovaActivity.class, intent);
                } else {
                    startActivity(LiveNovaActivity.class, intent);
                }
                break;
            case 3:
                startActivity(NovaVideoActivity.class, intent);
                break;
            default:
                startActivity(NovaVideoActivity.class, intent);
                break;
        }
        // finish() removes this screen from the back stack, so pressing back from the live view
        // does not return here.
        finish();
    }

    @Override
    public void error() {
        // Failure only dismisses the loading dialog; the screen stays as it was.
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
        }
    }

    /**
     * Flips selection mode. Entering changes the title to cancel, hides back, shows line_display,
     * locks paging so the selection stays on one page, and sends 1 on 10007. Leaving reverses each
     * of these steps and sends 0.
     */
    private void toggleSelectMode() {
        if (text_select) {
            // The album_del_null hint appears every time selection mode is entered.
            ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
            txt_select.setText(getResources().getString(R.string.album_cancel));
            img_back.setVisibility(View.INVISIBLE);
            base_text.setVisibility(View.GONE);
            mLayoutSelectTitle.setVisibility(View.GONE);
            line_display.setVisibility(View.VISIBLE);
            vpFragment.setNoScroll(true);
            // Inside this branch the flag is always true, so negating it gives false.
            text_select = !text_select;
            RxBus.get().send(10007, 1);
        } else {
            txt_select.setText(getResources().getString(R.string.album_select));
            img_back.setVisibility(View.VISIBLE);
            if (DashCamUtil.isTrackMap()) {
                mLayoutSelectTitle.setVisibility(View.VISIBLE);
            } else {
                base_text.setVisibility(View.VISIBLE);
            }
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            text_select = true;
            RxBus.get().send(10007, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false after back() so that the default back handling does not finish the
        // activity; back() decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //是否是返回键
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // Both branches of bAPPVerSion run the same steps. Outside selection mode, back asks the
        // presenter to send the movie-mode command and shows a cancelable loading dialog. Inside
        // selection mode, back only leaves selection and shows the tab bar again.
        if (Constant.bAPPVerSion) {
            if (text_select) {
                // Both showIjkVideo() and error() dismiss the loading dialog shown on the next
                // line.
                mPresenter.btnCmdVideoStart(1, Constant.Cmd.MOVIE_SETTING_MODE, 1);
                DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), true);
            } else {
                txt_select.setText(getResources().getString(R.string.album_select));
                tlTabs.setVisibility(View.VISIBLE);
                img_back.setVisibility(View.VISIBLE);
                if (DashCamUtil.isTrackMap()) {
                    mLayoutSelectTitle.setVisibility(View.VISIBLE);
                } else {
                    base_text.setVisibility(View.VISIBLE);
                }
                line_display.setVisibility(View.GONE);
                vpFragment.setNoScroll(false);
                RxBus.get().send(10007, 0);
                text_select = true;
            }
        } else {

            if (text_select) {
                mPresenter.btnCmdVideoStart(1, Constant.Cmd.MOVIE_SETTING_MODE, 1);
                DashProgressDialog.showLoading(this, getResources().getString(R.string.main_loading), true);
            } else {
                txt_select.setText(getResources().getString(R.string.album_select));
                tlTabs.setVisibility(View.VISIBLE);
                img_back.setVisibility(View.VISIBLE);
                if (DashCamUtil.isTrackMap()) {
                    mLayoutSelectTitle.setVisibility(View.VISIBLE);
                } else {
                    base_text.setVisibility(View.VISIBLE);
                }
                line_display.setVisibility(View.GONE);
                vpFragment.setNoScroll(false);
                RxBus.get().send(10007, 0);
                text_select = true;
            }
        }
    }

    public static int position;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * 996 leaves selection mode, 20001 enters it, any other value is shown in text_digital.
     *
     * @param integer event value
     */
    @Subscribe(code = 10004)
    public void rxBusEvent(Integer integer) {
        // Leaving selection through 996 also makes the tab bar visible again, the same as back().
        if (integer == 996) {
            txt_select.setText(getResources().getString(R.string.album_select));
            tlTabs.setVisibility(View.VISIBLE);
            img_back.setVisibility(View.VISIBLE);
            if (DashCamUtil.isTrackMap()) {
                mLayoutSelectTitle.setVisibility(View.VISIBLE);
            } else {
                base_text.setVisibility(View.VISIBLE);
            }
            line_display.setVisibility(View.GONE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10007, 0);
            text_select = true;
        } else if (integer == 20001) {
            // Selection is entered only when it is not already on; both paths show the
            // album_del_null hint, because toggleSelectMode() shows it as well.
            if (!text_select) {
                ToastUtils.showToastCenter(getResources().getString(R.string.album_del_null));
            } else {
                toggleSelectMode();
            }
        } else {
            // Any other value is shown as plain text; for example, 3 displays "3".
            text_digital.setText(integer.toString());
        }
    }

    @Subscribe(code = 9002)
    public void rxSocketBusEvent(String s) {
        // The socket string is parsed as XML into CamListCmdBean. Only command "3020" is handled,
        // and within it only status 1 or status 8 leads to any action.
        CamListCmdBean camListCmdBean = (CamListCmdBean) SocketAccept.getXMLObject(s, CamListCmdBean.class);
        if ("3020".equals(camListCmdBean.getCmd())) {
            if (camListCmdBean.getStatus() == 1) {
                // The event arrives on the socket's thread; the dialog is built on the main
                // thread.
                runOnUiThread(() -> {
                    XAlertDialog dialog = XAlertDialog.getInstance(CameraPhotosActivity.this);
                    dialog.showConfirmDialog(
                            dialog,
                            false, R.string.album_note, R.string.dialog_activity_start,
                            () -> {
                                // Confirming repeats the navigation in showIjkVideo(): the same
                                // extra, the same Domestic mapping, then finish().
                                Intent intent = new Intent();
                                intent.putExtra("arg_key_file_browse_url", Constant.MovieLiveIp);
                                int domesticType = preferencesUtil.getInt("Domestic", 0);
                                switch (domesticType) {
                                    case 1:
                                    case 2: {
                                        if (DashCamUtil.isTrackMap()) {
                                            startActivity(NewLiveNovaActivity.class, intent);
                                        } else {
                                            startActivity(LiveNovaActivity.class, intent);
                                        }
                                        break;
                                    }
                                    case 3:
                                        startActivity(NovaVideoActivity.class, intent);
                                        break;
                                    default:
                                        startActivity(NovaVideoActivity.class, intent);
                                        break;
                                }
                                finish();
                            });
                });
            } else if (camListCmdBean.getStatus() == 8) {
                // Status 8 asks for confirmation with the rear-camera note, then returns to a main
                // screen.
                runOnUiThread(() -> {
                    XAlertDialog dialog = XAlertDialog.getInstance(CameraPhotosActivity.this);
                    dialog.showConfirmDialog(
                            dialog,
                            false, R.string.album_note, R.string.note_rear_camera,
                            () -> {
                                // Domestic 1 or 2 opens MainFourGActivity and 3 opens
                                // MainActivity. Any other value opens nothing, yet finish() still
                                // runs.
                                int domesticType = preferencesUtil.getInt("Domestic", 0);
                                switch (domesticType) {
                                    case 1:
                                    case 2:
                                        startActivity(MainFourGActivity.class);
                                        break;
                                    case 3:
                                        startActivity(MainActivity.class);
                                        break;
                                }
                                finish();
                            });
                });
            }
        }
    }

    /**
     * Maps the pager index to a fixed name; any index outside 0 to 2 gives an empty string.
     */
    public String showCurrentFragment() {
        switch (vpFragment.getCurrentItem()) {
            case 0:
                return "CameraFragment";
            case 1:
                return "VideoFragment";
            case 2:
                return "EmergencyFragment";
            default:
                return "";
        }
    }

    /**
     * replace() removes whatever fragment is in fragment_container111 before adding the new one,
     * and commit() schedules the change rather than applying it before this method returns.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container111, fragment);
        transaction.commit();
    }

    /**
     * A tab bar item that carries only a title; both icon getters return 0.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;

        TabEntity(String tabTitle) {
            title = tabTitle;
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
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    /**
     * Shows a bottom-aligned, cancelable calendar dialog with the given days marked through
     * putMultiSelect. Confirming passes the selected day to calendarListener and closes the
     * dialog.
     */
    private void showCalendar(String date, List<Calendar> list, CalendarListener calendarListener) {
        CustomDialog dialog = CustomDialog.build(this, R.layout.calendar_layout1, (dialog1, v) -> {

            // A one-element array lets the listener classes below store the selected day, which
            // they could not do with a captured local variable.
            Calendar[] mCalendar = new Calendar[1];
            CalendarView calendarView = v.findViewById(R.id.calendarView);
            TextView tv_year_month = v.findViewById(R.id.tv_year_month);
            ImageView ivArrowLeft = v.findViewById(R.id.iv_arrow_left);
            ImageView ivArrowRight = v.findViewById(R.id.iv_arrow_right);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            TextView tvConfirm = v.findViewById(R.id.tv_confirm);

            calendarView.setWeekBar(EnglishWeekBar.class);
            calendarView.putMultiSelect(list);
            calendarView.setOnlyCurrentMode();
            // The header shows year, the Year string, month, the Month string, and is refreshed on
            // every month change below.
            tv_year_month.setText(calendarView.getCurYear() + getString(com.jalnenor.common_calendar.R.string.Year) + calendarView.getCurMonth() + getString(com.jalnenor.common_calendar.R.string.Month));

            ivArrowLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calendarView.scrollToPre();
                }
            });
            ivArrowRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calendarView.scrollToNext();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.doDismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming with no day selected shows a toast and keeps the dialog open.
                    if (mCalendar[0] == null) {
                        Toast.makeText(CameraPhotosActivity.this, "Please select a date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    calendarListener.getValue(mCalendar[0]);
                    dialog1.doDismiss();
                }
            });

            calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int i, int i1) {
                    tv_year_month.setText(i + getString(com.jalnenor.common_calendar.R.string.Year) + i1 + getString(com.jalnenor.common_calendar.R.string.Month));
                }
            });

            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    LogUtil.INSTANCE.e("onDateSelected  -- " + calendar.getYear() + "  --  "
                            + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  "
                            + isClick + "  --   " + calendar.getScheme());
                    mCalendar[0] = calendar;
                }
            });
            // An empty date opens on the current month. Otherwise date is split on "-" into year,
            // month and day, and each part must parse as an integer.
            if (TextUtils.isEmpty(date)) {
                calendarView.scrollToCurrent();
            } else {
                calendarView.scrollToCalendar(Integer.parseInt(date.split("-")[0]), Integer.parseInt(date.split("-")[1]), Integer.parseInt(date.split("-")[2]));
            }
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCancelable(true);
        // Full-width, content-height layout params stretch the bottom dialog across the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCustomLayoutParams(params);
        dialog.show();
    }

    //Set the status of AppBarLayout
    public void setAppBarLayout(boolean isAppBarLayout) {
        if (isAppBarLayout) {
            mAppBarLayout.setVisibility(View.VISIBLE);
        } else {
            mAppBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits on "/" and returns the last segment only when there are at least five segments. For
     * "/a/b/c/d.mp4" the split gives "", a, b, c and d.mp4, five parts, so the result is d.mp4.
     * "/a/b/c.mp4" gives four parts and returns null, and a null path also returns null.
     */
    public static String extractFileName(String path) {
        if (path == null) {
            return null;
        }
        String[] parts = path.split("/");
        if (parts.length >= 5) {
            return parts[parts.length - 1];
        } else {
            return null;
        }
    }

}
