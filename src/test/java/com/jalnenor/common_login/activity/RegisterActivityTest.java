/*
 * Drives the registration screen against a local CloudStandIn server, with UserApi handling codes
 * and accounts, after the same start-up initialisation the app performs. openWithCode fills in an
 * address and asks for a code, then waits until the server has one for that address. It then fills
 * in the password and ticks the check box, and leaves the code field to each test. The tests
 * register with the right code and with a wrong one, open the no-code help page, and confirm a
 * preset region.
 */
package com.jalnenor.common_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.jalnenor.commen_tools.ToolUtilsKt;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_constant.CommonController;
import com.jalnenor.common_repository.RepositoryApp;
import com.jalnenor.common_repository.UtilsKt;
import com.jalnenor.module_login.databinding.ActivityRegisterBinding;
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


import standin.cloud.CloudStandIn;
import standin.cloud.UserApi;
import standin.Await;

/** Register with the code the cloud mailed; the screen then logs the new account in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterActivityTest {
    private CloudStandIn cloud;
    private UserApi users;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        users = UserApi.install(cloud);
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        Application app = RuntimeEnvironment.getApplication();
        // What the app's start (IndexInitializer) does before any screen opens.
        MMKV.initialize(app);
        CommonApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        RepositoryApp.Companion.setInstance(app);
        IndexSpUtil.INSTANCE.init(app);
        UtilsKt.setUrlByIndex(0, app.getPackageName());
        ARouter.init(app);
        RouteTable.INSTANCE.register();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private ActivityRegisterBinding openWithCode(String mail) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding binding = activity.getBinding();
        binding.etPhone.setText(mail);
        binding.tvGetVerificationCode.performClick();
        Await.until(() -> users.codeSentTo(mail) != null);
        binding.etPwd.setText("secret123");
        binding.cb.setChecked(true);
        return binding;
    }

    @Test
    public void registerStoresTheAccountAndLogsItIn() throws Exception {
        ActivityRegisterBinding binding = openWithCode("new@example.com");
        // The code the server sent is entered unchanged, so registration should succeed.
        binding.etVerificationCode.setText(users.codeSentTo("new@example.com"));
        binding.btnRegister.performClick();

        // A stored token shows the screen logged the new account in after registering.
        Await.until(() -> !IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
        // The server keeps the MD5 of the typed password, not the plain text.
        assertEquals(ToolUtilsKt.md5("secret123"), users.account("new@example.com").get("password").getAsString());
        assertEquals("new@example.com", IndexSpUtil.INSTANCE.decodeString("f_acc", ""));
    }

    @Test
    public void aWrongCodeRegistersNothing() throws Exception {
        ActivityRegisterBinding binding = openWithCode("typo@example.com");
        // Picks whichever of 000000 and 111111 differs from the code sent. The entered code is
        // therefore always wrong, even if the server happened to send 000000.
        binding.etVerificationCode.setText("000000".equals(users.codeSentTo("typo@example.com")) ? "111111" : "000000");
        binding.btnRegister.performClick();

        // Waiting for the register POST to show up in the server log makes sure the wrong code was
        // sent before the test checks that nothing was created.
        Await.until(() -> cloud.requests().stream().anyMatch(r -> r.startsWith("POST") && r.endsWith("/app-user/register")));
        // There is no account under the address and no token, so the rejected code left nothing
        // behind.
        assertNull(users.account("typo@example.com"));
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("token", ""));
    }

    @Test
    public void noCodeExplainsWhyNoMailCame() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.getBinding().tvNoCode.performClick();
        // The click only records the start intent. NoSmsActivity is built from it so it receives
        // the same extras.
        NoSmsActivity noSms = Robolectric.buildActivity(NoSmsActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();

        // This build's regions sign in by e-mail, so the page gives the e-mail reasons.
        assertEquals(noSms.getString(com.jalnenor.module_login.R.string.no_email_reason),
                noSms.getBinding().tvNoSmsReason.getText().toString());
    }

    @Test
    public void confirmingTheRegionListKeepsTheChosenRegion() {
        Application app = RuntimeEnvironment.getApplication();
        // Region index 2 is stored and its URL selected before the screen opens, so the screen
        // starts with that region chosen.
        IndexSpUtil.INSTANCE.encode("domainIndex", 2);
        UtilsKt.setUrlByIndex(2, app.getPackageName());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding binding = activity.getBinding();
        binding.llArea.performClick();
        // Runs the queued work that shows the region popup before its confirm button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();

        // Confirming without picking anything keeps index 2, shown as Middle East and stored as
        // region code me.
        assertEquals("Middle East", binding.tvArea.getText().toString());
        assertEquals("me", IndexSpUtil.INSTANCE.decodeString("ling_du_region", ""));
    }
}
