/*
 * Presenter that fetches one page of comments and hands the view the list inside the returned
 * CommentBean. The page number is the only parameter. A network error or a rejected status goes to
 * onFail, and a success without data yields an empty list instead of null.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.CommentBean;
import com.talnobex.cn.businessmodel.contract.MessageCommentContract;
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

public class MessageCommentPresenter extends BasePresenter<MessageCommentContract.messageCommentView> implements MessageCommentContract.messageCommentPresenter{
    /**
     * Context for the Retrofit client, the subscriber and FailMsg.showMsg; set only by the
     * constructor.
     */
    Context mContext;

    public MessageCommentPresenter(Context context) {mContext = context;}

    @Override
    public void onGetComment(int page) {
        Map<String, String> map = new HashMap<>();
        // The page is sent as its decimal string, so page 2 becomes "2". No page size is included
        // in the request.
        map.put("page", page+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEUNREAD, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is turned back into JSON so it can be parsed as CommentBean. Gson
                // writes null data as the text null, which parses back to null and leads to the
                // empty-list branch below.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The status check runs before any parsing, so a rejected response never reaches
                // Gson.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    // A success response with null data parses to a null bean and gives an empty page.
                    CommentBean commentBean = new Gson().fromJson(toJson, new TypeToken<CommentBean>() {}.getType());
                    if (mView != null) {
                        mView.onSuccess(commentBean == null ? new ArrayList<CommentBean.ListBean>() : commentBean.getList());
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
