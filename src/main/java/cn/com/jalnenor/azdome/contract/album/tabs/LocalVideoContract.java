/*
 * Binds the phone album's video tab to BasePresenter: the presenter is typed by an empty model
 * interface and the view interface, and gives the view lists of DashCamFileLocal through its two
 * update methods, one for the first load and one for a pull-to-refresh reload.
 */
package cn.com.jalnenor.azdome.contract.album.tabs;

import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import java.util.List;

/**
 * The phone album's videos tab: the presenter lists the saved videos, the view shows them.
 */
public interface LocalVideoContract {

    interface ILocalVideoModel extends IBaseModel {
    }

    interface ILocalVideoView extends IBaseActivity {
        void updateContentList(List<DashCamFileLocal> fileList);

        void updateRefreshList(List<DashCamFileLocal> fileList);
    }

    abstract class LocalVideoPresenter extends BasePresenter<ILocalVideoModel, ILocalVideoView> {
        public abstract void loadLatestList();

        public abstract void loadRefresh();
    }
}
