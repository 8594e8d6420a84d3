package cn.com.jalnenor.azdome.ui.activity.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NovaSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;

import com.dueeeke.videoplayer.player.IjkVideoView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * From the Nova live view the settings button reads the cam's settings (3031 menu, 3014 values)
 * and opens the Nova settings list: a two-way setting is switched in the list; another row opens
 * the setting's options with the cam's current one ticked, and picking another changes it on the
 * cam. Back from the settings opens the live view. The list's foot formats the cam's card and
 * resets the cam.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    @Before
    @After
    public void clear() {
        System.clearProperty("dashcam.host.nova.live");
        Constant.DASHCA_MODEL = 0;
        Constant.bAPPVerSion = false;
        Constant.isDashCamSD = false;
        Constant.nModel = true;
        DashCamApplication.mCamSetting = new ArrayList<>();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_item);
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
            if (name != null) seen.append(name.getText()).append('|');
        }
        throw new AssertionError("no row " + text + " in " + seen + " count " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
    }

    /** A row of the list's foot, which follows the settings the live view read last: scrolled to, as the user does. */
    private static View footRow(CameraSettingsActivity settings, int id) {
        RecyclerView list = settings.findViewById(R.id.rv_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return settings.findViewById(id);
    }

    @Test
    public void changesTheCamsSettingsFromItsList() throws Exception {
        System.setProperty("dashcam.host.nova.live", novaCam.cam().host());
        Constant.DASHCA_MODEL = 2;
        ActivityController<LiveNovaActivity> live = Robolectric.buildActivity(LiveNovaActivity.class,
                new Intent().putExtra("arg_key_file_browse_url", "http://" + Constant.novaLiveHost())).setup();
        // The live view reads the cam's menu (3031) while it starts.
        long started = System.currentTimeMillis();
        Await.until(() -> System.currentTimeMillis() - started > 1500, Duration.ofMillis(100), Duration.ofSeconds(10));
        live.get().findViewById(R.id.ijk_settings).performClick();
        Intent[] opened = new Intent[1];
        Await.until(() -> (opened[0] = next()) != null && opened[0].getComponent().getClassName().equals(CameraSettingsActivity.class.getName()), Duration.ofMillis(100), Duration.ofSeconds(10));
        live.pause().stop().destroy();

        CameraSettingsActivity settings = Robolectric.buildActivity(CameraSettingsActivity.class, opened[0]).setup().get();
        // A two-way setting is a switch in the list: the cam records sound, and a tap turns it off.
        SwitchCompat sound = row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.cam_settings_record)).findViewById(R.id.tv_nova_set);
        assertTrue(sound.isChecked());
        sound.performClick();
        Await.until(() -> novaCam.cam().setting(2007) == 0, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(0, novaCam.cam().setting(2007));

        row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.settings_loop_recording)).findViewById(R.id.re_nova).performClick();
        Intent options = next();
        assertEquals(NovaSettinglistActivity.class.getName(), options.getComponent().getClassName());
        assertEquals(2003, options.getIntExtra("NovaSetting_cmd", 0));

        NovaSettinglistActivity list = Robolectric.buildActivity(NovaSettinglistActivity.class, options).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The cam records in 1-minute loops (option 1): that row is the ticked one.
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_Select).isSelected());
        assertEquals(list.getString(R.string.settings_minute_1), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_Resolution)).getText().toString());
        rows.getChildAt(3).findViewById(R.id.item_relat).performClick();
        Await.until(() -> novaCam.cam().setting(2003) == 3, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(3, novaCam.cam().setting(2003));

        // Back from the settings goes to the cam's live view (the app's type "Domestic" is unset).
        settings.findViewById(R.id.ijk_back).performClick();
        Intent back = next();
        assertEquals(NovaVideoActivity.class.getName(), back.getComponent().getClassName());
        ActivityController<NovaVideoActivity> videoScreen = Robolectric.buildActivity(NovaVideoActivity.class, back).setup();
        NovaVideoActivity video = videoScreen.get();
        Await.until(() -> ((IjkVideoView) video.findViewById(R.id.live_video)).getCurrentPlayState() == IjkVideoView.STATE_PLAYING, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(IjkVideoView.STATE_PLAYING, ((IjkVideoView) video.findViewById(R.id.live_video)).getCurrentPlayState());
        videoScreen.pause().stop().destroy();
    }

    @Test
    public void formatsTheCamsCardAndResetsTheCam() throws Exception {
        Constant.DASHCA_MODEL = 2;
        Constant.isDashCamSD = true;
        CameraSettingsActivity settings = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // The settings' progress window is the app's own floating dialog, white text on its dark box.
        Dialog progress = ReflectionHelpers.getField(ReflectionHelpers.getField(settings, "mProgressBarDialog"), "mDialog");
        assertEquals(Color.WHITE, ((TextView) progress.findViewById(R.id.tvShow)).getCurrentTextColor());
        TypedValue floating = new TypedValue();
        progress.getContext().getTheme().resolveAttribute(android.R.attr.windowIsFloating, floating, true);
        assertTrue(floating.data != 0);
        footRow(settings, R.id.nova_delsd_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView card = (TextView) footRow(settings, R.id.nova_sd_get);
        // After the format the free space is read again (3017): the whole card.
        Await.until(() -> "32.00GB".contentEquals(card.getText()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertTrue(novaCam.cam().files().isEmpty());
        assertEquals("32.00GB", card.getText().toString());

        footRow(settings, R.id.nova_reset_device).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] home = new Intent[1];
        Await.until(() -> (home[0] = next()) != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The reset cam (3011, then 3018) sends the user back to the home screen.
        assertEquals(MainFourGActivity.class.getName(), home[0].getComponent().getClassName());
    }
}
