/*
 * Shows the calendar dialog twice from one activity with the preset day 2026-3-10, collecting each
 * confirmed day into a list. The test checks that confirming without changes hands back the
 * preset, and that confirming after moving forward a month hands back that month's first day.
 */
package com.jalnenor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.Calendar;
import com.jalnenor.common_calendar.R;
import com.jalnenor.common_constant.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Picking a day in the calendar dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDialogUtilTest {

    @Test
    public void thePresetDayOrTheFirstOfAnotherMonthIsHandedBack() {
        // CommonApp's instance is set to the Robolectric application before any dialog is built.
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Calendar> picked = new ArrayList<>();
        // The preset is year-month-day without zero padding; picked::add receives each confirmed
        // day.
        CalendarDialogUtil.showCalendar(activity, "2026-3-10", picked::add, new ArrayList<>());
        // Idling runs any posted main-looper work so the dialog is up before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming without changes hands back the preset day and closes the dialog.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, picked.size());
        assertEquals(2026, picked.get(0).getYear());
        assertEquals(3, picked.get(0).getMonth());
        assertEquals(10, picked.get(0).getDay());
        assertFalse(dialog.isShowing());

        CalendarDialogUtil.showCalendar(activity, "2026-3-10", picked::add, new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        // One month forward from March gives April; the header joins year, year label, month and
        // month label with no spaces.
        dialog.findViewById(R.id.iv_arrow_right).performClick();
        String header = ((TextView) dialog.findViewById(R.id.tv_year_month)).getText().toString();
        assertEquals("2026" + activity.getString(R.string.calendar_year) + "4" + activity.getString(R.string.calendar_month), header);
        // Confirming on another month hands back its first day, 2026-4-1, as the second pick.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(4, picked.get(1).getMonth());
        assertEquals(1, picked.get(1).getDay());
    }
}
