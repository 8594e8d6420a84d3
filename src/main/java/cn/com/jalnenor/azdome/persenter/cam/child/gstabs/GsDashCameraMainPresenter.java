/*
 * Builds the GS photo list one page at a time into pathList. Each page chains a front request,
 * then a rear request at the same offset, then sorts the accumulated list and pushes it to the
 * view. The createList flag makes the first push after a fresh load a content replacement and
 * every later push a refresh. Downloads hand the selected, not yet saved photos to a download
 * dialog. Deletes send one request per selected photo in turn. DashCameraLatestList must run
 * first, because it creates the main-thread handler that the delete chain posts its final view
 * updates to.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.gstabs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.gstabs.GsDashVideoMainModel;
import cn.com.jalnenor.azdome.ui.widgets.GsFragmentdialog_Downloading;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.kongzue.dialog.v3.WaitDialog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The GS photo tab: pages of the cam's Photo folder (front, then rear at the same offset), newest
 * first; downloads the selected photos and deletes them on the cam.
 */
public class GsDashCameraMainPresenter extends GsDashCameraMainContract.CameraPresenter {

    /**
     * The cam folder named in list requests, also stored in each GsCameraDevice.
     */
    private static final String PHOTO_FOLDER = "Photo";
    /**
     * The kind passed to the download dialog.
     */
    private static final String PHOTO_FILE = "Photo";
    /**
     * Three uses: entries per request, the page-to-offset factor, and the end-of-list test (an
     * answer with fewer entries means that side has no more).
     */
    private static final int PAGE_SIZE = 20;

    private final Context context;
    /**
     * Collects both sides over every page loaded since the last fresh load; deleted photos are
     * removed from it too.
     */
    private final List<GsCameraDevice> pathList = new ArrayList<>();
    /**
     * Created on the main looper by DashCameraLatestList; deleteNext posts the end-of-delete UI
     * work to it.
     */
    private Handler mHandler;
    /**
     * Once set, later front pages skip the rear request; it is cleared only by a fresh load.
     */
    private boolean noMoreRearData;
    /**
     * True from a fresh load until the first push, which then goes through updateContentList
     * instead of updateRefreshList.
     */
    private boolean createList;

    public static GsDashCameraMainPresenter newInstance(Context context) {
        // Only the application context is kept, so the presenter holds no activity between calls.
        return new GsDashCameraMainPresenter(context.getApplicationContext());
    }

    private GsDashCameraMainPresenter(Context context) {
        this.context = context;
    }

    @Override
    public GsDashCameraMainContract.ICameraMainModel getModel() {
        return GsDashVideoMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void DashCameraLatestList() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // A fresh load drops everything collected before and lets the rear side be asked again.
        pathList.clear();
        noMoreRearData = false;
        createList = true;
        loadPage("dir", 0);
    }

    @Override
    public void loadData(int page) {
        // Page n starts at entry n × 20, e.g. page 3 asks from 60. The result is added to
        // pathList, not swapped in.
        loadPage("dir", page * PAGE_SIZE);
    }

    @Override
    public void loadRefresh() {
    }

