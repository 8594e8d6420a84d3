/*
 * Drives the album's phone photos from the LocalCameraFragment list into LocalImageBrowseActivity,
 * then into EditImageActivity and back; each screen is built by Robolectric from the intent the
 * previous one started. setUp points ToolUtil.root_path into the app's external files so the photo
 * folder belongs to this test. It also registers the media provider the album queries and reports
 * a GPU the editor accepts, and restore puts the root path back afterwards. Two red JPEGs with
 * different modification times give the album a known order to page through.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragmentTest;
import cn.com.jalnenor.lddialog.LDDialog;
import cn.com.privemex.utils.ToolUtil;
import standin.butterknife.Clicks;
import standin.Await;

/**
 * A phone photo opened from the album: the browser pages between the photos, Edit applies a filter
 * and saves the edited copy into the album's photo folder before handing it to the share sheet, and
 * Delete removes the shown photo from the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalImageBrowseActivityTest {

    /**
     * The root_path in force before the test, put back in restore.
     */
    private String rootPath;
    private File photos;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        // Created under the authority "media", so the album's media queries go to the test's
        // provider.
        Robolectric.buildContentProvider(LocalCameraFragmentTest.MediaStoreProvider.class).create("media");
        Application app = RuntimeEnvironment.getApplication();
        rootPath = ToolUtil.root_path;
        // Changes a static that other code reads as the app's storage root; the photo folder below
        // is built from it.
        ToolUtil.root_path = new File(app.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS).getPath();
        photos = new File(ToolUtil.root_path, "Lingdu/Photo");
        // FileProvider keeps the folders it read first (an earlier test's) for the whole run.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        photos.mkdirs();
        // The phone's GPU: OpenGL ES 2.0, which the photo editor's filters need.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    @After
    public void restore() {
        ToolUtil.root_path = rootPath;
    }

    /**
     * Writes an 8 by 8 red JPEG at quality 90 into the photo folder and sets its modification
     * time, so the test photos have distinct, known times.
     */
    private File photo(String name, long time) throws Exception {
        File file = new File(photos, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void pagesEditsAndSharesThenDeletes() throws Exception {
        // A.JPG gets the smaller timestamp, so it is the older of the two photos.
        File older = photo("A.JPG", 1_600_000_000_000L);
        File newer = photo("B.JPG", 1_700_000_000_000L);
        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        LocalCameraFragment album = LocalCameraFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, album).commitNow();
        RecyclerView list = album.getView().findViewById(R.id.rv_local);
        Await.until(() -> list.getAdapter() != null, Duration.ofMillis(50), Duration.ofSeconds(10));
        // Opens the browser as a tap on position 1 of the album's picture list would.
        album.onItemClickListener(1, DashCamApplication.mLocalPicture);
        Intent open = shadowOf(host).getNextStartedActivity();

        ActivityController<LocalImageBrowseActivity> browser = Robolectric.buildActivity(LocalImageBrowseActivity.class, open).setup();
        LocalImageBrowseActivity browse = browser.get();
        TextView name = browse.findViewById(R.id.local_file_name);
        ((ViewPager) browse.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 shows A.JPG, the older photo, so the browser pages newest first: B.JPG at page 0
        // and A.JPG at page 1.
        assertEquals("A.JPG", name.getText().toString());

        // The button with id local_file_share opens the editor on the shown photo rather than a
        // share sheet, as the extra checked below shows.
        browse.findViewById(R.id.local_file_share).performClick();
        Intent edit = shadowOf(browse).getNextStartedActivity();
        assertEquals(older.getPath(), edit.getStringExtra("arg_key_image_browse_url"));
        ActivityController<EditImageActivity> editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup();
        EditImageActivity editActivity = editor.get();
        editActivity.findViewById(R.id.edit_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView filters = editActivity.findViewById(R.id.filter_listView);
        // A RecyclerView has no view holders until it is measured and laid out; 1080 by 200 gives
        // it room to bind the row looked up below.
        filters.measure(0, 0);
        filters.layout(0, 0, 1080, 200);
        filters.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.filter_root).performClick();
        // Complete applies the picked filter, and the looper drain lets any work it posted finish
        // before Save is clicked.
        editActivity.findViewById(R.id.edit_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editActivity.findViewById(R.id.edit_save).performClick();
        Intent[] share = new Intent[1];
        // Saving finishes later, so the test waits for the next started intent. The share arrives
        // as a chooser whose EXTRA_INTENT carries the send intent and its EXTRA_STREAM Uri.
        Await.until(() -> (share[0] = shadowOf(editActivity).getNextStartedActivity()) != null, Duration.ofMillis(50), Duration.ofSeconds(10));
        assertNotNull(share[0]);
        Uri shared = share[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // Anything in the folder besides the two test photos must be the edited copy; if the count
        // is wrong, the assert message lists the folder.
        File[] saved = photos.listFiles((dir, file) -> !file.equals("A.JPG") && !file.equals("B.JPG"));
        assertEquals(Arrays.toString(photos.list()), 1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The shared Uri's path must end in the photo folder and the saved file's name, so the
        // share points at the copy just written.
        assertTrue(shared.toString(), shared.getPath().endsWith("/Lingdu/Photo/" + saved[0].getName()));
        editor.destroy();

        shadowOf(Looper.getMainLooper()).idle();
        // Delete shows an LDDialog in the framework fragment manager, tagged with its class name.
        // OK deletes the shown photo, A.JPG, and finishes the browser, while B.JPG stays.
        browse.findViewById(R.id.local_file_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LDDialog confirm = (LDDialog) browse.getFragmentManager().findFragmentByTag(LDDialog.class.getName());
        confirm.getView().findViewById(cn.com.jalnenor.lddialog.R.id.btn_ok).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertTrue(browse.isFinishing());
        browser.destroy();
        hostController.destroy();
    }
}
