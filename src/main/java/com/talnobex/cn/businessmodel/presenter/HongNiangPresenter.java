/*
 * Fetches two lists for the view: posters from the poster index and news articles from the news
 * index. Both requests follow the same path: the reply's data is re-serialized with Gson, parsed
 * into a wrapper bean, and the wrapper's list is passed to the matching success callback. When
 * FailMsg.showMsg rejects the status, onFail runs instead. The view is checked for null before
 * each callback because replies arrive after the call returns.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.HongNiangBean;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.businessmodel.contract.HongNiangContract;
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

public class HongNiangPresenter extends BasePresenter<HongNiangContract.hongniangView> implements HongNiangContract.hongniangPresenter {
    Context mContext;

    public HongNiangPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetHongNiangList() {
        // The poster group is fixed to id 3, which is why this method takes no arguments.
        Map map = new HashMap<String, String>();
        map.put("posters_id", "3");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.POSTERINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseDataBean) {
                String string = new Gson().toJson(baseDataBean.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseDataBean));
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    // The data is an object whose list field carries the items, and only that list
                    // reaches the view.
                    HongNiangBean hongNiangBean = new Gson().fromJson(string, new TypeToken<HongNiangBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onHongNiangListSuccess(hongNiangBean.getList());
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }


            }
        });

    }

    /**
     * This is a request method despite its name: it asks for one page of news with a fixed limit
     * of 15 items and class 9, and the result goes to the view's onPiPeiListSuccess.
     */
    @Override
    public void onPiPeiListSuccess(int page) {
        Map map = new HashMap<String, Object>();
        // The page is passed through unchanged, so the caller keeps track of which page it wants
        // next.
        map.put("page", page);
        map.put("limit", 15);
        map.put("class_id", 9);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.NEWSINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseDataBean) {
                String string = new Gson().toJson(baseDataBean.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseDataBean));
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    // The same wrapper pattern as the poster list: the NewsListBean is unwrapped
                    // and only its list is passed on.
                    NewsListBean newsListBeanList = new Gson().fromJson(string, new TypeToken<NewsListBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onPiPeiListSuccess(newsListBeanList.getList());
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
