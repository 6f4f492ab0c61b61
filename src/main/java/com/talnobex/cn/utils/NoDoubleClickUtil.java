package com.talnobex.cn.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: isFastClick() is true for a tap that may proceed, false for a repeat
 * within a second of the last accepted one.
 */
public class NoDoubleClickUtil {

    private static final long MIN_DELAY_TIME = 1000;
    // Starts a full delay in the past, so the very first tap is always accepted.
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
