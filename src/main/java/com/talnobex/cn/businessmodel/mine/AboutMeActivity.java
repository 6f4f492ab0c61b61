/*
 * Shows an HTML page for a numeric id passed in the intent, fetched through AboutMePresenter, with
 * the screen title also taken from the intent. initViews requests the page, and onSuccess renders
 * the returned detail with Html.fromHtml and a NetworkImageGetter. Each img tag starts as an empty
 * LevelListDrawable that a LoadImage task later fills with the downloaded bitmap. After filling a
 * placeholder, the task re-sets the TextView's text so the image is laid out. The scrolling
 * movement method lets the text view scroll by itself.
 */
package com.talnobex.cn.businessmodel.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.AboutMeDetails;
import com.talnobex.cn.businessmodel.contract.AboutMeContract;
import com.talnobex.cn.businessmodel.presenter.AboutMePresenter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class AboutMeActivity extends BaseActivity<AboutMePresenter> implements AboutMeContract.aboutmeView {


    @BindView(R.id.content_tv)
    TextView contentTv;

    private String title;
    private int news_id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_banner_details;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        // The id defaults to 0 when the extra is absent. AccountSetActivity passes fixed ids, each
        // with a matching title.
        news_id = getIntent().getIntExtra("news_id",0);
        initTitle(false, true, title);
        // The presenter takes the id as a string, so the int is concatenated to text; for example,
        // 4 becomes "4".
        mPresenter.onGetData(news_id+"");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected AboutMePresenter onCreatePresenter() {
        return new AboutMePresenter(mContext);
    }

    @Override
    public void onSuccess(AboutMeDetails.DataBean dataBean) {
        NetworkImageGetter networkImageGetter = new NetworkImageGetter();
        Spanned htmlContent = Html.fromHtml(dataBean.getDetail(), networkImageGetter, null);
        contentTv.setText(htmlContent);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onFail() {

    }

    private final class NetworkImageGetter implements Html.ImageGetter {

        /**
         * Returns at once with an empty placeholder. The image takes no space until LoadImage adds
         * a level and selects it.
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
            // The params must be the URL first and the placeholder second, in the order
            // getDrawable passes them.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            }catch (MalformedURLException e){
                e.printStackTrace();
            }
            catch (IOException e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If the download or decode fails, the placeholder stays empty and the text is not
            // redrawn.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // 适应宽度
                int intrinsicHeight = (int) ((float)getWindowManager().getDefaultDisplay().getWidth() / bitmap.getWidth() * bitmap.getHeight());
                mDrawable.setBounds(0, 0, getWindowManager().getDefaultDisplay().getWidth()-60, intrinsicHeight);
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
