package cn.com.jalnenor.azdome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import com.jalnenor.common_constant.ContextProvider;

import standin.bugly.ShadowCrashReport;
import standin.cloud.CloudStandIn;
import standin.cloud.FourthApi;
import standin.cloud.UserApi;
import standin.feedback.FeedbackServer;
import standin.nova.NovaCam;
import standin.ota.OtaStandIn;

/**
 * The host's part of starting the app: the stand-in servers run and the host settings point at
 * them; Robolectric boots the app from its manifest (Application, then the launcher), follows the
 * screens the launcher opens, prints the texts the screen shows and saves a screenshot.
 * Run: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowCrashReport.class)
public class StartApp {

    private static CloudStandIn cloud;
    private static NovaCam nova;
    private static OtaStandIn ota;
    private static FeedbackServer feedback;

    @BeforeClass
    public static void startServers() throws Exception {
        cloud = new CloudStandIn().start();
        FourthApi.install(cloud);
        UserApi.install(cloud);
        nova = new NovaCam();
        nova.start();
        ota = new OtaStandIn().start();
        feedback = new FeedbackServer(0).start();
        System.setProperty("dashcam.host.cloud", cloud.hostAndPort());
        System.setProperty("dashcam.host.nova", nova.host());
        System.setProperty("dashcam.host.nova.notify", nova.notifyHost());
        System.setProperty("dashcam.host.ota", ota.baseUrl());
        System.setProperty("dashcam.host.feedback", feedback.getHost());
        System.setProperty("dashcam.host.internet", cloud.hostAndPort());
        System.setProperty("dashcam.host.dns", cloud.hostAndPort());
        System.setProperty("dashcam.host.captive", cloud.hostAndPort());
    }

    @AfterClass
    public static void stopServers() {
        cloud.stop();
        nova.stop();
        ota.stop();
        feedback.stop();
    }

    @Test
    public void start() throws Exception {
        // The system creates the manifest's providers before any screen.
        Robolectric.setupContentProvider(ContextProvider.class);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        for (int i = 0; intent != null && i < 5; i++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            intent = nextScreen();
            if (intent == null && activity.findViewById(com.jalnenor.module_login.R.id.tv_skip) != null) {
                // A first run opens the log-in screen; a first-time user may skip it to the home screen.
                System.out.println("Screen: " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
                activity.findViewById(com.jalnenor.module_login.R.id.tv_skip).performClick();
                ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
                intent = nextScreen();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        save(root, "target/start-screen.png");
        if (activity.findViewById(R.id.tv_mine) != null) {
            // The home's other tab, with the rows this build has.
            activity.findViewById(R.id.tv_mine).performClick();
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("Screen: " + activity.getClass().getName() + ", Mine tab");
            printTexts(root);
            save(root, "target/start-mine.png");
        }
    }

    private static void save(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** The next screen started, passing over what is not a screen of the app (e.g. the system's permission dialog). */
    private static Intent nextScreen() {
        Intent next;
        do {
            next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static void printTexts(View view) {
        // Only what is on the screen: a pager's other pages are laid out beside it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
