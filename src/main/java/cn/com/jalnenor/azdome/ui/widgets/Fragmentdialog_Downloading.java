/*
 * Shows a non-cancelable dialog that downloads a list of camera files one after another on an Rx
 * stream, updating a "count/total" label and a ring progress bar. onCreate builds the stream: for
 * each DataFile it calls downFileSync, which streams the HTTP body into a local file, records its
 * path in preferences, and posts percent updates through DownHandler. After writing, it starts GPS
 * text downloads and hands the file to the gallery, converting MOV, TS and AVI through
 * NewRxFFmpegUtils first. The Stop flag is shared by the stream loop, the cancel button and
 * onDestroy. setVideoList must be called before onCreate.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.ui.widgets.view.RingProgressBar;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.jalnenor.azdome.utils.edit.NewRxFFmpegUtils;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 视频下载——带有进度条
 */
public class Fragmentdialog_Downloading extends DialogFragment {
    private Handler mHandler;
    private Disposable mDisposable;
    private TextView tv_progress;
    private RingProgressBar progress_bar;
    /**
     * Read once per loop pass in onCreate and set true by the cancel button, onDestroy or setStop;
     * it stops the loop before the next file but does not by itself interrupt a file already
     * downloading.
     */
    private boolean Stop = false;
    /**
     * The file most recently created by downFileSync; the error handler, the cancel button,
     * changeToMp4File and the stream's onError all act on whatever this holds at that moment.
     */
    private File file = null;
    private FragmentCallback fragmentCallback;
    /**
     * Last percent posted to the handler, so a message goes out only when the whole-number percent
     * changes: a large file yields about 100 messages rather than one per 4 KB chunk.
     */
    private float rate = 0;
    private MStarDashMediaAdapter adapter;
    /**
     * Built on the first downFileSync call and reused for every later file in the list.
     */
    private OkHttpClient client;
    /**
     * The in-flight request, kept in a field so the cancel button can abort a blocking execute or
     * body read.
     */
    private Call call;
    private List<DataFile> VideoList;
    /**
     * Passed as the second argument of ToolUtil.createFile for every file in the list; each file's
     * own name is the first.
     */
    private String FileName;
    private static String TAG = "Fragmentdialog_Downloading" + "_TAG";

