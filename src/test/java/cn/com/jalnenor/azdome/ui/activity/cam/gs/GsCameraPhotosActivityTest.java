package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


import standin.gs.GsCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * The GS cam's files: on the photo tab the cam's front and rear photos are listed under their day,
 * and a photo picked in selection mode and deleted is gone from the cam; on the video tab a video
 * picked and downloaded is saved whole in the phone's Movie folder; two photos downloaded are listed
 * by the phone album; leaving right after a load-more of the video tab does not crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsCameraPhotosActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    private static void start() throws Exception {
        DashCamApp.attach();
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        standin.butterknife.Clicks.enable();
    }

    /** The wait dialog the tabs leave open is closed, so the next screen's one doesn't close it on a gone window. */
    @org.junit.Before
    @org.junit.After
    public void closeWaitDialog() {
        try {
            com.kongzue.dialog.v3.WaitDialog.dismiss();
        } catch (RuntimeException windowGone) {
            // left open by a screen of an earlier test
        }
    }

    @Test
    public void aPickedVideoIsDownloadedWhole() throws Exception {
        start();
        byte[] video = new byte[20000];
        java.util.Arrays.fill(video, (byte) 7);
        // The video tab lists the card's recordings (it asks for folder DCIM).
        gs.cam().addFile("Normal", "F", "2024_0115_123045_001F.MP4", "2024-01-15 12:30:45", video);

        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        android.view.View page = videoPage(activity);
        RecyclerView rv = page.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertEquals(2, rv.getAdapter().getItemCount());

        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.lien_down).performClick();
        java.io.File saved = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                "Lingdu/Movie/2024_0115_123045_001F.MP4");
        Await.until(() -> saved.length() >= video.length);
        assertEquals(video.length, saved.length());
    }

    @Test
    public void photosAreListedAndADeletedOneLeavesTheCam() throws Exception {
        start();
        gs.cam().addFile("Photo", "F", "2024_0115_123045_001F.JPG", "2024-01-15 12:30:45", new byte[]{1});
        gs.cam().addFile("Photo", "R", "2024_0115_123045_001R.JPG", "2024-01-15 12:30:45", new byte[]{2});

        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        // one day header and the two photos
        assertEquals(3, rv.getAdapter().getItemCount());

        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollToPosition(1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((android.view.View) rv.getParent()).findViewById(R.id.lien_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> gs.cam().files().size() <= 1);
        assertEquals(1, gs.cam().files().size());
    }

    @Test
    @Config(application = cn.com.jalnenor.azdome.global.DashCamApplication.class)
    public void twoDownloadedPhotosAreListedByThePhoneAlbum() throws Exception {
        start();
        gs.cam().addFile("Photo", "F", "2025_0603_091500_001F.JPG", "2025-06-03 09:15:00", new byte[]{1});
        gs.cam().addFile("Photo", "F", "2025_0604_184500_001F.JPG", "2025-06-04 18:45:00", new byte[]{2});
        String rootPath = cn.com.privemex.utils.ToolUtil.root_path;
        cn.com.privemex.utils.ToolUtil.root_path = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).getPath();
        try {
            GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
            // each day's header and its photo, newest first
            Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
            activity.findViewById(R.id.re_select).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            standin.Rows.row(rv, 1, 1920).performClick();
            standin.Rows.row(rv, 3, 1920).performClick();
            ((android.view.View) rv.getParent()).findViewById(R.id.lien_down).performClick();
            // "Saved" is shown once both are fetched
            String saved = activity.getString(R.string.success_saved);
            Await.until(() -> saved.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), java.time.Duration.ofMillis(100), java.time.Duration.ofSeconds(10));

            // Mine -> Local album (it runs in the app's DashCamApplication): today's header and both photos
            assertEquals(3, standin.PhoneAlbum.photoRows());
            assertEquals(java.util.Set.of("2025_0603_091500_001F.JPG", "2025_0604_184500_001F.JPG"), java.util.Set.of(
                    cn.com.jalnenor.azdome.global.DashCamApplication.mLocalPicture.get(1).getFileName(), cn.com.jalnenor.azdome.global.DashCamApplication.mLocalPicture.get(2).getFileName()));
        } finally {
            cn.com.privemex.utils.ToolUtil.root_path = rootPath;
        }
    }

    /** A video ticked and downloaded in an earlier Select session stays listed when another is deleted. */
    @Test
    public void aDeletedVideoLeavesTheOtherUnderItsDay() throws Exception {
        start();
        for (String day : new String[]{"15", "16"}) {
            gs.cam().addFile("Normal", "F", "2024_01" + day + "_080000_001F.MP4", "2024-01-" + day + " 08:00:00", new byte[]{1});
        }
        gs.cam().addFile("Normal", "F", "2024_0115_080500_001F.MP4", "2024-01-15 08:05:00", new byte[]{1});

        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        android.view.View page = videoPage(activity);
        RecyclerView rv = page.findViewById(R.id.rv_ijk_camera);
        // each day's header and its videos, newest first: 16th, 08:00; 15th, 08:05, 08:00
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 5);
        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        standin.Rows.row(rv, 3, 1920).performClick();
        page.findViewById(R.id.lien_down).performClick();
        // The 1-byte download opens and closes its dialog within one looper run: the file is there and the dialog gone.
        java.io.File saved = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                "Lingdu/Movie/2024_0115_080500_001F.MP4");
        Await.until(() -> saved.exists() && activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // leave Select and enter it again (ButterKnife takes the next click once the looper has run)
        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        standin.Rows.row(rv, 1, 1920).performClick();
        page.findViewById(R.id.lien_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> gs.cam().files().size() == 2 && rv.getAdapter().getItemCount() <= 3, java.time.Duration.ofMillis(100), java.time.Duration.ofSeconds(10));
        // the cam lost only the 16th's video
        assertEquals(java.util.Set.of("2024-01-15 08:00:00", "2024-01-15 08:05:00"), gs.cam().files().stream().map(f -> f.time).collect(java.util.stream.Collectors.toSet()));

        assertEquals("2024-01-15", ((android.widget.TextView) standin.Rows.row(rv, 0, 1920).findViewById(R.id.item_title_time)).getText().toString());
        assertEquals("2024-01-15 08:05:00", ((android.widget.TextView) standin.Rows.row(rv, 1, 1920).findViewById(R.id.gallery_hi_live_time)).getText().toString());
        assertEquals("2024-01-15 08:00:00", ((android.widget.TextView) standin.Rows.row(rv, 2, 1920).findViewById(R.id.gallery_hi_live_time)).getText().toString());
    }

    /** A photo saved by the image viewer selects no file on the photo tab. */
    @Test
    public void aDownloadInTheViewerSelectsNoPhoto() throws Exception {
        start();
        gs.cam().addFile("Photo", "F", "2024_0115_123045_001F.JPG", "2024-01-15 12:30:45", new byte[]{1});
        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        // what the viewer sends once its download is saved
        cn.com.privemex.rxbus.RxBus.get().send(10007, 1234);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, ((cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter) rv.getAdapter()).getDashCamFile().get(1).getSelect());
    }

    /** On a phone set to Chinese a time-lapse file carries the Chinese time-lapse badge. */
    @Test
    public void aChinesePhoneShowsTheChineseTimeLapseBadge() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.SIMPLIFIED_CHINESE);
        try {
            android.widget.ImageView badge = new android.widget.ImageView(RuntimeEnvironment.getApplication());
            new cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter(null, new java.util.ArrayList<>(), "type_video").setTLBg(badge);
            assertEquals(R.mipmap.time_la_cn, shadowOf(badge.getDrawable()).getCreatedFromResId());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** A recording on the video tab carries the video badge. */
    @Test
    public void aVideoRowShowsTheVideoBadge() throws Exception {
        start();
        gs.cam().addFile("Normal", "F", "2024_0115_123045_001F.MP4", "2024-01-15 12:30:45", new byte[]{1});

        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        RecyclerView rv = videoPage(activity).findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertEquals(android.view.View.VISIBLE, standin.Rows.row(rv, 1, 1920).findViewById(R.id.gallery_video).getVisibility());
    }

    /** The Emergency tab lists the Parking folder too: its rear files and, on the next page, its front files past the first 20. */
    @Test
    public void theEmergencyTabListsEveryEventAndParkingFile() throws Exception {
        start();
        for (int i = 0; i < 21; i++) {
            String t = String.format("08%02d00", i);
            gs.cam().addFile("Event", "F", "2024_0115_" + t + "_001F.MP4", "2024-01-15 08:" + t.substring(2, 4) + ":00", new byte[]{1});
            gs.cam().addFile("Parking", "F", "2024_0115_" + t + "_002F.MP4", "2024-01-15 08:" + t.substring(2, 4) + ":30", new byte[]{1});
        }
        gs.cam().addFile("Parking", "R", "2024_0115_090000_002R.MP4", "2024-01-15 09:00:00", new byte[]{1});

        GsCameraPhotosActivity activity = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashEmerFragment emer = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashEmerFragment) emer = (cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashEmerFragment) f;
        }
        RecyclerView rv = emer.getView().findViewById(R.id.rv_ijk_camera);
        // the first page: 20 Event, 20 Parking front and the Parking rear file, under one day header
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 42);
        emer.onLoadMore(emer.getView().findViewById(R.id.rv_ijk_swipere));
        // the next page (shown at once): the last Event and the last Parking front file
        Await.until(() -> rv.getAdapter().getItemCount() >= 43);
        assertEquals(44, rv.getAdapter().getItemCount());
    }

    /** Leaving the files while a load-more of the video tab still winds down does not crash the app. */
    @Test
    public void leavingRightAfterALoadMoreDoesNotCrash() throws Exception {
        start();
        // More than a page (20): the video tab offers load-more.
        for (int s = 10; s < 31; s++) {
            gs.cam().addFile("Normal", "F", "2024_0115_0800" + s + "_001F.MP4", "2024-01-15 08:00:" + s, new byte[]{1});
        }
        org.robolectric.android.controller.ActivityController<GsCameraPhotosActivity> files = Robolectric.buildActivity(GsCameraPhotosActivity.class).setup();
        android.view.View page = videoPage(files.get());
        RecyclerView rv = page.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 21);
        // The tabs end their first load 3 s after their lists arrive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        // The user pulls up at the list's end: the layout hands the load-more to the tab.
        com.scwang.smartrefresh.layout.api.RefreshLayout layout = page.findViewById(R.id.rv_ijk_swipere);
        for (androidx.fragment.app.Fragment f : files.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashVideoFragment) ((cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashVideoFragment) f).onLoadMore(layout);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        files.pause().stop().destroy();
        // The load-more ends 2 s after it began.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    /** The video tab's page, shown. */
    private static android.view.View videoPage(GsCameraPhotosActivity activity) {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs.GsDashVideoFragment) page = f.getView();
        }
        return page;
    }
}
