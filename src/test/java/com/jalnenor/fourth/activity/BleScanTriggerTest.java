/*
 * Shows that DeviceFragment reacts to the scan broadcast. While Bluetooth is off it asks the user
 * to turn it on, and once Bluetooth comes on it starts a BLE scan. The fragment is hosted in a
 * bare AppCompatActivity, so only the broadcast and the Bluetooth state drive it. The static
 * BleWifiUtil instance outlives a single test in the same process, so it is cleared before and
 * after each test.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnenor.fourth.fragment.DeviceFragment;
import com.ld.ble_wifi_util.BleWifiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.Await;
import java.time.Duration;

/** The home screen's broadcast starts BLE provisioning from the device list; with Bluetooth off, the user is asked to turn it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleScanTriggerTest {

    @Before
    @After
    public void forgetTheProvisioningOfOtherTests() {
        // Clearing the static field makes the next use build fresh provisioning state instead of
        // reusing state left by another test.
        ReflectionHelpers.setStaticField(BleWifiUtil.class, "bleWifiUtil", null);
    }

    @Test
    public void theScanBroadcastAsksToTurnBluetoothOn() throws Exception {
        FourthScreens.start();
        // With BLUETOOTH_CONNECT granted, the disabled adapter is left as the only thing the flow
        // has to handle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().disable();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so it is in place before the broadcast is
        // sent.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DeviceFragment()).commitNow();

        // What MainFourGActivity sends a second after it resumes.
        home.sendBroadcast(new Intent("com.cn.ld.scan.ble").setPackage(home.getPackageName()));
        Await.until(() -> ShadowDialog.getLatestDialog() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming the dialog must launch the system's enable-Bluetooth request for a result and
        // close the dialog.
        ask.findViewById(com.ld.ble_wifi_util.R.id.m_confirm).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        assertTrue(!ask.isShowing());

        // Bluetooth comes on: the 2 s check finds it and the scan starts.
        BluetoothAdapter.getDefaultAdapter().enable();
        Await.until(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Exactly one scan callback shows that the scan was started once.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        // The stop broadcast and cancelScan end the scan, so it does not run on into later tests.
        home.sendBroadcast(new Intent("com.cn.ld.stop.ble").setPackage(home.getPackageName()));
        com.clj.fastble.BleManager.getInstance().cancelScan();
    }
}
