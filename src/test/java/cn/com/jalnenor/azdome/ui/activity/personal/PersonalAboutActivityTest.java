package cn.com.jalnenor.azdome.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.jalnenor.azdome.R;

/**
 * About: a Nova cam's about page shows the cam version row; the legal rows open the agreement
 * page with the bundled page the row names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalAboutActivityTest {

    @Test
    public void privacyRowOpensThePrivacyPolicyPage() {
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("NovaAbout", true);
        PersonalAboutActivity about = Robolectric.buildActivity(PersonalAboutActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.nova_version).getVisibility());
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.progress_cam_version)).getText().toString());

        about.findViewById(R.id.about_privacy_policy).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutProtocolActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("click", 0));

        AboutProtocolActivity page = Robolectric.buildActivity(AboutProtocolActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.main_privacy_policy), ((TextView) page.findViewById(R.id.tv_title_protocol)).getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
