/*
 * Shows each news list item as a rounded picture with its title.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HongNiangPipeiDetailsAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {
    Context mContext;

    public HongNiangPipeiDetailsAdapter(List<NewsListBean.ListBean> data, Context context) {
        super(R.layout.fragment_hongniang_pipei_details_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListBean item) {
        RoundedImageView headImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext,item.getPic(),headImg);
        // Html.fromHtml turns markup in the title into styled text, so tags such as <b> render as
        // bold and entities such as &amp; become characters instead of showing literally.
        helper.setText(R.id.name_tv, Html.fromHtml(item.getTitle()));
    }
}
