/*
 * Contracts for the Hi camera tab on the shared BaseTabsContract. The view receives HiCameraDevice
 * lists, and the presenter adds latest-list, refresh, delete and download steps over a
 * HiDashCameraTimeAdapter. The model offers delete by index and file-size lookup as Observables
 * emitting Strings.
 */
package cn.com.jalnenor.azdome.contract.cam.child.hitabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.BaseTabsContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;

import io.reactivex.Observable;

public interface HiDashCameraMainContract {
    interface ICameraMainModel extends BaseTabsContract.IBaseTabsModel{
        Observable<String> getDel(String idx);
        Observable<String> getFileSize(String path);
    }

    interface ICameraMainView extends BaseTabsContract.IBaseTabsView<HiCameraDevice> {
    }

    abstract class CameraPresenter extends BaseTabsContract.BaseTabsPresenter<ICameraMainModel, ICameraMainView, DashCamFile> {
        public abstract void DashCameraLatestList();
        public abstract void loaddelList(HiDashCameraTimeAdapter adapter, Activity activity);
        /**
         * The caller supplies the boolean on every refresh; unlike the Gs presenters, the Hi
         * presenters have no page-based loadData.
         */
        public abstract void loadRefresh(boolean isUpdata);
        public abstract void loadDownFile(FragmentManager mfmanager, HiDashCameraTimeAdapter adapter);
    }
}
