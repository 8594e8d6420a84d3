// Stand-in for the ADSE SR module's track map: the whole GPS track as a line, with the content image at the current fix.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ads.srmodule.entity.RMCEntity;

public class ADSETrackComponent extends BaseSRComponent {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ADSETrackComponent(Context context) {
        super(context);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xFF4FC3F7);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        drawBackground(canvas, sw, sh);
        float minLat = Float.MAX_VALUE, maxLat = -Float.MAX_VALUE, minLon = Float.MAX_VALUE, maxLon = -Float.MAX_VALUE;
        for (RMCEntity fix : mInfos) {
            minLat = Math.min(minLat, fix.latitude);
            maxLat = Math.max(maxLat, fix.latitude);
            minLon = Math.min(minLon, fix.longitude);
            maxLon = Math.max(maxLon, fix.longitude);
        }
        if (mInfos.isEmpty()) return;
        float span = Math.max(Math.max(maxLat - minLat, maxLon - minLon), 1e-6f);
        float inset = sw * 0.15f;
        float size = Math.min(sw, sh) - 2 * inset;
        Path path = new Path();
        for (int i = 0; i < mInfos.size(); i++) {
            float x = inset + (mInfos.get(i).longitude - minLon) / span * size;
            float y = inset + (maxLat - mInfos.get(i).latitude) / span * size;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        mLinePaint.setStrokeWidth(Math.max(1f, sw / 60f));
        canvas.drawPath(path, mLinePaint);
        float x = inset + (mInfo.longitude - minLon) / span * size;
        float y = inset + (maxLat - mInfo.latitude) / span * size;
        float ball = sw / 10f;
        canvas.save();
        canvas.translate(x - ball / 2, y - ball / 2);
        drawImage(canvas, mContentImageIds, 0, (int) ball, (int) ball, 0);
        canvas.restore();
    }
}
