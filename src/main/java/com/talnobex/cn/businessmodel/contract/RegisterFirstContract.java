/*
 * Each of the three presenter calls, onGetCode, onCheckMobile and onRegister, has its own view
 * callback, and only the last delivers a UserBean. onRegister takes mobile, password, code, type
 * and viberCode as strings.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.UserBean;

public interface RegisterFirstContract {

    interface registerFirstView extends BaseContract.BaseView {

        void onGetCodeSuccess(String code);

        void onCheckMobileSuccess();

        void onSuccess(UserBean user);

        void onFail();

    }


    interface registerFirstPresenter extends BaseContract.BasePresenter<registerFirstView> {

        void onGetCode(String mobile);

        void onCheckMobile(String mobile);

        void onRegister(String mobile, String password, String code, String type, String viberCode);

    }

}
