/*
 * Drives a bound cam's info page, share-code screen and shared-user list under Robolectric against
 * the cloud that FourthScreens.start() sets up. Each test checks both what the screen shows and
 * what the cloud holds afterwards. Each test binds a serial of its own with FourthScreens.bound,
 * then builds the activity from the intent that FourthScreens.withDevice gives for that serial.
 * Popups are found as the last child of the window's decor view, and their buttons are clicked by
 * xpopup ids. Tests that act as another account write that account's token under "token" in
 * IndexSpUtil and put "token-of-a-user" back in a finally block, so a failing assertion cannot
 * leave later tests logged in as someone else.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.fourth.R;
import com.jalnenor.fourth.entity.DeviceListItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.cloud.FourthApi;
import standin.Await;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** A bound cam's info page, its share code and the users it is shared with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DevInfoAndSharingTest {
    /**
     * Handle on the cloud, used to set up state that the screens then load (accepted shares) and
     * to read it back (bound devices).
     */
    private FourthApi fourth;

    /**
     * Runs before every test, so each test works with the handle from its own start() call.
     */
    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    @Test
    public void theInfoPageShowsTheCamAndHowManyShareIt() throws Exception {
        FourthScreens.bound("SN830", "Car 830");
        // One accepted share, so the count line is expected to read "1" directly followed by the
        // dev_shared_num text.
        fourth.acceptShare("SN830", "friend@example.org");
        DevInfoActivity info = Robolectric.buildActivity(DevInfoActivity.class,
                FourthScreens.withDevice(DevInfoActivity.class, "SN830")).setup().get();
        assertEquals("Car 830", info.getBinding().tvCarNo.getText().toString());
        // The ICCID line is expected as "8986" followed by the serial.
        assertEquals("8986SN830", info.getBinding().tvIccid.getText().toString());
        String one = "1" + info.getString(R.string.dev_shared_num);
        // The share count can fill in after setup returns, so the test waits for it instead of
        // reading it at once.
        Await.until(() -> one.equals(info.getBinding().tvShared.getText().toString()), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(one, info.getBinding().tvShared.getText().toString());
    }

    @Test
    public void aNewCarNameTypedOnTheInfoPageReachesTheCloud() throws Exception {
        FourthScreens.bound("SN833", "Car 833");
        DevInfoActivity info = Robolectric.buildActivity(DevInfoActivity.class,
                FourthScreens.withDevice(DevInfoActivity.class, "SN833")).setup().get();
        // Tapping the car-number row opens the naming popup, which is waited for as a
        // BasePopupView on top of the decor view.
        info.getBinding().clCarNo.performClick();
        ViewGroup decor = (ViewGroup) info.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        ((EditText) popup.findViewById(com.jalnenor.common_xpopup.R.id.et_name)).setText("Blue van");
        popup.findViewById(com.jalnenor.common_xpopup.R.id.tv_confirm).performClick();
        Await.until(() -> "Blue van".equals(info.getBinding().tvCarNo.getText().toString()), Duration.ofMillis(20), Duration.ofSeconds(10));

        assertEquals("Blue van", info.getBinding().tvCarNo.getText().toString());
        // A freshly built page also reads "Blue van", so the name came back from the cloud and was
        // not only set on the first page's view.
        DevInfoActivity again = Robolectric.buildActivity(DevInfoActivity.class,
                FourthScreens.withDevice(DevInfoActivity.class, "SN833")).setup().get();
        assertEquals("Blue van", again.getBinding().tvCarNo.getText().toString());
    }

    @Test
    public void aCamUnboundFromItsInfoPageIsGoneFromTheCloudsList() throws Exception {
        FourthScreens.bound("SN834", "Car 834");
        DevInfoActivity info = unbindFromTheInfoPage("SN834");
        assertEquals(info.getString(R.string.dev_unbind_ok_tips), info.getBinding().tvUnbindTips.getText().toString());
        // The unbind must reach the cloud, not just change the tips text.
        assertFalse(fourth.boundDevices().contains("SN834"));
    }

    /** Taps the info page's unbind and confirms; returns the page once it says the cam is unbound. */
    private static DevInfoActivity unbindFromTheInfoPage(String deviceSn) throws Exception {
        // The popup's tv_save_delete is the confirming button. The page is returned only after
        // tvUnbindTips shows the success text.
        DevInfoActivity info = Robolectric.buildActivity(DevInfoActivity.class,
                FourthScreens.withDevice(DevInfoActivity.class, deviceSn)).setup().get();
        unbindPopup(info).findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        String done = info.getString(R.string.dev_unbind_ok_tips);
        // contentEquals compares the TextView's CharSequence without calling toString on it.
        Await.until(() -> done.contentEquals(info.getBinding().tvUnbindTips.getText()), Duration.ofMillis(20), Duration.ofSeconds(10));
        return info;
    }

    @Test
    public void theSharedUserAndTheOwnerWhoUnsharedAreAskedThePlainUnbindQuestion() throws Exception {
        FourthScreens.bound("SN835", "Car 835");
        // The value returned for the other account is what gets stored as "token" to act as that
        // user.
        String friend = FourthScreens.loggedInElsewhere("friend835@example.org");
        fourth.acceptShare("SN835", "friend835@example.org");
        String plain = RuntimeEnvironment.getApplication().getString(R.string.dev_unbind_tips_other);
        // While the shared user is logged in, the unbind popup must ask the plain
        // dev_unbind_tips_other question.
        IndexSpUtil.INSTANCE.encode("token", friend);
        try {
            assertEquals(plain, unbindQuestion("SN835"));
        } finally {
            IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        }

        // Back as the default owner: remove the one shared user from the list, then ask again.
        DevSharedListActivity list = Robolectric.buildActivity(DevSharedListActivity.class,
                FourthScreens.withDevice(DevSharedListActivity.class, "SN835")).setup().get();
        RecyclerView rows = list.getBinding().rvSharedList;
        Await.until(() -> rows.getAdapter().getItemCount() == 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        // A RecyclerView has no child views until it is laid out, so getChildAt(0) needs this
        // first.
        FourthScreens.layout(rows);
        rows.getChildAt(0).findViewById(R.id.iv_unbind_shared).performClick();
        ViewGroup decor = (ViewGroup) list.getWindow().getDecorView();
        // The confirm popup is the decor view's topmost child right after the row's unbind icon is
        // tapped.
        decor.getChildAt(decor.getChildCount() - 1).findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        Await.until(() -> rows.getAdapter().getItemCount() == 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        // With nobody left on the share list, the owner now gets the same plain question as the
        // shared user.
        assertEquals(plain, unbindQuestion("SN835"));
    }

    @Test
    public void anAccountACamIsSharedWithListsThatCamAloneAndItsUnbindLeavesItWithTheOwner() throws Exception {
        String owner = FourthScreens.loggedInElsewhere("owner836@example.org");
        String friend = FourthScreens.loggedInElsewhere("friend836@example.org");
        // Both cams are bound while the owner's token is set, so both belong to the owner.
        IndexSpUtil.INSTANCE.encode("token", owner);
        try {
            FourthScreens.bound("SN836", "Red Golf");
            FourthScreens.bound("SN837", "Car 837");
            fourth.acceptShare("SN836", "friend836@example.org");
            IndexSpUtil.INSTANCE.encode("token", friend);
            // Under the friend's token the device list must hold the shared cam SN836 and not the
            // owner's unshared SN837.
            List<String> friends = FourthScreens.devices().stream().map(DeviceListItemEntity::getDeviceSn).collect(Collectors.toList());
            assertTrue("the shared user's list: " + friends, friends.contains("SN836") && !friends.contains("SN837"));

            unbindFromTheInfoPage("SN836");

            IndexSpUtil.INSTANCE.encode("token", owner);
            // Only cams whose share count is 0 are kept. SN836 passes only if the friend's unbind
            // removed the share and did not unbind the owner.
            List<String> owners = FourthScreens.devices().stream().filter(device -> device.getShareCount() == 0)
                    .map(DeviceListItemEntity::getDeviceSn).collect(Collectors.toList());
            assertTrue("the owner's unshared cams after the shared user unbound Red Golf: " + owners, owners.contains("SN836") && owners.contains("SN837"));
        } finally {
            IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        }
    }

    /** Taps the info page's unbind; returns the popup that asks. */
    private static View unbindPopup(DevInfoActivity info) {
        // Clicking the unbind button is expected to push a BasePopupView onto the decor view, and
        // that popup is returned.
        info.getBinding().btnUnbindDevice.performClick();
        ViewGroup decor = (ViewGroup) info.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** The question the info page asks when the unbind button is tapped. */
    private static String unbindQuestion(String deviceSn) throws Exception {
        DevInfoActivity info = Robolectric.buildActivity(DevInfoActivity.class,
                FourthScreens.withDevice(DevInfoActivity.class, deviceSn)).setup().get();
        // tv_content_delete holds the popup's question. It may be empty at first, so the test
        // waits for text.
        TextView question = unbindPopup(info).findViewById(com.jalnenor.common_xpopup.R.id.tv_content_delete);
        Await.until(() -> question.getText().length() > 0, Duration.ofMillis(20), Duration.ofSeconds(10));
        return question.getText().toString();
    }

    @Test
    public void theShareScreenDrawsTheCloudsShareCode() throws Exception {
        FourthScreens.bound("SN831", "Car 831");
        DevSharedActivity shared = Robolectric.buildActivity(DevSharedActivity.class,
                FourthScreens.withDevice(DevSharedActivity.class, "SN831")).setup().get();
        // The QR image is drawn only once the share code has come back, so the test waits for a
        // drawable.
        Await.until(() -> shared.getBinding().ivQrCode.getDrawable() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertNotNull(shared.getBinding().ivQrCode.getDrawable());
        // Requests are matched as a method and path string.
        assertTrue(FourthScreens.cloud().requests().contains("GET /lingdu-app/api/share/qrcode"));
    }

    @Test
    public void aUserTakenOffTheShareListIsGoneFromTheCloud() throws Exception {
        FourthScreens.bound("SN832", "Car 832");
        fourth.acceptShare("SN832", "first@example.org");
        fourth.acceptShare("SN832", "second@example.org");
        DevSharedListActivity list = Robolectric.buildActivity(DevSharedListActivity.class,
                FourthScreens.withDevice(DevSharedListActivity.class, "SN832")).setup().get();
        RecyclerView rows = list.getBinding().rvSharedList;
        Await.until(() -> rows.getAdapter().getItemCount() == 2, Duration.ofMillis(20), Duration.ofSeconds(10));
        // Measuring and laying out at 1080×1920 makes the adapter bind its rows so the first row's
        // unbind icon can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.iv_unbind_shared).performClick();
        ViewGroup decor = (ViewGroup) list.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        // Unlike the other popups, this one is checked without waiting, so the row click must show
        // it at once.
        assertTrue(popup instanceof BasePopupView);
        popup.findViewById(com.jalnenor.common_xpopup.R.id.tv_save_delete).performClick();
        Await.until(() -> rows.getAdapter().getItemCount() == 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(1, rows.getAdapter().getItemCount());

        // A new list screen reloads from the cloud. Its single row shows that one of the two
        // shares was removed there.
        DevSharedListActivity again = Robolectric.buildActivity(DevSharedListActivity.class,
                FourthScreens.withDevice(DevSharedListActivity.class, "SN832")).setup().get();
        Await.until(() -> again.getBinding().rvSharedList.getAdapter().getItemCount() == 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(1, again.getBinding().rvSharedList.getAdapter().getItemCount());
    }
}
