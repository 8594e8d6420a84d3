/*
 * Declares the motorbike tabs without the shared tab base. The model reuses the Nova photo tab's
 * model. The view and presenter restate the base methods themselves, so a single presenter can
 * serve all three tabs. The loadDownFile overloads choose the tab from the adapter's static type
 * when the code compiles.
 */
package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;

import java.util.List;

/**
 * The motorbike cam's three tabs (photos, videos, locked videos): the Nova cam's file list,
 * deletion and download, shown through the motorbike adapters.
 */
public interface MotorbikeDashCameraMainContract {

    interface ICameraMainModel extends DashCameraMainContract.ICameraMainModel {
    }

    /**
     * This view has no startLoad, loadComplete or updateUI callbacks, so it declares no way to
     * receive download progress.
     */
    interface ICameraMainView extends IBaseActivity {
        void updateContentList(List<DashCamFile> fileList);

        /** The cam's photos, videos and locked videos, read in one go. */
        void updateContentList(List<DashCamFile> photos, List<DashCamFile> videos, List<DashCamFile> locked);

        void updateRefreshList(List<DashCamFile> fileList);

        void loadFinish();

        void updateDele();

        void showNetworkError();
    }

    abstract class CameraPresenter extends BasePresenter<ICameraMainModel, ICameraMainView> {
        public abstract void loadLatestList();

        public abstract void loadDeleVideo(String name);

        public abstract void DashCameraLatestList(Context context);

        public abstract void loadRefresh(Context context);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashCameraTimeAdapter adapter);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashVideoTimeAdapter adapter);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashVideoRoTimeAdapter adapter);

        /**
         * Delete overloads exist only for the photo and video adapters; none takes
         * MotorbikeDashVideoRoTimeAdapter. The two names also differ in case (loadDelList,
         * loaddelList).
         */
        public abstract void loadDelList(MotorbikeDashCameraTimeAdapter adapter, Activity activity);

        public abstract void loaddelList(MotorbikeDashVideoTimeAdapter adapter, Activity activity);
    }
}
