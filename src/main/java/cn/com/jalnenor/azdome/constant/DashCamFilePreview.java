/*
 * Pairs a preview picture's file name with its path on the phone; both are set once in the
 * constructor and only read afterwards.
 */
package cn.com.jalnenor.azdome.constant;

import java.io.Serializable;

/**
 * A video preview picture saved on the phone.
 */
public class DashCamFilePreview implements Serializable {

    private String fileName;
    private String filePath;

    public DashCamFilePreview(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
