/*
 * onRenzheng takes a name and phone, and the view gets a bare onSuccess or onFail with no payload.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;

public interface MyRenzhengContract {

    interface myRenzhengView extends BaseContract.BaseView {

        void onSuccess();

        void onFail();

    }


    interface myRenzhengPresenter extends BaseContract.BasePresenter<myRenzhengView> {

        void onRenzheng(String name, String phone);

    }

}
