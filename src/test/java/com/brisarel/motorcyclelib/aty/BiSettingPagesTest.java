package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brisarel.motorcyclelib.R;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.bi.BiCam;
import standin.bi.BiCamRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BiSettingPagesTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();
    private BiCam cam;

    @Before
    public void useCam() {
        cam = camRule.cam();
    }

    /** Runs the main looper until the activity finishes (the cam answers on another thread). */
    private static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    @Test
    public void savedPlateIsSetOnTheCamAndReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetCarPlateAty.class)
                .putExtra("property", "CarPlateNumber").putExtra("value", " AB-12 ");
        SetCarPlateAty activity = start(SetCarPlateAty.class, intent);
        EditText input = activity.findViewById(R.id.input_edit);
        assertEquals("AB-12", input.getText().toString());
        assertEquals("5/10", ((TextView) activity.findViewById(R.id.edit_text)).getText().toString());
        input.setText("AB-1234");
        activity.findViewById(R.id.btn_save).performClick();
        waitForFinish(activity);
        assertEquals("AB-1234", cam.getValue("CarPlateNumber"));
        assertEquals(1001, Shadows.shadowOf(activity).getResultCode());
        assertEquals("AB-1234", Shadows.shadowOf(activity).getResultIntent().getStringExtra("carPlate"));
    }

    @Test
    public void tooLongPlateIsRefusedWithoutAsking() {
        SetCarPlateAty activity = start(SetCarPlateAty.class,
                new Intent(RuntimeEnvironment.getApplication(), SetCarPlateAty.class));
        EditText input = activity.findViewById(R.id.input_edit);
        input.setText("ABCDEFGHIJK");
        activity.findViewById(R.id.btn_save).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.getError() != null);
        assertEquals("", cam.getValue("CarPlateNumber"));
    }

    @Test
    public void newWifiPasswordIsSetOnlyWhenBothFieldsMatch() throws Exception {
        SetPwdAty activity = start(SetPwdAty.class, new Intent(RuntimeEnvironment.getApplication(), SetPwdAty.class));
        ((EditText) activity.findViewById(R.id.et_set_wifi1)).setText("secret123");
        ((EditText) activity.findViewById(R.id.et_set_wifi2)).setText("secret124");
        activity.findViewById(R.id.btn_set_wifi_submit).performClick();
        assertEquals("12345678", cam.getPassword());
        ((EditText) activity.findViewById(R.id.et_set_wifi2)).setText("secret123");
        activity.findViewById(R.id.btn_set_wifi_submit).performClick();
        for (int i = 0; i < 100 && !"secret123".equals(cam.getPassword()); i++) Thread.sleep(50);
        assertEquals("secret123", cam.getPassword());
    }
}
