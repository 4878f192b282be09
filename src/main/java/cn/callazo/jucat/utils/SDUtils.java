/*
 * Creates the cached-picture folder and removes files from it by age.
 */
package cn.callazo.jucat.utils;

import cn.callazo.jucat.common.AppConfig;

import java.io.File;

public class SDUtils {

    /**
     * Seven days in milliseconds, computed as a long: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long CACHE_MAX_AGE = 7L * 24 * 60 * 60 * 1000;

    public static void initAppDirectory() {
        new File(AppConfig.JUCAT_CACHE_PIC_PATH).mkdirs();
    }

    /** Deletes the cached pictures older than 7 days. */
    public static void deleteExpiredCacheFile() {
        File[] files = new File(AppConfig.JUCAT_CACHE_PIC_PATH).listFiles();
        // listFiles gives null when the folder is missing or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (System.currentTimeMillis() - file.lastModified() > CACHE_MAX_AGE) {
                file.delete();
            }
        }
    }
}
