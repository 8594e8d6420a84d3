package cn.com.privemex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleConfigTest {

    @Test
    public void valuesComeBackInTheTypeOfTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(false, SimpleConfig.getParam(context, "hai_si_screen_on", false));

        SimpleConfig.setParam(context, "hai_si_screen_on", true);
        SimpleConfig.setParam(context, "client_ip", "192.0.2.10");
        SimpleConfig.setParam(context, "device_ssid", "BI-CAM-01");
        SimpleConfig.setParam(context, "device_ssid", null);

        assertEquals(true, SimpleConfig.getParam(context, "hai_si_screen_on", false));
        assertEquals("192.0.2.10", SimpleConfig.getParam(context, "client_ip", ""));
        assertEquals("", SimpleConfig.getParam(context, "device_ssid", ""));
    }
}
