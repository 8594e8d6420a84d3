/*
 * Builds the Nova photo tab on BaseTabsContract, so the tab takes loadLatestList, loadDeleVideo
 * and the shared view callbacks from it. It adds paging, a reload that needs a Context, and bulk
 * delete and download driven by the tab's adapter. The view is fixed to DashCamFile lists.
 */
package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.nova.DashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;

import io.reactivex.Observable;

/**
 * The Nova cam's photo tab: the file list (cmd 3015) sorted into photos, recordings and locked
 * recordings, deletion (cmd 4003) and download of the chosen photos.
 */
public interface DashCameraMainContract {

    interface ICameraMainModel extends BaseTabsContract.IBaseTabsModel {
        Observable<CamListCmdBean> getWIFI(int vDir, int vPage, int vPageSize);

        Observable<CamFileBean> getNFile(int vPage, int vPageSize);

        /**
         * Deletion takes the command, the file's index and a type string; the recordings tab's
         * model declares the same signature.
         */
        Observable<CamListCmdBean> getDel(int delCmd, int delFileIndex, String delFilesType);
    }

    interface ICameraMainView extends BaseTabsContract.IBaseTabsView<DashCamFile> {
    }

    abstract class CameraPresenter extends BaseTabsContract.BaseTabsPresenter<ICameraMainModel, ICameraMainView, DashCamFile> {
        public abstract void DashCameraLatestList(Context context);

        public abstract void loadRefresh(Context context);

        public abstract void loadDownFile(FragmentManager manager, DashCameraTimeAdapter adapter);

        /**
         * Both bulk actions take DashCameraTimeAdapter, so this presenter works with that one list
         * adapter only.
         */
        public abstract void loadDelList(DashCameraTimeAdapter adapter, Activity activity);
    }
}
