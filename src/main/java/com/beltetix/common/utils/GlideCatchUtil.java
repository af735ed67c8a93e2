package com.beltetix.common.utils;

import com.beltetix.common.CommonAppContext;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide 图片缓存
 */
public class GlideCatchUtil {
    private static GlideCatchUtil sInstance;

    public static GlideCatchUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GlideCatchUtil();
        }
        return sInstance;
    }

    /**
     * Size of Glide's disk cache in MB, e.g. "1.25MB"; "0MB" when empty.
     */
    public String getCacheSize() {
        return new DecimalFormat("0.##").format(size(Glide.getPhotoCacheDir(CommonAppContext.sInstance)) / 1048576.0) + "MB";
    }

    /**
     * Clears the memory cache now and the disk cache on a worker thread, as Glide requires.
     */
    public void clearImageAllCache() {
        Glide glide = Glide.get(CommonAppContext.sInstance);
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    private long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }
}
