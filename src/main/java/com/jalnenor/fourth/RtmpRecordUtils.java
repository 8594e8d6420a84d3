/*
 * Builds FFmpeg command lines that either record an RTMP stream for a given duration into a
 * timestamped MP4 or grab a single frame into a timestamped PNG, then runs them through RxFFmpeg.
 * Both public entry points create the target directory, name the file, split the command into
 * arguments and pass it to initRxFFmpeg. That method's subscriber forwards finish, progress,
 * cancel and error events to the one registered OnRxFFmpegCallback. A listener must be set with
 * setOnRxFFmpegCallback before a job starts, because every event calls it directly. The singleton
 * keeps outputName and the callback across calls, so each new job overwrites them.
 */
package com.jalnenor.fourth;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalnenor.commen_tools.logutil.LogHelper;
import com.jalnenor.common_constant.ContextProvider;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records RTMP streams and takes screenshots from them via FFmpeg.
 */
public class RtmpRecordUtils {

    public final static String DASH_NAME = "Lingdu";

    /**
     * volatile makes the double-checked lock below publish a fully constructed instance to other
     * threads.
     */
    private static volatile RtmpRecordUtils rtmpRecordUtils;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static RtmpRecordUtils getRtmpRecordUtils() {
        if (rtmpRecordUtils == null) {
            synchronized (RtmpRecordUtils.class) {
                if (rtmpRecordUtils == null) {
                    rtmpRecordUtils = new RtmpRecordUtils();
                }
            }
        }
        return rtmpRecordUtils;
    }


    /**
     * Placeholders are the input address, the duration given to -t (seconds or hh:mm:ss in
     * FFmpeg), and the output path.
     */
    private final String rtmpRecordCommand = "ffmpeg -i %s -t %s %s";
    /**
     * -vframes 1 stops after one frame, and -f image2 writes that frame as a single image file.
     */
    private final String rtmpScreenShotCommand = "ffmpeg -i %s -vframes 1 -f image2 %s";

    public void rtmpRecord(String path, String rtmpAddress, String time) {


        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Names take the form oc_<yyyyMMdd_HHmmss>, so two jobs started in the same second in the
        // same directory get the same file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        LogHelper.INSTANCE.d("gooood ltnq FFmpeg timeStamp" + timeStamp);
        outputName = "oc_" + timeStamp + ".MP4";
        String outputFile = file + File.separator + outputName;
        LogHelper.INSTANCE.d("goooodoutputFile:" + outputFile);
        LogHelper.INSTANCE.d("goooodoutputFile:" + outputFile);
        String commands = String.format(rtmpRecordCommand, rtmpAddress, time, outputFile);
        String[] cmd = commands.split(" ");
        LogHelper.INSTANCE.d("goooodrtmp record commands:" + String.format(rtmpRecordCommand, rtmpAddress, time, outputFile));
        initRxFFmpeg(false, cmd, outputFile);
    }

    public void rtmpScreenShot(String path, String rtmpAddress) {

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());

        LogHelper.INSTANCE.d("ltnq FFmpeg timeStamp", timeStamp);
        LogHelper.INSTANCE.d("ltnq FFmpeg addr", rtmpAddress);

        outputName = "oc_" + timeStamp + ".png";
        String outputFile = file + File.separator + outputName;
        LogHelper.INSTANCE.d("gooood", "outputFile:" + outputFile);
        String commands = String.format(rtmpScreenShotCommand, rtmpAddress, outputFile);
        String[] cmd = commands.split(" ");
        LogHelper.INSTANCE.d("gooood", "rtmp record commands:" + String.format(rtmpScreenShotCommand, rtmpAddress, outputFile));
        initRxFFmpeg(false, cmd, outputFile);
    }

    /**
     * Holds the file name of the most recently started job and is overwritten by each call.
     */
    private String outputName;

    private void initRxFFmpeg(boolean isScreenShot, String[] cmd, String outputFile) {
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                LogHelper.INSTANCE.d("gooood", "onFinish");
                LogHelper.INSTANCE.d("gooood outputFile:" + outputFile);
                // The caller is notified before the file is registered with the gallery.
                onRxCallback.onComplete(outputFile);
                // Only a .png name counts as a screenshot; anything else, such as the .MP4
                // recordings, is registered as video.
                boolean isVideo = !outputFile.endsWith(".png");
                FourthUtilKt.addMediaToGallery(outputFile, ContextProvider.context, isVideo);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogHelper.INSTANCE.d("gooood", "onProgress method: progress:" + progress + "   progressTime:" + progressTime);
                // Only the elapsed progressTime reaches the callback; the percentage is only
                // logged.
                onRxCallback.onProgressTime(progressTime);
            }

            @Override
            public void onCancel() {
                LogHelper.INSTANCE.d("gooood", "canceled");
                onRxCallback.onCancel();

            }

            @Override
            public void onError(String message) {
                LogHelper.INSTANCE.d("gooood", "onError method message:" + message);
                onRxCallback.onError(message);
            }
        });
    }

    public void setOnRxFFmpegCallback(OnRxFFmpegCallback onRxFFmpegCallback) {
        onRxCallback = onRxFFmpegCallback;
    }

    private OnRxFFmpegCallback onRxCallback;

    public interface OnRxFFmpegCallback {
        void onComplete(String path);

        void onProgressTime(long currentTime);

        void onError(String error);

        void onCancel();
    }


    /**
     * Copies an existing file into MediaStore images in 8 KB chunks; RELATIVE_PATH and IS_PENDING
     * are MediaStore columns from Android 10 on.
     */
    public void addImageToGallery(String filePath, Context context) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/YourAlbumName");

        // A pending row stays hidden from other apps until the copy finishes and the flag is reset
        // to 0.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = context.getContentResolver().insert(external, values);

        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
             FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of file, so the loop stops there.
            while ((length = fileInputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            fileInputStream.close();
            // Clearing the values makes the update change only IS_PENDING.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, the half-written row is removed so that no empty entry remains.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
