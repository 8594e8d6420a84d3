/*
 * Drives the settings page against the cam from BiCamRule and checks both the page's rows and the
 * values the cam then holds. Each test builds the page from an intent whose optional SettingList
 * extra is a JSON array of settings with name, items, index and value. It lays out the
 * RecyclerView so rows have view holders, finds a row by comparing its title with a string
 * resource, and clicks it. It then polls with Await.until until the row, a toast or the cam shows
 * the change, and reads the cam back through getValue, getFiles and getHost.
 */
package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.entity.VideoSettingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.bi.BiCamRule;
import standin.Await;
import java.time.Duration;

/**
 * The Bi cam's settings page: the settings the live view hands over become rows, and a switch row
 * changes the setting on the cam.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BiSettingAtyTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();

    @Test
    public void micSwitchTurnsTheCamMicOff() throws Exception {
        // Two settings, mic and osd, both on; items are the option labels and index the values the
        // cam uses for them, so turning mic off should leave the cam at "0".
        String settings = "[{\"name\":\"mic\",\"items\":[\"off\",\"on\"],\"index\":[0,1],\"value\":\"on\"},"
                + "{\"name\":\"osd\",\"items\":[\"off\",\"on\"],\"index\":[0,1],\"value\":\"on\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiSettingAty.class).putExtra("SettingList", settings);
        // setup() runs create, start and resume, so the rows are built from the extra before the
        // test looks at them.
        BiSettingAty page = Robolectric.buildActivity(BiSettingAty.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.bi_recycler_view_setting);
        // Measuring and laying out by hand at 1080 by 4000 pixels gives every row a view holder;
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // Scans all rows and keeps the last one whose title is the record_voice string; mic stays
        // -1 if none matches.
        int mic = -1;
        for (int i = 0; i < page.getSettingAdapter().getItemCount(); i++) {
            VideoSettingBean row = page.getSettingAdapter().getItem(i);
            if (page.getString(R.string.record_voice).equals(row.mParamsItem.getTitle())) mic = i;
        }
        // Checks that the mic row has item type 3 before its tv_nova_set_bi view is clicked.
        assertEquals(3, page.getSettingAdapter().getItem(mic).getItemType());
        // An effectively final copy, because the Await.until lambda cannot capture mic, which the
        // loop reassigns.
        int micRow = mic;

        // Clicks the row's tv_nova_set_bi child rather than the row itself.
        rows.findViewHolderForAdapterPosition(mic).itemView.findViewById(R.id.tv_nova_set_bi).performClick();
        // Polls every 100 ms for up to 10 s until the row reads "off", so the cam is checked only
        // after the page has seen the change.
        Await.until(() -> "off".equals(page.getSettingAdapter().getItem(micRow).mParamsItem.getValue()), Duration.ofMillis(100), Duration.ofSeconds(10));
        // off sits at index 0 in the index array, so the cam stores "0".
        assertEquals("0", camRule.cam().getValue("mic"));
        assertEquals("off", page.getSettingAdapter().getItem(mic).mParamsItem.getValue());
    }

    /**
     * Opens the page with the given SettingList, or with no extra at all when settings is null, as
     * the card and reset tests do.
     */
    private static BiSettingAty open(String settings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiSettingAty.class);
        if (settings != null) intent.putExtra("SettingList", settings);
        return Robolectric.buildActivity(BiSettingAty.class, intent).setup().get();
    }

    /** Taps the row with this title once the card rows (added when the cam answers) are there. */
    private static int tapRow(BiSettingAty page, int title) throws InterruptedException {
        String text = page.getString(title);
        // A one-element array so the polling lambda can write the found position.
        int[] row = {-1};
        // Each poll rescans all rows and keeps the last match; the wait ends only when the title
        // is found and the list holds more than five rows.
        Await.until(() -> {
            for (int i = 0; i < page.getSettingAdapter().getItemCount(); i++) {
                if (text.equals(page.getSettingAdapter().getItem(i).mParamsItem.getTitle())) row[0] = i;
            }
            return row[0] >= 0 && page.getSettingAdapter().getItemCount() > 5;
        }, Duration.ofMillis(100), Duration.ofSeconds(10));
        RecyclerView rows = page.findViewById(R.id.bi_recycler_view_setting);
        rows.measure(0, 0);
        // Layout runs after the wait so the view holders also cover rows that arrived late.
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        // Runs the main-looper work the click posted, so a dialog or popup it opens exists when
        // the caller looks for it.
        ShadowLooper.idleMainLooper();
        return row[0];
    }

    /** A list row opens its options; the one confirmed is set on the cam (its index) and shown in the row. */
    @Test
    public void anOptionPickedFromTheListIsSetOnTheCam() throws Exception {
        // The cam starts gsr_sensitivity at "1" with four options; the extra agrees, with the
        // value low at index 1.
        camRule.cam().addSetting("gsr_sensitivity", "1", "off", "low", "middle", "high");
        BiSettingAty page = open("[{\"name\":\"gsr_sensitivity\",\"items\":[\"off\",\"low\",\"middle\",\"high\"],"
                + "\"index\":[0,1,2,3],\"value\":\"low\"}]");
        int row = tapRow(page, R.string.gsr_sensitivity);
        // getPopList is the option popup the row click opened; its list is laid out so that
        // position 3, high, has a view holder.
        android.view.View pop = page.getPopList().getView();
        RecyclerView options = pop.findViewById(R.id.recyclerView_list_pop);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The option is clicked first and then tvConfirm, the order a user follows.
        pop.findViewById(R.id.tvConfirm).performClick();
        // After high is picked, the row is expected to show the page's hide string rather than the
        // label high; the wait ends when it does.
        Await.until(() -> page.getString(R.string.hide).equals(page.getSettingAdapter().getItem(row).mParamsItem.getValue()), Duration.ofMillis(100), Duration.ofSeconds(10));
        // high has index 3 in the index array, so the cam holds "3".
        assertEquals("3", camRule.cam().getValue("gsr_sensitivity"));
        assertEquals(page.getString(R.string.hide), page.getSettingAdapter().getItem(row).mParamsItem.getValue());
    }

    /** The card row shows the cam's card; formatting empties it; a reset puts the cam's settings back. */
    @Test
    public void formatEmptiesTheCardAndResetRestoresTheCam() throws Exception {
        // One file in the loop folder gives the format something to empty.
        camRule.cam().addFile("loop", "2023_11_14_221320_01.MP4", new byte[]{1});
        // No extra, so the rows come only from the page itself and from the cam's answers.
        BiSettingAty page = open(null);
        int card = tapRow(page, R.string.sd_format);
        assertEquals("32.0G/32.0G", page.getSettingAdapter().getItem(card).mParamsItem.getValue());
        // Tapping the card row opened a confirmation dialog; button_confirm starts the format.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        Await.until(() -> page.getString(R.string.sd_format_success).equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(100), Duration.ofSeconds(10));
        // Checked only after the success toast, so the format request has been answered.
        assertTrue(camRule.cam().getFiles("loop").isEmpty());

        // Sets mic to 0 directly over the cam's HTTP interface, bypassing the page, so the reset
        // has a changed value to undo; openStream sends the request and close releases it.
        new java.net.URL("http://" + camRule.cam().getHost() + "/app/setparamvalue?param=mic&value=0").openStream().close();
        tapRow(page, R.string.reset_all);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        // A successful reset finishes the page.
        Await.until(page::isFinishing, Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(page.getString(R.string.reset_all_success), ShadowToast.getTextOfLatestToast());
        // After the reset, mic is back at "1".
        assertEquals("1", camRule.cam().getValue("mic"));
    }

    /** A reset the cam does not answer is reported and the page stays. */
    @Test
    public void aResetTheCamDoesNotAnswerIsReported() throws Exception {
        BiSettingAty page = open(null);
        tapRow(page, R.string.reset_all);
        // The cam is stopped after tapRow, which needs the cam to answer for the card rows, and
        // before the confirm, so only the reset request goes unanswered.
        camRule.cam().stop();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        Await.until(() -> page.getString(R.string.reset_all_failed).equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(page.getString(R.string.reset_all_failed), ShadowToast.getTextOfLatestToast());
        // The page must not finish after a failed reset.
        assertTrue(!page.isFinishing());
    }

    /** A switch row without its own command (here the GPS stamp) is set on the cam, and the row then shows the new state. */
    @Test
    public void gpsStampSwitchIsSetOnTheCamAndItsRowFollows() throws Exception {
        // The cam starts watermark_gps at "1", on.
        camRule.cam().addSetting("watermark_gps", "1", "off", "on");
        BiSettingAty page = open("[{\"name\":\"watermark_gps\",\"items\":[\"off\",\"on\"],\"index\":[0,1],\"value\":\"on\"}]");
        RecyclerView rows = page.findViewById(R.id.bi_recycler_view_setting);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        int gps = -1;
        for (int i = 0; i < page.getSettingAdapter().getItemCount(); i++) {
            if (page.getString(R.string.settings_gps_stamp).equals(page.getSettingAdapter().getItem(i).mParamsItem.getTitle())) gps = i;
        }
        int gpsRow = gps;

        rows.findViewHolderForAdapterPosition(gps).itemView.findViewById(R.id.tv_nova_set_bi).performClick();
        Await.until(() -> "off".equals(page.getSettingAdapter().getItem(gpsRow).mParamsItem.getValue()), Duration.ofMillis(100), Duration.ofSeconds(10));
        // off is index 0 in this setting's index array, so the cam stores "0".
        assertEquals("0", camRule.cam().getValue("watermark_gps"));
    }
}
