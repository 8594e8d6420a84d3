/*
 * Contracts for the Gs camera tab, built on the shared BaseTabsContract. The view receives
 * GsCameraDevice lists through the inherited callbacks. The presenter is typed to DashCamFile and
 * adds paging, refresh, delete and download steps over a GsDashMediaAdapter. The model supplies
 * the Observable requests those steps can subscribe to.
 */
package cn.com.jalnenor.azdome.contract.cam.child.gstabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.BaseTabsContract;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;

import io.reactivex.Observable;

public interface GsDashCameraMainContract {
    interface ICameraMainModel extends BaseTabsContract.IBaseTabsModel{
        /**
         * This is the only overload here that emits a typed GsCamBean; the three-string and
         * two-string overloads of the same name below emit plain Strings.
         */
        Observable<GsCamBean> getPropertyInGS(String t, String idx, String fldName, int emr_st , int emr_end);
        Observable<String> delNoEscape(String idx, String name);
        Observable<String> getPropertyInGS(String slotIdx, String fldName, String iType);
        Observable<String> getPropertyInGS(String slotIdx, String fldName);
    }

    interface ICameraMainView extends BaseTabsContract.IBaseTabsView<GsCameraDevice> {
    }

    abstract class CameraPresenter extends BaseTabsContract.BaseTabsPresenter<ICameraMainModel, ICameraMainView, DashCamFile> {
        public abstract void loadData(int page);
        public abstract void DashCameraLatestList();
        public abstract void loaddelList(GsDashMediaAdapter adapter, Activity activity);
        public abstract void loadRefresh();
        public abstract void loadDownFile(FragmentManager mfmanager, GsDashMediaAdapter adapter);
    }
}
