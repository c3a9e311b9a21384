/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.seldano.cardmade.Util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cardmade";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
