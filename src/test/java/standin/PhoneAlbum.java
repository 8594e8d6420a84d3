package standin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragment;

/** Test scaffolding: a cam file screen's download dialog run to its end, and the phone album's photo tab. */
public final class PhoneAlbum {
    private PhoneAlbum() {
    }

    /** Waits for the screen's download dialog to open, fetch its files and close, clearing its progress key. */
    public static void awaitDownload(FragmentManager screens) {
        Await.until(() -> screens.findFragmentByTag("dialog") != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        Await.until(() -> screens.findFragmentByTag("dialog") == null
                && DashCamApplication.preferencesUtil.getString("arg_key_dashcam_setting_video_down", null) == null, Duration.ofMillis(100), Duration.ofSeconds(10));
    }

    /**
     * Opens the album's photo tab (LocalCameraFragment, as Mine -> Local album shows it), waits for its
     * list and closes it again; returns how many rows it showed (the photos it read are then in
     * DashCamApplication.mLocalPicture).
     */
    public static int photoRows() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LocalCameraFragment album = LocalCameraFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, album).commitNow();
        RecyclerView photos = album.getView().findViewById(R.id.rv_local);
        Await.until(() -> photos.getAdapter() != null, Duration.ofMillis(100), Duration.ofSeconds(10));
        int rows = photos.getAdapter().getItemCount();
        // The album hears the app-wide events of later tests otherwise.
        host.pause().stop().destroy();
        return rows;
    }
}
