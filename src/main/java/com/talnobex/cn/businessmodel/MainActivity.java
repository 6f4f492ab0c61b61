/*
 * Hosts five bottom tabs, each backed by one fragment in the id_content container. A tab click
 * goes through onViewClicked to setSelect, which resets every tab button to its plain look, hides
 * every fragment already added, and then either adds the chosen fragment on first use or shows it
 * again, all in one transaction. Fragments are created lazily and kept for the activity's life, so
 * switching tabs keeps each one's state. Event bus messages arrive on the main thread and are
 * passed to the home or dynamic fragment once those exist. Startup also starts an update check.
 */
package com.talnobex.cn.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.eventbus.DynamicEventbus;
import com.talnobex.cn.bean.eventbus.ScreenEventbus;
import com.talnobex.cn.businessmodel.main_fragment.DynamicFragment;
import com.talnobex.cn.businessmodel.main_fragment.HomeFragment;
import com.talnobex.cn.businessmodel.main_fragment.HongNiangFragment;
import com.talnobex.cn.businessmodel.main_fragment.MessageFragment;
import com.talnobex.cn.businessmodel.main_fragment.MineFragment;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tab01_lv)
    RadioButton tab01Lv;
    @BindView(R.id.tab02_lv)
    RadioButton tab02Lv;
    @BindView(R.id.tab03_lv)
    RadioButton tab03Lv;
    @BindView(R.id.tab04_lv)
    RadioButton tab04Lv;
    @BindView(R.id.tabcenter_lv)
    RadioButton tabCenterLv;
    @BindView(R.id.id_content)
    FrameLayout idContent;


    /**
     * Each fragment field stays null until its tab is first selected (or is restored after a
     * recreation); setSelect and the event handlers rely on that null as "not yet added".
     */
    HomeFragment homeFragment;
    DynamicFragment dynamicFragment;
    MessageFragment messageFragment;
    MineFragment mineFragment;
    HongNiangFragment hongNiangFragment;

    /**
     * Holds the position of the last outer tab clicked, 0 to 3; a click on the center tab leaves
     * it unchanged.
     */
    int selectIndex = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returns null, so this activity has no presenter, and nothing here uses mPresenter.
        return null;
    }

    @Override
    protected void initViews() {
        // After a recreation the manager has restored the tabs added before, under their positions
        // as tags; they are taken up again instead of new ones being added over them.
        FragmentManager fragm = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragm.findFragmentByTag("0");
        dynamicFragment = (DynamicFragment) fragm.findFragmentByTag("1");
        messageFragment = (MessageFragment) fragm.findFragmentByTag("2");
        mineFragment = (MineFragment) fragm.findFragmentByTag("3");
        hongNiangFragment = (HongNiangFragment) fragm.findFragmentByTag("4");
        // Opens the home tab at start. If a restored home fragment was found above, setSelect
        // shows it instead of adding a second copy.
        setSelect(0);
        // Starts an update check against UrlAddress.PACKAGEVIEW, with the reply read by
        // CustomUpdateParser; isWifiOnly(false) lets it run on mobile data too.
        XUpdate.newBuild(mContext)
                .updateUrl(UrlAddress.PACKAGEVIEW)
                .isWifiOnly(false)
                .updateParser(new CustomUpdateParser())
                .update();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tab01_lv, R.id.tab02_lv, R.id.tab03_lv, R.id.tab04_lv, R.id.tabcenter_lv})
    public void onViewClicked(View view) {
        // Each outer tab maps to positions 0 to 3 and the center tab maps to 4. These are the same
        // numbers setSelect switches on and uses as fragment tags.
        switch (view.getId()) {
            case R.id.tab01_lv:
                selectIndex = 0;
                setSelect(0);
                break;
            case R.id.tab02_lv:
                selectIndex = 1;
                setSelect(1);
                break;
            case R.id.tab03_lv:
                selectIndex = 2;
                setSelect(2);
                break;
            case R.id.tab04_lv:
                selectIndex = 3;
                setSelect(3);
                break;
            case R.id.tabcenter_lv:
                setSelect(4);
                break;
        }

    }

    /**
     * The order matters here. resetImgs runs first so that only the chosen tab ends up
     * highlighted. For example, pos 2 on first use creates MessageFragment and adds it under tag
     * "2"; a later call with 2 only shows it. A pos outside 0 to 4 resets every icon, hides every
     * fragment and commits with nothing shown.
     */
    public void setSelect(int pos) {
        resetImgs();
        FragmentManager fragm = getSupportFragmentManager();
        FragmentTransaction transaction = fragm.beginTransaction();
        // This also hides the fragment about to be chosen. The show added later in the same
        // transaction runs after the hide, so that fragment ends up visible.
        hideFragment(transaction);
        switch (pos) {
            case 0:
                tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home_true, 0, 0);
                tab01Lv.setTextColor(getResources().getColor(R.color.text_color4));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag is the position as a string. initViews looks fragments up by this
                    // tag after a recreation, so the two must stay in step.
                    transaction.add(R.id.id_content, homeFragment, "0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:

                tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_discovery_true, 0, 0);
                tab02Lv.setTextColor(getResources().getColor(R.color.text_color4));
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    transaction.add(R.id.id_content, dynamicFragment, "1");
                } else {
                    transaction.show(dynamicFragment);
                }
                break;
            case 2:
                tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_msg_true, 0, 0);
                tab03Lv.setTextColor(getResources().getColor(R.color.text_color4));
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.id_content, messageFragment, "2");
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 3:
                tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me_true, 0, 0);
                tab04Lv.setTextColor(getResources().getColor(R.color.text_color4));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_content, mineFragment, "3");
                } else {
                    transaction.show(mineFragment);
                }
                break;
            case 4:
                tabCenterLv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hn_sub_btn_true, 0, 0);
                tabCenterLv.setTextColor(getResources().getColor(R.color.text_color4));
                if (hongNiangFragment == null) {
                    hongNiangFragment = new HongNiangFragment();
                    transaction.add(R.id.id_content, hongNiangFragment, "4");
                } else {
                    transaction.show(hongNiangFragment);
                }
                break;
        }
        // commit schedules the transaction to run on the main thread rather than running it at
        // once.
        transaction.commit();

    }

    /**
     * The null checks skip tabs not yet opened, since those fragments were never added and cannot
     * be hidden.
     */
    public void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (dynamicFragment != null) {
            fragmentTransaction.hide(dynamicFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (hongNiangFragment != null) {
            fragmentTransaction.hide(hongNiangFragment);
        }
    }

    /**
     * Puts every tab, center included, back to its unselected icon and text_color. setSelect then
     * restyles just the chosen tab.
     */
    public void resetImgs() {
        tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home, 0, 0);
        tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_discovery, 0, 0);
        tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_msg, 0, 0);
        tab04Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me, 0, 0);
        tabCenterLv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hn_sub_btn_false, 0, 0);

        tab01Lv.setTextColor(getResources().getColor(R.color.text_color));
        tab02Lv.setTextColor(getResources().getColor(R.color.text_color));
        tab03Lv.setTextColor(getResources().getColor(R.color.text_color));
        tab04Lv.setTextColor(getResources().getColor(R.color.text_color));
        tabCenterLv.setTextColor(getResources().getColor(R.color.text_color));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenEventbus eventbus) {
        // Only successful events are used. They reach the home fragment only once it exists, and
        // it does exist after initViews, which always selects tab 0.
        if (eventbus != null && eventbus.isSucess()) {
            if (homeFragment != null) {
                homeFragment.setScreenData(eventbus);
            }
        }
    }

    /**
     * Ignored until the dynamic tab has been opened at least once, because dynamicFragment is
     * still null before that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEventbus eventbus) {
        if (eventbus != null && eventbus.isSucess()) {
            if (dynamicFragment != null) {
                dynamicFragment.setRefreshData();
            }
        }
    }

}
