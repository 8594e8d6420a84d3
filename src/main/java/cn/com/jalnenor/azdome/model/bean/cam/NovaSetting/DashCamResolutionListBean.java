/*
 * Maps one Item of the resolution list into four strings, Name, Index, Size and FrameRate, each
 * null when absent. Index stays text, so choosing a resolution by it compares or parses a string.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One recording resolution the Nova cam offers (cmd 3030).
 */
@Root(name = "Item", strict = false)
public class DashCamResolutionListBean implements Serializable {

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Index", required = false)
    private String index;

    @Element(name = "Size", required = false)
    private String size;

    @Element(name = "FrameRate", required = false)
    private String frameRate;

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    public String getSize() {
        return size;
    }

    public String getFrameRate() {
        return frameRate;
    }

    @Override
    public String toString() {
        // Printing all four fields makes whole lists readable in logs through List.toString.
        return "DashCamResolutionListBean{name='" + name + "', index='" + index + "', size='" + size + "', frameRate='" + frameRate + "'}";
    }
}
