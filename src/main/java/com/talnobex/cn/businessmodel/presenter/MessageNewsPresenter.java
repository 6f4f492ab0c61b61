/*
 * Presenter that loads a page of news, 15 items per request, and passes the list from the parsed
 * NewsListBean to the view. A network error or a rejected status goes to onFail, and a success
 * without data yields an empty list.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.businessmodel.contract.MessageNewsContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageNewsPresenter extends BasePresenter<MessageNewsContract.messageNewsView> implements MessageNewsContract.messageNewsPresenter{

    Context mContext;

    public MessageNewsPresenter(Context context) {mContext = context;}

    @Override
    public void onGetData(int page) {
        Map<String,String> map = new HashMap<>();
        // Only the page comes from the caller; page 3 is sent as "3".
        map.put("page",page+"");
        // The limit is fixed here at 15 and cannot be set by the caller.
        map.put("limit","15");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.NEWSINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is serialised back to JSON so Gson can build a typed NewsListBean. Null
                // data becomes the text null and parses to null, which selects the empty-list
                // fallback below.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // FailMsg.showMsg decides success from the status and message. False sends the
                // view to onFail without parsing anything.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {

                    // Success with null data parses to a null bean and gives an empty page.
                    NewsListBean newsListBeans = new Gson().fromJson(toJson, new TypeToken<NewsListBean>() {}.getType());
                    if (mView != null) {
                        mView.onSuccess(newsListBeans == null ? new ArrayList<NewsListBean.ListBean>() : newsListBeans.getList());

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
