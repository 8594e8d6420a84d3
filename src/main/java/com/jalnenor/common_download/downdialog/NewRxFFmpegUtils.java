/*
 * Runs FFmpeg conversions on local video files through the RxFFmpegInvoke singleton and reports
 * each outcome to the one OnNewRxFFmpegCallback given at construction. Each public method first
 * checks that the source exists, fills a command template with the source and target paths, splits
 * it on spaces into an argument array and hands it to one of two private runners. The MP4 runner
 * deletes the source when FFmpeg finishes and asks the media scanner to index the output. The AAC
 * runner deletes the source and renames the output to the source's name, so the converted file
 * takes its place. A null callback is skipped at every call site.
 */
package com.jalnenor.common_download.downdialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalnenor.common_constant.CommonApp;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

public class NewRxFFmpegUtils {
    /**
     * Log tag, used only by the AAC runner's finish steps.
     */
    private static final String TAG = "NewRxFFmpegUtils";

    // mov转mp4
    private final String videoMovTomp4 = "ffmpeg -y -i %s -vcodec copy %s";
    //avi转mp4
    private final String AVI_TO_MP4 = "ffmpeg -i %s -c:v libx264 -preset medium -crf 23 -r 30 -g 48 -keyint_min 25 -c:a aac -b:a 128k -movflags +faststart %s";
    /**
     * Template that AviToMp4VideoEditor uses: video is re-encoded with libx264 at the ultrafast
     * preset and CRF 28, audio goes to AAC at 128k, and +faststart places the index at the start
     * of the output.
     */
    private final String AVI_TO_MP4_2 = "ffmpeg -y -i %s -c:v libx264 -preset ultrafast -tune fastdecode -crf 28 -r 30 -g 120 -threads 0 -c:a aac -b:a 128k -movflags +faststart %s";

    // Mp4 aac转aac LC编码
    private final String videoMp4AacToAacLc = "ffmpeg -y -i %s -c:v copy -c:a aac -strict -2 %s";

    /**
     * Prints only the codec name of the first audio stream, with no section wrappers or keys.
     */
    private final String probeAudioFormat = "ffprobe -v error -select_streams a:0 -show_entries stream=codec_name -of default=noprint_wrappers=1:nokey=1 %s";

    /**
     * Receives completion, cancel and error; when null, every result is dropped.
     */
    private OnNewRxFFmpegCallback newRxFFmpegCallback;
    public NewRxFFmpegUtils(OnNewRxFFmpegCallback callback){
        this.newRxFFmpegCallback=callback;
    }

    /**
     * mov转mp4
     *
     * @param movFlie 源文件
     * @param mp4Flie 保存文件
     */
    public void MovToMp4VideoEditor(String movFlie, String mp4Flie) {
        File file = new File(movFlie);
        // A missing source goes to onError and no command is started.
        if (!file.exists()) {
            if (newRxFFmpegCallback!=null) {
                newRxFFmpegCallback.onError("source file not found: "+movFlie);
            }
            return;
        }
        // The first %s is the source and the second the target, so "/v/a.mov" and "/v/a.mp4" give
        // "ffmpeg -y -i /v/a.mov -vcodec copy /v/a.mp4".
        String cmd = String.format(videoMovTomp4, movFlie, mp4Flie);
        String[] commands;
        // Each space-separated token becomes one FFmpeg argument.
        commands=cmd.split(" ");

        // The shared runner deletes this source once FFmpeg finishes.
        initRxFFmpegMovToMp4(commands,movFlie,mp4Flie);
    }

    /**
     * Avi转mp4
     *
     * @param aviFlie 源文件
     * @param mp4Flie 保存文件
     */
    public void AviToMp4VideoEditor(String aviFlie, String mp4Flie) {
        File file = new File(aviFlie);
        if (!file.exists()) {
            if (newRxFFmpegCallback!=null) {
                newRxFFmpegCallback.onError("source file not found: "+aviFlie);
            }
            return;
        }
        String cmd = String.format(AVI_TO_MP4_2, aviFlie, mp4Flie);
        String[] commands;
        commands=cmd.split(" ");
        // Reuses the MOV runner, so the AVI source is deleted on finish too.
        initRxFFmpegMovToMp4(commands,aviFlie,mp4Flie);
    }

