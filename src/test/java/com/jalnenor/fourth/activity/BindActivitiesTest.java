package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.fourth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;

/** Binding a 4G cam by typing its SN: the bind state from the cloud, then the car name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindActivitiesTest {
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    private static BasePopupView topPopup(BindManualActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    @Test
    public void aTypedSnOfAnUnboundCamLeadsToTheSecondStepAndBindsIt() throws Exception {
        fourth.addFactoryDevice("SN810", "K8 4G", 1, "8986810");
        BindManualActivity manual = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        assertFalse(manual.getBinding().btnNext.isEnabled());
        manual.getBinding().etSn.setText("SN810");
        manual.getBinding().btnNext.performClick();
        FourthScreens.waitFor(() -> topPopup(manual) != null);

        BasePopupView popup = topPopup(manual);
        assertEquals("SN: SN810", ((TextView) popup.findViewById(R.id.tv_sn)).getText().toString());
        popup.findViewById(R.id.tv_dev_res_continue).performClick();
        Intent next = shadowOf(manual).getNextStartedActivity();
        assertEquals(BindSecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("K8 4G", next.getStringExtra("devType"));

        BindSecActivity second = Robolectric.buildActivity(BindSecActivity.class, next).setup().get();
        assertEquals("SN:SN810", second.getBinding().tvDevSn.getText().toString());
        second.getBinding().etCarNo.setText("Car 810");
        second.getBinding().btnBind.performClick();
        FourthScreens.waitFor(() -> fourth.boundDevices().contains("SN810"));
        assertTrue(fourth.boundDevices().contains("SN810"));
    }

    @Test
    public void aCamBoundAlreadyOrUnknownGoesNoFurther() throws Exception {
        FourthScreens.bound("SN811", "Car 811");
        BindManualActivity manual = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        manual.getBinding().etSn.setText("SN811");
        manual.getBinding().btnNext.performClick();
        FourthScreens.waitFor(() -> topPopup(manual) != null);
        assertEquals(manual.getString(R.string.device_already_bind),
                ((TextView) topPopup(manual).findViewById(R.id.tv_title)).getText().toString());
        topPopup(manual).findViewById(R.id.tv_dev_res_continue).performClick();
        assertNull(shadowOf(manual).getNextStartedActivity());

        BindManualActivity unknown = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        unknown.getBinding().etSn.setText("NOSUCH");
        unknown.getBinding().btnNext.performClick();
        FourthScreens.waitFor(() -> topPopup(unknown) != null);
        assertEquals(unknown.getString(R.string.unknown_dev_2),
                ((TextView) topPopup(unknown).findViewById(R.id.tv_title)).getText().toString());
    }
}
