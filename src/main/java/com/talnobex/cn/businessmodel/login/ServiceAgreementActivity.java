/*
 * Shows a web page in a ProgressWebView. initViews reads the title and url extras, configures the
 * view and loads the url. A custom client cancels loads that hit SSL errors, and the back key
 * steps back through the page history before leaving the screen. onDestroy stops and destroys the
 * view before the base class tears down.
 */
package com.talnobex.cn.businessmodel.login;

import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.view.ProgressWebView;

public class ServiceAgreementActivity extends BaseActivity {
    String title;
    String url;
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initViews() {
        // The "title" extra is shown in the header below.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        initTitle(false, true, title);
        // Fixes the text zoom at 100 percent, so page text is rendered at its unscaled size.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        //加载网址
        mWebView.loadUrl(url);
        //加载重定向网页
        mWebView.setWebViewClient(new MyWebViewClient());
        initListener();
    }


    /**
     * The chrome client only logs progress values, for example "42****", and updates no view.
     */
    public void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Log.i("progress", progress + "****");
            }
        });
    }

    @Override
    public void onDestroy() {
        // The view is stopped and destroyed before super.onDestroy, while the bound field still
        // refers to it.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }

    //设置回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates inside the page only while history exists; on the first page the key
        // falls through to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void loadData() {

    }

    //Web视图
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding, so such pages are not
            // shown.
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("WebView", url + "********");
            // Returning the base result leaves navigation to the WebView, so followed links and
            // redirects load inside it after being logged.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returns null, so no presenter is supplied for this screen.
        return null;
    }

}
