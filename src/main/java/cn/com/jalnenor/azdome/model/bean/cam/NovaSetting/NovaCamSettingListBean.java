/*
 * Simple XML maps a MenuList element onto this bean and collects each Option child into a list of
 * NovaCamSettingItemBean values. The bean only holds that list and prints it.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The MenuList of a Nova setting: its options.
 */
@Root(name = "MenuList", strict = false)
public class NovaCamSettingListBean implements Serializable {

    /**
     * Because the list is inline, Option elements sit directly under MenuList with no wrapper
     * element. The field stays null until something sets it.
     */
    @ElementList(entry = "Option", inline = true, required = false)
    private List<NovaCamSettingItemBean> option;

    public List<NovaCamSettingItemBean> getOption() {
        return option;
    }

    public void setOption(List<NovaCamSettingItemBean> option) {
        this.option = option;
    }

    @Override
    public String toString() {
        return "NovaCamSettingListBean{option=" + option + '}';
    }
}
