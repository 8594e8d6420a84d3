/*
 * Applies GPUImage filters to bitmaps and loads bitmaps from assets or a URL. getFilter maps a
 * MagicFilterType to a fresh filter instance and keeps it in the shared static mFilter. The two
 * getGPUImage methods load or take a bitmap, build a new GPUImage, set the filter from getFilter
 * and return the filtered copy. getGPUImageFromURL only downloads and decodes, and applies no
 * filter.
 */
package cn.com.jalnenor.azdome.utils.edit;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.com.jalnenor.azdome.constant.retouch.MagicFilterType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

public class GPUImageUtil {
    /**
     * Shared by all callers. Each matched type in getFilter replaces it, and the last value is
     * what getFilter returns for a type with no case.
     */
    private static GPUImageFilter mFilter;

    public static GPUImageFilter getFilter(MagicFilterType type) {
        // A type without a case leaves mFilter unchanged, so it gets the previous call's filter,
        // or null before any call. A null type throws NullPointerException at the switch.
        switch (type) {
            case NONE:
                mFilter = new GPUImageAddBlendFilter();
                break;
            case FAIRYTALE:
                mFilter = new GPUImageExposureFilter();
                break;
            case SUNRISE:
                mFilter = new GPUImageOverlayBlendFilter();
                break;
            case SUNSET:
                mFilter = new GPUImageGaussianBlurFilter();
                break;
            case HEALTHY:
                mFilter = new GPUImageMonochromeFilter();
                break;
            case SWEETS:
                mFilter = new GPUImageSketchFilter();
                break;
            case ROMANCE:
                mFilter = new GPUImageFalseColorFilter();
                break;
            case SAKURA:
                mFilter = new GPUImageColorInvertFilter();
                break;
            case WARM:
                mFilter = new GPUImageEmbossFilter();
                break;
            case ANTIQUE:
                mFilter = new GPUImageCGAColorspaceFilter();
                break;
        }
        return mFilter;
    }


    public static Bitmap getGPUImageFromAssets(Context context, GPUImage mGPUImage, String picname, final MagicFilterType type) {
        AssetManager am = context.getAssets();
        Bitmap image = null;
        try {
            // On IOException only a log line is written; image then stays null and is still passed
            // to setImage.
            InputStream is = am.open(picname);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            Log.e("GPUImage", "Error");
        }
        // The mGPUImage argument is replaced with a new instance, so the caller's object is
        // neither used nor changed; the same holds in getGPUImageFromFile.
        mGPUImage = new GPUImage(context);
        mGPUImage.setImage(image);
        mGPUImage.setFilter(getFilter(type));
        return mGPUImage.getBitmapWithFilterApplied();
    }

    public static Bitmap getGPUImageFromFile(Context context, GPUImage mGPUImage, Bitmap croppedImage, final MagicFilterType type) {
        mGPUImage = new GPUImage(context);
        mGPUImage.setImage( croppedImage );
        mGPUImage.setFilter(getFilter(type));
        return mGPUImage.getBitmapWithFilterApplied();
    }

    public static Bitmap getGPUImageFromURL(String imgurl) {
        URL url;
        Bitmap map = null;
        try {
            url = new URL(imgurl);
            URLConnection conn = url.openConnection();
            // A URL whose connection is not an HttpURLConnection makes this cast throw. Like every
            // failure in the try, it is printed and null is returned.
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            int length = httpConn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is.
            map = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
