/*
 * Opens NewIjkPlayerActivity on a recording file under the app's external Movie folder and checks
 * the overlay layer that the player's controller builds. The GPS track reader is shadowed so that
 * it reports three fixes. The layer must hold five BaseSRComponent children. Each child's
 * background and content image ids must resolve to bitmap drawables whose resource names match the
 * R.drawable fields with those ids. The switch button hides and shows the layer while its label
 * swaps between the close and open texts. A second test draws the speed gauge once onto a bitmap
 * canvas.
 */
package cn.com.jalnenor.common_sr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.gps.GPSInfo;

import com.ads.srmodule.common.BaseSRComponent;
import com.dueeeke.videocontroller.StandardVideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import standin.ldgps.ShadowLDGPSInvoke;
import standin.mapbox.ShadowMapView;

/** The speed, steering, acceleration, track and guide-line overlays over a phone recording that carries a GPS track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {SROverlayTest.ThreeFixes.class, ShadowMapView.class})
public class SROverlayTest {

    /** The track reader finds three fixes in a Nova recording. */
    @Implements(cn.com.privemex.gps.LDGPSInvoke.class)
    public static class ThreeFixes extends ShadowLDGPSInvoke {
        @Implementation
        @Override
        protected int NovaGPSInitialize(String path) {
            // Reports three GPS groups, whichever path is given. The intent below also passes 3 as
            // arg_key_file_browse_videotime.
            return 3;
        }

        @Implementation
        @Override
        protected GPSInfo NovaGPSInfoJNI(GPSInfo gpsInfo, int groupNumber) {
            // Builds a new fix each time instead of filling the one passed in. Each group number
            // moves latitude by 0.001 and longitude by 0.002, so group 2 sits at 22.502, 114.004,
            // with speed 42 and angle 60.
            GPSInfo fix = new GPSInfo();
            fix.setLatitude(22.5 + groupNumber * 0.001);
            fix.setLongitude(114.0 + groupNumber * 0.002);
            fix.setSpeed(40 + groupNumber);
            fix.setAngle(30 * groupNumber);
            fix.setAltitude(12);
            fix.setCamDateTime("2024-01-02 08:00:0" + groupNumber);
            return fix;
        }
    }

    @Test
    public void aTrackedRecordingShowsTheOverlaysAndTheSwitchHidesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 2048 zero bytes are never parsed for a track. The fixes come from the shadowed
        // reader, so the file only has to exist at this path.
        File movie = new File(app.getExternalFilesDir(null), "Movie/20240102080000_000003F.MP4");
        movie.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[2048]);
        }
        Intent intent = new Intent(app, NewIjkPlayerActivity.class)
                .putExtra("arg_key_device", 1)
                .putExtra("arg_key_file_browse_local", movie.getPath())
                .putExtra("arg_key_file_browse_file", "Movie")
                .putExtra("arg_key_file_browse_videotime", 3);
        NewIjkPlayerActivity player = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup().get();
        // The controller is held in a private field. It is read by reflection to reach the layout
        // that holds the overlays.
        RelativeLayout overlays = ((StandardVideoController) ReflectionHelpers.getField(player, "controller")).getSrRootView();
        TextView label = player.findViewById(cn.com.jalnenor.azdome.R.id.sr_switch_img);

        // With a track present, the overlays start visible, so the label offers to close them.
        assertEquals(player.getString(R.string.close_sr), label.getText().toString());
        assertEquals(5, overlays.getChildCount());
        for (int i = 0; i < overlays.getChildCount(); i++) assertTrue(overlays.getChildAt(i) instanceof BaseSRComponent);
        // Each overlay draws its own art: every image it names is that image, a bitmap.
        Map<Integer, String> names = new HashMap<>();
        // Maps every drawable id in this module's R to its field name, so an id found in an
        // overlay can be compared with the entry name the resources give it.
        for (Field art : R.drawable.class.getFields()) names.put(art.getInt(null), art.getName());
        for (int i = 0; i < overlays.getChildCount(); i++) {
            for (String kind : new String[]{"mBackgroundImageIds", "mContentImageIds"}) {
                // Reads each overlay's image id arrays by reflection. Every id must name an
                // existing drawable, or getResourceEntryName and getDrawable would throw.
                for (int id : (int[]) ReflectionHelpers.getField(overlays.getChildAt(i), kind)) {
                    assertEquals(names.get(id), player.getResources().getResourceEntryName(id));
                    assertTrue(player.getResources().getDrawable(id, null) instanceof BitmapDrawable);
                }
            }
        }

        player.findViewById(cn.com.jalnenor.azdome.R.id.sr_switch_btn).performClick();
        // One click hides the whole layer rather than single overlays, and flips the label to the
        // open text.
        assertEquals(View.GONE, overlays.getVisibility());
        assertEquals(player.getString(R.string.open_sr), label.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the frame has run
        player.findViewById(cn.com.jalnenor.azdome.R.id.sr_switch_btn).performClick();
        assertEquals(View.VISIBLE, overlays.getVisibility());
    }

    @Test
    public void theOwnSpeedGaugeDrawsItsDialAndPointer() {
        SpeedComponent speed = new SpeedComponent(RuntimeEnvironment.getApplication());
        // Passes as long as drawing the dial and pointer onto a 300 by 300 ARGB bitmap throws
        // nothing.
        speed.srDispatchDraw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)), 300, 300);
    }
}
