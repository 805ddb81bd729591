/*
 * Exposes cache-size reporting, cache clearing and an APK archive check to JavaScript through
 * promises. The constructor stores the React context in a static field that every bridged method
 * reads, so an instance must be created before any method runs. Size and clearing both cover the
 * internal cache directory and, when external storage is mounted, the external cache directory.
 */
package com.eldevel.doctor.nativeUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.IOException;

public class NativeUtilModule extends ReactContextBaseJavaModule {

    /**
     * Shared by all static methods; it holds the context given to the most recently constructed
     * instance.
     */
    private static ReactApplicationContext reactContext =  null;

    @Override
    public String getName() {
        return "NativeUtil";
    }

    public NativeUtilModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        NativeUtilModule.reactContext = reactContext;
    }

    @ReactMethod
    public static void getTotalCacheSize(Promise promise) throws Exception {
        try {
            long cacheSize = getFolderSize(reactContext.getCacheDir());
            //如果外部存储已挂载，那么加上外部缓存的大小
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(reactContext.getExternalCacheDir());
            }
            // Resolves a formatted string such as "1.5M", not a byte count.
            promise.resolve(getFormatSize(cacheSize));
        } catch (IOException e) {
            promise.reject(e);
        }
    }

    /**
     * Recursively adds the lengths of all regular files below the directory. For a null argument
     * or a plain file, listFiles fails or yields null, the exception is caught and 0 is returned.
     * A failure in a subfolder only drops that subfolder's share.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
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
     * Integer division drops bytes below 1 KB. The KB remainder is shown as tenths of a megabyte,
     * rounded down: 1,572,864 bytes is 1 MB and 512 KB, shown as "1.5M".
     */
    public static String getFormatSize(long size) {
        long kiloByte = size / 1024;
        int megaByte = (int) (kiloByte / 1024);
        int remainingKB = (int) (kiloByte % 1024);
        // remainingKB stays below 1024, so the tenths digit is always 0 to 9.
        return megaByte + "." + remainingKB * 10 / 1024 + "M";
    }

    @ReactMethod
    public static void clearAllCache(Promise promise) {
        deleteDir(reactContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(reactContext.getExternalCacheDir());
        }
        // Resolves whatever deleteDir returned, so a partial deletion still reports success.
        promise.resolve(null);
    }


    /**
     * Deletes children depth-first because File.delete only removes empty directories. It stops at
     * the first child that fails; a null or unlistable directory is left as it is.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Also reached for the top-level directory, so the cache folder itself is removed once
        // emptied.
        return dir != null && dir.delete();
    }

    @ReactMethod
    public static void getUninatllApkInfo(String filePath, Promise promise) {
        PackageManager pm = reactContext.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package archive,
        // so the promise resolves false then and true otherwise.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        promise.resolve(info != null);
    }

}
