/*
 * The view has three success callbacks, each receiving a list of UserBean, and one onFail. Its
 * presenter offers a paged filtered list, a paged screen list and a no-argument Laba list.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.UserBean;

import java.util.List;

public interface HomeContract {

    interface homeView extends BaseContract.BaseView {

        void onListSuccess(List<UserBean> list);

        void onScreenListSuccess(List<UserBean> list);

        void onLabaListSuccess(List<UserBean> list);

        void onFail();


    }

    interface homePresenter extends BaseContract.BasePresenter<homeView> {

        void onGetListData(int page, String primaryUserId, String ageLower, String ageUpper, String heightLower,
                           String heightUpper, String educationIds, String incomeIds,String marriageIds, String cityIds, String keywords);

        /**
         * Parameter order differs from onGetListData: keywords comes second, incomeIds precedes
         * educationIds, and a single provinceId stands where that method takes marriage and city
         * ids, so callers must follow each signature.
         */
        void onScreenListData(int page, String keywords, String ageLower, String ageUpper, String heightLower,
                              String heightUpper, String incomeIds, String educationIds, String provinceId);

        void onLabaListData();

    }

}
