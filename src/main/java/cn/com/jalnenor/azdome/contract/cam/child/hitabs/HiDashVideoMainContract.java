/*
 * Contracts for the Hi video tab, matching the Hi camera and Emer contracts member for member. The
 * view takes HiCameraDevice lists, and the presenter handles latest-list, refresh, delete and
 * download over a HiDashCameraTimeAdapter. The model exposes String Observables for delete by
 * index and file size by path.
 */
package cn.com.jalnenor.azdome.contract.cam.child.hitabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.BaseTabsContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;

import io.reactivex.Observable;

public interface HiDashVideoMainContract {
    interface IVideoMainModel extends BaseTabsContract.IBaseTabsModel{
        Observable<String> getDel(String idx);
        Observable<String> getFileSize(String path);
    }

    interface IVideoMainView extends BaseTabsContract.IBaseTabsView<HiCameraDevice> {
    }

    abstract class DashVideoPresenter extends BaseTabsContract.BaseTabsPresenter<IVideoMainModel, IVideoMainView, DashCamFile> {
        public abstract void DashCameraLatestList();
        /**
         * Like the other Hi presenters, it receives the adapter and host Activity as arguments on
         * each call instead of holding them in this contract.
         */
        public abstract void loaddelList(HiDashCameraTimeAdapter adapter, Activity activity);
        public abstract void loadRefresh(boolean isUpdata);
        public abstract void loadDownFile(FragmentManager mfmanager, HiDashCameraTimeAdapter adapter);
    }
}
