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

    /**
     * The photo viewers hear only of success and of the dialog closing without it.
     */
    public interface FragmentCallback {
        void OnDownLoadSuccess();

        void OnDismiss();
    }

    public void setFragmentCallback(FragmentCallback callback) {
        setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
            @Override
            public void OnDownLoadSuccess() {
                callback.OnDownLoadSuccess();
            }

            @Override
            public void OnDismiss() {
                callback.OnDismiss();
            }

            @Override
            public void OnError() {
            }
        });
    }
}
