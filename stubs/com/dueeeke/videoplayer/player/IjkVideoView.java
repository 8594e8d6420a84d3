// Stand-in for DKPlayer 2.x's IjkVideoView: a plain player view that keeps the url, runs the play-state machine
// (idle, preparing, prepared, playing, paused, completed, error) over a stand-in engine and tells its listeners and
// controller. It decodes and shows no picture.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.L;

import java.util.ArrayList;
import java.util.List;

public class IjkVideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Never set by this view, as nothing buffers here; DKPlayer reports these two while a stream
     * fills.
     */
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int SCREEN_SCALE_DEFAULT = 0;

    /** Told the play position as "mm:ss" when the controller's edit mark is pressed. */
    public interface OnVideoEditListener {
        void onVideoEdit(String time);
    }

    private PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    private AbstractPlayer mMediaPlayer;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mScreenScale;
    private boolean mFullScreen;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private BaseVideoController mVideoController;
    private OnVideoEditListener mVideoEditListener;
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Only the engine choice in the config is used here; the surface-type and auto-rotate flags
     * change nothing, unlike DKPlayer, where they pick the render view and the orientation
     * handling.
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * The scale is only stored; with no picture drawn it has no effect, unlike DKPlayer, which
     * applies it to the render view.
     */
    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null && mVideoController != controller) removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() == null) {
                addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void setVideoEdit(OnVideoEditListener listener) {
        mVideoEditListener = listener;
    }

    public OnVideoEditListener getVideoEdit() {
        return mVideoEditListener;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnVideoViewStateChangeListeners() {
        mListeners.clear();
    }

    /** Volume of the engine, 0..1, kept across a new prepare. */
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /** The last frame shown for url; no frame is ever decoded here, so null. */
    public android.graphics.Bitmap getLastPhone(String url) {
        return null;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * DKPlayer moves the player over the activity's content here; this only flips the flag and
     * tells listeners PLAYER_FULL_SCREEN, so the layout stays as it was.
     */
    public void startFullScreen() {
        if (mFullScreen) return;
        mFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!mFullScreen) return;
        mFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    public void start() {
        if (mCurrentPlayState == STATE_IDLE) {
            startPrepare();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Opens the same url again from the start. */
    public void refresh() {
        startPrepare();
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(position);
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mCurrentPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public int[] getVideoSize() {
        return mMediaPlayer == null ? new int[]{0, 0}
                : new int[]{mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight()};
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_PREPARING;
    }

    private void startPrepare() {
        if (mMediaPlayer == null) {
            mMediaPlayer = mPlayerConfig.mAbstractPlayer != null ? mPlayerConfig.mAbstractPlayer : new IjkPlayer(getContext());
        }
        mMediaPlayer.reset();
        mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.setDataSource(mUrl);
        L.d("prepare " + mUrl);
        setPlayState(STATE_PREPARING);
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PREPARED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        L.e("cannot open " + mUrl);
        setPlayState(STATE_ERROR);
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
