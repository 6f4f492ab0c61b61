/*
 * onGetData takes ids and page number both as strings, unlike the int page numbers in other
 * contracts. The view receives AttentionBean.ListBean items or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.AttentionBean;

import java.util.List;

public interface MyAttentionContract {

    interface myAtttentionView extends BaseContract.BaseView {

        void onListSuccess(List<AttentionBean.ListBean>list);

        void onFail();

    }

    interface myAttentionPresenter extends BaseContract.BasePresenter<myAtttentionView> {

        void onGetData(String ids, String pageNumber);

    }

}
