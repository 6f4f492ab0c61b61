/*
 * Shows a picture-only row for each news list item, loading its pic into a rounded image.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HongNiangPipeiAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {
    Context mContext;

    public HongNiangPipeiAdapter(List<NewsListBean.ListBean> data, Context context) {
        super(R.layout.fragment_hongniang_pipei_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListBean item) {
        RoundedImageView headImg = helper.getView(R.id.photo_img);
        // Only the image is bound; the item's title and other fields are not shown by this row.
        ImageManager.getInstance().loadImage(mContext,item.getPic(),headImg);
    }
}
