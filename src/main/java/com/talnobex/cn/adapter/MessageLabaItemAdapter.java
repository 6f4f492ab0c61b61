/*
 * Shows MessageLabaBean users in the activity_my_attention_item layout. Each row shows an avatar
 * loaded from the face URL, the item's text as the name, and a summary line of age, height and
 * weight.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class MessageLabaItemAdapter extends BaseQuickAdapter<MessageLabaBean, BaseViewHolder> {
    Context mContext;

    public MessageLabaItemAdapter(List<MessageLabaBean> data, Context mContext) {
        super(R.layout.activity_my_attention_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLabaBean item) {
        CircleImageView photoImg = helper.getView(R.id.photo_img);
        ImageView vipImg = helper.getView(R.id.vip_img);
        ImageManager.getInstance().loadImage(mContext, item.getFace(), photoImg);

        helper.setText(R.id.name_tv,item.getTxt());
        // The leading number is added to a string, so the whole expression becomes text. For
        // example, age 25, height 170 and weight 60 show "25 | 170 | 60".
        helper.setText(R.id.content_tv,item.getAge()+ " | " + item.getHeight() + " | " + item.getWeight());
    }
}
