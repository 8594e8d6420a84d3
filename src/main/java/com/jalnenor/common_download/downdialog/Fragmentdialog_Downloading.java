/*
 * Downloads a list of remote files one after another inside a dialog that cannot be dismissed by
 * back or outside touches. It shows per-file progress in KiB and an "n/total" label, and records
 * each file name through VideoInfoRepository as that file starts. A failed download switches the
 * dialog to an error state whose confirm button restarts the remaining files, while cancel deletes
 * everything fetched so far. When the chain completes, files needing no conversion go straight to
 * the album, MOV/TS/AVI files are converted to MP4, and on AAC devices MP4 files get a separate
 * audio pass; pendingPasses counts these passes so downFinish runs once after both. GPS text files
 * are fetched alongside, and setVideoList must be called before the view is created because
 * onCreateView starts the download.
 */
package com.jalnenor.common_download.downdialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalnenor.commen_tools.logutil.LogHelper;
import com.jalnenor.commen_tools.wifiutil.WifiUtils;
import com.jalnenor.common_constant.CommonApp;
import com.jalnenor.common_download.R;
import com.jalnenor.common_roomdb.VideoInfoRepository;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Most state lives in instance fields shared by the download chain, the conversion passes and the
 * button listeners; callbacks that touch views are moved to the main thread first.
 */
public class Fragmentdialog_Downloading extends DialogFragment {
    private final String TAG = "bieji";
    private RingProgressBar progress_bar;
    private TextView tv_progress;
    private TextView tv_title;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private TextView tv_tips;
    /**
     * Three distinct negative sentinels, instance fields rather than constants; status holds one
     * of them, and initView and the cancel listener branch on it.
     */
    private int STATUS_DOWNING = -77;// 正在下载中
    private int STATUS_DOWN_ERROR = -78;// 下载失败
    private int STATUS_DOWN_CHANGE = -79;// 正在格式转换
    private int status = STATUS_DOWNING;// 下载状态

    /**
     * Kept by reference from setVideoList, not copied: updateView removes the head entry as each
     * file finishes. After a failure it holds only the unfinished files, which the retry passes
     * back to startDownload, and the caller's list shrinks too.
     */
    private List<DataFile> videoList; //需要下载的视频集合
    /**
     * Byte offset within the current file, saved from totalBytes when a download fails and reset
     * to 0 when a file completes; added to every progress count in updateView.
     */
    private long breakPoints;
    private Disposable disposable;
    /**
     * Size reported for the current file; set only while 0, so the progress bar maximum is fixed
     * by the first report and cleared when the file completes.
     */
    private long contentLength;
    /**
     * breakPoints plus the bytes of the current attempt; copied into breakPoints on error.
     */
    private long totalBytes;
    private FragmentCallback fragmentCallback;
    private String FileName;
    /**
     * Files whose download finished, in completion order; both conversion passes and the cancel
     * handler work from this list.
     */
    private List<File> localFiles;
    /**
     * Downloader for the file in progress, replaced for each file; stopped on error, on cancel and
     * in updateView.
     */
    private ProgressDownloader downloader;
    private List<String> videoNameList = new ArrayList<>();// 视频名称集合
    /**
     * Target of the file currently downloading, reassigned inside each inner Observable;
     * updateView adds it to localFiles when done, and cancel and retry delete it as a partial
     * file.
     */
    private File file = null;
    private boolean mIsAac = false;
    private String mDeviceModel = "";
    /**
     * Conversion passes still running, set in changeData before either pass can finish and
     * decremented by passFinished.
     */
    private int pendingPasses;

    /**
     * Stop is read only while startDownload builds its Observables and while downGpsData loops, so
     * setting it later does not halt a running chain; the cancel button disposes the chain
     * separately.
     */
    public void setStop(boolean stop) {
        Stop = stop;
    }

    private boolean Stop = false;

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    /**
     * Stores the list reference and the FileName value that is passed to FileSaveUtil.createFile
     * and compared with "Ro" when saving to the album.
     */
    public void setVideoList(List<DataFile> videoList, String fileName) {
        this.videoList = videoList;
        FileName = fileName;
    }

