// Stand-in for the ADSE SR module's SRUtil: whether a GPS track can be shown, and the turns in it.
package com.ads.srmodule.utils;

import com.ads.srmodule.entity.RMCEntity;
import com.ads.srmodule.entity.TurnEntity;

import java.util.List;

public final class SRUtil {
    /** Heading changes per fix below this are driving straight on. */
    private static final float MIN_STEP_DEGREES = 10f;
    /** A run of same-direction changes that adds up to less than this is not a turn. */
    private static final float MIN_TURN_DEGREES = 30f;

    private SRUtil() {
    }

    /** True when at least one fix has a position. */
    public static boolean isCanMark(List<RMCEntity> rmcEntities) {
        if (rmcEntities == null) return false;
        for (RMCEntity entity : rmcEntities) {
            if (entity.latitude != 0 || entity.longitude != 0) return true;
        }
        return false;
    }

    /** Appends to turnEntities each run of consecutive same-direction heading changes of 30 degrees or more. */
    public static void calculateTurn(List<RMCEntity> rmcEntities, List<TurnEntity> turnEntities) {
        int start = -1;
        float sum = 0;
        for (int i = 1; i <= rmcEntities.size(); i++) {
            float step = i < rmcEntities.size() ? headingChange(rmcEntities.get(i - 1).angle, rmcEntities.get(i).angle) : 0;
            boolean turning = Math.abs(step) >= MIN_STEP_DEGREES;
            if (start >= 0 && (!turning || Math.signum(step) != Math.signum(sum))) {
                if (Math.abs(sum) >= MIN_TURN_DEGREES) turnEntities.add(new TurnEntity(start, i - 1, sum));
                start = -1;
                sum = 0;
            }
            if (turning) {
                if (start < 0) start = i - 1;
                sum += step;
            }
        }
    }

    /** The signed change from one heading to the next, in -180..180 degrees. */
    public static float headingChange(float from, float to) {
        float delta = (to - from) % 360f;
        if (delta > 180f) delta -= 360f;
        if (delta < -180f) delta += 360f;
        return delta;
    }
}
