/*
 * Presenter for the user's own page, with two independent GET requests that send no parameters.
 * One returns the member's profile as a UserBean; the other returns a ChangeVIPBean from the
 * CHANGEVIP address. Each converts the response data through Gson and gates on FailMsg.showMsg.
 * Each reports through its own success callback or the shared onFail.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.ChangeVIPBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.MineContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineContract.mineView> implements MineContract.minePresenter {
    public Context mContext;

    public MinePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetMember() {
        // Raw HashMap with no entries, so the GET carries no query parameters.
        HashMap map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MEMBERVIEW, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is re-serialised so Gson can build the typed UserBean. Null data
                // becomes a null bean, which is still passed to onMemberSuccess.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    UserBean bean = new Gson().fromJson(toJson, new TypeToken<UserBean>() {}.getType());
                    if (mView != null) {
                        mView.onMemberSuccess(bean);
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
    public void onChargeVip() {
        HashMap map = new HashMap<>();
        // Same shape as onGetMember, but against CHANGEVIP. A failure from either request calls
        // the same onFail, so the view cannot tell which request failed.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CHANGEVIP, map, new BaseSubscriber<BaseResponse>(mContext){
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
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    // The parsed ChangeVIPBean goes to the view's onChargeVip. A null data field
                    // likewise arrives there as null.
                    ChangeVIPBean bean = new Gson().fromJson(toJson, new TypeToken<ChangeVIPBean>() {}.getType());
                    if (mView != null) {
                        mView.onChargeVip(bean);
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
