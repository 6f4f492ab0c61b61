/*
 * Lists match cases a page at a time through HongNiangPresenter. The refresh and load-more
 * listeners set page and request it; onPiPeiListSuccess then replaces the rows for page 1 or
 * appends them for later pages, and onFail steps the page back. pipeiList is the one list filled
 * here, read both by the adapter and by the tap handler.
 */
package com.talnobex.cn.businessmodel.yuelao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HongNiangPipeiDetailsAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.HongNiangBean;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.businessmodel.contract.HongNiangContract;
import com.talnobex.cn.businessmodel.presenter.HongNiangPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * All match cases, paged: pull to refresh loads page 1, load more the next page. A tap opens the
 * case in PipeiDetailsActivity.
 */
public class PipeiActivity extends BaseActivity<HongNiangPresenter> implements HongNiangContract.hongniangView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HongNiangPipeiDetailsAdapter adapter;
    /** The 1-based page last asked for; onPiPeiListSuccess reads it to replace or append. */
    private int page = 1;
    /**
     * Given to the adapter at construction and changed in place afterwards; the item click reads
     * the same list by position.
     */
    private final List<NewsListBean.ListBean> pipeiList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pipei;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "匹配案例");
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HongNiangPipeiDetailsAdapter(pipeiList, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PipeiDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key "pipeiBean" must match the one PipeiDetailsActivity reads with
                // getParcelableExtra.
                bundle.putParcelable("pipeiBean", pipeiList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.onPiPeiListSuccess(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raising page before the request lets onPiPeiListSuccess see a page past 1 and
                // append instead of clearing.
                page++;
                mPresenter.onPiPeiListSuccess(page);
            }
        });
    }

    @Override
    protected void loadData() {
        // autoRefresh shows the refresh header and runs the refresh listener, so the first load
        // takes the same page-1 path as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected HongNiangPresenter onCreatePresenter() {
        return new HongNiangPresenter(mContext);
    }

    @Override
    public void onHongNiangListSuccess(List<HongNiangBean.ListBean> hongNiangList) {

    }

    @Override
    public void onPiPeiListSuccess(List<NewsListBean.ListBean> piPeiList) {
        // Page 1 means a refresh, so the old rows go and the refresh indicator stops; any other
        // page is a load-more and ends that indicator instead.
        if (page == 1) {
            pipeiList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        pipeiList.addAll(piPeiList);
        // Redraws the whole list, since both the cleared and the appended case change it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time, so the page goes back.
        if (page > 1) {
            // If page 3 fails, page becomes 2 and the next load-more asks for 3 again; a failed
            // page 1 stays at 1.
            page--;
        }
        // Both indicators are stopped because the failed request could have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
