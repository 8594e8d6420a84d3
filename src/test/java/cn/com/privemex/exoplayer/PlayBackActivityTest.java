/*
 * Drives PlayBackActivity under Robolectric against the Hi cam that HiCamRule provides, filling
 * its front_norm and front_emr folders before the screen is built. The first test reads the day
 * the timeline fragment picked, switches to the list fragment by clicking tv_video_list, then
 * changes day and plays a file through the list fragment's PlayerView. The second test recreates
 * the activity while the list tab is shown and checks which fragment the rebuilt screen shows.
 * After each tab click the main looper is idled, so the posted fragment transaction has run before
 * fragments are looked up by tag.
 */
package cn.com.privemex.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.privemex.exoplayer.hi.HiVideoTimeFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Await;
import standin.Rows;
import standin.hi.HiCam;
import standin.hi.HiCamRule;

/** The Hi cam's playback screen: its timeline tab and its list tab show the recordings of the day picked; a file picked from the list plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayBackActivityTest {

    @Rule
    public HiCamRule camRule = new HiCamRule();

    @Test
    public void bothTabsShowTheDaysRecordingsAndAPickedFilePlays() {
        HiCam cam = camRule.cam();
        // Two normal clips and one emergency clip fall on 2024-01-02, and one normal clip falls on
        // 2024-01-01; they are added out of time order, so the order checked below comes from the
        // screen.
        cam.addFile("front_norm", "2024_01_02_080200_front.MP4", new byte[16]);
        cam.addFile("front_norm", "2024_01_02_080000_front.MP4", new byte[16]);
        cam.addFile("front_norm", "2024_01_01_120000_front.MP4", new byte[16]);
        cam.addFile("front_emr", "2024_01_02_080500_front.MP4", new byte[16]);
        PlayBackActivity screen = Robolectric.buildActivity(PlayBackActivity.class).setup().get();
        HiVideoTimeFragment timeline = (HiVideoTimeFragment) screen.getSupportFragmentManager().findFragmentByTag("HiVideoTimeFragment");
        // The day is set only after the cam's lists have been read, so the test polls until it
        // appears.
        Await.until(() -> timeline.getSelectDateTimePart() != null);
        assertEquals("2024-01-02", timeline.getSelectDateTimePart().dateString);
        // Three parts: 08:00 and 08:02 from front_norm, plus 08:05 from front_emr; the 2024-01-01
        // file belongs to the other day.
        assertEquals(3, timeline.getSelectDateTimePart().mTimePartList.size());

        screen.findViewById(R.id.tv_video_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = screen.getSupportFragmentManager().findFragmentByTag("VideoListFragment").requireView();
        RecyclerView files = list.findViewById(R.id.recycler_view);
        // The list tab fills its adapter on its own; wait for the selected day's three rows.
        Await.until(() -> files.getAdapter().getItemCount() == 3);
        // A title is the start time, two spaces, then the file name, sorted by time across both
        // folders: row 0 is 08:00:00 and row 2 is the 08:05:00 emergency clip.
        assertEquals("08:00:00  2024_01_02_080000_front.MP4", ((TextView) Rows.row(files, 0, 1200).findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("08:05:00  2024_01_02_080500_front.MP4", ((TextView) Rows.row(files, 2, 1200).findViewById(R.id.tv_video_title)).getText().toString());

        // The other day, then its one file.
        Rows.row(list.findViewById(R.id.select_recycler_view), 0, 100).performClick();
        // This is asserted right after the click with no wait, so the day switch refills the file
        // list synchronously.
        assertEquals(1, files.getAdapter().getItemCount());
        Rows.row(files, 0, 1200).performClick();
        Player player = ((PlayerView) list.findViewById(R.id.video_view)).getPlayer();
        // The URL keeps the double slash before the folder name, as the screen builds it.
        assertEquals("http://" + cam.host() + "/sd//front_norm/2024_01_01_120000_front.MP4",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // The time label takes the clip's start from its file name, 12:00:00.
        assertEquals("12:00:00", ((TextView) list.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.v_line_pointer).getVisibility());
    }

    @Test
    public void theScreenComesBackAfterARecreateOnTheListTab() {
        org.robolectric.android.controller.ActivityController<PlayBackActivity> controller = Robolectric.buildActivity(PlayBackActivity.class).setup();
        controller.get().findViewById(R.id.tv_video_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate tears the activity down and builds a new one, which restores its fragments from
        // saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        // Although the list tab was chosen before, the rebuilt screen shows the timeline fragment
        // and makes it the primary navigation fragment.
        assertTrue(fragments.findFragmentByTag("HiVideoTimeFragment").isVisible());
        assertEquals(fragments.findFragmentByTag("HiVideoTimeFragment"), fragments.getPrimaryNavigationFragment());
    }
}
