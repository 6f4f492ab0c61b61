/*
 * Drives the first registration step: checking whether a mobile number can be used, requesting an
 * SMS code, and submitting the account. Each method builds a string map, sends it through the
 * shared Retrofit client with a BaseSubscriber tied to the stored Context, and turns the reply
 * into one view callback. A reply counts as success only when FailMsg.showMsg returns true for its
 * status and message. Rejected replies and transport errors both go to the single onFail shared by
 * all three methods. Nothing is kept between calls apart from the Context and the inherited view.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.RegisterFirstContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class RegisterFirstPresenter extends BasePresenter<RegisterFirstContract.registerFirstView>
        implements RegisterFirstContract.registerFirstPresenter {

    Context mContext;

    public RegisterFirstPresenter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Sends the five fields as given, with no check here for null or empty values. On success the
     * reply's data becomes the UserBean handed to the view.
     */
    @Override
    public void onRegister(String mobile, String verify_id, String verify, String password, String invitation_code) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verify_id", verify_id);
        map.put("verify", verify);
        map.put("password", password);
        map.put("invitation_code", invitation_code);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ADDMOBILE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    // getData() is written back to JSON and parsed as UserBean, which turns
                    // whatever object the response holds into the typed bean. A null data field
                    // gives the JSON "null" and so a null bean.
                    UserBean userBean = new Gson().fromJson(json,new TypeToken<UserBean>(){}.getType());
                    if (mView != null){
                        mView.onSuccess(userBean);
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Asks the server to send a code to the given number. On success only the response key, not
     * its data, reaches the view through onGetCodeSuccess.
     */
    @Override
    public void onGetCode(String mobile) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SENDSNS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    if (mView != null){
                        mView.onGetCodeSuccess(response.getKey());
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Success carries no data; it only tells the view that the check passed.
     */
    @Override
    public void onCheckMobile(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);

        // Unlike the other two calls this one is a GET, so the mobile number goes through the
        // client's get method rather than post.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CHECKMOBILE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    if (mView != null){
                        mView.onCheckMobileSuccess();
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }
}
