package com.bridazo.yanyuan.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache as the settings screen shows and clears it: the internal cache folder and,
 * when external storage is mounted, the external one (Glide's image cache lives there too).
 */
public class FileCacheUtils {

    /** Total size of the cache folders, formatted as getFormatSize does. */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // External storage is skipped when not mounted. getExternalCacheDir can still return null,
        // which getFolderSize counts as 0.
        if (isExternalMounted()) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static void deleteContents(File dir) {
        // Null and plain files have no contents, so there is nothing to recurse into.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or when the folder can't be read.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptying first is needed because File.delete fails on a non-empty directory. Failed
            // deletes are silently ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /** Bytes of all files under file (a missing file counts 0). */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as text: under 1 KB "0K", then KB, MB, GB or TB with two decimals, e.g. 1536 bytes
     * give "1.50KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, e.g. 1023, shows as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return twoDecimals(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return twoDecimals(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return twoDecimals(gigaByte) + "GB";
        }
        return twoDecimals(teraBytes) + "TB";
    }

    private static String twoDecimals(double value) {
        // Going through Double.toString keeps the decimal digits, so 1.005 rounds to 1.01. new
        // BigDecimal(1.005) would give 1.00.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
