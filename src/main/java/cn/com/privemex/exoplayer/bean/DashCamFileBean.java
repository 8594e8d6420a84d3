/*
 * Serializable record for one recording that sits in CamFileALLFileBean.File, and so inside the
 * XStream-mapped LIST tree. XStream matches element names to field names by default, so the
 * upper-case fields must keep their exact spelling to be filled. The camel-case fields (date
 * string, image and video addresses, file type, seconds, formatted time) are not derived here and
 * stay null until a caller sets them. No method computes anything: all are plain accessors plus
 * toString.
 */
package cn.com.privemex.exoplayer.bean;

import java.io.Serializable;

//此类为正常录像类
public class DashCamFileBean implements Serializable {
    //录像文件名
    private String NAME;

    //录像文件路径
    public String FPATH;

    //视频大小
    public String SIZE;

    //时间戳
    private int TIMECODE;

    /**
     * TIME, FPATH, SIZE and DURATION are public as well as having accessors, so they may be read
     * or written directly without going through the setters.
     */
    public String TIME;

    private String ATTR;

    //类型转换后的日期
    private String dateString;


    //图片的网络地址
    private String imageUrl;
    //视频的网络地址
    private String videoUrl;

    //文件格式
    private String fileType;
    //文件时间
    private Long seconds;

    //时间格式化以后
    private String address;

    public String DURATION;//录像时长

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDURATION() {
        return DURATION;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * seconds is a boxed Long that stays null until set, so unboxing getSeconds() into a long
     * before setSeconds is called throws NullPointerException.
     */
    public Long getSeconds() {
        return seconds;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * getName and setName use the same NAME field as getNAME and setNAME, so both pairs read and
     * write one value.
     */
    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        this.NAME = name;
    }

    public String getFPATH() {
        return FPATH;
    }

    public void setFPATH(String FPATH) {
        this.FPATH = FPATH;
    }

    public String getSIZE() {
        return SIZE;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    /**
     * TIMECODE is an int and reads 0 when never set.
     */
    public int getTIMECODE() {
        return TIMECODE;
    }

    public void setTIMECODE(int TIMECODE) {
        this.TIMECODE = TIMECODE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getATTR() {
        return ATTR;
    }

    public void setATTR(String ATTR) {
        this.ATTR = ATTR;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDateString() {
        return dateString;
    }

    @Override
    public String toString() {
        return "DashCamFileBean{" +
                "NAME='" + NAME + '\'' +
                ", FPATH='" + FPATH + '\'' +
                ", SIZE='" + SIZE + '\'' +
                ", TIMECODE=" + TIMECODE +
                ", TIME='" + TIME + '\'' +
                ", ATTR='" + ATTR + '\'' +
                ", dateString='" + dateString + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", fileType='" + fileType + '\'' +
                ", seconds=" + seconds +
                ", address='" + address + '\'' +
                ", DURATION='" + DURATION + '\'' +
                '}';
    }
}
