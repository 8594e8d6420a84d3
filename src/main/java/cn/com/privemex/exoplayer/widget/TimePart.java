/*
 * Describes one recorded segment by its start and end dates, gap flag, numeric type, file path and
 * display fields. Helpers derive from these fields whether the segment is timelapse, whether it
 * has a gap, and whether it is too short to use.
 */
package cn.com.privemex.exoplayer.widget;

import cn.com.privemex.exoplayer.util.ScreenUtils2;

import java.util.Date;

public class TimePart {

   //endTime	片段结束时间
   //gapType	无效片段标志	1表示无效片段
   //startTime	片段起始时间

    Date endTime;
    int gapType;
    Date startTime;
    /**
     * Numeric type code; isTimelapse classifies the segment from it.
     */
    int type;
    String path;
    String dateString;
    /**
     * 是否显示
     */
    boolean isShow;
    String time;

    /**
     * 大小
     */
    int size;
    /**
     * 时长
     */
    int duration;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public TimePart() {
    }

    public TimePart(Date startTime, Date endTime, int type, int gapType) {
        this.endTime = endTime;
        this.gapType = gapType;
        this.startTime = startTime;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }


    public Date getEndTime() {
        return endTime;
    }


    public int getGapType() {
        return gapType;
    }


    public Date getStartTime() {
        return startTime;
    }


    public int getType() {
        return type;
    }

    /**
     * Returns milliseconds: 10*1000*30 = 300000 for timelapse segments and 10000 otherwise.
     */
    public int getVideoCutUnit() {
        int mVideoCutUnit;
        if (isTimelapse()) {
            mVideoCutUnit = 10 * 1000 * 30;
        } else {
            mVideoCutUnit = 10 * 1000;
        }
        return mVideoCutUnit;
    }

    /**
     * Only the value 1 counts as a gap; any other value means no gap.
     */
    public boolean isHasGap() {
        return gapType == 1;
    }

    /**
     * Both dates must be set, or a NullPointerException is thrown. When not playing, spans under
     * 60000 ms are short. When playing, a span counts as short up to and including the cut unit,
     * so a non-timelapse 10000 ms span is short but 10001 ms is not.
     */
    public boolean isShortTimePart(boolean startPlay) {
        if (!startPlay) {
            return getEndTime().getTime() - getStartTime().getTime() < 1 * 60 * 1000;
        } else {
            return getEndTime().getTime() - getStartTime().getTime() <= getVideoCutUnit();
        }
    }

    /**
     * The int type is handed on as its decimal string, for example 3 becomes "3".
     */
    public boolean isTimelapse() {
        return ScreenUtils2.isTimelapseType(String.valueOf(getType()));
    }


    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setGapType(int gapType) {
        this.gapType = gapType;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimePart{" +
                "endTime=" + endTime +
                ", gapType=" + gapType +
                ", startTime=" + startTime +
                ", type=" + type +
                ", path='" + path + '\'' +
                ", dateString='" + dateString + '\'' +
                ", isShow=" + isShow +
                ", time='" + time + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                '}';
    }
}
