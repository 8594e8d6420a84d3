package com.jalnenor.common_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalnenor.commen_tools.ToolUtilsKt;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_constant.CommonController;
import com.jalnenor.common_repository.RepositoryApp;
import com.jalnenor.common_repository.UtilsKt;
import com.jalnenor.module_login.R;
import com.jalnenor.module_login.databinding.ActivityForgetPwdBinding;
import com.jalnenor.module_login.databinding.ActivityLoginBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnenor.fourth.RouteTable;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.cloud.CloudStandIn;
import standin.cloud.UserApi;
import standin.Await;

/** Log in (this app's regions take an e-mail address) with an account the cloud knows; with no internet the screen says so and sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private CloudStandIn cloud;
    private UserApi users;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be up before its host and port are copied into the system properties
        // below.
        cloud = new CloudStandIn().start();
        users = UserApi.install(cloud);
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        // The internet check goes to the same server, so a test can replace just this property to
        // cut the connection.
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        app = RuntimeEnvironment.getApplication();
        // What the app's start (IndexInitializer) does before any screen opens.
        MMKV.initialize(app);
        CommonApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        RepositoryApp.Companion.setInstance(app);
        IndexSpUtil.INSTANCE.init(app);
        UtilsKt.setUrlByIndex(0, app.getPackageName());
        ARouter.init(app);
        standin.arouter.ARouterApp.use(app);
        RouteTable.INSTANCE.register();
        // The account, registered from another phone.
        OkHttpClient http = new OkHttpClient();
        String base = "http://" + cloud.hostAndPort() + "/lingdu-app/api/";
        // Asks the server to mail a code first, so that codeSentTo can read that code back for the
        // register request.
        http.newCall(new Request.Builder().url(base + "verification-code/email-code?email=driver@example.com").build()).execute().close();
        // The account is stored with the MD5 of secret123. Typing the plain secret123 on screen
        // can only log in if the screen hashes it the same way.
        String json = "{\"account\":\"driver@example.com\",\"password\":\"" + ToolUtilsKt.md5("secret123")
                + "\",\"verificationCode\":\"" + users.codeSentTo("driver@example.com") + "\"}";
        http.newCall(new Request.Builder().url(base + "app-user/register")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().close();
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty("dashcam.host.internet");
        // The skip test's "logined_first_time" also went into MMKV, whose stand-in keeps it past the test.
        MMKV.defaultMMKV().removeValueForKey("logined_first_time");
    }

    private void logIn() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "secret123");
    }

    private static void logIn(LoginActivity activity, String password) {
        ActivityLoginBinding binding = activity.getBinding();
        binding.etPhone.setText("driver@example.com");
        binding.etPwd.setText(password);
        binding.cb.setChecked(true);
        binding.btnLoginModule.performClick();
    }

    @Test
    public void logInStoresTheTokenAndAccount() throws Exception {
        logIn();
        // The token arrives asynchronously, so the test polls until it is non-empty instead of
        // checking right after the click.
        Await.until(() -> !IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
        assertEquals("driver@example.com", IndexSpUtil.INSTANCE.decodeString("f_acc", ""));
    }

    private static boolean toasted(String text) {
        // Reads the latest toast's android.R.id.message view. It only matches toasts built with
        // that standard layout, and counts "no toast shown yet" as no match.
        return ShadowToast.getLatestToast() != null && text.equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // secret124 differs from the registered secret123 by one character.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "secret124");
        Await.until(() -> toasted("wrong account or password"));
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("token", ""));
    }

    @Test
    public void skipOpensHomeOnlyTheFirstTime() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.getBinding().tvSkip.performClick();
        // The home screen is started asynchronously, so the test waits until a started intent can
        // be peeked before taking it.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns. The null check at the end
        // therefore only sees starts made by the second screen.
        assertEquals("cn.com.jalnenor.azdome.ui.activity.MainFourGActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The home screen has been shown once: skip only closes the log-in, back to it.
        IndexSpUtil.INSTANCE.encode("logined_first_time", true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.getBinding().tvSkip.performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoInternetNothingIsSent() throws Exception {
        // Binding port 0 gets a free port. Closing the socket before the log-in leaves nothing
        // listening there, so the internet check cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("dashcam.host.internet", "127.0.0.1:" + closed.getLocalPort());
        }
        logIn();
        Await.until(() -> toasted(app.getString(R.string.network_unavailable)));
        // The check must fail before the log-in request goes out, so no /app-user/login shows up
        // in the server's request log.
        assertFalse(cloud.requests().stream().anyMatch(r -> r.endsWith("/app-user/login")));
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("token", ""));
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().tvForgetPwd.performClick();
        // Under Robolectric the click only records an intent. Building ForgetPwdActivity from that
        // intent gives the screen the same extras.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ActivityForgetPwdBinding form = forget.getBinding();
        form.etPhone.setText("driver@example.com");
        form.tvGetVerificationCode.performClick();
        // The code exists only after the server has handled the send-code request, so the field is
        // filled after this wait.
        Await.until(() -> users.codeSentTo("driver@example.com") != null);
        form.etVerificationCode.setText(users.codeSentTo("driver@example.com"));
        form.etPwd.setText("newSecret9");
        form.btnSubmit.performClick();
        Await.until(forget::isFinishing);

        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Logging in with the new password, from the intent the reset screen started, shows the
        // server changed the password.
        logIn(Robolectric.buildActivity(LoginActivity.class, back).setup().get(), "newSecret9");
        Await.until(() -> !IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
    }

    @Test
    public void aChosenRegionIsKeptAndTheLogInGoesThere() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = activity.getBinding();
        binding.llArea.performClick();
        // Runs the posted work that shows the region popup, so its list is in the window.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView regions =
                activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.rv_car_no);
        // RecyclerView creates view holders only during layout. The list is measured and laid out
        // by hand before position 2 can be found.
        regions.measure(0, 0);
        regions.layout(0, 0, 1000, 2000);
        // Position 2 is expected to be the Middle East entry. It is kept as domainIndex 2 with
        // region code me.
        regions.findViewHolderForAdapterPosition(2).itemView.performClick();
        Await.until(() -> "Middle East".contentEquals(binding.tvArea.getText()));

        assertEquals(2, IndexSpUtil.INSTANCE.decodeInt("domainIndex", 0).intValue());
        assertEquals("me", IndexSpUtil.INSTANCE.decodeString("ling_du_region", ""));
        logIn(activity, "secret123");
        Await.until(() -> !IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
        assertEquals("Middle East", Robolectric.buildActivity(LoginActivity.class).setup().get()
                .getBinding().tvArea.getText().toString());
    }
}
