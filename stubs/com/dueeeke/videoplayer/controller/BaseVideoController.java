// Stand-in for DKPlayer 2.x's BaseVideoController: a view laid over IjkVideoView that follows its play state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {
    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Called by IjkVideoView on every play-state change (IjkVideoView.STATE_*). */
    public abstract void setPlayState(int playState);
}
