/*
 * Loads the home screen's member lists and broadcast list from the server and hands them to the
 * attached view. Each of the three request methods builds a parameter map, sends it through the
 * shared Retrofit client and receives the reply in an anonymous BaseSubscriber. The reply's data
 * is turned back into JSON and parsed into the expected bean type. FailMsg.showMsg, given the
 * status and message, decides whether the success callback or onFail runs. The view is checked for
 * null before every callback because the reply arrives after the call has returned.
 */
package com.talnobex.cn.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.LabaBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.HomeContract;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.net.util.BaseResponse;
import com.talnobex.cn.net.util.BaseSubscriber;
import com.talnobex.cn.net.util.ExceptionHandle;
import com.talnobex.cn.net.util.FailMsg;
import com.talnobex.cn.net.util.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.homeView> implements HomeContract.homePresenter {
    /**
     * Context handed to the Retrofit client, to each subscriber and to FailMsg; it is kept for the
     * presenter's lifetime.
     */
    Context mContext;

    public HomePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetListData(int page, String status, String city, String sex, String height, String weight, String age,String province,String child,String sexfor,String marry) {
        // A raw map lets the int page and the string filters share one map; a null filter argument
        // goes into the map as a null value.
        Map map = new HashMap();
        map.put("page", page);
        map.put("status", status);
        map.put("city", city);
        map.put("sex", sex);
        map.put("height", height);
        map.put("weight", weight);
        map.put("age", age);
        map.put("province", province);
        map.put("child", child);
        map.put("sexfor", sexfor);
        map.put("marry", marry);
        // The reply comes back asynchronously in the subscriber below, so this method returns
        // before any view callback runs.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MEMBERINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error may arrive null, so it is printed only when present; the view is told
                // to fail either way.
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseDataBean) {
                // The data field is serialized back to JSON so Gson can re-read it with the full
                // generic type; for example, an array of two member objects becomes a List of two
                // UserBean.
                String string = new Gson().toJson(baseDataBean.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseDataBean));
                // A true result from showMsg is the success case and anything else ends in onFail,
                // so each reply leads to exactly one of the two callbacks.
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    List<UserBean> userBeanList = new Gson().fromJson(string, new TypeToken<List<UserBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListSuccess(userBeanList);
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
    public void onLabaListData() {

        // The saved province, or an empty string when none is saved, filters the list; the page is
        // fixed to the first and type to 0.
        String mUser = BaseApplication.mSharedPrefConfigUtil.getString("PROVINCE","");
        Map map=new HashMap<String,String>();
        map.put("page","1");
        map.put("province",mUser);
        map.put("type","0");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.TRUMPETINDEX, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // If data is null, labaBeanList is null and the view gets a null list.
                    LabaBean labaBeanList = new Gson().fromJson(string, new TypeToken<LabaBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onLabaListSuccess(labaBeanList == null ? null : labaBeanList.getList());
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
     * Searches members by body filters and an area value rather than city and province, sending a
     * GET to the member search address.
     */
    @Override
    public void onScreenListData(int page, String height, String weight, String age, String sex, String area,
                                 String child,String sexfor,String marry
                                 ) {
        Map map=new HashMap();
        map.put("page","1");
        map.put("height",height);
        map.put("weight",weight);
        map.put("age",age);
        map.put("sex",sex);
        map.put("area",area);
        map.put("child",child);
        map.put("sexfor",sexfor);
        map.put("marry",marry);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MEMBERSEARCH, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The same round trip as the member list, but the result goes to
                // onScreenListSuccess so the view can tell search results apart from the home
                // list.
                String string = new Gson().toJson(baseDataBean.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseDataBean));
                if (FailMsg.showMsg(mContext, baseDataBean.getStatus(), baseDataBean.getMsg())) {
                    List<UserBean> screenBeanList = new Gson().fromJson(string, new TypeToken<List<UserBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onScreenListSuccess(screenBeanList);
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
