package cn.com.jalnenor.azdome.ui.activity.cam.motorbike;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Await;
import standin.bi.BiCamRule;

/** The motorbike cam's file screen ends its worker thread when it is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class MotorbikeCameraPhotosActivityTest {

    @Rule
    public final BiCamRule bi = new BiCamRule();

    private static long workers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("Thread for Setting CGI")).count();
    }

    @Test
    public void aDestroyedScreenLeavesNoWorkerThread() {
        long before = workers();
        Robolectric.buildActivity(MotorbikeCameraPhotosActivity.class).create().destroy();
        Await.until(() -> workers() == before);
    }
}
