/*
 * Builds LDDialog through its Builder on a plain activity and reads the inflated views to check
 * the title, content and buttons. The dialog is a framework fragment, so every show or dismiss is
 * settled with executePendingTransactions and a main-looper idle before its state is read. The
 * first test records which listener ran and in what order. The left button's listener does not
 * dismiss, so the dialog stays added until the right button's listener dismisses it. The second
 * test shows that a dialog built without content hides the content view.
 */
package cn.com.jalnenor.lddialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LDDialogTest {

    @Test
    public void showsTextAndButtonsAndHandsClicksToTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listener calls in the order they ran, so the final equality checks both the order and
        // that each listener ran exactly once.
        List<String> clicks = new ArrayList<>();

        LDDialog dialog = new LDDialog.Builder(activity)
                .setTitle("Note")
                .setContent("Delete the file?")
                .setRightButton("OK", iDialog -> {
                    clicks.add("right");
                    iDialog.dismiss();
                })
                .setLeftButton("Cancel", iDialog -> clicks.add("left"))
                .show();
        // show() only queues the fragment transaction. Running the transaction and idling the
        // looper is what makes getView() non-null below.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("Note", ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Delete the file?", ((TextView) view.findViewById(R.id.dialog_content)).getText().toString());
        Button ok = view.findViewById(R.id.btn_ok);
        Button cancel = view.findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("Cancel", cancel.getText().toString());

        cancel.performClick();
        // The Cancel listener only records the click, so the dialog is still attached.
        assertTrue(dialog.isAdded());
        ok.performClick();
        // The dismiss from the OK listener is queued as well, so it has to be flushed before
        // isAdded can be read.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("left", "right"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDialogWithoutContentShowsItsTitleAndHidesTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LDDialog dialog = new LDDialog.Builder(activity)
                .setTitle("Note")
                .setRightButton("OK", iDialog -> iDialog.dismiss())
                .show();
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("Note", ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        // setContent was never called, so the content view is GONE while the title is still shown.
        assertEquals(View.GONE, view.findViewById(R.id.dialog_content).getVisibility());
    }
}
