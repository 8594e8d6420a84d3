/*
 * Maps a Nova Function XML answer whose Value is an integer; Simple XML fills the private fields
 * by element name, and strict=false skips elements that have no field.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A Nova command's answer whose Value is a number (e.g. the card state of cmd 3024).
 */
@Root(name = "Function", strict = false)
public class CamCmdBean implements Serializable {

    @Element(name = "Cmd", required = false)
    private String Cmd;

    @Element(name = "Status", required = false)
    private int Status;

    /**
     * Parsed as int, so a non-numeric Value cannot be read here, while NovaCamFunctionBean keeps
     * it as text.
     */
    @Element(name = "Value", required = false)
    private int Value;

    /**
     * The field named String hides the type, which is why toString spells out java.lang.String.
     */
    @Element(name = "String", required = false)
    private String String;

    public String getCmd() {
        return Cmd;
    }

    public int getStatus() {
        return Status;
    }

    public int getValue() {
        return Value;
    }

    public String getString() {
        return String;
    }

    @Override
    public java.lang.String toString() {
        return "CamCmdBean{Cmd='" + Cmd + "', Status=" + Status + ", Value=" + Value + ", String=" + String + '}';
    }
}
