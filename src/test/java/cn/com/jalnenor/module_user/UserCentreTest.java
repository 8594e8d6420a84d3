package cn.com.jalnenor.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.module_user.activity.CacheActivity;
import cn.com.jalnenor.module_user.databinding.ActivityAppSettingBinding;
import cn.com.jalnenor.module_user.activity.NicknameActivity;
import cn.com.jalnenor.module_user.databinding.ActivityCacheBinding;
import cn.com.jalnenor.module_user.databinding.ActivityNicknameBinding;

import com.google.gson.JsonObject;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_constant.CommonController;
import com.jalnenor.common_repository.RepositoryApp;
import com.jalnenor.common_repository.UtilsKt;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_login.activity.LoginActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnenor.fourth.RouteTable;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.cloud.CloudStandIn;
import standin.cloud.UserApi;

/** The Mine side: nickname, log out, delete account, cache, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCentreTest {
    private CloudStandIn cloud;
    private UserApi users;
    private Application app;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        users = UserApi.install(cloud);
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        // The screens probe the internet before they call the server: the probe reaches the stand-in.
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
        // ARouter initialises once per class loader and keeps that first Application; Robolectric
        // gives every test a new one, which ARouter's navigation must start activities from.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        RouteTable.INSTANCE.register();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** An account made and logged in from another phone, its log-in stored as LoginActivity stores it. */
    private String loggedIn(String account, String md5Password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = "http://" + cloud.hostAndPort() + "/lingdu-app/api/";
        http.newCall(new Request.Builder().url(base + "verification-code/email-code?email=" + account).build()).execute().close();
        post(http, base + "app-user/register", "{\"account\":\"" + account + "\",\"password\":\"" + md5Password
                + "\",\"verificationCode\":\"" + users.codeSentTo(account) + "\"}", "POST");
        String login = post(http, base + "app-user/login", "{\"account\":\"" + account + "\",\"password\":\"" + md5Password + "\"}", "POST");
        JsonObject data = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data");
        IndexSpUtil.INSTANCE.encode("token", data.get("token").getAsString());
        IndexSpUtil.INSTANCE.encode("user", data.toString());
        IndexSpUtil.INSTANCE.encode("community_token", data.get("communityToken").getAsString());
        return data.get("token").getAsString();
    }

    private static String post(OkHttpClient http, String url, String json, String method) throws Exception {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
            return response.body().string();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void nicknameSavedOnTheServerAndTheScreenCloses() throws Exception {
        loggedIn("nick@example.com", "0123456789abcdef0123456789abcdef");
        Intent intent = new Intent(app, NicknameActivity.class)
                .putExtra("userInfoEntity", "{\"nickname\":\"nick@example.com\",\"account\":\"nick@example.com\"}");
        NicknameActivity activity = Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
        ActivityNicknameBinding binding = (ActivityNicknameBinding) activity.getBinding();
        assertEquals("nick@example.com", binding.etNn.getText().toString());

        binding.etNn.setText("Road Runner");
        activity.findViewById(com.jalnenor.common_base.R.id.tvRight).performClick();

        waitFor(activity::isFinishing);
        assertEquals("Road Runner", users.account("nick@example.com").get("nickname").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsWhatIsLeft() throws Exception {
        File cached = new File(app.getCacheDir(), "thumbs/clip.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        CacheActivity activity = Robolectric.buildActivity(CacheActivity.class).setup().get();
        ActivityCacheBinding binding = (ActivityCacheBinding) activity.getBinding();
        assertEquals("3KB", binding.tvCacheSize.getText().toString());

        binding.clCache.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();

        assertFalse(cached.exists());
        assertEquals("0B", binding.tvCacheSize.getText().toString());
    }

    /** Opens the settings screen, taps the row and confirms the popup, as a user does. */
    private AppSettingActivity confirmFromSettings(java.util.function.Function<ActivityAppSettingBinding, android.view.View> row) {
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        row.apply((ActivityAppSettingBinding) activity.getBinding()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        return activity;
    }

    /** ARouter hands the navigation to the main thread after its interceptors ran on a pool thread. */
    private String loginOpened() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndOpensTheLogIn() throws Exception {
        String token = loggedIn("out@example.com", "0123456789abcdef0123456789abcdef");
        AppSettingActivity activity = confirmFromSettings(binding -> binding.rlLogOut);

        waitFor(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("user", "x"));
        assertNotNull("the account stays", users.account("out@example.com"));
        assertEquals(LoginActivity.class.getName(), loginOpened());
        Request withOldToken = new Request.Builder().header("Authorization", token)
                .url("http://" + cloud.hostAndPort() + "/lingdu-app/api/app-user/app-user").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(withOldToken).execute()) {
            assertTrue("the old token no longer works", response.body().string().contains("1010"));
        }
    }

    @Test
    public void deleteAccountRemovesItFromTheServerAndOpensTheLogIn() throws Exception {
        loggedIn("gone@example.com", "0123456789abcdef0123456789abcdef");
        confirmFromSettings(binding -> binding.clDeleteAcc);

        waitFor(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        assertNull(users.account("gone@example.com"));
        assertEquals(LoginActivity.class.getName(), loginOpened());
    }

    @Test
    public void withoutInternetLogOutKeepsTheSession() throws Exception {
        loggedIn("stay@example.com", "0123456789abcdef0123456789abcdef");
        System.setProperty("dashcam.host.internet", "127.0.0.1:1");
        AppSettingActivity activity = confirmFromSettings(binding -> binding.rlLogOut);

        String noNet = activity.getString(R.string.no_net_tip);
        waitFor(() -> shows(activity.getWindow().getDecorView(), noNet));
        assertFalse(IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
        assertFalse(cloud.requests().stream().anyMatch(r -> r.endsWith("/app-user/logout")));
    }

    @Test
    public void anExpiredTokenClearsTheLogInAndAsksToLogInAgain() throws Exception {
        loggedIn("late@example.com", "0123456789abcdef0123456789abcdef");
        users.setTokenLifetimeMillis(0);
        Intent intent = new Intent(app, NicknameActivity.class)
                .putExtra("userInfoEntity", "{\"nickname\":\"late\",\"account\":\"late@example.com\"}");
        NicknameActivity activity = Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
        ((ActivityNicknameBinding) activity.getBinding()).etNn.setText("Later");
        activity.findViewById(com.jalnenor.common_base.R.id.tvRight).performClick();

        waitFor(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        TextView tip = activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_tip);
        assertEquals(activity.getString(com.jalnenor.common_base.R.string.dialog_token_expired), tip.getText().toString());
        assertEquals("the server kept the old nickname", "late@example.com",
                users.account("late@example.com").get("nickname").getAsString());
    }
}
