/*
 * Simulates the phone's networks under Robolectric so the firmware pages see a cam's Wi-Fi and,
 * optionally, mobile data. joinWifi sets the WifiManager's connection info, and the tests call it
 * in setUp before any page is built. grant then registers shadow networks with the
 * ConnectivityManager and drains the main looper so the queued callbacks have run when it returns.
 * The tests call grant after the page under test is built. Both networks start from the same base
 * capabilities made by capabilities, and only the mobile one gets internet and validation on top.
 */
package cn.com.jalnenor.ota_tool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;

/** The phone's side under Robolectric: joined to a cam's Wi-Fi (no internet), with mobile data. */
public final class PhoneNetworks {
    private PhoneNetworks() {
    }

    /** Joins the Wi-Fi with this SSID. */
    public static void joinWifi(String ssid) {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // WifiInfo.Builder takes the SSID as raw bytes, so the string is encoded as UTF-8 first.
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build();
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * The system grants the networks the app asked for: the cam's Wi-Fi without internet and a
     * validated mobile network (or none), as NetworkBindingUtils' callbacks receive them.
     */
    public static void grant(boolean mobileData) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = capabilities(NetworkCapabilities.TRANSPORT_WIFI);
        // The Wi-Fi network gets id 101 and the mobile one 102, so the two are distinct entries in
        // the shadow manager.
        shadowOf(connectivity).setNetworkCapabilities(ShadowNetwork.newInstance(101), wifi);
        if (mobileData) {
            NetworkCapabilities mobile = capabilities(NetworkCapabilities.TRANSPORT_CELLULAR);
            // Only the mobile network gets INTERNET and VALIDATED. The Wi-Fi keeps just the base
            // set, which is what makes it a network without internet.
            shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(ShadowNetwork.newInstance(102), mobile);
        }
        // Without idling, the callbacks posted by the shadow ConnectivityManager would still be
        // queued when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Base capabilities shared by both networks: one transport type plus not restricted, trusted,
     * not VPN and not VCN managed.
     */
    private static NetworkCapabilities capabilities(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        return capabilities;
    }
}
