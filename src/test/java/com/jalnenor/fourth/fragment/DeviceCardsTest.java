/*
 * Runs the home screen's device tab against a new local cloud server in every test. setUp starts
 * the server, points the three host properties at it and writes the login token. Wi-Fi cams are
 * written straight into the Room table through card, while 4G cams are bound through the cloud
 * with bound. row then finds their rows by the text of tv_item_car_number. The tests cover the
 * empty state, the firmware page, unbinding by long press, the Bluetooth prompt of the BLE scan,
 * pull-to-refresh and the 4G-or-Wi-Fi choice. tearDown dismisses any shown dialogs, destroys the
 * home screen and stops the server.
 */
package com.jalnenor.fourth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.ota_tool.hi.HiVersionDetailAty;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.ContextProvider;
import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.fourth.ModuleFourthAppInit;
import com.jalnenor.fourth.R;
import com.jalnenor.fourth.dao.DatabaseSingleton;
import com.jalnenor.fourth.entity.DeviceListItemEntity;
import com.jalnenor.fourth.model.BindSecModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.Await;
import java.time.Duration;

/** The device tab's cards of Wi-Fi cams kept on the phone: firmware, unbind, and the BLE scan the home screen asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = standin.bugly.ShadowCrashReport.class)
public class DeviceCardsTest {
    /**
     * Started anew in every setUp and stopped in tearDown, unlike the one FourthScreens keeps in a
     * static field.
     */
    private CloudStandIn cloud;
    private FourthApi fourth;
    /**
     * Set by home; tearDown destroys the last home screen it built.
     */
    private ActivityController<MainFourGActivity> controller;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        fourth = FourthApi.install(cloud);
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        System.setProperty("dashcam.host.dns", cloud.hostAndPort());
        Robolectric.setupContentProvider(ContextProvider.class);
        // Gives the routing helper this test's application before any screen is built.
        standin.arouter.ARouterApp.use(RuntimeEnvironment.getApplication());
        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        // The app's click debounce keeps one wall-clock stamp for every view: a tap of an earlier test under a second ago would swallow this test's first tap.
        com.jalnenor.fourth.FourthUtilKt.setPreviousTime(0L);
    }

    @After
    public void tearDown() {
        // The BLE helper is one for the app and keeps its Bluetooth sheet; a sheet left showing would stop the next one.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) shown.dismiss();
        // The home screen is destroyed before the cloud it talks to is stopped.
        if (controller != null) controller.pause().stop().destroy();
        cloud.stop();
        // Only the internet and dns properties are cleared; the cloud property stays set until the
        // next setUp writes it again.
        System.clearProperty("dashcam.host.internet");
        System.clearProperty("dashcam.host.dns");
    }

    /** A Wi-Fi cam the user added earlier, as its card is kept on the phone; then the home screen's device tab. */
    private View card(String model, String ssid) throws Exception {
        // The owner key is the domain index (1000 by default) followed by the stored account, so
        // the card is saved under the current user.
        String owner = IndexSpUtil.INSTANCE.decodeIntWithDefault("domainIndex", 1000) + IndexSpUtil.INSTANCE.decodeString("f_acc", "");
        // deviceSn is the SSID and carName is empty, and row looks the card up by its SSID as the
        // shown name.
        String json = "{\"deviceSn\":\"" + ssid + "\",\"deviceModel\":\"" + model + "\",\"carName\":\"\",\"WifiSSID\":\"" + ssid
                + "\",\"deviceNetworkingType\":2,\"exist\":1,\"userId\":\"" + owner + "\",\"simManufacturer\":\"\",\"largeImage\":\"0\",\"smallImage\":\"0\"}";
        // Room does not allow queries on the main thread, so the insert runs on its own thread and
        // join waits for it before the home screen reads the table.
        Thread save = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).deviceListDao()
                .insertAll(new Gson().fromJson(json, DeviceListItemEntity.class)));
        save.start();
        save.join();
        home();
        View[] row = new View[1];
        // The assignment inside the condition keeps the found row, so it does not have to be
        // searched for again after the wait.
        Await.until(() -> (row[0] = row(controller.get(), ssid)) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotNull(row[0]);
        return row[0];
    }

    private void home() {
        controller = Robolectric.buildActivity(MainFourGActivity.class).setup();
    }

    /**
     * Returns null until the list exists and also when no row matches; tests use the null result
     * to wait for a row to leave. Each call lays the list out 20000 px tall so every row is bound,
     * then compares the car-number text exactly with contentEquals.
     */
    private static View row(MainFourGActivity home, String shown) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_item_car_number);
            if (shown.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aUserWithNoCamsTapsTheWordedAddDeviceButtonAndGetsTheAddScreen() throws Exception {
        // A phone with no cam stored and an account with none in the cloud.
        Thread clear = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
        home();
        View empty = controller.get().findViewById(R.id.cl_no_device);
        ViewGroup button = controller.get().findViewById(R.id.btn_add_device);
        // The add label is the second child of the icon's parent. It is read there so the worded
        // button's text and size can be checked.
        TextView word = (TextView) ((ViewGroup) controller.get().findViewById(R.id.iv_icon_add).getParent()).getChildAt(1);
        // A width above zero means the label was laid out, not just placed in the tree.
        Await.until(() -> empty.getVisibility() == View.VISIBLE && word.getWidth() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(controller.get().getString(R.string.add_device), word.getText().toString());
        assertTrue(word.getWidth() > 0 && word.getHeight() > 0);

        // The click is only recorded; the next started intent shows that the add screen was asked
        // for.
        button.performClick();
        assertEquals(com.jalnenor.fourth.activity.AddDeviceActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardsMoreIconOpensTheFirmwarePageOfItsCamsFamily() throws Exception {
        View row = card("PG17", "AZDOME-PG17-0870");
        row.findViewById(R.id.device_more).performClick();
        Intent firmware = shadowOf(controller.get()).getNextStartedActivity();
        // The firmware page gets the cam through its SSID extra.
        assertEquals(HiVersionDetailAty.class.getName(), firmware.getComponent().getClassName());
        assertEquals("AZDOME-PG17-0870", firmware.getStringExtra("deviceWifiSSID"));
    }

    @Test
    public void aCardLongPressedAndUnboundLeavesTheList() throws Exception {
        View row = card("S27", "LNDU-S27-0871");
        // The long press adds a confirm popup to the window's decor view, so the wait watches the
        // last child of the decor.
        row.performLongClick();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        // Confirming the unbind removes the card, and the wait then expects row to find nothing
        // under its SSID.
        decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        Await.until(() -> row(controller.get(), "LNDU-S27-0871") == null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertFalse(row(controller.get(), "LNDU-S27-0871") != null);
    }

    @Test
    public void theHomeScreenAsksTheDeviceTabForABleScanWhichAsksToTurnBluetoothOn() throws Exception {
        // No cam is stored for this test; the scan request comes from the home screen itself.
        home();
        // The home screen sends the scan request a second after it comes up; Bluetooth is off.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With Bluetooth off, the BLE helper shows a bottom sheet asking to turn it on, and
        // tearDown dismisses it.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A factory-made 4G cam bound to the user's account (from this phone or another). */
    private void bound(String deviceSn, String model, String carName) throws InterruptedException {
        // Binding goes through the app's own bind model under the stored token. The wait ends on
        // any non-null result, so it waits for a reply, not for a success.
        fourth.addFactoryDevice(deviceSn, model, 1, "8986" + deviceSn);
        BindSecModel bind = new BindSecModel();
        bind.bindDevice(deviceSn, carName);
        Await.until(() -> bind.getBindRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
    }

    @Test
    public void aPullToRefreshShowsACamBoundElsewhere() throws Exception {
        // The 4G module's start, now that the cloud it talks to is up.
        new ModuleFourthAppInit().onInitModule(RuntimeEnvironment.getApplication());
        bound("SN4G0201", "K9", "Blue van");
        // A phone has been up for longer than the device list's 5 s request throttle.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        home();
        Await.until(() -> row(controller.get(), "Blue van") != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotNull(row(controller.get(), "Blue van"));
        // Bound after the list has loaded, so "Red car" can only appear through the refresh that
        // follows.
        bound("SN4G0202", "K9", "Red car");

        // The user pulls the list down from its top and lets go.
        View pull = controller.get().findViewById(R.id.pullRefreshLayout);
        // All four events share the down time t, because MotionEvent.obtain takes the down time
        // and the event time as its first two arguments.
        long t = SystemClock.uptimeMillis();
        // The pointer at x 300 goes down at y 10 near the top, drags to 200 and then 500, and
        // lifts there: a 490 px pull.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 300, move[1], 0));
        }
        Await.until(() -> row(controller.get(), "Red car") != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotNull(row(controller.get(), "Red car"));
        assertNotNull(row(controller.get(), "Blue van"));
        // The indicator must have stopped once the refreshed list arrived.
        assertFalse(((com.baoyz.widget.PullRefreshLayout) pull).isRefreshing());
    }

    @Test
    public void aUsers4GCamCardAsksForItsWifiAndA4GAndWifiCardLeadsByIts4GRowToTheDevicePage() throws Exception {
        new ModuleFourthAppInit().onInitModule(RuntimeEnvironment.getApplication());
        // Two models are bound so their cards differ: per the comments below, one card shows the
        // Wi-Fi tip and the other opens the 4G-or-Wi-Fi choice.
        bound("SN4G0301", "A84K4G", "Grey van");
        bound("SN4G0302", "S27", "Green car");
        // Moves the clock past the list's 5 s request throttle, as in the pull test.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        home();
        Await.until(() -> row(controller.get(), "Grey van") != null && row(controller.get(), "Green car") != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();

        // The 4G cam's card, the phone not on the cam's Wi-Fi: the tip to join it.
        row(controller.get(), "Grey van").performClick();
        // The tip arrives as a popup, the last child of the decor view.
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        TextView tip = decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_tip);
        assertEquals(controller.get().getString(R.string.connect_wifi_tip), tip.getText().toString());

        // The 4G and Wi-Fi cam's card opens its choice of 4G or Wi-Fi; the user taps the 4G row.
        row(controller.get(), "Green car").performClick();
        // The click only records the start; the choice screen is built from the intent that
        // started finds.
        ActivityController<com.jalnenor.fourth.activity.FourGAndWifiActivity> hub = Robolectric.buildActivity(
                com.jalnenor.fourth.activity.FourGAndWifiActivity.class, com.jalnenor.fourth.activity.FourthScreens.started(controller.get(), com.jalnenor.fourth.activity.FourGAndWifiActivity.class)).setup();
        View screen = hub.get().getWindow().getDecorView();
        // The decor view is measured and laid out at phone size so the 4G row has a real position
        // in the window.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewGroup fourG = hub.get().getBinding().llFourG;
        assertEquals(hub.get().getString(R.string.four_g_cam), ((TextView) fourG.getChildAt(0)).getText().toString());
        // at receives the row's window coordinates, and the tap goes to its centre: x is at[0]
        // plus half the width.
        int[] at = new int[2];
        fourG.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // A down and an up sent through the decor view reach whatever view lies at that point, as
        // a finger's tap would.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + fourG.getWidth() / 2f, at[1] + fourG.getHeight() / 2f, 0));
        }
        // Runs the work the tap posted before started begins polling.
        ShadowLooper.idleMainLooper();
        Intent home = com.jalnenor.fourth.activity.FourthScreens.started(hub.get(), com.jalnenor.fourth.activity.DevHomePageActivity.class);
        assertTrue(home.getStringExtra("dev_info").contains("SN4G0302"));
        hub.pause().stop().destroy();
    }

    @Test
    public void aStored4GAndWifiCardWithoutABindTimeStillLetsTheCloudsCamsIn() throws Exception {
        new ModuleFourthAppInit().onInitModule(RuntimeEnvironment.getApplication());
        String owner = IndexSpUtil.INSTANCE.decodeIntWithDefault("domainIndex", 1000) + IndexSpUtil.INSTANCE.decodeString("f_acc", "");
        // This card has no bindTime field at all, and it is owned by the current user.
        String json = "{\"deviceSn\":\"SN4G0401\",\"deviceModel\":\"K9\",\"carName\":\"Old van\",\"deviceNetworkingType\":1,\"exist\":1,\"userId\":\""
                + owner + "\",\"simManufacturer\":\"\",\"largeImage\":\"0\",\"smallImage\":\"0\"}";
        Thread save = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).deviceListDao()
                .insertAll(new Gson().fromJson(json, DeviceListItemEntity.class)));
        save.start();
        save.join();
        // A second cam bound in the cloud must still show next to the stored card that lacks a
        // bind time.
        bound("SN4G0402", "K9", "Plum car");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        home();
        Await.until(() -> row(controller.get(), "Plum car") != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotNull(row(controller.get(), "Plum car"));
        // The stored card is kept by the sync; it goes, so that the next tests start without it.
        Thread forget = new Thread(() -> DatabaseSingleton.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).deviceListDao()
                .deleteByDeviceSn("SN4G0401"));
        // join makes sure the row is gone before the test ends.
        forget.start();
        forget.join();
    }
}
