package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The Nova cam's file list (cmd 3015): one ALLFile entry a file, directly under LIST.
 */
@Root(name = "LIST", strict = false)
public class CamFileBean {

    @ElementList(entry = "ALLFile", inline = true, required = false)
    public List<CamFileALLFileBean> ALLFile;

    public List<CamFileALLFileBean> getALLFile() {
        return ALLFile;
    }

    @Override
    public String toString() {
        return "CamFileBean{ALLFile=" + ALLFile + '}';
    }
}
