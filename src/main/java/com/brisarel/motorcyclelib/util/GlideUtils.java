/*
 * Loads images into ImageViews through Glide using four shared option sets, and saves small cover
 * images for .AVI data files to disk. Each view loader returns early when the context is an
 * Activity that is finishing, so no request is started for a screen that is going away. Covers
 * flow from downloadCover to downloadImage, whose Glide target hands the bitmap to
 * saveBitmapToFile, which writes a JPEG and reports through DownloadCallback. All loads are
 * asynchronous, so results arrive after the calling method has returned.
 */
package com.brisarel.motorcyclelib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.privemex.utils.LogHelper;

import com.jalnenor.common_download.downdialog.CoverFileUtil;
import com.jalnenor.common_download.downdialog.DataFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisarel.motorcyclelib.Constant;
import com.brisarel.motorcyclelib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Glide工具类
 */
public class GlideUtils {

    /**
     * CENTER CROP
     */
    private static final RequestOptions centerCropOptions =
            new RequestOptions()
                    .placeholder(R.color.translucent_black_80)
                    .error(R.color.translucent_black_80)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Same crop, placeholder and disk caching as centerCropOptions, but Glide runs this request at
     * HIGH priority; skipMemoryCache(false) keeps memory caching, which is already Glide's
     * default.
     */
    private static final RequestOptions centerCropHighPriorityOptions =
            new RequestOptions()
                    .placeholder(R.color.translucent_black_80)
                    .error(R.color.translucent_black_80)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);


    /**
     * CENTER INSIDE
     */
    private static final RequestOptions centerInsideOptions =
            new RequestOptions()
                    .placeholder(R.color.translucent_black_80)
                    .error(R.color.translucent_black_80)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 圆角 + CENTER CROP
     */
    private static final RequestOptions circleCropOptions = new RequestOptions()
            .placeholder(R.color.translucent_black_80)
            .error(R.color.translucent_black_80)
            .transform(new RoundedCorners(20))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 居中裁剪加载图片
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void setImageCenter(Context context, String imgUrl, ImageView imageView) {
        // Other contexts, such as the Application context, always load; only a finishing Activity
        // is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Glide.with(context)
                .load(imgUrl)
                .apply(centerCropOptions)
                .into(imageView);
    }

    /**
     * 居中裁剪加载图片（高优先级，带缩略图）
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void setImageCenterNo(Context context, String imgUrl, ImageView imageView) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // Also requests a thumbnail at 5% of the full size and shows it if it arrives first. For
        // example, a 1000x800 source gives a 50x40 preview.
        Glide.with(context)
                .load(imgUrl)
                .apply(centerCropHighPriorityOptions)
                .thumbnail(0.05f)
                .into(imageView);
    }

    /**
     * 下载数据的封面
     * @param context
     * @param list
     */
    public static void downloadCover(Context context, List<DataFile> list) {
        // A null list throws NullPointerException. Names without the uppercase ".AVI" are skipped,
        // so "clip.avi" gets no cover.
        for (DataFile dataFile : list) {
            String fileName = dataFile.getmFileName();
            if (fileName.contains(".AVI")){
                downloadImage(context, dataFile.getmRemoteRawUrl().replace("http://" + Constant.INSTANCE.getBI_HOST() + "/","http://" + Constant.INSTANCE.getBI_HOST() + "/app/getthumbnail?file="), CoverFileUtil.getDashCoverPath(),fileName, new DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        // The callbacks only log, so a failed cover is not retried here.
                        LogHelper.e("下载成功 " + fileName);
                    }

                    @Override
                    public void onError(Exception e) {
                        LogHelper.e("下载失败 " + fileName);
                    }
                });
            }
        }
    }

    // 下载回调接口
    public interface DownloadCallback {
        /**
         * Receives the JPEG file that was just written.
         */
        void onSuccess(File file);

        /**
         * Receives a Glide load failure, a directory that could not be created, or a write error.
         */
        void onError(Exception e);
    }
    /**
     * Fetches imageUrl as a bitmap downsampled to about 300x200 and passes it to saveBitmapToFile.
     * The callback may be null. skipMemoryCache keeps the bitmap out of Glide's memory cache, so
     * each call is served from the disk cache or the network.
     */
    public static void downloadImage(Context context, String imageUrl, String savePath,String fileName,  DownloadCallback callback) {
        // 配置图片参数
        RequestOptions options = new RequestOptions()
                .override(300, 200) // 强制调整大小
                .skipMemoryCache(true);
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    // Glide delivers this on the main thread, so the file write in
                    // saveBitmapToFile runs there as well.
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // 保存图片到文件
                        saveBitmapToFile(bitmap, savePath,fileName, callback);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            // The reported exception carries no cause, so Glide's own failure
                            // details do not reach the callback.
                            callback.onError(new IOException("图片加载失败:"));
                        }
                    }
                });
    }

    /**
     * Reports exactly one of onSuccess or onError, unless the callback is null. The bitmap is
     * Glide's and is left for Glide to release.
     */
    private static void saveBitmapToFile(Bitmap bitmap, String savePath, String fileName, DownloadCallback callback) {
        // mkdirs also creates missing parent directories. If savePath exists as a plain file, the
        // directory step is skipped and opening the stream fails, which is reported through
        // onError.
        File dir = new File(savePath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                if (callback != null) {
                    callback.onError(new IOException("无法创建目录: " + savePath));
                }
                return;
            }
        }

        // Every "AVI" in the name is replaced, so "CLIP001.AVI" becomes "CLIP001.jpg".
        String newFileName = fileName.replace("AVI", "jpg");
        File file  = new File(dir, newFileName);
        FileOutputStream fos = null;
        try {
            // Overwrites any cover already saved under the same name.
            fos = new FileOutputStream(file);
            // onSuccess follows whenever no IOException is thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos); // 压缩质量0-100
            fos.flush();
            LogHelper.e("图片保存成功: "+file.getAbsolutePath());
            if (callback != null) {
                callback.onSuccess(file);
            }
        } catch (IOException e) {
            LogHelper.e("图片保存失败: "+e.getMessage());
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            try {
                // The close runs in finally, so the stream is released on both paths; a failure to
                // close is only printed and does not change the result already reported.
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 居中裁剪加载图片（本地资源）
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void setImageCenter(Context context, int imgUrl, ImageView imageView) {
        // Variant for drawable resource ids, with the same options as the URL version.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Glide.with(context)
                .load(imgUrl)
                .apply(centerCropOptions)
                .into(imageView);
    }


    /**
     * 居中显示加载图片
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void setImageCenterInside(Context context, String imgUrl, ImageView imageView) {
        // Scales the image down to fit inside the view without cropping, and never scales it up.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Glide.with(context)
                .load(imgUrl)
                .apply(centerInsideOptions)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void imageCircleCrop(Context context, String imgUrl, ImageView imageView) {
        // Uses circleCropOptions, the same options as the resource-id variant below.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Glide.with(context)
                .load(imgUrl)
                .apply(circleCropOptions)
                .into(imageView);
    }

    /**
     * 加载圆角图片（本地资源）
     *
     * @param context
     * @param restId
     * @param imageView
     */
    public static void imageCircleCrop(Context context, int restId, ImageView imageView) {
        // Resource-id variant of the URL loader above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Glide.with(context)
                .load(restId)
                .apply(circleCropOptions)
                .into(imageView);
    }

}
