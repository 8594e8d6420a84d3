package cn.com.jalnenor.azdome.model.bean.cam.MStarSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One page of the MStar cam's file list (Config.cgi?action=dir): the files and how many the page holds.
 */
@Root(strict = false)
public class MStarCamBean implements Serializable {
    @ElementList(inline = true, entry = "file", required = false)
    private List<MStarCamItemBean> file = new java.util.ArrayList<>();

    @Element(name = "amount", required = false)
    private int amount;

    public List<MStarCamItemBean> getFile() {
        return file;
    }

    public int getAmount() {
        return amount;
    }
}
