/*
 * Holds one row of a multi-type list: getItemType returns the type given to the constructor, meant
 * to be one of the three constants below, and the params item carries the row's data.
 */
package com.brisarel.motorcyclelib.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brisarel.motorcyclelib.base.AllParamsItem;

public class VideoSettingBean implements MultiItemEntity {
    /**
     * 分割分别
     */
    public static final int item_title = 1;
    /**
     * 纯文字
     */
    public static final int item_text = 2;
    /**
     * isSwitch
     */
    public static final int item_switch = 3;


    public int itemType;
    public AllParamsItem mParamsItem;

    /**
     * Replaces only the row's data; the row type stays as set in the constructor.
     */
    public void setParamsItem(AllParamsItem paramsItem) {
        mParamsItem = paramsItem;
    }

    public VideoSettingBean(int itemType, AllParamsItem paramsItem) {
        this.itemType = itemType;
        mParamsItem = paramsItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
