package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToolUtil;
import standin.mstar.MstarCam;
import standin.Await;
import standin.PhoneAlbum;

/**
 * The MStar cam's files as a user browses them: the photo tab lists the cam's photos by day, and
 * deleting a selected one removes it from the cam, downloading two (one a snapshot) puts them in the phone album; a photo
 * deleted in its viewer leaves the cam and the list loads again. The video tab lists the videos by
 * day and downloads a selected one.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class MstarCameraPhotosActivityTest {
    private MstarCam cam;
    private ActivityController<MstarCameraPhotosActivity> files;
    private final String rootPath = ToolUtil.root_path;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        cam.addFile("Photo", false, "/SD/Photo/F/IMG_0001.JPG", "2026-01-02 10:00:00", new byte[]{1, 2, 3});
        cam.addFile("Photo", false, "/SD/Photo/F/IMG_0002.JPG", "2026-01-03 11:00:00", new byte[]{4, 5});
        Constant.DF_SSID = "MSTAR_CAM";
        // The system creates the manifest's providers before the app runs.
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
    }

    @After
    public void tearDown() {
        // The list's paths are the presenter's static list: an earlier test's screen must not
        // refill it.
        files.pause().stop().destroy();
        cam.stop();
        ToolUtil.root_path = rootPath;
        System.clearProperty("dashcam.host.mstar");
    }

    @Test
    public void photosAreListedAndASelectedOneIsDeletedOnTheCam() {
        RecyclerView list = selectFirstPhoto(4);
        ((View) list.getParent().getParent()).getRootView().findViewById(R.id.lien_del).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> cam.files().size() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, cam.files().size());
        // Half a second after the delete the list loads again: one day, one photo.
        Await.until(() -> shownList(files.get()).getAdapter().getItemCount() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(2, shownList(files.get()).getAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.Config(application = DashCamApplication.class)
    public void twoSelectedPhotosAreDownloadedIntoThePhoneAlbum() throws Exception {
        // The download dialog keeps its progress in the app's preferences.
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        ToolUtil.root_path = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        // A snapshot, asked for as the live view asks: the cam puts it on the card, dated now.
        new cn.com.jalnenor.azdome.network.Repository().getProperty("set", "Video", "capture", new cn.com.jalnenor.azdome.network.BaseCallBack<String>() {
            @Override protected void onNextResponse(String s) { }
            @Override protected void onErrorResponse(Throwable e) { }
        });
        Await.until(() -> cam.files().size() == 3, Duration.ofMillis(100), Duration.ofSeconds(10));
        String snapshot = cam.files().get(2).path.substring("/SD/Photo/F/".length());
        // The snapshot (today) is the newest photo: it and IMG_0002 (two rows below) are picked.
        RecyclerView list = selectFirstPhoto(6);
        standin.Rows.row(list, 3, 1920).performClick();
        idle();
        ((View) list.getParent().getParent()).getRootView().findViewById(R.id.lien_down).performClick();
        PhoneAlbum.awaitDownload(files.get().getSupportFragmentManager());
        DashCamApplication.preferencesUtil = null;

        // The phone album's photo tab (it runs in the app's DashCamApplication) lists both under
        // today's date.
        assertEquals(3, PhoneAlbum.photoRows());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(snapshot, "IMG_0002.JPG")), new java.util.HashSet<>(java.util.Arrays.asList(
                DashCamApplication.mLocalPicture.get(1).getFileName(), DashCamApplication.mLocalPicture.get(2).getFileName())));
    }

    @Test
    @org.robolectric.annotation.Config(application = DashCamApplication.class)
    public void aPhotoWhoseDownloadBreaksOffIsNotKept() {
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        cam.cutDownload("/SD/Photo/F/IMG_0002.JPG");
        RecyclerView list = selectFirstPhoto(4);
        ((View) list.getParent().getParent()).getRootView().findViewById(R.id.lien_down).performClick();
        // The dialog ends with its closing toast; it may end before it is shown, so it is not
        // waited for. An earlier toast of the screen does not end the wait.
        String closing = RuntimeEnvironment.getApplication().getString(R.string.success_saved);
        Await.until(() -> org.robolectric.shadows.ShadowToast.showedToast(closing), Duration.ofMillis(100), Duration.ofSeconds(10));
        DashCamApplication.preferencesUtil = null;
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu/Photo/IMG_0002.JPG").exists());
    }

    @Test
    public void aPhotoDeletedInItsViewerLeavesTheCamAndTheListLoadsAgain() {
        int model = Constant.DASHCA_MODEL;
        Constant.DASHCA_MODEL = 3;
        MstarCameraPhotosActivity activity = open();
        Await.until(() -> shownList(activity) != null && shownList(activity).getAdapter() != null && shownList(activity).getAdapter().getItemCount() == 4, Duration.ofMillis(100), Duration.ofSeconds(10));
        RecyclerView list = shownList(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        NewCameraImageActivity page = Robolectric.buildActivity(NewCameraImageActivity.class, viewer).setup().get();
        page.findViewById(R.id.image_del).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(page::isFinishing, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, cam.files().size());
        shadowOf(activity).receiveResult(viewer, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Await.until(() -> list.getAdapter().getItemCount() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(2, list.getAdapter().getItemCount());

        // The MStar viewer of its own (which the list does not open) deletes and answers the same way.
        Intent own = new Intent(activity, MstarCameraImageBrowseActivity.class).putExtra("arg_key_file_browse_file_pos", 0);
        MstarCameraImageBrowseActivity browse = Robolectric.buildActivity(MstarCameraImageBrowseActivity.class, own).setup().get();
        browse.findViewById(R.id.image_del).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(browse::isFinishing, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(0, cam.files().size());
        assertEquals(-8, shadowOf(browse).getResultCode());
        Constant.DASHCA_MODEL = model;
    }

    @Test
    public void rearPhotosPastTheFirstPageLoadMoreWhenTheFrontHasFewer() {
        for (int i = 1; i <= 25; i++) {
            cam.addFile("Photo", true, String.format("/SD/Photo/R/IMG_R%03d.JPG", i), "2026-01-04 10:00:00", new byte[]{1});
        }
        MstarCameraPhotosActivity activity = open();
        // The first page: both front photos and 20 rear ones, a date row above each of the 3 days.
        Await.until(() -> shownList(activity) != null && shownList(activity).getAdapter() != null && shownList(activity).getAdapter().getItemCount() == 25,
                Duration.ofMillis(100), Duration.ofSeconds(10));
        // The list's first showing runs a refresh spinner for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The user pulls the list up for more.
        View more = activity.findViewById(R.id.rv_ijk_swipere);
        long t = android.os.SystemClock.uptimeMillis();
        float x = more.getWidth() / 2f, bottom = more.getHeight() - 10f;
        more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, bottom, 0));
        more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x, bottom - 100, 0));
        more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x, 10f, 0));
        more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, x, 10f, 0));
        Await.until(() -> shownList(activity).getAdapter().getItemCount() == 30, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(30, shownList(activity).getAdapter().getItemCount());
    }

    @Test
    public void theVideoTabListsTheCamsVideosByDayAndDownloadsOne() {
        cam.addFile("Normal", false, "/SD/Normal/F/FILE0001.MP4", "2026-01-04 09:00:00", new byte[]{7});
        cam.addFile("Normal", false, "/SD/Normal/F/FILE0002.MP4", "2026-01-05 09:05:00", new byte[]{8});
        cam.addFile("Normal", false, "/SD/Normal/F/FILE0003.MP4", "2026-01-05 09:10:00", new byte[]{9});
        MstarCameraPhotosActivity activity = open();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        Await.until(() -> {
            View tab = videoTab(activity);
            list[0] = tab == null ? null : tab.findViewById(R.id.rv_ijk_camera);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 5;
        }, Duration.ofMillis(100), Duration.ofSeconds(10));
        // Two days: a date row above each day's videos.
        assertEquals(5, list[0].getAdapter().getItemCount());

        // The dialog keeps a downloaded video only if it has a duration.
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu/Movie/FILE0001.MP4");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        activity.findViewById(R.id.re_select).performClick();
        idle();
        list[0].scrollToPosition(4);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        list[0].findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        videoTab(activity).findViewById(R.id.lien_down).performClick();
        Await.until(() -> saved.length() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, saved.length());
        // The dialog ends by clearing its progress key: wait for that before taking its preferences away.
        Await.until(() -> DashCamApplication.preferencesUtil.getString("arg_key_dashcam_setting_video_down", null) == null, Duration.ofMillis(100), Duration.ofSeconds(10));
        DashCamApplication.preferencesUtil = null;
    }

    private static View videoTab(MstarCameraPhotosActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs.MstarDashVideoFragment) return f.getView();
        }
        return null;
    }

    private MstarCameraPhotosActivity open() {
        files = Robolectric.buildActivity(MstarCameraPhotosActivity.class).setup();
        return files.get();
    }

    /** Opens the files, waits for the photo tab's list (rows: a date row above each day's one photo) and picks the newest photo in selection mode. */
    private RecyclerView selectFirstPhoto(int rows) {
        MstarCameraPhotosActivity activity = open();
        RecyclerView[] list = new RecyclerView[1];
        Await.until(() -> {
            list[0] = shownList(activity);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        }, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(rows, list[0].getAdapter().getItemCount());

        activity.findViewById(R.id.re_select).performClick();
        idle();
        list[0].scrollToPosition(1);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        return list[0];
    }

    private static RecyclerView shownList(MstarCameraPhotosActivity activity) {
        View v = activity.findViewById(R.id.rv_ijk_camera);
        return v instanceof RecyclerView ? (RecyclerView) v : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
