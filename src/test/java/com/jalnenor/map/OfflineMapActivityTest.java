/*
 * Tests the offline-map list screen and the single-region info screen against regions kept in
 * ShadowOfflineDatabase. setUp clears the rows and repeats the app's start-up wiring. save()
 * creates regions through the real OfflineManager API, whose native calls the shadows answer, so
 * the screens read them back as stored maps. Region metadata is a name, a colon and a number; the
 * tests check that the screens show the name part, put the larger number first, keep the number on
 * rename and pass both forms to the info screen. Sizes come from the shadow's status, which
 * derives them from creation order.
 */
package com.jalnenor.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.common_constant.CommonApp;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.mapbox.ShadowMapView;

/** Offline regions as the list screen shows them, through the Mapbox SDK's offline classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        instrumentedPackages = {"com.mapbox.mapboxsdk.offline", "com.mapbox.mapboxsdk.storage", "com.mapbox.mapboxsdk.net"},
        shadows = {ShadowOfflineDatabase.ShadowManager.class, ShadowOfflineDatabase.ShadowRegion.class, ShadowMapView.class})
public class OfflineMapActivityTest {

    @Before
    public void setUp() {
        ShadowOfflineDatabase.reset();
        // What the application does at start: holders set, Mapbox set up (no access token here).
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        Mapbox.getInstance(RuntimeEnvironment.getApplication(), null);
    }

    private void save(String metadata) {
        // Every saved region uses the same style and box and differs only in metadata.
        // LatLngBounds.from takes north, east, south, west, so this spans 31.1–31.3 N and
        // 121.3–121.6 E, at zooms 10–14 and pixel ratio 1.
        OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                "mapbox://styles/mapbox/streets-v11",
                LatLngBounds.from(31.3, 121.6, 31.1, 121.3), 10, 14, 1f);
        OfflineManager.getInstance(RuntimeEnvironment.getApplication()).createOfflineRegion(definition,
                metadata.getBytes(StandardCharsets.UTF_8), new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(OfflineRegion offlineRegion) {
                    }

                    @Override
                    public void onError(String error) {
                        // A failed create fails the test at once instead of leaving the list
                        // short.
                        throw new AssertionError(error);
                    }
                });
        // Runs any callback queued on the main thread so the region exists before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedRegionsAreListedNewestFirstAndOpenTheirInfo() {
        save("Shanghai:1000");
        // Created second, so the shadow gives it id 2 and size 1536 × 3 = 4608 bytes, which the
        // screen shows as 4.5 KB; the first region gets 3072 bytes.
        save("Pudong:3000");
        OfflineMapActivity aty = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = aty.getWindow().getDecorView();
        // Measuring and laying out the window at a phone size makes the RecyclerView bind and
        // place its rows; without this, findViewByPosition returns null.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView list = aty.findViewById(R.id.rv_offline_map);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both maps are on the screen, the second below the first.
        View second = list.getLayoutManager().findViewByPosition(1);
        // Position 1 holds the region saved first, the one with the smaller number.
        assertEquals("Shanghai", ((TextView) second.findViewById(R.id.tv_offline_name)).getText().toString());
        assertTrue(second.getBottom() <= list.getHeight());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Pudong", ((TextView) first.findViewById(R.id.tv_offline_name)).getText().toString());
        assertEquals("4.5 KB", ((TextView) first.findViewById(R.id.tv_offline_size)).getText().toString());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_downloaded).getVisibility());

        first.performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(OfflineMapInfoActivity.class.getName(), next.getComponent().getClassName());
        // The info screen gets the full metadata as its key and only the name part for display.
        assertEquals("Pudong:3000", next.getStringExtra("map_name_real"));
        assertEquals("Pudong", next.getStringExtra("map_name"));
    }

    @Test
    public void noRegionsHidesTheDownloadedHeader() {
        OfflineMapActivity aty = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // INVISIBLE rather than GONE, so the header still takes its space.
        assertEquals(View.INVISIBLE, aty.findViewById(R.id.tv_downloaded).getVisibility());
        // With nothing saved, the download entry still leads to the map screen.
        aty.findViewById(R.id.cl_offline_download).performClick();
        assertEquals(MapActivity.class.getName(),
                shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegionIsRenamedKeepingItsTimeAndThenDeleted() {
        save("Shanghai:1000");
        // Extras as the list screen would send them; map_size matches the 3.0 KB the first saved
        // region gets.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OfflineMapInfoActivity.class)
                .putExtra("map_name", "Shanghai").putExtra("map_name_real", "Shanghai:1000").putExtra("map_size", "3.0 KB");
        OfflineMapInfoActivity aty = Robolectric.buildActivity(OfflineMapInfoActivity.class, open).setup().get();
        View decor = aty.getWindow().getDecorView();
        // The back icon is the dark one, seen on the light page.
        assertEquals(com.jalnenor.common_base.R.mipmap.ic_back, shadowOf(((android.widget.ImageView) aty.findViewById(R.id.iv_back_offline)).getDrawable()).getCreatedFromResId());

        // Renaming replaces only the name and keeps the number after the colon, both in storage
        // and in the title.
        aty.findViewById(R.id.iv_map_rename).performClick();
        ((EditText) decor.findViewById(com.jalnenor.common_xpopup.R.id.et_name_rename)).setText("Home");
        decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home:1000", new String(ShadowOfflineDatabase.ROWS.get(0).metadata, StandardCharsets.UTF_8));
        assertEquals("Home", ((TextView) aty.findViewById(R.id.tv_map_name)).getText().toString());
        assertEquals(aty.getString(R.string.offline_update_success), ShadowToast.getTextOfLatestToast());

        // Delete also asks for confirmation; after it, the row is gone and the screen closes.
        aty.findViewById(R.id.tv_map_delete).performClick();
        decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowOfflineDatabase.ROWS.size());
        assertEquals(true, aty.isFinishing());
    }

    @Test
    public void renamingAMapThatIsNoLongerStoredLeavesTheScreenUp() {
        // Nothing is saved, so the metadata in these extras matches no region.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OfflineMapInfoActivity.class)
                .putExtra("map_name", "Gone").putExtra("map_name_real", "Gone:1000").putExtra("map_size", "3.0 KB");
        OfflineMapInfoActivity aty = Robolectric.buildActivity(OfflineMapInfoActivity.class, open).setup().get();
        View decor = aty.getWindow().getDecorView();
        aty.findViewById(R.id.iv_map_rename).performClick();
        ((EditText) decor.findViewById(com.jalnenor.common_xpopup.R.id.et_name_rename)).setText("Home");
        decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rename stores nothing and the screen stays open.
        assertEquals(0, ShadowOfflineDatabase.ROWS.size());
        assertEquals(false, aty.isFinishing());
    }
}
