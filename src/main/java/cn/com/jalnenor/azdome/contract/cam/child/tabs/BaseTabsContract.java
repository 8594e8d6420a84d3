package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import java.util.List;

/**
 * What every cam file tab (photos, videos, emergency, parking) shares: the view shows a file list,
 * refreshes it, reports deletion and download progress; the presenter loads the list and deletes a
 * file by name.
 */
public interface BaseTabsContract {

    interface IBaseTabsModel extends IBaseModel {
    }

    interface IBaseTabsView<L> extends IBaseActivity {
        void updateContentList(List<L> fileList);

        void updateRefreshList(List<L> fileList);

        void loadFinish();

        void updateDele();

        void showNetworkError();

        void startLoad();

        void loadComplete();

        void updateUI(FileDownloader loader, int index, float percent, int total);
    }

    abstract class BaseTabsPresenter<M extends IBaseTabsModel, V extends IBaseTabsView, T> extends BasePresenter<M, V> {
        public abstract void loadLatestList();

        public abstract void loadDeleVideo(String name);
    }
}
