/*
 * Pages event recordings from an MStar-based dash camera into a shared static list, copies their
 * thumbnails into a local Event folder, and hands the sorted list to the view.
 * DashCameraLatestList resets state and starts at offset 0, and loadData continues at page times
 * 20. Each front ("dir") request of 20 items is chained to a rear ("reardir") request at the same
 * offset. Two flags record which side has returned a short page, and loadFinish is signalled once
 * both have. Separately, selected files not yet on disk are handed to a download dialog.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.mstartabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarSortClass;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.mstartabs.MstarDashEmerMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.MStarCacheThreadPoolUtil;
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

public class MstarDashEmerMainPresenter extends MstarDashEmerMainContract.DashEmerPresenter {
    /**
     * Application context from newInstance, used for the media-scan broadcast and for Glide
     * downloads.
     */
    private Context context;
    /**
     * Static, so it is shared by every presenter instance; pages accumulate here until
     * DashCameraLatestList clears it.
     */
    private static List<MstarCameraDevice> pathList = new ArrayList<>();
    private static String mFileSize;
    private File fileEvent;
    private String property;
    /**
     * Set when a rear page comes back shorter than 20 or the rear request fails; once set, rear
     * loaders return at once and front handlers publish directly.
     */
    private boolean noMoreRearData;
    // Set when a front page comes back shorter than 20. Reset by DashCameraLatestList.
    private boolean noMoreFrontData;

    /**
     * True after a reset so the next loadLatestList call uses updateContentList; every later call
     * uses updateRefreshList.
     */
    private boolean createList;

    private MstarDashEmerMainPresenter(Context context) {
        this.context = context;
        // cacheFile writes thumbnails into this Event subfolder, created here if it is absent.
        String path = ToolUtil.local_thumbnail_path + "/Event";
        fileEvent = new File(path);
        if (!fileEvent.exists()) {//判断文件目录是否存在
            fileEvent.mkdirs();
        }
    }

    public static MstarDashEmerMainPresenter newInstance(Context context) {
        // Stores the application context, so the presenter does not keep the caller's Activity.
        return new MstarDashEmerMainPresenter(context.getApplicationContext());
    }


    @Override
    public void DashCameraLatestList() {
        // Clearing the list and both flags makes a fresh listing start from offset 0 with both
        // sides queried again.
        pathList.clear();
        noMoreRearData = false;
        noMoreFrontData = false;
        createList = true;
        // Model "S04" is queried for the "Lock" property; every other model is queried for
        // "Event".
        property = "S04".equals(Constant.DF_SSID) ? "Lock" : "Event";
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID) ||
                "D200_Dynamic".contains(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            // Models in this list, or any where isNewMstarDynamic is true, use the loaders that
            // skip zero-size entries; the rest use loadFrontData.
            loadBackFrontData(0);

        } else {
            loadFrontData(0);
        }
    }

    @Override
    public void loadLatestList() {
        // Asks the media scanner to scan the Event thumbnail folder; thumbnails still being
        // downloaded by cacheFile may not exist yet.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileEvent)));
        // Front and rear items are appended in arrival order, so sorting with MStarSortClass is
        // what interleaves them; lists of zero or one item are left as they are.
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

    @Override
    public void loadDownFile(FragmentManager manager, final MStarDashMediaAdapter mMediaPageAdapter) {
        List<DataFile> list = new ArrayList<>();
        // Walks the adapter list from last to first, so the download queue is built in reverse
        // display order.
        for (int i = mMediaPageAdapter.getDashCamFile().size(); i > 0; i--) { //倒序
            MstarCameraDevice data = mMediaPageAdapter.getDashCamFile().get(i - 1);
            if (data.getSelect()) {
                // Files already present under this fixed "Ro" folder are skipped, so only
                // selected, not-yet-downloaded files are queued; the dialog also receives "Ro".
                String strFilePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + ToolUtil.replaceFileName(data.getStrFileName());
                if (!ToolUtil.fileIsExists(strFilePath)) {
                    list.add(new DataFile(data.getStrFileName(), data.getStrUrlPath()));
                }
            }
        }
        // If every selected file already exists, no dialog and no toast are shown.
        if (list.size() >= 1) {
            Fragmentdialog_Downloading fragmentdialog = new Fragmentdialog_Downloading();
            fragmentdialog.setVideoList(list, "Ro");
            fragmentdialog.setDownloadedTad(mMediaPageAdapter);
            fragmentdialog.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDismiss() {

                }

                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnError() {
                    ToastUtils.showToast(R.string.album_download_failed);
                }
            });
            fragmentdialog.show(manager, "dialog");
        }
    }

    @Override
    public void loaddelList(MStarDashMediaAdapter mMediaPageAdapter, Activity activity) {

    }

    @Override
    public MstarDashEmerMainContract.IEmerMainModel getModel() {
        // Returns a new model instance on each call.
        return MstarDashEmerMainModel.newInstance();
    }

    @Override
    public void loadData(int page) {
        // Converts a page index to an item offset: page 0 gives 0, page 2 gives 40. The offset
        // travels as the fifth getProperty argument.
        int start = page * 20;
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID) ||
                "D200_Dynamic".equals(Constant.DF_SSID) || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID)||
                "D200_Dynamic".contains(Constant.DF_SSID) || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            loadBackFrontData(start);

        } else {
            loadFrontData(start);
        }

    }

    /**
     * The parameter holds the item offset from loadData, not a page index.
     */
    private void loadBackFrontData(int page) {
        mRxManager.register(mIModel.getProperty("dir", property, "all",
                20, page, 0).subscribe(madImageListInfo -> {
                    // A page of fewer than 20 items, for example 13, means the front side is
                    // exhausted; loadFinish fires only if the rear side is exhausted too.
                    if (madImageListInfo.getAmount() < 20) {
                        noMoreFrontData = true;
                        if (noMoreRearData) {
                            mIView.loadFinish();
                        }
                    }
                    for (MStarCamItemBean bean : madImageListInfo.getFile()) {
                        // Entries whose size is "0" are dropped before caching and listing.
                        if ("0".equals(bean.getSize_())) {
                            continue;
                        }
                        MstarCameraDevice mstarCameraDevice = new MstarCameraDevice("Event", bean.getName_(), bean.getSize_(), bean.getTime_());
                        cacheFile(bean.getName_());
                        pathList.add(mstarCameraDevice);
                    }
                    // When the rear side is exhausted, the list is published now; otherwise the
                    // rear page at the same offset is fetched, and that handler publishes.
                    if (noMoreRearData) {
                        loadLatestList();
                    } else {
                        loadBackRearData(page);
                    }

                }
                , throwable -> {
                    // A front error always calls loadFinish, whatever the rear state.
                    // RuntimeException and SocketTimeoutException still publish what was
                    // collected; any other error shows a toast without publishing.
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

    private void loadBackRearData(int page) {
        // Stops once the rear side is exhausted, so rear requests are not repeated past the last
        // page.
        if (noMoreRearData) return;

        mRxManager.register(mIModel
                .getProperty("reardir", property, "all", 20, page, 0)
                .subscribe(madImageListInfo -> {
                    if (madImageListInfo.getAmount() < 20) {
                        noMoreRearData = true;
                        if (noMoreFrontData) {
                            mIView.loadFinish();
                        }
                    }

                    for (MStarCamItemBean item : madImageListInfo.getFile()) {
                        if ("0".equals(item.getSize_())) {
                            continue;
                        }
                        MstarCameraDevice mstarCameraDevice = new MstarCameraDevice(
                                "Event", item.getName_(), item.getSize_(), item.getTime_());
                        cacheFile(item.getName_());
                        pathList.add(mstarCameraDevice);
                    }
                    // Publishes after every rear page, including an empty one.
                    loadLatestList();
                }, throwable -> {
                    // A rear failure counts as exhaustion, so later loadData calls query only the
                    // front directory.
                    noMoreRearData = true;
                    if (noMoreFrontData) {
                        mIView.loadFinish();
                    }
                    if (throwable instanceof RuntimeException) {
                        loadLatestList();
                    } else if (throwable instanceof SocketTimeoutException) {
                        loadLatestList();
                    } else {
                        ToastUtils.showToast(R.string.dash_setting_error);
                    }
                })
        );
    }

    /**
     * Same flow as loadBackFrontData, but zero-size entries are kept and the chain continues with
     * loadRearData.
     */
    private void loadFrontData(int page) {
        mRxManager.register(mIModel
                .getProperty("dir", property, "all", 20, page, 0)
                .subscribe(madImageListInfo -> {
                    if (madImageListInfo.getAmount() < 20) {
                        noMoreFrontData = true;
                        if (noMoreRearData) {
                            mIView.loadFinish();
                        }
                    }

                    for (MStarCamItemBean item : madImageListInfo.getFile()) {
                        MstarCameraDevice mstarCameraDevice = new MstarCameraDevice(
                                "Event", item.getName_(), item.getSize_(), item.getTime_());
                        cacheFile(item.getName_());
                        pathList.add(mstarCameraDevice);
                    }
                    if (noMoreRearData) {
                        loadLatestList();
                    } else {
                        loadRearData(page);
                    }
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

    /**
     * Counterpart of loadBackRearData for the non-listed models; unexpected errors are also logged
     * before the toast.
     */
    private void loadRearData(int page) {
        if (noMoreRearData) return;

        mRxManager.register(mIModel
                .getProperty("reardir", property, "all", 20, page, 0)
                .subscribe(madImageListInfo -> {
                    if (madImageListInfo.getAmount() < 20) {
                        noMoreRearData = true;
                        if (noMoreFrontData) {
                            mIView.loadFinish();
                        }
                    }

                    for (MStarCamItemBean item : madImageListInfo.getFile()) {
                        MstarCameraDevice mstarCameraDevice = new MstarCameraDevice(
                                "Event", item.getName_(), item.getSize_(), item.getTime_());
                        cacheFile(item.getName_());
                        pathList.add(mstarCameraDevice);
                    }
                    loadLatestList();

                }, throwable -> {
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
                })
        );
    }


    @Override
    public void loadDeleVideo(String emerStr) {


    }

    @Override
    public void onStart() {

    }


    /**
     * Only names containing "SOS" (first branch) or "EMER" (second branch) are cached; others are
     * skipped.
     */
    private void cacheFile(String fileName) {
        String path;
        String name;
        // For these models the thumbnail URL uses the full name; for all others the first four
        // characters are dropped.
        if (Constant.DF_SSID.equals("Z300") || "1854_Dynamic".equals(Constant.DF_SSID) ||
                "1855_Dynamic".equals(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            if (!fileName.contains("SOS")) return;
            path = "http://" + Constant.mstarHost() + "/thumb/" + fileName;
            // The local name runs from the first "SOS" onward: "xxxxSOS_01.JPG" is saved as
            // "SOS_01.JPG".
            name = fileName.substring(fileName.indexOf("SOS"));
        } else {
            if (!fileName.contains("EMER")) return;
            path = "http://" + Constant.mstarHost() + "/thumb/" + fileName.substring(4);
            // Same rule with "EMER": "xxxxEMER_01.JPG" is saved as "EMER_01.JPG".
            name = fileName.substring(fileName.indexOf("EMER"));
        }

        // Effectively final copies so the lambda below can capture them.
        final String urlPath = path;
        final String localName = name;

        // Download the thumbnail via Glide and copy it into the local Event folder
        Runnable runnable = () -> {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                File newFile = new File(fileEvent, localName);
                // If the resolved local file would fall outside the Event folder, for example
                // through "../" in the name, the task returns without downloading.
                if (!newFile.getCanonicalPath().startsWith(fileEvent.getCanonicalPath() + File.separator)) {
                    return;
                }
                // submit().get() blocks the pool thread until Glide has the file on disk;
                // interruption or failure surfaces as the caught exceptions.
                File file = Glide.with(context)
                        .download(urlPath).submit().get();
                inputStream = new FileInputStream(file);
                outputStream = new FileOutputStream(newFile);
                // Copies in 8 KB chunks until read returns 0 or -1.
                byte[] bytes = new byte[1024 * 8];
                int read;
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }

            } catch (InterruptedException | ExecutionException | IOException e) {
                // Failures are only printed, so a missing thumbnail never removes the item from
                // the list.
                e.printStackTrace();
            } finally {
                // Output is flushed before closing; a failure while closing is printed and
                // swallowed.
                try {
                    if (null != inputStream) {
                        inputStream.close();
                    }
                    if (null != outputStream) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        };

        // Queues one task per matching file, so cacheFile returns before the thumbnail exists.
        MStarCacheThreadPoolUtil.getInstance().addThreadRunnable(runnable);

    }



}
