/*
 * Drives the GS settings page the way the live view opens it, under Robolectric. The first test
 * builds LiveGSActivity, waits on the uptime clock, clicks record and then settings, and captures
 * the intent the live view started. It then builds CameraSettingsActivity from that intent and
 * finds rows by name through the adapter's bean list. The second test binds a
 * GsCameraSettingAdapter with one bean and no page around it.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsCameraSettingAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.domestic.LiveGSActivity;
import standin.Await;
import standin.DashCamApp;
import standin.Rows;
import standin.gs.GsCamRule;

/**
 * The GS settings page as the live view's settings button opens it: each row reads the name the
 * cam shows and the cam's current value, and a switch flipped reaches the cam.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class GsSettingsFragmentTest {
    /**
     * Supplies the cam whose recording state and SoundRecord property the first test polls through
     * gs.cam().
     */
    @Rule
    public final GsCamRule gs = new GsCamRule();

    /** The cam family and card state the test set, and the wait dialog the live view leaves open. */
    @After
    public void reset() {
        com.kongzue.dialog.v3.WaitDialog.dismiss();
        // Model 0 with no card is put back so a later test does not inherit model 5 with a card.
        Constant.DASHCA_MODEL = 0;
        Constant.isDashCamSD = false;
    }

    @Test
    public void rowsShowTheCamsNamesAndValuesAndASwitchReachesTheCam() throws Exception {
        DashCamApp.attach();
        // Model 5 with a card present is the state the live GS activity is built under here.
        Constant.DASHCA_MODEL = 5;
        Constant.isDashCamSD = true;
        LiveGSActivity live = Robolectric.buildActivity(LiveGSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveGSActivity.class)).setup().get();
        // opened is the reference for both waits. The first lets 3000 ms of uptime pass before
        // record is clicked. The second needs 6000 ms in total, so at least three seconds separate
        // the two clicks.
        long opened = SystemClock.uptimeMillis();
        Await.until(() -> SystemClock.uptimeMillis() - opened >= 3000, Duration.ofMillis(100), Duration.ofSeconds(10));
        // The live view starts the cam recording; the settings open once the user has stopped it.
        standin.butterknife.Clicks.enable();
        live.findViewById(R.id.cv_live_record).performClick();
        // Both conditions must hold together: the cam has stopped recording, and the six seconds
        // have passed.
        Await.until(() -> !gs.cam().recording() && SystemClock.uptimeMillis() - opened >= 6000, Duration.ofMillis(100), Duration.ofSeconds(10));
        standin.butterknife.Clicks.enable();
        live.findViewById(R.id.ijk_settings).performClick();
        // A one-element array lets the lambda keep the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] settings = new Intent[1];
        // getNextStartedActivity returns null until the live view has started an activity, so the
        // wait ends on the first started intent.
        Await.until(() -> (settings[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, Duration.ofMillis(100), Duration.ofSeconds(10));

        // The page is built from the captured intent, so any extras the live view put on it reach
        // the page.
        CameraSettingsActivity page = Robolectric.buildActivity(CameraSettingsActivity.class, settings[0]).setup().get();
        RecyclerView rows = page.findViewById(R.id.hi_recycler);
        // Rows are looked up by name, so extra rows do not shift these checks. Resolution uses the
        // app's string, while the loop and audio rows use English names.
        assertEquals("1080P30", value(row(rows, page.getString(R.string.settings_resolution))));
        assertEquals(page.getString(R.string.settings_minute_3), value(row(rows, "Loop Recording")));
        SwitchCompat sound = row(rows, "Audio Recording").findViewById(R.id.tv_nova_set);
        assertTrue(sound.isChecked());
        sound.setPressed(true);
        sound.performClick();
        // The wait passes only once the cam itself holds OFF, not merely once the switch shows
        // unchecked.
        Await.until(() -> "OFF".equals(gs.cam().property("SoundRecord")), Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    /** A value of one frame a second shows its fps label, as 2, 5 and 10 do. */
    @Test
    public void aOneFpsValueShowsTheFpsLabel() {
        DashCamApp.attach();
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(rows.getContext()));
        rows.setAdapter(new GsCameraSettingAdapter(rows.getContext(), java.util.Collections.singletonList(
                new cn.com.jalnenor.azdome.model.bean.gs.GsSettingBean(0, 0, 1, "Time Lapse", "0", "1FPS"))));
        // Position 0 is the only row; its value must be the fps label string for one frame a
        // second.
        assertEquals(rows.getContext().getString(R.string.setting_fps_unit_1), value(Rows.row(rows, 0, 1920)));
    }

    /** The row of the setting the page names so. */
    private static View row(RecyclerView rows, String name) {
        // The adapter's bean list gives the row order, so index i here is the adapter position
        // handed to Rows.row.
        java.util.List<?> beans = ((GsCameraSettingAdapter) rows.getAdapter()).getSettingList();
        for (int i = 0; i < beans.size(); i++) {
            if (name.equals(((cn.com.jalnenor.azdome.model.bean.gs.GsSettingBean) beans.get(i)).getName())) return Rows.row(rows, i, 1920);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * tv_item_title holds the row's value, not its name; the tests compare it with values such as
     * "1080P30".
     */
    private static String value(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString();
    }
}
