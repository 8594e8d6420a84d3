/*
 * Runs LiveBicycleActivity and BicycleController against the cam from BiCamRule. Tests click the
 * live view's buttons and check the cam's values and files, the started intents and the views that
 * change in response. camSettings primes the cam before each test, and tests that need more add
 * settings, codes or a second lens before building the activity or controller. Every cam or view
 * change is polled for, 100 ms apart for up to 10 s, before the asserts run.
 */
package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.album.AlbumAty;
import com.brisarel.motorcyclelib.util.ResolutionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Rows;
import standin.bi.BiCam;
import standin.bi.BiCamRule;
import standin.Await;
import java.time.Duration;


/**
 * The Bi cam's live view: it starts the stream and the cam's recording; the mic and record
 * buttons switch them on the cam; once recording stops, the album button opens the cam album and
 * the settings button reads the cam's settings and opens the settings page with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveBicycleActivityTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();

    private BiCam cam;

    /**
     * mic and rec both start at "0", off, so the live view's toggles have a known state to change.
     */
    @Before
    public void camSettings() {
        cam = camRule.cam();
        cam.addSetting("mic", "0", "off", "on");
        cam.addSetting("rec", "0", "off", "on");
    }

    @Test
    public void micSettingsAndAlbumButtons() throws Exception {
        LiveBicycleActivity live = Robolectric.buildActivity(LiveBicycleActivity.class).setup().get();
        View recording = live.findViewById(R.id.gif_devices_live);
        // The recording indicator becomes visible once the live view has started recording on the
        // cam, which sets rec to "1".
        Await.until(() -> recording.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("1", cam.getValue("rec"));

        live.findViewById(R.id.cv_mic_devices_live).performClick();
        Await.until(() -> "1".equals(cam.getValue("mic")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("1", cam.getValue("mic"));
        // The play button stops recording: rec goes to "0" and the indicator is hidden.
        live.findViewById(R.id.cv_play_devices_live).performClick();
        Await.until(() -> "0".equals(cam.getValue("rec")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("0", cam.getValue("rec"));
        Await.until(() -> recording.getVisibility() == View.GONE, Duration.ofMillis(100), Duration.ofSeconds(10));

        live.findViewById(R.id.cv_album_devices_live).performClick();
        // The album opens at once, so the started intent is read without waiting.
        assertEquals(AlbumAty.class.getName(), Shadows.shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        live.findViewById(R.id.ll_set_devices_live).performClick();
        // The settings page opens only after the cam's settings are read, so the test waits on
        // peekNextStartedActivity, which leaves the intent in place for getNextStartedActivity to
        // take.
        Await.until(() -> Shadows.shadowOf(live).peekNextStartedActivity() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        Intent settings = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(BiSettingAty.class.getName(), settings.getComponent().getClassName());
        assertNotNull(settings.getStringExtra("SettingList"));
        // The SettingList extra carries the settings read from the cam, including mic.
        assertTrue(settings.getStringExtra("SettingList").contains("mic"));
    }

    /**
     * On a two-lens cam the camera button switches the cam to its rear lens and the live view
     * shows it; the capture button takes a photo on the cam; full screen turns the view landscape.
     */
    @Test
    public void lensCaptureAndFullScreen() throws Exception {
        // Two lenses, set before the activity starts; the wait below holds until the controller
        // reports both.
        cam.setCamNum(2);
        LiveBicycleActivity live = Robolectric.buildActivity(LiveBicycleActivity.class).setup().get();
        Await.until(() -> live.getBicycleController().getCurCamNum() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
        live.findViewById(R.id.cv_cam_devices_live).performClick();
        ImageView lens = live.findViewById(R.id.iv_cam_fr_devices_live);
        // Waits until the lens icon is the rear-lens drawable, compared by the resource it was
        // created from.
        Await.until(() -> lens.getDrawable() != null && Shadows.shadowOf(lens.getDrawable()).getCreatedFromResId() == R.mipmap.devices_img_live_r, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The cam's switchcam value becomes "1" after the switch.
        assertEquals("1", cam.getValue("switchcam"));
        assertEquals(R.mipmap.devices_img_live_r, Shadows.shadowOf(lens.getDrawable()).getCreatedFromResId());

        live.findViewById(R.id.cl_cap_devices_live).performClick();
        Await.until(() -> live.getString(R.string.live_captured).equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(live.getString(R.string.live_captured), ShadowToast.getTextOfLatestToast());
        // The capture leaves exactly one file in the event folder.
        assertEquals(1, cam.getFiles("event").size());

        live.findViewById(R.id.ll_full_devices_live).performClick();
        // Full screen requests sensor landscape and hides the function panel at once, with no wait
        // on the cam.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, live.getRequestedOrientation());
        assertEquals(View.GONE, live.findViewById(R.id.cl_function_devices_live).getVisibility());
    }

    /** A switch from the main lens to the rear one reports the rear lens (110), as switchLens does. */
    @Test
    public void aSwitchToTheRearLensReportsTheRearLens() throws Exception {
        cam.setCamNum(2);
        // Collects the what code of every message the controller sends to the handler, in order.
        java.util.List<Integer> posted = new java.util.ArrayList<>();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.brisarel.motorcyclelib.BicycleController controller = new com.brisarel.motorcyclelib.BicycleController(host,
                new android.os.Handler(android.os.Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        posted.add(msg.what);
                    }
                });
        controller.switchLensBetweenTwo();
        Await.until(() -> !posted.isEmpty(), Duration.ofMillis(100), Duration.ofSeconds(10));
        // After the switch the controller's current cam id is 1, and the first message posted is
        // 110.
        assertEquals(1, controller.getCurcamid());
        assertEquals(Integer.valueOf(110), posted.get(0));
    }

    /** The resolution button opens the picker with the cam's resolutions; a pick sets the cam's. */
    @Test
    public void resolutionPicker() throws Exception {
        // Resolution starts at "0", 1080P, of two options.
        cam.addSetting("rec_resolution", "0", "1080P", "720P");
        LiveBicycleActivity live = Robolectric.buildActivity(LiveBicycleActivity.class).setup().get();
        TextView label = live.findViewById(R.id.tv_resolution_devices_live);
        // The label shows the cam's current resolution once it has been read.
        Await.until(() -> "1080P".contentEquals(label.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
        live.findViewById(R.id.cv_resolution_devices_live).performClick();
        ResolutionDialog[] picker = new ResolutionDialog[1];
        // Each poll scans the fragment manager for the first ResolutionDialog and stores it in a
        // one-element array that the lambda can write.
        Await.until(() -> (picker[0] = (ResolutionDialog) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ResolutionDialog).findFirst().orElse(null)) != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertNotNull(picker[0]);
        assertTrue(picker[0].getDialog().isShowing());
        RecyclerView rows = picker[0].requireView().findViewById(R.id.recyclerView_list_pop);
        // Clicks the option at position 1, 720P.
        Rows.row(rows, 1, 400).performClick();
        // The cam stores the picked position, "1", and the label then shows 720P.
        Await.until(() -> "1".equals(cam.getValue("rec_resolution")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("1", cam.getValue("rec_resolution"));
        Await.until(() -> "720P".contentEquals(label.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("720P", label.getText().toString());
    }

    /** The loop recording length is the option whose cam code the cam reports, as the settings page sends codes. */
    @Test
    public void loopRecordingLengthFollowsTheCamsCode() throws Exception {
        // LoopRecording is at "2", with three options whose cam codes are 1, 2 and 3.
        cam.addSetting("LoopRecording", "2", "1MIN", "2MIN", "3MIN");
        cam.setCodes("LoopRecording", 1, 2, 3);
        LiveBicycleActivity live = Robolectric.buildActivity(LiveBicycleActivity.class).setup().get();
        // "2" matches the second option's code, so the value is 2MIN; read as a position, it would
        // have been 3MIN.
        Await.until(() -> live.getBicycleController().getMAllParams() != null && live.getBicycleController().getMAllParams().stream()
                .anyMatch(item -> "LoopRecording".equals(item.getName()) && "2MIN".equals(item.getValue())), Duration.ofMillis(100), Duration.ofSeconds(10));
        // getResTotalTime gives 2 for this option.
        assertEquals(2, live.getBicycleController().getResTotalTime());
    }
}
