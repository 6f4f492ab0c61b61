/*
 * Presenter that loads the broadcast message list for a message screen. It posts an empty form to
 * the same GETTRUMPET address that LabaTuisongPresenter uses, parses the data into a list of
 * MessageLabaBean and reports it through onLabaListSuccess. A network error or a rejected status
 * calls onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.businessmodel.contract.MessageContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.messageView> implements MessageContract.messagePresenter{
    Context mContext;

    public MessagePresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取列表数据
     */
    @Override
    public void onLabaListData() {
        // No parameters are needed, so the posted form is empty.
        HashMap<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.GETTRUMPET, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is serialised and parsed again with a List type token. Null data gives
                // a null list, which is passed to the view as is.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // FailMsg.showMsg judges the status and message; only a true result lets the list
                // through, and anything else calls onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    List<MessageLabaBean> listBeans = new Gson().fromJson(toJson, new TypeToken<List<MessageLabaBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onLabaListSuccess(listBeans);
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
