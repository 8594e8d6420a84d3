package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import standin.hi.HiCamRule;
import standin.Await;
import standin.DashCamApp;
import android.os.SystemClock;

/**
 * The Hi live view, opened as the connect screen opens it: it reads the cam's loop time and
 * recording state, and the record button stops the cam's recording; the snapshot button takes a
 * photo on the cam; a card pulled out, pushed by the cam to the message service, stops the
 * recording and shows the no-card mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveHiActivityTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @After
    public void reset() {
        Constant.DASHCAM_HI = null;
        Constant.DASHCAM_HI_NET = null;
        Constant.isDashCamSD = false;
    }

    @Test
    public void theRecordButtonStopsTheCamRecording() throws Exception {
        LiveHiActivity activity = open();
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The cam's loop time, as the live view keeps it for its countdown.
        assertEquals("180", new cn.com.privemex.utils.PreferencesUtil(RuntimeEnvironment.getApplication(), true).getString("REC_SPLIT_TIME", ""));

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        Await.until(() -> !hi.cam().recording(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertFalse(hi.cam().recording());
    }

    @Test
    public void theMicButtonTurnsTheCamAudioOffAndTheSettingsKeepItOff() throws Exception {
        LiveHiActivity activity = open();
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The cam records sound; the live view has read that.
        assertEquals("1", hi.cam().setting("AUDIO"));
        assertTrue(Constant.DashCam_Hi_Resolution.getAudio);

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_mic_v).performClick();
        Await.until(() -> "0".equals(hi.cam().setting("AUDIO")), Duration.ofMillis(100), Duration.ofSeconds(10));
        // The settings screen's Audio Recording switch shows the cached value.
        Await.until(() -> !Constant.DashCam_Hi_Resolution.getAudio, Duration.ofMillis(100), Duration.ofSeconds(5));
        assertFalse(Constant.DashCam_Hi_Resolution.getAudio);
    }

    @Test
    public void theSnapshotButtonPutsAPhotoOnTheCard() throws Exception {
        LiveHiActivity activity = open();
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.tv_live_snap).performClick();
        // The tip the app shows for the cam's answer: its second line is the text.
        java.util.function.Supplier<String> tip = () -> String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText());
        String captured = activity.getString(R.string.live_captured);
        Await.until(() -> captured.equals(tip.get()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(captured, tip.get());
        assertEquals(1, hi.cam().files("front_photo").size());
    }

    @Test
    public void aCardPulledOutStopsTheRecordingAndShowsNoCard() throws Exception {
        LiveHiActivity activity = open();
        org.robolectric.android.controller.ServiceController<cn.com.jalnenor.azdome.service.MessageService> service =
                Robolectric.buildService(cn.com.jalnenor.azdome.service.MessageService.class).create().startCommand(0, 1);
        try {
            // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
            long opened = SystemClock.uptimeMillis();
            Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));
            for (int i = 0; i < 50; i++) {
                try {
                    hi.cam().push(9002, "{\"eventid\":\"STORAGEMNG_DEV_UNPLUGED\"}");
                    break;
                } catch (java.io.IOException notYetListening) {
                    Thread.sleep(100);
                }
            }
            Await.until(() -> !hi.cam().recording(), Duration.ofMillis(100), Duration.ofSeconds(10));
            assertFalse(hi.cam().recording());
            assertFalse(Constant.isDashCamSD);
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.live_iv_sd_card_no).getVisibility());
        } finally {
            service.destroy();
        }
    }

    private LiveHiActivity open() throws Exception {
        // The screen reads its preferences through DashCamApplication's context (its onCreate is not run here).
        DashCamApp.attach();
        Constant.DASHCAM_HI = "GS63S";
        Constant.DASHCAM_HI_NET = "GS63S";
        Constant.isDashCamSD = true;
        Constant.HI_STATUS_SD = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveHiActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/livestream/1");
        LiveHiActivity activity = Robolectric.buildActivity(LiveHiActivity.class, intent).setup().get();
        Await.until(() -> hi.cam().requests().contains("getworkstate.cgi"), Duration.ofMillis(100), Duration.ofSeconds(10));
        return activity;
    }
}
