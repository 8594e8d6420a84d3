/*
 * Builds its whole overlay in code, with a full-size black view added first and a translucent
 * bottom bar added second, so the bar draws over the black view. The player reports to
 * setPlayState, which swaps the play label and hides or restores the black view. The buttons act
 * on mMediaPlayer and do nothing while none is attached.
 */
package com.jalnenor.indexplayer.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The alarm/notification video's controller: a play, a voice and a full-screen button over the
 * video and a black frame until the clip plays. The style type the screens pass is not used by this
 * plain controller.
 */
public class CommunityVideoController extends BaseVideoController {
    private final Button mPlayButton;
    private final Button mVoiceButton;
    private final Button mEditButton;
    private final Button mFullScreenButton;
    private final View mBlackFrame;
    /**
     * Kept so that an idle or preparing state can show the frame again after playback hid it.
     */
    private boolean mShowBlackFrame;
    /**
     * Starts false, matching the initial Mute label; only the voice button flips it.
     */
    private boolean mMute;

    public CommunityVideoController(Context context, int type) {
        super(context);
        mBlackFrame = new View(context);
        mBlackFrame.setBackgroundColor(Color.BLACK);
        mBlackFrame.setVisibility(GONE);
        addView(mBlackFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        // Alpha 0x99 is 153 of 255, about 60 percent opaque black, so the video shows through the
        // bar.
        bar.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPlayButton = StandardVideoControllerPlus.addButton(bar, "Play");
        mVoiceButton = StandardVideoControllerPlus.addButton(bar, "Mute");
        mEditButton = StandardVideoControllerPlus.addButton(bar, "Mark");
        mFullScreenButton = StandardVideoControllerPlus.addButton(bar, "Full screen");
        mPlayButton.setOnClickListener(v -> {
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
            else mMediaPlayer.start();
        });
        // The label names the next action, so after muting it reads Unmute; the volume is set only
        // if a player is attached at the moment of the click.
        mVoiceButton.setOnClickListener(v -> {
            mMute = !mMute;
            mVoiceButton.setText(mMute ? "Unmute" : "Mute");
            if (mMediaPlayer != null) mMediaPlayer.setVolume(mMute ? 0f : 1f, mMute ? 0f : 1f);
        });
        mFullScreenButton.setOnClickListener(v -> {
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isFullScreen()) mMediaPlayer.stopFullScreen();
            else mMediaPlayer.startFullScreen();
        });
    }

    /**
     * Starts visible; false removes it from the bar, and the remaining buttons share its width.
     */
    public void setVideoEdit(boolean videoEdit) {
        mEditButton.setVisibility(videoEdit ? VISIBLE : GONE);
    }

    /** Hides the voice button (the clip is played without a mute choice). */
    public void setVoiceGone(boolean gone) {
        mVoiceButton.setVisibility(gone ? GONE : VISIBLE);
    }

    /** A black frame covers the view from start until the clip plays. */
    public void setShowBlackFrame(boolean show, Activity activity) {
        mShowBlackFrame = show;
        mBlackFrame.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setPlayState(int playState) {
        // Only PLAYING clears the frame unconditionally; IDLE and PREPARING show it again when
        // mShowBlackFrame is set, and any other state, such as paused, only resets the label to
        // Play.
        switch (playState) {
            case IjkVideoView.STATE_PLAYING:
                mBlackFrame.setVisibility(GONE);
                mPlayButton.setText("Pause");
                break;
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PREPARING:
                mBlackFrame.setVisibility(mShowBlackFrame ? VISIBLE : GONE);
                mPlayButton.setText("Play");
                break;
            default:
                mPlayButton.setText("Play");
                break;
        }
    }
}
