package com.talnobex.cn.utils;

/**
 * Input checks.
 */
public class CheckUtils {

    /** True when the string is neither null nor empty. */
    public static boolean checkStringNoNull(String s) {
        return s != null && s.length() > 0;
    }
}
