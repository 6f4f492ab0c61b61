/*
 * The view receives a Laba list, a Laba success, a WxpayBean, an Alipay pay-info string, or
 * onFail. The presenter lists Laba items, sends a Tuisong, and submits by pay type.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.bean.WxpayBean;

import java.util.List;

public interface LabaTuisongContract {


    interface labatuisongView extends BaseContract.BaseView {


        void onLabaListSuccess(List<MessageLabaBean> list);

        void onLabaSuccess();

        void onWxpaySuccess(WxpayBean wxBean);

        void onAlipaySuccess(String payInfo);

        void onFail();

    }

    interface labatuisongPresenter extends BaseContract.BasePresenter<labatuisongView> {


        void onLabaListData();

        /**
         * messageTypeIds is an int here, while onSubmit takes typeIds as a String.
         */
        void onTuisong(String message, String id,int messageTypeIds);

        void onSubmit( int payTypeId, String userMessageId,String typeIds);

    }

}
