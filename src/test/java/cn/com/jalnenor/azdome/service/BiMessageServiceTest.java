/*
 * The first test points the OTHERS host families at NOBODY and opens ConnectDialogActivity, then
 * waits for it to settle on DASHCA_MODEL 6 with the live view opened. It then starts
 * BiMessageService from the dialog's intent and waits for its socket on the fake cam. The second
 * test opens the Bi settings page with one gps_info setting, follows its row to the GPS page and
 * starts the service. It then checks the satellite count and latitude that the cam's lines put on
 * that page.
 */
package cn.com.jalnenor.azdome.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.motorcyclelib.aty.BiSettingAty;
import com.brisarel.motorcyclelib.aty.LiveBicycleActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.NewYzSGActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.ConnectDialogActivity;
import cn.com.privemex.rxbus.RxBus;
import standin.bi.BiCamRule;
import standin.bugly.ShadowCrashReport;
import standin.Await;
import java.time.Duration;

/**
 * The Bi cam as the app reaches it: the connect dialog finds it, opens its live view and starts
 * BiMessageService; the service's socket carries the cam's GPS pushes to the GPS page that the
 * cam's settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class BiMessageServiceTest {
    private static final String NOBODY = "127.0.0.1:1";
    private static final String[] OTHERS = {"nova", "nova.notify", "hi", "gs", "mstar", "lelian", "jl", "jl.command", "cloud", "internet", "dns"};

    @Rule
    public BiCamRule camRule = new BiCamRule();
    private ServiceController<BiMessageService> service;

    @After
    public void tearDown() {
        // Null if a test ends before it starts the service.
        if (service != null) service.destroy();
        for (String family : OTHERS) System.clearProperty("dashcam.host." + family);
        // Resets the model and SSID statics so the next test starts with no cam chosen.
        Constant.DASHCA_MODEL = 0;
        Constant.DF_SSID = "";
    }

    @Test
    @Config(shadows = ShadowCrashReport.class)
    public void theConnectDialogFindsTheBiCamOpensItsLiveViewAndStartsItsService() throws Exception {
        for (String family : OTHERS) System.setProperty("dashcam.host." + family, NOBODY);
        // Zeroed first, so the wait below can only pass on a value this dialog sets.
        Constant.DASHCA_MODEL = 0;
        Robolectric.buildActivity(ConnectDialogActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Polls every 100 ms, for up to 10 s, until the dialog has set the model to 6.
        Await.until(() -> Constant.DASHCA_MODEL == 6, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(6, Constant.DASHCA_MODEL);
        assertEquals(LiveBicycleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent started;
        // Skips other started services until BiMessageService's intent; the body is empty because
        // the condition both fetches and tests.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !BiMessageService.class.getName().equals(started.getComponent().getClassName())) {
        }
        // The system would start the service the dialog asks for: it joins the cam's socket.
        service = Robolectric.buildService(BiMessageService.class, started).create().startCommand(0, 1);
        // One client means the service opened exactly one socket to the fake cam.
        Await.until(() -> camRule.cam().getSocketClients() == 1, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(1, camRule.cam().getSocketClients());
    }

    @Test
    @Config(application = Application.class)
    public void theCamsGpsPushShowsOnTheGpsPage() throws Exception {
        System.setProperty("dashcam.host.gs", NOBODY);
        String settings = "[{\"name\":\"gps_info\",\"value\":\"\"}]";
        BiSettingAty page = Robolectric.buildActivity(BiSettingAty.class,
                new Intent(RuntimeEnvironment.getApplication(), BiSettingAty.class).putExtra("SettingList", settings)).setup().get();
        RecyclerView rows = page.findViewById(com.brisarel.motorcyclelib.R.id.bi_recycler_view_setting);
        // RecyclerView creates row holders only once measured and laid out; a 1080x4000 frame
        // gives the row at position 1 a holder to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewYzSGActivity gps = Robolectric.buildActivity(NewYzSGActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        try {
            // Started only once the GPS page exists, so the page is already up when the cam's
            // first lines come in.
            service = Robolectric.buildService(BiMessageService.class).create().startCommand(0, 1);
            TextView satellites = gps.findViewById(R.id.gps_number);
            // The cam's state line on connect comes first and carries no satellites.
            Await.until(() -> "0".contentEquals(satellites.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
            camRule.cam().push("{\"msgid\":\"gps\",\"info\":{\"Longitude\":\"113.95\",\"Latitude\":\"22.53\",\"Speed\":\"36\","
                    + "\"SatelliteNum\":7,\"StarId\":[3,8],\"Strength\":[30,41]}}");
            // 7 is the SatelliteNum of the push above, and 22.53 is its Latitude.
            Await.until(() -> "7".contentEquals(satellites.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
            assertEquals("7", satellites.getText().toString());
            assertEquals("22.53", ((TextView) gps.findViewById(R.id.gps_latitude)).getText().toString());
        } finally {
            // RxBus.get() returns a bus shared beyond this test, so the page is taken off it even
            // when a wait fails.
            RxBus.get().unRegister(gps);
        }
    }
}
