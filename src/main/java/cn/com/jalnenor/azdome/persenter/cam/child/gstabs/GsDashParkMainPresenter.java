/*
 * Presenter for the dash cam's parking-event files: it pages file listings from the camera's front
 * folder and then its rear folder, gathers them in one shared list, sorts it and hands it to the
 * view. It also downloads and deletes the files the user selected. Each listed file also has its
 * thumbnail copied into a local Parking directory on a thread pool. DashCameraLatestList must run
 * first, because it sets the folder name that loadData queries and creates the main-thread handler
 * that the delete refresh posts to. Loading is a chain of callbacks (front page, rear page, then
 * loadLatestList), with noMoreFrontData and noMoreRearData carried between pages.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.gstabs;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashParkMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.gstabs.GsDashParkMainModel;
import cn.com.jalnenor.azdome.ui.widgets.GsFragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.GsCacheThreadPoolUtil;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class GsDashParkMainPresenter extends GsDashParkMainContract.DashParkPresenter {
    /**
     * Static, so every instance of this presenter fills and reads the same list;
     * DashCameraLatestList clears it before a fresh load, and each later page appends to it.
     */
    private static List<GsCameraDevice> pathList = new ArrayList<>();
    private Context context;
    //第一次进入
    private boolean createList;
    /**
     * Folder name sent with every front and rear listing request; it is set only in
     * DashCameraLatestList, so it is null until that has run.
     */
    private String property;
    private static String mFileSize;
    /**
     * Set once a rear page comes back short or fails; from then on, pages query only the front
     * folder and go straight to loadLatestList.
     */
    private boolean noMoreRearData;
    private boolean noMoreFrontData;
    /**
     * Created lazily on the main looper; updateDeleData posts to it and depends on
     * DashCameraLatestList having created it.
     */
    private Handler mHandler;
    private File fileEvent;

    /**
     * Creates the local Parking thumbnail directory up front so cacheFile can write into it
     * without checking.
     */
    private GsDashParkMainPresenter(Context context) {
        this.context = context;
        // 构建存储目录
        String cameraExternalPath = ToolUtil.local_thumbnail_path;
        String cacheEventFolderDir = cameraExternalPath+"/Parking";

        fileEvent = new File(cacheEventFolderDir);
        if (!fileEvent.exists()) {
            fileEvent.mkdirs();
        }
    }

    /**
     * Keeps only the application context, so the presenter does not hold on to the calling
     * activity.
     */
    public static GsDashParkMainPresenter newInstance(Context context) {
        return new GsDashParkMainPresenter(context.getApplicationContext());
    }

    @Override
    public void onStart() {

    }
    /**
     * 获取最近列表
     */
    @Override
    public void DashCameraLatestList() {
        // Resets all paging state and restarts at offset 0; the delete flow also calls this to
        // reload the list after files are removed.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        pathList.clear();
        noMoreRearData = false;
        noMoreFrontData = false;
        createList = true;
        property = "Parking";

        loadFrontData(0);
    }

    /**
     * 处理列表
     */
    @Override
    public void loadLatestList() {
        // 更新缓存目录
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileEvent)));
        // Sorting needs at least two items; after sorting, the same list object goes to the view
        // on both the first load and later refreshes.
        if (pathList != null && pathList.size() > 1) {
            GsSortClass gsc = new GsSortClass();
            Collections.sort(pathList, gsc);
        }

        // createList is true only after DashCameraLatestList, so the first result replaces the
        // view's content and later pages go through updateRefreshList.
        if (createList) {
            createList = false;
            //初次进入
            mIView.updateContentList(pathList);
        } else {
            //刷新
            mIView.updateRefreshList(pathList);
        }
    }

    /**
     * 下载
     */
    @Override
    public void loadDownFile(FragmentManager supportFragmentManager, GsDashMediaAdapter mAdapter) {
        List<DataFile> mList = new ArrayList<>();
        // Walks the adapter's files from last to first and queues each selected file not already
        // present under the fixed local download path; if nothing qualifies, no dialog is shown.
        for (int i = mAdapter.getDashCamFile().size(); i > 0; i--) {
            GsCameraDevice mDevice = mAdapter.getDashCamFile().get(i - 1);
            if (mDevice.getSelect()) {
                String filename = mDevice.getStrFileName();
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Parking/" + filename)) {
                    String httpPath = mDevice.getStrUrlPath();
                    mList.add(new DataFile(filename, httpPath));
                }
            }
        }

        if (mList.size() >= 1) {
            final GsFragmentdialog_Downloading dialog = new GsFragmentdialog_Downloading();
            dialog.setVideoList(mList, "Parking");
            dialog.setDownloadedTad(mAdapter);
            dialog.setFragmentCallback(new GsFragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {
                }
            });
            dialog.show(supportFragmentManager, "dialog");
        }
    }

    /**
     * 删除
     */
    @Override
    public void loaddelList(GsDashMediaAdapter mAdapter, Activity activity) {
        // The wait dialog stays up until updateDeleData dismisses it after every delete request
        // has answered.
        WaitDialog.show((AppCompatActivity) activity, R.string.dash_cam_del);
        //删除文件
        delfile(mAdapter, activity);
    }

    @Override
    public GsDashParkMainContract.IParkMainModel getModel() {
        // Builds a new model instance on each call.
        return GsDashParkMainModel.newInstance();
    }

    /**
     * 按页加载，每页20个
     *
     * @param count
     */
    @Override
    public void loadData(int count) {
        // Converts a page number to an item offset: page 2 asks for 20 items starting at offset
        // 40.
        loadFrontData(count * 20);
    }

    /**
     * 删除文件
     */
    private void delfile(GsDashMediaAdapter mAdapter, Activity activity) {
        List<Observable<Void>> mList = new ArrayList<>();
        Observable<Void> obDel = Observable.create(emitter -> delVideo(mAdapter, activity, emitter));
        Observable<Void> obUpdate = Observable.create(emitter -> updateDeleData(mAdapter, activity, emitter));
        mList.add(obDel);
        mList.add(obUpdate);
        // concat subscribes to obUpdate only after obDel completes. The refresh therefore waits
        // for every delete result, success or failure.
        Observable.concat(mList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Counts the selected files first, so the counter reaches zero exactly on the last response;
     * with 3 selected it goes 3, 2, 1, 0, and the emitter completes on the third answer.
     */
    private void delVideo(GsDashMediaAdapter mAdapter, Activity activity, ObservableEmitter<Void> emitter) {
        int selected = 0;
        for (GsCameraDevice d : mAdapter.getDashCamFile()) {
            if (d.getSelect()) {
                selected++;
            }
        }
        AtomicInteger pending = new AtomicInteger(selected);
        for (int i = mAdapter.getDashCamFile().size(); i > 0; i--) {
            GsCameraDevice mDevice = mAdapter.getDashCamFile().get(i - 1);
            if (mDevice.getSelect()) {
                if (mAdapter.getDashCamFile().get(i - 1).getSelect()) {
                    // One request per selected file. The emitter completes once every request has
                    // answered, success or failure. If nothing is selected, the
                    // emitter never completes and updateDeleData never runs.
                    mRxManager.register(mIModel.delNoEscape("del", mDevice.getStrNamePath())
                            .subscribe(bean -> {
                                        // Only a successful delete removes the entry from the
                                        // adapter; a failed one stays in the list, unselected.
                                        mAdapter.getDashCamFile().remove(mDevice);
                                        if (pending.decrementAndGet() == 0) {
                                            emitter.onComplete();
                                        }
                                    },
                                    throwable -> {
                                        if (pending.decrementAndGet() == 0) {
                                            emitter.onComplete();
                                        }
                                        mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                                    }));
                    // Selection is cleared as soon as the request is sent, whatever its outcome.
                    mDevice.setSelect(false);
                }
            }
        }
    }
    private void updateDeleData(GsDashMediaAdapter mAdapter, Activity activity, ObservableEmitter<Void> emitter) {
        // Runs 300 ms later on the main looper. It notifies other listeners over RxBus, reloads
        // the list from offset 0, dismisses the wait dialog and redraws the adapter, then
        // completes the concat chain.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.get().send(10004, Integer.valueOf(996));
                mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                DashCameraLatestList();
                WaitDialog.dismiss();
                mAdapter.notifyDataSetChanged();
                emitter.onComplete();
            }
        }, 300);
    }

    /**
     * 加载前置文件夹
     *
     * @param count
     */
    private void loadBackFrontData(int count) {
        // Like loadFrontData, but it labels items "Event", skips entries whose size is the string
        // "0", and ends paging on a short front page without tracking the front folder's state.
        mRxManager.register(mIModel.getPropertyInGS("dir", property, "all", 20, count).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                mIView.loadFinish();
            }
            for (GsCamItemBean mBean : bean.getFile()) {

                if (!"0".equals(mBean.getSize_())) {
                    GsCameraDevice item = new GsCameraDevice("Event", mBean.getName_(),
                            mBean.getSize_(), mBean.getTime_());
                    cacheFile(mBean.getName_());
                    pathList.add(item);
                }

            }

            if (noMoreRearData) {
                loadLatestList();
            } else {
                loadBackRearData(count);
            }
        }, throwable -> {
            mIView.loadFinish();
            // SocketTimeoutException is not a RuntimeException, so the second branch is reachable;
            // both branches still show what has been gathered so far, while other errors only show
            // a toast.
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 加载后置文件夹
     *
     * @param count
     */
    private void loadBackRearData(int count) {
        // Guard for direct calls: once the rear folder is done, no more rear requests are sent.
        if (noMoreRearData) {
            return;
        }

        // Queries the rear folder at the same offset as the front page, so both folders advance in
        // step.
        mRxManager.register(mIModel.getPropertyInGS("reardir", property, "all", 20, count).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreRearData = true;
            }
            for (GsCamItemBean mBean : bean.getFile()) {
                if (!"0".equals(mBean.getSize_())) {
                    GsCameraDevice item = new GsCameraDevice("Event", mBean.getName_(),
                            mBean.getSize_(), mBean.getTime_());
                    cacheFile(mBean.getName_());
                    pathList.add(item);
                }

            }
            loadLatestList();
        }, throwable -> {
            // A failed rear request is treated as the end of the rear folder, so later pages query
            // only the front folder.
            noMoreRearData = true;
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 加载前置停车事件文件夹
     *
     * @param count
     */
    private void loadFrontData(int count) {
        // Unlike the Event variant, this keeps entries of any size.
        mRxManager.register(mIModel.getPropertyInGS("dir", property, "all", 20, count).subscribe(bean -> {
            // A page shorter than 20 marks the front folder as done; the view is told paging ends
            // once the rear folder is done too. The rear request still runs for this page.
            if (bean.getAmount() < 20) {
                noMoreFrontData = true;
                if (noMoreRearData) {
                    mIView.loadFinish();
                }
            }
            for (GsCamItemBean mBean : bean.getFile()) {
                GsCameraDevice item = new GsCameraDevice("Parking", mBean.getName_(),
                        mBean.getSize_(), mBean.getTime_());
                cacheFile(mBean.getName_());
                pathList.add(item);
            }

            // When the rear folder is already done, the front page alone is enough to refresh the
            // view; otherwise the rear page at the same offset follows, and it triggers the
            // refresh.
            if (noMoreRearData) {
                loadLatestList();
            } else {
                loadRearData(count);
            }
        }, throwable -> {
            // Any front failure stops paging in the view, even when the rear folder still has
            // data.
            mIView.loadFinish();
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 后置停车事件数据
     *
     * @param count
     */
    private void loadRearData(int count) {
        if (noMoreRearData) {
            return;
        }
        // Each page is appended to pathList and the whole list is re-sorted and sent again, so the
        // view always receives the full accumulated list.
        mRxManager.register(mIModel.getPropertyInGS("reardir", property, "all", 20, count).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreRearData = true;
                // Paging is reported finished only when both folders have returned a short page;
                // for example, 20 front items and 7 rear items keep paging open.
                if (noMoreFrontData) {
                    mIView.loadFinish();
                }
            }
            for (GsCamItemBean mBean : bean.getFile()) {
                GsCameraDevice item = new GsCameraDevice("Parking", mBean.getName_(),
                        mBean.getSize_(), mBean.getTime_());
                cacheFile(mBean.getName_());
                pathList.add(item);
            }
            loadLatestList();
        }, throwable -> {
            // After a rear failure, the view is told paging has ended only if the front folder was
            // already done.
            noMoreRearData = true;
            if (noMoreFrontData) {
                mIView.loadFinish();
            }
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 加载前置停车事件文件夹
     *
     * @param count
     */
    private void loadParkingFrontData(int count) {
        // Same flow as loadFrontData, except that the folder is always "Parking" instead of
        // property, and a short front page ends paging without checking the rear folder.
        mRxManager.register(mIModel.getPropertyInGS("dir", "Parking", "all", 20, count).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                mIView.loadFinish();
            }
            for (GsCamItemBean mBean : bean.getFile()) {
                GsCameraDevice item = new GsCameraDevice("Parking", mBean.getName_(),
                        mBean.getSize_(), mBean.getTime_());
                cacheFile(mBean.getName_());
                pathList.add(item);
            }

            if (noMoreRearData) {
                loadLatestList();
            } else {
                loadParkingRearData(count);
            }
        }, throwable -> {
            mIView.loadFinish();
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 后置停车事件数据
     *
     * @param count
     */
    private void loadParkingRearData(int count) {
        if (noMoreRearData) {
            return;
        }

        // Uses the fixed "Parking" folder and does not call loadFinish itself; the view learns
        // that paging has ended only from the front page.
        mRxManager.register(mIModel.getPropertyInGS("reardir", "Parking", "all", 20, count).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreRearData = true;
            }
            for (GsCamItemBean mBean : bean.getFile()) {
                GsCameraDevice item = new GsCameraDevice("Parking", mBean.getName_(),
                        mBean.getSize_(), mBean.getTime_());
                cacheFile(mBean.getName_());
                pathList.add(item);
            }
            loadLatestList();
        }, throwable -> {
            noMoreRearData = true;
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 缓存文件
     *
     * @param fileName
     */
    private void cacheFile(String fileName) {
        // The thumbnail URL uses the file name without its first four characters, while the cached
        // copy uses only the part after the last slash; a name shorter than four characters makes
        // substring throw before anything is queued.
        String urlPath = "http://" + Constant.gsHost() + "/thumb/" + fileName.substring(4);
        String cacheName = fileName.substring(fileName.lastIndexOf("/") + 1);
        // The blocking download runs on a pool thread, so the listing callbacks are not held up by
        // thumbnail fetching.
        GsCacheThreadPoolUtil.getInstance().addThreadRunnable(() -> {
            FileOutputStream fos = null;
            FileInputStream fis = null;
            try {
                // get() blocks until Glide has the image in its own cache; that file is then
                // copied byte for byte into the Parking directory, replacing any earlier copy of
                // the same name.
                File file = Glide.with(context).download(urlPath).submit().get();
                fis = new FileInputStream(file);
                fos = new FileOutputStream(new File(fileEvent, cacheName));
                byte[] buffer = new byte[8 * 1024];
                int byteRead;
                // Copies in 8 KB chunks until read returns 0 or -1.
                while ((byteRead = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, byteRead);
                }
            } catch (InterruptedException | ExecutionException | IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not the copy failed; the output is flushed
                // before it is closed.
                try {
                    if (fis != null)
                        fis.close();
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadDeleVideo(String video) {

    }
}
