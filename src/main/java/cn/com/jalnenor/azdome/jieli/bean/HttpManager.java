/*
 * Starts asynchronous file downloads with OkHttp and hands the response to the caller's Callback.
 * Request and response headers go through HttpLogger, which prints only while its static flag is
 * on.
 */
package cn.com.jalnenor.azdome.jieli.bean;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpManager {

    /**
     * 下载文件
     *
     * @param url      文件下载地址
     * @param callback 回调接口
     */
    public static void downloadFile(String url, Callback callback) {
        // A null or empty url returns early without ever invoking the callback, so callers get no
        // failure notice.
        if (TextUtils.isEmpty(url)) {
            Log.e("downloadFile", "url is null");
            return;
        }
        Request request = new Request.Builder().url(url).build();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Each download builds its own client: 20-second write timeout, retry on connection
        // failure, and the header logger attached.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                //拦截日志输出
                .addInterceptor(loggingInterceptor)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; OkHttp calls onResponse or onFailure on its own worker thread.
        call.enqueue(callback);
    }

    /**
     * 在文件名或文件路径已知的情况下获取文件MIME
     *
     * @param url 文件名/路径
     * @return 文件MIME
     */
    private static String getMimeType(String url) {
        // Returns null when the url has no extension or the extension has no known MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * Routes OkHttp log lines to logcat under the "okHttp" tag.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        /**
         * Logging is off by default. The static flag applies to every logger, and with HEADERS level
         * it prints request and response headers once enabled.
         */
        private static boolean isLog = false;

        /**
         * Static, so the switch applies to every HttpLogger instance, including those on clients
         * already built.
         */
        public static void setLog(boolean log) {
            isLog = log;
        }

        @Override
        public void log(String message) {
            if (isLog) {
                Log.i("okHttp", message);
            }
        }
    }
}
