/*
 * Shows a list of user records fetched page by page through HomePresenter, with a banner above it,
 * in one of two modes chosen by the flag argument. Pull-to-refresh sets page to 1 and asks for
 * banner and list data. Load-more advances page. The presenter's callbacks read the same page
 * field to decide whether to replace or append and which spinner to close. In mode 0 the requested
 * sex is flipped; in other modes it is passed through. A ScreenEventbus filter set by the two
 * setUpdate methods replaces the fixed default filter values. Taps on list or banner items open
 * InfoDetailsActivity with the member id.
 */
package com.talnobex.cn.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allure.lbanners.LMBanners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HomeBannerImgAdapter;
import com.talnobex.cn.adapter.HomeTuijianItemAdapter;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.bean.eventbus.ScreenEventbus;
import com.talnobex.cn.businessmodel.contract.HomeContract;
import com.talnobex.cn.businessmodel.mine.LabaTuisongActivity;
import com.talnobex.cn.businessmodel.presenter.HomePresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TuiJianFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {
    @BindView(R.id.home_banner)
    LMBanners homeBanner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter: onListSuccess fills it, and the item click listener
     * indexes it.
     */
    List<UserBean> userBeans = new ArrayList<>();
    HomeTuijianItemAdapter homeTuijianItemAdapter;
    /**
     * One-based page of the last list request, reset by refresh and the setUpdate methods,
     * advanced by load-more and moved back by onFail.
     */
    private int page = 1;
    /**
     * Mode from the arguments: 0 flips the requested sex, any other value passes it unchanged.
     */
    private int flag;
    /**
     * Latest filter; while null, requests use the fixed default values.
     */
    ScreenEventbus screenEventbus;
    String sex;


    /**
     * initViews reads the flag back from the arguments, so instances made here carry their mode.
     */
    public static TuiJianFragment getInstance(int flag) {
        TuiJianFragment tuiJianFragment = new TuiJianFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        tuiJianFragment.setArguments(bundle);
        return tuiJianFragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_tuijian;
    }

    @Override
    protected void initViews() {
        // Read once per view setup, so a later change to the stored value is only seen when the
        // views are built again.
        sex = BaseApplication.mSharedPrefConfigUtil.getString("SEX", "");

        flag = getArguments().getInt("flag");
        homeBanner.indicatorFlag = false;
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        homeTuijianItemAdapter = new HomeTuijianItemAdapter(userBeans, mContext);
        recyclerview.setAdapter(homeTuijianItemAdapter);
        homeTuijianItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built over this same list, so the clicked position indexes it
                // directly.
                UserBean userBean = userBeans.get(position);
                Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("memberid", userBean.getMember_id() + "");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Banner data is asked for on each refresh, never on load-more.
                mPresenter.onLabaListData();
                // Reset before the request so that onListSuccess, seeing page 1, clears the old
                // rows.
                page = 1;
                // Example for mode 0 with no filter: stored sex "1" gives sex1 "2", and page 1 is
                // requested with the default ranges.
                if (flag == 0) {
                    if (screenEventbus != null) {
                        String sex1 = "";

                        // A non-empty filter sex takes precedence over the stored one, and either
                        // is flipped: "1" becomes "2", anything else becomes "1".
                        if (CheckUtils.checkStringNoNull(screenEventbus.getSex())) {
                            if (screenEventbus.getSex().equals("1")) {
                                sex1 = "2";
                            } else {
                                sex1 = "1";
                            }
                        } else {
                            if (sex.equals("1")) {
                                sex1 = "2";
                            } else {
                                sex1 = "1";
                            }
                        }
                        mPresenter.onGetListData(page, "1", "", sex1, screenEventbus.getHeight(),
                                screenEventbus.getWeight(), screenEventbus.getAge(), screenEventbus.getArea(),
                                screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
                    } else {
                        String sex1 = "";

                        if (sex.equals("1")) {
                            sex1 = "2";
                        } else {
                            sex1 = "1";
                        }
                        // The three fixed strings fill the height, weight and age slots that a
                        // filter would otherwise supply; the remaining filter slots stay empty.
                        mPresenter.onGetListData(page, "1", "", sex1, "155,180", "30,90", "20,40", "", "", "", "");
                    }

                } else {
                    if (screenEventbus != null) {
                        // Outside mode 0 the filter sex, or else the stored sex, is sent as it is.
                        mPresenter.onGetListData(page, "1", "", CheckUtils.checkStringNoNull(screenEventbus.getSex()) ? screenEventbus.getSex() : sex,
                                screenEventbus.getHeight(), screenEventbus.getWeight(), screenEventbus.getAge()
                                , screenEventbus.getArea(), screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
                    } else {
                        mPresenter.onGetListData(page, "1", "", sex, "155,180", "30,90", "20,40", "", "", "", "");
                    }
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page moves ahead before the request; a failed request moves it back in
                // onFail.
                page++;
                // Same branches as the refresh listener, sent with the advanced page instead of 1.
                if (flag == 0) {
                    if (screenEventbus != null) {
                        String sex1 = "";

                        if (CheckUtils.checkStringNoNull(screenEventbus.getSex())) {
                            if (screenEventbus.getSex().equals("1")) {
                                sex1 = "2";
                            } else {
                                sex1 = "1";
                            }
                        } else {
                            if (sex.equals("1")) {
                                sex1 = "2";
                            } else {
                                sex1 = "1";
                            }
                        }
                        mPresenter.onGetListData(page, "1", "", sex1, screenEventbus.getHeight(),
                                screenEventbus.getWeight(), screenEventbus.getAge(), screenEventbus.getArea(),
                                screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
                    } else {
                        String sex1 = "";

                        if (sex.equals("1")) {
                            sex1 = "2";
                        } else {
                            sex1 = "1";
                        }
                        mPresenter.onGetListData(page, "1", "", sex1, "155,180", "30,90", "20,40", "", "", "", "");
                    }

                } else {
                    if (screenEventbus != null) {
                        mPresenter.onGetListData(page, "1", "", CheckUtils.checkStringNoNull(screenEventbus.getSex()) ? screenEventbus.getSex() : sex,
                                screenEventbus.getHeight(), screenEventbus.getWeight(), screenEventbus.getAge()
                                , screenEventbus.getArea(), screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
                    } else {
                        mPresenter.onGetListData(page, "1", "", sex, "155,180", "30,90", "20,40", "", "", "", "");
                    }
                }

            }
        });

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void onFail() {
        // A failed request closes its spinner, so the list can be pulled again, and a failed
        // load-more gives its page back, so the next one asks for it again.
        if (refreshLayout != null) {
            // Both spinners are finished because the callback does not say which request failed.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void onListSuccess(List<UserBean> userBeanList) {
        // The page value read here is the one current when the reply arrives. Example: after a
        // refresh, page 1 clears the list and a reply of 20 rows leaves 20; a load-more at page 2
        // then appends, giving 40.
        if (page == 1) {
            userBeans.clear();

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        // A null list (no data) adds nothing. Replies are appended as they come, with no check
        // for duplicates.
        if (userBeanList != null) {
            userBeans.addAll(userBeanList);
        }
        // The adapter is redrawn even when nothing was added, so a cleared list on page 1 shows as
        // empty.
        homeTuijianItemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLabaListSuccess(List<UserBean> userBeanList) {
        // The banner is hidden when the reply is null or has no entries.
        if (userBeanList != null && userBeanList.size() > 0) {
            homeBanner.setVisibility(View.VISIBLE);
            // Each successful reply gets a new banner adapter bound to that reply's list.
            HomeBannerImgAdapter homeBannerImgAdapter = new HomeBannerImgAdapter(mContext);
            homeBanner.setAdapter(homeBannerImgAdapter, userBeanList);
            homeBannerImgAdapter.setBannerInterface(new HomeBannerImgAdapter.BannerInterface() {
                @Override
                public void onItem(int pos) {
                    // The index refers to this reply's list, captured by the callback, not to the
                    // page list in userBeans.
                    UserBean fnsTuisongBean = userBeanList.get(pos);
                    Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("memberid",  fnsTuisongBean.getMember_id()+"");

                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onLabaItem() {
                    startActivity(new Intent(mContext, LabaTuisongActivity.class));
                }
            });
        } else {
            homeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: filtered results arrive through onListSuccess, since the setUpdate methods and
     * listeners call onGetListData.
     */
    @Override
    public void onScreenListSuccess(List<UserBean> userBeanList) {

    }

    /**
     * Keeps the filter for later refresh and load-more calls and goes back to page 1. Only mode 0
     * reloads at once, flipping the filter (or stored) sex as the listeners do.
     */
    public void setUpdateData(ScreenEventbus screenEventbus) {
        this.screenEventbus = screenEventbus;
        // In modes other than 0, no request follows, so the next load-more asks for page 2 with
        // this filter, and the next refresh asks for page 1.
        page = 1;
        if (flag == 0) {
            String sex1 = "";

            if (CheckUtils.checkStringNoNull(screenEventbus.getSex())) {
                sex1 = screenEventbus.getSex();
            } else {
                sex1 = sex;
            }
            // Example: filter sex "2" is sent as "1"; with no filter sex, a stored "1" is sent as
            // "2".
            sex1 = sex1.equals("1") ? "2" : "1";
            mPresenter.onGetListData(page, "1", "", sex1, screenEventbus.getHeight(), screenEventbus.getWeight(),
                    screenEventbus.getAge(), screenEventbus.getArea(),
                    screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
        }
    }

    /**
     * Like setUpdateData: it stores the filter, resets the page and reloads at once, in any mode,
     * with the filter (or stored) sex flipped in mode 0 only, as the listeners do.
     */
    public void setUpdateZdxData(ScreenEventbus screenEventbus) {
        this.screenEventbus = screenEventbus;
        page = 1;
        String sex1 = "";

        if (CheckUtils.checkStringNoNull(screenEventbus.getSex())) {
            sex1 = screenEventbus.getSex();
        } else {
            sex1 = sex;
        }
        if (flag == 0) {
            // Example: filter sex "2" stays "2" outside mode 0 and becomes "1" in mode 0.
            sex1 = sex1.equals("1") ? "2" : "1";
        }
        mPresenter.onGetListData(page, "1", "", sex1, screenEventbus.getHeight(),
                screenEventbus.getWeight(), screenEventbus.getAge(), screenEventbus.getArea(),
                screenEventbus.getChild(), screenEventbus.getSexfor(), screenEventbus.getMarry());
    }
}
