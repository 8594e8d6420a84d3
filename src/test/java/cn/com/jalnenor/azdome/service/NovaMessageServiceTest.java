/*
 * Starts NovaMessageService against the cam that NovaCamRule runs, makes the cam report a change
 * through its HTTP command interface, and checks the XML the service puts on the bus. The test
 * instance itself subscribes for the span of each test. A blocking queue hands each message over
 * to the test thread, which waits for it with a timeout.
 */
package cn.com.jalnenor.azdome.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The Nova notification service connects to the cam's socket and passes what the cam tells on
 * the bus (code 9002): here, that recording stopped (3020, status 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovaMessageServiceTest {

    /**
     * Filled by onCamMessage and drained by poll in the test.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    @Subscribe(code = 9002)
    public void onCamMessage(String xml) {
        received.add(xml);
    }

    @Before
    public void setUp() throws Exception {
        RxBus.get().register(this);
    }

    @After
    public void tearDown() {
        RxBus.get().unRegister(this);
    }

    @Test
    public void recordingStopReachesTheBus() throws Exception {
        ServiceController<NovaMessageService> service = Robolectric.buildService(NovaMessageService.class).create().startCommand(0, 1);
        // The service connects on its own time; the command below must come after the cam has a
        // listener, so that the notification it triggers has somewhere to go.
        Await.until(() -> novaCam.cam().connectedListeners() > 0);

        // The GET only triggers the cam. Reading the body to the end makes sure the request has
        // been served before the test waits on the bus.
        try (InputStream in = new URL("http://" + novaCam.cam().host() + "/?custom=1&cmd=2001&par=0").openStream()) {
            in.readAllBytes();
        }

        // Waits up to five seconds. The XML is parsed with the app's own SocketAccept, so the
        // asserts see the fields as the app does.
        String xml = received.poll(5, TimeUnit.SECONDS);
        CamListCmdBean bean = (CamListCmdBean) SocketAccept.getXMLObject(xml, CamListCmdBean.class);
        assertEquals("3020", bean.getCmd());
        assertEquals(2, bean.getStatus());
        service.destroy();
    }
}
