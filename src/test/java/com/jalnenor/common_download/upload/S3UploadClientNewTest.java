/*
 * Uploads one small file three times to a local CloudStandIn server. It then compares what the
 * server stored, each result callback and the full request log. The assertions follow with no
 * waiting, so each upload must have finished before upload() returns.
 */
package com.jalnenor.common_download.upload;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * The file uploader PUTs the file to its presigned URL and says whether it got there: a refusal
 * (4xx) is not retried, a server error is tried three times in all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class S3UploadClientNewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private CloudStandIn cloud;
    /**
     * Every body the /bucket route receives, recorded as path=body.
     */
    private final List<String> stored = new ArrayList<>();
    private final List<String> results = new ArrayList<>();

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn();
        // Records the request and answers with an empty body, which is the success case.
        cloud.route("PUT", "/bucket", request -> {
            stored.add(request.path + "=" + request.body);
            return "";
        });
        // Throws for every PUT under /broken. This is the server-error case, which should be tried
        // three times.
        cloud.route("PUT", "/broken", request -> {
            throw new IllegalStateException("storage down");
        });
        cloud.start();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private void upload(String path, File file) {
        // Index 7 and the name a.jpg come back through the callback, so each result reads success,
        // 7, a.jpg. The Kotlin function type needs Unit returned.
        new S3UploadClientNew().uploadImage(0, "http://" + cloud.hostAndPort() + path, file, 7, "a.jpg",
                (success, index, name) -> {
                    results.add(success + " " + index + " " + name);
                    return kotlin.Unit.INSTANCE;
                });
    }

    @Test
    public void uploadsOnceRefusalsStopAndServerErrorsAreRetried() throws Exception {
        File photo = tmp.newFile("a.jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.US_ASCII));

        upload("/bucket/users/7/a.jpg", photo);
        // No route is registered for /nowhere, so this is the refusal that is sent only once.
        upload("/nowhere/a.jpg", photo);
        upload("/broken/a.jpg", photo);

        assertEquals(List.of("/bucket/users/7/a.jpg=JPEGDATA"), stored);
        assertEquals(List.of("true 7 a.jpg", "false 7 a.jpg", "false 7 a.jpg"), results);
        // Three uploads give five requests: one each for /bucket and /nowhere, and three for
        // /broken.
        assertEquals(List.of("PUT /bucket/users/7/a.jpg", "PUT /nowhere/a.jpg",
                "PUT /broken/a.jpg", "PUT /broken/a.jpg", "PUT /broken/a.jpg"), cloud.requests());
    }
}
