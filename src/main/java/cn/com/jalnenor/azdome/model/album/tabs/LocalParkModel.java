/*
 * Empty model for LocalParkContract; all behavior comes from BaseModel, and newInstance returns a
 * new object on every call.
 */
package cn.com.jalnenor.azdome.model.album.tabs;

import cn.com.jalnenor.azdome.contract.album.tabs.LocalParkContract;
import cn.com.privemex.base.BaseModel;

public class LocalParkModel extends BaseModel implements LocalParkContract.ILocalParkModel{

    public static LocalParkModel newInstance() {
        return new LocalParkModel();
    }

}
