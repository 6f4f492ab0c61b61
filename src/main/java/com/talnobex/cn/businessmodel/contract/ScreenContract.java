/*
 * A no-argument onGetRegisterData on the presenter pairs with a view callback that receives one
 * RegisterInfoBean, or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.RegisterInfoBean;

public interface ScreenContract {

    interface screenView extends BaseContract.BaseView {

        void onSuccess(RegisterInfoBean registerInfo);

        void onFail();

    }

    interface screenPresenter extends BaseContract.BasePresenter<screenView> {

        void onGetRegisterData();

    }

}
