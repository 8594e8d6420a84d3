package cn.com.jalnenor.azdome.model.bean.cam.MStarSetting;

import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;

import org.simpleframework.xml.Root;

/**
 * One file of the MStar cam's file list; the same entry as the GS cam's.
 */
@Root(name = "file", strict = false)
public class MStarCamItemBean extends GsCamItemBean {
}
