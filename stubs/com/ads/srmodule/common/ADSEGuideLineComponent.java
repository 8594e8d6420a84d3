// Stand-in for the ADSE SR module's turn guide: during a turn, the animated background frames and the turn icon
// (content images: left 45/90/180, then right 45/90/180).
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

import com.ads.srmodule.entity.TurnEntity;

public class ADSEGuideLineComponent extends BaseTurnSRComponent {
    public ADSEGuideLineComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        TurnEntity turn = turnAt(mPosition);
        if (turn == null) return;
        if (mBackgroundImageIds.length > 0) {
            drawImage(canvas, mBackgroundImageIds, Math.floorMod(mFrameIndex, mBackgroundImageIds.length), sw, sh, 0);
        }
        float degrees = Math.abs(turn.angle);
        int size = degrees < 67.5f ? 0 : degrees < 135f ? 1 : 2;
        drawImage(canvas, mContentImageIds, (turn.angle < 0 ? 0 : 3) + size, sh, sh, 0);
    }
}
