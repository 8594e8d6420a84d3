/*
 * Loads the camera's normal-video file lists over HTTP, turns each returned path into a
 * HiCameraDevice with play URL, thumbnail URL, date, time and front/rear fields, and hands the
 * shared list to the view; it also downloads and deletes the entries selected in an adapter. Each
 * list load first asks for a folder's file count, then on an IO thread requests entries 0 to
 * count-1, and parses the reply on the main thread. DashCameraLatestList clears the static
 * Pathlist and fills it with front files; for cameras outside the listed models it then calls
 * loadLatestList, which appends back files before the view is updated. Both loads check the static
 * generation counter, so a reply from a superseded load is dropped. The isRefresh flag set by
 * loadRefresh decides whether the view gets a refresh or a content update.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.hitabs;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.hitabs.HiDashVideoMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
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
 * Dash video main presenter impl
 *
 */
public class HiDashVideoMainPresenter extends HiDashVideoMainContract.DashVideoPresenter {

    private static final String TAG = "HiDashVideoMainPresenter_TAG";
    /**
     * Holds the "count" value read from the latest getFileSize reply; each front or back load
     * overwrites it.
     */
    private static String mFileSize;
    /**
     * Static, so every presenter instance shares it; each front load clears it, front and back
     * loads append to it, and this same list object is passed to the view.
     */
    private static List<HiCameraDevice> Pathlist = new ArrayList<>();
    // Incremented for each new list load; results of an older load are ignored.
    private static int sLoadGen = 0;
    /**
     * Set by loadRefresh; a finished load passes Pathlist to updateRefreshList when true and to
     * updateContentList when false.
     */
    private boolean isRefresh = false;

    /**
     * New instance dash video main presenter
     *
     * @return the dash video main presenter
     */
    public static HiDashVideoMainPresenter newInstance() {
        return new HiDashVideoMainPresenter();
    }

