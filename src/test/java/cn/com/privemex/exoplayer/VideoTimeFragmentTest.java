/*
 * Adds VideoTimeFragment to a plain FragmentActivity with commitNow, so its view exists at once,
 * then polls with Await until the fragment has read the file list served by NovaCamRule's cam.
 * Each test clears the cam's files first, so only the files it adds are listed. The first test
 * checks day grouping, filtering and each TimePart; the second binds a TimeRuleView twice and
 * measures it; the third changes the cam's files and calls setData(true) to reload.
 */
package cn.com.privemex.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.privemex.exoplayer.bean.DateTimePart;
import cn.com.privemex.exoplayer.widget.TimePart;
import cn.com.privemex.exoplayer.widget.TimeRuleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The Nova timeline player reads the cam's file list (cmd 3015), keeps the front recordings, groups
 * them by day and lays out the newest day on the time ruler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoTimeFragmentTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    @Test
    public void showsTheNewestDayOfFrontRecordingsOnTheTimeline() throws Exception {
        novaCam.cam().clearFiles();
        // Kept are the two Normal F files (one per day) and the Event F file; the R file and the
        // file in the Photo folder are left out.
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240101120000_000001F.MP4", "2024/01/01 12:01:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240102080000_000002F.MP4", "2024/01/02 08:01:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\Event\\20240102080100_000003F.MP4", "2024/01/02 08:11:00", 2048);
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240102080000_000002R.MP4", "2024/01/02 08:01:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\Photo\\20240102090000_000004F.MP4", "2024/01/02 09:00:00", 1024);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoTimeFragment fragment = new VideoTimeFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Await.until(() -> fragment.getSelectDateTimePart() != null);

        List<String> days = new ArrayList<>();
        for (DateTimePart day : fragment.getTimeList()) days.add(day.dateString);
        // Days are listed oldest first, and the newest day is the one shown.
        assertEquals(List.of("2024-01-01", "2024-01-02"), days);
        DateTimePart shown = fragment.getSelectDateTimePart();
        assertEquals("2024-01-02", fragment.getDateString());
        assertEquals(2, shown.mTimePartList.size());
        TimePart first = shown.mTimePartList.get(0);
        assertEquals("http://" + novaCam.cam().host() + "/CARDV/Normal/20240102080000_000002F.MP4", first.getPath());
        // 60 seconds matches the file name's 08:00:00 start and the listed 08:01:00 time.
        assertEquals(60, first.getDuration());
        assertEquals(0, first.getType());
        // The 10-minute event clip is cut to one minute on the ruler; the clips touch, so no gap.
        TimePart event = shown.mTimePartList.get(1);
        // Type 1 marks the Event folder clip and type 0 the Normal one; its 600 seconds run from
        // the name's 08:01:00 to the listed 08:11:00.
        assertEquals(1, event.getType());
        assertEquals(600, event.getDuration());
        assertEquals(60_000, event.getEndTime().getTime() - event.getStartTime().getTime());
        // Gap type 0: the first clip ends at 08:01:00, where the event clip starts.
        assertEquals(0, first.getGapType());
        TextView time = fragment.requireView().findViewById(R.id.tv_time);
        // The time label shows the first clip's start as hours and minutes.
        assertEquals("08:00", time.getText().toString());

        fragment.showDate("2024-01-01");
        assertEquals("2024-01-01", fragment.getDateString());
        // After showDate, entry 0 of the day list, 2024-01-01, carries the selected flag.
        assertTrue(fragment.getTimeList().get(0).isSelect);
        controller.destroy();
    }

    @Test
    public void aRulerGivenALongerClipAfterItsLayoutIsMeasuredAgain() {
        // Inflated with no parent; the layout's root is the TimeRuleView itself.
        TimeRuleView ruler = (TimeRuleView) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.ds_item_timeline_time, null);
        Date start = new Date(1_700_000_000_000L);
        // UNSPECIFIED lets the ruler choose its own width from the clip it holds.
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ruler.setTimePartAndInterval(new TimePart(start, new Date(start.getTime() + 120_000), 0, 0), 60);
        ruler.measure(any, any);
        // Laying the view out completes the first pass, so the second bind reaches a view that has
        // already been measured and laid out.
        ruler.layout(0, 0, ruler.getMeasuredWidth(), ruler.getMeasuredHeight());
        // The row is bound again in place (a change with a payload) to a 9-minute clip.
        ruler.setTimePartAndInterval(new TimePart(start, new Date(start.getTime() + 540_000), 0, 0), 60);
        ruler.measure(any, any);
        // Width is one unit gap per interval: 540 s / 60 s = 9 units.
        assertEquals(9 * ruler.getUnitGap(), ruler.getMeasuredWidth());
    }

    @Test
    public void reloadAfterDaysWereDeletedShowsTheDayLeft() throws Exception {
        novaCam.cam().clearFiles();
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240101120000_000001F.MP4", "2024/01/01 12:01:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240102080000_000002F.MP4", "2024/01/02 08:01:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240103080000_000003F.MP4", "2024/01/03 08:01:00", 1024);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoTimeFragment fragment = new VideoTimeFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Wait until the newest of the three days, 2024-01-03, is shown.
        Await.until(() -> "2024-01-03".equals(fragment.getDateString()));

        // The two newest days are deleted; the reload keeps the shown position where it can.
        novaCam.cam().clearFiles();
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240101120000_000001F.MP4", "2024/01/01 12:01:00", 1024);
        // Reloads the list from the cam, which now holds only the 2024-01-01 file.
        fragment.setData(true);
        Await.until(() -> "2024-01-01".equals(fragment.getDateString()));
        // The two deleted days are gone from the day list rather than kept from the first load.
        assertEquals(1, fragment.getTimeList().size());
        controller.destroy();
    }
}
