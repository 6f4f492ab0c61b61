/*
 * Pairs a chat-list view with a presenter that has three calls: the list, the paged details of one
 * chat, and adding an entry with user id, content, type and parent id. Each call has its own
 * success callback, and a single onFail serves all three.
 */
package com.talnobex.cn.businessmodel.contract;

import com.talnobex.cn.base.BaseContract;
import com.talnobex.cn.bean.ChatDetailsBean;
import com.talnobex.cn.bean.ChatListBean;

import java.util.List;

public interface ChatListContract {

    interface chatListView extends BaseContract.BaseView {

        void onListSuccess(List<ChatListBean> list);

        void onDetailsSuccess(List<ChatDetailsBean.ListBean> list);

        void onAddSuccess( );

        void onFail();

    }

    interface chatListPresenter extends BaseContract.BasePresenter<chatListView> {

        void onGetList();

        void onDetailsList(String chatId, String pageNumber);

        void onAddData(String userId, String content, String type, String parentId);
    }

}
