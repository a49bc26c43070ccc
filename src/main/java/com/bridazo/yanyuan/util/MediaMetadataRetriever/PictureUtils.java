package com.bridazo.yanyuan.util.MediaMetadataRetriever;

import java.io.File;

/**
 * Files of the frames taken from a video for its cover.
 */
public class PictureUtils {

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error or when the folder cannot be read.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Children go first because only an empty folder can be deleted; a failed delete is
        // ignored.
        file.delete();
    }
}
