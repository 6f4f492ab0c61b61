/*
 * onGetCode takes a mobile, and onGetCodeSuccess receives the code as a String. onUpdate takes
 * user id, code, new phone, new password and password, all as separate strings.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;

public interface ForgetPassContract {

    interface forgetView extends BaseContract.BaseView {

        void onGetCodeSuccess(String code);

        void onSuccess();

        void onFail();

    }


    interface forgetPresenter extends BaseContract.BasePresenter<forgetView> {

        void onGetCode(String mobile);

        void onUpdate(String userId, String code, String newPhone, String newPassword, String password);

    }

}
