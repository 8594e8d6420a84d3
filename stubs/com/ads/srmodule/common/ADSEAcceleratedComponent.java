// Stand-in for the ADSE SR module's acceleration badge: the speed change to the next fix, in km/h per second.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Locale;

public class ADSEAcceleratedComponent extends BaseSRComponent {
    public ADSEAcceleratedComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        float change = mNextInfo == null ? 0 : mNextInfo.speed - mInfo.speed;
        drawBackground(canvas, sw, sh);
        drawText(canvas, String.format(Locale.US, "%+.1f", change), sw, sh, 0.65f, 0.28f);
    }
}
