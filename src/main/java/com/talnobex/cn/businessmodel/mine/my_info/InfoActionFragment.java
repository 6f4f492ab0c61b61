/*
 * Shows a paged, pull-to-refresh list of dynamic posts, either one member's posts or a tribe's
 * posts, and handles follow and like taps on each item. The factory packs the member id, tribe id
 * and flag into the arguments, and initViews reads them to pick the source and attach the matching
 * refresh and load-more listeners. Requests go out through DynamicPresenter. The view callbacks
 * then merge each page into dynamicList and toggle the empty view. Tapping an item records it in
 * clickBean and clickpos, so the later follow and like callbacks update that item. setInfoData can
 * instead push a fixed list and turn paging off.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.InfoDongTaiItemdapter;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;
import com.talnobex.cn.businessmodel.contract.DynamicContract;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.presenter.DynamicPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InfoActionFragment extends BaseFragment<DynamicPresenter> implements DynamicContract.dynamicView {
    @BindView(R.id.list_rlv)
    RecyclerView listRlv;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Built on dynamicList, so it must be rebuilt whenever that field points at a new list.
     */
    InfoDongTaiItemdapter infoDongTaiItemdapter;
    /**
     * Backs the adapter. Page 1 results replace its contents, and later pages are appended.
     */
    List<DynamicListBean.ListBean> dynamicList = new ArrayList<>();
    /**
     * One-based page number, shared by whichever load path initViews chose.
     */
    private int page = 1;
    /**
     * clickpos and clickBean hold the item from the last tap, and every follow and like success
     * callback writes back to that item, so a second tap before a reply moves the target.
     */
    private int clickpos = 0;
    private int tribe_id, flag;
    DynamicListBean.ListBean clickBean;
    private String other_member_id;

    /**
     * The Bundle keys here must match the keys initViews reads back.
     */
    public static InfoActionFragment getInstance(String other_member_id, int tribe_id, int flag) {
        InfoActionFragment fragment = new InfoActionFragment();
        Bundle b = new Bundle();
        b.putString("member_id", other_member_id);
        b.putInt("tribe_id", tribe_id);
        b.putInt("flag", flag);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initViews() {
        other_member_id = getArguments().getString("member_id");
        tribe_id = getArguments().getInt("tribe_id");
        flag = getArguments().getInt("flag");
        // A non-empty member id wins over the flag. Otherwise only flag 1 loads the tribe list;
        // any other flag sends no request and attaches no adapter here.
        if (CheckUtils.checkStringNoNull(other_member_id)) {
            // The first page is requested before the adapter is attached, so the reply finds an
            // adapter to notify.
            mPresenter.onGetMyList(page, other_member_id);
            setAdapter();
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh restarts at page 1, which makes the success callback clear the
                    // list instead of appending.
                    page = 1;
                    mPresenter.onGetMyList(page, other_member_id);
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Page is advanced before the reply; onFail takes it back if the load fails.
                    page++;
                    mPresenter.onGetMyList(page, other_member_id);
                }
            });
        } else {
            if (flag == 1) {
                // Requests the tribe's posts with an empty second argument and the tribe id, on
                // the same paging scheme as the member branch.
                mPresenter.onGetListSuccess(page, "", tribe_id);
                setAdapter();
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        page = 1;
                        mPresenter.onGetListSuccess(page, "", tribe_id);
                    }
                });
                refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshLayout) {
                        page++;
                        mPresenter.onGetListSuccess(page, "", tribe_id);
                    }
                });
            }

        }

    }

    /**
     * Replaces the list wholesale and disables both refresh and load-more, so no presenter paging
     * happens afterwards.
     */
    public void setInfoData(List<DynamicListBean.ListBean> beans) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        dynamicList = beans;
        if (beans != null && beans.size() > 0) {
            nodataLv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The adapter still holds the old list reference, so a new adapter is built around the
            // new one.
            setAdapter();
        } else {
            nodataLv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a fresh layout manager and adapter each call and wires the child-tap and item-tap
     * listeners.
     */
    public void setAdapter() {
        listRlv.setLayoutManager(new LinearLayoutManager(mContext));
        infoDongTaiItemdapter = new InfoDongTaiItemdapter(dynamicList, mContext);
        listRlv.setAdapter(infoDongTaiItemdapter);
        infoDongTaiItemdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickBean = dynamicList.get(position);
                clickpos = position;
                switch (view.getId()) {
                    case R.id.guanzhu_tv:
                        //关注
                        mPresenter.onAttentionAdd(clickBean.getMember_id() + "");
                        break;
                    case R.id.like_img:
                        //点赞
                        if (clickBean.getIsLike() == 1) {
                            mPresenter.onCancelZan(clickBean.getLike_id() + "");
                        } else if (clickBean.getIsLike() == 0) {
                            String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
                            mPresenter.onZanAdd(clickBean.getDynamic_id() + "", member_id);
                        }
                        break;

                }
            }
        });
        infoDongTaiItemdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicListBean.ListBean bean = dynamicList.get(position);
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamic_id", bean.getDynamic_id());
                // The tribe id is only passed to the details screen in tribe mode.
                if (flag == 1) {
                    intent.putExtra("tribe_id", bean.getTribe_id());
                }
                startActivity(intent);
            }
        });
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_info_action;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected DynamicPresenter onCreatePresenter() {
        return new DynamicPresenter(mContext);
    }

    /**
     * Page 1 clears the list and shows the empty view if the reply has no items; for example, an
     * empty first page hides the refresh layout. A later page only ends the load-more spinner. In
     * both cases a null list adds nothing.
     */
    @Override
    public void onListSuccess(List<DynamicListBean.ListBean> list) {
        if (page == 1) {
            dynamicList.clear();
            if (list != null && list.size() > 0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            // Page 1 came from the initial load or a pull-to-refresh, so only the refresh
            // animation needs finishing.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        if (list != null) {
            dynamicList.addAll(list);
        }
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onBannerListSuccess(List<BannerListBean.ListBean> list) {

    }

    @Override
    public void onTribeListSuccess(List<TribeListBean.ListBean> list) {

    }

    @Override
    public void onMessageAddSuccess() {

    }

    @Override
    public void onGetMessListSuccess(List<ReplyListBean.ListBean> list) {

    }

    /**
     * Flag 1 marks the author followed and 2 unfollowed. Other values leave the item unchanged but
     * still redraw.
     */
    @Override
    public void onAttentionAddSuccess(int flag) {
        if (flag == 1) {
            clickBean.setIsAttention(1);
        } else if (flag == 2) {
            clickBean.setIsAttention(0);
        }
        dynamicList.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onZanSuccess(int rlt, int like_id) {
        // The returned like_id is stored so a later tap can cancel this like. The count goes up by
        // one locally without reloading.
        clickBean.setIsLike(1);
        clickBean.setLike_id(like_id);
        clickBean.setLike(clickBean.getLike() + 1);
        dynamicList.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelZanSuccess() {
        // The like count drops by one locally, mirroring onZanSuccess.
        clickBean.setIsLike(0);
        clickBean.setLike(clickBean.getLike() - 1);
        dynamicList.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onFail() {
        // A failed load-more is asked for again next time, so the page goes back.
        if (refreshLayout.isLoading()) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Same merge rules as onListSuccess, for the member-list request.
     */
    @Override
    public void onMyListSuccess(List<DynamicListBean.ListBean> list) {
        if (page == 1) {
            dynamicList.clear();
            if (list != null && list.size() > 0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        if (list != null) {
            dynamicList.addAll(list);
        }
        infoDongTaiItemdapter.notifyDataSetChanged();
    }
}
