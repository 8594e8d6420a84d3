package cn.com.jalnenor.azdome.model.bean.cam.MStarSetting;

import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;

/**
 * Orders the MStar cam's files newest first, as the GS cam's.
 */
public class MStarSortClass extends GsSortClass {
}
