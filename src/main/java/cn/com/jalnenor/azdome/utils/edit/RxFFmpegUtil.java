/*
 * Cuts a time range out of a video with ffmpeg run through RxFFmpeg, optionally re-encodes the cut
 * file, and pulls scaled frames for a timeline thumbnail strip. A Builder supplies the input: a
 * Uri for local files (editor and thumbnails) or a path string for online files. Each editor call
 * picks a command template by file extension and device check, fills it in, splits it on spaces
 * and passes it to initRxFFmpeg. That method's subscriber drives the progress dialog and reports
 * to OnRxFFmpegCallback, so the callback must be set before any run, as every cancel, error and
 * finish path calls it.
 */
package cn.com.jalnenor.azdome.utils.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.dialog.GlobalProgressDialog;
import cn.com.jalnenor.azdome.ui.widgets.video.DeviceUtil;
import cn.com.jalnenor.azdome.ui.widgets.video.SingleCallback;
import cn.com.jalnenor.azdome.ui.widgets.video.UnitConverter;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.DateUtil;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.kongzue.dialog.v3.WaitDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxFFmpegUtil {

    /**
     * Arguments in order: start offset, duration, input path, output path. Both streams are copied
     * without re-encoding and -y overwrites an existing output. The string is later split on
     * single spaces, so no argument may contain a space.
     */
    private final String videoCutting = "ffmpeg -y -ss %s -t %s -i %s -vcodec copy -acodec copy %s";//裁剪

    /**
     * Copies only the video stream explicitly and leaves audio handling to ffmpeg's defaults.
     */
    private final String videoCutting_MOV = "ffmpeg -y -ss %s -t %s -i %s -vcodec copy %s";//裁剪

    /**
     * Chosen when NetWorkUtil.isHaveFourFile() is true; video is copied but audio is re-encoded to
     * AAC at 192 kbit/s.
     */
    private final String videoCutting_X4G = "ffmpeg -y -ss %s -t %s -i %s -vcodec copy -acodec aac -b:a 192k %s";//裁剪

    /**
     * Re-encodes with libx264 (superfast preset) at 4096k and 30 fps; arguments are input path
     * then output path.
     */
    private final String videoCompress = "ffmpeg -y -i %s -b 4096k -r 30 -vcodec libx264 -preset superfast %s";//压缩

    public static final long MAX_SHOOT_DURATION = 60000;//最大截取的时长，超过则无效
    public static final long MIN_SHOOT_DURATION = 3000;//最小截取时长，低于则无效
    public static final int MAX_COUNT_RANGE = 30;  //分成多少段
    public static final int VIDEO_MAX_TIME = 60;
    private static final int SCREEN_WIDTH_FULL = DeviceUtil.getDeviceWidth();
    public static final int RECYCLER_VIEW_PADDING = UnitConverter.dpToPx(35);
    public static final int VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2;
    /**
     * Integer division over 60 slots, e.g. a 1080 px screen at 3x density: (1080 - 2*105) / 60 =
     * 870 / 60 = 14 px per thumbnail; computed once at class load.
     */
    private static final int THUMB_WIDTH = (SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2) / VIDEO_MAX_TIME;
    private static final int THUMB_HEIGHT = UnitConverter.dpToPx(50);

    private Builder mBuilder;

    private String savePath;

    private Context mContext;

    /**
     * Bound to the Looper of the thread that constructs this object; used only for the delayed
     * dialog dismissal.
     */
    private Handler handler = new Handler();

    private OnRxFFmpegCallback onRxCallback;

    /**
     * Set by each editor call; the compress step joins it with savePath to find the cut file.
     */
    private String outputName;  //输出的名字

    /**
     * 进度加载
     */
    private GlobalProgressDialog mProgressBarDialog;

    private SingleCallback<Bitmap, Integer> callback;

    /**
     * Replaced whenever a run starts, including the compress pass, so a dialog cancel disposes
     * whichever run is current.
     */
    private RxFFmpegSubscriber mSubscriber;


    private RxFFmpegUtil(Context context, Builder builder) {
        this.mContext = context;
        this.mBuilder = builder;
        // With no builder, both videoUri and videoPath stay null.
        if (mBuilder == null) {
            mBuilder = new Builder(mContext);
        }
        initProgress();
    }

    /**
     * The cancel action disposes the current subscriber, asks ffmpeg to exit, reports onCancel and
     * closes the dialog.
     */
    private void initProgress() {
        mProgressBarDialog = new GlobalProgressDialog.Builder(mContext).setStyle(0).build();
        mProgressBarDialog.setOnProgressDialog(() -> {
            if (mSubscriber != null) {
                mSubscriber.dispose();
            }
            RxFFmpegInvoke.getInstance().exit();
            onRxCallback.onCancel();
            mProgressBarDialog.dismiss();
        });
    }

    public void showVideoThumbnail(int thumbnailsCount, long startTime, long endTime, SingleCallback<Bitmap, Integer> callback) {
        // Dividing the span by count - 1 puts the first frame at startTime and the last at
        // endTime, e.g. 0 to 9000 ms with 10 thumbnails gives interval 1000 and frames at 0, 1000,
        // ..., 9000 ms.
        final long interval = (endTime - startTime) / (thumbnailsCount - 1);
        Observable.create(e -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mContext, mBuilder.videoUri);

                for (int i = 0; i < thumbnailsCount; ++i) {
                    // getFrameAtTime expects microseconds, hence the * 1000; OPTION_CLOSEST_SYNC
                    // takes the nearest key frame. Null frames are skipped, so the callback can
                    // fire fewer than thumbnailsCount times.
                    Bitmap bitmap = retriever.getFrameAtTime((i * interval + startTime) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap != null) {
                        try {
                            // If scaling throws, the unscaled frame is still emitted.
                            bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_HEIGHT, false);

                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        e.onNext(bitmap);
                    }
                }
                e.onComplete();
            } catch (Throwable e1) {
                e1.printStackTrace();
                e.onError(e1);
            } finally {
                // Released on success and failure alike.
                retriever.release();
            }
        }).compose(RxHelper.rxSchedulerHelper()).subscribe(o -> callback.onSingleCallback((Bitmap) o, (int) interval), Throwable::printStackTrace);
    }


    /**
     * 本地视频编辑：先裁剪，需要时再压缩成MP4
     *
     * @param hitLeft   裁剪后是否压缩（MOV不压缩）
     * @param savePath  输出目录
     * @param startTime 开始时间（毫秒）
     * @param endTime   结束时间（毫秒）
     */
    public void showLocalVideoEditor(boolean hitLeft, String savePath, long startTime, long endTime) {
        // Each new run gets a fresh dialog unless one is still on screen.
        if (!mProgressBarDialog.isShowing()) {
            initProgress();
        }
        String outputPath = null;
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        this.savePath = savePath;

        // Returns without any callback when the Uri has no path.
        if (mBuilder.videoUri.getPath() == null) {
            return;
        }

        String cmd;
        // The extension test is case-sensitive. MOV output forces hitLeft off, so MOV cuts are
        // never compressed.
        if (mBuilder.videoUri.getPath().contains(".MOV")) {
            outputName = "share_" + time + ".MOV";
            cmd = videoCutting_MOV;
            hitLeft = false;
            // savePath is concatenated directly, so it must end with a separator.
            outputPath = savePath + outputName;
        } else if (NetWorkUtil.isHaveFourFile()) {
            cmd = videoCutting_X4G;
            outputName = "share_" + time + ".MP4";
            outputPath = savePath + outputName;
        } else {
            cmd = videoCutting;
            outputName = "share_" + time + ".MP4";
            outputPath = savePath + outputName;
        }
        // Milliseconds become whole seconds by integer division, e.g. start 12500 and end 27900
        // give start 12 and duration 15400 / 1000 = 15.
        String str = String.format(cmd, DateUtil.convertSecondsToTimeVideo(startTime / 1000), DateUtil.convertSecondsToTimeVideo((endTime - startTime) / 1000), mBuilder.videoUri.getPath(), outputPath);
        String[] command = str.split(" ");

        LogHelper.d(String.format(cmd, DateUtil.convertSecondsToTimeVideo(startTime / 1000), DateUtil.convertSecondsToTimeVideo((endTime - startTime) / 1000), mBuilder.videoUri.getPath(), outputPath));
        initRxFFmpeg(hitLeft, command, outputPath);
    }

    /**
     * 在线视频编辑
     *
     * @param saveOnlineVideoPath 输出目录
     * @param seconds             开始时间
     * @param endTime             截取时长
     */
    public void showOnlineVideoEditor(String saveOnlineVideoPath, String seconds, String endTime) {
        // Only the online path creates its output directory; the local path assumes savePath
        // exists.
        File file = new File(saveOnlineVideoPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String cmd;
        if (!mProgressBarDialog.isShowing()) {
            initProgress();
        }

        String outputPath = null;
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        LogHelper.d(time);
        // The online path needs the string set through load(String).
        if (mBuilder.videoPath == null) {
            return;
        }

        if (mBuilder.videoPath.contains(".MOV")) {
            outputName = "t_" + time + ".MOV";
            cmd = videoCutting_MOV;
            outputPath = saveOnlineVideoPath + outputName;
        } else if (NetWorkUtil.isHaveFourFile()) {
            cmd = videoCutting_X4G;
            outputName = "t_" + time + ".MP4";
            outputPath = saveOnlineVideoPath + outputName;
        } else {
            cmd = videoCutting;
            outputName = "t_" + time + ".MP4";
            outputPath = saveOnlineVideoPath + outputName;
        }

        // seconds and endTime are inserted verbatim, so they must already be in a form ffmpeg
        // accepts.
        String str = String.format(cmd, seconds, endTime, mBuilder.videoPath, outputPath);
        String[] command = str.split(" ");
        LogHelper.d(String.format(cmd, seconds, endTime, mBuilder.videoPath, outputPath));
        // Online cuts are never followed by compression.
        initRxFFmpeg(false, command, outputPath);
    }

    /**
     * @param hitLeft    完成后是否再压缩
     * @param command    ffmpeg 命令
     * @param outputPath 输出路径
     */
    private void initRxFFmpeg(boolean hitLeft, String[] command, String outputPath) {
        // The subscriber is stored in the field as it is created so the dialog's cancel action can
        // dispose it.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(mSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                // The compress input is savePath + outputName, which matches the cut output only
                // because showLocalVideoEditor set both fields. Passing false ends the chain after
                // one compress pass, and onComplete then receives the compressed path rather than
                // the cut path.
                if (hitLeft) {  //压缩
                    String compresspath = "c_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".MP4";
                    String replace = String.format(videoCompress,
                            savePath + outputName, ToolUtil.root_path + "/Lingdu/VideoShare/" + compresspath);
                    String[] command = replace.split(" ");
                    RxFFmpegUtil.this.initRxFFmpeg(false, command, ToolUtil.root_path + "/Lingdu/VideoShare/" + compresspath);
                } else {
                    // Shows 100%, dismisses after 1000 ms and hands the final output path to the
                    // callback.
                    mProgressBarDialog.showProgress(100, R.string.video_shoot_edit_complete, true);
                    handler.postDelayed(() -> mProgressBarDialog.dismiss(), 1000);
                    onRxCallback.onComplete(outputPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                WaitDialog.dismiss();
                // While cutting before a compress, the bar stays at 0 with a processing label;
                // only the last pass shows the real percentage.
                if (hitLeft) {
                    mProgressBarDialog.showProgress(0, R.string.video_shoot_edit_processing, true);
                } else {  //裁剪
                    if (DashCamUtil.isNumeric(String.valueOf(progress))) {
                        mProgressBarDialog.showProgress(progress, R.string.video_shoot_compress_processing, true);
                    }
                }
            }

            @Override
            public void onCancel() {
                LogHelper.d("已取消");
                WaitDialog.dismiss();
                mProgressBarDialog.dismiss();
                onRxCallback.onCancel();
            }

            @Override
            public void onError(String message) {
                LogHelper.d(message);
                WaitDialog.dismiss();
                mProgressBarDialog.dismiss();
                onRxCallback.onError(message);
            }

        });
    }


    public void setOnRxFFmpegCallback(OnRxFFmpegCallback onRxCallback) {
        this.onRxCallback = onRxCallback;
    }

    public interface OnRxFFmpegCallback {

        void onCancel();

        void onComplete(String path);

        void onError(String message);
    }


    /**
     * Collects the input and context that build() passes to the private constructor.
     */
    public static final class Builder {
        private String inputFile;  //输入的文件名
        private Uri videoUri;
        private Context mContext;
        private String videoPath;
        private long minVideoDuration = MIN_SHOOT_DURATION;
        private long maxVideoDuration = 10 * 1000L;
        private int maxCountRange = 10;
        private int maxVideoTime = 10;

        private int videoLength;  //视频长度
        private SingleCallback<Bitmap, Integer> callback;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The Uri is read by showLocalVideoEditor and showVideoThumbnail.
         */
        public Builder load(Uri uri) {
            this.videoUri = uri;
            return this;
        }

        /**
         * The path string is read only by showOnlineVideoEditor.
         */
        public Builder load(String uri) {
            Log.d("ltnq uri ********", uri);
            this.videoPath = uri;
            return this;
        }

        public Builder videoLength(int videoLength) {
            this.videoLength = videoLength;
            return this;
        }

        public Builder setBitmap(SingleCallback<Bitmap, Integer> frameView) {
            this.callback = frameView;
            return this;
        }

        /**
         * The instance uses this builder's context, and its constructor creates the progress
         * dialog.
         */
        public RxFFmpegUtil build() {
            return new RxFFmpegUtil(mContext, this);
        }
    }
}
