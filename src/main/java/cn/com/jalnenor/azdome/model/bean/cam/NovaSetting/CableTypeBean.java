/*
 * Holds an XML reply with Cmd, Status and Value elements, bound through the Simple XML framework.
 * None of the @Element annotations sets required, so the default of true applies and reading fails
 * when any of the three is missing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CableTypeBean implements Serializable {

    @Element(name = "Cmd")
    private String Cmd;

    /**
     * Bound to int, so the Status text must parse as a number or deserialization fails.
     */
    @Element(name = "Status")
    private int Status;

    @Element(name = "Value")
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CableTypeBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", value='" + value + '\'' +
                '}';
    }
}
