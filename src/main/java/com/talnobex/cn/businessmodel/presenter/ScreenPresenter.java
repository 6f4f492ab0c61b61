/*
 * Loads the registration option data for the view bound to ScreenContract. It uses the same
 * GETREGISTERDATA request and parsing as RegisterTwoPresenter.onGetRegisterData. The query map is
 * empty. A reply that FailMsg.showMsg accepts is parsed into RegisterInfoBean and passed to
 * onSuccess, and any other outcome reaches onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.businessmodel.contract.ScreenContract;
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

public class ScreenPresenter extends BasePresenter<ScreenContract.screenView>
        implements ScreenContract.screenPresenter {

    Context mContext;

    public ScreenPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetRegisterData() {
        Map<String, String> map = new HashMap<>();

        // A BaseSubscriber built with the stored Context receives the result. Errors print their
        // stack trace before onFail, and mView is checked before each callback, so a reply with no
        // view attached changes nothing.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETREGISTERDATA, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The untyped data is written back to JSON and read as RegisterInfoBean. Null
                    // data gives a null bean, which still goes to onSuccess.
                    RegisterInfoBean bean = new Gson().fromJson(json,new TypeToken<RegisterInfoBean>(){}.getType());
                    if (mView != null){
                        mView.onSuccess(bean);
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
