/*
 * Holds one XML reply read with Simple XML: a Cmd and a Status, an optional Chip, and a Value
 * element stored as remainTime. Cmd, Status and Value are required, so a reply missing any of them
 * fails to parse, while an absent Chip leaves it null.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class RemainTimeCmdBean implements Serializable {

    @Element(name = "Cmd")
    private String Cmd;
    @Element(name = "Status")
    private int Status;
    @Element(name = "Chip", required = false)
    private String Chip;
    /**
     * The XML element is named Value, but the Java field and its getter call it remainTime.
     */
    @Element(name = "Value")
    private String remainTime;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
    }

    public String getChip() {
        return Chip;
    }

    public void setChip(String chip) {
    }

    @Override
    public String toString() {
        return "CamBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", Chip=" + Chip +
                ", remainTime=" + remainTime +
                '}';
    }
}
