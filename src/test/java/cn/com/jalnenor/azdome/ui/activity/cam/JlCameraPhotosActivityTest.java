package cn.com.jalnenor.azdome.ui.activity.cam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashVideoFragment;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToolUtil;
import standin.jl.JlCam;
import standin.Await;
import standin.PhoneAlbum;

/**
 * The JL cam's files as a user browses them: the video tab lists what the cam's file list holds,
 * a selected video deleted over the JL link is gone from the cam, and one downloaded lands on the
 * phone, turned into an MP4; two photos downloaded from the photo tab are in the phone album; the
 * emergency tab's Download, shown once Select is tapped, saves two locked videos; a photo tab with no
 * photos shows no Download on Select.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlCameraPhotosActivityTest {
    private JlCam cam;
    private ServiceController<CommunicationService> service;
    private org.robolectric.android.controller.ActivityController<JlCameraPhotosActivity> files;
    private final String rootPath = ToolUtil.root_path;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        cam.addVideo("/storage/sd0/C/DCIM/1/A.MOV", "1", "20260102100000", new byte[]{1, 2, 3});
        cam.addVideo("/storage/sd0/C/DCIM/1/B.MOV", "1", "20260103110000", new byte[]{4, 5});
        System.setProperty("dashcam.host.jl", "127.0.0.1:" + cam.startHttp());
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
        // The system creates the manifest's providers before the app runs.
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Its tabs hear the app-wide selection events of later tests' screens otherwise.
        files.pause().stop().destroy();
        service.destroy();
        ClientManager.release();
        cam.stop();
        ToolUtil.root_path = rootPath;
        System.clearProperty("dashcam.host.jl");
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void videosAreListedAndASelectedOneIsDeletedOnTheCam() {
        View tab = selectOldest(1, JlDashVideoFragment.class);
        tab.findViewById(R.id.lien_del).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> cam.videoCount() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, cam.videoCount());
    }

    @Test
    @Config(application = DashCamApplication.class)
    public void aSelectedVideoIsDownloadedAndTurnedIntoAnMp4OnThePhone() throws Exception {
        // The download dialog keeps its progress in the app's preferences.
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        selectOldest(1, JlDashVideoFragment.class).findViewById(R.id.lien_down).performClick();
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu/Movie");
        File mp4 = new File(folder, "20260102100000_A.MP4");
        Await.until(() -> mp4.length() == 3, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The conversion consumes the downloaded MOV.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(mp4.toPath()));
        assertFalse(new File(folder, "20260102100000_A.MOV").exists());
        // The dialog ends by clearing its progress key: wait for that before taking its preferences away.
        Await.until(() -> DashCamApplication.preferencesUtil.getString("arg_key_dashcam_setting_video_down", null) == null, Duration.ofMillis(100), Duration.ofSeconds(10));
        DashCamApplication.preferencesUtil = null;
    }

    @Test
    @Config(application = DashCamApplication.class)
    public void twoSelectedPhotosAreDownloadedIntoThePhoneAlbum() {
        cam.addPhoto("/storage/sd0/C/DCIM/1/IMG1.JPG", "1", "20260104090000", new byte[]{6});
        cam.addPhoto("/storage/sd0/C/DCIM/1/IMG2.JPG", "1", "20260104100000", new byte[]{7, 8});
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        ToolUtil.root_path = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        View tab = selectOldest(0, JlDashCameraFragment.class);
        standin.Rows.row(tab.findViewById(R.id.rv_ijk_camera), 1, 1920).performClick();
        idle();
        tab.findViewById(R.id.lien_down).performClick();
        PhoneAlbum.awaitDownload(files.get().getSupportFragmentManager());
        DashCamApplication.preferencesUtil = null;

        // The phone album's photo tab lists both under today's date.
        assertEquals(3, PhoneAlbum.photoRows());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("20260104090000_IMG1.JPG", "20260104100000_IMG2.JPG")), new java.util.HashSet<>(java.util.Arrays.asList(
                DashCamApplication.mLocalPicture.get(1).getFileName(), DashCamApplication.mLocalPicture.get(2).getFileName())));
    }

    @Test
    // The download dialog reaches DashCamApplication.getAppContext(); the screen is 1080x1920.
    @Config(application = DashCamApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoLockedVideosAreDownloadedFromTheEmergencyTab() {
        cam.addLocked("/storage/sd0/C/DCIM/1/C.MOV", "1", "20260105080000", new byte[]{9, 10, 11});
        cam.addLocked("/storage/sd0/C/DCIM/1/D.MOV", "1", "20260106090000", new byte[]{12, 13});
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        files = Robolectric.buildActivity(JlCameraPhotosActivity.class).setup();
        JlCameraPhotosActivity activity = files.get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(2);
        RecyclerView[] list = new RecyclerView[1];
        Await.until(() -> (list[0] = list(activity, JlDashEmerFragment.class)) != null && list[0].getAdapter() != null,
                Duration.ofMillis(100), Duration.ofSeconds(10));
        // Each under its day: two day headers and the two videos.
        assertEquals(4, list[0].getAdapter().getItemCount());

        activity.findViewById(R.id.re_select).performClick();
        // The bar slides in over 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View download = tab(activity, JlDashEmerFragment.class).findViewById(R.id.lien_down);
        assertTrue("Download not shown after Select", download.isShown() && download.getWidth() > 0 && download.getHeight() > 0);

        standin.Rows.row(list[0], 1, 1920).performClick();
        standin.Rows.row(list[0], 3, 1920).performClick();
        idle();
        download.performClick();
        PhoneAlbum.awaitDownload(activity.getSupportFragmentManager());
        DashCamApplication.preferencesUtil = null;
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu/Ro");
        File c = new File(folder, "20260105080000_C.MP4");
        File d = new File(folder, "20260106090000_D.MP4");
        // The MOVs are turned into MP4s after they arrive.
        Await.until(() -> c.length() == 3 && d.length() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(3, c.length());
        assertEquals(2, d.length());
    }

    @Test
    public void selectOnThePhotoTabWithNoPhotosShowsNoDownload() {
        // The cam holds videos only: the photo tab, shown first, lists nothing.
        files = Robolectric.buildActivity(JlCameraPhotosActivity.class).setup();
        JlCameraPhotosActivity activity = files.get();
        View[] tab = new View[1];
        Await.until(() -> (tab[0] = tab(activity, JlDashCameraFragment.class)) != null && tab[0].findViewById(R.id.rv_ijk_null).isShown(),
                Duration.ofMillis(100), Duration.ofSeconds(10));

        activity.findViewById(R.id.re_select).performClick();
        // The bar slides in over 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Its Download would read the list the tab never made, and crash.
        assertFalse("Download shown on a tab with no photos", tab[0].findViewById(R.id.lien_down).isShown());
    }

    @Test
    public void okOnTheCamsStartNoteLeavesSelectionMode() {
        files = Robolectric.buildActivity(JlCameraPhotosActivity.class).setup();
        JlCameraPhotosActivity activity = files.get();
        activity.findViewById(R.id.re_select).performClick();
        idle();
        activity.rxBusEvent("{\"eventid\":\"STATEMNG_START\"}");
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // A tap reaches the dialog on the thread its window belongs to.
        note.getWindow().getDecorView().post(() -> note.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Await.until(() -> activity.findViewById(R.id.img_back).getVisibility() == View.VISIBLE);
    }

    /** Opens the files on the tab at page and picks its last row in selection mode; returns the tab. */
    private View selectOldest(int page, Class<? extends Fragment> kind) {
        files = Robolectric.buildActivity(JlCameraPhotosActivity.class).setup();
        JlCameraPhotosActivity activity = files.get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(page);
        RecyclerView[] list = new RecyclerView[1];
        Await.until(() -> {
            list[0] = list(activity, kind);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 2;
        }, Duration.ofMillis(100), Duration.ofSeconds(10));
        int rows = list[0].getAdapter().getItemCount();

        activity.findViewById(R.id.re_select).performClick();
        idle();
        list[0].scrollToPosition(rows - 1);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        list[0].findViewHolderForAdapterPosition(rows - 1).itemView.performClick();
        idle();
        return tab(activity, kind);
    }

    private static RecyclerView list(JlCameraPhotosActivity activity, Class<? extends Fragment> kind) {
        View tab = tab(activity, kind);
        return tab == null ? null : tab.findViewById(R.id.rv_ijk_camera);
    }

    private static View tab(JlCameraPhotosActivity activity, Class<? extends Fragment> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
