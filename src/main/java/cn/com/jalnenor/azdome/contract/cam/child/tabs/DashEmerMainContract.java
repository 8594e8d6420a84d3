/*
 * Builds the emergency tab on the shared tab base. Its model lists files through the same getWIFI
 * and getNFile signatures as the other Nova tabs but declares no getDel. Its presenter works with
 * DashVideoRoTimeAdapter.
 */
package cn.com.jalnenor.azdome.contract.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.adapter.nova.DashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;

import io.reactivex.Observable;

/**
 * The Nova cam's emergency (locked recordings) tab.
 */
public interface DashEmerMainContract {

    interface IEmerMainModel extends BaseTabsContract.IBaseTabsModel {
        Observable<CamListCmdBean> getWIFI(int vDir, int vPage, int vPageSize);

        Observable<CamFileBean> getNFile(int vPage, int vPageSize);
    }

    interface IEmerMainView extends BaseTabsContract.IBaseTabsView<DashCamFile> {
    }

    abstract class DashEmerPresenter extends BaseTabsContract.BaseTabsPresenter<IEmerMainModel, IEmerMainView, DashCamFile> {
        public abstract void loadRefresh(Context context);

        public abstract void loadDownFile(FragmentManager manager, DashVideoRoTimeAdapter adapter);

        /**
         * Spelled loaddelList in lower case, unlike the photo tab's loadDelList, so callers must
         * use this exact name.
         */
        public abstract void loaddelList(DashVideoRoTimeAdapter adapter, Activity activity);
    }
}
