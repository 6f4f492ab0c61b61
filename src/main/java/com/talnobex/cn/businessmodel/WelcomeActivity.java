/*
 * Decides where the app goes at launch. If the "XIEYIFLAG" preference is not yet true, a
 * non-cancelable WelcomeDialog appears, and only its onSure stores the flag and continues.
 * Otherwise, or after that, the presenter's onPosterIndex runs. A poster result opens
 * SplashActivity with the image, and a failure goes straight to MainActivity or LoginActivity
 * depending on login state.
 */
package com.talnobex.cn.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.SplashBean;
import com.talnobex.cn.businessmodel.contract.SplashContract;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.presenter.SplashPresenter;
import com.talnobex.cn.popupwindow.WelcomeDialog;
import com.talnobex.cn.utils.CommonUtils;

public class WelcomeActivity extends BaseActivity<SplashPresenter> implements SplashContract.splachView {

    public static boolean MainFlag = false;

    Handler handler = new Handler();
    boolean isMoniterRun = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            // The dialog is posted 10 ms later through the handler rather than shown directly
            // inside loadData.
            handler.postDelayed(runnable, 10);
        } else {
            mPresenter.onPosterIndex();
        }
    }

    @Override
    protected SplashPresenter onCreatePresenter() {
        return new SplashPresenter(mContext);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            WelcomeDialog welcomeDialog = new WelcomeDialog(mContext);
            welcomeDialog.setCancelable(false);
            welcomeDialog.onStartDiglog();
            welcomeDialog.setSubinface(new WelcomeDialog.subInface() {
                @Override
                public void onSure() {
                    // The flag is written with commit before the dialog closes, so the next launch
                    // skips the dialog and goes straight to onPosterIndex.
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true).commit();
                    welcomeDialog.dismiss();
                    mPresenter.onPosterIndex();
                }
            });
        }
    };

    @Override
    public void onSuccess(SplashBean.ListBean bean) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        // The poster image is passed as "filepath", the extra that SplashActivity reads in
        // initViews.
        intent.putExtra("filepath", bean.getImg());
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail() {
        if (CommonUtils.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
