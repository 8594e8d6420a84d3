package cn.com.jalnenor.ota_tool.hi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.com.jalnenor.ota_tool.OtaApp;
import cn.com.jalnenor.ota_tool.OtaModel;
import cn.com.jalnenor.ota_tool.PhoneNetworks;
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

import java.util.Arrays;

import standin.hi.HiCam;
import standin.network.ShadowNetworkConnection;
import standin.ota.OtaStandIn;
import standin.Await;
import java.time.Duration;

/** Hi (AZDOME-PG17) firmware update: HiVersionDetailAty reads the cam's attributes, HiVersionInfoAty downloads, announces, uploads and updates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OtaApp.class, shadows = ShadowNetworkConnection.class)
public class HiFirmwareUpdateTest {
    private HiCam cam;
    private OtaStandIn ota;

    @Before
    public void setUp() throws Exception {
        IndexSpUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        cam = new HiCam();
        cam.start();
        cam.setModel("PG17PRO", null);
        // The page shows the last dash-separated part, so this reads as "241213".
        cam.setSoftVersion("PG17PRO-V1-241213");
        System.setProperty("dashcam.host.hi", cam.host());
        ota = new OtaStandIn().start();
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        PhoneNetworks.joinWifi("AZDOME-PG17PRO-77");
    }

    @After
    public void tearDown() {
        ota.stop();
        cam.stop();
    }

    @Test
    public void newerFirmwareIsAnnouncedUploadedAndStarted() throws Exception {
        // 400 KiB of 0x17, which the cam must receive byte for byte.
        byte[] firmware = new byte[400 * 1024];
        Arrays.fill(firmware, (byte) 0x17);
        // Lists 241220, which is later than the cam's 241213.
        ota.publish("/dashcam/brand-c/ota-info.json", "241220", "PG17PRO", "PG17PRO", "Sharper night video", "1", "PG17PRO.bin", firmware);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "AZDOME-PG17PRO-77");
        HiVersionDetailAty detail = Robolectric.buildActivity(HiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        Await.until(() -> page.tvDot.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals("241213", page.tvFwVersion.getText().toString());

        page.layoutUpdate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        HiVersionInfoAty info = Robolectric.buildActivity(HiVersionInfoAty.class, next).setup().get();
        ActivityUpdateTwoBinding screen = info.getBinding();
        Await.until(() -> "241220".contentEquals(screen.tvVersionNameDd.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));
        screen.tvDownloadApk.performClick();
        Await.until(() -> screen.layoutUpdatePush.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));

        screen.tvPushSubmit.performClick();
        Await.until(() -> screen.layoutDddPushSuccess.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        // Exact array equality, so the cam's copy must match with no bytes added or missing.
        assertArrayEquals(firmware, cam.uploadedFirmware());
        assertTrue("the cam was told to update", cam.firmwareUpdating());
        // Each request is cut at its first '&' and duplicates are dropped, keeping first-seen
        // order. For example, "otafiledownload.cgi&x=1" becomes "otafiledownload.cgi". This checks
        // which endpoints were called and in what order, but not how often each one was called.
        assertEquals(Arrays.asList("getdeviceattr.cgi", "checkupgradepktinfo.cgi", "otafiledownload.cgi", "updateFw.cgi"),
                cam.requests().stream().map(r -> r.replaceFirst("&.*", "")).distinct().collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aVersionEndingInLettersIsShownAgainFromTheCache() throws Exception {
        // The trailing letter means the version is not a plain number; the whole "241213b" must
        // still be shown.
        cam.setSoftVersion("PG17PRO-V1-241213b");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "AZDOME-PG17PRO-77");
        HiVersionDetailAty first = Robolectric.buildActivity(HiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        Await.until(() -> "241213b".contentEquals(first.getBinding().tvFwVersion.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));

        // The second page is built from the same intent with no further grant call. It must show
        // the same text, which the test name attributes to the cache.
        HiVersionDetailAty again = Robolectric.buildActivity(HiVersionDetailAty.class, intent).setup().get();
        Await.until(() -> "241213b".contentEquals(again.getBinding().tvFwVersion.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));
    }

    @Test
    public void onceTheServerListsNoNewerFirmwareThePageOffersNone() throws Exception {
        // The first page must see 241220 as newer and show the dot, which also proves the first
        // list was read.
        ota.publish("/dashcam/brand-c/ota-info.json", "241220", "PG17PRO", "PG17PRO", "Sharper night video", "1", "PG17PRO.bin", new byte[1024]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HiVersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "AZDOME-PG17PRO-77");
        HiVersionDetailAty first = Robolectric.buildActivity(HiVersionDetailAty.class, intent).setup().get();
        PhoneNetworks.grant(true);
        Await.until(() -> first.getBinding().tvDot.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));

        // The server's list changes: the firmware it now lists is the cam's own 241213.
        int port = ota.port();
        ota.stop();
        ota = new OtaStandIn().start(port);
        ota.publish("/dashcam/brand-c/ota-info.json", "241213", "PG17PRO", "PG17PRO", "Current", "1", "PG17PRO.bin", new byte[1024]);
        HiVersionDetailAty again = Robolectric.buildActivity(HiVersionDetailAty.class, intent).setup().get();
        ActivityVersionDetailBinding page = again.getBinding();
        // First wait until the second page has fetched the new list; only then is the hidden dot
        // meaningful.
        Await.until(() -> ota.requests().contains("GET /dashcam/brand-c/ota-info.json"), Duration.ofMillis(100), Duration.ofSeconds(30));
        Await.until(() -> page.tvDot.getVisibility() != View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        page.layoutUpdate.performClick();
        // With nothing newer listed, the click starts no info page.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
