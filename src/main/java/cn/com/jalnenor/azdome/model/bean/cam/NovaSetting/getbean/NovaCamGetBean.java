/*
 * Maps a Simple XML element named Function into two lists: integers from repeated Cmd children and
 * strings from repeated Status children.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict = false, the parser skips child elements and attributes that are not mapped here
 * instead of failing.
 */
@Root(name = "Function", strict = false)
public class NovaCamGetBean implements Serializable {

    /**
     * With inline = true, the Cmd entries sit directly under Function with no wrapping list
     * element, and each entry's text is read as an Integer.
     */
    @ElementList(entry = "Cmd", inline = true)
    private List<Integer> cmd;

    /**
     * Status entries are gathered in document order, separately from Cmd; nothing here pairs them
     * by index.
     */
    @ElementList(entry = "Status", inline = true)
    private List<String> status;

    public List<Integer> getCmd() {
        return cmd;
    }

    public void setCmd(List<Integer> cmd) {
        this.cmd = cmd;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "NovaCamGetBean{" +
                "cmd=" + cmd +
                ", status=" + status +
                '}';
    }
}
