/*
 * Runs ProgressDownloader over real HTTP against a local NovaCam server and collects every
 * listener and error callback into lists that the test polls. The first test downloads the cam's
 * first file. It checks the reported length, a progress series that never drops and ends at the
 * full size, and the bytes written to disk. The second test asks for a name the cam does not serve
 * and expects only the error callback.
 */
package com.jalnenor.common_download.downdialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnenor.common_constant.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.nova.NovaCam;
import standin.Await;

/** Downloading a cam file with the progress the download dialogs show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressDownloaderTest {

    @Test
    public void aCamVideoArrivesWithItsLengthAndRisingProgress() throws Exception {
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        NovaCam cam = new NovaCam();
        // The server must be running before the URL is built from its host. The finally block
        // stops it even when an assertion fails.
        cam.start();
        try {
            NovaCam.CamFile video = cam.files().get(0);
            File destination = new File(RuntimeEnvironment.getApplication().getCacheDir(), video.name());
            // Copy-on-write lists let the listener append from another thread while Await.until
            // reads them, with no locking.
            List<Long> lengths = new CopyOnWriteArrayList<>();
            List<Long> progress = new CopyOnWriteArrayList<>();
            List<Boolean> done = new CopyOnWriteArrayList<>();
            List<String> errors = new CopyOnWriteArrayList<>();
            String url = "http://" + cam.host() + "/CARDV/MOVIE/" + video.name();
            new ProgressDownloader(url, destination, new ProgressResponseBody.ProgressListener() {
                @Override
                public void onPreExecute(long contentLength) {
                    lengths.add(contentLength);
                }

                @Override
                public void update(long totalBytes, boolean finished) {
                    progress.add(totalBytes);
                    if (finished) done.add(true);
                }
            }, () -> errors.add("error")).download(0);

            // Waits for either outcome, so a failed download also ends the wait instead of the
            // test waiting only for success.
            Await.until(() -> !done.isEmpty() || !errors.isEmpty());
            assertTrue(errors.isEmpty());
            // onPreExecute must fire exactly once, with the file's full length as the content
            // length.
            assertEquals(List.of((long) video.data.length), lengths);
            assertEquals((long) video.data.length, (long) progress.get(progress.size() - 1));
            // Each progress report is a running total, so it is never below the one before it.
            for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) >= progress.get(i - 1));
            Thread.sleep(100);
            assertArrayEquals(video.data, Files.readAllBytes(destination.toPath()));
        } finally {
            cam.stop();
        }
    }

    @Test
    public void aFileTheCamNoLongerHasIsAnError() throws Exception {
        CommonApp.Companion.setInstance(RuntimeEnvironment.getApplication());
        NovaCam cam = new NovaCam();
        cam.start();
        try {
            File destination = new File(RuntimeEnvironment.getApplication().getCacheDir(), "GONE.MP4");
            List<Boolean> done = new CopyOnWriteArrayList<>();
            List<String> errors = new CopyOnWriteArrayList<>();
            new ProgressDownloader("http://" + cam.host() + "/CARDV/MOVIE/GONE.MP4", destination, new ProgressResponseBody.ProgressListener() {
                @Override
                public void onPreExecute(long contentLength) {
                }

                @Override
                public void update(long totalBytes, boolean finished) {
                    if (finished) done.add(true);
                }
            }, () -> errors.add("error")).download(0);

            // The error callback alone must end this wait. A finished update would mean the
            // missing file was treated as downloaded.
            Await.until(() -> !done.isEmpty() || !errors.isEmpty());
            assertEquals(List.of("error"), errors);
            assertTrue(done.isEmpty());
        } finally {
            cam.stop();
        }
    }
}
