// Stand-in for the ADSE SR module's compass: the dial with its pointer turned to the heading.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

import com.ads.srmodule.utils.SRUtil;

public class ADSECompassComponent extends BaseSRComponent {
    public ADSECompassComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        float next = mNextInfo == null ? mInfo.angle : mInfo.angle + SRUtil.headingChange(mInfo.angle, mNextInfo.angle);
        drawBackground(canvas, sw, sh);
        drawImage(canvas, mContentImageIds, 0, sw, sh, interpolate(mInfo.angle, next));
    }
}
