// Stand-in for the ADSE SR module's date line: the time of the current fix.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

public class ADSEDateComponent extends BaseSRComponent {
    public ADSEDateComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        drawText(canvas, mInfo.time == null ? "" : mInfo.time, sw, sh, 0.75f, 0.6f);
    }
}
