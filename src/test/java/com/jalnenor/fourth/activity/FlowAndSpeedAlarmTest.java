/*
 * Checks a bound 4G cam's SIM data screen and its recharge page, its speed-alarm screen, and the
 * path from a tapped data push to the SIM data screen, all against what the cloud holds. Values
 * are set up in the cloud or through SpeedAlarmSetModel, then read back from the screens' bindings
 * and from fresh model calls.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnenor.fourth.R;
import com.jalnenor.fourth.entity.SpeedAlarmResponseEntity;
import com.jalnenor.fourth.model.SpeedAlarmSetModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.Await;
import java.time.Duration;

/** A 4G cam's SIM data (and its recharge page) and its speed-alarm setting, as their screens show them from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowAndSpeedAlarmTest {

    /**
     * The returned handle is not kept; the speed test reaches the cloud handle through
     * FourthScreens.fourth instead.
     */
    @Before
    public void setUp() throws Exception {
        FourthScreens.start();
    }

    @Test
    public void theSimDataScreenShowsTheCamsSimFromTheCloud() throws Exception {
        FourthScreens.bound("SN820", "Car 820");
        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class,
                FourthScreens.withDevice(FlowActivity.class, "SN820")).setup().get();
        Await.until(() -> flow.getBinding().tvSimNo.getText().length() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // The SIM number is "8986" followed by the serial, the plan reads "4G", and the contact
        // email is the cloud's.
        assertEquals("8986SN820", flow.getBinding().tvSimNo.getText().toString());
        assertEquals("4G", flow.getBinding().tvTaocan.getText().toString());
        assertEquals("support@127.0.0.1", flow.getBinding().tvContactEmail.getText().toString());

        // Recharge opens the SIM's top-up page for this SIM (the WebView loads nothing here).
        flow.getBinding().btnRecharge.performClick();
        Intent recharge = shadowOf(flow).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        // The trailing "&" shows the iccid parameter is followed by another one in the top-up URL.
        assertTrue(shadowOf(page.getBinding().webview).getLastLoadedUrl().contains("iccid=8986SN820&"));
    }

    @Test
    public void theSpeedAlarmScreenRefusesASpeedOverTheLimitAndSavesOneUnderIt() throws Exception {
        FourthScreens.bound("SN821", "Car 821");
        FourthScreens.fourth.report("SN821", 22.5, 114.0, 0);
        SpeedAlarmSetModel set = new SpeedAlarmSetModel();
        // Threshold 90 is saved first, so the screen must open with "90" filled in.
        set.setSpeedAlarm(new SpeedAlarmResponseEntity("SN821", 1, 90, 0));
        Await.until(() -> set.getSpeedAlarmSetRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));

        SpeedAlarmSetActivity screen = Robolectric.buildActivity(SpeedAlarmSetActivity.class,
                FourthScreens.withDevice(SpeedAlarmSetActivity.class, "SN821")).setup().get();
        Await.until(() -> "90".equals(screen.getBinding().etSpeed.getText().toString()), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals("90", screen.getBinding().etSpeed.getText().toString());
        assertEquals("km/h", screen.getBinding().tvSpeedUnit.getText().toString());

        screen.getBinding().etSpeed.setText("300");
        // 300 is over the limit: the field turns color_ffd40f23, and saving adds no request to the
        // cloud's list.
        assertEquals(screen.getColor(R.color.color_ffd40f23), screen.getBinding().etSpeed.getCurrentTextColor());
        int requests = FourthScreens.cloud().requests().size();
        screen.getBinding().rtvSave.performClick();
        assertEquals(requests, FourthScreens.cloud().requests().size());

        // 100 is accepted. The screen finishes after saving, and a fresh model reads 100 back as
        // the threshold.
        screen.getBinding().etSpeed.setText("100");
        screen.getBinding().rtvSave.performClick();
        Await.until(() -> screen.isFinishing(), Duration.ofMillis(20), Duration.ofSeconds(10));
        SpeedAlarmSetModel get = new SpeedAlarmSetModel();
        get.getSpeedAlarm("SN821");
        Await.until(() -> get.getSpeedAlarmRes().getValue() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(100, get.getSpeedAlarmRes().getValue().getOsThreshold());
    }

    @Test
    public void aDataPushTappedOpensTheSimDataScreenOfItsCam() throws Exception {
        FourthScreens.bound("SN822", "Car 822");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The push is handled with the cam's serial and ICCID and the two values in between as
        // given. The activity is started from the application, so it is read from the
        // application's shadow.
        com.jalnenor.fourth.FourthUtilKt.handleNotificationClick("SN822", "0", "5", "8986SN822", app);
        Intent opens = shadowOf(app).getNextStartedActivity();
        assertEquals(FlowActivity.class.getName(), opens.getComponent().getClassName());
        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class, opens).setup().get();
        Await.until(() -> flow.getBinding().tvSimNo.getText().length() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals("8986SN822", flow.getBinding().tvSimNo.getText().toString());
    }
}
