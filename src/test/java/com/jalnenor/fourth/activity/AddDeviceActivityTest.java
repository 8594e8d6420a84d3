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
        // The choice is laid out where the user can see and tap it.
        FourthScreens.waitFor(() -> add.getBinding().rlFourGCam.getHeight() > 0);
        assertTrue(add.getBinding().rlFourGCam.getWidth() > 0 && add.getBinding().rlFourGCam.getHeight() > 0);
        add.getBinding().rlFourGCam.performClick();
        Intent[] next = new Intent[1];
        FourthScreens.waitFor(() -> (next[0] = shadowOf(add).getNextStartedActivity()) != null);
        assertEquals(ScanActivity.class.getName(), next[0].getComponent().getClassName());

        IndexSpUtil.INSTANCE.encode("token", "");
        AddDeviceActivity guest = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        guest.getBinding().rlFourGCam.performClick();
        ViewGroup decor = (ViewGroup) guest.getWindow().getDecorView();
        FourthScreens.waitFor(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView);
        View last = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(last instanceof BasePopupView);
        assertNull(shadowOf(guest).getNextStartedActivity());
    }
}
