/*
 * Walks the plate screen through one round trip: it opens with an empty current value, the test
 * types a plate and taps set, waits for the screen to finish, then checks the same text on the
 * cam's CAR_NUM property and in the result handed back to the caller.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cn.com.jalnenor.azdome.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import standin.gs.GsCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * The GS plate screen, as the GS settings open it (cmd 1027): the typed plate is set on the cam
 * (CAR_NUM) and handed back to the settings row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsLicensePlateActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    @Test
    public void aTypedPlateIsSetOnTheCamAndHandedBack() throws Exception {
        DashCamApp.attach();
        standin.butterknife.Clicks.enable();
        // The screen reads its current plate from this extra; it starts empty, so only the typed
        // text can reach the cam.
        GsLicensePlateActivity activity = Robolectric.buildActivity(GsLicensePlateActivity.class,
                new Intent().putExtra("arg_key_hi_setting_value", "")).setup().get();
        ((EditText) activity.findViewById(R.id.input_edit)).setText("AB123CD");
        activity.findViewById(R.id.ijk_settings).performClick();
        // The cam request ends off the click's call stack, so the checks wait for the screen to
        // finish instead of asserting at once.
        Await.until(() -> activity.isFinishing());
        assertEquals("AB123CD", gs.cam().property("CAR_NUM"));
        // The result goes out under a different key than the input value came in on.
        assertEquals("AB123CD", shadowOf(activity).getResultIntent().getStringExtra("arg_key_hi_setting_result"));
    }
}
