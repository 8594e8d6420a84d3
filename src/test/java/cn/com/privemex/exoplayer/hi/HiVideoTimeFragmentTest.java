/*
 * Starts a fresh HiCam for each test and writes its host to the system property dashcam.host.hi.
 * It then hosts HiVideoTimeFragment in a plain FragmentActivity and polls until a day is selected.
 * The property is cleared after each test, so a stopped cam's host does not carry over.
 */
package cn.com.privemex.exoplayer.hi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import cn.com.privemex.exoplayer.bean.DateTimePart;
import cn.com.privemex.exoplayer.widget.TimePart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.hi.HiCam;
import standin.Await;

/**
 * The Hi timeline reads the cam's normal and emergency folders (newest file first), makes each clip
 * end where the next one starts (the newest normal clip gets 3 minutes, the newest emergency clip 30
 * seconds) and lays the newest day out on the ruler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiVideoTimeFragmentTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own cam.
     */
    private final HiCam cam = new HiCam();

    @Before
    public void startCam() throws Exception {
        cam.start();
        System.setProperty("dashcam.host.hi", cam.host());
    }

    @After
    public void stopCam() {
        cam.stop();
        System.clearProperty("dashcam.host.hi");
    }

    @Test
    public void buildsTheNewestDayFromTheNormalAndEmergencyFolders() throws Exception {
        // On 2024-01-02 there are normal clips at 08:00 and 08:02 and an emergency clip at 08:05;
        // 2024-01-01 holds one normal clip, which gives two days.
        cam.addFile("front_norm", "2024_01_02_080200_front.MP4", new byte[16]);
        cam.addFile("front_norm", "2024_01_02_080000_front.MP4", new byte[16]);
        cam.addFile("front_norm", "2024_01_01_120000_front.MP4", new byte[16]);
        cam.addFile("front_emr", "2024_01_02_080500_front.MP4", new byte[16]);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HiVideoTimeFragment fragment = new HiVideoTimeFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Await.until(() -> fragment.getSelectDateTimePart() != null);

        assertEquals(2, fragment.getTimeList().size());
        DateTimePart day = fragment.getSelectDateTimePart();
        assertEquals("2024-01-02", day.dateString);
        List<TimePart> parts = day.mTimePartList;
        assertEquals(3, parts.size());
        assertEquals("http://" + cam.host() + "/sd//front_norm/2024_01_02_080000_front.MP4", parts.get(0).getPath());
        // From 08:00:00 to the next clip's 08:02:00 is 120 seconds, and gap type 0 follows because
        // the clips touch.
        assertEquals(120, parts.get(0).getDuration());
        assertEquals(0, parts.get(0).getGapType());
        // The 08:02:00 clip's 180 seconds end at 08:05:00, where the emergency clip starts.
        assertEquals(180, parts.get(1).getDuration());
        // Type 1 marks the front_emr clip.
        assertEquals(1, parts.get(2).getType());
        assertEquals(30, parts.get(2).getDuration());
        controller.destroy();
    }
}
