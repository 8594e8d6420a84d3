/*
 * Shows the camera's movie list, refreshes it from the camera, and downloads or deletes the
 * entries selected in the adapter. A refresh asks the model for the full file list, keeps entries
 * whose remote path falls into a known category, sorts them with SortClass and passes them to the
 * view. A download collects the selected entries that are not yet in the local Movie download
 * folder and hands them to a FileDownloader, which reports progress to the view. A delete runs on
 * a worker thread, sends one request per selected entry, and removes each entry from the adapter
 * when the camera replies. mIView, mIModel and mRxManager are inherited from the base presenter.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.tabs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashVideoMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileALLFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.SortClass;
import cn.com.jalnenor.azdome.model.cam.child.tabs.DashVideoMainModel;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashVideoMainPresenter extends DashVideoMainContract.DashVideoPresenter {

    /**
     * Folder or category name given to FileDownloader for every download batch.
     */
    private String mFile = "Movie";
    /**
     * Replaced on each refresh. The error handler treats a non-null value as proof that a refresh
     * was started.
     */
    private List<DashCamFile> mDashFileList;
    /**
     * Written by the delete worker thread when it meets at least one selected entry; it decides
     * whether the success toast and updateDele run.
     */
    private boolean isDel = false;
    /**
     * Holds the running download so progress updates can pass it to the view. It is set back to
     * null when the batch completes or when the cancelling callback fires.
     */
    private FileDownloader fileDownloader;

    public static DashVideoMainPresenter newInstance() {
        return new DashVideoMainPresenter();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadLatestList() {
        // Reads the application-wide movie cache, so no request is sent.
        mIView.updateContentList(DashCamApplication.mDashFileMovie);
    }

    @Override
    public void loadRefresh(Context context) {
        mDashFileList = new ArrayList<>();
        mDashFileList.clear();
        mRxManager.register(mIModel.getNFile(1, Constant.Cmd.GET_FILE_LIST)
                .subscribe(camFileRsBean -> {
                    DashCamFileBean f;
                    Log.d("ltnq path", camFileRsBean.toString());
                    List<CamFileALLFileBean> mfileALLList = camFileRsBean.getALLFile();
                    for (CamFileALLFileBean CamFileALLFileBean : mfileALLList) {
                        f = CamFileALLFileBean.getFile();
                        // Branches are tried in order, matching case-insensitively. A path
                        // containing "movie" is kept only if it also lacks "ro\", "emr" and
                        // "lock". For example, "A:\Movie\Ro\x.mp4" is dropped, while
                        // "A:\Normal\x.mp4" falls to the last branch as Normal_recordings. A path
                        // that matches no branch is skipped.
                        if (f.getFPATH().toLowerCase().contains("Movie".toLowerCase())) {
                            if (!f.getFPATH().toLowerCase().contains("Ro".toLowerCase() + "\\") && !f.getFPATH().toLowerCase().contains("EMR".toLowerCase()) && !f.getFPATH().toLowerCase().contains("LOCK".toLowerCase())) {
                                // A SIZE that is not numeric throws NumberFormatException here.
                                DashCamFile a1 = new DashCamFile(f.getName(), f.getFPATH(),Long.parseLong(f.getSIZE()), f.getTIME(), "Movie", false);
                                mDashFileList.add(a1);
                            }
                        }else  if (f.getFPATH().toLowerCase().contains("Video".toLowerCase())){
                            DashCamFile a1 = new DashCamFile(f.getName(), f.getFPATH(),Long.parseLong(f.getSIZE()), f.getTIME(), "Video", false);
                            mDashFileList.add(a1);
                        }else  if (f.getFPATH().toLowerCase().contains("Normal_recordings".toLowerCase())){
                            DashCamFile a2 = new DashCamFile(f.getName(), f.getFPATH(), Long.parseLong(f.getSIZE()),f.getTIME(), "Normal_recordings", false);
                            mDashFileList.add(a2);
                        }else  if (f.getFPATH().toLowerCase().contains("Normal".toLowerCase())){
                            DashCamFile a2 = new DashCamFile(f.getName(), f.getFPATH(), Long.parseLong(f.getSIZE()),f.getTIME(), "Normal_recordings", false);
                            mDashFileList.add(a2);
                        }

                    }
                    SortClass sc = new SortClass();
                    // The order the view receives is whatever SortClass defines.
                    Collections.sort(mDashFileList, sc);
                    mIView.updateRefreshList(mDashFileList);

                }, throwable -> {
                    Log.e("ltnq path", throwable.toString());
                    // A NullPointerException empties the shared movie cache and shows the
                    // now-empty list. Any other error shows the network error, because
                    // mDashFileList has always been set by this point.
                    if (throwable instanceof NullPointerException) {
                        DashCamApplication.mDashFileMovie.clear();
                        loadLatestList();
                    } else if (mDashFileList != null) {
                        mIView.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadDeleVideo(String path) {
        // Deletes one file through a new Repository. The reply and any error are only logged, and
        // the view is not told.
        Repository camDownLoad = new Repository();
        camDownLoad.getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, path, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean camListCmdBean) {
                LogHelper.e(String.valueOf(camListCmdBean));
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                LogHelper.e(String.valueOf(throwable));
            }
        });
    }

    /**
     * 下载视频列表
     *
     * @param WifiAdapter
     */
    @Override
    public void loadDownFile(FragmentManager fragmentManager, DashVideoTimeAdapter WifiAdapter) {
        List<DataFile> list = new ArrayList<>();
        // Walks the adapter from the last entry to the first, skipping unselected entries and
        // files whose name already exists locally.
        for (int i = WifiAdapter.getDashCamFile().size(); i > 0; i--) {
            DashCamFile fcb = WifiAdapter.getDashCamFile().get(i - 1);
            if (fcb.getSelect()) {
                if(!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/"+fcb.getFileName())){
                    DataFile dataFile1 = new DataFile(fcb.getFileName(), fcb.getRemoteRawUrl());
                    list.add(dataFile1);
                }
            }
        }
        // With nothing to fetch, no downloader is created and the view is never called.
        if (list.size() >= 1) {
            fileDownloader = new FileDownloader(list,mFile,result->{
                mIView.loadComplete();
                LogHelper.eLog("loadComplete--->:"+result);
                if(fileDownloader!=null){
                    fileDownloader=null;
                }
            }, (current, position) ->{
                LogHelper.eLog("current--->");
                if(fileDownloader!=null){
                    fileDownloader.cancel();
                    fileDownloader = null;
                }
            }, () ->{
                mIView.startLoad();
            });
            fileDownloader.start(new FileDownloader.DownloadProgressListener() {
                @Override
                public void onProgress(int index,float percent, int total) {
                    // Passes the downloader itself to the view together with the file index,
                    // percent and total.
                    mIView.updateUI(fileDownloader,index,percent,total);
                }

                @Override
                public void onComplete(File file,String fileName) {
                    LogHelper.eLog("file--->"+file.getAbsolutePath()+";fileName--->"+fileName);
                }
            });
        }
    }


    @Override
    public DashVideoMainContract.IVideoMainModel getModel() {
        // Each call builds a new model instance.
        return DashVideoMainModel.newInstance();
    }

    /**
     * 删除视频列表
     * @param WifiAdapter
     * @param activity
     */
    @Override
    public void loaddelList(DashVideoTimeAdapter WifiAdapter, Activity activity) {
        // The dialog opens on the calling thread before the worker starts. isDel is reset so that
        // a batch with no selection only closes the dialog.
        DashProgressDialog.showLoading(activity, activity.getResources().getString(R.string.dash_cam_del), false);
        isDel = false;
        new Thread(() -> {
            // Requests go out 200 ms apart. Each entry is deselected as soon as its request is
            // sent, but it leaves the adapter only on a success reply, so a failed delete leaves
            // it in the list unselected.
            for (int i = WifiAdapter.getDashCamFile().size(); i > 0; i--) {
                DashCamFile fcb = WifiAdapter.getDashCamFile().get(i - 1);
                if (fcb.getSelect()) {
                    isDel = true;
                    mRxManager.register(mIModel.getDel(1,Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE,fcb.getRemotePath()).subscribe(camListCmdBean -> {
                        WifiAdapter.getDashCamFile().remove(fcb);
                        WifiAdapter.notifyDataSetChanged();
                    }, throwable -> {
                    }));
                    fcb.setSelect(false);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs as soon as the loop has sent every request, without waiting for the camera's
            // replies.
            if (isDel) {
                activity.runOnUiThread(() -> {
                    DashProgressDialog.stopLoading();
                    // Posts value 996 under key 10004 on RxBus for other subscribers.
                    RxBus.get().send(10004, Integer.valueOf(996));
                    mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                    mIView.updateDele();
                });
            } else {
                activity.runOnUiThread(() -> {
                    DashProgressDialog.stopLoading();
                });
            }
        }).start();
    }

}
