/*
 * Pairs a view with ten success callbacks and one onFail shared by all of them with a presenter,
 * typed to that view, that has ten request methods. These cover banners, tribes by district id,
 * paged general and personal lists, paged messages for one item, attention, Zan and its
 * cancellation, adding a message with an int status, and reports.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;

import java.util.List;

public interface DynamicContract {

    interface dynamicView extends BaseContract.BaseView {

        void onBannerListSuccess(List<BannerListBean.ListBean> list);

        void onTribeListSuccess(List<TribeListBean.ListBean> list);

        void onListSuccess(List<DynamicListBean.ListBean> list);

        void onMyListSuccess(List<DynamicListBean.ListBean> list);

        void onGetMessListSuccess(List<ReplyListBean.ListBean> list);

        /**
         * Receives the user id as an int, while the presenter's onAttentionAdd takes it as a
         * String.
         */
        void onAttentionAddSuccess(int userId);

        /**
         * Carries an int position beside the id; onCancelZanSuccess carries neither.
         */
        void onZanSuccess(int id, int position);

        void onCancelZanSuccess();

        void onMessageAddSuccess();

        void onReportSuccess();

        void onFail();

    }

    interface dynamicPresenter extends BaseContract.BasePresenter<dynamicView> {

        void onBannerList();

        void onTribeList(String district_id);

        /**
         * Despite its callback-like name, this is a presenter request taking an int page number, a
         * user id and an int class id.
         */
        void onGetListSuccess(int pageNumber, String userId, int dynamicClassId);

        void onGetMyList(int pageNumber, String userId);

        void onGetMessList(String dynamicId, int pageNumber);

        void onAttentionAdd(String userId);

        void onZanAdd(String userId, String dynamicId);

        void onCancelZan(String userId);

        void onMessageAdd(int status, String userId, String content, String dynamicId);

        void onReportAdd(String explain, String dynamicId, String content);

    }

}
