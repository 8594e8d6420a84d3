/*
 * Runs the binding flow of a 4G cam end to end against the cloud handle that FourthScreens.start
 * returns. A device is first registered through FourthApi or FourthScreens.bound. It is then
 * reached either by typing its SN into BindManualActivity or by feeding ScanActivity a synthetic
 * camera frame built by frame, plane and answering. The result popup shows the SN and the bind
 * state, and continuing from it opens BindSecActivity with the device data as intent extras.
 * Binding there is confirmed through fourth.boundDevices. A share QR code from DevSharedActivity,
 * scanned under another user's token, binds the cam for that user and then appears in the owner's
 * shared list.
 */
package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.fourth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.Function;

import standin.cloud.FourthApi;
import standin.Await;
import java.time.Duration;

/** Binding a 4G cam by its QR code or by typing its SN: the bind state from the cloud, then the car name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindActivitiesTest {
    /**
     * Handle onto the cloud's 4G device data, replaced in each setUp. It registers factory devices
     * and reports which SNs ended up bound.
     */
    private FourthApi fourth;

    @Before
    public void setUp() throws Exception {
        fourth = FourthScreens.start();
    }

    /**
     * Returns the window's topmost view when it is a popup and null otherwise, so Await.until can
     * poll it until the bind-state popup is attached.
     */
    private static BasePopupView topPopup(BindManualActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    @Test
    public void aTypedSnOfAnUnboundCamLeadsToTheSecondStepAndBindsIt() throws Exception {
        // Registers SN810 as an unbound factory device; the model given here must reach
        // BindSecActivity as devType.
        fourth.addFactoryDevice("SN810", "K8 4G", 1, "8986810");
        BindManualActivity manual = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        // The button starts disabled while the SN field is empty; the click below expects setting
        // the text to have enabled it.
        assertFalse(manual.getBinding().btnNext.isEnabled());
        manual.getBinding().etSn.setText("SN810");
        manual.getBinding().btnNext.performClick();
        Await.until(() -> topPopup(manual) != null, Duration.ofMillis(20), Duration.ofSeconds(10));

        BasePopupView popup = topPopup(manual);
        // The popup writes the SN with a space after the colon, while the second screen writes
        // "SN:SN810" without one; both formats are checked exactly.
        assertEquals("SN: SN810", ((TextView) popup.findViewById(R.id.tv_sn)).getText().toString());
        popup.findViewById(R.id.tv_dev_res_continue).performClick();
        Intent next = shadowOf(manual).getNextStartedActivity();
        assertEquals(BindSecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("K8 4G", next.getStringExtra("devType"));

        // The second screen is built from the intent the popup started, so the SN and model reach
        // it only through those extras.
        BindSecActivity second = Robolectric.buildActivity(BindSecActivity.class, next).setup().get();
        assertEquals("SN:SN810", second.getBinding().tvDevSn.getText().toString());
        second.getBinding().etCarNo.setText("Car 810");
        second.getBinding().btnBind.performClick();
        // Binding goes through the network asynchronously, so the test waits until the cloud lists
        // SN810 as bound.
        Await.until(() -> fourth.boundDevices().contains("SN810"), Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(fourth.boundDevices().contains("SN810"));
    }

    @Test
    public void aQrCodeTheCameraSeesIsReadAndLeadsToTheSecondStep() throws Exception {
        fourth.addFactoryDevice("SN812", "K8 4G", 1, "8986812");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A camera frame showing the cam's QR code, handed to the scanner as CameraX's analysis would.
        for (Method method : scan.getCameraScan().getClass().getDeclaredMethods()) {
            if (Arrays.equals(method.getParameterTypes(), new Class<?>[]{ImageProxy.class})) {
                method.setAccessible(true);
                // 300 is the side length in pixels of both the generated QR image and the frame.
                method.invoke(scan.getCameraScan(), frame("SN812", 300));
            }
        }
        ViewGroup decor = (ViewGroup) scan.getWindow().getDecorView();
        Await.until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView, Duration.ofMillis(20), Duration.ofSeconds(10));

        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("SN: SN812", ((TextView) popup.findViewById(R.id.tv_sn)).getText().toString());
        popup.findViewById(R.id.tv_dev_res_continue).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BindSecActivity.class.getName(), next.getComponent().getClassName());
        // The scan path passes the SN itself as deviceSn, whereas the typed path was checked for
        // devType.
        assertEquals("SN812", next.getStringExtra("deviceSn"));
    }

    @Test
    public void theOwnersShareQrCodeScannedByAnotherUserBindsTheCamForThem() throws Exception {
        // SN813 starts out bound to the current user, whose share page renders a QR code for it.
        FourthScreens.bound("SN813", "Car 813");
        DevSharedActivity shared = Robolectric.buildActivity(DevSharedActivity.class,
                FourthScreens.withDevice(DevSharedActivity.class, "SN813")).setup().get();
        // Waits until the QR image is drawn. After that, the private mShareUrl field, read by
        // reflection below, holds the text encoded in it.
        Await.until(() -> shared.getBinding().ivQrCode.getDrawable() != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        Field shareUrl = DevSharedActivity.class.getDeclaredField("mShareUrl");
        shareUrl.setAccessible(true);

        // The stored token is switched to another account so the scan acts as a second user. The
        // original token is put back before the owner's shared list is read.
        IndexSpUtil.INSTANCE.encode("token", FourthScreens.loggedInElsewhere("friend813@example.org"));
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        for (Method method : scan.getCameraScan().getClass().getDeclaredMethods()) {
            if (Arrays.equals(method.getParameterTypes(), new Class<?>[]{ImageProxy.class})) {
                method.setAccessible(true);
                method.invoke(scan.getCameraScan(), frame((String) shareUrl.get(shared), 300));
            }
        }
        // Success here is the scanner finishing itself after the bind request; no popup is
        // expected.
        Await.until(scan::isFinishing, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertTrue(scan.isFinishing());
        // The cloud's request log, with each entry written as method and path, shows that the bind
        // call was made.
        assertTrue(FourthScreens.cloud().requests().contains("PUT /lingdu-app/api/user-device/bind-device"));
        IndexSpUtil.INSTANCE.encode("token", "token-of-a-user");
        DevSharedListActivity list = Robolectric.buildActivity(DevSharedListActivity.class,
                FourthScreens.withDevice(DevSharedListActivity.class, "SN813")).setup().get();
        Await.until(() -> list.getBinding().rvSharedList.getAdapter().getItemCount() == 1, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(1, list.getBinding().rvSharedList.getAdapter().getItemCount());
        // The RecyclerView is laid out so the holder at position 0 exists; before layout,
        // findViewHolderForAdapterPosition returns null.
        FourthScreens.layout(list.getBinding().rvSharedList);
        assertEquals("friend813@example.org", ((TextView) list.getBinding().rvSharedList.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_shared_account)).getText().toString());
    }

    /** A YUV_420_888 camera frame whose brightness plane shows the QR code of text. */
    private static ImageProxy frame(String text, int size) throws Exception {
        // A ZXing BitMatrix is indexed column first, hence get(column, row) while the array fills
        // row by row. Set modules become 0, which is black, and blank ones become 255, which is
        // white.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] luma = new byte[size * size];
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) luma[row * size + column] = (byte) (code.get(column, row) ? 0 : 255);
        }
        // YUV_420_888 halves the colour resolution in each direction, so each chroma plane holds
        // size*size/4 bytes, which is 22500 for 300. A value of 128 is neutral chroma, leaving a
        // grey image whose only content is the luma.
        byte[] chroma = new byte[size * size / 4];
        Arrays.fill(chroma, (byte) 128);
        // Row strides are size for luma and size/2 for each chroma plane. The second chroma plane
        // gets its own copy, so no buffer is shared.
        ImageProxy.PlaneProxy[] planes = {plane(luma, size), plane(chroma, size / 2), plane(chroma.clone(), size / 2)};
        // The proxy answers only the getters named here. getImageInfo returns a proxy whose
        // methods all fall back to defaults, and the crop rectangle covers the whole frame.
        return (ImageProxy) answering(ImageProxy.class, name -> name.equals("getWidth") || name.equals("getHeight") ? size
                : name.equals("getFormat") ? ImageFormat.YUV_420_888 : name.equals("getPlanes") ? planes
                : name.equals("getImageInfo") ? answering(ImageInfo.class, info -> null) : name.equals("getCropRect") ? new Rect(0, 0, size, size) : null);
    }

    private static ImageProxy.PlaneProxy plane(byte[] bytes, int rowStride) {
        // Each getBuffer call wraps the array afresh, so every reader starts at position zero; the
        // pixel stride is 1.
        return (ImageProxy.PlaneProxy) answering(ImageProxy.PlaneProxy.class, name -> name.equals("getBuffer") ? ByteBuffer.wrap(bytes)
                : name.equals("getRowStride") ? rowStride : name.equals("getPixelStride") ? 1 : null);
    }

    private static Object answering(Class<?> type, Function<String, Object> answers) {
        // Builds a dynamic proxy of the interface that answers by method name alone, whatever the
        // arguments.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object answer = answers.apply(method.getName());
            // Null can go back as is for reference and void methods, but unboxing it for a
            // primitive return would throw, so those get a zero instead.
            if (answer != null || !method.getReturnType().isPrimitive() || method.getReturnType() == void.class) return answer;
            // long and boolean returns get 0L and false; any other primitive return gets the
            // Integer 0.
            return method.getReturnType() == long.class ? 0L : method.getReturnType() == boolean.class ? false : 0;
        });
    }

    @Test
    public void aCamBoundAlreadyOrUnknownGoesNoFurther() throws Exception {
        // An SN that is already bound must give the already-bound popup, and its continue button
        // must start nothing.
        FourthScreens.bound("SN811", "Car 811");
        BindManualActivity manual = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        manual.getBinding().etSn.setText("SN811");
        manual.getBinding().btnNext.performClick();
        Await.until(() -> topPopup(manual) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(manual.getString(R.string.device_already_bind),
                ((TextView) topPopup(manual).findViewById(R.id.tv_title)).getText().toString());
        topPopup(manual).findViewById(R.id.tv_dev_res_continue).performClick();
        assertNull(shadowOf(manual).getNextStartedActivity());

        // A fresh activity is used so the earlier popup cannot be mistaken for this one. An SN
        // that was never registered must give the unknown-device title.
        BindManualActivity unknown = Robolectric.buildActivity(BindManualActivity.class).setup().get();
        unknown.getBinding().etSn.setText("NOSUCH");
        unknown.getBinding().btnNext.performClick();
        Await.until(() -> topPopup(unknown) != null, Duration.ofMillis(20), Duration.ofSeconds(10));
        assertEquals(unknown.getString(R.string.unknown_dev_2),
                ((TextView) topPopup(unknown).findViewById(R.id.tv_title)).getText().toString());
    }
}
