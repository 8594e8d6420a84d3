/*
 * Drives NewHiLicensePlateActivity under Robolectric with the model and network name set in
 * Constant's static fields. It types a plate that is too long, then one that fits, and checks what
 * reaches the cam through HiCamRule and what comes back in the activity's result intent.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;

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
 * The Hi plate screen, as the Hi settings open it (cmd 1027): a GS63Pro-ZX takes at most 8
 * characters; a plate that fits is set on the cam (CAR_NUM) and handed back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewHiLicensePlateActivityTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @After
    public void reset() {
        // Runs after every test so a later test does not inherit model 1 and this network name
        // from the static fields.
        Constant.DASHCA_MODEL = 0;
        Constant.DASHCAM_HI_NET = null;
    }

    @Test
    public void aPlateThatFitsIsSetOnTheCamAndHandedBack() throws Exception {
        DashCamApp.attach();
        standin.butterknife.Clicks.enable();
        Constant.DASHCA_MODEL = 1;
        Constant.DASHCAM_HI_NET = "GS63Pro-ZX";
        NewHiLicensePlateActivity activity = Robolectric.buildActivity(NewHiLicensePlateActivity.class,
                new Intent().putExtra("arg_key_hi_setting_value", "OLD")).setup().get();
        EditText input = activity.findViewById(R.id.input_edit);
        // Nine characters, one past the eight that this model accepts.
        input.setText("AB1234567");
        activity.findViewById(R.id.ijk_settings).performClick();
        // nine characters: refused on the screen, nothing sent
        assertEquals("", hi.cam().setting("CAR_NUM"));

        // Drains the main looper so anything the refused click posted runs before the second
        // attempt.
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("AB12345");
        activity.findViewById(R.id.ijk_settings).performClick();
        // Polls until the activity is finishing, so the CAR_NUM and result checks below run only
        // after the screen has closed.
        Await.until(() -> activity.isFinishing());
        assertEquals("AB12345", hi.cam().setting("CAR_NUM"));
        assertEquals("AB12345", shadowOf(activity).getResultIntent().getStringExtra("arg_key_hi_setting_result"));
    }
}
