/*
 * Fetches the camera's file list through the model and sorts each entry into one of three lists by
 * matching keywords in its lower-cased remote path. It then hands the results to the view.
 * DashCameraLatestList(Context) builds all three lists, stores them on the application object and
 * then shows the stored photo list. A socket timeout triggers a single retry through the
 * no-argument overload, which appends to the same lists. loadRefresh rebuilds only the photo list
 * for the view's refresh callback, while loadDownFile and loadDelList act on the items marked as
 * selected in the time adapter.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.tabs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashCameraMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileALLFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.DashCamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.SortClass;
import cn.com.jalnenor.azdome.model.cam.child.tabs.DashCameraMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashCameraMainPresenter extends DashCameraMainContract.CameraPresenter {
    public static DashCameraMainPresenter newInstance() {
        return new DashCameraMainPresenter();
    }

    /**
     * Photo entries, filled by the path-keyword pass and later replaced by loadRefresh with a new
     * photo-only list.
     */
    private List<DashCamFile> mDashFileList;
    /**
     * Entries routed to the movie list: plain Movie and Video paths and the Normal keyword
     * variants.
     */
    private List<DashCamFile> mDashFileListM;
    /**
     * Entries routed to the Ro list: locked, EMR, emergency, SOS and Event paths.
     */
    private List<DashCamFile> mDashFileListR;
    private DashCamApplication mDashApplication;

    /**
     * Set on the delete thread when at least one selected item was found; it chooses between the
     * completion UI and just closing the progress dialog.
     */
    private boolean isDel = false;
    /**
     * A single comparator reused for every sort in this presenter; the resulting order depends on
     * SortClass.
     */
    private SortClass sortClass = new SortClass();


    //获取文件列表，按照片、普通录像、紧急录像分类
    @Override
    public void DashCameraLatestList(Context context) {
        // Kept in a field because the timeout retry overload has no Context and reuses this
        // reference to store its results.
        mDashApplication = (DashCamApplication) context.getApplicationContext();
        // Fresh lists on each call keep entries from an earlier fetch out; the retry overload does
        // not recreate them and depends on these instances.
        mDashFileList = new ArrayList<>();
        mDashFileListM = new ArrayList<>();
        mDashFileListR = new ArrayList<>();
        mDashFileList.clear();
        mDashFileListM.clear();
        mDashFileListR.clear();

        // The whole classification runs in the success callback of the registered subscription, so
        // nothing is shown until the response arrives.
        mRxManager.register(mIModel.getNFile(1, Constant.Cmd.GET_FILE_LIST).subscribe(camFileBean -> {
            for (CamFileALLFileBean camFileALLFileBean : camFileBean.getALLFile()) {
                DashCamFileBean camFileBean1 = camFileALLFileBean.getFile();

                camFileBean1.getFPATH().toLowerCase();

                //检查文件名年份 和 文件时间年份是否匹配，如果不匹配，则用文件名年份修正时间
                if( !TextUtils.isEmpty(camFileBean1.getName()) && !TextUtils.isEmpty(camFileBean1.getTIME())) {
                    // Both strings must be at least four characters long or substring throws. For
                    // instance, a name 2023_0101_120000.MP4 with TIME 2000/01/01 12:00:00 gives
                    // 2023 against 2000, so TIME becomes 2023/01/01 12:00:00. replaceFirst treats
                    // its first argument as a regular expression, which a four-digit year matches
                    // literally.
                    String fileNameYear = camFileBean1.getName().substring(0, 4);
                    String createTimeYear = camFileBean1.getTIME().substring(0, 4);
                    if( !TextUtils.equals(fileNameYear, createTimeYear)) {
                        camFileBean1.setTIME(camFileBean1.getTIME().replaceFirst(createTimeYear, fileNameYear));
                    }
                }

                // Branches are tried in order and the first match wins, so a path containing photo
                // goes to the photo list even if it also contains movie or event. A path matching
                // no keyword is dropped, and SIZE must parse as a long or Long.parseLong throws.
                if (camFileBean1.getFPATH().toLowerCase().contains("Photo".toLowerCase())) {

                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Photo", false);
                    mDashFileList.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Movie".toLowerCase())) {
                    // The pattern is ro followed by one backslash, so it matches a Ro folder in a
                    // backslash-separated path: A:\Movie\RO\x.MP4 lowercases to a:\movie\ro\x.mp4
                    // and lands in the Ro list, while a file merely ending in ro.mp4 does not.
                    if (camFileBean1.getFPATH().toLowerCase().contains("Ro".toLowerCase() + "\\") || camFileBean1.getFPATH().toLowerCase().contains("EMR".toLowerCase()) || camFileBean1.getFPATH().toLowerCase().contains("LOCK".toLowerCase())) {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                        mDashFileListR.add(dashCamFile);
                    } else {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Movie", false);
                        mDashFileListM.add(dashCamFile);
                    }
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Video".toLowerCase())) {
                    // Under a Video folder, emergency or EMR paths go to the Ro list and every
                    // other Video path goes to the movie list.
                    if (camFileBean1.getFPATH().toLowerCase().contains("Emergency".toLowerCase()) || camFileBean1.getFPATH().toLowerCase().contains("EMR".toLowerCase())) {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Emergency", false);
                        mDashFileListR.add(dashCamFile);
                    } else {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Video", false);
                        mDashFileListM.add(dashCamFile);
                    }
                } else if (camFileBean1.getFPATH().toLowerCase().contains("EMR".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "EMR", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Normal_recordings".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Event_recordings", false);
                    mDashFileListM.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Event_recordings".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Event_recordings", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("SOS".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "SOS", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("LOCK".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "LOCK", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Normal".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Event_recordings", false);
                    mDashFileListM.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Event".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                    mDashFileListR.add(dashCamFile);
                }
            }
            // Sorting happens after every entry is added; the three lists are then handed to the
            // application object before the view is refreshed.
            Collections.sort(mDashFileList, sortClass);
            Collections.sort(mDashFileListM, sortClass);
            Collections.sort(mDashFileListR, sortClass);
            mDashApplication.setDashCamFilePhoto(mDashFileList);
            mDashApplication.setDashCamFileMovie(mDashFileListM);
            mDashApplication.setDashCamFileRo(mDashFileListR);

            // The view receives DashCamApplication.mDashFilePhoto rather than the local list, so
            // what is shown is whatever that static field holds at this point.
            loadLatestList();
        }, throwable -> {
            // A NullPointerException empties the three lists and still updates the view from the
            // stored photo list instead of reporting an error.
            if (throwable instanceof NullPointerException) {
                mDashFileList.clear();
                mDashFileListM.clear();
                mDashFileListR.clear();
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                // A timeout is retried through the overload below, which appends into the lists
                // created above and needs mDashApplication to be already set.
                DashCameraLatestList();
            } else {
                mIView.showNetworkError();
            }
        }));
    }


    //超时后重新获取文件列表
    protected void DashCameraLatestList() {
        // This must only run after DashCameraLatestList(Context), since it uses the lists and the
        // application reference that call set up. Its keyword set is narrower: outside the Movie
        // and Video folders it has no EMR, LOCK or Normal branches, and a standalone Emergency
        // path goes to the Ro list.
        mRxManager.register(mIModel.getNFile(1, Constant.Cmd.GET_FILE_LIST).subscribe(camFileBean -> {
            for (CamFileALLFileBean camFileALLFileBean : camFileBean.getALLFile()) {
                DashCamFileBean camFileBean1 = camFileALLFileBean.getFile();
                if( !TextUtils.isEmpty(camFileBean1.getName()) && !TextUtils.isEmpty(camFileBean1.getTIME())) {
                    String fileNameYear = camFileBean1.getName().substring(0, 4);
                    String createTimeYear = camFileBean1.getTIME().substring(0, 4);
                    if( !TextUtils.equals(fileNameYear, createTimeYear)) {
                        camFileBean1.setTIME(camFileBean1.getTIME().replaceFirst(createTimeYear, fileNameYear));
                    }
                }
                if (camFileBean1.getFPATH().toLowerCase().contains("Photo".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Photo", false);
                    mDashFileList.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Movie".toLowerCase())) {
                    if (camFileBean1.getFPATH().toLowerCase().contains("Ro".toLowerCase() + "\\") || camFileBean1.getFPATH().toLowerCase().contains("EMR".toLowerCase()) || camFileBean1.getFPATH().toLowerCase().contains("LOCK".toLowerCase())) {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                        mDashFileListR.add(dashCamFile);
                    } else {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Movie", false);
                        mDashFileListM.add(dashCamFile);
                    }
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Video".toLowerCase())) {
                    if (camFileBean1.getFPATH().toLowerCase().contains("Emergency".toLowerCase()) || camFileBean1.getFPATH().toLowerCase().contains("EMR".toLowerCase())) {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Emergency", false);
                        mDashFileListR.add(dashCamFile);
                    } else {
                        DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Video", false);
                        mDashFileListM.add(dashCamFile);
                    }
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Emergency".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Emergency", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("SOS".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "SOS", false);
                    mDashFileListR.add(dashCamFile);
                } else if (camFileBean1.getFPATH().toLowerCase().contains("Event".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Ro", false);
                    mDashFileListR.add(dashCamFile);
                }
            }
            Collections.sort(mDashFileList, sortClass);
            Collections.sort(mDashFileListM, sortClass);
            Collections.sort(mDashFileListR, sortClass);
            mDashApplication.setDashCamFilePhoto(mDashFileList);
            mDashApplication.setDashCamFileMovie(mDashFileListM);
            mDashApplication.setDashCamFileRo(mDashFileListR);
            loadLatestList();
        }, throwable -> {
            // Here a NullPointerException shows the stored list without clearing anything. A
            // timeout on this second fetch is reported as a network error.
            if (throwable instanceof NullPointerException) {
                loadLatestList();
            } else {
                mIView.showNetworkError();
            }
        }));
    }

    @Override
    public void loadLatestList() {
        // Pushes the stored photo list rather than a freshly fetched one, so it needs no network
        // call; it is also the fallback after NullPointerException errors.
        mIView.updateContentList(DashCamApplication.mDashFilePhoto);
    }

    @Override
    public void loadDeleVideo(String fileName) {

    }


    @Override
    public void onStart() {

    }

    @Override
    public void loadRefresh(Context activity) {
        // Replaces the shared photo field with a new list; the movie and Ro lists and the
        // application's stored lists are left as they were.
        mDashFileList = new ArrayList<>();
        mDashFileList.clear();
        mRxManager.register(mIModel.getNFile(1, Constant.Cmd.GET_FILE_LIST).subscribe(camFileBean -> {
            for (CamFileALLFileBean camFileALLFileBean : camFileBean.getALLFile()) {
                DashCamFileBean camFileBean1 = camFileALLFileBean.getFile();
                // Only paths containing photo are kept, with no year correction. The sorted result
                // goes to updateRefreshList rather than updateContentList.
                if (camFileBean1.getFPATH().toLowerCase().contains("Photo".toLowerCase())) {
                    DashCamFile dashCamFile = new DashCamFile(camFileBean1.getName(), camFileBean1.getFPATH(), Long.parseLong(camFileBean1.getSIZE()), camFileBean1.getTIME(), "Photo", false);
                    mDashFileList.add(dashCamFile);
                }
            }
            Collections.sort(mDashFileList, sortClass);
            mIView.updateRefreshList(mDashFileList);
        }, throwable -> {
            if (throwable instanceof NullPointerException) {
                // The stored photo list is emptied first, so the following loadLatestList shows an
                // empty list.
                DashCamApplication.mDashFilePhoto.clear();
                loadLatestList();
            } else {
                mIView.showNetworkError();
            }
        }));
    }

    @Override
    public void loadDownFile(FragmentManager manager, DashCameraTimeAdapter timeAdapter) {
        List<DataFile> dataFileList = new ArrayList<>();
        // Walks the adapter's list from the last item to the first, collecting selected items
        // whose file name is not already present in the fixed local Photo download folder.
        int size = timeAdapter.getDashCamFile().size();
        for (int i = size; i > 0; i--) {
            DashCamFile dashCamFile = timeAdapter.getDashCamFile().get(i - 1);
            if (dashCamFile.getSelect()) {
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + dashCamFile.getFileName())) {
                    dataFileList.add(new DataFile(dashCamFile.getFileName(), dashCamFile.getRemoteRawUrl()));
                }

            }
        }
        // No dialog is created when nothing new was selected, for example when every selected
        // photo was already downloaded, and in that case no message appears.
        if (dataFileList.size() >= 1) {
            Fragmentdialog_Downloading downloading = new Fragmentdialog_Downloading();
            // The queued files go to the dialog with the Photo tag. Success and failure are
            // reported only by toasts, and dismissal does nothing.
            downloading.setVideoList(dataFileList, "Photo");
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
    public void loadDelList(DashCameraTimeAdapter timeAdapter, Activity activity) {
        // The loading dialog is shown on the calling thread before the worker starts; both exits
        // of the worker close it on the UI thread.
        DashProgressDialog.showLoading(activity, activity.getResources().getString(R.string.dash_cam_del), false);
        new Thread(() -> {
            // Reset on each run on the worker thread and read later by the same thread.
            isDel = false;
            int size = timeAdapter.getDashCamFile().size();
            // Walking from the end means any item removed by a delete callback sits at an index
            // already passed, so the indices still to visit do not shift.
            for (int i = size; i > 0; i--) {
                DashCamFile dashCamFile = timeAdapter.getDashCamFile().get(i - 1);
                if (dashCamFile.getSelect()) {
                    isDel = true;
                    Log.d("ltnq 删除地址", dashCamFile.getRemotePath());
                    // Sends one delete request per selected item, using the item's remote path. On
                    // success the item leaves the adapter's list and the adapter is notified; a
                    // failed delete is ignored and the item stays in the list.
                    mRxManager.register(mIModel.getDel(1, 0x0FA3, dashCamFile.getRemotePath()).subscribe(camMenuFileBean -> {
                        timeAdapter.getDashCamFile().remove(dashCamFile);
                        timeAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        return;
                    }));

                    // The selection is cleared as soon as the request is issued, not when it
                    // succeeds, so a failed item is not resent on the next run unless it is
                    // selected again.
                    dashCamFile.setSelect(false);

                    try {
                        // Spaces the requests 200 ms apart; for example, five selected items make
                        // the worker take about one second before the completion step.
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This branch runs once every request has been sent and does not wait for the
            // responses, so the list may still change after the done toast.
            if (isDel) {
                activity.runOnUiThread(() -> {
                    DashProgressDialog.stopLoading();
                    mIView.updateDele();
                    RxBus.get().send(10004, 996);
                    mIView.showToast(activity.getResources().getString(R.string.album_del_done));

                });
            } else {
                // With nothing selected, only the progress dialog is closed; there is no toast and
                // no view update.
                activity.runOnUiThread(() -> {
                    DashProgressDialog.stopLoading();
                });
            }
        }).start();
    }

    @Override
    public DashCameraMainContract.ICameraMainModel getModel() {
        // Returns a new model instance on each call.
        return DashCameraMainModel.newInstance();
    }

}
