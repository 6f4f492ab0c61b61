/*
 * Builds the home screen: a two-tab pager of TuiJianFragment pages with a sliding tab strip, an
 * image indicator that follows page drags, and a button that opens the filter screen. initViews
 * picks up or creates both pages, wires them into the pager through MyPagerAdapter, then links
 * tabs and indicator to the pager. setScreenData stores the last filter and pushes it to both
 * pages, and the filter button sends that same stored value to ScreenActivity.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.bean.eventbus.ScreenEventbus;
import com.talnobex.cn.businessmodel.contract.HomeContract;
import com.talnobex.cn.businessmodel.home.ScreenActivity;
import com.talnobex.cn.businessmodel.home.TuiJianFragment;
import com.talnobex.cn.businessmodel.presenter.HomePresenter;
import com.talnobex.cn.view.ImageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.indicator)
    ImageIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.shaixuan_img)
    ImageView shaixuanImg;
    /**
     * Pages in tab order; MyPagerAdapter reads its count and items from here, so it must stay the
     * same length as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = new String[2];
    TuiJianFragment tuiJianFragmentTj;
    TuiJianFragment tuiJianFragmentZdu;
    ScreenEventbus screenData;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        mTitles[0] = " 推荐";
        mTitles[1] = "找对象";
        // After a recreation the pager takes up the pages the child manager restored under its
        // tags, so the fields must be those pages and not new instances it never shows.
        Fragment tj = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        Fragment zdu = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // A restored fragment under the tag is taken as the page; otherwise a new page is made
        // with index 0 for the first tab and 1 for the second.
        tuiJianFragmentTj = tj != null ? (TuiJianFragment) tj : TuiJianFragment.getInstance(0);
        tuiJianFragmentZdu = zdu != null ? (TuiJianFragment) zdu : TuiJianFragment.getInstance(1);
        mFragments.add(tuiJianFragmentTj);
        mFragments.add(tuiJianFragmentZdu);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // With two pages a limit of 2 keeps both pages attached, so neither is torn down while the
        // other is shown.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // The tab strip reads titles and count from the pager, so the adapter has to be set before
        // this call.
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        indicator.setupWithTabLayout(tablayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // The indicator follows the drag, not just the settled page: halfway from tab 0 to
                // tab 1 arrives here as (0, 0.5).
                indicator.setIndicatorPositionFromTabPosition(i, v);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 启动筛选页面
     */
    @OnClick(R.id.shaixuan_img)
    public void onClick() {

        // screenData stays null until setScreenData has run, so the first launch can carry a null
        // value under "screen".
        Intent intent = new Intent(mContext, ScreenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("screen", screenData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onListSuccess(List<UserBean> userList) {

    }

    @Override
    public void onLabaListSuccess(List<UserBean> userList) {

    }

    @Override
    public void onScreenListSuccess(List<UserBean> userList) {

    }

    @Override
    public void onFail() {

    }

    /**
     * Must only run after initViews, because the two page fields are assigned there; each page
     * receives the filter through its own update method.
     */
    public void setScreenData(ScreenEventbus screenData) {
        this.screenData = screenData;
        tuiJianFragmentTj.setUpdateData(screenData);
        tuiJianFragmentZdu.setUpdateZdxData(screenData);
    }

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
            // FragmentPagerAdapter asks for an item only when no fragment exists under that
            // position's tag, and this returns the shared instance held in mFragments.
            return mFragments.get(position);
        }
    }
}
