/*
 * Shows another user's profile from an InfoUserBean that arrives only through setInfoData. The
 * arguments carry nothing, and initViews shows nothing by itself. It builds the same label/value
 * grid as InfoDetailsFragment and reuses its layout. Interests and tags go straight to the flow
 * layouts without splitting.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HomeInfoAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.InfoBean;
import com.talnobex.cn.bean.InfoUserBean;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoOtherDetailsFragment extends BaseFragment {
    @BindView(R.id.xueli_tv)
    TextView xueliTv;
    @BindView(R.id.guxiang_tv)
    TextView guxiangTv;
    @BindView(R.id.quxiang_tv)
    TextView quxiangTv;
    @BindView(R.id.xiaohai_tv)
    TextView xiaohaiTv;
    @BindView(R.id.zhiye_tv)
    TextView zhiyeTv;
    @BindView(R.id.lingzheng_tv)
    TextView lingzhengTv;
    @BindView(R.id.tongju_tv)
    TextView tongjuTv;
    @BindView(R.id.ganqing_tv)
    TextView ganqingTv;
    @BindView(R.id.xqah_rlv)
    FlowLayout xqahRlv;
    @BindView(R.id.grbq_rlv)
    FlowLayout grbqRlv;
    HomeInfoAdapter homeInfoAdapter;
    @BindView(R.id.info_rlv)
    RecyclerView infoRlv;

    InfoUserBean userBean;

    /**
     * The arguments Bundle is empty, so the fragment shows nothing until setInfoData is called.
     */
    public static InfoOtherDetailsFragment getInstance() {
        InfoOtherDetailsFragment fragment = new InfoOtherDetailsFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Touches bound views, so it must be called after the fragment's views exist.
     */
    public void setInfoData(InfoUserBean userBean) {
        this.userBean = userBean;
        setData();
    }

    /**
     * Builds a new adapter each call. Fields are added in a fixed order and empty ones are
     * skipped, so the two-column grid lists only the fields that are filled in.
     */
    public void setData() {
        if (userBean != null) {
            List<InfoBean> data = new ArrayList<>();
            if (CheckUtils.checkStringNoNull(userBean.getEducation()))
                data.add(new InfoBean("学历：", userBean.getEducation()));
            if (CheckUtils.checkStringNoNull(userBean.getProvince()))
                data.add(new InfoBean("故乡：", userBean.getProvince()));
            if (CheckUtils.checkStringNoNull(userBean.getSexfor()))
                data.add(new InfoBean("取向：", userBean.getSexfor()));
            if (CheckUtils.checkStringNoNull(userBean.getChild()))
                data.add(new InfoBean("小孩：", userBean.getChild()));
            if (CheckUtils.checkStringNoNull(userBean.getOccupation()))
                data.add(new InfoBean("职业：", userBean.getOccupation()));
            if (CheckUtils.checkStringNoNull(userBean.getMarry()))
                data.add(new InfoBean("领证：", userBean.getMarry()));
            if (CheckUtils.checkStringNoNull(userBean.getLivetogether()))
                data.add(new InfoBean("同居：", userBean.getLivetogether()));
            if (CheckUtils.checkStringNoNull(userBean.getEmotion()))
                data.add(new InfoBean("感情：", userBean.getEmotion()));
            homeInfoAdapter = new HomeInfoAdapter(data, mContext);
            infoRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
            infoRlv.setAdapter(homeInfoAdapter);
            //兴趣爱好
            xqahRlv.setViews(userBean.getInterests(), new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String string) {

                }
            });
            //个人标签
            grbqRlv.setViews(userBean.getTags(), new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String string) {

                }
            });

        }
    }


    @Override
    protected int attachLayoutRes() {
        // Reuses the details layout, so the bound view ids match InfoDetailsFragment.
        return R.layout.fragment_info_details;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Nothing is read from the arguments, and all content comes from setInfoData.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

}
