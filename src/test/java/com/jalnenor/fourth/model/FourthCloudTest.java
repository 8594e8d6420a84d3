package com.jalnenor.fourth.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_constant.CommonController;
import com.jalnenor.common_repository.RepositoryApp;
import com.jalnenor.common_repository.UtilsKt;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;

/** 4G jobs through the app's own ViewModels, Retrofit service and network stack against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FourthCloudTest {

    private static CloudStandIn cloud;
    private static FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        if (cloud == null) {
            cloud = new CloudStandIn().start();
            fourth = FourthApi.install(cloud);
        }
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        CommonApp.Companion.setInstance(app);
        RepositoryApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        IndexSpUtil.INSTANCE.init(app);
        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        UtilsKt.setUrlByIndex(0, app.getPackageName());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void bindByHandThenTheDeviceIsListedAndUnknownOnesAreNot() throws Exception {
        fourth.addFactoryDevice("SN100", "K8 4G", 1, "8986001");
        BindManualModel manual = new BindManualModel();
        manual.getBindState("SN100");
        assertEquals(Integer.valueOf(0), await(manual.getBindStateResponseEntityx()).getBindState());

        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN100", "Car A");
        await(bind.getBindRes());

        DeviceFragmentModel home = new DeviceFragmentModel();
        home.getDeviceList_2();
        List<DeviceListItemEntity> list = await(home.getDeviceList());
        DeviceListItemEntity car = null;
        for (DeviceListItemEntity item : list) if ("SN100".equals(item.getDeviceSn())) car = item;
        assertEquals("Car A", car.getCarName());

        BindManualModel unknown = new BindManualModel();
        unknown.getBindState("NOPE");
        assertEquals(Integer.valueOf(2), await(unknown.getBindStateResponseEntityx()).getBindState());
    }

    @Test
    public void bindingAnUnknownDeviceShowsTheServersMessage() throws Exception {
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("GHOST", "Car B");
        assertEquals("device does not exist", await(bind.getUiChangeLiveData().getToastEvent()));
        assertFalse(fourth.boundDevices().contains("GHOST"));
    }

    @Test
    public void anAlarmRingsTheBellUntilItIsRead() throws Exception {
        fourth.addFactoryDevice("SN200", "K8 4G", 1, "8986002");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN200", "Car C");
        await(bind.getBindRes());
        int id = fourth.alarm("SN200", 0, 1, "http://127.0.0.1/a.mp4");

        DeviceFragmentModel home = new DeviceFragmentModel();
        home.getEventUnRead(Collections.singletonList("SN200"));
        assertTrue(await(home.getNoRead()));

        NotificationCenterModel centre = new NotificationCenterModel();
        centre.readEventAll(new java.util.ArrayList<>(Collections.singletonList(id)), true);
        await(centre.getReadRes());
        DeviceFragmentModel again = new DeviceFragmentModel();
        again.getEventUnRead(Collections.singletonList("SN200"));
        assertFalse(await(again.getNoRead()));
    }
}
