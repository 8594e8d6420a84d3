/*
 * Ties the photos tab's presenter, view and an empty model together through the base MVP types. A
 * concrete presenter implements loadLatestList and loadRefresh to gather lists of DashCamFileLocal
 * and hand them to the view through updateContentList or updateRefreshList.
 */
package cn.com.jalnenor.azdome.contract.album.tabs;

import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import java.util.List;

/**
 * The phone album's photos tab: the presenter lists the saved photos, the view shows them.
 */
public interface LocalCameraContract {

    /**
     * Adds nothing to IBaseModel.
     */
    interface ILocalCameraModel extends IBaseModel {
    }

    interface ILocalCameraView extends IBaseActivity {
        void updateContentList(List<DashCamFileLocal> fileList);

        void updateRefreshList(List<DashCamFileLocal> fileList);
    }

    abstract class LocalAlbumPresenter extends BasePresenter<ILocalCameraModel, ILocalCameraView> {
        public abstract void loadLatestList();

        public abstract void loadRefresh();
    }
}
