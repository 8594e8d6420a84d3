/*
 * Runs the 4G app from its launcher intent to the home screen against a local cloud server that
 * the host properties point at. setUp uses plain HTTP calls to give that server an account and a
 * bound cam before any screen exists, so the log-in and the device list have real data. The test
 * then moves from screen to screen by taking each started intent and building the next activity
 * from it. Helper methods find the resumed tab fragment and gather a view tree's text for the
 * asserts.
 */
package cn.com.jalnenor.azdome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.module_user.frgment.NewMineFragment;

import com.jalnenor.commen_tools.ToolUtilsKt;
import com.jalnenor.common_constant.ContextProvider;
import com.jalnenor.common_login.activity.LoginActivity;
import com.jalnenor.fourth.fragment.DeviceFragment;
import com.jalnenor.module_login.databinding.ActivityLoginBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.cloud.UserApi;
import standin.bugly.ShadowCrashReport;
import standin.Await;
import java.time.Duration;

/** From the launcher through the log-in to the home screen, its device list and its two tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashReport.class)
public class MainFourGActivityTest {
    /**
     * The server the host properties point at; it is started in setUp and stopped in tearDown.
     */
    private CloudStandIn cloud;
    private UserApi users;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        // Gives access to the verification code the server sends, which is read back when
        // registering.
        users = UserApi.install(cloud);
        FourthApi cams = FourthApi.install(cloud);
        // Cloud, internet and DNS hosts all resolve to the same local server, so every request the
        // app makes lands there.
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        System.setProperty("dashcam.host.dns", cloud.hostAndPort());
        // What the user and the factory did before: an account, and a 4G cam bound to it.
        call("GET", "/lingdu-app/api/verification-code/email-code?email=driver@example.com", null, null);
        // The password is sent through the app's md5 helper here, while the log-in form later
        // receives it as plain text.
        call("POST", "/lingdu-app/api/app-user/register", "{\"account\":\"driver@example.com\",\"password\":\""
                + ToolUtilsKt.md5("secret123") + "\",\"verificationCode\":\"" + users.codeSentTo("driver@example.com") + "\"}", null);
        cams.addFactoryDevice("SN4G0001", "K9", 1, "8986001");
        // Binds the factory-added serial under a car name; that name is what the device tab is
        // expected to show.
        call("PUT", "/lingdu-app/api/user-device/bind-device", "{\"deviceSn\":\"SN4G0001\",\"carName\":\"Blue van\"}", null);
        standin.arouter.ARouterApp.use(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The BLE helper is one for the app and keeps the Bluetooth sheet the home screen's scan request opened.
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        cloud.stop();
        System.clearProperty("dashcam.host.internet");
        System.clearProperty("dashcam.host.dns");
    }

    /**
     * Sends one request and reads the whole body; the \A delimiter makes Scanner return the stream
     * as a single token. Reading the body is what completes the exchange, and an error status
     * makes getInputStream throw, so a failing setup call fails the test.
     */
    private void call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + cloud.hostAndPort() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
    }

    /**
     * Pops the next intent the app started from the application's shadow, or returns null when
     * none is queued, so each intent can be taken only once.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bootsToHomeWithBothTabsAndSwitchesTabs() throws Exception {
        // What the system does from the manifest before any screen: it creates the app's providers.
        Robolectric.setupContentProvider(ContextProvider.class);
        // The launcher intent the package manager resolves from the manifest, as a phone's home
        // screen would send it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toLogin = next();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ActivityLoginBinding form = login.getBinding();
        // The KaCam build has no customer service: no help link on the log-in screen.
        assertEquals(View.GONE, form.tvLoginHelp.getVisibility());
        form.etPhone.setText("driver@example.com");
        form.etPwd.setText("secret123");
        form.cb.setChecked(true);
        form.btnLoginModule.performClick();
        Intent[] toHome = new Intent[1];
        // Log-in finishes after a round trip to the server, so the test waits. Because next()
        // removes the intent it returns, the first non-null result is kept in the array, and the
        // short-circuit stops calling next() once the array holds it.
        Await.until(() -> toHome[0] != null || (toHome[0] = next()) != null);
        assertEquals(MainFourGActivity.class.getName(), toHome[0].getComponent().getClassName());

        // A phone has been up for longer than the device list's 5 s request throttle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // Built from the intent that log-in started, so the home screen gets whatever extras
        // log-in put into it.
        MainFourGActivity home = Robolectric.buildActivity(MainFourGActivity.class, toHome[0]).setup().get();
        ViewPager2 pager = home.findViewById(R.id.view_page);
        DeviceFragment[] devices = new DeviceFragment[1];
        // Waits for the device fragment to be attached and keeps it; the stream yields null until
        // it exists.
        Await.until(() -> (devices[0] = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeviceFragment)
                .map(f -> (DeviceFragment) f).findFirst().orElse(null)) != null);
        // The device tab lists the cam the account has bound, under its car name.
        RecyclerView list = devices[0].requireView().findViewById(com.jalnenor.fourth.R.id.recyclerView);
        // Checks both counts, the adapter holding one item and the list having laid out one child
        // row, so texts() below has a row to read.
        Await.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(texts(list).contains("Blue van"));
        // Nor on the device tab: the greeting says where the cams are, and the robot opens no help.
        View tab = devices[0].requireView();
        assertEquals(home.getString(com.jalnenor.fourth.R.string.dev_robot_msg_two),
                ((TextView) tab.findViewById(com.jalnenor.fourth.R.id.iv_robot_greetings)).getText().toString());
        // With no click listener on the robot image, tapping it does nothing.
        assertTrue(!tab.findViewById(com.jalnenor.fourth.R.id.iv_robot).hasOnClickListeners());

        // tv_mine moves the pager to page 1; the looper is drained so the page change and its
        // fragment work run before the asserts.
        home.findViewById(R.id.tv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        Await.until(() -> visible(home) instanceof NewMineFragment);
        assertEquals(home.getColor(R.color.txt_black), ((TextView) home.findViewById(R.id.tv_mine)).getCurrentTextColor());

        home.findViewById(R.id.tv_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on page 0, the device fragment is the resumed tab again.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(visible(home) instanceof DeviceFragment);
    }

    /**
     * Returns the first of the two tab fragment types that is resumed, or null while neither is.
     */
    private static Fragment visible(MainFourGActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && (fragment instanceof DeviceFragment || fragment instanceof NewMineFragment)) return fragment;
        }
        return null;
    }

    /**
     * A depth-first walk that appends each TextView's text followed by a newline, children in
     * order, so a contains() check finds a label anywhere in the tree.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
