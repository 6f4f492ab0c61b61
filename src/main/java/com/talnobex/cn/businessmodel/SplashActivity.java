/*
 * Shows a full-screen image, taken from the "filepath" intent extra, under a circular countdown
 * that runs for 5 seconds. When the countdown reaches zero, or the user taps it, the screen opens
 * MainActivity if CommonUtils reports a login and LoginActivity otherwise, then finishes. The
 * isClick flag ensures only one of these two paths navigates.
 */
package com.talnobex.cn.businessmodel;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.SplashBean;
import com.talnobex.cn.businessmodel.contract.SplashContract;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.presenter.SplashPresenter;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleProgressbar;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.splachView {

    @BindView(R.id.image)
    ImageView imageView;
    private String filePath;

    @BindView(R.id.tv_red_skip)
    CircleProgressbar mCircleProgressbar;

    /**
     * Once true, the countdown listener no longer navigates. A tap sets it so the later zero tick
     * does not open a second screen, and onDestroy sets it so a tick after destruction does
     * nothing.
     */
    private boolean isClick = false;

    @Override
    protected SplashPresenter onCreatePresenter() {
        return new SplashPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        filePath = getIntent().getStringExtra("filepath");
        ImageManager.getInstance().loadImage(mContext, filePath, imageView);
        mCircleProgressbar.setOutLineColor(Color.TRANSPARENT);
        // The in-circle colour is semi-transparent black and the progress line is white, so the
        // countdown stays readable over any image.
        mCircleProgressbar.setInCircleColor(Color.parseColor("#70000000"));
        mCircleProgressbar.setProgressColor(Color.parseColor("#ffffff"));
        mCircleProgressbar.setProgressLineWidth(5);
        mCircleProgressbar.setProgressType(CircleProgressbar.ProgressType.COUNT_BACK);
        mCircleProgressbar.setTimeMillis(5000);
        mCircleProgressbar.reStart();
        // The id 1 registered here is the value that arrives as what in progressListener, which
        // acts only on case 1.
        mCircleProgressbar.setCountdownProgressListener(1, progressListener);
        mCircleProgressbar.reStart();

        mCircleProgressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }

    private CircleProgressbar.OnCountdownProgressListener progressListener = new CircleProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            switch (what) {
                case 1:
                    // Progress counts back to 0 in COUNT_BACK mode, so 0 marks the end of the 5000
                    // ms countdown.
                    if (progress == 0 && !isClick) {
                        if (CommonUtils.isLogin()) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onSuccess(SplashBean.ListBean bean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isClick =true;
    }
}
