/*
 * A no-argument onGetData on the presenter pairs with a view callback that receives a list of
 * HelpContentBean.ListBean, or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.HelpContentBean;

import java.util.List;

public interface HelpFeedContract {

    interface helpFeedView extends BaseContract.BaseView {

        void onSuccess(List<HelpContentBean.ListBean> list);

        void onFail();

    }


    interface helpFeedPresenter extends BaseContract.BasePresenter<helpFeedView> {

        void onGetData();

    }

}
