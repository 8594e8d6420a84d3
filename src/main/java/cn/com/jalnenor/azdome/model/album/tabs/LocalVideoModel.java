/*
 * Empty model for LocalVideoContract; all behavior comes from BaseModel, and newInstance returns a
 * new object on every call.
 */
package cn.com.jalnenor.azdome.model.album.tabs;

import cn.com.jalnenor.azdome.contract.album.tabs.LocalVideoContract;
import cn.com.privemex.base.BaseModel;

public class LocalVideoModel extends BaseModel implements LocalVideoContract.ILocalVideoModel{

    public static LocalVideoModel newInstance() {
        return new LocalVideoModel();
    }

}
