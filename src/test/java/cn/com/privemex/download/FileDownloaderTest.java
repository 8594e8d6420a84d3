/*
 * Checks FileDownloader against a local JDK HttpServer that serves one 64 KiB file under a single
 * path. Each download reports back through Recorder's callbacks, and Recorder.await blocks until a
 * completion or an error is recorded. The tests cover a full download with its progress, a 404
 * that comes back as a retrofit HttpException, and a write failure after exit.
 */
package cn.com.privemex.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import standin.Await;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Filled with (byte) i, which repeats 0 to 255, so bytes written out of order would fail the
     * array comparison.
     */
    private final byte[] body = new byte[64 * 1024];

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which each test then reads back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Contexts match by path prefix, so "/Photo/none.JPG" matches no context and the server
        // answers 404.
        server.createContext("/Photo/2024_0101_120000.JPG", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Records what each callback received, keeping every progress value and the last file or
     * error.
     */
    private static class Recorder implements DownloadCallBack {
        final List<Integer> progress = new ArrayList<>();
        File completed;
        Throwable error;

        @Override
        public void onProgress(int progress, long fileSize, long speed) {
            this.progress.add(progress);
        }

        @Override
        public void onCompleted(File file) {
            completed = file;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        void await() throws InterruptedException {
            // Returns once either completed or error is set, whichever arrives first.
            Await.until(() -> !(completed == null && error == null));
        }
    }

    @Test
    public void writesTheFileAndReportsProgressThenCompletion() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        File dir = new File(folder.getRoot(), "Lingdu/Photo");
        Recorder recorder = new Recorder();

        FileDownloader.downloadFile(base + "/Photo/2024_0101_120000.JPG", dir.getPath(), "2024_0101_120000.JPG", recorder);
        recorder.await();

        assertNotNull("download did not complete: " + recorder.error, recorder.completed);
        assertArrayEquals(body, Files.readAllBytes(recorder.completed.toPath()));
        // The last progress value reported must be 100.
        assertEquals(Integer.valueOf(100), recorder.progress.get(recorder.progress.size() - 1));

        Recorder missing = new Recorder();
        FileDownloader.downloadFile(base + "/Photo/none.JPG", dir.getPath(), "none.JPG", missing);
        missing.await();
        assertTrue(missing.error instanceof HttpException);
        // The error is a retrofit HttpException that carries the server's 404 status.
        assertEquals(404, ((HttpException) missing.error).code());
    }

    @Test
    public void aFailedDownloadAfterAnExitIsStillReported() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Recorder first = new Recorder();
        FileDownloader.downloadFile(base + "/Photo/2024_0101_120000.JPG", folder.getRoot().getPath(), "2024_0101_120000.JPG", first);
        first.await();
        // exit runs between the two downloads, and the second one must still deliver its error to
        // the callback.
        FileDownloader.exit();

        // The folder cannot be made (a file holds its name), so writing the download fails.
        File notAFolder = folder.newFile("Photo");
        Recorder second = new Recorder();
        FileDownloader.downloadFile(base + "/Photo/2024_0101_120000.JPG", notAFolder.getPath(), "2024_0101_120000.JPG", second);
        second.await();
        // Only the presence of an error is checked, not its type.
        assertNotNull(second.error);
    }
}
