/*
 * Covers three paths of the about page. The home screen's third bottom-bar tab leads to it, and a
 * "NovaAbout" extra shows the cam version row. The privacy row starts the agreement page with
 * click code 3, and that page loads the bundled privacy_policy.html. Clearing the cache deletes
 * the files and updates the size label.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import com.kongzue.dialog.v3.WaitDialog;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.fragment.personal.PersonalRootFragment;
import standin.butterknife.Clicks;

/**
 * About, from the home screen's personal tab: a Nova cam's about page shows the cam version row;
 * the legal rows open the agreement page with the bundled page the row names; clear cache empties
 * the app's cache and shows its new size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalAboutActivityTest {

    /**
     * Runs before each test so the rows can be clicked with performClick().
     */
    @Before
    public void enableClicks() throws Exception {
        Clicks.enable();
    }

    @Test
    public void privacyRowOpensThePrivacyPolicyPage() {
        // Idling after setup and again after the tab click lets the home screen add its fragments
        // before the test looks up PersonalRootFragment's view. Without the idling, getView()
        // could still be null.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(MainActivity.THIRD).performClick();
        ShadowLooper.idleMainLooper();
        home.findFragment(PersonalRootFragment.class).getView().findViewById(R.id.personal_about).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalAboutActivity.class.getName(), start.getComponent().getClassName());

        // The intent captured from the home screen is reused with "NovaAbout" added, which makes
        // the page show the Nova version row with "v1.0".
        start.putExtra("NovaAbout", true);
        PersonalAboutActivity about = Robolectric.buildActivity(PersonalAboutActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.nova_version).getVisibility());
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.progress_cam_version)).getText().toString());

        about.findViewById(R.id.about_privacy_policy).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutProtocolActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 in getIntExtra means a missing "click" extra fails the check. The page
        // built from this intent must then show the privacy title and load the asset URL in its
        // WebView.
        assertEquals(3, next.getIntExtra("click", 0));

        AboutProtocolActivity page = Robolectric.buildActivity(AboutProtocolActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.main_privacy_policy), ((TextView) page.findViewById(R.id.tv_title_protocol)).getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * The method-level Config replaces the class's plain Application with DashCamApplication for
     * this test only.
     */
    @Test
    @Config(application = DashCamApplication.class) // clearing also forgets the cam's Wi-Fi through the app's BleWifiUtil
    public void clearCacheEmptiesTheCacheAndShowsItsNewSize() throws Exception {
        // Writes 3 × 1024 = 3072 bytes under cache/thumbs before the page is built, so its first
        // size reading is 3072 / 1024 = 3.00, shown as "3.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        PersonalAboutActivity about = Robolectric.buildActivity(PersonalAboutActivity.class).setup().get();
        TextView size = about.findViewById(R.id.about_clear_size);
        assertEquals("3.00KB", size.getText().toString());

        about.findViewById(R.id.about_clear).performClick();
        // The clear row opens a confirm dialog. Clicking its confirm button does the clearing,
        // after which the file is gone and an empty cache reads "0K" rather than "0.00KB".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_x_dialog_confirm).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
        WaitDialog.dismiss(); // the "cleared" tip, which the stand-in keeps for the next screen otherwise
    }
}
