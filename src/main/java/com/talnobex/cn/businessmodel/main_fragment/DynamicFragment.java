/*
 * Shows a feed screen: a banner carousel sized from the screen width, four tribe shortcuts, and a
 * paged list of dynamic posts that can be pulled to refresh and scrolled to load more. Views are
 * injected through the ButterKnife binding, and initViews starts the tribe, banner and first list
 * requests through the presenter. The results come back through the view callbacks below. The page
 * field decides whether a result replaces the list or is appended to it. A child click records
 * clickBean and clickpos so that the like and follow callbacks know which item to update.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.BannerImgAdapter;
import com.talnobex.cn.adapter.InfoDongTaiItemdapter;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;
import com.talnobex.cn.businessmodel.contract.DynamicContract;
import com.talnobex.cn.businessmodel.dynamic.BannerDetailsActivity;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.dynamic.ReleaseDynamicActivity;
import com.talnobex.cn.businessmodel.dynamic.SubjectDetailsActivity;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.presenter.DynamicPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that acts as the dynamic view for DynamicPresenter. It turns the presenter's results
 * into list, banner and tribe updates and turns user taps into presenter calls or new activities.
 */
public class DynamicFragment extends BaseFragment<DynamicPresenter> implements DynamicContract.dynamicView {

    @BindView(R.id.home_banner)
    LMBanners banners;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.subject_01_lv)
    LinearLayout subject01Lv;
    @BindView(R.id.subject_02_lv)
    LinearLayout subject02Lv;
    @BindView(R.id.subject_03_lv)
    LinearLayout subject03Lv;
    @BindView(R.id.subject_04_lv)
    LinearLayout subject04Lv;
    @BindView(R.id.tribe_img_01)
    RoundedImageView tribeImg01;
    @BindView(R.id.tribe_tv_01)
    TextView tribeTv01;
    @BindView(R.id.tribe_num_tv_01)
    TextView tribeNumTv01;
    @BindView(R.id.tribe_img_02)
    RoundedImageView tribeImg02;
    @BindView(R.id.tribe_tv_02)
    TextView tribeTv02;
    @BindView(R.id.tribe_num_tv_02)
    TextView tribeNumTv02;
    @BindView(R.id.tribe_img_03)
    RoundedImageView tribeImg03;
    @BindView(R.id.tribe_name_tv_03)
    TextView tribeNameTv03;
    @BindView(R.id.tribe_num_tv_03)
    TextView tribeNumTv03;
    @BindView(R.id.tribe_img_04)
    RoundedImageView tribeImg04;
    @BindView(R.id.tribe_name_tv_04)
    TextView tribeNameTv04;
    @BindView(R.id.tribe_num_tv_04)
    TextView tribeNumTv04;
    @BindView(R.id.release_img)
    ImageView releaseImg;

    /**
     * Hold the first four entries of the latest tribe list that had at least four items. onClick
     * passes them on as parcelables, so before such a list arrives they are still null.
     */
    TribeListBean.ListBean tribe01Bean, tribe02Bean, tribe03Bean, tribe04Bean;
    /**
     * Page last requested. A value of 1 tells onListSuccess to replace the list; any higher value
     * makes it append.
     */
    private int page = 1;
    InfoDongTaiItemdapter infoDongTaiItemdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so the adapter sees every change without being given a new list.
     */
    List<DynamicListBean.ListBean> dynamicListBean = new ArrayList<>();
    /**
     * Position and item of the last child click, read later by the follow and like callbacks after
     * the presenter answers.
     */
    private int clickpos = 0;
    DynamicListBean.ListBean clickBean;

    @Override
    protected DynamicPresenter onCreatePresenter() {
        return new DynamicPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initViews() {
        // Starts the tribe and banner requests. Their results arrive later through the matching
        // success callbacks of this view.
        mPresenter.onTribeList("1");
        mPresenter.onBannerList();
        ViewGroup.LayoutParams layoutParams = banners.getLayoutParams();
        // Banner height is a third of the screen width minus 30. For example, a width of 1080
        // gives (1080 - 30) / 3 = 350.
        layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 3;
        banners.setLayoutParams(layoutParams);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        infoDongTaiItemdapter = new InfoDongTaiItemdapter(dynamicListBean, mContext);
        recyclerview.setAdapter(infoDongTaiItemdapter);
        infoDongTaiItemdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that the asynchronous presenter callbacks can find
                // the item that was tapped.
                clickBean = dynamicListBean.get(position);
                clickpos = position;
                switch (view.getId()) {
                    case R.id.photo_img:
                        Intent intent1 = new Intent(mContext, InfoDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("memberid", "" + clickBean.getMember_id());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case R.id.like_img:
                        // isLike 1 cancels the like using its stored like_id, and 0 adds a like.
                        // Any other value does nothing.
                        if (clickBean.getIsLike() == 1) {
                            mPresenter.onCancelZan("" + clickBean.getLike_id());
                        } else if (clickBean.getIsLike() == 0) {
                            String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
                            mPresenter.onZanAdd("" + clickBean.getDynamic_id(), member_id);
                        }
                        break;
                    case R.id.guanzhu_tv:
                        mPresenter.onAttentionAdd("" + clickBean.getMember_id());

                        break;
                    case R.id.chat_lv:
                        String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
                        // With no member id stored, for example before a login has saved one, no
                        // chat is opened.
                        if (!CheckUtils.checkStringNoNull(member_id)) break;
                        Intent intent = new Intent(mContext, ChatDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The stored id is kept as a string and parsed to an int here, because the
                        // chat screen takes both ids as ints.
                        bundle.putInt("from_id", Integer.parseInt(member_id));
                        bundle.putInt("to_id", clickBean.getMember_id());
                        bundle.putString("name", clickBean.getMember_name());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        infoDongTaiItemdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicListBean.ListBean dlBean = dynamicListBean.get(position);
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamic_id", dlBean.getDynamic_id());
                startActivity(intent);
            }
        });
        // Starts the first load. The refresh listener below resets page to 1 and requests that
        // page.
        refresh.autoRefresh();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.onGetListSuccess(page, "", 0);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onFail steps it
                // back.
                page++;
                mPresenter.onGetListSuccess(page, "", 0);
            }
        });
    }

    /**
     * Lets other code reload the first page. Resetting page makes onListSuccess clear the list
     * before adding the new items.
     */
    public void setRefreshData() {
        //刷新数据
        page = 1;
        mPresenter.onGetListSuccess(page, "", 0);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover calls made after the binding's unbind has set banners to null.
        if (banners != null) {
            banners.stopImageTimerTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banners != null) {
            banners.startImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banners != null) {
            banners.clearImageTimerTask();
        }
    }

    @Override
    public void onListSuccess(List<DynamicListBean.ListBean> listBeans) {
        // A first-page result clears the old items and ends the refresh animation. Later pages end
        // the load-more animation and are appended. For example, one refresh followed by two
        // load-mores leaves pages 1, 2 and 3 in order.
        if (page == 1) {
            dynamicListBean.clear();
            if (refresh != null) {
                refresh.finishRefresh();
            }
        } else {
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }
        dynamicListBean.addAll(listBeans);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onMyListSuccess(List<DynamicListBean.ListBean> listBeans) {

    }

    @Override
    public void onAttentionAddSuccess(int status) {
        // Status 1 marks the author as followed and 2 as not followed. Any other status leaves the
        // flag as it was and only redraws.
        if (status == 1) {
            clickBean.setIsAttention(1);
        } else if (status == 2) {
            clickBean.setIsAttention(0);
        }
        // clickBean and clickpos come from the last child click. If a refresh replaced the list
        // before this callback arrived, the item is no longer in it and only the redraw is done.
        if (dynamicListBean.contains(clickBean)) dynamicListBean.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onZanSuccess(int dynamic_id, int like_id) {
        clickBean.setIsLike(1);
        // Keeps the new like_id so that a later tap on like_img can cancel this exact like.
        clickBean.setLike_id(like_id);
        // Updates the shown count locally instead of reloading the list. For example, 5 becomes 6
        // here, and a later cancel brings it back to 5.
        clickBean.setLike(clickBean.getLike() + 1);
        if (dynamicListBean.contains(clickBean)) dynamicListBean.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelZanSuccess() {
        clickBean.setIsLike(0);
        clickBean.setLike(clickBean.getLike() - 1);
        if (dynamicListBean.contains(clickBean)) dynamicListBean.set(clickpos, clickBean);
        infoDongTaiItemdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onGetMessListSuccess(List<ReplyListBean.ListBean> listBeans) {

    }

    @Override
    public void onMessageAddSuccess() {

    }

    @Override
    public void onTribeListSuccess(List<TribeListBean.ListBean> listBeans) {
        // A null list or one with fewer than four items leaves the beans from an earlier result in
        // place. The null checks below then redraw those beans, or skip every slot if none have
        // arrived yet.
        if (listBeans != null && listBeans.size() >= 4) {
            tribe01Bean = listBeans.get(0);
            tribe02Bean = listBeans.get(1);
            tribe03Bean = listBeans.get(2);
            tribe04Bean = listBeans.get(3);
        }
        if (tribe01Bean != null) {
            ImageManager.getInstance().loadImage(mContext, tribe01Bean.getIcon(), tribeImg01);
            tribeTv01.setText(tribe01Bean.getName());
            // The count is joined with an empty string because TextView.setText with an int looks
            // the value up as a resource id.
            tribeNumTv01.setText(tribe01Bean.getHits() + "");
        }
        if (tribe02Bean != null) {
            ImageManager.getInstance().loadImage(mContext, tribe02Bean.getIcon(), tribeImg02);
            tribeTv02.setText(tribe02Bean.getName());
            tribeNumTv02.setText(tribe02Bean.getHits() + "");
        }
        if (tribe03Bean != null) {
            ImageManager.getInstance().loadImage(mContext, tribe03Bean.getIcon(), tribeImg03);
            tribeNameTv03.setText(tribe03Bean.getName());
            tribeNumTv03.setText(tribe03Bean.getHits() + "");
        }
        if (tribe04Bean != null) {
            ImageManager.getInstance().loadImage(mContext, tribe04Bean.getIcon(), tribeImg04);
            tribeNameTv04.setText(tribe04Bean.getName());
            tribeNumTv04.setText(tribe04Bean.getHits() + "");
        }
    }

    @Override
    public void onBannerListSuccess(List<BannerListBean.ListBean> listBeans) {
        // A new adapter is built for each banner result and handed the list together with a click
        // handler.
        BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(mContext);
        banners.setAdapter(bannerImgAdapter, listBeans);
        bannerImgAdapter.setBannerInterface(new BannerImgAdapter.BannerInterface() {
            @Override
            public void onItem(int position) {
                // Only banners that carry an article open the detail screen. A tap on any other
                // banner does nothing.
                if (listBeans.get(position).getArticle() != null) {
                    Intent intent = new Intent(mContext, BannerDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bannerBean", listBeans.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFail() {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (refresh != null) {
            if (refresh.isLoading()) page--;
            // Both finish calls run whichever kind of load failed, so no spinner is left running.
            refresh.finishRefresh();
            refresh.finishLoadmore();
        }
    }

    @OnClick({R.id.subject_01_lv, R.id.subject_02_lv, R.id.subject_03_lv, R.id.subject_04_lv, R.id.release_img})
    public void onClick(View view) {
        // Each subject slot opens the same details screen with the tribe bean of its own position.
        switch (view.getId()) {
            case R.id.release_img:
                Intent intent = new Intent(mContext, ReleaseDynamicActivity.class);
                startActivity(intent);
                break;
            case R.id.subject_01_lv:
                Intent intent1 = new Intent(mContext, SubjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("tribeBean", tribe01Bean);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.subject_02_lv:
                Intent intent2 = new Intent(mContext, SubjectDetailsActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("tribeBean", tribe02Bean);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.subject_03_lv:
                Intent intent3 = new Intent(mContext, SubjectDetailsActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("tribeBean", tribe03Bean);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.subject_04_lv:
                Intent intent4 = new Intent(mContext, SubjectDetailsActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("tribeBean", tribe04Bean);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
        }
    }
}