    /**
     * Copies each file name into videoNameList in list order for saveFileNameToDb to index; the
     * name list is appended to, never cleared, so a second call adds after the first call's names.
     * A null list throws here.
     */
    public void setVideoList(List<DataFile> videoList, String fileName, String deviceModel) {
        this.videoList = videoList;
        for (int i = 0; i < this.videoList.size(); i++) {
            this.videoNameList.add(videoList.get(i).getmFileName());
        }
        FileName = fileName;
        mDeviceModel = deviceModel;
    }

    /**
     * Binds the views and starts downloading at offset 0 as soon as the view is built.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog closes only through the cancel button or downFinish.
        setCancelable(false);
        //加载布局
        View inflate = inflater.inflate(R.layout.layout_fragmentdialog_download, null);
        // Keeps the screen on while this view is attached.
        inflate.setKeepScreenOn(true);
        tv_progress = inflate.findViewById(R.id.tv_progress);
        progress_bar = inflate.findViewById(R.id.progress_bar);
        tv_cancel = inflate.findViewById(R.id.down_cancel_text);
        tv_confirm = inflate.findViewById(R.id.down_confirm_text);
        tv_title = inflate.findViewById(R.id.down_title);
        tv_tips = inflate.findViewById(R.id.down_tips);
        // Created before startDownload because updateView adds each finished file to it.
        localFiles = new ArrayList<>();// 本地缓存存放所有下载完成的文件
        initView();
        initListener();
        // With videoList still null, startDownload returns at once and the dialog stays in the
        // downloading state with nothing running.
        startDownload(videoList, 0);
        return inflate;
    }

    /**
     * Status values are distinct, so at most one branch applies; the conversion state hides both
     * buttons, so neither cancel nor retry can be pressed during conversion.
     */
    private void initView() {
        if (status == STATUS_DOWNING) {
            tv_title.setText(R.string.dash_download_down);
            tv_tips.setText(R.string.dash_video_processing);
            tv_confirm.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
        if (status == STATUS_DOWN_ERROR) {
            tv_title.setText(R.string.download_system_error);
            tv_tips.setText(R.string.download_to_continue);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
        if (status == STATUS_DOWN_CHANGE) {
            tv_title.setText(R.string.download_syncing);
            tv_tips.setText(R.string.dash_video_processing);
            tv_confirm.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one cold Observable per file and chains them with concatArray, which subscribes to
     * the next only after the previous completes. An inner Observable completes only when
     * updateView sees done, so files download one at a time; break_points is the resume offset
     * handed to each downloader.
     */
    @SuppressLint({"NewApi", "CheckResult"})
    private void startDownload(List<DataFile> videos, long break_points) {
        if (videos == null) return;
        Observable<String>[] monolist = new Observable[videos.size()];

        // Stop is checked only here, while the array is built.
        for (int i = 0; i < videos.size() && !Stop; i++) {
            int finalI = i;
            // Label for this file, e.g. i = 1 of 3 videos gives "2/3"; on a retry with two files
            // left it restarts at "1/2", and saveFileNameToDb adds the offset back.
            String data = (finalI + 1) + "/" + videos.size();
            DataFile dataFile = videos.get(finalI);

            // Runs on the io scheduler at subscription time: emits the label first, then creates
            // the local file and starts the downloader, whose listener drives updateView and whose
            // error callback drives showErrorView.
            Observable<String> stringObservable = Observable.create(emitter -> {
                emitter.onNext(data);
                file = FileSaveUtil.createFile(dataFile.getmFileName(), FileName);
                LogHelper.INSTANCE.d(file.getAbsolutePath() + "start downloading");
                downloader = new ProgressDownloader(dataFile.getmRemoteRawUrl(), file, new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onPreExecute(long contentLength) {
                        showLengthData(contentLength);
                    }

                    @Override
                    public void update(long currentBytesCount, boolean done) {
                        updateView(currentBytesCount, done, emitter);
                    }
                }, () -> showErrorView());
                downloader.download(break_points);
            });
            monolist[i] = stringObservable;
        }
        // subscribeOn puts each inner lambda on an io thread; observeOn delivers labels, errors
        // and completion on the main thread, where the views are touched.
        Observable.concatArray(monolist).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept for the cancel button; a retry subscribes again and replaces it.
                disposable = d;
            }

            @Override
            public void onNext(String s) {
                Log.i("bieji", "onNext:" + s);
                // The name is written to the database as each file starts, before its bytes
                // arrive.
                tv_progress.setText(s);
                //存数据库
                saveFileNameToDb(s);

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.INSTANCE.e(e.getMessage());
                // Reached when an inner lambda throws, such as a failing file creation; saves the
                // offset the same way showErrorView does and shows the retry state.
                status = STATUS_DOWN_ERROR;
                breakPoints = totalBytes;
                if (downloader != null) {
                    downloader.stop();
                }
                initView();
            }

            @Override
            public void onComplete() {
                // 全部下载完成后转换格式并同步到相册
                if (localFiles == null || localFiles.isEmpty()) {
                    // Nothing finished, so there is nothing to convert or sync.
                    LogHelper.INSTANCE.e("localFiles is empty or null");
                    downFinish();
                } else {
                    // Switching to the conversion state before changeData hides both buttons for
                    // the rest of the run.
                    status = STATUS_DOWN_CHANGE;
                    initView();
                    changeData();
                }
            }
        });
        // GPS text downloads start right after subscribing and run beside the video chain without
        // waiting for it; each retry calls startDownload again, so GPS files of the remaining
        // videos are fetched again.
        downGpsData(videos);

    }

