package cn.com.jalnenor.azdome.persenter.album.tabs;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.jalnenor.azdome.constant.DashCamFilePreview;
import cn.com.jalnenor.azdome.contract.album.tabs.LocalCameraContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.album.tabs.LocalCameraModel;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.ToolUtil;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
        mRxManager.register(Observable.fromCallable(this::listPhotos)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    if (mIView != null) mIView.updateContentList(list);
                }, Throwable::printStackTrace));
    }

    @Override
    public void loadRefresh() {
        mRxManager.register(Observable.fromCallable(this::listPhotos)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    if (mIView != null) mIView.updateRefreshList(list);
                }, Throwable::printStackTrace));
    }

    /**
     * The photos newest day first, the order the album shows them in; the photo browser pages
     * through the same files (DashCamApplication.mLocalPreview).
     */
    private List<DashCamFileLocal> listPhotos() {
        List<DashCamFileLocal> list = listFolder(Constant.DashPath.DASH_FILE_PHOTO);
        Collections.sort(list, (o1, o2) -> -o1.getFileTime().compareTo(o2.getFileTime()));
        List<DashCamFilePreview> previews = new ArrayList<>();
        for (DashCamFileLocal file : list) {
            previews.add(new DashCamFilePreview(file.getFileName(), file.getFilePath()));
        }
        DashCamApplication.mLocalPreview = previews;
        return list;
    }

    /**
     * The files (not folders, not hidden ones) of root_path/Lingdu/folder; an absent folder gives
     * an empty list. The folder becomes ToolUtil's tab_path, the album tab whose files the
     * delete's path converters (cacheFilePath2RealFilePath) work on.
     */
    static List<DashCamFileLocal> listFolder(String folder) {
        ToolUtil.tab_path = folder;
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
