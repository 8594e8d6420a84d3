package cn.com.jalnenor.azdome.contract.cam.child.mstartabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.BaseTabsContract;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamBean;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;

import io.reactivex.Observable;

/**
 * The MStar cam's photo tab: file pages from Config.cgi (action=dir / reardir), deletion (action=del)
 * and download of the chosen files.
 */
public interface MstarDashCameraMainContract {

    interface ICameraMainModel extends BaseTabsContract.IBaseTabsModel {
        Observable<MStarCamBean> getProperty(String action, String property, String format, int count, int from, int backward);

        Observable<String> getProperty(String action, String property);

        Observable<String> delNoEscape(String action, String property);
    }

    interface ICameraMainView extends BaseTabsContract.IBaseTabsView<MstarCameraDevice> {
    }

    abstract class CameraPresenter extends Presenter<ICameraMainModel, ICameraMainView> {
    }

    /**
     * What the photo, event and video tabs' presenters share.
     */
    abstract class Presenter<M extends ICameraMainModel, V extends ICameraMainView> extends BaseTabsContract.BaseTabsPresenter<M, V, MstarCameraDevice> {
        public abstract void loadData(int page);

        public abstract void DashCameraLatestList();

        public abstract void loaddelList(MStarDashMediaAdapter adapter, Activity activity);

        public abstract void loadDownFile(FragmentManager manager, MStarDashMediaAdapter adapter);

        /**
         * Reloads the list in place; the tabs reload through DashCameraLatestList, so it does
         * nothing unless a tab's presenter gives it work.
         */
        public void loadRefresh() {
        }
    }
}
