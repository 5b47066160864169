/*
 * Measures and clears the app's internal and external cache directories. getCacheSize sums file
 * sizes recursively through getFolderSize and turns the byte count into a unit string with
 * formatSize. clearCache removes both trees with the recursive deleteDir. The external directory
 * is only touched while external storage reports MEDIA_MOUNTED.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    /**
     * 清除缓存
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        // 删除内部缓存 /data/data/包名/cache
        deleteDir(context.getCacheDir());
        // 删除自己便用 getExternalCacheDir 方法 创建的目录 /sdcard/Android/data/包名/cache
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; deleteDir then returns false without throwing.
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Adds up the lengths of the regular files under file, descending into subdirectories. Any
     * exception is caught and the size gathered so far is returned. This includes listFiles
     * returning null for a missing or unreadable directory, so a null or missing file yields 0.
     */
    public static long getFolderSize(java.io.File file) throws Exception {
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + CacheUtil.getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     */
    public static String formatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit whose value is at least 1.
        // Example: 1536 gives 1.5 KB, shown as "1.50KB". 500 stays under 1 KB and is printed raw
        // as "500.0B" because size is a double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024; if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * An unmounted external storage contributes nothing; the long total is widened to double for
     * formatSize.
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    // 删除缓存目录
    private static boolean deleteDir(File dir) {
        // Children are deleted depth-first before the directory itself, because File.delete only
        // removes empty directories. The first failing child aborts with false and leaves the rest
        // in place. The directory passed in is removed too, not just its contents.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list(); //递规的方式删除文件夹
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        if (dir != null) {
            return dir.delete();
        } else return false;
    }
}
