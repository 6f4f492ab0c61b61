/*
 * Fetches the poster list for a fixed posters_id and gives the view either the first poster or a
 * failure. The request is a POST through the shared Retrofit client. FailMsg.showMsg, applied to
 * the reply's status and message, decides whether the data is parsed at all. Transport errors,
 * rejected replies and an empty result all end in the same onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.SplashBean;
import com.talnobex.cn.businessmodel.contract.SplashContract;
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

public class SplashPresenter extends BasePresenter<SplashContract.splachView>
        implements SplashContract.splashPresenter {

    Context mContext;

    public SplashPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onPosterIndex() {
        Map<String, String> map = new HashMap<>();
        // The id is a fixed string, so every call asks for the same poster set.
        map.put("posters_id", "2");

        // Errors print their stack trace before onFail. mView is checked before each callback, so
        // nothing happens when no view is attached.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.POSTERINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The data is re-serialized and parsed as SplashBean, so a null data field
                    // gives a null bean, which the check below treats as a failure.
                    SplashBean bean = new Gson().fromJson(json,new TypeToken<SplashBean>(){}.getType());
                    // Only the first poster is shown. Missing data or an empty list is told to the
                    // view as a failure, so the start goes on without a poster.
                    if (mView != null && bean != null && bean.getList() != null && bean.getList().size() > 0){
                        mView.onSuccess(bean.getList().get(0));
                    }else if (mView != null){
                        mView.onFail();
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
