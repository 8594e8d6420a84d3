/*
 * Builds the recordings tab on the shared tab base. Its model matches the photo tab's model method
 * for method (paging, file list, getDel) but is a separate interface, so one class serves both
 * only by implementing both. The presenter is bound to DashVideoTimeAdapter.
 */
package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.nova.DashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;

import io.reactivex.Observable;

/**
 * The Nova cam's recordings tab.
 */
public interface DashVideoMainContract {

    interface IVideoMainModel extends BaseTabsContract.IBaseTabsModel {
        Observable<CamListCmdBean> getWIFI(int vDir, int vPage, int vPageSize);

        Observable<CamFileBean> getNFile(int vPage, int vPageSize);

        Observable<CamListCmdBean> getDel(int delCmd, int delFileIndex, String delFilesType);
    }

    interface IVideoMainView extends BaseTabsContract.IBaseTabsView<DashCamFile> {
    }

    abstract class DashVideoPresenter extends BaseTabsContract.BaseTabsPresenter<IVideoMainModel, IVideoMainView, DashCamFile> {
        /**
         * Takes a Context, while the inherited loadLatestList takes none; an implementation must
         * provide both.
         */
        public abstract void loadRefresh(Context context);

        public abstract void loadDownFile(FragmentManager manager, DashVideoTimeAdapter adapter);

        public abstract void loaddelList(DashVideoTimeAdapter adapter, Activity activity);
    }
}
