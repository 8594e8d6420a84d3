/*
 * Shows and edits a dash camera's settings, using the Repository property calls. On setup, three
 * requests run one after another: the firmware version, then the menu definitions, then the
 * current value of each menu. The menu step builds the adapter and the display list, and the value
 * step fills them in, so that order matters. Taps and switch toggles either send a set request
 * straight away or open another activity. onActivityResult finds the menu the user left through
 * currentPosition and applies the result. For some camera SSIDs, a heartbeat request repeats every
 * five seconds until the fragment is destroyed.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MstarSettingAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCamMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenuItem;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.MstarLicensePlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarGPSInfoActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSSIDActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSettingItemActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.VoiceControlDescribeActivity;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.XAlertDialog;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment is an XRecyclerView list with a header and a footer. The footer holds the Wi-Fi,
 * format and reset rows and the two version labels.
 */
public class MstarDynamicSettingFragment extends BaseCompatFragment {
    @BindView(R.id.rv_recycler_view)
    XRecyclerView mRecyclerView;

    private Repository repository = new Repository();
    /**
     * The no-argument Handler runs work on the looper of the thread that constructs the fragment.
     * It delays every request result by 2.5 seconds and drives the heartbeat.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays false until queryMenuValue sees an AccConnect value of YES or ON. Only true is ever
     * assigned, so once set it stays set for this fragment. Both listeners read it to block
     * parking-mode items.
     */
    private boolean isAccConnect;
    /**
     * The default reset property and value. getCamMenuList replaces both with "FactoryReset" when
     * the camera's menu contains a factoryreset entry in any letter case.
     */
    private String propertyStr = "addRestset";
    private String valueStr = "reset";

    private MstarSettingAdapter mAdapter;
    /**
     * mMenuListAll keeps every non-skipped menu and drives applyMenuViewType. mMenuList is what
     * the adapter shows, and queryMenuValue may remove GPS entries from it. The two lists hold the
     * same MstarMenu objects.
     */
    private List<MstarMenu> mMenuListAll = new ArrayList<>(); // 获取到的数据
    private List<MstarMenu> mMenuList = new ArrayList<>(); // 应用于显示的数据
    /**
     * Stamp or watermark menus, gathered under a synthetic header entry and appended to the end of
     * both lists.
     */
    private List<MstarMenu> listItemVideoWatermarking = new ArrayList<>();
    /**
     * Scratch flag, rewritten for each menu compared in queryMenuValue.
     */
    private boolean decideType;
    private static final String MENU_ID_WIFI = "Menu.WIFI";
    private static final String MENU_ID_WIFI_SSID = "Net.WIFI_AP.SSID";
    private static final String MENU_ID_WIFI_PASSWORD = "Net.WIFI_AP.CryptoKey";
    private static final String MENU_ID_FACTORY_RESET = "FactoryReset";
    private static final String MENU_ID_TF_CARD_INFO = "Camera.Menu.CardInfo.*";
    private static final String MENU_ID_FORMAT_TF_CARD = "FormatTfCard";
    /**
     * Index into mMenuList of the last tapped item. It stays -1 until a tap, so onActivityResult
     * ignores results before then.
     */
    private int currentPosition = -1;

