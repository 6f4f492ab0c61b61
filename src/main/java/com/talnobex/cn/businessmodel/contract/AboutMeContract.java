/*
 * Pairs a view that receives one AboutMeDetails.DataBean or onFail with a presenter, typed to that
 * view, whose onGetData takes a client string.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.AboutMeDetails;

public interface AboutMeContract {

    interface aboutmeView extends BaseContract.BaseView {

        void onSuccess(AboutMeDetails.DataBean obj);

        void onFail();

    }

    interface aboutmePresenter extends BaseContract.BasePresenter<aboutmeView> {

        void onGetData(String client);
    }

}
