package com.talnobex.cn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.UserBean;
import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * Small helpers shared by the screens: the loading dialog, the stored login state and user data,
 * screen and version facts, the clipboard and the soft keyboard.
 */
public class CommonUtils {

    /**
     * Shows a loading dialog with the given hint and returns it, so the caller only has to dismiss it.
     */
    public static ZLoadingDialog getDialog(Context context, String message) {
        return new ZLoadingDialog(context).setHintText(message).show();
    }

    public static boolean isLogin() {
        return BaseApplication.mSharedPrefConfigUtil.getBoolean("IS_LOGIN", false);
    }

    /**
     * Stores the logged-in member's token, id, mobile, sex, province and VIP flag, and commits them.
     */
    public static void setUserData(UserBean bean) {
        BaseApplication.mSharedPrefConfigUtil
                .putString("TOKEN", bean.getToken())
                .putString("member_id", bean.getMember_id() + "")
                .putString("mobile", bean.getMobile())
                .putString("SEX", bean.getSex())
                .putString("PROVINCE", bean.getProvince())
                .putInt("ISHUIYUAN", bean.getIs_vip())
                .commit();
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The installed versionCode, or 0 if the package cannot be read. */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The installed versionName, or "" if the package cannot be read. */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Puts the text on the system clipboard as plain text. */
    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Hides the soft keyboard shown for the given view. */
    public static void HideService(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