    /**
     * Reads the "count" entry from a key-value reply; if the key is absent, parseInt gets null and
     * throws NumberFormatException, which ends the stream in its error handler. A count of 5
     * yields 5, so the caller requests indexes 0 to 4.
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
            // The captured generation is compared in the callbacks below. Clearing here gives each
            // load a fresh list, and replies that arrive for an older generation return early, so
            // they cannot append to it.
            final int gen = ++sLoadGen;
            Pathlist.clear();
        // With no folder names reported, the front folder is FilePath[1]; otherwise each name
        // matching a front-normal spelling, compared in lower case, is assigned in turn, so the
        // last match wins, and with no match the previous value stays.
        if (Constant.fileNormList.size() == 0)
            Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.FilePath[1];
        else{
            for (int i = 0; i < Constant.fileNormList.size(); i++) {
                switch (Constant.fileNormList.get(i).toLowerCase()) {
                    case "normal":
                    case "norm":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileNormList.get(i);
                        break;
                    case "front_norm":
                    case "front_normal":
                        Constant.DashCam_Hi.DASH_FILE_FRONT_NORM = Constant.fileNormList.get(i);
                        break;
                }
            }
        }

        // Cameras for which isDateCutCamInHi is true use the underscore-token name format parsed
        // below and get only the front list; other models use a fixed-position name format.
        if (DashCamUtil.isDateCutCamInHi(Constant.DASHCAM_HI)) {
            mRxManager.register(mIModel
                    .getFileSize(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM)
                    .doOnNext(s -> {
                        TreeMap<String, String> map = new TreeMap<>();
                        StringParser.getKeyValueMap(s, map);
                        // flatMap parses the count again from the same reply. If "count" is
                        // missing, parseInt throws and the error handler runs.
                        mFileSize = map.get("count");
                    }).observeOn(Schedulers.io())
                    .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM, 0, parseCount(s) - 1))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        if (gen != sLoadGen) return;
                        if (s != null) {
                            // Prefix each returned path starts with; cutting its length leaves the
                            // bare file name, e.g. folder norm gives sd//norm/, nine characters.
                            String s2 = "sd//" + Constant.DashCam_Hi.DASH_FILE_FRONT_NORM + "/";
                            ArrayList<String> stringList = new ArrayList<>();
                            StringParser.getStringList(s, stringList);

                            String name = "";
                            String Trim = "";
                            String liveTime = "";
                            String strFileName = "";

                            for (String s1 : stringList) {

                                HiCameraDevice HiCameraDevice = new HiCameraDevice();
                                HiCameraDevice.setStrFileName(s1.substring(s2.length()));
                                HiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + s1);
                                // The last four characters of the path, a dot plus a three-letter
                                // extension such as .MP4, are replaced with .THM to form the
                                // thumbnail URL.
                                HiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + s1.substring(0, s1.length() - 4) + ".THM");
                                HiCameraDevice.setStrNamePath(s1);

                                // date part of the file name, formatted as yyyy_MM_dd
                                strFileName = HiCameraDevice.getStrFileName();
                                // The second underscore-separated token must start with eight date
                                // digits followed by four time digits; a name with no underscore
                                // or a shorter token throws, and RxJava routes that exception to
                                // the error handler below.
                                name = strFileName.split("_")[1];
                                StringBuilder buf = new StringBuilder(name);
                                // Turns the digits yyyyMMdd into yyyy_MM_dd.
                                Trim = buf.substring(0, 4) + "_" + buf.substring(4, 6) + "_" + buf.substring(6, 8);

                                HiCameraDevice.setStrNameTime(Trim);

                                // F. marks a front clip (0) and R. a rear clip (1); names with
                                // neither are treated as front.
                                if (strFileName.contains("F.")) {
                                    HiCameraDevice.setStrhifr(0);
                                } else if (strFileName.contains("R.")) {
                                    HiCameraDevice.setStrhifr(1);
                                } else {
                                    HiCameraDevice.setStrhifr(0);
                                }

                                HiCameraDevice.setLock(false);

                                // The digits after the date are hours and minutes: 1234 gets :00
                                // at index 4, giving 1234:00, then a colon at index 2, giving
                                // 12:34:00. Inserting at the higher index first keeps the lower
                                // index valid.
                                buf = new StringBuilder(name.substring(8, name.length()));
                                buf.insert(4, ":00");
                                buf.insert(2, ":");
                                liveTime = buf.toString();
                                HiCameraDevice.setStrLiveTime(liveTime);

                                String fileName = HiCameraDevice.getStrFileName();
                                String[] strings = fileName.split("_");
                                // Rebuilds the shown name from the first token, the formatted date
                                // and the text from index 14 on; with a two-character first token
                                // and a twelve-digit date token, index 14 is the underscore that
                                // follows the date token.
                                HiCameraDevice.setStrFileName(strings[0]+"_"+ Trim + "_"+fileName.substring(14,fileName.length()));

                                Pathlist.add(HiCameraDevice);
                            }

                            if (isRefresh) {
                                mIView.updateRefreshList(Pathlist);
                            } else {
                                mIView.updateContentList(Pathlist);
                            }
                        }
                    }, throwable -> {
                        // Any failure in the count request, the list request, parseCount or the
                        // parsing above ends here; entries added to Pathlist before the failure
                        // stay there.
                        ToastUtils.showToast(R.string.dash_setting_error);
                        LogHelper.e(TAG + throwable.toString());
                        mIView.showNetworkError();
                    })
            );
        } else {
            mRxManager.register(
                    mIModel
                            .getFileSize(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM)
                            .doOnNext(s -> {
                                TreeMap<String, String> map = new TreeMap<>();
                                StringParser.getKeyValueMap(s, map);
                                mFileSize = map.get("count");
                            }).observeOn(Schedulers.io())
                            .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                    .setFile(Constant.DashCam_Hi.DASH_FILE_FRONT_NORM, 0, parseCount(s) - 1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                        if (gen != sLoadGen) return;
                                        if (s != null) {
                                            String s2 = "sd//" + Constant.DashCam_Hi.DASH_FILE_FRONT_NORM + "/";
                                            ArrayList<String> stringList = new ArrayList<>();
                                            StringParser.getStringList(s, stringList);
                                            for (String s1 : stringList) {
                                                HiCameraDevice HiCameraDevice = new HiCameraDevice();
                                                HiCameraDevice.setStrFileName(s1.substring(s2.length()));
                                                HiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + s1);
                                                HiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + s1.substring(0, s1.length() - 4) + ".THM");
                                                HiCameraDevice.setStrNamePath(s1);
                                                // In this format the name starts with a
                                                // ten-character date, and characters 11 to 16 hold
                                                // six time digits.
                                                HiCameraDevice.setStrNameTime(HiCameraDevice.getStrFileName().substring(0, 10));
                                                // A name with neither F. nor R. keeps the strhifr
                                                // value a new HiCameraDevice starts with.
                                                if (HiCameraDevice.getStrFileName().contains("F.")) {
                                                    HiCameraDevice.setStrhifr(0);
                                                } else if (HiCameraDevice.getStrFileName().contains("R.")) {
                                                    HiCameraDevice.setStrhifr(1);
                                                }
                                                HiCameraDevice.setLock(false);
                                                // 123456 gets a colon at index 4, giving 1234:56,
                                                // then one at index 2, giving 12:34:56.
                                                StringBuilder buf1 = new StringBuilder(HiCameraDevice.getStrFileName().substring(11, 17));
                                                buf1.insert(4, ":");
                                                buf1.insert(2, ":");
                                                String liveTime = buf1.toString();
                                                HiCameraDevice.setStrLiveTime(liveTime);
                                                Pathlist.add(HiCameraDevice);
                                            }
                                            // Only these model and SSID matches show the front
                                            // list on its own; every other camera goes on to
                                            // loadLatestList, which appends the back files and
                                            // updates the view itself. If s is null in this
                                            // branch, the view is not updated.
                                            if (Constant.DASHCAM_HI_NET.equals("GS63E-Xblitz") || Constant.DASHCAM_HI.startsWith("Z380") || Constant.DASHCAM_HI.startsWith("G55H") || Constant.DASHCAM_HI.startsWith("GS63 Pro") || Constant.DF_SSID.contains("L30")) {
                                                if (isRefresh) {
                                                    mIView.updateRefreshList(Pathlist);
                                                } else {
                                                    mIView.updateContentList(Pathlist);
                                                }
                                            } else {
                                                loadLatestList();
                                            }
                                        }
                                    }
                                    , throwable -> {
                                        ToastUtils.showToast(R.string.dash_setting_error);
                                        LogHelper.e(TAG + throwable.toString());
                                        mIView.showNetworkError();
                                    }));
        }

    }

    /**
     * Loads the back camera's normal video list and appends it to the front list
     */
    @Override
    public void loadLatestList() {
        // Reuses the current generation instead of taking a new one, so this back load counts as
        // part of the front load that called it and is dropped only if another
        // DashCameraLatestList starts in the meantime. Pathlist is not cleared, so back entries
        // follow the front ones.
        final int gen = sLoadGen;

        // The back folder defaults to FilePath[3]; with names present the last back-normal
        // spelling wins, and with none the old value stays.
        if (Constant.fileNormList.size() == 0){
            Constant.DashCam_Hi.DASH_FILE_BACK_NORM = Constant.FilePath[3];
        } else{
            for (int i = 0; i < Constant.fileNormList.size(); i++) {
                switch (Constant.fileNormList.get(i).toLowerCase()) {
                    case "back_normal":
                    case "back_norm":
                        Constant.DashCam_Hi.DASH_FILE_BACK_NORM = Constant.fileNormList.get(i);
                        break;
                }
            }
        }

        mRxManager.register(
                mIModel
                        .getFileSize(Constant.DashCam_Hi.DASH_FILE_BACK_NORM)
                        .doOnNext(s -> {
                            TreeMap<String, String> map = new TreeMap<>();
                            StringParser.getKeyValueMap(s, map);
                            mFileSize = map.get("count");
                        }).observeOn(Schedulers.io())
                        .flatMap(s -> RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setFile(Constant.DashCam_Hi.DASH_FILE_BACK_NORM, 0, parseCount(s) - 1))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                s -> {
                                    if (gen != sLoadGen) return;
                                    if (s != null) {
                                        String s2 = "sd//" + Constant.DashCam_Hi.DASH_FILE_BACK_NORM + "/";//视频文件夹的名称
                                        ArrayList<String> stringList = new ArrayList<>();
                                        StringParser.getStringList(s, stringList);
                                        for (String s1 : stringList) {
                                            HiCameraDevice HiCameraDevice = new HiCameraDevice();
                                            HiCameraDevice.setStrFileName(s1.substring(s2.length()));
                                            HiCameraDevice.setStrUrlPath("http://" + Constant.hiHost() + "/" + s1);
                                            HiCameraDevice.setStrUrlImg("http://" + Constant.hiHost() + "/" + s1.substring(0, s1.length() - 4) + ".THM");
                                            HiCameraDevice.setStrNamePath(s1);
                                            HiCameraDevice.setStrNameTime(HiCameraDevice.getStrFileName().substring(0, 10));

                                            // Every entry from the back folder is marked rear (1)
                                            // without looking at its name.
                                            HiCameraDevice.setStrhifr(1);
                                            HiCameraDevice.setLock(false);
                                            StringBuilder buf = new StringBuilder(HiCameraDevice.getStrFileName().substring(11, 17));
                                            buf.insert(4, ":");
                                            buf.insert(2, ":");
                                            String liveTime = buf.toString();
                                            HiCameraDevice.setStrLiveTime(liveTime);
                                            Pathlist.add(HiCameraDevice);
                                        }
                                    }
                                    // Unlike the front branches, the view is updated even when the
                                    // reply is null, then with only the front entries already in
                                    // Pathlist.
                                    if (isRefresh) {
                                        mIView.updateRefreshList(Pathlist);
                                    } else {
                                        mIView.updateContentList(Pathlist);
                                    }
                                },
                                throwable -> {
                                    ToastUtils.showToast(R.string.dash_setting_error);
                                    LogHelper.e(TAG + throwable.toString());
                                    mIView.showNetworkError();
                                }));
    }

    @Override
    public void loadRefresh(boolean isRefresh) {
        // Stored before reloading because the callbacks read it only when results arrive.
        this.isRefresh = isRefresh;

        DashCameraLatestList();
    }

    /**
     * Sends one delete command for the given path through the XML endpoint; the result is only
     * logged, the subscription is not registered with mRxManager, and nothing updates the view.
     */
    @Override
    public void loadDeleVideo(String strFileName) {
        //针对单个视频的删除，通过路径删除单个
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                .getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, strFileName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(dataBean -> LogHelper.d(String.valueOf(dataBean)),
                        throwable -> LogHelper.e(TAG + throwable));
    }

    @Override
    public void loadDownFile(FragmentManager manager, HiDashCameraTimeAdapter adapter) {

        List<DataFile> videoList = new ArrayList<>();
        // Walks the adapter list from the end and keeps entries that are selected and have no file
        // of the same name in the local Movie download folder, so clips already saved there are
        // skipped.
        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {
            HiCameraDevice HiCameraDevice = adapter.getDashCamFile().get(i - 1);
            if (HiCameraDevice.getSelect() && !ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + HiCameraDevice.getStrFileName())) {
                videoList.add(new DataFile(HiCameraDevice.getStrFileName(), HiCameraDevice.getStrUrlPath()));
            }
        }
        // No dialog opens when nothing qualifies.
        if (videoList.size() >= 1) {
            // The dialog gets the list tagged Movie and performs the downloads; on success it
            // posts RxBus code 10004 with value 996, the same event sent after a delete batch.
            Fragmentdialog_Downloading dialog = new Fragmentdialog_Downloading();
            dialog.setVideoList(videoList, "Movie");
            dialog.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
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
            dialog.show(manager, "dialog");
        }
    }

    @Override
    public void loaddelList(HiDashCameraTimeAdapter adapter, Activity activity) {
        // The loop runs backwards because successful deletions remove items from this same list.
        // pending starts at 1 so completion waits until the loop has registered every request.
        final int[] pending = {1};
        final boolean[] failed = {false};
        // Each selected entry adds one to pending before its request is registered and is
        // deselected right after, so on failure the entry stays in the list but is no longer
        // selected.
        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {
            HiCameraDevice HiCameraDevice = adapter.getDashCamFile().get(i - 1);
            if (HiCameraDevice.getSelect() && adapter.getDashCamFile().get(i - 1).getSelect()) {
                pending[0]++;
                mRxManager.register(mIModel.getDel(HiCameraDevice.getStrNamePath())
                        .subscribe(
                                result -> {
                                    // Removes by object rather than index, so the right entry goes
                                    // even after other removals shift positions.
                                    adapter.getDashCamFile().remove(HiCameraDevice);
                                    adapter.notifyDataSetChanged();
                                    onDeleteFinished(pending, failed, activity);
                                },
                                throwable -> {
                                    // Only records the failure and shows a toast; the entry stays
                                    // in the list.
                                    failed[0] = true;
                                    mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                                    onDeleteFinished(pending, failed, activity);
                                }
                        ));
                adapter.getDashCamFile().get(i - 1).setSelect(false);
            }
        }
        // Drops the starting 1. With two selected files pending goes from 1 to 3, and the two
        // replies plus this call bring it to 0 in any order; with none selected it reaches 0 here
        // and the completion steps run at once, including the done toast.
        onDeleteFinished(pending, failed, activity);
    }

    // Runs once every delete request has finished; the completion toast shows only if none failed.
    private void onDeleteFinished(int[] pending, boolean[] failed, Activity activity) {
        // Each caller decrements once, and only the call that brings the counter to 0 goes on.
        if (--pending[0] > 0) return;
        // Posts the same RxBus event as a finished download and tells the view the batch ended,
        // whether or not a request failed.
        RxBus.get().send(10004, 996);
        mIView.updateDele();
        if (!failed[0]) {
            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
        }
    }

    @Override
    public HiDashVideoMainContract.IVideoMainModel getModel() {
        // Returns a new model from HiDashVideoMainModel.newInstance on each call.
        return HiDashVideoMainModel.newInstance();
    }
}
