/*
 * Both public methods cover the internal cache directory, plus the external one when
 * getExternalCacheDir returns non-null. getTotalCacheSize adds up the sizes recursively and
 * formats the total with formatSize; clearAllCache deletes contents depth-first.
 */
package com.talnobex.cn.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and, when present, external).
 */
public class AppCacheUtils {

    /** Total size of the cache directories as text, e.g. "0B", "12.5KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so that directory
        // is then skipped.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** Deletes everything inside the cache directories, keeping the directories themselves. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A file counts its length and a directory counts the sum of its children. A null listFiles
     * result counts as 0.
     */
    private static long getFolderSize(File file) {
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
     * Children are emptied before they are deleted, because File.delete fails on a non-empty
     * directory. The directory passed in is kept, and delete results are not checked.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Uses 1024 per unit, for example 1536 gives "1.5KB" and 3355443 bytes gives 3276.8 KB, which
     * prints as "3.20MB". Locale.US keeps the decimal point as '.'.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
