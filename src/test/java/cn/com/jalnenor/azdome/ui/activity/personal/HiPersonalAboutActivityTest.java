/*
 * Starts a HiCam server, points the "dashcam.host.hi" property at it and sets the model it
 * reports. It then opens the about page and waits for the model text to fill in before checking
 * the model, the firmware and the title. The try/finally stops the server and clears the property
 * even when an assertion fails, so later tests never reach a stopped host.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.hi.HiCam;
import standin.Await;

/**
 * About the Hi cam: the page asks the cam (getdeviceattr.cgi) and shows its model and firmware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiPersonalAboutActivityTest {

    @Test
    public void showsTheModelAndFirmwareTheCamReports() throws Exception {
        HiCam cam = new HiCam();
        cam.start();
        System.setProperty("dashcam.host.hi", cam.host());
        try {
            // The second argument is null. The firmware asserted below is whatever the cam reports
            // with that setting.
            cam.setModel("LS01-ZX", null);
            HiPersonalAboutActivity activity = Robolectric.buildActivity(HiPersonalAboutActivity.class).setup().get();
            TextView model = activity.findViewById(R.id.hi_about_model);
            // The page fills the model in after its request to the cam returns, so the test waits
            // for non-empty text rather than asserting straight after setup().
            Await.until(() -> !(model.getText().length() == 0));
            assertEquals("LS01-ZX", model.getText().toString());
            assertEquals("HI_V1.0.0", ((TextView) activity.findViewById(R.id.hi_about_softversion)).getText().toString());
            assertEquals(activity.getString(R.string.main_about), ((TextView) activity.findViewById(R.id.base_text)).getText().toString());
        } finally {
            cam.stop();
            System.clearProperty("dashcam.host.hi");
        }
    }
}
