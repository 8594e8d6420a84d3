/*
 * Measures and clears the internal cache folder, plus the external one only while external storage
 * is mounted, walking each tree recursively. getTotalCacheSize sums byte counts from getFileSize
 * and formats them with getFormatSize. clearAllCache hands both folders to deleteDir.
 */
package cn.com.privemex.widgets;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFileSize counts a null folder as 0 bytes.
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes a file, or a folder with all it holds. True when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            // A null folder counts as already gone, so a missing external cache dir does not make
            // clearing fail.
            return true;
        }
        if (dir.isDirectory()) {
            // listFiles gives null when the path cannot be listed; the method then goes straight
            // to deleting dir itself.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed, leaving the rest in place,
                    // since a non-empty folder could not be deleted anyway.
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }
        // A file that vanished before delete ran still counts as success.
        return dir.delete() || !dir.exists();
    }

    /**
     * Bytes of a file, or of everything in a folder; 0 for null or a missing file.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Sizes as "0K", "512.00KB", "1.50MB", "2.00GB" or "1.00TB".
     */
    public static String getFormatSize(double size) {
        // Units step by 1024. For example, 1,572,864 bytes gives 1536 KB, which is not below 1024,
        // so it goes on to 1.5 MB and prints "1.50MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The double passes through Double.toString, so the rounding works on its printed
            // decimal form rather than its exact binary value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
