/*
 * Each test gets a fresh fake JL cam, whose command socket is published through the
 * dashcam.host.jl.command property, and a CommunicationService started with a connect command.
 * setUp returns only once the service has turned Constant.isDashCamSD true. The test then writes
 * settings through ClientManager's client and checks them in the app's state and on the cam.
 * tearDown stops the service, drops the client, stops the cam and clears the property.
 */
package cn.com.jalnenor.azdome.jieli.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import standin.jl.JlCam;
import standin.Await;

/**
 * The JL link as the app runs it: CommunicationService connects to the cam (the "connect" command
 * that ConnectDialogActivity sends) and turns the cam's answers into the app's settings state, which
 * the JL settings and Wi-Fi screens read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommunicationServiceTest {

    private JlCam cam;
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        cam.startHttp();
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        // Cleared first, so a true left by an earlier test cannot end the wait below at once.
        Constant.isDashCamSD = false;
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        // Advances the main looper by 300 ms so that tasks posted there by the service get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Await.until(() -> Constant.isDashCamSD);
    }

    @After
    public void tearDown() {
        service.destroy();
        // Drops the shared client so the next test's service connects afresh.
        ClientManager.release();
        cam.stop();
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void connectsAndSettingsWrittenAreReadBack() {
        assertTrue(ClientManager.getClient().isConnected());
        assertEquals("1", Constant.JL_STATUS_SD);

        ClientManager.getClient().tryToSetVideoMic(false, code -> { });
        ClientManager.getClient().tryToSetApAccount("CAR_CAM_2", "87654321", true, code -> { });
        // Waits only on the SSID, the later of the two writes, before checking both values.
        Await.until(() -> "CAR_CAM_2".equals(DashCamApplication.getDeviceSettingInfo().getWifiName()));
        assertFalse(DashCamApplication.getDeviceSettingInfo().isVideoMic());
        assertEquals("87654321", DashCamApplication.getDeviceSettingInfo().getWifiPwd());
        // The fake cam's recorded AP_SSID_INFO topic shows that the write reached the cam, not
        // just the app's state.
        assertEquals("CAR_CAM_2", cam.topic("AP_SSID_INFO").get("ssid"));
    }
}
