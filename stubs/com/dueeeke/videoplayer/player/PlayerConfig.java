// Stand-in for DKPlayer 2.x's PlayerConfig: which player engine, surface type and rotation an IjkVideoView uses.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    /**
     * Not read anywhere here: IjkVideoView draws no picture, so no surface is ever made.
     */
    public final boolean usingSurfaceView;
    public final boolean autoRotate;
    public final AbstractPlayer mAbstractPlayer;

    private PlayerConfig(Builder builder) {
        usingSurfaceView = builder.usingSurfaceView;
        autoRotate = builder.autoRotate;
        mAbstractPlayer = builder.abstractPlayer;
    }

    public static class Builder {
        private boolean usingSurfaceView;
        private boolean autoRotate;
        private AbstractPlayer abstractPlayer;

        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder setCustomMediaPlayer(AbstractPlayer abstractPlayer) {
            this.abstractPlayer = abstractPlayer;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
