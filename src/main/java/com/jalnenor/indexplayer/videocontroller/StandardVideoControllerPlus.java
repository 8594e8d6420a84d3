/*
 * Draws a centred spinner and a bottom bar of six equal-width buttons over the video. The player
 * reports to setPlayState, which updates those views and forwards playing, error and completion to
 * the single PlayStateListener, if one is set. Back and refresh start hidden; an error reveals
 * refresh, and back appears only through setIvBackVisibility. Edit and download visibility depends
 * on the sticky mLive flag, and the button clicks act on mMediaPlayer only while one is attached.
 */
package com.jalnenor.indexplayer.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The 4G live view's controller: a play and a refresh button, a back and a full-screen button and
 * a loading spinner over the video; it tells a PlayStateListener when the stream plays, fails or ends.
 * In live mode the edit and download marks are not shown.
 */
public class StandardVideoControllerPlus extends BaseVideoController {

    public interface PlayStateListener {
        void playIng();

        void playError();

        void playComplete();
    }

    /**
     * Public so screens can change the play and refresh buttons directly; setPlayState may later
     * overwrite their text or visibility.
     */
    public final Button mPlayButton;
    public final Button mRefreshButton;
    private final Button mBackButton;
    private final Button mFullScreenButton;
    private final Button mEditButton;
    private final Button mDownloadButton;
    private final ProgressBar mLoading;
    private PlayStateListener mPlayStateListener;
    /**
     * Set only by setLive and never cleared, so once live the edit and download buttons stay
     * hidden whatever setVideoEdit or setVideoDownload ask.
     */
    private boolean mLive;

    public StandardVideoControllerPlus(Context context) {
        super(context);
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBackButton = addButton(bar, "Back");
        mPlayButton = addButton(bar, "Play");
        mRefreshButton = addButton(bar, "Refresh");
        mEditButton = addButton(bar, "Mark");
        mDownloadButton = addButton(bar, "Download");
        mFullScreenButton = addButton(bar, "Full screen");
        mBackButton.setVisibility(GONE);
        mRefreshButton.setVisibility(GONE);

        mPlayButton.setOnClickListener(v -> {
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
            else mMediaPlayer.start();
        });
        mRefreshButton.setOnClickListener(v -> {
            if (mMediaPlayer != null) mMediaPlayer.refresh();
        });
        mFullScreenButton.setOnClickListener(v -> doStartStopFullScreen());
        mBackButton.setOnClickListener(v -> {
            if (mMediaPlayer != null) mMediaPlayer.stopFullScreen();
        });
    }

    /**
     * Width 0 with weight 1 splits the bar evenly among the visible buttons, and a gone view takes
     * no share. For example, with back and refresh gone, the four remaining buttons get a quarter
     * each. CommunityVideoController builds its bar with this too.
     */
    static Button addButton(LinearLayout bar, String text) {
        Button button = new Button(bar.getContext());
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops the callbacks.
     */
    public void setPlayStateListener(PlayStateListener playStateListener) {
        mPlayStateListener = playStateListener;
    }

    @Override
    public void setPlayState(int playState) {
        // PREPARING only shows the spinner and PAUSED only relabels; an error shows refresh, and
        // no state here hides it again; any state not listed leaves the views unchanged.
        switch (playState) {
            case IjkVideoView.STATE_PREPARING:
                mLoading.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                mLoading.setVisibility(GONE);
                mPlayButton.setText("Pause");
                if (mPlayStateListener != null) mPlayStateListener.playIng();
                break;
            case IjkVideoView.STATE_PAUSED:
                mPlayButton.setText("Play");
                break;
            case IjkVideoView.STATE_ERROR:
                mLoading.setVisibility(GONE);
                mPlayButton.setVisibility(VISIBLE);
                mRefreshButton.setVisibility(VISIBLE);
                if (mPlayStateListener != null) mPlayStateListener.playError();
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                mLoading.setVisibility(GONE);
                mPlayButton.setText("Play");
                mPlayButton.setVisibility(VISIBLE);
                if (mPlayStateListener != null) mPlayStateListener.playComplete();
                break;
            default:
                break;
        }
    }

    /** Live streams have no end to seek to: the edit and download marks go. */
    public void setLive() {
        mLive = true;
        mEditButton.setVisibility(GONE);
        mDownloadButton.setVisibility(GONE);
    }

    /**
     * Order with setLive does not matter for the result: setVideoEdit(true) after setLive still
     * hides the button, and setLive after it hides it too.
     */
    public void setVideoEdit(boolean videoEdit) {
        mEditButton.setVisibility(videoEdit && !mLive ? VISIBLE : GONE);
    }

    public void setVideoDownload(boolean videoDownload) {
        mDownloadButton.setVisibility(videoDownload && !mLive ? VISIBLE : GONE);
    }

    /** The full-screen button shows which way it switches. */
    public void setFullscreen(boolean fullscreen) {
        mFullScreenButton.setText(fullscreen ? "Exit full screen" : "Full screen");
    }

    public void setIvBackVisibility(boolean visible) {
        mBackButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows or hides the loading spinner laid over the (still black) picture. */
    public void setIsShowLockedLoad(boolean show) {
        mLoading.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Same toggle as the full-screen button's click, callable from outside; it does nothing while
     * no player is attached.
     */
    public void doStartStopFullScreen() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) mMediaPlayer.stopFullScreen();
        else mMediaPlayer.startFullScreen();
    }
}
