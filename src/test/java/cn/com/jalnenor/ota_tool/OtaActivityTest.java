package cn.com.jalnenor.ota_tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        com.jalnenor.commen_tools.sputil.IndexSpUtil.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        PhoneNetworks.joinWifi("NVT_DASH_01");
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class).setup().get();

        activity.getBinding().btnOta.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersionDetailAty.class.getName(), next.getComponent().getClassName());
        assertEquals(OtaModel.AppType.AZDOME.getId(), next.getIntExtra("AppType", 0));
        assertEquals("NVT_DASH_01", next.getStringExtra("deviceWifiSSID"));
    }
}
