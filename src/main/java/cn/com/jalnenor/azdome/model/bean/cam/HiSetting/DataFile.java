/*
 * Holds a file name with its remote raw URL, both set at construction and changeable through
 * setters, plus a public GPSPATH field that no constructor sets, so it starts null.
 */
package cn.com.jalnenor.azdome.model.bean.cam.HiSetting;

public class DataFile {
    private String mFileName;
    private String mRemoteRawUrl;
    public String GPSPATH;

    public DataFile(String mFileName , String mRemoteRawUrl) {
        this.mFileName = mFileName;
        this.mRemoteRawUrl = mRemoteRawUrl;
    }


    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getmRemoteRawUrl() {
        return mRemoteRawUrl;
    }

    public void setmRemoteRawUrl(String mRemoteRawUrl) {
        this.mRemoteRawUrl = mRemoteRawUrl;
    }





}