    /**
     * 对下载后的数据进行改格式，然后统一同步到相册
     */
    private void changeData() {
        // First pass over localFiles: any file whose absolute path contains none of the six
        // MOV/TS/AVI markers is synced now. The test is a substring match on the whole path, so a
        // directory name containing ".ts" also counts as TS.
        for (int i = 0; i < localFiles.size(); i++) {
            if (!localFiles.get(i).getAbsolutePath().contains(".MOV") && !localFiles.get(i).getAbsolutePath().contains(".mov") && !localFiles.get(i).getAbsolutePath().contains(".TS") && !localFiles.get(i).getAbsolutePath().contains(".ts") && !localFiles.get(i).getAbsolutePath().contains(".AVI") && !localFiles.get(i).getAbsolutePath().contains(".avi")) {
                //不需要转换格式，直接保存到相册
                syncAlbum(localFiles.get(i));
            }
        }
        // 检测是否有AAC音频视频
        final boolean isAAC = isAACAudio();
        // Must be set before changeMp4AACData, which can call passFinished at once: with AAC and
        // no MP4 files the count goes 2 to 1 immediately, and the MOV/TS/AVI pass later brings it
        // to 0.
        pendingPasses = isAAC ? 2 : 1;
        // The AAC pass runs alongside the MOV/TS/AVI conversion below; downFinish runs once both
        // passes have completed.
        if (isAAC) {
            changeMp4AACData();
        }
        // A copy, so the filtering leaves localFiles intact; a-- rechecks the element that shifted
        // into slot a after each removal.
        List<File> videoFiles = new ArrayList<>(localFiles);
        for (int a = 0; a < videoFiles.size(); a++) {
            if (!videoFiles.get(a).getAbsolutePath().contains(".MOV") && !videoFiles.get(a).getAbsolutePath().contains(".mov") && !videoFiles.get(a).getAbsolutePath().contains(".TS") && !videoFiles.get(a).getAbsolutePath().contains(".ts") && !videoFiles.get(a).getAbsolutePath().contains(".AVI") && !videoFiles.get(a).getAbsolutePath().contains(".avi")) {
                //不需要处理，从列表中移除
                videoFiles.remove(a);
                a--;
            }
        }
        if (videoFiles.isEmpty()) {
            //不需要格式转换
            new Handler().postDelayed(this::passFinished, 2000);
        } else {
            // Backup folder: each file is copied here before conversion so a failed conversion can
            // restore it.
            final String pathCopy = FileSaveUtil.root_path + "/copy";


            // The loop only starts each conversion; completion comes from the converter callbacks.
            // course is the 1-based list position, and the callback whose course equals
            // videoFiles.size(), the third of three files for example, signals onComplete and ends
            // this pass.
            Observable.create((ObservableOnSubscribe<File>) emitter -> {
                for (int a = 0; a < videoFiles.size(); a++) {
                    File localFileData = videoFiles.get(a);
                    if (localFileData.exists()) {
                        int course = a + 1;
                        File fileCopy = new File(pathCopy);
                        if (!fileCopy.exists()) {
                            fileCopy.mkdirs();
                        }
                        //复制
                        try {
                            // java.nio.file needs API 26, so below that no backup is made and the
                            // restore in onError is skipped as well.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Files.copy(localFileData.toPath(), fileCopy.toPath().resolve(localFileData.getName()), StandardCopyOption.REPLACE_EXISTING);
                            }
                        } catch (Exception e) {
                            LogHelper.INSTANCE.e(e.getMessage());
                        }

                        NewRxFFmpegUtils rxFFmpegUtil = new NewRxFFmpegUtils(new NewRxFFmpegUtils.OnNewRxFFmpegCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onCompletet(String filePath) {
                                LogHelper.INSTANCE.d("rxFFmpegUtil | filePath:" + filePath);
                                //删除复制文件
                                try {
                                    // Success: the backup is deleted and the converted file is
                                    // synced; an MP4 output still goes through the AAC check in
                                    // syncAlbum.
                                    File videoCopyFile = new File(pathCopy + File.separator + localFileData.getName());
                                    if (videoCopyFile.exists()) {
                                        videoCopyFile.delete();
                                    }
                                    //转码完成再同步到相册
                                    syncAlbum(new File(filePath));
                                } catch (Exception e) {
                                    LogHelper.INSTANCE.e(e.getMessage());
                                }
                                if (course == videoFiles.size()) {
                                    // 全部转换完成
                                    emitter.onComplete();// 结束
                                }
                            }

                            // Failure: the backup is moved back over the original path, replacing
                            // whatever the converter left, and that original-format file is synced
                            // instead.
                            @SuppressLint("NewApi")
                            @Override
                            public void onError(String message) {
                                LogHelper.INSTANCE.e("RxFFmpegUtil onError:" + message);
                                //如果源文件存在 则用复制的文件还原后同步到相册
                                if (localFileData.exists()) {
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            //将copy的文件移回原位置
                                            File videoCopyFile = new File(pathCopy + File.separator + localFileData.getName());
                                            Files.move(videoCopyFile.toPath(), localFileData.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                            //转码失败再同步到相册
                                            File file = new File(localFileData.getPath());
                                            syncAlbum(file);
                                        }
                                    } catch (Exception e) {
                                        LogHelper.INSTANCE.e(e.getMessage());
                                    }
                                }

                                if (course == videoFiles.size()) {
                                    // 全部转换完成
                                    emitter.onComplete();// 结束
                                }
                            }
                        });
                        // Output path by string replacement on the whole path, e.g. /x/A.MOV
                        // becomes /x/A.MP4 and /x/clip.ts becomes /x/clip.mp4; TS files use the
                        // same MOV editor, AVI its own.
                        if (localFileData.getAbsolutePath().contains(".MOV") || localFileData.getAbsolutePath().contains(".mov")) {
                            rxFFmpegUtil.MovToMp4VideoEditor(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".MOV", ".MP4").replace(".mov", ".mp4"));
                        } else if (localFileData.getAbsolutePath().contains(".TS") || localFileData.getAbsolutePath().contains(".ts")) {
                            rxFFmpegUtil.MovToMp4VideoEditor(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".TS", ".MP4").replace(".ts", ".mp4"));
                        } else if (localFileData.getAbsolutePath().contains(".AVI") || localFileData.getAbsolutePath().contains(".avi")) {
                            rxFFmpegUtil.AviToMp4VideoEditor(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".AVI", ".MP4").replace(".avi", ".mp4"));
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

                // Counts as the MOV/TS/AVI pass in passFinished.
                @Override
                public void onComplete() {
                    //完成保存到相册
                    passFinished();
                }
            });
        }
    }

    /**
     * 将AAC 音频视频转换为 ACC_LC音频视频
     */
    private void changeMp4AACData() {
        // Keeps files ending in .mp4 or .MP4, an end-of-path test unlike the substring test in
        // changeData, taken from localFiles as it stood when changeData ran.
        List<File> videoFiles = new ArrayList<>(localFiles);
        for (int a = 0; a < videoFiles.size(); a++) {
            if (!videoFiles.get(a).getAbsolutePath().endsWith(".mp4") && !videoFiles.get(a).getAbsolutePath().endsWith(".MP4")) {
                //不需要处理，从列表中移除
                videoFiles.remove(a);
                a--;
            }
        }

        // Runs synchronously inside changeData, which is why pendingPasses is set before this
        // method is called.
        if (videoFiles.isEmpty()) {
            passFinished();
        } else {
            // Same backup-and-restore scheme as the MOV/TS/AVI pass, sharing the copy folder.
            final String pathCopy = FileSaveUtil.root_path + "/copy";
            Observable.create((ObservableOnSubscribe<File>) emitter -> {
                for (int a = 0; a < videoFiles.size(); a++) {
                    File localFileData = videoFiles.get(a);
                    if (localFileData.exists()) {
                        int course = a + 1;
                        File fileCopy = new File(pathCopy);
                        if (!fileCopy.exists()) {
                            fileCopy.mkdirs();
                        }
                        //复制
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Files.copy(localFileData.toPath(), fileCopy.toPath().resolve(localFileData.getName()), StandardCopyOption.REPLACE_EXISTING);
                            }
                        } catch (Exception e) {
                            LogHelper.INSTANCE.e(e.getMessage());
                        }

                        NewRxFFmpegUtils rxFFmpegUtil = new NewRxFFmpegUtils(new NewRxFFmpegUtils.OnNewRxFFmpegCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onCompletet(String filePath) {
                                LogHelper.INSTANCE.d("rxFFmpegUtil | filePath:" + filePath);
                                //删除复制文件
                                try {
                                    // Success only removes the backup; this callback does not sync
                                    // the converter's output.
                                    File videoCopyFile = new File(pathCopy + File.separator + localFileData.getName());
                                    if (videoCopyFile.exists()) {
                                        videoCopyFile.delete();
                                    }
                                } catch (Exception e) {
                                    LogHelper.INSTANCE.e(e.getMessage());
                                }
                                if (course == videoFiles.size()) {
                                    // 全部转换完成
                                    emitter.onComplete();// 结束
                                }
                            }

                            // Failure restores the backup over the original before saving it.
                            @SuppressLint("NewApi")
                            @Override
                            public void onError(String message) {
                                LogHelper.INSTANCE.e("RxFFmpegUtil onError:" + message);
                                //如果源文件存在 则用复制的文件还原
                                if (localFileData.exists()) {
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            //将copy的文件移回原位置
                                            File videoCopyFile = new File(pathCopy + File.separator + localFileData.getName());
                                            Files.move(videoCopyFile.toPath(), localFileData.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                        }
                                    } catch (Exception e) {
                                        LogHelper.INSTANCE.e(e.getMessage());
                                    }
                                    // syncAlbum leaves MP4s out on AAC devices, so the unconverted original is saved here.
                                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, localFileData.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                                }

                                if (course == videoFiles.size()) {
                                    // 全部转换完成
                                    emitter.onComplete();// 结束
                                }
                            }
                        });
                        if (localFileData.getAbsolutePath().endsWith(".mp4") || localFileData.getAbsolutePath().endsWith(".MP4")) {
                            // Output sits beside the source with an underscore, e.g. /x/A.mp4
                            // becomes /x/A_.mp4.
                            rxFFmpegUtil.VideoMp4AacToAacLc(localFileData.getAbsolutePath(), localFileData.getAbsolutePath().replace(".MP4", "_.MP4").replace(".mp4", "_.mp4"));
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

                // Ends the AAC pass.
                @Override
                public void onComplete() {
                    //完成保存到相册
                    passFinished();
                }
            });
        }
    }

    /**
     * With two passes pending, the first call leaves 1 and the second reaches 0 and runs
     * downFinish.
     */
    private void passFinished() {
        if (--pendingPasses <= 0) {
            downFinish();
        }
    }

    /**
     * 下载完成操作
     */
    private void downFinish() {
        // The success callback runs first; dismiss is posted to the main looper 500 ms later.
        if (fragmentCallback != null) {
            fragmentCallback.OnDownLoadSuccess();
        }
        Fragmentdialog_Downloading dialog_downloading = this;
        new Handler(Looper.getMainLooper()).postDelayed(() -> dialog_downloading.dismiss(), 500);
    }


    /**
     * Saves one file on a new thread. MP4 paths are checked first and skipped on AAC devices; MOV,
     * TS and AVI paths are saved as video; any other existing file is saved as an image. Null or
     * missing files are ignored.
     */
    private void syncAlbum(final File file) {
        new Thread(() -> {
            if (file != null && file.exists()) {
                if (file.getAbsolutePath().contains(".MP4") || file.getAbsolutePath().contains(".mp4")) {
                    //AAC音频的视频在保存的时候不保存
                    if (isAACAudio()) {
                        //不同步
                        LogHelper.INSTANCE.i(TAG, "是AAC音频的视频 先不同步");
                    } else {
                        //同步
                        LogHelper.INSTANCE.i(TAG, "不是AAC音频的视频 先同步mp4视频");
                        // The last argument is true only when FileName equals "Ro".
                        FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                    }
                } else if (file.getAbsolutePath().contains(".MOV") || file.getAbsolutePath().contains(".mov")) {
                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                } else if (file.getAbsolutePath().contains(".TS") || file.getAbsolutePath().contains(".ts")) {
                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                } else if (file.getAbsolutePath().contains(".AVI") || file.getAbsolutePath().contains(".avi")) {
                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, file.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                } else {
                    FileSaveUtil.saveImgFileToAlbum(CommonApp.instance, file.getPath(), file.getName());
                }
            }


        }).start();
    }

    /**
     * Applies the same rules to every file in localFiles on one new thread, except that AVI paths
     * have no branch here and fall through to the image save.
     */
    private void syncAlbum() {
        new Thread(() -> {
            for (int i = 0; i < localFiles.size(); i++) {
                File localFileData = localFiles.get(i);
                if (localFileData.exists()) {
                    if (localFileData.getAbsolutePath().contains(".MP4") || localFileData.getAbsolutePath().contains(".mp4")) {
                        //AAC音频的视频在保存的时候不保存
                        if (isAACAudio()) {
                            //不同步
                            LogHelper.INSTANCE.i(TAG, "是AAC音频的视频 先不同步");
                        } else {
                            //同步
                            LogHelper.INSTANCE.i(TAG, "不是AAC音频的视频 先同步mp4视频");
                            FileSaveUtil.saveVideoToAlbum(CommonApp.instance, localFileData.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                        }
                    } else if (localFileData.getAbsolutePath().contains(".MOV") || localFileData.getAbsolutePath().contains(".mov")) {
                        FileSaveUtil.saveVideoToAlbum(CommonApp.instance, localFileData.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                    } else if (localFileData.getAbsolutePath().contains(".TS") || localFileData.getAbsolutePath().contains(".ts")) {
                        FileSaveUtil.saveVideoToAlbum(CommonApp.instance, localFileData.getAbsolutePath(), TextUtils.equals(FileName,"Ro"));
                    } else {
                        FileSaveUtil.saveImgFileToAlbum(CommonApp.instance, localFileData.getPath(), localFileData.getName());
                    }
                }
            }
        }).start();
    }


    /**
     * Only entries with a non-empty GPSPATH are fetched, all through one OkHttpClient.
     */
    private void downGpsData(final List<DataFile> attachments) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        for (int i = 0; i < attachments.size() && !Stop; i++) {
            DataFile dataFile = attachments.get(i);
            if (!TextUtils.isEmpty(dataFile.GPSPATH)) {
                String onlyN;
                // Local name from the video name: "a.ts" gives "a.txt"; a name matching none of
                // the lowercase cases, such as "clip.MOV", keeps everything before the last dot
                // for "clip.txt", and "noext" gives "noext.txt".
                if (dataFile.getmFileName().contains(".ts")) {
                    onlyN = dataFile.getmFileName().replace(".ts", ".txt");
                } else if (dataFile.getmFileName().contains(".mp4")) {
                    onlyN = dataFile.getmFileName().replace(".mp4", ".txt");
                } else if (dataFile.getmFileName().contains(".avi")) {
                    onlyN = dataFile.getmFileName().replace(".avi", ".txt");
                } else {
                    String name = dataFile.getmFileName();
                    onlyN = (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + ".txt";
                }
                // The URL is the GPS path with ".ts" swapped for ".txt".
                String replace = dataFile.GPSPATH.replace(".ts", ".txt");
                LogHelper.INSTANCE.d("start download gps info data");
                downText(client, replace, onlyN);
            }
        }
    }

    /**
     * 更新布局
     *
     * @param currentBytesCount 本次已下载的字节数
     * @param done              当前文件是否下载完成
     */
    private void updateView(long currentBytesCount, boolean done, ObservableEmitter<String> emitter) {
        // currentBytesCount counts only the current attempt, so the saved offset is added:
        // resuming at 4,000,000 with 1,000,000 new bytes gives 5,000,000.
        totalBytes = breakPoints + currentBytesCount;
        if (getActivity() != null) {
            // The bar is set on the main thread whatever thread the listener uses; units are KiB
            // to match setMax, so 5,000,000 / 1024 gives 4882.
            Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                int progress_value = (int) ((currentBytesCount + breakPoints) / 1024);
                progress_bar.setProgress(progress_value);//设置进度
            }).subscribe();
        }
        // Finishing a file drops it from the head of videoList, records it in localFiles, clears
        // the counters for the next file and completes this inner Observable, which lets
        // concatArray start the next one.
        if (done) {
            if (!videoList.isEmpty()) {
                videoList.remove(0);
                localFiles.add(file);
                breakPoints = 0;
                totalBytes = 0;
                contentLength = 0;
                emitter.onComplete();
            } else {
                // When done arrives with videoList already empty, the downloader is only stopped
                // and the emitter stays open.
                downloader.stop(); // 下载完成关闭资源
            }
        }
    }

    private void showLengthData(long contentBytesCount) {
        // Only the first report for each file sets the maximum.
        if (contentLength == 0) {
            this.contentLength = contentBytesCount;
            // Divided to KiB before the int cast, the same unit updateView uses.
            progress_bar.setMax((int) (contentLength / 1024));//设置总进度
        }
    }

    private void showErrorView() {
        // Moves to the main thread, keeps totalBytes as the resume offset, stops the downloader
        // and shows the error state with retry and cancel.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            status = STATUS_DOWN_ERROR;
            breakPoints = totalBytes;
            downloader.stop(); // 下载出错关闭资源
            initView();
        }).subscribe();
    }

    private void initListener() {
        // Acts only in the downloading and error states; in the conversion state the button is
        // hidden anyway.
        tv_cancel.setOnClickListener(v -> {
            if (status == STATUS_DOWNING || status == STATUS_DOWN_ERROR) {
                //停止下载
                Stop = true;
                // Disposing the chain stops later files from starting; the current downloader is
                // stopped separately.
                disposable.dispose();
                if (downloader != null) {
                    downloader.stop();// 关闭资源
                }
                // Deletes the partial file, then every finished file, so no video of this run is
                // kept; the caller hears OnDismiss, not OnDownLoadSuccess.
                if (file != null) {
                    FileSaveUtil.DeleteFile(file);
                }
                //删除文件
                if (localFiles != null && !localFiles.isEmpty()) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        FileSaveUtil.DeleteFile(localFiles.get(i));
                    }
                }
                if (fragmentCallback != null) {
                    fragmentCallback.OnDismiss();
                }
                dismiss();
            }
        });
        // onFastClick is empty, so only onSingleClick triggers a retry.
        tv_confirm.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                status = STATUS_DOWNING;
                initView();
                // 这里判断使用哪一种的下载
                if (isNoCuteFTP()) {
                    breakPoints = 0;
                    if (file != null && file.exists()) {
                        FileSaveUtil.DeleteFile(file);
                    }
                    startDownload(videoList, breakPoints);
                } else {
                    Log.i(TAG, "点击下载时的breakPoints:" + breakPoints);
                    startDownload(videoList, breakPoints);
                }
            }

            @Override
            protected void onFastClick() {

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

    public interface FragmentCallback {
        void OnDismiss();

        void OnDownLoadSuccess();
    }

    /**
     * 下载 gps文件保存到本地
     *
     * @param client  okhttp请求
     * @param baseUrl 文件地址
     * @param file    本地保存的文件名
     */
    private void downText(OkHttpClient client, String baseUrl, String file) {
        //创建一个新的Request
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; the outer
            // catch logs it and this file is skipped.
            Request request = new Request.Builder()
                    .url(baseUrl)
                    .build();
            File dirFile = new File(getDashGpsPath(), file);
            // Rejects a name that resolves outside the GPS folder, such as "../x.txt".
            if (!isInsideDir(new File(getDashGpsPath()), dirFile)) {
                LogHelper.INSTANCE.e("gps文件路径无效:" + file);
                return;
            }
            File parentFile = dirFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                //不存在多级目录 则创建
                boolean makeDir = parentFile.mkdirs();
                if (!makeDir) {
                    LogHelper.INSTANCE.e("创建目录失败");
                    return;
                }
            }
            //已存在则删除旧文件
            if (dirFile.exists()) {
                // Any old copy is removed before the request, so a failed download leaves no file
                // behind.
                dirFile.delete();
            }
            // enqueue is asynchronous; these callbacks run on OkHttp's threads, not the main
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.INSTANCE.e("gps文件下载失败:" + GsonUtils.toJson(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            LogHelper.INSTANCE.d("downText success");
                            //下载的为txt文件
                            BufferedSink sink = Okio.buffer(Okio.sink(dirFile));
                            try {
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                            }
                        } else {
                            LogHelper.INSTANCE.e("gps文件下载失败");
                        }
                    } finally {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.INSTANCE.e("gps文件下载失败");
        }
    }

    private boolean isInsideDir(File baseDir, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links before comparing.
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling such as ".../GPS2/a.txt" from matching the base
        // ".../GPS".
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * 是否是AAC音频 AAC音频需要单独转文件处理
     */
    private boolean isAACAudio() {
        // A true value from setDeviceType wins; otherwise the current Wi-Fi name decides, e.g.
        // "CAM-S17" gives true and "CAM-S17 Pro" false. It is re-read on each call, including from
        // the background threads in syncAlbum.
        if (mIsAac) return true;
        final String wifiName = WifiUtils.getWifiName(CommonApp.instance);
        //S17 Pro / S17Pro 不转
        if (wifiName.contains(MS_WIFI_S17) && (!wifiName.contains("S17 Pro") && !wifiName.contains("S17Pro"))) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前的下载方式，目前始终使用非CuteFTP下载
     */
    private boolean isNoCuteFTP() {
        String wifiName = WifiUtils.getWifiName(CommonApp.instance);
        // This value is only logged; the return value does not depend on it.
        final boolean isCuteFTP = wifiName.contains(MS_WIFI_S17) || wifiName.contains("M600");
        Log.i("bieji", "isCuteFTP:" + isCuteFTP);
        return true;
    }

    /**
     * Matched as a substring of the Wi-Fi name by isAACAudio and isNoCuteFTP.
     */
    public static final String MS_WIFI_S17 = "-S17";

    public void setDeviceType(boolean mIsAac) {
        // Logs the field before the new value is assigned.
        Log.i("bieji", "mIsAac:" + this.mIsAac);
        this.mIsAac = mIsAac;
    }

    /**
     * "3/5" maps to index 2 of a five-name list, offset by the names already removed from
     * videoList. videoNameList is only filled by the
     * three-argument setVideoList. With an empty list, get() throws, and the catch below logs it
     * without writing anything.
     */
    public void saveFileNameToDb(String currentNumberWithTotalNumber) {
        try {
            // 参数格式为 "当前序号/总数"
            if (currentNumberWithTotalNumber != null) {
                if (currentNumberWithTotalNumber.contains("/")) {
                    // Retry example with five names and two finished: the label "1/3" gives 1 + 5
                    // − 3 = 3, then 2 after the decrement, the third name.
                    int index = Integer.parseInt(currentNumberWithTotalNumber.split("/")[0]) + videoNameList.size() - Integer.parseInt(currentNumberWithTotalNumber.split("/")[1]);
                    if (index > 0) {
                        index = index - 1;
                    }
                    Log.i("bieji", "indexxxxx:" + index);
                    String fileName = videoNameList.get(index);
                    Log.i("bieji", "写入DB的fileName:" + fileName);
                    Log.i("bieji", "mDeviceModel:" + mDeviceModel);
                    // A null model is stored as an empty string.
                    if (mDeviceModel == null) {
                        mDeviceModel = "";
                    }
                    //保存操作
                    VideoInfoRepository.Companion.getInstance().insertVideoInfo(fileName, mDeviceModel);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * DashGps保存地址
     */
    public String getDashGpsPath() {
        // getExternalFilesDir can return null, so the first append throws before anything is
        // written and the catch builds the fallback from an empty buffer; both results end with a
        // slash, and downText calls this twice per file.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append(CommonApp.instance.getExternalFilesDir(null).getAbsolutePath());
            stringBuffer.append("/Download/GPS/");
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return stringBuffer.append("/storage/emulated/0/Android/data/").append(CommonApp.instance.getPackageName())
                    .append("/files/Download/GPS/").toString();
        }
    }
}
