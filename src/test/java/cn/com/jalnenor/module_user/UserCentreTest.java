/*
 * Exercises the user module's screens in Robolectric against a cloud server started for each test.
 * The server is reached through the system properties the app reads for its cloud and internet
 * hosts. setUp repeats the app's start-up wiring so that screens find their singletons, routes and
 * stored preferences. loggedIn registers and logs in an account over plain HTTP and stores the
 * token, the user JSON and the community token where the app reads them. Screens go through
 * started() so tearDown can destroy them before the server stops. Most checks wait for a screen's
 * asynchronous request, then read the server's records through UserApi.
 */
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
import com.jalnenor.commen_tools.ToolUtilsKt;
import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_login.activity.ForgetPwdActivity;
import com.jalnenor.common_login.activity.LoginActivity;
import com.jalnenor.module_login.databinding.ActivityForgetPwdBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnenor.fourth.RouteTable;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.cloud.CloudStandIn;
import standin.cloud.UserApi;
import standin.Await;

/** The Mine side: nickname, log out, delete account, cache, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCentreTest {
    /**
     * Server for a single test. Its host and port go into the system properties that the app's
     * screens build their URLs from.
     */
    private CloudStandIn cloud;
    /**
     * Handle on the server's account store. It gives the codes sent, the account JSON, upload
     * sizes and the token lifetime.
     */
    private UserApi users;
    private Application app;
    /** The screens the test started: destroyed in tear-down, so a late server answer reaches none of them in a later test. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        users = UserApi.install(cloud);
        // The screens build their server address from this property, so their requests reach the
        // server started above.
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        // The screens probe the internet before they call the server: the probe reaches the stand-in.
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        // The properties must be set before any screen or repository call reads them.
        app = RuntimeEnvironment.getApplication();
        // What the app's start (IndexInitializer) does before any screen opens.
        MMKV.initialize(app);
        // The instances are set before the controllers, the preference util and the router start,
        // because the screens and repositories look these singletons up when they open.
        CommonApp.Companion.setInstance(app);
        CommonController.INSTANCE.init();
        RepositoryApp.Companion.setInstance(app);
        IndexSpUtil.INSTANCE.init(app);
        UtilsKt.setUrlByIndex(0, app.getPackageName());
        ARouter.init(app);
        standin.arouter.ARouterApp.use(app);
        // The route table is registered after ARouter.init and after hooking ARouterApp to the
        // application, so the routes the screens navigate by are known before any click.
        RouteTable.INSTANCE.register();
    }

    @After
    public void tearDown() {
        // Takes each started screen through pause, stop and destroy in lifecycle order. The server
        // is stopped only after that, so no live screen is still waiting on it.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        cloud.stop();
    }

    /** Starts the screen as a user opens it and keeps it for tear-down. */
    private <T extends Activity> T started(ActivityController<T> screen) {
        // setup() runs the full create-to-resume sequence, so the screen's views and its first
        // requests are underway when it returns.
        screens.add(screen.setup());
        return screen.get();
    }

    /** An account made and logged in from another phone, its log-in stored as LoginActivity stores it. */
    private String loggedIn(String account, String md5Password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = "http://" + cloud.hostAndPort() + "/lingdu-app/api/";
        // Asking for an e-mail code first makes the server hold a code for the account. register
        // reads that code back through users.codeSentTo.
        http.newCall(new Request.Builder().url(base + "verification-code/email-code?email=" + account).build()).execute().close();
        post(http, base + "app-user/register", "{\"account\":\"" + account + "\",\"password\":\"" + md5Password
                + "\",\"verificationCode\":\"" + users.codeSentTo(account) + "\"}", "POST");
        // The password is sent exactly as the caller gives it. The tests pass a 32-character hex
        // string, which is the form the reset test compares against ToolUtilsKt.md5.
        String login = post(http, base + "app-user/login", "{\"account\":\"" + account + "\",\"password\":\"" + md5Password + "\"}", "POST");
        // The login reply's data object carries the token and communityToken. The whole object is
        // also stored under "user", where the screens read the current account.
        JsonObject data = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data");
        IndexSpUtil.INSTANCE.encode("token", data.get("token").getAsString());
        IndexSpUtil.INSTANCE.encode("user", data.toString());
        IndexSpUtil.INSTANCE.encode("community_token", data.get("communityToken").getAsString());
        // Returned so a test can call the server with this session's token, or put it back after a
        // second log-in.
        return data.get("token").getAsString();
    }

    /**
     * Sends json as an application/json body with the given method and returns the reply's text.
     * try-with-resources closes the response afterwards.
     */
    private static String post(OkHttpClient http, String url, String json, String method) throws Exception {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void nicknameSavedOnTheServerAndTheScreenCloses() throws Exception {
        loggedIn("nick@example.com", "0123456789abcdef0123456789abcdef");
        // fromProfile goes through the Mine tab and the profile screen, so the intent carries the
        // user data that the nickname screen fills its field from.
        Intent intent = fromProfile(page -> page.clNickname);
        assertEquals(NicknameActivity.class.getName(), intent.getComponent().getClassName());
        NicknameActivity activity = started(Robolectric.buildActivity(NicknameActivity.class, intent));
        ActivityNicknameBinding binding = activity.getBinding();
        // A fresh account's nickname on the server is its account name, so the field starts with
        // the e-mail.
        assertEquals("nick@example.com", binding.etNn.getText().toString());

        binding.etNn.setText("Road Runner");
        // tvRight is the right-hand action of the base layout's title bar; on this screen it saves
        // the field.
        activity.findViewById(com.jalnenor.common_base.R.id.tvRight).performClick();

        // The screen closes once the save completes. The server is read only after that, so the
        // new nickname is already stored.
        Await.until(activity::isFinishing);
        assertEquals("Road Runner", users.account("nick@example.com").get("nickname").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsWhatIsLeft() throws Exception {
        File cached = new File(app.getCacheDir(), "thumbs/clip.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 zero bytes, which the screen reports as 3KB before clearing.
            out.write(new byte[3 * 1024]);
        }
        CacheActivity activity = started(Robolectric.buildActivity(CacheActivity.class));
        ActivityCacheBinding binding = activity.getBinding();
        assertEquals("3KB", binding.tvCacheSize.getText().toString());

        binding.clCache.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button belongs to a popup added to the window's decor view, not the
        // activity's content. It can be found only after the looper idle lets the popup show.
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();

        assertFalse(cached.exists());
        // The size is recomputed after clearing, and an empty cache reads 0B.
        assertEquals("0B", binding.tvCacheSize.getText().toString());
    }

    /** Opens the settings screen, taps the row and confirms the popup, as a user does. */
    private AppSettingActivity confirmFromSettings(java.util.function.Function<ActivityAppSettingBinding, android.view.View> row) {
        AppSettingActivity activity = started(Robolectric.buildActivity(AppSettingActivity.class));
        // The caller's function picks the row from the binding, so one helper serves log-out,
        // account deletion and any other confirmed setting.
        row.apply(activity.getBinding()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        return activity;
    }

    /** ARouter hands the navigation to the main thread after its interceptors ran on a pool thread. */
    private String loginOpened() throws InterruptedException {
        // ARouter starts the screen later from the main thread. peek waits without consuming, and
        // the next line takes the intent.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text. It is
     * used where a message sits inside a toast or popup view with no known id.
     */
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

        // The default "x" is not empty, so the wait ends only once log-out has actually written an
        // empty token.
        Await.until(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("user", "x"));
        // Log-out ends the session but leaves the account record on the server.
        assertNotNull("the account stays", users.account("out@example.com"));
        assertEquals(LoginActivity.class.getName(), loginOpened());
        Request withOldToken = new Request.Builder().header("Authorization", token)
                .url("http://" + cloud.hostAndPort() + "/lingdu-app/api/app-user/app-user").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(withOldToken).execute()) {
            // A profile request carrying the old token must get a reply containing 1010.
            assertTrue("the old token no longer works", response.body().string().contains("1010"));
        }
    }

    @Test
    public void deleteAccountRemovesItFromTheServerAndOpensTheLogIn() throws Exception {
        loggedIn("gone@example.com", "0123456789abcdef0123456789abcdef");
        confirmFromSettings(binding -> binding.clDeleteAcc);

        Await.until(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        // null means the server removed the account record itself, not just the session.
        assertNull(users.account("gone@example.com"));
        assertEquals(LoginActivity.class.getName(), loginOpened());
    }

    @Test
    public void resetPasswordFromTheSettingsScreenChangesItOnTheServer() throws Exception {
        loggedIn("reset@example.com", "0123456789abcdef0123456789abcdef");
        AppSettingActivity settings = started(Robolectric.buildActivity(AppSettingActivity.class));
        settings.getBinding().clResetPwd.performClick();
        // The reset-password row also navigates through ARouter, so the start is awaited before
        // the intent is taken.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());

        ForgetPwdActivity forget = started(Robolectric.buildActivity(ForgetPwdActivity.class, next));
        ActivityForgetPwdBinding form = forget.getBinding();
        form.etPhone.setText("reset@example.com");
        form.tvGetVerificationCode.performClick();
        // The code exists only after the form's request has reached the server. It is read back
        // from the server to fill the field, as a user would copy it from the e-mail.
        Await.until(() -> users.codeSentTo("reset@example.com") != null);
        form.etVerificationCode.setText(users.codeSentTo("reset@example.com"));
        form.etPwd.setText("newSecret9");
        form.btnSubmit.performClick();

        Await.until(forget::isFinishing);
        // The server stores the md5 of the new password. Matching ToolUtilsKt.md5("newSecret9")
        // shows that the form hashed the password and sent it.
        assertEquals(ToolUtilsKt.md5("newSecret9"), users.account("reset@example.com").get("password").getAsString());
    }

    /** The Mine tab, as the home screen's pager shows it. */
    private cn.com.jalnenor.module_user.frgment.NewMineFragment mineTab() {
        // A plain AppCompatActivity hosts the tab. commitNow adds the fragment immediately, so its
        // binding is ready when this method returns.
        androidx.appcompat.app.AppCompatActivity host = started(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class));
        cn.com.jalnenor.module_user.frgment.NewMineFragment mine = new cn.com.jalnenor.module_user.frgment.NewMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /**
     * The profile screen as the Mine tab's header opens it for a logged-in user, once it shows the server's data:
     * the KaCam build has no community, so PersonInfoActivity.
     */
    private cn.com.jalnenor.module_user.activity.PersonInfoActivity openProfile() throws Exception {
        // For a logged-in user, the header click starts the profile screen directly, so the intent
        // is already recorded without waiting.
        mineTab().getBinding().userCar.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cn.com.jalnenor.module_user.activity.PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        cn.com.jalnenor.module_user.activity.PersonInfoActivity profile =
                started(Robolectric.buildActivity(cn.com.jalnenor.module_user.activity.PersonInfoActivity.class, next));
        // The nickname text stays empty until the server's user data arrives, so the wait keeps
        // row clicks from landing on an unfilled page.
        Await.until(() -> profile.getBinding().tvNickname.getText().length() > 0);
        return profile;
    }

    /** Taps a row of the profile screen and returns the screen it opens. */
    private Intent fromProfile(java.util.function.Function<cn.com.jalnenor.module_user.databinding.ActivityPersonInfoBinding, android.view.View> row)
            throws Exception {
        cn.com.jalnenor.module_user.activity.PersonInfoActivity profile = openProfile();
        row.apply(profile.getBinding()).performClick();
        // Taking the intent removes it from the application's started list, which keeps later
        // checks from reading this one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theMineTabShowsTheAccountFromTheServer() throws Exception {
        String token = loggedIn("mine@example.com", "0123456789abcdef0123456789abcdef");
        // The profile as edited on another phone.
        RequestBody profile = RequestBody.create("{\"nickname\":\"Night Rider\",\"gender\":\"1\"}", MediaType.get("application/json"));
        // Updates the profile with the session token before the tab opens. Only the server, not
        // the stored user JSON from log-in, then holds "Night Rider", so the tab must fetch it.
        new OkHttpClient().newCall(new Request.Builder().header("Authorization", token).put(profile)
                .url("http://" + cloud.hostAndPort() + "/lingdu-app/api/app-user/update").build()).execute().close();
        cn.com.jalnenor.module_user.frgment.NewMineFragment mine = mineTab();
        cn.com.jalnenor.module_user.databinding.FragmentMineNewBinding tab = mine.getBinding();

        // The tab shows the name only after its own request to the server returns.
        Await.until(() -> "Night Rider".contentEquals(tab.userName.getText()));
        assertEquals(android.view.View.VISIBLE, tab.userSexImg.getVisibility());
    }

    @Test
    public void theMineTabsRowsOpenTheirScreens() throws Exception {
        loggedIn("rows@example.com", "0123456789abcdef0123456789abcdef");
        cn.com.jalnenor.module_user.databinding.FragmentMineNewBinding tab = mineTab().getBinding();
        // Each row is paired with the activity class its click starts. The loop consumes one
        // started intent per click, so each pair is matched in order.
        Object[][] rows = {
                {tab.clSetting, AppSettingActivity.class}, {tab.clAbout, cn.com.jalnenor.module_user.activity.AboutActivity.class},
                {tab.clAppCache, CacheActivity.class}, {tab.clFeedback, com.jalnenor.logmanager.LogActivity.class},
                {tab.clLocalAlbum, cn.com.jalnenor.azdome.ui.activity.domestic.LocalVideoActivity.class}};
        for (Object[] row : rows) {
            ((android.view.View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // The KaCam build has no community page: its row is hidden.
        assertEquals(android.view.View.GONE, tab.clFacebookCommunity.getVisibility());
    }

    @Test
    public void appUpdateAsksPlayForAnUpdateAndTellsTheAppIsUpToDateWhenPlayCannotAnswer() throws Exception {
        cn.com.jalnenor.module_user.frgment.NewMineFragment mine = mineTab();
        // The tap starts the update check; the tip it leads to is awaited below.
        mine.getBinding().clAppUpdate.performClick();
        // Play's in-app update check answers (the host has no Play Store: it fails) before the tab's own
        // 5 s fallback, which does not come due: the clock stands still.
        String tip = mine.getString(R.string.settings_update_app_tips);
        // The tip is looked for inside the toast's view tree instead of a known text field, since
        // the toast is checked through its view.
        standin.Await.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), tip));
    }

    @Test
    public void loggedOutTheMineTabHeaderOpensTheLogIn() throws Exception {
        cn.com.jalnenor.module_user.frgment.NewMineFragment mine = mineTab();

        // With nothing stored, the header routes to the log-in through ARouter, so loginOpened
        // waits for the start.
        mine.getBinding().userCar.performClick();

        assertEquals(LoginActivity.class.getName(), loginOpened());
    }

    @Test
    public void genderChosenInThePopupIsSavedOnTheServer() throws Exception {
        loggedIn("gender@example.com", "0123456789abcdef0123456789abcdef");
        // The community build's profile screen (the KaCam build's Mine tab opens PersonInfoActivity), opened directly.
        cn.com.jalnenor.module_user.activity.NewPersonInfoActivity profile =
                started(Robolectric.buildActivity(cn.com.jalnenor.module_user.activity.NewPersonInfoActivity.class));
        // The gender text fills only once the server's profile has loaded. Clicking earlier would
        // act on an empty page.
        Await.until(() -> profile.getBinding().tvGender.getText().length() > 0);
        cn.com.jalnenor.module_user.databinding.ActivityNewPersonInfoBinding page = profile.getBinding();

        page.clGender.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_female sits in the popup on the decor view. The label changes at once, while the save
        // reaches the server later, stored as "0".
        profile.getWindow().getDecorView().findViewById(R.id.tv_female).performClick();

        assertEquals(profile.getString(R.string.user_gender_female), page.tvGender.getText().toString());
        Await.until(() -> "0".equals(users.account("gender@example.com").get("gender").getAsString()));
    }

    @Test
    public void aMallPageThatFailsToLoadShowsTheErrorScreenWhichReloadsIt() {
        String mall = "http://" + cloud.hostAndPort() + "/mall";
        // The mall tab reads its address from the stored "mall_url" entry, which here is a path on
        // the server.
        IndexSpUtil.INSTANCE.encode("mall_url", mall);
        androidx.appcompat.app.AppCompatActivity host = started(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class));
        cn.com.jalnenor.module_user.frgment.mall.MallFragment tab = new cn.com.jalnenor.module_user.frgment.mall.MallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The host's MallViewModel tells the tab that the app's config (with the mall's address) is in.
        new androidx.lifecycle.ViewModelProvider(host).get(cn.com.jalnenor.module_user.model.MallViewModel.class).getReqDataFinish().setValue(true);
        android.webkit.WebView web = tab.getBinding().mallWebView;
        // Describes the failed load as the main-frame GET of the mall URL, which is how the web
        // view reports a page error.
        android.webkit.WebResourceRequest page = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(mall); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        android.webkit.WebResourceError unreachable = new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };

        // Calls the tab's own WebViewClient as the web view would on a host-lookup failure.
        shadowOf(web).getWebViewClient().onReceivedError(web, page, unreachable);
        // The error hides the title and shows the error screen. Clicking the error screen reloads
        // the page and brings the title back.
        assertEquals(android.view.View.GONE, tab.getBinding().mallTitle.getVisibility());
        tab.getBinding().errorScreen.performClick();

        assertEquals(android.view.View.GONE, tab.getBinding().errorScreen.getVisibility());
        assertEquals(android.view.View.VISIBLE, tab.getBinding().mallTitle.getVisibility());
        // The last loaded URL equals the mall URL, which shows the reload used the same address.
        assertEquals(mall, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theAboutScreenOpensTheBundledPagesAndHidesTheSupportEmail() throws Exception {
        cn.com.jalnenor.module_user.activity.AboutActivity about =
                started(Robolectric.buildActivity(cn.com.jalnenor.module_user.activity.AboutActivity.class));
        cn.com.jalnenor.module_user.databinding.ActivityAboutBinding rows = about.getBinding();
        // The KaCam build's own pages, in the phone's language (en).
        assertTrue(bundledPageOpened(rows.cl1, com.jalnenor.common_login.activity.UserAgreementActivity.class).endsWith("/en/termsof_service.html"));
        assertTrue(bundledPageOpened(rows.cl2, com.jalnenor.common_login.activity.PrivacyPolicyActivity.class).endsWith("/en/privacy_policy.html"));
        // It has no customer service: the support e-mail row is hidden.
        assertEquals(android.view.View.GONE, rows.clSupportEmail.getVisibility());
    }

    /** Taps the row, opens the screen it routes to and returns the bundled page its web view loads. */
    private String bundledPageOpened(android.view.View row, Class<? extends Activity> screen) throws Exception {
        row.performClick();
        // The rows navigate through ARouter, so the start is awaited before the intent is read.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity page = started(Robolectric.buildActivity(screen, next));
        String url = shadowOf((android.webkit.WebView) page.findViewById(com.jalnenor.module_login.R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (java.io.InputStream html = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue("the page is bundled", html.read() >= 0);
        }
        return url;
    }

    @Test
    public void helpOpensTheFaqWhoseFeedbackButtonOpensTheLogForm() throws Exception {
        cn.com.jalnenor.module_user.frgment.NewMineFragment mine = mineTab();
        // Without customer service (KaCam) the row is the FAQ.
        assertEquals(mine.getString(R.string.help_feedback_faq),
                mine.getBinding().tvFeedbackTitle.getText().toString());
        mine.getBinding().clHelpCustomer.performClick();
        // The help row also starts its screen through ARouter, so the start is awaited.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.jalnenor.common_login.activity.HelpAndFeedbackActivity.class.getName(), next.getComponent().getClassName());

        Activity help = started(Robolectric.buildActivity(com.jalnenor.common_login.activity.HelpAndFeedbackActivity.class, next));
        // The web view is reached through the screen's data binding, cast from the base activity's
        // generic getBinding.
        android.webkit.WebView web = ((com.jalnenor.module_login.databinding.ActivityHelpAndFeedbackBinding)
                ((com.jalnenor.common_base.activity.BaseMVActivity<?, ?>) help).getBinding()).helpAndFeedbackWeb;
        // The KaCam build's FAQ.
        assertEquals("https://help.example/cam-faq/?model=android", shadowOf(web).getLastLoadedUrl());
        // The page's "feedback" button calls Native.returnFeedback().
        Object page = shadowOf(web).getJavascriptInterface("Native");
        // The interface object is looked up by its registered name, "Native". Its method is made
        // accessible so it can be invoked whatever its declared visibility.
        java.lang.reflect.Method feedback = page.getClass().getDeclaredMethod("returnFeedback");
        feedback.setAccessible(true);
        feedback.invoke(page);
        Intent form = shadowOf(help).getNextStartedActivity();
        assertEquals(com.jalnenor.logmanager.LogActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("logPath").endsWith("/logger"));
        // The Wi-Fi name that the Mine tab handed over reaches the form.
        assertEquals(next.getStringExtra("link_wifi"), form.getStringExtra("link_wifi"));
    }

    @Test
    public void aPickedAvatarIsUploadedAndBecomesTheHeadImage() throws Exception {
        loggedIn("face@example.com", "0123456789abcdef0123456789abcdef");
        // 2048 bytes, which the last check compares with the size the server stored for the
        // upload.
        File photo = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        // The community build's avatar screen (in the KaCam build the profile opens AvatarActivity), opened directly.
        Intent intent = new Intent(app, cn.com.jalnenor.module_user.activity.NewAvatarActivity.class).putExtra("userInfoEntity", "{}");
        cn.com.jalnenor.module_user.activity.NewAvatarActivity avatar =
                started(Robolectric.buildActivity(cn.com.jalnenor.module_user.activity.NewAvatarActivity.class, intent));
        // The photo picker hands back the chosen picture.
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        // onResult hands the screen the picked media, as the photo picker would after a choice.
        avatar.getCallBack().onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));

        avatar.getBinding().tvSave.performClick();

        // The head image becomes a URL whose last path segment is the stored upload's name. That
        // segment is the key used for uploadedSize.
        Await.until(() -> users.account("face@example.com").get("headImage").getAsString().endsWith("face.jpg"));
        String head = users.account("face@example.com").get("headImage").getAsString();
        String stored = head.substring(head.lastIndexOf('/') + 1);
        assertTrue(head, stored.endsWith("face.jpg"));
        // This screen uploads the file unchanged, so the stored size equals the 2048 bytes
        // written.
        assertEquals(Integer.valueOf(2048), users.uploadedSize(stored));
    }

    @Test
    public void theMineTabsProfileUploadsThePickedAvatarAsTheHeadImage() throws Exception {
        // The KaCam build has no community: the Mine tab's header opens PersonInfoActivity, its head AvatarActivity.
        loggedIn("old@example.com", "0123456789abcdef0123456789abcdef");
        File photo = new File(app.getCacheDir(), "old.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[1536]);
        }
        Intent next = fromProfile(page -> page.llHead);
        cn.com.jalnenor.module_user.activity.AvatarActivity avatar =
                started(Robolectric.buildActivity(cn.com.jalnenor.module_user.activity.AvatarActivity.class, next));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        avatar.getCallBack().onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));

        avatar.getBinding().tvSave.performClick();

        Await.until(avatar::isFinishing);
        String head = users.account("old@example.com").get("headImage").getAsString();
        // Here the stored upload is larger than the 1536 bytes written, so this screen uploads a
        // processed image rather than the original bytes.
        assertTrue(head, users.uploadedSize(head.substring(head.lastIndexOf('/') + 1)) > 1536);
    }

    @Test
    public void withoutInternetLogOutKeepsTheSession() throws Exception {
        loggedIn("stay@example.com", "0123456789abcdef0123456789abcdef");
        // Port 1 on loopback makes the internet probe fail, so log-out has to stop before it calls
        // the server.
        System.setProperty("dashcam.host.internet", "127.0.0.1:1");
        AppSettingActivity activity = confirmFromSettings(binding -> binding.rlLogOut);

        String noNet = activity.getString(R.string.no_net_tip);
        // The no-network tip is searched for anywhere under the decor view, since it is shown
        // outside the activity's content.
        Await.until(() -> shows(activity.getWindow().getDecorView(), noNet));
        assertFalse(IndexSpUtil.INSTANCE.decodeString("token", "").isEmpty());
        // The server saw no logout request, so the session was kept on both sides.
        assertFalse(cloud.requests().stream().anyMatch(r -> r.endsWith("/app-user/logout")));
    }

    /** Saves a new nickname with the stored log-in; the server refuses it; returns the popup the screen shows. */
    private NicknameActivity refusedNickname(String account) throws Exception {
        // userInfoEntity carries the nickname "late" and the account. The server still holds the
        // account name as the nickname, which the check below relies on.
        Intent intent = new Intent(app, NicknameActivity.class)
                .putExtra("userInfoEntity", "{\"nickname\":\"late\",\"account\":\"" + account + "\"}");
        NicknameActivity activity = started(Robolectric.buildActivity(NicknameActivity.class, intent));
        activity.getBinding().etNn.setText("Later");
        activity.findViewById(com.jalnenor.common_base.R.id.tvRight).performClick();

        // When the server refuses the save, the app clears the stored token. The wait ends once
        // that has happened.
        Await.until(() -> IndexSpUtil.INSTANCE.decodeString("token", "x").isEmpty());
        assertEquals("the server kept the old nickname", account, users.account(account).get("nickname").getAsString());
        return activity;
    }

    private static String tip(Activity activity) {
        // The popup's message is read from tv_tip on the decor view.
        return ((TextView) activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_tip)).getText().toString();
    }

    @Test
    public void anExpiredTokenClearsTheLogInAndAsksToLogInAgain() throws Exception {
        loggedIn("late@example.com", "0123456789abcdef0123456789abcdef");
        // A token lifetime of 0 means the stored token has expired by the time the nickname save
        // is sent.
        users.setTokenLifetimeMillis(0);
        NicknameActivity activity = refusedNickname("late@example.com");

        assertEquals(activity.getString(com.jalnenor.common_base.R.string.dialog_token_expired), tip(activity));
        // Confirming the expired-token popup opens the log-in screen.
        activity.getWindow().getDecorView().findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), loginOpened());
    }

    @Test
    public void aLogInOnAnotherPhoneEndsThisPhonesSession() throws Exception {
        String thisPhone = loggedIn("twice@example.com", "0123456789abcdef0123456789abcdef");
        // A second log-in to the same account gets a new token. Putting the first token back makes
        // this phone hold the session that the server ended.
        loggedIn("twice@example.com", "0123456789abcdef0123456789abcdef");
        IndexSpUtil.INSTANCE.encode("token", thisPhone);
        IndexSpUtil.INSTANCE.encode("community_token", thisPhone);
        NicknameActivity activity = refusedNickname("twice@example.com");

        assertEquals(activity.getString(com.jalnenor.common_base.R.string.acc_login_in_other_phone), tip(activity));
        // Besides the token, the stored user JSON is emptied as well.
        assertEquals("", IndexSpUtil.INSTANCE.decodeString("user", "x"));
    }
}
