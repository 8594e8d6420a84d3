// Stand-in for FastBle's BleManager over android.bluetooth: scans through BluetoothLeScanner (filtered by the scan
// rule, each device reported once, stopped at the rule's timeout), connects through BluetoothDevice.connectGatt
// (services discovered before success, retries as set), and runs MTU, notify, indicate and write (20-byte packets)
// on the BluetoothGatt, each with the operate timeout. Callbacks arrive on the main thread.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The connect timeout is fixed at 10 seconds here; FastBle has the same default but lets
     * setConnectOverTime change it.
     */
    private static final long CONNECT_OVER_TIME = 10000;
    private static final int WRITE_PACKET_SIZE = 20;
    private static final BleManager INSTANCE = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new HashMap<>();
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private boolean mLog = true;
    private int mReConnectCount;
    private long mReConnectInterval;
    private long mOperateTimeout = 5000;
    private ScanCallback mScanCallback;
    private BleScanCallback mBleScanCallback;
    private final List<BleDevice> mScanResults = new ArrayList<>();
    private final Runnable mScanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        // Negative values become 0; FastBle also caps the retry count at 10, which this stub does
        // not.
        mReConnectCount = Math.max(0, count);
        mReConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        mOperateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    private void log(String message) {
        if (mLog) Log.d(TAG, message);
    }

    // ---- scan

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = mAdapter != null && mAdapter.isEnabled() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || mScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        mBleScanCallback = callback;
        mScanResults.clear();
        List<ScanFilter> filters = new ArrayList<>();
        if (mScanRule.getServiceUuids() != null) {
            for (UUID uuid : mScanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                mHandler.post(() -> onDeviceFound(device));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                mHandler.post(BleManager.this::cancelScan);
            }
        };
        try {
            scanner.startScan(filters, new ScanSettings.Builder().build(), mScanCallback);
        } catch (SecurityException e) {
            mScanCallback = null;
            mBleScanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        if (mScanRule.getScanTimeOut() > 0) mHandler.postDelayed(mScanTimeout, mScanRule.getScanTimeOut());
    }

    private void onDeviceFound(BleDevice device) {
        if (mBleScanCallback == null || mScanResults.contains(device) || !matchesRule(device)) return;
        mScanResults.add(device);
        mBleScanCallback.onScanning(device);
    }

    private boolean matchesRule(BleDevice device) {
        String mac = mScanRule.getDeviceMac();
        if (mac != null && !mac.isEmpty() && !mac.equalsIgnoreCase(device.getMac())) return false;
        String[] names = mScanRule.getDeviceNames();
        if (names == null || names.length == 0) return true;
        String name = device.getName();
        if (name == null) return false;
        for (String wanted : names) {
            if (mScanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) return true;
        }
        return false;
    }

    public void cancelScan() {
        mHandler.removeCallbacks(mScanTimeout);
        if (mScanCallback == null) return;
        BluetoothLeScanner scanner = mAdapter != null ? mAdapter.getBluetoothLeScanner() : null;
        try {
            if (scanner != null) scanner.stopScan(mScanCallback);
        } catch (SecurityException | IllegalStateException e) {
            log("stop scan: " + e);
        }
        mScanCallback = null;
        BleScanCallback callback = mBleScanCallback;
        mBleScanCallback = null;
        if (callback != null) callback.onScanFinished(new ArrayList<>(mScanResults));
    }

    // ---- connection

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        if (mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onStartConnect();
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable or mac invalid!"));
            return null;
        }
        return connect(new BleDevice(mAdapter.getRemoteDevice(mac), 0), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        if (mContext == null || mAdapter == null || !mAdapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        Connection old = mConnections.remove(bleDevice.getMac());
        if (old != null) old.close();
        Connection connection = new Connection(bleDevice, callback);
        mConnections.put(bleDevice.getMac(), connection);
        return connection.open();
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connected(bleDevice);
        // FastBle fails at once when the requested MTU is above 512 or below 23, but this stub
        // passes any value to requestMtu; a device that is not connected gets the same
        // requestMtu-failure message here rather than a not-connected error.
        if (connection == null || !connection.gatt.requestMtu(mtu)) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
            return;
        }
        connection.mtuCallback = callback;
        connection.timeout("mtu", () -> {
            BleMtuChangedCallback pending = connection.mtuCallback;
            connection.mtuCallback = null;
            if (pending != null) pending.onSetMTUFailure(timeoutException());
        });
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        subscribe(bleDevice, serviceUuid, notifyUuid, false, callback, null);
    }

    public void indicate(BleDevice bleDevice, String serviceUuid, String indicateUuid, BleIndicateCallback callback) {
        subscribe(bleDevice, serviceUuid, indicateUuid, true, null, callback);
    }

    private void subscribe(BleDevice bleDevice, String serviceUuid, String characteristicUuid, boolean indicate,
                           BleNotifyCallback notifyCallback, BleIndicateCallback indicateCallback) {
        Connection connection = connected(bleDevice);
        // A device that is not connected is reported here as a characteristic that does not
        // support notify or indicate, whereas FastBle reports it as a device that is not
        // connected.
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        int property = indicate ? BluetoothGattCharacteristic.PROPERTY_INDICATE : BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        String error = characteristic == null ? "this characteristic not support " + (indicate ? "indicate!" : "notify!")
                : (characteristic.getProperties() & property) == 0 ? "this characteristic not support " + (indicate ? "indicate!" : "notify!")
                : descriptor == null ? "descriptor equals null"
                : !connection.gatt.setCharacteristicNotification(characteristic, true) ? "gatt setCharacteristicNotification fail"
                : null;
        if (error == null) {
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!connection.gatt.writeDescriptor(descriptor)) error = "gatt writeDescriptor fail";
        }
        if (error != null) {
            BleException exception = new BleException(BleException.ERROR_CODE_OTHER, error);
            if (indicate) indicateCallback.onIndicateFailure(exception);
            else notifyCallback.onNotifyFailure(exception);
            return;
        }
        String key = characteristic.getUuid().toString();
        if (indicate) connection.indicateCallbacks.put(key, indicateCallback);
        else connection.notifyCallbacks.put(key, notifyCallback);
        connection.pendingSubscription = key;
        connection.timeout("descriptor", () -> connection.subscribed(key, timeoutException()));
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = connected(bleDevice);
        // As in subscribe, a device that is not connected shows up here as a characteristic that
        // does not support write, rather than as FastBle's not-connected error.
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, writeUuid);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
        } else if (characteristic == null || (characteristic.getProperties() & writable) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
        } else {
            List<byte[]> packets = new ArrayList<>();
            // Data is always split into 20-byte packets here, whereas FastBle lets
            // setSplitWriteNum change the size and lets an overload of write turn splitting off.
            for (int from = 0; from < data.length; from += WRITE_PACKET_SIZE) {
                packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + WRITE_PACKET_SIZE)));
            }
            connection.writeCallback = callback;
            connection.writeCharacteristic = characteristic;
            connection.writePackets = packets;
            connection.writeIndex = 0;
            connection.writeNext();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(mConnections.values())) connection.disconnect();
    }

    public void destroy() {
        for (Connection connection : mConnections.values()) connection.close();
        mConnections.clear();
        cancelScan();
    }

    private Connection connected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        return connection != null && connection.connected ? connection : null;
    }

    private BleException timeoutException() {
        return new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }

    /** One device's GATT link and the callbacks waiting on it. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, BleIndicateCallback> indicateCallbacks = new HashMap<>();
        final Map<String, Runnable> timeouts = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        int retriesLeft = mReConnectCount;
        BleMtuChangedCallback mtuCallback;
        String pendingSubscription;
        BleWriteCallback writeCallback;
        BluetoothGattCharacteristic writeCharacteristic;
        List<byte[]> writePackets;
        int writeIndex;

        Connection(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        BluetoothGatt open() {
            gatt = bleDevice.getDevice().connectGatt(mContext, mScanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                mHandler.post(() -> connectFailed(new BleException(BleException.ERROR_CODE_OTHER, "GATT connect exception occurred!")));
            } else {
                timeout("connect", () -> connectFailed(timeoutException()));
            }
            return gatt;
        }

        void timeout(String what, Runnable onTimeout) {
            Runnable old = timeouts.remove(what);
            if (old != null) mHandler.removeCallbacks(old);
            Runnable runnable = () -> {
                timeouts.remove(what);
                onTimeout.run();
            };
            timeouts.put(what, runnable);
            mHandler.postDelayed(runnable, what.equals("connect") ? CONNECT_OVER_TIME : mOperateTimeout);
        }

        void clearTimeout(String what) {
            Runnable runnable = timeouts.remove(what);
            if (runnable != null) mHandler.removeCallbacks(runnable);
        }

        void connectFailed(BleException exception) {
            clearTimeout("connect");
            if (connected || mConnections.get(bleDevice.getMac()) != this) return;
            closeGatt();
            if (retriesLeft > 0) {
                retriesLeft--;
                log("reconnect " + bleDevice.getMac());
                mHandler.postDelayed(this::open, mReConnectInterval);
            } else {
                mConnections.remove(bleDevice.getMac());
                gattCallback.onConnectFail(bleDevice, exception);
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void subscribed(String key, BleException failure) {
            clearTimeout("descriptor");
            pendingSubscription = null;
            BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
            BleIndicateCallback indicateCallback = indicateCallbacks.get(key);
            if (failure != null) {
                notifyCallbacks.remove(key);
                indicateCallbacks.remove(key);
            }
            if (notifyCallback != null) {
                if (failure == null) notifyCallback.onNotifySuccess();
                else notifyCallback.onNotifyFailure(failure);
            } else if (indicateCallback != null) {
                if (failure == null) indicateCallback.onIndicateSuccess();
                else indicateCallback.onIndicateFailure(failure);
            }
        }

        void writeNext() {
            writeCharacteristic.setValue(writePackets.get(writeIndex));
            if (gatt.writeCharacteristic(writeCharacteristic)) {
                timeout("write", () -> writeDone(timeoutException()));
            } else {
                writeDone(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
            }
        }

        void writeDone(BleException failure) {
            clearTimeout("write");
            BleWriteCallback callback = writeCallback;
            if (callback == null) return;
            if (failure != null) {
                writeCallback = null;
                callback.onWriteFailure(failure);
                return;
            }
            byte[] packet = writePackets.get(writeIndex);
            writeIndex++;
            if (writeIndex >= writePackets.size()) writeCallback = null;
            callback.onWriteSuccess(writeIndex, writePackets.size(), packet);
            if (writeCallback != null) writeNext();
        }

        void disconnect() {
            activeDisconnect = true;
            if (gatt != null) gatt.disconnect();
        }

        void closeGatt() {
            if (gatt != null) gatt.close();
            gatt = null;
        }

        void close() {
            for (Runnable runnable : timeouts.values()) mHandler.removeCallbacks(runnable);
            timeouts.clear();
            connected = false;
            if (gatt != null) gatt.disconnect();
            closeGatt();
        }

        // BluetoothGattCallback: called on a binder thread, handed to the main thread

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                if (gatt != this.gatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "discover services fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        connected = false;
                        mConnections.remove(bleDevice.getMac());
                        closeGatt();
                        gattCallback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
                    } else {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (gatt != this.gatt || connected) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    clearTimeout("connect");
                    connected = true;
                    gattCallback.onConnectSuccess(bleDevice, gatt, status);
                } else {
                    connectFailed(new BleException(BleException.ERROR_CODE_GATT, "discover services status " + status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> {
                clearTimeout("mtu");
                BleMtuChangedCallback callback = mtuCallback;
                mtuCallback = null;
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onMtuChanged(mtu);
                else callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "mtu status " + status));
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String key = descriptor.getCharacteristic().getUuid().toString();
            mHandler.post(() -> {
                if (!key.equals(pendingSubscription)) return;
                subscribed(key, status == BluetoothGatt.GATT_SUCCESS ? null
                        : new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> writeDone(status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "write status " + status)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid().toString(), value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            changed(characteristic.getUuid().toString(), characteristic.getValue());
        }

        private void changed(String key, byte[] value) {
            byte[] data = value == null ? null : value.clone();
            mHandler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
                if (notifyCallback != null) notifyCallback.onCharacteristicChanged(data);
                BleIndicateCallback indicateCallback = indicateCallbacks.get(key);
                if (indicateCallback != null) indicateCallback.onCharacteristicChanged(data);
            });
        }
    }
}
