/*
 * Runs ffmpeg conversions through RxFFmpegInvoke and reports each outcome to the one callback
 * given at construction. Each public method checks that the source exists, fills a template with
 * source and target paths, splits it into arguments and hands them to a runner. The runner's
 * listener forwards cancel and error, and does the file work on finish. A null callback is
 * allowed; every notification is then skipped.
 */
package cn.com.jalnenor.azdome.utils.edit;

import android.text.TextUtils;
import android.util.Log;

import cn.com.privemex.utils.ToolUtil;

import com.ld.ble_wifi_util.utils.LogHelperx;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

public class NewRxFFmpegUtils {

    private static final String TAG = "NewRxFFmpegUtils";
    //模版
    private final String videoMovTomp4 = "ffmpeg -y -i %s -vcodec copy %s";//mov2mp4

    private final String AVI_TO_MP4        = "ffmpeg -i %s -c:v libx264 -preset medium -crf 23 -r 30 -g 48 -keyint_min 25 -c:a aac -b:a 128k -movflags +faststart %s";// 精细但超慢

    /**
     * Used by AviToMp4VideoEditor. It re-encodes video with libx264 at the ultrafast preset, CRF
     * 28 and 30 fps, with at most 120 frames between keyframes, and encodes audio as AAC at 128
     * kbit/s. +faststart places the index at the start of the file.
     */
    private final String AVI_TO_MP4_2      = "ffmpeg -y -i %s -c:v libx264 -preset ultrafast -tune fastdecode -crf 28 -r 30 -g 120 -threads 0 -c:a aac -b:a 128k -movflags +faststart %s";// 极速优化

    /**
     * Copies the video stream and re-encodes the audio with ffmpeg's aac encoder; -strict -2
     * permits experimental-level encoders.
     */
    private final String videoMp4AacToAacLc = "ffmpeg -y -i %s -c:v copy -c:a aac -strict -2 %s";

    private final String probeAudioFormat       = "ffprobe -v error -select_streams a:0 -show_entries stream=codec_name -of default=noprint_wrappers=1:nokey=1 %s";

    private OnNewRxFFmpegCallback newRxFFmpegCallback;

    /**
     * 视频编辑
     */
    public NewRxFFmpegUtils(OnNewRxFFmpegCallback onNewRxFFmpegCallback) {
        this.newRxFFmpegCallback = onNewRxFFmpegCallback;
    }


    /**
     * MOV变MP4
     */
    public void MovToMp4VideoEditor(String movFlie, String mp4Flie) {
        File file = new File(movFlie);
        if (!file.exists()) {
            if (null != newRxFFmpegCallback)
                newRxFFmpegCallback.onError("source file not found: " + movFlie);
            return;
        }
        String format = String.format(videoMovTomp4, movFlie, mp4Flie);
        // The command is split on single spaces, so a path containing a space becomes several
        // arguments; paths must contain no spaces.
        String[] cmd = format.split(" ");
        initRxFFmpegMovToMp4(cmd, movFlie,mp4Flie);
    }


    /**
     * AVI变MP4
     */
    public void AviToMp4VideoEditor(String aviFlie, String mp4Flie) {
        File file = new File(aviFlie);
        if (!file.exists()) {
            if (null != newRxFFmpegCallback)
                newRxFFmpegCallback.onError("source file not found: " + aviFlie);
            return;
        }
        String format = String.format(AVI_TO_MP4_2, aviFlie, mp4Flie);
        String[] cmd = format.split(" ");
        // Shares the MOV runner, so on finish the AVI source is deleted too.
        initRxFFmpegMovToMp4(cmd, aviFlie,mp4Flie);
    }

    /**
     * aac->aac-lc格式
     */
    public void VideoMp4AacToAacLc(String mp4AacFile, String mp4AacLcFile) {
        File file = new File(mp4AacFile);
        if (!file.exists()) {
            if (null != newRxFFmpegCallback)
                newRxFFmpegCallback.onError("source file not found: " + mp4AacFile);
            return;
        }
        String format = String.format(videoMp4AacToAacLc, mp4AacFile, mp4AacLcFile);
        String[] cmd = format.split(" ");
        initRxFFmpegAacToAacLc(cmd, mp4AacFile,mp4AacLcFile);
    }


