/*
 * Exercises the pages that each edit one cam value, namely the car plate, the Wi-Fi password and
 * the Wi-Fi name, against the cam from BiCamRule. A page is started through start, fed text and
 * submitted. The test then waits until the page finishes or the cam holds the new value before
 * asserting. The plate and name tests also read the value back through BicycleController, checking
 * that a later query of the cam returns what the page set; SimpleConfig is where the device query
 * keeps the SSID.
 */
package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.privemex.utils.SimpleConfig;

import com.brisarel.motorcyclelib.BicycleController;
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
import org.robolectric.shadows.ShadowAlertDialog;

import standin.bi.BiCam;
import standin.bi.BiCamRule;
import standin.Await;
import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BiSettingPagesTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();
    /**
     * Assigned in useCam before each test, after the rule has made that test's cam.
     */
    private BiCam cam;

    @Before
    public void useCam() {
        cam = camRule.cam();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    @Test
    public void savedPlateIsSetOnTheCamAndReturned() throws Exception {
        // The value extra has spaces around it, and the page is expected to show it trimmed to
        // "AB-12".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetCarPlateAty.class)
                .putExtra("property", "CarPlateNumber").putExtra("value", " AB-12 ");
        SetCarPlateAty activity = start(SetCarPlateAty.class, intent);
        EditText input = activity.findViewById(R.id.input_edit);
        assertEquals("AB-12", input.getText().toString());
        // The counter reads length over limit: five characters out of ten.
        assertEquals("5/10", ((TextView) activity.findViewById(R.id.edit_text)).getText().toString());
        input.setText("AB-1234");
        activity.findViewById(R.id.btn_save).performClick();
        // Waiting for isFinishing also waits for the save, since the cam is checked right after.
        Await.until(activity::isFinishing, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("AB-1234", cam.getValue("CarPlateNumber"));
        // The page returns result code 1001 with the plate under the carPlate extra.
        assertEquals(1001, Shadows.shadowOf(activity).getResultCode());
        assertEquals("AB-1234", Shadows.shadowOf(activity).getResultIntent().getStringExtra("carPlate"));

        // The settings the live view reads from the cam carry the new plate.
        BicycleController reader = new BicycleController(activity, new Handler(Looper.getMainLooper()));
        // getParamItems and then getParamValue(true) are each awaited until their getter is
        // non-null, and only then are the item values read.
        reader.getParamItems();
        Await.until(() -> reader.getMAllParams() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        reader.getParamValue(true);
        Await.until(() -> reader.getMParamsValue() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        String plate = null;
        // Keeps the value of the last item named CarPlateNumber; plate stays null if none is
        // found.
        for (com.brisarel.motorcyclelib.base.AllParamsItem item : reader.getMAllParams()) {
            if ("CarPlateNumber".equals(item.getName())) plate = item.getValue();
        }
        assertEquals("AB-1234", plate);
    }

    @Test
    public void tooLongPlateIsRefusedWithoutAsking() {
        SetCarPlateAty activity = start(SetCarPlateAty.class,
                new Intent(RuntimeEnvironment.getApplication(), SetCarPlateAty.class));
        EditText input = activity.findViewById(R.id.input_edit);
        // Eleven characters, one more than the ten the counter allows.
        input.setText("ABCDEFGHIJK");
        activity.findViewById(R.id.btn_save).performClick();
        // Idling the main looper runs anything the click posted, so a request would already have
        // been made if the page had sent one.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows as an error on the field, and the cam's plate is left as it started.
        assertTrue(input.getError() != null);
        assertEquals("", cam.getValue("CarPlateNumber"));
    }

    @Test
    public void newWifiPasswordIsSetOnlyWhenBothFieldsMatch() throws Exception {
        SetPwdAty activity = start(SetPwdAty.class, new Intent(RuntimeEnvironment.getApplication(), SetPwdAty.class));
        ((EditText) activity.findViewById(R.id.et_set_wifi1)).setText("secret123");
        ((EditText) activity.findViewById(R.id.et_set_wifi2)).setText("secret124");
        // The two fields differ by one character, so the cam keeps its starting password.
        activity.findViewById(R.id.btn_set_wifi_submit).performClick();
        assertEquals("12345678", cam.getPassword());
        ((EditText) activity.findViewById(R.id.et_set_wifi2)).setText("secret123");
        activity.findViewById(R.id.btn_set_wifi_submit).performClick();
        // Await.until with its default timing.
        Await.until(() -> "secret123".equals(cam.getPassword()));
        assertEquals("secret123", cam.getPassword());
    }

    @Test
    public void aWifiPasswordWithAnAmpersandIsSetWhole() throws Exception {
        SetPwdAty activity = start(SetPwdAty.class, new Intent(RuntimeEnvironment.getApplication(), SetPwdAty.class));
        ((EditText) activity.findViewById(R.id.et_set_wifi1)).setText("sec&ret=12");
        ((EditText) activity.findViewById(R.id.et_set_wifi2)).setText("sec&ret=12");
        // An & and an = would split a query string if sent unescaped; the cam must receive the
        // whole string.
        activity.findViewById(R.id.btn_set_wifi_submit).performClick();
        // Waits for any change from the starting password, then checks the exact value.
        Await.until(() -> !"12345678".equals(cam.getPassword()));
        assertEquals("sec&ret=12", cam.getPassword());
    }

    /**
     * The Wi-Fi name row opens the name page with the cam's name, which the cam's device query
     * stored; the new name keeps the cam's prefix, is set on the cam and is what the next query
     * reads back.
     */
    @Test
    public void newWifiNameIsSetOnTheCamAndReadBack() throws Exception {
        // A bare activity hosts the controller; requestDeviceInfo stores the cam's SSID under
        // device_ssid in SimpleConfig.
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        new BicycleController(live, new Handler(Looper.getMainLooper())).requestDeviceInfo();
        Await.until(() -> "M600_BI_CAM".equals(SimpleConfig.getParam(live, "device_ssid", "")), Duration.ofMillis(100), Duration.ofSeconds(10));
        BiSettingAty page = start(BiSettingAty.class, new Intent(RuntimeEnvironment.getApplication(), BiSettingAty.class));
        RecyclerView rows = page.findViewById(R.id.bi_recycler_view_setting);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // Keeps the last row whose title is the update_wifi_name string.
        int row = -1;
        for (int i = 0; i < page.getSettingAdapter().getItemCount(); i++) {
            if (page.getString(R.string.update_wifi_name).equals(page.getSettingAdapter().getItem(i).mParamsItem.getTitle())) row = i;
        }
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Under Robolectric the row click only records the started intent, so SetWifiAty is
        // started from it by hand to drive that page.
        SetWifiAty wifi = start(SetWifiAty.class, Shadows.shadowOf(page).getNextStartedActivity());
        assertEquals(wifi.getString(R.string.current_wifi_name) + "M600_BI_CAM",
                ((TextView) wifi.findViewById(R.id.tv_set_wifi_title3)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_set_wifi)).setText("ROAD");
        wifi.findViewById(R.id.btn_set_wifi_submit).performClick();
        // The dialog appears once the submit has been handled, so the cam's SSID is read only
        // after it.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The typed ROAD keeps the cam's prefix, giving M600_ROAD.
        assertEquals("M600_ROAD", cam.getSsid());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        // Confirming the dialog leaves the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(wifi).getResultCode());

        // A second device query shows that the stored SSID follows the cam's new name.
        new BicycleController(live, new Handler(Looper.getMainLooper())).requestDeviceInfo();
        Await.until(() -> "M600_ROAD".equals(SimpleConfig.getParam(wifi, "device_ssid", "")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("M600_ROAD", SimpleConfig.getParam(wifi, "device_ssid", ""));
    }
}
