/*
 * Copies a local image or video file into the shared MediaStore so it appears in the gallery.
 * copyFileToGallery guesses a MIME type from the extension, picks the image, video or generic
 * files collection, and inserts a row with the file's name, type and add time. It then streams the
 * file's bytes into the new row's file descriptor. On Android 10 and later it also sets a relative
 * folder and finishes with an IS_PENDING update, while older versions do the plain copy. Failures
 * are printed and swallowed, so callers get no result.
 */
package cn.com.jalnenor.azdome.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import cn.com.privemex.global.GlobalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MediaStoreUtils {

    public static void copyFileToGallery(File sourceFile) {
        // A missing source file is ignored silently and nothing is inserted.
        if (!sourceFile.exists()) {
            return;
        }

        // 确定媒体类型和 MIME 类型
        String mimeType = getMimeType(sourceFile);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // MediaStore dates are in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);

        // 根据文件类型插入到对应的集合
        ContentResolver resolver = GlobalApplication.getContext().getContentResolver();
        // RELATIVE_PATH exists only from API 29, so only this branch sets it: images land under
        // Pictures and videos under Movies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+
            Uri collection;
            if (mimeType.startsWith("image/")) {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        getRelativePath(mimeType, Environment.DIRECTORY_PICTURES));
            } else if (mimeType.startsWith("video/")) {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        getRelativePath(mimeType, Environment.DIRECTORY_MOVIES));
            } else {
                // Files that are neither image nor video go to the generic external files
                // collection with no relative path.
                collection = MediaStore.Files.getContentUri("external");
            }
            // 创建 URI
            Uri itemUri = resolver.insert(collection, values);
            // insert returns null when the provider rejects the row, and then no copy happens.
            if (itemUri != null) {
                copyFileToGalleryQ(resolver, itemUri, sourceFile);
            }
        } else {
            // 适用于 Android 9及以下版本
            Uri collection;
            if (mimeType.startsWith("image/")) {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.startsWith("video/")) {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                collection = MediaStore.Files.getContentUri("external");
            }
            // Same null check as the API 29 branch: without a row there is nothing to write into.
            Uri itemUri = resolver.insert(collection, values);
            if (itemUri != null) {
                copyFileToGalleryLegacy(resolver, itemUri, sourceFile);
            }
        }
    }

    private static String getMimeType(File file) {
        // Takes the text after the last dot and lowercases it, so "Trip.MP4" gives "mp4". With no
        // dot, lastIndexOf gives -1, so the whole name is used and normally falls to the default
        // type.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();
        // Only the prefix of the returned type ("image/" or "video/") drives which collection the
        // caller chooses.
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
                return "image/jpeg";
            case "mp4":
            case "avi":
            case "mkv":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    // 适用于 Android 9及以下版本
    private static void copyFileToGalleryLegacy(ContentResolver resolver, Uri targetUri, File sourceFile) {
        // Opens the new row for writing and copies in 8 KB chunks; read returns -1 at end of file,
        // which ends the loop. Any exception is printed, and the inserted row is left in place.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(targetUri, "w")) {
            if (pfd != null) {
                try (FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                     FileInputStream fis = new FileInputStream(sourceFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = fis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 适用于 Android 10+，使用 IS_PENDING 标志
    private static void copyFileToGalleryQ(ContentResolver resolver, Uri targetUri, File sourceFile) {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(targetUri, "w")) {
            if (pfd != null) {
                try (FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                     FileInputStream fis = new FileInputStream(sourceFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = fis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                }
            }
            // Runs after both streams have closed, so the file is complete when IS_PENDING is
            // cleared. An exception during the copy skips this update.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(targetUri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the directory unchanged for every MIME type, so the caller's choice of directory
     * alone decides the folder.
     */
    private static String getRelativePath(String mimeType, String directory) {
        if (mimeType.startsWith("image/")) {
            return directory;
        } else if (mimeType.startsWith("video/")) {
            return directory;
        }
        return directory;  // 默认相对路径
    }

}
