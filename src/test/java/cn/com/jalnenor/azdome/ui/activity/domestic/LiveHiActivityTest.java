package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import standin.hi.HiCamRule;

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
        waitFor(() -> false);
        // The cam's loop time, as the live view keeps it for its countdown.
        assertEquals("180", new cn.com.privemex.utils.PreferencesUtil(RuntimeEnvironment.getApplication(), true).getString("REC_SPLIT_TIME", ""));

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        waitFor(() -> !hi.cam().recording());
        assertFalse(hi.cam().recording());
    }

    @Test
    public void theSnapshotButtonPutsAPhotoOnTheCard() throws Exception {
        LiveHiActivity activity = open();
        waitFor(() -> false);

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.tv_live_snap).performClick();
        // The tip the app shows for the cam's answer: its second line is the text.
        java.util.function.Supplier<String> tip = () -> String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText());
        String captured = activity.getString(R.string.live_captured);
        waitFor(() -> captured.equals(tip.get()));
        assertEquals(captured, tip.get());
        assertEquals(1, hi.cam().files("front_photo").size());
    }

    @Test
    public void aCardPulledOutStopsTheRecordingAndShowsNoCard() throws Exception {
        LiveHiActivity activity = open();
        org.robolectric.android.controller.ServiceController<cn.com.jalnenor.azdome.service.MessageService> service =
                Robolectric.buildService(cn.com.jalnenor.azdome.service.MessageService.class).create().startCommand(0, 1);
        try {
            waitFor(() -> false);
            for (int i = 0; i < 50; i++) {
                try {
                    hi.cam().push(9002, "{\"eventid\":\"STORAGEMNG_DEV_UNPLUGED\"}");
                    break;
                } catch (java.io.IOException notYetListening) {
                    Thread.sleep(100);
                }
            }
            waitFor(() -> !hi.cam().recording());
            assertFalse(hi.cam().recording());
            assertFalse(Constant.isDashCamSD);
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.live_iv_sd_card_no).getVisibility());
        } finally {
            service.destroy();
        }
    }

    private LiveHiActivity open() throws Exception {
        // The screen reads its preferences through DashCamApplication's context (its onCreate is not run here).
        cn.com.jalnenor.azdome.global.DashCamApplication app = new cn.com.jalnenor.azdome.global.DashCamApplication();
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        cn.com.jalnenor.azdome.global.DashCamApplication.instance = app;
        Constant.DASHCAM_HI = "GS63S";
        Constant.DASHCAM_HI_NET = "GS63S";
        Constant.isDashCamSD = true;
        Constant.HI_STATUS_SD = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveHiActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/livestream/1");
        LiveHiActivity activity = Robolectric.buildActivity(LiveHiActivity.class, intent).setup().get();
        waitFor(() -> hi.cam().requests().contains("getworkstate.cgi"));
        return activity;
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
