package cn.com.jalnenor.azdome.contract.album.tabs;

import cn.com.privemex.base.IBaseModel;

/**
 * The phone album's parking videos tab.
 */
public interface LocalParkContract {

    interface ILocalParkModel extends IBaseModel {
    }
}
