// Stand-in for DKPlayer 2.x's ExoMediaPlayer (ExoPlayer engine): the same plain stand-in engine as IjkPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class ExoMediaPlayer extends AbstractPlayer {
    public ExoMediaPlayer(Context context) {
        super(context);
    }
}
