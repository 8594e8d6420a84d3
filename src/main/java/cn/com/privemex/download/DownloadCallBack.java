package cn.com.privemex.download;

import java.io.File;

/**
 * What FileDownloader reports of one download, on the main thread.
 */
public interface DownloadCallBack {

    void onProgress(int progress, long fileSize, long speed);

    void onCompleted(File file);

    void onError(Throwable e);
}
