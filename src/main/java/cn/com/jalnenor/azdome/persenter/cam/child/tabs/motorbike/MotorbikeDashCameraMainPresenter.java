/*
 * Lists and manages the files on a motorbike camera reached through the UtilsKt/HttpUtil helpers.
 * A fetch parses the camera's JSON reply with Gson and turns the files of the "loop", "event" and
 * "emr" folders into sorted DashCamFile lists. It stores these as the application's movie, photo
 * and ro caches, then pushes all three caches to the view. Each download overload collects the
 * selected entries that are missing from a per-category local folder and opens a
 * Fragmentdialog_Downloading for them. Each delete overload gathers the selected entries, sends
 * one delete per second on a worker thread, and counts the replies in a shared one-element array
 * until every file is answered.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.tabs.motorbike;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.SortClass;
import cn.com.jalnenor.azdome.model.cam.child.tabs.MotorbikeDashCameraMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.google.gson.Gson;
import com.ld.ble_wifi_util.utils.LogHelperx;
import com.brisarel.motorcyclelib.entity.File;
import com.brisarel.motorcyclelib.entity.FilesBean;
import com.brisarel.motorcyclelib.entity.Info;
import com.brisarel.motorcyclelib.util.HttpUtil;
import com.brisarel.motorcyclelib.util.UtilsKt;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MotorbikeDashCameraMainPresenter extends MotorbikeDashCameraMainContract.CameraPresenter {


    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Refetched from the context on every listing request; it receives the sorted lists as the
     * shared caches.
     */
    private DashCamApplication mDashApplication;

    /**
     * Built from the "event" folder; stored as the photo cache.
     */
    private List<DashCamFile> mDashFileList;
    /**
     * Built from the "loop" folder; stored as the movie cache.
     */
    private List<DashCamFile> mDashFileListM;
    /**
     * Built from the "emr" folder; stored as the ro cache.
     */
    private List<DashCamFile> mDashFileListR;
    /**
     * One comparator serves all three lists.
     */
    private SortClass sortClass = new SortClass();

    public static MotorbikeDashCameraMainPresenter newInstance() {
        return new MotorbikeDashCameraMainPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void DashCameraLatestList(Context context) {
        // Runs the same fetch that loadRefresh runs.
        getLatestList(context);
    }

    @Override
    public void loadLatestList() {
        // Passes the photo, movie and ro caches in that order. A list missing from the last reply
        // keeps its earlier cached value.
        mIView.updateContentList(DashCamApplication.mDashFilePhoto, DashCamApplication.mDashFileMovie, DashCamApplication.mDashFileRo);
    }


    /**
     * 获取单车的文件列表
     *
     * @param context
     */
    protected void getLatestList(Context context) {
        // The lists are created fresh for each fetch, so the application is handed new list
        // objects rather than shared ones being changed.
        mDashApplication = (DashCamApplication) context.getApplicationContext();
        mDashFileList = new ArrayList<>();
        mDashFileListM = new ArrayList<>();
        mDashFileListR = new ArrayList<>();
        mDashFileList.clear();
        mDashFileListM.clear();
        mDashFileListR.clear();
        HttpUtil.Callback filesCallback = new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object o) {
                // The reply's string form is parsed as JSON. An empty info array stores nothing
                // and leaves the view untouched.
                FilesBean filesBean = new Gson().fromJson(o.toString(), FilesBean.class);
                if (filesBean.getInfo().size() > 0) {
                    for (Info info : filesBean.getInfo()) {
                        // Only the three folder names below are handled; any other folder is
                        // ignored.
                        switch (info.getFolder()) {
                            case "loop":
                                for (File file : info.getFiles()) {
                                    // createtime is in seconds and is scaled to milliseconds, e.g.
                                    // "1700000000" becomes 1700000000000. It is then formatted in
                                    // the device's default time zone.
                                    Date date = new Date(Long.parseLong(file.getCreatetime()) * 1000);
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    String dateString = format.format(date);
                                    String[] parts = file.getName().split("/");
                                    String fileName = parts[parts.length - 1];
                                    // Loop recordings get the "Video" category and go to the movie
                                    // cache.
                                    DashCamFile dashCamFileFile = new DashCamFile(fileName, "http://" + Constant.biHost() + file.getName(), file.getSize(), dateString, "Video", false);
                                    dashCamFileFile.GPSPATH = file.getGPSPATH();
                                    mDashFileListM.add(dashCamFileFile);
                                }
                                Collections.sort(mDashFileListM, sortClass);
                                mDashApplication.setDashCamFileMovie(mDashFileListM);
                                break;

                            case "event":
                                LogHelper.d("**************************** event ****************************");
                                for (File file : info.getFiles()) {
                                    Date date = new Date(Long.parseLong(file.getCreatetime()) * 1000);
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    String dateString = format.format(date);
                                    String[] parts = file.getName().split("/");
                                    String fileName = parts[parts.length - 1];
                                    // Event files get the "Photo" category and go to the photo
                                    // cache.
                                    DashCamFile dashCamFileFile = new DashCamFile(fileName, "http://" + Constant.biHost() + file.getName(), file.getSize(), dateString, "Photo", false);
                                    dashCamFileFile.GPSPATH = file.getGPSPATH();
                                    mDashFileList.add(dashCamFileFile);
                                }
                                Collections.sort(mDashFileList, sortClass);
                                mDashApplication.setDashCamFilePhoto(mDashFileList);
                                break;
                            case "emr":
                                LogHelper.d("**************************** emr ****************************");
                                for (File file : info.getFiles()) {
                                    Date date = new Date(Long.parseLong(file.getCreatetime()) * 1000);
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    String dateString = format.format(date);
                                    String[] parts = file.getName().split("/");
                                    String fileName = parts[parts.length - 1];
                                    // Emr files are also tagged "Photo" but are stored as the ro
                                    // cache.
                                    DashCamFile dashCamFileFile = new DashCamFile(fileName, "http://" + Constant.biHost() + file.getName(), file.getSize(), dateString, "Photo", false);
                                    dashCamFileFile.GPSPATH = file.getGPSPATH();
                                    mDashFileListR.add(dashCamFileFile);
                                }
                                Collections.sort(mDashFileListR, sortClass);
                                mDashApplication.setDashCamFileRo(mDashFileListR);
                                break;
                        }
                    }
                    // Called once, after every folder in the reply has been processed.
                    loadLatestList();
                }
            }

            @Override
            public void OnError(int i, String s) {

            }
        };

        // Only starts the request; the callback above fills the lists later.
        UtilsKt.getBicycleFiles(filesCallback);
    }



    /**
     * 重新请求列表
     *
     * @param context
     */
    @Override
    public void loadRefresh(Context context) {
        getLatestList(context);
    }

    /**
     * 下载文件
     *
     * @param adapter
     */
    @Override
    public void loadDownFile(FragmentManager fragmentManager, MotorbikeDashCameraTimeAdapter adapter) {
        // The three overloads differ only in adapter type, and each reaches the downLoadFiles
        // variant with the matching local folder.
        downLoadFiles(fragmentManager,adapter);
    }

    /**
     * 下载视频
     * @param adapter
     */
    @Override
    public void loadDownFile(FragmentManager fragmentManager,MotorbikeDashVideoTimeAdapter adapter) {
        downLoadFiles(fragmentManager,adapter);
    }

    /**
     * 下载视频
     * @param adapter
     */
    @Override
    public void loadDownFile(FragmentManager fragmentManager,MotorbikeDashVideoRoTimeAdapter adapter) {
        downLoadFiles(fragmentManager,adapter);
    }
    /**
     * 删除列表
     *
     * @param adapter
     * @param activity
     */
    @Override
    public void loadDelList(MotorbikeDashCameraTimeAdapter adapter, Activity activity) {
        // Delete is offered for the photo adapter and the video adapter; both share the same
        // batching.
        deleteFileList(adapter,activity);
    }

    /**
     * 删除列表
     * @param adapter
     * @param activity
     */
    @Override
    public void loaddelList(MotorbikeDashVideoTimeAdapter adapter, Activity activity) {
        deleteFileList(adapter,activity);
    }

    @Override
    public MotorbikeDashCameraMainContract.ICameraMainModel getModel() {
        return MotorbikeDashCameraMainModel.newInstance();
    }

    /**
     * Selected entries are collected first, and size is the number of replies needed before the
     * dialog closes and the view updates. With nothing selected, no request is sent and the
     * dialog closes at once.
     */
    private void deleteFileList(MotorbikeDashCameraTimeAdapter adapter, Activity activity) {
        DashProgressDialog.showLoading(activity, activity.getResources().getString(R.string.dash_cam_del), false);
        // A one-element array lets the anonymous callbacks increment a counter shared by the whole
        // batch.
        int[] deletecounter = {0};
        List<DashCamFile> list = new ArrayList<>();
        int size = 0;
        for (int i = 0; i < adapter.getDashCamFile().size(); i++) {
            DashCamFile fcb = adapter.getDashCamFile().get(i);
            if (fcb.isSelect) {
                list.add(fcb);
                size++;
            }
        }
        deleteEachSecond(deletecounter, list, size);
    }

    /**
     * Same steps as the photo-adapter overload above, applied to the video adapter.
     */
    private void deleteFileList(MotorbikeDashVideoTimeAdapter adapter, Activity activity) {
        DashProgressDialog.showLoading(activity, activity.getResources().getString(R.string.dash_cam_del), false);
        int[] deletecounter = {0};
        List<DashCamFile> list = new ArrayList<>();
        int size = 0;
        for (int i = 0; i < adapter.getDashCamFile().size(); i++) {
            DashCamFile fcb = adapter.getDashCamFile().get(i);
            if (fcb.isSelect) {
                list.add(fcb);
                size++;
            }
        }
        deleteEachSecond(deletecounter, list, size);
    }

    /**
     * Sends the deletes one second apart on a worker thread, so the screen is not held. With
     * nothing selected no request is sent and the dialog closes at once.
     */
    private void deleteEachSecond(int[] deletecounter, List<DashCamFile> list, int size) {
        if (size == 0) DashProgressDialog.stopLoading();
        // The worker reads its own copy of the selection, so later adapter changes do not affect
        // which files are sent. An interrupt during the sleep ends the thread with a
        // RuntimeException, and the remaining files are never sent.
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                deleteFileAt(deletecounter, list, i, size);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    private void deleteFileAt(int[] deletecounter, List<DashCamFile> list, int i,int size) {
        UtilsKt.deleteFile(list.get(i).getRemotePath().replace("http://" + Constant.biHost(), ""), new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object o) {
                // Every reply counts toward the batch, whether the camera deleted the file
                // ("result":0) or kept it, so the counter reaches size once every file was answered.
                try {
                    deletecounter[0] ++;
                    if (deletecounter[0] ==size) {
                        DashProgressDialog.stopLoading();
                        mIView.updateDele();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int i, String s) {
                // A transport error closes the dialog at once, even with requests still pending.
                // It still counts toward the batch, so updateDele follows the last answer.
                DashProgressDialog.stopLoading();
                deletecounter[0] ++;
                if (deletecounter[0] ==size) {
                    mIView.updateDele();
                }
            }
        });
    }

    /**
     * Walks the adapter from last to first, queueing selected files that are not in the local
     * Photo download folder and carrying over each file's GPSPATH. With nothing queued, no dialog
     * is shown.
     */
    private static void downLoadFiles(FragmentManager fragmentManager,MotorbikeDashCameraTimeAdapter adapter) {
        List<DataFile> list = new ArrayList<>();
        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {
            DashCamFile fcb = adapter.getDashCamFile().get(i - 1);
            if (fcb.getSelect()) {
                if(!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/"+fcb.getFileName())){
                    DataFile dataFile = new DataFile(fcb.getFileName(), fcb.getRemoteRawUrl());
                    dataFile.GPSPATH = fcb.GPSPATH;
                    list.add(dataFile);
                }
            }
        }
        if (list.size() >= 1) {
            Fragmentdialog_Downloading fa = new Fragmentdialog_Downloading();
            fa.setVideoList(list, "Photo");
            fa.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    // Only success gives feedback; dismiss and error do nothing.
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {
                }

                @Override
                public void OnError() {

                }
            });
            fa.show(fragmentManager, "dialog");
        }
    }

    /**
     * Same flow as the Photo variant, but checks the local Movie folder and logs the queued list
     * first.
     */
    private static void downLoadFiles(FragmentManager fragmentManager,MotorbikeDashVideoTimeAdapter adapter) {
        List<DataFile> list = new ArrayList<>();
        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {
            DashCamFile fcb = adapter.getDashCamFile().get(i - 1);
            if (fcb.getSelect()) {
                if(!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/"+fcb.getFileName())){
                    DataFile dataFile = new DataFile(fcb.getFileName(), fcb.getRemoteRawUrl());
                    dataFile.GPSPATH = fcb.GPSPATH;
                    list.add(dataFile);
                }
            }
        }
        if (list.size() >= 1) {
            Fragmentdialog_Downloading fa = new Fragmentdialog_Downloading();
            LogHelper.d("Robin_Download_setVideoList:" + list.toString() +"file:" + "Movie");
            LogHelperx.d("RobinX_Download_setVideoList"+list+"file:"+ "Movie");
            fa.setVideoList(list, "Movie");
            fa.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {
                }

                @Override
                public void OnError() {

                }
            });
            fa.show(fragmentManager, "dialog");
        }
    }

    /**
     * Same flow as the Photo variant, checking the local Ro folder and tagging the batch "Ro".
     */
    private static void downLoadFiles(FragmentManager fragmentManager,MotorbikeDashVideoRoTimeAdapter adapter) {
        List<DataFile> list = new ArrayList<>();
        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {
            DashCamFile fcb = adapter.getDashCamFile().get(i - 1);
            if (fcb.getSelect()) {
                if(!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/"+fcb.getFileName())){
                    DataFile dataFile = new DataFile(fcb.getFileName(), fcb.getRemoteRawUrl());
                    dataFile.GPSPATH = fcb.GPSPATH;
                    list.add(dataFile);
                }
            }
        }
        if (list.size() >= 1) {
            Fragmentdialog_Downloading fa = new Fragmentdialog_Downloading();
            fa.setVideoList(list, "Ro");
            fa.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {
                }

                @Override
                public void OnError() {

                }
            });
            fa.show(fragmentManager, "dialog");
        }
    }

    @Override
    public void loadDeleVideo(String s) {

    }

}
