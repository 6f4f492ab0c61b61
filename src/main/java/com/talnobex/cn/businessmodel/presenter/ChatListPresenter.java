/*
 * Loads and sends chat messages for the view. onGetList posts an empty map to MSGRECORDFRIEND and
 * parses the data as a list of ChatListBean. onDetailsList posts a from_id and to_id pair to
 * MSGRECORDINDEX and passes on only the bean's inner message list. onAddData posts a new message
 * with its content and msg_type to MSGRECORDADD and reports only success. All three follow one
 * pattern: a transport error, or a status rejected by FailMsg.showMsg, ends in onFail, and the
 * view is called only while mView is non-null.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.ChatDetailsBean;
import com.talnobex.cn.bean.ChatListBean;
import com.talnobex.cn.businessmodel.contract.ChatListContract;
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
import java.util.List;
import java.util.Map;

public class ChatListPresenter extends BasePresenter<ChatListContract.chatListView> implements ChatListContract.chatListPresenter {

    Context mContext;

    public ChatListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetList() {
        HashMap<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MSGRECORDFRIEND, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                // getData() is an untyped object, so it is round-tripped through JSON and read
                // back with a TypeToken. The TypeToken keeps the List's element type at runtime,
                // so the elements come back as ChatListBean rather than maps.
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    // If data is JSON null, Gson returns null and onListSuccess receives null
                    // rather than an empty list.
                    List<ChatListBean> list = new Gson().fromJson(data, new TypeToken<List<ChatListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListSuccess(list);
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
    public void onDetailsList(String fromId, String toId) {
        Map<String, String> map = new HashMap<>();
        // Both ids are sent exactly as given, with no check for null or empty values.
        map.put("from_id", fromId);
        map.put("to_id", toId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MSGRECORDINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    // The whole response object is parsed here, but only its list is used further
                    // down.
                    ChatDetailsBean chatDetailsBean = new Gson().fromJson(data, new TypeToken<ChatDetailsBean>() {
                    }.getType());
                    if (mView != null) {
                        // Only the inner list goes to the view; if data is absent the parsed bean
                        // is null and the view gets no messages.
                        mView.onDetailsSuccess(chatDetailsBean == null ? new ArrayList<ChatDetailsBean.ListBean>() : chatDetailsBean.getList());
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
    public void onAddData(String fromId, String toId, String content, String msgType) {
        // All four values are sent as form strings exactly as passed in, including msgType.
        Map<String, String> map = new HashMap<>();
        map.put("from_id", fromId);
        map.put("to_id", toId);
        map.put("content", content);
        map.put("msg_type", msgType);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MSGRECORDADD, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                // The reply's data is not parsed, so the view learns only whether the add
                // succeeded.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    if (mView != null) {
                        mView.onAddSuccess();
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
