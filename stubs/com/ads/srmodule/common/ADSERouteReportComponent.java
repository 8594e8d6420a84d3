// Stand-in for the ADSE SR module's route report: distance, top speed and turn count of the track, shown at its end.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;

import com.ads.srmodule.entity.RMCEntity;

import java.util.Locale;

public class ADSERouteReportComponent extends BaseTurnSRComponent {
    public ADSERouteReportComponent(Context context) {
        super(context);
    }

    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        if (mInfos.isEmpty() || mPosition < mInfos.size() - 1) return;
        float metres = 0;
        float topSpeed = 0;
        float[] result = new float[1];
        for (int i = 0; i < mInfos.size(); i++) {
            RMCEntity fix = mInfos.get(i);
            topSpeed = Math.max(topSpeed, fix.speed);
            if (i > 0) {
                RMCEntity last = mInfos.get(i - 1);
                Location.distanceBetween(last.latitude, last.longitude, fix.latitude, fix.longitude, result);
                metres += result[0];
            }
        }
        drawBackground(canvas, sw, sh);
        drawText(canvas, String.format(Locale.US, "%.2f km", metres / 1000f), sw, sh, 0.4f, 0.16f);
        drawText(canvas, String.format(Locale.US, "%d km/h  %d turns", (int) topSpeed, mTurnEntities.size()), sw, sh, 0.7f, 0.14f);
    }
}
