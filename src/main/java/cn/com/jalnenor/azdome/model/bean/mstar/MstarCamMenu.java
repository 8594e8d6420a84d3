/*
 * Simple XML maps the camera root element. The live_front and live_rear elements give the stream
 * paths, and each menu child becomes an MstarMenu. Because strict is false, elements not listed
 * here are ignored.
 */
package cn.com.jalnenor.azdome.model.bean.mstar;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The MStar cam's menu file (XML): its live stream paths and its setting menus.
 */
@Root(name = "camera", strict = false)
public class MstarCamMenu implements Serializable {

    @Element(name = "live_front", required = false)
    private String liveFrontPath;

    @Element(name = "live_rear", required = false)
    private String liveRearPath;

    /**
     * Unlike MstarMenu's itemList, this field starts null, so callers should check it before
     * looping.
     */
    @ElementList(entry = "menu", inline = true, required = false)
    private List<MstarMenu> menuList;

    public String getLiveFrontPath() {
        return liveFrontPath;
    }

    public String getLiveRearPath() {
        return liveRearPath;
    }

    public List<MstarMenu> getMenuList() {
        return menuList;
    }
}
