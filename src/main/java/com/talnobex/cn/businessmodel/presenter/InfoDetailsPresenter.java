/*
 * Backs a member detail screen: it loads one member's profile, follows that member, and files a
 * report about a member or another item. Each call sends its parameters through the shared
 * Retrofit client and handles the reply in an anonymous BaseSubscriber. FailMsg.showMsg, given the
 * reply's status and message, picks between the specific success callback and onFail. The calls
 * share no state beyond the context and can be made in any order; each result arrives
 * asynchronously and is dropped if the view is null.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.InfoUserBean;
import com.talnobex.cn.businessmodel.contract.InfoDetailsContract;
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

public class InfoDetailsPresenter extends BasePresenter<InfoDetailsContract.infoDetailsView> implements InfoDetailsContract.infoDetailsPresenter {
    /**
     * Unlike the context field in the other presenters, this one is public, but it is used the
     * same way: for the client, each subscriber and FailMsg.
     */
    public Context mContext;


    public InfoDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetMember(String id) {
        Map map = new HashMap();
        map.put("member_id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MEMBERDATA, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The data object is parsed into a single InfoUserBean and passed on as is; a
                    // null data field yields a null bean.
                    InfoUserBean infoUserBean = new Gson().fromJson(string, new TypeToken<InfoUserBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onMemberSuccess(infoUserBean);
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
    public void onAttentionAdd(String id) {
        Map map = new HashMap<String, String>();
        map.put("member_id", id);
        // Following a member posts the same member_id key that the profile lookup uses.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ATTENTIONADD, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The data is read as one Integer and unboxed into an int for
                    // onAttentionAddSuccess, so the reply's data has to be a number.
                    int attentionAdd = new Gson().fromJson(string, new TypeToken<Integer>() {
                    }.getType());
                    if (mView != null) {
                        mView.onAttentionAddSuccess(attentionAdd);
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
    public void onReportAdd(String id, String type, String report_type) {
        // relation_id carries the id of the reported item, while type and report_type are strings
        // the caller supplies and are passed through as given.
        Map map = new HashMap<String, String>();
        map.put("relation_id", id);
        map.put("type", type);
        map.put("report_type", report_type);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.REPORTADD, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The serialized data is not read here: a report needs only the status check, so
                // onReportSuccess takes no argument.
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    if (mView != null) {
                        mView.onReportSuccess();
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
