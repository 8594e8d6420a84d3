/*
 * Drives AddDeviceActivity through its device-type rows under Robolectric and checks where each
 * one leads. setUp starts the module screens and grants the camera, so the 4G path depends only on
 * login state. Each test builds a fresh activity and clicks a row through its view binding. A
 * popup counts as shown when the window decor view's last child is a BasePopupView. Asynchronous
 * results are awaited with Await.until, polling every 20 ms for up to 10 s. Further tests cover
 * the location-refusal tip, releasing the guide-finish receiver on destroy, the connecting
 * animation, and the rear-cam path to the mobile-data guide.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.logmanager.guide.MobileDataAty;
import com.jalnenor.logmanager.guide.WifiGuideAty;
import com.jalnenor.logmanager.util.GuideConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import standin.Await;
import java.time.Duration;

/**
 * Adding a 4G cam starts at the QR scanner, for a logged-in user with the camera allowed; adding a Wi-Fi cam asks
 * for location, and a refusal for good shows why it is needed; the connecting screen animates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddDeviceActivityTest {

    @Before
    public void setUp() throws Exception {
        // The first test expects the logged-in path without storing a token itself, so it depends
        // on the state this call leaves behind.
        FourthScreens.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aLoggedInUserGoesOnToTheScannerAndAnotherIsAskedToLogIn() throws Exception {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // The choice is laid out where the user can see and tap it.
        Await.until(() -> add.getBinding().rlFourGCam.getHeight() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // Both dimensions are checked after the wait, because the wait only watched the height.
        assertTrue(add.getBinding().rlFourGCam.getWidth() > 0 && add.getBinding().rlFourGCam.getHeight() > 0);
        add.getBinding().rlFourGCam.performClick();
        // A one-element array lets the lambda keep the started intent, since lambdas capture only
        // effectively final locals. The same call both polls and stores the result because
        // getNextStartedActivity removes the intent it returns.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(add).getNextStartedActivity()) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(ScanActivity.class.getName(), next[0].getComponent().getClassName());

        // Clearing the token makes the next activity a guest, so its click must raise a popup and
        // start nothing.
        IndexSpUtil.INSTANCE.encode("token", "");
        AddDeviceActivity guest = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        guest.getBinding().rlFourGCam.performClick();
        ViewGroup decor = (ViewGroup) guest.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        View last = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(last instanceof BasePopupView);
        // Null shows the guest was not sent on to the scanner; the login popup is the only
        // outcome.
        assertNull(shadowOf(guest).getNextStartedActivity());
    }

    @Test
    public void locationRefusedForGoodShowsTheTip() throws Exception {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        add.getBinding().rlHaveScreenCam.performClick();
        // The last request is read back from the shadow, so the refusal reuses its exact request
        // code and permission list.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // One PERMISSION_DENIED is written per requested permission, so the result array matches
        // the request in length.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The callback is called directly, standing in for the system dialog's answer; the tip
        // popup is the expected branch.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ViewGroup decor = (ViewGroup) add.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        // The tip view id comes from the popup library's R class and the text from this module's
        // strings, so both resources must stay in step.
        TextView tip = decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_tip);
        assertEquals(add.getString(com.jalnenor.fourth.R.string.location_permission_tip), tip.getText().toString());
    }

    @Test
    public void leavingTheScreenReleasesTheGuideFinishReceiver() {
        // setup followed by destroy runs the whole lifecycle. Afterwards no receiver may match the
        // guide's finish action.
        Robolectric.buildActivity(AddDeviceActivity.class).setup().destroy();
        Intent finished = new Intent(WifiGuideAty.WIFI_GUIDE_ATY);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(finished).isEmpty());
    }

    @Test
    public void theConnectingScreenRunsItsAnimation() {
        ConnectingWifiDevActivity connecting = Robolectric.buildActivity(ConnectingWifiDevActivity.class).setup().get();
        // The cast assumes the progress image holds an AnimationDrawable. More than one frame
        // shows it is a real animation rather than a still image.
        AnimationDrawable progress = (AnimationDrawable) connecting.getBinding().ivProgress.getDrawable();
        assertTrue(progress.isRunning());
        assertTrue(progress.getNumberOfFrames() > 1);
    }

    @Test
    public void aRearCamWithThePhoneOnItsSimDataReachesTheMobileDataPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted and GPS is on so the rear-cam path gets past its location checks. A
        // ready SIM with data enabled makes the phone count as being on mobile data.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setDataEnabled(true);
        // The Wi-Fi guide was opened once before, as it counts on resume: this time the mobile-data step is offered.
        GuideConfig.setParam(app, "open_link_num", 2);

        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        add.getBinding().rlBackCam.performClick();
        // The mobile-data step is a PopupWindow, so it is found through the application shadow's
        // latest popup rather than through the decor view.
        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        TextView next = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.jalnenor.logmanager.R.id.tv_connect_error_next);
        assertEquals(add.getString(com.jalnenor.logmanager.R.string.guide_go_setting), next.getText().toString());
        next.performClick();
        // The step's button must start MobileDataAty from this activity.
        assertEquals(MobileDataAty.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
