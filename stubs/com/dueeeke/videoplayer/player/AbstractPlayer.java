// Stand-in for DKPlayer 2.x's AbstractPlayer: the engine under IjkVideoView. It decodes nothing: it checks the
// source (a local file must exist; its length and size come from the platform's MediaMetadataRetriever), then keeps
// a play clock. Network streams (rtsp, rtmp, http...) are not opened: they "play" without picture or end.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * DKPlayer's AbstractPlayer leaves every playback method to its engine subclasses; here the base
 * class itself runs the whole clock, so each subclass inherits it unchanged.
 */
public abstract class AbstractPlayer {

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    protected final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerEventListener mListener;
    private String mPath;
    private long mDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;
    private final Runnable mCompletion = () -> {
        mPosition = mDuration;
        mPlaying = false;
        if (mListener != null) mListener.onCompletion();
    };

    protected AbstractPlayer(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        mListener = listener;
    }

    public void setDataSource(String path) {
        mPath = path;
    }

    /** Checks the source and answers onPrepared or onError on the main thread. */
    public void prepareAsync() {
        mHandler.post(() -> {
            if (readSource()) {
                if (mListener != null) mListener.onPrepared();
            } else if (mListener != null) {
                mListener.onError();
            }
        });
    }

    private boolean readSource() {
        mDuration = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mPosition = 0;
        if (mPath == null || mPath.isEmpty()) return false;
        Uri uri = Uri.parse(mPath);
        String scheme = uri.getScheme();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (scheme == null || "file".equals(scheme)) {
                File file = new File(scheme == null ? mPath : uri.getPath());
                if (!file.isFile()) return false;
                retriever.setDataSource(file.getAbsolutePath());
            } else if ("content".equals(scheme) || "android.resource".equals(scheme)) {
                retriever.setDataSource(mAppContext, uri);
            } else {
                return true; // network stream: not opened, no length
            }
            mDuration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mVideoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        if (mPlaying) return;
        if (mDuration > 0 && mPosition >= mDuration) mPosition = 0;
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        // Completion comes from a timer set to the time left, not from reaching the end of decoded
        // media as with a real engine: a 10000 ms source started again at 4000 ms fires 6000 ms
        // later, and with no known length it never fires.
        if (mDuration > 0) mHandler.postDelayed(mCompletion, mDuration - mPosition);
    }

    public void pause() {
        if (!mPlaying) return;
        mPosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mCompletion);
    }

    public void seekTo(long time) {
        boolean playing = mPlaying;
        pause();
        mPosition = mDuration > 0 ? Math.max(0, Math.min(time, mDuration)) : Math.max(0, time);
        if (playing) start();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        long position = mPlaying ? mPosition + SystemClock.uptimeMillis() - mStartedAt : mPosition;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /** Left and right volume, 0..1; nothing is heard here. */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPosition = 0;
    }

    public void release() {
        reset();
        mListener = null;
    }
}
