/*
 * Sends messages to android.util.Log under the tag shoppingguide, at info, debug or error level
 * depending on the method.
 */
package com.selbetia.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
