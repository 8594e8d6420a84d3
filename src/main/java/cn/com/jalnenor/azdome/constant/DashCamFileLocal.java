/*
 * Holds either one saved file (name, path, date text and video length in two forms) or, through
 * the two-argument constructor, a header row whose fileLocal flag takes whatever the caller
 * passes. The selection fields are plain mutable state for the album screens. A header row leaves
 * name and path null, and a file row leaves fileLocal false.
 */
package cn.com.jalnenor.azdome.constant;

import java.io.Serializable;

/**
 * A file saved on the phone (album), or a date header row (isFileLocal) in the album lists.
 */
public class DashCamFileLocal implements Serializable {

    private String fileName;
    private String filePath;
    private String fileTime;
    private String fileVideoTime;
    /**
     * Zero for rows made by the header constructor.
     */
    private int videoTime;
    private boolean select;
    private boolean fileLocal;
    private int selectSize;

    public DashCamFileLocal(String fileTime, boolean fileLocal) {
        this.fileTime = fileTime;
        this.fileLocal = fileLocal;
    }

    /**
     * A file row starts unselected with selectSize 0, and fileLocal stays false.
     */
    public DashCamFileLocal(String fileName, String filePath, String fileTime, String fileVideoTime, int videoTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileTime = fileTime;
        this.fileVideoTime = fileVideoTime;
        this.videoTime = videoTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileTime() {
        return fileTime;
    }

    /**
     * The video's length as shown on its cover ("mm:ss").
     */
    public String getFileVideoTime() {
        return fileVideoTime;
    }

    /**
     * The video's length in milliseconds.
     */
    public int getVideoTime() {
        return videoTime;
    }

    public boolean isFileLocal() {
        return fileLocal;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectSize() {
        return selectSize;
    }

    /**
     * Sets both values in one call; selectSize is stored as given, with no range check.
     */
    public void setFileSelectSize(boolean select, int selectSize) {
        this.select = select;
        this.selectSize = selectSize;
    }
}
