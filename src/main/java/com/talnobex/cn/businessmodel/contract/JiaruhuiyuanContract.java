/*
 * The view receives a VIP recharge success, a WxpayBean, an Alipay pay-info string, or onFail. The
 * presenter takes an int VIP level, and for onSubmit an int pay type with amount and money
 * strings.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.WxpayBean;

public interface JiaruhuiyuanContract {


    interface jaruhuiyuanView extends BaseContract.BaseView {


        void onVIPRechargeSuccess();

        void onWxpaySuccess(WxpayBean wxBean);

        void onAlipaySuccess(String payInfo);

        void onFail();

    }

    interface jiaruhuiyuanPresenter extends BaseContract.BasePresenter<jaruhuiyuanView> {


        void onVIPRecharge(int VIPLevel);

        void onSubmit( int payTypeId,String amount, String money);
    }

}
