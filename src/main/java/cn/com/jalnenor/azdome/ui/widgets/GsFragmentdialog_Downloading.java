/*
 * Downloads the files in videoList one at a time and reports progress to the dialog through a
 * single Integer stream, using the schedulers that RxHelper.rxSchedulerHelper applies.
 * onCreateView starts the download at once and reads videoList, fileName, adapter and
 * fragmentCallback, so the setters must be called before the dialog is shown. The cancel button
 * and the download loop share stop, call and file, which are volatile because they are written on
 * one thread and read on another. When the loop ends, the callback is told and the dialog closes
 * itself.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.databinding.FragmentdialogDownloadvideoBinding;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The download dialog of the GS cam's file tabs: downloads the chosen files one after another into
 * the type's folder (e.g. "Movie"), shows which file of how many and its progress, and marks each
 * downloaded file in the tab's list; its cancel button stops and deletes the unfinished file.
 */
public class GsFragmentdialog_Downloading extends DialogFragment {
    private FragmentdialogDownloadvideoBinding binding;
    private Disposable mDisposable;
    private GsDashMediaAdapter adapter;
    private FragmentCallback fragmentCallback;
    private List<DataFile> videoList;
    private String fileName;
    /**
     * Set by the cancel button; the loop checks it before starting each next file.
     */
    private volatile boolean stop = false;
    /**
     * The request in progress, kept so the cancel button can abort it in mid-transfer.
     */
    private volatile Call call;
    /**
     * The file being written, or null until a successful response has arrived; the cancel button
     * deletes it.
     */
    private volatile File file;
    /**
     * A connect fails after 30 s; once connected, a read may wait up to 300 s for data before
     * failing.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();

    public void setDownloadedTad(GsDashMediaAdapter adapter) {
        this.adapter = adapter;
    }

    public void setVideoList(List<DataFile> videoList, String fileName) {
        this.videoList = videoList;
        this.fileName = fileName;
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        binding = FragmentdialogDownloadvideoBinding.inflate(inflater, container, false);
        binding.getRoot().setKeepScreenOn(true);
        // Cancel order: stop the loop, drop the subscription so no further UI updates or
        // completion arrive, abort the HTTP call, delete the partial file, then tell the callback.
        binding.certain.setOnClickListener(v -> {
            stop = true;
            if (mDisposable != null) mDisposable.dispose();
            if (call != null) call.cancel();
            if (file != null) ToolUtil.DeleteFile(file);
            if (fragmentCallback != null) fragmentCallback.OnDismiss();
            dismiss();
        });
        // Each file emits -(i+1) first, then its percentages; for the second of five files the
        // dialog shows 2/5 and resets the bar before the file's progress comes in.
        mDisposable = Observable.<Integer>create(emitter -> {
            for (int i = 0; i < videoList.size() && !stop; i++) {
                emitter.onNext(-(i + 1));
                DataFile dataFile = videoList.get(i);
                // A file is marked in the list only when download returned true, that is after its
                // whole body was written.
                if (download(dataFile, emitter::onNext) && adapter != null) {
                    adapter.showDownloadedTag(dataFile.getmFileName(), true);
                }
            }
            emitter.onComplete();
        }).compose(RxHelper.rxSchedulerHelper())
                .subscribe(value -> {
                    // Negative values tell which file is next, the others its percentage.
                    if (value < 0) {
                        binding.tvProgress.setText(-value + "/" + videoList.size());
                        binding.progressBar.setProgress(0);
                    } else {
                        binding.progressBar.setProgress(value);
                    }
                }, e -> LogHelper.e(String.valueOf(e)), () -> {
                    // This runs only when the loop finished without an error, because disposing on
                    // cancel stops it. isAdded skips the dismiss if the dialog is already gone,
                    // and state loss is allowed because this can arrive after the state was saved.
                    if (fragmentCallback != null) fragmentCallback.OnDownLoadSuccess();
                    if (isAdded()) dismissAllowingStateLoss();
                });
        return binding.getRoot();
    }

    /**
     * Saves one file whole; a failed or cut download leaves no file behind.
     */
    private boolean download(DataFile dataFile, io.reactivex.functions.Consumer<Integer> progress) {
        // Reset so that a failure before the new file exists cannot delete the previous, finished
        // file.
        file = null;
        try {
            call = client.newCall(new Request.Builder().url(dataFile.getmRemoteRawUrl()).build());
            try (Response response = call.execute()) {
                // A non-success status or an empty body skips this file without creating anything
                // on disk.
                if (!response.isSuccessful() || response.body() == null) return false;
                file = ToolUtil.createFile(dataFile.getmFileName(), fileName);
                // contentLength is -1 when the server sends no length, and then no percentages are
                // sent.
                long total = response.body().contentLength();
                long done = 0;
                int percent = 0;
                byte[] buf = new byte[8192];
                int len;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // A percentage is sent only when its integer value changes, so there are
                        // at most about 100 updates per file. The multiplication is done in long;
                        // for example, 512 KB done of 2048 KB gives 25.
                        if (total > 0 && (int) (done * 100 / total) != percent) {
                            percent = (int) (done * 100 / total);
                            progress.accept(percent);
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            LogHelper.e("GsFragmentdialog_Downloading: " + e);
            // Any exception, including the one from a cancelled call, deletes the partly written
            // file.
            if (file != null) ToolUtil.DeleteFile(file);
            return false;
        }
    }

    public interface FragmentCallback {
        void OnDownLoadSuccess();

        void OnDismiss();
    }
}
