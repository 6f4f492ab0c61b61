/*
 * Shows either the users the current member follows or the member's followers, chosen by the
 * "flag" intent extra. initViews reads the flag and the stored member_id, sets the title and
 * attaches the adapter to userList. It then wires pull-to-refresh to the presenter. The presenter
 * answers through onListSuccess, which replaces the list, or onFail. Tapping a row opens the
 * details screen for that row's member.
 */
package com.talnobex.cn.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.MyAttentionItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.AttentionBean;
import com.talnobex.cn.businessmodel.contract.MyAttentionContract;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.presenter.MyAttentionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionListActivity extends BaseActivity<MyAttentionPresenter> implements MyAttentionContract.myAtttentionView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    /**
     * The adapter receives this same list object, so changing it and then notifying the adapter
     * changes what is shown.
     */
    List<AttentionBean.ListBean> userList = new ArrayList<>();
    private int page = 1;
    private int flag;
    MyAttentionItemAdapter myAttentionItemAdapter;
    String member_id;//当前用户的id

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat_huhuan_list;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // Missing extra gives 0; any value other than 0 or 1 sets no title and makes a refresh
        // request nothing.
        flag = getIntent().getIntExtra("flag", 0);
        // Defaults to an empty string when no member_id has been stored.
        member_id =BaseApplication.mSharedPrefConfigUtil.getString("member_id","");
        if (flag == 0) {
            initTitle(false, true, "我的关注");
        } else if (flag == 1) {
            initTitle(false, true, "我的粉丝");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAttentionItemAdapter = new MyAttentionItemAdapter(userList, mContext);
        recyclerView.setAdapter(myAttentionItemAdapter);

        refreshLayout.autoRefresh();
        // Only refresh is enabled, so each request loads the whole list and replaces it rather
        // than adding pages.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //flag 0: 我关注的人，flag 1: 我的粉丝
                if (flag == 0) {
                    // The slot that carries member_id picks the query: the first slot for
                    // followings, the second for followers.
                    mPresenter.onGetData(member_id,"");
                } else if (flag == 1) {
                    mPresenter.onGetData("",member_id);
                }
            }
        });
        myAttentionItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes userList directly, which stays valid because the adapter
                // displays that same list.
                AttentionBean.ListBean listBean = userList.get(position);
                Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Concatenating "" turns the id into a string whatever type the getter returns.
                bundle.putString("memberid", listBean.getMember_id() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected MyAttentionPresenter onCreatePresenter() {

        return new MyAttentionPresenter(mContext);
    }


    @Override
    public void onListSuccess(List<AttentionBean.ListBean> listBean) {


        // A null or empty result hides the list area and shows the no-data view instead.
        if (listBean != null && listBean.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            nodataLv.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            nodataLv.setVisibility(View.VISIBLE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // Clearing before adding replaces the old entries; a null result leaves the list empty.
        userList.clear();
        if (listBean != null) {
            userList.addAll(listBean);
        }
        myAttentionItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // On failure only the refresh indicator stops, so the previous list and visibility stay as
        // they were.
        refreshLayout.finishRefresh();
    }


}
