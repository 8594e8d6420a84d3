package cn.com.jalnenor.azdome.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jalnenor.azdome.constant.Constant;

import org.junit.Test;

import standin.hi.HiCam;
import standin.Await;

/**
 * The Hi commands sent without waiting for an answer (reset, new Wi-Fi name) still reach the cam
 * at the host the setting names.
 */
public class SocketNoReplyUtilTest {

    @Test
    public void resetAndWifiNameReachTheCam() throws Exception {
        HiCam cam = new HiCam();
        cam.start();
        System.setProperty("dashcam.host.hi", cam.host());
        try {
            SocketNoReplyUtil.setSocketNoReply("/setwifi.cgi?&-wifissid=MyCam&-wifikey=abcdefgh", Constant.hiHost());
            Await.until(() -> cam.requests().contains("setwifi.cgi"));
            assertEquals("MyCam", cam.wifiSsid());
            assertEquals("abcdefgh", cam.wifiKey());

            SocketNoReplyUtil.setSocketNoReply("/reset.cgi?", Constant.hiHost());
            Await.until(() -> cam.requests().contains("reset.cgi"));
            assertTrue(cam.requests().contains("reset.cgi"));
        } finally {
            cam.stop();
            System.clearProperty("dashcam.host.hi");
        }
    }
}
