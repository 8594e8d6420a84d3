/*
 * Builds the dashcam video list from two JSON file listings served by the camera host, the front
 * listing first and then the rear, and lets the user download or delete the entries selected in
 * the adapter. DashCameraLatestList clears the shared static Pathlist and requests the front
 * listing. Every outcome it handles passes control to getRearFile, which appends the rear entries.
 * On a successful rear parse, the combined list goes to the view as a refresh or a content update,
 * chosen by isRefresh. Only listing entries of type 1 become list items.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.jltabs;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashVideoMainContract;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.bean.FileInfo;
import cn.com.jalnenor.azdome.jieli.bean.JSonManager;
import cn.com.jalnenor.azdome.jieli.utils.OnCompletedListener;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.jltabs.JLDashVideoMainModel;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.jieli.lib.dv.control.connect.response.SendResponse;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class JlDashVideoMainPresenter extends JLDashVideoMainContract.JLDashVideoPresenter {
    private List<String> mReady2DeleteList = new ArrayList<>();


    /**
     * Static, so every instance of this presenter shares it; both passes append to it, and only
     * the start of DashCameraLatestList clears it.
     */
    private static List<JlCameraDevice> Pathlist = new ArrayList<>();
    private static String mFileSize;
    private List<FileInfo> totalList;


    public static JlDashVideoMainPresenter newInstance() {
        return new JlDashVideoMainPresenter();
    }
    /**
     * Read only when the rear listing parses successfully, to choose updateRefreshList over
     * updateContentList.
     */
    private boolean isRefresh =false;
    /**
     * Allows one automatic restart after a rear-listing SocketTimeoutException; a rear success or
     * any other rear error resets it.
     */
    private boolean isTimeoutRetried =false;

    @Override
    public void DashCameraLatestList() {
        Pathlist.clear();
        mRxManager.register(mIModel.getFileSize("http://" + Constant.jlHost() + "/" +Constant.Url.urlPath)
                .subscribe(response -> {
                    JSonManager.getInstance().parseJSonData(response, new OnCompletedListener<Boolean>() {
                        @Override
                        public void onCompleted(Boolean isSuccess) {
                            if (isSuccess){
                                // The parser is a shared instance, so its list is read only inside
                                // onCompleted, after parsing has reported its result.
                                totalList = JSonManager.getInstance().getInfoList();
                                for (FileInfo fileInfo:totalList){
                                    if (fileInfo.getType()==1){
                                        JlCameraDevice mam =new JlCameraDevice();
                                        // Prefixing the creation time gives each item a distinct
                                        // name; loadDownFile later uses this prefixed name as the
                                        // local file name.
                                        mam.setStrFileName(fileInfo.getCreateTime()+"_"+fileInfo.getName());
                                        mam.setStrUrlPath("http://" + Constant.jlHost() + "/" +fileInfo.getPath());
                                        mam.setStrPath(fileInfo.getPath());
                                        mam.setStrType(fileInfo.getType());
                                        // Only the text ".MOV" is swapped for ".jpg"; a name
                                        // without it is used unchanged as the thumbnail name.
                                        mam.setStrUrlImg(
                                        fileInfo.getName().replace(".MOV",".jpg")
                                        );
                                        // createTime must have at least eight characters or
                                        // substring throws. For example, "12345678" becomes
                                        // "1234-56-78": the first insert makes the string nine
                                        // long, so index 7 then falls between the last four
                                        // original digits.
                                        StringBuilder time = new StringBuilder(fileInfo.getCreateTime().substring(0, 8));
                                        time.insert(4,"-");
                                        time.insert(7,"-");
                                        mam.setStrNameTime(time.toString());
                                        // The rest of createTime needs at least four characters
                                        // for the inserts at 2 and 5; for example, "901234"
                                        // becomes "90:12:34".
                                        StringBuilder time2 = new StringBuilder(fileInfo.getCreateTime().substring(8, fileInfo.getCreateTime().length()));
                                        time2.insert(2,":");
                                        time2.insert(5,":");
                                        mam.setStrCreateTime(time2.toString());
                                        Pathlist.add(mam);
                                    }
                                }

                                // Both branches continue to the rear listing, so a failed front
                                // parse still leads to a view update from the rear pass.
                                getRearFile();
                            }else {
                                getRearFile();
                            }
                        }
                    });
                }, throwable -> {
                    // A failed front request, like a front parse that reports false, still goes
                    // on to the rear list.
                    getRearFile();
                }));
    }

    @Override
    public void loadRefresh(boolean isRefresh) {
        // Set before loading, because the rear pass reads it when it delivers the list.
        this.isRefresh =isRefresh;
        DashCameraLatestList();
    }

    /**
     * Both paths are canonicalised before comparing, so names with ".." that resolve outside the
     * folder fail. A name resolving to the folder itself also fails, because the separator is
     * required after the base path. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initFFmpeg(JlCameraDevice item){
        // If the thumbnail name would land outside the thumbnail folder, no command is run.
        if (!isInsideFolder(String.valueOf(ToolUtil.local_thumbnail_path), item.getStrUrlImg())) {
            return;
        }
        /**     执行Command*/
        String command = String.format("ffmpeg -i %s -y -f image2 -t 0.001 -s 80x80 %s", item.getStrUrlPath(), ToolUtil.local_thumbnail_path +"/"+ item.getStrUrlImg());
        // Arguments are split on single spaces, so the video URL and output path must contain
        // none.
        String[] commands = command.split(" ");
        RxFFmpegInvoke.getInstance().runFFmpegCmd(commands);
        Log.d("ltnq FFmpeg",command);
    }
    @Override
    public void loadLatestList() {

    }

    @Override
    public JLDashVideoMainContract.JLIVideoMainModel getModel() {
        // Returns a new model instance on each call.
        return JLDashVideoMainModel.newInstance();
    }

    @Override
    public void loadDeleVideo(String path) {
        // Deletion here goes to the novaUrl host with a single-file delete command. The result is
        // only logged; the adapter and view are not touched.
        RetrofitCreateHelper
                .createByXML(Constant.novaUrl(), Api.class)
                .getDel(1,Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE,path)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(json -> {
                    LogHelper.d(String.valueOf(json));
                }, throwable -> {
                    LogHelper.e(String.valueOf(throwable));
                });
    }
    @Override
    public void loadDownFile(FragmentManager fragmentManager,JlDashCameraTimeAdapter adaper){
        //        获取选定的文件，判断本地是否存在相同文件，过滤掉 获取下载地址
        List<DataFile> mFileList =new ArrayList<>();
        // Walks the adapter items from last to first, using i-1 as the index.
        for(int i=adaper.getDashCamFile().size();i>0;i--){
            JlCameraDevice mam=adaper.getDashCamFile().get(i-1);
            if (mam.isSelect()){
                //  本地是否已存在
                String fileLocateFolder = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/";
                String fileLocatePath = fileLocateFolder  + mam.getStrFileName();
                // A file is queued only if its name stays inside the download folder and no video
                // already exists at that path.
                if (isInsideFolder(fileLocateFolder, mam.getStrFileName()) && !ToolUtil.isExistingVideoFile(fileLocatePath)){
                    mFileList.add(new DataFile(mam.getStrFileName(),mam.getStrUrlPath()));
                }
            }
        }

        // With nothing to download, no dialog or message is shown.
        if (mFileList.size()>=1){
            Fragmentdialog_Downloading fragmentdialog_downloading = new Fragmentdialog_Downloading();
            fragmentdialog_downloading.setVideoList(mFileList, "Movie");

            fragmentdialog_downloading.setFragmentCallback(new Fragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDownLoadSuccess() {
                    // Sends the same bus event that a successful delete sends in loaddelList.
                    RxBus.get().send(10004,996);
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
            fragmentdialog_downloading.show(fragmentManager, "dialog");
        }
    }

    @Override
    public void loaddelList(JlDashCameraTimeAdapter adaper,Activity activity) {
        // Each selected path is appended to the list, and each delete request carries only its
        // own path.
        mReady2DeleteList.clear();
        // Walks from last to first; entries are removed later in the response callback, by object
        // rather than by index.
        for(int i =adaper.getDashCamFile().size();i>0;i--){
            JlCameraDevice mam=adaper.getDashCamFile().get(i-1);
            if (mam.isSelect()){
            if (adaper.getDashCamFile().get(i-1).isSelect()){
                mReady2DeleteList.add(mam.getStrPath());
                List<String> mDeletePath = new ArrayList<>();
                mDeletePath.add(mam.getStrPath());

                // Each request is asynchronous. The callback captures this loop's mam, so it
                // removes the right entry whatever order the responses arrive in.
                ClientManager.getClient().tryToDeleteFile(mDeletePath, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        Log.d("ltnq", String.valueOf(integer));
                        // Only a response of 1 removes the entry and refreshes the adapter. Any
                        // other value leaves the entry listed but shows the same done message.
                        if (integer==1){
                            adaper.getDashCamFile().remove(mam);
                            adaper.notifyDataSetChanged();
                            RxBus.get().send(10004,996);
                            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                        }else {
                            mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                        }
                    }

                });

                // Selection is cleared as soon as the request is sent, before any response
                // arrives.
                adaper.getDashCamFile().get(i-1).setSelect(false);

            try {
                // Pauses 200 ms between delete requests on the calling thread. An interrupt is
                // only printed, and the loop goes on.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            }


            }

        }
    }

    private void getRearFile() {

        // Same request and parse flow as the front pass, but aimed at the rear path, and it
        // appends to the same Pathlist.
        mRxManager.register(mIModel.getFileSize("http://" + Constant.jlHost() + "/" +Constant.Url.rearPath)
                .subscribe(response -> {
                    JSonManager.getInstance().parseJSonData(response, new OnCompletedListener<Boolean>() {
                        @Override
                        public void onCompleted(Boolean isSuccess) {
                            // If the rear parse reports false, neither view update is called.
                            if (isSuccess){
                                totalList = JSonManager.getInstance().getInfoList();
                                for (FileInfo fileInfo:totalList){
                                    if (fileInfo.getType()==1){
                                        JlCameraDevice mam =new JlCameraDevice();
                                        mam.setStrFileName(fileInfo.getCreateTime()+"_"+fileInfo.getName());
                                        mam.setStrUrlPath("http://" + Constant.jlHost() + "/" +fileInfo.getPath());
                                        mam.setStrPath(fileInfo.getPath());
                                        mam.setStrType(fileInfo.getType());
                                        mam.setStrUrlImg(
                                                fileInfo.getName().replace(".MOV",".jpg")
                                        );
                                        StringBuilder time = new StringBuilder(fileInfo.getCreateTime().substring(0, 8));
                                        time.insert(4,"-");
                                        time.insert(7,"-");
                                        mam.setStrNameTime(time.toString());
                                        StringBuilder time2 = new StringBuilder(fileInfo.getCreateTime().substring(8, fileInfo.getCreateTime().length()));
                                        time2.insert(2,":");
                                        time2.insert(5,":");
                                        mam.setStrCreateTime(time2.toString());
                                        Pathlist.add(mam);
                                    }
                                }
                                // A successful rear pass re-arms the one-time timeout restart for
                                // the next load.
                                isTimeoutRetried =false;
                                // The list handed over is the shared static Pathlist itself,
                                // holding front entries followed by rear entries.
                                if (isRefresh)
                                mIView.updateRefreshList(Pathlist);
                                else
                                    mIView.updateContentList(Pathlist);
                            }
                        }
                    });


                }, throwable -> {
                    // A first timeout restarts the whole load, clearing Pathlist; a second one in a
                    // row shows what was collected, like other errors. A NullPointerException goes
                    // to loadLatestList, which does nothing, so the view isn't updated. Other errors
                    // show whatever front files were already collected.
                    if (throwable instanceof NullPointerException ){
                        loadLatestList();
                    }else if(throwable instanceof SocketTimeoutException && !isTimeoutRetried){
                        isTimeoutRetried =true;
                        DashCameraLatestList();
                    }else{
                        isTimeoutRetried =false;
                        mIView.updateContentList(Pathlist);
                    }

                }));
    }


    @Override
    public void onStart() {

    }
}
