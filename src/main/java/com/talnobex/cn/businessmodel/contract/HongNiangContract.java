/*
 * The view receives either a HongNiang list or a PiPei list, plus onFail. The presenter takes no
 * arguments for the HongNiang list and an int page number for the PiPei list.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.HongNiangBean;
import com.talnobex.cn.bean.NewsListBean;

import java.util.List;

public interface HongNiangContract {

    interface hongniangView extends BaseContract.BaseView {

        void onHongNiangListSuccess(List<HongNiangBean.ListBean> hongNiangList);

        void onPiPeiListSuccess(List<NewsListBean.ListBean> piPeiList);

        void onFail();

    }

    interface hongniangPresenter extends BaseContract.BasePresenter<hongniangView> {

        void onGetHongNiangList();

        /**
         * Shares its name with the view callback, but this is the presenter request and takes only
         * a page number.
         */
        void onPiPeiListSuccess(int pageNumber);

    }

}
