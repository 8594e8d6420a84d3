// Stand-in for the ldgps-invoke native library (GPS tracks read out of the cams' video files) under Robolectric: the library is not loaded; a file carries a track only where a test put one in TRACKS (read in the Nova form).
package standin.ldgps;

import cn.com.privemex.gps.GPSInfo;
import cn.com.privemex.gps.LDGPSInvoke;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(LDGPSInvoke.class)
public class ShadowLDGPSInvoke {

    /** The track each video file carries, by path; a test that puts one here removes it after. */
    public static final Map<String, List<GPSInfo>> TRACKS = new HashMap<>();
    private List<GPSInfo> track = Collections.emptyList();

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
        track = TRACKS.getOrDefault(path, Collections.emptyList());
        return track.size();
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
        return groupNumber < track.size() ? track.get(groupNumber) : gpsInfo;
    }
}
