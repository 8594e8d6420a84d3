package cn.com.jalnenor.ota_tool.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.ota_tool.OtaApp;
import cn.com.jalnenor.ota_tool.OtaModel;
import cn.com.jalnenor.ota_tool.PhoneNetworks;
import cn.com.jalnenor.ota_tool.R;
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding;
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding;
import cn.com.jalnenor.ota_tool.util.BroadcastUtils;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import standin.network.ShadowNetworkConnection;
import standin.nova.NovaCamRule;
import standin.ota.OtaStandIn;
import standin.Await;

/** Nova-type cam firmware update: the card's "version" opens VersionDetailAty, then VersionInfoAty downloads and pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OtaApp.class, shadows = ShadowNetworkConnection.class)
public class NovaFirmwareUpdateTest {
    @Rule
    public NovaCamRule nova = new NovaCamRule();
    private OtaStandIn ota;
    /**
     * JUnit makes a new instance for each test, so this array is new each time and is filled in
     * setUp.
     */
    private final byte[] firmware = new byte[300 * 1024];

    @Before
    public void setUp() throws Exception {
        Arrays.fill(firmware, (byte) 0x5a);
        // OtaApp runs BaseInitializer.init; the store SpUtil stands for is opened by the app's start.
        IndexSpUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        ota = new OtaStandIn().start();
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        // This build's package asks for the brand-c list (DeviceFragment's AppType).
        ota.publish("/dashcam/brand-c/ota-info.json", "131", "M660", "M660", "Faster start#New menu", "1", "FW96660A.bin", firmware);
        // Expected on screen as "120", the part after "CV", which is below the listed 131.
        nova.cam().setFirmware("LD-M660-CV120");
        PhoneNetworks.joinWifi("M660_5G");
    }

    @After
    public void tearDown() {
        ota.stop();
    }

    /**
     * Builds the detail page but grants no networks, so each test picks grant(true), grant(false)
     * or none.
     */
    private VersionDetailAty openVersionPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionDetailAty.class)
                .putExtra("AppType", OtaModel.AppType.LINDUCARLIFE.getId())
                .putExtra("deviceWifiSSID", "M660_5G");
        return Robolectric.buildActivity(VersionDetailAty.class, intent).setup().get();
    }

    @Test
    public void newerFirmwareIsDownloadedOverMobileDataAndPushedToTheCam() throws Exception {
        VersionDetailAty detail = openVersionPage();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        Await.until(() -> page.tvDot.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertEquals("120", page.tvFwVersion.getText().toString());

        page.layoutUpdate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VersionInfoAty.class.getName(), next.getComponent().getClassName());
        VersionInfoAty info = Robolectric.buildActivity(VersionInfoAty.class, next).setup().get();
        ActivityUpdateTwoBinding screen = info.getBinding();
        Await.until(() -> "131".contentEquals(screen.tvVersionNameDd.getText()), Duration.ofMillis(100), Duration.ofSeconds(30));

        screen.tvDownloadApk.performClick();
        Await.until(() -> screen.layoutUpdatePush.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        // The firmware is fetched from a path built from model, version and file name.
        assertTrue(ota.requests().contains("GET /firmware/M660/131/FW96660A.bin"));
        File downloaded = new File(info.getFilePath());
        assertEquals(firmware.length, downloaded.length());
        // The download is expected in the app's cache folder.
        assertEquals("the folder OtaApp's start chose", RuntimeEnvironment.getApplication().getCacheDir(), downloaded.getParentFile());

        screen.tvPushSubmit.performClick();
        Await.until(() -> screen.layoutDddPushSuccess.getVisibility() == View.VISIBLE, Duration.ofMillis(100), Duration.ofSeconds(30));
        assertArrayEquals(firmware, nova.cam().uploadedFirmware());
        assertTrue("the cam was told to update", nova.cam().firmwareUpdating());
        assertFalse("the local copy is removed", downloaded.exists());
    }

    @Test
    public void theSameVersionOnTheCamOffersNoUpdate() throws Exception {
        // The cam now runs the listed 131, so no update should be offered.
        nova.cam().setFirmware("LD-M660-CV131");
        VersionDetailAty detail = openVersionPage();
        PhoneNetworks.grant(true);
        ActivityVersionDetailBinding page = detail.getBinding();
        Await.until(() -> "131".contentEquals(page.tvFwVersion.getText())
                && ota.requests().contains("GET /dashcam/brand-c/ota-info.json"), Duration.ofMillis(100), Duration.ofSeconds(30));
        // Advances the main looper clock by three seconds so that any delayed tasks run before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        page.layoutUpdate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.tvDot.getVisibility());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.cur_version_fw_is_new), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindingFromTheVersionPageTellsTheDeviceList() {
        // Collects the result_key extra of each unbind broadcast received.
        java.util.List<String> received = new java.util.ArrayList<>();
        // Registered as DeviceFragment and OtaActivity register theirs.
        BroadcastUtils.INSTANCE.registerReceiver(RuntimeEnvironment.getApplication(), BroadcastUtils.unbind_device_action,
                intent -> {
                    received.add(intent.getStringExtra("result_key"));
                    // The receiver is a Kotlin function type, so the lambda has to return
                    // Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
        // No grant is needed, since unbinding in this test uses no network.
        VersionDetailAty detail = openVersionPage();
        ActivityVersionDetailBinding page = detail.getBinding();

        page.tvUnbindDevice.performClick();
        assertEquals(View.VISIBLE, page.layoutUnbind.getVisibility());
        // Clicking tvCancel is what sends the broadcast and finishes the page in this flow, as the
        // asserts below show.
        page.tvCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("unbind_device"), received);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void onTheCamsWifiWithoutMobileDataTheListCannotBeFetched() throws Exception {
        VersionDetailAty detail = openVersionPage();
        // Only the cam's Wi-Fi, without internet, is granted, so there is no route to the OTA
        // server.
        PhoneNetworks.grant(false);
        // The dialog's view is created after the fragment is added, so the test waits for both
        // before reading its text.
        Await.until(() -> detail.getSupportFragmentManager().findFragmentByTag("comm_update2") != null
                && ((cn.com.jalnenor.ota_tool.CommonPop) detail.getSupportFragmentManager().findFragmentByTag("comm_update2")).getView() != null, Duration.ofMillis(100), Duration.ofSeconds(30));

        android.widget.TextView message = detail.getSupportFragmentManager().findFragmentByTag("comm_update2").getView()
                .findViewById(R.id.tv_comm_message);
        assertEquals(detail.getString(R.string.please_use_network), message.getText().toString());
        // The list is never requested, so no dot can appear.
        assertFalse(ota.requests().contains("GET /dashcam/brand-c/ota-info.json"));
        assertEquals(View.GONE, detail.getBinding().tvDot.getVisibility());
    }
}
