/*
 * Lists a dash camera's recorded videos page by page, merges the front and rear listings into one
 * static list and hands it to the view, while caching each entry's thumbnail in a local folder.
 * DashCameraLatestList and loadData choose between two request chains based on the connected SSID.
 * Each chain asks for the front listing first, then for the rear listing at the same offset unless
 * the rear has ended, and finishes in loadLatestList, which sorts and publishes the list. The
 * noMoreFrontData and noMoreRearData flags are shared by these chains and decide when the view is
 * told that paging is over. Selected entries can also be deleted on the camera or passed to a
 * download dialog.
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
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarSortClass;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.mstartabs.MstarDashVideoMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.MStarCacheThreadPoolUtil;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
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

public class MstarDashVideoMainPresenter extends MstarDashVideoMainContract.DashVideoPresenter {

    /**
     * Holds the application context from newInstance; it is used for the media-scan broadcast and
     * for Glide thumbnail downloads.
     */
    private Context context;
    private static final String MOVIE_FILE = "Movie";
    /**
     * Static, so every presenter instance shares it. DashCameraLatestList clears it, each listing
     * response appends to it, and loadLatestList passes the whole list to the view each time.
     */
    private static List<MstarCameraDevice> pathList = new ArrayList<>();
    private static String mFileSize;
    /**
     * noMoreRearData is set when a rear page holds fewer than 20 entries or a rear request fails;
     * once it is set, rear requests return early. createList is set on reset so the next publish
     * replaces the content instead of refreshing it.
     */
    private boolean noMoreRearData,createList;
    // Set when a front page comes back shorter than 20. Reset by DashCameraLatestList.
    private boolean noMoreFrontData;
    /**
     * A main-looper handler created lazily in DashCameraLatestList; loaddelList posts to it, so
     * DashCameraLatestList must have run first.
     */
    private Handler mHandler;
    /**
     * The "Video" subfolder of the local thumbnail path. cacheFile writes thumbnails here and
     * loadLatestList asks the media scanner to index it.
     */
    private  File fileVideo;

    /**
     * Creates the thumbnail folder up front, including any missing parents, so later thumbnail
     * writes have a directory to land in.
     */
    private MstarDashVideoMainPresenter(Context context) {
        this.context = context;
        fileVideo = new File(ToolUtil.local_thumbnail_path + "/Video");
        if (!fileVideo.exists()) {
            fileVideo.mkdirs();
        }
    }

    /**
     * Keeps the application context rather than the one passed in, so the presenter does not hold
     * an Activity alive.
     */
    public static MstarDashVideoMainPresenter newInstance(Context context) {
        return new MstarDashVideoMainPresenter(context.getApplicationContext());
    }

    @Override
    public MstarDashVideoMainContract.IVideoMainModel getModel() {
        return MstarDashVideoMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    /**
     * Starts a fresh listing from offset 0. The shared list, both end flags and the first-publish
     * flag are reset before the first request goes out.
     */
    @Override
    public void DashCameraLatestList() {
        if(mHandler==null){
            mHandler=new Handler(Looper.getMainLooper());
        }
        pathList.clear();
        noMoreRearData = false;
        noMoreFrontData = false;
        createList=true;
        // The connected SSID selects the chain. Matching models use the "video" listing, which
        // skips zero-size entries. All others use the "DCIM" listing.
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID)|| "1854_Dynamic".equals(Constant.DF_SSID) ||"1852_Dynamic".equals(Constant.DF_SSID)||"D200_Dynamic".equals(Constant.DF_SSID)
                || "1855_Dynamic".equals(Constant.DF_SSID)   || "1856_Dynamic".contains(Constant.DF_SSID)|| "M301_R_Dynamic".contains(Constant.DF_SSID)|| "D200_Dynamic".contains(Constant.DF_SSID)
                || "DEKKA-DK20".contains(Constant.DF_SSID) || "M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            loadBackFrontData(0);
        } else {
            loadFrontData(0);
        }
    }

    @Override
    public void loadDeleVideo(String name) {
        // Sends the delete-one-file command through the XML Retrofit client and only logs the
        // reply or error. The shared list and the view are not updated here.
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, name)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(
                        booleanTheSetting -> LogHelper.e(String.valueOf(booleanTheSetting)),
                throwable -> LogHelper.e(String.valueOf(throwable)));
    }

    @Override
    public void loadRefresh() {

    }

    @Override
    public void loadData(int page) {
        // The page number becomes an entry offset at 20 entries per page. For example, page 2
        // gives min = 40, so the request asks for 20 entries starting at 40.
        int min = page * 20;
        if ("LAMAX_S9D".equals(Constant.DF_SSID) || "LS07".equals(Constant.DF_SSID) || "1854_Dynamic".equals(Constant.DF_SSID) || "1852_Dynamic".equals(Constant.DF_SSID)||"D200_Dynamic".equals(Constant.DF_SSID)
            || "1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID)|| "M301_R_Dynamic".contains(Constant.DF_SSID)|| "D200_Dynamic".contains(Constant.DF_SSID)
            || "DEKKA-DK20".contains(Constant.DF_SSID) ||"M17_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
            loadBackFrontData(min);
        } else {
            loadFrontData(min);
        }
    }

    @Override
    public void loadLatestList() {
        // Asks the system media scanner to index the thumbnail folder each time the list is
        // published.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileVideo)));
        // Sorting is skipped for zero or one entry, since such a list is already in order.
        if (pathList != null && pathList.size() > 1) {
            MStarSortClass mssc = new MStarSortClass();
            Collections.sort(pathList, mssc);
        }
        // The first publish after DashCameraLatestList replaces the view's content. Later
        // publishes from loadData pages go through the refresh path, and each carries the full
        // accumulated list.
        if(createList){
            createList=false;
            mIView.updateContentList(pathList);
        }else {
            mIView.updateRefreshList(pathList);
        }
    }

    @Override
    public void loaddelList(MStarDashMediaAdapter mstarSettingAdapter, Activity activity) {
        // The wait dialog stays up until the delayed block at the end of the worker thread
        // dismisses it.
        WaitDialog.show((AppCompatActivity) activity, R.string.dash_cam_del);
        final List<MstarCameraDevice> dashCamFiles = new ArrayList<>(mstarSettingAdapter.getDashCamFile());
        new Thread(() -> {
            // Walks a copy taken on the calling thread from the end, so entries removed from the
            // adapter's list in the callbacks do not affect the entries still to be read.
            for (int i = dashCamFiles.size(); i > 0; i--) {
                MstarCameraDevice nDevice = dashCamFiles.get(i - 1);
                if(nDevice.getSelect()){
                    if (nDevice.getSelect()) {
                        // The delete request depends on the SSID: some models use delNoEscape, the
                        // rest send "del" through getProperty. In both cases a successful reply
                        // removes the entry from the adapter's own list and redraws it.
                        if ("1855_Dynamic".equals(Constant.DF_SSID)  || "1856_Dynamic".contains(Constant.DF_SSID)|| "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                            mRxManager.register(mIModel.delNoEscape("del", nDevice.getStrNamePath())
                                    .subscribe(reply -> {
                                                mstarSettingAdapter.getDashCamFile().remove(nDevice);
                                                mstarSettingAdapter.notifyDataSetChanged();
                                            },
                                            throwable -> mIView.showToast(activity.getResources().getString(R.string.album_del_failed))
                                    ));
                        } else {
                            mRxManager.register(mIModel.getProperty("del", nDevice.getStrNamePath())
                                    .subscribe(reply -> {
                                                mstarSettingAdapter.getDashCamFile().remove(nDevice);
                                                mstarSettingAdapter.notifyDataSetChanged();
                                            },
                                            throwable -> mIView.showToast(activity.getResources().getString(R.string.album_del_failed))
                                    ));
                        }
                        // The selection flag is cleared as soon as the request is registered,
                        // before its reply arrives.
                        nDevice.setSelect(false);
                    }
                    try {
                        // Waits 200 ms after each selected entry so that delete requests go to the
                        // camera one at a time. Unselected entries add no delay.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs on the main thread 500 ms after the loop ends. It sends the bus event, closes
            // the dialog and shows the done toast. DashCameraLatestList then reloads from offset
            // 0, which clears the shared list and the paging flags.
            mHandler.postDelayed(() -> {
                RxBus.get().send(10004,996);
                WaitDialog.dismiss();
                mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                DashCameraLatestList();
            },500);
        }).start();
    }

    /**
     * Requests one page of the front "video" listing at offset min. Entries whose size is the
     * string "0" are dropped. Each kept entry is queued for thumbnail caching and appended to the
     * shared list.
     */
    private void loadBackFrontData(int min) {
        mRxManager.register(mIModel.getProperty("dir", "video", "all", 20, min, 0)
                .subscribe(mstarCamBean -> {
                            // A page with fewer than 20 entries is the last front page. Paging
                            // stops once the rear list has ended too.
                            if (mstarCamBean.getAmount() < 20) {
                                noMoreFrontData = true;
                                if (noMoreRearData) {
                                    mIView.loadFinish();
                                }
                            }
                            List<MStarCamItemBean> fileBeanList = mstarCamBean.getFile();
                            for (MStarCamItemBean itemBean : fileBeanList) {
                                if ("0".equals(itemBean.getSize_())) {
                                    continue;
                                }

                                MstarCameraDevice mDevice = new MstarCameraDevice(
                                        "DCIM",
                                        itemBean.getName_(),
                                        itemBean.getSize_(),
                                        itemBean.getTime_());
                                cacheFile(itemBean.getName_());
                                pathList.add(mDevice);
                            }
                            // If the rear list has already ended, this page is published now.
                            // Otherwise the rear page at the same offset is fetched first and its
                            // handler publishes the combined result.
                            if (noMoreRearData) {
                                loadLatestList();
                            } else {
                                loadBackRearData(min);
                            }
                        },
                        throwable -> {
                            // A failed front request ends paging. A RuntimeException or
                            // SocketTimeoutException still publishes whatever has been gathered.
                            // Any other error only shows a toast, and the list is not published.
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
     * Once the rear list has ended, no request is sent and nothing is published from here.
     */
    private void loadBackRearData(int min) {
        if (noMoreRearData) {
            return;
        }
        // The rear handler always publishes, whether or not this page was the last rear page.
        mRxManager.register(mIModel.getProperty("reardir", "video", "all", 20, min, 0)
                .subscribe(mstarCamBean -> {
                            if (mstarCamBean.getAmount() < 20) {
                                noMoreRearData = true;
                                if (noMoreFrontData) {
                                    mIView.loadFinish();
                                }
                            }
                            List<MStarCamItemBean> fileBeanList = mstarCamBean.getFile();
                            for (MStarCamItemBean itemBean : fileBeanList) {
                                if ("0".equals(itemBean.getSize_())) {
                                    continue;
                                }

                                MstarCameraDevice mDevice = new MstarCameraDevice(
                                        "DCIM",
                                        itemBean.getName_(),
                                        itemBean.getSize_(),
                                        itemBean.getTime_());
                                cacheFile(itemBean.getName_());
                                pathList.add(mDevice);
                            }
                            loadLatestList();
                        },
                        throwable -> {
                            // A failed rear request is treated as the end of the rear list, so
                            // later pages fetch only the front listing. The view is told paging is
                            // over only if the front list has also ended.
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
                        }));
    }

    /**
     * Works like loadBackFrontData but requests the "DCIM" listing and keeps every entry,
     * including those with size "0". It then chains to loadRearData.
     */
    private void loadFrontData(int min) {
        mRxManager.register(mIModel.getProperty("dir", "DCIM", "all", 20, min, 0)
                .subscribe(mstarCamBean -> {
                            if (mstarCamBean.getAmount() < 20) {
                                noMoreFrontData = true;
                                if (noMoreRearData) {
                                    mIView.loadFinish();
                                }
                            }
                            List<MStarCamItemBean> fileBeanList = mstarCamBean.getFile();
                            for (MStarCamItemBean itemBean : fileBeanList) {
                                MstarCameraDevice mDevice = new MstarCameraDevice(
                                        "DCIM",
                                        itemBean.getName_(),
                                        itemBean.getSize_(),
                                        itemBean.getTime_());
                                cacheFile(itemBean.getName_());
                                pathList.add(mDevice);
                            }
                            if (noMoreRearData) {
                                loadLatestList();
                            } else {
                                loadRearData(min);
                            }
                        },
                        throwable -> {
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
     * Rear counterpart of loadFrontData, using the "DCIM" listing. A short page or a failure marks
     * the rear list as ended, and every outcome except a non-timeout checked error publishes the
     * list.
     */
    private void loadRearData(int min) {
        if (noMoreRearData) {
            return;
        }
        mRxManager.register(mIModel.getProperty("reardir", "DCIM", "all", 20, min, 0)
                .subscribe(mstarCamBean -> {
                            if (mstarCamBean.getAmount() < 20) {
                                noMoreRearData = true;
                                if (noMoreFrontData) {
                                    mIView.loadFinish();
                                }
                            }
                            List<MStarCamItemBean> fileBeanList = mstarCamBean.getFile();
                            for (MStarCamItemBean itemBean : fileBeanList) {
                                MstarCameraDevice mDevice = new MstarCameraDevice(
                                        "DCIM",
                                        itemBean.getName_(),
                                        itemBean.getSize_(),
                                        itemBean.getTime_());
                                cacheFile(itemBean.getName_());
                                pathList.add(mDevice);
                            }
                            loadLatestList();
                        },
                        throwable -> {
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
                        }));
    }

    @Override
    public void loadDownFile(FragmentManager fm, MStarDashMediaAdapter mstarSettingAdapter) {
        List<DataFile> dataFiles = new ArrayList<>();
        // Walks the adapter's list from the end and collects only selected entries as name and URL
        // pairs for the download dialog.
        for (int i = mstarSettingAdapter.getDashCamFile().size(); i > 0; i--) {
            MstarCameraDevice nDevice = mstarSettingAdapter.getDashCamFile().get(i - 1);
            if(nDevice.getSelect()){
                // A selected entry is skipped when a file with its converted name already exists
                // in the fixed local Movie folder, so it is not downloaded twice.
                if (ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + ToolUtil.replaceFileName(nDevice.getStrFileName()))) {
                    continue;
                }
                DataFile dataFile = new DataFile(nDevice.getStrFileName(), nDevice.getStrUrlPath());
                dataFiles.add(dataFile);
            }
        }
        // If nothing is left to download, no dialog is shown.
        if (dataFiles.size() < 1) {
            return;
        }
        final Fragmentdialog_Downloading fragment = new Fragmentdialog_Downloading();
        // The dialog receives the list, the "Movie" target label and the adapter. Success and
        // error callbacks each show a toast, and dismissal does nothing.
        fragment.setVideoList(dataFiles, MOVIE_FILE);
        fragment.setDownloadedTad(mstarSettingAdapter);
        fragment.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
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
        fragment.show(fm, "dialog");
    }


    // Downloads the camera thumbnail and copies it into the local video thumbnail folder
    private void cacheFile(String fileName) {
        String path = "";
        String localName = "";
        // Z300, 1854_Dynamic, 1855_Dynamic and new Mstar dynamic models use the full listed name
        // in the thumbnail URL. Other models use the name with its first four characters removed.
        if (Constant.DF_SSID.equals("Z300") || "1854_Dynamic".equals(Constant.DF_SSID)
                || "1855_Dynamic".equals(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()
        ) {
            path = "http://" + Constant.mstarHost() + "/thumb/" + fileName;
            // Only names containing "REC" are cached. For example, "a/b/REC0001.MP4" is stored
            // locally as "REC0001.MP4".
            if (fileName.indexOf("REC") < 0) {
                return;
            }
            localName = fileName.substring(fileName.indexOf("REC"));
        } else {
            // Drops the first four characters of the listed name before building the thumbnail
            // URL. The local name is then cut from the first "FILE" onward; names without it are
            // not cached.
            path = "http://" + Constant.mstarHost() + "/thumb/" + fileName.substring(4);
            // For example, "/SD/FILE0001.MP4" requests thumb/FILE0001.MP4 and is stored as
            // "FILE0001.MP4".
            if (fileName.indexOf("FILE") < 0) {
                return;
            }
            localName = fileName.substring(fileName.indexOf("FILE"));
        }
        String finalPath = path;
        String finalFileName = localName;
        // Runs on the thread pool because the Glide call below blocks until the download
        // completes.
        Runnable runnable = () -> {
            File file = null;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                File videoFile = new File(fileVideo, finalFileName);
                // The local name comes from the camera's listing. If it resolves outside the
                // thumbnail folder, for instance through ".." parts, nothing is downloaded or
                // written.
                if (!isInsideFolder(fileVideo, videoFile)) {
                    return;
                }
                // get() waits for Glide to fetch the thumbnail into its own cache and returns that
                // file, which is then copied into the thumbnail folder.
                file = Glide.with(context).download(finalPath).submit().get();
                fis = new FileInputStream(file);

                fos = new FileOutputStream(videoFile);

                // Copies in 8 KB chunks until read returns no more bytes. An existing local file
                // with the same name is overwritten.
                byte[] b = new byte[8 * 1024];
                int len;
                while ((len = fis.read(b)) > 0) {
                    fos.write(b, 0, len);
                }
            } catch (ExecutionException | InterruptedException | IOException exception) {
                exception.printStackTrace();
            } finally {
                // Both streams are closed here whether or not the copy succeeded. Errors during
                // download, copy or close are only printed.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
        };
        MStarCacheThreadPoolUtil.getInstance().addThreadRunnable(runnable);
    }

    /**
     * Compares canonical paths, so "..", symlinks and relative parts are resolved first. A
     * separator is appended to the base before the prefix test: with base "/x/Video",
     * "/x/Video/a.jpg" passes but "/x/Video2/a.jpg" does not. The folder itself does not count as
     * inside.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath();
        String child = target.getCanonicalPath();
        return child.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
