/*
 * Loads a native GPS library and reads GPS data from video files made by several device vendors
 * through one shared singleton. Each vendor has a pair of calls: an initialize call that takes the
 * file path and returns an int, and an info call that returns a GPSInfo for a group index.
 * videoInfo(path) tries each vendor's initialize call in a fixed order and records the first
 * vendor that returns a positive count. GpsInfoinvoke then sends each read to that vendor's info
 * call. The shared gpsInfo and videoInfo fields mean videoInfo(path) must run before
 * GpsInfoinvoke.
 */
package cn.com.privemex.gps;

public class LDGPSInvoke {
    public static final String TAG = "LDGPSInvoke";
    /**
     * Volatile is needed for double-checked locking, so that another thread never sees a reference
     * to an object that is only partly built.
     */
    private volatile static LDGPSInvoke instance;
    //videoinfo类
    private LDVideoInfo videoInfo;
    //GPSinfo类
    private GPSInfo gpsInfo;
    //接口
    private IGPSListener gpsListener;

    private LDGPSInvoke() {
    }
    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LDGPSInvoke getInstance() {
        if (instance == null) {
            synchronized (LDGPSInvoke.class) {
                if (instance == null) {
                    instance = new LDGPSInvoke();
                }
            }
        }
        return instance;
    }

