/*
 * Tests BleWifiUtil's provisioning flow end to end under Robolectric. The flow starts with a
 * delayed BLE scan and an offer dialog for the cam. Tapping Connect opens a GATT connection that
 * serves service 600. The cam's JSON answer is delivered through the GATT callback, and the test
 * then checks cached preferences and the Wi-Fi network request the app registers. Other tests call
 * connectTargetWifi directly and drive the returned NetworkCallback with onAvailable, onLost or
 * onUnavailable. The listener installed in setUp appends a name for each reported stage to steps,
 * and most assertions compare slices of that list after the main looper clock has been advanced
 * past the app's delays.
 */
package com.ld.ble_wifi_util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import com.ld.ble_wifi_util.utils.ConnectProcessListener;
import com.ld.ble_wifi_util.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.UUID;
import standin.Await;

/** Joining the cam's Wi-Fi with the credentials BLE provisioning read, as BleWifiUtil reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleWifiUtilTest {

    /**
     * Listener callback names in firing order; connectThroughOffer compares only the entries it
     * added.
     */
    private final List<String> steps = new ArrayList<>();
    private BleWifiUtil util;
    private ConnectivityManager cm;

    @Before
    public void setUp() {
        // Clears the static instance so getBleWifiUtil builds one for this test's Application
        // rather than reusing an earlier test's.
        ReflectionHelpers.setStaticField(BleWifiUtil.class, "bleWifiUtil", null);
        Application app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        util = BleWifiUtil.getBleWifiUtil(app);
        util.setConnectProcessListener(new ConnectProcessListener() {
            public void startBleScan() { steps.add("scan"); }
            public void startConnectBle() { steps.add("ble"); }
            public void connectBleSuccess() { steps.add("bleOk"); }
            public void connectBleFail() { steps.add("bleFail"); }
            public void startConnectWifi() { steps.add("wifi"); }
            public void connectWifiSuccess() { steps.add("wifiOk"); }
            public void connectWifiFail() { steps.add("wifiFail"); }
        });
    }

    @After
    public void tearDown() {
        // BleManager is a process-wide singleton, so its scan and connections are stopped here to
        // keep them out of the next test.
        util.removeSth();
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
    }

    @Test
    public void aCamAdvertisingNearbyHandsOverItsWifiThroughBle() throws Exception {
        AppCompatActivity home = bluetoothAndWifiOn();
        BluetoothGattCharacteristic credentials = characteristic(601, BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGatt gatt = connectThroughOffer(home, "AA:BB:CC:DD:EE:01", "LS01_8A2F", credentials,
                characteristic(602, BluetoothGattCharacteristic.PROPERTY_WRITE));
        // After subscribing, the app writes 01 02 for a cam that offers indicate on 601 and write
        // on 602.
        assertArrayEquals(new byte[]{0x01, 0x02}, shadowOf(gatt).getLatestWrittenBytes());

        // The cam answers with its Wi-Fi; the app keeps it (and its 2.4G twin) and joins it 3 s later.
        byte[] wifi = "{\"ssid\":\"LS01_CAM_5G\",\"pwd\":\"12345678\"}".getBytes(StandardCharsets.UTF_8);
        // Taken before the answer arrives so the assertion below sees exactly one request added by
        // the delayed join.
        Set<ConnectivityManager.NetworkCallback> before = new HashSet<>(shadowOf(cm).getNetworkCallbacks());
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, credentials, wifi);
        // idle runs only work that is already due without moving the clock, so caching is checked
        // before the 3 s join.
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesUtil prefs = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        // The 5G name "LS01_CAM_5G" is cached with "_5G" swapped for "_2.4G", giving
        // "LS01_CAM_2.4G".
        assertEquals("LS01_CAM_2.4G", prefs.getString("ssid_cache_2.4g", ""));
        assertEquals("AA:BB:CC:DD:EE:01", prefs.getString("ble_mac_cache", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One more callback than before means the app asked the system for one Wi-Fi network.
        assertEquals(before.size() + 1, shadowOf(cm).getNetworkCallbacks().size());
    }

    @Test
    public void aSecondCamAfterAFanCamIsProvisionedThroughIndicate() throws Exception {
        AppCompatActivity home = bluetoothAndWifiOn();
        PreferencesUtil prefs = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        // The fan cam subscribes by notify on 602, is asked with 01 and answers there.
        BluetoothGattCharacteristic fanChannel = characteristic(602, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGatt fan = connectThroughOffer(home, "AA:BB:CC:DD:EE:03", "FAN_CAM_01", fanChannel);
        // This cam is asked with the single byte 01, unlike the 01 02 used on the indicate path.
        assertArrayEquals(new byte[]{0x01}, shadowOf(fan).getLatestWrittenBytes());
        // This answer uses the keys SSID and PSK rather than ssid and pwd.
        shadowOf(fan).getGattCallback().onCharacteristicChanged(fan, fanChannel,
                "{\"SSID\":\"FAN_CAM\",\"PSK\":\"11111111\"}".getBytes(StandardCharsets.UTF_8));
        // Nine seconds covers the join delay, so the Wi-Fi request exists when wifiRequest looks
        // it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("FAN_CAM", prefs.getString("ssid_cache", ""));
        Network fanWifi = ShadowNetwork.newInstance(3);
        wifiRequest().onAvailable(fanWifi);
        // Reporting the network available binds the whole process to it.
        assertEquals(fanWifi, cm.getBoundNetworkForProcess());

        // The next cam in the same run goes the indicate way: 01 02 is written and its Wi-Fi is joined.
        BluetoothGattCharacteristic credentials = characteristic(601, BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGatt cam = connectThroughOffer(home, "AA:BB:CC:DD:EE:04", "LS01_77C1", credentials,
                characteristic(602, BluetoothGattCharacteristic.PROPERTY_WRITE));
        assertArrayEquals(new byte[]{0x01, 0x02}, shadowOf(cam).getLatestWrittenBytes());
        shadowOf(cam).getGattCallback().onCharacteristicChanged(cam, credentials,
                "{\"ssid\":\"LS01_CAM\",\"pwd\":\"22222222\"}".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("LS01_CAM", prefs.getString("ssid_cache", ""));
        assertEquals("AA:BB:CC:DD:EE:04", prefs.getString("ble_mac_cache", ""));
        Network camWifi = ShadowNetwork.newInstance(4);
        wifiRequest().onAvailable(camWifi);
        assertEquals(camWifi, cm.getBoundNetworkForProcess());
        // The first four entries are exactly ble and wifiOk twice, so no other listener callback
        // fired before the second success.
        assertEquals(List.of("ble", "wifiOk", "ble", "wifiOk"), steps.subList(0, 4));
    }

    @Test
    public void aGarbledAnswerFromTheCamEndsInFailureAndKeepsTheCachedWifi() throws Exception {
        PreferencesUtil prefs = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        // Seeded before the run so the test can show that a failed parse leaves the cached
        // password unchanged.
        prefs.setString("pwd_cache", "12345678");
        AppCompatActivity home = bluetoothAndWifiOn();
        BluetoothGattCharacteristic credentials = characteristic(601, BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGatt gatt = connectThroughOffer(home, "AA:BB:CC:DD:EE:05", "LS01_5E5E", credentials,
                characteristic(602, BluetoothGattCharacteristic.PROPERTY_WRITE));
        // Only the first part of the answer arrives.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, credentials, "{\"ssid\":\"LS01".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("12345678", prefs.getString("pwd_cache", ""));
        // The whole list is compared, so a scan, bleOk or wifi report here would fail the test.
        assertEquals(List.of("ble", "wifiFail"), steps);
    }

    /**
     * Grants the scan and connect permissions and turns Bluetooth and Wi-Fi on, then returns a
     * started activity for the scan to run from and the offer dialog to attach to.
     */
    private AppCompatActivity bluetoothAndWifiOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static BluetoothGattCharacteristic characteristic(int group, int properties) {
        // The group number is spliced into a fixed UUID template, e.g. 601 gives
        // "15f1e601-a277-43fc-a484-dd39ef8a9100"; each characteristic also gets the standard
        // client characteristic configuration descriptor (0x2902).
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString("15f1e" + group + "-a277-43fc-a484-dd39ef8a9100"),
                properties, BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /** The scan finds the cam (beside another device), its offer's Connect is tapped and the cam's GATT serves service 600. */
    private BluetoothGatt connectThroughOffer(AppCompatActivity home, String mac, String name,
                                              BluetoothGattCharacteristic... characteristics) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Steps already recorded, such as those from an earlier cam in the same test, are excluded
        // from the check below.
        int stepsBefore = steps.size();
        // Bluetooth is on: the scan starts at the next 2 s check.
        util.delayScanBle(home);
        List<ScanCallback> scans = new ArrayList<>();
        // delayScanBle starts scanning only at a later check, so this polls the main looper until
        // a scan callback is registered.
        Await.until(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        scans.addAll(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        // Exactly one scan must be running, because both results below go to it.
        assertEquals(1, scans.size());
        BluetoothDevice cam = adapter.getRemoteDevice(mac);
        shadowOf(cam).setName(name);
        BluetoothDevice other = adapter.getRemoteDevice("AA:BB:CC:DD:EE:02");
        shadowOf(other).setName("Headphones");
        Dialog shown = ShadowDialog.getLatestDialog();
        scans.get(0).onScanResult(ScanSettings_ALL, new ScanResult(other, null, -40, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // An unrelated device must not raise a new dialog, so the latest dialog is still the one
        // from before.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        scans.get(0).onScanResult(ScanSettings_ALL, new ScanResult(cam, null, -50, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) offer.findViewById(R.id.tv_ble_name)).getText().toString());
        offer.findViewById(R.id.tv_ble_connect).performClick();
        // Tapping Connect reports only the BLE connection start, with nothing else in between.
        assertEquals(List.of("ble"), steps.subList(stepsBefore, steps.size()));
        // Connecting stops the scan, so no scan callbacks remain.
        assertEquals(0, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        // The GATT connection the app opened to this cam.
        BluetoothGatt gatt = shadowOf(cam).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("15f1e600-a277-43fc-a484-dd39ef8a9100"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) {
            service.addCharacteristic(c);
            // Each characteristic is allowed notification so the app's subscription attempt on it
            // succeeds.
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        shadowOf(gatt).addDiscoverableService(service);
        // Reports the link as connected, which starts service discovery on the services added
        // above.
        shadowOf(gatt).notifyConnection(mac);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)); // connected, MTU, subscribed
        return gatt;
    }

    /** The Wi-Fi join the app has asked the system for. */
    private ConnectivityManager.NetworkCallback wifiRequest() {
        // The first registered callback whose class name contains WifiConnectionManager; get
        // throws if the app registered none.
        return shadowOf(cm).getNetworkCallbacks().stream()
                .filter(c -> c.getClass().getName().contains("WifiConnectionManager")).findFirst().get();
    }

    /**
     * Passed as the callback type of every injected scan result.
     */
    private static final int ScanSettings_ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;

    /** The request the Wi-Fi join added (the cellular request from start-up stays). */
    private ConnectivityManager.NetworkCallback connect(String ssid, String psk) {
        // The set difference isolates the callback this join added, leaving out any that were
        // registered earlier.
        Set<ConnectivityManager.NetworkCallback> before = new HashSet<>(shadowOf(cm).getNetworkCallbacks());
        util.connectTargetWifi(ssid, psk);
        Set<ConnectivityManager.NetworkCallback> added = new HashSet<>(shadowOf(cm).getNetworkCallbacks());
        added.removeAll(before);
        // Exactly one new callback is required, so a join that registers none or several fails
        // here.
        assertEquals(1, added.size());
        return added.iterator().next();
    }

    @Test
    public void joiningTheCamWifiBindsTheAppToItAndReportsSuccess() {
        Network cam = ShadowNetwork.newInstance(7);
        connect("LS01_CAM", "12345678").onAvailable(cam);
        assertEquals(cam, cm.getBoundNetworkForProcess());
        // The result reaches the screen two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(List.of(), steps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("wifiOk"), steps);

        // Leaving the cam releases the binding; clearing keeps the credentials but forgets the cam.
        PreferencesUtil prefs = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        // Seeds a cached mac so the clear below has something to forget.
        prefs.setString("ble_mac_cache", "AA:BB:CC:DD:EE:FF");
        AndroidTenWifiTool.disconncetWifi();
        assertEquals(null, cm.getBoundNetworkForProcess());
        util.clearBleWifiCache();
        // The default "x" separates a value cleared to "" from one removed outright.
        assertEquals("", prefs.getString("ble_mac_cache", "x"));
    }

    @Test
    public void aJoinedCamIsNotTimedOutLaterAndLosingItReleasesTheBinding() {
        Network cam = ShadowNetwork.newInstance(8);
        ConnectivityManager.NetworkCallback join = connect("LS01_CAM", "12345678");
        join.onAvailable(cam);
        // Twenty-three seconds passes the join timeout, yet only the success appears, so success
        // stopped the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        assertEquals(List.of("wifiOk"), steps);
        // Losing the joined network also unbinds the process.
        join.onLost(cam);
        assertEquals(null, cm.getBoundNetworkForProcess());
    }

    @Test
    public void refusedOrSilentWifiEndsInFailure() {
        connect("LS01_CAM", "wrong").onUnavailable();
        // The refusal is reported after the same delay as a success, so 2.1 s is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(List.of("wifiFail"), steps);

        // Nobody answers: the 20 s timeout reports the failure (timeout and failure callbacks).
        steps.clear();
        // Called without keeping its callback, so no network event ever arrives and only the
        // timeout can end the join.
        util.connectTargetWifi("LS01_CAM", "12345678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        assertEquals(List.of("wifiFail", "wifiFail"), steps);
    }
}
