package com.bridazo.yanyuan.util;

import com.bridazo.yanyuan.MyApplication;

import java.io.File;

/**
 * File locations of the app.
 */
public class FileUtil {

    /**
     * The app's cache directory, where the HTTP layer may keep its cache.
     */
    public static File getcacheDirectory() {
        // Looked up on every call; nothing is cached here.
        return MyApplication.getInstance().getCacheDir();
    }
}
