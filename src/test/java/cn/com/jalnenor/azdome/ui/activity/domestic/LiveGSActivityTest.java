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
import standin.gs.GsCamRule;
import standin.Await;
import standin.DashCamApp;
import android.os.SystemClock;

/**
 * The GS live view, opened as the connect screen opens it: it reads the cam's card and recording
 * state, and the record button flips the cam's recording; a card pulled out, pushed by the cam to
 * the message service, shows the no-card mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveGSActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    @After
    public void reset() {
        Constant.isDashCamSD = false;
    }

    /** The wait dialog the tabs leave open is closed, so the next screen's one doesn't close it on a gone window. */
    @org.junit.Before
    @org.junit.After
    public void closeWaitDialog() {
        try {
            com.kongzue.dialog.v3.WaitDialog.dismiss();
        } catch (RuntimeException windowGone) {
            // left open by a screen of an earlier test
        }
    }

    @Test
    public void theRecordButtonFlipsTheCamRecording() throws Exception {
        LiveGSActivity activity = open();
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));
        boolean before = gs.cam().recording();

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        Await.until(() -> gs.cam().recording() != before, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(!before, gs.cam().recording());
        assertTrue(gs.cam().requests().contains("set Video"));
    }

    @Test
    public void aCardPulledOutShowsNoCard() throws Exception {
        LiveGSActivity activity = open();
        org.robolectric.android.controller.ServiceController<cn.com.jalnenor.azdome.service.GSMessageService> service =
                Robolectric.buildService(cn.com.jalnenor.azdome.service.GSMessageService.class).create().startCommand(0, 1);
        try {
            for (int i = 0; i < 50; i++) {
                try {
                    gs.cam().push(9003, "SD_UNMOUNT");
                    break;
                } catch (java.io.IOException notYetListening) {
                    Thread.sleep(100);
                }
            }
            Await.until(() -> !Constant.isDashCamSD, Duration.ofMillis(100), Duration.ofSeconds(10));
            assertFalse(Constant.isDashCamSD);
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.live_iv_sd_card_no).getVisibility());
        } finally {
            service.destroy();
        }
    }

    private LiveGSActivity open() throws Exception {
        // The screen reads its preferences through DashCamApplication's context (its onCreate is not run here).
        DashCamApp.attach();
        Constant.isDashCamSD = true;
        LiveGSActivity activity = Robolectric.buildActivity(LiveGSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveGSActivity.class)).setup().get();
        Await.until(() -> gs.cam().requests().contains("get Camera.Preview.MJPEG.status.*"), Duration.ofMillis(100), Duration.ofSeconds(10));
        return activity;
    }
}
