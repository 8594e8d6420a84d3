/*
 * Builds a list of type-2 entries from two JSON listings fetched from the camera's HTTP host, the
 * Constant.Url.urlPath listing and then the Constant.Url.rearPath listing, and downloads selected
 * entries into the local Ro folder. DashCameraLatestList clears the class-wide Pathlist and fills
 * it from the first listing. getRearFile then appends from the second listing and passes the
 * combined list to the view, choosing updateRefreshList or updateContentList by the isRefresh flag
 * set in loadRefresh. One socket timeout on the second fetch reruns the whole sequence, guarded by
 * isTimeoutRetried. Each entry also carries a thumbnail file name derived from its video name.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.jltabs;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashEmerMainContract;
import cn.com.jalnenor.azdome.jieli.bean.FileInfo;
import cn.com.jalnenor.azdome.jieli.bean.JSonManager;
import cn.com.jalnenor.azdome.jieli.utils.OnCompletedListener;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.jltabs.JLDashEmerMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class JlDashEmerMainPresenter extends JLDashEmerMainContract.JLDashEmerPresenter {

    /**
     * Static, so every instance of this presenter shares one list. It is cleared at the start of
     * each listing.
     */
    private static List<JlCameraDevice> Pathlist = new ArrayList<>();
    private List<FileInfo> totalList;
    /**
     * Set by loadRefresh and read only by the successful publish in getRearFile.
     */
    private boolean isRefresh = false;
    /**
     * Allows one full rerun after a timeout on the second fetch. It is cleared by a successful
     * second parse and by any other handled error.
     */
    private boolean isTimeoutRetried = false;
    private static String mFileSize;

    public static JlDashEmerMainPresenter newInstance() {
        return new JlDashEmerMainPresenter();
    }

    /**
     * Always continues to getRearFile when the fetch fails or parsing reports false.
     */
    @Override
    public void DashCameraLatestList() {
        // Clearing before the first fetch means a timeout rerun rebuilds the list from scratch
        // instead of adding entries twice.
        Pathlist.clear();
        final String mFileSizeurl = "http://" + Constant.jlHost() + "/" + Constant.Url.urlPath;
        mRxManager.register(
                mIModel.getFileSize(mFileSizeurl)
                        .subscribe(s -> {
                                    JSonManager.getInstance().parseJSonData(s, new OnCompletedListener<Boolean>() {
                                        @Override
                                        public void onCompleted(Boolean ret) {
                                            if (ret) {
                                                totalList = JSonManager.getInstance().getInfoList();
                                                Log.d("ltnq", totalList.toString());
                                                for (FileInfo info : totalList) {
                                                    // Only entries whose type is 2 are kept, and all
                                                    // others are dropped.
                                                    if (info.getType() == 2) {
                                                        JlCameraDevice mModel = new JlCameraDevice();
                                                        mModel.setStrFileName(info.getCreateTime() + "_" + info.getName());
                                                        mModel.setStrUrlPath("http://" + Constant.jlHost() + "/" + info.getPath());
                                                        mModel.setStrPath(info.getPath());
                                                        mModel.setStrType(info.getType());
                                                        // The thumbnail name swaps .MOV for .jpg. The match
                                                        // is case-sensitive, so a name without that exact
                                                        // text keeps its name unchanged.
                                                        mModel.setStrUrlImg(info.getName().replace(".MOV", ".jpg"));//缩略图
                                                        // createTime needs at least 8 leading characters or
                                                        // substring throws. Example: 12345678 becomes
                                                        // 1234-56-78, because the dash inserted at 4 shifts
                                                        // the second insert to 7.
                                                        StringBuilder sb = new StringBuilder(info.getCreateTime().substring(0, 8));
                                                        sb.insert(4, "-");
                                                        sb.insert(7, "-");
                                                        mModel.setStrNameTime(sb.toString());
                                                        // The remaining characters, for example 123456,
                                                        // become 12:34:56. At least four must remain for the
                                                        // insert at 5 to be in range.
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
     * Builds an ffmpeg command that writes one 80x80 image from the start of the video at the
     * entry's URL into local_thumbnail_path under the entry's thumbnail name, then runs it through
     * RxFFmpegInvoke.
     */
    private void initFFmpeg(JlCameraDevice model)   {

        String commands =String.format(
                "ffmpeg -i %s -y -f image2 -t 0.001 -s 80x80 %s",
                model.getStrUrlPath(), //视频路径
                ToolUtil.local_thumbnail_path+"/"+model.getStrUrlImg()); // 图片路径
        // Arguments are split on single spaces, so neither the URL nor the thumbnail path may
        // contain a space, or the command receives extra arguments.
        String command[]=commands.split(" ");
        RxFFmpegInvoke.getInstance().runFFmpegCmd(command);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadRefresh(boolean isTo) {
        // Remembered until the next loadRefresh call.
        isRefresh = isTo;
        DashCameraLatestList();
    }

    @Override
    public void loaddelList(JlDashCameraTimeAdapter mAdapter, Activity activity) {

    }


    @Override
    public void loadDeleVideo(String s) {

    }

    /**
     * Second fetch: appends type-2 entries from the second listing to Pathlist and publishes the
     * combined list when parsing succeeds. When parsing reports false nothing is published, and
     * the view keeps what it showed before.
     */
    private void getRearFile() {
        String reargetFileSizeurl = "http://" + Constant.jlHost() + "/" + Constant.Url.rearPath;
        mRxManager.register(
                mIModel.getFileSize(reargetFileSizeurl)
                        .subscribe(s -> {
                                    JSonManager.getInstance().parseJSonData(s, new OnCompletedListener<Boolean>() {
                                        @Override
                                        public void onCompleted(Boolean ret) {
                                            if (ret) {
                                                totalList = JSonManager.getInstance().getInfoList();
                                                Log.d("ltnq", totalList.toString());
                                                for (FileInfo info : totalList) {
                                                    if (info.getType() == 2) {
                                                        JlCameraDevice mModel = new JlCameraDevice();
                                                        mModel.setStrFileName(info.getCreateTime() + "_" + info.getName());
                                                        mModel.setStrUrlPath("http://" + Constant.jlHost() + "/" + info.getPath());
                                                        mModel.setStrPath(info.getPath());
                                                        mModel.setStrType(info.getType());
                                                        mModel.setStrUrlImg(info.getName().replace(".MOV", ".jpg"));//缩略图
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
                                                // Success closes the retry window, so a timeout in a
                                                // later load may restart once again.
                                                isTimeoutRetried = false;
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
                                    // A first timeout restarts the whole listing from the front. Errors
                                    // other than a null pointer show what was gathered so far.
                                    if (e instanceof NullPointerException) {
                                        loadLatestList();
                                    } else if (e instanceof SocketTimeoutException && !isTimeoutRetried) {
                                        // Example: the first timeout sets the flag and reruns both
                                        // fetches. If the rerun times out too, the else branch
                                        // clears the flag and publishes the rerun's partial list
                                        // through updateContentList, whatever isRefresh holds.
                                        isTimeoutRetried = true;
                                        DashCameraLatestList();
                                    } else {
                                        isTimeoutRetried = false;
                                        mIView.updateContentList(Pathlist);
                                    }
                                }));
    }


    @Override
    public void loadDownFile(FragmentManager fragmentManager, JlDashCameraTimeAdapter mAdapter) {
        List<DataFile> list = new ArrayList<>();
        // Scans the adapter from last to first, so queued downloads come out in reverse display
        // order.
        for (int i = mAdapter.getDashCamFile().size(); i > 0; i--) {
            JlCameraDevice mModel = mAdapter.getDashCamFile().get(i - 1);
            if (mModel.isSelect()) {
                // A selected entry that already exists as a local video under the Ro download
                // folder with the same file name is skipped.
                if (!ToolUtil.isExistingVideoFile("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + mModel.getStrFileName())) {
                    list.add(new DataFile(mModel.getStrFileName(), mModel.getStrUrlPath()));
                }
            }
        }
        // No dialog opens when nothing is selected or every selected file already exists locally.
        if (list.size() >= 1) {
            Fragmentdialog_Downloading mfragmentdialog_downloading = new Fragmentdialog_Downloading();
            // The dialog receives the queued files and the Ro category, and reports the outcome
            // through the callback.
            mfragmentdialog_downloading.setVideoList(list, "Ro");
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
    public JLDashEmerMainContract.JLIEmerMainModel getModel() {
        return JLDashEmerMainModel.newInstance();
    }


}
