/*
 * Builds VideoActivity twice in one test: first with the video_url extra, then with no extras,
 * destroying each controller before the next is built. Only what the player has queued is checked,
 * namely one media item with the given URI and playWhenReady set.
 */
package cn.com.privemex.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Play a URL: the screen hands the "video_url" extra to an ExoPlayer on its player view; without
 * the extra nothing plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {

    @Test
    public void playsTheGivenUrlAndNothingWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_url", "http://127.0.0.1:9/CARDV/MOVIE/20240102080000_000002F.MP4");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        Player player = ((PlayerView) controller.get().findViewById(R.id.playerView)).getPlayer();
        // The single extra queues exactly one item.
        assertEquals(1, player.getMediaItemCount());
        assertEquals("http://127.0.0.1:9/CARDV/MOVIE/20240102080000_000002F.MP4",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(true, player.getPlayWhenReady());
        // Destroyed before the second screen is built, so the two activities never run side by
        // side.
        controller.destroy();

        ActivityController<VideoActivity> empty = Robolectric.buildActivity(VideoActivity.class).setup();
        // With no extra, no player is attached to the view at all.
        assertNull(((PlayerView) empty.get().findViewById(R.id.playerView)).getPlayer());
        empty.destroy();
    }
}
