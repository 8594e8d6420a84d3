/*
 * Runs the 4G-and-Wi-Fi choice screen under Robolectric against the local cloud server that
 * FourthScreens.start sets up. The single test first stores a cam card in the phone's Room
 * database and opens the screen with that card as its extras. It then taps the 4G row and checks
 * two things: the device home page is started with the card, and the cloud now lists the serial as
 * bound.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.ContextProvider;
import com.jalnenor.fourth.dao.DatabaseSingleton;
import com.jalnenor.fourth.entity.DeviceListItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;

/** The page of a cam that works over 4G and its own Wi-Fi: the 4G side goes to the cam's home page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FourGAndWifiActivityTest {
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        // The cloud server is started only while its static field is null, but every call
        // re-points the host properties, reruns the module's init and writes the login token. So
        // it must run before any screen in this class is built.
        fourth = FourthScreens.start();
        // Creates the ContextProvider under Robolectric before the screen comes up.
        Robolectric.setupContentProvider(ContextProvider.class);
    }

    @Test
    public void aHubCamNotYetBoundIsBoundOnTheFirst4GTapAndItsHomePageOpens() throws Exception {
        // The cloud has to know the serial as a factory device before the first 4G tap can bind
        // it. The last argument follows the same "8986" plus serial-digits form that
        // FourthScreens.bound uses.
        fourth.addFactoryDevice("SN860", "K8 4G", 1, "8986860");
        // The cam the user added over its Wi-Fi: a card kept on the phone, not yet bound in the cloud.
        String owner = IndexSpUtil.INSTANCE.decodeIntWithDefault("domainIndex", 1000) + IndexSpUtil.INSTANCE.decodeString("f_acc", "");
        // The empty bindTime is what marks this card as not yet bound. userId is built the same
        // way as the owner key above, so the stored row sits under the current user.
        String card = "{\"deviceSn\":\"SN860\",\"deviceModel\":\"K8 4G\",\"carName\":\"Car 860\",\"WifiSSID\":\"K8-860\",\"deviceNetworkingType\":1,"
                + "\"bindTime\":\"\",\"userId\":\"" + owner + "\",\"simManufacturer\":\"\",\"largeImage\":\"0\",\"smallImage\":\"0\"}";
        // Room rejects queries on the main thread by default, so the insert runs on its own
        // thread. join makes sure the row is written before the screen reads the table.
        Thread save = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).deviceListDao()
                .insertAll(new Gson().fromJson(card, DeviceListItemEntity.class)));
        save.start();
        save.join();
        // The screen gets the same card twice: once as its device and once as a one-item device
        // list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FourGAndWifiActivity.class)
                .putExtra("dev_info", card).putExtra("dev_list", "[" + card + "]");
        ActivityController<FourGAndWifiActivity> controller = Robolectric.buildActivity(FourGAndWifiActivity.class, open).setup();
        FourGAndWifiActivity hub = controller.get();

        hub.getBinding().llFourG.performClick();
        // started polls for up to ten seconds and passes over any other screen started before the
        // home page.
        Intent home = FourthScreens.started(hub, DevHomePageActivity.class);
        assertTrue(home.getStringExtra("dev_info").contains("SN860"));
        assertTrue(fourth.boundDevices().contains("SN860"));
        // Takes the activity through the rest of its lifecycle before the test ends.
        controller.pause().stop().destroy();
    }
}
