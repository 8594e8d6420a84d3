/*
 * Tests the MStar settings pages that CameraSettingsActivity picks by Constant.DF_SSID. setUp
 * starts the cam on a local port, points the app at it through the dashcam.host.mstar property,
 * turns the cam's date stamp on and sets model 3. The fixed pages (LAMAX_S9D, KM300, DT380) are
 * driven by view ids. The dynamic page (M300_Dynamic) is a recycler built from the menus added
 * with addMenu, read from position 1 because of its header. Each write is checked by polling
 * cam.setting until it holds the expected value. tearDown stops the cam and restores the statics
 * captured when the test object was made.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.MstarLicensePlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.MstarSettingItemActivity;
import standin.mstar.MstarCam;
import standin.Await;
import standin.DashCamApp;
import standin.Rows;

/**
 * The MStar settings pages that CameraSettingsActivity picks by the cam's name: a switch flipped
 * on the page is written to the cam, which then holds the new value; the dynamic page built from
 * the cam's menu shows the cam's values, flips its sound switch on the cam, sets an option on its
 * item page, opens the GPS page, which shows the cam's fix, and sets the plate on the plate page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MstarSettingsFragmentsTest {
    /**
     * Each test gets a new cam in setUp, and tearDown stops it.
     */
    private MstarCam cam;
    /**
     * Captured when the test object is made, before setUp changes it, so tearDown can put it back.
     */
    private final int model = Constant.DASHCA_MODEL;
    private final String ssid = Constant.DF_SSID;
    /**
     * Captured so tearDown can restore it after DashCamApp.attach has run.
     */
    private final DashCamApplication instance = DashCamApplication.instance;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        // start returns the cam's port; the property tells the app where the cam listens.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        // Every page starts with the date stamp on; the date stamp tests wait for the switch to
        // show it before tapping.
        cam.putSetting("Camera.Menu.addDatestamp", "ON");
        // Model 3 is the cam family under which these settings pages are built.
        Constant.DASHCA_MODEL = 3;
        // The menu titles are read through the app's context.
        DashCamApp.attach();
        // Clicks are enabled once here, before any test clicks a view.
        standin.butterknife.Clicks.enable();
    }

    @After
    public void tearDown() {
        cam.stop();
        // Cleared so no later test reaches the stopped cam's port.
        System.clearProperty("dashcam.host.mstar");
        Constant.DASHCA_MODEL = model;
        Constant.DF_SSID = ssid;
        DashCamApplication.instance = instance;
    }

    @Test
    public void theNewPageTurnsTheDateStampOff() {
        // This page reads the firmware's date from the version's characters 6 to 13.
        cam.putSetting("Camera.Menu.FWversion", "S9D_V_20200801");
        // For this page, parking mode is also set off before the date stamp is flipped.
        cam.putSetting("Camera.Menu.addParkmode", "OFF");
        flipDateStamp("LAMAX_S9D");
    }

    @Test
    public void theNewPageReadsAShortFirmwareVersion() {
        // shorter than the 14 characters the firmware's date is read from
        cam.putSetting("Camera.Menu.FWversion", "S9D_V1.0");
        // Same date stamp flow as above, now with an 8-character version.
        flipDateStamp("LAMAX_S9D");
    }

    @Test
    public void theDt380PageTurnsParkingOnWhileAccIsConnected() {
        // Parking off with ACC connected is the state in which tapping parking must write ON.
        cam.putSetting("Camera.Menu.addParkmode", "OFF");
        cam.putSetting("Camera.Menu.ACCStatus", "Connect");
        // DT380 selects the page; the name must be set before the activity is built.
        Constant.DF_SSID = "DT380";
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // the cam's date stamp "ON" shows once the menu is read
        Await.until(() -> ((Checkable) activity.findViewById(R.id.sc_time)).isChecked(), Duration.ofMillis(100), Duration.ofSeconds(10));
        // Parking is tapped only after the date stamp shows checked, that is, after the menu is
        // read.
        activity.findViewById(R.id.sc_parking).performClick();
        Await.until(() -> "ON".equals(cam.setting("Camera.Menu.addParkmode")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("ON", cam.setting("Camera.Menu.addParkmode"));
    }

    @Test
    public void theKm300PageTurnsTheDateStampOff() {
        // KM300 runs the shared date stamp flow with no other cam setting changed.
        flipDateStamp("KM300");
    }

    @Test
    public void theDynamicPageSetsAnOptionOnItsItemPageAndOpensTheGpsPage() {
        Constant.DF_SSID = "M300_Dynamic";
        // Menus become rows in the order they are added: loop at position 1, GPS at 2, sound at 3.
        cam.addMenu("LoopingVideo", "LoopingVideo", "1MIN", "3MIN", "5MIN");
        cam.addMenu("GPSInfo", "GPSInfo");
        cam.addMenu("SoundRecord", "SoundRecord", "ON", "OFF");
        // The cam's state, under the names its set command takes.
        cam.putSetting("LoopingVideo", "3MIN");
        cam.putSetting("SoundRecord", "ON");
        // speed, latitude, longitude, then 12 satellite signals and their 12 numbers
        cam.putSetting("Camera.addEdoginfo", "0,88,0,22.5,N,113.9,E,30,0,25,0,0,0,0,0,0,0,0,0,1,2,3,4,5,6,7,8,9,10,11,12");
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // The rows live in the fragment placed in settings_container, not in the activity's own
        // layout.
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container).getView().findViewById(R.id.rv_recycler_view);
        // the three menu rows, under the list's header
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3
                && loopValue(rows).length() > 0, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The cam's 3MIN is shown through the settings_minute_3 string.
        assertEquals(activity.getString(R.string.settings_minute_3), loopValue(rows));
        // A settings row is a row high, not the height of the list it sits in.
        assertTrue(Rows.row(rows, 1, 4000).getHeight() < 400);

        // The sound switch shows the cam's "on"; a tap turns it off on the cam.
        Checkable sound = Rows.row(rows, 3, 4000).findViewById(R.id.item_value_switch);
        // Position 3 is the sound row, named by the app's string rather than the cam's menu name.
        assertEquals(activity.getString(R.string.settings_mstar_sound_record), ((TextView) Rows.row(rows, 3, 4000).findViewById(R.id.item_name_text)).getText().toString());
        assertTrue(sound.isChecked());
        ((View) sound).performClick();
        // The wait reads the bare name; the assertion after it reads the "Camera.Menu." name, and
        // both must hold OFF.
        Await.until(() -> "OFF".equals(cam.setting("SoundRecord")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("OFF", cam.setting("Camera.Menu.SoundRecord"));

        // The loop row opens its item page for a result, which is handed back below.
        Rows.row(rows, 1, 4000).findViewById(R.id.setting_layout).performClick();
        Intent itemPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        MstarSettingItemActivity item = Robolectric.buildActivity(MstarSettingItemActivity.class, itemPage).setup().get();
        assertTrue(Rows.row(item.findViewById(R.id.rv), 2, 4000).getHeight() < 400);
        // The item list has no header, so position 2 is the third option, 5MIN. On the main page,
        // row 1 is the first menu.
        Rows.row(item.findViewById(R.id.rv), 2, 4000).findViewById(R.id.rl_item).performClick();
        Await.until(() -> "5MIN".equals(cam.setting("LoopingVideo")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("5MIN", cam.setting("Camera.Menu.LoopingVideo"));
        // Advances the main looper's clock by 2100 ms, running tasks the item page posted with
        // delays up to that, before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        item.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The item page's result is delivered to the settings page by hand, and idle then lets the
        // row refresh to settings_minute_5.
        shadowOf(activity).receiveResult(itemPage, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        idle();
        assertEquals(activity.getString(R.string.settings_minute_5), loopValue(rows));

        // The GPS row starts its page with a plain start, not for a result.
        Rows.row(rows, 2, 4000).findViewById(R.id.setting_layout).performClick();
        Intent gpsPage = shadowOf(activity).getNextStartedActivity();
        ActivityController<NewMstarSGActivity> gps = Robolectric.buildActivity(NewMstarSGActivity.class, gpsPage).setup();
        TextView speed = gps.get().findViewById(R.id.gps_speed);
        // The speed is 88 from the cam's info list, shown with its KM/H unit.
        Await.until(() -> "88KM/H".equals(speed.getText().toString()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("88KM/H", speed.getText().toString());
        assertEquals("22.5N", ((TextView) gps.get().findViewById(R.id.gps_latitude)).getText().toString());
        // The GPS page is taken down so its polling ends before tearDown stops the cam.
        gps.pause().stop().destroy();
    }

    @Test
    public void theDynamicPagesPlateRowSetsThePlateOnTheCamAndShowsIt() {
        Constant.DF_SSID = "M300_Dynamic";
        cam.addMenu("LicensePlate", "LicensePlate");
        // The plate is read under its "Camera.Menu." name, so the row shows OLD1 at position 1.
        cam.putSetting("Camera.Menu.LicensePlate", "OLD1");
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container).getView().findViewById(R.id.rv_recycler_view);
        // One menu gives exactly one row; the wait also requires the cam's plate to be shown.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && "OLD1".equals(((TextView) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_text)).getText().toString()), Duration.ofMillis(100), Duration.ofSeconds(10));

        Rows.row(rows, 1, 4000).findViewById(R.id.setting_layout).performClick();
        Intent platePage = shadowOf(activity).getNextStartedActivityForResult().intent;
        MstarLicensePlateActivity plate = Robolectric.buildActivity(MstarLicensePlateActivity.class, platePage).setup().get();
        assertEquals("OLD1", ((TextView) plate.findViewById(R.id.input_edit)).getText().toString());
        ((TextView) plate.findViewById(R.id.input_edit)).setText("NEW2026");
        // ijk_settings confirms the plate: the test then waits for the page to finish and checks
        // the cam's plate.
        plate.findViewById(R.id.ijk_settings).performClick();
        Await.until(() -> plate.isFinishing(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("NEW2026", cam.setting("Camera.Menu.LicensePlate"));
        // The plate page's result goes back to the settings page, whose row must then show
        // NEW2026.
        shadowOf(activity).receiveResult(platePage, shadowOf(plate).getResultCode(), shadowOf(plate).getResultIntent());
        Await.until(() -> "NEW2026".equals(((TextView) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_text)).getText().toString()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("NEW2026", ((TextView) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_text)).getText().toString());
    }

    /** A cam whose switch menu reads "on"/"off" shows a setting that is on as on. */
    @Test
    public void theDynamicPagesSwitchShowsALowerCaseOnAsOn() {
        Constant.DF_SSID = "M300_Dynamic";
        // The options are lower-case, so the setting "on" must still check the switch.
        cam.addMenu("SoundRecord", "SoundRecord", "on", "off");
        cam.putSetting("SoundRecord", "on");
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container).getView().findViewById(R.id.rv_recycler_view);
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && ((Checkable) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_switch)).isChecked(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertTrue(((Checkable) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_switch)).isChecked());
    }

    /** A menu set to the parking mode shows parking monitoring, not collision detection. */
    @Test
    public void theDynamicPageShowsTheParkingModeAsParkingMonitoring() {
        Constant.DF_SSID = "M300_Dynamic";
        // PARKMODE must be shown as parking monitoring, not as the COLL option.
        cam.addMenu("RecordMode", "RecordMode", "COLL", "PARKMODE");
        cam.putSetting("RecordMode", "PARKMODE");
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container).getView().findViewById(R.id.rv_recycler_view);
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && loopValue(rows).length() > 0, Duration.ofMillis(100), Duration.ofSeconds(10));
        // loopValue reads row 1's value, which here is the record mode row.
        assertEquals(activity.getString(R.string.mstar_setting_parking_monitoring), loopValue(rows));
    }

    /**
     * Reads the value text of the first row under the header, whichever setting that row is.
     */
    private static String loopValue(RecyclerView rows) {
        return ((TextView) Rows.row(rows, 1, 4000).findViewById(R.id.item_value_text)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets DF_SSID to pick the page, builds it, and checks the label beside the switch. It then
     * waits for the cam's ON to show, taps, and waits for the cam to hold OFF.
     */
    private void flipDateStamp(String camName) {
        Constant.DF_SSID = camName;
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // The switch's checked state comes from the date stamp ON put on the cam in setUp.
        View stamp = activity.findViewById(R.id.sc_time);
        // The switch sits in its row beside the row's name.
        assertEquals(activity.getString(R.string.settings_time_stamp),
                ((TextView) ((ViewGroup) activity.findViewById(R.id.cl_time_stamp)).getChildAt(0)).getText().toString());
        Await.until(() -> ((Checkable) stamp).isChecked(), Duration.ofMillis(100), Duration.ofSeconds(10));
        stamp.performClick();
        Await.until(() -> "OFF".equals(cam.setting("Camera.Menu.addDatestamp")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("OFF", cam.setting("Camera.Menu.addDatestamp"));
    }
}
