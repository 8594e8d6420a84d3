package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import java.util.function.BooleanSupplier;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import standin.jl.JlCam;

/**
 * The JL live view over the JL link: it sets the cam's clock, reads that the cam records, and the
 * record button stops the cam's recording; the cam's menu file becomes the settings list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveJlActivityTest {
    private JlCam cam;
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        System.setProperty("dashcam.host.jl", "127.0.0.1:" + cam.startHttp());
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        waitFor(() -> ClientManager.getClient().isConnected());
    }

    @After
    public void tearDown() {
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
        waitFor(() -> cam.received().stream().anyMatch(l -> l.contains("VIDEO_CTRL")));
        assertTrue(cam.received().stream().anyMatch(l -> l.contains("DATE_TIME")));
        waitFor(() -> false);

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        waitFor(() -> "0".equals(cam.topic("VIDEO_CTRL").get("status")));
        assertEquals("0", cam.topic("VIDEO_CTRL").get("status"));
    }

    @Test
    public void theCamsMenuBecomesTheSettingsList() throws Exception {
        cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList = new java.util.ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveJlActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1:554/264_rt/XXX.sd");
        Robolectric.buildActivity(LiveJlActivity.class, intent).setup();
        waitFor(() -> !cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList.isEmpty());
        assertEquals("VIDEO_LOOP", cn.com.jalnenor.azdome.global.DashCamApplication.mJLSettingList.get(0).getItem().get(1).getTopic());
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
