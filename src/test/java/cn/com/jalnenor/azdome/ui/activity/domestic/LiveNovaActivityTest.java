package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;

import com.dueeeke.videoplayer.player.IjkVideoView;

import java.time.Duration;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Await;
import standin.nova.NovaCamRule;

/**
 * The Nova live view plays the cam's stream (player stand-in), reads the cam's recording state and
 * shows the recording blink, and stops the recording when the record button is tapped (cmd 2001);
 * a snapshot while recording (cmd 2017) puts a photo on the cam's card.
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

    /** The live view, opened on the cam as the connect screen opens it. */
    private ActivityController<LiveNovaActivity> open() {
        System.setProperty("dashcam.host.nova.live", novaCam.cam().host());
        Constant.DASHCA_MODEL = 2;
        Constant.isDashCamSD = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveNovaActivity.class)
                .putExtra("arg_key_file_browse_url", "http://" + Constant.novaLiveHost());
        return Robolectric.buildActivity(LiveNovaActivity.class, intent).setup();
    }

    @Test
    public void playsTheCamAndStopsItsRecording() throws Exception {
        ActivityController<LiveNovaActivity> controller = open();
        LiveNovaActivity live = controller.get();
        IjkVideoView video = live.findViewById(R.id.live_video);
        Await.until(() -> video.getCurrentPlayState() == IjkVideoView.STATE_PLAYING, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The screen's start-up runs its first seconds (bar, state reads); the user taps after them.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 4000, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());
        assertTrue(novaCam.cam().recording());
        // The screen has read that the cam records; its blink is the two-frame flash GIF.
        TextView record = live.findViewById(R.id.tv_live_record_data);
        Await.until(() -> live.getString(R.string.live_video_stop).contentEquals(record.getText()));
        GifDrawable blink = (GifDrawable) ((GifImageView) live.findViewById(R.id.giv_domestic)).getDrawable();
        assertEquals(2, blink.getNumberOfFrames());

        live.findViewById(R.id.cv_live_record).performClick();
        Await.until(() -> !novaCam.cam().recording(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertFalse(novaCam.cam().recording());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSnapshotWhileRecordingPutsAPhotoOnTheCard() throws Exception {
        ActivityController<LiveNovaActivity> controller = open();
        // The app keeps each state the cam reports (2001: recording) as it reads it.
        cn.com.privemex.utils.PreferencesUtil states = new cn.com.privemex.utils.PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        standin.Await.until(() -> "1".equals(states.getString("2001", "")), Duration.ofMillis(100), Duration.ofSeconds(10));
        int before = novaCam.cam().files().size();

        standin.butterknife.Clicks.enable();
        controller.get().findViewById(R.id.tv_live_snap).performClick();
        standin.Await.until(() -> novaCam.cam().files().size() > before, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(before + 1, novaCam.cam().files().size());
        assertTrue(novaCam.cam().files().get(before).path.startsWith("A:\\CARDV\\PHOTO\\"));
        controller.pause().stop().destroy();
    }
}
