package cn.com.jalnenor.azdome.ui.activity.cam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs.JlDashVideoFragment;
import cn.com.privemex.utils.PreferencesUtil;
import standin.jl.JlCam;
import standin.Await;

/**
 * The JL cam's videos as a user browses them: the video tab lists what the cam's file list holds,
 * a selected video deleted over the JL link is gone from the cam, and one downloaded lands on the
 * phone, turned into an MP4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlCameraPhotosActivityTest {
    private JlCam cam;
    private ServiceController<CommunicationService> service;
    private org.robolectric.android.controller.ActivityController<JlCameraPhotosActivity> files;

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
        System.clearProperty("dashcam.host.jl");
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void videosAreListedAndASelectedOneIsDeletedOnTheCam() {
        View tab = selectOldestVideo();
        tab.findViewById(R.id.lien_del).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> cam.videoCount() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, cam.videoCount());
    }

    @Test
    public void aSelectedVideoIsDownloadedAndTurnedIntoAnMp4OnThePhone() throws Exception {
        // The download dialog keeps its progress in the app's preferences.
        DashCamApplication.preferencesUtil = new PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        selectOldestVideo().findViewById(R.id.lien_down).performClick();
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

    /** Opens the files on the video tab and picks its last row in selection mode; returns the tab. */
    private View selectOldestVideo() {
        files = Robolectric.buildActivity(JlCameraPhotosActivity.class).setup();
        JlCameraPhotosActivity activity = files.get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        Await.until(() -> {
            list[0] = videoList(activity);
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
        return videoTab(activity);
    }

    private static RecyclerView videoList(JlCameraPhotosActivity activity) {
        View tab = videoTab(activity);
        return tab == null ? null : tab.findViewById(R.id.rv_ijk_camera);
    }

    private static View videoTab(JlCameraPhotosActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JlDashVideoFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
