/*
 * Runs the 4G screens' ViewModels against a local cloud server that FourthApi seeds with devices,
 * alarms, position reports and drives, and reads each result from the ViewModel's LiveData. setUp
 * starts that server only once per run, keeping it in static fields, and points the app's cloud
 * host property at it on every test. It then sets up MMKV, the app singletons and a stored token
 * the way app start would. Each test seeds data through fourth, calls one ViewModel method and
 * blocks in value() until the matching LiveData is non-null. The server's data outlives each test,
 * so every test uses serial numbers of its own.
 */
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

import java.util.Collections;
import java.util.List;

import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.Await;

/** 4G jobs through the app's own ViewModels, Retrofit service and network stack against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FourthCloudTest {

    /**
     * Static because JUnit makes a new instance for each test method; keeping the server here lets
     * one server and its seeded data serve every test in the class.
     */
    private static CloudStandIn cloud;
    /**
     * Seeds factory devices, alarms, reports and drives on the server and reads back which devices
     * are bound, without going through the app.
     */
    private static FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        // Only the first setUp of the run starts the server; later tests reuse it and whatever
        // earlier tests left on it.
        if (cloud == null) {
            cloud = new CloudStandIn().start();
            fourth = FourthApi.install(cloud);
        }
        // The host property is set before any ViewModel exists, so requests made by the ViewModels
        // go to the local server.
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        CommonApp.Companion.setInstance(app);
        RepositoryApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        IndexSpUtil.INSTANCE.init(app);
        // A fixed value is stored under "token" before any request is made.
        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        UtilsKt.setUrlByIndex(0, app.getPackageName());
    }

    /**
     * Polls with Await.until until the LiveData holds a non-null value, then returns it; a value
     * already set returns at once, and a LiveData posted null never satisfies the wait. It reads
     * getValue directly, so no observer is needed.
     */
    private static <T> T value(LiveData<T> data) {
        Await.until(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void bindByHandThenTheDeviceIsListedAndUnknownOnesAreNot() throws Exception {
        // Only seeded serials exist on the server; "8986001" is the value the SIM test later
        // queries flow data by, for its own device.
        fourth.addFactoryDevice("SN100", "K8 4G", 1, "8986001");
        BindManualModel manual = new BindManualModel();
        manual.getBindState("SN100");
        // A seeded but unbound device reports bind state 0; the serial "NOPE" at the end reports
        // 2.
        assertEquals(Integer.valueOf(0), value(manual.getBindStateResponseEntityx()).getBindState());

        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN100", "Car A");
        // Waiting for the bind result makes sure the binding is stored before the device list is
        // asked for.
        value(bind.getBindRes());

        DeviceFragmentModel home = new DeviceFragmentModel();
        home.requestDeviceList();
        List<DeviceListItemEntity> list = value(home.getDeviceList());
        DeviceListItemEntity car = null;
        // Keeps the last matching item; if SN100 is missing, car stays null and the next line
        // fails with a NullPointerException instead of an assertion message.
        for (DeviceListItemEntity item : list) if ("SN100".equals(item.getDeviceSn())) car = item;
        assertEquals("Car A", car.getCarName());

        BindManualModel unknown = new BindManualModel();
        unknown.getBindState("NOPE");
        assertEquals(Integer.valueOf(2), value(unknown.getBindStateResponseEntityx()).getBindState());
    }

    @Test
    public void bindingAnUnknownDeviceShowsTheServersMessage() throws Exception {
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("GHOST", "Car B");
        // The server's refusal text arrives as the toast event rather than as a bind result, and
        // the server's own record confirms nothing was bound.
        assertEquals("device does not exist", value(bind.getUiChangeLiveData().getToastEvent()));
        assertFalse(fourth.boundDevices().contains("GHOST"));
    }

    @Test
    public void anAlarmRingsTheBellUntilItIsRead() throws Exception {
        fourth.addFactoryDevice("SN200", "K8 4G", 1, "8986002");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN200", "Car C");
        value(bind.getBindRes());
        // The returned event id is what the read-all request below marks as read.
        int id = fourth.alarm("SN200", 0, 1, "http://127.0.0.1/a.mp4");

        DeviceFragmentModel home = new DeviceFragmentModel();
        home.getEventUnRead(Collections.singletonList("SN200"));
        // true here means SN200 has at least one unread event.
        assertTrue(value(home.getNoRead()));

        NotificationCenterModel centre = new NotificationCenterModel();
        // The cloud answers a read-all with no data: the screen's observer is told all the same.
        List<Object> read = new java.util.ArrayList<>();
        // The observer is attached before the call so the answer cannot be missed, and the list
        // records every emission, null included, whereas value() would wait for a non-null one.
        centre.getReadRes().observeForever(read::add);
        centre.readEventAll(new java.util.ArrayList<>(Collections.singletonList(id)), true);
        Await.until(() -> !read.isEmpty());
        // A fresh model is needed: the first one still holds true, and value() would return that
        // old value at once.
        DeviceFragmentModel again = new DeviceFragmentModel();
        again.getEventUnRead(Collections.singletonList("SN200"));
        assertFalse(value(again.getNoRead()));
    }

    @Test
    public void aCreatedFenceIsListedAndWarnsWhenTheCarLeavesIt() throws Exception {
        fourth.addFactoryDevice("SN300", "K8 4G", 1, "8986003");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN300", "Car D");
        value(bind.getBindRes());
        // A position is reported before the fence exists.
        fourth.report("SN300", 22.5, 114.0, 0);

        VirtualFenceModel fences = new VirtualFenceModel();
        // The centre string lists 114.0 before 22.5, the reverse of report's argument order, so
        // the fence sits on the reported point.
        fences.createFence("SN300", "Car D", "", "Home", 1, 1, "114.0,22.5", "Home street");
        assertTrue(value(fences.getCreateOrUpdateFinish()));
        // A second model, so the fence list is read from a LiveData that nothing filled earlier.
        VirtualFenceModel list = new VirtualFenceModel();
        list.getFenceList("SN300");
        assertEquals("Home", value(list.getFenceLiveData()).get(0).getFenceName());

        // One report on the fence point, then one 0.1 degree north with 30 as its last argument;
        // the warning list is expected to hold two entries, the second of type 3.
        fourth.report("SN300", 22.5, 114.0, 0);
        fourth.report("SN300", 22.6, 114.0, 30);
        DeviceFragmentModel home = new DeviceFragmentModel();
        home.requestDeviceList();
        String phone = null;
        // Warnings are looked up by the device's terminal phone, which only the device list
        // supplies; if SN300 is not listed, phone stays null.
        for (DeviceListItemEntity item : value(home.getDeviceList())) if ("SN300".equals(item.getDeviceSn())) phone = item.getTerminalPhone();
        VirtualFenceModel warnings = new VirtualFenceModel();
        warnings.getFenceWarningList(phone);
        List<com.jalnenor.fourth.entity.FenceWarningEntity> found = value(warnings.getFenceWarningLiveData());
        assertEquals(2, found.size());
        assertEquals(3, found.get(1).getFenceAlarmType());
    }

    @Test
    public void aDeletedTrackIsGoneFromTheList() throws Exception {
        fourth.addFactoryDevice("SN400", "K8 4G", 1, "8986004");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN400", "Car E");
        value(bind.getBindRes());
        // drive records a track through the two points and returns its id.
        int track = fourth.drive("SN400", new double[][]{{22.5, 114.0}, {22.6, 114.1}});

        TrackListModel tracks = new TrackListModel();
        // The same request is built again after the delete, so both listings ask the same
        // question.
        tracks.getTrackList(new com.jalnenor.fourth.entity.TrackListRequestEntity("SN400", 1, "", "", "", "", 0.0, 0, 20, "desc"), false);
        assertEquals(track, value(tracks.getTrackListResult()).getPageRecords().get(0).getId());

        TrackListModel delete = new TrackListModel();
        // Deletion takes a list of ids; waiting for its result orders it before the second
        // listing.
        delete.deleteTrack("SN400", new java.util.ArrayList<>(Collections.singletonList(track)));
        value(delete.getDeleteTrackResult());
        TrackListModel again = new TrackListModel();
        again.getTrackList(new com.jalnenor.fourth.entity.TrackListRequestEntity("SN400", 1, "", "", "", "", 0.0, 0, 20, "desc"), false);
        assertTrue(value(again.getTrackListResult()).getPageRecords().isEmpty());
    }

    @Test
    public void aSpeedAlarmSettingIsReadBack() throws Exception {
        SpeedAlarmSetModel set = new SpeedAlarmSetModel();
        // SN500 is never seeded or bound, yet the setting is stored and read back.
        set.setSpeedAlarm(new com.jalnenor.fourth.entity.SpeedAlarmResponseEntity("SN500", 1, 90, 0));
        value(set.getSpeedAlarmSetRes());
        SpeedAlarmSetModel get = new SpeedAlarmSetModel();
        get.getSpeedAlarm("SN500");
        assertEquals(90, value(get.getSpeedAlarmRes()).getOsThreshold());
    }

    @Test
    public void aRemoteSnapshotIsTakenAndItsResultFetched() throws Exception {
        fourth.addFactoryDevice("SN600", "K8 4G", 1, "8986006");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN600", "Car F");
        value(bind.getBindRes());

        DevHomePageModel home = new DevHomePageModel();
        home.goCapture(new com.jalnenor.fourth.entity.CaptureRequestEntity(0, "SN600", 1));
        // The event id from the capture reply is the key for fetching its result; the same model
        // serves both calls because each answer lands in its own LiveData.
        int eventId = value(home.getCaptureRes()).getEventId();
        home.getCaptureResult("SN600", eventId);
        com.jalnenor.fourth.entity.EventEntity result = value(home.getCaptureResultResponse());
        assertEquals(1, result.getEventType());
        assertTrue(result.getMediaInfo().get(0).getMediaUrl().contains("SN600"));
    }

    @Test
    public void simDataAndTheShareCodeNeedABoundDevice() throws Exception {
        fourth.addFactoryDevice("SN700", "K8 4G", 1, "8986007");
        BindSecModel bind = new BindSecModel();
        bind.bindDevice("SN700", "Car G");
        value(bind.getBindRes());
        FlowModel flow = new FlowModel();
        // Flow data is asked for by the ICCID seeded with the device, and the reply must carry it
        // back.
        flow.getFlowInfo("8986007", "SN700", false);
        assertEquals("8986007", value(flow.getFlowInfoRes()).getIccid());
        DevSharedModel shared = new DevSharedModel();
        shared.getShareRQCode("SN700");
        assertTrue(value(shared.getShareRQCode()).getShareUrl().contains("deviceSn=SN700&shareCode="));

        DevSharedModel notBound = new DevSharedModel();
        // SN701 was never seeded, so the request fails and the server's code 2103 reaches the code
        // event instead of a share URL.
        notBound.getShareRQCode("SN701");
        assertEquals(Integer.valueOf(2103), value(notBound.getUiChangeLiveData().getCodeEvent()));
    }
}
