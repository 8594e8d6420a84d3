/*
 * Checks two video paths of a bound 4G cam. The live screen must build the stream address and
 * start its player. An alarm in the cam's event list must open a detail screen whose player starts
 * on the clip. Each test binds its own serial through FourthScreens.bound and builds the screen
 * with the intent the device list would hand it.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalnenor.fourth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;
import standin.Await;
import java.time.Duration;

/** Video of a 4G cam: its live stream, and the clip of an alarm it raised. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveAndAlarmVideoTest {
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    @Test
    public void theLiveScreenStartsTheFrontCameraAndPlaysItsStream() throws Exception {
        FourthScreens.bound("SN850", "Car 850");
        // Sends a report for the cam from 22.5, 114.0 before the live screen asks for its stream.
        fourth.report("SN850", 22.5, 114.0, 20);
        LiveFourGActivity live = Robolectric.buildActivity(LiveFourGActivity.class,
                FourthScreens.withDevice(LiveFourGActivity.class, "SN850")).setup().get();
        // The address is filled in after the cloud replies, so the check waits until it is no
        // longer empty instead of reading it right after setup.
        Await.until(() -> !live.getMLiveUrl().isEmpty(), Duration.ofMillis(20), Duration.ofSeconds(10));

        // The expected address ends in the cam's serial and then 1. The label checked next must
        // read as the front camera.
        assertEquals("rtmp://127.0.0.1/live/SN850/1", live.getMLiveUrl());
        assertEquals(live.getString(R.string.front), live.getBinding().tvFr.getText().toString());
        // Any play state other than idle shows that the player was handed the stream and started.
        Await.until(() -> live.getBinding().ijkDevicesLive.getCurrentPlayState() != IjkVideoView.STATE_IDLE, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotEquals(IjkVideoView.STATE_IDLE, live.getBinding().ijkDevicesLive.getCurrentPlayState());
    }

    @Test
    public void anAlarmOpenedFromItsListPlaysItsClip() throws Exception {
        FourthScreens.bound("SN851", "Car 851");
        // Adds one alarm for the cam that carries a clip URL.
        fourth.alarm("SN851", 0, 1, "http://127.0.0.1/clip.mp4");
        EventAlarmActivity alarms = Robolectric.buildActivity(EventAlarmActivity.class,
                FourthScreens.withDevice(EventAlarmActivity.class, "SN851")).setup().get();
        RecyclerView list = alarms.getBinding().recyclerView;
        // The adapter is set only once the alarm list arrives, so the wait needs both a non-null
        // adapter and at least one item.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // measure(0, 0) passes unspecified specs; the layout that follows gives the list 1080 by
        // 1920, so the first alarm exists as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        // Robolectric records the start instead of launching the screen, so the detail screen is
        // built by hand below from the recorded intent.
        Intent detail = shadowOf(alarms).getNextStartedActivity();
        assertEquals(AlarmDetailActivity.class.getName(), detail.getComponent().getClassName());

        AlarmDetailActivity screen = Robolectric.buildActivity(AlarmDetailActivity.class, detail).setup().get();
        assertEquals("00:10", screen.getBinding().totalTime.getText().toString());
        Await.until(() -> screen.getBinding().ijkPlaySingle.getCurrentPlayState() != IjkVideoView.STATE_IDLE, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotEquals(IjkVideoView.STATE_IDLE, screen.getBinding().ijkPlaySingle.getCurrentPlayState());
        // The bind made through FourthScreens.bound is still in the cloud after both screens have
        // been used.
        assertTrue(fourth.boundDevices().contains("SN851"));
    }
}
