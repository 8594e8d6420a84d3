/*
 * Builds a thumbnail for a video on a background thread and then shows it in an ImageView.
 * execute() needs two strings: the video source and the thumbnail file name. doInBackground grabs
 * a frame with the FFmpeg retriever, or falls back to the platform thumbnail utility. It writes
 * the frame as a PNG under ToolUtil.local_thumbnail_path and stores the name in path_name.
 * onPostExecute then has Glide load that saved file rather than the in-memory bitmap.
 */
package cn.com.jalnenor.azdome.jieli.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.microshow.rxffmpeg.FFmpegMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class JlImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
    private final String videoThumbnail = "ffmpeg -i %s -y -f image2 -t 0.001 -s 352x240 %s";
    private Context mContext;
    /**
     * Held weakly so a pending task does not keep the view alive; if it has been collected,
     * onPostExecute changes nothing.
     */
    private final WeakReference<ImageView> imageViewReference;
    private String path_name = null;
    private int index = 0;

    public JlImageDownloaderTask(Context context, ImageView imageView) {
        mContext = context;
        imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        ToolUtil.checkLocalFolder();
        // params[0] is the video source and params[1] the thumbnail file name; passing fewer than
        // two strings throws ArrayIndexOutOfBoundsException.
        return downloadBitmap(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // A cancelled task is treated like a failed one, so the placeholder is shown.
        if (isCancelled()) {
            bitmap = null;
        }

        ImageView imageView = imageViewReference.get();
        if (imageView != null) {
            if (bitmap != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存硬盘中不重新获取
                        .priority(Priority.HIGH);//设置请求优先级
                // The returned bitmap only signals success; Glide loads the PNG that savePhoto
                // wrote under path_name, set in the background call.
                Glide.with(DashCamApplication.getAppContext())
                        .load(ToolUtil.local_thumbnail_path + "/" + path_name)
                        .apply(options)
                        .thumbnail(0.2f)
                        .into(imageView);
            } else {
                Drawable placeholder = imageView.getContext().getResources().getDrawable(R.mipmap.ic_placeholder);
                imageView.setImageDrawable(placeholder);
            }
        }
    }

    private Bitmap downloadBitmap(String params, String path_name) {
        this.path_name = path_name;
        Bitmap bitmap = null;
        FFmpegMediaMetadataRetriever fmmr = null;
        try {
            fmmr = new FFmpegMediaMetadataRetriever();
            fmmr.setDataSource(params);
            bitmap = fmmr.getFrameAtTime(10000);
            fmmr.release();
            // Nulled after release so the finally block releases only when an exception came
            // before this point.
            fmmr = null;
            if (bitmap == null) {
                // Fallback when the retriever yields no frame: a micro-kind thumbnail is cropped
                // to 80x80, and the uncropped input is recycled.
                bitmap = ThumbnailUtils.createVideoThumbnail(params, MediaStore.Images.Thumbnails.MICRO_KIND);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 80, 80, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        } catch (IllegalArgumentException e) {
            Log.d("ltnq", "参数异常，地址错误");
        } finally {
            if (fmmr != null) {
                fmmr.release();
            }
        }
        // Runs even when bitmap is null, so a stale file of the same name is removed rather than
        // shown.
        savePhoto(bitmap, path_name);
        return bitmap;
    }


    private void savePhoto(Bitmap bitmap, String fileName) {

        Log.d("ltnq", ToolUtil.local_thumbnail_path + "/" + fileName);
        File file = new File(ToolUtil.local_thumbnail_path, fileName);

        // make sure the thumbnail folder exists, not a folder at the file's own path
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();

        FileOutputStream fos = null;
        boolean saved = false;

        try {
            // Opening the stream creates or truncates the file before any check on bitmap; the
            // saved flag decides whether it is kept.
            fos = new FileOutputStream(file);
            if (bitmap != null) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    file.getPath();
                    fos.flush();
                    saved = true;
                }
            } else {
                LogHelper.d("bitmap 为空");
            }
        } catch (FileNotFoundException e) {
            file.delete();
            e.printStackTrace();
            LogHelper.e("FileNotFound");
        } catch (IOException e) {
            file.delete();
            LogHelper.e(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any path that did not reach saved = true deletes the file, so Glide never loads an
            // empty or partial image.
            if (!saved) {
                file.delete();
            }
        }
    }
}
