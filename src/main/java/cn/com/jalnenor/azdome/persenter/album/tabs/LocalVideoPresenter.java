/*
 * Lists the video files of one phone folder and reads each file's duration with
 * MediaMetadataRetriever. Each listFolder entry is rebuilt with the same name, path and day, plus
 * the length as "mm:ss" text and whole seconds. Entries keep the order listFolder gives, with no
 * sort. Both load methods build the same list and differ only in the view callback they call. A
 * file whose duration can't be read is still listed, with length zero.
 */
package cn.com.jalnenor.azdome.persenter.album.tabs;

import android.media.MediaMetadataRetriever;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.jalnenor.azdome.contract.album.tabs.LocalVideoContract;
import cn.com.jalnenor.azdome.model.album.tabs.LocalVideoModel;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the videos saved on the phone (root_path/Lingdu/Movie, or the folder given) with their length, read from the
 * file ("mm:ss" for the cover, whole seconds for the player's share rule), off the main thread.
 */
public class LocalVideoPresenter extends LocalVideoContract.LocalVideoPresenter {

    /** The storage folder under root_path/Lingdu whose videos are listed. */
    private final String folder;

    /**
     * Private: instances come from the newInstance factories, where the no-argument one picks the
     * movie folder.
     */
    private LocalVideoPresenter(String folder) {
        this.folder = folder;
    }

    public static LocalVideoPresenter newInstance() {
        return newInstance(Constant.DashPath.DASH_FILE_MOVIE);
    }

    public static LocalVideoPresenter newInstance(String folder) {
        return new LocalVideoPresenter(folder);
    }

    @Override
    public LocalVideoContract.ILocalVideoModel getModel() {
        return LocalVideoModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadLatestList() {
        mRxManager.register(Observable.fromCallable(this::listVideos)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    // The view may be detached by the time the listing finishes, so the result is
                    // dropped then.
                    if (mIView != null) mIView.updateContentList(list);
                }, Throwable::printStackTrace));
    }

    @Override
    public void loadRefresh() {
        mRxManager.register(Observable.fromCallable(this::listVideos)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(list -> {
                    if (mIView != null) mIView.updateRefreshList(list);
                }, Throwable::printStackTrace));
    }

    private List<DashCamFileLocal> listVideos() {
        List<DashCamFileLocal> list = new ArrayList<>();
        // listFolder also sets ToolUtil.tab_path to this folder, which the delete's path
        // conversion reads later.
        for (DashCamFileLocal file : LocalCameraPresenter.listFolder(folder)) {
            // Stays 0 when the file has no duration key or can't be opened, which gives "00:00"
            // and 0 seconds.
            int millis = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getFilePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A non-numeric value makes parseInt throw NumberFormatException, a
                // RuntimeException, so the catch below covers it too.
                if (duration != null) millis = Integer.parseInt(duration);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // release() has its own try, so a failing release can't drop this file from the
                // list.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Integer division truncates: 125999 ms gives 125 s, shown as "02:05". Minutes aren't
            // capped at 59, so 3725 s shows as "62:05".
            int seconds = millis / 1000;
            list.add(new DashCamFileLocal(file.getFileName(), file.getFilePath(), file.getFileTime(),
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60), seconds));
        }
        return list;
    }
}
