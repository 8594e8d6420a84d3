package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One entry of the Nova file list: the File it wraps.
 */
@Root(name = "ALLFile", strict = false)
public class CamFileALLFileBean implements Serializable {

    @Element(name = "File", required = false)
    private DashCamFileBean File;

    public DashCamFileBean getFile() {
        return File;
    }

    @Override
    public String toString() {
        return "CamFileALLFileBean{File=" + File + '}';
    }
}
