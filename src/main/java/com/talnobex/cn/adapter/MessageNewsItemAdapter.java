/*
 * Lists news entries, each showing a formatted creation date, a picture loaded from the pic URL,
 * and a title. The details label is registered as a child click so the hosting screen handles taps
 * on it.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.NewsListBean;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;

import java.util.List;

public class MessageNewsItemAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {
    Context mContext;

    public MessageNewsItemAdapter(List<NewsListBean.ListBean> data, Context mContext) {
        super(R.layout.activity_message_news_ite, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListBean item) {
        helper.setText(R.id.date_tv, DateUtils.getDateToString(item.getCreate_time()));
        ImageView image = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, item.getPic(), image);
        helper.setText(R.id.title_tv,item.getTitle());
        // This only tags the view. The action runs in whatever child-click listener the host sets
        // on this adapter, which receives the row position.
        helper.addOnClickListener(R.id.details_tv);

    }
}
