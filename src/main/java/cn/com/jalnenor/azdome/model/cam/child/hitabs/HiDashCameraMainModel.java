package cn.com.jalnenor.azdome.model.cam.child.hitabs;

import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashCameraMainContract;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.concurrent.TimeUnit;

/**
 * Model for the Hi photo tab (and, through its subclasses, the video and emergency tabs): counts
 * the files of a cam folder and deletes a file by its path, both through the hisnet CGIs.
 */
public class HiDashCameraMainModel extends BaseModel implements HiDashCameraMainContract.ICameraMainModel {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static HiDashCameraMainModel newInstance() {
        return new HiDashCameraMainModel();
    }

    /**
     * Deletes the file at idx, the path as the list gives it (e.g. "sd//photo/x.JPG").
     */
    @Override
    public Observable<String> getDel(String idx) {
        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                .setDel(idx)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The answer of getdirfilecount.cgi for the folder path, e.g. var count="12"; .
     */
    @Override
    public Observable<String> getFileSize(String path) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url("http://" + Constant.hiHost() + "/cgi-bin/hisnet/getdirfilecount.cgi?-dir=" + path)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                return body == null ? "" : body.string();
            }
        }).compose(RxHelper.rxSchedulerHelper());
    }
}
