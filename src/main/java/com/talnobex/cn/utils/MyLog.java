package com.talnobex.cn.utils;

import android.util.Log;

/**
 * Error logging that accepts a null message (callers pass Throwable.getMessage()).
 */
public class MyLog {

    public static void e(String tag, String msg) {
        // android.util.Log refuses a null message, so it is logged as "null".
        Log.e(tag, String.valueOf(msg));
    }
}
