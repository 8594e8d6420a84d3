/*
 * Builds the about screen from an intent with only a model and a kernel version and no cam server,
 * then reads its labels. Each shown value carries a leading space and a full-width colon, the
 * third version falls back to unknown, and the title holds the firmware-version string. Back is
 * then tapped and the screen must be finishing at once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.azdome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * About the GS cam: the versions the settings screen read from the cam are shown, a missing one
 * as unknown, and back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsPersonalAboutActivityTest {

    @Test
    public void showsTheCamVersionsAndUnknownForAMissingOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GsPersonalAboutActivity.class);
        intent.putExtra("model", "GS63M");
        intent.putExtra("kernel", "GS_K1.0");
        ActivityController<GsPersonalAboutActivity> controller = Robolectric.buildActivity(GsPersonalAboutActivity.class, intent).setup();
        GsPersonalAboutActivity activity = controller.get();

        assertEquals(" ：GS63M", ((TextView) activity.findViewById(R.id.hi_about_model)).getText().toString());
        assertEquals(" ：GS_K1.0", ((TextView) activity.findViewById(R.id.hi_about_softversion)).getText().toString());
        // No extra is put for this third label, so it shows the fallback text.
        assertEquals(" ：unknown", ((TextView) activity.findViewById(R.id.hi_about_softversion_)).getText().toString());
        // The expected title comes from the string resource, so the check holds under any locale.
        assertEquals(activity.getString(R.string.setting_firmware_version), ((TextView) activity.findViewById(R.id.base_text)).getText().toString());

        activity.findViewById(R.id.img_back).performClick();
        // No wait is used here, so back must finish the screen within the click itself.
        assertTrue(activity.isFinishing());
    }
}
