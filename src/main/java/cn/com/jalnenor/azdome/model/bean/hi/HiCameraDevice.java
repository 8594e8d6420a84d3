/*
 * Holds one row of the Hi cam's file list, either a file or a date header. The no-argument
 * constructor starts an empty file row that setters then fill. The two-argument constructor makes
 * a header row holding only strNameTime. select and selectSize hold the row's multi-select state.
 */
package cn.com.jalnenor.azdome.model.bean.hi;

import java.io.Serializable;

/**
 * One file on the Hi cam (name, paths, times, front/rear (strhifr), locked), or a date header row (isTime).
 */
public class HiCameraDevice implements Serializable {

    private String strFileName;
    private String strNamePath;
    private String strNameTime;
    private String strLiveTime;
    private String strUrlPath;
    /**
     * Kept separately from strUrlPath, unlike GsCameraDevice, where the image address is always
     * the file address.
     */
    private String strUrlImg;
    /**
     * Despite its prefix, strhifr is an int, so it reads 0 on a row whose setter was never called.
     */
    private int strhifr;
    private boolean lock;
    private boolean select;
    /**
     * time has no setter, so only the header constructor can set it; every row built with the
     * empty constructor keeps it false.
     */
    private boolean time;
    private int selectSize;

    public HiCameraDevice() {
    }

    /**
     * Header rows leave every file field null, so code that reads a row's path or addresses must
     * check isTime first.
     */
    public HiCameraDevice(String strNameTime, boolean time) {
        this.strNameTime = strNameTime;
        this.time = time;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrNamePath() {
        return strNamePath;
    }

    public void setStrNamePath(String strNamePath) {
        this.strNamePath = strNamePath;
    }

    public String getStrNameTime() {
        return strNameTime;
    }

    public void setStrNameTime(String strNameTime) {
        this.strNameTime = strNameTime;
    }

    public String getStrLiveTime() {
        return strLiveTime;
    }

    public void setStrLiveTime(String strLiveTime) {
        this.strLiveTime = strLiveTime;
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

    public int getStrhifr() {
        return strhifr;
    }

    public void setStrhifr(int strhifr) {
        this.strhifr = strhifr;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean getSelect() {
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
     * Sets the flag and the count in one call. setSelect changes only the flag and leaves
     * selectSize at its old value.
     */
    public void setFileSelectSize(boolean select, int selectSize) {
        this.select = select;
        this.selectSize = selectSize;
    }
}
