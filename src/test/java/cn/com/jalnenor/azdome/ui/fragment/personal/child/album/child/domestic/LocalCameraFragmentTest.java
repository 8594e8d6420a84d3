/*
 * Drives LocalCameraFragment inside a bare host activity, over a temporary album root that holds
 * two photos with different modification times. It checks the day-grouped list, the intent that a
 * tap sends to the photo browser, and a delete made in select mode. Before each test a content
 * provider that does nothing is registered under the "media" authority and ToolUtil.root_path is
 * swapped for the temp folder; after each test the old root comes back. The steps read shared
 * state between them: the list's adapter, DashCamApplication.mLocalPreview and mLocalPicture.
 */
package cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.album.LocalImageBrowseActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToolUtil;
import standin.Await;

/**
 * The phone album's photos: the saved photos are listed under their day, a tap opens the photo
 * browser, and in select mode the picked photos are deleted from the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCameraFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String rootPath;

    /** The phone's media store: the delete also drops the photo's row there (none here). */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Answers every delete with zero rows, so the media-store half of the delete changes
         * nothing, and the file check at the end depends on the file removal alone.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void pointAlbumAtTemp() {
        // Registers the provider under the "media" authority, so the media-store calls made during
        // the delete resolve to it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        rootPath = ToolUtil.root_path;
        ToolUtil.root_path = tmp.getRoot().getAbsolutePath();
    }

    @After
    public void restore() {
        ToolUtil.root_path = rootPath;
    }

    /**
     * Creates an empty file in the album's photo folder and sets its modification time. The
     * fragment groups photos by the day of that time and orders them newest first.
     */
    private File photo(String name, long time) throws Exception {
        File dir = new File(tmp.getRoot(), "Lingdu/Photo");
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(time);
        return file;
    }

    @Test
    public void listsOpensAndDeletesPhotos() throws Exception {
        File older = photo("A.JPG", 1_600_000_000_000L);
        File newer = photo("B.JPG", 1_700_000_000_000L);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        LocalCameraFragment fragment = LocalCameraFragment.newInstance();
        // commitNow attaches the fragment at once, so its view already exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_local);
        Await.until(() -> list.getAdapter() != null);

        // Two days, newest first: header, B, header, A.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(2, DashCamApplication.mLocalPreview.size());
        // Measures the list and lays it out in a phone-sized frame, so that it has laid-out
        // children before the clicks below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Position 1 is B.JPG, the first photo after the newer day's header. The browser should
        // therefore receive the newer file's path.
        fragment.onItemClickListener(1, DashCamApplication.mLocalPicture);
        Intent browse = shadowOf(host).getNextStartedActivity();
        assertEquals(LocalImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), browse.getStringExtra("arg_key_file_browse_local"));

        // Sends RxBus event 10008 with value 1, which puts the fragment in select mode. The next
        // tap, at position 3 (A.JPG under the older day's header), then picks the photo instead of
        // opening it.
        RxBus.get().send(10008, 1);
        fragment.onItemClickListener(3, DashCamApplication.mLocalPicture);
        fragment.getView().findViewById(R.id.lien_del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is rebuilt after the deletion. The test waits until only the newer day's header
        // and B.JPG remain before it checks the files.
        Await.until(() -> list.getAdapter().getItemCount() == 2);

        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
