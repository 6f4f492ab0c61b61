/*
 * Same shape as ForgetPassContract: onGetCode takes a mobile, and onGetCodeSuccess receives the
 * code as a String. onUpdate takes user id, code, new phone, new password and password, all as
 * strings.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;

public interface UpdatePassContract {

    interface updatePassView extends BaseContract.BaseView {

        void onGetCodeSuccess(String code);

        void onSuccess();

        void onFail();

    }


    interface updatePassPresenter extends BaseContract.BasePresenter<updatePassView> {

        void onGetCode(String mobile);

        void onUpdate(String userId, String code, String newPhone, String newPassword, String password);

    }

}
