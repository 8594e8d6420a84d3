// Stand-in for the ADSE SR module's BaseTurnSRComponent: an overlay that also knows the turns of the track.
package com.ads.srmodule.common;

import android.content.Context;

import com.ads.srmodule.entity.TurnEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTurnSRComponent extends BaseSRComponent {
    protected List<TurnEntity> mTurnEntities = new ArrayList<>();

    public BaseTurnSRComponent(Context context) {
        super(context);
    }

    public void setTurnEntities(List<TurnEntity> turnEntities) {
        mTurnEntities = turnEntities == null ? new ArrayList<>() : turnEntities;
    }

    /** The turn under way at the given fix index, or null. */
    protected TurnEntity turnAt(int position) {
        for (TurnEntity turn : mTurnEntities) {
            if (position >= turn.startPosition && position <= turn.endPosition) return turn;
        }
        return null;
    }
}
