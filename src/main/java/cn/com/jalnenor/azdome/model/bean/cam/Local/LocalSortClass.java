/*
 * Compares two DashCamFile objects by getTime(), with the result negated so later times sort
 * first; any other element type fails the cast with ClassCastException.
 */
package cn.com.jalnenor.azdome.model.bean.cam.Local;

import cn.com.jalnenor.azdome.constant.DashCamFile;

import java.util.Comparator;

public class LocalSortClass implements Comparator {

    // Sorts files newest first
    @Override
    public int compare(Object o1, Object o2) {

        DashCamFile s1 = (DashCamFile) o1;

        DashCamFile s2 = (DashCamFile) o2;

        return -s1.getTime().compareTo(s2.getTime());
    }
}