    /**
     * The bodies of these methods are in the native library loaded by the static block below.
     * Calling one whose symbol the library lacks throws UnsatisfiedLinkError.
     */
    public native int HiGPSInitialize(String path);
    public native GPSInfo HiGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);
    public native int MstarGPSInitialize(String path);
    public native GPSInfo MstarGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);
    public native int NovaGPSInitialize(String path);
    public native GPSInfo NovaGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);
    public native int JlGPSInitialize(String path);
    public native GPSInfo JlGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);
    public native int LianTeGPSInitialize(String path);
    public native GPSInfo LianTeGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);
    public native int LeLianGPSInitialize(String path);
    public native GPSInfo LeLianGPSInfoJNI(GPSInfo gpsInfo,int groupNumber);


    /**
     * 加载SO库
     */
    static {
        // Runs once, when the class is initialized. If the library cannot be found, initialization
        // fails and getInstance throws instead of returning.
        System.loadLibrary("ldgps-invoke");
    }
    //调用JNI，输入参数为文件完整路径
    public int HiFilePath(String path) {
        // Every probe replaces gpsInfo with a new object, so the info call always gets the object
        // made by the most recent initialize call of any vendor.
        gpsInfo = new GPSInfo();
        return this.HiGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void HiGPSInfoinvoke(int group,IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        // The listener receives the GPSInfo returned by the native call. The gpsInfo field is only
        // passed in. A null listener throws NullPointerException here.
        gpsListener.onGPSInfo(this.HiGPSInfoJNI(gpsInfo,group));
    }

    //调用JNI，输入参数为文件完整路径
    public int MstarFilePath(String path) {
        gpsInfo = new GPSInfo();
        return this.MstarGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void MstarGPSInfoinvoke(int group, IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        gpsListener.onGPSInfo(this.MstarGPSInfoJNI(gpsInfo,group));
    }

    //调用JNI，输入参数为文件完整路径
    public int NovaFilePath(String path) {
        gpsInfo = new GPSInfo();
        return this.NovaGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void NovaGPSInfoinvoke(int group, IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        gpsListener.onGPSInfo(this.NovaGPSInfoJNI(gpsInfo,group));
    }


    //调用JNI，输入参数为文件完整路径
    public int JlFilePath(String path) {
        gpsInfo = new GPSInfo();
        return this.JlGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void JlGPSInfoinvoke(int group, IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        gpsListener.onGPSInfo(this.JlGPSInfoJNI(gpsInfo,group));
    }

    //调用JNI，输入参数为文件完整路径
    public int LianTeFilePath(String path) {
        gpsInfo = new GPSInfo();
        return this.LianTeGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void LianTeGPSInfoinvoke(int group, IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        gpsListener.onGPSInfo(this.LianTeGPSInfoJNI(gpsInfo,group));
    }


    //调用JNI，输入参数为文件完整路径
    public int LeLianFilePath(String path) {
        gpsInfo = new GPSInfo();
        return this.LeLianGPSInitialize(path);
    }
    //调用JNI，GPSInfo.groupNumber为GPS数据组号
    public void LeLianGPSInfoinvoke(int group, IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        gpsListener.onGPSInfo(this.LeLianGPSInfoJNI(gpsInfo,group));
    }

    //调用JNI，输入参数为文件完整路径
    public int videoInfo(String path) {
        videoInfo = new LDVideoInfo();
        if(this.HiFilePath(path)>0) {
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeHisi);
            // The winning vendor's initialize call runs a second time, and that second return
            // value becomes the group number. For example, if Hi returns 0 and Mstar returns 3,
            // the type becomes Mstar and the group number is 3, taken from the repeat Mstar call.
            videoInfo.setGpsGroupNumber(this.HiFilePath(path));
        } else if(this.MstarFilePath(path)>0) {
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeMstar);
            videoInfo.setGpsGroupNumber(this.MstarFilePath(path));
        } else if(this.NovaFilePath(path)>0) {
            // A Nova match is stored as LDVideoTypeLY, and GpsInfoinvoke maps LY back to the Nova
            // info call.
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLY);
            videoInfo.setGpsGroupNumber(this.NovaFilePath(path));
        } else if(this.JlFilePath(path)>0) {
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeJL);
            videoInfo.setGpsGroupNumber(this.JlFilePath(path));
        } else if(this.LianTeFilePath(path)>0) {
            //联特使用哪种接口通过
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLianTe);
            videoInfo.setGpsGroupNumber(this.LianTeFilePath(path));
        }else if(this.LeLianFilePath(path)>0) {
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLL);
            videoInfo.setGpsGroupNumber(this.LeLianFilePath(path));
        } else {
            //其他
            videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeOther);
            // A zero return means no vendor accepted the file. gpsInfo still holds the object made
            // by the LeLian probe.
            videoInfo.setGpsGroupNumber(0);
        }
        return videoInfo.getGpsGroupNumber();
    }
    //调用JNI
    public void GpsInfoinvoke(int group,IGPSListener gpsListener)
    {
        //关联接口回调
        setGPSListener(gpsListener);
        switch (videoInfo.getVideoType()) {
            //海思
            case LDVideoTypeHisi:
                gpsListener.onGPSInfo(this.HiGPSInfoJNI(gpsInfo,group));
                break;
            //美真
            case LDVideoTypeMstar:
                gpsListener.onGPSInfo(this.MstarGPSInfoJNI(gpsInfo,group));
                break;
            //乐源
            case LDVideoTypeLY:
                gpsListener.onGPSInfo(this.NovaGPSInfoJNI(gpsInfo,group));
                break;
            //君泰利
            case LDVideoTypeJL:
                gpsListener.onGPSInfo(this.JlGPSInfoJNI(gpsInfo,group));
                break;
            case LDVideoTypeLianTe:
                gpsListener.onGPSInfo(this.LianTeGPSInfoJNI(gpsInfo,group));
                break;
            case LDVideoTypeLL:
                gpsListener.onGPSInfo(this.LeLianGPSInfoJNI(gpsInfo,group));
                break;
            // For LDVideoTypeOther no native call runs and the listener is never called, so a
            // caller waiting on the callback gets nothing.
            default:
                break;
        }
    }

    /**
     * The callback is made through the method parameter, not through this field.
     */
    private void setGPSListener(IGPSListener gpsListener) {
        this.gpsListener = gpsListener;
    }
    public interface IGPSListener {
        void onGPSInfo(GPSInfo gpsInfo);
    }

}
