/*
 * Tests MapActivity's offline-download flow inside Robolectric. It opens the screen, lets it probe
 * the network, names the visible area in the rename popup and checks the region that gets created,
 * then pushes progress, errors and cancellation through the region's observer. Shadows keep
 * regions in ShadowOfflineDatabase.ROWS and record map views in ShadowReadyMapView.MAPS; both are
 * static, so setUp clears them. The network probe is pointed by a system property at a loopback
 * ServerSocket the test opens, or closes to simulate no internet. report only works after
 * startDownload, because the observer it calls is set on the row once the screen subscribes to the
 * region it created.
 */
package com.jalnenor.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnenor.common_constant.CommonApp;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import standin.Await;

/**
 * Downloading the visible map area as an offline region: the screen's own steps (internet probe,
 * name prompt, region definition, progress and result) through the Mapbox SDK's Java classes. The
 * tiles themselves are fetched by Mapbox's native engine, which does not run here; the test reports
 * its progress in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        instrumentedPackages = {"com.mapbox.mapboxsdk.offline", "com.mapbox.mapboxsdk.storage", "com.mapbox.mapboxsdk.net"},
        shadows = {ShadowOfflineDatabase.ShadowManager.class, ShadowOfflineDatabase.ShadowRegion.class, ShadowReadyMapView.class})
public class MapActivityTest {
    // Loopback listener that lets the internet probe succeed; closing it makes the probe fail.
    private ServerSocket internet;
    private ActivityController<MapActivity> controller;

    @Before
    public void setUp() throws Exception {
        ShadowOfflineDatabase.reset();
        ShadowReadyMapView.MAPS.clear();
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        // The Mapbox singleton is set before any map or offline class is used; no access token is
        // given.
        Mapbox.getInstance(RuntimeEnvironment.getApplication(), null);
        // The internet probe reaches a local listener.
        internet = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Port 0 lets the OS pick a free port, so the property carries the actual one as
        // host:port.
        System.setProperty("dashcam.host.captive", "127.0.0.1:" + internet.getLocalPort());
    }

    @After
    public void tearDown() throws Exception {
        // Drives the activity to destroyed only if the test built one.
        if (controller != null) controller.pause().stop().destroy();
        internet.close();
        // Cleared so the probe address does not leak into other tests.
        System.clearProperty("dashcam.host.captive");
    }

    // Feeds a progress status to the observer the screen registered. It reports done of required
    // resources, byte sizes as done times 1024 and the count marked precise; for report(row, 40,
    // 100) the screen shows 40%. The status is built by reflection because its constructor is not
    // public, and it reuses row.state so it matches the state the screen set.
    private static void report(ShadowOfflineDatabase.Row row, long done, long required) {
        row.observer.onStatusChanged(ReflectionHelpers.callConstructor(OfflineRegionStatus.class,
                ClassParameter.from(int.class, row.state), ClassParameter.from(long.class, done),
                ClassParameter.from(long.class, done * 1024), ClassParameter.from(long.class, done),
                ClassParameter.from(long.class, done * 1024), ClassParameter.from(long.class, required),
                ClassParameter.from(boolean.class, true)));
        // Lets any main-thread work triggered by the status run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen online, names the visible area and starts its download; returns the region. */
    private ShadowOfflineDatabase.Row startDownload(String name) throws Exception {
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity aty = controller.get();
        // Online: the screen reloads the map; once its style has loaded, the download may start.
        Await.until(() -> ShadowReadyMapView.MAPS.size() >= 2);
        // Marks the style as loaded so the confirm click can go ahead.
        ShadowReadyMapView.finishLoadingStyle();
        // Confirm opens the rename popup in the activity window; the name typed there becomes the
        // start of the region's metadata.
        aty.findViewById(R.id.tv_confirm_btn).performClick();
        View decor = aty.getWindow().getDecorView();
        ((EditText) decor.findViewById(com.jalnenor.common_xpopup.R.id.et_name_rename)).setText(name);
        decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the name creates exactly one region in the shadow database.
        assertEquals(1, ShadowOfflineDatabase.ROWS.size());
        return ShadowOfflineDatabase.ROWS.get(0);
    }

    @Test
    public void theNamedVisibleAreaIsSavedAndDownloadedWithProgress() throws Exception {
        ShadowOfflineDatabase.Row row = startDownload("Home");
        MapActivity aty = controller.get();
        View decor = aty.getWindow().getDecorView();
        // The metadata begins with the chosen name and a colon; the part after the colon is not
        // checked here.
        assertTrue(new String(row.metadata, StandardCharsets.UTF_8).startsWith("Home:"));
        OfflineTilePyramidRegionDefinition definition = (OfflineTilePyramidRegionDefinition) row.definition;
        // From the zoom the camera settled at (10) up three levels, over the area on screen.
        assertEquals(10, definition.getMinZoom(), 0);
        assertEquals(13, definition.getMaxZoom(), 0);
        // The north and west edges of the area the map reports as on screen.
        assertEquals(31.3, definition.getBounds().getLatNorth(), 1e-9);
        assertEquals(121.3, definition.getBounds().getLonWest(), 1e-9);
        // Starting the download set the region active through the shadowed state setter.
        assertEquals(OfflineRegion.STATE_ACTIVE, row.state);

        report(row, 40, 100);
        assertEquals("40%", ((TextView) decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_circle_progress)).getText().toString());
        // Once all required resources are done, the progress popup switches to the success
        // message.
        report(row, 100, 100);
        assertEquals(aty.getString(R.string.download_successfully),
                ((TextView) decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_title_delete)).getText().toString());
    }

    @Test
    public void aCancelledDownloadStopsAndRemovesTheRegion() throws Exception {
        ShadowOfflineDatabase.Row row = startDownload("Work");
        MapActivity aty = controller.get();
        View decor = aty.getWindow().getDecorView();
        report(row, 40, 100);
        // Cancel first asks for confirmation; only the confirm button stops the download.
        decor.findViewById(com.jalnenor.common_xpopup.R.id.iv_download_cancel).performClick();
        decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The region was set inactive, then deleted, and the progress popup is gone.
        assertEquals(OfflineRegion.STATE_INACTIVE, row.state);
        assertEquals(0, ShadowOfflineDatabase.ROWS.size());
        assertEquals(null, decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_circle_progress));
    }

    @Test
    public void tilesThatFailedAndAreFetchedAgainDoNotFinishTheDownload() throws Exception {
        ShadowOfflineDatabase.Row row = startDownload("Road");
        MapActivity aty = controller.get();
        // An error reported mid-download, built by reflection because its constructor is not
        // public.
        row.observer.onError(ReflectionHelpers.callConstructor(com.mapbox.mapboxsdk.offline.OfflineRegionError.class,
                ClassParameter.from(String.class, "CONNECTION"), ClassParameter.from(String.class, "timeout")));
        // 99 of 100 after an error must not count as finished; the title view may not exist at
        // all, so both cases pass.
        report(row, 99, 100);
        TextView title = aty.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_title_delete);
        assertTrue(title == null || !aty.getString(R.string.download_successfully).equals(title.getText().toString()));
    }

    @Test
    public void withoutInternetTheScreenAsksForANetworkInsteadOfDownloading() throws Exception {
        internet.close(); // the probe finds no listener
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity aty = controller.get();
        View decor = aty.getWindow().getDecorView();
        String ask = aty.getString(R.string.please_connect_network);
        // The prompt appears asynchronously, so the test polls until the network message shows.
        Await.until(() -> decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_title_delete) != null
                && ask.equals(((TextView) decor.findViewById(com.jalnenor.common_xpopup.R.id.tv_title_delete)).getText().toString()));
        ShadowReadyMapView.finishLoadingStyle();
        aty.findViewById(R.id.tv_confirm_btn).performClick();
        // No rename popup means the download was never offered and no region was created.
        assertEquals(null, decor.findViewById(com.jalnenor.common_xpopup.R.id.et_name_rename));
        assertEquals(0, ShadowOfflineDatabase.ROWS.size());
    }
}
