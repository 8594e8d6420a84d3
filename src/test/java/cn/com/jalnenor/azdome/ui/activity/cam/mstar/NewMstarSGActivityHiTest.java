/*
 * Runs the card storage page in Robolectric with the NEW_HI_SG extra against the cam held by
 * HiCamRule, then waits until both the total-space and free-space views read "32.00GB". The MStar
 * host property and the Hi model constant are set before the activity is built and cleared in
 * reset, so later tests in the same JVM start without them.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import standin.hi.HiCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * The card storage page as the Hi (GS63) settings open it (NEW_HI_SG): total and free space are
 * the Hi cam's (sizes in KB, a 32 GB card).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMstarSGActivityHiTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @After
    public void reset() {
        // Constant.DASHCAM_HI is static and outlives this test; clearing it keeps the next test
        // from starting with "LS01" already set.
        Constant.DASHCAM_HI = null;
        System.clearProperty("dashcam.host.mstar");
    }

    @Test
    public void theHiCardSpaceIsShown() throws Exception {
        DashCamApplication app = DashCamApp.attach();
        // The page also polls the MStar GPS property: nothing listens there.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:1");
        // Set before buildActivity so the value is already in place when setup runs the page's
        // creation.
        Constant.DASHCAM_HI = "LS01";

        Intent intent = new Intent().putExtra("NEW_HI_SG", app.getString(R.string.settings_tf_card_storage));
        NewMstarSGActivity activity = Robolectric.buildActivity(NewMstarSGActivity.class, intent).setup().get();
        TextView available = activity.findViewById(R.id.sd_available);
        // The text starts empty and only fills once the cam has answered, so asserting straight
        // after setup could read nothing; the wait is on the free-space view, and the total is
        // checked after it.
        Await.until(() -> "32.00GB".contentEquals(available.getText()));
        assertEquals("32.00GB", ((TextView) activity.findViewById(R.id.sd_space)).getText().toString());
        assertEquals("32.00GB", available.getText().toString());
        // Finishing and then idling the main looper runs the queued lifecycle callbacks inside
        // this test rather than leaving them for the next one.
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
