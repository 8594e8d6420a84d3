// Stand-in for the ADSE SR SDK's SR job (merging overlay frames into a copy of a video). prepare() reads the input's
// size and frame rate through the platform's MediaMetadataRetriever and reports onPrepared, or onError when the input
// cannot be read; start() reports onError, since decoding and encoding the video needs the vendor's native engine.
package com.adse.open.android.sr;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

public class SR {
    public interface OnPreparedListener {
        void onPrepared(SR sr);
    }

    public interface OnBitmapRequestListener {
        ByteBuffer onBitmapRequest(long timestamp);
    }

    public interface OnCompleteListener {
        void onComplete(SR sr);
    }

    public interface OnErrorListener {
        void onError(SR sr, String message);
    }

    private static final float DEFAULT_FPS = 30f;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mInput;
    private String mOutput;
    private int mVideoWidth;
    private int mVideoHeight;
    private float mFps = DEFAULT_FPS;
    private float mProgress;
    private boolean mReleased;
    private OnPreparedListener mOnPreparedListener;
    private OnBitmapRequestListener mOnBitmapRequestListener;
    private OnCompleteListener mOnCompleteListener;
    private OnErrorListener mOnErrorListener;

    SR() {
    }

    public void setInput(String input) {
        mInput = input;
    }

    public void setOutput(String output) {
        mOutput = output;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnBitmapRequestListener(OnBitmapRequestListener listener) {
        mOnBitmapRequestListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void prepare() {
        String path = mInput != null && mInput.startsWith("file://") ? mInput.substring("file://".length()) : mInput;
        if (path == null || !new File(path).isFile() || mOutput == null) {
            error("cannot read input " + mInput);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            mVideoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long frames = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            long duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (frames > 0 && duration > 0) mFps = frames * 1000f / duration;
        } catch (RuntimeException e) {
            error("cannot read input " + mInput + ": " + e.getMessage());
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            error("no video track in " + mInput);
            return;
        }
        mHandler.post(() -> {
            if (!mReleased && mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
        });
    }

    public void start() {
        error("merging overlays into " + mOutput + " needs the vendor's native SR engine");
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        mReleased = true;
        mOnPreparedListener = null;
        mOnBitmapRequestListener = null;
        mOnCompleteListener = null;
        mOnErrorListener = null;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public float getFPS() {
        return mFps;
    }

    /** Percent of the merge done. */
    public float getProgress() {
        return mProgress;
    }

    private void error(String message) {
        mHandler.post(() -> {
            if (!mReleased && mOnErrorListener != null) mOnErrorListener.onError(this, message);
        });
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
