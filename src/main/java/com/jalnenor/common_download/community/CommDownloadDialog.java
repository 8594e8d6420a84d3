/*
 * Downloads a list of remote media files one after another inside a non-cancelable dialog with a
 * ring progress bar, then hands the results to the device album, converting some video formats
 * first. The caller sets the list with setVideoList before the dialog is shown, and onCreateView
 * then starts startDownload. startDownload chains one Observable per file with concatArray, so
 * each ProgressDownloader run begins only after updateView completes the previous one. Finished
 * files collect in localFiles; when the chain completes, syncLocalAlbum runs changeData, whose one
 * or two conversion passes each report to passFinished, and the last of them leads to downFinish,
 * which notifies the FragmentCallback, optionally deletes the last download and dismisses.
 */
package com.jalnenor.common_download.community;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalnenor.commen_tools.logutil.LogHelper;
import com.jalnenor.commen_tools.wifiutil.WifiUtils;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_download.R;
import com.jalnenor.common_download.downdialog.DataFile;
import com.jalnenor.common_download.downdialog.FileSaveUtil;
import com.jalnenor.common_download.downdialog.NewRxFFmpegUtils;
import com.jalnenor.common_download.downdialog.ProgressDownloader;
import com.jalnenor.common_download.downdialog.ProgressResponseBody;
import com.jalnenor.common_download.downdialog.RingProgressBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are written both from the IO thread that runs downloads and from the main
 * thread that updates views and status.
 */
public class CommDownloadDialog extends DialogFragment {

    private final String TAG = "bieji";
    public static final String MS_WIFI_S17 = "-S17";
    /**
     * Set by setStop or the close button; startDownload reads it only while building the chain, so
     * setting it later does not by itself halt a running download.
     */
    private boolean Stop = false;//是否停止下载

    private String mDeviceModel = "";

    /**
     * Holds the caller's list itself, not a copy: updateView removes its head each time a file
     * finishes, so a full run empties the caller's list.
     */
    private List<DataFile> videoList;
    private RingProgressBar progress_bar;
    private TextView tv_title;
    private ImageView mIvCloseBtn;

    /**
     * Dialog states. initView maps each to a title, and the close button acts only in the
     * downloading and error states.
     */
    private int STATUS_DOWNING = -77;
    private int STATUS_DOWN_ERROR = -78;
    private int STATUS_DOWN_CHANGE = -79;
    private int status = STATUS_DOWNING;

    /**
     * Byte offset for the current file; it takes the value of totalBytes on an error and is reset
     * to 0 when a file finishes.
     */
    private long breakPoints;
    /**
     * breakPoints plus the bytes read so far for the current file, recomputed on every updateView
     * call.
     */
    private long totalBytes;
    /**
     * Length reported for the current file; 0 means not yet seen, so showLengthData sets the
     * progress maximum once per file.
     */
    private long contentLength;
    private Disposable disposable;
    /**
     * The file being downloaded now; after the chain ends it still points to the last one, which
     * is the only file downFinish deletes.
     */
    private File file = null;
    private String FileName;
    /**
     * Fully downloaded files in download order; filled by updateView, read by the album passes and
     * deleted by the close button.
     */
    private List<File> localFiles;

    /**
     * When true, forces isAACAudio to report true; set through setDeviceType.
     */
    private boolean mIsAac = false;
    /**
     * When true, downFinish deletes the last downloaded file after the album passes.
     */
    private boolean mIsDelOnFinish = true;
    /**
     * Number of conversion passes still running; changeData sets it to 1 or 2 and each pass ends
     * by calling passFinished.
     */
    private int pendingPasses;

    public void setStop(boolean stop) {
        Stop = stop;
    }

    public void setDeviceModel(String model) {
        this.mDeviceModel = model;
    }

    public void setIsDelOnFinish(boolean isDelOnFinish) {
        mIsDelOnFinish = isDelOnFinish;
    }

    public CommDownloadDialog() {
    }

