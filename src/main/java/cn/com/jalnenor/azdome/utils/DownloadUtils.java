/*
 * Helpers for download display: a file size as readable text with a unit, and a file name taken
 * from a URL or path.
 */
package cn.com.jalnenor.azdome.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * PackageName  cn.com.jalnenor.azdome.utils
 * 文件下载工具
 */

public class DownloadUtils {
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        //,分别表示b为单出字节，k为kb，M为mb
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // The exponent of 1024 picks the unit. For 1536, log10(1536)/log10(1024)≈1.06 truncates to
        // 1, so 1536/1024 gives "1.5 kb". The five units cover sizes below 1024^5 bytes.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String fileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        final char ch1 = '#';
        int idx = path.lastIndexOf(ch1);
        if (idx > 0) {
            path = path.substring(0, idx);
        }

        final char ch2 = '?';
        idx = path.lastIndexOf(ch2);
        if (idx > 0) {
            path = path.substring(0, idx);
        }

        idx = path.lastIndexOf('/');
        if (idx >= 0) {
            path = path.substring(idx + 1);
        }
        System.out.println("fileName " + path);
        if (path.isEmpty()) {
            return "";
        }

        final String fmt = "[a-zA-Z_0-9\\.\\-\\(\\)\\%]+";
        // The whole name must use only letters, digits, '_', '.', '-', '(', ')' and '%', otherwise
        // "" is returned.
        if (Pattern.matches(fmt, path)) {
            return path;
        } else {
            return "";
        }
    }
}
