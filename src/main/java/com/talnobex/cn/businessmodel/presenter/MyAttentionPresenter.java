/*
 * Presenter that fetches a list with a GET on ATTENTIONLIST, optionally filtered by form_id and
 * member_id. It passes the list inside the parsed AttentionBean to the view, or calls onFail on a
 * network error or a rejected status.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.AttentionBean;
import com.talnobex.cn.businessmodel.contract.MyAttentionContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.CheckUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MyAttentionPresenter extends BasePresenter<MyAttentionContract.myAtttentionView> implements MyAttentionContract.myAttentionPresenter{
    Context mContext;

    public MyAttentionPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetData(String formId, String memberId) {
        Map<String, String> map = new HashMap<>();
        // Each filter is added only when CheckUtils.checkStringNoNull accepts its value, so a
        // rejected value leaves the key out instead of sending it. With both filters rejected, the
        // request carries no parameters.
        if (CheckUtils.checkStringNoNull(formId)) {
            map.put("form_id", formId+"");
        }
        if (CheckUtils.checkStringNoNull(memberId)) {
            map.put("member_id", memberId);
        }
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ATTENTIONLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is serialised back to JSON and parsed as AttentionBean, and the bean's
                // list is what reaches onListSuccess.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // Parsing happens only after FailMsg.showMsg accepts the status and message; a
                // rejected response goes straight to onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    AttentionBean attentionBean = new Gson().fromJson(toJson, new TypeToken<AttentionBean>() {}.getType());
                    if (mView != null) {
                        mView.onListSuccess(attentionBean.getList());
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
