/*
 * Contracts for the Gs Park tab on the shared BaseTabsContract. The view takes GsCameraDevice
 * lists, and the presenter adds paging, delete and download steps over a GsDashMediaAdapter. The
 * model offers a GsCamBean lookup plus two delete requests, all as Observables.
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

public interface GsDashParkMainContract {
    interface IParkMainModel extends BaseTabsContract.IBaseTabsModel{
        Observable<GsCamBean> getPropertyInGS(String t, String idx, String fldName, int emr_st , int emr_end);
        /**
         * The Park model is the only Gs model with both delete forms: delNoEscape takes an index
         * and a name, and getDel below takes only an index.
         */
        Observable<String> delNoEscape(String idx, String name);
        Observable<String> getDel(String idx);
    }

    interface IParkMainView extends BaseTabsContract.IBaseTabsView<GsCameraDevice> {
    }

    abstract class DashParkPresenter extends BaseTabsContract.BaseTabsPresenter<IParkMainModel, IParkMainView, DashCamFile> {
        public abstract void loadData(int page);
        public abstract void DashCameraLatestList();
        public abstract void loaddelList(GsDashMediaAdapter adapter, Activity activity);
        public abstract void loadDownFile(FragmentManager mfmanager, GsDashMediaAdapter adapter);
    }
}
