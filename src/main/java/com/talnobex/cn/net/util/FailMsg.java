package com.talnobex.cn.net.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Decides success from an answer's status and shows the back end's message when it refused.
 */
public class FailMsg {

    public static boolean showMsg(Context context, int status, String msg) {
        if (status == 1) {
            return true;
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