    final private MstarSettingAdapter.OnCheckedChangeListener mOnCheckedChangeListener = new MstarSettingAdapter.OnCheckedChangeListener() {
        // The position indexes mMenuList directly. The switch state is sent as ON or OFF, and the
        // local model changes only when the camera answers with OK.
        @Override
        public void OnCheckedChange(int position, boolean isChecked, final SwitchCompat switchCompat) {
            final MstarMenu menu = mMenuList.get(position);

            // Without an ACC connection, parking monitor switches are refused, and the switch is
            // flipped back so it matches the camera.
            if ((!isAccConnect && "ParkingMonitoring".equals(menu.getId()))
                    || (!isAccConnect && "ParkingMonitor".equals(menu.getId()))) {
                ToastUtils.showToast(mActivity.getResources().getString(R.string.mstar_settings_acc_tips));
                switchCompat.setChecked(!isChecked);
                return;
            }
            // For example, turning a switch on sends set, with the menu id and "ON".
            final String value = isChecked ? "ON" : "OFF";
            SYSDiaLogUtils.showProgressDialog((AppCompatActivity) mActivity, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.settings_in_settings));
            repository.getProperty("set", menu.getId(), value, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(final String s) {
                    // Results are shown 2.5 seconds after they arrive, with the progress dialog
                    // still up, on success and on error alike.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SYSDiaLogUtils.dismissProgress();
                            showSnack(R.string.note_settings_done);
                            // The done snack shows for any reply. The menu's itemId changes only
                            // if the reply text contains "OK".
                            if (s.contains("OK")) {
                                menu.setItemId(value);
                            }
                        }
                    }, 2500);
                }

                @Override
                protected void onErrorResponse(final Throwable e) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SYSDiaLogUtils.dismissProgress();
                            showSnack(R.string.dash_setting_error);
                        }
                    }, 2500);
                }
            });
        }
    };

    /**
     * gpsFlag holds the raw addEdogstatus value. speedUnit holds the last SpeedUnit or
     * addSpeedUnit value and stays null until queryMenuValue sees one; it is passed to
     * NewMstarSGActivity.
     */
    private String gpsFlag;
    private String speedUnit;
    /**
     * item点击事件监听
     * 根据所点击的item,跳转到相对应的设置项
     * Menu.WIFI 用于修改WIFI的密码
     */
    final private MstarSettingAdapter.OnItemClickListener mOnItemClickListener = new MstarSettingAdapter.OnItemClickListener() {
        // Stores the position before any early return, so onActivityResult can find the menu even
        // if this tap opened nothing.
        @Override
        public void onItemClick(int position) {
            currentPosition = position;
            MstarMenu menu = mMenuList.get(position);
            if (menu == null) {
                return;
            }
            // The firmware version row is display only.
            if ("Camera.Menu.FWversion".equals(menu.getId())) {
                return;
            }
            // Parking-related items are blocked without ACC. The first two match on id and the
            // time-lapse ones on title.
            if ((!isAccConnect && "ParkingMonitoring".equals(menu.getId()))
                    || (!isAccConnect && "ParkingMonitor".equals(menu.getId()))
                    || (!isAccConnect && "TimeLapseParkingMode".equals(menu.getTitle()))
                    || (!isAccConnect && "TimeLapseParkingModeWorkingTime".equals(menu.getTitle()))
                    || (!isAccConnect && "TimeLapseRecTime".equals(menu.getTitle()))) {

                ToastUtils.showToast(mActivity.getResources().getString(R.string.mstar_settings_acc_tips));
                return;
            }
            // A null or type-1 menu is routed by id. Anything not matched below opens
            // MstarSettingItemActivity with the whole menu, using request code 0.
            if (menu.getViewType() == null || menu.getViewType() == 1) {
                if (MENU_ID_WIFI.equals(menu.getId())) {
                    changeWifiPassword();
                } else if ("GPSInfo".equals(menu.getId())|| "GpsInfo".equals(menu.getId())) {
                    // Which GPS info screen opens depends on the SSID: the 1855 and 1854 dynamic
                    // models get NewMstarGPSInfoActivity, and every other model gets
                    // NewMstarSGActivity with the speed unit.
                    if ("1855_Dynamic".equals(Constant.DF_SSID)||"1854_Dynamic".equals(Constant.DF_SSID)) {
                        Intent intent = new Intent(getActivity(), NewMstarGPSInfoActivity.class);
                        intent.putExtra("NEW_HI_SG",getResources().getString(R.string.settings_gps_info) );
                        startActivity(intent);
                        MstarDynamicSettingFragment.this.mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }else {
                        Intent intent = new Intent(getActivity(), NewMstarSGActivity.class);
                        intent.putExtra("NEW_HI_SG",getResources().getString(R.string.settings_gps_info));
                        intent.putExtra("SPEED_UNIT",speedUnit);
                        startActivity(intent);
                        MstarDynamicSettingFragment.this.mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }

                } else if ("VoiceControlDescribe".equals(menu.getId()) || "VoiceControlCmd".equals(menu.getId())) {
                    // If the camera gave voice command items, the shared novaCamSettingItemBeans
                    // list is cleared and rebuilt from their ids, indexed in order. Otherwise it
                    // passes the list built from the string array in initUI. A rebuilt list
                    // replaces the defaults for later taps as well.
                    List<MstarMenuItem> itemList = menu.getItemList();
                    if (itemList != null && itemList.size() != 0) {
                        if (novaCamSettingItemBeans != null) {
                            novaCamSettingItemBeans.clear();
                        }
                        for (int i = 0; i < itemList.size(); i++) {
                            MstarMenuItem mstarMenuItem = itemList.get(i);
                            NovaCamSettingItemBean novaCamSettingItemBean = new NovaCamSettingItemBean();
                            novaCamSettingItemBean.setId(mstarMenuItem.getId());
                            novaCamSettingItemBean.setIndex(i);
                            novaCamSettingItemBeans.add(novaCamSettingItemBean);
                        }
                        Intent intent = new Intent(getContext(), VoiceControlDescribeActivity.class);
                        intent.putExtra("NovaSetting", (Serializable) novaCamSettingItemBeans);
                        intent.putExtra("NovaSetting_cmd", -1000);
                        startActivity(intent);
                        MstarDynamicSettingFragment.this.mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    } else {
                        Intent intent = new Intent(getContext(), VoiceControlDescribeActivity.class);
                        intent.putExtra("NovaSetting", (Serializable) novaCamSettingItemBeans);
                        intent.putExtra("NovaSetting_cmd", -1000);
                        startActivity(intent);
                        MstarDynamicSettingFragment.this.mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                    }
                } else if (MENU_ID_WIFI_SSID.equals(menu.getId())) {
                    startActivity(MstarSSIDActivity.class);
                } else if ("LicensePlate".equals(menu.getId())) {
                    Intent intent = new Intent(getContext(), MstarLicensePlateActivity.class);
                    intent.putExtra("property", menu.getId());
                    intent.putExtra("value", menu.getItemText());
                    // Request code 1. onActivityResult does not check the code and answers a
                    // LicensePlate result by querying all values again.
                    startActivityForResult(intent, 1);
                    mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                } else {
                    Intent intent = new Intent(getContext(), MstarSettingItemActivity.class);
                    intent.putExtra("arg_key_mstar_menu", menu);
                    startActivityForResult(intent, 0);
                }
            } else if (menu.getViewType() == 3) {
                switch (menu.getId()) {
                    case MENU_ID_FACTORY_RESET:
                        // Uses the fields, so the property sent depends on whether the menu list
                        // carried a factoryreset entry.
                        resetSystem(propertyStr, valueStr);
                        break;
                    case MENU_ID_WIFI_PASSWORD:
                        changeWifiPassword();
                        break;
                    case MENU_ID_FORMAT_TF_CARD:
                        formatTfCard();
                        break;
                    default:
                        break;
                }
            }

        }
    };
    private WiFiMonitorService wifiService;
    private String strVersion;
    /**
     * Voice command entries passed to VoiceControlDescribeActivity. Set in initUI and possibly
     * rebuilt on each voice control tap.
     */
    private List<NovaCamSettingItemBean> novaCamSettingItemBeans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mstar_dynamic_settings;
    }

    /**
     * The heartbeat starts three seconds after data init for the listed SSIDs only. onDestroy
     * checks the same list to stop it.
     */
    @Override
    public void initData() {
        super.initData();
        // The contains checks are reversed: they pass when Constant.DF_SSID is any substring of
        // those literals, not only an exact match.
        if ("LS07".equals(Constant.DF_SSID) ||
                "1854_Dynamic".equals(Constant.DF_SSID) ||
                "1852_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) ||
                "DEKKA-DK20".contains(Constant.DF_SSID) ||
                "1855_Dynamic".equals(Constant.DF_SSID) ||
                "1856_Dynamic".contains(Constant.DF_SSID) ||
                "M301_R_Dynamic".contains(Constant.DF_SSID)) {

            mHandler.postDelayed(heartbeatRunnable, 3000);
        }
    }

    /**
     * Builds the header and footer, shows or hides the footer rows per SSID, then starts the
     * three-step load. The default voice command list is filled last.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.recyclerview_nova_header, (ViewGroup) mActivity.findViewById(android.R.id.content), false);
        View footView = LayoutInflater.from(mActivity).inflate(R.layout.recyclerview_mstar_foot, (ViewGroup) mActivity.findViewById(R.id.Linear_content), false);
        RelativeLayout recyclerview_mstar_foot = footView.findViewById(R.id.mstar_setting_wifi);
        RelativeLayout mstar_delsd_all = footView.findViewById(R.id.mstar_delsd_all);
        TextImageView tiv_reset_star = footView.findViewById(R.id.tiv_reset_star);
        // LS07 hides the Wi-Fi footer row, and M17_Dynamic hides the reset row.
        if ("LS07".equals(Constant.DF_SSID)) {
            recyclerview_mstar_foot.setVisibility(View.GONE);
        } else {
            recyclerview_mstar_foot.setVisibility(View.VISIBLE);
        }
        if ("M17_Dynamic".equals(Constant.DF_SSID)) {
            tiv_reset_star.setVisibility(View.GONE);
        } else {
            tiv_reset_star.setVisibility(View.VISIBLE);
        }
        TextView mstar_about_version_app = footView.findViewById(R.id.mstar_about_version_app);
        TextView mstar_about_version_device = footView.findViewById(R.id.mstar_about_version_device);
        // The app version label is the fixed prefix plus the versionName from SystemUtil; the
        // device version label is filled later by getVisionNum.
        mstar_about_version_app.setText("Kacam" + "_" + SystemUtil.versionName(getContext()));

        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setFootView(footView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View footerView) {

            }

            @Override
            public void onLoadMoreComplete(View footerView) {

            }

            @Override
            public void onSetNoMore(View footerView, boolean noMore) {

            }
        });
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(ContextCompat.getDrawable(mActivity, R.drawable.divider_sample)));
        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

        // Each Observable emits nothing; it only completes or fails from inside a repository
        // callback. That is how the concat moves from one step to the next.
        List<Observable<Void>> observables = new ArrayList<>();
        observables.add(Observable.create(emitter -> getVisionNum(emitter, mstar_about_version_device)));
        observables.add(Observable.create(emitter -> {
            queryMenuList(emitter);
        }));
        observables.add(Observable.create(emitter -> queryMenuValue(emitter)));


        // concat subscribes to each source only after the previous one completes. So values are
        // queried only after the menu list has built mAdapter, which queryMenuValue needs. A
        // menu-list error ends the chain and is only logged.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> { }, e -> Log.e("test", "menu load error", e));

        mstar_delsd_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formatTfCard();
            }
        });
        tiv_reset_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSystem(propertyStr, valueStr);
            }
        });
        recyclerview_mstar_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MstarSSIDActivity.class);
            }
        });
        // Filled only after the load chain has been started. A voice tap before this line runs
        // would meet a null list.
        novaCamSettingItemBeans = getNovaCamSettingItemBeans();
    }

    /**
     * Turns each string in the voice control array into a bean whose id is the string and whose
     * index is its position. For example, an array of three entries gives indexes 0, 1 and 2.
     */
    private List<NovaCamSettingItemBean> getNovaCamSettingItemBeans() {

        List<NovaCamSettingItemBean> itemBeans = new ArrayList<>();

        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_voice_control_describe));
        for (int i = 0; i < stringList.size(); i++) {
            NovaCamSettingItemBean novaCamSettingItemBean = new NovaCamSettingItemBean();
            novaCamSettingItemBean.setIndex(i);
            novaCamSettingItemBean.setId(stringList.get(i));
            itemBeans.add(novaCamSettingItemBean);
        }


        return itemBeans;
    }

    private void queryMenuList(Emitter<Void> emitter) {
        getCamMenuList(emitter);
    }

    /**
     * Rebuilds both menu lists from the camera's menu, assigns view types, and attaches a fresh
     * adapter. It then completes the emitter so the value query can start.
     */
    private void getCamMenuList(final Emitter<Void> emitter) {
        repository.mstarGetCamMenu(new BaseCallBack<MstarCamMenu>() {

            @Override
            protected void onNextResponse(MstarCamMenu response) {

                // All three lists are cleared first, so a repeated call does not duplicate
                // entries.
                mMenuListAll.clear();
                listItemVideoWatermarking.clear();
                mMenuList.clear();

                List<MstarMenu> tempList = response.getMenuList();
                for(int i=0; i<tempList.size(); i++){

                    String id = tempList.get(i).getId();
                    // Compared in lower case, so any capitalisation of factoryreset switches the
                    // reset request to FactoryReset.
                    if("factoryreset".equals(id.toLowerCase()) ){
                        propertyStr = "FactoryReset";
                        valueStr = "FactoryReset";
                    }

                    // These ids are never listed. The footer covers version, Wi-Fi and card
                    // actions, and the exact FactoryReset id is handled by the reset button.
                    if("FWversion".equals(id) || "Net.WIFI_AP.SSID".equals(id)
                        || "Net.WIFI_AP.CryptoKey".equals(id) || "Camera.Menu.CardInfo.*".equals(id)
                            || "FactoryReset".equals(id)) {
                        continue;
                    }

                    // Stamp ids go only to the watermark group, not straight into the display
                    // lists.
                    if( "addDatestamp".equals(id) || "DateTimeStamp".equals(id) || "addSpeedstamp".equals(id) ||
                            "addGpsstamp".equals(id)|| "addLogostamp".equals(id) || "addLogoStamp".equals(id) ||
                            "SpeedStamp".equals(id) || "GpsStamp".equals(id) || "addTypestamp".equals(id)|| "LogoStamp".equals(id) ||
                            "Timestamp".equals(id)) {
                        listItemVideoWatermarking.add(tempList.get(i));
                    } else {
                        mMenuList.add(tempList.get(i));
                        mMenuListAll.add(tempList.get(i));
                    }
                }

                // 生成水印 视频水印的附加条目
                if (listItemVideoWatermarking.size() > 0) {
                    MstarMenu model = new MstarMenu();
                    model.setTitle("Video_Watermarking");
                    model.setId("addWatermarking");
                    model.setViewType(4);
                    listItemVideoWatermarking.add(0, model);
                    mMenuList.addAll(listItemVideoWatermarking);
                    mMenuListAll.addAll(listItemVideoWatermarking);
                }

                // Types must be set before the adapter is built, because the adapter reads them to
                // choose row layouts.
                applyMenuViewType();

                mAdapter = new MstarSettingAdapter(getActivity(), mMenuList);
                mAdapter.setOnItemClickLitener(mOnItemClickListener);
                mAdapter.setOnCheckedChangeListener(mOnCheckedChangeListener);

                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                // Completing here lets concat go on to queryMenuValue.
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // An error ends the concat, so current values are not fetched.
                emitter.onError(e);
            }
        });

    }

    /**
     * The first check may set 3 or 2, but the if/else chain after it always assigns again, so the
     * chain decides. Two items with one whose id is ON in any case gives 0 (switch). Other
     * two-item menus give 1. addWatermarking gives 4, addSDinfo gives 2, and everything else gives
     * 1.
     */
    private void applyMenuViewType() {
        for (MstarMenu menu : mMenuListAll) {
            List<MstarMenuItem> menuItems = menu.getItemList();
            if (menuItems==null || menuItems.size() == 0) {
                if ("addSDinfo".equals(menu.getId())) {
                    menu.setViewType(2);
                } else {
                    menu.setViewType(3);
                }
            }
            if (menuItems != null && menuItems.size() == 2) {
                boolean isSwitch = false;
                for (MstarMenuItem item : menuItems) {
                    if ("ON".equalsIgnoreCase(item.getId())) {
                        isSwitch = true;
                        break;
                    }
                }

                if (isSwitch) {
                    menu.setViewType(0);
                } else {
                    menu.setViewType(1);
                }
            } else if ("addWatermarking".equals(menu.getId())) {
                menu.setViewType(4);
            } else if ("addSDinfo".equals(menu.getId())) {
                menu.setViewType(2);
            }else {
                menu.setViewType(1);
            }
        }
    }


    /* 查询camera 当前所有参数的当前选中值*/
    private void queryMenuValue(final Emitter<Void> emitter) {
        // Fetches every Camera.Menu value as lines of the form key=value, and marks the matching
        // menu and item. A null emitter is allowed so that callers after a format or an activity
        // result can refresh without a chain.
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {


            @Override
            protected void onNextResponse(String response) {
                //获取到每个參數的值之后 更新  mMenuList
                String[] strings = response.split("\\n");
                // Lines without "=" or with nothing after the first "=" are skipped.
                for (String temp : strings) {
                    if (!temp.contains("=")) {
                        continue;
                    }
                    String[] result = temp.split("=");
                    if (result.length < 2) {
                        continue;
                    }
                    // AccConnect only updates isAccConnect, and the continue keeps it out of menu
                    // matching. \r is removed before comparing, because the line still carries it.
                    if (temp.contains("Camera.Menu.AccConnect")) {
                        String[] valueTemp = temp.replace("\r", "").split("=");
                        if ("YES".equals(valueTemp[1]) || "ON".equals(valueTemp[1])) {
                            isAccConnect = true;
                        }
                        continue;

                    } else if (temp.contains("Camera.Menu.addEdogstatus")) {
                        // When the e-dog reports Disconnect, the GPS, speed and time zone menus
                        // are removed from the display list only. The line then still goes on to
                        // normal matching.
                        gpsFlag = temp.replace("Camera.Menu.addEdogstatus=", "").replace("\r", "");
                        if ("Disconnect".equals(gpsFlag)) {
                            for (MstarMenu mstarMenu : mMenuListAll) {
                                String id = mstarMenu.getId();
                                if ("GPSInfo".equals(id) || "addSpeedUnit".equals(id)
                                        || "addSpeedstamp".equals(id) || "addGpsstamp".equals(id)
                                        || "addTimeZone".equals(id)) {
                                    mMenuList.remove(mstarMenu);
                                }
                            }
                        }

                    } else if (temp.contains("Camera.Menu.addSpeedUnit=")) {
                        // Both key spellings feed speedUnit, and the line also falls through to
                        // normal matching.
                        speedUnit = temp.replace("Camera.Menu.addSpeedUnit=", "").replace("\r", "");
                    } else if (temp.contains("Camera.Menu.SpeedUnit=")) {
                        speedUnit = temp.replace("Camera.Menu.SpeedUnit=", "").replace("\r", "");
                    }

                    // trim removes the trailing \r. For example, "Camera.Menu.VideoRes=1080P"
                    // gives the property "Camera.Menu.VideoRes", the value "1080P" and the third
                    // segment "VideoRes".
                    String propertyStr = result[0].trim();
                    String valueStr = result[1].trim();
                    String[] addStrings = propertyStr.split("\\.");
                    String add_propertyStr = "";
                    if (addStrings.length > 1) {
                        add_propertyStr = addStrings[2].trim();
                    }

                    for (final MstarMenu menu : mMenuList) {
                        // PowerOnGSensor is never matched to a menu. The check sits inside the
                        // loop, so it skips every menu for that line.
                        if ("Camera.Menu.PowerOnGSensor".equals(propertyStr)) {
                            continue;
                        }

                        // For the listed models and new Mstar dynamic cameras, the menu id must
                        // equal the third key segment, ignoring case. Otherwise a lowercase
                        // substring test is used, so a short id can match a longer key. Because of
                        // the break, the first menu in mMenuList order that matches wins.
                        if ("1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)
                                || "D200_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                                || "DEKKA-DK20".contains(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)
                                || "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                            decideType = menu.getId().equalsIgnoreCase(add_propertyStr);
                        } else {
                            decideType = propertyStr.toLowerCase().contains(menu.getId().toLowerCase());
                        }
                        if (decideType) {
                            List<MstarMenuItem> items = menu.getItemList();
                            // A menu without items, such as free text, shows the raw value.
                            if (items == null || items.size() == 0) {
                                menu.setItemText(valueStr);
                                break;
                            }
                            // Exactly the items whose id equals the value, ignoring case, become
                            // selected, and the menu takes that item's id and text. If nothing
                            // matches, every item is cleared and the menu text stays as it was.
                            for (MstarMenuItem item : items) {
                                if (item.getId().equalsIgnoreCase(valueStr)) {
                                    item.setSelected(true);
                                    menu.setItemId(item.getId());
                                    menu.setItemText(item.getText());
                                } else {
                                    item.setSelected(false);
                                }
                            }
                            break;
                        }
                    }
                }

                // Needs mAdapter, which exists because getCamMenuList runs first in the concat and
                // later callers start after setup.
                mAdapter.notifyDataSetChanged();

                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                if (emitter != null) {
                    emitter.onError(e);
                }
            }
        });
    }

    /* 查询卡 剩余容量和总容量 */
    private void queryCardInfo(final Emitter<Void> emitter, final TextView id_content) {
        // Reads the card's remaining and total life time and writes "remaining / total" into the
        // given TextView. This happens only if mMenuList contains the card-info id.
        repository.getProperty("get", "Camera.Menu.CardInfo.*", new BaseCallBack<String>() {

            @Override
            protected void onNextResponse(String response) {
                LogHelper.d(response);
                String remainLifeTime = "";
                String lifeTimeTotal = "";
                String[] values = response.split("\\n");
                for (String value : values) {
                    // The value is the text between the first and second "=". A key line missing
                    // here leaves an empty string in the output.
                    if (value.startsWith("Camera.Menu.CardInfo.LifeTimeTotal")) {
                        lifeTimeTotal = value.split("=")[1];
                    } else if (value.startsWith("Camera.Menu.CardInfo.RemainLifeTime")) {
                        remainLifeTime = value.split("=")[1];
                    }
                }

                for (final MstarMenu menu : mMenuList) {
                    if (MENU_ID_TF_CARD_INFO.equalsIgnoreCase(menu.getId())) {
                        String cardInfo = String.format("%s / %s",
                                remainLifeTime, lifeTimeTotal);
                        LogHelper.d("cardInfo: " + cardInfo);
                        id_content.setText(cardInfo);
                        break;
                    }
                }
                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                // Errors complete instead of failing, so a chain using this step would carry on.
                emitter.onComplete();
            }
        });
    }

    /**
     * 重置系统 （恢复出厂设置）
     */
    private void resetSystem(final String propertyStr, final String valueStr) {
        // Asks for confirmation first. On confirm, sends set with the given property and value,
        // and dismisses the dialog right after the request is issued, without waiting for the
        // reply.
        final XAlertDialog xAlertDialog = XAlertDialog.getInstance(mActivity);
        xAlertDialog.showTitleColorDialog(
                xAlertDialog,
                false,
                R.string.settings_reset_device,
                R.string.settings_reset_device_confirm,
                0,
                () -> xAlertDialog.dismiss(),
                () -> {
                    SYSDiaLogUtils.showProgressDialog((AppCompatActivity) mActivity, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.settings_in_settings));
                    repository.getProperty("set", propertyStr, valueStr, new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToastCenter(mActivity.getResources().getString(R.string.note_settings_done));
                                    // On success, MainFourGActivity opens 2.5 seconds after the
                                    // reply. The progress dialog is dismissed after the start
                                    // call.
                                    startActivity(MainFourGActivity.class);
                                    SYSDiaLogUtils.dismissProgress();
                                }
                            }, 2500);
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SYSDiaLogUtils.dismissProgress();
                                    showSnack(R.string.mstar_settings_restart_format_fail);
                                }
                            }, 2500);
                        }
                    });
                    xAlertDialog.dismiss();
                }
        );
    }

    /**
     * First step of the load chain. The reply's text after the first "=" is cut at the first
     * newline, so "Camera.Menu.FWversion=1.0\nOK" shows "1.0". A request error still completes, so
     * the menu load goes ahead.
     */
    private void getVisionNum(Emitter<Void> emitter, TextView mstar_about_version_device) {
        repository.getPropertyDeviceVersion("get", "Camera.Menu.FWversion", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (s == null) {
                    return;
                }
                Log.d("test", "版本号 = " + s);
                String strVersionTemp = s.split("=")[1];
                if (strVersionTemp == null) {
                    return;
                }
                if (strVersionTemp.contains("\n")) {
                    strVersion = strVersionTemp.split("\n")[0];
                } else {
                    strVersion = strVersionTemp;
                }
                mstar_about_version_device.setText(strVersion);

                emitter.onComplete();
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                Log.d("test", "版本号 错误= ");
                emitter.onComplete();
            }
        });
    }

    /**
     * 格式化tf卡
     */
    private void formatTfCard() {
        // Confirms, then sends set SD0 format. After a success and the 2.5 second delay, all
        // values are queried again without an emitter, so the card-related rows refresh.
        final XAlertDialog xAlertDialog = XAlertDialog.getInstance(mActivity);
        xAlertDialog.showTitleColorDialog(
                xAlertDialog,
                false,
                0,
                R.string.settings_f_tf_undone,
                0,
                () -> xAlertDialog.dismiss(),
                () -> {
                    SYSDiaLogUtils.showProgressDialog((AppCompatActivity) mActivity, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.settings_in_settings));
                    repository.getProperty("set", "SD0", "format", new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String s) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SYSDiaLogUtils.dismissProgress();
                                    showSnack(R.string.note_settings_done);
                                    queryMenuValue(null);
                                }
                            }, 2500);
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SYSDiaLogUtils.dismissProgress();
                                    showSnack(R.string.mstar_settings_restart_format_fail);
                                }
                            }, 2500);
                        }
                    });
                    xAlertDialog.dismiss();
                }
        );
    }

    /**
     * 跳转到WIFI设置页面，并关闭当前页面
     */
    private void changeWifiPassword() {
        // Opens the SSID screen and finishes the host activity. The user comes back to the list
        // only by reopening it.
        startActivity(MstarSSIDActivity.class);
        getActivity().finish();
    }

    /**
     * 显示提示信息
     */
    private void showSnack(int resId) {
        // One-second snack at the bottom of the host activity.
        new XSnackBar.Builder(mActivity)
                .setMessage(resId)
                .setDuration(1000)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Runs only when resultCode is 0, the value of Activity.RESULT_CANCELED, and only after a tap
     * has set currentPosition. The request code is not checked; the tapped menu decides what
     * happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != 0) {
            return;
        }

        if (currentPosition < 0) {
            return;
        }

        MstarMenu menu = mMenuList.get(currentPosition);
        if (menu == null) {
            return;
        }

        // License plate and speed unit changes re-query all values rather than using the returned
        // item, since speedUnit and the GPS rows come from that query.
        if ("LicensePlate".equals(menu.getId())) {

            queryMenuValue(null);
            return;

        } else if ("SpeedUnit".equals(menu.getId()) || "addSpeedUnit".equals(menu.getId())) {

            queryMenuValue(null);
            return;
        }
        // Otherwise the chosen item comes back as a serializable extra. The menu takes its id and
        // text, and exactly the items whose id matches it, ignoring case, are marked selected.
        MstarMenuItem selectedItem = data == null ? null : (MstarMenuItem) data.getSerializableExtra("arg_key_mstar_menu_item");
        if (selectedItem == null) {
            return;
        }
        menu.setItemId(selectedItem.getId());
        menu.setItemText(selectedItem.getText());

        List<MstarMenuItem> items = menu.getItemList();
        if (items != null && items.size() > 0) {
            for (MstarMenuItem item : items) {
                boolean selectThis = item.getId().equalsIgnoreCase(selectedItem.getId());
                item.setSelected(selectThis);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the heartbeat for the same SSID list that started it in initData. Otherwise the
     * runnable would keep posting itself after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        if ("LS07".equals(Constant.DF_SSID) ||
                "1854_Dynamic".equals(Constant.DF_SSID) ||
                "1852_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) ||
                "DEKKA-DK20".contains(Constant.DF_SSID) ||
                "1855_Dynamic".equals(Constant.DF_SSID) ||
                "1856_Dynamic".contains(Constant.DF_SSID) ||
                "M301_R_Dynamic".contains(Constant.DF_SSID)) {

            mHandler.removeCallbacks(heartbeatRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Red status bar with light icons; fitsSystemWindows keeps content below the bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar=ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.domestic_main_red)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Sends set Playback heartbeat and ignores the reply. It reposts itself every 5000 ms whatever
     * the result, so it runs until removeCallbacks in onDestroy.
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {

            repository.getProperty("set", "Playback", "heartbeat", new BaseCallBack<String>() {
                @Override
                protected void onErrorResponse(Throwable e) {

                }

                @Override
                protected void onNextResponse(String s) {

                }
            });
            mHandler.postDelayed(this, 5000);
        }
    };
}
