// Stand-in for the ADSE SR module's speed gauge: background dial, pointer turned over 270 degrees for 0-240 km/h, value.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

public class ADSESpeedComponent extends BaseSRComponent {
    public ADSESpeedComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        float speed = Math.max(0, Math.min(240, interpolate(mInfo.speed, mNextInfo == null ? mInfo.speed : mNextInfo.speed)));
        drawBackground(canvas, sw, sh);
        drawImage(canvas, mContentImageIds, 0, sw, sh, -135f + 270f * speed / 240f);
        drawText(canvas, String.valueOf((int) speed), sw, sh, 0.85f, 0.22f);
    }
}
