// Stand-in for DKPlayer's StandardVideoController as this app extends it: a bar with play/pause, edit mark, share and
// SR buttons over an SR overlay layer; it follows IjkVideoView's play state and reports it to a VideoListener.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dueeeke.VideoListener;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import java.util.Locale;

/**
 * Unlike DKPlayer's standard controller, this bar has no seek bar, time labels, full-screen
 * button, title or loading view, so nothing in it seeks or enters full screen.
 */
public class StandardVideoController extends BaseVideoController {
    private final RelativeLayout mSrRootView;
    private final Button mPlayButton;
    private final Button mEditButton;
    private final Button mShareButton;
    private final Button mSrSwitchButton;
    private final Button mSrSynthesisButton;
    private VideoListener mVideoListener;
    private boolean mInitSR;
    private boolean mLocalVideo;
    private int mPlayState = IjkVideoView.STATE_IDLE;

    public StandardVideoController(Context context) {
        super(context);
        mSrRootView = new RelativeLayout(context);
        addView(mSrRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPlayButton = addButton(bar, "Play");
        mEditButton = addButton(bar, "Mark");
        mShareButton = addButton(bar, "Share");
        mSrSwitchButton = addButton(bar, "SR");
        mSrSynthesisButton = addButton(bar, "SR merge");
        mEditButton.setVisibility(GONE);
        mShareButton.setVisibility(GONE);
        mSrSwitchButton.setVisibility(GONE);
        mSrSynthesisButton.setVisibility(GONE);

        mPlayButton.setOnClickListener(v -> togglePlay());
        mEditButton.setOnClickListener(v -> {
            if (mMediaPlayer != null && mMediaPlayer.getVideoEdit() != null) {
                mMediaPlayer.getVideoEdit().onVideoEdit(formatTime(mMediaPlayer.getCurrentPosition()));
            }
        });
        mShareButton.setOnClickListener(v -> {
            if (mVideoListener != null) mVideoListener.toShare();
        });
        mSrSynthesisButton.setOnClickListener(v -> {
            if (mVideoListener != null) mVideoListener.toSRSynthesis();
        });
    }

    private static Button addButton(LinearLayout bar, String text) {
        Button button = new Button(bar.getContext());
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private static String formatTime(long positionMs) {
        long seconds = positionMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void togglePlay() {
        if (mMediaPlayer == null) return;
        if (mPlayState == IjkVideoView.STATE_PLAYING) {
            mMediaPlayer.pause();
        } else if (mPlayState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
            if (mVideoListener != null) mVideoListener.videoRePlayer();
            mMediaPlayer.start();
        } else {
            mMediaPlayer.start();
        }
    }

    @Override
    public void setPlayState(int playState) {
        mPlayState = playState;
        switch (playState) {
            case IjkVideoView.STATE_PLAYING:
                mPlayButton.setText("Pause");
                if (mVideoListener != null) mVideoListener.videoPlayerStart();
                break;
            case IjkVideoView.STATE_PAUSED:
                mPlayButton.setText("Play");
                if (mVideoListener != null) mVideoListener.videoPlayerPause();
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                mPlayButton.setText("Replay");
                if (mVideoListener != null) mVideoListener.videoPlayerFinish();
                break;
            default:
                mPlayButton.setText("Play");
                break;
        }
    }

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /** Shows the SR buttons when the video is local and SR can be set up for it. */
    public void isInitSR(boolean initSR) {
        mInitSR = initSR;
        mSrSwitchButton.setVisibility(initSR ? VISIBLE : GONE);
        mSrSynthesisButton.setVisibility(initSR && mLocalVideo ? VISIBLE : GONE);
    }

    /** Whether the video carries SR data: the overlay starts shown when it does. */
    public void setSRFeature(boolean srFeature) {
        setIsShowSR(srFeature);
    }

    public void setIsShowSR(boolean showSR) {
        mSrRootView.setVisibility(showSR ? VISIBLE : GONE);
        mSrSwitchButton.setText(showSR ? "SR off" : "SR on");
    }

    public void setIsLocalVideo(boolean localVideo) {
        mLocalVideo = localVideo;
        mShareButton.setVisibility(localVideo ? VISIBLE : GONE);
        mSrSynthesisButton.setVisibility(mInitSR && localVideo ? VISIBLE : GONE);
    }

    public void setVideoEdit(boolean videoEdit) {
        mEditButton.setVisibility(videoEdit ? VISIBLE : GONE);
    }

    public RelativeLayout getSrRootView() {
        return mSrRootView;
    }

    public View getSrSwitchBtn() {
        return mSrSwitchButton;
    }
}
