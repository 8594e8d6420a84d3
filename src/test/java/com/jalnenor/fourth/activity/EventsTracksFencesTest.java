/*
 * Puts a 4G cam's reports into the cloud, either through FourthApi (alarms, drives, position
 * reports) or through the app's own models (snapshots, fences). It then opens that cam's list and
 * detail screens and checks their rows, their map markers and the cloud requests their taps cause.
 * ShadowSupportMapFragment is installed in the config so map screens run under Robolectric and
 * record the markers they add and the positions they move to. rows and unread read a
 * RecyclerView's adapter count and its visible unread marks. drawFence and save open and submit
 * the fence editor from the fence list. Each test binds its own serial before doing anything else.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalnenor.fourth.R;
import com.jalnenor.fourth.entity.CaptureRequestEntity;
import com.jalnenor.fourth.model.DevHomePageModel;
import com.jalnenor.fourth.model.DeviceFragmentModel;
import com.jalnenor.fourth.model.VirtualFenceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import standin.cloud.FourthApi;
import standin.gmaps.ShadowSupportMapFragment;
import standin.Await;
import java.time.Duration;

/** What a 4G cam reported, listed by its screens: alarms, snapshots, drives, fence warnings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowSupportMapFragment.class)
public class EventsTracksFencesTest {
    /**
     * Cloud handle used to put alarms, drives and position reports in for a serial.
     */
    private FourthApi fourth;

    /**
     * Runs before each test, so every test takes the handle from its own start() call.
     */
    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    private static int rows(RecyclerView list) {
        // Gives -1 while no adapter is attached. A wait on rows(...) >= 0 therefore passes only
        // once the screen has set its adapter, and an empty load then reads 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** How many rows show the unread mark. */
    private static int unread(RecyclerView list) {
        // Only laid-out, bound rows have child views, so rows scrolled off screen are not counted:
        // this counts visible unread marks only.
        FourthScreens.layout(list);
        int marks = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View mark = list.getChildAt(i).findViewById(R.id.iv_read_state);
            // A row without the mark view, or with the mark hidden or gone, counts as read.
            if (mark != null && mark.getVisibility() == android.view.View.VISIBLE) marks++;
        }
        return marks;
    }

    @Test
    public void anAlarmIsListedWithTheAlarmsAndASnapshotWithTheCaptures() throws Exception {
        FourthScreens.bound("SN840", "Car 840");
        // One alarm for the cam here, and one snapshot requested through the home-page model
        // below, whose result is waited for before any screen opens.
        fourth.alarm("SN840", 0, 1, "http://127.0.0.1/a.mp4");
        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new CaptureRequestEntity(0, "SN840", 1));
        Await.until(() -> home.getCaptureRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));

        EventAlarmActivity alarms = Robolectric.buildActivity(EventAlarmActivity.class,
                FourthScreens.withDevice(EventAlarmActivity.class, "SN840")).setup().get();
        Await.until(() -> rows(alarms.getBinding().recyclerView) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // Exactly one row on each screen shows the alarm did not land among the captures, nor the
        // snapshot among the alarms.
        assertEquals(1, rows(alarms.getBinding().recyclerView));

        CaptureActivity captures = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN840")).setup().get();
        Await.until(() -> rows(captures.getBinding().recyclerView) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(1, rows(captures.getBinding().recyclerView));
    }

    @Test
    public void aSnapshotOpenedFromTheCaptureListIsDeletedFromTheCloud() throws Exception {
        FourthScreens.bound("SN843", "Car 843");
        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new CaptureRequestEntity(0, "SN843", 1));
        Await.until(() -> home.getCaptureRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        CaptureActivity captures = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN843")).setup().get();
        RecyclerView list = captures.getBinding().recyclerView;
        Await.until(() -> rows(list) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row's picture opens the detail screen; the started intent is captured instead
        // of launched.
        list.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent detail = shadowOf(captures).getNextStartedActivity();
        assertEquals(CaptureDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail screen is built from that very intent so it gets the extras the list put in.
        CaptureDetailActivity screen = Robolectric.buildActivity(CaptureDetailActivity.class, detail).setup().get();
        // The title bar's right icon on this screen leads to deletion; tv_confirm in the popup
        // that follows confirms it.
        screen.findViewById(com.jalnenor.common_base.R.id.ivRightIcon).performClick();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        // The screen finishes only after the delete is done, so finishing is the signal to look at
        // the list again.
        Await.until(() -> screen.isFinishing(), Duration.ofMillis(20), Duration.ofSeconds(10));

        CaptureActivity again = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN843")).setup().get();
        // >= 0 waits just for the adapter to be attached; the list must then be empty.
        Await.until(() -> rows(again.getBinding().recyclerView) >= 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(0, rows(again.getBinding().recyclerView));
    }

    @Test
    public void aSnapshotOpenedFromItsNotificationIsReadAndTheBellGoesQuiet() throws Exception {
        FourthScreens.bound("SN844", "Car 844");
        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new CaptureRequestEntity(0, "SN844", 1));
        Await.until(() -> home.getCaptureRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        // The event id from the snapshot request fetches the full event. That event, as JSON,
        // becomes the notification's extra below.
        home.getCaptureResult("SN844", home.getCaptureRes().getValue().getEventId());
        Await.until(() -> home.getCaptureResultResponse().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        DeviceFragmentModel bell = new DeviceFragmentModel();
        bell.getEventUnRead(Collections.singletonList("SN844"));
        Await.until(() -> bell.getNoRead().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        // Before the snapshot is opened, the unread flag for the cam must be set.
        assertTrue(bell.getNoRead().getValue());

        // The notification's intent is built by hand: the event under "eventEntity" as Gson JSON,
        // and "doRead" set to true.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NotifyCaptureDetailActivity.class)
                .putExtra("eventEntity", new Gson().toJson(home.getCaptureResultResponse().getValue()))
                .putExtra("doRead", true);
        NotifyCaptureDetailActivity detail = Robolectric.buildActivity(NotifyCaptureDetailActivity.class, open).setup().get();
        // The screen's read request must reach the cloud before a fresh model asks for the unread
        // flag again.
        Await.until(() -> FourthScreens.cloud().requests().contains("GET /lingdu-app/api/event/read"), Duration.ofMillis(20), Duration.ofSeconds(10));
        DeviceFragmentModel again = new DeviceFragmentModel();
        again.getEventUnRead(Collections.singletonList("SN844"));
        Await.until(() -> again.getNoRead().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertFalse(again.getNoRead().getValue());
        assertEquals(detail.getString(R.string.capture_detail), ((android.widget.TextView)
                detail.findViewById(com.jalnenor.common_base.R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theNotificationCentreListsTheEventsAndMarksThemAllRead() throws Exception {
        FourthScreens.bound("SN845", "Car 845");
        // Two alarms, so the centre has more than one row to mark read.
        fourth.alarm("SN845", 0, 1, "http://127.0.0.1/b.mp4");
        fourth.alarm("SN845", 0, 1, "http://127.0.0.1/c.mp4");
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        Await.until(() -> rows(centre.getBinding().rvNotifyList) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(rows(centre.getBinding().rvNotifyList) > 0);

        assertTrue(unread(centre.getBinding().rvNotifyList) > 0);
        centre.getBinding().ivAllRead.performClick();
        // "event/reads" (all) is a different request from the single "event/read" used for one
        // snapshot.
        Await.until(() -> FourthScreens.cloud().requests().contains("GET /lingdu-app/api/event/reads"), Duration.ofMillis(20), Duration.ofSeconds(10));
        // The cloud answers a reply without data; the screen takes that as done and shows every row read.
        Await.until(() -> unread(centre.getBinding().rvNotifyList) == 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(0, unread(centre.getBinding().rvNotifyList));
        DeviceFragmentModel bell = new DeviceFragmentModel();
        bell.getEventUnRead(Collections.singletonList("SN845"));
        Await.until(() -> bell.getNoRead().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        // The cam's bell must also report nothing unread after the mark-all.
        assertFalse(bell.getNoRead().getValue());
    }

    @Test
    public void aClipDownloadedFromTheNotificationCentreIsSaved() throws Exception {
        FourthScreens.bound("SN846", "Car 846");
        // The cloud answers any GET under /media, and the alarm's clip URL points at the cloud's
        // own host, so the download is served.
        FourthScreens.cloud().route("GET", "/media", r -> "a clip the cam uploaded");
        fourth.alarm("SN846", 0, 1, "http://" + FourthScreens.cloud().hostAndPort() + "/media/SN846/clip846.mp4");
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView list = centre.getBinding().rvNotifyList;
        Await.until(() -> rows(list) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        FourthScreens.layout(list);
        // findViewById on the list returns the first laid-out row's download icon.
        list.findViewById(R.id.iv_event_download).performClick();
        String saved = centre.getString(R.string.save_successfully_tip);
        Await.until(() -> saved.equals(FourthScreens.toast()), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(saved, FourthScreens.toast());
        // The download must have fetched the clip's exact path, not only shown the toast.
        assertTrue(FourthScreens.cloud().requests().contains("GET /media/SN846/clip846.mp4"));
    }

    @Test
    public void aDriveOpenedFromTheTrackListIsDeletedFromTheCloud() throws Exception {
        FourthScreens.bound("SN841", "Car 841");
        // Four points make one drive: the first is its start, the last its end, and (22.58,
        // 114.08) the one before the end.
        fourth.drive("SN841", new double[][]{{22.5, 114.0}, {22.55, 114.05}, {22.58, 114.08}, {22.6, 114.1}});
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class,
                FourthScreens.withDevice(TrackListActivity.class, "SN841")).setup().get();
        RecyclerView list = tracks.getBinding().rvTrackList;
        Await.until(() -> rows(list) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // One drive, one row.
        assertEquals(1, rows(list));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.cl_item_parent).performClick();
        Intent detail = shadowOf(tracks).getNextStartedActivity();
        assertEquals(TrackDetailsActivity.class.getName(), detail.getComponent().getClassName());

        TrackDetailsActivity screen = Robolectric.buildActivity(TrackDetailsActivity.class, detail).setup().get();
        // Opening the drive asks the cloud for its track before any marker is placed.
        Await.until(() -> FourthScreens.cloud().requests().contains("GET /lingdu-app/api/track/get-track"), Duration.ofMillis(20), Duration.ofSeconds(10));
        // The replay map marks where the drive began and ended.
        Await.until(() -> ShadowSupportMapFragment.markers().contains(new LatLng(22.6, 114.1)), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(ShadowSupportMapFragment.markers().contains(new LatLng(22.5, 114.0)));
        assertTrue(ShadowSupportMapFragment.markers().contains(new LatLng(22.6, 114.1)));
        // Their art is decoded as bitmaps (BitmapFactory gives none for a drawn shape): it is image files.
        for (int art : new int[]{R.mipmap.track_line_start, R.mipmap.track_line_end, R.drawable.new_car_location_img}) {
            assertTrue(screen.getDrawable(art) instanceof BitmapDrawable);
        }
        // The replay's seek bar has a track and a thumb to draw.
        assertTrue(screen.getBinding().seekBar.getProgressDrawable() != null && screen.getBinding().seekBar.getThumb() != null);
        // Play: the car runs along the drive, past its last turn, to the end of the replay.
        screen.getBinding().trackPlayer.performClick();
        // Twenty seconds here instead of ten, because play_complete is toasted only after the
        // replay has run through every point.
        Await.until(() -> screen.getString(R.string.play_complete).equals(FourthScreens.toast()), Duration.ofMillis(20), Duration.ofSeconds(20));
        // The car's moves must include the third point, the one just before the end.
        assertTrue(ShadowSupportMapFragment.moves().contains(new LatLng(22.58, 114.08)));
        screen.findViewById(com.jalnenor.common_base.R.id.ivRightIcon).performClick();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // tv_save_delete confirms the delete popup that the title bar's right icon opens.
        decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        Await.until(() -> screen.isFinishing(), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(screen.isFinishing());

        TrackListActivity again = Robolectric.buildActivity(TrackListActivity.class,
                FourthScreens.withDevice(TrackListActivity.class, "SN841")).setup().get();
        // Counts requests containing "track/pagination". More than one means the new list has
        // asked again after the first list's request, so its now-empty answer has been loaded.
        Await.until(() -> FourthScreens.cloud().requests().stream().filter(r -> r.contains("track/pagination")).count() > 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(0, rows(again.getBinding().rvTrackList));
    }

    @Test
    public void theTrackScreenOpensOnItsMapAndAsksForTheDaysWithDrives() throws Exception {
        FourthScreens.bound("SN849", "Car 849");
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class,
                FourthScreens.withDevice(TrackActivity.class, "SN849")).setup().get();
        Await.until(() -> FourthScreens.cloud().requests().contains("GET /lingdu-app/api/location/location-calendar"), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(FourthScreens.cloud().requests().contains("GET /lingdu-app/api/location/location-calendar"));
        // The track screen's seek bar must have both drawables, as on the replay screen.
        assertTrue(track.getBinding().seekBar.getProgressDrawable() != null && track.getBinding().seekBar.getThumb() != null);
    }

    /** Opens the fence editor from the fence list and names the fence drawn around the car. */
    private static CreateOrEditFenceActivity drawFence(FenceManageActivity manage, String name) throws Exception {
        // Markers added by the new editor start at index before. The wait below needs at least two
        // new ones, and the first of them is expected at the reported car position.
        int before = ShadowSupportMapFragment.markers().size();
        manage.getBinding().createFenceBtn.performClick();
        CreateOrEditFenceActivity editor = Robolectric.buildActivity(CreateOrEditFenceActivity.class,
                FourthScreens.started(manage, CreateOrEditFenceActivity.class)).setup().get();
        // The fence's centre and the car are marked where the car is.
        Await.until(() -> ShadowSupportMapFragment.markers().size() > before + 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(new LatLng(22.5, 114.0), ShadowSupportMapFragment.markers().get(before));
        editor.getBinding().fenceName.setText(name);
        return editor;
    }

    private static void save(CreateOrEditFenceActivity editor) {
        // Submitting finishes the editor once the save is done, which is what the wait relies on.
        editor.getBinding().submitBtn.performClick();
        Await.until(editor::isFinishing, Duration.ofMillis(20), Duration.ofSeconds(10));
    }

    @Test
    public void aFenceDrawnAroundTheCarOnTheMapIsSavedInTheCloud() throws Exception {
        FourthScreens.bound("SN847", "Car 847");
        // The car's reported position, which the editor marks as both the fence centre and the
        // car.
        fourth.report("SN847", 22.5, 114.0, 0);
        ActivityController<FenceManageActivity> manage = Robolectric.buildActivity(FenceManageActivity.class,
                FourthScreens.withDevice(FenceManageActivity.class, "SN847")).setup();
        // Saved at the radius the editor opens with (1 km), then one slid to 3 km: the list shows each.
        CreateOrEditFenceActivity editor = drawFence(manage.get(), "Home");
        // The editor opens at a radius of 1, shown through the radius string.
        assertEquals(editor.getString(R.string.radius, 1), editor.getBinding().radius.getText().toString());
        save(editor);
        CreateOrEditFenceActivity slid = drawFence(manage.get(), "Work");
        // A progress of 3 shows a radius of 3, so the seek bar's progress is the radius itself.
        slid.getBinding().radialSeekbar.setProgress(3);
        assertEquals(slid.getString(R.string.radius, 3), slid.getBinding().radius.getText().toString());
        save(slid);
        // Pausing and resuming the list screen makes it load the two saved fences.
        RecyclerView fences = manage.pause().resume().get().getBinding().fenceManageRv;
        Await.until(() -> rows(fences) == 2, Duration.ofMillis(20), Duration.ofSeconds(10));
        FourthScreens.layout(fences);
        for (int i = 0; i < 2; i++) {
            // Rows are expected in save order: 1 for "Home", then 3 for "Work".
            assertEquals(editor.getString(R.string.radius_kilometers, new int[]{1, 3}[i]),
                    ((android.widget.TextView) fences.getChildAt(i).findViewById(R.id.item_radius)).getText().toString());
        }

        VirtualFenceModel list = new VirtualFenceModel();
        list.getFenceList("SN847");
        Await.until(() -> list.getFenceLiveData().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals("Home", list.getFenceLiveData().getValue().get(0).getFenceName());
        // The location is stored as "longitude,latitude": the report at latitude 22.5, longitude
        // 114.0 becomes "114.0,22.5".
        assertEquals("114.0,22.5", list.getFenceLiveData().getValue().get(0).getLocation());
    }

    @Test
    public void aFenceWarningIsListedAndTheFenceSwitchedInTheCloud() throws Exception {
        FourthScreens.bound("SN842", "Car 842");
        VirtualFenceModel create = new VirtualFenceModel();
        // The fence is centred at "114.0,22.5", in the same longitude-first order.
        create.createFence("SN842", "Car 842", "", "Home", 1, 1, "114.0,22.5", "Home street");
        Await.until(() -> create.getCreateOrUpdateFinish().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        // One report at the fence centre, then one 0.1° of latitude further north (about 11 km).
        // The warning list is expected to hold two rows.
        fourth.report("SN842", 22.5, 114.0, 0);
        fourth.report("SN842", 22.6, 114.0, 30);

        VirtualFenceActivity warnings = Robolectric.buildActivity(VirtualFenceActivity.class,
                FourthScreens.withDevice(VirtualFenceActivity.class, "SN842")).setup().get();
        Await.until(() -> rows(warnings.getBinding().fenceWarningRv) > 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(2, rows(warnings.getBinding().fenceWarningRv));

        FenceManageActivity manage = Robolectric.buildActivity(FenceManageActivity.class,
                FourthScreens.withDevice(FenceManageActivity.class, "SN842")).setup().get();
        Await.until(() -> rows(manage.getBinding().fenceManageRv) > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(1, rows(manage.getBinding().fenceManageRv));
        RecyclerView fences = manage.getBinding().fenceManageRv;
        fences.measure(0, 0);
        fences.layout(0, 0, 1080, 1920);
        android.widget.CompoundButton onOff = fences.getChildAt(0).findViewById(R.id.item_switch);
        // Flipping the switch must send the opened state to the cloud. A fresh model then reads it
        // back as 1 for on and 0 for off.
        onOff.setChecked(!onOff.isChecked());
        Await.until(() -> FourthScreens.cloud().requests().contains("PUT /lingdu-app/api/fence/opened"), Duration.ofMillis(20), Duration.ofSeconds(10));
        VirtualFenceModel list = new VirtualFenceModel();
        list.getFenceList("SN842");
        Await.until(() -> list.getFenceLiveData().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(onOff.isChecked() ? 1 : 0, list.getFenceLiveData().getValue().get(0).getOpened());
    }

    @Test
    public void theDeleteIconTappedBeforeTheWarningsCameOpensTheSelectionOnTheNextTap() throws Exception {
        FourthScreens.bound("SN848", "Car 848");
        VirtualFenceModel create = new VirtualFenceModel();
        create.createFence("SN848", "Car 848", "", "Home", 1, 1, "114.0,22.5", "Home street");
        Await.until(() -> create.getCreateOrUpdateFinish().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        fourth.report("SN848", 22.5, 114.0, 0);
        fourth.report("SN848", 22.6, 114.0, 30);

        ActivityController<VirtualFenceActivity> screen = Robolectric.buildActivity(VirtualFenceActivity.class,
                FourthScreens.withDevice(VirtualFenceActivity.class, "SN848")).create().start().postCreate(null);
        VirtualFenceActivity warnings = screen.get();
        android.view.View delete = warnings.findViewById(com.jalnenor.common_base.R.id.ivRightIcon);
        // The list has not come yet: the tap only says there is nothing to delete.
        delete.performClick();
        // Resuming and showing the screen lets the warnings load.
        screen.resume().visible();
        Await.until(() -> rows(warnings.getBinding().fenceWarningRv) > 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        delete.performClick();
        // Once rows are present, the second tap opens the selection's bottom bar.
        assertEquals(android.view.View.VISIBLE, warnings.getBinding().editBottomBar.getVisibility());
    }
}
