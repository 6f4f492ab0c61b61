/*
 * Lists message items in a paged, pull-to-refresh RecyclerView backed by MessageNewsPresenter, and
 * opens NewsDetailsActivity when an item's details view is tapped. Pull-to-refresh resets page to
 * 1, and load-more increments it, before asking the presenter for data. onSuccess reads that same
 * page field to decide whether to replace newsBeans or append to it, then notifies the adapter
 * built on it. An empty first page hides the list and shows the no-data layout instead.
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
import com.talnobex.cn.adapter.MessageNewsItemAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.businessmodel.contract.MessageNewsContract;
import com.talnobex.cn.businessmodel.presenter.MessageNewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment<MessageNewsPresenter> implements MessageNewsContract.messageNewsView {


    MessageNewsItemAdapter messageNewsItemAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the current 1-based page. The refresh and load-more listeners set it before each
     * request, and onSuccess reads it when the reply arrives; onFail sets a failed load-more's
     * page back.
     */
    private int page = 1;
    /**
     * This list is handed to the adapter at creation and is never reassigned. onSuccess only
     * changes it in place, through clear and addAll, before notifyDataSetChanged.
     */
    private List<NewsListBean.ListBean> newsBeans = new ArrayList<>();

    public static NewsListFragment getInstance() {
        NewsListFragment sf = new NewsListFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message_chat_list;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageNewsItemAdapter = new MessageNewsItemAdapter(newsBeans, mContext);
        recyclerView.setAdapter(messageNewsItemAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows instead of appending to them.
                page = 1;
                mPresenter.onGetData(page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so onSuccess treats the reply as a
                // later page and appends it.
                page++;
                mPresenter.onGetData(page);
            }
        });
        messageNewsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean.ListBean listBean = newsBeans.get(position);
            }
        });
        messageNewsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean.ListBean listBean = newsBeans.get(position);
                switch (view.getId()) {
                    // Only the details_tv child opens the detail screen. The row's item is passed
                    // as a Parcelable extra under the key that NewsDetailsActivity reads.
                    case R.id.details_tv:
                        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                        intent.putExtra("newsListBean", listBean);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected MessageNewsPresenter onCreatePresenter() {
        return new MessageNewsPresenter(mContext);
    }

    @Override
    public void onSuccess(List<NewsListBean.ListBean> list) {
        // The page value at the time the reply arrives decides the mode. Page 1 replaces the rows
        // and toggles the empty state; any later page only ends the load-more animation and
        // appends.
        if (page == 1) {
            newsBeans.clear();
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            // An empty first page hides the refresh layout and shows nodataLv. An empty later page
            // appends nothing and leaves the list as it was.
            if (list.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                nodataLv.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                nodataLv.setVisibility(View.VISIBLE);
            }
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }
        // This runs in both modes, after any page-1 clear. So a first page of 10 items leaves
        // exactly 10 rows, and a second page of 10 brings the total to 20.
        newsBeans.addAll(list);
        messageNewsItemAdapter.notifyDataSetChanged();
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
