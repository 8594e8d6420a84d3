/*
 * Fetches an image over HTTP on its own thread and reports start, success or failure to a
 * listener. A decoded bitmap is also written as a PNG to a temp folder resolved by ToolUtil.
 * Callers build an ImageLoaderTask and call start(). The listener callbacks then run on that
 * worker thread, not the UI thread.
 */
package cn.com.jalnenor.azdome.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.privemex.utils.ToolUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * PackageName  cn.com.jalnenor.azdome.utils
 */

public class HttpGetVideoThumbUtil {

    /*保存图片到本地*/
    private static void saveBitmap(Bitmap bitmap, String strUrlImg) {
        FileOutputStream out = null;
        try {
            // The target file sits under a "/temp/" folder with the given name, and missing parent
            // folders are created before writing.
            File file = ToolUtil.getDCIMFile("/temp/", strUrlImg);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // 线程类获取图片
    public static class ImageLoaderTask extends Thread {
        private final String mUrl;
        private final String strUrlImg;

        private final OnImageLoaderListener listener;

        public ImageLoaderTask(String mUrl, String strUrlImg, OnImageLoaderListener listener) {
            this.mUrl = mUrl;
            this.strUrlImg = strUrlImg;
            this.listener = listener;
        }

        private HttpURLConnection createConnection(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(20000);
            // This asks the server only for bytes 512 through 33280 inclusive, 32769 bytes. The
            // decoder sees just that slice, so the image must lie within it.
            connection.addRequestProperty("Range", "bytes=512-33280");
            return connection;
        }

        @Override
        public void run() {
            // 请求过程开始
            listener.onStart();

            // 获取图片
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            try {
                connection = createConnection(mUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If the connection could not be created, onFailed is reported and nothing else runs.
            if (connection == null) {
                listener.onFailed();
                return;
            }

            try {
                // The request is actually sent here. An error status throws IOException, which
                // leaves inputStream null and leads to the failure branch.
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (inputStream != null) {  // 获取到了图片信息
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap == null) {    // 未获取到图片信息
                    listener.onFailed();
                } else {
                    // The listener gets the bitmap before it is saved, so the file may not exist
                    // yet when onComplete runs.
                    listener.onComplete(bitmap);
                    saveBitmap(bitmap, strUrlImg);
                }
                connection.disconnect();
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {    // 未获取到图片信息
                connection.disconnect();
                listener.onFailed();
            }
        }
    }

    // 请求过程
    public interface OnImageLoaderListener {
        void onStart();  // 请求过程开始
        void onComplete(Bitmap bitmap);  // 获取到了图片信息
        void onFailed();  // 未获取到图片信息
    }
}
