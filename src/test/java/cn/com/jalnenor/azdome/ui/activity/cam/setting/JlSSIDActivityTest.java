package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jieli.lib.dv.control.json.bean.RequestCmd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import standin.jl.JlCam;
import standin.Await;

/**
 * Renaming the JL cam's Wi-Fi: the Wi-Fi page shows the name the cam reports, the name screen keeps
 * its "JL_" label and sends the new name, and the cam's answer is what the app then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlSSIDActivityTest {
    private JlCam cam;
    /**
     * Kept so tearDown can destroy the same service instance that setUp started.
     */
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        // The intent carries service_command 1 and the loopback address; startCommand(0, 1)
        // delivers it with no flags and start id 1.
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        // Nothing can be asked of the cam until the client reports connected, so the GET below
        // waits for this.
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
        RequestCmd get = new RequestCmd();
        get.setTopic("AP_SSID_INFO");
        get.setOperation("GET");
        // The callback is left empty because the result is read through getDeviceSettingInfo,
        // which the test polls next.
        ClientManager.getClient().tryToGet(get, code -> { });
        Await.until(() -> "JL_CAM".equals(DashCamApplication.getDeviceSettingInfo().getWifiName()), Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    @After
    public void tearDown() {
        // The service goes first and the client is released before the cam stops, so nothing is
        // still talking to a closed port.
        service.destroy();
        ClientManager.release();
        cam.stop();
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void aNewWifiNameIsSentToTheCamAndHeldAsItAnswers() {
        NewJlWifiActivity wifi = Robolectric.buildActivity(NewJlWifiActivity.class).setup().get();
        // "JL_CAM" is the name setUp waited for, now shown by the Wi-Fi page.
        assertEquals("JL_CAM", ((TextView) wifi.findViewById(R.id.hi_ssid_get)).getText().toString());
        wifi.findViewById(R.id.hi_ssid_set).performClick();
        Intent next = shadowOf(wifi).getNextStartedActivity();
        assertEquals(JlSSIDActivity.class.getName(), next.getComponent().getClassName());

        JlSSIDActivity name = Robolectric.buildActivity(JlSSIDActivity.class, next).setup().get();
        // The label holds "JL_" and the field takes only what follows, so typing "GARAGE" should
        // send "JL_GARAGE".
        assertEquals("JL_", ((TextView) name.findViewById(R.id.tv_nameddd)).getText().toString());
        ((EditText) name.findViewById(R.id.ssid_edit)).setText("GARAGE");
        name.findViewById(R.id.ssid_settings).performClick();
        // Waiting on the app's held name and then checking the cam's stored ssid shows both sides
        // hold the same new name.
        Await.until(() -> "JL_GARAGE".equals(DashCamApplication.getDeviceSettingInfo().getWifiName()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("JL_GARAGE", cam.topic("AP_SSID_INFO").get("ssid"));
        assertEquals("JL_GARAGE", DashCamApplication.getDeviceSettingInfo().getWifiName());
    }

    @Test
    public void aNameWithTwoUnderscoresIsEditedAndSentWhole() {
        cam.topic("AP_SSID_INFO").put("ssid", "JL_CAM_2");
        RequestCmd get = new RequestCmd();
        get.setTopic("AP_SSID_INFO");
        get.setOperation("GET");
        ClientManager.getClient().tryToGet(get, code -> { });
        Await.until(() -> "JL_CAM_2".equals(DashCamApplication.getDeviceSettingInfo().getWifiName()), Duration.ofMillis(100), Duration.ofSeconds(10));

        // Opened straight from an intent with arg_key_hi_setting instead of through the Wi-Fi
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JlSSIDActivity.class).putExtra("arg_key_hi_setting", "ssidactivity");
        JlSSIDActivity name = Robolectric.buildActivity(JlSSIDActivity.class, intent).setup().get();
        assertEquals("JL_", ((TextView) name.findViewById(R.id.tv_nameddd)).getText().toString());
        EditText field = name.findViewById(R.id.ssid_edit);
        // Only the leading "JL_" is split off: "JL_CAM_2" gives label "JL_" and field "CAM_2", and
        // the edited "CAM_3" goes out as "JL_CAM_3" with its own underscore kept.
        assertEquals("CAM_2", field.getText().toString());
        field.setText("CAM_3");
        name.findViewById(R.id.ssid_settings).performClick();
        // This time the wait is on the cam's side, for its ssid to move off "JL_CAM_2".
        Await.until(() -> !"JL_CAM_2".equals(cam.topic("AP_SSID_INFO").get("ssid")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("JL_CAM_3", cam.topic("AP_SSID_INFO").get("ssid"));
    }
}
