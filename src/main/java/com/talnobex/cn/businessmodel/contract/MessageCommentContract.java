/*
 * The presenter's onGetComment takes an int page number, and the view receives a list of
 * CommentBean.ListBean items or onFail.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.CommentBean;

import java.util.List;

public interface MessageCommentContract {

    interface messageCommentView extends BaseContract.BaseView {

        void onSuccess(List<CommentBean.ListBean>list);

        void onFail();

    }

    interface messageCommentPresenter extends BaseContract.BasePresenter<messageCommentView> {

        void onGetComment(int pageNumber);

    }

}
