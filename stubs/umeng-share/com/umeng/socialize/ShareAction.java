// Stand-in for the Umeng share SDK's ShareAction.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share of a web card to a platform, a plain stand-in of the share service: share() delivers the
 * card, on the main thread, with the callback's onStart, then onResult. Before onResult it logs the
 * delivered card under the tag "UMShare": the platform's name, the card's title and its address.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener callback = this.callback;
        final UMWeb media = this.media;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                Log.i("UMShare", platform.getName() + " " + media.getTitle() + " " + media.getUrl());
                callback.onResult(platform);
            }
        });
    }
}
