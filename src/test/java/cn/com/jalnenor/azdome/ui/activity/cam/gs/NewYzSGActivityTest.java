/*
 * Gives the cam a GPS fix, reads its current values through the app's API and stores them in the
 * application-wide list, then opens the GPS page. The page must switch the cam's GPSDisplay
 * property ON and show the fix's first two values in its number and longitude fields. Back must
 * switch GPSDisplay OFF before the screen finishes. The after-step empties the shared list so no
 * later test sees this fix.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.privemex.helper.RetrofitCreateHelper;

import org.junit.After;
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
 * The GS GPS page (settings cmd 1026): it turns the cam's GPS display on, shows the fix from the
 * cam's values page, and back turns the display off before it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewYzSGActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    @After
    public void reset() {
        // The list is static, so without this reset the values read here would stay for any later
        // test in the same process.
        DashCamApplication.mGSGetSettingList = new java.util.ArrayList<>();
    }

    @Test
    public void theGpsPageShowsTheCamFixAndSwitchesItsDisplay() throws Exception {
        DashCamApplication app = DashCamApp.attach();
        gs.cam().setGps("7", "113.94", "22.54", "60");
        // The values page, as the live view reads it on connecting.
        Api api = RetrofitCreateHelper.createByJson("http://" + Constant.gsHost() + "/cgi-bin/", Api.class);
        // The list is filled before the activity is built, so the page finds the fix as soon as it
        // sets up.
        DashCamApplication.mGSGetSettingList = api.getCameravaluesInGS("getcameravalues", "get").blockingFirst().getCurrentValues();

        Intent intent = new Intent().putExtra("NEW_GS_SG", app.getString(R.string.settings_gps_info));
        NewYzSGActivity activity = Robolectric.buildActivity(NewYzSGActivity.class, intent).setup().get();
        // The switch-on request finishes after setup returns, so the test waits for it before
        // checking.
        Await.until(() -> "ON".equals(gs.cam().property("GPSDisplay")));
        assertEquals("ON", gs.cam().property("GPSDisplay"));
        assertEquals("7", ((TextView) activity.findViewById(R.id.gps_number)).getText().toString());
        assertEquals("113.94", ((TextView) activity.findViewById(R.id.gps_long)).getText().toString());

        activity.findViewById(R.id.ijk_back).performClick();
        Await.until(() -> activity.isFinishing());
        // This is read only after the screen finishes, so the switch-off must reach the cam before
        // the page closes.
        assertEquals("OFF", gs.cam().property("GPSDisplay"));
        assertTrue(activity.isFinishing());
    }
}
