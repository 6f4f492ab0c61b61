/*
 * Shows one match case taken from the intent's "pipeiBean" extra, with no presenter and nothing
 * left to load once the views are set.
 */
package com.talnobex.cn.businessmodel.yuelao;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.utils.ImageManager;

/**
 * One match case from the "pipeiBean" extra: its title, picture and HTML detail.
 */
public class PipeiDetailsActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pipei_details;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "案例详情");
        // Expects the "pipeiBean" extra that PipeiActivity puts in its bundle; the views below
        // read from it directly.
        NewsListBean.ListBean pipeiBean = getIntent().getParcelableExtra("pipeiBean");
        TextView titleTv = findViewById(R.id.name_tv);
        ImageView picImg = findViewById(R.id.pic_img);
        TextView contentTv = findViewById(R.id.content_tv);
        // Title and detail both go through Html.fromHtml, so markup in them shows as styled text
        // rather than raw tags.
        titleTv.setText(Html.fromHtml(pipeiBean.getTitle()));
        ImageManager.getInstance().loadImage(mContext, pipeiBean.getPic(), picImg);
        contentTv.setText(Html.fromHtml(pipeiBean.getDetail()));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is needed, and loadData is empty for the same reason: all content arrives
        // with the intent.
        return null;
    }
}
