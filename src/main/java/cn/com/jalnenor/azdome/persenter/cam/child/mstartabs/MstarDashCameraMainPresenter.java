/*
 * Lists photos on an MStar dash camera, shows them in the view and copies their thumbnails into a
 * local Photo folder. Requests for the camera's front and rear photo lists go through the model 20
 * entries at a time. Each reset or page first asks for the front list, then chains the rear
 * request with the same skip count, and the results pile up in the shared static pathList.
 * loadLatestList sorts that list and hands it to the view, and noMoreFrontData and noMoreRearData
 * decide when the view is told that paging has finished. Deletion runs on a background thread and
 * uses the Handler created by DashCameraLatestList, so a list reset has to come before any delete.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.mstartabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarSortClass;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.mstartabs.MstarDashCameraMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.MStarCacheThreadPoolUtil;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MstarDashCameraMainPresenter extends MstarDashCameraMainContract.CameraPresenter {
    /**
     * Static, so every presenter instance and any other reader shares one list;
     * DashCameraLatestList clears it and each front or rear page appends to it.
     */
    public static List<MstarCameraDevice> pathList = new ArrayList<>();
    private Context context;
    private File filePhoto;
    /**
     * Set when a rear page comes back shorter than 20 or the rear request fails; once set, later
     * pages skip the rear request entirely.
     */
    private boolean noMoreRearData;
    // Set when a front page comes back shorter than 20. Reset by DashCameraLatestList.
    private boolean noMoreFrontData;

    /**
     * True only between a reset and the next loadLatestList, so the first result replaces the
     * view's content and later ones refresh it.
     */
    private boolean createList;
    /**
     * Main-looper handler, created lazily in DashCameraLatestList; loaddelList posts to it and
     * would fail if no reset had run yet.
     */
    private Handler mHandler;
    /**
     * Cursor for delMedia's recursive delete; it counts down as items are removed.
     */
    private int index;
    /**
     * Written by every delete callback, true on success and false on failure, so loaddelList's
     * delayed check sees whichever callback ran last before it.
     */
    private boolean isDel = false;

    /**
     * Makes sure the local Photo thumbnail folder exists before cacheFile writes into it.
     */
    private MstarDashCameraMainPresenter(Context context) {
        this.context = context;
        String photoPath = ToolUtil.local_thumbnail_path + "" + "/Photo";
        filePhoto = new File(photoPath);
        if (!filePhoto.exists()) {
            filePhoto.mkdirs();
        }
    }

    public static MstarDashCameraMainPresenter newInstance(Context context) {
        // The application context is kept, so the presenter does not hold on to the calling
        // activity.
        return new MstarDashCameraMainPresenter(context.getApplicationContext());
    }

    @Override
    public MstarDashCameraMainContract.ICameraMainModel getModel() {
        return MstarDashCameraMainModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    /**
     * Starts a fresh listing: empties pathList, clears both end-of-data flags and requests the
     * first page with skip 0. The SSID checks and DashCamUtil.isNewMstarDynamic pick the branch
     * that asks for the lowercase "photo" folder; the other branch asks for "Photo".
     */
    @Override
    public void DashCameraLatestList() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        pathList.clear();
        noMoreRearData = false;
        noMoreFrontData = false;
        createList = true;
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID)
                || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)
                || "M301_R_Dynamic".contains(Constant.DF_SSID)||"D200_Dynamic".contains(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID)
                || DashCamUtil.isNewMstarDynamic()) {
            loadBackFrontData(0);
        } else {
            loadFrontData(0);
        }
    }

    @Override
    public void loadDeleVideo(String fileName) {

    }

    @Override
    public void loadRefresh() {

    }

    /**
     * Runs after each front/rear round trip. It broadcasts a media scan of the local Photo folder,
     * sorts the accumulated list with MStarSortClass when it holds at least two entries, and then
     * sends the same list to the view.
     */
    @Override
    public void loadLatestList() {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePhoto)));
        if (pathList != null && pathList.size() > 1) {
            MStarSortClass mssc = new MStarSortClass();
            Collections.sort(pathList, mssc);
        }
        if (createList) {
            createList = false;
            mIView.updateContentList(pathList);
        } else {
            mIView.updateRefreshList(pathList);
        }
    }

    /**
     * Converts a page number into a skip count of 20 per page, so page 2 skips 40 entries on the
     * front and again on the rear. It uses the same model split as DashCameraLatestList.
     */
    @Override
    public void loadData(int start) {
        int skipCount = 20 * start;
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID)
                || "1852_Dynamic".equals(Constant.DF_SSID) || "D200_Dynamic".equals(Constant.DF_SSID)
                || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)
                || "M301_R_Dynamic".contains(Constant.DF_SSID)||"D200_Dynamic".contains(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID)
                || DashCamUtil.isNewMstarDynamic()) {
            loadBackFrontData(skipCount);
        } else {
            loadFrontData(skipCount);
        }
    }

    /**
     * Collects the selected files, walking from the last to the first, that are not already
     * present at the fixed local download path, and opens the download dialog only when at least
     * one remains.
     */
    @Override
    public void loadDownFile(FragmentManager supportFragmentManager, MStarDashMediaAdapter dashCamMediaAdapter) {
        List<DataFile> dataFiles = new ArrayList<>();
        for (int i = dashCamMediaAdapter.getDashCamFile().size(); i > 0; i--) {
            MstarCameraDevice file = dashCamMediaAdapter.getDashCamFile().get(i - 1);
            if (file.getSelect() && !ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + file.getStrFileName())) {
                dataFiles.add(new DataFile(file.getStrFileName(), file.getStrUrlPath()));
            }
        }

        if (dataFiles.size() >= 1) {
            Fragmentdialog_Downloading fragment = new Fragmentdialog_Downloading();
            fragment.setVideoList(dataFiles, "Photo");
            fragment.setDownloadedTad(dashCamMediaAdapter);
            fragment.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnError() {
                    ToastUtils.showToast(R.string.album_download_failed);
                }

                @Override
                public void OnDismiss() {
                }

            });
            fragment.show(supportFragmentManager, "dialog");
        }
    }

    /**
     * Deletes the selected items off the main thread and chooses delNoEscape or getProperty("del")
     * by model. Each selection is cleared as soon as its request is issued, and the thread pauses
     * 200 ms between selected items. Walking from the end keeps lower indexes valid when a success
     * callback removes an entry.
     */
    @Override
    public void loaddelList(MStarDashMediaAdapter dashMediaAdapter, Activity activity) {
        WaitDialog.show((AppCompatActivity) activity, R.string.dash_cam_del);
        new Thread(() -> {
            for (int i = dashMediaAdapter.getDashCamFile().size(); i > 0; i--) {
                MstarCameraDevice bean = dashMediaAdapter.getDashCamFile().get(i - 1);
                if (bean.getSelect()) {
                    if (dashMediaAdapter.getDashCamFile().get(i - 1).getSelect()) {
                        if ("1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)
                                || "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                            mRxManager.register(mIModel.delNoEscape("del", bean.getStrNamePath())
                                    .subscribe(s -> {
                                        isDel = true;
                                        dashMediaAdapter.getDashCamFile().remove(bean);
                                        dashMediaAdapter.notifyDataSetChanged();
                                    }, e -> {
                                        isDel = false;
                                        mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                                    }));
                        } else {
                            mRxManager.register(mIModel.getProperty("del", bean.getStrNamePath())
                                    .subscribe(s -> {
                                        isDel = true;
                                        dashMediaAdapter.getDashCamFile().remove(bean);
                                        dashMediaAdapter.notifyDataSetChanged();
                                    }, e -> {
                                        isDel = false;
                                        mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                                    }));
                        }
                        dashMediaAdapter.getDashCamFile().get(i - 1).setSelect(false);
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The 500 ms delay gives late delete callbacks time to finish. If the last one
            // succeeded, an RxBus event is sent, a toast is shown and the list is reloaded from
            // scratch; the wait dialog closes in either case.
            mHandler.postDelayed(() -> {
                if (isDel) {
                    RxBus.get().send(10004, Integer.valueOf(996));
                    mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                    DashCameraLatestList();
                }
                WaitDialog.dismiss();
            }, 500);
        }).start();
    }

    /**
     * Deletes the item at index and, on success, moves index down and recurses while it stays
     * above zero. Starting at 3, it deletes 3, 2 and 1; entry 0 is never reached by the recursion.
     */
    private void delMedia(MStarDashMediaAdapter dashMediaAdapter, Activity activity) {
        MstarCameraDevice bean = dashMediaAdapter.getDashCamFile().get(index);
        if (bean.getSelect()) {
            if (dashMediaAdapter.getDashCamFile().get(index).getSelect()) {
                mRxManager.register(mIModel.getProperty("del", bean.getStrNamePath())
                        .subscribe(s -> {
                            dashMediaAdapter.getDashCamFile().remove(bean);
                            dashMediaAdapter.notifyDataSetChanged();
                            index--;
                            if (index > 0) delMedia(dashMediaAdapter, activity);
                        }, e -> {
                            mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                        }));
                dashMediaAdapter.getDashCamFile().get(index).setSelect(false);
            }
        }
    }

    /**
     * Requests up to 20 front entries from the lowercase "photo" folder after skipping skipBefore.
     * Each entry is added to pathList and its thumbnail is cached. The rear request for the same
     * offset follows unless the rear is already exhausted, in which case the list is shown at
     * once.
     */
    private void loadBackFrontData(int skipBefore) {
        mRxManager.register(mIModel.getProperty("dir", "photo", "all",
                20, skipBefore, 0).subscribe(bean -> {
            // A short page means the front has nothing further; loadFinish is called only once
            // both sides are exhausted.
            if (bean.getAmount() < 20) {
                noMoreFrontData = true;
                if (noMoreRearData) {
                    mIView.loadFinish();
                }
            }

            for (MStarCamItemBean item : bean.getFile()) {
                MstarCameraDevice device = new MstarCameraDevice("Photo", item.getName_(), item.getSize_(), item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }

            if (noMoreRearData) {
                loadLatestList(); // show result
            } else {
                loadBackRearData(skipBefore); // rear media data
            }

        }, e -> {
            mIView.loadFinish();
            // SocketTimeoutException is not a RuntimeException, so it is handled by the second
            // branch.
            if (e instanceof RuntimeException) {
                loadLatestList();
            } else if (e instanceof SocketTimeoutException) {
                loadLatestList(); // timeout
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * Rear half of the lowercase "photo" round trip; it always finishes by handing the combined
     * list to loadLatestList.
     */
    private void loadBackRearData(int skipBefore) {
        if (noMoreRearData) {
            return;
        }
        mRxManager.register(mIModel.getProperty("reardir", "photo", "all",
                20, skipBefore, 0).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreRearData = true;
                if (noMoreFrontData) {
                    mIView.loadFinish();
                }
            }

            for (MStarCamItemBean item : bean.getFile()) {
                MstarCameraDevice device = new MstarCameraDevice("Photo", item.getName_(), item.getSize_(), item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }

            loadLatestList(); // show result
        }, e -> {
            noMoreRearData = true;
            if (noMoreFrontData) {
                mIView.loadFinish();
            }
            if (e instanceof RuntimeException) {
                loadLatestList();
            } else if (e instanceof SocketTimeoutException) {
                loadLatestList(); // timeout
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * Same flow as loadBackFrontData, but the folder name is "Photo" and the rear request goes
     * through loadRearData.
     */
    private void loadFrontData(int skipBefore) {
        mRxManager.register(mIModel.getProperty("dir", "Photo", "all",
                20, skipBefore, 0).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreFrontData = true;
                if (noMoreRearData) {
                    mIView.loadFinish();
                }
            }

            for (MStarCamItemBean item : bean.getFile()) {
                MstarCameraDevice device = new MstarCameraDevice("Photo", item.getName_(), item.getSize_(), item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }

            if (noMoreRearData) {
                loadLatestList(); // show result
            } else {
                loadRearData(skipBefore);
            }

        }, e -> {
            mIView.loadFinish();
            if (e instanceof RuntimeException) {
                loadLatestList();
            } else if (e instanceof SocketTimeoutException) {
                loadLatestList(); // timeout
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    // load rear data
    private void loadRearData(int skipBefore) {
        if (noMoreRearData) {
            return;
        }
        mRxManager.register(mIModel.getProperty("reardir", "Photo", "all",
                20, skipBefore, 0).subscribe(bean -> {
            if (bean.getAmount() < 20) {
                noMoreRearData = true;
                if (noMoreFrontData) {
                    mIView.loadFinish();
                }
            }

            for (MStarCamItemBean item : bean.getFile()) {
                MstarCameraDevice device = new MstarCameraDevice("Photo", item.getName_(), item.getSize_(), item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }

            loadLatestList();
        }, e -> {
            noMoreRearData = true;
            if (noMoreFrontData) {
                mIView.loadFinish();
            }
            if (e instanceof RuntimeException) {
                loadLatestList();
            } else if (e instanceof SocketTimeoutException) {
                loadLatestList(); // timeout
            } else {
                ToastUtils.showToast(R.string.dash_setting_error);
            }
        }));
    }

    /**
     * Queues a thumbnail copy on the MStar cache pool, because the Glide download waits
     * synchronously on get().
     */
    private void cacheFile(String fileName) {
        String url = "http://" + Constant.mstarLeLianHost() + fileName;
        // Only names containing "IMG" are cached. The local name is the part from its first occurrence, so
        // "/SD/Photo/IMG_0001.JPG" becomes "IMG_0001.JPG".
        int markIndex = fileName.indexOf("IMG");
        if (markIndex < 0) {
            return;
        }
        String newPathStr = fileName.substring(markIndex);
        Runnable thread = () -> {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                File newFile = new File(filePhoto, newPathStr);
                // Rejects any target whose canonical path would fall outside filePhoto, for
                // example a name part containing "..".
                if (!isInsideFolder(filePhoto, newFile)) {
                    return;
                }
                File file = Glide.with(context).download(url).submit().get();
                fis = new FileInputStream(file);
                fos = new FileOutputStream(newFile);
                byte[] b = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read reports the end of the stream.
                while ((len = fis.read(b)) > 0) {
                    fos.write(b, 0, len);
                }
            } catch (ExecutionException | InterruptedException | IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) fis.close();
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        MStarCacheThreadPoolUtil.getInstance().addThreadRunnable(thread);

    }

    /**
     * Compares canonical paths with a trailing separator added to the base, so "/x/Photo2/a" does
     * not count as inside "/x/Photo".
     */
    private boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
