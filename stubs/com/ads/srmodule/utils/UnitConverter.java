// Stand-in for the ADSE SR module's UnitConverter: dp to pixels for the screen's density.
package com.ads.srmodule.utils;

import android.content.Context;

public final class UnitConverter {
    private UnitConverter() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
