/*
 * Lists followed users in the activity_my_attention_item layout. Each row shows an avatar from the
 * item's pic URL, from_name as the name, and a summary line of age, height and weight.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.AttentionBean;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class MyAttentionItemAdapter extends BaseQuickAdapter<AttentionBean.ListBean, BaseViewHolder> {
    Context mContext;

    public MyAttentionItemAdapter(List<AttentionBean.ListBean> data, Context mContext) {
        super(R.layout.activity_my_attention_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.ListBean item) {
        CircleImageView photoImg = helper.getView(R.id.photo_img);
        ImageView vipImg = helper.getView(R.id.vip_img);
        ImageManager.getInstance().loadImage(mContext, item.getPic(), photoImg);

        helper.setText(R.id.name_tv,item.getFrom_name());
        // For example, age 30, height 175 and weight 70 show "30 | 175 | 70". Adding the first
        // number to a string makes the whole expression text.
        helper.setText(R.id.content_tv,item.getAge()+ " | " + item.getHeight() + " | " + item.getWeight());
    }
}
