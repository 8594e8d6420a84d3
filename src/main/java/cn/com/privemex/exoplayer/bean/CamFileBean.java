/*
 * XStream maps the LIST root element onto this class, and its entries become CamFileALLFileBean
 * objects in ALLFile.
 */
package cn.com.privemex.exoplayer.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("LIST")
public class CamFileBean {
    public List<CamFileALLFileBean> getALLFile() {
        return ALLFile;
    }

    public void setALLFile(List<CamFileALLFileBean> ALLFile) {
        this.ALLFile = ALLFile;
    }

    /**
     * Implicit collection: entries sit directly under LIST with no wrapping element named ALLFile.
     */
    @XStreamImplicit()
    public List<CamFileALLFileBean> ALLFile;

    @Override
    public String toString() {
        return "CamFileBean{" +
                "ALLFile=" + ALLFile +
                '}';
    }
}
