/*
 * Builds the dashcam file list from two JSON listings fetched from the camera's HTTP host: the
 * Constant.Url.urlPath listing first, then the Constant.Url.rearPath listing. It also downloads
 * and deletes the entries the user selects. DashCameraLatestList clears the shared static Pathlist
 * and adds type-0 entries from the first listing. getRearFile then appends type-0 entries from the
 * second listing and hands the combined list to the view. The isRefresh flag, set by loadRefresh,
 * decides whether the view gets updateRefreshList or updateContentList, and isTimeoutRetried lets
 * one socket timeout on the second fetch restart the whole sequence. Downloads go through a
 * Fragmentdialog_Downloading dialog, and deletes go through ClientManager's client with one
 * request per selected item.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.jltabs;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashCameraMainContract;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.bean.FileInfo;
import cn.com.jalnenor.azdome.jieli.bean.JSonManager;
import cn.com.jalnenor.azdome.jieli.utils.OnCompletedListener;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.jltabs.JLDashCameraMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class JlDashCameraMainPresenter extends JLDashCameraMainContract.JLCameraPresenter {

    private String DashCam_File_Photo;
    private List<FileInfo> totalList;
    /**
     * Static, so every presenter instance and any outside reader share one list. It is cleared at
     * the start of each listing and filled by both fetch passes.
     */
    public static List<JlCameraDevice> Pathlist = new ArrayList<>();
    /**
     * After a parse this holds the last entry of the most recent listing, whatever its type,
     * because the loops assign it before the type check.
     */
    public static FileInfo fileInfo;
    private List<String> mReady2DeleteList = new ArrayList<>();
    /**
     * Set by loadRefresh. It is read only when the second listing parses successfully, to pick
     * updateRefreshList over updateContentList.
     */
    private boolean isRefresh = false;
    /**
     * Guards the single restart after a timeout on the second fetch. It is cleared by a successful
     * second parse and by any other handled error.
     */
    private boolean isTimeoutRetried = false;
    private static String mFileSize;


    public static JlDashCameraMainPresenter newInstance() {
        return new JlDashCameraMainPresenter();
    }

    /**
     * Fetches the front listing and then always chains to getRearFile, even when the fetch fails.
     * It also chains when parsing reports false.
     */
    @Override
    public void DashCameraLatestList() {
        // Clearing here, before either fetch, means a timeout restart from getRearFile drops the
        // entries gathered so far instead of adding them twice.
        Pathlist.clear();
        final String mFileSizeurl = "http://" + Constant.jlHost() + "/" + Constant.Url.urlPath;
        mRxManager.register(
                mIModel.getFileSize(mFileSizeurl)
                        .subscribe(s -> {
                                    JSonManager.getInstance().parseJSonData(s, new OnCompletedListener<Boolean>() {
                                        @Override
                                        public void onCompleted(Boolean ret) {
                                            if (ret) {
                                                // Replaces totalList with the parser singleton's
                                                // latest result. The second pass overwrites it
                                                // again, so it holds one listing at a time.
                                                totalList = JSonManager.getInstance().getInfoList();
                                                for (FileInfo info : totalList) {
                                                    fileInfo = info;
                                                    // Only type 0 entries become list items. Other types
                                                    // are skipped but still update fileInfo.
                                                    if (info.getType() == 0) {
                                                        JlCameraDevice mModel = new JlCameraDevice();
                                                        // loadDownFile later appends this name to the local
                                                        // download folder to check for an existing copy.
                                                        mModel.setStrFileName(info.getCreateTime() + "_" + info.getName());
                                                        mModel.setStrUrlPath("http://" + Constant.jlHost() + "/" + info.getPath());
                                                        mModel.setStrPath(info.getPath());
                                                        mModel.setStrType(info.getType());
                                                        // createTime needs at least 8 leading characters or
                                                        // substring throws. Example: 12345678 becomes
                                                        // 1234-56-78, because the dash inserted at 4 shifts
                                                        // the second insert to 7.
                                                        StringBuilder sb = new StringBuilder(info.getCreateTime().substring(0, 8));
                                                        sb.insert(4, "-");
                                                        sb.insert(7, "-");
                                                        mModel.setStrNameTime(sb.toString());
                                                        // The rest of createTime, for example 123456,
                                                        // becomes 12:34:56. At least four characters must
                                                        // remain for the insert at 5 to be in range.
                                                        StringBuilder st = new StringBuilder(info.getCreateTime().substring(8, info.getCreateTime().length()));
                                                        st.insert(2, ":");
                                                        st.insert(5, ":");
                                                        mModel.setStrCreateTime(st.toString());
                                                        Pathlist.add(mModel);
                                                    }
                                                }
                                            }
                                            getRearFile();
                                        }
                                    });
                                }
                                , e -> {
                                    getRearFile();
                                }));

    }

    @Override
    public void loadLatestList() {

    }

    /**
     * Second pass: appends matching entries from the second listing to the Pathlist the first pass
     * filled, then publishes the combined list. It is called only from DashCameraLatestList's
     * callbacks, so its entries follow the first listing's.
     */
    private void getRearFile() {
        final String reargetFileSizeurl = "http://" + Constant.jlHost() + "/" + Constant.Url.rearPath;
        mRxManager.register(
                mIModel.getFileSize(reargetFileSizeurl)
                        .subscribe(s -> {
                                    JSonManager.getInstance().parseJSonData(s, new OnCompletedListener<Boolean>() {
                                        @Override
                                        public void onCompleted(Boolean ret) {
                                            if (ret) {
                                                totalList = JSonManager.getInstance().getInfoList();
                                                for (FileInfo info : totalList) {
                                                    fileInfo = info;
                                                    if (info.getType() == 0) {
                                                        JlCameraDevice mModel = new JlCameraDevice();
                                                        mModel.setStrFileName(info.getCreateTime() + "_" + info.getName());
                                                        mModel.setStrUrlPath("http://" + Constant.jlHost() + "/" + info.getPath());
                                                        mModel.setStrPath(info.getPath());
                                                        mModel.setStrType(info.getType());
                                                        StringBuilder sb = new StringBuilder(info.getCreateTime().substring(0, 8));
                                                        sb.insert(4, "-");
                                                        sb.insert(7, "-");
                                                        mModel.setStrNameTime(sb.toString());
                                                        StringBuilder st = new StringBuilder(info.getCreateTime().substring(8, info.getCreateTime().length()));
                                                        st.insert(2, ":");
                                                        st.insert(5, ":");
                                                        mModel.setStrCreateTime(st.toString());
                                                        Pathlist.add(mModel);
                                                    }
                                                }
                                                // A completed two-pass load closes the retry window,
                                                // so a timeout in a later load may restart once
                                                // again.
                                                isTimeoutRetried = false;
                                                // When parsing reports false nothing is published
                                                // here, and the view keeps its previous list.
                                                if (isRefresh) {
                                                    mIView.updateRefreshList(Pathlist);
                                                } else {
                                                    mIView.updateContentList(Pathlist);
                                                }
                                            }
                                        }
                                    });
                                }
                                , e -> {
                                    // A first timeout restarts the whole listing from the front and
                                    // clears what was gathered. Errors other than a null pointer
                                    // hand the view whatever the front pass collected.
                                    if (e instanceof NullPointerException) {
                                        loadLatestList();
                                    } else if (e instanceof SocketTimeoutException && !isTimeoutRetried) {
                                        // Example: the first timeout sets the flag and reruns both
                                        // fetches. If the rerun times out too, the else branch
                                        // clears the flag and publishes the rerun's partial list.
                                        isTimeoutRetried = true;
                                        DashCameraLatestList();

                                    }else {
                                        isTimeoutRetried = false;
                                        // This error path uses updateContentList even when
                                        // isRefresh is set.
                                        mIView.updateContentList(Pathlist);
                                    }
                                }));
    }

    @Override
    public void onStart() {
    }


    @Override
    public void loadDeleVideo(String s) {

    }

    @Override
    public void loadRefresh(boolean isTo) {
        // The flag stays as set across later loads until loadRefresh is called again.
        isRefresh = isTo;
        DashCameraLatestList();
    }


    @Override
    public void loadDownFile(FragmentManager fragmentManager, JlDashCameraTimeAdapter mAdapter) {
        // Walks the adapter's items from last to first, so the DataFile list comes out in reverse
        // adapter order.
        List<DataFile> list = new ArrayList<>();
        for (int i = mAdapter.getDashCamFile().size(); i > 0; i--) {
            JlCameraDevice mModel = mAdapter.getDashCamFile().get(i - 1);
            if (mModel.isSelect()) {
                // A selected item whose file name already exists under the local Photo download
                // folder is skipped, so only missing files are queued.
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + mModel.getStrFileName())) {
                    list.add(new DataFile(mModel.getStrFileName(), mModel.getStrUrlPath()));
                }
            }
        }
        // With nothing to fetch, no dialog is shown and no callback runs.
        if (list.size() >= 1) {
            Fragmentdialog_Downloading mfragmentdialog_downloading = new Fragmentdialog_Downloading();
            // The dialog gets the queued files and the Photo category, performs the downloads and
            // reports through the callback below.
            mfragmentdialog_downloading.setVideoList(list, "Photo");
            mfragmentdialog_downloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDismiss() {
                }

                @Override
                public void OnDownLoadSuccess() {
                    // Sent only after the dialog reports success, so listeners reload after the
                    // files are saved.
                    RxBus.get().send(10004, Integer.valueOf(996));//刷新图片列表
                    ToastUtils.showToast(R.string.success_saved);
                }

                @Override
                public void OnError() {

                    ToastUtils.showToast(R.string.album_download_failed);
                }
            });
            mfragmentdialog_downloading.show(fragmentManager, "dialog");
        }


    }

    @Override
    public void loaddelList(JlDashCameraTimeAdapter mAdapter, Activity activity) {
        // Loops from the end so that, if a response removes a visited item while the loop runs,
        // only entries at or after it shift and the lower indexes still to be visited stay valid.
        for (int i = mAdapter.getDashCamFile().size(); i > 0; i--) {
            JlCameraDevice mDash = mAdapter.getDashCamFile().get(i - 1);
            if (mAdapter.getDashCamFile().get(i - 1).isSelect()) {
                // A new list per item, so each delete request carries only the current path and
                // later items do not change a list an earlier request may still read.
                mReady2DeleteList = new ArrayList<>();
                mReady2DeleteList.add(mDash.getStrPath());
                // The result arrives in the callback. A value of 1 removes the item from the
                // adapter and redraws it, and any other value leaves the item listed.
                ClientManager.getClient().tryToDeleteFile(mReady2DeleteList, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        Log.d("ltnq", String.valueOf(integer));
                        if (integer == 1) {//成功1 底层成功返回标志为1
                            mAdapter.getDashCamFile().remove(mDash);
                            mAdapter.notifyDataSetChanged();
                            RxBus.get().send(10004, Integer.valueOf(996));//刷新图片列表
                            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                        } else {
                            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                        }
                    }
                });
                // Deselects the item right after its request is sent, whatever the response turns
                // out to be.
                mAdapter.getDashCamFile().get(i - 1).setSelect(false);
                try {
                    // Spaces consecutive delete requests at least 200 ms apart.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public JLDashCameraMainContract.JLICameraMainModel getModel() {
        return JLDashCameraMainModel.newInstance();
    }


}
