/*
 * Serializable list entry that wraps one DashCamFileBean in File and adds a selection flag, a long
 * time value, a list of DashCamFileBean entries kept under that time, and a flag for showing the
 * time; every field is read and written only through plain getters and setters.
 */
package cn.com.privemex.exoplayer.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CamFileALLFileBean implements Serializable {
    private DashCamFileBean File;

    private boolean isSelect;//是否被选中

    private long time;//时间戳

    private ArrayList<DashCamFileBean> list;//当前时间戳下的视频列表

    private boolean isShow;//是否显示时间戳

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setList(ArrayList<DashCamFileBean> list) {
        this.list = list;
    }

    public ArrayList<DashCamFileBean> getList() {
        return list;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public DashCamFileBean getFile() {
        return File;
    }

    public void setFile(DashCamFileBean file) {
        File = file;
    }

    /**
     * Only File and isSelect are printed; time, list and isShow are left out of the text.
     */
    @Override
    public String toString() {
        return "CamFileALLFileBean{" +
                "File=" + File +
                ", isSelect=" + isSelect +
                '}';
    }
}
