/*
 * Holds one row of the JL cam's file list, either a file or a date header. It has the same shape
 * as HiCameraDevice but adds strPath, strType and strCreateTime. The empty constructor starts a
 * file row that setters fill. The two-argument constructor makes a header row holding only
 * strNameTime.
 */
package cn.com.jalnenor.azdome.model.bean.jl;

import java.io.Serializable;

/**
 * One file on the JL cam (name, path, type, times, addresses), or a date header row (isTime).
 */
public class JlCameraDevice implements Serializable {

    private String strFileName;
    private String strPath;
    /**
     * Despite its prefix, strType is an int, and its values are not defined here; it reads 0 until
     * set.
     */
    private int strType;
    private String strNameTime;
    private String strCreateTime;
    private String strUrlPath;
    private String strUrlImg;
    private boolean select;
    /**
     * time has no setter, so only the header constructor can make a row a header.
     */
    private boolean time;
    private int selectSize;

    public JlCameraDevice() {
    }

    /**
     * Header rows leave every file field null, so code that reads paths or addresses must check
     * isTime first.
     */
    public JlCameraDevice(String strNameTime, boolean time) {
        this.strNameTime = strNameTime;
        this.time = time;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrPath() {
        return strPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public int getStrType() {
        return strType;
    }

    public void setStrType(int strType) {
        this.strType = strType;
    }

    public String getStrNameTime() {
        return strNameTime;
    }

    public void setStrNameTime(String strNameTime) {
        this.strNameTime = strNameTime;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public String getStrUrlPath() {
        return strUrlPath;
    }

    public void setStrUrlPath(String strUrlPath) {
        this.strUrlPath = strUrlPath;
    }

    public String getStrUrlImg() {
        return strUrlImg;
    }

    public void setStrUrlImg(String strUrlImg) {
        this.strUrlImg = strUrlImg;
    }

    /**
     * Named isSelect here, while the Hi and GS rows use getSelect for the same flag.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    public boolean isTime() {
        return time;
    }

    public int getSelectSize() {
        return selectSize;
    }

    /**
     * Sets the flag and the count together; setSelect alone leaves selectSize unchanged.
     */
    public void setFileSelectSize(boolean select, int selectSize) {
        this.select = select;
        this.selectSize = selectSize;
    }
}
