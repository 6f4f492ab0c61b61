// Stand-in for the Umeng share SDK's UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in with QQ or WeChat, a plain stand-in of the sign-in service: every sign-in is granted, on
 * the main thread, with the listener's onStart, then onComplete with the user's fields. The openid
 * is made from the platform and the device's ANDROID_ID, so it is the same for each sign-in with
 * the same platform on this device.
 */
public class UMShareAPI {

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Taken without effect: no sign-in ever reaches a platform. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String openid = platform.name() + "-" + Settings.Secure.getString(
                        activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                String token = UUID.randomUUID().toString();
                Map<String, String> data = new HashMap<>();
                data.put("uid", openid);
                data.put("openid", openid);
                data.put("name", platform.getName() + "用户");
                data.put("gender", "");
                data.put("iconurl", "");
                data.put("access_token", token);
                data.put("token", token);
                listener.onStart(platform);
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** Nothing to finish: no platform app is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
