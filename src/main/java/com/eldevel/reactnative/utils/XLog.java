/*
 * Forwards log calls straight to android.util.Log at info, warning and error levels. It has only
 * static methods, and the private constructor stops instances.
 */
package com.eldevel.reactnative.utils;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public final class XLog {
    private XLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // String.valueOf makes the message "null" when tr is null, instead of passing a null
        // message.
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
