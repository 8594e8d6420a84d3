package com.jalnenor.common_roomdb;

import static org.junit.Assert.assertEquals;

import com.jalnenor.common_constant.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import standin.Await;

/** The downloaded videos' info store: what is put in for a video is read back, and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoInfoRepositoryTest {

    @Test
    public void anInfoDeletedForAVideoIsNoLongerReadBack() {
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        VideoInfoRepository store = VideoInfoRepository.Companion.getInstance();
        store.insertVideoInfo("2024_0001.MP4", "S17");
        Await.until(() -> infos(store).size() == 1);
        store.deleteVideoInfo("2024_0001.MP4", "S17");
        Await.until(() -> infos(store).isEmpty());
        assertEquals(Collections.emptyList(), infos(store));
    }

    /** The store is read off the main thread, as Room asks. */
    private static List<String> infos(VideoInfoRepository store) {
        return CompletableFuture.supplyAsync(() -> store.getInfosForVideo("2024_0001.MP4")).join();
    }
}
