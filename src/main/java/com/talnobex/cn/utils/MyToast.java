package com.talnobex.cn.utils;

import android.content.Context;
import android.widget.Toast;

import com.talnobex.cn.base.BaseApplication;

/**
 * Short toasts, from the application context or a given one.
 */
public class MyToast {

    public static void s(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
