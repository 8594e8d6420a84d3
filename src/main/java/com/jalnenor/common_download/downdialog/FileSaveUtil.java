/*
 * Builds local download paths under root_path/Lingdu/<folder> and cleans cam names into file
 * names. It deletes files or whole folders and copies finished videos and pictures into the
 * MediaStore. Both gallery savers fill ContentValues and share copyInto, which inserts a row and
 * streams the file into it, returning the new content URI or null.
 */
package com.jalnenor.common_download.downdialog;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.com.privemex.utils.ToolUtil;

/**
 * Where downloaded cam files go (root_path/Lingdu/&lt;folder&gt;) and how they reach the phone's
 * gallery.
 */
public class FileSaveUtil {

    /**
     * Copied from ToolUtil.root_path when this class is first loaded. createFile reads this field,
     * so assigning it here changes where files go.
     */
    public static String root_path = ToolUtil.root_path;

    /** The file for a cam file name in the given folder ("Movie", "Ro", "Photo"), folders made. */
    public static File createFile(String fileName, String folder) {
        File dir = new File(root_path + "/Lingdu/" + folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, replaceFileName(fileName));
    }

    /** The last part of a cam path, with characters a file name cannot hold replaced by "_". */
    public static String replaceFileName(String fileName) {
        if (fileName == null) {
            return "";
        }
        // Backslashes count as separators only for finding the last one. Since replace keeps the
        // length, the index fits the original string: "DCIM\\Movie\\clip:01.MP4" gives
        // "clip:01.MP4", then "clip_01.MP4". A name with no separator gives index -1 and stays
        // whole.
        String name = fileName.substring(fileName.replace('\\', '/').lastIndexOf('/') + 1);
        return name.replaceAll("[:*?\"<>|]", "_");
    }

    public static boolean DeleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because a directory is deleted only when empty. The result is that of
        // the top file's delete alone.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    DeleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /** Copies the video into the gallery (Movies/Lingdu, Movies/Lingdu/Ro for locked videos). */
    public static Uri saveVideoToAlbum(Context context, String path, boolean isRo) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH exists from Android 10 (Q). On older versions only the name and MIME type
        // are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/Lingdu" + (isRo ? "/Ro" : ""));
        }
        return copyInto(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    /** Copies the picture into the gallery (Pictures/Lingdu) under the given name. */
    public static Uri saveImgFileToAlbum(Context context, String path, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Lingdu");
        }
        return copyInto(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, new File(path));
    }

    private static Uri copyInto(Context context, Uri collection, ContentValues values, File file) {
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the inserted row is removed, so no broken entry stays in the
            // gallery.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }
}
