/*
 * Converts dp to whole pixels with the system display density, rounded to the nearest pixel.
 */
package cn.com.jalnenor.azdome.ui.widgets.video;

import android.content.res.Resources;

public class UnitConverter {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
