package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


import standin.hi.HiCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * The Hi cam's files: on the photo tab the cam's photos are listed under their day, two picked and
 * downloaded are listed by the phone album, and a photo
 * picked in selection mode and deleted is gone from the cam; the photo tab's Download/Delete bar
 * shows only once Select is tapped; on the video tab a video picked and downloaded is saved whole
 * in the phone's Movie folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiCameraPhotosActivityTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @org.junit.After
    public void reset() {
        Constant.FilePath = new String[10];
        Constant.DASHCAM_HI = null;
        Constant.DASHCAM_HI_NET = null;
        DashCamApplication.preferencesUtil = preferencesBefore;
        cn.com.privemex.utils.ToolUtil.root_path = rootPath;
    }

    private final cn.com.privemex.utils.PreferencesUtil preferencesBefore = DashCamApplication.preferencesUtil;
    private final String rootPath = cn.com.privemex.utils.ToolUtil.root_path;

    @Test
    public void aPickedVideoIsDownloadedWhole() throws Exception {
        DashCamApplication app = DashCamApp.attach();
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        Constant.DASHCAM_HI = "GS63S";
        Constant.DASHCAM_HI_NET = "GS63S";
        // The download dialog notes the file being fetched in the preferences the app's onCreate opens.
        DashCamApplication.preferencesUtil = new cn.com.privemex.utils.PreferencesUtil(app, true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        standin.butterknife.Clicks.enable();
        byte[] video = new byte[20000];
        java.util.Arrays.fill(video, (byte) 7);
        hi.cam().addFile("front_norm", "2024_01_15_123045F.MP4", video);
        // The cam's folders, as the live view reads them on connecting (its default order).
        Constant.fileNormList.clear();
        Constant.FilePath = "front_emr,front_norm,back_emr,back_norm,front_photo,back_photo,".split(",");

        HiCameraPhotosActivity activity = Robolectric.buildActivity(HiCameraPhotosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashVideoFragment) page = f.getView();
        }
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
                "Lingdu/Movie/2024_01_15_123045F.MP4");
        Await.until(() -> saved.length() >= video.length);
        assertEquals(video.length, saved.length());
    }

    @Test
    @Config(application = DashCamApplication.class)
    public void twoPickedPhotosAreDownloadedIntoThePhoneAlbum() throws Exception {
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        Constant.DASHCAM_HI = "GS63S";
        Constant.filePhotoList.clear();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The download dialog keeps its progress in the app's preferences; the album reads the phone's Lingdu folder.
        DashCamApplication.preferencesUtil = new cn.com.privemex.utils.PreferencesUtil(RuntimeEnvironment.getApplication(), true);
        cn.com.privemex.utils.ToolUtil.root_path = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).getPath();
        hi.cam().addFile("front_photo", "2024_01_15_123045F.JPG", new byte[]{1});
        hi.cam().addFile("front_photo", "2024_01_15_130000F.JPG", new byte[]{2});

        HiCameraPhotosActivity activity = Robolectric.buildActivity(HiCameraPhotosActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        standin.Rows.row(rv, 1, 1920).performClick();
        standin.Rows.row(rv, 2, 1920).performClick();
        ((android.view.View) rv.getParent()).findViewById(R.id.lien_down).performClick();
        // The download dialog fetches both ("2/2").
        standin.PhoneAlbum.awaitDownload(activity.getSupportFragmentManager());

        // The phone album's photo tab lists both under today's date.
        assertEquals(3, standin.PhoneAlbum.photoRows());
        assertEquals(java.util.Set.of("2024_01_15_123045F.JPG", "2024_01_15_130000F.JPG"), java.util.Set.of(
                DashCamApplication.mLocalPicture.get(1).getFileName(), DashCamApplication.mLocalPicture.get(2).getFileName()));
    }

    /** Two refreshes that overlap (the second asked while the first still lists) show each photo once. */
    @Test
    public void overlappingRefreshesListEachPhotoOnce() throws Exception {
        DashCamApp.attach();
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        Constant.DASHCAM_HI = "GS63S";
        Constant.filePhotoList.clear();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        hi.cam().addFile("front_photo", "2024_01_15_123045F.JPG", new byte[]{1});
        hi.cam().addFile("front_photo", "2024_01_15_130000F.JPG", new byte[]{2});

        HiCameraPhotosActivity activity = Robolectric.buildActivity(HiCameraPhotosActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashCameraFragment photos = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashCameraFragment) photos = (cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs.HiDashCameraFragment) f;
        }
        long lists = hi.cam().requests().stream().filter("getdirfilelist.cgi"::equals).count();
        photos.onRefresh(null);
        photos.onRefresh(null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // both refreshes have listed the front folder and the second one the rear folder too
        Await.until(() -> hi.cam().requests().stream().filter("getdirfilelist.cgi"::equals).count() >= lists + 3);
        long settle = System.nanoTime() + 1_000_000_000L;
        Await.until(() -> System.nanoTime() > settle);
        // one day header and the two photos
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_ijk_camera)).getAdapter().getItemCount());
    }

    @Test
    public void photosAreListedAndADeletedOneLeavesTheCam() throws Exception {
        DashCamApp.attach();
        // The system creates the manifest's providers before any screen.
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        Constant.DASHCAM_HI = "GS63S";
        Constant.filePhotoList.clear();
        // A phone with its storage mounted, where the list keeps the thumbnails it fetches.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        hi.cam().addFile("front_photo", "2024_01_15_123045F.JPG", new byte[]{1});
        hi.cam().addFile("front_photo", "2024_01_15_130000F.JPG", new byte[]{2});

        HiCameraPhotosActivity activity = Robolectric.buildActivity(HiCameraPhotosActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_ijk_camera);
        Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        // one day header and the two photos, newest first
        assertEquals(3, rv.getAdapter().getItemCount());
        android.view.View bar = ((android.view.View) rv.getParent()).findViewById(R.id.line_heading);
        assertFalse("Download/Delete bar shown before Select", bar.isShown());

        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Download/Delete bar not shown after Select", bar.isShown());
        // The items fill the list's height: bring the first photo to the top.
        rv.scrollToPosition(1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((android.view.View) rv.getParent()).findViewById(R.id.lien_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> hi.cam().files("front_photo").size() <= 1);
        assertEquals(java.util.List.of("2024_01_15_123045F.JPG"), hi.cam().files("front_photo"));
    }

    @Test
    public void okOnTheCamsStartNoteLeavesSelectionMode() {
        DashCamApp.attach();
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        Constant.DASHCAM_HI = "GS63S";
        HiCameraPhotosActivity activity = Robolectric.buildActivity(HiCameraPhotosActivity.class).setup().get();
        activity.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.rxBusEvent("{\"eventid\":\"STATEMNG_START\"}");
        Await.until(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        AlertDialog note = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A tap reaches the dialog on the thread its window belongs to.
        note.getWindow().getDecorView().post(() -> note.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Await.until(() -> activity.findViewById(R.id.img_back).getVisibility() == android.view.View.VISIBLE);
    }
}
