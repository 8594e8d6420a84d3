package cn.com.privemex.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.privemex.exoplayer.bean.DateTimePart;
import cn.com.privemex.exoplayer.widget.TimePart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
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
        assertEquals(List.of("2024-01-01", "2024-01-02"), days);
        DateTimePart shown = fragment.getSelectDateTimePart();
        assertEquals("2024-01-02", fragment.getDateString());
        assertEquals(2, shown.mTimePartList.size());
        TimePart first = shown.mTimePartList.get(0);
        assertEquals("http://" + novaCam.cam().host() + "/CARDV/Normal/20240102080000_000002F.MP4", first.getPath());
        assertEquals(60, first.getDuration());
        assertEquals(0, first.getType());
        // The 10-minute event clip is cut to one minute on the ruler; the clips touch, so no gap.
        TimePart event = shown.mTimePartList.get(1);
        assertEquals(1, event.getType());
        assertEquals(600, event.getDuration());
        assertEquals(60_000, event.getEndTime().getTime() - event.getStartTime().getTime());
        assertEquals(0, first.getGapType());
        TextView time = fragment.requireView().findViewById(R.id.tv_time);
        assertEquals("08:00", time.getText().toString());

        fragment.showDate("2024-01-01");
        assertEquals("2024-01-01", fragment.getDateString());
        assertTrue(fragment.getTimeList().get(0).isSelect);
        controller.destroy();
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
        Await.until(() -> "2024-01-03".equals(fragment.getDateString()));

        // The two newest days are deleted; the reload keeps the shown position where it can.
        novaCam.cam().clearFiles();
        novaCam.cam().addFile("A:\\CARDV\\Normal\\20240101120000_000001F.MP4", "2024/01/01 12:01:00", 1024);
        fragment.setData(true);
        Await.until(() -> "2024-01-01".equals(fragment.getDateString()));
        assertEquals(1, fragment.getTimeList().size());
        controller.destroy();
    }
}
