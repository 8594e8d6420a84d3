package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;

/**
 * The motorbike cam's three tabs (photos, videos, locked videos): the Nova cam's file list,
 * deletion and download, shown through the motorbike adapters.
 */
public interface MotorbikeDashCameraMainContract {

    interface ICameraMainModel extends DashCameraMainContract.ICameraMainModel {
    }

    interface ICameraMainView extends BaseTabsContract.IBaseTabsView<DashCamFile> {
    }

    abstract class CameraPresenter extends BaseTabsContract.BaseTabsPresenter<ICameraMainModel, ICameraMainView, DashCamFile> {
        public abstract void DashCameraLatestList(Context context);

        public abstract void loadRefresh(Context context);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashCameraTimeAdapter adapter);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashVideoTimeAdapter adapter);

        public abstract void loadDownFile(FragmentManager manager, MotorbikeDashVideoRoTimeAdapter adapter);

        public abstract void loadDelList(MotorbikeDashCameraTimeAdapter adapter, Activity activity);
    }
}
