/*
 * Static helpers for file paths, unit conversion, media-store inserts and deletion, and screen
 * size. One group of directories hangs off the static root_path: Lingdu, its .cache folder, and a
 * tab_path subfolder that both getCacheDir and getDownloadDir build. A second group, used by
 * getDCIMFile and createFile, sits under the app's external Download folder reached through
 * AppUtils.getContext(). Saving video to the gallery splits on API 29 (Q). Before Q the file is
 * copied into the public Movies folder and scanned. From Q a MediaStore row is inserted with a
 * relative path, the bytes are written through the ContentResolver, and IS_PENDING is cleared. The
 * static paths are shared mutable state, so tab_path must be assigned before any directory helper
 * that reads it.
 */
package cn.com.privemex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class ToolUtil {

    private static final String TAG = "ToolUtil";
    /**
     * Fixed absolute storage root; all root_path-based folders (Lingdu, .cache, tab_path) are
     * built beneath it.
     */
    public static String root_path = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download";
    /**
     * Subfolder name under Lingdu, null until assigned. File(File, String) throws
     * NullPointerException on a null child, so getCacheDir and getDownloadDir need it set first.
     */
    public static String tab_path;
    /**
     * Computed once when the class initialises. Reassigning root_path later does not move this
     * path.
     */
    public static String local_thumbnail_path = root_path + "/Lingdu/.cache";
//    方法描述：创建本地缓存文件路径
    public static boolean checkLocalFolder() {
        // mkdir creates one level only, so this succeeds only when root_path already exists.
        // Lingdu must exist before .cache can be made below it.
        File root = new File(root_path + "/Lingdu");
        if (!root.exists()) {
            root.mkdir();
        }
        File local_cache_path = new File(local_thumbnail_path);
        if (!local_cache_path.exists()) {
            local_cache_path.mkdir();
        }
        // Reports true only when both folders exist after the attempts, whether they were just
        // made or already there.
        return root.exists() && local_cache_path.exists();
    }

//    方法描述：返回本地缓存目录，不存在时创建
    public static File LocalCache() {
        // Uses mkdir rather than mkdirs, so creation fails silently unless Lingdu already exists,
        // for example after checkLocalFolder or getAppDir.
        File local_cache_path = new File(local_thumbnail_path);
        if (!local_cache_path.exists()) {
            local_cache_path.mkdir();
        }
        return local_cache_path;
    }

//    方法描述：为给定文件名创建缓存文件路径
    public static File LocalFilde(String fileName) {
        // The cache folder is created as a side effect, but the returned file itself is not
        // created.
        return new File(LocalCache(), fileName);
    }

    /**
     * 将数字（dp单位）转换成为像素（px)
     * @param context 上下文
     * @param dpValue  (dp单位)数值
     * @return 返回数字（px单位）
     */
    public static int dp2px(Context context, float dpValue) {

        //获取屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. With
        // density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px. Negative inputs truncate toward
        // zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将数字（px单位）转换成为（dp单位）
     * @param context 上下文
     * @param pxValue  (px单位)数值
     * @return 返回dp（单位）
     */
    public static int px2dp(Context context, float pxValue) {

        //获取屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;

        // Same rounding as dp2px. With density 2.75, 100px gives 36.36 + 0.5 = 36.86, so 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据文件的原始路径生成一个全新的存放路径,这是一个存放路径，而不是沙盒路径
     */
    public static File genNewFilePath(String href) {
        try {
            // Null or empty input skips straight to the null return.
            if (href != null && !href.isEmpty()) {
                String[] ls = href.split("/");
                String fileName = ls[ls.length - 1];
                // Also creates the download directory if it is missing, through getDownloadDir.
                return genNewDownloadFile(fileName);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return null;
    }

    /**
     * 生成一个新文件（真实路径）
     */
    public static File genNewDownloadFile(String fileName) {
        return new File(getDownloadDir(), fileName);
    }

    /**
     * 生成一个新文件（缓存路径）
     */
    public static File genNewCacheFile(String fileName) {
        return new File(getCacheDir(), fileName);
    }


    /**
     * 返回应用专属的根目录
     */
    public static File getAppDir(){
        // mkdirs creates any missing parents, unlike the mkdir calls in checkLocalFolder and
        // LocalCache.
        File dir = new File(root_path, "Lingdu");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 返回应用专属的缓存目录，用于存储应用自身生成的临时录像，抓拍等
     */
    public static File getCacheDir() {
        // Resolves to Lingdu/<tab_path>, the same folder getDownloadDir builds.
        File cacheDir = new File(getAppDir(), tab_path);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 返回应用专属的数据库目录，用于存储设备下载的录像，抓拍等
     */
    public static File getDownloadDir() {
        // Same construction as getCacheDir: Lingdu/<tab_path>, created on demand.
        File downloadDir = new File(getAppDir(), tab_path);

        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        return downloadDir;
    }



    /**
     * 返回文件是否存在
     */
    public static boolean fileIsExists(String path) {
        // Any exception while building or checking the path, such as a null path, is reported as
        // "not found".
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {

            return false;
        }

        return true;
    }

    /**
     * 判断一个录像文件是否存在，目前录像的扩展名有mp4，ts，mov
     * @param fileName 录像文件名称
     */
    public static boolean isExistingVideoFile(String fileName) {
        if (fileName != null && !fileName.trim().isEmpty()) {
            try {
                // Strips the extension so each listed type can be tried on the same base name.
                // "/a/clip.ts" becomes "/a/clip", and then clip.mp4, clip.mov, clip.ts and the
                // upper-case forms are checked in turn. A name with no dot gives lastIndexOf = -1,
                // and substring throws; that is caught, so the result is false.
                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                String[] videoTypes = {"mp4", "mov", "ts", "MP4", "MOV", "TS"};
                for (String type : videoTypes) {
                    File videoFile = new File(fileName + '.' + type);
                    if (videoFile.exists()) {
                        return true;
                    }
                }
            } catch (Exception ignored) {

            }
        }

        return false;
    }

    /**
     * 真实路径转换成为缩略图路径，用于将下载数据库目录的文件指向其缩略图缓存文件
     * @param realFilePath 文件的真实路径
     */
    public static String realFilePath2CacheFilePath(String realFilePath) {
        // Plain substring replacement of the download-dir prefix with the cache-dir prefix. Paths
        // outside that directory come back unchanged.
        return realFilePath.replace(getDownloadDir().getAbsolutePath(), getCacheDir().getAbsolutePath());
    }

    /**
     * cache路径转换成为缩略图路径，用于将缩略图缓存文件指向其真实存储路径，
     * @param cacheFilePath cache的真实路径
     */
    public static String cacheFilePath2RealFilePath(String cacheFilePath) {
        // Inverse of realFilePath2CacheFilePath, replacing the cache-dir prefix with the
        // download-dir prefix.
        return cacheFilePath.replace(getCacheDir().getAbsolutePath(), getDownloadDir().getAbsolutePath());
    }

    /**
     * 刷新媒体库
     */
    public static void scanFileAsync(Context ctx, File filePathName) {
        if (filePathName != null) {
            Log.d("xxx", "Refreash MediaStore: " + filePathName.getAbsolutePath());
            // Passing null MIME types lets the scanner infer the type from the extension. The null
            // callback means the caller is never told when the scan ends.
            MediaScannerConnection.scanFile(ctx, new String[]{filePathName.getAbsolutePath()}, null, null);
        }
    }

    /**
     * 插入一张图片
     * @param context
     * @param file 图片的file
     *
     */
    public static void insertMediaPic(Context context, File file) {
        // Decodes the whole file into a Bitmap and lets MediaStore store a new copy under the file
        // name as title. The original file stays where it is.
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);

        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Also broadcasts a scan request for the original file path so the gallery picks it up.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

    }

    /**
     * 插入一个视频
     * @param context
     * @param file 视频的File
     * @param fileName 保存的视频文件名
     * @param fileFormat 视频文件的格式(如mp4,ts，mov)
     */
    public static void insertMediaVedio(Context context, File file, String fileName, String fileFormat) {
        //获取内容解析者对象
        ContentResolver resolver = context.getContentResolver();
        //设置视频的插入地址
        Uri insertVideoUri = null;

        //设置内容类型
        ContentValues values = new ContentValues();
        //获取视频文件类型
        String videoType = TextUtils.isEmpty(fileFormat) ? "*" : fileFormat;
        // From Q the row can carry a relative path and a pending flag. Older releases use the
        // plain EXTERNAL_CONTENT_URI insert in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Places the video under Movies/<package name> in shared storage.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + context.getPackageName());
            //视频的标题
            values.put(MediaStore.Video.Media.TITLE, fileName);
            //插入视频的displayName
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            //视频类型
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + videoType);
            //视频的创建时间
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            // DATE_TAKEN is in milliseconds, while DATE_ADDED above is in seconds, as MediaStore
            // expects.
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            // Keeps the entry hidden from other apps while bytes are written. It is reset to 0
            // only after a successful copy.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            insertVideoUri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

        } else {
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + videoType);
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            insertVideoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        //往内容提供者添加数据
        boolean copied = false;
        // If insert returned null, openFileDescriptor fails and the exception lands in the catch,
        // leaving copied false.
        try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(insertVideoUri, "w");
            //设置输出流输出到insertUri所制定的文件中
            FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            FileInputStream fileInputStream = new FileInputStream(file)) {

            // Copies in 8 KB chunks until read reports end of stream.
            byte[] data = new byte[1024 * 8];
            int len = 0;
            //输出文件data到insertUri
            while ((len = fileInputStream.read(data)) > 0) {
                //输出文件data到insertUri
                fileOutputStream.write(data, 0, len);
            }

            fileOutputStream.close();
            fileInputStream.close();
            parcelFileDescriptor.close();
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any failed copy the half-written MediaStore row is deleted, so no empty entry stays
        // visible.
        if (!copied) {
            if (insertVideoUri != null) {
                resolver.delete(insertVideoUri, null, null);
            }
            return;
        }

        // This runs only when the copy above succeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(insertVideoUri, values, null, null);
        }

    }

    /**
     * Picks the copy-and-scan path below Q and the MediaStore insert path from Q. isCast selects
     * the "Ro" subfolder instead of "Movie" in both.
     */
    public static boolean saveVideoToAlbum(Context context, String videoFile, boolean isCast) {
        Log.d(TAG, "saveVideoToAlbum videoFile = [" + videoFile + "]");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(context, videoFile, isCast);
        } else {
            return saveVideoToAlbumAfterQ(context, videoFile, isCast);
        }
    }

    /**
     * 保存文件到相册为Download目录时sd卡根目录
     */
    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoFile, boolean isCast) {
        BufferedOutputStream outputStream = null;
        FileInputStream inputStream = null;
        // Writes straight into the public Movies directory, under <package>/Lingdu/Ro or
        // <package>/Lingdu/Movie.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File video = new File(videoFile);
        //文件根目录-》多媒体-》包名-》具体类型-》文件
        File targetDir = new File(file, context.getPackageName() + File.separator + "Lingdu" + File.separator + (isCast ? "Ro" : "Movie"));
        File targetPath = new File(targetDir, video.getName());
        try {
            targetDir.mkdirs();
            inputStream = new FileInputStream(video);
            outputStream = new BufferedOutputStream(new FileOutputStream(targetPath));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            // Asks the scanner to index the new copy. The callback only logs the resulting path
            // and content Uri.
            MediaScannerConnection.scanFile(context, new String[]{targetPath.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) ->
                    Log.d(TAG, "saveVideoToAlbum: " + path + " " + uri));
            // The finally block still runs after this return and closes both streams.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 通过MediaStore保存视频到相册的 Movies/包名/Lingdu 目录
     */
    private static boolean saveVideoToAlbumAfterQ(Context context, String videoFile, boolean isCast) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File video = new File(videoFile);
            ContentValues videoContentValues = getVideoContentValues(context, video, isCast);
            // The values set no IS_PENDING flag. If insert returns null, the next calls throw and
            // the method returns false.
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoContentValues);
            // Bytes are written only when both the device and the app's targetSdkVersion are at
            // least Q. Otherwise the row is kept without any data written.
            copyFileAfterQ(context, resolver, video, uri);

            videoContentValues.clear();
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            // Explicitly sets IS_PENDING to 0 on the new row after the copy.
            context.getContentResolver().update(uri, videoContentValues, null, null);

            // 发广播
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void copyFileAfterQ(Context context, ContentResolver resolver, File video, Uri uri) throws IOException {
        // Also checks targetSdkVersion, so an app targeting an older SDK skips the write even on a
        // Q device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) {
            return;
        }
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            // Streams the whole file into the MediaStore entry through the output stream the
            // resolver opened for the Uri.
            Files.copy(video.toPath(), outputStream);
            outputStream.close();
        }

    }

    private static ContentValues getVideoContentValues(Context context, File video, boolean isCast) {
        ContentValues videoContentValues = new ContentValues();
        // Relative path Movies/<package>/Lingdu/Ro or .../Movie, matching the pre-Q target folder
        // so both API paths place files alike.
        videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + context.getPackageName() + File.separator + "Lingdu"+ File.separator + (isCast? "Ro": "Movie"));
        videoContentValues.put(MediaStore.Video.Media.TITLE, video.getName());
        videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        // DATE_TAKEN is in milliseconds; DATE_MODIFIED and DATE_ADDED below are in seconds.
        videoContentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        videoContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        videoContentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // Size is read from the source file before copying, so it is the byte count about to be
        // written.
        videoContentValues.put(MediaStore.Video.Media.SIZE, video.length());
        return videoContentValues;

    }



    public static void deleteFile(Context context, String filePathName) {
        // The boolean result of delete is not checked; the MediaStore cleanup runs either way.
        new File(filePathName).delete();

        // Names ending in "mp4" (any case) are removed from the video table; everything else is
        // removed from the image table. The match is on the DATA column, using the full path as
        // the LIKE pattern, and the log shows the number of deleted rows.
        Log.d("xxx", "deleteFile: " + filePathName + "\nRefreash MediaStore row:" + ((filePathName.toLowerCase().endsWith("mp4") ? context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + " LIKE ?",
                new String[]{filePathName}) :
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " LIKE ?",
                new String[]{filePathName}))));
    }

    /**
     * @param folder   这个是dcim文件夹的名称，传String类型，记得加上/
     * @param fileName 这个是要创建文件的名称
     * @return 返回创建好的文件对象
     * <p>
     * 拿到dcim目录的文件对象，
     *
     */

    public static File getDCIMFile(String folder, String fileName) {
        // Returns null when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder is appended directly to "Lingdu", so it needs a leading and trailing
            // slash. "/Photo/" with "a.jpg" gives Download/Lingdu/Photo/a.jpg.
            File p = new File(AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"Lingdu" + folder);
            if (!p.exists()) {
                p.mkdirs();
            }
            File files = new File(AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Lingdu" + folder + fileName);
            if (!files.exists()) {
                try {
                    // Failures to create the file are swallowed, so the returned File may not
                    // exist on disk.
                    files.createNewFile();
                } catch (Exception ignored) {
                }
            }
            return files;
        } else {
            return null;
        }
    }

    /**
     * getSize reports the area available to the app, which can leave out system bars. getRealSize
     * below reports the full physical display.
     */
    public static Point getWindowScreenSize(Context context) {
        Point pt = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(pt);
        return pt;
    }

    public static Point getWindowScreenRealSize(Context context) {
        Point pt = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(pt);
        return pt;
    }

    //创建文件
    public static File createFile(String sName, String sPath) {
        try {
            // A leading "/" in the child string does not make it absolute; the result still sits
            // under the Download folder.
            File file = new File(AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/Lingdu/"+sPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/Lingdu/" + sPath;

            File pathName = new File(path);
            if (!pathName.exists()) {
                pathName.mkdirs();
            }
            File file1 = new File(path, sName);
            // Any existing file of that name is deleted, so the caller always gets a fresh empty
            // file.
            if (file1.exists()) {
                file1.delete();
            }
            file1.createNewFile();
            Logger.e(String.valueOf(file1));
            return file1;
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null only on IOException; other runtime exceptions propagate to the caller.
            return null;
        }
    }

    public static File getRepeat(String id){
        // Returns the path in the download directory whether or not a file with that name is
        // there.
        File files = new File(getDownloadDir(), id);
        files.exists();
        return files;
    }

    public static void DeleteFile(File file) {
        try {
            // 首先判断这个文件是否存在
            if (file.exists()) {
                // 判断这个文件是不是一个文件
                if (file.isFile()) {
                    file.delete();// 删除这个文件
                } else if (file.isDirectory()) {// 判断这个文件是不是一个目录
                    // Only one level is cleared. Each direct child gets a single delete call, so a
                    // non-empty subdirectory stays, and then the directory delete below fails.
                    File files[] = file.listFiles();// 声明目录下所有的文件 files[];
                    for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
                        files[i].delete();// 删除目录下的每个文件
                    }
                }
                // Runs for both files and directories. A directory is removed only once it is
                // empty.
                file.delete();
            } else {
                Log.i("Tag", "所删除的文件不存在！" + '\n');
            }
        } catch (Exception e) {
            Log.i("Tag", "unable to delete the folder!");
        }
    }

    /**
     * Only the first matching extension is replaced, checked in this order. "A.MOV" gives "A.MP4",
     * "b.ts" gives "b.mp4", and ".AVI" always maps to lower-case ".mp4". contains is used, so the
     * match may sit anywhere in the name.
     */
    public static String replaceFileName(String name) {
        if (!TextUtils.isEmpty(name)) {
            // 格式转化
            if (name.contains(".MOV")) {
                name = name.replace(".MOV", ".MP4");
            } else if (name.contains(".mov")) {
                name = name.replace(".mov", ".mp4");
            } else if (name.contains(".TS")) {
                name = name.replace(".TS", ".MP4");
            } else if (name.contains(".ts")) {
                name = name.replace(".ts", ".mp4");
            } else if (name.contains(".AVI")) {
                name = name.replace(".AVI", ".mp4");
            } else if (name.contains(".avi")) {
                name = name.replace(".avi", ".mp4");
            }
        }
        return name;
    }
}
