/*
 * The view has callbacks for one InfoUserBean, an attention user id and a report, with one onFail.
 * The presenter's three calls each take the primary user id as a String.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.InfoUserBean;

public interface InfoDetailsContract {

    interface infoDetailsView extends BaseContract.BaseView {

        void onMemberSuccess(InfoUserBean user);

        void onAttentionAddSuccess(int userId);

        void onReportSuccess();

        void onFail();

    }

    interface infoDetailsPresenter extends BaseContract.BasePresenter<infoDetailsView> {

        void onGetMember(String primaryUserId);

        void onAttentionAdd(String primaryUserId);

        /**
         * reasonIds is a single String, passed alongside the free-text remark.
         */
        void onReportAdd(String primaryUserId, String reasonIds, String remark);
    }

}
