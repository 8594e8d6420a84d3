package cn.com.jalnenor.azdome.constant;

import java.io.Serializable;

/**
 * One file on the cam, or a date header row (isTime) in the file lists. The path is kept as the cam
 * gives it (a Nova path such as A:\CARDV\MOVIE\x.MP4, or a whole URL for other cams).
 */
public class DashCamFile implements Serializable {

    private String fileName;
    private String remotePath;
    private long fileSize;
    private String time;
    private String type;
    public boolean isSelect;
    private boolean isTime;
    private int selectSize;
    public String GPSPATH;

    public DashCamFile(String time, boolean isTime) {
        this.time = time;
        this.isTime = isTime;
    }

    public DashCamFile(String fileName, String remotePath, long fileSize, String time, String type, boolean select) {
        this.fileName = fileName;
        this.remotePath = remotePath;
        this.fileSize = fileSize;
        this.time = time;
        this.type = type;
        this.isSelect = select;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return fileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    /**
     * The address the file is read from: a path that is already a URL is used as it is, a Nova
     * drive path becomes http://host/CARDV/... on the Nova cam.
     */
    public String getRemoteRawUrl() {
        if (remotePath == null) return null;
        if (remotePath.startsWith("http")) return remotePath;
        String path = remotePath.replace("\\", "/");
        int drive = path.indexOf(':');
        if (drive >= 0 && drive < 3) path = path.substring(drive + 1);
        if (!path.startsWith("/")) path = "/" + path;
        return Constant.novaUrl() + path;
    }

    /**
     * The file's name in the phone's cache/download folder.
     */
    public String getCacheFileName() {
        return fileName;
    }

    public long getSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public boolean isTime() {
        return isTime;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setFileSelectSize(boolean select, int selectSize) {
        this.isSelect = select;
        this.selectSize = selectSize;
    }

    @Override
    public String toString() {
        return "DashCamFile{" +
                "fileName='" + fileName + '\'' +
                ", remotePath='" + remotePath + '\'' +
                ", fileSize=" + fileSize +
                ", time='" + time + '\'' +
                ", type='" + type + '\'' +
                ", isSelect=" + isSelect +
                ", isTime=" + isTime +
                '}';
    }
}