    /**
     * One page of the front ("dir") or rear ("reardir") photos; the front page is followed by the
     * rear page at the same offset until the rear has no more.
     */
    private void loadPage(String side, int offset) {
        mRxManager.register(mIModel.getPropertyInGS(side, PHOTO_FOLDER, "all", PAGE_SIZE, offset).subscribe((GsCamBean bean) -> {
            boolean front = "dir".equals(side);
            // For example, an answer of 7 entries ends that side. On the front this tells the view
            // there are no more pages; on the rear it only stops later rear requests.
            if (bean.getAmount() < PAGE_SIZE) {
                if (front) {
                    mIView.loadFinish();
                } else {
                    noMoreRearData = true;
                }
            }
            // A null file list adds nothing, but the chain below still runs, so the view still
            // gets its push.
            if (bean.getFile() != null) {
                for (GsCamItemBean item : bean.getFile()) {
                    pathList.add(new GsCameraDevice(PHOTO_FOLDER, item.getName_(), item.getSize_(), item.getTime_()));
                }
            }
            // A front page leads to the rear page at the same offset; the rear page, or a front
            // page with the rear exhausted, ends in a single push.
            if (front && !noMoreRearData) {
                loadPage("reardir", offset);
            } else {
                loadLatestList();
            }
        }, t -> {
            // A failure marks its side as ended, the same as a short page.
            if ("dir".equals(side)) {
                mIView.loadFinish();
            } else {
                noMoreRearData = true;
            }
            // A timeout or RuntimeException still pushes whatever was collected; any other error
            // only shows a toast, and the view isn't updated.
            if (t instanceof RuntimeException || t instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    @Override
    public void loadLatestList() {
        // Zero or one entry needs no sort.
        if (pathList.size() > 1) {
            Collections.sort(pathList, new GsSortClass());
        }
        if (createList) {
            createList = false;
            mIView.updateContentList(pathList);
        } else {
            mIView.updateRefreshList(pathList);
        }
    }

    @Override
    public void loadDeleVideo(String name) {
        // Single delete: the answer is only logged, and neither pathList nor the adapter changes.
        mRxManager.register(mIModel.delNoEscape("del", name)
                .subscribe(s -> LogHelper.d(s), e -> LogHelper.e(String.valueOf(e))));
    }

    @Override
    public void loadDownFile(FragmentManager manager, GsDashMediaAdapter adapter) {
        List<DataFile> list = new ArrayList<>();
        for (GsCameraDevice device : adapter.getDashCamFile()) {
            // A selected photo whose name already exists under the fixed download folder is
            // skipped, so only photos not yet saved are fetched.
            if (device.getSelect() && !ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + device.getStrFileName())) {
                list.add(new DataFile(device.getStrFileName(), device.getStrUrlPath()));
            }
        }
        // With nothing left to fetch, no dialog opens.
        if (list.isEmpty()) {
            return;
        }
        GsFragmentdialog_Downloading downloading = new GsFragmentdialog_Downloading();
        downloading.setVideoList(list, PHOTO_FILE);
        downloading.setDownloadedTad(adapter);
        downloading.setFragmentCallback(new GsFragmentdialog_Downloading.FragmentCallback() {
            @Override
            public void OnDismiss() {
            }

            @Override
            public void OnDownLoadSuccess() {
                ToastUtils.showToast(R.string.success_saved);
            }
        });
        downloading.show(manager, "dialog");
    }

    /**
     * Deletes every selected photo on the cam, one request after the other; the list shows the
     * result once the last answer is in.
     */
    @Override
    public void loaddelList(GsDashMediaAdapter adapter, Activity activity) {
        // The cast fails unless the caller is an AppCompatActivity.
        WaitDialog.show((AppCompatActivity) activity, R.string.dash_cam_del);
        List<GsCameraDevice> selected = new ArrayList<>();
        // The selection is copied first, because deleteNext removes items from the adapter's list
        // while the chain runs.
        for (GsCameraDevice device : adapter.getDashCamFile()) {
            if (device.getSelect()) {
                selected.add(device);
            }
        }
        // With nothing selected, the chain ends at once: the wait dialog closes and the done toast
        // still shows.
        deleteNext(adapter, activity, selected, 0);
    }

    private void deleteNext(GsDashMediaAdapter adapter, Activity activity, List<GsCameraDevice> selected, int index) {
        // Past the last item. The UI work is posted to mHandler so it runs on the main thread,
        // which needs DashCameraLatestList to have run already.
        if (index >= selected.size()) {
            mHandler.post(() -> {
                RxBus.get().send(10004, 996);
                mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                mIView.updateDele();
                WaitDialog.dismiss();
                adapter.notifyDataSetChanged();
            });
            return;
        }
        GsCameraDevice device = selected.get(index);
        // Unselected before the request, so an item that fails to delete stays in the list
        // unselected.
        device.setSelect(false);
        mRxManager.register(mIModel.delNoEscape("del", device.getStrNamePath()).subscribe(s -> {
            // Only a successful delete removes the item from both the adapter and pathList; after
            // a failure the next item is still tried.
            adapter.getDashCamFile().remove(device);
            pathList.remove(device);
            deleteNext(adapter, activity, selected, index + 1);
        }, e -> {
            mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
            deleteNext(adapter, activity, selected, index + 1);
        }));
    }
}
