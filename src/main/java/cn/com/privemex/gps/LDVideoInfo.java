/*
 * Holds the result of probing a video file: which vendor's format matched and how many GPS groups
 * the probe reported. LDGPSInvoke.videoInfo fills it in, and GpsInfoinvoke reads the type to pick
 * the native call.
 */
package cn.com.privemex.gps;

public class LDVideoInfo {


    /**
     * 视频厂家
     */
    public enum LDVideoType {
        LDVideoTypeHisi,//海思
        LDVideoTypeLY,//乐源
        LDVideoTypeMstar,//美真
        LDVideoTypeJL,//君立泰
        LDVideoTypeLianTe,//联特
        LDVideoTypeLL,//乐联
        LDVideoTypeOther,//其它
    }

    /**
     * Null until set. A switch on a null enum throws NullPointerException, but videoInfo(path)
     * sets this field on every branch.
     */
    private LDVideoType videoType;
    /**
     * Zero when no vendor matched (LDVideoTypeOther).
     */
    private int gpsGroupNumber;

    public LDVideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(LDVideoType videoType) {
        this.videoType = videoType;
    }

    public int getGpsGroupNumber() {
        return gpsGroupNumber;
    }

    public void setGpsGroupNumber(int gpsGroupNumber) {
        this.gpsGroupNumber = gpsGroupNumber;
    }

    @Override
    public String toString() {
        return "LDVideoInfo{" +
                "videoType=" + videoType +
                ", gpsGroupNumber=" + gpsGroupNumber +
                '}';
    }
}
