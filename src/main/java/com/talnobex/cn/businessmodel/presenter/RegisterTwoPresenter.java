/*
 * Backs the second registration step: loading the option data for the form, saving basic and full
 * profile fields, and uploading the avatar and album photos. Form data goes through the shared
 * Retrofit client with BaseSubscriber callbacks. The two uploads use OkGo multipart posts with an
 * Authorization header read from shared preferences. On either path, FailMsg.showMsg judges each
 * reply by its status and message. Success hands a parsed bean or value to a callback specific to
 * the call, and any failure goes to the common onFail. Only the Context and the inherited view are
 * held between calls.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.FileBean;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.RegisterTwoContract;
import com.talnobex.cn.net.OkGoUtil.JsonCallback;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.BitmapCompressUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterTwoPresenter extends BasePresenter<RegisterTwoContract.registerTwoView>
        implements RegisterTwoContract.registerTwoPresenter {

    Context mContext;

    public RegisterTwoPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sends an empty query map. The data of a successful reply is parsed into the RegisterInfoBean
     * passed to onSuccess.
     */
    @Override
    public void onGetRegisterData() {
        Map<String, String> map = new HashMap<>();

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETREGISTERDATA, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    RegisterInfoBean bean = new Gson().fromJson(json,new TypeToken<RegisterInfoBean>(){}.getType());
                    if (mView != null){
                        mView.onSuccess(bean);
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }


    /**
     * sex is sent as its decimal string, so 1 goes out as "1". The endpoint is the same one
     * onSubmitData uses, and a successful reply is parsed as UserBean for onBaseSubmitSuccess.
     */
    @Override
    public void onBaseSubmitData(String pic, String member_name, int sex) {

        Map<String, String> map = new HashMap<>();
        map.put("pic", pic);
        map.put("member_name", member_name);
        map.put("sex", String.valueOf(sex));

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.UPDATEMEMBERTHIRD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    UserBean bean = new Gson().fromJson(json,new TypeToken<UserBean>(){}.getType());
                    if (mView != null){
                        mView.onBaseSubmitSuccess(bean);
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Builds a map with Object values and sends it with post2 instead of post. Each profile field
     * below goes under its own key, with values passed through unchanged, null included.
     */
    @Override
    public void onSubmitData(String account_id, String token, String pic, String signature,
                             String birthday, String height, String weight,
                             String province, String city, String weixin, String qq, String marry,
                             String child, String sexfor, String interests, String tags,
                             String occupation, String livetogether, String education, String emotion, String imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put("signature", signature);
        map.put("birthday", birthday);
        map.put("height", height);
        map.put("weight", weight);
        map.put("province", province);
        map.put("city", city);
        map.put("weixin", weixin);
        map.put("qq", qq);
        map.put("marry", marry);
        map.put("child", child);
        map.put("sexfor", sexfor);
        map.put("interests", interests);
        map.put("tags", tags);
        map.put("occupation", occupation);
        map.put("livetogether", livetogether);
        map.put("education", education);
        map.put("emotion", emotion);
        map.put("imgs", imgs);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.UPDATEMEMBERTHIRD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null){
                    throwable.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                Log.e("tag", "成功*********"+gson.toJson(response));
                if (FailMsg.showMsg(mContext,response.getStatus(),response.getMsg())){
                    // As in onBaseSubmitData, the reply's data is round-tripped through Gson into
                    // UserBean, but it reaches this call's own callback, onSubmitSuccess.
                    UserBean bean = new Gson().fromJson(json,new TypeToken<UserBean>(){}.getType());
                    if (mView != null){
                        mView.onSubmitSuccess(bean);
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Uploads only the first path in the list, after passing it through
     * BitmapCompressUtils.getCompressAddress. An empty list throws IndexOutOfBoundsException
     * before any request is made, and later entries are ignored.
     */
    @Override
    public void onUpdateImg(List<String> listUrl) {

        String url = BitmapCompressUtils.getCompressAddress(listUrl.get(0));
        File file = new File(url);

        // The value stored under TOKEN is sent as the Authorization header, or an empty string
        // when none is stored. The file goes as the multipart part named file. The request is
        // tagged with this presenter so OkGo can find it by that tag.
        PostRequest postRequest = OkGo.post(UrlAddress.UPDATEIMG)
                .headers("Authorization", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN",""))
                .params("file", file)
                .isMultipart(true)
                .tag(this);

        postRequest.execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(Response response) {
                // The body is turned into a string and parsed again as FileBean. Its status and
                // message then decide, through FailMsg.showMsg, between onUpdateImgSuccess with
                // the bean's data and onFail.
                String json = response.body().toString();
                Log.i("json", json + "***");
                FileBean bean = new Gson().fromJson(json, FileBean.class);
                if (FailMsg.showMsg(mContext, bean.getStatus(), bean.getMsg())) {

                    if (mView != null) {
                        mView.onUpdateImgSuccess(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }

            // HTTP or parse failures reported by OkGo skip FailMsg and go straight to onFail.
            @Override
            public void onError(Response<FileBean> response) {
                if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Sends the given path as it is, without compression, to the same upload endpoint as
     * onUpdateImg.
     */
    @Override
    public void onUpdateAlbum(String url, int pos) {

        PostRequest postRequest = OkGo.post(UrlAddress.UPDATEIMG)
                .headers("Authorization", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN",""))
                .params("file", new File(url))
                .isMultipart(true)
                .tag(this);

        postRequest.execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(Response response) {
                String json = response.body().toString();
                Log.i("json", json + "***");
                FileBean bean = new Gson().fromJson(json, FileBean.class);
                if (FailMsg.showMsg(mContext, bean.getStatus(), bean.getMsg())) {

                    if (mView != null) {
                        // pos is carried unchanged from the call into the success callback, so the
                        // view can match each result to the position it was requested for.
                        // Separate uploads may finish in any order.
                        mView.onUpdateAlbumSuccess(bean.getData(),pos);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }

            // As with onUpdateImg, failures reach onFail without pos, so the view cannot tell from
            // this callback which position failed.
            @Override
            public void onError(Response<FileBean> response) {
                if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
