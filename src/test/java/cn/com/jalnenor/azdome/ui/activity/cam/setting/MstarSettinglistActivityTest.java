package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import standin.mstar.MstarCam;
import standin.Await;

/**
 * Picking one option of an MStar setting: the choice is written to the cam, and the list opened
 * again with the value the cam reports marks that choice. A new Wi-Fi password of eight or more
 * characters is written to the cam, which then resets its network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MstarSettinglistActivityTest {
    private MstarCam cam;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        // The cam starts at "1MIN", so tapping row 1 is a real change and should write "3MIN".
        cam.putSetting("Camera.Menu.LoopingVideo", "1MIN");
        Constant.DF_SSID = "MSTAR_CAM";
    }

    @After
    public void tearDown() {
        cam.stop();
        System.clearProperty("dashcam.host.mstar");
    }

    @Test
    public void aPickedOptionIsWrittenAndReadBack() {
        RecyclerView rows = open(cam.setting("Camera.Menu.LoopingVideo"));
        // Row 1 of the three options; with the cam at "1MIN" this is a different value from the
        // one held.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_relat).performClick();
        Await.until(() -> "3MIN".equals(cam.setting("Camera.Menu.LoopingVideo")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("3MIN", cam.setting("LoopingVideo"));

        // Tapping the option the cam already holds sends nothing.
        RecyclerView again = open(cam.setting("Camera.Menu.LoopingVideo"));
        // A marker goes into the short key, so any write would replace it; the list was opened
        // with "3MIN", which row 1 already holds.
        cam.putSetting("LoopingVideo", "untouched");
        again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_relat).performClick();
        // The tap returns before any request: nothing is on its way.
        shadowOf(Looper.getMainLooper()).idle();
        // The marker still being there shows that no request was sent for the repeated choice.
        assertEquals("untouched", cam.setting("LoopingVideo"));
    }

    @Test
    public void theFirstOptionIsWrittenWhenTheCamsValueIsNotListed() {
        // "10MIN" is not among the three rows, so no row matches the cam's value; tapping row 0 is
        // expected to write "1MIN".
        cam.putSetting("Camera.Menu.LoopingVideo", "10MIN");
        RecyclerView rows = open(cam.setting("Camera.Menu.LoopingVideo"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_relat).performClick();
        Await.until(() -> !"10MIN".equals(cam.setting("Camera.Menu.LoopingVideo")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("1MIN", cam.setting("LoopingVideo"));
    }

    @Test
    public void aNewWifiPasswordOfEightOrMoreIsWrittenAndTheCamsNetworkReset() throws Exception {
        // Clicks.enable() is called before each of the two taps on ssid_settings in this test.
        standin.butterknife.Clicks.enable();
        MstarSSIDActivity activity = Robolectric.buildActivity(MstarSSIDActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.ssid_edit_renew);
        password.setText("short");
        activity.findViewById(R.id.ssid_settings).performClick();
        // "short" has five characters, under the eight required, so the field gets an error and
        // the cam is not written.
        assertNotNull(password.getError());

        password.setText("garage2026");
        standin.butterknife.Clicks.enable();
        activity.findViewById(R.id.ssid_settings).performClick();
        // An eight-or-more password ("garage2026" has ten) opens a confirm dialog, and only its
        // confirm button starts the write.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_x_dialog_confirm).performClick();
        Await.until(() -> "garage2026".equals(cam.setting("Net.WIFI_AP.CryptoKey")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("garage2026", cam.setting("Net.WIFI_AP.CryptoKey"));
        // 2.5 s later the cam's network is reset and the app goes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Await.until(() -> "reset".equals(cam.setting("Net")), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals("AP", cam.setting("Net.Dev.1.Type"));
        assertEquals("reset", cam.setting("Net"));
    }

    @Test
    public void theBeepOptionOfTheSafetyPromptShowsBeep() {
        // The prompt's labels are read through the app's context.
        standin.DashCamApp.attach();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MstarSettinglistActivity.class)
                .putExtra("arg_key_mstar_setting", "Camera.Menu.addEdogstate=")
                .putExtra("arg_key_mstar_setting_position", "BEEP");
        MstarSettinglistActivity activity = Robolectric.buildActivity(MstarSettinglistActivity.class, intent).setup().get();
        // The row at index 2 is the one expected to carry the beep label.
        View beep = standin.Rows.row(activity.findViewById(R.id.rv), 2, 1920);
        assertEquals(activity.getString(R.string.settings_e_dog_beep), ((android.widget.TextView) beep.findViewById(R.id.tv_Resolution)).getText().toString());
    }

    private static RecyclerView open(String current) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MstarSettinglistActivity.class)
                .putExtra("arg_key_mstar_setting", "Camera.Menu.LoopingVideo=")
                .putExtra("arg_key_mstar_setting_position", current);
        MstarSettinglistActivity activity = Robolectric.buildActivity(MstarSettinglistActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Without an exact measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Three options cover the positions 0 and 1 that the tests tap.
        assertEquals(3, rows.getAdapter().getItemCount());
        return rows;
    }
}