    /**
     * Optional; when set, each file for which downFileSync returns true is marked through
     * showDownloadedTag.
     */
    public void setDownloadedTad(MStarDashMediaAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be called before the fragment's onCreate, because the stream subscribed there reads
     * VideoList as soon as it starts.
     */
    public void setVideoList(List<DataFile> VideoList, String FileName) {
        this.VideoList = VideoList;
        this.FileName = FileName;
    }

    /**
     * Setting true ends the loop before the next file starts; the current call keeps running.
     */
    public void setStop(boolean stop) {
        Stop = stop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler() binds to the looper of the thread running onCreate, the main thread, so
        // progress messages sent from the download loop are handled where views may be touched.
        mHandler = new DownHandler(this);
        // Each pass blocks inside downFileSync until its file is finished or fails, so files are
        // fetched strictly one at a time.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            Logger.e(String.valueOf(VideoList.size()));
            int count = 0;
            for (DataFile file : VideoList) {
                Logger.e(file.getmRemoteRawUrl());
                // Once Stop is true the loop breaks, but onComplete still runs unless the
                // subscription was disposed.
                if (!Stop) {
                    count++;
                    // Emitted before the download starts, so while the second of five files is
                    // fetched the label reads "2/5".
                    emitter.onNext(count + "/" + VideoList.size());
                    // A false result (HTTP error, null body, write failure, no connection) skips
                    // the adapter update and moves on to the next file.
                    if (downFileSync(file.getmRemoteRawUrl(), file.getmFileName()) && adapter != null) {
                        LogHelper.d("Asher_Download_showDownloadedTag:");
                        LogHelperx.d("AsherX_Download_showDownloadedTag");
                        adapter.showDownloadedTag(file.getmFileName(), true);
                    }
                } else {
                    break;
                }
            }
            emitter.onComplete();
        }).compose(RxHelper.<String>rxSchedulerHelper())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the cancel button, onDestroy and the SocketException branch of
                        // downFileSync can cut the observer off.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        tv_progress.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs if the stream body throws; the file last assigned by downFileSync
                        // is deleted.
                        ToolUtil.DeleteFile(file);
                        Logger.e(String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {
                        // This key is written by downFileSync before each file's bytes and removed
                        // only here and by the cancel button, so it stays set after an error or if
                        // the process dies mid-download.
                        DashCamApplication.preferencesUtil.remove("arg_key_dashcam_setting_video_down");
                        if (fragmentCallback != null)
                            fragmentCallback.OnDownLoadSuccess();
                        // isVisible skips dismissing a hidden or detached dialog, and the catch
                        // covers dismiss throwing IllegalStateException after the host has saved
                        // its state.
                        try {
                            if (isVisible())
                                dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches are ignored; the certain button is the only way to stop
        // early.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragmentdialog_downloadvideo, null);
        view.setKeepScreenOn(true);//开启屏幕常亮
        tv_progress = view.findViewById(R.id.tv_progress);
        progress_bar = view.findViewById(R.id.progress_bar);
        LinearLayout certain = view.findViewById(R.id.certain);
        // mDisposable is non-null here because onSubscribe ran during onCreate, which precedes
        // onCreateView.
        certain.setOnClickListener(v -> {
            // The order matters: disposing first stops further label updates and onComplete, Stop
            // ends the loop, and cancelling the call makes a blocked execute or read throw so the
            // current pass returns.
            mDisposable.dispose();
            Stop = true;
            if (call != null)
                call.cancel();
            if (file != null)
                ToolUtil.DeleteFile(file);
            if (fragmentCallback != null)
                fragmentCallback.OnDismiss();
            // The partial file was just deleted, so its recorded path is cleared as well.
            DashCamApplication.preferencesUtil.remove("arg_key_dashcam_setting_video_down");
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download thread outlives the dialog; this flag makes its loop exit after the current
        // file.
        Stop = true;
        if (mDisposable != null)
            mDisposable.dispose();
        mHandler.removeCallbacksAndMessages(null);//避免内存泄漏，关闭页面时取消所有任务
    }

    /**
     * 同步下载
     * @return 是否下载成功
     */
    private boolean downFileSync(String url, String saveDir) {
        // Created once with 300-second connect, read and write timeouts, a pool keeping up to 32
        // idle connections for 5 minutes, and retry on connection failure.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                    .retryOnConnectionFailure(true)     //错误重试
                    .build();
        }
        Request request = new Request.Builder().url(url).build();
        try {
            // Stored before execute, which blocks this thread until response headers arrive or the
            // call is cancelled.
            call = client.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    InputStream is = null;
                    byte[] buf = new byte[1024 * 4];
                    int len = 0;
                    FileOutputStream fos = null;
                    boolean saved = false;
                    try {
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length; the totalLength > 0
                        // test below then suppresses progress messages.
                        long totalLength = response.body().contentLength();
                        long currentLength = 0;
                        // Assigned before the stream opens so the catch, the finally block and the
                        // cancel button all see the file being written.
                        file = ToolUtil.createFile(saveDir, FileName);
                        fos = new FileOutputStream(file);

                        // Recorded before the first byte is written, so the stored path always
                        // names an incomplete file until the key is removed.
                        DashCamApplication.preferencesUtil.setString("arg_key_dashcam_setting_video_down", file.getPath());
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            currentLength += len;
                            // Example: 2,621,440 of 10,485,760 bytes gives 0.25 × 100 = 25; the
                            // result is used only when the length is known.
                            int currentRate = (int) (currentLength * 1.0f / totalLength * 100);
                            if (totalLength > 0 && rate != currentRate) {
                                Message message = Message.obtain();
                                message.what = 2;
                                message.obj = currentRate;
                                mHandler.sendMessage(message);
                                rate = currentRate * 1.0f;
                            }
                        }
                        fos.flush();
                        // Set only after flush, so the catch deletes the file only when reading or
                        // writing failed; a failure in the gallery steps below keeps the file and
                        // the method returns true.
                        saved = true;
                        // Gets the whole VideoList, so GPS text for every listed entry with a
                        // GPSPATH is fetched again after each file.
                        downGpsData(VideoList);

                        // The extension is matched with contains on the absolute path in only
                        // upper- and lower-case forms: MP4 goes straight to the gallery, MOV, TS
                        // and AVI are converted first, and anything else, such as "a.Mp4", falls
                        // to the image branch.
                        if (file.getAbsolutePath().contains(".MP4") || file.getAbsolutePath().contains(".mp4")) {
                            copyFileToGallery(file, file.getName(), "mp4");
                        } else if (file.getAbsolutePath().contains(".MOV") || file.getAbsolutePath().contains(".mov")) {
                            changeToMp4File();
                        } else if (file.getAbsolutePath().contains(".TS") || file.getAbsolutePath().contains(".ts")) {
                            changeToMp4File();
                        } else if (file.getAbsolutePath().contains(".AVI") || file.getAbsolutePath().contains(".avi")) {
                            changeToMp4File();
                        } else {
                            //非视频格式直接使用系统提供的相册方法
                            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                            // Asks the media scanner to index the downloaded file itself.
                            Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intentBroadcast.setData(uri);
                            getActivity().sendBroadcast(intentBroadcast);
                        }
                    } catch (Exception e) {
                        // Disposing here cuts the observer off from the whole stream, so later
                        // counts and onComplete are not delivered.
                        if (e instanceof SocketException) {
                            LogHelperx.d(TAG + "getAbsolutePath_Error:" + file.getAbsolutePath());
                            mDisposable.dispose();
                        }
                        e.printStackTrace();
                        // A read or write error cut the download: the partial file is not kept.
                        if (!saved) {
                            ToolUtil.DeleteFile(file);
                            return false;
                        }
                    } finally {
                        // Runs on every path through the try, including the early return false in
                        // the catch.
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent whatever the outcome, even when the file was just deleted.
                        DashCamApplication.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        // For URLs containing FILE or EMER in any case, a file whose duration
                        // reads empty or 00:00 is deleted afterwards; the method still returns
                        // true.
                        if (url.toUpperCase().contains("FILE") || url.toUpperCase().contains("EMER")) {
                            String showVideoDuration = TimeUtil.showVideoDuration(String.valueOf(file));
                            if ("".equals(showVideoDuration) || "00:00".equals(showVideoDuration)) {
                                ToolUtil.DeleteFile(file);
                            }
                        }
                    }
                    LogHelperx.d("AsherX_Download_downFileSyncwell done");
                    return true;
                }
                //错误提示
                Message message = Message.obtain();
                // Reached for a successful response with a null body: DownHandler only logs this
                // string and no file is created.
                message.what = 1;
                message.obj = getResources().getString(R.string.dash_download_error);
                mHandler.sendMessage(message);
                LogHelperx.d(TAG + "downFileSyncdown Error");
                return false;
            }
            // Non-2xx responses are closed here and return false before any file is created.
            response.close();
            LogHelperx.d(TAG + "downFileSync!response.isSuccessful()");
            return false;
        } catch (IOException e) {
            // Every IOException yields false; only a ConnectException also shows a toast and
            // deletes the file held in the field.
            if (e instanceof ConnectException) {
                ToastUtils.showToast(R.string.dialog_activity_content);
                if (file != null)
                    ToolUtil.DeleteFile(file);
            }
            e.printStackTrace();
            LogHelperx.d("AsherX_Download_downFileSyncwifi not connection");
            return false;
        }
    }


