package cn.com.jalnenor.azdome.jieli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.azdome.jieli.bean.JSonManager;
import cn.com.jalnenor.azdome.jieli.utils.AppUtils;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.jl.JlCam;

/**
 * The JL link as the JL screens drive it: commands through the DV SDK's DeviceClient to the cam's
 * socket, the cam's answers to the notify listener, and the file list read over HTTP by JSonManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlCamLinkTest {

    private JlCam cam;
    private DeviceClient client;
    private int httpPort;
    private final List<NotifyInfo> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        httpPort = cam.startHttp();
        int commandPort = cam.startCommand(0);
        client = new DeviceClient(RuntimeEnvironment.getApplication());
        client.registerNotifyListener(heard::add);
        client.connect("127.0.0.1", commandPort);
        waitFor(() -> !heard.isEmpty());
    }

    @After
    public void tearDown() {
        client.release();
        cam.stop();
    }

    @Test
    public void settingPutIsNotifiedAndReadBack() {
        assertEquals("SD_STATUS", heard.get(0).getTopic());
        assertEquals("1", heard.get(0).getParams().get("online"));

        List<Integer> sent = new ArrayList<>();
        client.tryToSetVideoMic(false, sent::add);
        waitFor(() -> heard.size() == 2);
        assertEquals(Integer.valueOf(1), sent.get(0));
        assertEquals("0", heard.get(1).getParams().get("mic"));

        RequestCmd get = new RequestCmd();
        get.setTopic("VIDEO_MIC");
        get.setOperation("GET");
        client.tryToGet(get, code -> { });
        waitFor(() -> heard.size() == 3);
        assertEquals("0", heard.get(2).getParams().get("mic"));
    }

    @Test
    public void fileListIsReadAndDeleteShrinksIt() throws Exception {
        cam.addVideo("/storage/sd0/C/DCIM/1/A.MOV", "1", "20260101120000", new byte[4]);
        cam.addVideo("/storage/sd0/C/DCIM/1/B.MOV", "1", "20260101121000", new byte[8]);
        client.tryToRequestMediaFiles(1, code -> { });
        waitFor(() -> heard.size() == 2);
        String path = heard.get(1).getParams().get("path");

        List<Boolean> parsed = new ArrayList<>();
        JSonManager.getInstance().parseJSonData(fetch(path), parsed::add);
        assertTrue(parsed.get(0));
        assertEquals(2, JSonManager.getInstance().getInfoList().size());
        assertEquals("/storage/sd0/C/DCIM/1/B.MOV", JSonManager.getInstance().getInfoList().get(1).getPath());

        client.tryToDeleteFile(Collections.singletonList("/storage/sd0/C/DCIM/1/A.MOV"), code -> { });
        waitFor(() -> heard.size() == 3);
        JSonManager.getInstance().parseJSonData(fetch(path), parsed::add);
        assertEquals(1, JSonManager.getInstance().getInfoList().size());
        JSonManager.getInstance().parseJSonData("<html>", parsed::add);
        assertEquals(false, parsed.get(2));
        assertEquals(1, JSonManager.getInstance().getInfoList().size());
    }

    private String fetch(String path) throws Exception {
        try (InputStream in = new URL(AppUtils.formatUrl("127.0.0.1", httpPort, path)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
