/*
 * Lists poster entries with image, name and description, and routes taps on each row's yuyue_tv to
 * the adapter's child-click listener.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.HongNiangBean;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HongNiangYuelaoAdapter extends BaseQuickAdapter<HongNiangBean.ListBean, BaseViewHolder> {
    Context mContext;

    public HongNiangYuelaoAdapter(List<HongNiangBean.ListBean> data, Context context) {
        super(R.layout.fragment_hongniang_yuelao_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HongNiangBean.ListBean item) {
        RoundedImageView headImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext,item.getPoster_img(),headImg);
        helper.setText(R.id.name_tv,item.getPoster_name());
        helper.setText(R.id.info_tv,item.getDescription());
        // addOnClickListener registers yuyue_tv so that a tap reaches the OnItemChildClickListener
        // set on this adapter, along with the row position; without it, taps on this view are not
        // reported.
        helper.addOnClickListener(R.id.yuyue_tv);
    }
}
