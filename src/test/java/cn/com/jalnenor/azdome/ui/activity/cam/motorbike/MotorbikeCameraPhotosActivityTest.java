/*
 * Checks that MotorbikeCameraPhotosActivity lets go of what it holds: a worker thread, counted by
 * name, and service bindings, counted through the application shadow.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.motorbike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import standin.Await;
import standin.bi.BiCamRule;

/** The motorbike cam's file screen releases its worker thread and its service binding. */
@RunWith(RobolectricTestRunner.class)
public class MotorbikeCameraPhotosActivityTest {

    @Rule
    public final BiCamRule bi = new BiCamRule();

    private static long workers() {
        // Counts live threads by name across the whole JVM, so the count taken before the screen
        // opens serves as the baseline.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("Thread for Setting CGI")).count();
    }

    @Test
    public void aDestroyedScreenLeavesNoWorkerThread() {
        long before = workers();
        Robolectric.buildActivity(MotorbikeCameraPhotosActivity.class).create().destroy();
        // Polls instead of asserting at once, so a thread that ends shortly after destroy still
        // passes.
        Await.until(() -> workers() == before);
    }

    @Test
    public void eachStopReleasesTheBindingItsStartMade() {
        // Routes bindService for WiFiMonitorService to a real binder, so the activity's binds
        // succeed and are recorded.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WiFiMonitorService.class),
                Robolectric.setupService(WiFiMonitorService.class).onBind(null));
        // Two start and stop cycles, so a connection left by either one shows in the count below.
        Robolectric.buildActivity(MotorbikeCameraPhotosActivity.class).setup().stop().restart().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
