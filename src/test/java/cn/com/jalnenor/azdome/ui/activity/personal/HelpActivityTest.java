/*
 * Checks the two actions on the help page: the location tip starts the system location settings
 * for a result with request code 0, and the back row finishes the activity.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cn.com.jalnenor.azdome.R;
import standin.butterknife.Clicks;

/** Help: the location tip opens the phone's location settings; back closes the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpActivityTest {

    @Test
    public void locationTipOpensLocationSettings() throws Exception {
        // Called before the activity is built, as in the other tests here that click views of
        // these screens.
        Clicks.enable();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.cv_domestic_tip_2).performClick();
        // getNextStartedActivityForResult also removes the intent from the shadow's queue, so each
        // started activity is checked only once.
        ShadowActivity.IntentForResult settings = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(0, settings.requestCode);

        // Runs the main-thread work left by the first click before the back click, so
        // isFinishing() reflects only the back row.
        ShadowLooper.idleMainLooper();
        help.findViewById(R.id.rl_help_back).performClick();
        assertTrue(help.isFinishing());
    }
}
