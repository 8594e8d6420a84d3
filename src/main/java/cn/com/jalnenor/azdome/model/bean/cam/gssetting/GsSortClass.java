package cn.com.jalnenor.azdome.model.bean.cam.gssetting;

import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;

import java.util.Comparator;

/**
 * Orders cam files newest first by their time text.
 */
public class GsSortClass implements Comparator<GsCameraDevice> {

    @Override
    public int compare(GsCameraDevice device1, GsCameraDevice device2) {
        return -device1.getStrFileTime().compareTo(device2.getStrFileTime());
    }
}
