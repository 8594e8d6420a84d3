/*
 * Contracts for the JL video tab on JLBaseTabsContract, matching the other JL contracts member for
 * member. The view takes JlCameraDevice lists, and the presenter combines the inherited
 * loadLatestList and loadDeleVideo with refresh, delete and download over a
 * JlDashCameraTimeAdapter. The model returns String Observables for deletes and file sizes.
 */
package cn.com.jalnenor.azdome.contract.cam.child.jltabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.base.JLBaseTabsContract;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;

import io.reactivex.Observable;

public interface JLDashVideoMainContract {
    interface JLIVideoMainModel extends JLBaseTabsContract.JLIBaseTabsModel{
        Observable<String> getDel(String idx);
        Observable<String> getFileSize(String path);
    }

    interface JLIVideoMainView extends JLBaseTabsContract.JLIBaseTabsView<JlCameraDevice> {
    }

    abstract class JLDashVideoPresenter extends JLBaseTabsContract.JLBaseTabsPresenter<JLIVideoMainModel, JLIVideoMainView, DashCamFile> {
        public abstract void DashCameraLatestList();
        public abstract void loaddelList(JlDashCameraTimeAdapter adapter, Activity activity);
        /**
         * The caller passes the boolean on each refresh; no JL presenter has a page-based loader.
         */
        public abstract void loadRefresh(boolean isUpdata);
        public abstract void loadDownFile(FragmentManager mfmanager, JlDashCameraTimeAdapter adapter);
    }
}
