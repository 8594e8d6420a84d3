/*
 * Empty model for LocalCameraContract; all behavior comes from BaseModel, and newInstance returns
 * a new object on every call.
 */
package cn.com.jalnenor.azdome.model.album.tabs;

import cn.com.jalnenor.azdome.contract.album.tabs.LocalCameraContract;
import cn.com.privemex.base.BaseModel;

public class LocalCameraModel extends BaseModel implements LocalCameraContract.ILocalCameraModel {

    public static LocalCameraModel newInstance() {
        return new LocalCameraModel();
    }

}
