/*
 * Maps one file element into five string fields, each read from the child element of the same
 * name: name, format, size, attr and time. All values stay as text, so size and time are not
 * parsed into numbers or dates here.
 */
package cn.com.jalnenor.azdome.model.bean.cam.gssetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class GsCamItemBean implements Serializable {
    @Element(name = "name")
    private String name_;
    @Element(name = "format")
    private String format_;
    @Element(name = "size")
    private String size_;
    @Element(name = "attr")
    private String attr_;
    @Element(name = "time")
    private String time_;

    public String getName_() {
        return name_;
    }

    public void setName_(String name_) {
        this.name_ = name_;
    }

    public String getFormat_() {
        return format_;
    }

    public void setFormat_(String format_) {
        this.format_ = format_;
    }

    public String getSize_() {
        return size_;
    }

    public void setSize_(String size_) {
        this.size_ = size_;
    }

    public String getAttr_() {
        return attr_;
    }

    public void setAttr_(String attr_) {
        this.attr_ = attr_;
    }

    public String getTime_() {
        return time_;
    }

    public void setTime_(String time_) {
        this.time_ = time_;
    }

    /**
     * The output begins with the label MStarCamItemBean, so that is the text to look for in logs.
     */
    @Override
    public String toString() {
        return "MStarCamItemBean{" +
                "name_='" + name_ + '\'' +
                ", format_='" + format_ + '\'' +
                ", size_='" + size_ + '\'' +
                ", attr_='" + attr_ + '\'' +
                ", time_='" + time_ + '\'' +
                '}';
    }
}
