/*
 * Maps a LIST element of inline Item children into DashCamResolutionListBean objects; a missing
 * list leaves the field null, and setItem lets code replace it after parsing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The Nova cam's resolution list (cmd 3030).
 */
@Root(name = "LIST", strict = false)
public class CamResolutionBean implements Serializable {

    @ElementList(entry = "Item", inline = true, required = false)
    private List<DashCamResolutionListBean> item;

    public List<DashCamResolutionListBean> getItem() {
        return item;
    }

    public void setItem(List<DashCamResolutionListBean> item) {
        this.item = item;
    }
}
