package cn.com.jalnenor.azdome.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * When the app's last screen stops (the app goes to the background), DashCamApplication tells the
 * Nova cam to record (cmd 2001, par 1) and a second later lets go of the cam's Wi-Fi; a screen that
 * stops while another is shown tells the cam nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateTrackerTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    @Test
    public void goingToTheBackgroundStartsTheCamsRecording() throws Exception {
        novaCam.cam().setRecording(false);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        // One screen stopping while another is shown leaves the app in the foreground.
        screen.pause().stop();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(novaCam.cam().recording());

        next.pause().stop();
        Await.until(() -> novaCam.cam().recording());
        assertTrue(novaCam.cam().recording());
        // The delayed Wi-Fi release runs before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.destroy();
        next.destroy();
    }
}
