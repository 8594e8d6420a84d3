/*
 * Loads the list of photos stored on a connected dash camera over HTTP, turns each file path into
 * a HiCameraDevice entry, and handles downloading and deleting the entries the user selected.
 * DashCameraLatestList empties the shared static Pathlist and, by camera model, asks the model for
 * a folder's file count. It then fetches that many names from the camera's cgi endpoint and
 * converts each one into an entry with URLs, a date and a time. loadLatestList either hands the
 * list to the view or, for other models, first appends a rear folder. A generation counter drops
 * replies from a superseded load, and the flag set by loadRefresh picks which view update is used.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.hitabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.hitabs.HiDashCameraMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Relies on mRxManager, mIModel and mIView from the contract base class: the model issues the
 * camera requests, each subscription is registered with the manager, and results and errors go to
 * the view.
 */
public class HiDashCameraMainPresenter extends HiDashCameraMainContract.CameraPresenter {

    private static final String TAG = "HiDashCameraMainPresenter_TAG";

    /**
     * Shared by every instance because it is static; DashCameraLatestList empties it, front or
     * single-folder entries are added first and rear entries after, and this same list object is
     * passed to the view.
     */
    public static List<HiCameraDevice> Pathlist = new ArrayList<>();

    /**
     * Folder name for the front or only photo folder, chosen in the last branch of
     * DashCameraLatestList and read again later inside its request lambdas, so it must not change
     * while a load is running.
     */
    private String DashCam_File_F_Photo;

    /**
     * Folder name for rear photos; loadLatestList assigns it before its own request, so any value
     * found while scanning the camera's folder list is replaced there.
     */
    private String DashCam_File_R_Photo;


    /**
     * Static and written inside doOnNext; the following flatMap parses the count again from the
     * same reply. If "count" is missing, Integer.parseInt throws, and RxJava sends that to the
     * error callback.
     */
    private static String mFileSize;

    /**
     * Set by loadRefresh and read only when a finished list is handed over, to choose
     * updateRefreshList instead of updateContentList.
     */
    private boolean isRefresh = false;

    /**
     * Bumped once per DashCameraLatestList call; each subscriber keeps the value from its start
     * and ignores its reply if a newer load has begun, e.g. a reply for load 3 arriving after load
     * 4 started is dropped, so stale entries never reach Pathlist.
     */
    private int mLoadGeneration = 0;

    public static HiDashCameraMainPresenter newInstance(){
        return new HiDashCameraMainPresenter();
    }

    /**
     * Fills a sorted key-value map from the reply through StringParser and returns the integer
     * stored under count, so a reply carrying count 12 yields 12.
     */
    private static int parseCount(String s) {
        TreeMap<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(s, map);
        return Integer.parseInt(map.get("count"));
    }

