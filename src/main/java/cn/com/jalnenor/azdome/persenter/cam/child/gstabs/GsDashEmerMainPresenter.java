/*
 * Builds the emergency (Event) recording list for a dashcam and hands it to the view, and starts
 * downloads of the selected clips. Each page runs one chain of Rx requests through the model:
 * Event front listing, then Event rear, then getParkBySSID, which may add Parking front and rear
 * listings, and finally loadLatestList. loadLatestList sorts the list and publishes it. Every
 * listed file also queues a background thumbnail copy into a local Event folder.
 * DashCameraLatestList must run first: it clears the shared list, resets the end-of-data flags and
 * sets the category that loadData's later pages reuse.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.gstabs;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.gstabs.GsDashEmerMainModel;
import cn.com.jalnenor.azdome.ui.widgets.GsFragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.GsCacheThreadPoolUtil;
import cn.com.jalnenor.azdome.utils.NetWorkUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 紧急文件夹
 */
public class GsDashEmerMainPresenter extends GsDashEmerMainContract.DashEmerPresenter {
    /**
     * True from DashCameraLatestList until the next loadLatestList, so the first publish after a
     * reset replaces the view's content and later publishes only refresh it.
     */
    private boolean createList;

    /**
     * Set once an Event rear page returns fewer than 20 items or fails; later pages then skip the
     * Event rear requests and the front callback goes straight to the Parking step.
     */
    private boolean noMoreRearData;

    /**
     * Set when a Parking rear page returns fewer than 20 items or fails; later Parking front
     * callbacks then publish the list directly and skip the rear request.
     */
    private boolean noMoreParkingRearData;

    /**
     * Set when an Event front page returns fewer than 20 items; loadParkingFrontData checks it so
     * loadFinish waits until both Event and Parking front listings are short.
     */
    private boolean noMoreFrontData;
    private static String mFileSize;

    /**
     * Category sent with the Event front and rear requests; DashCameraLatestList sets it to
     * "Event".
     */
    private String property;

    private Context context;

    /**
     * Creates the local Event thumbnail folder under ToolUtil.local_thumbnail_path if needed;
     * cacheFile writes into it and loadLatestList asks the media scanner to scan it.
     */
    private GsDashEmerMainPresenter(Context context) {
        this.context = context;
        String path = ToolUtil.local_thumbnail_path + "/Event";
        fileEvent = new File(path);
        if (!fileEvent.exists()){
            fileEvent.mkdirs();
        }
    }

    /**
     * Keeps the application context instead of the context passed in; the presenter uses it for
     * broadcasts and for Glide.
     */
    public static GsDashEmerMainPresenter newInstance(Context context) {
        return new GsDashEmerMainPresenter(context.getApplicationContext());
    }

    /**
     * Static, so every presenter instance shares it; only DashCameraLatestList clears it, and each
     * page's callbacks append to it, so it holds all pages loaded so far.
     */
    private static List<GsCameraDevice> pathList = new ArrayList<>();

    /**
     * Resets paging state and starts the chain at offset 0; createList makes the resulting publish
     * a full content update.
     */
    @Override
    public void DashCameraLatestList() {
        pathList.clear();
        noMoreRearData = false;
        noMoreParkingRearData = false;
        noMoreFrontData = false;
        createList = true;
        property = "Event";
        loadFrontData(0);
    }

    private File fileEvent;

    /**
     * End point of every request chain; it sorts the whole accumulated list with GsSortClass, not
     * just the new page, so a refresh shows all pages in order. Lists of zero or one item are not
     * sorted.
     */
    @Override
    public void loadLatestList() {
        //刷新媒体库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileEvent)));

        if (pathList != null && pathList.size() > 1) {
            GsSortClass gsc = new GsSortClass();
            Collections.sort(pathList, gsc);
        }

        if (createList) {
            createList = false;
            mIView.updateContentList(pathList);
        } else {
            mIView.updateRefreshList(pathList);
        }
    }

