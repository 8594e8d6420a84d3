/*
 * Checks that clicking the home screen's second bottom-bar tab shows a pager with two pages, and
 * that the first page's photo list picks up a photo placed under the album root.
 * ToolUtil.root_path is static, so each test points it at a temporary folder beforehand and puts
 * the old value back afterwards; otherwise the folder would leak into other tests.
 */
package cn.com.jalnenor.azdome.ui.fragment.personal.child.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.utils.ToolUtil;
import standin.Await;

/** The home screen's album tab: its photos page lists the phone's photos by day. */
@RunWith(RobolectricTestRunner.class)
public class AlbumRootFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The value ToolUtil.root_path had before the test, kept so that restore can put it back.
     */
    private String rootPath;

    @Before
    public void pointAlbumAtTemp() {
        rootPath = ToolUtil.root_path;
        ToolUtil.root_path = tmp.getRoot().getAbsolutePath();
    }

    @After
    public void restore() {
        ToolUtil.root_path = rootPath;
    }

    @Test
    public void albumTabListsThePhonesPhotos() throws Exception {
        // The photos page reads the Lingdu/Photo folder under the album root. A single empty JPG
        // file is what gives the list its header and photo rows.
        File dir = new File(tmp.getRoot(), "Lingdu/Photo");
        dir.mkdirs();
        new File(dir, "A.JPG").createNewFile();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued on the main looper so the home screen finishes starting before the
        // tab is clicked. The second idle lets the tab switch and lets its fragment's views come
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(MainActivity.SECOND).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = home.findFragment(AlbumRootFragment.class).getView().findViewById(R.id.vp_fragment);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView photos = ((FragmentAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rv_local);
        // The photo list gets its adapter only after the folder has been read, so the test waits
        // for the adapter before counting rows.
        Await.until(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getItemCount()); // the day's header and the photo
    }
}
