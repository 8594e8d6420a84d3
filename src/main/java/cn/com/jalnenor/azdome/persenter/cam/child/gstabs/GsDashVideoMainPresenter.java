/*
 * Lists a dash camera's recordings page by page, keeps local thumbnails, and drives download and
 * delete of the entries the user selects. Each page starts with a request for the front directory;
 * unless the rear directory is exhausted, a request for the rear directory at the same offset
 * follows. Both append to the shared static pathList before loadLatestList sorts it and hands it
 * to the view. Each listed name also queues a thumbnail copy into the Video folder on a pool
 * thread. Deleting chains two observables: per-file delete requests, then a delayed view refresh
 * on the main thread.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.gstabs;

import cn.com.jalnenor.azdome.constant.Constant;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.DataFile;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.model.cam.child.gstabs.GsDashVideoMainModel;
import cn.com.jalnenor.azdome.ui.widgets.GsFragmentdialog_Downloading;
import cn.com.jalnenor.azdome.utils.GsCacheThreadPoolUtil;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class GsDashVideoMainPresenter extends GsDashVideoMainContract.DashVideoPresenter{

    /**
     * Main-thread handler used by updateDeleData; it is only created in DashCameraLatestList, so
     * that method must have run before a delete is started.
     */
    private  Handler mHandler;

    /**
     * Keeps only the application context, so the presenter holds no reference to the calling
     * activity.
     */
    public static GsDashVideoMainPresenter newInstance(Context context){
        return new GsDashVideoMainPresenter(context.getApplicationContext());
    }
    private Context context;

    /**
     * Creates the local thumbnail folder (local_thumbnail_path plus /Video) up front, so cacheFile
     * can write into it and loadLatestList can point the media scanner at it.
     */
    private GsDashVideoMainPresenter(Context context){
        this.context = context;
        String path=ToolUtil.local_thumbnail_path+"/Video";
        fileVideo = new File(path);
        if (!fileVideo.exists()) {
            fileVideo.mkdirs();
        }
    }

    //相机资料列表
    private static List<GsCameraDevice> pathList = new ArrayList<>();
    /**
     * Set once a rear listing returns fewer than PAGE_SIZE entries or fails; after that the front
     * callbacks publish the list directly and rear requests are skipped.
     */
    private boolean noMoreRearData;

    //Model层回调获取多条的相册的数据上传到View层
    @Override
    public void DashCameraLatestList() {

        // Starts a fresh listing: the cache is emptied, rear paging is reset and createList makes
        // the next publish a full content update rather than a refresh, then offset 0 is
        // requested.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        //清缓存
        pathList.clear();
        //初始化数据
        noMoreRearData = false;
        //创建相册数据集合
        createList = true;
        //获取相机列表
        loadFrontData(0);

    }

    /**
     * True between DashCameraLatestList and the next loadLatestList, which clears it, so only the
     * first publish after a reset calls updateContentList.
     */
    private boolean createList;

    /**
     * Publishes the shared list: asks the media scanner to look at the thumbnail folder, sorts
     * with GsSortClass when there are two or more entries, then sends the list to the view. It
     * runs after each page completes, so it can be called several times with a growing list.
     */
    @Override
    public void loadLatestList() {
        //更新相册显示
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileVideo)));
        //若返回数据只有一条则不进行排序
        if (pathList != null && pathList.size() > 1) {
            //按时间排序
            GsSortClass gsc = new GsSortClass();
            Collections.sort(pathList, gsc);
        }
        //表示是否创建相册
        if (createList) {
            //已创建相册
            createList = false;
            //更新相册
            mIView.updateContentList(pathList);
        } else
            //更新列表显示数据
            mIView.updateRefreshList(pathList);
    }

    //通过相机接口删除文件
    @Override
    public void loadDeleVideo(String fileName) {
        // Sends one delete command for the given name to the camera's XML endpoint; the outcome is
        // only logged, and the local lists are not touched here.
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, fileName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> LogHelper.e(String.valueOf(bean)), e -> LogHelper.e(String.valueOf(e)));
    }

    /**
     * Collects the selected entries not already found in the local Movie download folder and opens
     * the download dialog for them; when none is selected, or every selected file is already
     * present, nothing is shown. The adapter list is walked from the end, so the dialog receives
     * the files in reverse list order.
     */
    @Override
    public void loadDownFile(FragmentManager manager, GsDashMediaAdapter adapter) {
        List<DataFile> list = new ArrayList<>();

        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {

            GsCameraDevice device = adapter.getDashCamFile().get(i - 1);
            //判断当前文件是否被选中
            //判断是否已经下载到本地，若否则加载进列表
            if (device.getSelect()) {
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + device.getStrFileName())) {//无文件
                    list.add(new DataFile(device.getStrFileName(),device.getStrUrlPath()));
                }
            }
        }

        //满足条件 存储下载文件
        if (list.size() >= 1) {
            //显示下载文件弹窗(已选取的文件)
            GsFragmentdialog_Downloading fragmentdialog_downloading = new GsFragmentdialog_Downloading();
            //传文件地址
            fragmentdialog_downloading.setVideoList(list, MOVIE_FILE);
            //对应的适配器
            fragmentdialog_downloading.setDownloadedTad(adapter);
            //对话显示的回调
            fragmentdialog_downloading.setFragmentCallback(new GsFragmentdialog_Downloading.FragmentCallback() {
                @Override
                public void OnDismiss() {
                }

                @Override
                public void OnDownLoadSuccess() {
                    ToastUtils.showToast(R.string.success_saved);
                }
            });
            fragmentdialog_downloading.show(manager, "dialog");
        }
    }

    //从    通知有文件需要删除 到    更新列表界面会经过的方法
    @Override
    public void loaddelList(GsDashMediaAdapter adapter,Activity activity) {

        // The wait dialog stays up until updateDeleData dismisses it, after all delete responses
        // are in.
        WaitDialog.show((AppCompatActivity) activity, R.string.dash_cam_del);

        delfile(adapter,activity);

    }

    /**
     * concat subscribes to the refresh observable only after the delete observable completes, so
     * the view is redrawn once every request has answered. Subscribing on the io scheduler keeps
     * delVideo's 100 ms pauses off the main thread.
     */
    private void delfile(final GsDashMediaAdapter adapter, Activity activity) {

        //先删除文件，再更新界面
        List<Observable<Void>> observableList = new ArrayList<>();
        Observable<Void> observable = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(final ObservableEmitter<Void> emitter) {
                delVideo(adapter, activity, emitter);
            }
        });

        Observable<Void> observable1 = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(final ObservableEmitter<Void> emitter) {
                updateDeleData(adapter,activity,emitter);
            }
        });


        observableList.add(observable);
        observableList.add(observable1);

        Observable.concat(observableList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    private void updateDeleData(final GsDashMediaAdapter adapter, final Activity activity, final ObservableEmitter<Void> emitter) {
        // Runs on the main looper because it updates the view, the adapter and the wait dialog; it
        // is posted 300 ms after the last delete response arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is updated first: 996 leaves Select, which clears the names updateDele reads.
                mIView.updateDele();
                //删除文件成功后  更新菜单
                RxBus.get().send(10004, 996);
                //显示结果
                mIView.showToast(activity.getResources().getString(R.string.album_del_done));
                WaitDialog.dismiss();
                adapter.notifyDataSetChanged();
                // Completing ends the concat chain; nothing is subscribed after it.
                emitter.onComplete();
            }
        }, 300);
    }

    private void delVideo(final GsDashMediaAdapter adapter, final Activity activity, final ObservableEmitter<Void> emitter) {

        // Counts the selected entries first, so pending starts at the number of delete requests
        // about to be sent; with three selected files the emitter completes on the third response,
        // whichever order they come back in.
        int selected = 0;
        for (GsCameraDevice d : adapter.getDashCamFile()) {
            if (d.getSelect()) {
                selected++;
            }
        }
        final AtomicInteger pending = new AtomicInteger(selected);

        for (int i = adapter.getDashCamFile().size(); i > 0; i--) {

            final GsCameraDevice device = adapter.getDashCamFile().get(i -1);
            //删除选中的多文件 -->  只有选中对应文件 list内对应数据
            if (device.getSelect()&&adapter.getDashCamFile().get(i -1).getSelect()){
                // The emitter completes once every delete response has arrived, success or failure,
                // so concat moves on to updateDeleData at that point. The device reference is
                // captured so the right entry is removed even after the list has shifted.
                mRxManager.register(mIModel.delNoEscape("del", device.getStrNamePath())
                        .subscribe(str -> {
                            /*-->移除缓存*/
                            adapter.getDashCamFile().remove(device);
                            if (pending.decrementAndGet() == 0) {
                                emitter.onComplete();
                            }
                        }, e -> {
                            //删除失败  --->删除 完成
                            if (pending.decrementAndGet() == 0) {
                                emitter.onComplete();
                            }
                            mIView.showToast(activity.getResources().getString(R.string.album_del_failed));
                        }));
                //取消选中
                device.setSelect(false);

                try {
                    // Spaces the requests 100 ms apart; this blocks the io thread that subscribed
                    // to the delete observable, not the main thread.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Type tag handed to the download dialog together with the file list.
     */
    private static final String MOVIE_FILE = "Movie";
    private static String mFileSize;
    private File fileVideo;

    /**
     * Page size for every listing request; loadData turns page numbers into offsets of this size.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public GsDashVideoMainContract.IVideoMainModel getModel() {
        return GsDashVideoMainModel.newInstance();
    }

    @Override
    public void loadRefresh() {

    }

    @Override
    public void loadData(int page) {
        // Page 2 gives offset 40; the same offset is used for the front request and the rear
        // request that follows it.
        int startOffset =  page * PAGE_SIZE;
        loadFrontData(startOffset);
    }

    @Override
    public void removeDel(List<String> delPaths) {
        // For each name, the first entry whose file name matches is removed; the break leaves the
        // inner for-each right after remove, since continuing to iterate a list changed under it
        // could throw ConcurrentModificationException. Names with no match are ignored.
        if(pathList != null ){
            for(String path : delPaths){
                for(GsCameraDevice video : pathList){
                    if(path.equals(video.getStrFileName())){
                        pathList.remove(video);
                        break;
                    }
                }

            }
            // The list is laid out again from the files left, so a day with none left loses its header.
            mIView.updateRefreshList(pathList);
        }
    }

    /**
     * Same front-then-rear paging as loadFrontData, but the requests ask for the video type
     * instead of DCIM.
     */
    private void loadBackFrontData(int startOffset) {
        mRxManager.register(mIModel.getPropertyInGS(
                "dir", "video", "all",
                PAGE_SIZE,startOffset).subscribe(type -> {
            // Fewer than PAGE_SIZE entries tells the view that the front listing has no further
            // pages.
            if (type.getAmount() < PAGE_SIZE) {
                mIView.loadFinish();
            }
            for (GsCamItemBean item : type.getFile()) { //过滤size == 0的文件
                if(!"0".equals(item.getSize_())){
                    GsCameraDevice device = new GsCameraDevice("DCIM",item.getName_(),item.getSize_(),item.getTime_());
                    cacheFile(item.getName_());
                    pathList.add(device);
                }
            }
            if (noMoreRearData) {
                loadLatestList();
                return;
            }

            // Chains to the rear video listing at the same offset; the list is published from
            // there once the rear page arrives.
            loadBackRearData(startOffset);
        }, t -> {
            mIView.loadFinish();
            // A RuntimeException or SocketTimeoutException still publishes whatever has been
            // gathered so far; any other error only shows a toast and leaves the view as it was.
            if ((t instanceof RuntimeException)) {
                loadLatestList();
            }else if(t instanceof SocketTimeoutException){
                loadLatestList();
            }else
                ToastUtils.showToast(R.string.dash_setting_error);
        }));
    }

    /**
     * Rear counterpart of loadBackFrontData: a short page sets noMoreRearData, and an error sets
     * it too, so later pages ask only for front data.
     */
    private void loadBackRearData(int startOffset){
        if (noMoreRearData )
            return;
        mRxManager.register(mIModel.getPropertyInGS(
                "reardir", "video", "all",
                PAGE_SIZE,startOffset).subscribe(type -> {
            if (type.getAmount() < PAGE_SIZE) {
                noMoreRearData = true;
            }
            for (GsCamItemBean item : type.getFile()) {
                if(!"0".equals(item.getSize_())){
                    GsCameraDevice device = new GsCameraDevice("DCIM",item.getName_(),item.getSize_(),item.getTime_());
                    cacheFile(item.getName_());
                    pathList.add(device);
                }
            }
            loadLatestList();
        }, t -> {
            noMoreRearData = true;
            if ((t instanceof RuntimeException)) {
                loadLatestList();
            }else if(t instanceof SocketTimeoutException){
                loadLatestList();
            }else
                ToastUtils.showToast(R.string.dash_setting_error);
        }));
    }

    @Override
    public void onStart() {
    }

    /**
     * 加载前置数据
     *
     */
    private void loadFrontData(int startOffset) {
        // Requests one page of the front DCIM listing; unlike the video variants, every entry is
        // kept here, including zero-size ones.
        mRxManager.register(mIModel.getPropertyInGS(
                "dir", "DCIM", "all",
                PAGE_SIZE,startOffset).subscribe(type -> {
            if (type.getAmount() < PAGE_SIZE) {
                mIView.loadFinish();
            }
            for (GsCamItemBean item : type.getFile()) {
                GsCameraDevice device = new GsCameraDevice("DCIM",item.getName_(),item.getSize_(),item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }
            // When the rear listing is already exhausted the page is published here; otherwise
            // publishing waits for loadRearData, so the front and rear entries for this offset
            // appear together.
            if (noMoreRearData) {
                //无更多后视数据时直接更新列表
                loadLatestList();
                return;
            }
            //获取后視的列表
            loadRearData(startOffset);

        }, t -> {
            mIView.loadFinish();
            if ((t instanceof RuntimeException)) {
                loadLatestList();
            }else if(t instanceof SocketTimeoutException){
                loadLatestList();
            }
            else
                ToastUtils.showToast(R.string.dash_setting_error);
        }));
    }

    /**
     * 加载后视数据
     */
    private void loadRearData(int startOffset) {
        // Returns without publishing when rear data has run out; loadFrontData checks the same
        // flag first and publishes in that case, so the front page is still shown.
        if (noMoreRearData )
            return;
        mRxManager.register(mIModel.getPropertyInGS(
                "reardir", "DCIM", "all",
                PAGE_SIZE,startOffset).subscribe(type -> {
            if (type.getAmount() < PAGE_SIZE) {
                noMoreRearData = true;
            }
            for (GsCamItemBean item : type.getFile()) {
                GsCameraDevice device = new GsCameraDevice("DCIM",item.getName_(),item.getSize_(),item.getTime_());
                cacheFile(item.getName_());
                pathList.add(device);
            }
            loadLatestList();
        }, t -> {
            // A failed rear request also sets the flag, so following pages fetch front data only.
            noMoreRearData = true;
            if ((t instanceof RuntimeException)) {
                loadLatestList();
            }else if(t instanceof SocketTimeoutException){
                loadLatestList();
            }
            else
                ToastUtils.showToast(R.string.dash_setting_error);
        }));
    }

    /***
     * 在子线程中使用glide下载缩略图
     * 使用FileOutputStream写入本地文件
     */

    private void cacheFile(String path) {
        String thumnail;
        if(path.contains("/SD/")){
            int len = "/SD/".length();
            String subPath = path.substring(len);
            thumnail = "http://" + Constant.gsHost() + "/thumb/" +subPath;
        }else {
            thumnail = "http://" + Constant.gsHost() + "/thumb/" +path;
        }

        // The local copy is named after the last path segment, so /SD/Movie/a.mp4 is stored as
        // a.mp4 in the Video folder.
        int lastIndex = path.lastIndexOf("/");  //  使用lastIndexOf(“/”)来从后面索引，可以获取最后一个“/”在字符串中的位置
        String fileName = path.substring(lastIndex + 1); //然后利用subString截取最后一个“/”后面（即文件名那部分）

        Runnable runnable = () -> {
            FileInputStream fis = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Glide fetches the thumbnail into its own cache and get() blocks until it is
                // done, which is why this runs on the pool; the cached file is then copied into
                // the Video folder in 8 KB chunks.
                File file = Glide.with(context)
                        .download(thumnail).submit().get();
                fis = new FileInputStream(file);
                File videoFile = new File(fileVideo, fileName);
                fileOutputStream = new FileOutputStream(videoFile);
                byte[] buf = new byte[8192];
                int readLen;
                while ((readLen = fis.read(buf)) > 0) {
                    fileOutputStream.write(buf, 0, readLen);
                }
            } catch (ExecutionException | InterruptedException | IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, so they are released even when the copy
                // fails part way.
                try {
                    if(fis != null){
                        fis.close();
                    }
                    if(fileOutputStream != null){
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        };

        // Queued on the shared pool, so thumbnails may be written after the list has been
        // published, in whatever order the pool runs them.
        GsCacheThreadPoolUtil.getInstance().addThreadRunnable(runnable);
    }
}
