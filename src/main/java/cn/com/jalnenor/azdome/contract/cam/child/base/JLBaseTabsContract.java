/*
 * Base model, view and presenter contracts for a camera file list. The presenter is tied to one
 * model and one view and must load the latest list or delete a file by name. The view receives
 * item lists and load, delete and network-error callbacks.
 */
package cn.com.jalnenor.azdome.contract.cam.child.base;

import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import java.util.List;

public interface JLBaseTabsContract {
    interface JLIBaseTabsModel extends IBaseModel {

    }

    interface JLIBaseTabsView<L> extends IBaseActivity {
        void updateContentList(List<L> fileList);
        void updateRefreshList(List<L> fileList);
        void loadFinish();
        void updateDele();
        void showNetworkError();
    }

    abstract class JLBaseTabsPresenter<M extends JLIBaseTabsModel, V extends JLIBaseTabsView, T>
            extends BasePresenter<M, V> {
        public abstract void loadLatestList();
        public abstract void loadDeleVideo(String name);
    }
}
