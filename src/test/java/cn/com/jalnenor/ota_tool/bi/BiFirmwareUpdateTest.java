package cn.com.jalnenor.ota_tool.bi;

import static org.junit.Assert.assertEquals;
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

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.bi.BiCam;
import standin.network.ShadowNetworkConnection;
import standin.ota.OtaStandIn;
import standin.Await;
import java.time.Duration;

/** Bi cam firmware update: BiVersionDetailAty reads otaver, BiVersionInfoAty downloads and uploads to the card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OtaApp.class, shadows = ShadowNetworkConnection.class)
public class BiFirmwareUpdateTest {
    private BiCam cam;
    private OtaStandIn ota;

    @Before
    public void setUp() throws Exception {
        IndexSpUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        cam = new BiCam();
        cam.start(0, 0);
        // The page shows the last dash-separated part, so "M330MAX-V1-100" appears as "100".
        cam.setOtaver("M330MAX-V1-100");
        System.setProperty("dashcam.host.bi", cam.getHost());
        ota = new OtaStandIn().start();
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        PhoneNetworks.joinWifi("M330MAX_2B");
    }

    @After
    public void tearDown() {
        ota.stop();
        cam.stop();
    }

    @Test
    public void newerFirmwareIsUploadedToTheCard() throws Exception {
        // 200 KiB of 0x42, which is 204800 bytes. That length reappears in the expected upload
        // path.
        byte[] firmware = new byte[200 * 1024];
        Arrays.fill(firmware, (byte) 0x42);
        // Lists version 102, one above the cam's 100, so the detail page should offer it.
        ota.publish("/dashcam/brand-c/ota-info.json", "102", "M330MAX", "M330MAX", "Stable Wi-Fi", "1", "M330MAX.bin", firmware);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "M330MAX_2B");
        // The page is built before grant, so it is already waiting when the network callbacks are
        // delivered.
        BiVersionDetailAty detail = Robolectric.buildActivity(BiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        // The dot shows only after the cam's version and the list have both been read and the
        // listed one is newer.
        Await.until(() -> page.tvDot.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals("100", page.tvFwVersion.getText().toString());

        page.layoutUpdate.performClick();
        // Robolectric only records the started intent, so the test builds the info page from it by
        // hand.
        BiVersionInfoAty info = Robolectric.buildActivity(BiVersionInfoAty.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ActivityUpdateTwoBinding screen = info.getBinding();
        Await.until(() -> "102".contentEquals(screen.tvVersionNameDd.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));
        screen.tvDownloadApk.performClick();
        Await.until(() -> screen.layoutUpdatePush.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));

        screen.tvPushSubmit.performClick();
        Await.until(() -> screen.layoutDddPushSuccess.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals(info.getString(R.string.hi_device_update_tops1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The cam records the upload path, which ends in the firmware's byte count:
        // "/upload/mnt/card/204800".
        assertEquals("/upload/mnt/card/" + firmware.length, cam.getUploadPath());
        // ISO-8859-1 maps each byte to exactly one char, so the containment check below compares
        // raw bytes. Using contains rather than equality allows other bytes around the firmware in
        // the posted body.
        String posted = new String(cam.getUpload(), StandardCharsets.ISO_8859_1);
        assertTrue("the card got the firmware", posted.contains(new String(firmware, StandardCharsets.ISO_8859_1)));
    }

    /** A cam that already runs the published firmware is not offered it: the update row only says so. */
    @Test
    public void theFirmwareTheCamRunsIsNotOffered() throws Exception {
        // The listed 100 equals the cam's version, so nothing newer is on offer.
        ota.publish("/dashcam/brand-c/ota-info.json", "100", "M330MAX", "M330MAX", "Stable Wi-Fi", "1", "M330MAX.bin", new byte[]{1});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "M330MAX_2B");
        BiVersionDetailAty detail = Robolectric.buildActivity(BiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        // The dot never appears in this case, so the wait is on the stored firmware version
        // instead.
        Await.until(() -> "100".equals(IndexSpUtil.INSTANCE.decodeString(BiVersionDetailAty.FW_VERSION, "")), Duration.ofMillis(100), Duration.ofSeconds(30));
        ActivityVersionDetailBinding page = detail.getBinding();
        assertEquals(View.GONE, page.tvDot.getVisibility());
        page.layoutUpdate.performClick();
        Await.until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals(detail.getString(R.string.cur_version_fw_is_new), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No info page is started; the click only shows the toast checked above.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** A version whose last part is not a number is shown as the cam gives it. */
    @Test
    public void aVersionWithoutANumberAtTheEndIsShown() throws Exception {
        // Split on dashes, "M330MAX-V1.0.2" ends in "V1.0.2", and that whole part is expected on
        // screen.
        cam.setOtaver("M330MAX-V1.0.2");
        ota.publish("/dashcam/brand-c/ota-info.json", "100", "M330MAX", "M330MAX", "Stable Wi-Fi", "1", "M330MAX.bin", new byte[]{1});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "M330MAX_2B");
        BiVersionDetailAty detail = Robolectric.buildActivity(BiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        Await.until(() -> "V1.0.2".contentEquals(page.tvFwVersion.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));
    }
}
