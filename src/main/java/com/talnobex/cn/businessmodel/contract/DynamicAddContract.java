/*
 * add takes contents, images, anonymity and title, all as strings. onUpdateImg takes a base64
 * string and an int position, matching the int position that the view's onUpdateImgSuccess
 * receives beside an image URL.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;

public interface DynamicAddContract {

    interface dynamicAddView extends BaseContract.BaseView {

        void onSuccess();

        void onUpdateImgSuccess(String imgUrl, int position);

        void onFail();

    }


    interface dynamicAddPresenter extends BaseContract.BasePresenter<dynamicAddView> {

        void add(String contents, String images, String anonymity, String title);

        void onUpdateImg( String base64s, int position);

    }

}
