/*
 * Shows only an avatar per row in the activity_laba_tuisong_item layout. Each MessageLabaBean's
 * face URL is loaded through the shared ImageManager. No text or click views are bound here.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class MyTuisongItemAdapter extends BaseQuickAdapter<MessageLabaBean, BaseViewHolder> {
    Context mContext;

    public MyTuisongItemAdapter(List<MessageLabaBean> data, Context mContext) {
        super(R.layout.activity_laba_tuisong_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLabaBean item) {
        CircleImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, item.getFace(), photoImg);

    }
}
