// Stand-in for XUpdate's XUpdate (with its update builder).
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Version check: newBuild(context) gives a Builder whose update() asks the update URL, lets the
 * parser read the answer and, when it reports a newer version, shows that version's name and notes
 * in a dialog whose "更新" button opens the download URL. A failed request or no update shows nothing.
 */
public final class XUpdate {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    /** Collects the check's settings; update() runs it. */
    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Taken without effect: the check runs on any network. */
        public Builder isWifiOnly(boolean wifiOnly) {
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** POSTs an empty form to the update URL on OkHttp's thread; the dialog is shown on the main thread. */
        public void update() {
            final Handler main = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder()
                    .url(updateUrl)
                    .post(new FormBody.Builder().build())
                    .build();
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final UpdateEntity entity;
                    try {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        entity = parser.parseJson(response.body().string());
                    } catch (Exception e) {
                        return;
                    } finally {
                        response.close();
                    }
                    if (entity.isHasUpdate()) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(entity);
                            }
                        });
                    }
                }
            });
        }

        private void showDialog(final UpdateEntity entity) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
