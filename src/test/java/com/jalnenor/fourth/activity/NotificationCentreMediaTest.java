/*
 * Exercises the notification centre for a bound cam with one alarm. Tapping an event's download
 * icon shows the download dialog; the dialog writes the clip served by the cloud's media route
 * into the album file and then closes. Tapping the event row opens the alarm detail screen, whose
 * player is given the clip URL. Two further tests build screens directly: one recreates a host
 * holding the dialog and expects it gone, the other picks the second picture of a two-channel
 * alarm. firstEvent waits for the list and lays it out so the event row can be tapped.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalnenor.common_download.community.CommDownloadDialog;
import com.jalnenor.common_download.downdialog.FileSaveUtil;
import com.jalnenor.fourth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragmentTest;
import standin.cloud.FourthApi;
import standin.Await;
import java.time.Duration;

/** An event's clip from the notification centre: saved to the phone through the community download dialog, or played with the community controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationCentreMediaTest {

    @Test
    public void anEventsClipIsDownloadedIntoThePhonesAlbum() throws Exception {
        // There is no @Before here, so each test calls start itself.
        FourthApi fourth = FourthScreens.start();
        // The phone's media store (here it takes no rows, so the album copy is skipped).
        Robolectric.buildContentProvider(LocalCameraFragmentTest.MediaStoreProvider.class).create("media");
        // The cloud's storage hands out the clip the cam uploaded.
        FourthScreens.cloud().route("GET", "/media/", request -> "clip " + request.path);
        // Binding comes after the media route is registered, so the cloud can serve the clip once
        // the alarm below points at it.
        FourthScreens.bound("SN846", "Car 846");
        // The URL points at the cloud's /media/ route, so downloading it returns the body "clip "
        // followed by the path.
        fourth.alarm("SN846", 0, 1, "http://" + FourthScreens.cloud().hostAndPort() + "/media/SN846_0001.mp4");
        // createFile gives the path the dialog will write to. Deleting it first means the content
        // read at the end can only come from this download.
        File saved = FileSaveUtil.createFile("SN846_0001.mp4", "RO");
        saved.delete();

        // Built with no intent; the centre loads the events for the stored login token.
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        // firstEvent returns the event row, not the day header above it.
        firstEvent(centre).findViewById(R.id.iv_event_download).performClick();

        // The dialog downloads the clip into the app's album folder and closes.
        Await.until(() -> centre.getSupportFragmentManager().findFragmentByTag("dialog") != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        Await.until(() -> centre.getSupportFragmentManager().findFragmentByTag("dialog") == null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(null, centre.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The route answers this path with "clip /media/SN846_0001.mp4", so matching bytes show
        // the file came from the cloud.
        assertEquals("clip /media/SN846_0001.mp4", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // The cloud's request log must also hold the call that marks events as read.
        assertEquals(true, FourthScreens.cloud().requests().contains("GET /lingdu-app/api/event/reads"));
    }

    @Test
    public void anAlarmOpenedFromTheCentrePlaysItsClip() throws Exception {
        FourthApi fourth = FourthScreens.start();
        FourthScreens.bound("SN847", "Car 847");
        fourth.alarm("SN847", 0, 1, "http://" + FourthScreens.cloud().hostAndPort() + "/media/SN847_0001.mp4");
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        // Tapping the row itself, not its download icon, opens the alarm's detail screen.
        firstEvent(centre).performClick();
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(NotifyAlarmDetailActivity.class.getName(), detail.getComponent().getClassName());

        NotifyAlarmDetailActivity screen = Robolectric.buildActivity(NotifyAlarmDetailActivity.class, detail).setup().get();
        IjkVideoView video = screen.findViewById(R.id.ijk_play_single);
        Await.until(() -> video.getCurrentPlayState() != IjkVideoView.STATE_IDLE, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotEquals(IjkVideoView.STATE_IDLE, video.getCurrentPlayState());
        // The player's tag holds the URL it was given, which ties the playback to the alarm's
        // clip.
        assertEquals("http://" + FourthScreens.cloud().hostAndPort() + "/media/SN847_0001.mp4", video.getTag());
    }

    @Test
    public void theDownloadDialogRecreatedByTheSystemCloses() {
        // A plain FragmentActivity hosts the dialog, so no notification list is involved.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommDownloadDialog dialog = new CommDownloadDialog();
        dialog.setVideoList(new ArrayList<>(), "RO");
        dialog.show(host.get().getSupportFragmentManager(), "dialog");
        // Idling the main looper lets the show transaction commit before the host is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // A rotation: the system builds the dialog anew, without the list it was given.
        host.recreate();
        // Idling again runs what the recreated dialog does when it starts without its list; the
        // check then expects no fragment under the tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, host.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The row of the newest event, once the list has loaded and been laid out. */
    private static View firstEvent(NotificationCenterActivity centre) throws Exception {
        RecyclerView list = centre.getBinding().rvNotifyList;
        // Position 0 is the day's header, so an event row exists only once the count passes one.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        // EXACTLY specs give the list a real size. Without a measure and layout, Robolectric
        // leaves the list with no child views to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(1); // after the day's header
    }

    @Test
    public void theSecondPictureOfATwoChannelAlarmCanBeChosen() throws Exception {
        // Only the cloud and the login are needed, since the event comes in the intent rather than
        // from the list.
        FourthScreens.start();
        String media = "http://" + FourthScreens.cloud().hostAndPort() + "/media/SN848_000";
        // A media-entry template whose three %d fill channelNo and the number in both URLs. For
        // channel 2 the URLs end in "_0002.jpg".
        String picture = "{'channelNo':%d,'mediaType':1,'mediaUrl':'" + media + "%d.jpg','thumbnail':'" + media + "%d.jpg','fileSize':0,'videoDuration':0,'fileState':1}";
        // Single quotes keep the JSON readable and are turned into double quotes at the end.
        // channelCount is 2 to match the two mediaInfo entries.
        String event = ("{'id':8480,'deviceSn':'SN848','carName':'Car 848','eventTime':'2026-12-17 09:00:00','formattedDateTime':'2026-12-17 09:00:00',"
                + "'gpsTime':'2026-12-17 09:00:00','eventType':0,'alarmType':1,'alarmInfo':'','latitude':0,'longitude':0,'formattedAddress':'','speed':0,"
                + "'direction':0,'readState':0,'mediaType':1,'deviceModel':'K8 4G','channelCount':2,'mediaInfo':["
                + String.format(picture, 1, 1, 1) + "," + String.format(picture, 2, 2, 2) + "]}").replace('\'', '"');
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotifyAlarmDetailActivity.class).putExtra("eventEntity", event);
        NotifyAlarmDetailActivity screen = Robolectric.buildActivity(NotifyAlarmDetailActivity.class, open).setup().get();
        RecyclerView icons = screen.findViewById(R.id.rv_icons);
        // Asking for position 1 before the layout brings the second icon on screen, so
        // findViewHolderForAdapterPosition(1) finds a holder.
        icons.scrollToPosition(1);
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 1080, 200);
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing the second picture must leave the banner visible.
        assertEquals(View.VISIBLE, screen.getBinding().banner.getVisibility());
    }
}
