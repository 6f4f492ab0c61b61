/*
 * onLogin takes a mobile and password, and onWXLogin takes a wxId. Each has its own success
 * callback delivering a UserBean, and both share one onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.UserBean;

public interface LoginContract {

    interface loginView extends BaseContract.BaseView {

        void onSuccess(UserBean user);

        void onWxSuccess(UserBean user);

        void onFail();


    }

    interface loginPresenter extends BaseContract.BasePresenter<loginView> {

        void onLogin(String mobile, String password);

        void onWXLogin( String wxId);
    }

}
