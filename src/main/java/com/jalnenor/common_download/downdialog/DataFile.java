package com.jalnenor.common_download.downdialog;

/**
 * A cam file to download (name and URL on the cam): the download dialogs' name for the Hi cam's
 * DataFile.
 */
public class DataFile extends cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile {

    public DataFile(String mFileName, String mRemoteRawUrl) {
        super(mFileName, mRemoteRawUrl);
    }

    /** A cam file with the URL of its GPS track (the Bi cam's album). */
    public DataFile(String mFileName, String mRemoteRawUrl, String gpsPath) {
        super(mFileName, mRemoteRawUrl);
        GPSPATH = gpsPath;
    }
}
