package cn.com.jalnenor.ota_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.ota_tool.hi.HiVersionDetailAty;
import cn.com.jalnenor.ota_tool.ota.MstarVersionDetailAty;
import cn.com.jalnenor.ota_tool.ota.VersionDetailAty;

import com.google.gson.Gson;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.fourth.dao.DatabaseSingleton;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import com.jalnenor.fourth.entity.DeviceListItemEntityKt;
import com.jalnenor.fourth.fragment.DeviceFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;


import standin.bugly.ShadowCrashReport;
import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.cloud.UserApi;
import standin.Await;

/** The home screen's device cards hand the firmware update to the version page of the cam's chip family, which can unbind the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashReport.class)
public class FirmwareEntryTest {
    private static CloudStandIn cloud;

    /** Before the app boots: its start points the cloud client at the host setting. */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        UserApi.install(cloud);
        FourthApi.install(cloud);
        // The home screen's start-up calls and internet checks reach the stand-in.
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        System.setProperty("dashcam.host.dns", cloud.hostAndPort());
        // No cam answers: the version page finds none (a closed port, not the cam's fixed address).
        System.setProperty("dashcam.host.nova", "127.0.0.1:1");
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty("dashcam.host.internet");
        System.clearProperty("dashcam.host.dns");
        System.clearProperty("dashcam.host.nova");
    }

    @Before
    public void forgetTheDeviceTable() {
        closeTheDeviceTable();
    }

    @After
    public void tearDown() {
        closeTheDeviceTable();
        // The home screen wrote "logined_first_time" into MMKV too, whose stand-in keeps it past the test.
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("logined_first_time");
    }

    private static void closeTheDeviceTable() {
        Object database = ReflectionHelpers.getStaticField(DatabaseSingleton.class, "INSTANCE$1");
        if (database != null) ((androidx.room.RoomDatabase) database).close();
        ReflectionHelpers.setStaticField(DatabaseSingleton.class, "INSTANCE$1", null);
    }

    /** A Wi-Fi cam card as the app saves it after joining the cam (AddDeviceCard: type 2, owner key). */
    private static DeviceListItemEntity card(String ssid) {
        Gson gson = new Gson();
        DeviceListItemEntity card = gson.fromJson(gson.toJson(DeviceListItemEntityKt.getEmptyDeviceListItemEntity()), DeviceListItemEntity.class);
        card.setDeviceSn(ssid);
        card.setWifiSSID(ssid);
        card.setDeviceNetworkingType(2);
        card.setUserId(IndexSpUtil.INSTANCE.decodeIntWithDefault("domainIndex", 1000) + IndexSpUtil.INSTANCE.decodeString("f_acc", ""));
        return card;
    }

    @Test
    public void eachCardsUpdateIconOpensItsFamilysVersionPage() throws Exception {
        IndexSpUtil.INSTANCE.encode("f_acc", "driver@example.com");
        DeviceListItemEntity[] cards = {card("M2E_0001"), card("AZDOME-PG17Pro_01"), card("M660_5G")};
        Thread saver = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication())
                .deviceListDao().insertAll(cards));
        saver.start();
        saver.join();
        // What the system does from the manifest before any screen: it creates the app's providers.
        Robolectric.setupContentProvider(com.jalnenor.common_constant.ContextProvider.class);
        org.robolectric.android.controller.ActivityController<MainFourGActivity> homeScreen =
                Robolectric.buildActivity(MainFourGActivity.class).setup();
        MainFourGActivity home = homeScreen.get();
        DeviceFragment[] devices = new DeviceFragment[1];
        Await.until(() -> (devices[0] = (DeviceFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().orElse(null)) != null);
        RecyclerView list = devices[0].requireView().findViewById(com.jalnenor.fourth.R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() == 3);

        Intent versionPage = null;
        String[][] expected = {
                {"M2E_0001", MstarVersionDetailAty.class.getName()},
                {"AZDOME-PG17Pro_01", HiVersionDetailAty.class.getName()},
                {"M660_5G", VersionDetailAty.class.getName()}};
        for (String[] cam : expected) {
            DeviceListItemEntity shown = null;
            int row = 0;
            for (; row < list.getAdapter().getItemCount(); row++) {
                shown = ((com.jalnenor.fourth.adapter.DevAdapter) list.getAdapter()).getList().get(row);
                if (cam[0].equals(shown.getWifiSSID())) break;
            }
            list.scrollToPosition(row);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(com.jalnenor.fourth.R.id.device_more).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(cam[1], next.getComponent().getClassName());
            assertEquals(cam[0], next.getStringExtra("deviceWifiSSID"));
            // The KaCam build (cn.com.jalnenor.dashcam.kacam) is neither of the two brands DeviceFragment names: the shared list.
            assertEquals(OtaModel.AppType.LINDUCARLIFE.getId(), next.getIntExtra("AppType", 0));
            if (cam[0].equals("M660_5G")) versionPage = next;
        }

        // "Unbind" on the version page of the last card opened: the home screen drops that card.
        VersionDetailAty detail = Robolectric.buildActivity(VersionDetailAty.class, versionPage).setup().get();
        detail.findViewById(R.id.tv_unbind_device).performClick();
        detail.findViewById(R.id.tv_cancel).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        for (DeviceListItemEntity left : ((com.jalnenor.fourth.adapter.DevAdapter) list.getAdapter()).getList()) {
            assertTrue(!"M660_5G".equals(left.getWifiSSID()));
        }
        // Closing the home screen ends the work its list started, before the device table is closed.
        homeScreen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
