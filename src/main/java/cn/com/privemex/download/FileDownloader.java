/*
 * Downloads a URL to a local file and reports progress, speed, completion or error through a
 * DownloadCallBack on the Android main thread. downloadFile sends the request on an IO thread and
 * flatMaps the response body into an Observable driven by WriteFile. WriteFile streams the bytes
 * to disk and emits the shared DownloadInfo each time the whole-percent progress changes. All
 * state lives in static fields, so only the latest download is tracked. exit must come after
 * downloadFile; it cancels that download and deletes the partial file.
 */
package cn.com.privemex.download;

import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.utils.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownloader {

    private static DownloadInfo downloadInfo;
    /**
     * Set in onSubscribe; exit dereferences it without a check, so exit needs a prior
     * downloadFile.
     */
    private static Disposable disposable;
    /**
     * True means errors are reported; exit sets it false so the exception from the cut-off stream
     * skips onError.
     */
    private static boolean isCancel = true;

    public static void downloadFile(String url, final String destDir, final String fileName, final DownloadCallBack downloadCallBack) {
        // Reset so a cancel of an earlier download doesn't silence this one's errors.
        isCancel = true;
        downloadInfo = new DownloadInfo();
        // The full url serves both as the Retrofit base, with "/" appended, and as the request
        // argument.
        RetrofitCreateHelper.createByDown(url + "/", DownloadService.class).download(url)
                .subscribeOn(Schedulers.io())//指定被观察者在IO线程中,即被观察者在IO线程中发出事件在哪个线程消费事件
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(final ResponseBody responseBody) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
                            @Override
                            public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
                                WriteFile(destDir, fileName, e, responseBody);
                            }
                        });
                    }
                })//被观察者下的一个方法,并不是异步线程,所有也需要指定异步线程
                .observeOn(AndroidSchedulers.mainThread())//指定观察者所在线程
                .subscribe(new Observer<DownloadInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        // Every call receives the same static DownloadInfo instance, updated in
                        // place.
                        downloadCallBack.onProgress(downloadInfo.getProgress(), downloadInfo.getFileSize(), downloadInfo.getSpeed());
                    }

                    @Override
                    public void onError(Throwable e) {
                        downloadCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reads the static field, since onComplete carries no value.
                        downloadCallBack.onCompleted(downloadInfo.getFile());
                    }
                });
    }

    public static void exit() {
        isCancel = false;
        // Disposing first stops WriteFile's emissions before the partial file is deleted.
        disposable.dispose();
        if (downloadInfo.getFile() != null) {
            ToolUtil.DeleteFile(downloadInfo.getFile());
        }
    }

    private static void WriteFile(String destDir, String fileName, ObservableEmitter<DownloadInfo> e, ResponseBody responseBody) {
        int progress = 0;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;

        try {
            byte[] buf = new byte[4096];
            int len;
            File file;
            long finalFileSizeDownloaded = 0;
            // OkHttp returns -1 when the length is unknown; progress then goes negative and no
            // progress is emitted.
            long totalSize = responseBody.contentLength();
            long startTimes = System.currentTimeMillis();
            long intervalTime;
            int oldProgress = 0;
            //拿到资源流,将他写入到本地
            inputStream = responseBody.byteStream();
            file = new File(destDir, fileName);
            downloadInfo.setFile(file);
            downloadInfo.setFileSize(totalSize);
            File dir = new File(destDir);
            if (!dir.exists()) {
                // The directory must exist before FileOutputStream opens the file.
                dir.mkdirs();
            }
            fileOutputStream = new FileOutputStream(file);
            //读出
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
                finalFileSizeDownloaded += len;
                // For example, 2,048,000 of 4,096,000 bytes gives 50.
                progress = (int) (finalFileSizeDownloaded * 100 / totalSize);
                // Whole seconds, raised to at least 1 to avoid dividing by zero. After 1,500 ms
                // this is 1, so 3,000,000 bytes gives 3,000,000 bytes per second.
                intervalTime = (System.currentTimeMillis() - startTimes) / 1000;
                if (intervalTime == 0) {
                    intervalTime += 1;
                }
                long speed = (finalFileSizeDownloaded / intervalTime);
                // Emits only on a change of whole percent and never at 0, limiting callbacks to
                // about 100.
                if (progress > 0 && progress != oldProgress) {
                    downloadInfo.setSpeed(speed);
                    downloadInfo.setProgress(progress);
                    downloadInfo.setCurrentSize(finalFileSizeDownloaded);
                    //回调
                    e.onNext(downloadInfo);
                }
                oldProgress = progress;
            }
            fileOutputStream.flush();
            downloadInfo.setFile(file);
            e.onComplete(); //执行完成
        } catch (Exception ex) {
            downloadInfo.setErrorMsg(ex);
            // After exit, the error is only recorded, and neither onError nor onComplete is sent.
            if (isCancel) {
                e.onError(ex);
            }
        } finally {

            // Both streams are closed whatever the outcome; close failures are printed, not
            // rethrown.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
