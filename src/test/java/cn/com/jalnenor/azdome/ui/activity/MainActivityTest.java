/*
 * Builds MainActivity through its full lifecycle and drives it with clicks as a user would,
 * reading the results from views, fragment visibility and the activity's started intents. The main
 * looper is drained after setup and after the tab click, so that any fragment work they posted has
 * run before visibility is checked. Started activities are read through Robolectric's shadow,
 * where each getNextStartedActivity call takes the next intent off the queue.
 */
package cn.com.jalnenor.azdome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.activity.domestic.ConnectDialogActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.HelpActivity;
import cn.com.jalnenor.azdome.ui.fragment.cam.CamRootFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.PersonalRootFragment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: three tabs, the cam tab shown first with its link to the connect screen;
 * picking the personal tab shows its rows, and a row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Test
    public void showsThreeTabsAndSwitchesToPersonal() {
        // setup() runs create, start, resume and makes the activity visible, so the bottom bar and
        // both root fragments exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewGroup bottomBar = activity.findViewById(R.id.bottomBar);
        assertEquals(3, bottomBar.getChildCount());
        CamRootFragment cam = activity.findFragment(CamRootFragment.class);
        PersonalRootFragment personal = activity.findFragment(PersonalRootFragment.class);
        assertFalse(cam.isHidden());
        assertTrue(personal.isHidden());
        // The cam link starts the connect screen rather than switching tabs, so the check is on
        // the started intent.
        cam.getView().findViewById(R.id.cam_link).performClick();
        assertEquals(ConnectDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // MainActivity.THIRD is the personal tab's index among the bar's children, which is why
        // the cam fragment is hidden after the click.
        bottomBar.getChildAt(MainActivity.THIRD).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cam.isHidden());
        assertFalse(personal.isHidden());

        personal.getView().findViewById(R.id.personal_help).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
    }
}
