/*
 * Contracts for the Gs video tab on the shared BaseTabsContract. The view takes GsCameraDevice
 * lists, and the presenter adds paging, refresh, delete and download steps over a
 * GsDashMediaAdapter. The model declares the same four Observable requests as the Gs camera model.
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

import java.util.List;

public interface GsDashVideoMainContract {
    interface IVideoMainModel extends BaseTabsContract.IBaseTabsModel{
        Observable<GsCamBean> getPropertyInGS(String t, String idx, String fldName, int emr_st , int emr_end);
        Observable<String> delNoEscape(String idx, String name);
        Observable<String> getPropertyInGS(String slotIdx, String fldName, String iType);
        Observable<String> getPropertyInGS(String slotIdx, String fldName);
    }

    interface IVideoMainView extends BaseTabsContract.IBaseTabsView<GsCameraDevice> {
    }

    abstract class DashVideoPresenter extends BaseTabsContract.BaseTabsPresenter<IVideoMainModel, IVideoMainView, DashCamFile> {
        public abstract void loadData(int page);
        public abstract void DashCameraLatestList();
        public abstract void loaddelList(GsDashMediaAdapter adapter, Activity activity);
        public abstract void loadRefresh();
        public abstract void loadDownFile(FragmentManager mfmanager, GsDashMediaAdapter adapter);
        /**
         * The only Gs presenter method that takes a whole list of names at once, which is why
         * java.util.List is imported here; the other delete entry point, loaddelList, takes the
         * adapter and the Activity instead.
         */
        public abstract void removeDel(List<String> name);
    }
}
