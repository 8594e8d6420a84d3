/*
 * Exercises the trim-and-share screen on a 4096-byte phone recording with 30 fake frames. It
 * points ToolUtil.root_path at the app's Download folder, clears FileProvider's path cache,
 * registers the frames with ShadowMediaMetadataRetriever, and opens the screen. The test then
 * prepares the video view by hand at 20000 ms and waits for the frame strip. Clicking Done must
 * start a chooser whose ACTION_SEND intent shares a file from the VideoShare folder. restore()
 * puts root_path back after the test.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.video.ZVideoView;
import cn.com.privemex.utils.ToolUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import standin.Await;

/**
 * Trim and share: the screen strips the recording's frames under a range bar set to the whole
 * (20 s) clip; Done cuts the range to a new file and hands it to the system share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoShareActivityTest {

    /**
     * JUnit builds a new instance for each test, so this captures root_path before the test
     * changes it, and restore() writes it back.
     */
    private final String rootPath = ToolUtil.root_path;

    @Test
    public void cutsTheChosenRangeAndSharesTheNewFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's Download folder, where the cut and the shared copy are written.
        ToolUtil.root_path = new File(app.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS).getPath();
        // FileProvider keeps the folders it read first (an earlier test's) for the whole run.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File movie = new File(app.getExternalFilesDir(null), "Movie/20240102080000_000002F.MP4");
        movie.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[4096]);
        }
        // The frames are registered under this URI, built from the plain path. Their times are i ×
        // (20000 / 29) ms in microseconds. Integer division gives 689, so they run from 0 to 29 ×
        // 689000 = 19981000 µs, just under the 20 s end.
        Uri uri = Uri.parse(movie.getPath());
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            ShadowMediaMetadataRetriever.addFrame(app, uri, i * (20000L / 29) * 1000, frame);
        }

        Intent intent = new Intent(app, VideoShareActivity.class).putExtra("arg_key_file_browse_url", movie.getPath());
        ActivityController<VideoShareActivity> controller = Robolectric.buildActivity(VideoShareActivity.class, intent).setup();
        VideoShareActivity activity = controller.get();
        ZVideoView videoView = activity.findViewById(R.id.video_loader);
        ShadowVideoView shadowVideo = shadowOf(videoView);
        // The duration is set before the prepared callback is invoked directly with a new
        // MediaPlayer, so the screen reads 20000 ms when it sizes its range bar.
        shadowVideo.setDuration(20000);
        shadowVideo.getOnPreparedListener().onPrepared(new MediaPlayer());
        videoView.seekTo(20000); // playback reaches the end of the selection
        RecyclerView frames = activity.findViewById(R.id.video_frames_recyclerView);
        // The strip fills in asynchronously, so the test waits for at least 30 items and then
        // checks for exactly 30, one for each registered frame.
        Await.until(() -> frames.getAdapter().getItemCount() >= 30);
        assertEquals(30, frames.getAdapter().getItemCount());
        assertEquals("Pick up to 60 seconds to share", ((TextView) activity.findViewById(R.id.video_shoot_tip)).getText().toString());

        // The cut runs after the click returns, so the test polls with peekNextStartedActivity,
        // which leaves the intent queued. It then takes the intent with getNextStartedActivity.
        activity.findViewById(R.id.ijk_complete).performClick();
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertNotNull(share);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's path must contain the VideoShare folder and a file name starting with
        // "c_". The URI string is the failure message.
        assertTrue(shared.toString(), shared.getPath().contains("/Lingdu/VideoShare/c_"));
        // Destroying the activity releases the screen before restore() resets root_path.
        controller.destroy();
    }

    /**
     * Runs even when the test fails, so later tests see the original root_path.
     */
    @After
    public void restore() {
        ToolUtil.root_path = rootPath;
    }
}
