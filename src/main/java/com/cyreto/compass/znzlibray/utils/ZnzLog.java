/*
 * Logs errors under one tag; String.valueOf prints a null message as the text null.
 */
package com.cyreto.compass.znzlibray.utils;

import android.util.Log;

/**
 * 日志
 */
public class ZnzLog {
    private static final String TAG = "ZnzLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