    /**
     * Mp4 aac转mp4 aac LC
     *
     * @param mp4AacFile      源文件(mp4 aac)
     * @param mp4AacLcSLcFile 保存文件 (mp4 aac LC)
     */
    public void VideoMp4AacToAacLc(String mp4AacFile, String mp4AacLcSLcFile) {
        File file = new File(mp4AacFile);
        if (!file.exists()) {
            if (newRxFFmpegCallback!=null) {
                newRxFFmpegCallback.onError("source file not found: "+mp4AacFile);
            }
            return;
        }
        String cmd = String.format(videoMp4AacToAacLc, mp4AacFile, mp4AacLcSLcFile);
        String[] commands;
        commands=cmd.split(" ");

        // This runner replaces the source with the output rather than keeping both files.
        initRxFFmpegAacToAacLc(commands, mp4AacFile, mp4AacLcSLcFile);
    }

    /**
     * 执行转mp4命令，完成后删除源文件并通知媒体库扫描新文件
     */
    private  void   initRxFFmpegMovToMp4(String[] command,String movFlie,String mp4Flie){
        RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                // The source is deleted as soon as FFmpeg reports finish, before the output is
                // checked.
                FileSaveUtil.DeleteFile(new File(movFlie));

                File  file = new File(mp4Flie);

                // The scanner broadcast needs the output to exist, but onCompletet is sent with
                // the target path either way.
                if (file.exists()){
                CommonApp.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onCompletet(file.getPath());
                }

            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onCancel();
                }
            }

            @Override
            public void onError(String message) {
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onError(message);
                }
            }
        });
    }
    /**
     * Mp4 aac转aac LC
     */
    private void initRxFFmpegAacToAacLc(String[] command,String mp4AacFile,String mp4AacLcFile) {
        RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                Log.i(TAG,"mp4AacFile:"+mp4AacFile);
                Log.i(TAG,"mp4AacLcFile:"+mp4AacLcFile);
                //删除Mp4 aac视频文件、将当前Mp4 Aac Lc 视频文件改名成 老的视频文件名
                File oldFile= new File(mp4AacFile);
                // The original has to be gone before renameTo can move the converted file onto its
                // name.
                FileSaveUtil.DeleteFile(oldFile);
                Log.i(TAG,"file exists:"+oldFile.exists());
                if (oldFile.exists()){
                    Log.i(TAG,"旧的视频文件 删除失败:");
                    // If the original could not be deleted, no rename happens and the caller is
                    // told through onError.
                    if (newRxFFmpegCallback!=null) {
                        newRxFFmpegCallback.onError("failed to delete original file: "+mp4AacFile);
                    }
                    return;
                }
                File newFile= new File(mp4AacLcFile);
                // When the rename fails, the converted file keeps its own name and that path is
                // used for the album save and for onCompletet.
                boolean flag=newFile.renameTo(oldFile);
                Log.i(TAG,"新文件改名:"+flag);
                // Converting /v/a.mp4 into /v/a_lc.mp4 gives /v/a.mp4 when the rename works and
                // /v/a_lc.mp4 when it does not.
                File resultFile = flag ? oldFile : newFile;

                if (resultFile.exists()) {
                    // The last argument is true only when the result's file name is exactly "Ro".
                    FileSaveUtil.saveVideoToAlbum(CommonApp.instance, resultFile.getAbsolutePath(),
                            TextUtils.equals(resultFile.getName(),"Ro"));
                }
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onCompletet(resultFile.getPath());
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                //进度回调，这里没做处理
            }

            @Override
            public void onCancel() {
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onCancel();
                }
            }

            @Override
            public void onError(String message) {
                if (newRxFFmpegCallback!=null) {
                    newRxFFmpegCallback.onError(message);
                }
            }
        });
    }



    /**
     * onCompletet receives the output path, which after the AAC conversion is normally the
     * source's original path.
     */
    public interface OnNewRxFFmpegCallback{
        public void onCompletet(String filepath);
        public void onCancel();
        public void onError(String message);
    }
}
