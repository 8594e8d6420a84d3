package cn.com.jalnenor.azdome.ui.widgets;

import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;

import java.util.Collections;

/**
 * The download dialog for one file opened in the photo viewer; it downloads as
 * Fragmentdialog_Downloading does.
 */
public class Windialog_Downloading extends Fragmentdialog_Downloading {

    /**
     * The file at url is saved as fileName under the type's folder (e.g. "Photo").
     */
    public void setVideoList(String url, String fileName, String type) {
        setVideoList(Collections.singletonList(new DataFile(fileName, url)), type);
    }
}
