/*
 * Holds a version reply with Cmd, Status, a String element and a Chip element, all optional under
 * Simple XML. Missing text fields stay null, and a missing Status stays 0.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamVersionBean implements Serializable {

    @Element(name = "Cmd", required = false)
    private String Cmd;

    @Element(name = "Status", required = false)
    private int Status;

    /**
     * The field is named String; Java still reads String in type positions as java.lang.String,
     * while a bare String in an expression, as in setString, refers to this field.
     */
    @Element(name = "String", required = false)
    private String String;

    @Element(name = "Chip", required = false)
    private String Chip;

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

    /**
     * Returns the String element's text, or null when the reply had none.
     */
    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    public String getChip() {
        return Chip;
    }

    public void setChip(String chip) {
        Chip = chip;
    }

    @Override
    public String toString() {
        return "CamVersionBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", String=" + String +
                ", Chip=" + Chip +
                '}';
    }
}
