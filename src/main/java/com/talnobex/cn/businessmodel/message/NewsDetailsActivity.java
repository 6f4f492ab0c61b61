/*
 * Shows one system message's detail as HTML in a TextView, with inline images fetched over the
 * network after the text is first shown. initViews reads the parcelled list item from the
 * launching intent and renders its detail through Html.fromHtml. Each img tag gets an empty
 * LevelListDrawable placeholder at once, while a LoadImage task downloads the bitmap. When a
 * download finishes, the task adds the bitmap as level 1 of that same placeholder and sizes it to
 * the screen width. It then re-sets the TextView's text so the span is laid out again with the
 * real image.
 */
package com.talnobex.cn.businessmodel.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.NewsListBean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class NewsDetailsActivity extends BaseActivity {


    @BindView(R.id.content_tv)
    TextView contentTv;

    private NewsListBean.ListBean newsListBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initViews() {
        // NewsListFragment writes this extra under the same key when its details view is tapped.
        newsListBean = getIntent().getParcelableExtra("newsListBean");
        initTitle(false, true, "系统消息");
        NetworkImageGetter networkImageGetter = new NetworkImageGetter();
        Spanned htmlContent = Html.fromHtml(newsListBean.getDetail(), networkImageGetter, null);
        contentTv.setText(htmlContent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    private final class NetworkImageGetter implements Html.ImageGetter {

        /**
         * Html.fromHtml calls this once per img tag and gets an empty placeholder back at once, so
         * the image takes no space until its download completes.
         */
        public Drawable getDrawable(String source) {
            LevelListDrawable levelListDrawable = new LevelListDrawable();

            new LoadImage().execute(source, levelListDrawable);
            return levelListDrawable;
        }

    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // The params are positional: the image URL, then the placeholder to fill. Their order
            // must match the execute call in getDrawable.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap, from a failed download or an undecodable stream, leaves the
            // placeholder empty and skips the redraw.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // 适应宽度
                int intrinsicHeight = (int) ((float)getWindowManager().getDefaultDisplay().getWidth() / bitmap.getWidth() * bitmap.getHeight());
                mDrawable.setBounds(0, 0, getWindowManager().getDefaultDisplay().getWidth(), intrinsicHeight);
                mDrawable.setLevel(1);
                // re-set the text so the TextView redraws with the loaded image
                try {
                    CharSequence t = contentTv.getText();
                    contentTv.setText(t);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
