package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import standin.gs.GsCamRule;

/**
 * The GS plate screen, as the GS settings open it (cmd 1027): the typed plate is set on the cam
 * (CAR_NUM) and handed back to the settings row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsLicensePlateActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    @Test
    public void aTypedPlateIsSetOnTheCamAndHandedBack() throws Exception {
        DashCamApplication app = new DashCamApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        DashCamApplication.instance = app;
        standin.butterknife.Clicks.enable();
        GsLicensePlateActivity activity = Robolectric.buildActivity(GsLicensePlateActivity.class,
                new Intent().putExtra("arg_key_hi_setting_value", "")).setup().get();
        ((EditText) activity.findViewById(R.id.input_edit)).setText("AB123CD");
        activity.findViewById(R.id.ijk_settings).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("AB123CD", gs.cam().property("CAR_NUM"));
        assertEquals("AB123CD", shadowOf(activity).getResultIntent().getStringExtra("arg_key_hi_setting_result"));
    }
}
