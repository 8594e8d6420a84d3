/*
 * Empty model for LocalEmerContract; all behavior comes from BaseModel, and newInstance returns a
 * new object on every call.
 */
package cn.com.jalnenor.azdome.model.album.tabs;

import cn.com.jalnenor.azdome.contract.album.tabs.LocalEmerContract;
import cn.com.privemex.base.BaseModel;

public class LocalEmerModel extends BaseModel implements LocalEmerContract.ILocalEmerModel {

    public static LocalEmerModel newInstance() {
        return new LocalEmerModel();
    }

}
