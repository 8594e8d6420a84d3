package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.jl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
 * a switch turned on goes to the cam over the JL link, and an option row opens its option list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JlSettingsFragmentTest {
    private static final String MENU = "{\"menu_list\":[{\"title\":\"Video\",\"item\":["
            + "{\"topic\":\"VIDEO_LOOP\",\"Switch\":\"0\",\"options_list\":[{\"name\":\"1 minute\",\"index\":\"1\"},{\"name\":\"3 minutes\",\"index\":\"3\"}]},"
            + "{\"topic\":\"VIDEO_MIC\",\"Switch\":\"1\"}]}]}";
    private JlCam cam;
    private ServiceController<CommunicationService> service;
    private final int model = Constant.DASHCA_MODEL;
    private final List<JlSettingListBean.MenuListBean> menu = DashCamApplication.mJLSettingList;

    @Before
    public void setUp() throws Exception {
        cam = new JlCam();
        System.setProperty("dashcam.host.jl.command", "127.0.0.1:" + cam.startCommand(0));
        Intent connect = new Intent().putExtra("service_command", 1).putExtra("connect_ip", "127.0.0.1");
        service = Robolectric.buildService(CommunicationService.class, connect).create().startCommand(0, 1);
        Await.until(() -> ClientManager.getClient().isConnected(), Duration.ofMillis(100), Duration.ofSeconds(10));
        Constant.DASHCA_MODEL = 4;
        DashCamApplication.mJLSettingList = new Gson().fromJson(MENU, JlSettingListBean.class).getMenu_list();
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
    public void aSwitchGoesToTheCamAndAnOptionRowOpensItsList() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.hi_recycler);
        View mic = Rows.row(rows, 2, 1920).findViewById(R.id.tv_nova_set);
        mic.setPressed(true);
        mic.performClick();
        Await.until(() -> cam.topic("VIDEO_MIC") != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("1", cam.topic("VIDEO_MIC").get("mic"));

        Rows.row(rows, 1, 1920).findViewById(R.id.re_nova).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(JlSettinglistActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("VIDEO_LOOP", list.getStringExtra("arg_key_jl_topic"));
    }
}