    private void initRxFFmpegMovToMp4(String[] cmd, final String movFlie, final String mp4Flie) {
        RxFFmpegInvoke.getInstance().runCommand(cmd, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                LogHelperx.d("Asher:getAbsolutePath_toMp4:" + mp4Flie);
                LogHelperx.d("Asher:getAbsolutePath_tomovFile:" + movFlie);
                // The source is deleted before the callback, and onCompletet gets the output path.
                // Nothing here checks that the output file exists.
                ToolUtil.DeleteFile(new File(movFlie));
                File file = new File(mp4Flie);
                LogHelperx.d("Asher:getAbsolutePath_newRxFFmpegCallback"+(newRxFFmpegCallback == null));
                if (null != newRxFFmpegCallback) {
                    LogHelperx.d("Asher:getAbsolutePath_toMp4_callback:" + movFlie);
                    newRxFFmpegCallback.onCompletet(file.getPath());
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {

            }

            @Override
            public void onCancel() {
                if (null != newRxFFmpegCallback)
                    newRxFFmpegCallback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (null != newRxFFmpegCallback)
                    newRxFFmpegCallback.onError(message);
            }
        });
    }

    private void initRxFFmpegAacToAacLc(String[] cmd, final String mp4AacFile, final String mp4AacLcFile) {
        RxFFmpegInvoke.getInstance().runCommand(cmd, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {

               Log.i(TAG, "mp4AacFile:" + mp4AacFile);
               Log.i(TAG, "mp4AacLcFile:" + mp4AacLcFile);
                // 删除旧文件后将新文件改名为旧文件名
                File file = new File(mp4AacFile);
                // Whether the delete worked is judged by file.exists() on the following lines.
                ToolUtil.DeleteFile(file);
                Log.i(TAG, "file exists:" + file.exists());
                if (!file.exists()){
                    // renameTo moves the converted file onto the source's name. Its boolean result
                    // is only logged, and success is checked by exists() on the next line.
                    Log.i(TAG, "新文件改名:" + new File(mp4AacLcFile).renameTo(file));
                    if (file.exists()){
                        // The third argument is true only when the file's name is exactly "Ro".
                        ToolUtil.saveVideoToAlbum(LibApp.getInstance(),file.getAbsolutePath(), TextUtils.equals(file.getName(),"Ro"));
                    } else {
                        // The rename failed, so the converted file keeps its own path.
                        if (null != newRxFFmpegCallback){
                            newRxFFmpegCallback.onCompletet(mp4AacLcFile);
                        }
                        return;
                    }
                }else {
                    // If the old file survives the delete, the error callback fires.
                    Log.i(TAG, "旧的视频文件 删除失败:");
                    if (null != newRxFFmpegCallback){
                        newRxFFmpegCallback.onError("failed to delete old file: " + mp4AacFile);
                    }
                    return;
                }

                // onCompletet receives the input path once the rename succeeded.
                if (null != newRxFFmpegCallback){
                    newRxFFmpegCallback.onCompletet(file.getPath());
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {

            }

            @Override
            public void onCancel() {
                if (null != newRxFFmpegCallback){
                    newRxFFmpegCallback.onCancel();
                }
            }

            @Override
            public void onError(String message) {
                if (null != newRxFFmpegCallback){
                    newRxFFmpegCallback.onError(message);
                }
            }
        });
    }


    public interface OnNewRxFFmpegCallback {
        /**
         * Receives the final file's path. For the container conversions this is the output path.
         * For the AAC conversion it is the source path after a successful rename, and the
         * converted path if the rename failed.
         */
        void onCompletet(String path);

        void onCancel();

        void onError(String message);
    }


}
