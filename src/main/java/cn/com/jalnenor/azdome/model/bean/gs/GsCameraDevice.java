package cn.com.jalnenor.azdome.model.bean.gs;

import cn.com.jalnenor.azdome.constant.Constant;
import java.io.Serializable;

/**
 * One file on the GS cam (folder, name as the cam lists it, size, time), or a date header row
 * (isTimeTitle). The file is read from http://host/name and deleted by its name path.
 */
public class GsCameraDevice implements Serializable {

    private String strFileName;
    private String strNamePath;
    private String strUrlPath;
    private String strFileTime;
    private String strTitleTime;
    private boolean timeTitle;
    private boolean select;

    public GsCameraDevice(String titleTime, boolean timeTitle) {
        this.strTitleTime = titleTime;
        this.timeTitle = timeTitle;
    }

    public GsCameraDevice(String dir, String name, String size, String time) {
        this.strNamePath = name.startsWith("/") ? name : "/" + dir + "/" + name;
        this.strFileName = strNamePath.substring(strNamePath.lastIndexOf('/') + 1);
        this.strUrlPath = host() + strNamePath;
        this.strFileTime = time;
    }

    protected String host() {
        return "http://" + Constant.gsHost();
    }

    public String getStrFileName() {
        return strFileName;
    }

    public String getStrNamePath() {
        return strNamePath;
    }

    public String getStrUrlPath() {
        return strUrlPath;
    }

    /**
     * Pictures show themselves; videos show their first frame read from the same address.
     */
    public String getStrUrlImg() {
        return strUrlPath;
    }

    public String getStrFileTime() {
        return strFileTime;
    }

    public String getStrTitleTime() {
        return strTitleTime;
    }

    public boolean isTimeTitle() {
        return timeTitle;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setFileSelectSize(boolean select, int selectSize) {
        this.select = select;
    }
}
