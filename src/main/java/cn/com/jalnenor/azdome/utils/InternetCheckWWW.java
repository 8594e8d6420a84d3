/*
 * Checks whether the internet is reachable by requesting a search homepage over HTTPS with OkHttp,
 * and reports one boolean to a callback supplied by the caller. The constructor builds a prototype
 * call. Each isInternetAvailable run clones that call, enqueues it and schedules a timeout on a
 * Handler. The response, the failure and the timeout race, and the shared volatile flag, claimed
 * through the synchronized tryReport, lets only the first of them report, so the callback fires
 * once per run.
 */
package cn.com.jalnenor.azdome.utils;

import android.os.Handler;

import cn.com.privemex.utils.LogHelper;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InternetCheckWWW {
    /**
     * Set once a result has been reported for the current run, and reset at the start of each run.
     */
    private volatile boolean flag;
    /**
     * Prototype request. It is replaced by a fresh clone on every run because an OkHttp call can
     * be executed only once.
     */
    Call call;
    private static final long TIMEOUT_SECONDS = 3;

    public InternetCheckWWW() {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String url = "https://www.google.com";
        // The default locale's language picks the target: "zh" selects the Baidu page, while "en"
        // keeps Google.
        if (language.contains("zh")) {
            url = "https://www.baidu.com";
        }
        Request request = new Request
                .Builder()
                .url(url)
                .build();

        call = okClient.newCall(request);
    }

    /**
     * 判断服务器是否畅通
     */
    public void isInternetAvailable(ResultCallback resultCallback) {
        flag = false;
        requestNetConnect(resultCallback);
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one. The timeout runs 3 s later on that thread, while the request
        // callbacks run on OkHttp's threads.
        new Handler().postDelayed(() -> {
            if (tryReport()) {
                call.cancel();
                resultCallback.onResult(false);
                LogHelper.logE("isNetworkOnline false | DEVICES_UNSUPPORT_JUDDGE_NET:true");
            }
        }, TIMEOUT_SECONDS * 1000L);

    }

    private void requestNetConnect(ResultCallback callback) {

        call = call.clone();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (tryReport()) {
                    // Only a 2xx status counts as available. The response is closed below whether
                    // or not this callback won the race.
                    callback.onResult(response.isSuccessful());
                    LogHelper.d("isNetworkOnline true | DEVICES_UNSUPPORT_JUDDGE_NET:true");
                    call.cancel();
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (tryReport()) {
                    callback.onResult(false);
                    LogHelper.logE("isNetworkOnline false | DEVICES_UNSUPPORT_JUDDGE_NET:true");
                    call.cancel();
                }
            }
        });
    }

    /**
     * Returns true only for the first caller after flag was reset. It is synchronized so two
     * threads cannot both see false and both report.
     */
    private synchronized boolean tryReport() {
        if (flag) {
            return false;
        }
        flag = true;
        return true;
    }

    public interface ResultCallback {
        void onResult(boolean isAvailable);
    }
}
