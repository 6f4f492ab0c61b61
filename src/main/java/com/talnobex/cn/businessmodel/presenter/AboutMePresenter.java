/*
 * Fetches one news item by its id and hands the result to the attached view. onGetData posts the
 * id as news_id to NEWSVIEW through the shared Retrofit client. On a reply, the data is parsed
 * into AboutMeDetails.DataBean and passed to onSuccess. A request error prints its stack trace and
 * calls onFail. Both callbacks check mView for null before calling it.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.AboutMeDetails;
import com.talnobex.cn.businessmodel.contract.AboutMeContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AboutMePresenter extends BasePresenter<AboutMeContract.aboutmeView> implements AboutMeContract.aboutmePresenter {

    Context mContext;

    public AboutMePresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onGetData(String newId) {
        Map<String, String> map = new HashMap<>();
        map.put("news_id", newId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.NEWSVIEW, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                // getData() is an untyped object, so it is written back to JSON and read again
                // with the concrete type. No FailMsg status check is made here, so any reply that
                // reaches onNext goes to onSuccess.
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // If data is JSON null, Gson returns null and onSuccess receives a null bean.
                AboutMeDetails.DataBean urlDetailsBean = new Gson().fromJson(data,  new TypeToken<AboutMeDetails.DataBean>() {
                }.getType());
                if (mView != null) {
                    mView.onSuccess(urlDetailsBean);
                }
            }

        });
    }
}
