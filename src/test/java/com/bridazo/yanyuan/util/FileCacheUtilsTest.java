/*
 * Checks FileCacheUtils against real files in the app's internal and external cache folders. The
 * reported total reads "0K" after a clear, grows with each file written, and returns to "0K" after
 * clearing, while the folders remain.
 */
package com.bridazo.yanyuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileCacheUtilsTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizesTheCacheFoldersAndClearsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marking external storage as mounted makes the external cache folder available, so it is
        // counted and cleared too.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing first makes the start empty, whatever earlier runs left.
        FileCacheUtils.clearAllCache(context);
        assertEquals("0K", FileCacheUtils.getTotalCacheSize(context));

        // 1 KB + 0.5 KB in the internal cache (one nested), 1 MB in the external one.
        write(new File(context.getCacheDir(), "a.bin"), 1024);
        write(new File(context.getCacheDir(), "image_manager_disk_cache/b.bin"), 512);
        // 1024 + 512 = 1536 bytes = 1.50 KB; the nested file counts, so sizes include subfolders.
        assertEquals("1.50KB", FileCacheUtils.getTotalCacheSize(context));
        write(new File(context.getExternalCacheDir(), "c.bin"), 1024 * 1024);
        // Adding 1 MB gives 1050112 bytes, about 1.0015 MB, shown as 1.00MB with two decimals.
        assertEquals("1.00MB", FileCacheUtils.getTotalCacheSize(context));

        FileCacheUtils.clearAllCache(context);
        assertEquals("0K", FileCacheUtils.getTotalCacheSize(context));
        // The folders themselves stay.
        assertTrue(context.getCacheDir().isDirectory());
        assertEquals(0, context.getCacheDir().listFiles().length);
    }
}
