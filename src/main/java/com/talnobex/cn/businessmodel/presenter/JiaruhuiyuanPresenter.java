/*
 * Starts membership purchases. onSubmit creates a payment order and returns either a parsed
 * WxpayBean or the raw alipay response to the view. onVIPRecharge sends a recharge for a level and
 * reports only success or failure. onSubmit calls OkGo directly with the stored token in the
 * Authorization header, while onVIPRecharge uses the shared Retrofit client and FailMsg.showMsg
 * like the other presenters. Both check that the view is still attached before calling it.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.WxpayBean;
import com.talnobex.cn.businessmodel.contract.JiaruhuiyuanContract;
import com.talnobex.cn.net.OkGoUtil.JsonCallback;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.CheckUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class JiaruhuiyuanPresenter extends BasePresenter<JiaruhuiyuanContract.jaruhuiyuanView> implements JiaruhuiyuanContract.jiaruhuiyuanPresenter {

    Context mContext;
    public JiaruhuiyuanPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onSubmit(final int vipId, final String wxpay, String s) {
        // The token saved under TOKEN is read on each call, so a token stored after login is
        // picked up; an empty string is sent when none is stored. The request is multipart and
        // tagged with this presenter, which lets OkGo cancel it by that tag.
        OkGo.<WxpayBean>post(UrlAddress.CREATEORDER)
                .headers("Authorization",BaseApplication.mSharedPrefConfigUtil.getString("TOKEN",""))
                .params("level",vipId)
                .params("method",wxpay)
                .params("type",s)
                .isMultipart(true)
                .tag(this)
                .execute(new JsonCallback<WxpayBean>() {
                    @Override
                    public void onSuccess(Response response) {
                        // The body is turned into a string and must pass
                        // CheckUtils.checkStringNoNull before any parsing; if the check fails, the
                        // view gets onFail.
                        String body = response.body().toString();
                        Log.i("json", body + "***");
                        Gson gson = new Gson();
                        if (CheckUtils.checkStringNoNull(body)) {
                            // The method string decides the handling: for "wxpay" the body is
                            // parsed into a WxpayBean, and for "alipay" the raw body string is
                            // handed over unparsed.
                            if(wxpay.equals("wxpay")){
                                WxpayBean wxpayBean = gson.fromJson(body, WxpayBean.class);
                                if (wxpayBean != null) {
                                    if(mView!=null){
                                        mView.onWxpaySuccess(wxpayBean);
                                    }
                                } else {
                                    if(mView!=null){
                                        mView.onFail();
                                    }

                                }
                            }else if(wxpay.equals("alipay")){
                                if(mView!=null){
                                    mView.onAlipaySuccess(body);
                                }
                            }

                        } else {
                            if(mView!=null){
                                mView.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<WxpayBean> response) {
                        if(mView!=null){
                            mView.onFail();
                        }
                    }
                });
    }

    @Override
    public void onVIPRecharge(int vipId) {

        // Only the level is sent; no payment method or type goes with a recharge.
        Map map = new HashMap<String, Object>();
        map.put("level",vipId);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MEMBERRECHARGE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse baseDataBean) {
                String string = new Gson().toJson(baseDataBean.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseDataBean));
                // The serialized data is not used, so success is decided by the status alone.
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    if (mView != null) {
                        mView.onVIPRechargeSuccess();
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
