/*
 * Drives the app's connection-guide activities under Robolectric, one scenario per test, and
 * checks which views show, which screen starts next and whether the current screen finishes. Each
 * test first sets the system state the guides read through Robolectric shadows: Wi-Fi enabled and
 * connection info, the GPS provider and granted permissions. It then builds the activity with
 * setup() and clicks its buttons. The longest test follows a chain of screens: the connect popup
 * starts the power step, which starts the location step, which starts the Wi-Fi step. Each next
 * activity is built from the intent the previous one started, so any extras pass along as they
 * would on a device.
 */
package com.jalnenor.logmanager.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalnenor.logmanager.R;
import com.jalnenor.logmanager.util.GuideConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

/** The connection guides as a user walks them: from a failed cam connection through the power and location steps to the Wi-Fi step, and the mobile-data step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideScreensTest {

    @Test
    public void wifiGuideTickingTheBoxFinishesAndTellsTheConnectScreens() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // WifiInfo has no public constructor, so the shadow builds one; setting it on the shadow
        // WifiManager makes the guide see an active Wi-Fi connection with this SSID.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("LS01_CAM");
        shadowOf(wifi).setConnectionInfo(info);
        // setup() runs create, start and resume and makes the window visible, so the views exist
        // and the resume-time logic has already run before any assertion.
        ActivityController<WifiGuideAty> c = Robolectric.buildActivity(WifiGuideAty.class).setup();
        WifiGuideAty aty = c.get();
        TextView go = aty.findViewById(R.id.btn_power_go2);
        View row = aty.findViewById(R.id.ll_power_ll);
        // Each resume counts one opening of the guide.
        assertEquals(2, GuideConfig.getParam(aty, "open_link_num", 1));
        // With Wi-Fi on, the keep-on row is offered, only the second button shows, and it reads as
        // the go-to-settings action.
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.GONE, aty.findViewById(R.id.btn_power_go1).getVisibility());
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(aty.getString(R.string.guide_go_setting), go.getText().toString());

        // Ticking the row checks the box and turns the same button from a settings link into a
        // next step, so the following click finishes the guide instead of opening settings.
        row.performClick();
        assertTrue(((CheckBox) aty.findViewById(R.id.cb_power_keep)).isChecked());
        assertEquals(aty.getString(R.string.next), go.getText().toString());
        go.performClick();
        assertTrue(aty.isFinishing());
        // Robolectric gives each test a fresh application, so index 0 is the first broadcast of
        // this test; its action must be the activity's own public constant.
        Intent sent = shadowOf((Application) app).getBroadcastIntents().get(0);
        assertEquals(WifiGuideAty.WIFI_GUIDE_ATY, sent.getAction());
    }

    @Test
    public void wifiGuideWithWifiOffOnlyOffersTheSettings() {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        WifiGuideAty aty = Robolectric.buildActivity(WifiGuideAty.class).setup().get();
        assertEquals(View.GONE, aty.findViewById(R.id.ll_power_ll).getVisibility());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.btn_power_go2).getVisibility());
        aty.findViewById(R.id.btn_power_go2).performClick();
        // The guide stays open while the system Wi-Fi page is in front, so it is still there when
        // the user returns.
        assertFalse(aty.isFinishing());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(aty).getNextStartedActivity().getAction());
    }

    @Test
    public void mobileDataGuideOpensTheSystemSettingsAndCloses() {
        MobileDataAty aty = Robolectric.buildActivity(MobileDataAty.class).setup().get();
        // In this guide the second button only closes the screen; it starts nothing the test
        // checks.
        aty.findViewById(R.id.btn_power_go2).performClick();
        assertTrue(aty.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        MobileDataAty second = Robolectric.buildActivity(MobileDataAty.class).setup().get();
        second.findViewById(R.id.btn_power_go1).performClick();
        // No activity answers the roaming or general settings here, so the app's own page opens.
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertTrue(second.isFinishing());
    }

    @Test
    public void aFailedCamConnectionLeadsThroughPowerAndLocationToTheWifiStep() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain AppCompatActivity hosts the connect tool, which takes an activity and an anchor
        // view for its popup.
        Activity adding = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Adding a Wi-Fi cam while the phone is still on the internet: the 4G module's connect step shows the guide.
        com.jalnenor.fourth.WifiConnectTool.INSTANCE.connectToWifi(adding, adding.getWindow().getDecorView(), true, () -> kotlin.Unit.INSTANCE);
        // The tool shows its error hint as a PopupWindow; clicking its next button starts the
        // power step from the hosting activity.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_connect_error_next).performClick();
        Intent power = shadowOf(adding).getNextStartedActivity();
        assertEquals(PowerGuideAty.class.getName(), power.getComponent().getClassName());

        // Power step: ticked; location services are off, so the location step comes next.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Built from the started intent, so any extras the connect tool put there reach the power
        // step.
        PowerGuideAty powerAty = Robolectric.buildActivity(PowerGuideAty.class, power).setup().get();
        powerAty.findViewById(R.id.ll_power_ll).performClick();
        powerAty.findViewById(R.id.btn_power_go2).performClick();
        Intent location = shadowOf(powerAty).getNextStartedActivity();
        assertEquals(LocationGuideAty.class.getName(), location.getComponent().getClassName());
        // The power step starts the location step without finishing, so it remains beneath it.
        assertFalse(powerAty.isFinishing());

        // Location step: asks for the permission; granted with location on, the Wi-Fi step follows.
        LocationGuideAty locationAty = Robolectric.buildActivity(LocationGuideAty.class, location).setup().get();
        TextView ask = locationAty.findViewById(R.id.btn_power_go1);
        // While the permission is not held, the first button reads as a request for location.
        assertEquals(locationAty.getString(R.string.location_tip3), ask.getText().toString());
        // Granting both permissions before the click lets the check pass without a request; with
        // GPS also on, the step goes straight to Wi-Fi and closes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ask.performClick();
        assertEquals(WifiGuideAty.class.getName(), shadowOf(locationAty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(locationAty.isFinishing());
    }

    @Test
    public void theLocationStepWaitsForTheLocationPermissionItself() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Nearby Wi-Fi devices is allowed; location is refused when asked.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        LocationGuideAty aty = Robolectric.buildActivity(LocationGuideAty.class).setup().get();
        aty.findViewById(R.id.btn_power_go1).performClick();
        // Robolectric records the permission request instead of showing a dialog, so the test
        // answers it by hand.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(aty).getLastRequestedPermission();
        // One result per requested permission, all denied, so the array lengths match whatever set
        // the step asked for.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        aty.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Runs any work the result handler posted to the main thread before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A refused location permission keeps the step open even though nearby-devices is granted.
        assertFalse(aty.isFinishing());
    }
}
