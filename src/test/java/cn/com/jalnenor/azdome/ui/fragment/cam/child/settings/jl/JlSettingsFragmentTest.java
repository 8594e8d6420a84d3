package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.jl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.jl.JlSettinglistActivity;
import standin.jl.JlCam;
import standin.Await;
import standin.Rows;

/**
 * The JL settings page that CameraSettingsActivity shows for a JL cam, built from the cam's menu:
 * its rows show what the cam reported when the app joined it (resolution, loop length, sound and
 * date stamp on); a switch flipped goes to the cam over the JL link, and an option row opens its
 * option list, where another pick changes the cam and the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlSettingsFragmentTest {
    private JlCam cam;
    private ServiceController<CommunicationService> service;
    private final int model = Constant.DASHCA_MODEL;
    private final List<JlSettingListBean.MenuListBean> menu = DashCamApplication.mJLSettingList;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        int http = cam.startHttp();
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        DashCamApplication.getDeviceSettingInfo().setVideoDate(false);
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
        Constant.DASHCA_MODEL = 4;
        // The menu the live view reads from the cam; the cam's state reaches the app as it joins (date stamp last).
        try (java.io.Reader menuFile = new java.io.InputStreamReader(new java.net.URL("http://127.0.0.1:" + http + "/" + JlCam.MENU).openStream())) {
            DashCamApplication.mJLSettingList = new Gson().fromJson(menuFile, JlSettingListBean.class).getMenu_list();
        }
        Await.until(() -> DashCamApplication.getDeviceSettingInfo().isVideoDate(), Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    @After
    public void tearDown() {
        service.destroy();
        ClientManager.release();
        cam.stop();
        System.clearProperty("dashcam.host.jl.command");
        Constant.DASHCA_MODEL = model;
        DashCamApplication.mJLSettingList = menu;
    }

    @Test
    public void rowsShowTheCamsSettingsAndAChangeReachesTheCam() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.hi_recycler);
        assertEquals("1080P", value(rows, 1));
        assertEquals("1 minute", value(rows, 2));
        SwitchCompat mic = Rows.row(rows, 3, 1920).findViewById(R.id.tv_nova_set);
        assertTrue(mic.isChecked());
        assertTrue(((SwitchCompat) Rows.row(rows, 4, 1920).findViewById(R.id.tv_nova_set)).isChecked());
        mic.setPressed(true);
        mic.performClick();
        Await.until(() -> "0".equals(cam.topic("VIDEO_MIC").get("mic")), Duration.ofMillis(100), Duration.ofSeconds(10));

        Rows.row(rows, 2, 1920).findViewById(R.id.re_nova).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("VIDEO_LOOP", list.getStringExtra("arg_key_jl_topic"));
        JlSettinglistActivity options = Robolectric.buildActivity(JlSettinglistActivity.class, list).setup().get();
        Rows.row(options.findViewById(R.id.rv), 2, 1920).findViewById(R.id.item_relat).performClick();
        Await.until(() -> "5 minutes".equals(value(rows, 2)), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("5", cam.topic("VIDEO_LOOP").get("cyc"));
    }

    /** The cam reporting its ACC line after the sound switch was flipped gets no parking setting. */
    @Test
    public void anAccReportAfterTheSoundSwitchSendsNoParkingSetting() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.hi_recycler);
        SwitchCompat mic = Rows.row(rows, 3, 1920).findViewById(R.id.tv_nova_set);
        mic.setPressed(true);
        mic.performClick();
        Await.until(() -> "0".equals(cam.topic("VIDEO_MIC").get("mic")), Duration.ofMillis(100), Duration.ofSeconds(10));

        // The cam reports its ACC line connected (the stand-in answers with the state it is given).
        boolean[] heard = new boolean[1];
        ClientManager.getClient().registerNotifyListener(info -> heard[0] |= "VIDEO_ACC".equals(info.getTopic()));
        com.jieli.lib.dv.control.json.bean.SettingCmd acc = new com.jieli.lib.dv.control.json.bean.SettingCmd();
        acc.setTopic("VIDEO_ACC");
        acc.setOperation("PUT");
        acc.setParams(java.util.Collections.singletonMap("acc", "1"));
        ClientManager.getClient().tryToPut(acc, code -> { });
        Await.until(() -> heard[0], Duration.ofMillis(100), Duration.ofSeconds(10));
        // A last request: whatever the app sent on hearing the report reaches the cam before it.
        com.jieli.lib.dv.control.json.bean.RequestCmd last = new com.jieli.lib.dv.control.json.bean.RequestCmd();
        last.setTopic("LANGUAGE");
        last.setOperation("GET");
        long asked = languageGets();
        ClientManager.getClient().tryToGet(last, code -> { });
        Await.until(() -> languageGets() > asked, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertTrue(cam.received().stream().noneMatch(line -> line.contains("VIDEO_PAR_CAR")));
    }

    private long languageGets() {
        return cam.received().stream().filter(line -> line.contains("\"LANGUAGE\"")).count();
    }

    private static String value(RecyclerView rows, int position) {
        return ((TextView) Rows.row(rows, position, 1920).findViewById(R.id.tv_item_title)).getText().toString();
    }
}
