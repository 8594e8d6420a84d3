// Stand-in for the ADSE SR module's altitude badge: the altitude in metres.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

public class ADSEAltitudeComponent extends BaseSRComponent {
    public ADSEAltitudeComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        float altitude = interpolate(mInfo.altitude, mNextInfo == null ? mInfo.altitude : mNextInfo.altitude);
        drawBackground(canvas, sw, sh);
        drawText(canvas, Math.round(altitude) + " m", sw, sh, 0.7f, 0.26f);
    }
}
