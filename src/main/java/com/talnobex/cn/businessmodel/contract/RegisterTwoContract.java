/*
 * Declares the view and presenter halves of the registration profile flow: the presenter fetches
 * the options, submits the base and the full profile and uploads images, and the view has one
 * success method per request plus onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.bean.UserBean;

import java.util.List;

/**
 * Profile contract of the registration screens: the option lists, the base and the full profile
 * submits, and the avatar and album uploads.
 */
public interface RegisterTwoContract {

    interface registerTwoView extends BaseContract.BaseView {

        void onSuccess(RegisterInfoBean bean);

        void onSubmitSuccess(UserBean bean);

        void onBaseSubmitSuccess(UserBean bean);

        void onUpdateImgSuccess(String url);

        void onUpdateAlbumSuccess(String url, int position);

        /**
         * Takes no arguments, so it cannot say which of the five presenter requests failed.
         */
        void onFail();
    }

    interface registerTwoPresenter extends BaseContract.BasePresenter<registerTwoView> {

        void onGetRegisterData();

        void onBaseSubmitData(String pic, String member_name, int sex);

        /**
         * Every value is passed as a string here, numeric ones such as height and weight included,
         * while onBaseSubmitData takes sex as an int.
         */
        void onSubmitData(String account_id, String token, String pic, String signature,
                          String birthday, String height, String weight,
                          String province, String city, String weixin, String qq, String marry,
                          String child, String sexfor, String interests, String tags,
                          String occupation, String livetogether, String education, String emotion, String imgs);

        void onUpdateImg(List<String> listUrl);

        void onUpdateAlbum(String url, int pos);
    }
}
