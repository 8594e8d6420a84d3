// Stand-in for DKPlayer 2.x's IjkPlayer (ijkplayer engine); setVideoConfiguration keeps the caller's decoder preset; setPlayerOptionSet's presets are for an engine this stand-in lacks.
package com.dueeeke.videoplayer.player;

import android.content.Context;

import com.jalnenor.indexplayer.videoplayer.player.PlayerOptionSet;

public class IjkPlayer extends AbstractPlayer {
    private int mVideoConfiguration;

    public IjkPlayer(Context context) {
        super(context);
    }

    public void setVideoConfiguration(int videoConfiguration) {
        mVideoConfiguration = videoConfiguration;
    }

    /** The option preset (live, playback, per cam family) the 4G screens choose. */
    public void setPlayerOptionSet(PlayerOptionSet playerOptionSet) {
    }
}
