/*
 * Shows the matchmaker screen: a header image sized from the screen width, a horizontal
 * auto-scrolling strip of match items and a two-column grid of matchmakers. initViews asks the
 * presenter for both lists and sets up adapters over field lists, which the success callbacks
 * refill in place. Tapping a match opens its details; tapping a matchmaker's button either offers
 * membership through a popup or shows the contact value in a copy dialog, based on a stored
 * membership flag.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HongNiangPipeiAdapter;
import com.talnobex.cn.adapter.HongNiangYuelaoAdapter;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.HongNiangBean;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.businessmodel.contract.HongNiangContract;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.presenter.HongNiangPresenter;
import com.talnobex.cn.businessmodel.yuelao.PipeiActivity;
import com.talnobex.cn.businessmodel.yuelao.PipeiDetailsActivity;
import com.talnobex.cn.popupwindow.CopyDialog;
import com.talnobex.cn.popupwindow.DialogPopwindow;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HongNiangFragment extends BaseFragment<HongNiangPresenter> implements HongNiangContract.hongniangView {


    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.pipei_rlv)
    AutoPollRecyclerView pipeiRlv;
    @BindView(R.id.yl_rlv)
    RecyclerView ylRlv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * The adapters keep these exact list objects, so the callbacks change their contents instead
     * of replacing them.
     */
    List<HongNiangBean.ListBean> hongniangList = new ArrayList<>();
    HongNiangYuelaoAdapter hongNiangYuelaoAdapter;
    HongNiangPipeiAdapter hongNiangPipeiAdapter;
    List<NewsListBean.ListBean> pipeiListBean = new ArrayList<>();
    /**
     * Holds the popup currently shown so onClickListener2 can dismiss it.
     */
    DialogPopwindow dialogPopwindow;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_hongniang;
    }

    @Override
    protected void initViews() {
        mPresenter.onGetHongNiangList();
        mPresenter.onPiPeiListSuccess(1);
        //动态计算设置图片的高度
        ViewGroup.LayoutParams layoutParams = topBg.getLayoutParams();
        double weidht1 = CommonUtils.getScreenWidth(BaseApplication.getInstance());
        // The header keeps a fixed aspect: a 1080-pixel-wide screen gives 1080 / 2.47 = 437.2,
        // truncated to 437 pixels high.
        layoutParams.height = (int) (weidht1 / 2.47);
        topBg.setLayoutParams(layoutParams);
        LinearLayoutManager pipeiManger = new LinearLayoutManager(mContext);
        pipeiManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        pipeiRlv.setLayoutManager(pipeiManger);
        hongNiangPipeiAdapter = new HongNiangPipeiAdapter(pipeiListBean, mContext);
        pipeiRlv.setAdapter(hongNiangPipeiAdapter);
        ylRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        hongNiangYuelaoAdapter = new HongNiangYuelaoAdapter(hongniangList, mContext);
        ylRlv.setAdapter(hongNiangYuelaoAdapter);
        hongNiangPipeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, PipeiDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Positions index the possibly repeated list, so every copy of an entry opens the
                // same bean.
                bundle.putParcelable("pipeiBean", pipeiListBean.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        hongNiangYuelaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HongNiangBean.ListBean listBean = hongniangList.get(position);
                if (view.getId() == R.id.yuyue_tv) {

                    // A missing flag reads as 0, which counts as not a member and shows the
                    // membership popup.
                    if (BaseApplication.mSharedPrefConfigUtil.getInt("ISHUIYUAN",0) == 0){
                        dialogPopwindow=new DialogPopwindow(mContext,onClickListener2,"您还不是会员不能查看对方联系方式","取消","立即前往开通");
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER,0, 0);

                    }else {
                        CopyDialog copyDialog = new CopyDialog(getActivity());
                        // The copy dialog is labelled with a fixed string and shows this item's
                        // add_options value.
                        copyDialog.setData("微信号",listBean.getAdd_options());
                        copyDialog.show();
                    }

                }
            }
        });
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PipeiActivity.class));
            }
        });
    }

    @Override
    protected HongNiangPresenter onCreatePresenter() {
        return new HongNiangPresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onHongNiangListSuccess(List<HongNiangBean.ListBean> listBeanList) {

        // Clearing and refilling keeps the adapter's list reference valid; an empty result leaves
        // the grid empty.
        hongniangList.clear();
        hongniangList.addAll(listBeanList);
        hongNiangYuelaoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPiPeiListSuccess(List<NewsListBean.ListBean> pipeiListBean) {
        this.pipeiListBean.clear();
        // With more than two items the list is repeated 20 times to give the auto-scroll a long
        // strip, for example 3 items become 60 entries; two or fewer are shown once and the strip
        // is never started.
        if (pipeiListBean.size() > 2) {
            for (int i = 0; i < 20; i++) {
                this.pipeiListBean.addAll(pipeiListBean);
            }
            hongNiangPipeiAdapter.notifyDataSetChanged();
            pipeiRlv.start();

        }else {
            this.pipeiListBean.addAll(pipeiListBean);
            hongNiangPipeiAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Handles both buttons of the membership popup: cancel only closes it, confirm closes it and
     * opens the membership screen.
     */
    View.OnClickListener onClickListener2=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    startActivity(new Intent(mContext,JiaruhuiyuanActivity.class));
                    break;
            }
        }
    };
}
