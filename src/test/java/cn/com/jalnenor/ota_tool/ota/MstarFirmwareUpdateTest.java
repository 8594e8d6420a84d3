package cn.com.jalnenor.ota_tool.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.com.jalnenor.ota_tool.OtaApp;
import cn.com.jalnenor.ota_tool.OtaModel;
import cn.com.jalnenor.ota_tool.PhoneNetworks;
import cn.com.jalnenor.ota_tool.R;
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding;
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import standin.mstar.MstarCam;
import standin.network.ShadowNetworkConnection;
import standin.ota.OtaStandIn;
import standin.Await;
import java.time.Duration;

/** MStar (M2E) firmware update: MstarVersionDetailAty reads the cam's OTA version, MstarVersionInfoAty downloads and pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OtaApp.class, shadows = ShadowNetworkConnection.class)
public class MstarFirmwareUpdateTest {
    private MstarCam cam;
    private OtaStandIn ota;

    @Before
    public void setUp() throws Exception {
        IndexSpUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        cam = new MstarCam();
        // start returns the cam's port, so the host is built from the loopback address and that
        // port.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        // Expected on screen as "10-0-105": the leading "CV" is not shown.
        cam.putSetting("Camera.Menu.OTAversion", "CV10-0-105");
        ota = new OtaStandIn().start();
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        PhoneNetworks.joinWifi("M2E_8A21");
    }

    @After
    public void tearDown() {
        ota.stop();
        cam.stop();
    }

    /** Opens the card's version page, waits for the newer firmware's dot and goes on to the update screen. */
    private ActivityUpdateTwoBinding openUpdateScreen(byte[] firmware) throws Exception {
        ota.publish("/dashcam/brand-c/ota-info.json", "106", "M2E", "CV10", "Night vision", "1", "M2E_FW.bin", firmware);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MstarVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "M2E_8A21");
        MstarVersionDetailAty detail = Robolectric.buildActivity(MstarVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        Await.until(() -> page.tvDot.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals("10-0-105", page.tvFwVersion.getText().toString());

        page.layoutUpdate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        MstarVersionInfoAty info = Robolectric.buildActivity(MstarVersionInfoAty.class, next).setup().get();
        ActivityUpdateTwoBinding screen = info.getBinding();
        Await.until(() -> "106".contentEquals(screen.tvVersionNameDd.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));
        screen.tvDownloadApk.performClick();
        return screen;
    }

    @Test
    public void newerFirmwareIsDownloadedAndPushedToTheCam() throws Exception {
        // 31 MiB is 32505856 bytes, just above the 30 MB floor that the other test relies on.
        byte[] firmware = new byte[31 * 1024 * 1024];
        Arrays.fill(firmware, (byte) 0x3c);
        ActivityUpdateTwoBinding screen = openUpdateScreen(firmware);
        Await.until(() -> screen.layoutUpdatePush.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        // The download lands in the app's cache folder under the file name the list gave.
        File downloaded = new File(RuntimeEnvironment.getApplication().getCacheDir(), "M2E_FW.bin");
        assertEquals(firmware.length, downloaded.length());

        screen.tvPushSubmit.performClick();
        Await.until(() -> screen.layoutDddPushSuccess.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertArrayEquals(firmware, cam.uploadedFirmware());
        assertTrue("the cam was told to update", cam.firmwareUpdating());
        // Once the push succeeds, the downloaded copy is deleted.
        assertFalse("the local copy is removed", downloaded.exists());
    }

    @Test
    public void aDownloadUnder30MegabytesCountsAsFailed() throws Exception {
        // 512 KiB is far below 30 MB, so the download must be rejected.
        ActivityUpdateTwoBinding screen = openUpdateScreen(new byte[512 * 1024]);
        Await.until(() -> screen.layoutDddDownloadFailed.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_failed_download), screen.tipsDddddddddd.getText().toString());
        // The short file is not kept, and nothing reaches the cam.
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "M2E_FW.bin").exists());
        assertEquals(null, cam.uploadedFirmware());
    }
}
