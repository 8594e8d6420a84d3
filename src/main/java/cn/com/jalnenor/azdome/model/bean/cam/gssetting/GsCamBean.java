/*
 * Maps a Simple XML listing of files: each file element becomes a GsCamItemBean, and the amount
 * element supplies an integer count.
 */
package cn.com.jalnenor.azdome.model.bean.cam.gssetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class GsCamBean implements Serializable {
    /**
     * With inline = true, the file entries are direct children of the root, not wrapped in a list
     * element.
     */
    @ElementList(inline = true, entry = "file")
    private List<GsCamItemBean> file;

    /**
     * Required by default, so a document without amount fails to deserialize; this class does not
     * check the value against the size of file.
     */
    @Element(name = "amount")
    private int amount;

    public List<GsCamItemBean> getFile() {
        return file;
    }

    public void setFile(List<GsCamItemBean> file) {
        this.file = file;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "GsCamBean{" +
                "file=" + file +
                ", amount=" + amount +
                '}';
    }
}
