package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.fourth.R;
import com.jalnenor.fourth.entity.CaptureRequestEntity;
import com.jalnenor.fourth.model.DevHomePageModel;
import com.jalnenor.fourth.model.VirtualFenceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;

/** What a 4G cam reported, listed by its screens: alarms, snapshots, drives, fence warnings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventsTracksFencesTest {
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void anAlarmIsListedWithTheAlarmsAndASnapshotWithTheCaptures() throws Exception {
        FourthScreens.bound("SN840", "Car 840");
        fourth.alarm("SN840", 0, 1, "http://127.0.0.1/a.mp4");
        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new CaptureRequestEntity(0, "SN840", 1));
        FourthScreens.waitFor(() -> home.getCaptureRes().getValue() != null);

        EventAlarmActivity alarms = Robolectric.buildActivity(EventAlarmActivity.class,
                FourthScreens.withDevice(EventAlarmActivity.class, "SN840")).setup().get();
        FourthScreens.waitFor(() -> rows(alarms.getBinding().recyclerView) > 0);
        assertEquals(1, rows(alarms.getBinding().recyclerView));

        CaptureActivity captures = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN840")).setup().get();
        FourthScreens.waitFor(() -> rows(captures.getBinding().recyclerView) > 0);
        assertEquals(1, rows(captures.getBinding().recyclerView));
    }

    @Test
    public void aSnapshotOpenedFromTheCaptureListIsDeletedFromTheCloud() throws Exception {
        FourthScreens.bound("SN843", "Car 843");
        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new CaptureRequestEntity(0, "SN843", 1));
        FourthScreens.waitFor(() -> home.getCaptureRes().getValue() != null);
        CaptureActivity captures = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN843")).setup().get();
        RecyclerView list = captures.getBinding().recyclerView;
        FourthScreens.waitFor(() -> rows(list) > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent detail = shadowOf(captures).getNextStartedActivity();
        assertEquals(CaptureDetailActivity.class.getName(), detail.getComponent().getClassName());

        CaptureDetailActivity screen = Robolectric.buildActivity(CaptureDetailActivity.class, detail).setup().get();
        screen.findViewById(com.jalnenor.common_base.R.id.ivRightIcon).performClick();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        FourthScreens.waitFor(() -> screen.isFinishing());

        CaptureActivity again = Robolectric.buildActivity(CaptureActivity.class,
                FourthScreens.withDevice(CaptureActivity.class, "SN843")).setup().get();
        FourthScreens.waitFor(() -> rows(again.getBinding().recyclerView) >= 0);
        assertEquals(0, rows(again.getBinding().recyclerView));
    }

    @Test
    public void aFinishedDriveIsListedWithTheTracks() throws Exception {
        FourthScreens.bound("SN841", "Car 841");
        fourth.drive("SN841", new double[][]{{22.5, 114.0}, {22.6, 114.1}});
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class,
                FourthScreens.withDevice(TrackListActivity.class, "SN841")).setup().get();
        FourthScreens.waitFor(() -> rows(tracks.getBinding().rvTrackList) > 0);
        assertEquals(1, rows(tracks.getBinding().rvTrackList));
    }

    @Test
    public void aFenceIsManagedAndItsWarningListed() throws Exception {
        FourthScreens.bound("SN842", "Car 842");
        VirtualFenceModel create = new VirtualFenceModel();
        create.createFence("SN842", "Car 842", "", "Home", 1, 1, "114.0,22.5", "Home street");
        FourthScreens.waitFor(() -> create.getCreateOrUpdateFinish().getValue() != null);
        fourth.report("SN842", 22.5, 114.0, 0);
        fourth.report("SN842", 22.6, 114.0, 30);

        VirtualFenceActivity warnings = Robolectric.buildActivity(VirtualFenceActivity.class,
                FourthScreens.withDevice(VirtualFenceActivity.class, "SN842")).setup().get();
        FourthScreens.waitFor(() -> rows(warnings.getBinding().fenceWarningRv) > 1);
        assertEquals(2, rows(warnings.getBinding().fenceWarningRv));

        FenceManageActivity manage = Robolectric.buildActivity(FenceManageActivity.class,
                FourthScreens.withDevice(FenceManageActivity.class, "SN842")).setup().get();
        FourthScreens.waitFor(() -> rows(manage.getBinding().fenceManageRv) > 0);
        assertEquals(1, rows(manage.getBinding().fenceManageRv));
    }
}