    /**
     * Must be called before the dialog is shown. fileName is passed to FileSaveUtil.createFile
     * with each entry's name and is compared with "Ro" when files are saved to the album.
     */
    public void setVideoList(List<DataFile> videoList, String fileName) {
        this.videoList = videoList;
        this.FileName = fileName;
    }

    public void setVideoList(List<DataFile> videoList, String fileName, String mDeviceModel) {
        this.videoList = videoList;
        this.FileName = fileName;
        this.mDeviceModel = mDeviceModel;
    }

    public void setVideoList(List<DataFile> videoList, String fileName, String mDeviceModel, boolean isDelOnFinish) {
        this.videoList = videoList;
        this.FileName = fileName;
        this.mDeviceModel = mDeviceModel;
        this.mIsDelOnFinish = isDelOnFinish;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches cannot dismiss the dialog, which leaves the close
        // button as the only way to abort.
        setCancelable(false);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_community_download, null);
        // Keeps the display awake while the dialog is shown, so a long download is not interrupted
        // by the screen sleeping.
        view.setKeepScreenOn(true);
        progress_bar = view.findViewById(R.id.progress_bar);
        tv_title = view.findViewById(R.id.down_title);
        mIvCloseBtn = view.findViewById(R.id.iv_close_btn);
        // Must exist before startDownload, because updateView adds each finished file to it.
        localFiles = new ArrayList<>();