    @Override
    public void DashCameraLatestList() {
        // Clearing here and bumping the generation together make a new load start from an empty
        // list while any reply from an older load is rejected by its guard.
        Pathlist.clear();
        mLoadGeneration++;
        final int generation = mLoadGeneration;

        LogHelper.d(Constant.DASHCAM_HI);
        // Three model families: the first two use a fixed photo folder and parse names with
        // different layouts, the third picks the folder by model and may also load a rear folder.
        if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
            LogHelper.d("111");
            // Chain: the count reply arrives, doOnNext stores the count, the listing request runs
            // on the io scheduler, and parsing happens on the main thread where the view can be
            // touched.
            this.mRxManager.register(this.mIModel.getFileSize("photo")
                    .doOnNext((String s) -> {
                        TreeMap<String, String> mKeyValueMap = new TreeMap<>();
                        StringParser.getKeyValueMap(s, mKeyValueMap);
                        mFileSize = mKeyValueMap.get("count");
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(s -> {
                        // Asks for entries from index 0 up to the full count; with count 5 the
                        // call is setFile(photo, 0, 5), whereas the third branch and the rear
                        // request pass count minus one.
                        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile("photo", 0, parseCount(s));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((String s) -> {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        if (s != null) {
                            ArrayList<String> items = new ArrayList<String>();
                            StringParser.getStringList(s, items);
                            for (String item : items) {
                                HiCameraDevice hiCameraDevice = new HiCameraDevice();
                                // Drops the first 10 characters of the path to leave the bare file
                                // name; the date and time below are cut from fixed positions of
                                // that name.
                                hiCameraDevice.setStrFileName(item.substring(10));
                                hiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + item);
                                // Thumbnail URL: the last four characters of the path are replaced
                                // with .THM, so abc.JPG becomes abc.THM.
                                hiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + item.substring(0, item.length() - 4) + ".THM");
                                hiCameraDevice.setStrNamePath(item);
                                hiCameraDevice.setStrNameTime(hiCameraDevice.getStrFileName().substring(0, 10));
                                // Entries from this branch always get 3, while the other branches
                                // set 0 or 1 from the F. or R. markers.
                                hiCameraDevice.setStrhifr(3);
                                hiCameraDevice.setLock(false);

                                // Characters 11 to 16 of the name become a clock string; inserting
                                // at 4 before 2 keeps index 4 valid, so 123456 becomes 1234:56 and
                                // then 12:34:56.
                                StringBuilder strLiveTime = new StringBuilder(hiCameraDevice.getStrFileName().substring(11, 17));
                                strLiveTime.insert(4, ":");
                                strLiveTime.insert(2, ":");
                                hiCameraDevice.setStrLiveTime(strLiveTime.toString());

                                Pathlist.add(hiCameraDevice);
                            }
                        }

                        // Always hands over to loadLatestList, which for this model family only
                        // pushes Pathlist to the view.
                        loadLatestList();
                    }, throwable -> {
                        // A failure of either request shows an error toast, logs it and reports a
                        // network error to the view; no list is handed over.
                        ToastUtils.showToast(R.string.dash_setting_error);
                        LogHelper.e(TAG + throwable.toString());
                        this.mIView.showNetworkError();
                    })
            );
        } else if (DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)) {
            this.mRxManager.register(this.mIModel.getFileSize("photo")
                    .doOnNext(s -> {
                        TreeMap<String, String> mKeyValueMap = new TreeMap<>();
                        StringParser.getKeyValueMap(s, mKeyValueMap);
                        mFileSize = mKeyValueMap.get("count");
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(s -> {
                        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile("photo", 0, parseCount(s));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        if (s != null) {
                            ArrayList<String> items = new ArrayList<String>();
                            StringParser.getStringList(s, items);
                            for (String item : items) {
                                HiCameraDevice hiCameraDevice = new HiCameraDevice();
                                hiCameraDevice.setStrFileName(item.substring(10));
                                hiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + item);
                                hiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + item.substring(0, item.length() - 4) + ".THM");
                                hiCameraDevice.setStrNamePath(item);

                                String strFileName = hiCameraDevice.getStrFileName();
                                // The second underscore-separated piece carries the digits; its
                                // first eight are cut 4, 2 and 2 into the date, so 111122334455
                                // gives 1111_22_33.
                                String string[] = strFileName.split("_");
                                String s1 = string[1];
                                String s2 = s1.substring(0, 4) + "_" + s1.substring(4, 6) + "_" + s1.substring(6, 8);
                                hiCameraDevice.setStrNameTime(s2);

                                // A name with neither marker leaves the value unset here, unlike
                                // the third branch, which falls back to 0.
                                if (strFileName.contains("F.")) {
                                    hiCameraDevice.setStrhifr(0);
                                } else if (strFileName.contains("R.")) {
                                    hiCameraDevice.setStrhifr(1);
                                }
                                hiCameraDevice.setLock(false);
                                // The rest of the piece from index 8 becomes the time with seconds
                                // padded: 4455 becomes 4455:00 and then 44:55:00.
                                StringBuilder strLiveTime = new StringBuilder(s1.substring(8, s1.length()));
                                strLiveTime.insert(4, ":00");
                                strLiveTime.insert(2, ":");
                                hiCameraDevice.setStrLiveTime(strLiveTime.toString());

                                // Rebuilt only after the date, time and markers were read from the
                                // original name, since those reads depend on its original layout;
                                // the head becomes the first piece plus the formatted date and
                                // everything from index 14 on is kept.
                                hiCameraDevice.setStrFileName(string[0] + "_" + s2 + "_" + strFileName.substring(14, strFileName.length()));

                                Pathlist.add(hiCameraDevice);
                            }
                        }

                        loadLatestList();
                    }, throwable -> {
                        ToastUtils.showToast(R.string.dash_setting_error);
                        LogHelper.e(TAG + throwable.toString());
                        this.mIView.showNetworkError();
                    })
            );
        } else {
            LogHelper.d("222");
            LogHelper.d(String.valueOf(Constant.DASHCAM_HI.startsWith("True-4K-DA380B-Xblitz-BE")));
            LogHelper.d(Constant.DASHCAM_HI);
            // The first matching model check decides the folder; models matching none of them fall
            // back to the camera's reported folder list.
            if (Constant.DASHCAM_HI.contains("G55H")) {
                DashCam_File_F_Photo = "Photos";
            } else if (Constant.DASHCAM_HI.startsWith("Z380")||Constant.DASHCAM_HI.startsWith("True-4K-DA380B-Xblitz-BE")) {
                DashCam_File_F_Photo = "photo";
            } else if (Constant.DASHCAM_HI.startsWith("DSH-1252")) {
                DashCam_File_F_Photo = "Front_Photos";
            } else {
                // An empty folder list falls back to front_photo.
                if (Constant.filePhotoList.size() == 0) {
                    DashCam_File_F_Photo = "front_photo";
                } else {
                    for (int i = 0; i < Constant.filePhotoList.size(); i++) {
                        // Matching ignores case but keeps the camera's own spelling for the
                        // request; if several entries match, the last one wins.
                        switch (Constant.filePhotoList.get(i).toLowerCase()) {
                            case "front_photo":
                                DashCam_File_F_Photo = Constant.filePhotoList.get(i);
                                break;
                            case "back_photo":
                                DashCam_File_R_Photo = Constant.filePhotoList.get(i);
                                break;
                            case "photo":
                                DashCam_File_F_Photo = Constant.filePhotoList.get(i);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            LogHelper.d(DashCam_File_F_Photo);
            this.mRxManager.register(this.mIModel.getFileSize(DashCam_File_F_Photo)
                    .doOnNext(s -> {
                        TreeMap<String, String> mKeyValueMap = new TreeMap<>();
                        StringParser.getKeyValueMap(s, mKeyValueMap);
                        mFileSize = mKeyValueMap.get("count");
                    })
                    .observeOn(Schedulers.io())

                    .flatMap(s -> {
                        // Requests entries 0 to count minus one, so a count of 5 asks for indexes
                        // 0 to 4.
                        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile(DashCam_File_F_Photo, 0, parseCount(s) - 1);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        // On a null reply this branch neither updates the view nor starts the rear
                        // load, unlike the first two branches, which still call loadLatestList.
                        if (s != null) {
                            // The stripped prefix length follows the folder name, e.g. photo gives
                            // sd//photo/ of 10 characters.
                            String str = "sd//" + DashCam_File_F_Photo + "/";
                            ArrayList<String> items = new ArrayList<String>();
                            StringParser.getStringList(s, items);
                            for (String item : items) {
                                HiCameraDevice hiCameraDevice = new HiCameraDevice();
                                hiCameraDevice.setStrFileName(item.substring(str.length()));
                                hiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + item);
                                hiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + item.substring(0, item.length() - 4) + ".THM");
                                hiCameraDevice.setStrNamePath(item);
                                hiCameraDevice.setStrNameTime(hiCameraDevice.getStrFileName().substring(0, 10));

                                // Names with neither marker are treated as 0, the same as F.
                                if (hiCameraDevice.getStrFileName().contains("F.")) {
                                    hiCameraDevice.setStrhifr(0);
                                } else if (hiCameraDevice.getStrFileName().contains("R.")) {
                                    hiCameraDevice.setStrhifr(1);
                                } else {
                                    hiCameraDevice.setStrhifr(0);
                                }

                                hiCameraDevice.setLock(false);

                                StringBuilder strLiveTime = new StringBuilder(hiCameraDevice.getStrFileName().substring(11, 17));
                                strLiveTime.insert(4, ":");
                                strLiveTime.insert(2, ":");
                                hiCameraDevice.setStrLiveTime(strLiveTime.toString());

                                Pathlist.add(hiCameraDevice);
                            }
                            //这些机型不再获取后置照片列表
                            if (Constant.DASHCAM_HI.contains("G55H") ||
                                    Constant.DASHCAM_HI.startsWith("True-4K-DA380B-Xblitz-BE")
                                    || Constant.DASHCAM_HI.startsWith("GS63 Pro") || Constant.DF_SSID.contains("L30")) {
                                // Uses updateRefreshList whatever isRefresh holds and skips
                                // loadLatestList, so no rear request runs for these models.
                                mIView.updateRefreshList(Pathlist);
                            } else {
                                // Fetches the rear folder and appends it to the same Pathlist
                                // before the view is told.
                                loadLatestList();
                            }
                        }
                    }, throwable -> {
                        ToastUtils.showToast(R.string.dash_setting_error);
                        LogHelper.e(TAG + throwable.toString());
                        this.mIView.showNetworkError();
                    })
            );
        }
    }

    @Override
    public void loadDeleVideo(String path) {

    }

    @Override
    public void loadLatestList() {
        // Reads the current generation without bumping it, so the rear reply belongs to the load
        // that called this method and is dropped if a newer load started meanwhile.
        final int generation = mLoadGeneration;
        // These models have no rear request: the entries already in Pathlist are handed over
        // directly.
        if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI) || Constant.DASHCAM_HI.startsWith("Z380")) {
            if(isRefresh){
                this.mIView.updateRefreshList(Pathlist);
            }else{
                this.mIView.updateContentList(Pathlist);
            }
        }else {
            if (DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)) {
                if(isRefresh){
                    this.mIView.updateRefreshList(Pathlist);
                }else{
                    this.mIView.updateContentList(Pathlist);
                }
            } else {
                // The rear folder name depends only on the model here, not on the camera's folder
                // list.
                if (Constant.DASHCAM_HI.contains("DSH-1252")) {
                    DashCam_File_R_Photo = "Rear_Photos";
                } else {
                    DashCam_File_R_Photo = "back_photo";
                }
                this.mRxManager.register(this.mIModel.getFileSize(DashCam_File_R_Photo)
                        .doOnNext(s -> {
                            TreeMap<String, String> mKeyValueMap = new TreeMap<>();
                            StringParser.getKeyValueMap(s, mKeyValueMap);
                            mFileSize = mKeyValueMap.get("count");
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(s -> {
                            // Same count-then-listing chain as the front folder, again asking for
                            // indexes 0 to count minus one.
                            return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile(DashCam_File_R_Photo, 0, parseCount(s) - 1);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((String s) -> {
                            if (generation != mLoadGeneration) {
                                return;
                            }
                            if (s != null) {
                                String str = "sd//" + DashCam_File_R_Photo + "/";

                                ArrayList<String> items = new ArrayList<String>();
                                StringParser.getStringList(s, items);

                                for (String item : items) {
                                    HiCameraDevice hiCameraDevice = new HiCameraDevice();
                                    hiCameraDevice.setStrFileName(item.substring(str.length()));
                                    hiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + item);
                                    hiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + item.substring(0, item.length() - 4) + ".THM");
                                    hiCameraDevice.setStrNamePath(item);
                                    hiCameraDevice.setStrNameTime(hiCameraDevice.getStrFileName().substring(0, 10));

                                    // Every rear entry is marked 1, with no F. or R. check.
                                    hiCameraDevice.setStrhifr(1);
                                    hiCameraDevice.setLock(false);
                                    StringBuilder strLiveTime = new StringBuilder(hiCameraDevice.getStrFileName().substring(11, 17));
                                    strLiveTime.insert(4, ":");
                                    strLiveTime.insert(2, ":");
                                    hiCameraDevice.setStrLiveTime(strLiveTime.toString());
                                    Pathlist.add(hiCameraDevice);
                                }
                            }
                            // Runs even when the reply was null, so the front entries still reach
                            // the view.
                            if(isRefresh){
                                this.mIView.updateRefreshList(Pathlist);
                            }else{
                                this.mIView.updateContentList(Pathlist);
                            }
                        }, throwable -> {
                            ToastUtils.showToast(R.string.dash_setting_error);
                            LogHelper.e(TAG + throwable.toString());
                            this.mIView.showNetworkError();
                        })
                );
            }
        }
    }

    /**
     * 刷新标志位
     *
     * @param isRefresh
     */
    @Override
    public void loadRefresh(boolean isRefresh) {
        // The flag is stored before the reload because it is only read when the finished list is
        // delivered.
        this.isRefresh = isRefresh;
        DashCameraLatestList();
    }

    /**
     * 下载照片
     */
    @Override
    public void loadDownFile(FragmentManager fragmentManager, HiDashCameraTimeAdapter mAdapter) {
        List<DataFile> dataFileList = new ArrayList<>();
        // Walks the adapter's list from the end, so the download list is built in reverse display
        // order.
        for (int k = mAdapter.getDashCamFile().size(); k > 0; k--) {
            HiCameraDevice videoEntity = mAdapter.getDashCamFile().get(k - 1);
            if (videoEntity.getSelect()) {
                // Skips a selected photo whose file name already exists in the local download
                // folder, so it is not fetched twice.
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + videoEntity.getStrFileName())) {
                    DataFile file = new DataFile(videoEntity.getStrFileName(), videoEntity.getStrUrlPath());
                    dataFileList.add(file);
                }
            }
        }
        int DownloadSize = dataFileList.size();
        // No dialog opens when nothing is selected or every selected photo already exists locally.
        if (DownloadSize >= 1) {
            Fragmentdialog_Downloading Downloading = new Fragmentdialog_Downloading();
            Downloading.setVideoList(dataFileList, "Photo");
            Downloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    // Posts code 10004 with value 996 on the bus before the success toast; the
                    // same pair is sent after deleting.
                    RxBus.get().send(10004, 996);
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
            Downloading.show(fragmentManager, "dialog");
        }
    }

    /**
     * 删除
     *
     * @param mAdapter
     */
    @Override
    public void loaddelList(HiDashCameraTimeAdapter mAdapter, Activity activity) {
        int l = mAdapter.getDashCamFile().size();
        // Starts at 1 for the loop itself; each selected item adds one and the call after the loop
        // removes the extra one, so the view updates only after the loop and every request finish.
        // With two selected items it reaches 3, the two replies bring it to 1, and the last call
        // brings it to 0.
        int[] pending = {1};
        // Single-element arrays let the lambdas change these values, since captured locals must be
        // effectively final.
        boolean[] failed = {false};
        // Going backwards means a removal by a callback that has already run only shifts entries
        // the loop has passed.
        for (int k = l; k > 0; k--) {

            HiCameraDevice videoEntity = mAdapter.getDashCamFile().get(k - 1);

            if (videoEntity.getSelect()) {
                if (mAdapter.getDashCamFile().get(k - 1).getSelect()) {
                    pending[0]++;
                    this.mRxManager.register(this.mIModel.getDel(videoEntity.getStrNamePath())
                            .subscribe(s -> {
                                // Removes the entry by object, not by index, so shifts caused by
                                // other removals do not matter.
                                mAdapter.getDashCamFile().remove(videoEntity);
                                mAdapter.notifyDataSetChanged();
                                finishDelete(pending, failed, activity);
                            }, throwable ->{
                                // A failed delete shows its own toast and leaves the entry in the
                                // list, but still counts toward the finish.
                                this.mIView.showToast(activity.getResources()
                                            .getString(R.string.album_del_failed));
                                failed[0] = true;
                                finishDelete(pending, failed, activity);
                            }
                            )
                    );
                }
                // Selection is cleared right away for each selected entry, before its delete
                // request completes.
                mAdapter.getDashCamFile().get(k - 1).setSelect(false);
            }

        }
        // The view is updated once every delete request has finished. The "done" toast is shown
        // only when none of them failed.
        finishDelete(pending, failed, activity);
    }

    private void finishDelete(int[] pending, boolean[] failed, Activity activity) {
        // Pre-decrement: returns until the count reaches 0; with nothing selected, the call after
        // the loop goes from 1 to 0 at once, so the view is still updated and the done toast
        // shown.
        if (--pending[0] > 0) {
            return;
        }
        RxBus.get().send(10004, 996);
        mIView.updateDele();
        if (!failed[0]) {
            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
        }
    }

    @Override
    public HiDashCameraMainContract.ICameraMainModel getModel() {
        // Returns a fresh model from its factory on each call.
        return HiDashCameraMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }
}
