/*
 * Serves the password-change screen through a ForgetPassPresenter built in the constructor and
 * attached to an inner view that forwards its three callbacks to this presenter's mView. onGetCode
 * and onUpdate pass their arguments through unchanged, so the forget-password requests do the work
 * and their answers reach this screen.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.businessmodel.contract.ForgetPassContract;
import com.talnobex.cn.businessmodel.contract.UpdatePassContract;

/**
 * Password change: the same code request and update as a forgotten password, so it hands both on
 * to ForgetPassPresenter and passes its answers to this screen.
 */
public class UpdatePassPresenter extends BasePresenter<UpdatePassContract.updatePassView>
        implements UpdatePassContract.updatePassPresenter {

    private final ForgetPassPresenter forgetPassPresenter;

    public UpdatePassPresenter(Context mContext) {
        forgetPassPresenter = new ForgetPassPresenter(mContext);
        // Each relay checks mView first, so an answer that arrives while no screen is attached
        // here is dropped rather than delivered.
        forgetPassPresenter.attachView(new ForgetPassContract.forgetView() {
            @Override
            public void onGetCodeSuccess(String code) {
                if (mView != null) {
                    mView.onGetCodeSuccess(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.onSuccess();
                }
            }

            @Override
            public void onFail() {
                if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetCode(String mobile) {
        forgetPassPresenter.onGetCode(mobile);
    }

    @Override
    public void onUpdate(String userId, String code, String newPhone, String newPassword, String password) {
        // The arguments go on in the same order, so this parameter order must keep matching
        // ForgetPassPresenter.onUpdate.
        forgetPassPresenter.onUpdate(userId, code, newPhone, newPassword, password);
    }
}
