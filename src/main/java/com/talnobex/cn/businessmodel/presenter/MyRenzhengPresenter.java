/*
 * Sends a real name and an ID card number to the UPDATEMEMBERTHIRD endpoint and tells the attached
 * view only whether it worked, with no data passed back. The request goes through the shared
 * Retrofit client. A BaseSubscriber built with the stored Context receives either onError or
 * onNext, and mView is checked for null before each callback.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.businessmodel.contract.MyRenzhengContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyRenzhengPresenter extends BasePresenter<MyRenzhengContract.myRenzhengView>
        implements MyRenzhengContract.myRenzhengPresenter {

    Context mContext;

    public MyRenzhengPresenter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Transport errors and replies that FailMsg.showMsg rejects both end in the same onFail, so
     * the view cannot tell them apart from the callback alone.
     */
    @Override
    public void onRenzheng(String realName, String idCard) {
        Map<String, String> map = new HashMap<>();
        map.put("real_name", realName);
        map.put("id_card", idCard);

        // RegisterTwoPresenter uses this same endpoint for profile updates. Here only real_name
        // and id_card are sent, with values passed exactly as given.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.UPDATEMEMBERTHIRD, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                        mView.onSuccess();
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
