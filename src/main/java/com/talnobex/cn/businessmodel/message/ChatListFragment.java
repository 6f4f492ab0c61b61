/*
 * Shows the member's conversation list and opens ChatDetailsActivity for a tapped entry. initViews
 * asks ChatListPresenter for the list once, then again on every pull-to-refresh. onListSuccess
 * replaces listBeans entirely, switches between the list and the empty-state view, and stops the
 * refresh spinner, as onFail does. Load-more is disabled, so the whole list arrives in one call.
 * The other chatListView callbacks do nothing here.
 */
package com.talnobex.cn.businessmodel.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.ChatListItemAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.ChatDetailsBean;
import com.talnobex.cn.bean.ChatListBean;
import com.talnobex.cn.businessmodel.contract.ChatListContract;
import com.talnobex.cn.businessmodel.presenter.ChatListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends BaseFragment<ChatListPresenter> implements ChatListContract.chatListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    /**
     * The fragment is created with an empty argument bundle; it reads no arguments.
     */
    public static ChatListFragment getInstance() {
        ChatListFragment chatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        chatListFragment.setArguments(bundle);
        return chatListFragment;
    }

    ChatListItemAdapter chatListItemAdapter;
    /**
     * The adapter shares this list, so replies are copied into it in place rather than assigning a
     * new list.
     */
    List<ChatListBean> listBeans = new ArrayList<>();

    @Override
    protected void initViews() {
        refresh.setEnableLoadmore(false);
        mPresenter.onGetList();
        chatListItemAdapter = new ChatListItemAdapter(listBeans, mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(chatListItemAdapter);
        chatListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatListBean chatListBean = listBeans.get(position);
                Intent intent = new Intent(mContext, ChatDetailsActivity.class);
                Bundle bundle = new Bundle();
                // These extras are the ones ChatDetailsActivity reads in initViews: from_id and
                // to_id as ints, and the sender's member_name as the screen title.
                bundle.putInt("from_id", chatListBean.getFrom_id());
                bundle.putInt("to_id", chatListBean.getTo_id());
                bundle.putString("name", chatListBean.getFromUser().getMember_name());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onGetList();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message_chat_list;
    }

    @Override
    protected ChatListPresenter onCreatePresenter() {
        return new ChatListPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onDetailsSuccess(List<ChatDetailsBean.ListBean> beanList) {

    }

    @Override
    public void onListSuccess(List<ChatListBean> beanList) {
        // The old entries are removed first, so a null or empty reply leaves an empty list. In
        // that case the refresh layout is hidden and nodataLv is shown.
        listBeans.clear();
        if (beanList != null&&beanList.size()>0) {
            refresh.setVisibility(View.VISIBLE);
            nodataLv.setVisibility(View.GONE);
        } else {
            refresh.setVisibility(View.GONE);
            nodataLv.setVisibility(View.VISIBLE);
        }
        if (refresh != null) {
            // The spinner is stopped whether the reply came from the first load or from a
            // pull-to-refresh.
            refresh.finishRefresh();
        }
        if (beanList != null) {
            listBeans.addAll(beanList);
        }
        chatListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
