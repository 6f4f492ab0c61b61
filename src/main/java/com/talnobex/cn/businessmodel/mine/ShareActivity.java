/*
 * Builds an invitation screen from the "code" intent extra. The code is appended to the share
 * link, and that link is encoded into one QR bitmap that is shown in two image views, each with
 * the code text beside it. Taps can copy the link, share it as a web card to WeChat or QQ through
 * the Umeng share API, or, once storage permissions are granted, snapshot the poster layout into
 * an image file on external storage. The link field is rewritten once in initViews and then read
 * by both the copy path and the share path, so both depend on initViews having run first.
 */
package com.talnobex.cn.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyLog;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.utils.ZXingUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.hb_tv)
    TextView hbTv;
    @BindView(R.id.link_tv)
    TextView linkTv;
    @BindView(R.id.yqm_tv)
    TextView yqmTv;
    @BindView(R.id.haibao_lv)
    LinearLayout haibaoLv;
    @BindView(R.id.qrcode2_img)
    ImageView qrcodeImg2;
    @BindView(R.id.yqm2_tv)
    TextView yqmTv2;
    private String code;

    /**
     * Holds the last poster file that was written; it is set only after compress reports success,
     * so it stays null until a save has completed.
     */
    public File haibaoFile;
    /**
     * Starts as the base share address; after initViews it holds the full invitation link with the
     * code query, and that full link is what gets copied, shared and encoded.
     */
    String link = "http://www.share-site.example/";
    /**
     * Passed to every ShareAction as its callback; only failures are acted on, by logging the
     * throwable message under the "share" tag, while start, result and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @param share_media 平台名称
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        /**
         * @param share_media 平台名称
         * @param throwable   错误信息
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyLog.e("share", throwable.getMessage());
        }

        /**
         * @param share_media 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_share;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created because this screen loads nothing remotely.
        return null;
    }

    @Override
    protected void initViews() {
        // If the extra is absent, code is null and string concatenation turns it into the text
        // "null" in both the link and the labels.
        code = getIntent().getStringExtra("code");
        initTitle(true, true, "");
        // Must run only once per screen, because a second run would append another "?code=" query
        // to the already extended link.
        link = link + "?code=" + code;
        // Encodes the full link into a 600 by 600 black-on-white bitmap, and the same bitmap
        // instance is then set on both image views.
        Bitmap qrcodeBitmap = ZXingUtils.createQRCodeBitmap(link, 600, 600,
                "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE);
        qrcodeImg.setImageBitmap(qrcodeBitmap);
        qrcodeImg2.setImageBitmap(qrcodeBitmap);

        yqmTv.setText("邀请码：" + code);
        yqmTv2.setText("邀请码：" + code);
    }

    @Override
    protected void loadData() {
    }


    @OnClick({R.id.hb_tv,R.id.link_tv,R.id.yqm_tv,R.id.weixin_tv,R.id.qq_tv})
    public void onClick(View view){
        // hb_tv saves the poster, link_tv copies the link, and weixin_tv and qq_tv pass type 1 or
        // 2 to setShare.
        switch (view.getId()){
            case R.id.hb_tv:
                setPermission();
                break;
            case R.id.link_tv:
                CommonUtils.copyClipboard(mContext,link);
                MyToast.s("复制链接成功成功");
                break;
            case R.id.weixin_tv:
                setShare(1, link);
                break;
            case R.id.qq_tv:
                setShare(2, link);
                break;
        }
    }

    /**
     * Requests both storage permissions in one call; RxPermissions emits true only when all of
     * them are granted, and only then is the poster saved, so a denial does nothing and shows no
     * message.
     */
    public void setPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            savePoster();
                        }
                    }
                });
    }

    /*生成图片并保存*/
    private void savePoster() {
        // The drawing cache must be enabled before getDrawingCache can return a bitmap; the
        // UNSPECIFIED measure specs ask the layout for its unconstrained size.
        haibaoLv.setDrawingCacheEnabled(true);
        haibaoLv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = haibaoLv.getDrawingCache();
        // getDrawingCache can return null, for example for a view with zero size, and in that case
        // nothing is written.
        if (bitmap != null) {
            saveToLocal(bitmap);
        }
    }

    /*保存至指定目录*/
    public void saveToLocal(Bitmap bitmap) {
        try {
            // Builds a folder named after the app name under the external storage root. mkdir
            // creates only that single level and its result is not checked, so a failure shows up
            // as an exception from FileOutputStream.
            String saveDir = Environment.getExternalStorageDirectory() + "";
            File dir = new File(saveDir, mContext.getString(R.string.app_name));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The millisecond timestamp in the name keeps repeated saves from overwriting each
            // other.
            File file = new File(dir,
                    "view_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Only when compression succeeds is the stream flushed, the media scanner told
                // about the file so galleries list it, haibaoFile recorded and the toast shown.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    fos.flush();

                    Uri uri = Uri.fromFile(file);
                    Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    mContext.sendBroadcast(intent2);

                    haibaoFile = file;
                    MyToast.s("海报保存成功");
                }
            } catch (IOException e) {
                e.printStackTrace();
                MyToast.s("海报保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the SDK can finish a share that returned from the
        // platform app and report it to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a web card with a title, a description and the launcher icon as its thumbnail. A type
     * of 1 shares it to WeChat, 2 shares it to QQ, and any other value does nothing.
     */
    public void setShare(int type, String url) {
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(url);
        web.setTitle("彩虹婚恋");
        web.setDescription("国内最大的形婚交友平台");
        web.setThumb(image);
        web.setDescription("国内最大的形婚交友平台");
        if (type == 1) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        } else if (type == 2) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }
}
