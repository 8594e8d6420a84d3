/*
 * Sorts DashCamFile items by getTime() in descending order. Both arguments must be DashCamFile
 * instances, or the casts throw ClassCastException.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import cn.com.jalnenor.azdome.constant.DashCamFile;

import java.util.Comparator;

public class SortClass implements Comparator {
    /*
     按时间来排序
     之后拍到的靠前排列
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        DashCamFile dashCamFile1 = (DashCamFile) obj1;
        DashCamFile dashCamFile2 = (DashCamFile) obj2;
        int flag =dashCamFile1.getTime().compareTo(dashCamFile2.getTime());
        /*之前拍到的靠后排列时,取相反数即可*/
        return -flag;
    }
}
