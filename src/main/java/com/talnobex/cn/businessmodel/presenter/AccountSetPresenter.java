/*
 * Runs two account-settings requests and reports their outcome to the view. onZhuxiao posts to
 * CHANGESTATUS and calls onZhuxiaoSuccess only when FailMsg.showMsg accepts the response status;
 * otherwise it calls onFail. onGetVersion sends the local app version and a fixed type to
 * PACKAGEVIEW2, then passes the parsed CustomResult.DataBean to onVersionSuccess without a status
 * check. In both requests, a transport error prints its stack trace and ends in onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.CustomResult;
import com.talnobex.cn.businessmodel.contract.AccountSetContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AccountSetPresenter extends BasePresenter<AccountSetContract.accountSetView> implements AccountSetContract.accountPresenter {

    Context mContext;

    public AccountSetPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onZhuxiao() {
        // The map is empty, so this request carries no form fields of its own.
        HashMap<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CHANGESTATUS, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The boolean from FailMsg.showMsg, computed from the status and message, alone
                // chooses between onZhuxiaoSuccess and onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    if (mView != null) {
                        mView.onZhuxiaoSuccess();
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
    public void onGetVersion() {
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns the version returned by getLocalVersion into text,
        // because the map holds only strings.
        map.put("version", CommonUtils.getLocalVersion(mContext) + "");
        map.put("type", "1101");
        // This call goes through the base API's get method rather than post, with the same map
        // shape as the other requests.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PACKAGEVIEW2, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is parsed straight into CustomResult.DataBean. If data was null, toJson
                // produced the text null, fromJson returns null, and the view receives null.
                CustomResult.DataBean customResult = new Gson().fromJson(data, new TypeToken<CustomResult.DataBean>() {
                }.getType());
                if (mView != null) {
                    mView.onVersionSuccess(customResult);
                }
            }

        });
    }
}
