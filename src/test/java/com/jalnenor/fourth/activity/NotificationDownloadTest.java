package com.jalnenor.fourth.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.common_download.downdialog.FileSaveUtil;
import com.jalnenor.fourth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragmentTest;
import standin.cloud.FourthApi;

/** An event's clip saved to the phone from the notification centre, through the community download dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationDownloadTest {

    @Test
    public void anEventsClipIsDownloadedIntoThePhonesAlbum() throws Exception {
        FourthApi fourth = FourthScreens.start();
        // The phone's media store (here it takes no rows, so the album copy is skipped).
        Robolectric.buildContentProvider(LocalCameraFragmentTest.MediaStoreProvider.class).create("media");
        // The cloud's storage hands out the clip the cam uploaded.
        FourthScreens.cloud().route("GET", "/media/", request -> "clip " + request.path);
        FourthScreens.bound("SN846", "Car 846");
        fourth.alarm("SN846", 0, 1, "http://" + FourthScreens.cloud().hostAndPort() + "/media/SN846_0001.mp4");
        File saved = FileSaveUtil.createFile("SN846_0001.mp4", "RO");
        saved.delete();

        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView list = centre.getBinding().rvNotifyList;
        FourthScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View download = null;
        for (int i = 0; i < list.getChildCount() && download == null; i++) {
            download = list.getChildAt(i).findViewById(R.id.iv_event_download);
        }
        download.performClick();

        // The dialog downloads the clip into the app's album folder and closes.
        FourthScreens.waitFor(() -> centre.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        FourthScreens.waitFor(() -> centre.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertEquals(null, centre.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals("clip /media/SN846_0001.mp4", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(true, FourthScreens.cloud().requests().contains("GET /lingdu-app/api/event/reads"));
    }
}
