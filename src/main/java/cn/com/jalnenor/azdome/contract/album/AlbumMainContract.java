package cn.com.jalnenor.azdome.contract.album;

import cn.com.privemex.base.IBaseModel;

/**
 * The phone album's main screen: its model gives the tab titles.
 */
public interface AlbumMainContract {

    interface IAlbumMainModel extends IBaseModel {
        String[] getTabs();
    }
}
