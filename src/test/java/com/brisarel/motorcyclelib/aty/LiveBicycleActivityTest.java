package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.album.AlbumAty;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.bi.BiCam;
import standin.bi.BiCamRule;

import static standin.bi.BiCamRule.waitFor;

/**
 * The Bi cam's live view: it starts the stream and the cam's recording; the mic and record
 * buttons switch them on the cam; once recording stops, the album button opens the cam album and
 * the settings button reads the cam's settings and opens the settings page with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveBicycleActivityTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();

    private BiCam cam;

    @Before
    public void camSettings() {
        cam = camRule.cam();
        cam.addSetting("mic", "0", "off", "on");
        cam.addSetting("rec", "0", "off", "on");
    }

    @Test
    public void micSettingsAndAlbumButtons() throws Exception {
        LiveBicycleActivity live = Robolectric.buildActivity(LiveBicycleActivity.class).setup().get();
        View recording = live.findViewById(R.id.gif_devices_live);
        waitFor(() -> recording.getVisibility() == View.VISIBLE);
        assertEquals("1", cam.getValue("rec"));

        live.findViewById(R.id.cv_mic_devices_live).performClick();
        waitFor(() -> "1".equals(cam.getValue("mic")));
        assertEquals("1", cam.getValue("mic"));
        live.findViewById(R.id.cv_play_devices_live).performClick();
        waitFor(() -> "0".equals(cam.getValue("rec")));
        assertEquals("0", cam.getValue("rec"));
        waitFor(() -> recording.getVisibility() == View.GONE);

        live.findViewById(R.id.cv_album_devices_live).performClick();
        assertEquals(AlbumAty.class.getName(), Shadows.shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        live.findViewById(R.id.ll_set_devices_live).performClick();
        waitFor(() -> Shadows.shadowOf(live).peekNextStartedActivity() != null);
        Intent settings = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(BiSettingAty.class.getName(), settings.getComponent().getClassName());
        assertNotNull(settings.getStringExtra("SettingList"));
        assertTrue(settings.getStringExtra("SettingList").contains("mic"));
    }
}
