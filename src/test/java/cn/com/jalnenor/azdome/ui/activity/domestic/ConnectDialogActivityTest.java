/*
 * Tests the connect dialog's cam detection, one cam family per test, with the route into the
 * dialog tested last. Before each test every family's address property points at a port where
 * nothing listens; a test then starts one local cam, points that family's property at it and
 * builds the dialog. It waits on the shared static Constant fields and the queue of started
 * activities and services. Teardown stops whatever was started and puts the static fields and
 * properties back, because later tests in the same process read them.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnenor.fourth.ISkill;

import standin.arouter.ARouterApp;
import standin.bugly.ShadowCrashReport;
import standin.jl.JlCam;
import standin.mstar.MstarCam;
import standin.nova.NovaCam;
import standin.Await;

/**
 * The connect dialog probes every cam family at once; only the family whose cam answers is
 * detected and its live view opens. Every other family's address is a closed port here, as when
 * no such cam is on the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashReport.class)
public class ConnectDialogActivityTest {
    /**
     * Port 1 on loopback has no listener, so a probe to it is refused at once rather than timing
     * out.
     */
    private static final String NOBODY = "127.0.0.1:1";
    /**
     * Each family's address is set through the property dashcam.host.<family>.
     */
    private static final String[] FAMILIES = {"nova", "nova.notify", "hi", "gs", "bi", "mstar", "lelian", "jl", "jl.command", "cloud", "internet", "dns"};
    private MstarCam mstar;
    private JlCam jl;
    private NovaCam nova;
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() {
        // The properties are set before any dialog is built, so every probe the dialog starts
        // finds an address.
        for (String family : FAMILIES) System.setProperty("dashcam.host." + family, NOBODY);
        // Starting from 0 lets the waits below tell when a detection has set the model.
        Constant.DASHCA_MODEL = 0;
    }

    @After
    public void tearDown() {
        // The service and client are released before the cams stop. The null checks cover tests
        // that never started them.
        if (service != null) service.destroy();
        ClientManager.release();
        if (mstar != null) mstar.stop();
        if (jl != null) jl.stop();
        if (nova != null) nova.stop();
        Constant.DASHCA_MODEL = 0;
        Constant.DEVICE_MODE = "";
        Constant.MovieLiveIp = "rtsp:";
        Constant.nModel = true;
        Constant.isDashCamSD = false;
        for (String family : FAMILIES) System.clearProperty("dashcam.host." + family);
    }

    @Test
    public void anMstarCamIsDetectedAndItsLiveViewOpens() throws Exception {
        mstar = new MstarCam();
        // This replaces only the mstar entry set in setUp, so mstar is the one family that can
        // answer.
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + mstar.start());
        Robolectric.buildActivity(ConnectDialogActivity.class).setup();
        // Polls every 100 ms for up to 15 s until detection sets the model to 3.
        Await.until(() -> Constant.DASHCA_MODEL == 3, Duration.ofMillis(100), Duration.ofSeconds(15));
        assertEquals(3, Constant.DASHCA_MODEL);
        assertEquals("M300_Dynamic", Constant.DF_SSID);
        assertEquals(LiveMStarActivity.class.getName(), nextActivity());
        // Detection has also told the cam to preview its front camera.
        assertEquals("front", mstar.setting("Camera.Preview.Source.1.Camid"));
    }

    @Test
    public void aJlCamIsDetectedAndItsLiveViewOpens() throws Exception {
        jl = new JlCam();
        System.setProperty("dashcam.host.jl", "127.0.0.1:" + jl.startHttp());
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + jl.startCommand(0));
        Robolectric.buildActivity(ConnectDialogActivity.class).setup();
        // The system would start the link service the dialog asks for.
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // The empty loop drains the started-service queue until it reaches the
        // CommunicationService intent. If none is found, started ends up null.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !CommunicationService.class.getName().equals(started.getComponent().getClassName())) {
        }
        // The test starts the service itself, with flags 0 and start id 1, because nothing else
        // runs the service the dialog asked for.
        service = Robolectric.buildService(CommunicationService.class, started).create().startCommand(0, 1);
        Await.until(() -> Constant.DASHCA_MODEL == 4, Duration.ofMillis(100), Duration.ofSeconds(15));
        assertEquals(4, Constant.DASHCA_MODEL);
        assertEquals(LiveJlActivity.class.getName(), nextActivity());
        // The live view has asked the cam for its media file list over the command link.
        assertEquals(true, jl.received().stream().anyMatch(l -> l.contains("FORWARD_MEDIA_FILES_LIST")));
    }

    @Test
    public void aNovaCamIsDetectedAndItsMapLiveViewOpens() throws Exception {
        nova = new NovaCam();
        nova.start();
        nova.setFirmware("LD-V620-CV120");
        System.setProperty("dashcam.host.nova", nova.host());
        Robolectric.buildActivity(ConnectDialogActivity.class).setup();
        Intent[] live = new Intent[1];
        // The one-slot array lets the lambda keep the intent it takes off the queue, since taking
        // it removes it.
        Await.until(() -> (live[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, Duration.ofMillis(100), Duration.ofSeconds(15));
        assertEquals(2, Constant.DASHCA_MODEL);
        assertEquals("LD-V620-CV120", Constant.DEVICE_MODE);
        assertEquals(true, Constant.isDashCamSD);
        // The V620 model shows its GPS track, so the map live view opens with the cam's stream.
        assertEquals(NewLiveNovaActivity.class.getName(), live[0].getComponent().getClassName());
        // The cam's stream address is handed to the map live view as an extra.
        assertEquals("rtsp://127.0.0.1/xxx.mov", live[0].getStringExtra("arg_key_file_browse_url"));
    }

    @Test
    public void theWifiCardsRouteOpensTheConnectDialog() throws Exception {
        // The router is set up on this test's application, so the path /mydata/ISkillImpl can be
        // looked up.
        ARouterApp.use(RuntimeEnvironment.getApplication());
        ISkill skill = (ISkill) ARouter.getInstance().build("/mydata/ISkillImpl").navigation();
        skill.gotoWifiPage();
        assertEquals(ConnectDialogActivity.class.getName(), nextActivity());
    }

    /**
     * Takes the next started activity off the queue and gives its class name, or null if none was
     * started.
     */
    private static String nextActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
