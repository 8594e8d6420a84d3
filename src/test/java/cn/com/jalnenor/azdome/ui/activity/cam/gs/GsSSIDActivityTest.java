/*
 * Starts its own cam server and points the app at it through a system property. It then opens the
 * key screen with the current network name and key, types a new key, taps set and confirms the
 * dialog that appears. Once the screen finishes, the cam must hold the new key and must have
 * logged a Wi-Fi restart request.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.com.jalnenor.azdome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.gs.GsCam;
import standin.Await;

/**
 * The GS cam's Wi-Fi key: a new key confirmed in the dialog is set on the cam, which then
 * restarts its Wi-Fi, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsSSIDActivityTest {

    @Test
    public void confirmedNewKeyIsSetOnTheCamAndItsWifiRestarts() throws Exception {
        GsCam cam = new GsCam();
        cam.start();
        // The app is sent to this server's address for the whole test; finally clears it so later
        // tests never reach a stopped server.
        System.setProperty("dashcam.host.gs", cam.host());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GsSSIDActivity.class);
            intent.putExtra("wifiName", "GS63-CAM");
            intent.putExtra("wifiPwd", "12345678");
            GsSSIDActivity activity = Robolectric.buildActivity(GsSSIDActivity.class, intent).setup().get();

            ((EditText) activity.findViewById(R.id.ssid_edit_renew)).setText("newkey99");
            activity.findViewById(R.id.ssid_settings).performClick();
            // Set does not send the key directly; it opens a confirm dialog, taken here as the
            // latest one shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_x_dialog_confirm).performClick();

            Await.until(() -> activity.isFinishing());
            assertEquals("newkey99", cam.property("Net.WIFI_AP.CryptoKey"));
            // The cam logs every request it gets, so this proves a restart was asked for and not
            // only that the key changed.
            assertTrue(cam.requests().contains("set RestartWifi"));
            assertTrue(activity.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the server and the property never outlive this
            // test.
            cam.stop();
            System.clearProperty("dashcam.host.gs");
        }
    }
}
