// Stand-in for the ADSE SR module's TurnEntity: a turn found in a GPS track, from one fix index to another.
package com.ads.srmodule.entity;

public class TurnEntity {
    public final int startPosition;
    public final int endPosition;
    /** Heading change in degrees, positive to the right. */
    public final float angle;

    public TurnEntity(int startPosition, int endPosition, float angle) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.angle = angle;
    }
}
