package cn.com.jalnenor.azdome.model.bean.mstar;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;

/**
 * One file on the MStar cam, or a date header row; the same row as the GS cam's with the MStar
 * cam's address.
 */
public class MstarCameraDevice extends GsCameraDevice {

    public MstarCameraDevice(String titleTime, boolean timeTitle) {
        super(titleTime, timeTitle);
    }

    public MstarCameraDevice(String dir, String name, String size, String time) {
        super(dir, name, size, time);
    }

    @Override
    protected String host() {
        return "http://" + Constant.mstarHost();
    }
}
