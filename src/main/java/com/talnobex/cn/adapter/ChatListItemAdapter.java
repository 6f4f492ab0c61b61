/*
 * Fills one conversation row per list entry with the sender's avatar, name, message text and
 * minute-formatted time.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.ChatListBean;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class ChatListItemAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {
    Context mContext;

    public ChatListItemAdapter(List<ChatListBean> data, Context context) {
        super(R.layout.fragment_chat_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {
        // Every field comes from fromUser, so a row shows the message's sender even when that
        // sender is the local member; the recipient is never read.
        CircleImageView headImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, item.getFromUser().getPic(), headImg);
        helper.setText(R.id.name_tv, item.getFromUser().getMember_name());
        helper.setText(R.id.content_tv, item.getContent());
        helper.setText(R.id.date_tv, DateUtils.getMinuteString(item.getCreate_time()));
    }
}
