/*
 * Presenter for the Ro-type recordings: it shows the stored Ro list, rebuilds that list from the
 * camera's file listing on refresh, and downloads the selected items. loadRefresh keeps only paths
 * matching the Ro folder, Emergency, SOS or Event keywords, sorts them and passes them to the
 * view. A NullPointerException falls back to the stored list, and other errors are logged and
 * reported as a network error. loadDownFile queues selected files that are not yet in the local Ro
 * download folder and opens a download dialog for them.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashEmerMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileALLFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.SortClass;
import cn.com.jalnenor.azdome.model.cam.child.tabs.DashEmerMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashEmerMainPresenter extends DashEmerMainContract.DashEmerPresenter {
    public static DashEmerMainPresenter newInstance() {
        return new DashEmerMainPresenter();
    }

    /**
     * Holds the latest refresh result and is replaced by a new list on every refresh.
     */
    private List<DashCamFile> mDashFileList;

    @Override
    public void onStart() {

    }

    @Override
    public void loadLatestList() {
        // Shows DashCamApplication.mDashFileRo as it stands, without contacting the camera.
        mIView.updateContentList(DashCamApplication.mDashFileRo);
    }

    @Override
    public void loadDeleVideo(String filePath) {

    }

    @Override
    public void loadRefresh(Context activity) {
        mDashFileList = new ArrayList<>();
        mDashFileList.clear();
        mRxManager.register(mIModel.getNFile(1, Constant.Cmd.GET_FILE_LIST).subscribe(camFileBean -> {
            for (CamFileALLFileBean camFileALLFileBean : camFileBean.getALLFile()) {
                DashCamFileBean camFileBean1 = camFileALLFileBean.getFile();
                // First match wins. Ro followed by a backslash catches a Ro folder such as
                // a:\movie\ro\x.mp4; after that come emergency, sos and event in that order, and
                // other paths are dropped. No year correction is applied, and SIZE must parse as a
                // long.
                if (camFileBean1.getFPATH().toLowerCase().contains("Ro".toLowerCase() + "\\")) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                    mDashFileList.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Emergency".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Emergency", false);
                    mDashFileList.add(dashCamFile);
                }else if (camFileBean1.getFPATH().toLowerCase().contains("SOS".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "SOS", false);
                    mDashFileList.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Event".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                    mDashFileList.add(dashCamFile);
                }
            }
            // Sorted with a fresh SortClass on each refresh; the order depends on that comparator.
            SortClass sc = new SortClass();
            Collections.sort(mDashFileList, sc);
            mIView.updateRefreshList(mDashFileList);
        }, throwable -> {
            if (throwable instanceof NullPointerException) {
                // A NullPointerException falls back to the stored Ro list instead of showing an
                // error.
                loadLatestList();
            } else {
                LogHelper.e(String.valueOf(throwable));
                mIView.showNetworkError();
            }
        }));
    }


    @Override
    public void loadDownFile(FragmentManager manager,DashVideoRoTimeAdapter timeAdapter) {
        List<DataFile> dataFileList = new ArrayList<>();
        int size = timeAdapter.getDashCamFile().size();
        // Reverse walk over the adapter's items; a selected file is queued only if the same name
        // is not already in the local Ro download folder.
        for(int i=size;i>0;i--){
            DashCamFile dashCamFile = timeAdapter.getDashCamFile().get(i - 1);
            if(dashCamFile.getSelect()){
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + dashCamFile.getFileName()))
                    dataFileList.add(new DataFile(dashCamFile.getFileName(),dashCamFile.getRemoteRawUrl()));
            }
        }
        // Nothing is shown if no file needs downloading. Otherwise the dialog gets the Ro tag, and
        // its callbacks only raise success or failure toasts.
        if(dataFileList.size()>=1) {
            Fragmentdialog_Downloading downloading = new Fragmentdialog_Downloading();
            downloading.setVideoList(dataFileList, "Ro");
            downloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {

                }

                @Override
                public void OnError() {
                    ToastUtils.showToast(R.string.album_download_failed);
                }
            });
            downloading.show(manager, "dialog");
        }

    }

    @Override
    public void loaddelList(DashVideoRoTimeAdapter timeAdapter, Activity activity) {

    }

    @Override
    public DashEmerMainContract.IEmerMainModel getModel() {
        return DashEmerMainModel.newInstance();
    }

}
