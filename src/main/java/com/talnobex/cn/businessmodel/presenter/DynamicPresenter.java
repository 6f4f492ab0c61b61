/*
 * Sends the feed's list, comment, follow, like, unlike, reply-list, own-list, tribe-list, banner
 * and report requests through the Retrofit base API and reports each outcome to the attached view.
 * Every method follows the same path. It builds a String-to-String parameter map and issues a GET
 * or POST with a BaseSubscriber. In onNext, FailMsg.showMsg judges the status and message: a true
 * result leads to the matching success callback, and a false result or an error leads to
 * mView.onFail. No request state is kept between calls, and the only field is the Context shared
 * by the client, the subscribers and FailMsg.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;
import com.talnobex.cn.businessmodel.contract.DynamicContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.talnobex.cn.utils.CheckUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DynamicPresenter extends BasePresenter<DynamicContract.dynamicView> implements DynamicContract.dynamicPresenter {
    /**
     * Set once in the constructor and passed to RetrofitClient.getInstance, to every
     * BaseSubscriber and to FailMsg.showMsg, so each request made by this presenter uses the same
     * Context.
     */
    Context mContext;
    public DynamicPresenter(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onGetListSuccess(int page, String dynamicId,int tribeId) {
        Map<String,String> map = new HashMap<>();
        if (CheckUtils.checkStringNoNull(dynamicId)){
            map.put("dynamic_id",dynamicId);
        }else{
            map.put("page",page+"");
        }
        // tribe_id is sent on both branches, formatted from the int, so 0 goes out as "0".
        map.put("tribe_id",tribeId+"");

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.DYNAMICINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // Errors delivered by BaseSubscriber reach the view only as a bare onFail, with no
                // detail about the cause.
                if(throwable!=null) throwable.printStackTrace();
               if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                // The untyped data payload is serialized back to JSON so that Gson can rebuild it
                // as the typed bean further down. Every onNext in these presenters uses the same
                // round trip.
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                // The boolean from showMsg picks the branch. True counts as success, and false
                // goes to onFail just like a transport error, so the view cannot tell the two
                // apart.
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    DynamicListBean dynamicListBean = new Gson().fromJson(value,new TypeToken<DynamicListBean>(){}.getType());
                    if (mView!=null) {
                        // Only the bean's list reaches the view, and any other fields parsed into
                        // DynamicListBean are dropped here.
                        mView.onListSuccess(dynamicListBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onMessageAdd(int dynamicId, String message,String memberId,String pid) {
        Map<String ,String> map = new HashMap<>();
        map.put("dynamic_id",dynamicId+"");
        map.put("message",message+"");
        map.put("member_id",memberId);
        map.put("pid",pid);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEADD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    if (mView!=null) {
                        // Success carries no data: the payload is serialized but the view is only
                        // told that the add went through.
                        mView.onMessageAddSuccess();
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onAttentionAdd(String  userId) {
        // member_id is the only parameter sent, taken from userId unchanged.
        Map<String ,String> map = new HashMap<>();
        map.put("member_id",userId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ATTENTIONADD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    // The data payload must be a JSON number. Gson reads it as an Integer that is
                    // unboxed into the int passed to onAttentionAddSuccess.
                    int  attentionId = new Gson().fromJson(value,new TypeToken<Integer>(){}.getType());
                    if (mView!=null) {
                        mView.onAttentionAddSuccess(attentionId);
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onZanAdd(String dynamicId, String userId) {
        // Both ids are strings and go into the map unchanged, under dynamic_id and member_id.
        Map<String ,String> map = new HashMap<>();
        map.put("dynamic_id",dynamicId);
        map.put("member_id",userId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LIKEADD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    int  zanId = new Gson().fromJson(value,new TypeToken<Integer>(){}.getType());
                    if (mView!=null) {
                        // Passes the fixed first argument 1 together with the id parsed from data.
                        // As in onAttentionAdd, the payload has to be numeric to be read into
                        // zanId.
                        mView.onZanSuccess(1,zanId);
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onCancelZan(String  zanId) {
        // Only like_id identifies what is removed; no dynamic or member id is sent with it.
        Map<String ,String> map = new HashMap<>();
        map.put("like_id",zanId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CANCELLIKE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    if (mView!=null) {
                        mView.onCancelZanSuccess();
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetMessList(String  dynamicId,int page) {
        // Requests one page of the reply list for a single dynamic, with page formatted from the
        // int, e.g. page 2 is sent as "2".
        Map<String ,String> map = new HashMap<>();
        map.put("dynamic_id",dynamicId);
        map.put("page",page+"");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MESSAGEINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    // The payload is read as ReplyListBean and only its list is handed to
                    // onGetMessListSuccess.
                    ReplyListBean replyListBean = new Gson().fromJson(value,new TypeToken<ReplyListBean>(){}.getType());
                    if (mView!=null) {
                        mView.onGetMessListSuccess(replyListBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onGetMyList(int page, String  userId) {
        // userId+"" turns a null userId into the text "null" rather than leaving a null value in
        // the map.
        Map<String ,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("member_id",userId+"");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.DYNAMICMYLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    // The payload is parsed with the same DynamicListBean as onGetListSuccess, but
                    // the list is delivered through onMyListSuccess, so the view can tell the two
                    // result sets apart.
                    DynamicListBean dynamicListBean = new Gson().fromJson(value,new TypeToken<DynamicListBean>(){}.getType());
                    if (mView!=null) {
                        mView.onMyListSuccess(dynamicListBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onTribeList(String  page) {
        Map<String ,String> map = new HashMap<>();
        // The page value is sent under the "page" key, as in the other paged requests.
        map.put("page",page+"");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.TRIBEINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    TribeListBean tribeListBean = new Gson().fromJson(value,new TypeToken<TribeListBean>(){}.getType());
                    if (mView!=null) {
                        mView.onTribeListSuccess(tribeListBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onBannerList() {
        Map<String ,String> map = new HashMap<>();
       // posters_id is fixed at "1", so every call requests the same banner set. The request is
       // sent as a POST.
       map.put("posters_id","1");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.POSTERINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    BannerListBean bannerListBean = new Gson().fromJson(value,new TypeToken<BannerListBean>(){}.getType());
                    if (mView!=null) {
                        // Only the list inside BannerListBean is forwarded to the view.
                        mView.onBannerListSuccess(bannerListBean.getList());
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }

    @Override
    public void onReportAdd(String  relationId,String type,String reportType) {
        Map<String ,String> map = new HashMap<>();
        map.put("relation_id",relationId);
        map.put("type",type);
        map.put("report_type",reportType);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.REPORTADD, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if(throwable!=null) throwable.printStackTrace();
                if (mView!=null) mView.onFail();
            }

            @Override
            public void onNext(BaseResponse response) {
                String value = new Gson().toJson(response.getData());
                Log.e("tag","成功*********"+ new Gson().toJson(response));
                if (FailMsg.showMsg(mContext ,response.getStatus(), response.getMsg())){
                    if (mView!=null) {
                        // A successful report gives the view no payload, only the onReportSuccess
                        // signal.
                        mView.onReportSuccess();
                    }
                }else{
                    if (mView!=null) mView.onFail();
                }
            }
        });
    }


}