    /**
     * Static and holding the dialog through a WeakReference, so queued messages do not keep it
     * alive. what 1 carries an error string that is only logged; what 2 carries the percent for
     * the ring bar.
     */
    public static class DownHandler extends Handler {
        WeakReference<Fragmentdialog_Downloading> mDownloading;

        DownHandler(Fragmentdialog_Downloading downloading) {
            mDownloading = new WeakReference<>(downloading);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String str = (String) msg.obj;
                    Logger.e(str);
                    break;
                case 2:
                    // downFileSync posts the percent as a boxed Integer; this cast unboxes it.
                    int i = (int) msg.obj;
                    mDownloading.get().progress_bar.setProgress(i);
                    break;
            }
        }
    }

    /**
     * OnDownLoadSuccess is called from the stream's onComplete and OnDismiss from the cancel
     * button.
     */
    public interface FragmentCallback {
        void OnDownLoadSuccess();

        void OnDismiss();

        void OnError();
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    /**
     * Inserts a MediaStore video row, then copies the file's bytes into it through a file
     * descriptor. From Android Q on, the row is placed in a subfolder of Movies and marked
     * IS_PENDING=1 so other apps skip it while it is written; the flag is set back to 0 after
     * copying. Below Q no relative path is given and MediaStore chooses the location. DATE_ADDED
     * is in seconds, DATE_TAKEN in milliseconds.
     */
    private void copyFileToGallery(File vieoFilePath, String videoName, String videoType) {
        byte[] buffer = new byte[1024 * 8];
        ContentResolver resolver = getActivity().getContentResolver();
        ContentValues values = new ContentValues();
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //保存路径Movies/kacam
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/kacam");
            values.put(MediaStore.MediaColumns.TITLE, videoName);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/" + videoType);
            //获取当前时间，单位为秒
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            LogHelperx.d(TAG, "copyFileToGallery>29 video:" + vieoFilePath.getAbsolutePath());
            uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        } else {
            values.put(MediaStore.MediaColumns.TITLE, videoName);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/" + videoType);
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            LogHelperx.d(TAG, "copyFileToGallery video:" + vieoFilePath.getAbsolutePath());
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        // try-with-resources closes the descriptor and both streams; a copy failure is only logged
        // and the pending flag is still cleared below.
        try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w");
             FileOutputStream outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
             FileInputStream inputStream = new FileInputStream(vieoFilePath)) {
            int length = 0;
            // The 8 KB buffer is refilled until read returns -1 at end of file.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogHelperx.d(TAG, "copyFileToGallery Error：" + e.getMessage());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //标记传输完毕状态
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }

    }

    /**
     * Starts a conversion to MP4; the callback receives the output path and routes it to the
     * gallery by extension. The output path swaps the extension in place, e.g. /x/CLIP.MOV becomes
     * /x/CLIP.MP4; only the all-upper and all-lower forms are replaced. TS input goes through
     * MovToMp4VideoEditor, AVI through AviToMp4VideoEditor.
     */
    private void changeToMp4File() {
        NewRxFFmpegUtils rxFFmpegUtil = new NewRxFFmpegUtils(new NewRxFFmpegUtils.OnNewRxFFmpegCallback() {
            @Override
            public void onCompletet(String resultPath) {
                File resultFile = new File(resultPath);
                LogHelperx.d(TAG + "getAbsolutePath:" + resultFile.getAbsolutePath());
                if (resultFile.getAbsolutePath().contains(".MP4") || resultFile.getAbsolutePath().contains(".mp4")) {
                    copyFileToGallery(resultFile, resultFile.getName(), "mp4");
                } else if (resultFile.getAbsolutePath().contains(".MOV") || resultFile.getAbsolutePath().contains(".mov")) {
                    copyFileToGallery(resultFile, resultFile.getName(), "mov");
                } else if (resultFile.getAbsolutePath().contains(".TS") || resultFile.getAbsolutePath().contains(".ts")) {
                    copyFileToGallery(resultFile, resultFile.getName(), "ts");
                } else if (resultFile.getAbsolutePath().contains(".AVI") || resultFile.getAbsolutePath().contains(".avi")) {
                    copyFileToGallery(resultFile, resultFile.getName(), "avi");
                } else {
                    //非视频格式直接使用系统提供的相册方法
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                    LogHelperx.d(TAG, "copyFileToGallery image:" + file.getAbsolutePath());
                    // Triggers a media scan of the converted output file.
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(resultFile);
                    intentBroadcast.setData(uri);
                    getActivity().sendBroadcast(intentBroadcast);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                // Conversion failures are only logged; the downloaded original is neither deleted
                // nor retried.
                LogHelper.e("RxFFmpegUtil onError:" + message);
            }
        });
        if (file.getAbsolutePath().contains(".MOV") || file.getAbsolutePath().contains(".mov")) {
            LogHelperx.d(TAG + "getAbsolutePath_Movstart:" + file.getAbsolutePath());
            rxFFmpegUtil.MovToMp4VideoEditor(file.getAbsolutePath(), file.getAbsolutePath().replace(".MOV", ".MP4").replace(".mov", ".mp4"));
        } else if (file.getAbsolutePath().contains(".TS") || file.getAbsolutePath().contains(".ts")) {
            LogHelperx.d(TAG + "getAbsolutePath_TSstart:" + file.getAbsolutePath());
            rxFFmpegUtil.MovToMp4VideoEditor(file.getAbsolutePath(), file.getAbsolutePath().replace(".TS", ".MP4").replace(".ts", ".mp4"));
            LogHelperx.d(TAG + "getAbsolutePath_over:" + file.getAbsolutePath());
        } else if (file.getAbsolutePath().contains(".AVI") || file.getAbsolutePath().contains(".avi")) {
            LogHelperx.d(TAG + "getAbsolutePath_AVIstart:" + file.getAbsolutePath());
            rxFFmpegUtil.AviToMp4VideoEditor(file.getAbsolutePath(), file.getAbsolutePath().replace(".AVI", ".MP4").replace(".avi", ".mp4"));
            LogHelperx.d(TAG + "getAbsolutePath_over:" + file.getAbsolutePath());
        }
    }

    private void downGpsData(List<DataFile> mFileList) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        for (int i = 0; i < mFileList.size(); i++) {
            DataFile dataFile = mFileList.get(i);
            if (!TextUtils.isEmpty(dataFile.GPSPATH)) {
                String name = dataFile.getmFileName().replace(".ts", ".txt");
                String path = "http://" + Constant.biHost() + dataFile.GPSPATH;
                LogHelperx.d(TAG, "start download gps info data");
                Thread thread = new Thread(() -> downText(client, path, name));
                thread.start();
            }
        }
    }

    /**
     * Resolves the target inside the app cache directory, deletes any earlier copy, then enqueues
     * the request; the body is written on OkHttp's callback thread. Failures at any step are only
     * logged.
     */
    private void downText(OkHttpClient okHttpClient, String url, String name) {
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            File cacheDir = DashCamApplication.getInstrance().getApplicationContext().getCacheDir();
            File cacheFile = new File(cacheDir.getAbsolutePath(),name);
            // Canonical paths resolve ".." segments, so a name such as "../x.txt" that would land
            // outside the cache directory is refused.
            if (!cacheFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                LogHelperx.e(TAG, "gps文件下载失败");
                return;
            }
            LogHelperx.d(TAG, "filepath:" + cacheFile.getAbsolutePath() + "fileName" + cacheFile.getName());
            // Deleted before the request, so a failed fetch leaves no data from an earlier run.
            if (cacheFile.exists()){
                cacheFile.delete();
            }
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelperx.e(TAG, "gps文件下载失败:" + GsonUtils.toJson(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        LogHelperx.d(TAG, "downText success");
                        // writeAll copies the whole body into the cache file; the sink is closed
                        // by try-with-resources.
                        try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(cacheFile))) {
                            bufferedSink.writeAll(response.body().source());
                        }
                    } else {
                        LogHelperx.e(TAG, "gps文件下载失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogHelperx.e(TAG, "gps文件下载失败");
        }
    }
}
