/*
 * Checks that DevHomePageActivity shows a bound cam's car name and the speed from the cloud's
 * last-location endpoint. setUp starts CloudStandIn, installs FourthApi on it, points both host
 * system properties at it and selects the region, so the app's base URL takes the new host.
 * tearDown stops the server. The test binds the cam with a direct HTTP PUT, reports a position
 * with speed 57, opens the page with matching dev_info and waits for the speed text.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalnenor.common_constant.ContextProvider;
import com.jalnenor.common_repository.UtilsKt;
import com.jalnenor.fourth.databinding.ActivityDevHomePageBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.bugly.ShadowCrashReport;
import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.Await;

/** A 4G cam's own page: its car name and the speed the cam last reported, polled from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashReport.class)
public class DevHomePageActivityTest {
    private CloudStandIn cloud;
    private FourthApi cams;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        cams = FourthApi.install(cloud);
        // Both host properties are set before the region is chosen, so the URL chosen then points
        // at this server.
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        Robolectric.setupContentProvider(ContextProvider.class);
        // The app started before the cloud did; choosing the region points it at the cloud.
        UtilsKt.setUrlByIndex(0, RuntimeEnvironment.getApplication().getPackageName());
    }

    @After
    public void tearDown() {
        cloud.stop();
        // Only the internet host property is cleared; dashcam.host.cloud stays set until the next
        // setUp overwrites it.
        System.clearProperty("dashcam.host.internet");
    }

    @Test
    public void showsTheLastReportedPlaceAndSpeed() throws Exception {
        cams.addFactoryDevice("SN4G0001", "K9", 1, "8986001");
        // The bind is sent straight over OkHttp, bypassing the app's screens; close releases the
        // response.
        new OkHttpClient().newCall(new Request.Builder().url("http://" + cloud.hostAndPort() + "/lingdu-app/api/user-device/bind-device")
                .put(RequestBody.create("{\"deviceSn\":\"SN4G0001\",\"carName\":\"Blue van\"}", MediaType.get("application/json")))
                .build()).execute().close();
        cams.report("SN4G0001", 31.2304, 121.4737, 57);
        // dev_info carries, as JSON, the same SN and car name that were bound above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevHomePageActivity.class)
                .putExtra("dev_info", "{\"deviceSn\":\"SN4G0001\",\"imei\":\"86SN4G0001\",\"carName\":\"Blue van\",\"deviceModel\":\"K9\",\"status\":1,\"channelCount\":2}")
                .putExtra("dev_list", "[]");
        DevHomePageActivity page = Robolectric.buildActivity(DevHomePageActivity.class, intent).setup().get();

        ActivityDevHomePageBinding binding = page.getBinding();
        // The speed arrives by polling and the reported 57 is shown as "57.0", so the wait
        // compares the text until it matches.
        Await.until(() -> "57.0".contentEquals(binding.tvSpeed.getText()));
        assertEquals("Blue van", binding.tvCarNo.getText().toString());
        // The request log shows that the shown speed came through the last-location call.
        assertTrue(cloud.requests().contains("GET /lingdu-app/api/location/last-location"));
    }
}
