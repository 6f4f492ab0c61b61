// Stand-in for the Umeng share SDK's UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in with QQ or WeChat, answering as the service does when the platform's app is not on the
 * device: the listener's onStart, then onError saying the app is not installed, on the main thread.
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

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, notInstalled(platform));
            }
        });
    }

    /** Nothing to finish: no platform app is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable(platform.getName() + " is not installed");
    }
}
