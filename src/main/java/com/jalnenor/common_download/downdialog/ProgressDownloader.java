/*
 * Downloads one URL into a local file with OkHttp, resuming from a given byte offset and reporting
 * progress through a network interceptor that wraps each response body in ProgressResponseBody.
 * download sends a request whose Range header starts at that offset. Failures that match two
 * message-and-WiFi-name checks are retried by re-enqueuing a clone. Other failures, non-2xx
 * responses and write errors go to DownloadErrorListener.onError. save writes the body into the
 * destination from the offset, through a memory-mapped region when the length is known and with
 * sequential writes otherwise, and stop cancels the call currently held.
 */
package com.jalnenor.common_download.downdialog;

import android.util.Log;

import com.jalnenor.commen_tools.logutil.LogHelper;
import com.jalnenor.commen_tools.wifiutil.WifiUtils;
import com.jalnenor.common_constant.CommonApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 支持下载百分比监听的下载器
 */

public class ProgressDownloader {
    public static final String TAG = "ProgressDownloader";
    /**
     * Read and write timeout, in seconds.
     */
    private static final int TIMEOUT_READ = 20;
    private int maxRetryCount = 200;
    /**
     * Nothing resets this count, so maxRetryCount limits retries over the whole life of this
     * instance, across all download calls.
     */
    private int currentRetryCount = 0;
    private OkHttpClient client;
    private String url;
    private File destination;
    private ProgressResponseBody.ProgressListener progressListener;
    /**
     * The call most recently started by download; stop cancels it and sets it to null.
     */
    private Call call;
    private DownloadErrorListener downloadListener;


    public ProgressDownloader(String url, File destination, ProgressResponseBody.ProgressListener progressListener, DownloadErrorListener downloadListener) {
        LogHelper.INSTANCE.d("ProgressDownloader:init");
        this.url = url;
        this.destination = destination;
        this.progressListener = progressListener;
        this.downloadListener = downloadListener;
        client = getProgressClient();
    }

    /**
     * A startPoint of 1048576 sends "bytes=1048576-", which asks for everything from that byte to
     * the end.
     */
    private Call newCall(long startPoint) {
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startPoint + "-")
                .build();
        return client.newCall(request);
    }

    public OkHttpClient getProgressClient() {
        //拦截器，监听下载百分比
        Interceptor interceptor = chain -> {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                    .build();
        };

        return new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .build();
    }

    /**
     * start to download
     */
    public void download(long startsPoint) {
        call = newCall(startsPoint);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Retry on connection reset (M600) or timeout (S18) until maxRetryCount is reached
                if (currentRetryCount< maxRetryCount&&(isConnectionReset(e)||isConnectionTimeoutS18(e))){
                    currentRetryCount++;
                    LogHelper.INSTANCE.e(TAG,"Download failed. Retrying... (Attempt "+currentRetryCount+")");
                    // A clone carries the same request, so the retry asks again from startsPoint,
                    // and the same callback instance keeps the count going.
                    call.clone().enqueue(this);
                }else {
                    LogHelper.INSTANCE.e(TAG,":download|onFailure:"+e.getMessage());
                    // The error is reported once, and then the call is cancelled.
                    downloadListener.onError();
                    call.cancel();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogHelper.INSTANCE.d(TAG,":download|onResponse");
                // Only a 2xx status goes on to save; any other status closes the response so its
                // connection is released.
                if (!response.isSuccessful()) {
                    LogHelper.INSTANCE.e(TAG,":download|onResponse code:"+response.code());
                    response.close();
                    downloadListener.onError();
                    return;
                }
                // Writing runs on OkHttp's callback thread, not the caller's.
                save(response, startsPoint);
            }
        });
    }

    public void stop() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * save file
     */
    private void save(Response response, long startPoint) {
        ResponseBody body = response.body();
        InputStream in = body.byteStream();
        FileChannel channelOut = null;
        //random access file
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(destination, "rw");
            channelOut = randomAccessFile.getChannel();

            // A negative length, -1, means the server sent no Content-Length.
            if (body.contentLength() < 0) {
                // Length unknown: write sequentially from startPoint.
                randomAccessFile.seek(startPoint);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    randomAccessFile.write(buffer, 0, len);
                }
                return;
            }

            // Maps exactly contentLength bytes from startPoint, growing the file if needed; a
            // start of 1000 and a length of 500 cover file bytes 1000 to 1499.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, startPoint, body.contentLength());

            byte[] buffer = new byte[1024];

            int len;
            while ((len = in.read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
            }
        } catch (IOException e) {
            LogHelper.INSTANCE.e(TAG,"catch IoException:"+e.getMessage());
            // The error is reported here, and the finally block still closes every stream that was
            // opened.
            downloadListener.onError();
        } finally {
            try {
                // Closing the body's stream also ends the response.
                in.close();
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                LogHelper.INSTANCE.e(TAG,"finally IOException:"+e.getMessage());
                downloadListener.onError();
            }
        }
    }

    public interface DownloadErrorListener {
        void onError();
    }

    /**
     * 判断 IOException 是否由连接重置引起，且当前 WiFi 名称包含 M600
     */
    private boolean isConnectionReset(IOException e) {
        Log.i(TAG,"getMessage:"+e.getMessage());
        // Both must hold: the message contains "Connection reset" and the current WiFi name
        // contains "M600".
        return e.getMessage() != null && e.getMessage().contains("Connection reset")&&WifiUtils.getWifiName(CommonApp.instance).contains("M600");
    }
    /**
     * 判断 IOException 是否由超时引起，且当前 WiFi 名称包含 S18
     */
    private boolean isConnectionTimeoutS18(IOException e) {
        Log.i(TAG,"getMessage:"+e.getMessage());
        // The match is case-sensitive, so the message must contain lowercase "timeout", and the
        // WiFi name must contain "S18".
        return e.getMessage() != null && e.getMessage().contains("timeout")&&WifiUtils.getWifiName(CommonApp.instance).contains("S18");
    }

}
