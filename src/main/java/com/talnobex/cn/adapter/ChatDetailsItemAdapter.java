/*
 * Binds chat messages to rows in two layouts, left for view type 0 and right for view type 1. The
 * avatar is picked by comparing the locally stored member_id with the message's sender. Each row
 * shows the message time, its text and one avatar, and only left rows get an avatar click handler.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.ChatDetailsBean;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class ChatDetailsItemAdapter extends BaseMultiItemQuickAdapter<ChatDetailsBean.ListBean, BaseViewHolder> {
    Context mContext;

    public ChatDetailsItemAdapter(List<ChatDetailsBean.ListBean> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.activity_chat_details_item_left);
        addItemType(1, R.layout.activity_chat_details_item_right);

    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatDetailsBean.ListBean item) {
        CircleImageView openHeadImg = helper.getView(R.id.photo_img);
        // member_id must hold a decimal integer, since Integer.parseInt throws
        // NumberFormatException on anything else, including the empty default.
        String str = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
        switch (helper.getItemViewType()) {
            // In a right row the avatar is the sender's picture when the local member sent the
            // message, and otherwise the recipient's.
            case 1:
                helper.setText(R.id.date_tv, DateUtils.getMinuteString(item.getCreate_time()));
                if (Integer.parseInt(str) == item.getFromUser().getMember_id()) {
                    ImageManager.getInstance().loadImage(mContext, item.getFromUser().getPic(), openHeadImg);
                    helper.setText(R.id.con_tv, item.getContent());
                } else {
                    ImageManager.getInstance().loadImage(mContext, item.getToUser().getPic(), openHeadImg);
                    helper.setText(R.id.con_tv, item.getContent());
                }
                break;
            // A left row shows the opposite party: the recipient's picture when the local member
            // sent the message, and otherwise the sender's.
            case 0:
                helper.setText(R.id.date_tv, DateUtils.getMinuteString(item.getCreate_time()));
                if (Integer.parseInt(str) == item.getFromUser().getMember_id()) {
                    ImageManager.getInstance().loadImage(mContext, item.getToUser().getPic(), openHeadImg);
                    helper.setText(R.id.con_tv, item.getContent());
                } else {
                    ImageManager.getInstance().loadImage(mContext, item.getFromUser().getPic(), openHeadImg);
                    helper.setText(R.id.con_tv, item.getContent());
                }
                // The avatar opens the profile of the member it shows.
                openHeadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(mContext, InfoDetailsActivity.class);
                        Bundle b = new Bundle();
                        // The member id goes out as a string under the key "memberid", so the
                        // receiving screen must read it as a string extra.
                        b.putString("memberid", (Integer.parseInt(str) == item.getFromUser().getMember_id() ? item.getToUser() : item.getFromUser()).getMember_id() + "");
                        in.putExtras(b);
                        mContext.startActivity(in);
                    }
                });
                break;
        }
    }
}
