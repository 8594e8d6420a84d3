/*
 * Checks that BaseBottomDialog calls the listener given to setOnDismissListener when its dialog is
 * cancelled, as a back press would do. A minimal subclass supplies an empty FrameLayout as its
 * binding root, and the sheet is shown through the activity's fragment manager. The main looper is
 * idled after showing and again after cancelling, so the fragment transaction and then the
 * dismissal callbacks run before the assertion.
 */
package com.jalnenor.logmanager.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** The bottom dialog tells its caller when it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBottomDialogTest {

    public static class Sheet extends BaseBottomDialog<ViewBinding> {
        @Override
        protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            View root = new FrameLayout(inflater.getContext());
            // ViewBinding's only method is getRoot, so a lambda returning the root view is a
            // complete binding.
            return () -> root;
        }

        @Override
        public void initView() {
        }
    }

    @Test
    public void backingOutCallsTheDismissListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Sheet sheet = new Sheet();
        // A one-element array lets the lambda set a flag that the test then reads.
        boolean[] dismissed = {false};
        sheet.setOnDismissListener(() -> {
            dismissed[0] = true;
            // The listener is a Kotlin function type, so the Java lambda has to return Unit.
            return Unit.INSTANCE;
        });
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // show() commits its transaction asynchronously; without idling, requireDialog would throw
        // because the dialog does not exist yet.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }
}
