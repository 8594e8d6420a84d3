/*
 * Checks that the Nova live screen shows or hides its map depending on whether the cam's reported
 * position lies inside the one offline region a test downloads. Each test follows the same order.
 * It creates the region through the shadowed OfflineManager, points the live host property at the
 * cam from NovaCamRule, builds the activity and the message service, and waits for the cam to see
 * a listener. It then drives the main looper with run() between GPS notifications and visibility
 * checks. The region handle, the host property and the model constant outlive a test, so clear()
 * resets all three.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.service.NovaMessageService;

import com.jalnenor.map.ShadowOfflineDatabase;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.mapbox.ShadowMapView;
import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The Nova live view with the GPS map: with an offline region downloaded the map shows; the cam's
 * position (6806 on its notification socket) outside every region closes it, and inside one the
 * map button shows it again with the car's speed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.mapbox.mapboxsdk.offline", "com.mapbox.mapboxsdk.storage", "com.mapbox.mapboxsdk.net"},
        shadows = {ShadowOfflineDatabase.ShadowManager.class, ShadowOfflineDatabase.ShadowRegion.class, ShadowMapView.class})
public class NewLiveNovaActivityTest {

    // The rule supplies novaCam.cam(). Its host feeds the live host property and the intent URL,
    // its connectedListeners() gates the start of each test, and notifyGps pushes the positions.
    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    // A one-element array so the anonymous create callback can store the region it is handed. Each
    // test creates one region, and clear() deletes whatever was stored last.
    private final OfflineRegion[] region = new OfflineRegion[1];

    @After
    public void clear() {
        // The property and the model constant are static, so they must be reset here or the next
        // test class starts with this test's live host and model.
        System.clearProperty("dashcam.host.nova.live");
        Constant.DASHCA_MODEL = 0;
        // The null check covers a test that failed before onCreate ran. Both delete callbacks
        // ignore their outcome, so a failed delete never fails teardown.
        if (region[0] != null) region[0].delete(new OfflineRegion.OfflineRegionDeleteCallback() {
            @Override
            public void onDelete() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    // Advances the main looper in 100 ms steps and sleeps 20 ms of real time before each step, so
    // other threads get time to post work onto it. For example, run(1000) makes 10 passes: 1000 ms
    // of looper time and about 200 ms of wall time. A value that is not a multiple of 100 rounds
    // up, so run(150) makes 2 passes.
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theMapFollowsWhetherTheCamIsInsideAnOfflineRegion() throws Exception {
        // LatLngBounds.from takes north, east, south, west, so the region spans latitude 31.1 to
        // 31.3 and longitude 121.3 to 121.6, at zoom 10 to 14 and pixel ratio 1. If creation
        // reports an error, the AssertionError fails the test at once.
        OfflineManager.getInstance(RuntimeEnvironment.getApplication()).createOfflineRegion(
                new OfflineTilePyramidRegionDefinition("mapbox://styles/mapbox/streets-v11",
                        LatLngBounds.from(31.3, 121.6, 31.1, 121.3), 10, 14, 1f),
                "Shanghai".getBytes(StandardCharsets.UTF_8), new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(OfflineRegion offlineRegion) {
                        region[0] = offlineRegion;
                    }

                    @Override
                    public void onError(String error) {
                        throw new AssertionError(error);
                    }
                });
        // The property must be set before Constant.novaLiveHost() builds the URL. The model value
        // must also be set before setup(), because setup() runs onCreate, which reads them.
        System.setProperty("dashcam.host.nova.live", novaCam.cam().host());
        Constant.DASHCA_MODEL = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveNovaActivity.class)
                .putExtra("arg_key_file_browse_url", "http://" + Constant.novaLiveHost());
        // setup() drives create, start, resume and visible, so the views and the map are in place
        // when it returns.
        ActivityController<NewLiveNovaActivity> controller = Robolectric.buildActivity(NewLiveNovaActivity.class, intent).setup();
        NewLiveNovaActivity live = controller.get();
        // The system starts the notification service the screen asks for.
        ServiceController<NovaMessageService> service = Robolectric.buildService(NovaMessageService.class).create().startCommand(0, 1);
        // Polls every 100 ms, for up to 10 s, until the cam counts a connected listener; GPS
        // notifications sent before that could reach no one. The run(1000) that follows lets the
        // startup work on the main looper finish before the first check.
        Await.until(() -> novaCam.cam().connectedListeners() > 0, Duration.ofMillis(100), Duration.ofSeconds(10));
        run(1000);

        View map = live.findViewById(R.id.mapbox_view_live);
        assertEquals(View.VISIBLE, map.getVisibility());
        // Outside every downloaded region the map closes; back inside, the map button opens it.
        novaCam.cam().notifyGps(13.40, 52.52, 0);
        // notifyGps takes longitude, latitude and speed, as the second call shows. Longitude 13.40
        // and latitude 52.52 fall outside 121.3 to 121.6 and 31.1 to 31.3, so the map must be
        // hidden after the looper runs.
        run(1000);
        assertEquals(View.INVISIBLE, map.getVisibility());
        // Longitude 121.45 and latitude 31.2 lie inside the bounds, with speed 36. The map stays
        // hidden until iv_map_on_off is clicked, and then both the map and the speed panel must be
        // visible.
        novaCam.cam().notifyGps(121.45, 31.2, 36);
        run(1000);
        live.findViewById(R.id.iv_map_on_off).performClick();
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.cl_speed).getVisibility());
        // The service is destroyed before the activity goes through pause, stop and destroy, so it
        // does not outlive the screen it serves.
        service.destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void aFixWhoseDigitsReadZeroDotZeroKeepsTheMapShown() throws Exception {
        // This region spans latitude 29.9 to 30.3 and longitude 119.9 to 120.3. The test otherwise
        // repeats the setup of the first test.
        OfflineManager.getInstance(RuntimeEnvironment.getApplication()).createOfflineRegion(
                new OfflineTilePyramidRegionDefinition("mapbox://styles/mapbox/streets-v11",
                        LatLngBounds.from(30.3, 120.3, 29.9, 119.9), 10, 14, 1f),
                "Hangzhou".getBytes(StandardCharsets.UTF_8), new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(OfflineRegion offlineRegion) {
                        region[0] = offlineRegion;
                    }

                    @Override
                    public void onError(String error) {
                        throw new AssertionError(error);
                    }
                });
        System.setProperty("dashcam.host.nova.live", novaCam.cam().host());
        Constant.DASHCA_MODEL = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveNovaActivity.class)
                .putExtra("arg_key_file_browse_url", "http://" + Constant.novaLiveHost());
        ActivityController<NewLiveNovaActivity> controller = Robolectric.buildActivity(NewLiveNovaActivity.class, intent).setup();
        NewLiveNovaActivity live = controller.get();
        ServiceController<NovaMessageService> service = Robolectric.buildService(NovaMessageService.class).create().startCommand(0, 1);
        Await.until(() -> novaCam.cam().connectedListeners() > 0, Duration.ofMillis(100), Duration.ofSeconds(10));
        run(1000);

        View map = live.findViewById(R.id.mapbox_view_live);
        assertEquals(View.VISIBLE, map.getVisibility());
        // A real position inside the region, both of whose numbers hold the digits "0.0".
        novaCam.cam().notifyGps(120.05, 30.04, 20);
        run(1000);
        assertEquals(View.VISIBLE, map.getVisibility());
        service.destroy();
        controller.pause().stop().destroy();
    }
}
