/*
 * Drives the player in four scenarios. A cam recording streams from the NovaCamRule cam and shows
 * its name. A phone recording plays from its file, and Share starts either the share chooser or
 * the trim screen depending on the video time extra. A phone recording with a GPS track in
 * ShadowLDGPSInvoke.TRACKS shows the SR overlay. Deleting a cam recording removes it from the cam
 * and returns its list position. "arg_key_device" is 0 for the cam tests and 1 for the phone
 * tests.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.kongzue.dialog.v3.TipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import java.time.Duration;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.privemex.gps.GPSInfo;

import standin.Await;

import standin.ldgps.ShadowLDGPSInvoke;
import standin.mapbox.ShadowMapView;
import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The video player: a cam recording streams from the cam and shows its name; a phone recording plays
 * from its file, and Share hands a short clip to the system share sheet and a longer one to the trim
 * screen; a phone recording whose file carries a GPS track shows the SR speed overlay, which the SR
 * button hides; deleting a cam recording from the player removes it from the cam.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowLDGPSInvoke.class, ShadowMapView.class})
public class NewIjkPlayerActivityTest {

    // The cam whose host serves the streamed URL and whose file list the delete test checks.
    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();

    // Clears TipDialog's static "current" field by reflection before each test. The field name
    // must match the dialog library's, or setStaticField throws.
    @Before
    public void forgetDialogsOfEarlierTests() {
        // The wait dialog the stand-in keeps statically belongs to an earlier test's screen.
        ReflectionHelpers.setStaticField(TipDialog.class, "current", null);
    }

    // Waits with Await.until's default polling until the view reports the given play state. The
    // controller is passed but not read.
    private static void idle(ActivityController<?> controller, IjkVideoView view, int state) throws InterruptedException {
        Await.until(() -> view.getCurrentPlayState() == state);
    }

    @Test
    public void streamsACamRecording() throws Exception {
        // The URL points at the cam's movie folder, and the name extra is the text the player must
        // show in ijk_path_name.
        String url = "http://" + novaCam.cam().host() + "/CARDV/MOVIE/2024_0101_120000_001F.MP4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewIjkPlayerActivity.class)
                .putExtra("arg_key_device", 0)
                .putExtra("arg_key_file_browse_url", url)
                .putExtra("arg_key_file_browse_file", "Movie")
                .putExtra("arg_key_file_browse_name", "2024_0101_120000_001F.MP4");
        ActivityController<NewIjkPlayerActivity> controller = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup();
        IjkVideoView videoView = controller.get().findViewById(R.id.video_view);
        idle(controller, videoView, IjkVideoView.STATE_PLAYING);
        assertEquals(IjkVideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        assertEquals("2024_0101_120000_001F.MP4", ((TextView) controller.get().findViewById(R.id.ijk_path_name)).getText().toString());
    }

    @Test
    public void deletesACamRecordingOnTheCam() throws Exception {
        // The path uses the cam's drive-letter form with backslashes, matching what addFile
        // registers, so the later files() check compares the same string.
        String path = "A:\\CARDV\\MOVIE\\2024_0101_120000_001F.MP4";
        standin.DashCamApp.attach();
        novaCam.cam().addFile(path, "2024/01/01 12:00:00", 1024);
        // The model value is set before the activity is built so the delete goes to the Nova cam.
        Constant.DASHCA_MODEL = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewIjkPlayerActivity.class)
                .putExtra("arg_key_device", 0)
                .putExtra("arg_key_file_browse_url", "http://" + novaCam.cam().host() + "/CARDV/MOVIE/2024_0101_120000_001F.MP4")
                .putExtra("arg_key_file_browse_file", "Movie")
                .putExtra("arg_key_file_browse_name", "2024_0101_120000_001F.MP4")
                .putExtra("arg_key_file_browse_local_file", path)
                .putExtra("arg_key_file_browse_file_pos", 3);
        ActivityController<NewIjkPlayerActivity> controller = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup();
        // Delete opens an AlertDialog, and its positive button confirms the delete.
        controller.get().findViewById(R.id.video_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete finishes the activity when it completes, so the test waits up to 10 s for
        // isFinishing(). The result must carry code -8 and an "index" of 3, echoing the
        // "arg_key_file_browse_file_pos" extra; the default 0 would fail the check.
        Await.until(() -> controller.get().isFinishing(), Duration.ofMillis(100), Duration.ofSeconds(10));
        assertEquals(false, novaCam.cam().files().stream().anyMatch(file -> file.path.equals(path)));
        assertEquals(-8, shadowOf(controller.get()).getResultCode());
        assertEquals(3, shadowOf(controller.get()).getResultIntent().getIntExtra("index", 0));
    }

    @Test
    public void sharesAShortPhoneRecordingAndTrimsALongerOne() throws Exception {
        // A 2048-byte file under Movie in the app's external files folder stands for the phone
        // recording; its path is passed as the local path.
        Application app = RuntimeEnvironment.getApplication();
        File movie = new File(app.getExternalFilesDir(null), "Movie/20240102080000_000002F.MP4");
        movie.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[2048]);
        }
        Intent intent = new Intent(app, NewIjkPlayerActivity.class)
                .putExtra("arg_key_device", 1)
                .putExtra("arg_key_file_browse_local", movie.getPath())
                .putExtra("arg_key_file_browse_file", "Movie")
                .putExtra("arg_key_file_browse_videotime", 2);
        ActivityController<NewIjkPlayerActivity> controller = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup();
        IjkVideoView videoView = controller.get().findViewById(R.id.video_view);
        idle(controller, videoView, IjkVideoView.STATE_PLAYING);
        assertEquals(IjkVideoView.STATE_PLAYING, videoView.getCurrentPlayState());

        // With a video time of 2, Share starts a chooser whose inner intent carries the file as
        // EXTRA_STREAM.
        controller.get().findViewById(R.id.ijk_share_btn).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);

        // The same intent is reused with a video time of 20, and a second activity is built from
        // it. Share then starts VideoShareActivity with the recording's path instead of a chooser.
        intent.putExtra("arg_key_file_browse_videotime", 20);
        controller = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup();
        controller.get().findViewById(R.id.ijk_share_btn).performClick();
        Intent trim = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(movie.getPath(), trim.getStringExtra("arg_key_file_browse_url"));
    }

    @Test
    public void aPhoneRecordingWithATrackShowsTheSrOverlayThatItsButtonHides() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File movie = new File(app.getExternalFilesDir(null), "Movie/20240103090000_000003F.MP4");
        movie.getParentFile().mkdirs();
        movie.createNewFile();
        // Builds three track points: latitudes 22.540, 22.541 and 22.542, longitudes 113.930 to
        // 113.932, speeds 40, 50 and 60, heading 90, and times ending 09:00:00 to 09:00:02.
        List<GPSInfo> track = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GPSInfo fix = new GPSInfo();
            fix.setLatitude(22.54 + i * 0.001);
            fix.setLongitude(113.93 + i * 0.001);
            fix.setSpeed(40 + 10 * i);
            fix.setAngle(90);
            fix.setCamDateTime("2024-01-03 09:00:0" + i);
            track.add(fix);
        }
        // The track is keyed by the file path the player is given. The finally block empties the
        // map so other tests read no track.
        ShadowLDGPSInvoke.TRACKS.put(movie.getPath(), track);
        try {
            Intent intent = new Intent(app, NewIjkPlayerActivity.class)
                    .putExtra("arg_key_device", 1)
                    .putExtra("arg_key_file_browse_local", movie.getPath())
                    .putExtra("arg_key_file_browse_file", "Movie");
            NewIjkPlayerActivity player = Robolectric.buildActivity(NewIjkPlayerActivity.class, intent).setup().get();
            // Reads the activity's private "controller" field by reflection to reach the SR
            // overlay. Renaming that field breaks this line.
            ViewGroup overlay = ReflectionHelpers.<StandardVideoController>getField(player, "controller").getSrRootView();
            TextView srLabel = player.findViewById(R.id.sr_switch_img);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // The overlay must be visible with five children, and the switch label must offer
            // close_sr while the overlay is shown.
            assertEquals(5, overlay.getChildCount());
            assertEquals(player.getString(cn.com.jalnenor.common_sr.R.string.close_sr), srLabel.getText().toString());

            standin.butterknife.Clicks.enable();
            // Clicking the switch hides the overlay with GONE and flips the label to open_sr.
            player.findViewById(R.id.sr_switch_btn).performClick();
            assertEquals(View.GONE, overlay.getVisibility());
            assertEquals(player.getString(cn.com.jalnenor.common_sr.R.string.open_sr), srLabel.getText().toString());
        } finally {
            ShadowLDGPSInvoke.TRACKS.clear();
        }
    }
}
