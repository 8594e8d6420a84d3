package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.Await;
import java.time.Duration;

/** Adding a 4G cam starts at the QR scanner, for a logged-in user with the camera allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddDeviceActivityTest {

    @Before
    public void setUp() throws Exception {
        FourthScreens.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aLoggedInUserGoesOnToTheScannerAndAnotherIsAskedToLogIn() throws Exception {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        add.getBinding().rlFourGCam.performClick();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(add).getNextStartedActivity()) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(ScanActivity.class.getName(), next[0].getComponent().getClassName());

        IndexSpUtil.INSTANCE.encode("token", "");
        AddDeviceActivity guest = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        guest.getBinding().rlFourGCam.performClick();
        ViewGroup decor = (ViewGroup) guest.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        View last = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(last instanceof BasePopupView);
        assertNull(shadowOf(guest).getNextStartedActivity());
    }
}
