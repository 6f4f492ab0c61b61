/*
 * Shows a user's profile details from a UserBean passed in the arguments or pushed later through
 * setInfoData. setData turns each non-empty profile field into a label/value pair for a two-column
 * grid. It also splits the comma-separated interests and tags into the two flow layouts. No
 * presenter is used.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HomeInfoAdapter;
import com.talnobex.cn.adapter.InfoDetailsXqahItemAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.InfoBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoDetailsFragment extends BaseFragment {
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
    InfoDetailsXqahItemAdapter infoDetailsXqahItemAdapter;

    UserBean userBean;

    /**
     * The bean is stored under the key "userbean", which initViews reads back.
     */
    public static InfoDetailsFragment getInstance(UserBean userBean) {
        InfoDetailsFragment fragment = new InfoDetailsFragment();
        Bundle b = new Bundle();
        b.putParcelable("userbean", userBean);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initViews() {
        // initViews runs after the views are bound, so setData can safely touch infoRlv here.
        userBean = getArguments().getParcelable("userbean");
        setData();

    }

    /**
     * Replaces the bean and rebuilds everything. Views must already be bound.
     */
    public void setInfoData(UserBean userBean) {
        this.userBean = userBean;
        setData();
    }

    /**
     * A null bean leaves the views untouched. Fields are added in fixed order and empty ones are
     * skipped, so the grid shows only filled fields.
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
            // Two columns, so for example five filled fields take three rows.
            infoRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
            infoRlv.setAdapter(homeInfoAdapter);
            //兴趣爱好
            if (CheckUtils.checkStringNoNull(userBean.getInterests())) {
                // Splitting "a,b,c" on commas gives three entries. Arrays.asList wraps the array
                // in a fixed-size list.
                List<String> interStringList = Arrays.asList(userBean.getInterests().split(","));
                xqahRlv.setViews(interStringList, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string) {

                    }
                });
            }
            //个人标签
            if (CheckUtils.checkStringNoNull(userBean.getTags())) {
                List<String> tagStringList = Arrays.asList(userBean.getTags().split(","));
                grbqRlv.setViews(tagStringList, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string) {

                    }
                });
            }

        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_info_details;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * No presenter, because this fragment only displays data it is handed.
     */
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
