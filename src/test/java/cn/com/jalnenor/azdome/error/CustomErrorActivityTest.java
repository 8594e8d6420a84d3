package cn.com.jalnenor.azdome.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import cn.com.jalnenor.azdome.R;

/**
 * The crash screen: an exception no code catches reaches the app's crash handlers, which open
 * CustomErrorActivity with the stack trace; as the app configures it (no restart button), its
 * button closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cat.ereza.customactivityoncrash", shadows = CustomErrorActivityTest.ShadowProcessEnd.class)
public class CustomErrorActivityTest {

    /** The crash library ends the process after it opened its screen; here the end is only counted. */
    @Implements(CustomActivityOnCrash.class)
    public static class ShadowProcessEnd {
        static int ends;

        @Implementation
        protected static void killCurrentProcess() {
            ends++;
        }
    }

    private Thread.UncaughtExceptionHandler appHandler;

    @Before
    public void keepHandler() {
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
    }

    @Test
    public void anUncaughtExceptionShowsTheCrashScreenThatClosesTheApp() {
        ShadowProcessEnd.ends = 0;
        // The crash library's start-up provider, which the system creates as the app starts.
        Robolectric.setupContentProvider(CaocInitProvider.class);
        Thread worker = new Thread("worker");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(worker, new IllegalStateException("boom in worker"));

        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(1, ShadowProcessEnd.ends);

        CustomErrorActivity screen = Robolectric.buildActivity(CustomErrorActivity.class, shown).setup().get();
        String details = ((TextView) screen.findViewById(R.id.error_details)).getText().toString();
        assertTrue(details, details.contains("IllegalStateException: boom in worker"));
        screen.findViewById(R.id.restart_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, ShadowProcessEnd.ends);
    }
}
