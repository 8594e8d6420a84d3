/*
 * Starts MessageService or GSMessageService under Robolectric, has a loopback cam connect to the
 * service's port and send, and checks that the text reaches a bus subscriber under that port's
 * code. Each test registers a Screen before it starts the service, so no delivery can be missed.
 * In its finally block it destroys the service and then unregisters the Screen, so later tests see
 * neither. sendWhenListening covers the gap between startCommand and the socket being bound by
 * retrying the cam's send whenever it throws IOException.
 */
package cn.com.jalnenor.azdome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.gs.GsCam;
import standin.hi.HiCam;
import standin.Await;

/**
 * The app's listening sockets for the Hi (9002) and GS (9003) cams: what a cam sends reaches the
 * screens on the bus, and the GS cam's heartbeat is answered. The cams connect over loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiGsMessageServiceTest {

    /**
     * Bus subscriber that keeps each message in arrival order, one list per code; copy-on-write
     * lists let a delivery add an entry while the test thread reads.
     */
    public static class Screen {
        final List<String> hi = new CopyOnWriteArrayList<>();
        final List<String> gs = new CopyOnWriteArrayList<>();

        @Subscribe(code = 9002)
        public void hiMessage(String message) {
            hi.add(message);
        }

        @Subscribe(code = 9003)
        public void gsMessage(String message) {
            gs.add(message);
        }
    }

    /** Tries to send until the service's socket is up (bounded). */
    private static void sendWhenListening(ThrowingRunnable send) throws Exception {
        IOException last = null;
        // At most 50 tries with a 100 ms sleep after each refusal, so a socket that never comes up
        // fails the test after about five seconds of waiting.
        for (int i = 0; i < 50; i++) {
            try {
                send.run();
                return;
            } catch (IOException e) {
                last = e;
                Thread.sleep(100);
            }
        }
        // Reached only when every try threw; it rethrows the last refusal so the test fails with
        // the socket error itself.
        throw last;
    }

    private interface ThrowingRunnable {
        void run() throws IOException;
    }

    @Test
    public void hiCamMessageReachesTheScreens() throws Exception {
        Screen screen = new Screen();
        RxBus.get().register(screen);
        // startCommand(0, 1) delivers one start with no flags and start id 1, as the system would
        // when the service is started.
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        try {
            HiCam cam = new HiCam();
            sendWhenListening(() -> cam.push(9002, "Cmd:SD_STATUS;Value:SD_OUT"));
            Await.until(() -> !screen.hi.isEmpty());
            assertEquals("Cmd:SD_STATUS;Value:SD_OUT", screen.hi.get(0));
        } finally {
            service.destroy();
            RxBus.get().unRegister(screen);
        }
    }

    @Test
    public void gsCamMessageReachesTheScreensAndItsHeartbeatIsAnswered() throws Exception {
        Screen screen = new Screen();
        RxBus.get().register(screen);
        ServiceController<GSMessageService> service = Robolectric.buildService(GSMessageService.class).create().startCommand(0, 1);
        try {
            GsCam cam = new GsCam();
            // A one-element array because the lambda can't assign a local; the heartbeat's reply
            // is read after sendWhenListening returns.
            String[] answer = new String[1];
            sendWhenListening(() -> answer[0] = cam.heartbeat(9003));
            assertEquals("heartBeatResponse", answer[0]);
            Await.until(() -> !screen.gs.isEmpty());
            assertTrue(screen.gs.get(0).startsWith("Sigmastar Heart Beat Packet"));
        } finally {
            service.destroy();
            RxBus.get().unRegister(screen);
        }
    }
}
