package com.jalnenor.fourth.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.fourth.ModuleFourthAppInit;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import com.jalnenor.fourth.model.BindSecModel;
import com.jalnenor.fourth.model.DeviceFragmentModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.cloud.UserApi;
import standin.Await;
import java.time.Duration;

/** The cloud stand-in and the app's own start steps that the 4G screens rest on. */
public final class FourthScreens {
    private static CloudStandIn cloud;
    static FourthApi fourth;
    private static UserApi users;

    private FourthScreens() {
    }

    /** Starts the cloud once, points the app at it, runs the module's own start and logs a user in. */
    static FourthApi start() throws Exception {
        if (cloud == null) {
            cloud = new CloudStandIn().start();
            fourth = FourthApi.install(cloud);
            users = UserApi.install(cloud);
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

    /** The log-in token of an account registered and logged in from another phone. */
    static String loggedInElsewhere(String account) throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String base = "http://" + cloud.hostAndPort() + "/lingdu-app/api/";
        http.newCall(new okhttp3.Request.Builder().url(base + "verification-code/email-code?email=" + account).build()).execute().close();
        String form = "{\"account\":\"" + account + "\",\"password\":\"0f\",\"verificationCode\":\"" + users.codeSentTo(account) + "\"}";
        for (String step : new String[]{"app-user/register", "app-user/login"}) {
            try (okhttp3.Response answer = http.newCall(new okhttp3.Request.Builder().url(base + step)
                    .post(okhttp3.RequestBody.create(form, okhttp3.MediaType.get("application/json"))).build()).execute()) {
                com.google.gson.JsonElement data = new Gson().fromJson(answer.body().string(), com.google.gson.JsonObject.class).get("data");
                if (data.isJsonObject()) return data.getAsJsonObject().get("token").getAsString();
            }
        }
        return null;
    }

    /** A factory-made 4G cam that the user has bound under the given car name. */
    static void bound(String deviceSn, String carName) throws Exception {
        fourth.addFactoryDevice(deviceSn, "K8 4G", 1, "8986" + deviceSn);
        BindSecModel bind = new BindSecModel();
        bind.bindDevice(deviceSn, carName);
        Await.until(() -> bind.getBindRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
    }

    /** The cams the device list asks the cloud for under the logged-in token. */
    static java.util.List<DeviceListItemEntity> devices() throws Exception {
        DeviceFragmentModel list = new DeviceFragmentModel();
        list.requestDeviceList();
        Await.until(() -> list.getDeviceList().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        return list.getDeviceList().getValue();
    }

    /** The device as the device list hands it to a screen: its JSON under "dev_info". */
    static Intent withDevice(Class<?> screen, String deviceSn) throws Exception {
        DeviceListItemEntity device = null;
        for (DeviceListItemEntity item : devices()) {
            if (deviceSn.equals(item.getDeviceSn())) device = item;
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dev_info", new Gson().toJson(device));
    }

    /** The next screen that from started of the given kind; what it started before (e.g. a permission request) is passed over. */
    public static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        Await.until(() -> {
            for (Intent next; found[0] == null && (next = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        }, Duration.ofMillis(20), Duration.ofSeconds(10));
        return found[0];
    }

    /** The words of the latest toast; the app's toasts show them in a view of their own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = text(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lays a list out tall enough that every row it holds is bound. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
