/*
 * Runs CheckVersionAsyncTask against a store server that is started for each test. The server's
 * address reaches the app through the dashcam.host.ota system property. The test reads which
 * LDDialog, if any, the task leaves on the activity. When the installed version equals the
 * published one, no dialog is found. With an older installed version, the upgrade dialog appears,
 * and its OK button starts a view intent for the app's store page.
 */
package cn.com.jalnenor.azdome.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.lddialog.LDDialog;
import standin.ota.OtaStandIn;
import standin.Await;

/**
 * The app update check reads the app's version from its store page: the same version shows
 * nothing, a different one asks to update and OK opens the store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckVersionAsyncTaskTest {

    private static final String PACKAGE = "cn.com.jalnenor.dashcam.kacam";
    /**
     * Publishes the version that the task reads. It is started before each test and stopped after
     * it, once the property has been cleared.
     */
    private OtaStandIn store;

    @Before
    public void startStore() throws Exception {
        store = new OtaStandIn().start();
        System.setProperty("dashcam.host.ota", store.baseUrl());
    }

    @After
    public void stopStore() {
        System.clearProperty("dashcam.host.ota");
        store.stop();
    }

    /**
     * Starts the task, blocks until its status is FINISHED, then looks up the dialog by its
     * class-name tag. A null result means the task showed no dialog.
     */
    private static LDDialog check(Activity activity, String installed) throws Exception {
        CheckVersionAsyncTask task = new CheckVersionAsyncTask(activity, installed, PACKAGE);
        task.execute();
        Await.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return (LDDialog) activity.getFragmentManager().findFragmentByTag(LDDialog.class.getName());
    }

    @Test
    public void aNewerStoreVersionAsksToUpdate() throws Exception {
        store.publishApp(PACKAGE, "2.1.0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(check(activity, "2.1.0"));

        LDDialog dialog = check(activity, "2.0.0");
        // The dialog's content text is the upgrade title string, which shows that the version
        // difference produced this dialog.
        assertEquals(activity.getString(R.string.album_note_upgrade_title),
                ((TextView) dialog.getView().findViewById(cn.com.jalnenor.lddialog.R.id.dialog_content)).getText().toString());
        dialog.getView().findViewById(cn.com.jalnenor.lddialog.R.id.btn_ok).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data URL is built from the running activity's package name, not from PACKAGE, which
        // only selects the version on the store server.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
