/*
 * Maps one Item of the setting menu: its Name, its numeric Cmd and any MenuList children, read
 * inline. Every field has a setter, so code can build or edit an entry after parsing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One Nova setting of the cam's menu (cmd 3031): its name, command and option list.
 */
@Root(name = "Item", strict = false)
public class NovaCamSettingBean implements Serializable {

    @Element(name = "Name", required = false)
    private String name;

    /**
     * Cmd is an int here, and a missing element leaves it 0.
     */
    @Element(name = "Cmd", required = false)
    private int cmd;

    /**
     * Several MenuList elements may appear in one Item; each becomes its own
     * NovaCamSettingListBean.
     */
    @ElementList(entry = "MenuList", inline = true, required = false)
    private List<NovaCamSettingListBean> menu;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public List<NovaCamSettingListBean> getMenu() {
        return menu;
    }

    public void setMenu(List<NovaCamSettingListBean> menu) {
        this.menu = menu;
    }

    @Override
    public String toString() {
        return "NovaCamSettingBean{name='" + name + "', cmd=" + cmd + ", menu=" + menu + '}';
    }
}
