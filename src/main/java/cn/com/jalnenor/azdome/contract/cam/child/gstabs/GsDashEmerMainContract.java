/*
 * Contracts for the Gs Emer tab on the shared BaseTabsContract. The view takes GsCameraDevice
 * lists, and the presenter adds paging, delete and download steps over a GsDashMediaAdapter. The
 * model offers a GsCamBean lookup and a delete by index, both as Observables.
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

public interface GsDashEmerMainContract {
    interface IEmerMainModel extends BaseTabsContract.IBaseTabsModel{
        Observable<GsCamBean> getPropertyInGS(String t, String idx, String fldName, int emr_st , int emr_end);
        /**
         * Deletes by index alone, whereas the Gs camera and video models delete with an index and
         * a name through delNoEscape.
         */
        Observable<String> getDel(String idx);
    }

    interface IEmerMainView extends BaseTabsContract.IBaseTabsView<GsCameraDevice> {
    }

    abstract class DashEmerPresenter extends BaseTabsContract.BaseTabsPresenter<IEmerMainModel, IEmerMainView, DashCamFile> {
        public abstract void loadData(int page);
        public abstract void DashCameraLatestList();
        /**
         * Unlike the Gs camera and video presenters, this presenter declares no loadRefresh
         * method.
         */
        public abstract void loaddelList(GsDashMediaAdapter adapter, Activity activity);
        public abstract void loadDownFile(FragmentManager mfmanager, GsDashMediaAdapter adapter);
    }
}
