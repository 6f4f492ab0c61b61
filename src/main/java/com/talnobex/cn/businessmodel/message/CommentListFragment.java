/*
 * Shows paged comment notifications and opens DynamicDetailsActivity for a tapped one. The page
 * field is shared by the listeners and onSuccess. A refresh resets it to 1, a load-more increments
 * it before asking MessageCommentPresenter, and onSuccess reads it to decide between replacing and
 * appending. The first load starts through autoRefresh. The layout resource is the same one the
 * chat list uses.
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
import com.talnobex.cn.adapter.MessageCommentItemAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.CommentBean;
import com.talnobex.cn.businessmodel.contract.MessageCommentContract;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.presenter.MessageCommentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment<MessageCommentPresenter> implements MessageCommentContract.messageCommentView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    /**
     * The page number is 1-based and holds the page most recently requested; a failed load-more
     * sets it back.
     */
    private int page = 1;
    MessageCommentItemAdapter messageCommentItemAdapter;

    /**
     * The adapter holds this same list, so pages are cleared and added in place.
     */
    private List<CommentBean.ListBean> commentBeans = new ArrayList<>();

    public static CommentListFragment getInstance() {
        CommentListFragment commentBodyFragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        commentBodyFragment.setArguments(bundle);
        return commentBodyFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message_chat_list;
    }

    @Override
    protected MessageCommentPresenter onCreatePresenter() {
        return new MessageCommentPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageCommentItemAdapter = new MessageCommentItemAdapter(commentBeans, mContext);
        recyclerView.setAdapter(messageCommentItemAdapter);
        // autoRefresh starts the refresh animation and fires the refresh listener registered just
        // below, which requests page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.onGetComment(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is made. After two load-mores from a
                // fresh refresh, page 3 is requested.
                page++;
                mPresenter.onGetComment(page);
            }
        });
        messageCommentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean.ListBean commentBeanLB = commentBeans.get(position);
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                // The tapped comment's dynamic and tribe ids are passed on so the detail screen
                // can load that post.
                intent.putExtra("dynamic_id", commentBeanLB.getDynamic_id());
                intent.putExtra("tribe_id", commentBeanLB.getTribe_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(List<CommentBean.ListBean> beanList) {
        // Page 1 replaces the list, stops the refresh spinner and shows the empty-state view when
        // the reply has no entries. Any later page appends and stops the load-more spinner. For
        // example, a refresh returning 10 items shows 10, and a following load-more returning 10
        // shows 20.
        if (page == 1) {
            commentBeans.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (beanList.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                nodataLv.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                nodataLv.setVisibility(View.VISIBLE);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }

        }
        commentBeans.addAll(beanList);
        messageCommentItemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFail() {
        // A failed load-more is asked for again next time, so the page goes back.
        if (page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }
}
