/*
 * Finds nearby devices over Bluetooth LE, gets Wi-Fi credentials from the chosen device, and joins
 * that network, using one shared instance per process. The flow starts at delayScanBle, which asks
 * the user to turn Bluetooth on if needed. bleSwitchCheck then polls every 2 s until Bluetooth is
 * on and calls scanBle. scanBle runs a 15 s scan, shows the first matching device in a bottom
 * dialog, and offers a reconnect dialog when the cached MAC reappears. A chosen device goes to
 * connectDevice, whose credentials reach connectTargetWifi; that method picks a connector by API
 * level. Dialog-showing methods read the shared activity field, so setActivity, delayScanBle or
 * androidtenCloseWifi must set it first.
 */
package com.ld.ble_wifi_util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.ld.ble_wifi_util.adapter.BleListAdapter;
import com.ld.ble_wifi_util.utils.ConnectProcessListener;
import com.ld.ble_wifi_util.utils.DashCamUtil;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.ld.ble_wifi_util.utils.PreferencesUtil;
import com.ld.ble_wifi_util.zy.BleConnectTool;
import cn.com.jalnenor.baselib.util.NetworkBindingUtils;
import com.ld.ble_wifi_util.zy.WifiConnectLowerTenUtil;
import com.ld.ble_wifi_util.zy.WifiConnectionManager;
import com.ld.ble_wifi_util.zy.WifiScanner;
import com.thanosfisherman.wifiutils.WeakHandler;
import com.thanosfisherman.wifiutils.WifiConnectorBuilder;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.utils.Elvis;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class BleWifiUtil {
    /**
     * Volatile so that the double-checked locking in getBleWifiUtil never hands out a partly built
     * instance.
     */
    private static volatile BleWifiUtil bleWifiUtil;

    public PreferencesUtil preferencesUtil;
    /**
     * When true, scanBle returns before any scan starts.
     */
    private boolean isOpenWlanTime = false;

    private BluetoothAdapter bluetoothAdapter;//蓝牙适配器
    /**
     * Subscription of the 2 s Bluetooth poll. It is kept so that a new poll can dispose the
     * running one, and so the poll can stop itself.
     */
    private Disposable bleSwitchCheck;
    private Disposable wlanSwitchCheck;

    /**
     * Static, and overwritten by every constructor call, so it holds the Application of the most
     * recently built instance.
     */
    public static Application application;
    private CustomDialog customDialog2;

    //打开蓝牙
    private static final int OPEN_BLUETOOTH = 123;
    /**
     * Request code passed when asking the user to enable Bluetooth. onActivityResultInvoke does
     * not act on it; the 2 s poll detects the change instead.
     */
    private BleListAdapter bleListAdapter;
    /**
     * Full device-list dialog. While this is non-null, showBleList(List) refuses to open another
     * list, including during the 10 s after the user closes it.
     */
    private CustomDialog customDialog;
    private Activity activity;
    /**
     * Devices found in the current scan. It is cleared when a scan starts, and a device is added
     * only if it is not already present.
     */
    private List<BleDevice> bleScanList;
    private ConnectProcessListener connectProcessListener;
    BottomSheetDialog bsDialog;
    private WeakHandler mHandler;
    private WeakHandler mResultHandler = new WeakHandler();
    private WifiConnectorBuilder.WifiUtilsBuilder builder;

    /**
     * Callback and argument stored by androidtenCloseWifi. They are delivered in
     * onActivityResultInvoke after the Wi-Fi panel (request code 2) returns.
     */
    private Consumer<String> consumer;
    private String type = "";


    private boolean isConnectWifiSuccess = false;
    /**
     * Starts at 2. scanBle skips scanning only when this equals 0.
     */
    private int bluetoothAgree = 2;

    private RecyclerView rv;
    private WifiConnectLowerTenUtil mWifiConnectLowerTenUtil;
    private WifiConnectionManager mWifiConnectionManager;

    /**
     * Set by removeSth and cleared by delayScanBle. While true, the full device list cannot be
     * shown.
     */
    private boolean forbidShowBleList = false;
    /**
     * Single-device dialog opened by showBleList(BleDevice). While it is showing, further calls
     * return at once.
     */
    CustomDialog mCustomDialog;
    /**
     * Updated by setActivityState. When false, showBleList(BleDevice) shows nothing.
     */
    private boolean mIsResume = true;

    public void setConnectProcessListener(ConnectProcessListener connectProcessListener) {
        this.connectProcessListener = connectProcessListener;
    }


    /**
     * Reads the current activity, so it needs setActivity or a similar setter to have run first;
     * otherwise the call throws NullPointerException.
     */
    public Application getApplication() {
        return activity.getApplication();
    }


    /**
     * Double-checked locking. The Application argument is used only by the call that creates the
     * instance; later calls return the existing instance and ignore it.
     */
    public static BleWifiUtil getBleWifiUtil(Application context) {
        if (null == bleWifiUtil) {
            synchronized (BleWifiUtil.class) {
                if (bleWifiUtil == null) {
                    bleWifiUtil = new BleWifiUtil(context);
                }
            }
        }
        return bleWifiUtil;
    }


    /**
     * Public, so each direct construction re-runs every global setup below. That includes
     * BleManager init, the static application field and the process-wide RxJava error handler.
     */
    public BleWifiUtil(Application application) {
        BleWifiUtil.application = application;

        BleManager.getInstance().init(application);
        NetworkBindingUtils.INSTANCE.initNetworkBindingHost(application);

        mWifiConnectLowerTenUtil = new WifiConnectLowerTenUtil(application);

        mWifiConnectionManager = new WifiConnectionManager(application);
        // These four handlers post on mResultHandler, which is kept apart from mHandler. Each
        // waits 2000 ms before it dismisses the progress dialog and notifies the listener.
        // Failure, timeout and cancel all end in connectWifiFail.
        mWifiConnectionManager.onFailure(() -> {
            mResultHandler.postDelayed(() -> {
                SYSDiaLogUtils.dismissProgress();
                if (connectProcessListener != null) {
                    connectProcessListener.connectWifiFail();
                }
            }, 2000);
            return null;
        });

        mWifiConnectionManager.onTimeOut(() -> {
            mResultHandler.postDelayed(() -> {
                SYSDiaLogUtils.dismissProgress();
                if (connectProcessListener != null) {
                    connectProcessListener.connectWifiFail();
                }
            }, 2000);
            return null;
        });

        mWifiConnectionManager.onCancel(() -> {
            mResultHandler.postDelayed(() -> {
                SYSDiaLogUtils.dismissProgress();
                if (connectProcessListener != null) {
                    connectProcessListener.connectWifiFail();
                }
            }, 2000);
            return null;
        });

        mWifiConnectionManager.onSuccess(() -> {
            mResultHandler.postDelayed(() -> {
                SYSDiaLogUtils.dismissProgress();
                if (connectProcessListener != null) {
                    connectProcessListener.connectWifiSuccess();
                }
            }, 2000);
            return null;
        });

        bleScanList = new ArrayList<>();
        preferencesUtil = new PreferencesUtil(application, true);

        mHandler = new WeakHandler();

        // Wi-Fi helper used to check the connected SSID, remove a saved network and disable Wi-Fi.
        builder = WifiUtils.withContext(BleWifiUtil.application);

        // 蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Replaces the RxJava error handler for the whole process. UndeliverableException is
        // unwrapped first. IO and interrupt errors are swallowed. NullPointerException,
        // IllegalArgumentException and IllegalStateException go to the current thread's uncaught
        // handler. Any other type reaches no branch and is dropped without a trace.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
            }
            if (throwable instanceof IOException) {

                return;
            }
            if (throwable instanceof InterruptedException) {

                return;
            }
            if ((throwable instanceof NullPointerException)
                    || (throwable instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;

            }
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
        });
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Re-enables the device list and records the activity. If Bluetooth is off it shows the enable
     * prompt, unless the user refused earlier. Otherwise it goes straight to polling, and polling
     * leads to scanBle.
     */
    public void delayScanBle(Activity mActvity) {
        forbidShowBleList = false;

        activity = mActvity;
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {

            // This preference is reset to false by clearBleWifiCache. While it is true, nothing is
            // shown and no scan is started.
            if (preferencesUtil.getBoolean("refuse_to_turn_on_ble", false)) {
                return;
            }

            // Stops a second prompt from stacking on top of one that is already showing.
            if (bsDialog != null && bsDialog.isShowing()) return;
            bsDialog = new BottomSheetDialog(mActvity, R.style.SheetDialog);
            bsDialog.setCanceledOnTouchOutside(false);
            bsDialog.setContentView(R.layout.ble_enable_tip);
            bsDialog.show();
            bsDialog.findViewById(R.id.m_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);//打开蓝牙
                    // From Android 12 (API 31) the enable request needs BLUETOOTH_CONNECT. Without
                    // it the tap does nothing and the sheet stays open.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(application,
                            Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mActvity.startActivityForResult(intent, OPEN_BLUETOOTH);
                    bsDialog.dismiss();
                    // Polling starts right away, not on the activity result, so the scan follows
                    // as soon as Bluetooth reports enabled.
                    bleSwitchCheck();
                }
            });

            bsDialog.findViewById(R.id.m_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bsDialog.dismiss();
                }
            });

        } else {
            bleSwitchCheck();
        }
    }

    //点击开启蓝牙，检查是否已经开启，进行扫描掉表动作
    private void bleSwitchCheck() {
        // Disposes any earlier poll, so repeated calls never leave two timers that would each call
        // scanBle.
        if (bleSwitchCheck != null && !bleSwitchCheck.isDisposed()) {
            bleSwitchCheck.dispose();
        }
        // The first tick comes 2 s after subscribing. For example, if the user turns Bluetooth on
        // at 3 s, the 4 s tick sees it and calls scanBle.
        bleSwitchCheck = Observable.interval(2, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (bluetoothAdapter.isEnabled()) {
                        // Disposed inside the tick so that scanBle runs once per poll, not every 2
                        // s.
                        bleSwitchCheck.dispose();
                        LogHelperx.d("isOpenWlanTime scanBle()");
                        scanBle();
                    }
                });
    }


    //用来扫描蓝牙列表展示
    public void scanBle() {
        LogHelperx.d("ssid_cache:" + preferencesUtil.getString("ssid_cache", ""));
        // If a network SSID was cached and the phone is already on it, there is nothing to find,
        // so no scan is started.
        if (!TextUtils.isEmpty(preferencesUtil.getString("ssid_cache", ""))) {
            if (builder.isWifiConnected(preferencesUtil.getString("ssid_cache", ""))) {
                LogHelperx.d("ssid_cache 不为null 且当前连接的WiFi是ssid_cache");
                return;
            }
        }

        if (isOpenWlanTime) {
            LogHelperx.d("isOpenWlanTime true-->return");
            return;
        }

        if (bluetoothAgree == 0) {
            LogHelperx.d("bluetoothAgree == 0-->return");
            return;
        }

        // Only asks the system to turn Bluetooth on; this call does not retry the scan afterwards.
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);//打开蓝牙
            activity.startActivity(intent);
            return;
        }

        // Times out after 15 s, with no filter on name, MAC or service UUID. The device filtering
        // is done in onScanning.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(15000)              // 扫描超时时间
                .setDeviceName(false)
                .setDeviceMac(null)
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setServiceUuids(null)
                .build();

        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                bleScanList.clear();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Only devices whose name is non-empty and accepted by DashCamUtil.isBleDevices
                // are kept. All other advertisements are ignored.
                if (!TextUtils.isEmpty(bleDevice.getName()) && DashCamUtil.isBleDevices(bleDevice.getName())) {
                    Log.e("ddddd1", bleDevice.getName());
                    Log.e("ddddd2", bleDevice.getMac());
                    // The duplicate check relies on BleDevice equality, because the same device is
                    // reported many times during a scan.
                    if (!bleScanList.contains(bleDevice)) {
                        bleScanList.add(bleDevice);
                    }
                    // Always passes the first device found, not the one just reported. Because
                    // showBleList returns while its dialog is up, only one single-device dialog
                    // appears per scan.
                    showBleList(bleScanList.get(0));

                    //有上次保存的设备蓝牙mac，和本次扫描的比较，相同则弹窗，可进行连接
                    if (preferencesUtil.getString("ble_mac_cache", "").equals(bleDevice.getMac())) {
                        if (customDialog != null && customDialog.isShow) customDialog.doDismiss();
                        customDialog2 = CustomDialog.show((AppCompatActivity) activity, R.layout.layout_connect_tip_dialog, new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                v.setPadding(10, 10, 10, 10);

                                TextView tvBleName = v.findViewById(R.id.tv_ble_name);

                                tvBleName.setText(bleDevice.getName());

                                v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                                    // Clears the cached MAC, so later scans stop offering this
                                    // reconnect dialog.
                                    clearBleWifiCache();
                                    dialog.doDismiss();
                                });

                                v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                                    dialog.doDismiss();
                                    // Wi-Fi must be on before the network scan; otherwise the user
                                    // sees a toast and nothing else happens.
                                    if (!com.ld.ble_wifi_util.zy.WifiUtils.isWifiEnable(activity)) {
                                        Toast.makeText(application,
                                                R.string.wifi_tip,
                                                Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    SYSDiaLogUtils.showProgressDialog(activity, SYSDiaLogUtils.SYSDiaLogType.IosType,
                                            activity.getResources().getString(R.string.main_connecting));


                                    // Up to three SSIDs saved by an earlier connection (5 GHz, 2.4
                                    // GHz and a general one), all sharing one cached password.
                                    String ssid_cache_5g = preferencesUtil.getString("ssid_cache_5g", "ssid1");
                                    String ssid_cache_24g = preferencesUtil.getString("ssid_cache_2.4g", "ssid2");
                                    String ssid_cache = preferencesUtil.getString("ssid_cache", "ssid3");
                                    String pwd_cache = preferencesUtil.getString("pwd_cache", "12345678");

                                    WifiScanner wifiScanner = new WifiScanner(BleWifiUtil.application.getApplicationContext(), new WifiScanner.ScanCompleteListener() {
                                        @Override
                                        public void onScanComplete(List<ScanResult> scanResults) {
                                            boolean isScan = false;

                                            // The first scan result matching any of the three
                                            // names wins; no band is preferred across the results.
                                            // For example, with results [home24, home5], the 2.4
                                            // GHz name matches first and is used.
                                            for (int i = 0; i < scanResults.size(); i++) {
                                                LogHelperx.e("ssid:" + scanResults.get(i).SSID);
                                                if (scanResults.get(i).SSID.equals(ssid_cache_5g)) {
                                                    isScan = true;
                                                    connectTargetWifi(ssid_cache_5g, pwd_cache);
                                                    break;
                                                } else if (scanResults.get(i).SSID.equals(ssid_cache_24g)) {
                                                    isScan = true;
                                                    connectTargetWifi(ssid_cache_24g, pwd_cache);
                                                    break;
                                                } else if (scanResults.get(i).SSID.equals(ssid_cache)) {
                                                    isScan = true;
                                                    connectTargetWifi(ssid_cache, pwd_cache);
                                                    break;
                                                }
                                            }

                                            // None of the cached names is in range, so failure is
                                            // reported at once. Unlike the connection manager's
                                            // callbacks, there is no 2 s delay here.
                                            if (!isScan) {
                                                SYSDiaLogUtils.dismissProgress();
                                                if (connectProcessListener != null) {
                                                    connectProcessListener.connectWifiFail();
                                                }
                                            }
                                        }
                                    });

                                    wifiScanner.startWifiScan();
                                });
                            }
                        });
                        customDialog2.setOnBackClickListener(() -> {
                            customDialog2.doDismiss();
                            return false;
                        });

                        // Puts the dialog at the bottom with full-size layout params (-1 is
                        // MATCH_PARENT for both width and height).
                        customDialog2.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Devices added after the list was built appear only here, because the adapter is
                // refreshed only when the scan ends.
                if (customDialog != null && bleListAdapter != null && customDialog.isShow) {
                    bleListAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Shows one device with connect, close and "view more" actions. The guards run in this order:
     * a dialog is already up, the activity is gone, the activity is not resumed, and the name is
     * empty or null.
     */
    public void showBleList(BleDevice bleDevice) {
        Log.i("BleUtilLog", "showBleList() 408 408 408");
        if (null != mCustomDialog && mCustomDialog.isShow) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) return;

        if (!mIsResume) {
            Log.i("BleUtilLog", "不可见,不弹出 mIsResume:" + mIsResume);
            return;
        }

        if ("".equals(bleDevice.getName()) || bleDevice.getName() == null) {
            Log.i("BleUtilLog", "showBleList() 425 425 425");
            return;
        }

        mCustomDialog = CustomDialog.show((AppCompatActivity) activity, R.layout.layout_ble_list_dialog_new_one, (dialog, v) -> {
            //dialog内容
            TextView tvBleName = v.findViewById(R.id.tv_ble_name);
            TextView tvConnect = v.findViewById(R.id.tv_ble_connect);
            TextView tvViewMore = v.findViewById(R.id.tv_view_more);
            ImageView imgClose = v.findViewById(R.id.x_icon);
            tvBleName.setText(bleDevice.getName());
            // Hands over the live bleScanList, so devices still being found show up in the full
            // list once the scan finishes.
            tvViewMore.setOnClickListener(view -> {
                dialog.doDismiss();
                showBleList(bleScanList);
            });
            imgClose.setOnClickListener(view -> {
                dialog.doDismiss();
            });

            tvConnect.setOnClickListener(view -> {
                dialog.doDismiss();
                // Checks that Wi-Fi is enabled before the Bluetooth handshake starts, since the
                // credentials it returns are only useful with Wi-Fi on.
                if (!com.ld.ble_wifi_util.zy.WifiUtils.isWifiEnable(activity)) {
                    Toast.makeText(application,
                            R.string.wifi_tip,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                SYSDiaLogUtils.showProgressDialog(activity, SYSDiaLogUtils.SYSDiaLogType.IosType,
                        activity.getResources().getString(R.string.main_connecting));

                connectDevice(bleDevice);
            });

            // Touching outside cannot dismiss the dialog; only the close icon, connect, "view
            // more" or back can.
            dialog.setCancelable(false);
            dialog.setOnBackClickListener(() -> {
                dialog.doDismiss();
                return false;
            });
        });

        mCustomDialog.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        Log.i("BleUtilLog", "showBleList() 465 465 465");
    }


    /**
     * Shows every found device in a list. Any non-null customDialog blocks it, whether or not an
     * adapter exists, so only one list instance can exist at a time.
     */
    public void showBleList(List<BleDevice> bleList) {
        if (forbidShowBleList) return;
        if (customDialog != null && bleListAdapter != null) {
            return;
        } else if (customDialog != null) {
            LogHelperx.d("return");
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) return;

        customDialog = CustomDialog.show((AppCompatActivity) activity, R.layout.layout_ble_list_dialog_new, (dialog, v) -> {
            rv = v.findViewById(R.id.ble_list_rv);
            // Picking a device dismisses the list and nulls customDialog, so a later scan can show
            // the list again, and then starts the connection.
            bleListAdapter = new BleListAdapter(bleList, bd -> {
                //清除对话框
                if (customDialog != null) {
                    customDialog.doDismiss();
                    customDialog = null;
                }

                SYSDiaLogUtils.showProgressDialog(activity, SYSDiaLogUtils.SYSDiaLogType.IosType,
                        activity.getResources().getString(R.string.main_connecting));

                connectDevice(bd);
            });

            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(bleListAdapter);

            ImageView imgClose = v.findViewById(R.id.x_icon);
            imgClose.setOnClickListener(view -> {
                dialog.doDismiss();

                // References are cleared only 10 s after closing. During that window the ongoing
                // scan cannot reopen the list. If removeSth runs first, it drops this post and
                // nulls customDialog itself.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleListAdapter = null;
                        customDialog = null;
                    }
                }, 10000);
            });
            dialog.setCancelable(false);
        });
        customDialog.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    }


    //连接选中的设备
    private void connectDevice(BleDevice bd) {

        //取消扫描
        BleManager.getInstance().cancelScan();


        // The scan was stopped just before this call so that onScanning cannot keep opening
        // dialogs while the connection runs. BleConnectTool then returns the device's SSID and
        // password through this callback.
        BleConnectTool.INSTANCE.connectDeviceBle(bd.getMac(), mHandler, connectProcessListener, preferencesUtil,
                networkInfo -> {
                    connectTargetWifi(networkInfo.getSsid(), networkInfo.getPwd());
                    return null;
                });
    }


    /**
     * The Wi-Fi check runs only when an activity is set. On Android 10 (API 29) and above, the
     * outcome arrives through the connection manager callbacks set in the constructor; below that,
     * connectRepeat is used instead.
     */
    public void connectTargetWifi(String ssid, String psk) {
        if (null != activity) {
            if (!com.ld.ble_wifi_util.zy.WifiUtils.isWifiEnable(activity)) {
                Toast.makeText(application,
                        R.string.wifi_tip, Toast.LENGTH_LONG)
                        .show();
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogHelperx.e("mWifiConnectionManager.connect(ssid, psk)" + ssid);
            mWifiConnectionManager.connect(ssid, psk);
        } else {
            LogHelperx.e("mWifiConnectLowerTenUtil.connectRepeat(ssid, psk)" + ssid);
            mWifiConnectLowerTenUtil.connectRepeat(ssid, psk);
        }
    }


    public void onActivityResultInvoke(int requestCode, int resultCode, Intent data) {
        LogHelperx.d("onActivityResultInvoke requestCode:" + requestCode + "   resultCode:" + resultCode);
        // Request code 2 is the Wi-Fi panel opened by androidtenCloseWifi. resultCode is ignored,
        // so the stored consumer runs however the panel was closed, and is skipped if none was
        // stored.
        if (requestCode == 2) {
            Elvis.of(consumer).ifPresent(cons -> cons.accept(type));
        }
    }


    /**
     * Tears down the scanning UI: it blocks the device list until delayScanBle runs again, cancels
     * delayed work on mHandler, and dismisses and forgets all three dialogs.
     */
    public void removeSth() {
        LogHelperx.d("removeSth()");

        forbidShowBleList = true;

        // This drops every pending post on mHandler. The delayed Wi-Fi result callbacks from
        // the constructor are on mResultHandler, so they still reach connectProcessListener.
        mHandler.removeCallbacksAndMessages(null);

        if (customDialog != null) {
            Log.i("BleUtilLog", "544 customDialog doDismiss");
            customDialog.doDismiss();
            customDialog = null;
        }
        if (customDialog2 != null) {
            Log.i("BleUtilLog", "548 customDialog2 doDismiss");
            customDialog2.doDismiss();
            customDialog2 = null;
        }

        if (mCustomDialog != null) {
            Log.i("BleUtilLog", "552 mCustomDialog doDismiss");
            mCustomDialog.doDismiss();
            mCustomDialog = null;
        }
    }

    public void disconncetWifi() {
        // Acts only when the phone is on the cached SSID. If the SSID is empty or another network
        // is active, it returns before removing anything.
        String ssid_cache = preferencesUtil.getString("ssid_cache", "");
        LogHelperx.d("本地 ssid_cache：" + ssid_cache);
        if (builder == null) {
            LogHelperx.d("builder == null");
            return;
        }
        if (!isWifiConnected(ssid_cache)) {
            LogHelperx.d("isWifiConnected == false");
            return;
        }

        // Failures while removing the saved network are only logged, and the disconnect below
        // still runs.
        try {
            builder.remove(preferencesUtil.getString("ssid_cache", ""), new RemoveSuccessListener() {
                @Override
                public void success() {
                    LogHelperx.d("wifi RemoveSuccessListener success");
                }

                @Override
                public void failed(RemoveErrorCode errorCode) {
                    LogHelperx.d("wifi RemoveSuccessListener failed");
                }
            });
        } catch (Exception ex) {
            LogHelperx.d("e:");
        }


        AndroidTenWifiTool.disconncetWifi();
    }


    /**
     * Forgets the device MAC and the user's refusal to enable Bluetooth, but keeps ssid_cache.
     * scanBle's already-connected check and androidtenCloseWifi still see the cached SSID.
     */
    public void clearBleWifiCache() {
        preferencesUtil.setString("ble_mac_cache", "");
        preferencesUtil.setBoolean("refuse_to_turn_on_ble", false);

        LogHelperx.d("clearBleWifiCache_ssid_cache:" + preferencesUtil.getString("ssid_cache", ""));
    }


    public boolean isWifiConnected() {
        return builder.isWifiConnected();
    }

    public boolean isWifiConnected(String ssid) {
        return builder.isWifiConnected(ssid);
    }

    //关闭Wifi
    public void closeWifi() {
        builder.disableWifi();
    }


    //有缓存的ssid时清除缓存；Android10且tipRequired时提示并打开WLAN面板，返回后在onActivityResultInvoke中回调consumer
    public void androidtenCloseWifi(Consumer<String> consumer, String type, boolean tipRequired, Activity activity) {
        this.activity = activity;
        if (!TextUtils.isEmpty(preferencesUtil.getString("ssid_cache", ""))) {
            clearBleWifiCache();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && tipRequired) {
                String tip = getApplication().getResources().getString(R.string.wlan_tip);
                Toast.makeText(application, tip, Toast.LENGTH_LONG)
                        .show();
                this.consumer = consumer;
                this.type = type;
                // The 2 s delay leaves the toast on screen before the settings panel covers it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                        BleWifiUtil.this.activity.startActivityForResult(panelIntent, 2);
                    }
                }, 2000);
            } else {
                // 不弹出【打开WLAN】弹窗，直接执行下一步操作
                LogHelperx.d("consumer.accept(type)");
                consumer.accept(type);
            }
        } else {
            LogHelperx.d("consumer.accept(type)");
            consumer.accept(type);
        }
    }

    //targetSdk<=28时移除已保存的WiFi配置
    public void clearWifiConfigurations(Application application) {

        // Runs only for apps targeting API 28 or lower. It removes every saved Wi-Fi configuration
        // returned by WifiManager and logs whether each removal succeeded.
        if (getApplication().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.P) {
            WifiManager wifiManager = (WifiManager) application.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration i : wifiConfigurations) {
                LogHelperx.d("i.networkId:" + i.networkId);
                LogHelperx.d("i.networkId:" + i.SSID);
                boolean b = wifiManager.removeNetwork(i.networkId);
                LogHelperx.d("boolen b:" + b);
            }
            ConnectivityManager cm = (ConnectivityManager) getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            for (Network n : cm.getAllNetworks()) {
                NetworkInfo nInfo = cm.getNetworkInfo(n);
                if (nInfo != null) {
                    nInfo.getType();
                }
            }
        }
    }


    /**
     * false tears down the dialogs through removeSth. true only sets the flag; it neither restarts
     * scanning nor re-enables the device list.
     */
    public void setActivityState(boolean isResume) {
        Log.i("BleUtilLog", "setActivityState:" + isResume);
        mIsResume = isResume;
        if (!mIsResume) {
            removeSth();
        }
    }


}
