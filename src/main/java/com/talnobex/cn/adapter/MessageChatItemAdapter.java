/*
 * Lists chat entries, where the first adapter position shows a fixed entry instead of data: the
 * avatar is hidden, a special background is used and a fixed title is shown. Every other row shows
 * the item's face URL as an avatar over a photo background, with the item's text as the name.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.utils.ImageManager;

import java.util.List;

public class MessageChatItemAdapter extends BaseQuickAdapter<MessageLabaBean, BaseViewHolder> {
    Context mContext;

    public MessageChatItemAdapter(List<MessageLabaBean> data, Context mContext) {
        super(R.layout.fragment_message_chat_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLabaBean item) {
        ImageView photoImg = helper.getView(R.id.chat_photo_img);
        // The check uses the adapter position, not the item. Whatever item sits first in the list
        // is therefore shown as the fixed entry, and its own fields are not displayed.
        if (helper.getAdapterPosition() == 0) {
            photoImg.setVisibility(View.GONE);
            helper.setImageResource(R.id.chat_bg_img, R.mipmap.icon_chat_su);
            helper.setText(R.id.name_tv,"开启呼唤");
        } else {
            // Visibility and background are set again here, because a recycled view that last
            // showed position 0 would otherwise stay hidden and keep the special background.
            photoImg.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.chat_bg_img, R.mipmap.icon_chat_photo_bg);
            ImageManager.getInstance().loadImage(mContext, item.getFace(), photoImg, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            helper.setText(R.id.name_tv,item.getTxt());
        }

    }
}
