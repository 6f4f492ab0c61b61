/*
 * Presenter behind a screen for broadcast-style messages, with three independent requests: load
 * the existing list, create a paid order for a chosen level and payment method, and submit a new
 * message with a province and a time. The list and submit calls go through the Retrofit client
 * with a BaseSubscriber. The order call goes through OkGo as a multipart form with an
 * Authorization header. Each response is gated by FailMsg.showMsg or by a non-empty body check,
 * and the result reaches the attached view as a success callback or as onFail. The calls share
 * only the constructor's context and the view held by BasePresenter.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.bean.WxpayBean;
import com.talnobex.cn.businessmodel.contract.LabaTuisongContract;
import com.talnobex.cn.net.OkGoUtil.JsonCallback;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.CheckUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabaTuisongPresenter extends BasePresenter<LabaTuisongContract.labatuisongView> implements LabaTuisongContract.labatuisongPresenter{
    /**
     * Context used by the Retrofit client, by each BaseSubscriber and by FailMsg.showMsg; the
     * constructor sets it once and nothing replaces it.
     */
    Context mContext;

    public LabaTuisongPresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取列表数据
     */
    @Override
    public void onLabaListData() {
        // The list request takes no parameters, so an empty map is posted.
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
                // The response data is serialised back to JSON so Gson can parse it again with the
                // concrete list type below. If data is null, toJson yields the text null, the
                // parsed list is null too, and that null is passed to the view unchanged.
                String toJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is treated as a result only when FailMsg.showMsg returns true for this
                // status and message; otherwise the view gets onFail.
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

    @Override
    public void onSubmit(int level, final String method, String type) {
        // Creates an order by multipart POST. The token is read from shared preferences under
        // TOKEN on every call and sent as the Authorization header. The request is tagged with
        // this presenter so OkGo can cancel it by tag.
        OkGo.<WxpayBean>post(UrlAddress.CREATEORDER)
                .headers("Authorization", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", ""))
                .params("level", level)
                .params("method", method)
                .params("type", type)
                .isMultipart(true)          //强制使用 multipart/form-data 表单上传
                .tag(this)
                .execute(new JsonCallback<WxpayBean>() {
                    @Override
                    public void onSuccess(Response response) {
                        String body = response.body().toString();
                        Log.i("json", body + "***");
                        Gson gson = new Gson();
                        // An empty body counts as failure. A non-empty body is handled by method:
                        // wxpay parses it into WxpayBean, alipay passes the raw text to the view,
                        // and any other method value produces no callback at all.
                        if (CheckUtils.checkStringNoNull(body)) {
                            if(method.equals("wxpay")){
                                WxpayBean wxpayBean = gson.fromJson(body,WxpayBean.class);
                                if (wxpayBean != null) {
                                    if (mView != null) {
                                        mView.onWxpaySuccess(wxpayBean);
                                    }
                                } else {
                                    if (mView != null) {
                                        mView.onFail();
                                    }
                                }
                            }else if(method.equals("alipay")){
                                if (mView != null) {
                                    mView.onAlipaySuccess(body);
                                }
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<WxpayBean> response) {
                        if (mView != null) {
                            mView.onFail();
                        }
                    }


                });
    }

    @Override
    public void onTuisong(String message, String province, int time) {

        // The fields go into a map of Object values, so time stays an int when the map is handed
        // to post2.
        Map<String,Object> map = new HashMap<>();
        map.put("message",message);
        map.put("province",province);
        map.put("time",time);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.TRUMPETADD, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // On success the response data is not read; the view only learns that the
                // submission went through.
                if (FailMsg.showMsg(mContext, baseResponse.getStatus(), baseResponse.getMsg())) {
                    if (mView != null) {
                        mView.onLabaSuccess();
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
