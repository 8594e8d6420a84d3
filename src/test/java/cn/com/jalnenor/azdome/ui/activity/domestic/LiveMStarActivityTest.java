package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import standin.mstar.MstarCam;

/**
 * The MStar live view: it reads the cam's recording state, sets the cam's clock, and the record
 * button stops and starts the cam's recording; a multi-cam model plays the live stream its menu names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveMStarActivityTest {
    private MstarCam cam;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        Constant.DF_SSID = "MSTAR_CAM";
        Constant.isDynamic = false;
    }

    @After
    public void tearDown() {
        cam.stop();
        System.clearProperty("dashcam.host.mstar");
    }

    @Test
    public void theRecordButtonStopsTheCamRecording() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMStarActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/liveRTSP/v1");
        LiveMStarActivity activity = Robolectric.buildActivity(LiveMStarActivity.class, intent).setup().get();
        waitFor(() -> cam.setting("TimeSettings") != null);
        assertNotNull(cam.setting("TimeSettings"));
        assertEquals("Recording", cam.setting("Camera.Preview.MJPEG.status.record"));

        waitFor(() -> false);
        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        waitFor(() -> "Standby".equals(cam.setting("Camera.Preview.MJPEG.status.record")));
        assertEquals("Standby", cam.setting("Camera.Preview.MJPEG.status.record"));
    }

    @Test
    public void aMultiCamModelPlaysTheFrontStreamTheCamsMenuGives() throws Exception {
        Constant.DF_SSID = "M300_Dynamic";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMStarActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/liveRTSP/v1");
        LiveMStarActivity activity = Robolectric.buildActivity(LiveMStarActivity.class, intent).setup().get();
        com.dueeeke.videoplayer.player.IjkVideoView video = activity.findViewById(R.id.live_video);
        waitFor(() -> false);
        assertEquals("rtsp://127.0.0.1/liveRTSP/av1", org.robolectric.util.ReflectionHelpers.getField(activity, "mFileUrl"));
        assertEquals(com.dueeeke.videoplayer.player.IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());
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
