/*
 * Fetches help content with a GET that has no parameters and passes the parsed list to the view.
 * Network errors, a FailMsg rejection and a payload that parses to null are all reported to the
 * view as onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.HelpContentBean;
import com.talnobex.cn.businessmodel.contract.HelpFeedContract;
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

public class HelpFeedPresenter extends BasePresenter<HelpFeedContract.helpFeedView> implements HelpFeedContract.helpFeedPresenter{
    Context mContext;
    public HelpFeedPresenter(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public void onGetData() {
        // The map stays empty, so the request carries no parameters.
        Map<String ,String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SUGGESTINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    HelpContentBean helpContentBean = new Gson().fromJson(value,new TypeToken<HelpContentBean>(){}.getType());
                    // Gson yields null when the data payload is JSON null. This check sends that
                    // case to onFail instead of calling getList on a null bean.
                    if (helpContentBean == null) {
                        if (mView!=null) mView.onFail();
                    } else if (mView!=null) {
                        mView.onSuccess(helpContentBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

}
