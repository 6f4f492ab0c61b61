/*
 * Lists MessageLabaBean entries supplied by the caller and opens a member's profile when one is
 * tapped. It has no presenter and loads nothing itself: the whole list arrives as the "labaList"
 * parcelable extra. The refresh layout is frozen, with both pull-to-refresh and load-more turned
 * off, because there is nothing to reload.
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
import com.talnobex.cn.adapter.MessageLabaItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ChatHuhuanListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    MessageLabaItemAdapter messageLabaItemAdapter;

    /**
     * This is the exact list given to the adapter, so a click position indexes straight into it.
     */
    List<MessageLabaBean> labaBeanList ;
    @Override
    protected void initViews() {
        labaBeanList=getIntent().getParcelableArrayListExtra("labaList");
        initTitle(false, true, "呼唤聊天");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageLabaItemAdapter = new MessageLabaItemAdapter(labaBeanList, mContext);
        recyclerView.setAdapter(messageLabaItemAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        messageLabaItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageLabaBean messageLabaBean = labaBeanList.get(position);
                Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped entry's author id goes to InfoDetailsActivity as a string extra named
                // "memberid"; for example, author 42 is sent as "42".
                bundle.putString("memberid", "" + messageLabaBean.getAuthorId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat_huhuan_list;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created, because all the data comes from the intent.
        return null;
    }

    @Override
    protected void loadData() {

    }
}
