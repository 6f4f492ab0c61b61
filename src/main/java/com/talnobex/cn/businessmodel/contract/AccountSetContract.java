/*
 * The view has separate success callbacks for the Zhuxiao call and the version lookup, plus one
 * shared onFail. Its presenter, typed to that view, takes no arguments for either call.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.CustomResult;

public interface AccountSetContract {

    interface accountSetView extends BaseContract.BaseView {

        void onZhuxiaoSuccess( );

        void onVersionSuccess(CustomResult.DataBean dataBean);

        void onFail();

    }

    interface accountPresenter extends BaseContract.BasePresenter<accountSetView> {

        void onZhuxiao( );

        void onGetVersion();
    }

}
