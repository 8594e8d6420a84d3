package com.jalnenor.logmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.jalnenor.logmanager.util.UtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.feedback.FeedbackServer;

/** Sending feedback from the feedback screen to the (stand-in) feedback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogActivityTest {

    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new FeedbackServer(0).start();
        System.setProperty("dashcam.host.feedback", server.getHost());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dashcam.host.feedback");
    }

    private LogActivity open() {
        return Robolectric.buildActivity(LogActivity.class).setup().get();
    }

    private void type(LogActivity aty, String text, String contact) {
        ((EditText) aty.findViewById(R.id.et_feedback_text)).setText(text);
        ((EditText) aty.findViewById(R.id.et_feedback_phone)).setText(contact);
    }

    @Test
    public void feedbackWithTheCamLogReachesTheServer() throws Exception {
        LogActivity aty = open();
        // A cam log left by an earlier download goes with the feedback.
        File dir = new File(UtilsKt.getDeviceLogDownloadPath(aty));
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "DashCamLogs.tar.gz"))) {
            out.write("cam log".getBytes(StandardCharsets.UTF_8));
        }
        type(aty, "Live view freezes", "driver@example.com");
        aty.findViewById(R.id.layout_submit).performClick();

        List<FeedbackServer.Feedback> got = server.getReceived();
        for (int i = 0; i < 100 && got.isEmpty(); i++) {
            Thread.sleep(50);
            got = server.getReceived();
        }
        assertEquals(1, got.size());
        FeedbackServer.Feedback feedback = got.get(0);
        assertEquals("Live view freezes", feedback.fields.get("feedbackContent"));
        assertEquals("driver@example.com", feedback.fields.get("contactInfo"));
        assertEquals("Android", feedback.fields.get("phonePlatform"));
        assertEquals("cam log", new String(feedback.files.get("DashCamLogs.tar.gz"), StandardCharsets.UTF_8));

        DialogFragment success = null;
        for (int i = 0; i < 100 && success == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            success = (DialogFragment) aty.getSupportFragmentManager().findFragmentByTag("LogManagerDialog6");
        }
        assertNotNull(success);
    }

    @Test
    public void contactMustBeAnEmailOrAnElevenDigitNumber() {
        LogActivity aty = open();
        type(aty, "No sound", "12345");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input4), ShadowToast.getTextOfLatestToast());
        type(aty, "No sound", "123456789012");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input5), ShadowToast.getTextOfLatestToast());
        type(aty, "No sound", "call me now");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input6), ShadowToast.getTextOfLatestToast());
        type(aty, " ", "13800138000");
        aty.findViewById(R.id.layout_submit).performClick();
        assertEquals(aty.getString(R.string.input1), ShadowToast.getTextOfLatestToast());
        assertTrue(server.getReceived().isEmpty());
    }

    @Test
    public void offlineSubmitOffersTheWifiSettingsInsteadOfSending() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        LogActivity aty = open();
        type(aty, "Live view freezes", "13800138000");
        aty.findViewById(R.id.layout_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(aty.getSupportFragmentManager().findFragmentByTag("showSubmitSwitchNetPop"));
        assertTrue(server.getReceived().isEmpty());
    }
}
