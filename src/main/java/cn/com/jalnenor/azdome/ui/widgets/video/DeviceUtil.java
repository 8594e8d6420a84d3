package cn.com.jalnenor.azdome.ui.widgets.video;

import android.content.res.Resources;

public class DeviceUtil {

    /** The screen width in pixels. */
    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
