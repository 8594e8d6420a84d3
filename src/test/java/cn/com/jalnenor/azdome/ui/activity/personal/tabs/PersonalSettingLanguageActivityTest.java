/*
 * Walks from the home screen's third bottom-bar tab to the language page, checks its three-item
 * list with position 1 checked by default, and picks English at position 0. After the pick, the
 * locale, the stored "Language" preference and a restart intent that clears the task must all
 * match English.
 */
package cn.com.jalnenor.azdome.ui.activity.personal.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.activity.MainActivity;
import cn.com.jalnenor.azdome.ui.fragment.personal.PersonalRootFragment;
import cn.com.privemex.utils.PreferencesUtil;

/**
 * Language, from the home screen's personal tab: three languages, Simplified Chinese picked until
 * one is chosen; picking English switches the app's locale, keeps the pick and restarts the app at
 * its launch screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalSettingLanguageActivityTest {

    @Test
    public void pickingEnglishSwitchesTheLocaleAndRestarts() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(MainActivity.THIRD).performClick();
        ShadowLooper.idleMainLooper();
        // The settings row's click only records the started intent. The test builds the language
        // page from that intent itself, since Robolectric does not launch it.
        home.findFragment(PersonalRootFragment.class).getView().findViewById(R.id.personal_setting).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();

        PersonalSettingLanguageActivity page = Robolectric.buildActivity(PersonalSettingLanguageActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.language_recycler);
        // Lays the list out on a 1080 × 1920 area so the adapter binds view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder english = list.findViewHolderForAdapterPosition(0);
        assertEquals("English", ((TextView) english.itemView.findViewById(R.id.tv_name)).getText().toString());
        // Position 1 is checked before any pick, which matches the preference default of 1 read
        // below.
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox)).isChecked());

        english.itemView.performClick();
        assertEquals(Locale.ENGLISH, page.getResources().getConfiguration().locale);
        // The stored value is the picked position: 0 for English. The default 1 is returned only
        // if nothing was written, so it would fail the check.
        assertEquals(0, new PreferencesUtil(page, true).getInt("Language", 1));
        // The restart must carry ACTION_MAIN with FLAG_ACTIVITY_CLEAR_TASK set, so the old screens
        // are dropped when the app starts again.
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
