/*
 * Walks the Hi Wi-Fi pages under Robolectric. The page shows the name held in
 * IjkVideoMainPresenter's static wifiInfo, which is filled from the HiCamRule cam before a page
 * opens. Edits are made in HiSSIDActivity, which shows its key form when the "arg_key_hi_setting"
 * extra is "passwordactivity". Each test checks the cam's stored SSID and key after the confirm
 * click, polling with Await until the cam's value changes.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.HiSSIDActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.hi.HiCamRule;
import standin.Await;

/**
 * The Hi cam's Wi-Fi name: the page shows the name the live view read from the cam, its name row
 * opens the editor, and a new name confirmed there is set on the cam before the app goes home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewHiWifiActivityTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @Test
    public void aNewNameIsSetOnTheCam() throws Exception {
        // wifiInfo is static, so it is filled with the cam's current values here rather than left
        // with whatever an earlier test put there.
        IjkVideoMainPresenter.wifiInfo.setWifissid(hi.cam().wifiSsid());
        IjkVideoMainPresenter.wifiInfo.setWifiPassword(hi.cam().wifiKey());
        IjkVideoMainPresenter.wifiInfo.setWifichannel("6");
        NewHiWifiActivity page = Robolectric.buildActivity(NewHiWifiActivity.class).setup().get();
        // "HI-CAM" is the SSID the cam reports, copied into wifiInfo above.
        assertEquals("HI-CAM", ((TextView) page.findViewById(R.id.hi_ssid_get)).getText().toString());

        page.findViewById(R.id.hi_ssid_set).performClick();
        // The name row starts HiSSIDActivity instead of editing in place, and that intent is
        // replayed to build the editor.
        Intent editor = shadowOf(page).getNextStartedActivity();
        assertEquals(HiSSIDActivity.class.getName(), editor.getComponent().getClassName());
        HiSSIDActivity ssid = Robolectric.buildActivity(HiSSIDActivity.class, editor).setup().get();
        ((EditText) ssid.findViewById(R.id.ssid_edit)).setText("MY-HI-CAM");
        ssid.findViewById(R.id.ssid_settings).performClick();

        Await.until(() -> "MY-HI-CAM".equals(hi.cam().wifiSsid()));
        assertEquals("MY-HI-CAM", hi.cam().wifiSsid());
        // The key is still "12345678", so changing the name leaves the key alone.
        assertEquals("12345678", hi.cam().wifiKey());
        // After the name is sent, the editor starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(ssid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKeyTypedTwiceDifferentlyIsRefusedAndNotSent() throws Exception {
        Intent editor = new Intent().putExtra("arg_key_hi_setting", "passwordactivity");
        HiSSIDActivity ssid = Robolectric.buildActivity(HiSSIDActivity.class, editor).setup().get();
        ((EditText) ssid.findViewById(R.id.ssid_edit_pass)).setText("newkey123");
        EditText again = ssid.findViewById(R.id.ssid_edit_renew);
        again.setText("newkey124");
        ssid.findViewById(R.id.ssid_settings).performClick();
        // When nothing is sent there is no change to poll for, so the test sleeps briefly and
        // drains the main looper before checking that nothing changed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // The mismatch shows as the repeat-password error on the second field.
        assertEquals(ssid.getString(R.string.hi_dash_setting_repeat_password), String.valueOf(again.getError()));
        assertEquals("12345678", hi.cam().wifiKey());
        assertEquals(null, shadowOf(ssid).getNextStartedActivity());
    }

    @Test
    public void aNewKeyIsSetOnTheCamAndItsNameKept() throws Exception {
        // wifiInfo holds the cam's name and key before the key form opens; the assertion below
        // checks that the name survives the new key.
        IjkVideoMainPresenter.wifiInfo.setWifissid(hi.cam().wifiSsid());
        IjkVideoMainPresenter.wifiInfo.setWifiPassword(hi.cam().wifiKey());
        IjkVideoMainPresenter.wifiInfo.setWifichannel("6");
        Intent editor = new Intent().putExtra("arg_key_hi_setting", "passwordactivity");
        HiSSIDActivity ssid = Robolectric.buildActivity(HiSSIDActivity.class, editor).setup().get();
        ((EditText) ssid.findViewById(R.id.ssid_edit_pass)).setText("newkey123");
        ((EditText) ssid.findViewById(R.id.ssid_edit_renew)).setText("newkey123");
        ssid.findViewById(R.id.ssid_settings).performClick();

        Await.until(() -> "newkey123".equals(hi.cam().wifiKey()));
        assertEquals("HI-CAM", hi.cam().wifiSsid());
    }

    @Test
    public void aKeyWithAnAmpersandIsSetWhole() throws Exception {
        IjkVideoMainPresenter.wifiInfo.setWifissid(hi.cam().wifiSsid());
        IjkVideoMainPresenter.wifiInfo.setWifichannel("6");
        Intent editor = new Intent().putExtra("arg_key_hi_setting", "passwordactivity");
        HiSSIDActivity ssid = Robolectric.buildActivity(HiSSIDActivity.class, editor).setup().get();
        ((EditText) ssid.findViewById(R.id.ssid_edit_pass)).setText("new&key=123");
        ((EditText) ssid.findViewById(R.id.ssid_edit_renew)).setText("new&key=123");
        ssid.findViewById(R.id.ssid_settings).performClick();

        // Waits for any change of key rather than for the expected one, so a key cut at '&' or '='
        // fails the assertion below instead of timing out.
        Await.until(() -> !"12345678".equals(hi.cam().wifiKey()));
        assertEquals("new&key=123", hi.cam().wifiKey());
    }
}
