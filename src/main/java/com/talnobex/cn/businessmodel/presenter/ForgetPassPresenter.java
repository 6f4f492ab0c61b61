/*
 * Handles a password reset by phone number. onGetCode posts the mobile number to the SMS endpoint
 * and hands the response key to the view. onUpdate posts the number, the new password, its repeat,
 * a verify_id and the verification code. Both methods build a String map, post it through the
 * Retrofit base API and let FailMsg.showMsg choose between the view's success callback and onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.businessmodel.contract.ForgetPassContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassPresenter extends BasePresenter<ForgetPassContract.forgetView> implements ForgetPassContract.forgetPresenter{
    Context mContext;
    public ForgetPassPresenter(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public void onUpdate(String phone, String password, String repassword, String rep, String number) {
        // rep is sent as verify_id and number as verify. The two password fields are sent as
        // entered, because no comparison between them is made here.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("repassword",repassword);
        map.put("verify_id",rep);
        map.put("verify",number);
        //调用上层的方法返回值数据流
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MOMBERFORGET, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                // Errors from the subscriber are reported to the view only through onFail.
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    if (mView!=null) {
                        // The reset request returns nothing to the view beyond the success signal.
                        mView.onSuccess();
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        //调用上层的方法返回值数据流
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SENDSNS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    if (mView!=null) {
                        // The key is read from the response object itself, not from its data
                        // payload, and is passed to the view as is.
                        mView.onGetCodeSuccess(response.getKey());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });

    }
}
