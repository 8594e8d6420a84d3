package cn.com.jalnenor.azdome.model.bean.gs;

import android.content.Context;

import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.ResolutionBean;

/**
 * One choice of a GS setting in the picker; GS values read like the Hi cam's.
 */
public class GsResolutionBean extends ResolutionBean {

    public GsResolutionBean(Context context, String resolution, boolean isSelected) {
        super(context, resolution, isSelected);
    }
}
