// Stand-in for the ldgps-invoke native library (GPS tracks read out of the cams' video files) under Robolectric: the library is not loaded and no file is found to carry a track.
package standin.ldgps;

import cn.com.privemex.gps.GPSInfo;
import cn.com.privemex.gps.LDGPSInvoke;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LDGPSInvoke.class)
public class ShadowLDGPSInvoke {

    /** In place of System.loadLibrary("ldgps-invoke"). */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int HiGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected int MstarGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected int NovaGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected int JlGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected int LianTeGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected int LeLianGPSInitialize(String path) {
        return 0;
    }

    @Implementation
    protected GPSInfo NovaGPSInfoJNI(GPSInfo gpsInfo, int groupNumber) {
        return gpsInfo;
    }
}
