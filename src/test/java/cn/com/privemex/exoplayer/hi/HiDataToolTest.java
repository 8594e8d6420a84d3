package cn.com.privemex.exoplayer.hi;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import standin.hi.HiCam;

/**
 * The timeline player's reading of the Hi folder count: the cam's answer gives the number, an
 * error answer gives no number (so no list is asked for).
 */
public class HiDataToolTest {

    @Test
    public void folderCountIsReadFromTheCamAnswerAndAnErrorGivesNone() throws Exception {
        HiCam cam = new HiCam();
        cam.start();
        try {
            cam.addFile("front_norm", "2024_01_15_120000_NF.MP4", new byte[]{1});
            cam.addFile("front_norm", "2024_01_15_120300_NF.MP4", new byte[]{1});
            String answer;
            try (InputStream in = new URL("http://" + cam.host() + "/cgi-bin/hisnet/getdirfilecount.cgi?&-dir=front_norm").openStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertEquals("2", HiDataTool.INSTANCE.parseHiFileCount(answer).getCount());
            assertEquals("", HiDataTool.INSTANCE.parseHiFileCount("Error: unknown cgi").getCount());
        } finally {
            cam.stop();
        }
    }
}
