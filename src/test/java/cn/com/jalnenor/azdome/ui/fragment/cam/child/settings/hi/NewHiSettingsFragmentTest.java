/*
 * Builds the settings page of a GS63S Hi cam from the cam's menu and values pages. Both tests go
 * through open(name). It sets model 1 and the cam name, fills the static lists from the Hi host,
 * builds CameraSettingsActivity, idles the main looper, and scans the rows for one whose tv_item
 * text equals the name. The SD card test then clicks that row and builds NewMstarSGActivity from
 * the started intent to check the space texts. reset clears the statics and the MStar host
 * property.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.NewMstarSGActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.DashCamApp;
import standin.Rows;
import standin.hi.HiCamRule;

/**
 * The settings page of a GS63S Hi cam, built from the cam's menu and values pages as the live view
 * reads them on connecting: its rows show the names the cam gives, and the SD card row opens the
 * card page with the space the cam reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewHiSettingsFragmentTest {

    /**
     * Supplies the Hi cam that answers the menu and values requests.
     */
    @Rule
    public final HiCamRule hi = new HiCamRule();
    /**
     * Set by open, so the SD card test can read the started intent from the page's shadow.
     */
    private CameraSettingsActivity settings;

    @After
    public void reset() {
        Constant.DASHCA_MODEL = 0;
        Constant.DASHCAM_HI = null;
        DashCamApplication.mSettingList = new java.util.ArrayList<>();
        DashCamApplication.mGetSettingList = new java.util.ArrayList<>();
        // Only the SD card test sets this property; clearing it keeps later tests from being
        // pointed at port 1.
        System.clearProperty("dashcam.host.mstar");
    }

    /** The row showing the given name, after the page has opened. */
    private View open(String name) {
        // attach returns the app, which is stored in BleWifiUtil's static before the page is
        // built.
        com.ld.ble_wifi_util.BleWifiUtil.application = DashCamApp.attach();
        Constant.DASHCA_MODEL = 1;
        Constant.DASHCAM_HI = "GS63S";
        Api api = RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
        DashCamApplication.mSettingList = api.getCameracapability().blockingFirst().getMainTopic();
        // Both lists must be filled before the activity is built, since the page reads them while
        // building its rows.
        DashCamApplication.mGetSettingList = api.getCameravalues().blockingFirst().getCurrentValues();
        settings = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // Runs the work posted during setup so the recycler has its rows before it is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = settings.findViewById(R.id.hi_recycler);
        // Collects every row name seen, so a failure lists what the page did show.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Rows with no tv_item view are skipped both for matching and for the list of seen
            // names.
            TextView text = Rows.row(rows, i, 1920).findViewById(R.id.tv_item);
            if (text != null && name.contentEquals(text.getText())) return Rows.row(rows, i, 1920);
            if (text != null) seen.append(text.getText()).append('|');
        }
        // Fails with the wanted name and the names seen, separated by '|'.
        throw new AssertionError("no row " + name + " in " + seen);
    }

    @Test
    public void theRowsShowTheNamesTheCamGives() {
        // Each call builds a fresh page, so each name is checked on its own page.
        open("Loop Recording");
        open("Resolution");
    }

    @Test
    public void theSdCardRowShowsTheCardTheCamReports() {
        // The card page also polls the MStar GPS property: nothing listens there.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:1");
        // The click goes to the row's re_nova view, which starts the card page.
        open("SD Card").findViewById(R.id.re_nova).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewMstarSGActivity.class.getName(), next.getComponent().getClassName());
        NewMstarSGActivity card = Robolectric.buildActivity(NewMstarSGActivity.class, next).setup().get();
        // Total and available space both read 32.00GB, as the cam reports them here.
        assertEquals("32.00GB", ((TextView) card.findViewById(R.id.sd_space)).getText().toString());
        assertEquals("32.00GB", ((TextView) card.findViewById(R.id.sd_available)).getText().toString());
    }
}
