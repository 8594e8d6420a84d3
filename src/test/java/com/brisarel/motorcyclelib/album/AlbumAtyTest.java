/*
 * Builds AlbumAty against the Bi cam from BiCamRule and waits for its fragments with Await.until,
 * polling every 100 ms for up to 10 s. Rows are tapped through findViewHolderForAdapterPosition
 * after a manual measure and layout of the RecyclerView, because holders exist only once the list
 * is laid out. Each list starts with a day header, so position 1 is the first file. Static
 * settings that a test changes (FileSaveUtil.root_path, ToolUtil.local_thumbnail_path,
 * Constant.DASHCA_MODEL) are put back in finally blocks, since static state outlives the test in
 * the same JVM.
 */
package com.brisarel.motorcyclelib.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.aty.ShowImgAty;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_download.downdialog.FileSaveUtil;
import com.brisarel.motorcyclelib.entity.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragmentTest;

import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import com.kongzue.dialog.v3.TipDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.bi.BiCam;
import standin.bugly.ShadowCrashReport;
import standin.ldgps.ShadowLDGPSInvoke;
import standin.mapbox.ShadowMapView;
import standin.bi.BiCamRule;
import standin.Await;
import java.time.Duration;


/**
 * The Bi cam's album: the photos the cam lists are shown under their day; in select mode the
 * picked photos are downloaded to the phone, or deleted on the cam and the list read again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlbumAtyTest {

    /**
     * A per-test folder, deleted after the test, that receives downloads and saved covers.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public BiCamRule camRule = new BiCamRule();
    private BiCam cam;

    /**
     * Takes the cam the rule started, before each test.
     */
    @Before
    public void useCam() {
        cam = camRule.cam();
    }

    /**
     * A picked photo is downloaded through the download dialog into the phone album's Photo
     * folder, with the cam's bytes, and the album says it is saved.
     */
    @Test
    public void downloadsAPickedPhoto() throws Exception {
        String name = "2023_11_14_221320_01.JPG";
        cam.addFile("event", name, new byte[]{7, 8, 9});
        // The save root is swapped for the temporary folder and put back in finally.
        String root = FileSaveUtil.root_path;
        FileSaveUtil.root_path = tmp.getRoot().getAbsolutePath();
        // Gives CommonApp an application instance before any album code runs.
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        // Registers the test's MediaStoreProvider under the media authority, so MediaStore calls
        // made while saving have a provider to reach.
        Robolectric.buildContentProvider(LocalCameraFragmentTest.MediaStoreProvider.class).create("media");
        try {
            AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
            Await.until(() -> album.getPhotoFragment() != null && album.getPhotoFragment().getAdapter() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
            // Enters select mode, where a tap ticks a row instead of opening it.
            album.findViewById(R.id.tv_page_right_bi).performClick();
            RecyclerView list = album.getPhotoFragment().getView().findViewById(R.id.photo_recycler_view);
            // Measuring and laying out the list creates its view holders; without this,
            // findViewHolderForAdapterPosition returns null.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Position 0 is the day header, so position 1 is the only photo.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            album.findViewById(R.id.layout_bottom_download).performClick();
            // The expected copy, under the redirected root in its Photo folder.
            java.io.File saved = new java.io.File(tmp.getRoot(), "Lingdu/Photo/" + name);
            String done = RuntimeEnvironment.getApplication().getString(com.jalnenor.common_download.R.string.success_saved);
            // Poll until the latest toast reads the saved message.
            Await.until(() -> done.equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(100), Duration.ofSeconds(10));
            assertEquals(done, ShadowToast.getTextOfLatestToast());
            // The saved file holds exactly the bytes the cam was given.
            assertArrayEquals(new byte[]{7, 8, 9}, java.nio.file.Files.readAllBytes(saved.toPath()));
        } finally {
            FileSaveUtil.root_path = root;
        }
    }

    /** A photo ticked in an earlier select session, left unticked, stays on the cam when another is deleted. */
    @Test
    public void listsAndDeletesCamPhotos() throws Exception {
        cam.addFile("event", "2023_11_14_221320_01.JPG", new byte[]{1});
        // addFile returns the name the album's File entries report, so it can be matched against
        // the rows below.
        String second = cam.addFile("event", "2023_11_14_221400_01.JPG", new byte[]{2});
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
        Await.until(() -> album.getPhotoFragment() != null && album.getPhotoFragment().getAdapter() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        PhotoFragment photos = album.getPhotoFragment();
        // One day header plus the two photos of 2023-11-14.
        assertEquals(3, photos.getAdapter().getItemCount());
        // Opening the album sent the cam the playback enter request.
        assertTrue(cam.getRequests().contains("/app/playback?param=enter"));

        album.findViewById(R.id.tv_page_right_bi).performClick();
        RecyclerView list = photos.getView().findViewById(R.id.photo_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The two photos' order is not fixed: position is the second photo's row and 3 - position
        // is the first photo's row, so 1 maps to 2 and 2 maps to 1.
        int position = ((File) photos.getAdapter().getItem(1).getBean()).getName().equals(second) ? 1 : 2;
        // Ticks the first photo; the two clicks below then leave select mode and enter it again.
        list.findViewHolderForAdapterPosition(3 - position).itemView.performClick();
        album.findViewById(R.id.tv_page_right_bi).performClick();
        album.findViewById(R.id.tv_page_right_bi).performClick();
        // Runs the main-looper work posted by the mode switches before the next tap.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the second photo is ticked in this session.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        album.findViewById(R.id.layout_bottom_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete goes to the cam and the list is read again; poll until the adapter shrinks.
        Await.until(() -> photos.getAdapter().getItemCount() < 3, Duration.ofMillis(100), Duration.ofSeconds(10));

        assertEquals(1, cam.getFiles("event").size());
        assertTrue(!cam.getFiles("event").contains(second));
        // The header plus the one photo left.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void photosOfTwoDaysStandUnderTheirDays() throws Exception {
        cam.addFile("event", "2023_11_14_221320_01.JPG", new byte[]{1});
        // The photos fall on 2023-11-14 and 2023-11-15, so each gets its own header.
        cam.addFile("event", "2023_11_15_080000_01.JPG", new byte[]{2});
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
        Await.until(() -> album.getPhotoFragment() != null && album.getPhotoFragment().getAdapter() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("two day headers, two photos", 4, album.getPhotoFragment().getAdapter().getItemCount());
    }

    /** A photo tapped outside select mode opens in the viewer, which loads it from the cam. */
    @Test
    public void aTappedPhotoOpensInTheViewer() throws Exception {
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        // path is the cam-side path that follows the host in URLs.
        String path = cam.addFile("event", "2023_11_14_221320_01.JPG", png);
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
        Await.until(() -> album.getPhotoFragment() != null && album.getPhotoFragment().getAdapter() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        RecyclerView list = album.getPhotoFragment().getView().findViewById(R.id.photo_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Select mode is off here, so tapping the first photo starts the viewer.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the viewer is built
        // from that intent by hand below.
        Intent show = Shadows.shadowOf(album).getNextStartedActivity();
        assertEquals(ShowImgAty.class.getName(), show.getComponent().getClassName());
        assertEquals("http://" + cam.getHost() + path, show.getStringExtra("img_url"));
        ShowImgAty viewer = Robolectric.buildActivity(ShowImgAty.class, show).setup().get();
        android.widget.ImageView image = viewer.findViewById(R.id.iv_show_img);
        // The bitmap appears only after the photo has been fetched from the cam; poll until it is
        // set.
        Await.until(() -> image.getDrawable() instanceof BitmapDrawable, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The viewer fetched the photo's path from the cam.
        assertTrue(cam.getRequests().contains(path));
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }

    /** The Emr tab lists the cam's emergency recordings; a tap plays one from the cam. */
    @Test
    public void emergencyTabListsAndPlaysTheCamsEmrFiles() throws Exception {
        String path = cam.addFile("emr", "2023_11_14_221320_02.MP4", new byte[]{3});
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
        Await.until(() -> album.getEmrFragment() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        // Switches to the Emr tab; the fragment's view is created only then, hence the wait below.
        album.findViewById(R.id.layout_video_err).performClick();
        Await.until(() -> album.getEmrFragment().getView() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        EmrFragment emr = album.getEmrFragment();
        // One day header plus the one emergency recording.
        assertEquals(2, emr.getAdapter().getItemCount());
        RecyclerView list = emr.getView().findViewById(R.id.photo_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = Shadows.shadowOf(album).getNextStartedActivity();
        assertEquals("cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity", play.getComponent().getClassName());
        // The player receives the full URL and the bare file name as separate extras.
        assertEquals("http://" + cam.getHost() + path, play.getStringExtra("arg_key_file_browse_url"));
        assertEquals("2023_11_14_221320_02.MP4", play.getStringExtra("arg_key_file_browse_name"));
    }

    /** A VR10 cam's AVI tapped in the Video tab gets its cover saved, and the album then closes without a crash. */
    @Test
    public void aTappedAvisCoverIsSavedAndTheAlbumClosesCleanly() throws Exception {
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        cam.addFile("loop", "2023_11_14_221320_01.AVI", png);
        // Set before the album is built, so the device name is in place when the album starts.
        cn.com.privemex.utils.SimpleConfig.setParam(RuntimeEnvironment.getApplication(), "device_ssid", "VR10_CAM");
        String covers = cn.com.privemex.utils.ToolUtil.local_thumbnail_path;
        // Covers are written to the temporary folder, and the old path is restored in finally.
        cn.com.privemex.utils.ToolUtil.local_thumbnail_path = tmp.getRoot().getAbsolutePath();
        try {
            // The controller is kept so the lifecycle can be driven down at the end.
            org.robolectric.android.controller.ActivityController<AlbumAty> screen = Robolectric.buildActivity(AlbumAty.class).setup();
            AlbumAty album = screen.get();
            Await.until(() -> album.getVideoFragment() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
            album.findViewById(R.id.layout_video).performClick();
            // The header plus the one AVI.
            Await.until(() -> album.getVideoFragment().getView() != null && album.getVideoFragment().getAdapter().getItemCount() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
            RecyclerView list = album.getVideoFragment().getView().findViewById(R.id.photo_recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The cover takes the video's base name with a .jpg extension.
            java.io.File cover = new java.io.File(tmp.getRoot(), "2023_11_14_221320_01.jpg");
            Await.until(cover::exists, Duration.ofMillis(100), Duration.ofSeconds(10));
            // Pauses, stops and destroys in order, then runs whatever the main looper still holds,
            // so work left over after the album closes runs inside the test and any crash fails
            // it.
            screen.pause().stop().destroy();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(cover.length() > 0);
        } finally {
            cn.com.privemex.utils.ToolUtil.local_thumbnail_path = covers;
        }
    }

    /** A recording deleted in the player is gone from the cam, and the album's Video tab reads its list again. */
    @Test
    @Config(application = DashCamApplication.class, shadows = {ShadowCrashReport.class, ShadowLDGPSInvoke.class, ShadowMapView.class})
    public void aRecordingDeletedInThePlayerLeavesTheVideoTab() throws Exception {
        String path = cam.addFile("loop", "2023_11_14_221320_01.MP4", new byte[]{4});
        cam.addFile("loop", "2023_11_14_221400_01.MP4", new byte[]{5});
        // TipDialog keeps a static current dialog; it is cleared so that none left by an earlier
        // test in the same JVM is present.
        ReflectionHelpers.setStaticField(TipDialog.class, "current", null);
        // A global model setting for this test, set back to 0 in finally.
        cn.com.jalnenor.azdome.constant.Constant.DASHCA_MODEL = 6;
        try {
            AlbumAty album = Robolectric.buildActivity(AlbumAty.class).setup().get();
            Await.until(() -> album.getVideoFragment() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
            album.findViewById(R.id.layout_video).performClick();
            Await.until(() -> album.getVideoFragment().getView() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
            VideoFragment videos = album.getVideoFragment();
            RecyclerView list = videos.getView().findViewById(R.id.photo_recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Row order is not fixed, so pick the row whose File name is the first recording.
            int position = ((File) videos.getAdapter().getItem(1).getBean()).getName().equals(path) ? 1 : 2;
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // The player is built from the intent the album started.
            NewIjkPlayerActivity player = Robolectric.buildActivity(NewIjkPlayerActivity.class,
                    Shadows.shadowOf(album).getNextStartedActivity()).setup().get();
            // Delete in the player, then confirm on its dialog.
            player.findViewById(cn.com.jalnenor.azdome.R.id.video_del).performClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the deletion the Video tab reloads, leaving the header plus the one remaining
            // recording.
            Await.until(() -> videos.getAdapter().getItemCount() == 2, Duration.ofMillis(100), Duration.ofSeconds(10));
            assertEquals(2, videos.getAdapter().getItemCount());
            assertEquals(1, cam.getFiles("loop").size());
            assertTrue(!cam.getFiles("loop").contains(path));
            // The player closes itself after deleting.
            assertTrue(player.isFinishing());
        } finally {
            // Both globals are put back even if an assertion fails.
            cn.com.jalnenor.azdome.constant.Constant.DASHCA_MODEL = 0;
            cn.com.jalnenor.azdome.constant.Constant.DF_SSID = "";
        }
    }
}
