/*
 * Maps a Function answer and keeps Value as text, so large or non-numeric values still parse; the
 * subclasses reuse these fields under their own type and add nothing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A Nova command answer (Function): Cmd, Status, and a Value or String that is text.
 */
@Root(name = "Function", strict = false)
public class NovaCamFunctionBean implements Serializable {

    @Element(name = "Cmd", required = false)
    private String Cmd;

    /**
     * Status is parsed as an int and stays 0 when the element is missing.
     */
    @Element(name = "Status", required = false)
    private int Status;

    @Element(name = "Value", required = false)
    private String Value;

    /**
     * Because the field is named String, toString writes the type as java.lang.String.
     */
    @Element(name = "String", required = false)
    private String String;

    public String getCmd() {
        return Cmd;
    }

    public int getStatus() {
        return Status;
    }

    public String getValue() {
        return Value;
    }

    public String getString() {
        return String;
    }

    @Override
    public java.lang.String toString() {
        return "NovaCamFunctionBean{Cmd='" + Cmd + "', Status=" + Status + ", Value=" + Value + ", String=" + String + '}';
    }
}
