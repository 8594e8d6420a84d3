/*
 * Marks an entry in a grouped list as either a section header or a content row, holding the folder
 * or video as an untyped object.
 */
package com.brisarel.motorcyclelib.album;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {
    private boolean isHeader;
    private Object bean;

    public MySection(boolean isHeader, Object folderOrVideo) {
        this.isHeader = isHeader;
        this.bean = folderOrVideo;
    }

    public Object getBean() {
        return bean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
