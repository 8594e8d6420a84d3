package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;

import com.dueeeke.videoplayer.player.IjkVideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.nova.NovaCamRule;
import standin.Await;
import android.os.SystemClock;

/**
 * The Nova live view plays the cam's stream (player stand-in), reads the cam's recording state and
 * stops the recording when the record button is tapped (cmd 2001).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveNovaActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    @After
    public void clear() {
        System.clearProperty("dashcam.host.nova.live");
        // The family flags are static: the screens of other families tested after this one read them.
        Constant.DASHCA_MODEL = 0;
        Constant.isDashCamSD = false;
    }

    @Test
    public void playsTheCamAndStopsItsRecording() throws Exception {
        System.setProperty("dashcam.host.nova.live", novaCam.cam().host());
        Constant.DASHCA_MODEL = 2;
        Constant.isDashCamSD = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveNovaActivity.class)
                .putExtra("arg_key_file_browse_url", "http://" + Constant.novaLiveHost());
        ActivityController<LiveNovaActivity> controller = Robolectric.buildActivity(LiveNovaActivity.class, intent).setup();
        LiveNovaActivity live = controller.get();
        IjkVideoView video = live.findViewById(R.id.live_video);
        Await.until(() -> video.getCurrentPlayState() == IjkVideoView.STATE_PLAYING, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 4000, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());
        assertTrue(novaCam.cam().recording());

        live.findViewById(R.id.cv_live_record).performClick();
        Await.until(() -> !novaCam.cam().recording(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertFalse(novaCam.cam().recording());
        controller.pause().stop().destroy();
    }
}
