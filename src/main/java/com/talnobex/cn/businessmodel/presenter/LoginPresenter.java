/*
 * Presenter for signing in with a mobile number and password, or with an openid. Both methods post
 * a form through the Retrofit client and convert the returned data into a UserBean. The bean is
 * reported through separate callbacks: onSuccess for the password path and onWxSuccess for the
 * openid path. A network error or a status rejected by FailMsg.showMsg ends in onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.LoginContract;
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

public class LoginPresenter extends BasePresenter<LoginContract.loginView> implements LoginContract.loginPresenter {
    /**
     * Context handed to the Retrofit client, to each subscriber and to FailMsg.showMsg; set once
     * in the constructor.
     */
    public Context mContext;

    public LoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onLogin(String username,String password) {
        Map<String,String> map = new HashMap<>();
        // The username argument is sent under the key mobile.
        map.put("mobile",username);
        map.put("password",password);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LOGINPASSWORD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is re-serialised and parsed as UserBean. Null data becomes the text
                // null and then a null UserBean, and that null still reaches onSuccess.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    UserBean userBean = new Gson().fromJson(toJson, new TypeToken<UserBean>() {}.getType());
                    if (mView != null) {
                        mView.onSuccess(userBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });

    }

    @Override
    public void onWXLogin(final String openid) {
        Map<String,String> map = new HashMap<>();
        // The openid is the only form field sent.
        map.put("openid",openid);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.WXLOGIN, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    // Same conversion as the password login, but the result goes to onWxSuccess,
                    // so the view can tell the two sign-in paths apart.
                    UserBean userBean = new Gson().fromJson(toJson, new TypeToken<UserBean>() {}.getType());
                    if (mView != null) {
                        mView.onWxSuccess(userBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });

    }
}
