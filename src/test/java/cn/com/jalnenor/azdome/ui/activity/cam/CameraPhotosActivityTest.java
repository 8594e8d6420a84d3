package cn.com.jalnenor.azdome.ui.activity.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashCameraTimeAdapter;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs.DashCameraFragment;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.nova.NovaCamRule;

/**
 * The Nova cam's file screen lists the cam's photos (cmd 3015) in its first tab; picking one in
 * selection mode and deleting it removes it from the cam (cmd 4003).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPhotosActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean camHolds(NovaCamRule cam, String name) {
        return cam.cam().files().stream().anyMatch(f -> f.name().equals(name));
    }

    @Test
    public void listsTheCamsPhotosAndDeletesOne() throws Exception {
        CameraPhotosActivity photos = Robolectric.buildActivity(CameraPhotosActivity.class).setup().get();
        Fragment tab = photos.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashCameraFragment).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.rv_ijk_camera);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A date header, then the cam's one photo.
        assertEquals(2, list.getAdapter().getItemCount());
        String photo = "2024_0101_120300_004F.JPG";
        assertTrue(camHolds(novaCam, photo));

        photos.findViewById(R.id.re_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo's tile reports its tap as the adapter's item listener does.
        DashCameraTimeAdapter adapter = (DashCameraTimeAdapter) list.getAdapter();
        ((DashCameraFragment) tab).onItemClickListener(1, adapter.getDashCamFile(), null, null);
        tab.getView().findViewById(R.id.lien_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !camHolds(novaCam, photo));
        assertFalse(camHolds(novaCam, photo));
    }
}
