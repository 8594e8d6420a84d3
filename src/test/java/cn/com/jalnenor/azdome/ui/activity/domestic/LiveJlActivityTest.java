/*
 * Tests the JL live view against a local JL cam reached through CommunicationService. setUp starts
 * the cam's HTTP and command servers and points the two address properties at them. It then starts
 * the service with a connect command and waits until the shared client is connected, so each
 * screen finds a live link. The tests read what the cam received or holds per topic, and the
 * static settings list the screen fills. tearDown undoes setUp in reverse.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import standin.jl.JlCam;
import standin.Await;
import android.os.SystemClock;

/**
 * The JL live view over the JL link: it sets the cam's clock, reads that the cam records, and the
 * record button stops the cam's recording; the cam's menu file becomes the settings list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveJlActivityTest {
    /**
     * Both fields are created fresh in setUp and released in tearDown.
     */
    private JlCam cam;
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        System.setProperty("dashcam.host.jl", "127.0.0.1:" + cam.startHttp());
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        // Command 1 with the cam's IP makes the service open the link. The wait below holds until
        // it is connected.
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    @After
    public void tearDown() {
        // The service is destroyed and the client released before the cam stops.
        service.destroy();
        ClientManager.release();
        cam.stop();
        System.clearProperty("dashcam.host.jl");
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void theRecordButtonStopsTheCamRecording() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveJlActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1:554/264_rt/XXX.sd");
        LiveJlActivity activity = Robolectric.buildActivity(LiveJlActivity.class, intent).setup().get();
        // VIDEO_CTRL comes in during start-up; once it has, the clock set (DATE_TIME) must already
        // be among the received lines.
        Await.until(() -> cam.received().stream().anyMatch(l -> l.contains("VIDEO_CTRL")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertTrue(cam.received().stream().anyMatch(l -> l.contains("DATE_TIME")));
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        // Waits out the first 3 s of the screen's start-up.
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        // The cam keeps the last value per topic; a VIDEO_CTRL status of "0" means the tap reached
        // it.
        Await.until(() -> "0".equals(cam.topic("VIDEO_CTRL").get("status")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("0", cam.topic("VIDEO_CTRL").get("status"));
    }

    @Test
    public void theCamsMenuBecomesTheSettingsList() throws Exception {
        // The list is static; resetting it to empty lets the wait see this screen fill it.
        cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList = new java.util.ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveJlActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1:554/264_rt/XXX.sd");
        Robolectric.buildActivity(LiveJlActivity.class, intent).setup();
        Await.until(() -> !cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList.isEmpty(), Duration.ofMillis(100), Duration.ofSeconds(10));
        // The second item of the first group comes from the cam's menu file, in the order the file
        // gives.
        assertEquals("VIDEO_LOOP", cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList.get(0).getItem().get(1).getTopic());
    }
}
