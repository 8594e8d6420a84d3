package cn.com.jalnenor.azdome.persenter.album.tabs;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.jalnenor.azdome.contract.album.tabs.LocalCameraContract;
import cn.com.jalnenor.azdome.model.album.tabs.LocalCameraModel;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.ToolUtil;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the photos saved on the phone (root_path/Lingdu/Photo), each dated by its last change
 * ("yyyy/MM/dd", the key the album groups its headers by), off the main thread.
 */
public class LocalCameraPresenter extends LocalCameraContract.LocalAlbumPresenter {

    public static LocalCameraPresenter newInstance() {
        return new LocalCameraPresenter();
    }

    @Override
    public LocalCameraContract.ILocalCameraModel getModel() {
        return LocalCameraModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadLatestList() {
        mRxManager.register(Observable.fromCallable(() -> listFolder(Constant.DashPath.DASH_FILE_PHOTO))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    if (mIView != null) mIView.updateContentList(list);
                }, Throwable::printStackTrace));
    }

    @Override
    public void loadRefresh() {
        mRxManager.register(Observable.fromCallable(() -> listFolder(Constant.DashPath.DASH_FILE_PHOTO))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    if (mIView != null) mIView.updateRefreshList(list);
                }, Throwable::printStackTrace));
    }

    /**
     * The files (not folders, not hidden ones) of root_path/Lingdu/folder; an absent folder gives
     * an empty list.
     */
    static List<DashCamFileLocal> listFolder(String folder) {
        List<DashCamFileLocal> list = new ArrayList<>();
        File[] files = new File(ToolUtil.root_path + "/Lingdu/" + folder).listFiles();
        if (files == null) return list;
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        for (File file : files) {
            if (file.isFile() && !file.getName().startsWith(".")) {
                list.add(new DashCamFileLocal(file.getName(), file.getAbsolutePath(),
                        day.format(new Date(file.lastModified())), "", 0));
            }
        }
        return list;
    }
}
