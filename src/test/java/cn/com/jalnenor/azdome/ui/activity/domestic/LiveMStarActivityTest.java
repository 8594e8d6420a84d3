/*
 * Tests the MStar live view against a local MStar cam reached through the dashcam.host.mstar
 * property. setUp starts the cam and sets the static SSID and dynamic flag the screen reads. One
 * test opens a plain model and follows its time setting, shown recording state and record toggle
 * through the cam's settings. The other sets a multi-cam SSID and checks which stream the player
 * ends up on.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import standin.mstar.MstarCam;
import standin.Await;
import android.os.SystemClock;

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
        // The SSID picks the model's path. This plain name is the default, and the multi-cam test
        // overrides it with M300_Dynamic.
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
        // The cam holds TimeSettings only once the screen has set its clock.
        Await.until(() -> cam.setting("TimeSettings") != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertNotNull(cam.setting("TimeSettings"));
        // The cam starts out recording, so the first tap below stops it.
        assertEquals("Recording", cam.setting("Camera.Preview.MJPEG.status.record"));
        // The screen reads the cam's recording state 1.5 s after it opens, and shows it.
        android.widget.TextView state = activity.findViewById(R.id.tv_live_record_data);
        // contentEquals compares the label's CharSequence text with the string resource.
        Await.until(() -> activity.getString(R.string.live_video_stop).contentEquals(state.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));

        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.cv_live_record).performClick();
        // The cam reports Standby once the tap has stopped it.
        Await.until(() -> "Standby".equals(cam.setting("Camera.Preview.MJPEG.status.record")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("Standby", cam.setting("Camera.Preview.MJPEG.status.record"));
    }

    @Test
    public void aMultiCamModelPlaysTheFrontStreamTheCamsMenuGives() throws Exception {
        // Set before the screen is built, so its start-up takes the multi-cam path.
        Constant.DF_SSID = "M300_Dynamic";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMStarActivity.class)
                .putExtra("arg_key_file_browse_url", "rtsp://127.0.0.1/liveRTSP/v1");
        LiveMStarActivity activity = Robolectric.buildActivity(LiveMStarActivity.class, intent).setup().get();
        // The player reaching STATE_PLAYING shows that the chosen stream was opened.
        com.dueeeke.videoplayer.player.IjkVideoView video = activity.findViewById(R.id.live_video);
        Await.until(() -> video.getCurrentPlayState() == com.dueeeke.videoplayer.player.IjkVideoView.STATE_PLAYING, Duration.ofMillis(100), Duration.ofSeconds(10));
        // mFileUrl is private, so it is read by reflection. The v1 address from the intent has
        // been replaced by the av1 one from the cam's menu.
        assertEquals("rtsp://127.0.0.1/liveRTSP/av1", org.robolectric.util.ReflectionHelpers.getField(activity, "mFileUrl"));
        assertEquals(com.dueeeke.videoplayer.player.IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());
    }
}
