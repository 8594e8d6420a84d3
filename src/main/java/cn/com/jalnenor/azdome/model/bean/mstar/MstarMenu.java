/*
 * Simple XML fills id and title from the menu element's attributes and turns each item child into
 * an MstarMenuItem. itemId, itemText and viewType carry no annotation, so the mapping leaves them
 * alone and app code sets them through the setters.
 */
package cn.com.jalnenor.azdome.model.bean.mstar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One MStar setting: its id and title, its options, and the option currently chosen (filled by the
 * app); viewType picks how the setting row is drawn.
 */
@Root(name = "menu", strict = false)
public class MstarMenu implements Serializable {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "title", required = false)
    private String title;

    /**
     * Starts as an empty list, so a menu built in code without items still returns a list rather
     * than null. There is no setter, so changes go through the returned list itself.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<MstarMenuItem> itemList = new ArrayList<>();

    private String itemId;
    private String itemText;
    /**
     * viewType is an Integer and stays null until set, so unboxing it to an int before setViewType
     * runs throws NullPointerException.
     */
    private Integer viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MstarMenuItem> getItemList() {
        return itemList;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}
