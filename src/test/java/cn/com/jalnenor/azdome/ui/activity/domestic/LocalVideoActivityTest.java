/*
 * Tests the phone album's video tab against a temporary folder. The static album root is pointed
 * at the folder before each test and restored after, since other tests read it. The test creates
 * one empty video file, opens the album, switches to the video page and finds that page's
 * fragment. It then lays out the list, taps the video row and checks the intent given to the
 * player.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalVideoFragment;
import cn.com.privemex.utils.ToolUtil;
import standin.Await;

/**
 * The phone album's videos tab: a video saved under Lingdu/Movie is listed under its day, and a tap
 * opens it in the player as a phone recording.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String rootPath;

    @Before
    public void pointAlbumAtTemp() {
        // The old root is kept so restore() can put it back even when the test fails.
        rootPath = ToolUtil.root_path;
        ToolUtil.root_path = tmp.getRoot().getAbsolutePath();
    }

    @After
    public void restore() {
        ToolUtil.root_path = rootPath;
    }

    @Test
    public void listsAndOpensASavedVideo() throws Exception {
        File dir = new File(tmp.getRoot(), "Lingdu/Movie");
        dir.mkdirs();
        // The name begins with a timestamp, which the tab groups by day. The file is empty, since
        // only its name and path are read.
        File movie = new File(dir, "20240102080000_000002F.MP4");
        movie.createNewFile();

        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        // Idling the main looper runs pending work, so the page's fragment is created and
        // attached.
        shadowOf(Looper.getMainLooper()).idle();
        LocalVideoFragment videos = null;
        // Exact class match: videos stays null, and the next line throws, if the fragment is
        // absent.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == LocalVideoFragment.class) videos = (LocalVideoFragment) fragment;
        }
        RecyclerView list = videos.getView().findViewById(R.id.rv_local);
        Await.until(() -> list.getAdapter() != null);

        // The day's header, then the video.
        assertEquals(2, list.getAdapter().getItemCount());
        // EXACTLY specs at 1080×1920 make the list lay out and bind its rows, so position 1 has a
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewIjkPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The default 0 would fail here; the extra must be present and equal to 1.
        assertEquals(1, play.getIntExtra("arg_key_device", 0));
        assertEquals(movie.getAbsolutePath(), play.getStringExtra("arg_key_file_browse_local"));
    }
}
