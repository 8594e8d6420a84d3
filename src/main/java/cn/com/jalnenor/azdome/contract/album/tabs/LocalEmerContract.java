package cn.com.jalnenor.azdome.contract.album.tabs;

import cn.com.privemex.base.IBaseModel;

/**
 * The phone album's emergency videos tab.
 */
public interface LocalEmerContract {

    interface ILocalEmerModel extends IBaseModel {
    }
}
