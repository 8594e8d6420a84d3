/*
 * Drives OtaActivity under Robolectric with OtaApp as the application. One test joins a cam's
 * Wi-Fi and checks the intent that the update button starts. The other sends two ShowBinInfo
 * values through the view model's update event and checks that the dialog shows the second
 * version. Each test initialises IndexSpUtil against the Robolectric application before building
 * the activity.
 */
package cn.com.jalnenor.ota_tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.jalnenor.ota_tool.bean.ShowBinInfo;
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem;
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean;

import cn.com.jalnenor.ota_tool.ota.VersionDetailAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-alone firmware tool's home (OtaApp's screen): its button opens the version page for the joined cam. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OtaApp.class)
public class OtaActivityTest {

    @Test
    public void theUpdateButtonOpensTheVersionPageOfTheJoinedCam() {
        // Done inside each test, since Robolectric gives every test a fresh application.
        com.jalnenor.commen_tools.sputil.IndexSpUtil.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The SSID joined here is the one the started intent must carry as deviceWifiSSID.
        PhoneNetworks.joinWifi("NVT_DASH_01");
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();

        activity.getBinding().btnOta.performClick();

        // Robolectric records the intent from the click instead of launching the page, so it is
        // read back here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersionDetailAty.class.getName(), next.getComponent().getClassName());
        // With the 0 default, a missing AppType extra reads as 0.
        assertEquals(OtaModel.AppType.AZDOME.getId(), next.getIntExtra("AppType", 0));
        assertEquals("NVT_DASH_01", next.getStringExtra("deviceWifiSSID"));
    }

    @Test
    public void aLaterUpdateIsShownWithItsOwnVersion() {
        com.jalnenor.commen_tools.sputil.IndexSpUtil.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();
        // idle runs the posted main-thread work, so the dialog fragment is attached before it is
        // looked up by tag.
        activity.getViewModel().getShowUpdateEvent().setValue(update("131"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog is dismissed before the second event, so the check below sees the
        // dialog for "132" rather than the stale "131" one.
        activity.getSupportFragmentManager().findFragmentByTag("update_dialog1").requireView()
                .findViewById(R.id.i_know_tv_update_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.getViewModel().getShowUpdateEvent().setValue(update("132"));
        shadowOf(Looper.getMainLooper()).idle();

        TextView newVersion = activity.getSupportFragmentManager().findFragmentByTag("update_dialog1").requireView()
                .findViewById(R.id.tv_update_version_sdfsf2);
        assertEquals("132", newVersion.getText().toString());
    }

    /**
     * Only the version (the first UpdateInfoItem argument) varies; every other field is fixed.
     */
    private static ShowBinInfo update(String ver) {
        return new ShowBinInfo(true, new UpdateInfoItem(ver, "", "M660", "New menu", "300", "1", "FW96660A.bin", "M660"),
                new VersionInfoBean("3012", "0", "LD-M660-CV120", ""));
    }
}
