/*
 * Drives LogActivity under Robolectric: feedback with attachments sent to a local FeedbackServer,
 * a server that refuses, cancelling an upload after the screen is recreated, fetching a GS cam's
 * log, cam-type detection when two probes answer, a Nova cam without a log, contact checks and
 * submitting while offline. setUp gives each test a new server on a free port, points the feedback
 * host property at it, grants media read permissions and marks the active network as having
 * internet; tearDown stops it and clears the property. Cam tests point every cam family's host at
 * a closed port except the families under test, and clear all of them in finally.
 */
package com.jalnenor.logmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalnenor.logmanager.util.TypeRecognitionUtil;
import com.jalnenor.logmanager.util.UtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.feedback.FeedbackServer;
import standin.gs.GsCam;
import standin.nova.NovaCam;
import standin.Await;

/** Sending feedback from the feedback screen to the (stand-in) feedback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogActivityTest {

    /**
     * New for each test, so getReceived only ever holds submissions made by the current test.
     */
    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which getHost then reports.
        server = new FeedbackServer(0).start();
        System.setProperty("dashcam.host.feedback", server.getHost());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets the internet capability; the offline test replaces it with null
        // and the cam tests with a Wi-Fi network lacking it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dashcam.host.feedback");
    }

    private LogActivity open() {
        // setup() takes the screen through create, start and resume; no extras are given, so there
        // is no logPath.
        return Robolectric.buildActivity(LogActivity.class).setup().get();
    }

    private static void write(File file, String text) throws Exception {
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case;
        // the assertion only fails if the folder cannot be made.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void type(LogActivity aty, String text, String contact) {
        ((EditText) aty.findViewById(R.id.et_feedback_text)).setText(text);
        ((EditText) aty.findViewById(R.id.et_feedback_phone)).setText(contact);
    }

    @Test
    public void feedbackWithAPhotoTheAppLogAndTheCamLogReachesTheServer() throws Exception {
        // The app's log folder (handed over as logPath) and a cam log left by an earlier download.
        Application app = RuntimeEnvironment.getApplication();
        File logs = new File(app.getFilesDir(), "logger");
        write(new File(logs, "app-1.log"), "app started");
        // The cam log is put where UtilsKt.getDeviceLogDownloadPath points, and the server later
        // finds it by the name DashCamLogs.tar.gz.
        write(new File(UtilsKt.getDeviceLogDownloadPath(app), "DashCamLogs.tar.gz"), "cam log");
        File picked = new File(app.getCacheDir(), "screen.jpg");
        write(picked, "jpeg");
        LogActivity aty = Robolectric.buildActivity(LogActivity.class,
                new Intent(app, LogActivity.class).putExtra("logPath", logs.getPath())).setup().get();

        // Tapping the add tile starts a content picker for a result; the test answers it with a
        // file Uri as the picked photo.
        aty.findViewById(R.id.layout_add_feedback).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(aty).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Await.until(() -> aty.adapter.getData().size() == 2); // the photo and the "add" tile
        type(aty, "Live view freezes", "driver@example.com");
        aty.findViewById(R.id.layout_submit).performClick();

        // Waits for the first submission, then checks its form fields and each attached file by
        // name.
        Await.until(() -> !server.getReceived().isEmpty());
        FeedbackServer.Feedback feedback = server.getReceived().get(0);
        assertEquals("Live view freezes", feedback.fields.get("feedbackContent"));
        assertEquals("driver@example.com", feedback.fields.get("contactInfo"));
        assertEquals("Android", feedback.fields.get("phonePlatform"));
        assertEquals("cam log", new String(feedback.files.get("DashCamLogs.tar.gz"), StandardCharsets.UTF_8));
        assertEquals("app started", new String(feedback.files.get("app-1.log"), StandardCharsets.UTF_8));
        // Exactly three files: nothing else in the log folder or download path is attached.
        assertEquals(3, feedback.files.size()); // the picked photo, the app log, the cam log

        // The dialog tagged LogManagerDialog6 appears after a successful send; the refusal test
        // checks that it is absent.
        Await.until(() -> aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog6") != null);
    }

    @Test
    public void feedbackTheServerRefusesSaysSendingFailed() throws Exception {
        // A loopback server on a free port that answers every path with 503 and no body (length
        // -1).
        com.sun.net.httpserver.HttpServer busy = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> { exchange.sendResponseHeaders(503, -1); exchange.close(); });
        busy.start();
        try {
            // Overrides the address set in setUp; tearDown clears the property afterwards.
            System.setProperty("dashcam.host.feedback", "127.0.0.1:" + busy.getAddress().getPort());
            LogActivity aty = open();
            type(aty, "Live view freezes", "driver@example.com");
            aty.findViewById(R.id.layout_submit).performClick();
            // Waits until the latest toast is the R.string.input3 text rather than checking once,
            // since the failure arrives from another thread.
            Await.until(() -> aty.getString(R.string.input3).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog6"));
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            busy.stop(0);
        }
    }

    @Test
    public void cancellingTheUploadAfterTheScreenIsRecreatedClosesTheProgress() throws Exception {
        // The socket accepts connections through its backlog of 50 but never reads or answers, so
        // the upload hangs until cancelled.
        try (ServerSocket silent = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("dashcam.host.feedback", "127.0.0.1:" + silent.getLocalPort());
            org.robolectric.android.controller.ActivityController<LogActivity> screen =
                    Robolectric.buildActivity(LogActivity.class).setup();
            type(screen.get(), "Live view freezes", "driver@example.com");
            screen.get().findViewById(R.id.layout_submit).performClick();
            // recreate destroys and rebuilds the activity; the progress dialog is then looked up
            // in the new fragment manager.
            screen.recreate();
            DialogFragment upload = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog");
            upload.requireView().findViewById(R.id.tv_cancel).performClick();
            // Running the main looper's pending work lets the dismissal take effect before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        }
        // The closed server fails the upload; its callback (OkHttp names the thread after the URL) ends within this test.
        Await.until(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("OkHttp http://" + System.getProperty("dashcam.host.feedback"))));
    }

    /** Points each cam family's host at a loopback port where nothing listens, then the given families at their cams. */
    private static void onlyThese(String... familyAndHost) throws Exception {
        // Opening and closing a ServerSocket on port 0 yields a port on which nothing listens once
        // the try block ends, so connections there are refused.
        String nothing;
        try (ServerSocket free = new ServerSocket(0)) {
            nothing = "127.0.0.1:" + free.getLocalPort();
        }
        // Every family is reset first so hosts left by another test cannot leak in; then each pair
        // (family, host) in the arguments is applied, and an odd argument count throws at i + 1.
        for (String family : FAMILIES) System.setProperty("dashcam.host." + family, nothing);
        for (int i = 0; i < familyAndHost.length; i += 2) System.setProperty("dashcam.host." + familyAndHost[i], familyAndHost[i + 1]);
    }

    /**
     * The six families whose host properties onlyThese sets and each finally block clears.
     */
    private static final String[] FAMILIES = {"gs", "nova", "hi", "mstar", "bi", "internet"};

    /** The phone is on a cam's Wi-Fi (no internet), with location on and allowed. */
    private static void onTheCamsWifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities camWifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(camWifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Only the Wi-Fi transport is set, with no internet capability, replacing the capabilities
        // from setUp.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), camWifi);
    }

    @Test
    public void theCamLogComesFromTheGsCamOnceItsLogSwitchIsOn() throws Exception {
        GsCam cam = new GsCam();
        cam.start();
        try {
            onlyThese("gs", cam.host());
            onTheCamsWifi();
            LogActivity aty = open();

            // The log is off: the app turns it on and reboots the cam when the user agrees.
            aty.findViewById(R.id.tv_get_device_log).performClick();
            // The dialog tagged LogManagerDialog9 is the prompt whose confirm leads to the log
            // being switched on and the reboot.
            Await.until(() -> aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog9") != null);
            ((DialogFragment) aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog9"))
                    .requireView().findViewById(R.id.tv_confirm).performClick();
            Await.until(() -> cam.requests().contains("set reboot"));
            // The cam records each request it gets; the whole sequence must match, order included.
            assertEquals(List.of("set unregister", "get devlog", "set devlog", "set reboot"), cam.requests());

            // Asked again, the log downloads, is named on the screen and the cam's log goes off.
            Thread.sleep(1500);
            // The second tap, after a 1500 ms pause, takes the download path.
            aty.findViewById(R.id.tv_get_device_log).performClick();
            TextView info = aty.findViewById(R.id.tv_device_log_info);
            // The info line starts with the file name followed by " (".
            Await.until(() -> info.getText().toString().startsWith("DashCamLogs.tar.gz ("));
            String log = new String(Files.readAllBytes(new File(UtilsKt.getDeviceLogDownloadPath(aty), "DashCamLogs.tar.gz").toPath()), StandardCharsets.UTF_8);
            // The saved file holds what the cam served, checked by text it must contain.
            assertTrue(log.contains("set reboot"));
            // The final request must switch the log setting again, after the download.
            Await.until(() -> cam.requests().get(cam.requests().size() - 1).equals("set devlog"));
        } finally {
            cam.stop();
            for (String family : FAMILIES) System.clearProperty("dashcam.host." + family);
        }
    }

    /** A Nova cam whose address also answers the GS probe, at length and first, is still found to be a Nova cam. */
    @Test
    public void aLongAnswerToTheGsProbeLeavesTheCamToItsOwnProbe() throws Exception {
        com.sun.net.httpserver.HttpServer cam = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // The default executor runs exchanges one at a time on a single thread, so the sleeping
        // handler would hold back the Config.cgi answer; a cached pool serves them side by side.
        cam.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        // Config.cgi answers with a menu listing, while every other path waits 300 ms and then
        // answers "OK".
        cam.createContext("/cgi-bin/Config.cgi", exchange -> {
            byte[] menu = "Camera.Menu.VideoRes=1080P30\nCamera.Menu.LoopingVideo=1MIN\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, menu.length);
            exchange.getResponseBody().write(menu);
            exchange.close();
        });
        cam.createContext("/", exchange -> {
            try { Thread.sleep(300); } catch (InterruptedException e) { }
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        cam.start();
        try {
            String host = "127.0.0.1:" + cam.getAddress().getPort();
            // Both the gs and nova hosts point at this one server; every other family gets the
            // closed port.
            onlyThese("gs", host, "nova", host);
            // runBlocking is called from Java: the lambda gets the scope and the continuation, and
            // hands the continuation to the suspend function whichType.
            Object type = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> TypeRecognitionUtil.Companion.getInstance().whichType(done));
            assertEquals(TypeRecognitionUtil.Protocols.LIAN_YONG, type);
        } finally {
            cam.stop(0);
            for (String family : FAMILIES) System.clearProperty("dashcam.host." + family);
        }
    }

    @Test
    public void anotherFamilysCamHasNoLogToFetch() throws Exception {
        NovaCam cam = new NovaCam();
        cam.start();
        try {
            onlyThese("nova", cam.host());
            onTheCamsWifi();
            LogActivity aty = open();
            aty.findViewById(R.id.tv_get_device_log).performClick();
            // The dialog tagged LogManagerDialog1 is shown and the log info line stays empty.
            Await.until(() -> aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog1") != null);
            assertEquals("", ((TextView) aty.findViewById(R.id.tv_device_log_info)).getText().toString());
        } finally {
            cam.stop();
            for (String family : FAMILIES) System.clearProperty("dashcam.host." + family);
        }
    }

    @Test
    public void contactMustBeAnEmailOrAnElevenDigitNumber() {
        LogActivity aty = open();
        // Five digits give input4, twelve digits input5 and plain words input6; all three are
        // refused before anything is sent.
        type(aty, "No sound", "12345");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input4), ShadowToast.getTextOfLatestToast());
        type(aty, "No sound", "123456789012");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input5), ShadowToast.getTextOfLatestToast());
        type(aty, "No sound", "call me now");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input6), ShadowToast.getTextOfLatestToast());
        // A feedback text of one space counts as empty, even with an 11-digit contact, and gives
        // input1.
        type(aty, " ", "13800138000");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input1), ShadowToast.getTextOfLatestToast());
        // None of the four refused submits reached the server.
        assertTrue(server.getReceived().isEmpty());
    }

    @Test
    public void offlineSubmitOffersTheWifiSettingsInsteadOfSending() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities for the active network make the phone look offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        LogActivity aty = open();
        type(aty, "Live view freezes", "13800138000");
        aty.findViewById(R.id.layout_submit).performClick();
        // Runs pending main-thread work so the dialog is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(aty.getSupportFragmentManager().findFragmentByTag("showSubmitSwitchNetPop"));
        assertTrue(server.getReceived().isEmpty());
    }
}
