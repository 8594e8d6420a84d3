// Stand-in for DKPlayer 2.x's OnVideoViewStateChangeListener: play-state and player-state callbacks of IjkVideoView.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
