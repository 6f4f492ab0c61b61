/*
 * The presenter's no-argument onPosterIndex pairs with a view callback that receives a single
 * SplashBean.ListBean, or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.SplashBean;

public interface SplashContract {

    interface splachView extends BaseContract.BaseView {

        void onSuccess(SplashBean.ListBean posterIndexBean);

        void onFail();

    }


    interface splashPresenter extends BaseContract.BasePresenter<splachView> {

        void onPosterIndex();

    }

}
