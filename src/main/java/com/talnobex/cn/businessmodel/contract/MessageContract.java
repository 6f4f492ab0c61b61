/*
 * A no-argument onLabaListData on the presenter pairs with a view callback that receives a list of
 * MessageLabaBean, or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.MessageLabaBean;

import java.util.List;

public interface MessageContract {

    interface messageView extends BaseContract.BaseView {

        void onLabaListSuccess(List<MessageLabaBean>list);

        void onFail();

    }

    interface messagePresenter extends BaseContract.BasePresenter<messageView> {

        void onLabaListData();

    }

}
