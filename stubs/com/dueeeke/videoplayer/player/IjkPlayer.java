// Stand-in for DKPlayer 2.x's IjkPlayer (ijkplayer engine); setVideoConfiguration keeps the caller's decoder preset code.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class IjkPlayer extends AbstractPlayer {
    private int mVideoConfiguration;

    public IjkPlayer(Context context) {
        super(context);
    }

    public void setVideoConfiguration(int videoConfiguration) {
        mVideoConfiguration = videoConfiguration;
    }
}
