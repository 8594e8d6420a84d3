package com.jalnenor.fourth.activity;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.fourth.ModuleFourthAppInit;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import com.jalnenor.fourth.model.BindSecModel;
import com.jalnenor.fourth.model.DeviceFragmentModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;

/** The cloud stand-in and the app's own start steps that the 4G screens rest on. */
final class FourthScreens {
    private static CloudStandIn cloud;
    static FourthApi fourth;

    private FourthScreens() {
    }

    /** Starts the cloud once, points the app at it, runs the module's own start and logs a user in. */
    static FourthApi start() throws Exception {
        if (cloud == null) {
            cloud = new CloudStandIn().start();
            fourth = FourthApi.install(cloud);
        }
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        System.setProperty("dashcam.host.dns", cloud.hostAndPort());
        Application app = RuntimeEnvironment.getApplication();
        new ModuleFourthAppInit().onInitModule(app);
        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        return fourth;
    }

    static CloudStandIn cloud() {
        return cloud;
    }

    /** A factory-made 4G cam that the user has bound under the given car name. */
    static void bound(String deviceSn, String carName) throws Exception {
        fourth.addFactoryDevice(deviceSn, "K8 4G", 1, "8986" + deviceSn);
        BindSecModel bind = new BindSecModel();
        bind.bindDevice(deviceSn, carName);
        waitFor(() -> bind.getBindRes().getValue() != null);
    }

    /** The device as the device list hands it to a screen: its JSON under "dev_info". */
    static Intent withDevice(Class<?> screen, String deviceSn) throws Exception {
        DeviceFragmentModel list = new DeviceFragmentModel();
        list.getDeviceList_2();
        waitFor(() -> list.getDeviceList().getValue() != null);
        DeviceListItemEntity device = null;
        for (DeviceListItemEntity item : list.getDeviceList().getValue()) {
            if (deviceSn.equals(item.getDeviceSn())) device = item;
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dev_info", new Gson().toJson(device));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (about 5 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
