/*
 * Runs JlSettinglistActivity and JieLiPlateActivity against a JlCam listening on a local port,
 * with CommunicationService started and connected to it. setUp points the command host property at
 * that port before starting the service, seeds the loop value with 1, and waits up to ten seconds
 * for ClientManager's client to connect. tearDown undoes these steps in reverse.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.jl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import standin.jl.JlCam;
import standin.Await;

/**
 * Picking one option of a JL setting (the options as the cam's menu file lists them): the choice
 * goes to the cam over the JL link, the cam's answer updates the app's settings state, and the list
 * opened again marks it. The plate page sends only a plate of ten characters and hands it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlSettinglistActivityTest {
    /**
     * One VIDEO_LOOP item with three options at indexes 1, 3 and 5, so row 0 is index 1 and row 1
     * is index 3.
     */
    private static final String MENU = "{\"menu_list\":[{\"title\":\"Video\",\"item\":[{\"topic\":\"VIDEO_LOOP\",\"options_list\":["
            + "{\"name\":\"1 minute\",\"index\":\"1\"},{\"name\":\"3 minutes\",\"index\":\"3\"},{\"name\":\"5 minutes\",\"index\":\"5\"}]}]}]}";
    private JlCam cam;
    private ServiceController<CommunicationService> service;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        // startCommand(0) returns the port the cam listens on, and the property must be set before
        // the service starts so that it connects there.
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        // The service is started with command 1 and the local address as its connect IP.
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        // Seeds the current loop with 1 so the first opening ticks row 0 (index "1").
        DashCamApplication.getDeviceSettingInfo().setVideoLoop(1);
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    @After
    public void tearDown() {
        service.destroy();
        ClientManager.release();
        cam.stop();
        System.clearProperty("dashcam.host.jl.command");
    }

    @Test
    public void aPickedOptionGoesToTheCamAndIsMarkedWhenOpenedAgain() {
        RecyclerView rows = open();
        assertTrue(selected(rows, 0));
        // Row 1 is "3 minutes", index 3.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_relat).performClick();
        // Polls every 100 ms for up to 10 s until the stored loop value is 3; the cam's topic is
        // checked only after that.
        Await.until(() -> DashCamApplication.getDeviceSettingInfo().getVideoLoop() == 3, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("3", cam.topic("VIDEO_LOOP").get("cyc"));

        // open() passes the settings object again, so the second list reflects the value stored
        // after the pick.
        RecyclerView again = open();
        assertFalse(selected(again, 0));
        assertTrue(selected(again, 1));
    }

    @Test
    public void onlyATenCharacterPlateGoesToTheCamAndBackToTheSettings() throws Exception {
        standin.butterknife.Clicks.enable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieLiPlateActivity.class)
                .putExtra("arg_key_hi_setting_value", "OLD");
        JieLiPlateActivity plate = Robolectric.buildActivity(JieLiPlateActivity.class, intent).setup().get();
        EditText input = plate.findViewById(R.id.input_edit);
        // Four characters, short of the ten the plate page requires.
        input.setText("AB12");
        plate.findViewById(R.id.ijk_settings).performClick();
        Await.until(() -> input.getError() != null);
        assertNotNull(input.getError());
        assertNull(cam.topic("CAR_NUMBER"));

        // Exactly ten characters, with the hyphen counting as one.
        input.setText("AB-1234567");
        standin.butterknife.Clicks.enable();
        plate.findViewById(R.id.ijk_settings).performClick();
        Await.until(() -> plate.isFinishing(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("AB-1234567", cam.topic("CAR_NUMBER").get("carn"));
        // The result code expected is 1, not RESULT_OK (-1).
        assertEquals(1, shadowOf(plate).getResultCode());
        assertEquals("AB-1234567", shadowOf(plate).getResultIntent().getStringExtra("arg_key_hi_setting_result"));
    }

    private static boolean selected(RecyclerView rows, int position) {
        // Reads the row's iv_Select view; the row must already be laid out, which open() does.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_Select).isSelected();
    }

    private static RecyclerView open() {
        JlSettingListBean menu = new Gson().fromJson(MENU, JlSettingListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JlSettinglistActivity.class)
                .putExtra("arg_key_jl_topic", "VIDEO_LOOP")
                .putExtra("arg_key_jl_title_name", "Loop recording")
                .putExtra("arg_key_jl_setting_items", (Serializable) menu.getMenu_list().get(0).getItem().get(0).getOptions_list())
                .putExtra("arg_key_jl_setting_value", DashCamApplication.getDeviceSettingInfo());
        JlSettinglistActivity activity = Robolectric.buildActivity(JlSettinglistActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Without a measure and layout at a fixed 1080 by 1920, the RecyclerView creates no view
        // holders and findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }
}
