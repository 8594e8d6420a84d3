/*
 * Runs MstarMessageService and LeLianSmallMessageService against one loopback MstarCam and checks
 * that the card state the cam pushes ends up in Constant.isDashCamSD. setUp starts the cam, hands
 * its control and push ports to the code through system properties, and forces the Constant flags
 * to a known start. tearDown stops the cam, clears the properties and restores the two values
 * captured when the test instance was built. Both tests share cardStateReachesTheLiveView, which
 * opens the live view, starts the service, waits for the service's push connection and then pushes
 * an unready card and a ready card in turn.
 */
package cn.com.jalnenor.azdome.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveMStarActivity;
import standin.mstar.MstarCam;
import standin.Await;

/**
 * The MStar cam's pushes (MstarMessageService on port 2020, LeLianSmallMessageService on 7878):
 * the card taken out and put back, as the cam tells it, reaches the live view's card state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MstarMessageServiceTest {
    private MstarCam cam;
    /**
     * Captured when the instance is built, before setUp overwrites the static, so tearDown can
     * restore it for later tests.
     */
    private final boolean sd = Constant.isDashCamSD;
    private final String ssid = Constant.DF_SSID;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        // start() returns the cam's control port, which the code reads from this property as
        // host:port.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        System.setProperty("dashcam.host.lelian", "127.0.0.1");
        // The push service takes its host and port from two separate properties; startPush's
        // return value is the push port.
        System.setProperty("dashcam.host.lelian.port", String.valueOf(cam.startPush(0)));
        Constant.DF_SSID = "MSTAR_CAM";
        Constant.isDynamic = false;
        // Starting from true makes the UNREADY push an observable change from true to false.
        Constant.isDashCamSD = true;
    }

    @After
    public void tearDown() {
        cam.stop();
        System.clearProperty("dashcam.host.mstar");
        System.clearProperty("dashcam.host.lelian");
        System.clearProperty("dashcam.host.lelian.port");
        Constant.isDashCamSD = sd;
        Constant.DF_SSID = ssid;
    }

    @Test
    public void theMstarServiceCarriesTheCardState() {
        cardStateReachesTheLiveView(MstarMessageService.class);
    }

    @Test
    public void theLeLianServiceCarriesTheCardState() {
        cardStateReachesTheLiveView(LeLianSmallMessageService.class);
    }

    private <T extends Service> void cardStateReachesTheLiveView(Class<T> pushService) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMStarActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/liveRTSP/v1");
        // The live view is set up before the service starts, so it is already on screen when the
        // first card state arrives.
        ActivityController<LiveMStarActivity> live = Robolectric.buildActivity(LiveMStarActivity.class, intent).setup();
        ServiceController<T> service = Robolectric.buildService(pushService).create().startCommand(0, 1);
        try {
            // A push sent before the service has connected would have no reader, so the test waits
            // for exactly one push client first.
            Await.until(() -> cam.pushClientCount() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
            cam.push("SdStatus=UNREADY");
            Await.until(() -> !Constant.isDashCamSD, Duration.ofMillis(100), Duration.ofSeconds(10));
            assertFalse(Constant.isDashCamSD);
            // Pushing READY after UNREADY checks that the flag moves both ways, not only that it
            // was cleared.
            cam.push("SdStatus=READY");
            Await.until(() -> Constant.isDashCamSD, Duration.ofMillis(100), Duration.ofSeconds(10));
            assertTrue(Constant.isDashCamSD);
        } finally {
            // The service is destroyed first, then the live view is paused and stopped, whether or
            // not the waits above failed.
            service.destroy();
            live.pause().stop();
        }
    }
}
