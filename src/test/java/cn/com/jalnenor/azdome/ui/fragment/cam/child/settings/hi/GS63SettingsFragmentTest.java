/*
 * Runs a Hi cam loop-time round trip. The test fetches the cam's capability and current values
 * through the app's Api at the Hi host and stores them in DashCamApplication's static lists, which
 * the settings page reads. It then builds CameraSettingsActivity and clicks the duration row. From
 * the intent for result it builds NewHiSettinglistActivity, picks the last option, and waits for
 * the cam to hold 5MIN. Finally it sends back and hands the list's result code and data to the
 * settings page through receiveResult. reset returns every static the test set to its empty state.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.cam.CameraSettingsActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.setting.NewHiSettinglistActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import standin.butterknife.Clicks;
import standin.hi.HiCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * A GS63 settings page (GS63S-ZX on an LS01 cam): the loop-recording row opens the option list
 * with the cam's options, a picked one is set on the cam, and back shows its label on the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GS63SettingsFragmentTest {

    /**
     * Supplies the cam whose REC_SPLIT_TIME setting the test waits on.
     */
    @Rule
    public final HiCamRule hi = new HiCamRule();

    @After
    public void reset() {
        Constant.DASHCA_MODEL = 0;
        Constant.DASHCAM_HI = null;
        Constant.DASHCAM_HI_NET = null;
        // New empty lists, so the next test's page starts with no menu or values.
        DashCamApplication.mSettingList = new java.util.ArrayList<>();
        DashCamApplication.mGetSettingList = new java.util.ArrayList<>();
    }

    @Test
    public void aPickedLoopTimeIsSetOnTheCamAndShownOnItsRow() throws Exception {
        DashCamApplication app = DashCamApp.attach();
        // BleWifiUtil's static application is set to the attached app before any page is built.
        com.ld.ble_wifi_util.BleWifiUtil.application = app;
        Clicks.enable();
        Constant.DASHCA_MODEL = 1;
        Constant.DASHCAM_HI = "LS01";
        Constant.DASHCAM_HI_NET = "GS63S-ZX";
        // The cam's menu and values pages, as the live view reads them on connecting.
        Api api = RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
        // blockingFirst waits for the first response, so both lists are filled before the page is
        // built.
        DashCamApplication.mSettingList = api.getCameracapability().blockingFirst().getMainTopic();
        DashCamApplication.mGetSettingList = api.getCameravalues().blockingFirst().getCurrentValues();

        CameraSettingsActivity settings = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // Idling runs the work the page posted during setup, so the duration row exists before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.hi_duration_set).performClick();
        // The captured intent is reused twice: to build the option list, and as the request intent
        // in receiveResult.
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(NewHiSettinglistActivity.class.getName(), opened.intent.getComponent().getClassName());

        NewHiSettinglistActivity list = Robolectric.buildActivity(NewHiSettinglistActivity.class, opened.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Measuring and laying out at 1080 by 1920 gives the list a size, so it binds view holders
        // that findViewHolderForAdapterPosition can return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The cam offers three loop lengths, and position 2, the last, is the one that sets 5MIN.
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_relat).performClick();
        Await.until(() -> "5MIN".equals(hi.cam().setting("REC_SPLIT_TIME")));
        assertEquals("5MIN", hi.cam().setting("REC_SPLIT_TIME"));

        // Back goes through the list's own onKeyDown; the result code and intent it leaves are
        // then read from its shadow.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(settings).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The row shows the label "5 minutes" for the cam's raw value 5MIN.
        assertEquals("5 minutes", ((TextView) settings.findViewById(R.id.hi_duration_get)).getText().toString());
    }
}
