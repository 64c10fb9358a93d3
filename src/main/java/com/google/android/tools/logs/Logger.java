package com.google.android.tools.logs;

import android.util.Log;

public class Logger {
    private static final String TAG = "GameLogs";
    /** 4 logs everything, 0 nothing */
    private static int level = 4;

    public static void logLevel(int logLevel) {
        level = logLevel;
    }

    public static void d(String msg) {
        if (level >= 4) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (level >= 3) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (level >= 1) Log.e(TAG, msg);
    }

    public static void e(Throwable tr) {
        e("", tr);
    }

    public static void e(String msg, Throwable tr) {
        if (level >= 1) Log.e(TAG, msg, tr);
    }
}