    /**
     * Collects the selected items that are not already in the fixed download folder and opens one
     * download dialog for them; if none qualify, nothing is shown.
     */
    @Override
    public void loadDownFile(FragmentManager fmg, GsDashMediaAdapter mediaAdapter) {
        List<DataFile> urlList = new ArrayList<>();
        // Walks the adapter list backwards: with 3 items the index runs 3, 2, 1 and reads get(2),
        // get(1), get(0), so urlList is in reverse order.
        for (int index = mediaAdapter.getDashCamFile().size(); index > 0; index--) {
            GsCameraDevice device = mediaAdapter.getDashCamFile().get(index - 1);
            if (device.getSelect()) {
                boolean fileExist = ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + device.getStrFileName());
                if (!fileExist) {
                    String strFileName = device.getStrFileName();
                    String strUrlPath = device.getStrUrlPath();
                    urlList.add(new DataFile(strFileName, strUrlPath));
                }
            }
        }
        if (urlList.size() >= 1) {
            final GsFragmentdialog_Downloading downloading = new GsFragmentdialog_Downloading();
            downloading.setVideoList(urlList, "Ro");
            downloading.setDownloadedTad(mediaAdapter);
            downloading.setFragmentCallback(new GsFragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnDismiss() {

                }
            });
            downloading.show(fmg, "dialog");
        }
    }

    @Override
    public void loadDeleVideo(String strUrlPath) {

    }

    @Override
    public void loaddelList(GsDashMediaAdapter mediaAdapter, Activity mActivity) {

    }

    /**
     * Returns whatever GsDashEmerMainModel.newInstance supplies.
     */
    @Override
    public GsDashEmerMainContract.IEmerMainModel getModel() {
        return GsDashEmerMainModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * Turns a page number into an item offset for 20-item pages: page 2 becomes offset 40. The
     * same offset is then used for the Event and Parking front and rear requests.
     */
    @Override
    public void loadData(int page) {
        loadFrontData(page * 20);
    }


    private void loadBackFrontData(int amount) {
        mRxManager.register(mIModel.getPropertyInGS("dir", property, "all", 20, amount).subscribe(dataVedioCamera -> {
            if (dataVedioCamera.getAmount() < 20) {
                mIView.loadFinish();
            }
            for (GsCamItemBean gsCamItemBean : dataVedioCamera.getFile()) {
                if (!"0".equals(gsCamItemBean.getSize_())) {
                    GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                    cacheFile(gsCamItemBean.getName_());
                    pathList.add(videoCamera);
                }
            }

            if (noMoreRearData) {
                loadLatestList();
                return;
            }

            loadBackRearData(amount);
        }, throwable -> {
            mIView.loadFinish();
            if (throwable instanceof RuntimeException) {
                loadLatestList();
            } else if (throwable instanceof SocketTimeoutException) {
                loadLatestList();
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    private void loadBackRearData(int amount) {
        if (noMoreRearData) {
            return;
        }
        mRxManager.register(mIModel.getPropertyInGS("reardir", property, "all", 20, amount).subscribe(dataVedioCamera1 -> {
            if (dataVedioCamera1.getAmount() < 20) {
                noMoreRearData = true;
            }
            for (GsCamItemBean gsCamItemBean : dataVedioCamera1.getFile()) {
                if (!"0".equals(gsCamItemBean.getSize_())) {
                    GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                    cacheFile(gsCamItemBean.getName_());
                    pathList.add(videoCamera);
                }
            }
            loadLatestList();
        }, throwable -> {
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
     * Requests 20 Event front items from "dir" starting at offset amount, adds all of them and
     * queues their thumbnails. A short page marks the front as finished. A RuntimeException or
     * SocketTimeoutException still moves on to the Parking step, but any other error only logs and
     * shows a toast, so loadLatestList is not reached for that page.
     */
    private void loadFrontData(int amount) {
        mRxManager.register(mIModel.getPropertyInGS("dir", property, "all", 20, amount).subscribe(dataVedioCamera -> {
            if (dataVedioCamera.getAmount() < 20) {
                noMoreFrontData = true;
                mIView.loadFinish();
            }

            for (GsCamItemBean gsCamItemBean : dataVedioCamera.getFile()) {
                GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                cacheFile(gsCamItemBean.getName_());
                pathList.add(videoCamera);
            }

            if (noMoreRearData) {
                getParkBySSID(amount);
                return;
            }

            loadRearData(amount);
        }, throwable -> {
            mIView.loadFinish();
            if (throwable instanceof RuntimeException) {
                getParkBySSID(amount);
            } else if (throwable instanceof SocketTimeoutException) {
                getParkBySSID(amount);
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * Requests the Event rear items from "reardir" at the same offset as the front page. Whether
     * it succeeds or fails, the chain continues to getParkBySSID, except for errors other than
     * RuntimeException and SocketTimeoutException, which only log and show a toast.
     */
    private void loadRearData(int amount) {
        if (noMoreRearData) {
            return;
        }
        mRxManager.register(mIModel.getPropertyInGS("reardir", property, "all", 20, amount).subscribe(dataVedioCamera1 -> {
            if (dataVedioCamera1.getAmount() < 20) {
                noMoreRearData = true;
            }
            for (GsCamItemBean gsCamItemBean : dataVedioCamera1.getFile()) {
                GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                cacheFile(gsCamItemBean.getName_());
                pathList.add(videoCamera);
            }
            getParkBySSID(amount);
        }, throwable -> {
            // A failed rear request counts as end of data, so later pages stop asking for rear
            // Event items.
            noMoreRearData = true;
            if (throwable instanceof RuntimeException) {
                getParkBySSID(amount);
            } else if (throwable instanceof SocketTimeoutException) {
                getParkBySSID(amount);
            } else {
                LogHelper.e(String.valueOf(throwable));
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * 加载停车录像，归入紧急文件夹列表
     */
    private void loadParkingFrontData(int amount) {
        // Parking listings use the fixed "Parking" category rather than property, with the same
        // 20-item page and offset as the Event requests.
        mRxManager.register(mIModel.getPropertyInGS("dir", "Parking", "all", 20, amount).subscribe(dataVedioCamera -> {
            // Example: if the Event front returned 20 items and this Parking page returns 5,
            // loadFinish is not called yet, because noMoreFrontData is still false.
            if (dataVedioCamera.getAmount() < 20 && noMoreFrontData) {
                mIView.loadFinish();
            }
            for (GsCamItemBean gsCamItemBean : dataVedioCamera.getFile()) {
                GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                cacheFile(gsCamItemBean.getName_());
                pathList.add(videoCamera);
            }

            if (noMoreParkingRearData) {
                loadLatestList();
                return;
            }

            loadParkingRearData(amount);
        }, throwable -> {
            // On failure, loadFinish is called whatever the Event state; RuntimeException and
            // SocketTimeoutException still publish the list gathered so far.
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
     * Final Parking step for a page: appends the rear Parking items at the same offset and then
     * publishes the list. A short page or a failure sets noMoreParkingRearData.
     */
    private void loadParkingRearData(int amount) {
        if (noMoreParkingRearData) {
            return;
        }
        mRxManager.register(mIModel.getPropertyInGS("reardir", "Parking", "all", 20, amount).subscribe(dataVedioCamera1 -> {
            if (dataVedioCamera1.getAmount() < 20) {
                noMoreParkingRearData = true;
            }
            for (GsCamItemBean gsCamItemBean : dataVedioCamera1.getFile()) {
                GsCameraDevice videoCamera = new GsCameraDevice("Event", gsCamItemBean.getName_(), gsCamItemBean.getSize_(), gsCamItemBean.getTime_());
                cacheFile(gsCamItemBean.getName_());
                pathList.add(videoCamera);
            }
            loadLatestList();
        }, throwable -> {
            noMoreParkingRearData = true;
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

    // 后台下载缩略图并保存到本地 Event 目录
    private void cacheFile(String fileName) {
        // Drops the first four characters of the camera file name to form the thumbnail path on
        // the camera host; a name shorter than four characters throws
        // StringIndexOutOfBoundsException on the calling thread.
        String url = "http://" + Constant.gsHost() + "/thumb/" + fileName.substring(4);

        // Local file name is the text after the last "/"; when there is no "/", lastIndexOf gives
        // -1 and the whole name is used.
        String substring = fileName.substring(fileName.lastIndexOf("/") + 1);
        // Runs on the pool thread: Glide's submit().get() blocks until the thumbnail is in Glide's
        // cache, then the cached file is copied in 8 KB chunks into the Event folder. Any failure
        // is only printed, and an existing file with the same name is overwritten.
        Runnable runnable = () -> {
            FileOutputStream outStream = null;
            FileInputStream inStream = null;
            try {
                File file = Glide.with(context).download(url).submit().get();
                inStream = new FileInputStream(file);
                File f = new File(fileEvent, substring);
                outStream = new FileOutputStream(f);
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = inStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
            } catch (InterruptedException | ExecutionException | IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // Queues the copy on the shared thread pool so the Rx callback does not wait for
        // downloads; thumbnails may therefore land after the list is shown.
        GsCacheThreadPoolUtil.getInstance().addThreadRunnable(runnable);
    }

    /**
     * Decides whether Parking recordings join the list: when NetWorkUtil.isHaveFourFile() is true,
     * the list is published without Parking items; otherwise the Parking front request for the
     * same offset runs.
     */
    private void getParkBySSID(int amount) {

        if (NetWorkUtil.isHaveFourFile()){
            loadLatestList();
        }else {
            loadParkingFrontData(amount);
        }
    }
}
