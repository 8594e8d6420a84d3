package cn.com.jalnenor.azdome.model.cam.child.jltabs;

import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashCameraMainContract;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashEmerMainContract;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashVideoMainContract;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

import java.util.Collections;

/**
 * Model for the JL cam's tabs (video, and through its subclasses photo and emergency): the file
 * lists are text files that the cam serves over HTTP, files are deleted through the JL link.
 */
public class JLDashVideoMainModel extends BaseModel implements JLDashVideoMainContract.JLIVideoMainModel,
        JLDashCameraMainContract.JLICameraMainModel, JLDashEmerMainContract.JLIEmerMainModel {

    /** A file the cam serves, read as text. */
    interface JlFileApi {
        @GET
        Observable<String> getText(@Url String url);
    }

    public static JLDashVideoMainModel newInstance() {
        return new JLDashVideoMainModel();
    }

    /**
     * Deletes the file at the path idx on the cam; emits the link's answer ("1" sent).
     */
    @Override
    public Observable<String> getDel(String idx) {
        return Observable.<String>create(emitter -> ClientManager.getClient()
                        .tryToDeleteFile(Collections.singletonList(idx), code -> {
                            emitter.onNext(String.valueOf(code));
                            emitter.onComplete();
                        }))
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The text of the file at the full URL path (the cam's file list).
     */
    @Override
    public Observable<String> getFileSize(String path) {
        String base = path.substring(0, path.indexOf('/', path.indexOf("//") + 2) + 1);
        return RetrofitCreateHelper.createByHiString(base, JlFileApi.class)
                .getText(path)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
