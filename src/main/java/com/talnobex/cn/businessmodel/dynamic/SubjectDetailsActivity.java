/*
 * Shows one tribe's header (picture, icon, name and description) from the "tribeBean" Parcelable
 * extra, above two tabbed pages, and opens ReleaseDynamicActivity for that tribe from the release
 * button. initViews fills the titles in mTitles and the fragments in mFragments, and
 * MyPagerAdapter reads both by the same position, so the two must hold the same count. An
 * AppBarLayout offset listener shows or hides topImg as the header collapses. The DynamicContract
 * view callbacks exist but do nothing on this screen.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;
import com.talnobex.cn.businessmodel.contract.DynamicContract;
import com.talnobex.cn.businessmodel.mine.my_info.InfoActionFragment;
import com.talnobex.cn.businessmodel.presenter.DynamicPresenter;
import com.talnobex.cn.utils.ImageManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailsActivity extends BaseActivity<DynamicPresenter> implements DynamicContract.dynamicView {
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.top_image)
    ImageView topImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tb_atf_toolbar)
    Toolbar tbAtfToolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.pic_img)
    ImageView picImg;
    @BindView(R.id.icon_img)
    RoundedImageView iconImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.release_tv)
    ImageView releaseTv;
    /**
     * Tribe whose header is shown and whose id is passed both to the pages and to the release
     * screen.
     */
    TribeListBean.ListBean tribeBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_subject_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // The header views are filled only when the extra is present; without it there is no tribe
        // to show, and the screen closes.
        tribeBean = getIntent().getParcelableExtra("tribeBean");
        if (null != tribeBean) {
            ImageManager.getInstance().loadImage(mContext, tribeBean.getPic(), picImg);
            ImageManager.getInstance().loadImage(mContext, tribeBean.getIcon(), iconImg);
            nameTv.setText(tribeBean.getName());
            infoTv.setText(tribeBean.getInfo());
        } else {
            finish();
            return;
        }
        // Title index 0 goes with mFragments index 0 and title 1 with fragment 1; SlidingTabLayout
        // takes its tab labels from getPageTitle.
        mTitles[0] = "最新";
        mTitles[1] = "热门";
        mFragments.add(InfoActionFragment.getInstance("", tribeBean.getTribe_id(), 1));
        mFragments.add(InfoActionFragment.getInstance("", tribeBean.getTribe_id(), 1));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the number of tabs keeps both pages alive when switching between them.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.e("verticalOffset", Math.abs(i) + "**" + appBarLayout.getTotalScrollRange());
                // topImg becomes visible once the bar has scrolled to within 100 px of full
                // collapse. With a total scroll range of 500 that is any offset whose magnitude
                // exceeds 400; at 400 or less it is INVISIBLE, which still keeps its layout space.
                if (Math.abs(i) > appBarLayout.getTotalScrollRange() - 100) {
                    topImg.setVisibility(View.VISIBLE);
                } else {
                    topImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * A fixed size of two matches the two fragments added in initViews; getPageTitle would fail
     * for any position past index 1.
     */
    private final String[] mTitles = new String[2];
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Reads the activity's shared mFragments and mTitles rather than holding its own copies, so
     * the pages have to be added before the adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected DynamicPresenter onCreatePresenter() {
        return new DynamicPresenter(mContext);
    }

    @OnClick(R.id.release_tv)
    public void onClick() {
        if (null != tribeBean) {
            Intent intent = new Intent(mContext, ReleaseDynamicActivity.class);
            // Uses the same "tribe_id" key that ReleaseDynamicActivity reads, so the new post is
            // sent for this tribe.
            intent.putExtra("tribe_id", tribeBean.getTribe_id());
            startActivity(intent);
        }
    }

    /**
     * This screen has no handling for presenter results, and loadData makes no presenter request.
     */
    @Override
    public void onListSuccess(List<DynamicListBean.ListBean> mList) {

    }

    @Override
    public void onMyListSuccess(List<DynamicListBean.ListBean> mList) {

    }

    @Override
    public void onZanSuccess(int position, int zan_count) {

    }

    @Override
    public void onCancelZanSuccess() {

    }

    @Override
    public void onGetMessListSuccess(List<ReplyListBean.ListBean> mList) {

    }

    @Override
    public void onMessageAddSuccess() {

    }

    @Override
    public void onAttentionAddSuccess(int position) {

    }

    @Override
    public void onTribeListSuccess(List<TribeListBean.ListBean> mList) {

    }

    @Override
    public void onBannerListSuccess(List<BannerListBean.ListBean> mList) {

    }

    @Override
    public void onReportSuccess() {

    }

    /**
     * Failures reported to this view are not shown to the user.
     */
    @Override
    public void onFail() {

    }
}
