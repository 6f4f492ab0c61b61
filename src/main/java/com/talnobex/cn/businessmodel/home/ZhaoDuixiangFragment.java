/*
 * Holds its own layout, with no view logic and no presenter. Its factory builds and returns a
 * TuiJianFragment, not itself, with empty arguments, so that fragment reads its flag as 0.
 */
package com.talnobex.cn.businessmodel.home;

import android.os.Bundle;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.base.BasePresenter;

public class ZhaoDuixiangFragment extends BaseFragment {


    public static TuiJianFragment getInstance() {
        TuiJianFragment tuiJianFragment = new TuiJianFragment();
        Bundle bundle = new Bundle();
        tuiJianFragment.setArguments(bundle);
        return tuiJianFragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_zhaoduixiang;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
