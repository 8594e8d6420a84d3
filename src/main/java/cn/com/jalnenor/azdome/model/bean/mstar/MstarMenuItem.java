package cn.com.jalnenor.azdome.model.bean.mstar;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One option of an MStar setting: the value sent to the cam (id) and its label (text).
 */
@Root(name = "item", strict = false)
public class MstarMenuItem implements Serializable {

    @Attribute(name = "id", required = false)
    private String id;

    @Text(required = false)
    private String text;

    private boolean selected;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
