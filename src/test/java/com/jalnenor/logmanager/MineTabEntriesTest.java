/*
 * Opens NewMineFragment inside a plain AppCompatActivity after setting up storage, app singletons,
 * ARouter and the routes from RouteTable as app start does, then taps two of its entries. The
 * feedback entry must start LogActivity with a logPath of the external downloads folder plus
 * "/logger", and the offline map entry must start OfflineMapActivity. setUp starts a new local
 * server with UserApi installed for each test and points the cloud and internet hosts at it;
 * tearDown stops it and clears the internet host.
 */
package com.jalnenor.logmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.jalnenor.module_user.databinding.FragmentMineNewBinding;
import cn.com.jalnenor.module_user.frgment.NewMineFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_constant.CommonController;
import com.jalnenor.common_repository.RepositoryApp;
import com.jalnenor.fourth.RouteTable;
import com.jalnenor.map.OfflineMapActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.cloud.CloudStandIn;
import standin.cloud.UserApi;

/** Where the Mine tab leads: the feedback screen with the app's log folder, and the offline map list by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineTabEntriesTest {
    /**
     * A new server per test, stopped in tearDown.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        // UserApi is installed on the server before the fragment opens.
        UserApi.install(cloud);
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        Application app = RuntimeEnvironment.getApplication();
        // What the app's start does before the tab opens.
        MMKV.initialize(app);
        CommonApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        RepositoryApp.Companion.setInstance(app);
        IndexSpUtil.INSTANCE.init(app);
        // ARouter is set up first; then ARouterApp.use and RouteTable.INSTANCE.register add the
        // routes that the offline map entry is opened by.
        ARouter.init(app);
        standin.arouter.ARouterApp.use(app);
        RouteTable.INSTANCE.register();
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty("dashcam.host.internet");
    }

    @Test
    public void feedbackAndOfflineMapsOpenFromTheMineTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMineFragment mine = new NewMineFragment();
        // commitNow runs the transaction at once, so the fragment's view and binding exist before
        // getBinding is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        FragmentMineNewBinding tab = mine.getBinding();

        tab.clFeedback.performClick();
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), feedback.getComponent().getClassName());
        // The expected path is built from the host activity's external downloads folder, so it
        // holds under whatever storage root Robolectric gives.
        assertEquals(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/logger", feedback.getStringExtra("logPath"));

        tab.clOfflineMap.performClick();
        // This start is looked for among those recorded on the application, not on the host
        // activity.
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineMapActivity.class.getName(), maps.getComponent().getClassName());
    }
}
