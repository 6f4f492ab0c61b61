/*
 * Shows a banner's article body, stored as HTML, in a TextView, with its images loaded over the
 * network after the text is shown. Html.fromHtml asks NetworkImageGetter for one drawable per
 * image tag. Each request gets an empty LevelListDrawable at once and starts a LoadImage task for
 * that URL. When the download finishes on the UI thread, the task puts the bitmap into that same
 * drawable, sizes it and re-sets the text so the TextView lays out again. No presenter is used.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.BannerListBean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * banner详情
 */

public class BannerDetailsActivity extends BaseActivity {
    @BindView(R.id.content_tv)
    TextView contentTv;
    private BannerListBean.ListBean bannerBean;
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void initViews() {
        // The banner bean must be passed as the "bannerBean" parcelable extra; its article detail
        // supplies the HTML.
        bannerBean = getIntent().getParcelableExtra("bannerBean");
        initTitle(false, true, "系统消息");
        NetworkImageGetter networkImageGetter = new NetworkImageGetter();
        // fromHtml calls the image getter once for each image source while parsing. The
        // placeholders it gets back are empty, so the first layout shows no images. The tag
        // handler is null.
        Spanned spanned = Html.fromHtml(bannerBean.getArticle().getDetail(), networkImageGetter, null);
        contentTv.setText(spanned);


    }


    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_banner_details;
    }

    @Override
    protected void loadData() {

    }

    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // Placeholder drawable, filled in once the image has been downloaded
            LevelListDrawable mDrawable = new LevelListDrawable();
            // The URL and the drawable are passed in this order because doInBackground reads them
            // back by index and casts them.
            new LoadImage().execute(source, mDrawable);
            return mDrawable;
        }
    }


    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // The drawable is kept in a field so that onPostExecute, which runs on the UI thread,
            // can fill the same object that the Spanned already holds.
            mDrawable = (LevelListDrawable) params[1];
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any I/O failure ends up here and returns null, so onPostExecute leaves that
            // placeholder empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The bitmap is scaled to the display width less 60 and keeps its aspect ratio.
                // For example, a 1080 px display and a 540x300 bitmap give a width of 1020 and a
                // height of 1020/540*300 = 566, so the image is drawn at 1020x566.
                int width = getWindowManager().getDefaultDisplay().getWidth() - 60;
                int height = (int) ((float) width / bitmap.getWidth() * bitmap.getHeight());
                mDrawable.setBounds(0, 0, width, height);

                // The bitmap was added for levels 1 to 1, so switching to level 1 makes it the
                // drawable that is shown.
                mDrawable.setLevel(1);
                // re-set the text so the TextView redraws with the loaded image
                try {
                    CharSequence t = contentTv.getText();
                    // Setting the same text again makes the TextView measure and draw again with
                    // the new drawable bounds.
                    contentTv.setText(t);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
