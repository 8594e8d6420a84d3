/*
 * Lists a dash camera's event recordings over HTTP and lets the user download or delete selected
 * ones. DashCameraLatestList picks the front event folder from Constant.fileEmrList and asks the
 * model for that folder's file count. It then requests files 0 to count-1 from the camera's CGI
 * endpoint and turns each returned path into a HiCameraDevice, appending it to the static
 * Pathlist. For some models it then chains loadLatestList to append the back folder before the
 * view is updated. A static generation counter makes replies from superseded listings be ignored,
 * and deletion counts outstanding requests so its completion step runs once.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.hitabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.hitabs.HiDashEmerMainModel;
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

public class HiDashEmerMainPresenter extends HiDashEmerMainContract.DashEmerPresenter{
    private static final String TAG = "HiDashEmerMainPresenter_TAG";
    /**
     * Static, so every instance shares it; DashCameraLatestList clears it, both listings append to
     * it, and this same list object is what the view receives.
     */
    private static List<HiCameraDevice> Pathlist = new ArrayList<>();
    /**
     * Holds the "count" string from the most recent file-count reply, overwritten by each listing.
     */
    private static String mFileSize;
    /**
     * Bumped once per DashCameraLatestList; each reply handler compares the value it captured, so
     * a late reply from an older listing cannot add entries to a list that has since been cleared.
     */
    private static int sListGeneration;
    /**
     * Chooses updateRefreshList over updateContentList when results reach the view; only
     * loadRefresh sets it.
     */
    private boolean isRefresh = false;

    /**
     * Returns a fresh presenter each call; Pathlist and the generation counter are still shared
     * between instances.
     */
    public static HiDashEmerMainPresenter newInstance() {
        return new HiDashEmerMainPresenter();
    }

    /**
     * Splits the key-value reply into a map and reads "count"; e.g. a count of 12 leads to the
     * range 0 to 11. A missing key gives parseInt a null, which throws NumberFormatException and
     * lands in the stream's error handler.
     */
    private static int parseCount(String s) {
        TreeMap<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(s, map);
        return Integer.parseInt(map.get("count"));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void DashCameraLatestList() {
        // Cleared before the new request so results do not pile up across refreshes; the
        // generation bump on the next line keeps older in-flight replies from refilling it.
        Pathlist.clear();
        final int generation = ++sListGeneration;

        // With no known folder names, the fallback is FilePath[0]. Otherwise every matching name
        // overwrites the last, so the last match in list order wins, and if none match the
        // previous value stays. Matching ignores case, but the stored name keeps its original
        // case.
        if (Constant.fileEmrList.size() == 0){
            Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.FilePath[0];
        }else {
            for (int i=0;i<Constant.fileEmrList.size();i++){
                switch (Constant.fileEmrList.get(i).toLowerCase()) {
                    case "emr":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                    case "event":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                    case "front_protected":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                    case "front_locked":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                    case "front_event":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                    case "front_emr":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileEmrList.get(i);
                        break;
                }
            }
        }
        // The branch decides how file names are parsed; this first branch lists only the front
        // folder and never chains the back listing.
        if (DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)){
            mRxManager.register(
                    mIModel
                            .getFileSize(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM)
                            .doOnNext(s -> {
                                // This step stores the count; flatMap parses it again from the
                                // same reply. A reply without "count" makes parseInt throw,
                                // and that ends in the error handler below.
                                TreeMap<String, String> map = new TreeMap<>();
                                StringParser.getKeyValueMap(s, map);
                                mFileSize = map.get("count");
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                    .setFile(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM, 0, parseCount(s) - 1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    s -> {
                                        // A null reply or a superseded generation leaves the view
                                        // untouched, so the list shown before stays on screen.
                                        if (s != null && generation == sListGeneration) {
                                            // Only its length is used: the file name is the path
                                            // with the "sd//<folder>/" prefix cut off.
                                            String splitStr = "sd//" + Constant.DashCam_Hi.DASH_FILE_FRONT_NORM + "/";
                                            ArrayList<String> list = new ArrayList<>();
                                            StringParser.getStringList(s, list);
                                            for (String path : list) {
                                                HiCameraDevice bean = new HiCameraDevice();
                                                bean.setStrFileName(path.substring(splitStr.length()));
                                                bean.setStrUrlPath("http://" + Constant.hiHost() + "/" + path);
                                                // Drops the last four characters (the extension with
                                                // its dot) and adds ".THM" to get the thumbnail URL
                                                // beside the video.
                                                bean.setStrUrlImg("http://" + Constant.hiHost() + "/" + path.substring(0, path.length() - 4) + ".THM");
                                                bean.setStrNamePath(path);
                                                String name = bean.getStrFileName();
                                                // Takes the part after the first underscore; a name
                                                // without one throws here. For a part
                                                // "YYYYMMDDhhmm..." the next line gives
                                                // "YYYY_MM_DD".
                                                String lastName = name.split("_")[1];
                                                String userName = lastName.substring(0, 4) + "_" + lastName.substring(4, 6) + "_" + lastName.substring(6, 8);
                                                bean.setStrNameTime(userName);
                                                // "F." marks front (0) and "R." rear (1); a name
                                                // with neither leaves the camera flag unset in this
                                                // branch.
                                                if (name.contains("F.")) {
                                                    bean.setStrhifr(0);
                                                } else if (name.contains("R.")) {
                                                    bean.setStrhifr(1);
                                                }
                                                // Every entry comes from an event folder, so all are
                                                // flagged as locked.
                                                bean.setLock(true);
                                                // Takes everything after the eighth character,
                                                // inserts ":00" after its fourth character and then
                                                // ":" after its second, so a tail starting "hhmm"
                                                // becomes "hh:mm:00" followed by the rest. Inserting
                                                // at the higher index first keeps index 2 unchanged.
                                                StringBuilder time = new StringBuilder(lastName.substring(8, lastName.length()));
                                                time.insert(4, ":00");
                                                time.insert(2, ":");
                                                bean.setStrLiveTime(time.toString());
                                                // Rebuilds the display name from the text before the
                                                // first underscore, the formatted date, and the
                                                // fixed tail from index 14 on.
                                                bean.setStrFileName(name.split("_")[0] + "_" + userName + "_" + name.substring(14, name.length()));
                                                Pathlist.add(bean);
                                            }
                                            if (isRefresh){
                                                mIView.updateRefreshList(Pathlist);
                                            }else {
                                                mIView.updateContentList(Pathlist);
                                            }
                                        }
                                    },
                                    throwable -> {
                                        // On any failure, including a parse error thrown above,
                                        // the user gets a toast and the view its network-error
                                        // state; Pathlist stays as cleared or partly filled.
                                        ToastUtils.showToast(R.string.dash_setting_error);
                                        LogHelper.e(TAG + throwable.toString());
                                        mIView.showNetworkError();
                                    }
                            )
            );
        }else {
            // In this branch file names begin with the date and time themselves, so fixed offsets
            // are used instead of splitting on underscores.
            mRxManager.register(
                    mIModel
                            .getFileSize(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM)
                            .doOnNext(s -> {
                                TreeMap<String, String> map = new TreeMap<>();
                                StringParser.getKeyValueMap(s, map);
                                mFileSize = map.get("count");
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                    .setFile(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM, 0, parseCount(s) - 1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    s -> {
                                        if (s != null && generation == sListGeneration) {
                                            String splitStr = "sd//" + Constant.DashCam_Hi.DASH_FILE_FRONT_NORM + "/";
                                            ArrayList<String> list = new ArrayList<>();
                                            StringParser.getStringList(s, list);
                                            for (String path : list) {
                                                HiCameraDevice bean = new HiCameraDevice();
                                                bean.setStrFileName(path.substring(splitStr.length()));
                                                bean.setStrUrlPath("http://" + Constant.hiHost() + "/" + path);
                                                bean.setStrUrlImg("http://" + Constant.hiHost() + "/" + path.substring(0, path.length() - 4) + ".THM");
                                                bean.setStrNamePath(path);
                                                // For a name "YYYY_MM_DD_hhmmss...", characters 0–9
                                                // give the date and 11–16 the six-digit time used
                                                // below.
                                                bean.setStrNameTime(bean.getStrFileName().substring(0, 10));
                                                // Unlike the first branch, a name without "F." or
                                                // "R." defaults to front (0).
                                                if (bean.getStrFileName().contains("F.")) {
                                                    bean.setStrhifr(0);
                                                } else if (bean.getStrFileName().contains("R.")) {
                                                    bean.setStrhifr(1);
                                                }else {
                                                    bean.setStrhifr(0);
                                                }
                                                bean.setLock(true);
                                                StringBuilder time = new StringBuilder(bean.getStrFileName().substring(11, 17));
                                                // Inserting at 4 before 2 keeps the second offset
                                                // valid: "hhmmss" becomes "hhmm:ss" and then
                                                // "hh:mm:ss".
                                                time.insert(4, ":");
                                                time.insert(2, ":");
                                                bean.setStrLiveTime(time.toString());
                                                Pathlist.add(bean);
                                            }
                                            // these models have no separate back-camera event folder
                                            if (Constant.DASHCAM_HI_NET.equals("GS63E-Xblitz") || Constant.DASHCAM_HI.startsWith("Z380") || Constant.DASHCAM_HI.startsWith("G55H")|| Constant.DASHCAM_HI.startsWith("GS63 Pro") || Constant.DF_SSID.contains("L30")) {
                                                if (isRefresh){
                                                    mIView.updateRefreshList(Pathlist);
                                                }else {
                                                    mIView.updateContentList(Pathlist);
                                                }
                                            } else {
                                                // The back listing appends to the same Pathlist and
                                                // updates the view itself, so the view gets front
                                                // and back files in one update instead of two.
                                                loadLatestList();
                                            }
                                        }
                                    },
                                    throwable -> {
                                        ToastUtils.showToast(R.string.dash_setting_error);
                                        LogHelper.e(TAG + throwable.toString());
                                        mIView.showNetworkError();
                                    }
                            )
            );
        }
    }

    @Override
    public void loadLatestList() {
        // Same rule as the front folder: FilePath[2] when no names are known, otherwise the last
        // matching back-folder name wins.
        if (Constant.fileEmrList.size() == 0){
            Constant.DashCam_Hi.DASH_FILE_BACK_EMR = Constant.FilePath[2];
        }else {
            for (int i=0;i<Constant.fileEmrList.size();i++){
                switch (Constant.fileEmrList.get(i).toLowerCase()) {
                    case "back_emr":
                        Constant.DashCam_Hi.DASH_FILE_BACK_EMR = Constant.fileEmrList.get(i);
                        break;
                    case "back_protected":
                        Constant.DashCam_Hi.DASH_FILE_BACK_EMR = Constant.fileEmrList.get(i);
                        break;
                    case "back_locked":
                        Constant.DashCam_Hi.DASH_FILE_BACK_EMR = Constant.fileEmrList.get(i);
                        break;
                    case "back_event":
                        Constant.DashCam_Hi.DASH_FILE_BACK_EMR = Constant.fileEmrList.get(i);
                        break;
                }
            }
        }
        // Captured without bumping, so this request belongs to the front listing that started it;
        // a newer DashCameraLatestList makes this reply be dropped. Called on its own it appends
        // to Pathlist without clearing it.
        final int generation = sListGeneration;
        mRxManager.register(
                mIModel
                        .getFileSize(Constant.DashCam_Hi.DASH_FILE_BACK_EMR)
                        .doOnNext(s -> {
                            TreeMap<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);
                            mFileSize = map.get("count");
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                .setFile(Constant.DashCam_Hi.DASH_FILE_BACK_EMR, 0, parseCount(s) - 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                s -> {
                                    // A stale reply is dropped before the view update as well, so
                                    // only the current listing reaches the view.
                                    if (generation != sListGeneration) return;
                                    // Unlike the front step, a null reply still falls through to
                                    // the view update, which then shows the front entries already
                                    // collected.
                                    if (s != null) {
                                        String splitStr = "sd//" + Constant.DashCam_Hi.DASH_FILE_BACK_EMR + "/";
                                        ArrayList<String> list = new ArrayList<>();
                                        StringParser.getStringList(s, list);
                                        for (String path : list) {
                                            HiCameraDevice bean = new HiCameraDevice();
                                            bean.setStrFileName(path.substring(splitStr.length()));
                                            bean.setStrUrlPath("http://" + Constant.hiHost() + "/" + path);
                                            bean.setStrUrlImg("http://" + Constant.hiHost() + "/" + path.substring(0, path.length() - 4) + ".THM");
                                            bean.setStrNamePath(path);
                                            bean.setStrNameTime(bean.getStrFileName().substring(0, 10));
                                            // All back-folder entries are marked rear regardless
                                            // of their name.
                                            bean.setStrhifr(1);
                                            bean.setLock(true);
                                            StringBuilder time = new StringBuilder(bean.getStrFileName().substring(11, 17));
                                            time.insert(4, ":");
                                            time.insert(2, ":");
                                            bean.setStrLiveTime(time.toString());
                                            Pathlist.add(bean);
                                        }
                                    }
                                    if (isRefresh){
                                        mIView.updateRefreshList(Pathlist);
                                    }else {
                                        mIView.updateContentList(Pathlist);
                                    }
                                },
                                throwable -> {
                                    ToastUtils.showToast(R.string.dash_setting_error);
                                    LogHelper.e(TAG + throwable.toString());
                                    mIView.showNetworkError();
                                }
                        )
        );
    }

    @Override
    public void loadDeleVideo(String url) {
    }

    @Override
    public void loadRefresh(boolean isRefresh) {
        // Stored before the listing starts, because the reply handlers read this field when each
        // reply arrives; a later call also changes it for replies still pending.
        this.isRefresh = isRefresh;
        DashCameraLatestList();
    }

    @Override
    public void loadDownFile(FragmentManager fragmentManager, HiDashCameraTimeAdapter adapter) {
        List<DataFile> downList = new ArrayList<>();
        // Walks the adapter's files from last to first and queues only selected files whose name
        // is not already present in the local download folder, so files already saved are not
        // fetched again.
        final int listSize = adapter.getDashCamFile().size();
        for (int i = listSize; i > 0; i--) {
            HiCameraDevice bean = adapter.getDashCamFile().get(i - 1);
            if (bean.getSelect()) {
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + bean.getStrFileName())) {
                    downList.add(new DataFile(bean.getStrFileName(), bean.getStrUrlPath()));
                }
            }
        }
        // When every selected file already exists locally, nothing is shown and no message
        // appears.
        if (downList.size() >= 1) {
            Fragmentdialog_Downloading fragmentdialog_downloading = new Fragmentdialog_Downloading();
            // "Ro" matches the last folder of the local path checked above.
            fragmentdialog_downloading.setVideoList(downList, "Ro");
            fragmentdialog_downloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    RxBus.get().send(10004, Integer.valueOf(996));//刷新本地列表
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
            // The dialog carries out the downloads; its callbacks report success or failure.
            fragmentdialog_downloading.show(fragmentManager, "dialog");
        }
    }

    @Override
    public void loaddelList(HiDashCameraTimeAdapter adapter,Activity activity) {
        // Walking from the end keeps lower indices valid even if a success callback removes an
        // item before the loop moves on.
        final int listSize = adapter.getDashCamFile().size();
        // pending starts at 1 so completion waits until the loop has registered every request.
        final int[] pending = {1};
        // Set by any failed delete; it only suppresses the final "done" toast, and each failure
        // shows its own message.
        final boolean[] failed = {false};
        for (int i = listSize; i > 0; i--) {
            HiCameraDevice bean = adapter.getDashCamFile().get(i - 1);
            if (bean.getSelect()) {
                if (adapter.getDashCamFile().get(i - 1).getSelect()) {
                    // Counted before the request is registered so a completion that fires at once
                    // cannot bring the count to zero while other requests are still to be sent.
                    pending[0]++;
                    mRxManager.register(
                            mIModel.getDel(bean.getStrNamePath())
                                    .subscribe(
                                            s -> {
                                                // Removed by object, not index, since the list may
                                                // have shifted by the time the reply arrives.
                                                adapter.getDashCamFile().remove(bean);
                                                adapter.notifyDataSetChanged();
                                                onDeleteFinished(pending, failed, activity);
                                            },
                                            throwable -> {
                                                failed[0] = true;
                                                mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                                                onDeleteFinished(pending, failed, activity);
                                            }
                                    )
                    );
                    // Selection is cleared as soon as the request is issued, whatever its outcome.
                    adapter.getDashCamFile().get(i - 1).setSelect(false);
                }
            }
        }
        // Releases the starting 1; with nothing selected the count drops from 1 to 0 here and
        // completion runs at once, including the "done" toast.
        onDeleteFinished(pending, failed, activity);
    }

    // Runs once every delete request has finished; the "done" toast shows only if none failed.
    private void onDeleteFinished(int[] pending, boolean[] failed, Activity activity) {
        // With two selected files the count reaches 3; two callbacks and the final call bring it
        // to 0 in any order, and only the call that reaches 0 carries on.
        if (--pending[0] > 0) return;
        RxBus.get().send(10004, Integer.valueOf(996));//刷新本地列表
        mIView.updateDele();
        if (!failed[0]) {
            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
        }
    }

    @Override
    public HiDashEmerMainContract.IEmerMainModel getModel() {
        // Builds a new model instance on each call.
        return HiDashEmerMainModel.newInstance();
    }
}
