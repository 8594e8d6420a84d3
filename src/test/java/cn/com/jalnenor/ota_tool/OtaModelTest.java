/*
 * Exercises OtaModel's network paths against local servers. The firmware-list fetch goes to an
 * OtaStandIn whose base URL is put in the dashcam.host.ota property. An upload goes through
 * UploadUtils to an HttpServer that answers 500, and a size push goes to a socket that never
 * replies. Results arrive asynchronously and are polled with Await: either the JSON cached under
 * "fw_detail_info" in IndexSpUtil, or the what code of the model's UI message event. setUp starts
 * the server and sets the property before MMKV and IndexSpUtil are initialised, and tearDown stops
 * the server.
 */
package cn.com.jalnenor.ota_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.jalnenor.ota_tool.bean.UpdateEntity;
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem;

import com.google.gson.Gson;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import standin.network.ShadowNetworkConnection;
import standin.ota.OtaStandIn;
import standin.Await;

/** Firmware check: the brand's OTA JSON is fetched over the given network and kept for the update screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowNetworkConnection.class, instrumentedPackages = "cn.com.jalnenor.ota_tool")
public class OtaModelTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown.
     */
    private OtaStandIn ota;

    @Before
    public void setUp() throws Exception {
        ota = new OtaStandIn().start();
        // Set before any OtaModel is built, so the model's fetch reaches this server.
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        IndexSpUtil.INSTANCE.init(app);
    }

    @After
    public void tearDown() {
        ota.stop();
    }

    @Test
    public void checkFetchesTheBrandsFirmwareListOverTheNetwork() throws Exception {
        byte[] firmware = "NVT firmware 131".getBytes(StandardCharsets.UTF_8);
        // The file sits under brand-b; the cache only fills if the AZDOME check fetches this path.
        ota.publish("/dashcam/brand-b/ota-info.json", "131", "M1", "M1_NVT", "Faster start#New menu", "1", "FW_M1.bin", firmware);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);

        // The call returns before the fetch completes, so the result is polled from the cache.
        new OtaModel().getAzDomeFwInfo(activity, connectivity.getActiveNetwork(), OtaModel.AppType.AZDOME);

        // The empty default means the cache entry has not been written yet.
        Await.until(() -> !(IndexSpUtil.INSTANCE.decodeString("fw_detail_info", "").isEmpty()));
        UpdateEntity cached = new Gson().fromJson(IndexSpUtil.INSTANCE.decodeString("fw_detail_info", ""), UpdateEntity.class);
        UpdateInfoItem item = cached.getData().get(0);
        assertEquals("131", item.getVer());
        // The size must equal the published byte count: "NVT firmware 131" is 16 ASCII bytes, so
        // "16".
        assertEquals(String.valueOf(firmware.length), item.getSize());
        assertTrue(item.getUrlFw().startsWith(ota.baseUrl()));
    }

    /** The cam refuses the pushed file with a 500: the push is reported as failed (15). */
    @Test
    public void aCamThatRefusesTheUploadFailsThePush() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        com.sun.net.httpserver.HttpServer cam = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        cam.createContext("/", exchange -> {
            // The body is read in full first, so the refusal comes after the upload rather than
            // cutting it off.
            exchange.getRequestBody().readAllBytes();
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        cam.start();
        try {
            java.io.File bin = java.io.File.createTempFile("fw_", ".bin");
            // The content does not matter because the cam refuses any upload; only the file's
            // existence and size do.
            java.nio.file.Files.write(bin.toPath(), new byte[2048]);
            OtaModel model = new OtaModel();

            new cn.com.jalnenor.ota_tool.util.UploadUtils().uploadFile(bin, "http://127.0.0.1:" + cam.getAddress().getPort() + "/", model);

            Await.until(() -> model.getUiChangeLiveData().getUiMessageEvent().getValue() != null, java.time.Duration.ZERO, java.time.Duration.ofSeconds(3));
            assertEquals(15, model.getUiChangeLiveData().getUiMessageEvent().getValue().getWhat());
        } finally {
            // Runs even when an assertion fails, with no delay, so the port is freed.
            cam.stop(0);
        }
    }

    /** The cam takes the connection but never answers the size check: the push is reported as failed (17). */
    @Test
    public void aCamThatNeverAnswersTheSizeCheckFailsThePush() throws Exception {
        // The previous value is kept so the finally block restores it for other tests.
        String nova = System.getProperty("dashcam.host.nova");
        // The socket is never accepted or read: the connection is queued but gets no answer.
        try (java.net.ServerSocket silentCam = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("dashcam.host.nova", "127.0.0.1:" + silentCam.getLocalPort());
            OtaModel model = new OtaModel();

            // The push reaches the silent socket through the nova host setting set just above.
            model.pushSize(1024);

            Await.until(() -> model.getUiChangeLiveData().getUiMessageEvent().getValue() != null);
            assertEquals(17, model.getUiChangeLiveData().getUiMessageEvent().getValue().getWhat());
        } finally {
            // If there was no prior value, the property is cleared rather than left pointing at
            // the closed socket.
            if (nova == null) System.clearProperty("dashcam.host.nova"); else System.setProperty("dashcam.host.nova", nova);
        }
    }
}
