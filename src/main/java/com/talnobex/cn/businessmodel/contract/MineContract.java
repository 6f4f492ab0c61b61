/*
 * Two no-argument presenter calls, onGetMember and onChargeVip, each match a view callback: one
 * receives a UserBean, the other a ChangeVIPBean, and both share onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.ChangeVIPBean;
import com.talnobex.cn.bean.UserBean;

public interface MineContract {

    interface mineView extends BaseContract.BaseView {

        void onMemberSuccess(UserBean user);

        void onChargeVip(ChangeVIPBean changeVIPBean);

        void onFail();

    }

    interface minePresenter extends BaseContract.BasePresenter<mineView> {

        void onGetMember();

        void onChargeVip();
    }

}
