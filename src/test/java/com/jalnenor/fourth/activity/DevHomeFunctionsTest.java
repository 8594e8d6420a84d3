/*
 * Exercises DevHomePageActivity's map marker and its function grid for a bound 4G cam. Map markers
 * are read from ShadowSupportMapFragment, which the config installs as a shadow, and positions are
 * fed in through fourth.report before the pages load. Grid entries are found by their label text
 * with function, which walks the view tree and maps the label's id name to its icon's id. tapped
 * builds the page and clicks such an entry once it exists. Started activities are checked through
 * FourthScreens.started and their dev_info or eventEntity extras.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.jalnenor.fourth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;
import standin.gmaps.ShadowSupportMapFragment;
import standin.Await;
import java.time.Duration;

/** A 4G cam's home page: its place on the map, find my car, a remote snapshot and the fences from the function grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowSupportMapFragment.class)
public class DevHomeFunctionsTest {
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    private static LatLng at(double latitude, double longitude) {
        // LatLng compares by value, so markers().contains finds a marker at exactly these
        // coordinates.
        return new LatLng(latitude, longitude);
    }

    @Test
    public void theHomePageMarksTheCamsPlaceAndFindMyCarOpensOnIt() throws Exception {
        FourthScreens.bound("SN850", "Car 850");
        // The last argument is the reported speed; the place is what the marker must show.
        fourth.report("SN850", 31.2304, 121.4737, 40);
        DevHomePageActivity home = Robolectric.buildActivity(DevHomePageActivity.class,
                FourthScreens.withDevice(DevHomePageActivity.class, "SN850").putExtra("dev_list", "[]")).setup().get();
        Await.until(() -> ShadowSupportMapFragment.markers().contains(at(31.2304, 121.4737)), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(ShadowSupportMapFragment.markers().contains(at(31.2304, 121.4737)));

        // Find my car, from the function grid, with location on and allowed.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        function(home.getWindow().getDecorView(), home.getString(R.string.one_click_car_search)).performClick();
        Intent finder = FourthScreens.started(home, OneTouchCarFinder.class);
        assertTrue(finder.getStringExtra("dev_info").contains("SN850"));

        // A new position is reported before the finder opens, so the first marker it adds must sit
        // at the new place.
        fourth.report("SN850", 31.2400, 121.4800, 0);
        // Markers build up in the shadow across activities, so the count taken now marks where the
        // finder's markers begin. Waiting for more than before + 1 requires at least two new ones,
        // and the one at index before must be the cam's.
        int before = ShadowSupportMapFragment.markers().size();
        Robolectric.buildActivity(OneTouchCarFinder.class, finder).setup();
        Await.until(() -> ShadowSupportMapFragment.markers().size() > before + 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(at(31.2400, 121.4800), ShadowSupportMapFragment.markers().get(before));
    }

    @Test
    public void aRemoteSnapshotTakenFromTheGridShowsItsResultWhichOpensItsDetail() throws Exception {
        FourthScreens.bound("SN851", "Car 851");
        DevHomePageActivity home = tapped("SN851", R.string.hp_remote_capture);
        // The snapshot result panel is expected to turn visible only once the capture has come
        // back.
        Await.until(() -> home.getBinding().rlcResultCapture.getVisibility() == View.VISIBLE, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, home.getBinding().rlcResultCapture.getVisibility());

        home.getBinding().rbIntoCapture.performClick();
        Intent detail = FourthScreens.started(home, NotifyCaptureDetailActivity.class);
        // The event passed on must point at a snapshot path under the cam's SN.
        assertTrue(detail.getStringExtra("eventEntity").contains("/snap/SN851/"));
    }

    @Test
    public void theKaCamBuildsGridHasTheFenceEntryWhichOpensTheCamsFences() throws Exception {
        FourthScreens.bound("SN852", "Car 852");
        Intent fences = FourthScreens.started(tapped("SN852", R.string.electronic_fence), VirtualFenceActivity.class);
        assertTrue(fences.getStringExtra("dev_info").contains("SN852"));
    }

    /** The cam's home page as the device list opens it, its grid entry named name tapped. */
    private static DevHomePageActivity tapped(String deviceSn, int name) throws Exception {
        DevHomePageActivity home = Robolectric.buildActivity(DevHomePageActivity.class,
                FourthScreens.withDevice(DevHomePageActivity.class, deviceSn).putExtra("dev_list", "[]")).setup().get();
        View grid = home.getWindow().getDecorView();
        // The wait covers the grid filling in after the page has started; function returns null
        // until the label exists.
        Await.until(() -> function(grid, home.getString(name)) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        function(grid, home.getString(name)).performClick();
        return home;
    }

    /** The icon of the grid entry whose label reads name. */
    private static View function(View view, String name) {
        // A match is a TextView whose text equals name. Its id name is rewritten from the
        // tv_…_desc form to iv_…_function, so tv_a_desc becomes iv_a_function. That name is looked
        // up in R.id by reflection and found among the label's siblings.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            String icon = view.getResources().getResourceEntryName(view.getId()).replace("tv_", "iv_").replace("_desc", "_function");
            try {
                return ((View) view.getParent()).findViewById(R.id.class.getField(icon).getInt(null));
            } catch (ReflectiveOperationException e) {
                // A label whose icon id does not exist fails the test at once instead of returning
                // null.
                throw new AssertionError(e);
            }
        }
        // Children are searched depth first in order and the first match wins; null means no label
        // reads name.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = function(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
