package cn.com.jalnenor.azdome.jieli.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One file of the JL cam's file list: type (0 video, 1 picture), path, creation time
 * (yyyyMMddHHmmss), duration, size and camera (0 front, 1 rear).
 */
public class FileInfo {

    @SerializedName("y")
    private int type;

    @SerializedName("f")
    private String path;

    @SerializedName("t")
    private String createTime;

    @SerializedName("d")
    private String duration;

    @SerializedName("s")
    private String size;

    @SerializedName("c")
    private String cameraType;

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * The file's name: the last part of its path.
     */
    public String getName() {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getCameraType() {
        return cameraType;
    }

    @Override
    public String toString() {
        return "FileInfo{type=" + type + ", path='" + path + "', createTime='" + createTime + "', cameraType='" + cameraType + "'}";
    }
}