        initView();
        initListener();
        // A dialog re-created by the system has lost the list setVideoList gave it.
        if (videoList == null) {
            dismissAllowingStateLoss();
            return view;
        }
        startDownload(videoList, 0);
        return view;
    }

    /**
     * Sets the title from status; it is called after each status change, on the main thread.
     */
    private void initView() {
        if (status == STATUS_DOWNING) {
            // The colons are stripped from the download string before it is shown.
            String text = getString(R.string.dash_download_down).replace(":", "");
            tv_title.setText(text);
        }
        if (status == STATUS_DOWN_ERROR) {
            tv_title.setText(R.string.dash_download_error);
        }
        if (status == STATUS_DOWN_CHANGE) {
            tv_title.setText(R.string.dash_video_processing);
        }
    }

    //开始下载
    private void startDownload(final List<DataFile> videoList, long breakPoints) {
        // Builds one deferred Observable per entry. Nothing downloads until the concatArray
        // subscription below, which runs the entries on the IO scheduler one at a time, each
        // starting only after the previous one completes.
        final Observable[] observables = new Observable[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            if(Stop) break;
            // Position label such as "2/5" for the second of five entries; it is emitted first and
            // only logged in onNext.
            final String dataStr = (i + 1) + "/" + videoList.size();
            final DataFile dataFile = videoList.get(i);
            Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                    emitter.onNext(dataStr);
                    // The shared file field is overwritten for each entry, so it always refers to
                    // the current download.
                    file = FileSaveUtil.createFile(dataFile.getmFileName(), FileName);
                    LogHelper.INSTANCE.d(file.getAbsolutePath() + "start downloading");
                    // The progress callbacks feed showLengthData and updateView. The emitter is
                    // handed to updateView, and its onComplete call there is what lets concatArray
                    // move to the next entry.
                    downloader = new ProgressDownloader(dataFile.getmRemoteRawUrl(), file, new ProgressResponseBody.ProgressListener() {
                        @Override
                        public void onPreExecute(long contentLength) {
                            showLengthData(contentLength);//初始化文件大小
                        }

                        @Override
                        public void update(long bytesRead, boolean done) {
                            updateView(bytesRead, done, emitter);
                        }

                    }, CommDownloadDialog.this::showErrorView);
                    // breakPoints here is this method's parameter, not the field, so each entry
                    // starts at the offset startDownload was called with, which is 0 from
                    // onCreateView.
                    downloader.download(breakPoints);
                }
            });
            observables[i] = observable;
        }

        // Downloads run on the IO scheduler while the observer's callbacks run on the main thread,
        // so onError and onComplete may touch views.
        Observable.concatArray(observables).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept so that the close button can dispose the whole chain.
                disposable = d;
            }

            @Override
            public void onNext(@NonNull String itemName) {
                Log.i(TAG, "onNext:" + itemName);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogHelper.INSTANCE.e(e.getMessage());
                // On a failure the dialog shows the error title and keeps the bytes reached in
                // breakPoints; the close button stays active in this state.
                status = STATUS_DOWN_ERROR;
                CommDownloadDialog.this.breakPoints = totalBytes;
                if (downloader != null) downloader.stop();
                initView();
            }

            @Override
            public void onComplete() {
                //下载完成 同步相册
                syncLocalAlbum();
            }
        });
    }

    /**
     * Runs on the main thread after every entry has completed. With nothing downloaded it finishes
     * at once; otherwise it shows the processing title, which also disables the close button, and
     * starts changeData.
     */
    private void syncLocalAlbum() {
        if(localFiles == null || localFiles.isEmpty()) {
            LogHelper.INSTANCE.e("localFiles is empty or null");
            downFinish();
            return;
        }
        status = STATUS_DOWN_CHANGE;
        initView();
        changeData();
    }

    private void changeData() {
        // First pass over the downloads: any path with no .MOV, .mov, .TS or .ts anywhere in it
        // goes to syncAlbum now. That covers images and MP4s, though syncAlbum holds MP4s back on
        // AAC devices.
        for (int i = 0; i < localFiles.size(); i++) {
            if (!localFiles.get(i).getAbsolutePath().contains(".MOV") && !localFiles.get(i).getAbsolutePath().contains(".mov")
                    && !localFiles.get(i).getAbsolutePath().contains(".TS") && !localFiles.get(i).getAbsolutePath().contains(".ts")) {
                syncAlbum(localFiles.get(i));
            }
        }
        // Must be set before changeMp4AACData runs, because that pass can call passFinished
        // synchronously when it finds no MP4s. With AAC audio, the MP4 pass and the MOV/TS pass
        // each count once, so downFinish waits for both.
        pendingPasses = isAACAudio() ? 2 : 1;
        if (isAACAudio()) {
            changeMp4AACData();
        }

        // Works on a copy so that localFiles keeps every entry. Only MOV and TS paths are kept,
        // and i steps back after each removal so the element that shifts into that index is not
        // skipped.
        List<File> mFileList = new ArrayList<>(localFiles);
        for (int i = 0; i < mFileList.size(); i++) {
            if(!mFileList.get(i).getAbsolutePath().contains(".MOV") && !mFileList.get(i).getAbsolutePath().contains(".mov")
                    && !mFileList.get(i).getAbsolutePath().contains(".TS") && !mFileList.get(i).getAbsolutePath().contains(".ts")) {
                mFileList.remove(i);
                i--;
            }
        }
        if (mFileList.isEmpty()) {
            // With no MOV or TS files this pass still ends through passFinished, after a 2000 ms
            // delay on the looper of the calling main thread.
            new Handler().postDelayed(this::passFinished, 2000);
            return;
        }
        // Backup folder for the originals, so that a failed conversion can restore the file.
        String tempPath = FileSaveUtil.root_path + "/copy";
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Runs on an IO thread. Each file that still exists is copied to the backup folder and
            // then converted; files that no longer exist are skipped.
            for (int i = 0; i < mFileList.size(); i ++) {
                final File localFileData = mFileList.get(i);
                if (localFileData.exists()) {
                    final int flag = i + 1;
                    File fileDirectory =  new File(tempPath);
                    if (!fileDirectory.exists()) {
                        fileDirectory.mkdirs();
                    }
                    try {
                        // The backup copy, and later the restore, use java.nio.file, available
                        // from API 26; on older versions no backup is made.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            Files.copy(localFileData.toPath(), fileDirectory.toPath().resolve(localFileData.getName()), StandardCopyOption.REPLACE_EXISTING);
                    } catch (Exception e) {
                        LogHelper.INSTANCE.e(e.getMessage());
                    }
                    NewRxFFmpegUtils mRxFFmpegUtil = new NewRxFFmpegUtils(new NewRxFFmpegUtils.OnNewRxFFmpegCallback() {
                        @Override
                        public void onCompletet(String filePath) {
                            LogHelper.INSTANCE.d("rxFFmpegUtil | filePath:" + filePath);
                            //删除临时备份文件
                            try {
                                // On success the backup is deleted and the converted output, not
                                // the original, goes to the album.
                                File deleteFile = new File(tempPath + File.separator + localFileData.getName());
                                if(deleteFile.exists()) deleteFile.delete();
                                syncAlbum(new File(filePath));
                            } catch (Exception e) {
                                LogHelper.INSTANCE.e(e.getMessage());
                            }
                            // flag is the 1-based list position. The stream completes, and
                            // the pass ends, when the callback for the last entry arrives.
                            if (flag == mFileList.size()) {
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String meg) {
                            LogHelper.INSTANCE.e("RxFFmpegUtil onError:" + meg);
                            // On failure the backup is moved back over the original and the
                            // original is saved to the album instead; this also happens only from
                            // API 26.
                            if (localFileData.exists()) {
                                try {
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        Files.move(new File(tempPath + File.separator + localFileData.getName()).toPath(), localFileData.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                        syncAlbum(new File(localFileData.getPath()));
                                    }
                                } catch (Exception e) {
                                    LogHelper.INSTANCE.e(e.getMessage());
                                }
                            }
                            if(flag == mFileList.size()) {
                                emitter.onComplete();
                            }
                        }
                    });
                    if (localFileData.getAbsolutePath().contains(".MOV") || localFileData.getAbsolutePath().contains(".mov")) {
                        // The output path swaps the extension: /x/clip.MOV becomes /x/clip.MP4 and
                        // clip.mov becomes clip.mp4. TS files are converted the same way in the
                        // branch below.
                        mRxFFmpegUtil.MovToMp4VideoEditor(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".MOV", ".MP4").replace(".mov", ".mp4"));
                    } else if (localFileData.getAbsolutePath().contains(".TS") || localFileData.getAbsolutePath().contains(".ts")) {
                        mRxFFmpegUtil.MovToMp4VideoEditor(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".TS", ".MP4").replace(".ts", ".mp4"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File file) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Ends the MOV/TS pass.
                passFinished();
            }
        });
    }

    /**
     * Second pass, run only on AAC devices: each downloaded MP4 is backed up and re-encoded by
     * VideoMp4AacToAacLc. The pass reports to passFinished when the last entry's callback
     * completes the emitter, or at once when there are no MP4s.
     */
    private void changeMp4AACData() {
        List<File> mFileList = new ArrayList<>(localFiles);
        // Unlike changeData, this filter uses endsWith, so only paths ending in .mp4 or .MP4 are
        // kept.
        for (int i = 0; i < mFileList.size(); i++) {
            if (!mFileList.get(i).getAbsolutePath().endsWith(".mp4") && !mFileList.get(i).getAbsolutePath().endsWith(".MP4")) {
                mFileList.remove(i);
                i--;
            }
        }
        if (mFileList.isEmpty()) {
            passFinished();
            return;
        }

        String tempPath = FileSaveUtil.root_path + "/copy";
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            for (int i = 0; i < mFileList.size(); i ++) {
                final File localFileData = mFileList.get(i);
                if (localFileData.exists()) {
                    final int flag = i + 1;
                    File fileDirectory =  new File(tempPath);
                    if (!fileDirectory.exists()) {
                        fileDirectory.mkdirs();
                    }
                    try {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            Files.copy(localFileData.toPath(), fileDirectory.toPath().resolve(localFileData.getName()), StandardCopyOption.REPLACE_EXISTING);
                    } catch (Exception e) {
                        LogHelper.INSTANCE.e(e.getMessage());
                    }
                    NewRxFFmpegUtils mRxFFmpegUtil = new NewRxFFmpegUtils(new NewRxFFmpegUtils.OnNewRxFFmpegCallback() {
                        @Override
                        public void onCompletet(String filePath) {
                            LogHelper.INSTANCE.d("rxFFmpegUtil | filePath:" + filePath);
                            //删除临时备份文件
                            try {
                                File deleteFile = new File(tempPath + File.separator + localFileData.getName());
                                // On success only the backup is deleted; this method does not save
                                // the re-encoded output to the album.
                                if(deleteFile.exists()) deleteFile.delete();
                            } catch (Exception e) {
                                LogHelper.INSTANCE.e(e.getMessage());
                            }
                            if (flag == mFileList.size()) {
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String meg) {
                            LogHelper.INSTANCE.e("RxFFmpegUtil onError:" + meg);
                            if (localFileData.exists()) {
                                try {
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Files.move(new File(tempPath + File.separator + localFileData.getName()).toPath(), localFileData.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    LogHelper.INSTANCE.e(e.getMessage());
                                }
                                // syncAlbum leaves MP4s out on AAC devices, so the unconverted original is saved here.
                                FileSaveUtil.saveVideoToAlbum(CommonApp.instance, localFileData.getAbsolutePath(), TextUtils.equals(FileName, "Ro"));
                            }
                            if(flag == mFileList.size()) {
                                emitter.onComplete();
                            }
                        }
                    });
                    if (localFileData.getAbsolutePath().endsWith(".mp4") || localFileData.getAbsolutePath().endsWith(".MP4")) {
                        // The output is written beside the input with an underscore before the
                        // extension, so clip.mp4 becomes clip_.mp4.
                        mRxFFmpegUtil.VideoMp4AacToAacLc(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".MP4", "_.MP4").replace(".mp4", "_.mp4"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File file) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Ends the MP4 pass.
                passFinished();
            }
        });
    }

    /**
     * Called once by each pass. The count reaches zero only after the last pass, for example 2 to
     * 1 to 0 on AAC devices, and then downFinish runs.
     */
    private void passFinished() {
        if (--pendingPasses <= 0) downFinish();
    }

    /**
     * Reports success first, then deletes, when mIsDelOnFinish is set, only the file the field
     * still holds, which is the last download.
     */
    private void downFinish() {
        if(fragmentCallback != null) fragmentCallback.OnDownLoadSuccess();
        if (file != null && mIsDelOnFinish) {
            FileSaveUtil.DeleteFile(file);
        }
        CommDownloadDialog mActivity = this;
        // The dismissal is posted 500 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mActivity.dismiss(), 500);
    }

    //同步相册
    private void syncAlbum(File file) {
        // Saves one file to the album on a new background thread, so callers on the main thread
        // are not blocked; missing files are ignored.
        new Thread(() -> {
            if(file == null || !file.exists()) return;
            // The order of the checks matters. An MP4 marker is tested first, and on AAC devices
            // such files are skipped here and handled by changeMp4AACData; MOV and TS files are
            // saved as video, and anything else is saved as an image.
            if (file.getAbsolutePath().contains(".MP4") || file.getAbsolutePath().contains(".mp4")) {
                boolean audioType = isAACAudio();
                if (audioType) {
                    LogHelper.INSTANCE.i(TAG, "是AAC音频的视频 先不同步");
                } else {
                    LogHelper.INSTANCE.i(TAG, "不是AAC音频的视频 先同步mp4视频");
                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName, "Ro"));
                }
            } else if (file.getAbsolutePath().contains(".MOV") || file.getAbsolutePath().contains(".mov")) {
                FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName, "Ro"));
            } else if (file.getAbsolutePath().contains(".TS") || file.getAbsolutePath().contains(".ts")) {
                FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName, "Ro"));
            } else {
                FileSaveUtil.saveImgFileToAlbum(CommonApp.instance, file.getPath(), file.getName());
            }
        }).start();

    }

    //UI更新
    private void updateView(long bytesRead, boolean done, ObservableEmitter<String> emitter) {
        // Called from the download's progress listener. totalBytes adds the offset to the bytes
        // read for this file, and the bar shows KiB: with breakPoints 0 and bytesRead 5,242,880
        // the bar is set to 5120.
        totalBytes = breakPoints + bytesRead;
        if (getActivity() != null) {
            // The view update is posted to the main thread and skipped once the fragment is
            // detached.
            Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                progress_bar.setProgress((int) ((breakPoints + bytesRead)/1024));
            }).subscribe();
        }

        //如果下完了
        if (done) {
            // On completion, the head of videoList is dropped and the file is recorded. The
            // counters are then reset for the next entry, and completing the emitter makes
            // concatArray subscribe to the next download.
            if (!videoList.isEmpty()) {
                videoList.remove(0);
                localFiles.add(file);

                breakPoints = 0;//完成一次傳輸后 重置
                totalBytes = 0;//完成一次傳輸后 重置
                contentLength = 0;//完成一次傳輸后 重置
                //下載下一個
                emitter.onComplete();
            } else {
                downloader.stop();
            }
        }
    }

    //初始化長度
    private void showLengthData(long contentLength) {
        // Only the first length reported per file is used, because contentLength is cleared when a
        // file completes. The maximum is in KiB to match updateView, so 10,485,760 bytes gives
        // 10240.
        if (this.contentLength == 0) {
            this.contentLength = contentLength;
            progress_bar.setMax((int) (contentLength / 1024));
        }
    }

    private void showErrorView() {
        // Called by the downloader on failure, possibly off the main thread, so the state change
        // and title update are posted to the main thread.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            status = STATUS_DOWN_ERROR;
            breakPoints = totalBytes;
            downloader.stop();
            initView();
        }).subscribe();
    }

    /**
     * Downloader for the current entry, replaced for each one; read by the error paths and the
     * close button.
     */
    private ProgressDownloader downloader;

    //设置监听
    private void initListener() {
        // The close button does nothing while the processing title is shown. Otherwise it sets
        // Stop, disposes the chain, stops the downloader, deletes the current file and every
        // completed one, notifies OnDismiss and dismisses.
        mIvCloseBtn.setOnClickListener(v -> {
            if (status == STATUS_DOWNING || status == STATUS_DOWN_ERROR) {
                Stop = true;
                disposable.dispose();
                if (downloader != null) downloader.stop();

                //删除视频
                if (file != null) {
                    FileSaveUtil.DeleteFile(file);
                }
                if (localFiles != null && !localFiles.isEmpty()) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        FileSaveUtil.DeleteFile(localFiles.get(i));
                    }
                }
                if(fragmentCallback != null) fragmentCallback.OnDismiss();
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }


    /**
     * OnDownLoadSuccess is called by downFinish after the album passes, and OnDismiss only when
     * the user aborts with the close button.
     */
    public interface  FragmentCallback {
        void OnDismiss();
        void OnDownLoadSuccess();
    }
    private FragmentCallback fragmentCallback;


    /**
     * True when forced by setDeviceType; otherwise true when the current Wi-Fi name contains
     * "-S17" but neither "S17 Pro" nor "S17Pro". "Cam-S17" gives true and "Cam-S17 Pro" gives
     * false, and the name is read again on every call.
     */
    private boolean isAACAudio() {
        if(mIsAac) return true;
        boolean isS17;
        String wifiname = WifiUtils.getWifiName(CommonApp.instance);
        if (wifiname.contains(MS_WIFI_S17) && !(wifiname.contains("S17 Pro") || wifiname.contains("S17Pro"))) {
            isS17 = true;
        } else {
            isS17 = false;
        }
        return isS17;
    }

    /**
     * Logs whether the Wi-Fi name contains "-S17" or "M600", but returns true whatever the name
     * is.
     */
    private boolean isNoCuteFTP() {
        String wifiname = WifiUtils.getWifiName(CommonApp.instance);
        boolean isCuteFTP = wifiname.contains(MS_WIFI_S17) || wifiname.contains("M600");
        Log.i(TAG, "isCuteFTP:" + isCuteFTP);
        return true;
    }

    /**
     * The log line shows the value from before this assignment.
     */
    public void setDeviceType(boolean isAac) {
        Log.i(TAG, "mIsAac:" + mIsAac );
        mIsAac = isAac;
    }
}
