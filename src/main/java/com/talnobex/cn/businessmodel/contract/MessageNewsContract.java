/*
 * The presenter's onGetData takes an int page number, and the view receives NewsListBean.ListBean
 * items or onFail. HongNiangContract uses the same item type for its PiPei list.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.NewsListBean;

import java.util.List;

public interface MessageNewsContract {

    interface messageNewsView extends BaseContract.BaseView {

        void onSuccess(List<NewsListBean.ListBean> list);

        void onFail();

    }

    interface messageNewsPresenter extends BaseContract.BasePresenter<messageNewsView> {

        void onGetData(int pageNumber);

    }

}
