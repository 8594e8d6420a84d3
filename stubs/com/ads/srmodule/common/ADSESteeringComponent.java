// Stand-in for the ADSE SR module's steering wheel: turned by the heading change to the next fix (at most 90 degrees).
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;

import com.ads.srmodule.utils.SRUtil;

public class ADSESteeringComponent extends BaseTurnSRComponent {
    public ADSESteeringComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        float change = mNextInfo == null ? 0 : SRUtil.headingChange(mInfo.angle, mNextInfo.angle);
        drawBackground(canvas, sw, sh);
        drawImage(canvas, mContentImageIds, 0, sw, sh, Math.max(-90, Math.min(90, change)));
    }
}
