package cn.com.jalnenor.azdome.ui.activity.cam.nova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.persenter.cam.IjkVideoMainPresenter;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The cam's Wi-Fi page shows the password the Nova cam holds; changing it through the edit page
 * (cmd 3004) changes it on the cam, and a mismatched confirmation sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovaWifiActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    /** The Wi-Fi page keeps the cam's name and password in a static that other families' Wi-Fi pages read first. */
    @After
    public void forgetTheCamsWifi() {
        IjkVideoMainPresenter.wifiInfo.setWifissid(null);
        IjkVideoMainPresenter.wifiInfo.setWifiPassword(null);
    }

    private NovaSSIDActivity openPasswordPage() throws InterruptedException {
        NovaWifiActivity wifi = Robolectric.buildActivity(NovaWifiActivity.class).setup().get();
        TextView password = wifi.findViewById(R.id.hi_ssid_pass_get);
        // The field is empty until the cam's answer arrives, so the test waits for any text before
        // asserting the exact password.
        Await.until(() -> password.getText().length() > 0);
        assertEquals("12345678", password.getText().toString());

        wifi.findViewById(R.id.hi_password_set).performClick();
        // Robolectric records the started intent instead of launching it; the edit page is then
        // built from that same intent so it gets exactly the extras the Wi-Fi page put in.
        Intent next = shadowOf(wifi).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NovaSSIDActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NovaSSIDActivity.class, next).setup().get();
    }

    @Test
    public void changesTheCamsWifiPassword() throws Exception {
        NovaSSIDActivity edit = openPasswordPage();
        ((EditText) edit.findViewById(R.id.ssid_edit_pass)).setText("newpass99");
        ((EditText) edit.findViewById(R.id.ssid_edit_renew)).setText("newpass99");
        edit.findViewById(R.id.ssid_settings).performClick();
        Await.until(() -> "newpass99".equals(novaCam.cam().passphrase()));
        assertEquals("newpass99", novaCam.cam().passphrase());
    }

    @Test
    public void aMismatchedConfirmationSendsNothing() throws Exception {
        NovaSSIDActivity edit = openPasswordPage();
        EditText renew = edit.findViewById(R.id.ssid_edit_renew);
        ((EditText) edit.findViewById(R.id.ssid_edit_pass)).setText("newpass99");
        renew.setText("newpass98");
        edit.findViewById(R.id.ssid_settings).performClick();
        // The error on the confirmation field is the sign the page handled the tap; after it the
        // cam must still hold the "12345678" read on the Wi-Fi page.
        Await.until(() -> renew.getError() != null);
        assertNotNull(renew.getError());
        assertEquals("12345678", novaCam.cam().passphrase());
    }

    /** The name page as the Wi-Fi page opens it: the phone reports the cam's network in quotes. */
    private static NovaSSIDActivity openNamePage(String phoneSsid) {
        Intent intent = new Intent().putExtra("arg_key_nova_setting_picture", "ssidactivity").putExtra("nova_wifi_name", phoneSsid);
        return Robolectric.buildActivity(NovaSSIDActivity.class, intent).setup().get();
    }

    @Test
    public void aDashedNameKeepsItsDashWhenItsEndIsChanged() throws Exception {
        // The quoted "NOVA-CAM" is split at the dash: "NOVA-" goes to the fixed prefix label and
        // "CAM" to the editable field, so typing "GARAGE" should send "NOVA-" + "GARAGE".
        NovaSSIDActivity edit = openNamePage("\"NOVA-CAM\"");
        assertEquals("NOVA-", ((TextView) edit.findViewById(R.id.tv_wifiPrefix)).getText().toString());
        EditText name = edit.findViewById(R.id.ssid_edit);
        assertEquals("CAM", name.getText().toString());
        name.setText("GARAGE");
        edit.findViewById(R.id.ssid_settings).performClick();
        // Waiting for any change and then asserting the exact value makes a wrong name fail on the
        // assertion instead of timing out.
        Await.until(() -> !"NOVA-CAM".equals(novaCam.cam().ssid()));
        assertEquals("NOVA-GARAGE", novaCam.cam().ssid());
    }

    @Test
    public void aNameWithoutSeparatorOpensItsPage() {
        NovaSSIDActivity edit = openNamePage("\"NOVACAM\"");
        // With no dash in "NOVACAM" there is no part after a separator, and the editable field
        // opens empty.
        assertEquals("", ((EditText) edit.findViewById(R.id.ssid_edit)).getText().toString());
    }
}
