/*
 * Runs CameraPhotosActivity against the cam that NovaCamRule serves and checks the listing,
 * download and delete flows of its three tabs through clicks, the adapters' row data and the cam's
 * own file list. Each tab's fragment is found by class, and its list is waited on by row count
 * because the listing arrives after the screen is set up. The lists hold a date header row before
 * each day's files, newest day first and newest file first within a day. Deletes are confirmed in
 * an AlertDialog and then awaited on the progress dialog that follows. Downloads are awaited on
 * the local file's size and then compared byte for byte with the cam's copy.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalnenor.azdome.R;
import com.flyco.tablayout.CommonTabLayout;
import cn.com.jalnenor.azdome.adapter.nova.DashCameraTimeAdapter;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashVideoFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.nova.NovaCamRule;
import standin.Await;
import standin.Rows;

/**
 * The Nova cam's file screen lists the cam's photos (cmd 3015) in its first tab; picking one in
 * selection mode and deleting it removes it from the cam (cmd 4003). Its photo viewer shows and
 * deletes one photo; the Video tab downloads and deletes recordings, the Emer tab downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPhotosActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    /**
     * DASHCA_MODEL is a static that one test changes; putting it back to 0 gives the next test the
     * same starting screen.
     */
    @After
    public void clear() {
        Constant.DASHCA_MODEL = 0;
    }

    /**
     * Finds the first attached fragment of the type; Optional.get throws when the tab hasn't been
     * created yet.
     */
    private static <T extends Fragment> T tab(CameraPhotosActivity photos, Class<T> type) {
        return type.cast(photos.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Waits for at least the given number of rows, day headers included.
     */
    private static RecyclerView listed(Fragment tab, int rows) throws InterruptedException {
        RecyclerView list = tab.getView().findViewById(R.id.rv_ijk_camera);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /**
     * Where a download lands: Lingdu/<type>/<name> under the app's external Downloads folder.
     */
    private static File downloaded(String type, DashCamFile file) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu/" + type + "/" + file.getFileName());
    }

    /**
     * The bytes the cam holds for the file with the same name; throws if the cam has no such file.
     */
    private byte[] camData(DashCamFile file) {
        return novaCam.cam().files().stream().filter(f -> f.name().equals(file.getFileName())).findFirst().get().data;
    }

    private static boolean camHolds(NovaCamRule cam, String name) {
        return cam.cam().files().stream().anyMatch(f -> f.name().equals(name));
    }

    private List<String> camNames() {
        return novaCam.cam().files().stream().map(f -> f.name()).collect(Collectors.toList());
    }

    /** The list's rows: a date header as its day, a file as its name. */
    private static List<String> shown(RecyclerView list) {
        List<DashCamFile> rows = list.getAdapter() instanceof DashVideoTimeAdapter ? ((DashVideoTimeAdapter) list.getAdapter()).getDashCamFile()
                : ((DashCameraTimeAdapter) list.getAdapter()).getDashCamFile();
        return rows.stream().map(f -> f.isTime() ? f.getTime() : f.getFileName()).collect(Collectors.toList());
    }

    /**
     * As the user does on a list [day 2, newest, day 1, a, oldest]: Select, tick the newest and
     * Download it (then awaitDownload), leave Select; Select again, tick the oldest, Delete, confirm.
     */
    private static void downloadOneThenDeleteAnother(CameraPhotosActivity photos, Fragment tab, RecyclerView list, Runnable awaitDownload) {
        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the newest file, just under the top day header.
        Rows.row(list, 1, 1920).performClick();
        tab.getView().findViewById(R.id.lien_down).performClick();
        awaitDownload.run();
        photos.findViewById(R.id.re_select).performClick();
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 4 is the last row, the oldest file under the second day header.
        Rows.row(list, 4, 1920).performClick();
        tab.getView().findViewById(R.id.lien_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        // The latest dialog after confirming is the delete progress; its closing marks the delete
        // as done.
        Await.until(() -> !deleting.isShowing());
    }

    @Test
    public void listsTheCamsPhotosAndDeletesOne() throws Exception {
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        // The tabs show their titles, chosen and not chosen in colours apart from the white page, and no icon.
        CommonTabLayout tabs = photos.findViewById(R.id.tl_tabs);
        assertNotEquals(Color.WHITE, tabs.getTitleView(1).getCurrentTextColor());
        assertNotEquals(tabs.getTitleView(0).getCurrentTextColor(), tabs.getTitleView(1).getCurrentTextColor());
        assertEquals(View.GONE, tabs.getIconView(0).getVisibility());
        DashCameraFragment tab = tab(photos, DashCameraFragment.class);
        RecyclerView list = listed(tab, 2);
        // A date header, then the cam's one photo.
        assertEquals(2, list.getAdapter().getItemCount());
        // The one photo the cam starts with; the test checks it is on the cam before deleting it.
        String photo = "2024_0101_120300_004F.JPG";
        assertTrue(camHolds(novaCam, photo));

        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo's tile reports its tap as the adapter's item listener does.
        DashCameraTimeAdapter adapter = (DashCameraTimeAdapter) list.getAdapter();
        // Ticks position 1, the photo under the header, since Select is on.
        tab.onItemClickListener(1, adapter.getDashCamFile(), null, null);
        tab.getView().findViewById(R.id.lien_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        Await.until(() -> !deleting.isShowing());
        assertFalse(camHolds(novaCam, photo));
    }

    @Test
    public void showsACamPhotoAndDeletesItThere() throws Exception {
        // Set before the activity is built; clear() puts it back afterwards.
        Constant.DASHCA_MODEL = 2;
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        DashCameraFragment tab = tab(photos, DashCameraFragment.class);
        RecyclerView list = listed(tab, 2);
        tab.onItemClickListener(1, ((DashCameraTimeAdapter) list.getAdapter()).getDashCamFile(), null, null);
        // The tap started the photo viewer; its intent is taken from the application's queue and
        // built as its own activity.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewCameraImageActivity image = Robolectric.buildActivity(NewCameraImageActivity.class, viewer).setup().get();
        // The bar goes once the cam's picture has loaded.
        Await.until(() -> image.findViewById(R.id.pb_pic_browse).getVisibility() == View.GONE);
        assertEquals(View.GONE, image.findViewById(R.id.pb_pic_browse).getVisibility());

        image.findViewById(R.id.image_del).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(image::isFinishing);
        assertFalse(camHolds(novaCam, "2024_0101_120300_004F.JPG"));
        // The result code the viewer leaves after the delete, checked as the raw value.
        assertEquals(-8, shadowOf(image).getResultCode());
    }

    @Test
    public void downloadsRecordingsWholeAndDeletesOne() throws Exception {
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        // The first tab's list read sorts the cam's recordings for the other tabs.
        listed(tab(photos, DashCameraFragment.class), 2);
        ViewPager pages = photos.findViewById(R.id.vp_fragment);
        pages.setCurrentItem(1);
        DashVideoFragment videos = tab(photos, DashVideoFragment.class);
        // Three rows: one day header and the cam's two recordings.
        DashVideoTimeAdapter videoList = (DashVideoTimeAdapter) listed(videos, 3).getAdapter();
        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1, the first recording under the header; kept to find both its download and its cam
        // copy.
        DashCamFile video = videoList.getDashCamFile().get(1);
        videos.onItemClickListener(1, videoList.getDashCamFile(), null, null);
        videos.getView().findViewById(R.id.lien_down).performClick();
        // Waits for the full size before comparing bytes, so a partly written file is not read.
        Await.until(() -> downloaded("Movie", video).length() == camData(video).length);
        assertArrayEquals(camData(video), Files.readAllBytes(downloaded("Movie", video).toPath()));
        // The download dialog tagged video is gone once the download has wrapped up.
        Await.until(() -> photos.getSupportFragmentManager().findFragmentByTag("video") == null);

        // The recording is still ticked from the download, so Delete acts on it without another
        // tap.
        videos.getView().findViewById(R.id.lien_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        Await.until(() -> !deleting.isShowing());
        assertFalse(camHolds(novaCam, video.getFileName()));

        // Page 2 is the Emer tab; its list has a header and one recording, and its downloads go to
        // the Ro folder.
        pages.setCurrentItem(2);
        DashEmerFragment emergencies = tab(photos, DashEmerFragment.class);
        DashVideoRoTimeAdapter emerList = (DashVideoRoTimeAdapter) listed(emergencies, 2).getAdapter();
        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashCamFile locked = emerList.getDashCamFile().get(1);
        emergencies.onItemClickListener(1, emerList.getDashCamFile(), null, null);
        emergencies.getView().findViewById(R.id.lien_down).performClick();
        Await.until(() -> downloaded("Ro", locked).length() == camData(locked).length);
        assertArrayEquals(camData(locked), Files.readAllBytes(downloaded("Ro", locked).toPath()));
        // The download dialog closes once the file is also in the phone's gallery.
        Await.until(() -> photos.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    /** A recording downloaded in an earlier Select stays listed under its day when another is deleted. */
    @Test
    public void aRecordingDownloadedInAnEarlierSelectStaysListedAfterAnotherIsDeleted() throws Exception {
        // Adds a 32 KiB recording on a later day, so the list gets two day headers.
        novaCam.cam().addFile("A:\\CARDV\\MOVIE\\2024_0102_090000_005F.MP4", "2024/01/02 09:00:00", 32 * 1024);
        List<String> kept = camNames();
        // The oldest recording is the one the helper deletes, so only it should leave the cam.
        kept.remove("2024_0101_120000_001F.MP4");
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        listed(tab(photos, DashCameraFragment.class), 2);
        ((ViewPager) photos.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        DashVideoFragment videos = tab(photos, DashVideoFragment.class);
        RecyclerView list = listed(videos, 5);
        // Newest day first, and within a day the newest file first: the added recording heads the
        // list, and the two original ones follow under the earlier day.
        assertEquals(List.of("2024-01-02", "2024_0102_090000_005F.MP4", "2024-01-01", "2024_0101_120100_002F.MP4", "2024_0101_120000_001F.MP4"), shown(list));
        // Index 1, the newest recording, which the helper downloads.
        DashCamFile newest = ((DashVideoTimeAdapter) list.getAdapter()).getDashCamFile().get(1);

        // Downloads row 1 and deletes row 4; the wait passed in covers the downloaded file and the
        // video dialog.
        downloadOneThenDeleteAnother(photos, videos, list, () -> {
            Await.until(() -> downloaded("Movie", newest).length() == camData(newest).length);
            Await.until(() -> photos.getSupportFragmentManager().findFragmentByTag("video") == null);
        });
        assertEquals(kept, camNames());
        // Only the deleted recording's row goes; both headers stay because each day still has a
        // file.
        assertEquals(List.of("2024-01-02", "2024_0102_090000_005F.MP4", "2024-01-01", "2024_0101_120100_002F.MP4"), shown(list));
    }

    /** A photo downloaded in an earlier Select stays listed when another is deleted. */
    @Test
    public void aPhotoDownloadedInAnEarlierSelectStaysListedAfterAnotherIsDeleted() throws Exception {
        // One photo earlier on the cam's existing day and one on a later day, which gives five
        // rows.
        novaCam.cam().addFile("A:\\CARDV\\PHOTO\\2024_0101_080000_006F.JPG", "2024/01/01 08:00:00", 1024);
        novaCam.cam().addFile("A:\\CARDV\\PHOTO\\2024_0102_090000_007F.JPG", "2024/01/02 09:00:00", 1024);
        List<String> kept = camNames();
        // The earlier same-day photo ends up in row 4 and is the one the helper deletes.
        kept.remove("2024_0101_080000_006F.JPG");
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        DashCameraFragment tab = tab(photos, DashCameraFragment.class);
        RecyclerView list = listed(tab, 5);
        assertEquals(List.of("2024-01-02", "2024_0102_090000_007F.JPG", "2024-01-01", "2024_0101_120300_004F.JPG", "2024_0101_080000_006F.JPG"), shown(list));
        DashCamFile newest = ((DashCameraTimeAdapter) list.getAdapter()).getDashCamFile().get(1);

        // Photo downloads are awaited on the dialog tag, not on the video tag the recording tab
        // uses.
        downloadOneThenDeleteAnother(photos, tab, list, () -> {
            Await.until(() -> downloaded("Photo", newest).length() == camData(newest).length);
            Await.until(() -> photos.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        });
        assertEquals(kept, camNames());
        assertEquals(List.of("2024-01-02", "2024_0102_090000_007F.JPG", "2024-01-01", "2024_0101_120300_004F.JPG"), shown(list));
    }

    /** Deleting a day's only photo takes that day's header off the list too. */
    @Test
    public void deletingADaysOnlyPhotoDropsItsDayHeader() throws Exception {
        // A photo alone on a later day: four rows with two headers.
        novaCam.cam().addFile("A:\\CARDV\\PHOTO\\2024_0102_090000_007F.JPG", "2024/01/02 09:00:00", 1024);
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        DashCameraFragment tab = tab(photos, DashCameraFragment.class);
        RecyclerView list = listed(tab, 4);
        assertEquals(List.of("2024-01-02", "2024_0102_090000_007F.JPG", "2024-01-01", "2024_0101_120300_004F.JPG"), shown(list));

        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is that later day's only photo.
        Rows.row(list, 1, 1920).performClick();
        tab.getView().findViewById(R.id.lien_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        Await.until(() -> !deleting.isShowing());
        // Two rows remain: the other day's header and its photo.
        assertEquals(List.of("2024-01-01", "2024_0101_120300_004F.JPG"), shown(list));
    }
}
