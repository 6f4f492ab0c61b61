/*
 * Publishes a post and uploads single images for the view. add posts the title, the image string,
 * a member id and a tribe id to DYNAMICADD through Retrofit, then calls onSuccess or onFail
 * according to FailMsg.showMsg. onUpdateImg uploads one local file as multipart data through OkGo,
 * with the stored token in the Authorization header. On success it returns the server's data to
 * the view together with the caller's position.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.FileBean;
import com.talnobex.cn.businessmodel.contract.DynamicAddContract;
import com.talnobex.cn.net.OkGoUtil.JsonCallback;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DynamicAddPresenter extends BasePresenter<DynamicAddContract.dynamicAddView> implements DynamicAddContract.dynamicAddPresenter {

    Context mContext;

    public DynamicAddPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void add(String title, String imgs,String id,String tribe_id ) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        // Appending an empty string turns a null imgs into the text null, so the map never holds a
        // null value for this key.
        map.put("imgs", imgs + "");
        map.put("member_id", id);
        map.put("tribe_id", tribe_id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DYNAMICADD, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                    if (mView != null) {
                        mView.onSuccess();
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
    public void onUpdateImg(String imagePath, int pos) {


        OkGo.<FileBean>post(UrlAddress.UPDATEIMG)
                .headers("Authorization", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", ""))
                .params("file", new File(imagePath))
                .isMultipart(true)
                .tag(this)
                .execute(new JsonCallback<FileBean>() {
                    @Override
                    public void onSuccess(Response<FileBean> response) {
                        // The parsed body is turned back into text with toString() and read again
                        // as FileBean, so FileBean's toString output must be valid JSON for this
                        // step to work.
                        String json = response.body().toString();
                        Log.i("json", json + "***");
                        FileBean bean = new Gson().fromJson(json, FileBean.class);
                        if (FailMsg.showMsg(mContext, bean.getStatus(), bean.getMsg())) {
                            if (mView != null) {
                                // pos is only carried from the caller through to this callback, so
                                // each result can be matched to the call that started it.
                                mView.onUpdateImgSuccess(bean.getData(), pos);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<FileBean> response) {
                        if (mView != null) {
                            mView.onFail();
                        }
                    }
                });
    }
}
