/*
 * Maps a LIST element of inline Item children into NovaCamSettingBean objects, one per setting; a
 * missing list leaves the field null, and setItem allows replacing it.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The Nova cam's whole setting menu (cmd 3031): one Item per setting.
 */
@Root(name = "LIST", strict = false)
public class NovaCamBean implements Serializable {

    @ElementList(entry = "Item", inline = true, required = false)
    private List<NovaCamSettingBean> item;

    public List<NovaCamSettingBean> getItem() {
        return item;
    }

    public void setItem(List<NovaCamSettingBean> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "NovaCamBean{item=" + item + '}';
    }
}
